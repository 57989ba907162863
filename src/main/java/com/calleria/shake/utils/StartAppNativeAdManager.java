/*
 * Shares one StartApp native-ad loader among several listeners. Each registration appends a
 * listener, raises the ad count and starts a new load sized to that count. It returns a handle
 * starting at 1, which the listener later passes to getNativeAdDetails and unregisterNativeAd.
 * When a load arrives, its batch replaces the stored ad list and every non-null listener is told
 * to read its slot. Only the singleton creation is synchronized; the list and count fields are
 * updated without locks.
 */
package com.calleria.shake.utils;

import android.content.Context;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.calleria.shake.events.IOnLoadNativeAdListener;
import com.calleria.shake.events.IOnStartAppNative;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.NativeAdPreferences;
import com.startapp.android.publish.nativead.StartAppNativeAd;

import java.util.ArrayList;

public final class StartAppNativeAdManager implements IOnStartAppNative {

    private static final String TAG = StartAppNativeAdManager.class.getSimpleName();
    /**
     * Declared volatile so that the double-checked locking in getInstance never hands out a partly
     * built instance.
     */
    private static volatile StartAppNativeAdManager mInstance;
    private StartAppNativeAd mStartAppNativeAd;
    private NativeAdPreferences mNativePrefs;
    private ArrayList<IOnLoadNativeAdListener> mOnLoadNativeAdList;
    private ArrayList<NativeAdDetails> mAdsList;
    /**
     * Number of listener slots, which is also the number of ads each load requests.
     * unregisterNativeAd resets it to the list size, so the two stay equal.
     */
    private static volatile int mAdsNumber;

    private StartAppNativeAdManager() {
        mAdsNumber = 0;
        mOnLoadNativeAdList = new ArrayList<>();
    }

    public static StartAppNativeAdManager getInstance() {
        // Reads the volatile field once into a local copy, so the common path after creation takes
        // no lock.
        StartAppNativeAdManager localInstance = mInstance;
        if (localInstance == null) {
            synchronized (StartAppNativeAdManager.class) {
                localInstance = mInstance;
                if (localInstance == null) {
                    mInstance = localInstance = new StartAppNativeAdManager();
                }
            }
        }
        return localInstance;
    }

    @Override
    public int registerNativeAd(Context context, IOnLoadNativeAdListener onLoadNativeAdListener) {
        // Example: with two listeners registered, a third call makes the count 3, appends at index
        // 2 and returns 3, which is the index plus 1.
        mAdsNumber++;
        mOnLoadNativeAdList.add(onLoadNativeAdListener);
        // Every registration starts a fresh load for the new count. It replaces the loader object
        // from the previous load.
        initNativeAd(context);
        return mAdsNumber;
    }

    @Override
    public void unregisterNativeAd(Context context, int pos) {
        // Handles beyond the list size are ignored. The entry is emptied, not removed, so later
        // listeners keep their handles; empty entries at the end are dropped.
        if (pos - 1 < mOnLoadNativeAdList.size()) {
            mOnLoadNativeAdList.set(pos - 1, null);
            while (!mOnLoadNativeAdList.isEmpty()
                    && mOnLoadNativeAdList.get(mOnLoadNativeAdList.size() - 1) == null) {
                mOnLoadNativeAdList.remove(mOnLoadNativeAdList.size() - 1);
            }
            // Example: with handles 1 to 3, unregistering 3 trims the list to size 2.
            // Unregistering 2 instead leaves a null in the middle, so the size and the count both
            // stay 3.
            mAdsNumber = mOnLoadNativeAdList.size();
            initNativeAd(context);
        }
    }

    public NativeAdDetails getNativeAdDetails(int pos){
        // Handle n maps to index n - 1. Returns null before any load has arrived, or when the last
        // batch held fewer than n ads.
        return (mAdsList != null && pos >= 0  && pos - 1 < mAdsList.size()) ? mAdsList.get(pos -1) : null;
    }
    public void initNativeAd(Context context) {
        initNativePref(context);
        mStartAppNativeAd = new StartAppNativeAd(context);
        mStartAppNativeAd.loadAd(mNativePrefs, adListener);
    }

    private void initNativePref(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        NativeAdPreferences.NativeAdBitmapSize size;
        // Screens taller than 1700 pixels get 150x150 images and others get 100x100. For example,
        // a height of 1920 picks 150 and a height of 1280 picks 100.
        if (display.getHeight() > 1700) {
            size = NativeAdPreferences.NativeAdBitmapSize.SIZE150X150;
        } else {
            size = NativeAdPreferences.NativeAdBitmapSize.SIZE100X100;
        }
        // Rebuilt before every load, so the number of ads requested follows the current
        // registration count.
        mNativePrefs = new NativeAdPreferences()
                .setAdsNumber(mAdsNumber)
                .setAutoBitmapDownload(true)
                .setImageSize(size);
    }

    private AdEventListener adListener = new AdEventListener() {

        @Override
        public void onReceiveAd(Ad ad) {
            // Replaces the whole list with the batch of the load that reports; each listener then
            // reads its own slot through getNativeAdDetails.
            mAdsList = ((StartAppNativeAd) ad).getNativeAds();
            for (IOnLoadNativeAdListener element : mOnLoadNativeAdList) {
                if (element != null) {
                    element.onLoadNativeAd();
                }
            }
        }

        @Override
        public void onFailedToReceiveAd(Ad ad) {
            // Only logs the failure. Listeners are not notified, and mAdsList keeps the previous
            // batch.
            Log.e(TAG, "Error while loading Ad");
        }
    };
}
