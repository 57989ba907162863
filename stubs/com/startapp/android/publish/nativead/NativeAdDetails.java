// Stand-in for the StartApp SDK's native ad: a title and an image.
package com.startapp.android.publish.nativead;

import android.graphics.Bitmap;

public final class NativeAdDetails {

    private final String mTitle;
    private final Bitmap mImageBitmap;

    NativeAdDetails(String title, Bitmap imageBitmap) {
        mTitle = title;
        mImageBitmap = imageBitmap;
    }

    public String getTitle() {
        return mTitle;
    }

    public Bitmap getImageBitmap() {
        return mImageBitmap;
    }
}
