// Stand-in for the StartApp SDK's native ads: no network; it makes as many ads as asked for, each
// with a title and a plain image of the asked size, and reports the load later on the main looper.
package com.startapp.android.publish.nativead;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;

import java.util.ArrayList;

public final class StartAppNativeAd extends Ad {

    private final ArrayList<NativeAdDetails> mNativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    public boolean loadAd(NativeAdPreferences preferences, final AdEventListener listener) {
        int side = preferences.imageSize.side;
        for (int i = 1; i <= preferences.adsNumber; i++) {
            // Makes a blank image of the asked side locally; the real SDK downloads each ad's
            // image.
            Bitmap image = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
            image.eraseColor(Color.rgb(255, 140, 0));
            mNativeAds.add(new NativeAdDetails("Sponsored app " + i, image));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onReceiveAd(StartAppNativeAd.this);
            }
        });
        return true;
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return mNativeAds;
    }
}
