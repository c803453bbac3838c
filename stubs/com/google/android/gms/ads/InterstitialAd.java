// Stand-in for the ad service's interstitial ad: it reaches no network, loads no ad and shows none.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    /**
     * The ID is ignored here; the library's ad keeps it for loading.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    /** Whether an ad is loaded: never, here. */
    public boolean isLoaded() {
        return false;
    }

    /** Shows the loaded ad: there is none, so nothing shows. */
    public void show() {
    }
}
