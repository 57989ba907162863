// Stand-in for the AppBrain SDK (an ad service, not rebuilt): no network; see AdService.
package com.appbrain;

import android.content.Context;

public final class AppBrain {

    private static final AdService ADS = new AdService();

    private AppBrain() {
    }

    public static void initApp(Context context) {
        ADS.mReady = true;
    }

    public static AdService getAds() {
        return ADS;
    }
}
