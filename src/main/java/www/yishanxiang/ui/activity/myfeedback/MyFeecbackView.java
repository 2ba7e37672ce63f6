/*
 * Joins the MyFeedBackRoot view callback with the load-more and refresh listeners, so one activity
 * serves all three.
 */
package www.yishanxiang.ui.activity.myfeedback;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.MyFeedBackRoot;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface MyFeecbackView extends BaseView<MyFeedBackRoot>, OnLoadMoreListener, OnRefreshListener {

}
