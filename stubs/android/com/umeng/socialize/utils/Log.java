// Stand-in for Umeng share's Log helper: writes to the Android log.
package com.umeng.socialize.utils;

public class Log {
    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
