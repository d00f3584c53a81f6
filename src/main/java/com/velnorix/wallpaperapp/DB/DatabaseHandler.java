/*
 * Keeps the user's favourite wallpapers in a local SQLite table and lets callers toggle, check,
 * delete and list them. SQLiteOpenHelper runs onCreate when the database file is first made and
 * onUpgrade when the stored version is below DATABASE_VERSION. insertFavWallpaper relies on
 * checkFavWall to choose between inserting and deleting. getWallFavList maps each row into a
 * BeanWallpaper for the list screens.
 */
package com.velnorix.wallpaperapp.DB;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.velnorix.wallpaperapp.Bean.BeanWallpaper;

import java.util.ArrayList;

public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "wallz.db";
    /**
     * Raising this number makes onUpgrade run on existing installs, and that drops the favourites
     * table.
     */
    private static final int DATABASE_VERSION = 3;


    private static final String TABLE_NAME_FAV = "wallzFav"; // table name
    private static final String KEY_WALL_AUTO_ID = "wallAutoId";
    private static final String KEY_WALL_MAIN_ID = "wallId";
    private static final String KEY_WALL_TITLE = "wallTitle";
    private static final String KEY_WALL_IMAGE = "wallImage";
    private static final String KEY_WALL_CAT_NAME = "wallCatName";
    private static final String KEY_WALL_CAT_ID = "wallCatID";


    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        // Opening the database here makes onCreate or onUpgrade run as soon as the helper is
        // built, not on the first query.
        this.getReadableDatabase();
        Log.d("DB onCreatesdsd", "onCreate: 1");

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.d("DB onCreate", "onCreate: 2");

        // wallAutoId is the row's own key, and wallId is not unique in the schema. Only one row
        // per wallpaper exists because insertFavWallpaper checks before it inserts.
        db.execSQL("CREATE TABLE " + TABLE_NAME_FAV + "(" +
                        KEY_WALL_AUTO_ID + " INTEGER PRIMARY KEY AUTOINCREMENT," +
                        KEY_WALL_MAIN_ID + " INTEGER," +
                        KEY_WALL_CAT_ID + "  INTEGER," +
                        KEY_WALL_CAT_NAME + "  TEXT DEFAULT ''," +
                        KEY_WALL_IMAGE + "  TEXT," +
                        KEY_WALL_TITLE + "  TEXT" + ")"
        );

    }


    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
        // Both version numbers are ignored and the table is rebuilt from scratch, so every stored
        // favourite is lost.
        sqLiteDatabase.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME_FAV);
        onCreate(sqLiteDatabase);
    }


    /**
     * Returns true when at least one row has this wallpaper id, because moveToFirst returns false
     * on an empty result.
     */
    public boolean checkFavWall(int id) {
        String selectQuery = "SELECT  * FROM " + TABLE_NAME_FAV + " WHERE " + KEY_WALL_MAIN_ID + "=" + id;
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor c = db.rawQuery(selectQuery, null);
        Log.d("checkFavWall", c.getCount() + " " + c.moveToFirst());
        if (!c.moveToFirst()) {
            c.close();
            return false;
        } else {
            c.close();
            return true;
        }
    }

    /**
     * Removes every row whose wallId equals id; an id with no row changes nothing.
     */
    public void deleteFavWallPaper(int id) {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from " + TABLE_NAME_FAV + " where " + KEY_WALL_MAIN_ID + "=" + id);
    }

    // Toggles the favourite state: inserts the wallpaper, or removes it if already stored
    public void insertFavWallpaper(int id, int catId, String catName, String title, String image) {
        // Example: for id 42 not yet stored, checkFavWall returns false and a row is inserted. A
        // second call with 42 finds that row and deletes it.
        SQLiteDatabase db = this.getWritableDatabase();

        if (!checkFavWall(id)) {
            ContentValues cv = new ContentValues();
            cv.put(KEY_WALL_MAIN_ID, id);
            cv.put(KEY_WALL_CAT_ID, catId);
            cv.put(KEY_WALL_CAT_NAME, catName);
            cv.put(KEY_WALL_TITLE, title);
            cv.put(KEY_WALL_IMAGE, image);
            db.insert(TABLE_NAME_FAV, null, cv);
            db.close();
        } else {
            deleteFavWallPaper(id);
            db.close();
        }
    }


    /**
     * Builds a new list on each call, in the cursor's row order; an empty table gives an empty
     * list.
     */
    public ArrayList<BeanWallpaper> getWallFavList() {
        ArrayList<BeanWallpaper> models = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();

        Cursor cursor = db.rawQuery("select * from "+TABLE_NAME_FAV, null);
            if (cursor != null && cursor.moveToFirst()) {
            do {
                int auto_id = cursor.getInt(cursor.getColumnIndex(KEY_WALL_AUTO_ID));
                int wallpaper_id = cursor.getInt(cursor.getColumnIndex(KEY_WALL_MAIN_ID));
                int category_id = cursor.getInt(cursor.getColumnIndex(KEY_WALL_CAT_ID));
                String category_name = cursor.getString(cursor.getColumnIndex(KEY_WALL_CAT_NAME));
                String title = cursor.getString(cursor.getColumnIndex(KEY_WALL_TITLE));
                String wallpaper_image = cursor.getString(cursor.getColumnIndex(KEY_WALL_IMAGE));
                // The integer ids become strings for BeanWallpaper. The table has no column for
                // the fifth argument, so it gets an empty string.
                BeanWallpaper model = new BeanWallpaper(String.valueOf(wallpaper_id), category_name, String.valueOf(category_id), title, "", wallpaper_image);
                models.add(model);
 } while (cursor.moveToNext());
        }
        cursor.close();
        return models;
    }

}
