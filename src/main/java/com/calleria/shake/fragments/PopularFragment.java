/*
 * Shows the popular page: the layout is inflated once and reused, and the views are looked up and
 * wired on each view creation. Each click is dispatched by view id: three images open store
 * listings, and the more button hands off to the calling activity.
 */
package com.calleria.shake.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calleria.shake.R;
import com.calleria.shake.views.ButtonRectangle;
import com.calleria.shake.views.ScaleImageView;

public final class PopularFragment extends BaseFragment implements
		View.OnClickListener {
	private ScaleImageView ivEngine_FP;
	private ScaleImageView ivTRex_FP;
	private ScaleImageView ivTransformer_FP;
	private ButtonRectangle brMore_FP;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (mInflaterView == null) {
			mInflaterView = inflater.inflate(R.layout.fragment_popular, container, false);
		}
		// findViews must come first because setListener uses the fields it fills.
		findViews();
		setListener();
		return mInflaterView;
	}

	private void setListener() {
		ivEngine_FP.setOnClickListener(this);
		ivTRex_FP.setOnClickListener(this);
		ivTransformer_FP.setOnClickListener(this);
		brMore_FP.setOnClickListener(this);
	}

	private void findViews() {
		ivEngine_FP = (ScaleImageView) findViewById(R.id.ivEngine_FP);
		ivTRex_FP = (ScaleImageView) findViewById(R.id.ivTRex_FP);
		ivTransformer_FP = (ScaleImageView) findViewById(R.id.ivTransformer_FP);
		brMore_FP = (ButtonRectangle) findViewById(R.id.brMore_FP);
	}

	@Override
	public final void onClick(View _view) {
		// Ids not listed here are ignored, since the switch has no default.
		switch (_view.getId()) {
		case R.id.ivEngine_FP:
			openLink("https://play.google.com/store/apps/details?id=com.example.cockdance");
			break;
		case R.id.ivTRex_FP:
			openLink("https://play.google.com/store/apps/details?id=com.example.machinekiller");
			break;
		case R.id.ivTransformer_FP:
			openLink("https://play.google.com/store/apps/details?id=com.example.aboveclouds");
			break;
		case R.id.brMore_FP:
			// Delegated to the activity instead of opening a link from here.
			mCallingActivity.onMorePopular();
			break;
		}
	}

}
