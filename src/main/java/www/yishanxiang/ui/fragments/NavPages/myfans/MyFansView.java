/*
 * Combines the base view callbacks with the refresh and load-more listeners that the fans page
 * implements.
 */
package www.yishanxiang.ui.fragments.NavPages.myfans;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface MyFansView extends BaseView, OnLoadMoreListener, OnRefreshListener {
}
