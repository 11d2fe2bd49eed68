// Stand-in for Luban's OnCompressListener: the callbacks of one compression, all run on the main thread.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    default void onStart() {
    }

    void onSuccess(File file);

    /** The picked file could not be decoded as an image, or the copy could not be written. */
    default void onError(Throwable e) {
    }
}
