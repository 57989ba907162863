/*
 * Inflates the gift_view layout into this RelativeLayout and keeps a reference to its loading
 * progress bar, which enableAdColony then hides.
 */
package com.calleria.shake.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.calleria.shake.R;
import com.calleria.shake.views.ProgressBarCircularIndeterminate;

public final class SquareLayout extends RelativeLayout {

    private ProgressBarCircularIndeterminate mProgressBar;

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context _context) {
        LayoutInflater inflater = ((LayoutInflater)_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        if (inflater != null) {
            inflater.inflate(R.layout.gift_view, this);
            // The progress bar is looked up only after inflation, since its view comes from that
            // layout.
            mProgressBar = (ProgressBarCircularIndeterminate)findViewById(R.id.pbciLoading_GV);
        }
    }

    public void enableAdColony() {
        // GONE also removes the bar from layout, so it no longer takes up space.
        mProgressBar.setVisibility(View.GONE);
    }

}
