package com.velnorix.wallpaperapp.Bean;

import java.io.Serializable;

/**
 * One wallpaper, filled by Gson from the "wallpapers" arrays of the API or built from a favourites
 * row. Serializable because the lists travel to the viewer as an intent extra.
 */
public class BeanWallpaper implements Serializable {

    private String id, category_name, category_id, title, views, wallpaper_image;

    public BeanWallpaper(String id, String category_name, String category_id, String title, String views, String wallpaper_image) {
        this.id = id;
        this.category_name = category_name;
        this.category_id = category_id;
        this.title = title;
        this.views = views;
        this.wallpaper_image = wallpaper_image;
    }

    public String getId() {
        return id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public String getTitle() {
        return title;
    }

    public String getWallpaper_image() {
        return wallpaper_image;
    }
}
