// Stand-in for the Aliyun OSS Android SDK's OSSClient: stores uploads in a local folder that the backend replacement serves.
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.ResumableUploadRequest;
import com.alibaba.sdk.android.oss.model.ResumableUploadResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * The endpoint, bucket and credentials are accepted and ignored: this class is the storage. An
 * object "a/b.jpg" is written to {@code <dir>/a/b.jpg}, where dir is the system property
 * {@code zhuanhu.oss.dir} (default {@code <java.io.tmpdir>/zhuanhu-oss}).
 */
public class OSSClient {

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider,
                     ClientConfiguration conf) {
    }

    public static File storageDir() {
        return new File(System.getProperty("zhuanhu.oss.dir",
                System.getProperty("java.io.tmpdir") + "/zhuanhu-oss"));
    }

    public OSSAsyncTask<ResumableUploadResult> asyncResumableUpload(final ResumableUploadRequest request,
            final OSSCompletedCallback<ResumableUploadRequest, ResumableUploadResult> callback) {
        return OSSAsyncTask.start(new Runnable() {
            @Override
            public void run() {
                long size;
                try {
                    size = store(request.getUploadFilePath(), request.getObjectKey());
                } catch (IOException e) {
                    OSSLog.logD("upload of " + request.getObjectKey() + " failed: " + e);
                    callback.onFailure(request, new ClientException(e.getMessage(), e), null);
                    return;
                }
                OSSLog.logD("stored " + request.getObjectKey() + " (" + size + " bytes)");
                OSSProgressCallback<ResumableUploadRequest> progress = request.getProgressCallback();
                if (progress != null) {
                    progress.onProgress(request, size, size);
                }
                callback.onSuccess(request, new ResumableUploadResult());
            }
        });
    }

    private static long store(String localPath, String objectKey) throws IOException {
        if (localPath == null || objectKey == null) {
            throw new IOException("no file or object key");
        }
        File source = new File(localPath);
        if (!source.isFile() || !source.canRead()) {
            throw new IOException("cannot read " + localPath);
        }
        File root = storageDir().getCanonicalFile();
        File target = new File(root, objectKey).getCanonicalFile();
        if (!target.getPath().startsWith(root.getPath() + File.separator)) {
            throw new IOException("object key outside the store: " + objectKey);
        }
        File parent = target.getParentFile();
        Files.createDirectories(parent.toPath());
        // Written beside the target and moved in, so the backend never serves half a file.
        File part = new File(parent, target.getName() + ".part");
        Files.copy(source.toPath(), part.toPath(), StandardCopyOption.REPLACE_EXISTING);
        Files.move(part.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return target.length();
    }
}
