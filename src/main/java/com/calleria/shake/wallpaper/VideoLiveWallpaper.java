/*
 * Each engine decodes every frame once, up front. While the wallpaper is visible, a runnable on
 * the main looper draws one frame, moves the index on, and reposts itself after the frame delay.
 * Each visibility change cancels the pending runnable; on becoming visible, the engine rereads the
 * FPS and span settings and draws at once. Losing the surface or destroying the engine stops the
 * loop the same way. Touches go to a GestureDetector, whose double tap opens MainActivity when the
 * setting allows it.
 */
package com.calleria.shake.wallpaper;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.calleria.shake.R;
import com.calleria.shake.activity.MainActivity;
import com.calleria.shake.utils.PreferenceManager;

/**
 * The live wallpaper: plays the video, a sequence of frames, at the FPS saved in the settings.
 */
public final class VideoLiveWallpaper extends WallpaperService {

    /**
     * Drawable ids in play order. mFrames keeps the decoded bitmap for each id at the same index.
     */
    private static final int[] FRAMES = {R.drawable.video_frame_1, R.drawable.video_frame_2,
            R.drawable.video_frame_3};

    @Override
    public Engine onCreateEngine() {
        return new VideoEngine();
    }

    private final class VideoEngine extends Engine {

        /**
         * The main-looper handler runs drawing and settings reads on the main thread.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private final Bitmap[] mFrames = new Bitmap[FRAMES.length];
        private final GestureDetector mGestureDetector;
        private SurfaceHolder mSurfaceHolder;
        /**
         * Index into mFrames. The modulo in mDrawFrame keeps it between 0 and length - 1.
         */
        private int mFrame;
        /**
         * The launcher's horizontal page offset, from 0 on the leftmost page to 1 on the
         * rightmost.
         */
        private float mXOffset;
        // Read from the settings each time the wallpaper becomes visible, not at every frame.
        private int mFrameDelay;
        private boolean mSpanVideo;

        private final Runnable mDrawFrame = new Runnable() {
            @Override
            public void run() {
                drawFrame();
                // With three frames the index runs 0, 1, 2, 0, and so on. At 30 FPS the delay is
                // 1000 / 30 = 33 ms with integer division, which gives about 30.3 frames a second.
                mFrame = (mFrame + 1) % mFrames.length;
                mHandler.postDelayed(this, mFrameDelay);
            }
        };

        VideoEngine() {
            for (int i = 0; i < FRAMES.length; i++) {
                // Every engine decodes its own copies, so all the frames stay in memory for as
                // long as the engine lives.
                mFrames[i] = BitmapFactory.decodeResource(getResources(), FRAMES[i]);
            }
            mGestureDetector = new GestureDetector(VideoLiveWallpaper.this,
                    new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onDoubleTap(MotionEvent e) {
                            // The setting is read at each double tap, so a change in settings
                            // works without restarting the wallpaper.
                            if (!PreferenceManager.readOpenDoubleTap(VideoLiveWallpaper.this)) {
                                return false;
                            }
                            Intent intent = new Intent(VideoLiveWallpaper.this, MainActivity.class);
                            // A service is not an activity context, so the activity it starts
                            // needs FLAG_ACTIVITY_NEW_TASK.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            return true;
                        }
                    });
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Without this the engine gets no onTouchEvent calls, and the double tap can never
            // fire.
            setTouchEventsEnabled(true);
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            mSurfaceHolder = holder;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            // Removing the pending runnable first keeps at most one draw loop running. Two visible
            // calls in a row would otherwise start two chains and double the frame rate.
            mHandler.removeCallbacks(mDrawFrame);
            if (visible) {
                // The division needs a saved FPS of at least 1, which the settings picker's range
                // of 1 to 60 provides. This gives delays from 1000 ms down to 16 ms.
                mFrameDelay = 1000 / PreferenceManager.readVideoFrameFPS(VideoLiveWallpaper.this);
                mSpanVideo = PreferenceManager.readSpanVideo(VideoLiveWallpaper.this);
                // Running the runnable directly shows the first frame without waiting a full
                // delay.
                mDrawFrame.run();
            }
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep,
                                     float yOffsetStep, int xPixelOffset, int yPixelOffset) {
            // Only the horizontal offset is kept, because span mode moves the frame only sideways.
            mXOffset = xOffset;
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            mGestureDetector.onTouchEvent(event);
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            // Stopping the loop before dropping the holder means no draw is posted for a surface
            // that is gone.
            onVisibilityChanged(false);
            mSurfaceHolder = null;
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            // The pending runnable would otherwise keep drawing after the engine is destroyed.
            onVisibilityChanged(false);
            super.onDestroy();
        }

        /** Fits the frame to the screen, or with span on draws it twice as wide at the offset. */
        private void drawFrame() {
            if (mSurfaceHolder == null) {
                return;
            }
            // lockCanvas returns null when the surface is not ready. The frame is then skipped,
            // but the index still advances and the loop goes on.
            Canvas canvas = mSurfaceHolder.lockCanvas();
            if (canvas == null) {
                return;
            }
            Rect frameRect = new Rect(0, 0, canvas.getWidth(), canvas.getHeight());
            if (mSpanVideo) {
                frameRect.right = 2 * canvas.getWidth();
                // For a canvas 1080 wide at offset 0.5, the rect runs from -540 to 1620, so the
                // middle of the frame shows. Offset 0 shows the left half and offset 1 the right
                // half.
                frameRect.offset(-Math.round(mXOffset * canvas.getWidth()), 0);
            }
            // A null source rect scales the whole bitmap into frameRect, with no regard for aspect
            // ratio.
            canvas.drawBitmap(mFrames[mFrame], null, frameRect, null);
            mSurfaceHolder.unlockCanvasAndPost(canvas);
        }
    }
}
