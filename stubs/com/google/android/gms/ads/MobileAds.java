// Stand-in for the AdMob SDK (play-services-ads), an ad service not served here: it lets the app
// build and request ads, and no ad is ever filled.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
    }
}
