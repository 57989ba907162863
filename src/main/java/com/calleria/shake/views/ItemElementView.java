/*
 * Adds no behaviour of its own, only a distinct type that the menu layout can name.
 */
package com.calleria.shake.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A row of the menu page; it reports touch releases as ButtonRectangle does.
 */
public final class ItemElementView extends ButtonRectangle {

	public ItemElementView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
