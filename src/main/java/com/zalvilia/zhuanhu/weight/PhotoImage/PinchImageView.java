/*
 * Scales the whole view, not its drawable, by pinching. Every touch goes to a
 * ScaleGestureDetector, whose listener multiplies a running scale by each gesture step's factor,
 * clamps it to 1..4 and applies it to both axes of the view. The scale lives in one field across
 * gestures, so a later pinch resumes from where the last one left off.
 */
package com.zalvilia.zhuanhu.weight.PhotoImage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * An ImageView that two fingers zoom between its normal size and four times that.
 */
public class PinchImageView extends ImageView {
    private static final float MAX_SCALE = 4f;
    private ScaleGestureDetector mScaleDetector;
    private float mScale = 1f;

    public PinchImageView(Context context) {
        super(context);
        init();
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinchImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mScaleDetector = new ScaleGestureDetector(getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        // Clamping the product keeps the scale within [1, MAX_SCALE]. At 3.5, a
                        // step factor of 1.2 gives 4.2, which is stored as 4. At 1.1, a factor of
                        // 0.8 gives 0.88, which is stored as 1.
                        mScale = Math.max(1f, Math.min(MAX_SCALE, mScale * detector.getScaleFactor()));
                        setScaleX(mScale);
                        setScaleY(mScale);
                        return true;
                    }
                });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        // Returning true claims every touch, single-finger ones included, so the detector sees the
        // whole gesture stream; super.onTouchEvent is never called here.
        return true;
    }
}
