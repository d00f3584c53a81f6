package com.velnorix.wallpaperapp.Bean;

/**
 * One category from api/categorys, filled by Gson from the keys id, name and image.
 */
public class BeanCategroy {

    private String id, name, image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
