package com.zalvilia.zhuanhu.utils;

import android.content.Context;
import android.net.Uri;

/**
 * File path of a picked image's Uri; same as GetPathFromUri4kitkat.getPath.
 */
public class AbsoluteUtils {

    public static String getAbsolutePath(Context context, Uri uri) {
        return GetPathFromUri4kitkat.getPath(context, uri);
    }
}
