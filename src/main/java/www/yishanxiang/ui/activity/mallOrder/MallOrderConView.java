/*
 * Callbacks a view implements to receive cart contents, the outcome of creating an order, and
 * order-info results. MallOrderConActivity implements it.
 */
package www.yishanxiang.ui.activity.mallOrder;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.MallOrderComplete;
import www.yishanxiang.model.OrderInfo;
import www.yishanxiang.model.ShoppingCartList;

public interface MallOrderConView extends BaseView {
    void orderInfoSucc(OrderInfo info);
    void orderSucc(MallOrderComplete orderComplete);
    void orderFailed(int code);
    void goods(ShoppingCartList cartList);
    void orderInfoError(int code);
}
