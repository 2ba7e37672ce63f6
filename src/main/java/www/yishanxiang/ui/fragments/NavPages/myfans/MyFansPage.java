/*
 * Shows one user's fans as a paged list inside a tab page, with pull-to-refresh and load-more. The
 * constructor builds the swipe layout, the recycler and a loading placeholder. initData, onRefresh
 * and onLoadMore ask the presenter for a page, and the presenter answers through setData or
 * onError, which replace the list, append to it or show the placeholder. currentPage and tempList
 * carry state between these calls: tempList tracks the rows shown so follow toggles can edit them
 * in place, and currentPage is rolled back when a load-more fails.
 */
package www.yishanxiang.ui.fragments.NavPages.myfans;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.AskList;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.adapters.FansAdapter;
import www.yishanxiang.ui.cell.FansItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;

public class MyFansPage extends BaseSmartTabLayout implements MyFansView {

    private Context mContext;
    private String inviterUserNo;
    private SwipeToLoadLayout swipeToLoadLayout;
    private MRecyclerView mRecycler;
    private FansAdapter fansAdapter;
    private DefaultView defaultPageView;
    private MyFansPresenter presenter;
    /**
     * Holds only the most recently received page; onError checks it for null to tell whether
     * anything has loaded yet.
     */
    private List<AskList> askList;
    /**
     * The page shown after a refresh or first load, plus every page appended by load-more;
     * updateBtnStatus edits the objects in this list.
     */
    private List<AskList> tempList;
    /**
     * Set while dragging by onChange, then reported and reset to NONE by onComputeScroll.
     */
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;

    public MyFansPage(Context context, String inviterUserNo, boolean isPush) {
        super(context);
        this.mContext = context;
        this.inviterUserNo = inviterUserNo;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Inflated without a parent, so the layout params come from the addView call below.
        FrameLayout view = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.swipttoloadlayout, null);
        this.addView(view, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);
        mRecycler = view.findViewById(R.id.swipe_target);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(linearLayoutManager);
        mRecycler.setOnScrollChangeListener(onScrollChangeListener);
        mRecycler.addItemDecoration(new TopSpaceDecoration());
        fansAdapter = new FansAdapter(mContext);
        fansAdapter.setOnItemClickListener(onItemClickListener);
        fansAdapter.setOnAttentionClickListener(attentionClickListener);
        mRecycler.setAdapter(fansAdapter);

        defaultPageView = new DefaultView(mContext);
        defaultPageView.setNoDataDesc("暂无数据");
        defaultPageView.showBtn(false);
        // A retry click only shows the loading state and hides the list; it sends no request
        // itself.
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                mRecycler.setVisibility(View.GONE);
            }
        });
        view.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.CENTER));
        // The loading state stays until setData or onError dismisses it.
        defaultPageView.show(DefaultType.LOADING);
        presenter = new MyFansPresenter(this, null);
    }

    /**
     * Pages are numbered from 1; onLoadMore increments this before sending its request.
     */
    private int currentPage = 1;

    private BaseRecycleAdapter.OnItemClickListener onItemClickListener = new BaseRecycleAdapter.OnItemClickListener<AskList, FansItem>() {

        @Override
        public void onClick(AskList askList, int position, FansItem childView) {
            Bundle bundle = new Bundle();
            bundle.putInt("userNo",askList.getUserNo());
            // Opens the personal homepage, passing the tapped fan's userNo.
            baseActivity.startPage(new PersonalHomepageActivity(),bundle);
        }
    };

    private FansAdapter.AttentionListener attentionClickListener = new FansAdapter.AttentionListener() {

        @Override
        public void attention(final AskList ask, int position, FansItem childView) {
            if (ask == null) return;
            showLoading("请稍等...");
            ApplicationLoader.apiClient.follow(ask.getUserNo(), new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult result) {
                    if (result.isOk()) {
                        // Flips the follow state from the values read before the update: isFolow 1
                        // with fansNum 10 becomes 0 and 9, and isFolow 0 with fansNum 10 becomes 1
                        // and 11.
                        updateBtnStatus(ask.getUserNo(), ask.getIsFolow() == 1 ? 0 : 1, ask.getIsFolow() == 1 ? ask.getFansNum() - 1 : ask.getFansNum() + 1);
                    } else {
                        ((BaseActivity) mContext).showToast("异常请重试");
                    }
                    // The loading dialog is dismissed after both success and failure.
                    dissLoading();
                }
            });
        }
    };

    private void updateBtnStatus(int userNo, int isFollow, int fanssNum) {
        if (tempList != null) {
            // Every row whose userNo matches is updated, so the same user appearing on several
            // loaded pages changes everywhere.
            for (AskList dialist : tempList) {
                if (userNo == dialist.getUserNo()) {
                    dialist.setIsFolow(isFollow);
                    dialist.setFansNum(fanssNum);
                }
            }
            // When nothing has loaded yet, tempList is null and the adapter is not touched.
            fansAdapter.notifyDataSetChanged();
        }
    }

    private MRecyclerView.OnScrollChangeListener onScrollChangeListener = new MRecyclerView.OnScrollChangeListener() {
        @Override
        public void onChange(int diff, boolean isPullUpDrag) {
            // Only drags set a direction; a positive diff means DOWN, and zero or negative means
            // UP.
            if (isPullUpDrag) {
                if (diff > 0) {
                    scrollStatus = BaseFragment.ScrollStatus.DOWN;
                } else {
                    scrollStatus = BaseFragment.ScrollStatus.UP;
                }
            }
        }

        @Override
        public void onComputeScroll() {
            // Each recorded direction is passed to onScollerListener once, then cleared, so later
            // computeScroll calls stay silent until another drag.
            if (scrollStatus == BaseFragment.ScrollStatus.NONE) {
                return;
            } else {
                if (onScollerListener != null) {
                    onScollerListener.onChange(scrollStatus);
                }
                scrollStatus = BaseFragment.ScrollStatus.NONE;
            }
        }
    };
    private boolean inited = false;

    @Override
    public void initData() {
        // The list stays hidden until setData makes it visible with a non-empty page.
        presenter.getFansList(inviterUserNo, 2, currentPage);
        mRecycler.setVisibility(View.GONE);
    }

    @Override
    public void setData(Object data) {
        defaultPageView.dismiss();
        if (data != null) {
            askList = (List<AskList>) data;
            if (askList != null && askList.size() > 0) {
                mRecycler.setVisibility(View.VISIBLE);
                // getRows is compared with the adapter's item count below, so it serves as the
                // total row count; when it is zero, pull-to-refresh is turned off.
                swipeToLoadLayout.setRefreshEnabled(presenter.getRows() == 0 ? false : true);
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                    fansAdapter.setList(askList);
                    tempList = askList;
                    // Load-more stays on while the total exceeds the rows shown: with a total of
                    // 25 and 20 rows shown it stays on, and at 25 rows it turns off.
                    swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > fansAdapter.getItemCount() ? true : false);
                } else if (swipeToLoadLayout.isLoadingMore()) {
                    swipeToLoadLayout.setLoadingMore(false);
                    fansAdapter.addList(askList);
                    tempList.addAll(askList);
                    swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > fansAdapter.getItemCount() ? true : false);
                } else {
                    tempList = askList;
                    fansAdapter.setList(askList);
                    swipeToLoadLayout.setLoadMoreEnabled(presenter.getRows() > fansAdapter.getItemCount() ? true : false);
                }
            } else if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);
            } else {
                if (swipeToLoadLayout.isRefreshing()) {
                    swipeToLoadLayout.setRefreshing(false);
                }
                // An empty result on a first load or refresh shows the no-data placeholder.
                defaultPageView.show(DefaultType.NONETDATA);
            }
        } else {
            defaultPageView.show(DefaultType.NONETDATA);
        }
    }

    @Override
    public void onError(int l) {
        defaultPageView.dismiss();
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
            // Rolls back the page that failed, so the next load-more asks for it again; if page 3
            // fails, currentPage goes back to 2 and the retry requests 3.
            currentPage--;
        }
        // Only code 1 or codes of 500 and above give feedback; for other codes the spinners just
        // stop.
        if (l == 1 || l >= 500) {
            // The full-screen network error appears only when nothing has loaded; otherwise a
            // toast keeps the existing list visible.
            if (askList == null && currentPage == 1) {
                defaultPageView.show(DefaultType.NETERROR);
            } else {
                ((BaseActivity) mContext).showToast("网络异常,请检查网络");
            }
        }
    }

    @Override
    public void onLoadMore() {
        // Increments before sending the request, so the presenter receives the next page number.
        presenter.getFansList(inviterUserNo, 2, ++currentPage);
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 means setData takes its refreshing branch and replaces the whole
        // list.
        currentPage = 1;
        presenter.getFansList(inviterUserNo, 2, currentPage);
    }

    @Override
    public String getTitle() {
        return "我的粉丝";
    }

    /**
     * Adds 10dp of space above each row through the item offsets, leaving the row views unchanged.
     */
    public class TopSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // 10dp top spacing above every item
            outRect.set(0, AndroidUtilities.dp(10), 0, 0);
        }
    }
}
