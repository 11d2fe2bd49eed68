/*
 * Keeps one shared listener on the ViewPager. It records the scroll position for the underline,
 * recolours and centres the tab on selection, then forwards every event to an optional delegate.
 * setViewPager rebuilds the tabs from the adapter and moves the listener off any earlier pager.
 * selectTab sets the current position that onDraw reads. onDraw paints the underline between the
 * current tab and the next, interpolated by the scroll offset, so it slides as the user swipes.
 */
package com.zalvilia.zhuanhu.weight.PagerSliding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrollable row of tabs for a ViewPager, one TextView per page titled with the adapter's page
 * title. A tap on a tab shows its page; the current tab is coloured and underlined.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Tabs live in this inner LinearLayout because a HorizontalScrollView may hold only one direct
     * child.
     */
    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint();
    private final int mIndicatorHeight;
    private final int mTabPadding;
    /**
     * Colour of unselected tabs; unlike the selected colour it has no setter.
     */
    private int mTextColor = Color.parseColor("#666666");
    private int mSelectedTextColor = Color.parseColor("#2D8CF0");
    private ViewPager mPager;
    private ViewPager.OnPageChangeListener mDelegateListener;
    /**
     * mCurrentPosition and mCurrentOffset are the page and fraction last reported by the pager,
     * and onDraw reads both to place the underline.
     */
    private int mCurrentPosition;
    private float mCurrentOffset;

    private final ViewPager.OnPageChangeListener mPageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            mCurrentPosition = position;
            mCurrentOffset = positionOffset;
            // Redraws on every scroll step so the underline follows the swipe.
            invalidate();
            if (mDelegateListener != null) {
                mDelegateListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
            if (mDelegateListener != null) {
                mDelegateListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (mDelegateListener != null) {
                mDelegateListener.onPageScrollStateChanged(state);
            }
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // fillViewport stretches the container to the strip's width when the tabs are narrower, so
        // the weighted tabs share the spare space.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default; clearing that flag lets the underline be painted.
        setWillNotDraw(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        addView(mTabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorHeight = dp(2);
        mTabPadding = dp(12);
        // The underline starts in the selected text colour, and setIndicatorColor changes it
        // separately.
        mIndicatorPaint.setColor(mSelectedTextColor);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Builds one tab per page of the pager's current adapter. Call it again after the pager gets a
     * new adapter.
     */
    public void setViewPager(ViewPager pager) {
        // Detaching from the old pager stops its events from moving this strip after a swap.
        if (mPager != null) {
            mPager.removeOnPageChangeListener(mPageListener);
        }
        mPager = pager;
        pager.addOnPageChangeListener(mPageListener);
        // Old tabs are cleared, so calling this again does not add a second set.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gets no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(mTabPadding, 0, mTabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads mPager at click time, so a click goes to the most recently set pager.
                    mPager.setCurrentItem(position);
                }
            });
            // Weight 1 with wrap width lets the tabs grow evenly to fill a wide strip, while
            // keeping their text width when the row has to scroll.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT, 1f));
        }
        // Selecting the pager's current item here colours the right tab at once, without waiting
        // for a page event.
        selectTab(pager.getCurrentItem());
    }

    /**
     * Gets the pager's page events after the strip has handled them, also when the pager is set
     * later.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mDelegateListener = listener;
    }

    public void setIndicatorColor(int color) {
        mIndicatorPaint.setColor(color);
        invalidate();
    }

    public void setSelectedTextColor(int color) {
        mSelectedTextColor = color;
        // Selecting the current tab again applies the new colour immediately.
        selectTab(mCurrentPosition);
    }

    private void selectTab(int position) {
        mCurrentPosition = position;
        // Resetting the offset draws the underline fully under the chosen tab until the next
        // scroll event.
        mCurrentOffset = 0f;
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            ((TextView) mTabsContainer.getChildAt(i)).setTextColor(i == position ? mSelectedTextColor : mTextColor);
        }
        View tab = mTabsContainer.getChildAt(position);
        if (tab != null) {
            // Scrolls so the tab is centred; with a strip 300 wide and a tab 100 wide at left 500,
            // it scrolls to 400.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentPosition);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // There is no next tab on the last page; then the underline stays under the current tab.
        View next = mTabsContainer.getChildAt(mCurrentPosition + 1);
        if (next != null && mCurrentOffset > 0f) {
            // Both edges move linearly toward the next tab; current 0 to 100, next 100 to 180 and
            // offset 0.5 give 50 to 140.
            left += (next.getLeft() - left) * mCurrentOffset;
            right += (next.getRight() - right) * mCurrentOffset;
        }
        int height = getHeight();
        // Tab edges are used as they are because the canvas already follows the scroll position.
        canvas.drawRect(left, height - mIndicatorHeight, right, height, mIndicatorPaint);
    }
}
