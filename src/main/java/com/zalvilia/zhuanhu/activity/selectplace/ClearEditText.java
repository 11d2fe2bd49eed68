/*
 * Keeps the clear icon in the right compound-drawable slot in step with the text. init sets the
 * icon from the starting length, and a TextWatcher updates it on every edit. onTouchEvent treats a
 * finger lifted over the right padding as a tap on that icon. Whether slot 2 holds a drawable is
 * the one piece of state both paths read.
 */
package com.zalvilia.zhuanhu.activity.selectplace;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear icon at its right end while it holds text; tapping the icon empties it.
 */
public class ClearEditText extends EditText {
    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        super(context);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // A platform drawable sized to 1.2 times the text size, so a 40px text size gives a 48px
        // square. setBounds is needed because setCompoundDrawables draws with the bounds already
        // set on the drawable.
        mClearDrawable = getContext().getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        int size = (int) (getTextSize() * 1.2f);
        mClearDrawable.setBounds(0, 0, size, size);
        showClear(length() > 0);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                showClear(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void showClear(boolean visible) {
        // Slots are left, top, right and bottom; only the right one changes, so drawables on the
        // other three sides stay.
        Drawable[] d = getCompoundDrawables();
        setCompoundDrawables(d[0], d[1], visible ? mClearDrawable : null, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getTotalPaddingRight includes the right drawable's width, so the hit strip runs from the
        // icon's left edge to the view's right edge. Checking slot 2 first keeps taps there from
        // clearing the text while no icon shows.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getTotalPaddingRight()) {
            // setText("") fires onTextChanged, which hides the icon; returning true keeps the
            // superclass from handling the same touch.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
