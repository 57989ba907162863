/*
 * Callback contract with a single no-argument void method, onInit.
 */
package com.calleria.shake.events;

public interface IOnAdColonyInit {
	void onInit();
}
