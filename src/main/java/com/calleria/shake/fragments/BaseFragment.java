/*
 * Base class for the main pager's pages. It stores the host activity as a BaseAdActivity when the
 * page attaches. It also offers view lookup inside the page's own inflated layout, and helpers
 * that open a URL or this app's store page through an ACTION_VIEW intent.
 */
package com.calleria.shake.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.View;

import com.calleria.shake.activity.BaseAdActivity;

/**
 * A page of the main pager. Each page keeps its inflated view in mInflaterView and reaches the ads
 * through mCallingActivity, the activity it is attached to.
 */
public abstract class BaseFragment extends Fragment {

	protected View mInflaterView;
	protected BaseAdActivity mCallingActivity;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast throws ClassCastException if the page is attached to an activity that is not a
		// BaseAdActivity.
		mCallingActivity = (BaseAdActivity) context;
	}

	protected final View findViewById(int _id) {
		// mInflaterView stays null until it is assigned, so calling this before then throws
		// NullPointerException.
		return mInflaterView.findViewById(_id);
	}

	protected final void openLink(String _url) {
		startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(_url)));
	}

	protected final void rateThisApp() {
		// For the package com.calleria.shake this gives ...details?id=com.calleria.shake, the URL
		// PagesTest expects from the rate item.
		openLink("https://play.google.com/store/apps/details?id=" + mCallingActivity.getPackageName());
	}
}
