/*
 * Callbacks the agreement screen receives: the review status, typed by T, and an upload failure
 * code.
 */
package www.yishanxiang.ui.activity.cardpack.agreement;

import www.yishanxiang.core.base.BaseView;

public interface UploadAgreementView<T> extends BaseView {
    /**
     * 上传协议状态回调
     */
    void onUploadStatus(T res);

    /**
     * 上传失败
     */
    void  onUploadError(int errorCode);
}
