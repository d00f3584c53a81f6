// Stand-in for the Audience Network SDK (audience-network-sdk), an ad service not served here: it
// lets the app build and request ads, and no ad is ever filled.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View implements Ad {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }
}
