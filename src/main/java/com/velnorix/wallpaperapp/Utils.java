/*
 * Static helpers that put Google AdMob and Facebook Audience Network ads on screen. The banner
 * helpers make their view visible and start a load. The interstitial helpers create a new ad,
 * attach a listener that shows it as soon as it loads, and start the load. Nothing is cached: each
 * call builds a fresh request or ad object. Both Google helpers call MobileAds.initialize every
 * time with an empty completion callback.
 */
package com.velnorix.wallpaperapp;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class Utils {

    /**
     * Only the request is built here, so amAdView must already carry its size and ad unit. Loading
     * starts without waiting for initialization to finish.
     */
    public static void showGoogleBannerAd(Context mContext,AdView amAdView)
    {
        amAdView.setVisibility(View.VISIBLE);
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        AdRequest amAdRequest = new AdRequest.Builder().build();
        amAdView.loadAd(amAdRequest);
    }

    /**
     * The ad object is not returned, so the caller cannot show, cancel or check it. It shows
     * itself once it has loaded.
     */
    public static void showGoogleInterstitialAd(Context mContext){
        MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        final InterstitialAd mInterstitialAd = new InterstitialAd(mContext);
        // The ad unit id comes from the admob_interstitial_ad string resource and must be set
        // before loadAd.
        mInterstitialAd.setAdUnitId(mContext.getResources().getString(R.string.admob_interstitial_ad));

        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                Log.d("POPOP", "onAdLoaded: ");
                // Because the ad is shown on load, the interstitial appears whenever the request
                // finishes, which can be well after the action that asked for it.
                mInterstitialAd.show();
            }

            @Override
            public void onAdFailedToLoad(int i) {
                // A failed load is only logged. No retry is made, and the user sees nothing.
                Log.d("POPOP", "onAdFailedToLoad: ");
            }

            @Override
            public void onAdOpened() {
                Log.d("POPOP", "onAdOpened: ");
            }

            @Override
            public void onAdClicked() {
                Log.d("POPOP", "onAdClicked: ");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("POPOP", "onAdLeftApplication: ");
            }

            @Override
            public void onAdClosed() {
                Log.d("POPOP", "onAdClosed: ");
            }
        });
    }

    /**
     * Makes adContainer visible and appends a new banner with a fixed 50 dp height on each call,
     * so calling this twice on one container adds two banners. The view is returned, so the caller
     * keeps a handle to it.
     */
    public static com.facebook.ads.AdView showFBBannerAd(Context context, LinearLayout adContainer){
        adContainer.setVisibility(View.VISIBLE);
        // Create an ad view with the banner placement ID.
        com.facebook.ads.AdView adView = new com.facebook.ads.AdView(context, context.getResources().getString(R.string.fb_bannerplacement_id), AdSize.BANNER_HEIGHT_50);

        // Add the ad view to the layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        return adView;
    }

    /**
     * Same show-on-load pattern using the fb_placement_id resource, but unlike the Google version
     * the ad object is returned.
     */
    public static com.facebook.ads.InterstitialAd showIntertitialAd(Context context){
        final com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(context, context.getResources().getString(R.string.fb_placement_id));
        // Set listeners for the Interstitial Ad
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e("FBAudienceNetwork", "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e("FBAudienceNetwork", "Interstitial ad dismissed.");
            }

            // Errors are only logged, and show is never called.
            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e("FBAudienceNetwork", "Interstitial ad failed to load: " + adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d("FBAudienceNetwork", "Interstitial ad is loaded and ready to be displayed!");
                // Show the ad
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d("FBAudienceNetwork", "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d("FBAudienceNetwork", "Interstitial ad impression logged!");
            }
        });

        // Loading starts only after the listener is set, so every callback reaches it.
        interstitialAd.loadAd();
        return interstitialAd;
    }
}
