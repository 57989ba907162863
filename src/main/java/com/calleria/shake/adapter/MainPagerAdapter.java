/*
 * Supplies the main pager's pages, building a new fragment for each position on request. The page
 * count and the tab titles both come from the caller's title array.
 */
package com.calleria.shake.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.calleria.shake.fragments.BaseFragment;
import com.calleria.shake.fragments.MenuFragments;
import com.calleria.shake.fragments.PopularFragment;
import com.calleria.shake.fragments.RecommendedFragment;
import com.calleria.shake.fragments.TopAppFragment;

public class MainPagerAdapter extends FragmentStatePagerAdapter {
	private CharSequence[] mTitles;

	public MainPagerAdapter(FragmentManager fm, CharSequence[] _title) {
		super(fm);
		this.mTitles = _title;
	}

	@Override
	public Fragment getItem(int position) {
		BaseFragment _fragment;
		// Positions 0 to 3 map to the menu, top, popular and recommended pages. Any other position
		// gets another menu page; that can happen when more than four titles are passed in.
		switch (position) {
		case 0:
			_fragment = new MenuFragments();
			break;
		case 1:
			_fragment = new TopAppFragment();
			break;
		case 2:
			_fragment = new PopularFragment();
			break;
		case 3:
			_fragment = new RecommendedFragment();
			break;
		default:
			_fragment = new MenuFragments();
			break;
		}
		return _fragment;
	}

	@Override
	public int getCount() {
		return mTitles.length;
	}

	// This method return the titles for the Tabs in the Tab Strip
	@Override
	public CharSequence getPageTitle(int position) {
		return mTitles[position];
	}
}
