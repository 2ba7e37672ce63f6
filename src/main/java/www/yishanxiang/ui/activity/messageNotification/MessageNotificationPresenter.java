/*
 * Loads one page of messages and marks messages read through ApplicationLoader.apiClient, passing
 * the results to MessageNotificationView when the answer arrives.
 */
package www.yishanxiang.ui.activity.messageNotification;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the messages page by page and marks them read.
 */
public class MessageNotificationPresenter extends BasePresenter {
    private final MessageNotificationView view;

    public MessageNotificationPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The screen must implement MessageNotificationView, or this cast throws a
        // ClassCastException.
        view = (MessageNotificationView) baseView;
    }

    public void getNetWork(int page) {
        ApplicationLoader.apiClient.msgList(page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The page reaches setData uncast; a failure passes the server status to
                    // onError.
                    view.setData(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * type 0 marks all messages read, 1 the message msgNo.
     */
    public void readMessage(int type, int msgNo) {
        ApplicationLoader.apiClient.readMessage(type, msgNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // Both branches send the server status to onRead, so the screen tells success
                    // from failure by that code alone.
                    view.onRead(result.getstatus());
                } else {
                    view.onRead(result.getstatus());
                }
            }
        });
    }
}
