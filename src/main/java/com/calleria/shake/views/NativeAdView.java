/*
 * Registers itself with the StartAppNativeAdManager singleton while attached and keeps the slot
 * number it gets back. When the manager calls onLoadNativeAd, the view looks up the details for
 * its own slot and shows them. The title becomes its text and the image a left compound drawable,
 * centred vertically beside the text.
 */
package com.calleria.shake.views;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.calleria.shake.events.IOnLoadNativeAdListener;
import com.calleria.shake.utils.StartAppNativeAdManager;
import com.startapp.android.publish.nativead.NativeAdDetails;

/**
 * Shows one StartApp native ad, its image and title. It holds a slot in StartAppNativeAdManager
 * while it is attached to a window.
 */
public final class NativeAdView extends TextView implements IOnLoadNativeAdListener {

	private int mSlot;

	public NativeAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The returned slot is the key for every later lookup and for the unregister call.
		mSlot = StartAppNativeAdManager.getInstance().registerNativeAd(getContext(), this);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Unregistering on detach stops load callbacks for a view that has been removed from its
		// parent.
		StartAppNativeAdManager.getInstance().unregisterNativeAd(getContext(), mSlot);
		super.onDetachedFromWindow();
	}

	@Override
	public void onLoadNativeAd() {
		NativeAdDetails details = StartAppNativeAdManager.getInstance().getNativeAdDetails(mSlot);
		// With no details for the slot, the view keeps whatever text and drawable it already
		// shows.
		if (details != null) {
			setText(details.getTitle());
			// With intrinsic bounds, the image is drawn at the bitmap's own size, to the left of
			// the title.
			setCompoundDrawablesWithIntrinsicBounds(
					new BitmapDrawable(getResources(), details.getImageBitmap()), null, null, null);
		}
	}
}
