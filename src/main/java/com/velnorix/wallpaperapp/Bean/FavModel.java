/*
 * Holds one favourite wallpaper as plain mutable data: its row id, wallpaper id, category id,
 * title, image and category name. The constructor sets all six values together, and getters and
 * setters read or change them one at a time, with no other logic.
 */
package com.velnorix.wallpaperapp.Bean;

public class FavModel {

   /**
    * These int fields are package-private, unlike the String fields, so other classes in this
    * package can read or write them without going through the accessors.
    */
   int wallAutoId,wallpaper_id, category_id;
    private String title, wallpaper_image, category_name;

    /**
     * The argument order differs from the field order: category_id comes last, after the category
     * name, so callers must follow this order rather than the field list.
     */
    public FavModel(int wallAutoId, int wallpaper_id, String title, String wallpaper_image, String category_name, int category_id) {
        this.wallpaper_id = wallpaper_id;
        this.wallAutoId = wallAutoId;
        this.title = title;
        this.wallpaper_image = wallpaper_image;
        this.category_name = category_name;
        this.category_id = category_id;
    }


    public int getWallAutoId() {
        return wallAutoId;
    }

    public void setWallAutoId(int wallAutoId) {
        this.wallAutoId = wallAutoId;
    }

    public int getWallpaper_id() {
        return wallpaper_id;
    }

    public void setWallpaper_id(int wallpaper_id) {
        this.wallpaper_id = wallpaper_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWallpaper_image() {
        return wallpaper_image;
    }

    public void setWallpaper_image(String wallpaper_image) {
        this.wallpaper_image = wallpaper_image;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public int getCategory_id() {
        return category_id;
    }

    public void setCategory_id(int category_id) {
        this.category_id = category_id;
    }

}
