package com.velnorix.wallpaperapp.APIPackage;

/**
 * CommonClassForAPI calls hideProgress before every callback.
 */
public class Validations {

    /**
     * No screen opens a progress dialog through this class: each screen shows and hides its own
     * refresh spinner and loading bar, so there is nothing to hide here.
     */
    public static void hideProgress() {
    }
}
