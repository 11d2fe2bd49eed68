package com.zalvilia.zhuanhu;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/** Test helpers: what a person would see on the screen. */
public final class Screens {
    private Screens() {}

    /**
     * Runs the paused main looper and moves the fake clock on 10 ms a step for up to {@code millis}
     * of wall time, or until {@code done} is true, so Volley's and Picasso's replies come back.
     */
    public static void settle(long millis, java.util.function.BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + millis;
        do {
            org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10));
            if (done != null && done.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < deadline);
    }

    /** Texts of the TextViews that are shown and at least partly on screen, in reading order. */
    public static List<String> visibleTexts(Activity activity) {
        List<Object[]> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), found);
        found.sort((a, b) -> {
            Rect ra = (Rect) a[0];
            Rect rb = (Rect) b[0];
            return ra.top != rb.top ? Integer.compare(ra.top, rb.top) : Integer.compare(ra.left, rb.left);
        });
        List<String> out = new ArrayList<>();
        for (Object[] item : found) {
            out.add((String) item[1]);
        }
        return out;
    }

    private static void collect(View view, List<Object[]> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            Rect onScreen = new Rect();
            if (text != null && text.length() > 0 && view.getGlobalVisibleRect(onScreen)) {
                out.add(new Object[] {onScreen, text.toString()});
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Draws the window's decor view onto a bitmap (needs @GraphicsMode(NATIVE)) and writes it as PNG. */
    public static Bitmap capture(Activity activity, File png) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = png.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        try (OutputStream os = new FileOutputStream(png)) {
            if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                throw new IOException("PNG encoding failed");
            }
        }
        return bitmap;
    }
}
