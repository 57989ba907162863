// Stand-in for the AppBrain SDK's ad service: no network; initApp readies one interstitial, which is
// presented, then dismissed without a click. Once shown, no other is ready.
package com.appbrain;

import android.content.Context;

public final class AdService {

    boolean mReady;

    AdService() {
    }

    public boolean shouldShowInterstitial(Context context) {
        return mReady;
    }

    public boolean showInterstitial(Context context, AdOptions options) {
        if (!mReady) {
            return false;
        }
        mReady = false;
        InterstitialListener listener = options.getListener();
        if (listener != null) {
            // Presented and then dismissed at once here; the real interstitial waits for the user.
            listener.onPresented();
            listener.onDismissed(false);
        }
        return true;
    }
}
