// Stand-in for the StartApp SDK's full-screen ad: no network; an ad is ready once the activity
// resumes, and the user closes it at once. A shown ad is used up until the next resume.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public final class StartAppAd extends Ad {

    private boolean mReady;

    public StartAppAd(Context context) {
    }

    public void onPause() {
    }

    public void onResume() {
        mReady = true;
    }

    public boolean showAd(AdDisplayListener listener) {
        Log.i("StartAppAd", "showAd");
        if (!mReady) {
            listener.adNotDisplayed(this);
            return false;
        }
        mReady = false;
        // Displayed and hidden at once here; the real ad stays on screen until the user closes it.
        listener.adDisplayed(this);
        listener.adHidden(this);
        return true;
    }
}
