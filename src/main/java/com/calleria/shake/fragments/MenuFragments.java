/*
 * Builds the main menu page: the layout is inflated once and reused, and five buttons and a social
 * strip are wired. A click acts only when the same view last reported a touch release through
 * onActionUp. While resumed, the fragment is the activity's init listener. The footer ad area is
 * enabled at resume when the flag is already set, or later through onInit.
 */
package com.calleria.shake.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calleria.shake.R;
import com.calleria.shake.events.IOnAdColonyInit;
import com.calleria.shake.events.OnButtonTouch;
import com.calleria.shake.global.Variables;
import com.calleria.shake.utils.Utils;
import com.calleria.shake.views.ButtonRectangle;
import com.calleria.shake.views.ItemElementView;
import com.calleria.shake.widget.SocialView;
import com.calleria.shake.widget.SquareLayout;

public final class MenuFragments extends BaseFragment implements
		IOnAdColonyInit, OnButtonTouch, View.OnClickListener {

	private ButtonRectangle mBtnSetWallpaper;
	private ItemElementView mSettingsView;
	private ItemElementView mMoreWallpaperView;
	private ItemElementView mShareView;
	private ItemElementView mRateThisAppView;
	private SquareLayout slFooter_MF;
	private SocialView mSocialView;

	public MenuFragments() {
		super();
		// lastID is static and shared by every instance, so resetting it means no release recorded
		// earlier counts toward a click on this one.
		lastID = 0;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// The inflated view is kept and reused when the view is re-created, but the lookups and
		// listeners are redone each time.
		if (mInflaterView == null) {
			mInflaterView = inflater.inflate(R.layout.fragment_main, container, false);
		}
		findViews();
		setListener();
		return mInflaterView;
	}

	@Override
	public final void onPause() {
		super.onPause();
		// Cleared so that init callbacks cannot reach this page while it is not resumed.
		mCallingActivity.setIOnAdColonyInit(null);
	}

	@Override
	public final void onResume() {
		super.onResume();
		mCallingActivity.setIOnAdColonyInit(this);
		// Covers the case where ads were already enabled before this registration.
		if (Variables.isEnableAdColony) {
			enableFooter();
		}
	}

	private void findViews() {
		mBtnSetWallpaper = (ButtonRectangle) findViewById(R.id.brSetWallpaper_MF);
		mSettingsView = (ItemElementView) findViewById(R.id.ievSettings_MF);
		mMoreWallpaperView = (ItemElementView) findViewById(R.id.ievMoreWallpaper_MF);
		mShareView = (ItemElementView) findViewById(R.id.ievShare_MF);
		mRateThisAppView = (ItemElementView) findViewById(R.id.ievRateThisApp_MF);
		slFooter_MF = (SquareLayout) findViewById(R.id.slFooter_MF);
		mSocialView = (SocialView) findViewById(R.id.social_SA);
	}

	private void setListener() {
		mBtnSetWallpaper.setOnClickListener(this);
		mSettingsView.setOnClickListener(this);
		mMoreWallpaperView.setOnClickListener(this);
		mShareView.setOnClickListener(this);
		mRateThisAppView.setOnClickListener(this);
		// Each of these five views reports releases through onActionUp; without this, onClick
		// would never match any of them.
		mSettingsView.setOnButtonTouchListener(this);
		mMoreWallpaperView.setOnButtonTouchListener(this);
		mShareView.setOnButtonTouchListener(this);
		mRateThisAppView.setOnButtonTouchListener(this);
		mBtnSetWallpaper.setOnButtonTouchListener(this);
		mSocialView.setListener(mCallingActivity);
	}

	@Override
	public final void onInit() {
		// Skips the footer when the view lookup has not run yet.
		if (slFooter_MF != null) {
			enableFooter();
		}
	}

	private void enableFooter() {
		slFooter_MF.enableAdColony();
		slFooter_MF.setOnClickListener(mCallingActivity.getAdColonyListener());
	}

	// Id of the view that last received a touch release; clicks only act on it
	private static int lastID;

	@Override
	public final void onActionUp(int _id) {
		lastID = _id;
	}

	@Override
	public void onClick(View view) {
		if (lastID == view.getId()) {
			switch (lastID) {
			case R.id.brSetWallpaper_MF:
				mCallingActivity.onClickSetWallpaper();
				break;
			case R.id.ievSettings_MF:
				mCallingActivity.onClickSettings();
				break;
			case R.id.ievMoreWallpaper_MF:
				openLink("https://play.google.com/store/apps/developer?id=Example+Developer");
				break;
			case R.id.ievShare_MF:
				Utils.share(mCallingActivity);
				break;
			case R.id.ievRateThisApp_MF:
				rateThisApp();
				break;
			default:
				break;
			}
		}
	}

}
