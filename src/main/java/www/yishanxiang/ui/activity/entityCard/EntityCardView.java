/*
 * Defines how the presenter reports back to EntityCardActivity: card data through BaseView, plus
 * status codes, a looked-up user, and the refresh and load-more callbacks.
 */
package www.yishanxiang.ui.activity.entityCard;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.User;
import www.yishanxiang.model.VipEntityCardInfo;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface EntityCardView extends BaseView<VipEntityCardInfo>, OnLoadMoreListener, OnRefreshListener {
    void onStatus(int code);
    void onUser(User user);
}
