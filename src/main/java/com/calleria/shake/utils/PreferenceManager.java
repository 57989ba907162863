/*
 * Stores user settings in the SharedPreferences file named after the package, the same file Utils
 * uses for its run time. Each setting has a save method and a read method. A read supplies a
 * default when nothing has been saved: 30 for the frame rate, true for double tap, false for
 * spanning the video, and true for the shortcut flag. Save and read calls need no particular
 * order.
 */
package com.calleria.shake.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.calleria.shake.global.Constants;

public abstract class PreferenceManager {

    public static void  saveVideoFrameFPS(Context context, int data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after this one already sees the new value.
        sharedPreferences.edit().putInt(Constants.SETTINGS_KEY_VIDEO_FPS, data).apply();
    }

    /**
     * Returns 30 until saveVideoFrameFPS has stored a value. Any stored int is returned as it is,
     * with no range check.
     */
    public static int readVideoFrameFPS(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.getInt(Constants.SETTINGS_KEY_VIDEO_FPS, 30);
    }


    public static void saveOpenDoubleTap(Context context, boolean data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(Constants.SETTINGS_KEY_OPEN_DOUBLE_TAP, data).apply();
    }

    public static boolean readOpenDoubleTap(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Returns true until saveOpenDoubleTap has stored a value.
        return sharedPreferences.getBoolean(Constants.SETTINGS_KEY_OPEN_DOUBLE_TAP, true);
    }

    public static void saveSpanVideo(Context context, boolean data) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(Constants.SETTINGS_KEY_SPAN_VIDEO, data).apply();
    }

    public static boolean readSpanVideo(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(Constants.SETTINGS_KEY_SPAN_VIDEO, false);
    }

    /**
     * Only ever stores false. After one call, isInstallShortCut returns false, and no method here
     * sets it back to true.
     */
    public static void saveInstallShortCut(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        sharedPreferences.edit().putBoolean(Constants.INSTALL_SHORT_CUT, false).apply();
    }

    public static boolean isInstallShortCut(Context context){
        SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(Constants.INSTALL_SHORT_CUT, true);
    }
}
