// Stand-in for the Aliyun OSS Android SDK's ClientConfiguration: accepts the network settings, which the local store does not need.
package com.alibaba.sdk.android.oss;

public class ClientConfiguration {
    public void setConnectionTimeout(int millis) {
    }

    public void setSocketTimeout(int millis) {
    }

    public void setMaxConcurrentRequest(int count) {
    }

    public void setMaxErrorRetry(int count) {
    }
}
