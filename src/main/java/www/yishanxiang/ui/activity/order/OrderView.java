/*
 * Callbacks an order screen implements for payment: order created, pay status, payment string and
 * class sign result, plus notifications and the base view.
 */
package www.yishanxiang.ui.activity.order;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.Order;

public interface OrderView extends NotificationController.NotificationControllerDelegate,BaseView {
    void onOrder(Order order);
    void onPayStatus(int status);
    void onWxAndAliPay(String obj);
    void onClassSign(int sign);
}
