/*
 * setViewPager rebuilds the strip with one TextView for each adapter page, and each tab's click
 * calls setCurrentItem. It also registers a scroll listener that stores the current page and
 * scroll fraction, then invalidates. onDraw draws a 3 dp bar along the bottom edge, placed between
 * the current tab's bounds and the next tab's according to that fraction. The bar takes the
 * colorizer's colour for the current page, and nothing is drawn until a colorizer is set.
 */
package com.calleria.shake.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calleria.shake.utils.Utils;

/**
 * A row of tabs, one for each page of a ViewPager, titled by the adapter. A click on a tab shows its
 * page, and a bar under the tabs follows the pager as it scrolls, in the colorizer's colour.
 */
public final class SlidingTabLayout extends LinearLayout {

    /**
     * Returns the colour of the indicator bar under the tab at the given page position.
     */
    public interface TabColorizer {
        int getIndicatorColor(int position);
    }

    private final Paint mIndicatorPaint = new Paint();
    private TabColorizer mTabColorizer;
    /**
     * Read only while the tabs are being built, so it must be set before setViewPager to have any
     * effect.
     */
    private boolean mDistributeEvenly;
    private int mPosition;
    private float mPositionOffset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default; clearing willNotDraw makes onDraw run so the bar
        // gets drawn.
        setWillNotDraw(false);
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        mDistributeEvenly = distributeEvenly;
    }

    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabColorizer = tabColorizer;
        invalidate();
    }

    public void setViewPager(final ViewPager viewPager) {
        // Clearing first lets a later call rebuild the strip for a new adapter instead of adding
        // tabs to the old ones.
        removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = Utils.dpToPx(12, getResources());
        for (int i = 0; i < adapter.getCount(); i++) {
            // The loop variable keeps changing, so each click listener captures its own final copy
            // of the position.
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setTextColor(Color.WHITE);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            // With even distribution, zero width and weight 1 split the row width equally among
            // the tabs. Otherwise each tab is as wide as its text plus 12 dp of padding on each
            // side.
            addView(tab, mDistributeEvenly ? new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)
                    : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        // Starting at the pager's current page puts the bar under the right tab before any scroll.
        // The offset keeps its old value, which is 0 on the first call.
        mPosition = viewPager.getCurrentItem();
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int pixels) {
                mPosition = position;
                mPositionOffset = positionOffset;
                invalidate();
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The position check also skips drawing when the stored page has no tab to match.
        if (mTabColorizer == null || mPosition >= getChildCount()) {
            return;
        }
        View tab = getChildAt(mPosition);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (mPositionOffset > 0f && mPosition + 1 < getChildCount()) {
            View next = getChildAt(mPosition + 1);
            // For example, with tabs at [0, 200) and [200, 350) and an offset of 0.25, the bar
            // runs from 50 to 237.5.
            left += (next.getLeft() - left) * mPositionOffset;
            right += (next.getRight() - right) * mPositionOffset;
        }
        // The colour follows mPosition, so it changes in one step when the scroll passes to the
        // next page, with no blending.
        mIndicatorPaint.setColor(mTabColorizer.getIndicatorColor(mPosition));
        canvas.drawRect(left, getHeight() - Utils.dpToPx(3, getResources()), right, getHeight(),
                mIndicatorPaint);
    }
}
