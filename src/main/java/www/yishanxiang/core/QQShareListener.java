/*
 * Maps the three IUiListener callbacks of a QQ or Qzone share to three toasts shown on the given
 * context; error and cancel stop there, completion also notifies observers, and neither the
 * response nor the UiError is read.
 */
package www.yishanxiang.core;

import android.content.Context;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import www.yishanxiang.ui.component.ToastUtils;

/**
 * Result of a QQ or Qzone share: a toast tells the user, and a completed share is posted as
 * NotificationController.QQ_SHARE.
 */
public class QQShareListener implements IUiListener {

    /**
     * Held only for the toasts, so it stays reachable for as long as the SDK holds this listener.
     */
    private final Context context;

    public QQShareListener(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete(Object response) {
        ToastUtils.show(context, "分享成功");
        NotificationController.getInstance().postNotification(NotificationController.QQ_SHARE);
    }

    @Override
    public void onError(UiError error) {
        ToastUtils.show(context, "分享失败");
    }

    @Override
    public void onCancel() {
        ToastUtils.show(context, "取消分享");
    }
}
