// Stand-in for the AdColony SDK's video ad: show plays it, and the user watches it to the end.
package com.jirbo.adcolony;

public final class AdColonyVideoAd extends AdColonyAd {

    private AdColonyAdListener mListener;

    public AdColonyVideoAd(String zoneId) {
    }

    public AdColonyVideoAd withListener(AdColonyAdListener listener) {
        mListener = listener;
        return this;
    }

    public void show() {
        if (mListener != null) {
            mListener.onAdColonyAdStarted(this);
            mListener.onAdColonyAdAttemptFinished(this);
        }
    }
}
