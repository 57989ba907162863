/*
 * Contract pairing a void showAdMobForFPS action with a boolean isShowAdMob query.
 */
package com.calleria.shake.events;

public interface OnShowAdMobFPS {
	void showAdMobForFPS();
	boolean isShowAdMob();
}
