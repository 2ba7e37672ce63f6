/*
 * View contract for the unpaid-order list: BaseView plus the swipe layout's load-more and refresh
 * listeners, and a success callback.
 */
package www.yishanxiang.ui.fragments.NavPages.orderunpay;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface OrderUnpayView extends BaseView, OnLoadMoreListener, OnRefreshListener {
    void succe(boolean success);
}
