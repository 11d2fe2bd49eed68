// Stand-in for shamanland's FloatingActionButton: an image button drawn on a round background of a chosen colour.
package com.shamanland.fab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class FloatingActionButton extends ImageButton {
    private final GradientDrawable circle = new GradientDrawable();

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.DKGRAY);
        // Gives the button a 56dp size even when the layout sets no image.
        int side = Math.round(56 * context.getResources().getDisplayMetrics().density);
        circle.setSize(side, side);
        setBackground(circle);
    }

    public void setColor(int color) {
        circle.setColor(color);
        invalidate();
    }
}
