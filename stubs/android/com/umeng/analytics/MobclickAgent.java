// Stand-in for Umeng analytics' MobclickAgent: page visits are not counted anywhere.
package com.umeng.analytics;

public class MobclickAgent {
    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }
}
