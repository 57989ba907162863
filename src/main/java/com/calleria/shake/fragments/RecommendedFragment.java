/*
 * Shows the recommended page, inflating its layout once and reusing it, then looking up and wiring
 * its views on each view creation. Clicks on the three images come back to onClick and open store
 * listings by view id. The more button is wired to the activity's ad listener instead.
 */
package com.calleria.shake.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calleria.shake.R;
import com.calleria.shake.views.ButtonRectangle;
import com.calleria.shake.views.ScaleImageView;

public final class RecommendedFragment extends BaseFragment implements
		View.OnClickListener {
	private ScaleImageView ivFish_FR;
	private ScaleImageView ivFantasyIsland_FR;
	private ScaleImageView ivRobotScull_FR;
	private ButtonRectangle brMore_FR;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		if (mInflaterView == null) {
			mInflaterView = inflater.inflate(R.layout.fragment_recommended, container, false);
		}
		// Order matters: setListener uses the fields that findViews sets, so swapping the two
		// calls throws on the first creation.
		findViews();
		setListener();
		return mInflaterView;
	}

	private void setListener() {
		ivFish_FR.setOnClickListener(this);
		ivFantasyIsland_FR.setOnClickListener(this);
		ivRobotScull_FR.setOnClickListener(this);
		// Clicks on this button go to the listener the activity supplies, not to this fragment's
		// onClick.
		brMore_FR.setOnClickListener(mCallingActivity.getAdColonyListener());
	}

	private void findViews() {
		ivFish_FR = (ScaleImageView) findViewById(R.id.ivFish_FR);
		ivFantasyIsland_FR = (ScaleImageView) findViewById(R.id.ivFantasyIsland_FR);
		ivRobotScull_FR = (ScaleImageView) findViewById(R.id.ivRobotScull_FR);
		brMore_FR = (ButtonRectangle) findViewById(R.id.brMore_FR);
	}

	@Override
	public final void onClick(View _view) {
		// Unmatched ids fall to the empty default and do nothing.
		switch (_view.getId()) {
		case R.id.ivFish_FR:
			openLink("https://play.google.com/store/apps/details?id=com.example.flightmoonlwp");
			break;
		case R.id.ivFantasyIsland_FR:
			openLink("https://play.google.com/store/apps/details?id=com.example.dnamicroscopic");
			break;
		case R.id.ivRobotScull_FR:
			openLink("https://play.google.com/store/apps/details?id=com.example.universe");
			break;
		case R.id.brMore_FR:
			openLink("https://play.google.com/store/apps/developer?id=Example+Developer");
			break;
		default:
			break;
		}
	}
}
