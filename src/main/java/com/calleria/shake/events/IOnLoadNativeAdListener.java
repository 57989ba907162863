/*
 * Callback contract with a single no-argument void method, onLoadNativeAd.
 */
package com.calleria.shake.events;

public interface IOnLoadNativeAdListener {
	void onLoadNativeAd();
}
