/*
 * Joins the base view contract with the load-more and refresh callbacks, so one partner page
 * object takes presenter results and swipe events.
 */
package www.yishanxiang.ui.fragments.NavPages.teamPartner;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface TeamPartnerView extends BaseView,OnLoadMoreListener, OnRefreshListener {
}
