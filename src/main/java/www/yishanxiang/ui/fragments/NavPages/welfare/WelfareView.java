/*
 * Joins the base view contract with refresh and load-more callbacks, so one page receives both
 * results and swipe gestures.
 */
package www.yishanxiang.ui.fragments.NavPages.welfare;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface WelfareView  extends BaseView, OnLoadMoreListener, OnRefreshListener {
}
