package www.yishanxiang.ui.component.swipetoloadlayout;

/**
 * Single-method callback; implementers put their load-more work in onLoadMore.
 */
public interface OnLoadMoreListener {
    void onLoadMore();
}
