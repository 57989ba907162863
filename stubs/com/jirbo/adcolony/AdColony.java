// Stand-in for the AdColony SDK (an ad service, not rebuilt): no network; each configured zone
// always has a video. Availability arrives later on the main looper, as the SDK reports it.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class AdColony {

    private static String[] sZoneIds = new String[0];

    private AdColony() {
    }

    public static void configure(Activity activity, String clientOptions, String appId,
                                 String... zoneIds) {
        sZoneIds = zoneIds;
    }

    public static void addAdAvailabilityListener(final AdColonyAdAvailabilityListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        for (final String zone : sZoneIds) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    listener.onAdColonyAdAvailabilityChange(true, zone);
                }
            });
        }
    }

    public static void pause() {
    }

    public static void resume(Activity activity) {
    }
}
