/*
 * Combines the base view with the refresh and load-more listeners, so the activity can register
 * itself with SwipeToLoadLayout, and adds the callback that delivers the category list.
 */
package www.yishanxiang.ui.activity.attetioincenter;

import java.util.List;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.AttentionsContentsRoot;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface AttentionCenterView extends BaseView, OnLoadMoreListener, OnRefreshListener {
       void kinds(List<AttentionsContentsRoot> kindsList);
}
