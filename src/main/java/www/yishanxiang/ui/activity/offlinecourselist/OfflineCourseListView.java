/*
 * Contract for the course list screen: it combines BaseView typed to the offline course page
 * result with the swipe layout's load-more and refresh callbacks.
 */
package www.yishanxiang.ui.activity.offlinecourselist;

import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface OfflineCourseListView extends BaseView<CcApiResult.OfflineCourseListPager>, OnLoadMoreListener, OnRefreshListener {
}
