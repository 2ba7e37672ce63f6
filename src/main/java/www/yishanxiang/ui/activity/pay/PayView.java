/*
 * Callbacks for the payment screen: a created order, a seat count, and NotificationController
 * events through its delegate interface.
 */
package www.yishanxiang.ui.activity.pay;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.CreateOrder;

public interface PayView extends NotificationController.NotificationControllerDelegate, BaseView {

    void createOrder(CreateOrder order);

    void createOrderSeat(int seatCount);
}
