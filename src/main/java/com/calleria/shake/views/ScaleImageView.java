/*
 * Measures its height from its width using the drawable's aspect ratio. FIT_XY then stretches the
 * image over a box that already has the image's proportions, so nothing looks distorted.
 */
package com.calleria.shake.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Shows its image at the view's width, with the height that keeps the image's aspect ratio.
 */
public final class ScaleImageView extends ImageView {

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.FIT_XY);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		Drawable drawable = getDrawable();
		// With no drawable or no positive intrinsic width, measuring falls back to the default,
		// which also avoids dividing by zero.
		if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// For a 480x270 drawable at a width of 720, the height is 720*270/480 = 405. Multiplying
		// before dividing keeps integer precision, and the height spec is ignored.
		int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
		setMeasuredDimension(width, height);
	}
}
