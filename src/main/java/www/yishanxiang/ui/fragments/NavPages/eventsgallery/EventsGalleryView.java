/*
 * Callback contract the events gallery implements: the base view callbacks plus the swipe layout's
 * refresh and load-more listeners.
 */
package www.yishanxiang.ui.fragments.NavPages.eventsgallery;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

public interface EventsGalleryView extends BaseView,OnLoadMoreListener, OnRefreshListener {

}
