// Stand-in for the AdMob SDK (play-services-ads), an ad service not served here: it lets the app
// build and request ads, and no ad is ever filled.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
