/*
 * Robolectric tests of the video live wallpaper engine, run with native graphics so that its
 * bitmaps are real. Before each test an engine is made from VideoLiveWallpaper and given a mocked
 * surface holder. That holder's canvas records every bitmap drawn and the rectangle it lands in.
 * The tests then drive visibility, home-screen offsets and touches, after saving settings through
 * PreferenceManager, and read back what was drawn.
 */
package com.calleria.shake.wallpaper;

import android.app.Application;
import android.app.WallpaperInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.calleria.shake.activity.MainActivity;
import com.calleria.shake.activity.VideoWallpaperSettings;
import com.calleria.shake.utils.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoLiveWallpaperTest {

    /**
     * Filled in draw order by the screen canvas, so frames.get(i) was drawn into places.get(i).
     */
    private final List<Bitmap> frames = new ArrayList<>();
    private final List<Rect> places = new ArrayList<>();
    private Application app;
    private WallpaperService.Engine engine;

    @Before
    public void createEngine() {
        app = RuntimeEnvironment.getApplication();
        engine = Robolectric.buildService(VideoLiveWallpaper.class).create().get().onCreateEngine();
        // A 100×200 screen that records only the four-argument drawBitmap; draws through other
        // overloads leave both lists unchanged.
        Canvas screen = new Canvas(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawBitmap(Bitmap bitmap, Rect src, Rect dst, Paint paint) {
                frames.add(bitmap);
                places.add(new Rect(dst));
            }
        };
        // Every lockCanvas call returns the same recording canvas, and the mock's other methods
        // return Mockito defaults.
        SurfaceHolder holder = mock(SurfaceHolder.class);
        when(holder.lockCanvas()).thenReturn(screen);
        engine.onSurfaceCreated(holder);
    }

    @Test
    public void manifestDeclaresTheWallpaperWithItsSettings() throws Exception {
        ComponentName component = new ComponentName(app, VideoLiveWallpaper.class);
        // Resolves the service with its meta-data, which WallpaperInfo reads to find the settings
        // activity declared for the wallpaper.
        ResolveInfo service = app.getPackageManager().resolveService(
                new Intent(WallpaperService.SERVICE_INTERFACE).setComponent(component),
                PackageManager.GET_META_DATA);
        assertEquals(VideoWallpaperSettings.class.getName(),
                new WallpaperInfo(app, service).getSettingsActivity());
    }

    @Test
    public void drawsTheNextFrameAtTheSavedFpsWhileVisible() {
        PreferenceManager.saveVideoFrameFPS(app, 10);
        engine.onVisibilityChanged(true);
        // At 10 fps a frame is due every 100 ms, so one second gives the first frame plus ten
        // more, 11 in all.
        shadowOf(app.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(11, frames.size());
        assertNotSame(frames.get(0), frames.get(1));
        assertNotSame(frames.get(1), frames.get(2));
        // Frame 3 reuses frame 0's bitmap, so the test expects the frames to repeat after three.
        assertSame(frames.get(0), frames.get(3));
        assertEquals(new Rect(0, 0, 100, 200), places.get(0));

        // Once hidden, no frame is drawn over the next second, so the count stays at 11.
        engine.onVisibilityChanged(false);
        shadowOf(app.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(11, frames.size());
    }

    @Test
    public void spanFollowsTheHomeScreenOffsetOnlyWhenOn() {
        // An x offset of 0.5 with a step of 0.25 is the middle of five home pages (0, 0.25, 0.5,
        // 0.75, 1).
        engine.onOffsetsChanged(0.5f, 0f, 0.25f, 0f, 0, 0);
        engine.onVisibilityChanged(true);
        // With span not saved, the test expects the offset to be ignored and the frame to fill the
        // canvas.
        assertEquals(new Rect(0, 0, 100, 200), places.get(0));
        PreferenceManager.saveSpanVideo(app, true);
        engine.onVisibilityChanged(true);
        // With span on, the frame is 200 wide, so it can travel 100 px across the 100-wide screen;
        // offset 0.5 shifts it left by half of that, 50.
        assertEquals(new Rect(-50, 0, 150, 200), places.get(1));
    }

    @Test
    public void doubleTapOpensTheAppOnlyWhenOn() {
        PreferenceManager.saveOpenDoubleTap(app, false);
        doubleTap();
        assertNull(shadowOf(app).getNextStartedActivity());
        PreferenceManager.saveOpenDoubleTap(app, true);
        doubleTap();
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Two taps at the same point, 150 ms apart and each held 50 ms, timed from uptimeMillis so
     * they match the looper's clock.
     */
    private void doubleTap() {
        long now = SystemClock.uptimeMillis();
        engine.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 50, 0));
        engine.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 50, 50, 0));
        engine.onTouchEvent(MotionEvent.obtain(now + 150, now + 150, MotionEvent.ACTION_DOWN, 50, 50, 0));
        engine.onTouchEvent(MotionEvent.obtain(now + 150, now + 200, MotionEvent.ACTION_UP, 50, 50, 0));
        // Idles a second so that any delayed tap handling runs before a started activity is
        // checked.
        shadowOf(app.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
