/*
 * Combines the base view callbacks with the swipe layout's load-more and refresh listeners, so one
 * implementer receives all of them.
 */
package www.yishanxiang.ui.activity.commProblemList;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface CommonProblemListView extends BaseView,OnLoadMoreListener,OnRefreshListener{
}
