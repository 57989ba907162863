/*
 * Listener contract of five separate no-argument void click callbacks, one per service.
 */
package com.calleria.shake.events;

public interface OnSocialListener {
	void onClickFacebook();

	void onClickGplus();

	void onClickTwitter();

	void onClickYouTube();

	void onClickVK();
}
