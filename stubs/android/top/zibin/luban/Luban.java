// Stand-in for the Luban image compressor: shrinks a picture to a long side of at most 1280 px as a JPEG in the cache folder.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class Luban {
    public static final int THIRD_GEAR = 3;

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 60;

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private File file;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Luban get(Context context) {
        return new Luban(context);
    }

    public Luban load(File file) {
        this.file = file;
        return this;
    }

    /** Accepted and ignored: every gear compresses the same way here. */
    public Luban putGear(int gear) {
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /** Compresses on a background thread; the listener hears onStart, then onSuccess or onError. */
    public void launch() {
        final File source = file;
        final OnCompressListener l = listener;
        post(new Runnable() {
            @Override
            public void run() {
                if (l != null) {
                    l.onStart();
                }
            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = compress(source);
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (l != null) {
                                l.onSuccess(out);
                            }
                        }
                    });
                } catch (final IOException e) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (l != null) {
                                l.onError(e);
                            }
                        }
                    });
                }
            }
        }, "luban").start();
    }

    private void post(Runnable r) {
        main.post(r);
    }

    private File compress(File source) throws IOException {
        if (source == null || !source.isFile()) {
            throw new IOException("no such file: " + source);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inSampleSize = 1;
        while (longSide / (opts.inSampleSize * 2) >= MAX_SIDE) {
            opts.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), opts);
        if (bitmap == null) {
            throw new IOException("not an image: " + source);
        }
        // The power-of-two sampling stops at or above the limit; a last scale brings it down.
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * MAX_SIDE / side,
                    bitmap.getHeight() * MAX_SIDE / side, true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File out = File.createTempFile("luban_", ".jpg", context.getCacheDir());
        boolean written = false;
        try (OutputStream os = new FileOutputStream(out)) {
            written = bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, os);
        } finally {
            bitmap.recycle();
            if (!written) {
                out.delete();
            }
        }
        if (!written) {
            throw new IOException("cannot encode " + source);
        }
        return out;
    }
}
