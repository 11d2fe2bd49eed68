/*
 * A popup that takes no touches, has a transparent background and holds one TextView. show places
 * it centred above the anchor, moves the text upward by twice its height while fading it, and
 * posts a dismiss for when the animation ends. Text, colour and size can be changed between shows.
 */
package com.zalvilia.zhuanhu.weight.GoodView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * A short text such as "+1" that rises from a view and fades out.
 */
public class GoodView extends PopupWindow {
    /**
     * Length in milliseconds of both the animation and the delay before the popup closes, so the
     * two end together.
     */
    private static final int DURATION = 800;
    private final TextView mTextView;
    /**
     * Checks isShowing, so a posted dismiss does nothing if the popup has already closed.
     */
    private final Runnable mDismiss = new Runnable() {
        @Override
        public void run() {
            if (isShowing()) {
                dismiss();
            }
        }
    };

    public GoodView(Context context) {
        super(context);
        mTextView = new TextView(context);
        mTextView.setGravity(Gravity.CENTER);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mTextView.setTextColor(Color.RED);
        setContentView(mTextView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The popup takes no touches, so taps during the animation do not land on it.
        setTouchable(false);
    }

    public void setText(String text) {
        mTextView.setText(text);
    }

    public void setTextColor(int color) {
        mTextView.setTextColor(color);
    }

    public void setTextInfo(String text, int color, int textSize) {
        setText(text);
        setTextColor(color);
        mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Shows the text just above the anchor, moves it up while fading, then closes.
     */
    public void show(View anchor) {
        if (isShowing()) {
            // A second show while one is running restarts it from the anchor instead of stacking
            // popups.
            dismiss();
        }
        // The text is measured first because the offsets below need its width and height before
        // the popup is on screen.
        mTextView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int height = mTextView.getMeasuredHeight();
        // showAsDropDown puts the popup below the anchor, and a y offset of minus the anchor
        // height minus the text height lifts it just above. For example, an anchor 100 wide and 40
        // high with text 30 by 20 gives offsets 35 and -60.
        showAsDropDown(anchor, (anchor.getWidth() - mTextView.getMeasuredWidth()) / 2,
                -anchor.getHeight() - height);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(0, 0, 0, -height * 2));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(DURATION);
        // fillAfter keeps the text faded at the end, so it does not flash back before the popup
        // closes.
        set.setFillAfter(true);
        mTextView.startAnimation(set);
        // Removing the earlier dismiss first stops a previous show's timer from closing this one
        // early.
        mTextView.removeCallbacks(mDismiss);
        mTextView.postDelayed(mDismiss, DURATION);
    }
}
