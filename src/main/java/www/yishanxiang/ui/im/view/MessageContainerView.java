/*
 * Hosts the chat message list inside a pull-to-refresh layout and owns the MessageAdapter that
 * draws it. The constructor inflates the layout, wires pull-down refresh to the
 * OnMessageRefreshLoadListener, and attaches a vertical LinearLayoutManager and the adapter.
 * addMoreList prepends older history and keeps the reading position, while appendList adds new
 * messages at the end; both recompute which messages show a timestamp. A scroll listener caches
 * whether the list rests at its last item, and isVisBottom reports that cached value.
 */
package www.yishanxiang.ui.im.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.utils.AndroidUtilities;

public class MessageContainerView extends FrameLayout implements OnLoadMoreListener, OnRefreshListener {
    private final MessageAdapter adapter;
    public final SwipeToLoadLayout swipeToLoadLayout;
    public MRecyclerView recyclerView;
    /**
     * Cached result of isScrollLast. It is refreshed only when the scroll state changes, not on
     * every layout or data change.
     */
    private boolean isLastIndex;
    private OnMessageListClickListener onMessageListClickListener;

    public void setOnMessageListClickListener(OnMessageListClickListener onMessageListClickListener) {
        this.onMessageListClickListener = onMessageListClickListener;
    }

    private OnMessageRefreshLoadListener onMessageRefreshLoadListener;

    public void setOnMessageRefreshLoadListener(OnMessageRefreshLoadListener onMessageRefreshLoadListener) {
        this.onMessageRefreshLoadListener = onMessageRefreshLoadListener;
    }

    public MessageContainerView(Context context) {
        super(context);
        setBackgroundColor(0xffededed);
        // Inflated without a parent and then added at match-parent size, so the layout root's own
        // layout parameters are not used.
        View view = LayoutInflater.from(context).inflate(R.layout.swipttoloadlayout, null);

        FrameLayout frameLayout = (FrameLayout) view;
        addView(frameLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        swipeToLoadLayout = frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        //禁用上拉加载
        swipeToLoadLayout.setLoadMoreEnabled(false);
        //是否启用下拉刷新功能
        swipeToLoadLayout.setRefreshEnabled(true);

        recyclerView = frameLayout.findViewById(R.id.swipe_target);
        // Reports every touch event, not just taps, and returns false so the RecyclerView still
        // handles scrolling.
        recyclerView.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (onMessageListClickListener != null) {
                    onMessageListClickListener.onClick();
                }
                return false;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                isLastIndex = isScrollLast();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter keeps a reference to this recycler view. Stable ids here pair with getItemId
        // returning the position.
        adapter = new MessageAdapter(context, recyclerView);
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
    }

    public boolean isVisBottom() {
        return isLastIndex;
    }

    /**
     * True only when items are laid out, the last adapter position is visible and scrolling has
     * stopped. For example, with 20 items this needs position 19 visible while the list is idle.
     */
    private boolean isScrollLast() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
        int childCount = layoutManager.getChildCount();
        int itemCount = layoutManager.getItemCount();
        int scrollState = recyclerView.getScrollState();
        return childCount > 0 && lastVisiblePosition == itemCount - 1 && scrollState == RecyclerView.SCROLL_STATE_IDLE;
    }

    public void addMoreList(List<BaseMessage> list) {
        // Null or empty input is ignored.
        if (list != null && !list.isEmpty()) {
            try {
                // Inserts the older batch at the head. With 10 new messages, the message that was
                // first moves to position 10, and the scroll then places it 20 dp from the top so
                // the view does not jump. Any exception here is swallowed after whatever steps
                // already ran.
                adapter.objectList.addAll(0, list);
                setTimeDis(adapter.objectList);
                adapter.notifyItemRangeInserted(0, list.size());
                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                manager.scrollToPositionWithOffset(list.size(), AndroidUtilities.dp(20));
            } catch (Exception e) {
            }
        }
    }

    public void appendList(List<BaseMessage> list) {
        if (list != null && !list.isEmpty()) {
            adapter.objectList.addAll(list);
            setTimeDis(adapter.objectList);
            adapter.notifyDataSetChanged();
        }
    }

    private void setTimeDis(List<BaseMessage> list) {
        // The first message always shows its time. Each later one shows it only when its getTime
        // differs from the previous message by more than 60 000, in either direction. For example,
        // times 0, 30 000 and 100 000 give true, false, true.
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                BaseMessage message = list.get(i);
                if (message != null) {
                    if (i > 0) {
                        boolean result = false;
                        long dis = Math.abs(message.getTime() - list.get(i - 1).getTime());
                        if (dis > 60 * 1000) {
                            result = true;
                        }
                        message.setShowTime(result);
                    } else {
                        message.setShowTime(true);
                    }
                }
            }
        }
    }


    public void setBackColor(int color) {
        setBackgroundColor(color);
    }

    public SwipeToLoadLayout getSwipeToLoadLayout() {
        return swipeToLoadLayout;
    }

    public void scrollBottom() {
        // Jumps without animation to the last message in the list.
        recyclerView.scrollToPosition(adapter.objectList.size() - 1);
    }

    public void setOnItemListener(BaseRecycleAdapter.OnItemClickListener onItemClickListener) {
        adapter.setOnItemClickListener(onItemClickListener);
    }

    /**
     * Unlike appendList and addMoreList, this method and addList pass straight to the adapter
     * without recomputing timestamp flags.
     */
    public void setList(List<BaseMessage> data) {
        adapter.setList(data);
    }

    public void addList(List<BaseMessage> data) {
        adapter.addList(data);
    }

    public int getCount() {
        return adapter.getItemCount();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it appear only after the
     * adapter is notified.
     */
    public List<BaseMessage> messageList() {
        return adapter.objectList;
    }

    @Override
    public void onLoadMore() {
        if (onMessageRefreshLoadListener != null)
            onMessageRefreshLoadListener.onLoadMore();
    }

    @Override
    public void onRefresh() {
        if (onMessageRefreshLoadListener != null)
            onMessageRefreshLoadListener.onRefresh();
    }

    /**
     * Both calls are dropped while no listener is set.
     */
    public interface OnMessageRefreshLoadListener {
        void onLoadMore();

        void onRefresh();
    }

    public interface OnMessageListClickListener {
        void onClick();
    }
}
