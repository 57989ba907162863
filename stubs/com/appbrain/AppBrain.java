// Stand-in for the AppBrain SDK (an ad service, not rebuilt): no network, an interstitial is always
// there and the user closes it at once.
package com.appbrain;

import android.content.Context;

public final class AppBrain {

    private static final AdService ADS = new AdService();

    private AppBrain() {
    }

    public static void initApp(Context context) {
    }

    public static AdService getAds() {
        return ADS;
    }
}
