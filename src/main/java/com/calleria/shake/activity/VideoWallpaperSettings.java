/*
 * Shows no preferences: it finishes itself at once and opens SettingsActivity with the
 * show_ad_colony extra set to true.
 */
package com.calleria.shake.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;

@SuppressWarnings("deprecation")
public final class VideoWallpaperSettings extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        finish();
        Intent intent = new Intent(this, SettingsActivity.class);
        intent.putExtra("show_ad_colony", true);
        startActivity(intent);
    }

}
