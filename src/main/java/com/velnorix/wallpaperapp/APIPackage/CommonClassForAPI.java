/*
 * Runs the three API calls through a shared instance. Each fetch method gets the service from
 * RestClient using the Activity last passed to getInstance. It then runs the request on the io
 * scheduler and delivers the results on the Android main thread. An inner Observer calls
 * Validations.hideProgress and then passes each item, error or completion on to the caller's
 * DisposableObserver, so callers only deal with the data. getInstance must run before any fetch,
 * because mActivity is set only there.
 */
package com.velnorix.wallpaperapp.APIPackage;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.velnorix.wallpaperapp.Bean.BeanCategroy;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

public class CommonClassForAPI {

    /**
     * Created lazily by getInstance. The constructor is also public, but every instance reads the
     * same static mActivity.
     */
    private static CommonClassForAPI commonClassForAPI;
    /**
     * Replaced on every getInstance call and shared by all instances. It keeps a reference to that
     * Activity until the next call.
     */
    private static Activity mActivity;

    public CommonClassForAPI() {
    }

    /**
     * Creates the instance only on the first call but overwrites mActivity every time. A later
     * call from another screen therefore changes the Activity used by all later fetches.
     */
    public static CommonClassForAPI getInstance(Activity mActivity1) {
        if (commonClassForAPI == null) {
            commonClassForAPI = new CommonClassForAPI();
        }
        mActivity = mActivity1;
        return commonClassForAPI;
    }



    /**
     * Subscribes immediately. The caller's observer is never subscribed itself; it only receives
     * the forwarded onNext, onError and onComplete calls, and the Disposable from onSubscribe is
     * not kept.
     */
    public void fetPopularWallpaper(final DisposableObserver disposableObserver, HashMap<String, String> map) {
        RestClient.getInstance(mActivity).getService().getPopularWallpaper(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(JsonObject value) {
                        // A successful Retrofit call emits one item and then completes, so
                        // hideProgress runs here and again in onComplete. A failure runs it once,
                        // in onError.
                        Validations.hideProgress();
                        disposableObserver.onNext(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Validations.hideProgress();
                        // HTTP error statuses and network failures both arrive here and are passed
                        // on unchanged.
                        disposableObserver.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        Validations.hideProgress();
                        disposableObserver.onComplete();

                    }
                });
    }

    /**
     * Same flow for wallpapers_list. The caller gets the raw JsonObject and must parse it itself.
     */
    public void fetchWallpaperList(final DisposableObserver disposableObserver, HashMap<String, String> map) {
        RestClient.getInstance(mActivity).getService().getWallpaperList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<JsonObject>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(JsonObject value) {
                        Validations.hideProgress();
                        disposableObserver.onNext(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Validations.hideProgress();
                        disposableObserver.onError(e);

                    }

                    @Override
                    public void onComplete() {
                        Validations.hideProgress();
                        disposableObserver.onComplete();

                    }
                });
    }

    /**
     * Same flow, but the item is an already converted List<BeanCategroy>. Because the caller's
     * observer is raw, the caller must cast the value it receives.
     */
    public void fetchCatData(final DisposableObserver disposableObserver, HashMap<String, String> map) {
        RestClient.getInstance(mActivity).getService().getCatList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<BeanCategroy>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<BeanCategroy> value) {
                        Validations.hideProgress();
                        disposableObserver.onNext(value);
                    }

                    @Override
                    public void onError(Throwable e) {
                        Validations.hideProgress();
                        disposableObserver.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        Validations.hideProgress();
                        disposableObserver.onComplete();
                    }
                });
    }

}
