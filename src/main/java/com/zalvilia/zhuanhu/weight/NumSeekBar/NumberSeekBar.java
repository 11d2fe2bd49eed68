/*
 * Reserves room above the track by growing the top padding by one line of text in each
 * constructor. Each onDraw then writes the progress, followed by a percent sign, in that band,
 * centred on the thumb.
 */
package com.zalvilia.zhuanhu.weight.NumSeekBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

/**
 * A SeekBar that writes its progress as a percentage above the thumb.
 */
public class NumberSeekBar extends SeekBar {
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public NumberSeekBar(Context context) {
        super(context);
        init();
    }

    public NumberSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NumberSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mTextPaint.setColor(Color.parseColor("#F74352"));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        // Font spacing rounded to whole pixels is the height added to the top padding, so the text
        // has a band above the bar.
        int textHeight = (int) (mTextPaint.getFontSpacing() + 0.5f);
        setPadding(getPaddingLeft(), getPaddingTop() + textHeight, getPaddingRight(), getPaddingBottom());
    }

    public void setseekprogress(int progress) {
        setProgress(progress);
    }

    /**
     * The number shown above the thumb, which is the current progress.
     */
    public int gettxtprogress() {
        return getProgress();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a thumb drawable an empty rect is used, so the text sits at the left edge.
        Rect thumb = getThumb() != null ? getThumb().getBounds() : new Rect();
        // Thumb bounds are relative to the content area, so adding the left padding and taking
        // away the thumb offset gives view coordinates.
        float x = getPaddingLeft() - getThumbOffset() + thumb.exactCenterX();
        // The baseline sits one descent above the top padding, so the lowest point of the text
        // meets the top of the bar area; the number is the raw progress whatever max is.
        canvas.drawText(getProgress() + "%", x, getPaddingTop() - mTextPaint.descent(), mTextPaint);
    }
}
