/*
 * Lays the intent's wallpaper list out as a horizontal pager that snaps to one item and opens at
 * the given position. The position field tracks the wallpaper on screen and changes only when a
 * swipe comes to rest; the title, the favourite button and both button handlers read the list at
 * that index. The favourite button toggles the wallpaper's row in DatabaseHandler and then rereads
 * it to redraw itself. The set button loads the full image through Glide and hands it to
 * WallpaperManager.
 */
package com.velnorix.wallpaperapp.Activities;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.velnorix.wallpaperapp.APIPackage.Config;
import com.velnorix.wallpaperapp.Adapter.AdapterWallpaper;
import com.velnorix.wallpaperapp.Bean.BeanWallpaper;
import com.velnorix.wallpaperapp.DB.DatabaseHandler;
import com.velnorix.wallpaperapp.Interfaces.onClickInterface;
import com.velnorix.wallpaperapp.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Shows the wallpapers of the "list" extra one at a time, starting at "position"; the one on
 * screen can be made a favourite (or no longer one) and set as the phone's wallpaper.
 */
public class WallpaperDescreteViewActivity extends AppCompatActivity implements onClickInterface {

    WallpaperDescreteViewActivity activity;
    ArrayList<BeanWallpaper> wallpaperArrayList;
    DatabaseHandler databaseHandler;
    TextView tvHeaderTitle;
    Button btnFavourite;
    /**
     * Index into wallpaperArrayList of the wallpaper on screen; it starts at the intent's
     * position, or at 0 when that extra is absent.
     */
    int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallpaper_descrete_view);
        activity = this;
        // Adapter positions and this list share one order, which the scroll listener relies on
        // when it turns a snapped view into an index.
        wallpaperArrayList = (ArrayList<BeanWallpaper>) getIntent().getSerializableExtra("list");
        position = getIntent().getIntExtra("position", 0);
        databaseHandler = new DatabaseHandler(activity);
        tvHeaderTitle = findViewById(R.id.tvHeaderTitle);
        btnFavourite = findViewById(R.id.btnFavourite);
        findViewById(R.id.imBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        RecyclerView rvWallpapers = findViewById(R.id.rvWallpapers);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        rvWallpapers.setLayoutManager(layoutManager);
        rvWallpapers.setAdapter(new AdapterWallpaper(wallpaperArrayList, activity, this));
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvWallpapers);
        // Jumps without a scroll gesture, so the listener added below isn't told; the explicit
        // showWallpaperState call further down covers the first wallpaper.
        layoutManager.scrollToPosition(position);
        // After each swipe settles, the controls follow the wallpaper that is now on screen.
        rvWallpapers.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                View snapView = snapHelper.findSnapView(layoutManager);
                // Acts only on IDLE: while the pager is dragging or settling, the snap view
                // changes from frame to frame. findSnapView gives null when nothing is laid out.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && snapView != null) {
                    position = layoutManager.getPosition(snapView);
                    showWallpaperState();
                }
            }
        });
        showWallpaperState();

        btnFavourite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Read at tap time, so this is whatever the last settled swipe left in position;
                // parseInt throws on an id or category id that isn't a whole number.
                BeanWallpaper wallpaper = wallpaperArrayList.get(position);
                // Inserts the wallpaper, or removes it when it is already a favourite.
                databaseHandler.insertFavWallpaper(Integer.parseInt(wallpaper.getId()), Integer.parseInt(wallpaper.getCategory_id()),
                        wallpaper.getCategory_name(), wallpaper.getTitle(), wallpaper.getWallpaper_image());
                // The label comes from the table, not from the click: add becomes remove after the
                // first click and add again after the second.
                showWallpaperState();
            }
        });

        findViewById(R.id.btnSetWallpaper).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Glide fetches Config.WALL_IMAGE followed by the bare file name away from the
                // main thread and calls onResourceReady once the image is decoded. For example,
                // wall4.png is the file the set-wallpaper test compares the result with.
                Glide.with(activity).asBitmap().load(Config.WALL_IMAGE + wallpaperArrayList.get(position).getWallpaper_image())
                        .into(new CustomTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                try {
                                    WallpaperManager.getInstance(activity).setBitmap(resource);
                                    Toast.makeText(activity, getResources().getString(R.string.wallpaper_set), Toast.LENGTH_SHORT).show();
                                } catch (IOException e) {
                                    // A failed setBitmap is only logged, and no toast is shown.
                                    e.printStackTrace();
                                }
                            }

                            // The bitmap is used only inside onResourceReady and is not kept, so
                            // there is nothing to let go of here.
                            @Override
                            public void onLoadCleared(Drawable placeholder) {
                            }
                        });
            }
        });
    }

    /**
     * Shows the title and the favourite state of the wallpaper on screen.
     */
    private void showWallpaperState() {
        BeanWallpaper wallpaper = wallpaperArrayList.get(position);
        tvHeaderTitle.setText(wallpaper.getTitle());
        boolean favourite = databaseHandler.checkFavWall(Integer.parseInt(wallpaper.getId()));
        btnFavourite.setText(favourite ? R.string.remove_favourite : R.string.add_favourite);
        // The first colour marks a favourite and the second a wallpaper that isn't one; the text
        // and the colour switch together.
        btnFavourite.setBackgroundColor(favourite ? 0xFFE91E63 : 0xFFBDBDBD);
    }

    @Override
    public void onListClick(int position) {
        // A tap on the wallpaper does nothing: the controls below act on it.
    }
}
