/*
 * Keeps the CPU awake from the moment work is queued until a subclass's doWakefulWork returns. A
 * single partial wake lock is shared by every subclass in the process and created lazily from the
 * application context. sendWakefulWork acquires it, and onHandleIntent releases it in a finally
 * block, so the lock is let go even when the work throws.
 */
package com.calleria.shake.push_services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

/**
 * An IntentService whose work runs under a wake lock: sendWakefulWork takes the lock before the
 * service starts, and the service lets it go when doWakefulWork returns.
 */
public abstract class WakefulIntentService extends IntentService {

    /**
     * The field is static so the caller that acquires the lock and the service that releases it
     * reach the same object.
     */
    private static PowerManager.WakeLock sWakeLock;

    public WakefulIntentService(String name) {
        super(name);
    }

    protected abstract void doWakefulWork(Intent intent);

    public static void sendWakefulWork(Context context, Class<? extends WakefulIntentService> service) {
        getWakeLock(context).acquire();
        context.startService(new Intent(context, service));
    }

    /**
     * Synchronized so that two first callers cannot each create their own lock.
     */
    private static synchronized PowerManager.WakeLock getWakeLock(Context context) {
        if (sWakeLock == null) {
            PowerManager powerManager = (PowerManager) context.getApplicationContext()
                    .getSystemService(Context.POWER_SERVICE);
            // A partial lock keeps the CPU running and lets the screen turn off. The class name
            // serves as the lock's tag.
            sWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                    WakefulIntentService.class.getName());
        }
        return sWakeLock;
    }

    @Override
    protected final void onHandleIntent(Intent intent) {
        try {
            doWakefulWork(intent);
        } finally {
            PowerManager.WakeLock wakeLock = getWakeLock(this);
            // Wake locks count references by default. For example, two sends acquire twice, and
            // the two handled intents release twice. The isHeld check skips a release when no hold
            // is left.
            if (wakeLock.isHeld()) {
                wakeLock.release();
            }
        }
    }
}
