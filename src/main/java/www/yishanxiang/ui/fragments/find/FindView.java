/*
 * Declares the callbacks a find screen must handle: notifications, base view updates, load-more,
 * refresh, and a status code.
 */
package www.yishanxiang.ui.fragments.find;

import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface FindView extends NotificationController.NotificationControllerDelegate, BaseView, OnLoadMoreListener, OnRefreshListener {
    void onStatus(int status);
}
