// Stand-in for Google Mobile Ads (an ad service, not rebuilt): the interstitial's close callback.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
