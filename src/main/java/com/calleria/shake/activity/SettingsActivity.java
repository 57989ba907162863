/*
 * Builds the settings screen from activity_settings. It seeds a number picker and two check boxes
 * from PreferenceManager, and each control's listener writes a change straight back, so there is
 * no separate save step. The ad callbacks inherited from BaseAdActivity are left empty. When the
 * intent asks for it, a one-shot IOnAdColonyInit waits for AdColony to report it is ready and then
 * fires the same AdColony listener a button press would.
 */
package com.calleria.shake.activity;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.NumberPicker;

import com.calleria.shake.R;
import com.calleria.shake.events.IOnAdColonyInit;
import com.calleria.shake.utils.PreferenceManager;

/**
 * Shows the wallpaper settings kept by PreferenceManager and saves each change at once. Started with
 * show_ad_colony, it plays the AdColony video as soon as AdColony has one.
 */
public final class SettingsActivity extends BaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        NumberPicker videoFps = (NumberPicker) findViewById(R.id.npVideoFps_SA);
        // The range 1 to 60 keeps the saved FPS at least 1. VideoLiveWallpaper divides 1000 by
        // this value to get its frame delay.
        videoFps.setMinValue(1);
        videoFps.setMaxValue(60);
        videoFps.setValue(PreferenceManager.readVideoFrameFPS(this));
        videoFps.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                PreferenceManager.saveVideoFrameFPS(SettingsActivity.this, newVal);
            }
        });

        CheckBox openDoubleTap = (CheckBox) findViewById(R.id.cbOpenDoubleTap_SA);
        // The checked state is set before the listener is attached. In the other order, setChecked
        // would fire the listener and save back the value just read.
        openDoubleTap.setChecked(PreferenceManager.readOpenDoubleTap(this));
        openDoubleTap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceManager.saveOpenDoubleTap(SettingsActivity.this, isChecked);
            }
        });

        CheckBox spanVideo = (CheckBox) findViewById(R.id.cbSpanVideo_SA);
        spanVideo.setChecked(PreferenceManager.readSpanVideo(this));
        spanVideo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PreferenceManager.saveSpanVideo(SettingsActivity.this, isChecked);
            }
        });

        // The extra defaults to false, so opening the screen from the menu never plays a video.
        if (getIntent().getBooleanExtra("show_ad_colony", false)) {
            setIOnAdColonyInit(new IOnAdColonyInit() {
                @Override
                public void onInit() {
                    // The callback clears itself before playing, so a later init report finds no
                    // listener and cannot start a second video.
                    setIOnAdColonyInit(null);
                    // The shared AdColony listener is invoked as its button would invoke it, but
                    // with a null view.
                    getAdColonyListener().onClick(null);
                }
            });
        }
    }

    /**
     * Empty on purpose: this screen does nothing when an ad is presented, clicked or dismissed.
     */
    @Override
    public void onPresented() {

    }

    @Override
    public void onClick() {

    }

    @Override
    public void onDismissed(boolean clicked) {

    }
}
