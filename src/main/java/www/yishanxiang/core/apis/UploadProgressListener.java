/*
 * Callback that receives running byte counts of an upload from ProgressRequestBody.
 */
package www.yishanxiang.core.apis;

/**
 * Told how much of an upload has been sent.
 */
public interface UploadProgressListener {
    void onProgress(long bytesWritten, long contentLength);
}
