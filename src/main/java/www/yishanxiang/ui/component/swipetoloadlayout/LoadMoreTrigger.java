/*
 * Footer hook, called as loading more starts, before the layout's listener.
 */
package www.yishanxiang.ui.component.swipetoloadlayout;

/**
 * Told by SwipeToLoadLayout when loading more starts.
 */
public interface LoadMoreTrigger {
    void onLoadMore();
}
