// Stand-in for the Aliyun OSS Android SDK's OSSCredentialProvider: the credentials type (the local store checks none).
package com.alibaba.sdk.android.oss.common.auth;

public interface OSSCredentialProvider {
}
