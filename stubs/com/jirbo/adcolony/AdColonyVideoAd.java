// Stand-in for the AdColony SDK's video ad: show plays it, the user watches it to the end, and the
// zone has a new video after it.
package com.jirbo.adcolony;

public final class AdColonyVideoAd extends AdColonyAd {

    private final String mZoneId;
    private AdColonyAdListener mListener;

    public AdColonyVideoAd(String zoneId) {
        mZoneId = zoneId;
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
        AdColony.reportAvailable(mZoneId);
    }
}
