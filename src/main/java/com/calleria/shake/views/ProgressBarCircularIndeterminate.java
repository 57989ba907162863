/*
 * Turns indeterminate mode on in the constructor, whatever the XML says, so whether it shows
 * depends only on its visibility.
 */
package com.calleria.shake.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A spinning circle that shows while something loads.
 */
public final class ProgressBarCircularIndeterminate extends ProgressBar {

	public ProgressBarCircularIndeterminate(Context context, AttributeSet attrs) {
		super(context, attrs);
		setIndeterminate(true);
	}
}
