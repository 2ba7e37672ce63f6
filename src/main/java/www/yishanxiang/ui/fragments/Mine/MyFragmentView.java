/*
 * Callbacks for a view that gets generic data, user info, a user error code and message counts,
 * plus notifications through the controller delegate it extends.
 */
package www.yishanxiang.ui.fragments.Mine;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.MessageNum;
import www.yishanxiang.model.UserInfo;

public interface MyFragmentView<T> extends NotificationController.NotificationControllerDelegate, BaseView {

    void success(T data);

    void userInfo(UserInfo info);

    void userError(int code);

    void setMess(MessageNum num);
}
