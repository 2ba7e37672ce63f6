package www.yishanxiang.ui.component.swipetoloadlayout;

/**
 * Single-method callback; implementers put their refresh work in onRefresh.
 */
public interface OnRefreshListener {
    void onRefresh();
}
