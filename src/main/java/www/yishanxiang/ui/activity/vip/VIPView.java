/*
 * Callbacks for VIP order lookups: order details on success, a status code on failure.
 */
package www.yishanxiang.ui.activity.vip;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.OrderInfo;

public interface VIPView extends BaseView {
    void vipOrder(OrderInfo info);
    void vipError(int code);
}
