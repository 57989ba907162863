/*
 * Reports a touch release with an int id compared against view ids.
 */
package com.calleria.shake.events;

public interface OnButtonTouch {
	void onActionUp(int _id);
}
