// Stand-in for the AppBrain SDK's ad service: every interstitial is presented, then dismissed
// without a click.
package com.appbrain;

import android.content.Context;

public final class AdService {

    AdService() {
    }

    public boolean shouldShowInterstitial(Context context) {
        return true;
    }

    public boolean showInterstitial(Context context, AdOptions options) {
        InterstitialListener listener = options.getListener();
        if (listener != null) {
            listener.onPresented();
            listener.onDismissed(false);
        }
        return true;
    }
}
