/*
 * Plays a paged list of cooperation videos loaded by CooperationPresenter for the kindType and
 * start position passed in the "transfer" bundle, with one item in the playing state (0) and the
 * others paused (1). playingIndex marks the playing item, and allJoinUsList collects every loaded
 * page in the same order the pages are given to the adapter. While autoPlay is on, a scroll that
 * pushes the playing item more than half out of the list pauses it and records a playDirection;
 * when scrolling settles, the neighbouring item is started. A tap pauses or plays an item,
 * switching autoPlay off or on, and load-more pages through currpage with refresh disabled.
 */
package www.yishanxiang.ui.activity.cooperDetail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.AboutJoinUsList;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.ui.adapters.CooperationPlayAdapter;
import www.yishanxiang.ui.cell.CooperationPlayItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;

/**
 * 合作加盟详情
 */

public class CooperationDetailActivity extends BaseActivity implements CooperationView {


    private CooperationPresenter presenter;
    private SwipeToLoadLayout swipeToLoadLayout;
    private LinearLayoutManager mLayoutManager;
    private int currpage = 1;
    private CooperationPlayAdapter adapter;
    private MRecyclerView recyclerView;
    private List<AboutJoinUsList> joinUsList;

    /**
     * Set by onScrolled when the playing item is scrolled away, consumed and reset to 0 in
     * onScrollStateChanged.
     */
    private int playDirection = 0; //播放方向,0:无效,1:向上播放,2向下播放
    /**
     * Index of the playing item in both allJoinUsList and the adapter's list; the click handler
     * skips it when it is -1.
     */
    private int playingIndex = 0;
    private List<AboutJoinUsList> allJoinUsList = new ArrayList<>();
    /**
     * While false, onScrolled returns early, so scrolling never switches the playing item.
     */
    private boolean autoPlay = true;
    /**
     * Set by scollToPosition when the target lies below the last visible item.
     */
    private boolean pendingScroll;
    /**
     * Start position from the transfer bundle; used only when the first page arrives, to pick the
     * item that plays first.
     */
    private int position;
    private BaseRecycleAdapter.OnItemClickListener<AboutJoinUsList, CooperationPlayItem> onItemClickListener = new BaseRecycleAdapter.OnItemClickListener<AboutJoinUsList, CooperationPlayItem>() {
        @Override
        public void onClick(AboutJoinUsList data, int position, CooperationPlayItem view) {
            int state = data.getState();
            switch (state) {
                case 0://正在播放
                    // A manual pause turns autoPlay off and sends a study record for this item's
                    // trailer video number.
                    data.setState(1);
                    autoPlay = false;
                    adapter.notifyDataSetChanged();
                    presenter.studyRecord(allJoinUsList.get(position).getTrailerVideoNo());
                    break;
                case 1://暂停,默认不播放,播放时先判断其他是否在播放,如果在播放则暂停,再播放
                    // The item that was playing is paused first so that only one item plays.
                    if (playingIndex != -1) {
                        adapter.objectList.get(playingIndex).setState(1);
                    }
                    playingIndex = position;
                    data.setState(0);
                    autoPlay = true;
                    adapter.notifyDataSetChanged();
                    break;
                default:
                    break;
            }
        }
    };
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // Acts only once the scroll has come to rest, autoPlay is on and a direction is
            // pending.
            if (newState==RecyclerView.SCROLL_STATE_IDLE && autoPlay && playDirection!=0) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                switch (playDirection) {
                    case 1://播放上一个
                        // For example, with playingIndex 5: if the last visible item is 5 it
                        // becomes 4, and if it is 7 it becomes 6.
                        int last = layoutManager.findLastVisibleItemPosition();
                        if (last == playingIndex) {//最后可见的即当前项时取上一个
                            playingIndex--;
                        } else {
                            playingIndex = last - 1;
                        }
                        break;
                    case 2://播放下一个
                        // For example, with playingIndex 5: if the first visible item is 5 it
                        // becomes 6, and if it is 3 it becomes 4.
                        int first = layoutManager.findFirstVisibleItemPosition();
                        if (first == playingIndex) {//最先可见的即当前项时取下一个
                            playingIndex++;
                        } else {
                            playingIndex = first + 1;
                        }
                        break;
                }
                //滑动停止后开始播放当前位置
                allJoinUsList.get(playingIndex).setState(0);

                adapter.notifyDataSetChanged();

                // Cleared so that the next idle state does not move to another item.
                playDirection = 0;
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!autoPlay) {//非自动播放时不自动切换
                return;
            }
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            // Returns null when the playing item is not laid out, and then nothing changes.
            View view = layoutManager.findViewByPosition(playingIndex);
            if (view != null) {
                // Both positions are taken in screen coordinates so their tops can be compared
                // directly.
                int[] recyclerViewLocation = presenter.getViewScreenLocation(recyclerView);
                int recyclerViewTop = recyclerViewLocation[1];
                int recyclerViewBottom = recyclerViewTop + recyclerView.getHeight();

                int[] viewScreenLocation = presenter.getViewScreenLocation(view);
                int top = viewScreenLocation[1];
                int viewHeight = view.getHeight();
                int bottom = top + viewHeight;

                if (dy > 0) {//内容向上滚动
                    //当前目标的顶部超出recyclerView顶部超过目标一半高度时,暂停当前一条,滚动停止后播放下一条
                    if (recyclerViewTop > top && (recyclerViewTop - top) > viewHeight * 1.0f / 2) {
                        allJoinUsList.get(playingIndex).setState(1);
                        adapter.notifyDataSetChanged();
                        playDirection = 2;
                        // A pause caused by scrolling sends the same study record as a manual
                        // pause.
                        presenter.studyRecord(allJoinUsList.get(playingIndex).getTrailerVideoNo());
                    }
                } else if (dy < 0) {//内容向下滚动
                    //当前目标的底部超出recyclerView底部超过目标一半高度时,暂停当前一条,滚动停止后播放上一条
                    if (bottom > recyclerViewBottom && (bottom - recyclerViewBottom) > viewHeight * 1.0f / 2) {
                        allJoinUsList.get(playingIndex).setState(1);
                        adapter.notifyDataSetChanged();
                        playDirection = 1;
                        presenter.studyRecord(allJoinUsList.get(playingIndex).getTrailerVideoNo());
                    }
                }
            }
        }
    };
    private int kindType;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the CooperVideoManager singleton when the screen is destroyed.
        CooperVideoManager.getInstance().release();
    }


    /**
     * 滚动到指定位置
     */
    public void scollToPosition(int position) {
        autoPlay = true;
        // Pauses the current item and moves playingIndex to the target; this method does not set
        // the target's state.
        allJoinUsList.get(playingIndex).setState(1);
        playingIndex = position;
        int firstItemPosition = mLayoutManager.findFirstVisibleItemPosition();
        int lastItemPosition = mLayoutManager.findLastVisibleItemPosition();
        if (position <= firstItemPosition) {
            // 如果跳转位置firstItem 之前(滑出屏幕的情况),就smoothScrollToPosition可以直接跳转,
            recyclerView.smoothScrollToPosition(position);
        } else if (position <= lastItemPosition) {
            // 跳转位置在firstItem 之后,lastItem 之间(显示在当前屏幕),smoothScrollBy来滑动到指定位置
            int movePosition = position - firstItemPosition;
            // getChildAt counts only the views on screen, so the index is taken relative to the
            // first visible item; that child's top is the distance to scroll.
            int top = recyclerView.getChildAt(movePosition).getTop();
            recyclerView.smoothScrollBy(0, top);
        } else {
            // 如果要跳转的位置在lastItem 之后,则先调用smoothScrollToPosition将要跳转的位置滚动到可见位置
            recyclerView.smoothScrollToPosition(position);
            // 记录需要在top 位置显示
            pendingScroll = true;
        }
    }

    @Override
    public View createView() {
        FrameLayout viewGrop = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.swipttoloadlayout, null);
        swipeToLoadLayout = (SwipeToLoadLayout) viewGrop.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        // Only load-more is wired; pull-to-refresh is switched off.
        swipeToLoadLayout.setRefreshEnabled(false);
        recyclerView = (MRecyclerView) viewGrop.findViewById(R.id.swipe_target);
        recyclerView.setHasFixedSize(true);
        recyclerView.setBackgroundColor(Color.WHITE);
        recyclerView.addOnScrollListener(scrollListener);

        mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new CooperationPlayAdapter(this);
        adapter.setOnItemClickListener(onItemClickListener);

        recyclerView.setAdapter(adapter);
        // startInitData and the scroll listener use this presenter, so it has to be set here.
        presenter = new CooperationPresenter(this, null);
        return viewGrop;
    }

    @Override
    public void startInitData() {
        super.startInitData();
        showDefaultPager(DefaultType.LOADING);
        // Without a bundle no request is sent and the loading pager stays up.
        Bundle bundle = getBundle();
        if (bundle != null) {
            Transfer transfer = (Transfer) bundle.getSerializable("transfer");
            kindType = transfer.getKindType();
            presenter.getNetWork(kindType, currpage);
            position = transfer.getPosition();
        }
    }

    @Override
    public String getActionBarTitle() {
        return "合作加盟";
    }


    @Override
    public void setData(List<AboutJoinUsList> data) {
        dissDefaultPager();
        joinUsList = data;
        if (joinUsList != null) {
            if (!joinUsList.isEmpty()) {
                // Every non-empty page is also appended here, whether it is the first page or a
                // later one.
                allJoinUsList.addAll(joinUsList);
            }
            // A load-more page is appended; otherwise the page replaces the adapter's list.
            if (swipeToLoadLayout.isLoadingMore()) {
                adapter.addList(data);
            } else {
                if (!data.isEmpty()) {
                    if (currpage == 1) {
                        if (autoPlay) {
                            // The start position must fall inside the first page, because it
                            // indexes into that page.
                            data.get(position).setState(0);//自动播放时指定位置开始播放
                            playingIndex = position;
                        }
                    }
                    adapter.setList(data);

                } else {
                    showDefaultPager(DefaultType.NONETDATA);
                }
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            }
            // Load-more stays on while the presenter's total row count exceeds the loaded rows;
            // with 25 rows and 20 loaded it stays on, and with 25 loaded it turns off.
            swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > adapter.getItemCount());
        }

        // Also stops the spinner when the page came back null.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void record() {

    }

    @Override
    public void onError(int code) {
        dissDefaultPager();
        if (swipeToLoadLayout.isLoadingMore()) {
            // A failed load-more steps the page back so the next pull asks for the same page.
            currpage -= 1;
            swipeToLoadLayout.setLoadingMore(false);
        }
        handlerError(code);
    }

    @Override
    public void onLoadMore() {
        currpage += 1;
        presenter.getNetWork(kindType, currpage);
    }
}
