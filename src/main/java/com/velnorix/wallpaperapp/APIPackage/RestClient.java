/*
 * Builds one APIServices through Retrofit on the first getInstance call and gives the same object
 * to every later caller. All requests therefore share one base URL, one Gson converter and the
 * RxJava 2 call adapter.
 */
package com.velnorix.wallpaperapp.APIPackage;

import android.app.Activity;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared Retrofit client for Config.BASEURL_API, parsing with Gson and answering with RxJava 2
 * observables.
 */
public class RestClient {

    /**
     * Null until the first getInstance call, then set once and kept for the life of the process.
     */
    private static RestClient restClient;
    private APIServices apiServices;

    private RestClient() {
        apiServices = new Retrofit.Builder()
                .baseUrl(Config.BASEURL_API)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(APIServices.class);
    }

    public static RestClient getInstance(Activity mActivity) {
        if (restClient == null) {
            restClient = new RestClient();
        }
        return restClient;
    }

    public APIServices getService() {
        return apiServices;
    }
}
