// Stand-in for the Aliyun OSS Android SDK's OSSAsyncTask: the handle of an upload running on a background thread.
package com.alibaba.sdk.android.oss.internal;

import java.util.concurrent.CountDownLatch;

public class OSSAsyncTask<T> {
    private final CountDownLatch done = new CountDownLatch(1);

    public static <T> OSSAsyncTask<T> start(final Runnable work) {
        final OSSAsyncTask<T> task = new OSSAsyncTask<T>();
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    work.run();
                } finally {
                    task.done.countDown();
                }
            }
        }, "oss-upload");
        thread.setDaemon(true);
        thread.start();
        return task;
    }

    /** Blocks the calling thread until the upload and its callbacks have finished. */
    public void waitUntilFinished() {
        try {
            done.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
