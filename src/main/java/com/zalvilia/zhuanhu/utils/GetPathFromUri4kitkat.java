/*
 * Resolves a Uri to a path in a fixed order: document Uris on KitKat and later first, then content
 * Uris, then file Uris. A document id is split at the colon into a type and an id. Media documents
 * are looked up by _id in the matching MediaStore table, while external storage ones are built
 * from the storage root. Each database read goes through getDataColumn, which gives the _data
 * value or null.
 */
package com.zalvilia.zhuanhu.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Turns a picked image's Uri into a file path: file Uris, KitKat document Uris (external storage
 * and media documents) and plain content Uris with a _data column. Returns null when no path can
 * be found.
 */
public class GetPathFromUri4kitkat {

    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // The version check comes first because DocumentsContract exists only from KitKat on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // Only the primary volume is mapped; "primary:DCIM/a.jpg" gives the storage root
                // plus "/DCIM/a.jpg", and other volumes end in null.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                Uri contentUri;
                // Any type other than video or audio, including "image", is looked up in the
                // images table.
                if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                }
                // For "image:42" the query asks the images table for the row whose _id is 42.
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            // A document Uri from another provider, or one whose id has no colon, ends here
            // without trying the content branch.
            return null;
        }
        if (ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if (ContentResolver.SCHEME_FILE.equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            // Only the _data column is requested; with a null selection a plain content Uri is
            // read as it is.
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (RuntimeException e) {
            // A provider that refuses the query or lacks the column throws, and that becomes null.
            return null;
        } finally {
            // The finally block closes the cursor on every path, including the early returns.
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }
}
