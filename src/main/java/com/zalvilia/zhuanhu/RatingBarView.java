/*
 * Builds its five star TextViews once in the constructor. Each star's click listener keeps its own
 * score, checks mClickable at tap time, recolours the row through setStar and then calls the
 * listener. The owner sets mClickable, bindObject and onRatingListener after construction.
 */
package com.zalvilia.zhuanhu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of five stars. When clickable, tapping star n marks stars 1..n and reports n with the
 * bound object to the OnRatingListener.
 */
public class RatingBarView extends LinearLayout {

    /**
     * ARGB colours for marked and unmarked stars.
     */
    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = 0xFFFFA000;
    private static final int COLOR_OFF = 0xFFBDBDBD;

    /**
     * False by default, so stars ignore taps until setmClickable(true).
     */
    private boolean mClickable;
    private Object bindObject;
    private OnRatingListener onRatingListener;

    public interface OnRatingListener {
        void onRating(Object bindObject, int RatingScore);
    }

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Scores run from 1 to 5: child 0 carries score 1.
            final int score = i + 1;
            TextView star = new TextView(context);
            star.setText("★");
            star.setTextSize(24);
            star.setTextColor(COLOR_OFF);
            star.setPadding(4, 0, 4, 0);
            star.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!mClickable) {
                        return;
                    }
                    // Recolours before notifying, so the row already shows the new score when the
                    // listener runs.
                    setStar(score);
                    if (onRatingListener != null) {
                        onRatingListener.onRating(bindObject, score);
                    }
                }
            });
            addView(star);
        }
    }

    /**
     * Colours child i as marked when i < score; score 3 marks children 0, 1 and 2 and clears 3 and
     * 4.
     */
    private void setStar(int score) {
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(i < score ? COLOR_ON : COLOR_OFF);
        }
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
    }

    public void setBindObject(Object bindObject) {
        this.bindObject = bindObject;
    }

    public void setOnRatingListener(OnRatingListener listener) {
        onRatingListener = listener;
    }
}
