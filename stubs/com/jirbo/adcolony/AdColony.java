// Stand-in for the AdColony SDK (an ad service, not rebuilt): no network; each configured zone
// always has a video. Availability arrives later on the main looper, as the SDK reports it: to a
// listener when it is added, and to every listener still added when a played video is replaced.
package com.jirbo.adcolony;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

public final class AdColony {

    private static String[] sZoneIds = new String[0];
    private static final ArrayList<AdColonyAdAvailabilityListener> sListeners = new ArrayList<>();

    private AdColony() {
    }

    public static void configure(Activity activity, String clientOptions, String appId,
                                 String... zoneIds) {
        // Keeps only the zone IDs here; the activity, options and app ID go unused, whereas the
        // real SDK sets itself up with them.
        sZoneIds = zoneIds;
    }

    public static void addAdAvailabilityListener(final AdColonyAdAvailabilityListener listener) {
        sListeners.add(listener);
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

    public static void removeAdAvailabilityListener(AdColonyAdAvailabilityListener listener) {
        sListeners.remove(listener);
    }

    static void reportAvailable(final String zone) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (AdColonyAdAvailabilityListener listener : new ArrayList<>(sListeners)) {
                    listener.onAdColonyAdAvailabilityChange(true, zone);
                }
            }
        });
    }

    public static void pause() {
    }

    public static void resume(Activity activity) {
    }
}
