/*
 * Drives MainActivity's pager pages the way a user would. tap sends a down and an up at (1,1) on a
 * view, idles the main looper so the posted click and any ad callbacks run, and returns the next
 * activity started, or null. The tests check store and developer links, the share chooser, the ad
 * that comes before each social link, the native ad view's slot handling, and AdColony plays
 * counted in the log.
 */
package com.calleria.shake.fragments;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calleria.shake.R;
import com.calleria.shake.activity.BaseAdActivity;
import com.calleria.shake.activity.MainActivity;
import com.calleria.shake.activity.SettingsActivity;
import com.calleria.shake.events.IOnAdColonyInit;
import com.calleria.shake.events.IOnLoadNativeAdListener;
import com.calleria.shake.utils.StartAppNativeAdManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The pages of MainActivity, used as a user does: a touch down and up on a view, then its click. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Store links are this prefix followed by a package name.
     */
    private static final String STORE = "https://play.google.com/store/apps/details?id=";
    private static final String DEVELOPER =
            "https://play.google.com/store/apps/developer?id=Example+Developer";

    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Launching may itself start activities. Clearing them makes each tap read only the intent
        // that the tap started.
        shadowOf(activity).clearNextStartedActivities();
    }

    @Test
    public void menuButtonsDoTheirJobs() {
        Intent wallpaper = tap(R.id.brSetWallpaper_MF);
        // The button asks the live wallpaper picker for this app's VideoLiveWallpaper directly,
        // naming the component in the extra.
        assertEquals("android.service.wallpaper.CHANGE_LIVE_WALLPAPER", wallpaper.getAction());
        assertEquals(new ComponentName("com.calleria.shake",
                        "com.calleria.shake.wallpaper.VideoLiveWallpaper"),
                wallpaper.getParcelableExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT"));
        assertEquals(SettingsActivity.class.getName(),
                tap(R.id.ievSettings_MF).getComponent().getClassName());
        assertEquals(DEVELOPER, tap(R.id.ievMoreWallpaper_MF).getDataString());
        Intent share = tap(R.id.ievShare_MF);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Share wraps a text intent in a chooser, and the inner intent carries the subject and the
        // message.
        Intent text = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.app_name), text.getStringExtra(Intent.EXTRA_SUBJECT));
        // The store link follows the message directly, with no space between them.
        assertEquals("Look, the best of the best live wallpaper in Google play:" + STORE
                + "com.calleria.shake", text.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(STORE + "com.calleria.shake", tap(R.id.ievRateThisApp_MF).getDataString());
    }

    @Test
    public void setWallpaperFallsBackToTheWallpaperChooser() {
        // No live wallpaper picker and no Nook action: only the system chooser resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        // With activity checks on, starting an intent that nothing resolves throws. Only the
        // chooser registered here can start.
        ResolveInfo chooser = new ResolveInfo();
        chooser.activityInfo = new ActivityInfo();
        chooser.activityInfo.packageName = "android";
        chooser.activityInfo.name = "ChooserActivity";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_CHOOSER), chooser);
        Intent started = tap(R.id.brSetWallpaper_MF);
        // The fallback is a chooser over ACTION_SET_WALLPAPER, the system's own wallpaper picker.
        assertEquals(Intent.ACTION_SET_WALLPAPER,
                ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void clickActsOnlyOnTheViewOfTheLastRelease() {
        // The release on Share makes Share the last released view. The Settings click that follows
        // has no touch of its own.
        tap(R.id.ievShare_MF);
        activity.findViewById(R.id.ievSettings_MF).performClick();
        idle();
        // tap has already taken Share's intent, so null here shows that the Settings click started
        // nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void giftFooterPlaysTheVideoOnceAdColonyHasOne() {
        assertEquals(View.GONE, activity.findViewById(R.id.pbciLoading_GV).getVisibility());
        // A destroyed instance, as after a rotation, must hear no more from AdColony.
        ActivityController<MainActivity> old = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        old.pause().stop().destroy();
        final boolean[] heard = {false};
        // The listener goes on the destroyed instance. If that instance were still wired to
        // AdColony, the footer tap's init report would reach it.
        old.get().setIOnAdColonyInit(new IOnAdColonyInit() {
            @Override
            public void onInit() {
                heard[0] = true;
            }
        });
        // The footer is tapped on the live activity, which should play the video exactly once.
        tap(R.id.slFooter_MF);
        assertEquals(1, videosPlayed());
        assertFalse(heard[0]);
    }

    @Test
    public void socialButtonsOpenTheirLinksAfterTheirAds() {
        // The Twitter link starts only after its interstitial. tap idles, so the dismissal runs
        // before the intent is read.
        assertEquals("https://microblog.example/developer", tap(R.id.ivTwitter_SV).getDataString());
        // The interstitial was shown for Twitter, so Facebook opens at once.
        assertEquals("https://community.example/group", tap(R.id.ivFacebook_SV).getDataString());
        // G+ shows the StartApp ad before its link opens.
        assertEquals("https://gplus.example/posts", tap(R.id.ivGplus_SV).getDataString());
        // G+ used up the StartApp ad, so YouTube opens at once.
        assertEquals("https://video.example/channel", tap(R.id.ivYouTube_SV).getDataString());
        // VK shows the AppBrain interstitial before its link opens.
        assertEquals("https://network.example/page", tap(R.id.ivVK_SV).getDataString());
        // The StartApp ad and the AppBrain interstitial were used up, so these open at once.
        assertEquals("https://gplus.example/posts", tap(R.id.ivGplus_SV).getDataString());
        assertEquals("https://network.example/page", tap(R.id.ivVK_SV).getDataString());
    }

    @Test
    public void topNewImagesOpenStorePages() {
        // Each image opens the store page of its own package, and More opens the developer page.
        assertEquals(STORE + "com.example.battlerobots", tap(R.id.ivDog_FTA).getDataString());
        assertEquals(STORE + "com.example.flaingelephants", tap(R.id.ivDolphin_FTA).getDataString());
        assertEquals(STORE + "com.example.airobusflight", tap(R.id.ivFantasyIsland_FTA).getDataString());
        assertEquals(DEVELOPER, tap(R.id.brMore_FTA).getDataString());
        View image = activity.findViewById(R.id.ivDog_FTA);
        // ScaleImageView keeps the image's 480:270 ratio, so a width of 480 gives a height of 270.
        // The integer expression matches the rounding in onMeasure.
        assertEquals(image.getWidth() * 270 / 480, image.getHeight());
    }

    @Test
    public void nativeAdShowsItsOwnSlotUntilDetached() {
        TextView nativeAd = (TextView) activity.findViewById(R.id.nativeAdView_FTA);
        StartAppNativeAdManager manager = StartAppNativeAdManager.getInstance();
        final int[] notified = {0};
        IOnLoadNativeAdListener probe = new IOnLoadNativeAdListener() {
            @Override
            public void onLoadNativeAd() {
                notified[0]++;
            }
        };
        // The ad view registered last, so the probe's slot follows the view's.
        int probeSlot = manager.registerNativeAd(activity, probe);
        // Idling lets the manager load and notify, and the probe is called exactly once.
        idle();
        assertEquals(1, notified[0]);
        // Slot probeSlot - 1 belongs to the ad view, so its title must match the view's text.
        assertEquals(manager.getNativeAdDetails(probeSlot - 1).getTitle(), nativeAd.getText().toString());
        // Index 0 of the compound drawables is the left drawable, where the ad image goes.
        assertNotNull(nativeAd.getCompoundDrawables()[0]);

        ((ViewGroup) nativeAd.getParent()).removeView(nativeAd);
        // Removing the view from its parent already unregistered its slot, and this call
        // unregisters the probe's.
        manager.unregisterNativeAd(activity, probeSlot);
        int next = manager.registerNativeAd(activity, new IOnLoadNativeAdListener() {
            @Override
            public void onLoadNativeAd() {
            }
        });
        idle();
        // The count is still 1, so the unregistered probe heard nothing from the new
        // registration's load.
        assertEquals(1, notified[0]);
        // Unregisters the last listener so the singleton keeps no listener from this test.
        manager.unregisterNativeAd(activity, next);
    }

    @Test
    public void popularImagesOpenStorePagesAndMoreShowsTheStartAppAd() {
        assertEquals(STORE + "com.example.cockdance", tap(R.id.ivEngine_FP).getDataString());
        assertEquals(STORE + "com.example.machinekiller", tap(R.id.ivTRex_FP).getDataString());
        assertEquals(STORE + "com.example.aboveclouds", tap(R.id.ivTransformer_FP).getDataString());
        // The log is cleared so the count below covers only the More tap.
        ShadowLog.clear();
        // More on Popular starts no activity and logs exactly one entry under the StartAppAd tag.
        assertNull(tap(R.id.brMore_FP));
        assertEquals(1, ShadowLog.getLogsForTag("StartAppAd").size());
    }

    @Test
    public void recommendedImagesOpenStorePagesAndMorePlaysTheVideo() {
        assertEquals(STORE + "com.example.flightmoonlwp", tap(R.id.ivFish_FR).getDataString());
        assertEquals(STORE + "com.example.dnamicroscopic", tap(R.id.ivFantasyIsland_FR).getDataString());
        assertEquals(STORE + "com.example.universe", tap(R.id.ivRobotScull_FR).getDataString());
        // More on Recommended starts no activity and plays exactly one AdColony video.
        assertNull(tap(R.id.brMore_FR));
        assertEquals(1, videosPlayed());
    }

    private Intent tap(int id) {
        View view = activity.findViewById(id);
        long now = SystemClock.uptimeMillis();
        // The down and the up are at the same point, 50 ms apart, short enough for a click.
        // ButtonRectangle views report the release before that click.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
        // Each call consumes one started intent, or returns null when nothing was started.
        return shadowOf(activity).getNextStartedActivity();
    }

    private int videosPlayed() {
        int started = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(BaseAdActivity.TAG)) {
            if ("onAdColonyAdStarted".equals(item.msg)) {
                started++;
            }
        }
        return started;
    }

    private void idle() {
        // Runs every task queued on the main looper, including posted clicks and ad callbacks.
        shadowOf(activity.getMainLooper()).idle();
    }
}
