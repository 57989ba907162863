// Stand-in for the StartApp SDK's set-up: there is nothing to set up here.
package com.startapp.android.publish;

import android.content.Context;

public final class StartAppSDK {

    private StartAppSDK() {
    }

    /**
     * Ignores every argument here; the real call sets up the SDK with these IDs.
     */
    public static void init(Context context, String developerId, String appId,
                            boolean returnAds) {
    }
}
