/*
 * Reports video publish progress as uploaded out of total, the PublishResult on completion, or an
 * error code.
 */
package com.pridavan.dyzx.interfaces.coursecheckstand;

import com.pridavan.dyzx.txugcpublish.PublishResult;

public interface ICustPunchUplpadVideoView {

    void onPublishProgress(long uploaded, long total);

    void onPublishComplete(PublishResult result);

    void onPublishError(int code);
}
