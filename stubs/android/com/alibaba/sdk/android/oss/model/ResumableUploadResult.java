// Stand-in for the Aliyun OSS Android SDK's ResumableUploadResult: the (empty) result of a finished upload.
package com.alibaba.sdk.android.oss.model;

public class ResumableUploadResult {
}
