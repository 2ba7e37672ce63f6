/*
 * AccountShowInfoActivity implements these callbacks: userInfo delivers the profile, treated as a
 * failure when null; onSuccess and onAuthenticationSuccess carry optional tip messages; and
 * NotificationController events arrive through the inherited delegate.
 */
package www.yishanxiang.ui.activity.accountInfo;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.User;
import www.yishanxiang.model.UserInfo;

public  interface AccountShowInfoView extends NotificationController.NotificationControllerDelegate, BaseView<User> {

    void onSuccess(MainTipMessage dMessage);

    void onAuthenticationSuccess(int type,MainTipMessage dMessage);

    void userInfo(UserInfo user);

}
