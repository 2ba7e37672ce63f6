/*
 * Contract between the paid-orders page and its presenter: BaseView callbacks, refresh and
 * load-more listeners, plus a success callback.
 */
package www.yishanxiang.ui.fragments.NavPages.orderPay;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface OrderPayView extends BaseView,OnLoadMoreListener,OnRefreshListener {
    void succe(boolean isSuccess);
}
