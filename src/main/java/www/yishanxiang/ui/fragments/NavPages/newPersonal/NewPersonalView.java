/*
 * Callback contract the presenter drives for the personal video page: BaseView plus edit and
 * status hooks, and the load-more and refresh listeners.
 */
package www.yishanxiang.ui.fragments.NavPages.newPersonal;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface NewPersonalView extends BaseView, OnLoadMoreListener, OnRefreshListener {

    void onEdit(Object t);
    void onStatus(int t);
}
