/*
 * Tests SettingsActivity against stored preferences. The first test checks the defaults, saves a
 * change to each control through its listener, reads the changes back through PreferenceManager,
 * and shows that a new instance displays them. The second test counts AdColony starts by their log
 * entries under BaseAdActivity.TAG. A start from the menu plays none, while the intent forwarded
 * by VideoWallpaperSettings, which finishes itself at once, plays exactly one.
 */
package com.calleria.shake.activity;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.NumberPicker;

import com.calleria.shake.R;
import com.calleria.shake.utils.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void showsAndSavesTheWallpaperSettings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        NumberPicker fps = (NumberPicker) activity.findViewById(R.id.npVideoFps_SA);
        CheckBox doubleTap = (CheckBox) activity.findViewById(R.id.cbOpenDoubleTap_SA);
        CheckBox span = (CheckBox) activity.findViewById(R.id.cbSpanVideo_SA);
        // With nothing saved, the expected defaults are 30 FPS, double tap on and span off.
        assertEquals(30, fps.getValue());
        assertTrue(doubleTap.isChecked());
        assertFalse(span.isChecked());

        fps.setValue(12);
        // setValue on a NumberPicker does not notify its listener, so the test calls the listener
        // through the shadow with the old value 30 and the new value 12.
        shadowOf(fps).getOnValueChangeListener().onValueChange(fps, 30, 12);
        // performClick toggles each check box and fires its change listener, which saves the
        // flipped value.
        doubleTap.performClick();
        span.performClick();
        assertEquals(12, PreferenceManager.readVideoFrameFPS(activity));
        assertFalse(PreferenceManager.readOpenDoubleTap(activity));
        assertTrue(PreferenceManager.readSpanVideo(activity));

        // A new instance reads only from storage, so it proves the values were saved and not just
        // shown.
        SettingsActivity reopened = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals(12, ((NumberPicker) reopened.findViewById(R.id.npVideoFps_SA)).getValue());
        assertFalse(((CheckBox) reopened.findViewById(R.id.cbOpenDoubleTap_SA)).isChecked());
        assertTrue(((CheckBox) reopened.findViewById(R.id.cbSpanVideo_SA)).isChecked());
    }

    @Test
    public void playsTheVideoWhenOpenedFromTheWallpaperOnly() {
        SettingsActivity fromMenu = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idling would let any registered AdColony init callback run. The count staying 0 shows
        // that none was registered.
        shadowOf(fromMenu.getMainLooper()).idle();
        assertEquals(0, videosPlayed());

        VideoWallpaperSettings wallpaperSettings =
                Robolectric.buildActivity(VideoWallpaperSettings.class).setup().get();
        assertTrue(wallpaperSettings.isFinishing());
        // The intent is reused exactly as started, so every extra that VideoWallpaperSettings put
        // on it reaches SettingsActivity.
        Intent intent = shadowOf(wallpaperSettings).getNextStartedActivity();
        SettingsActivity fromWallpaper =
                Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        shadowOf(fromWallpaper.getMainLooper()).idle();
        assertEquals(1, videosPlayed());
    }

    private static int videosPlayed() {
        int started = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(BaseAdActivity.TAG)) {
            // Only entries whose message is exactly onAdColonyAdStarted count as a play.
            if ("onAdColonyAdStarted".equals(item.msg)) {
                started++;
            }
        }
        return started;
    }
}
