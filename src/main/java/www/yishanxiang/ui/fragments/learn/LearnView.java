/*
 * Declares the callbacks a learn screen must handle: notifications, LearnListPager results,
 * load-more, refresh, and a collection action for an item position.
 */
package www.yishanxiang.ui.fragments.learn;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface LearnView
    extends NotificationController.NotificationControllerDelegate, BaseView<CcApiResult.LearnListPager>, OnLoadMoreListener, OnRefreshListener {

    void onCollection(int position);
}
