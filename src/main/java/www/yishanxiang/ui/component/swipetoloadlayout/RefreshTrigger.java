/*
 * Header hook, called as a refresh starts, before the layout's listener.
 */
package www.yishanxiang.ui.component.swipetoloadlayout;

/**
 * Told by SwipeToLoadLayout when a refresh starts.
 */
public interface RefreshTrigger {
    void onRefresh();
}
