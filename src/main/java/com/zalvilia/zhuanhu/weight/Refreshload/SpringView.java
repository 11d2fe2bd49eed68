/*
 * Turns vertical drags on a FrameLayout into refresh and load-more requests; the layout holds one
 * content child plus optional header and footer bars. onInterceptTouchEvent watches moves and
 * takes over the gesture once pullDirection reports a drag beyond the touch slop toward an edge
 * the content can no longer scroll past. onTouchEvent then shows the matching bar and calls the
 * listener when the finger lifts. mBusy blocks further pulls until onFinishFreshAndLoad clears it
 * and hides the bars, so the host has to call that after each refresh or load.
 */
package com.zalvilia.zhuanhu.weight.Refreshload;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Wraps one scrolling child (list, grid or scroll view). Pulling down while the child is at its
 * top refreshes, pulling up while it is at its end loads more; each shows its header or footer
 * until onFinishFreshAndLoad. Without a header there is no refresh, without a footer no load-more.
 */
public class SpringView extends FrameLayout {

    public enum Type {
        /** The header and footer move with the content. */
        FOLLOW
    }

    public interface OnFreshListener {
        void onRefresh();

        void onLoadmore();
    }

    private Type mType = Type.FOLLOW;
    private OnFreshListener mListener;
    private View mHeader;
    private View mFooter;
    /**
     * Distance in pixels a finger must travel before a drag counts as a pull, already scaled for
     * the screen density by ViewConfiguration.
     */
    private final int mTouchSlop;
    /**
     * Y of the last ACTION_DOWN. Both touch handlers set it, because the down can reach either
     * one, and every pull distance is measured from it.
     */
    private float mDownY;
    /** 1 while pulling down, -1 while pulling up, 0 otherwise. */
    private int mPull;
    /**
     * Set when a refresh or load-more fires and cleared only by onFinishFreshAndLoad; while it is
     * set, pullDirection returns 0.
     */
    private boolean mBusy;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setType(Type type) {
        mType = type;
    }

    public void setListener(OnFreshListener listener) {
        mListener = listener;
    }

    public void setHeader(DefaultHeader header) {
        mHeader = replace(mHeader, header, Gravity.TOP);
    }

    public void setFooter(DefaultFooter footer) {
        mFooter = replace(mFooter, footer, Gravity.BOTTOM);
    }

    /**
     * Removes the previous bar, if any, and adds the new one hidden, full width and pinned to the
     * given edge. It becomes visible only when a pull fires.
     */
    private View replace(View old, View bar, int gravity) {
        if (old != null) {
            removeView(old);
        }
        bar.setVisibility(GONE);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, gravity));
        return bar;
    }

    /**
     * Ends a refresh or load-more: hides the header and footer and accepts the next pull.
     */
    public void onFinishFreshAndLoad() {
        mBusy = false;
        if (mHeader != null) {
            mHeader.setVisibility(GONE);
        }
        if (mFooter != null) {
            mFooter.setVisibility(GONE);
        }
    }

    /**
     * Returns the first child that is neither bar. When it returns null, pullDirection treats both
     * edges as reached.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    private int pullDirection(float dy) {
        if (mBusy || mListener == null) {
            return 0;
        }
        View content = content();
        // dy is positive when the finger moved down, and canScrollVertically(-1) being false means
        // the content is at its top. For example, with a slop of 20 px, a 30 px downward move from
        // the top returns 1.
        if (dy > mTouchSlop && mHeader != null && (content == null || !content.canScrollVertically(-1))) {
            return 1;
        }
        if (dy < -mTouchSlop && mFooter != null && (content == null || !content.canScrollVertically(1))) {
            return -1;
        }
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Recomputed on every move, so a drag that first stays inside the slop can still
                // be intercepted later. Returning true sends the rest of the gesture to
                // onTouchEvent.
                mPull = pullDirection(ev.getY() - mDownY);
                return mPull != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child consumed the down; returning true keeps this view
                // receiving the moves and the up.
                mDownY = ev.getY();
                mPull = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                // Computed at most once per gesture here. After an interception, mPull is already
                // non-zero, so moving back the other way does not undo the pull.
                if (mPull == 0) {
                    mPull = pullDirection(ev.getY() - mDownY);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // mPull is copied and cleared first so the next gesture starts clean. The bars are
                // non-null in the branches below because pullDirection returns ±1 only when the
                // matching bar exists.
                int pull = mPull;
                mPull = 0;
                if (pull == 1) {
                    mBusy = true;
                    mHeader.setVisibility(VISIBLE);
                    mListener.onRefresh();
                } else if (pull == -1) {
                    mBusy = true;
                    mFooter.setVisibility(VISIBLE);
                    mListener.onLoadmore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture fires neither callback.
                mPull = 0;
                return true;
            default:
                return true;
        }
    }
}
