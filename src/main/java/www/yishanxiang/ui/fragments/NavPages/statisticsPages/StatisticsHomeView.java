/*
 * Callbacks the statistics pages implement: list pages arrive through taskList and failures
 * through taskError, plus refresh and load-more from the swipe layout.
 */
package www.yishanxiang.ui.fragments.NavPages.statisticsPages;

import java.util.List;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.TaskList;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface StatisticsHomeView extends BaseView, OnLoadMoreListener, OnRefreshListener {
    void taskList(List<TaskList> askList);
    void taskError(int errorCode);
}
