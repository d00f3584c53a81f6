/*
 * Tests the viewer's favourite toggle as the Favourites screen sees it, the set-wallpaper button
 * against WallpaperManager, and the favourites table as DatabaseHandler reads and writes it.
 * favouritesShown reads what Favourites lists by tapping its first cell and taking the list extra,
 * so it reports the same objects the viewer would get.
 */
package com.velnorix.wallpaperapp;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.velnorix.wallpaperapp.Activities.MainActivity;
import com.velnorix.wallpaperapp.Activities.WallpaperDescreteViewActivity;
import com.velnorix.wallpaperapp.Bean.BeanWallpaper;
import com.velnorix.wallpaperapp.DB.DatabaseHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Native graphics give decoded bitmaps real pixels, which the sameAs comparison needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperViewerTest extends ServerTestBase {

    private static WallpaperDescreteViewActivity openViewer(int position) {
        // Two wallpapers with different ids and categories, so a check can tell which index the
        // viewer acted on.
        ArrayList<BeanWallpaper> list = new ArrayList<>(Arrays.asList(
                new BeanWallpaper("4", "Nature", "1", "Nature 4", "", "wall4.png"),
                new BeanWallpaper("13", "City", "2", "City 1", "", "wall13.png")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperDescreteViewActivity.class)
                .putExtra("list", list).putExtra("position", position);
        return Robolectric.buildActivity(WallpaperDescreteViewActivity.class, intent).setup().get();
    }

    /**
     * The wallpapers that the Favourites screen shows, as the viewer would get them from a tap.
     */
    private static List<BeanWallpaper> favouritesShown() {
        // A fresh MainActivity on each call, so the Favourites screen reads the table as it stands
        // now.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) activity.findViewById(R.id.llMenu)).getChildAt(2).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.adView).getVisibility());
        RecyclerView grid = activity.findViewById(R.id.RvPopularWallpapers);
        // No cell means no favourites and nothing to tap.
        if (grid.getChildCount() == 0) {
            return new ArrayList<>();
        }
        grid.getChildAt(0).performClick();
        return (List<BeanWallpaper>) shadowOf(activity).getNextStartedActivity().getSerializableExtra("list");
    }

    @Test
    public void theFavouriteMarkedInTheViewerIsListedUnderFavouritesUntilMarkedAgain() {
        // Position 1 makes the button act on id 13 rather than on the first item.
        WallpaperDescreteViewActivity viewer = openViewer(1);
        Button favourite = viewer.findViewById(R.id.btnFavourite);
        assertEquals(viewer.getString(R.string.add_favourite), favourite.getText().toString());
        favourite.performClick();
        assertEquals(viewer.getString(R.string.remove_favourite), favourite.getText().toString());
        List<BeanWallpaper> favourites = favouritesShown();
        // Only id 13 is listed, so the toggle used the item on screen.
        assertEquals(1, favourites.size());
        assertEquals("13", favourites.get(0).getId());

        // Toggles the same row off: the label goes back to add and the Favourites list is empty
        // again.
        favourite.performClick();
        assertEquals(viewer.getString(R.string.add_favourite), favourite.getText().toString());
        assertTrue(favouritesShown().isEmpty());
    }

    @Test
    public void setWallpaperPutsTheImageOnScreenOnTheWallpaperManager() throws Exception {
        WallpaperDescreteViewActivity viewer = openViewer(0);
        viewer.findViewById(R.id.btnSetWallpaper).performClick();
        WallpaperManager manager = WallpaperManager.getInstance(viewer);
        // Glide loads on another thread, so the looper runs until the system wallpaper is set.
        waitUntil(() -> shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM) != null);
        // wall4.png belongs to the item at position 0; the path is relative to the working
        // directory.
        byte[] png = Files.readAllBytes(Paths.get("stubs/wallpaperserver/upload/wallpaper/wall4.png"));
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        // sameAs compares size, config and every pixel.
        assertTrue(image.sameAs(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM)));
        assertEquals(viewer.getString(R.string.wallpaper_set), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFavouritesTableTogglesDeletesEveryRowOfAnIdAndKeepsEachField() {
        DatabaseHandler databaseHandler = new DatabaseHandler(RuntimeEnvironment.getApplication());
        databaseHandler.insertFavWallpaper(4, 1, "Nature", "Nature 4", "wall4.png");
        assertTrue(databaseHandler.checkFavWall(4));
        // 1 is wallpaper 4's category id, so this shows the check goes by wallpaper id.
        assertFalse(databaseHandler.checkFavWall(1));
        BeanWallpaper stored = databaseHandler.getWallFavList().get(0);
        // Each inserted field comes back through its getter, with the ids as strings.
        assertEquals(Arrays.asList("4", "Nature", "1", "Nature 4", "wall4.png"), Arrays.asList(stored.getId(),
                stored.getCategory_name(), stored.getCategory_id(), stored.getTitle(), stored.getWallpaper_image()));
        // Inserting an id that is already stored removes it instead of adding a second row.
        databaseHandler.insertFavWallpaper(4, 1, "Nature", "Nature 4", "wall4.png");
        assertFalse(databaseHandler.checkFavWall(4));

        ContentValues row = new ContentValues();
        // A row with only wallId set, inserted twice straight into wallzFav and bypassing the
        // toggle, gives two rows with the same id.
        row.put("wallId", 7);
        databaseHandler.getWritableDatabase().insert("wallzFav", null, row);
        databaseHandler.getWritableDatabase().insert("wallzFav", null, row);
        databaseHandler.deleteFavWallPaper(7);
        // Empty, so deleteFavWallPaper removed both rows for 7, and id 4 was already gone.
        assertTrue(databaseHandler.getWallFavList().isEmpty());
    }
}
