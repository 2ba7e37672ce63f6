/*
 * Joins the base view callbacks with the refresh and load-more listeners, and adds one callback
 * that takes a success flag.
 */
package www.yishanxiang.ui.fragments.NavPages.orderreceipt;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface OrderReceiptView extends BaseView,OnLoadMoreListener, OnRefreshListener {
    void succe(boolean isOk);
}
