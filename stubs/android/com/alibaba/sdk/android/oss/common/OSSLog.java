// Stand-in for the Aliyun OSS Android SDK's OSSLog: the switch that turns on the store's log lines.
package com.alibaba.sdk.android.oss.common;

public class OSSLog {
    private static volatile boolean enabled;

    public static void enableLog() {
        enabled = true;
    }

    public static void logD(String message) {
        if (enabled) {
            System.out.println("OSS: " + message);
        }
    }
}
