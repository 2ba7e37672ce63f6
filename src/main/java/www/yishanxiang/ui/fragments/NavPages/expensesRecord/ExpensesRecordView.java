/*
 * Callback contract ExpensesRecord implements: the base view callbacks, the swipe layout's
 * load-more and refresh listeners, and an onStatus hook.
 */
package www.yishanxiang.ui.fragments.NavPages.expensesRecord;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface ExpensesRecordView extends BaseView,OnLoadMoreListener, OnRefreshListener {
    void onStatus(int status);
}
