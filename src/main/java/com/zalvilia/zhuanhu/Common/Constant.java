package com.zalvilia.zhuanhu.Common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zalvilia.zhuanhu.activity.servicedetil.ServiceProviderActivity;
import com.zalvilia.zhuanhu.entity.PersdetailsData;
import com.zalvilia.zhuanhu.utils.ActivityUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shared state and helpers: screen width, login check, the category cache, member page lookup and
 * the formatting of the server's Unix timestamps (seconds).
 */
public class Constant {

    /** Screen width in pixels; starts as the display width, the start screen may set it again. */
    public static int SCREEN_WITH = Resources.getSystem().getDisplayMetrics().widthPixels;

    /** City of the same-city goods list. */
    public static String city = "";

    /** Age filter of the missing-person list; maxyear 0 means no filter. */
    public static int maxyear;
    public static int minyear;

    /**
     * Logged in when LoginActivity (or the phone binding) stored "islogin" = true.
     */
    public static boolean isLogin(Context context) {
        return (boolean) SPUtils.get(context, "islogin", false);
    }

    /**
     * True once IURL.savedata has cached the categories.
     */
    public static boolean isSaveCategory(Context context) {
        return (boolean) SPUtils.get(context, "save_category", false);
    }

    /**
     * Fetches all category trees (category 0) and caches them through IURL.savedata, which the
     * publish, article and missing-person screens read back. Runs without a progress dialog; a
     * failed request leaves the cache as it was.
     */
    public static void getCategory(Context context) {
        final Context appContext = context.getApplicationContext();
        String url = IURL.getInstance().getCategoryUrl("0", 0);
        IURL.getInstance().GetData(appContext, url, new GetJSONCallBack() {
            @Override
            public void execute(JSONObject jsonObject) {
                if (jsonObject == null) {
                    return;
                }
                try {
                    if (jsonObject.get("errcode").toString().equals("200")) {
                        IURL.getInstance().savedata(appContext, jsonObject.getJSONObject("data"));
                    }
                } catch (JSONException e) {
                    L.i("getCategory=" + e);
                }
            }
        });
    }

    /**
     * Looks the member up (user/view): user_type 0 opens the person page, any other type the
     * store page of store_id.
     */
    public static void isServiceprovider(String member_id, final Context context) {
        MyCallback.Myback callBack = new MyCallback.Myback() {
            @Override
            public void execute(JSONObject jsonObject) {
                if (jsonObject == null) {
                    return;
                }
                try {
                    if (jsonObject.get("errcode").toString().equals("200")) {
                        PersdetailsData person = new Gson().fromJson(jsonObject.getString("data"), PersdetailsData.class);
                        if (person.getUser_type() == 0) {
                            ActivityUtils.startPersonDetilActivity(context, person);
                        } else {
                            ActivityUtils.startActivityForData(context, ServiceProviderActivity.class, person.getStore_id());
                        }
                    }
                } catch (JSONException e) {
                    L.i("isServiceprovider=" + e);
                }
            }
        };
        String url = IURL.getInstance().Serviceprovider(member_id);
        IURL.getInstance().GetData(context, url, new MyCallback(context, callBack, true));
    }

    public static void JumpToActivity(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }

    /** "yyyy-MM-dd" */
    public static String timeLongConvert(String time) {
        return format(time, "yyyy-MM-dd");
    }

    /** "yyyy-MM-dd HH:mm" */
    public static String timeLongConvert1(String time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /** "HH:mm" */
    public static String timeLongConvert2(String time) {
        return format(time, "HH:mm");
    }

    /**
     * Writes a short age of the time into view: "刚刚", "N分钟前", "N小时前", else the date.
     */
    public static void timeshortConvert(long time, TextView view) {
        long ago = System.currentTimeMillis() / 1000 - time;
        String text;
        if (ago < 60) {
            text = "刚刚";
        } else if (ago < 3600) {
            text = ago / 60 + "分钟前";
        } else if (ago < 86400) {
            text = ago / 3600 + "小时前";
        } else {
            text = timeLongConvert(String.valueOf(time));
        }
        view.setText(text);
    }

    /**
     * Formats a timestamp in seconds; text that is not a number comes back unchanged.
     */
    private static String format(String time, String pattern) {
        if (time == null) {
            return "";
        }
        try {
            long seconds = Long.parseLong(time.trim());
            return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(seconds * 1000));
        } catch (NumberFormatException e) {
            return time;
        }
    }
}
