/*
 * Upload callbacks built on the OSS SDK, each naming the PutObjectRequest involved. onProgress
 * reports byte counts as longs. onSuccess adds the PutObjectResult, int current and total
 * counters, and a request id. onFailure carries both SDK exceptions plus an error String.
 */
package com.pridavan.dyzx.interfaces;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public interface IAliOSSUploadListener {

  void onSuccess(PutObjectRequest request, PutObjectResult putObjectResult,
      int current, int total, String requestId);

  void onFailure(PutObjectRequest request,
      ClientException clientExcepion, ServiceException serviceException, String error);

  void onProgress(PutObjectRequest request, long currentSize, long totalSize);
}
