// Stand-in for the StartApp SDK's native ad request: how many ads, and their image size.
package com.startapp.android.publish.nativead;

public final class NativeAdPreferences {

    public enum NativeAdBitmapSize {
        SIZE100X100(100), SIZE150X150(150);

        final int side;

        NativeAdBitmapSize(int side) {
            this.side = side;
        }
    }

    int adsNumber;
    NativeAdBitmapSize imageSize = NativeAdBitmapSize.SIZE100X100;

    public NativeAdPreferences setAdsNumber(int adsNumber) {
        this.adsNumber = adsNumber;
        return this;
    }

    /**
     * Ignores the flag here; in the real SDK it decides whether images download with the ads.
     */
    public NativeAdPreferences setAutoBitmapDownload(boolean autoBitmapDownload) {
        return this;
    }

    public NativeAdPreferences setImageSize(NativeAdBitmapSize imageSize) {
        this.imageSize = imageSize;
        return this;
    }
}
