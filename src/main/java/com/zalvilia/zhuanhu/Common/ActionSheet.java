/*
 * Shows a bottom-anchored choice dialog as a DialogFragment. Builder collects the titles, the
 * outside-touch flag and the listener; show() packs the first two into the fragment's arguments,
 * gives the listener straight to the new instance and adds the fragment through the
 * FragmentManager, and onCreateDialog later rebuilds the buttons from those arguments. The
 * isCancel field links the two callbacks: a title button clears it before closing, and onDismiss,
 * which runs for every way the dialog closes, passes its value on. Only the arguments belong to
 * the fragment's saved state; mListener is a plain field.
 */
package com.zalvilia.zhuanhu.Common;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

/**
 * iOS-style sheet at the bottom of the screen: one button per title, then a cancel button.
 * Built with createBuilder(..)...show(). A title button reports its index through
 * onOtherButtonClick and closes the sheet; cancel, Back or a touch outside (when allowed) close it
 * as cancelled. onDismiss tells which of the two happened.
 */
public class ActionSheet extends DialogFragment {

    /**
     * Argument keys written by Builder.show and read back in onCreateDialog; both sides must use
     * these same constants.
     */
    private static final String ARG_CANCEL_TITLE = "cancel_title";
    private static final String ARG_OTHER_TITLES = "other_titles";
    private static final String ARG_CANCELABLE_ON_TOUCH_OUTSIDE = "cancelable_ontouchoutside";

    private ActionSheetListener mListener;
    /**
     * Starts true and only a title button sets it false, so the cancel button, Back and an outside
     * touch all reach onDismiss with true.
     */
    private boolean isCancel = true;

    public interface ActionSheetListener {
        void onDismiss(ActionSheet actionSheet, boolean isCancel);

        void onOtherButtonClick(ActionSheet actionSheet, int index);
    }

    /**
     * Returns a builder bound to fragmentManager, which show() later adds the sheet to.
     */
    public static Builder createBuilder(Context context, FragmentManager fragmentManager) {
        return new Builder(fragmentManager);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Context context = getActivity();
        Bundle args = getArguments();
        // Null when setOtherButtonTitles was never called; the sheet then holds the cancel button
        // alone.
        String[] titles = args.getStringArray(ARG_OTHER_TITLES);

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        // 8dp converted to pixels, used for the panel padding and the gap above cancel; at density
        // 2.0 this is (int)(8 * 2.0 + 0.5) = 16px.
        int pad = DensityUtils.dip2px(context, 8);
        panel.setPadding(pad, pad, pad, pad);
        if (titles != null) {
            for (int i = 0; i < titles.length; i++) {
                final int index = i;
                Button button = new Button(context);
                button.setText(titles[i]);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cleared before dismissing because onDismiss runs after this click and
                        // reads the flag, so the listener gets onOtherButtonClick first and
                        // onDismiss with false second.
                        isCancel = false;
                        if (mListener != null) {
                            mListener.onOtherButtonClick(ActionSheet.this, index);
                        }
                        // The state-loss variant avoids the exception a plain dismiss throws once
                        // the activity's state is saved.
                        dismissAllowingStateLoss();
                    }
                });
                panel.addView(button, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        Button cancel = new Button(context);
        cancel.setText(args.getString(ARG_CANCEL_TITLE));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = pad;
        panel.addView(cancel, cancelParams);

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(panel);
        // The Builder default is false, so without setCancelableOnTouchOutside(true) only the
        // cancel button and Back close the sheet.
        dialog.setCanceledOnTouchOutside(args.getBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE));
        Window window = dialog.getWindow();
        if (window != null) {
            // Anchors the window to the bottom of the screen at full width, with a height that
            // fits the buttons.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // super runs first so the fragment is removed before the listener hears of the dismissal.
        super.onDismiss(dialog);
        if (mListener != null) {
            mListener.onDismiss(this, isCancel);
        }
    }

    public static class Builder {
        private final FragmentManager mFragmentManager;
        private String mCancelButtonTitle;
        private String[] mOtherButtonTitles;
        private boolean mCancelableOnTouchOutside;
        private ActionSheetListener mListener;

        Builder(FragmentManager fragmentManager) {
            mFragmentManager = fragmentManager;
        }

        public Builder setCancelButtonTitle(String title) {
            mCancelButtonTitle = title;
            return this;
        }

        public Builder setOtherButtonTitles(String... titles) {
            mOtherButtonTitles = titles;
            return this;
        }

        public Builder setCancelableOnTouchOutside(boolean cancelable) {
            mCancelableOnTouchOutside = cancelable;
            return this;
        }

        public Builder setListener(ActionSheetListener listener) {
            mListener = listener;
            return this;
        }

        public ActionSheet show() {
            ActionSheet sheet = new ActionSheet();
            Bundle args = new Bundle();
            args.putString(ARG_CANCEL_TITLE, mCancelButtonTitle);
            args.putStringArray(ARG_OTHER_TITLES, mOtherButtonTitles);
            args.putBoolean(ARG_CANCELABLE_ON_TOUCH_OUTSIDE, mCancelableOnTouchOutside);
            sheet.setArguments(args);
            sheet.mListener = mListener;
            // No back stack entry is added; commitAllowingStateLoss lets show() run after the
            // state is saved, though the sheet may then not be restored.
            mFragmentManager.beginTransaction().add(sheet, "actionSheet").commitAllowingStateLoss();
            return sheet;
        }
    }
}
