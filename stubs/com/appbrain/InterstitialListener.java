// Stand-in for the AppBrain SDK's interstitial callbacks.
package com.appbrain;

public interface InterstitialListener {
    void onPresented();

    void onClick();

    void onDismissed(boolean clicked);
}
