/*
 * Joins the base view contract with the load-more and refresh callbacks, so one page object takes
 * both presenter results and swipe events.
 */
package www.yishanxiang.ui.fragments.NavPages.teamInviter;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface TeamInviterView extends BaseView,OnLoadMoreListener, OnRefreshListener {
}
