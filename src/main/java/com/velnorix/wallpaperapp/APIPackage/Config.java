package com.velnorix.wallpaperapp.APIPackage;

/**
 * The derived URLs are built once, when the class loads. Reassigning BASEURL later does not change
 * them.
 */
public class Config {
    /**
     * The system property wallpaperapp.baseurl, where set, points the app at another server (the
     * build sets it to the wallpaper server stand-in on this machine).
     */
    public static String BASEURL = System.getProperty("wallpaperapp.baseurl", "https://wallpapers.example/image/");
    /**
     * BASEURL ends with "/", so these suffixes are appended without a separator.
     */
    public static String BASEURL_API = BASEURL + "api/";
    public static String ABOUTUSURL = BASEURL + "content/about_us";
    public static String TERMSANDCONDITION = BASEURL + "content/terms_and_condition";
    public static String PRIVACYPOLICY = BASEURL + "content/privacy_policy";
    public static String CATEGORYIMAGE = BASEURL + "upload/category/";
    public static String WALL_IMAGE = BASEURL + "upload/wallpaper/";
}
