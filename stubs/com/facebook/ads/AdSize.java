// Stand-in for the Audience Network SDK (audience-network-sdk), an ad service not served here: it
// lets the app build and request ads, and no ad is ever filled.
package com.facebook.ads;

public class AdSize {

    public static final AdSize BANNER_HEIGHT_50 = new AdSize();
}
