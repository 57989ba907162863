/*
 * Application subclass that starts the AppBrain SDK once, when the app process is created.
 */
package com.calleria.shake;

import android.app.Application;

import com.appbrain.AppBrain;

public class LiveWallpaperApplication extends Application {


    @Override
    public void onCreate() {
        super.onCreate();
        AppBrain.initApp(this);
    }
}
