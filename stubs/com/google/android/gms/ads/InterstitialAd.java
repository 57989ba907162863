// Stand-in for Google Mobile Ads: no network; loadAd loads at once, and show closes at once.
package com.google.android.gms.ads;

import android.content.Context;

public final class InterstitialAd {

    private AdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest request) {
        // Loaded at once with no request here; the real ad loads later over the network.
        mLoaded = true;
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /** An interstitial shows once; the user closes it at once. */
    public void show() {
        if (mLoaded) {
            mLoaded = false;
            if (mAdListener != null) {
                mAdListener.onAdClosed();
            }
        }
    }
}
