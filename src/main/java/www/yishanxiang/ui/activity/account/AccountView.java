/*
 * Callbacks for the account screen: the base view's data and error results, record list results
 * and errors, and notification delivery.
 */
package www.yishanxiang.ui.activity.account;

import java.util.List;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.UserAccountList;

public interface AccountView extends NotificationController.NotificationControllerDelegate, BaseView {

    @Override
    void onError(int errorCode);

    void recordError(int errorCode);

    void recordData(List<UserAccountList> list);

}
