package com.calleria.shake.widget;

import android.support.v4.view.ViewPager;
import android.view.View;

public final class DepthPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.75f;

    public void transformPage(View _view, float _position) {
        int pageWidth = _view.getWidth();

        if (_position < -1.0f) {
            _view.setAlpha(0.0f);
        } else if (_position <= 0.0f) { // [-1,0]
            // Use the default slide transition when moving to the left page
            _view.setAlpha(1.0f);
            // Reset what the (0,1] branch sets, because a page sliding back from the right would
            // otherwise keep its faded alpha, offset and scale.
            _view.setTranslationX(0.0f);
            _view.setScaleX(1.0f);
            _view.setScaleY(1.0f);
        } else if (_position <= 1.0f) { // (0,1]
            // Fade the page out.
            _view.setAlpha(1.0f - _position);

            // Counteract the default slide transition
            _view.setTranslationX(pageWidth * -_position);

            // Scale the page down (between MIN_SCALE and 1)
            float scaleFactor = MIN_SCALE + (1.0f - MIN_SCALE) * (1.0f - Math.abs(_position));
            // At position 0.5 this gives alpha 0.5, an offset of half a page left, and scale 0.75
            // + 0.25 * 0.5 = 0.875.
            _view.setScaleX(scaleFactor);
            _view.setScaleY(scaleFactor);
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            _view.setAlpha(0.0f);
        }
    }
}
