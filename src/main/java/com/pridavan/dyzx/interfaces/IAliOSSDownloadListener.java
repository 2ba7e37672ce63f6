/*
 * Download callbacks around the Alibaba Cloud OSS SDK. On success the listener gets the
 * GetObjectRequest with its GetObjectResult. On failure it gets the same request with a
 * ClientException for client-side errors and a ServiceException for server-side ones.
 */
package com.pridavan.dyzx.interfaces;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;

public interface IAliOSSDownloadListener {
    void onSuccess(GetObjectRequest getObjectRequest, GetObjectResult getObjectResult);

    void onFailure(GetObjectRequest getObjectRequest, ClientException clientExcepion, ServiceException serviceException);
}
