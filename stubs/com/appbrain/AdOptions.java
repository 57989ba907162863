// Stand-in for the AppBrain SDK's interstitial options: holds the listener.
package com.appbrain;

public final class AdOptions {

    private InterstitialListener mListener;

    public AdOptions setListener(InterstitialListener listener) {
        mListener = listener;
        return this;
    }

    InterstitialListener getListener() {
        return mListener;
    }
}
