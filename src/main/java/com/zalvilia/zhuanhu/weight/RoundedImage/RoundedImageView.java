/*
 * Clips the image to an oval that fills the view's bounds. onSizeChanged rebuilds the oval path
 * for each new size, and onDraw clips the canvas to it around the normal image drawing. Only what
 * super.onDraw paints is clipped.
 */
package com.zalvilia.zhuanhu.weight.RoundedImage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView drawn inside an oval of its bounds, a circle when the view is square (avatars).
 */
public class RoundedImageView extends ImageView {
    private final Path mClip = new Path();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // reset drops the old oval so the path holds just the one for the current size.
        mClip.reset();
        mClip.addOval(0, 0, w, h, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(mClip);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip, so drawing after onDraw is not clipped.
        canvas.restoreToCount(save);
    }
}
