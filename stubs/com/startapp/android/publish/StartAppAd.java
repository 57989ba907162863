// Stand-in for the StartApp SDK's full-screen ad: no network; the ad is always there and the user
// closes it at once.
package com.startapp.android.publish;

import android.content.Context;
import android.util.Log;

public final class StartAppAd extends Ad {

    public StartAppAd(Context context) {
    }

    public void onPause() {
    }

    public void onResume() {
    }

    public boolean showAd(AdDisplayListener listener) {
        Log.i("StartAppAd", "showAd");
        listener.adDisplayed(this);
        listener.adHidden(this);
        return true;
    }
}
