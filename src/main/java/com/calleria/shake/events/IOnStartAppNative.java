/*
 * Registration contract: register returns an int, and unregister takes that int id.
 */
package com.calleria.shake.events;

import android.content.Context;

public interface IOnStartAppNative {
	int registerNativeAd(Context context,IOnLoadNativeAdListener listener);
	void unregisterNativeAd(Context context, int id);
}
