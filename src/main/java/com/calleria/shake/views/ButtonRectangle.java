/*
 * A Button that reports each ACTION_UP, with its own id, to an optional OnButtonTouch. The report
 * happens before super.onTouchEvent, whose normal handling turns that release into a click. So the
 * listener always hears the release before the click runs.
 */
package com.calleria.shake.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

import com.calleria.shake.events.OnButtonTouch;

/**
 * A button that tells its OnButtonTouch its id when a touch is released on it, before the click
 * that the release makes.
 */
public class ButtonRectangle extends Button {

	private OnButtonTouch mOnButtonTouch;

	public ButtonRectangle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setOnButtonTouchListener(OnButtonTouch _onButtonTouch) {
		mOnButtonTouch = _onButtonTouch;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// A release that ends outside the view is still reported, even though no click follows it.
		if (event.getActionMasked() == MotionEvent.ACTION_UP && mOnButtonTouch != null) {
			mOnButtonTouch.onActionUp(getId());
		}
		// The event is always passed on, so pressed state and click handling stay as in a plain
		// Button.
		return super.onTouchEvent(event);
	}
}
