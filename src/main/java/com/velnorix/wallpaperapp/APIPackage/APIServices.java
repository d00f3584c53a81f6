/*
 * Declares the Retrofit endpoints. Each one POSTs the caller's string map as the request body to a
 * path relative to the client's base URL and returns an RxJava Observable. Categories come back as
 * a typed list, and both wallpaper lists come back as raw JSON objects.
 */
package com.velnorix.wallpaperapp.APIPackage;

import com.google.gson.JsonObject;
import com.velnorix.wallpaperapp.Bean.BeanCategroy;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface APIServices {

    @POST("categorys")
    Observable<List<BeanCategroy>> getCatList(@Body HashMap<String, String> map);

    @POST("wallpapers_list")
    Observable<JsonObject> getWallpaperList(@Body HashMap<String, String> map);

    @POST("popular_wallpapers_list")
    Observable<JsonObject> getPopularWallpaper(@Body HashMap<String, String> map);


}
