/*
 * Shows the top apps page: the layout is inflated once and reused. On each view creation, the
 * views are looked up and three images plus a more button are wired to this fragment. onClick
 * dispatches by view id, opening a store listing for each image and the developer page for the
 * button.
 */
package com.calleria.shake.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calleria.shake.R;
import com.calleria.shake.views.ButtonRectangle;
import com.calleria.shake.views.NativeAdView;
import com.calleria.shake.views.ScaleImageView;

public final class TopAppFragment extends BaseFragment implements
		View.OnClickListener {
	private ScaleImageView ivDog_FTA;
	private ScaleImageView ivDolphin_FTA;
	private ScaleImageView ivFantasyIsland_FTA;
	private ButtonRectangle brMore_FTA;

	/**
	 * Holds the simple class name, "TopAppFragment", usable as a log or fragment tag.
	 */
	public static final String TAG = TopAppFragment.class.getSimpleName();

	private NativeAdView mNativeAdView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Inflated only on first creation; later calls return the same view tree.
		if (mInflaterView == null) {
			mInflaterView = inflater.inflate(R.layout.fragment_top_app, container, false);
		}
		// Lookup must come before wiring, since setListener dereferences the fields that findViews
		// fills.
		findViews();
		setListener();
		return mInflaterView;
	}

	private void setListener() {
		ivDog_FTA.setOnClickListener(this);
		ivDolphin_FTA.setOnClickListener(this);
		ivFantasyIsland_FTA.setOnClickListener(this);
		brMore_FTA.setOnClickListener(this);
	}

	private void findViews() {
		ivDog_FTA = (ScaleImageView) findViewById(R.id.ivDog_FTA);
		ivDolphin_FTA = (ScaleImageView) findViewById(R.id.ivDolphin_FTA);
		ivFantasyIsland_FTA = (ScaleImageView) findViewById(R.id.ivFantasyIsland_FTA);
		brMore_FTA = (ButtonRectangle) findViewById(R.id.brMore_FTA);
		mNativeAdView = (NativeAdView) findViewById(R.id.nativeAdView_FTA);
	}

	@Override
	public final void onClick(View _view) {
		// With no default case, clicks from any other view are ignored.
		switch (_view.getId()) {
		case R.id.ivDog_FTA:
			openLink("https://play.google.com/store/apps/details?id=com.example.battlerobots");
			break;
		case R.id.ivDolphin_FTA:
			openLink("https://play.google.com/store/apps/details?id=com.example.flaingelephants");
			break;
		case R.id.ivFantasyIsland_FTA:
			openLink("https://play.google.com/store/apps/details?id=com.example.airobusflight");
			break;
		case R.id.brMore_FTA:
			openLink("https://play.google.com/store/apps/developer?id=Example+Developer");
			break;
		}
	}
}
