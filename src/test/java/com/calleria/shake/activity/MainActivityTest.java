/*
 * Robolectric tests of MainActivity right after launch. The first test checks the four tab titles
 * in order. It reads a pixel from the strip's bottom row under the first tab to find the
 * main_yellow bar. It checks that the pager starts on the menu page, with the set-wallpaper button
 * and the banner shown. A second launch then shows that the install-shortcut broadcast is sent
 * only once. The second test checks that back finishes the activity.
 */
package com.calleria.shake.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calleria.shake.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainActivityTest {

    @Test
    public void startShowsTabsMenuPageAndBannerAndAddsTheShortcutOnce() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idling runs the work that setup posted before any view is inspected.
        shadowOf(activity.getMainLooper()).idle();

        ViewGroup tabs = (ViewGroup) activity.findViewById(R.id.sliding_tabs);
        String[] titles = {"Menu", "Top New", "Popular", "Recommended"};
        assertEquals(titles.length, tabs.getChildCount());
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
        }
        // Native graphics mode makes drawing produce real pixels that getPixel can read.
        Bitmap strip = Bitmap.createBitmap(tabs.getWidth(), tabs.getHeight(), Bitmap.Config.ARGB_8888);
        tabs.draw(new Canvas(strip));
        // The point is halfway across the first tab on the last row. The 3 dp bar covers it, since
        // the position and the offset are both 0 at launch.
        int underFirstTab = strip.getPixel(tabs.getChildAt(0).getWidth() / 2, tabs.getHeight() - 1);
        assertEquals(activity.getResources().getColor(R.color.main_yellow), underFirstTab);

        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(0, pager.getCurrentItem());
        View setWallpaper = activity.findViewById(R.id.brSetWallpaper_MF);
        assertTrue(setWallpaper.isShown());
        assertEquals("Ad", ((TextView) activity.findViewById(R.id.adView)).getText().toString());

        // A second activity in the same application. Counting every broadcast the application has
        // sent shows whether this launch added another shortcut.
        Robolectric.buildActivity(MainActivity.class).setup();
        int shortcuts = 0;
        for (Intent intent : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            if ("com.android.launcher.action.INSTALL_SHORTCUT".equals(intent.getAction())) {
                shortcuts++;
                // Every shortcut broadcast must carry the intent that the shortcut launches.
                assertNotNull(intent.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT));
            }
        }
        assertEquals(1, shortcuts);
    }

    @Test
    public void backKeyFinishesOnceTheInterstitialIsDismissed() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back is pressed right after setup, with no idling, and the activity is expected to be
        // finishing at once.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
