// Stand-in for the Aliyun OSS Android SDK's OSSProgressCallback: how an upload reports bytes sent.
package com.alibaba.sdk.android.oss.callback;

public interface OSSProgressCallback<Request> {
    void onProgress(Request request, long currentSize, long totalSize);
}
