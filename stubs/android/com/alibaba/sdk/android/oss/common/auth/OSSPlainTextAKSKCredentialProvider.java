// Stand-in for the Aliyun OSS Android SDK's OSSPlainTextAKSKCredentialProvider: accepts an access key pair and ignores it.
package com.alibaba.sdk.android.oss.common.auth;

public class OSSPlainTextAKSKCredentialProvider implements OSSCredentialProvider {
    public OSSPlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
    }
}
