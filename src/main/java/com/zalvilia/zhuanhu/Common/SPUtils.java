package com.zalvilia.zhuanhu.Common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * App state in one SharedPreferences file. Strings, booleans and numbers keep their type; any other
 * value (for example a JSONArray) is stored as its toString() text.
 */
public class SPUtils {

    public static final String FILE_NAME = "zhuanhu_data";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = prefs(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * The stored value as it was put, or defaultValue when the key is absent.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        Object value = prefs(context).getAll().get(key);
        return value != null ? value : defaultValue;
    }
}
