/*
 * Shows one user's live sessions as a two-column grid, fetched page by page through a presenter
 * that answers in setData or onError. initData and onRefresh set currentPage to 1 and ask for page
 * one. onLoadMore asks for the next page; it is reached from the swipe layout's pull-up or from
 * the scroll listener when scrolling stops on the last row. setData replaces or appends rows
 * according to currentPage, stops the spinners and keeps paging on only after a full page; onError
 * steps the page back. Tapping a row parses its JSON detail tag and opens a screen chosen by its
 * status.
 */
package www.yishanxiang.ui.fragments.NavPages.newPersonal;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.NewPersonalListData;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.model.PersonalDetailTag;
import www.yishanxiang.ui.activity.liveAppoint.LiveAppointmentActivity;
import www.yishanxiang.ui.activity.personal.PersonalHomepageLivePlayActivity;
import www.yishanxiang.ui.adapters.NewPersonalLiveAdapter;
import www.yishanxiang.ui.cell.personal.PersonalSingleLiveItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.SmartTabLayout.BaseSmartTabLayout;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.live.LivePullActivity;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

/**
 * 个人主页界面
 *
 */
public class NewPersonalLive extends BaseSmartTabLayout implements NewPersonalView {

    /**
     * Kept for the network toast in onError.
     */
    private Context mContext;
    protected BaseFragment.ScrollStatus scrollStatus = BaseFragment.ScrollStatus.NONE;
    /**
     * One-based page, shared by every request path; setData reads it to choose between replacing
     * and appending, so it must already hold the requested page when the answer arrives.
     */
    private int currentPage = 1;  //当前页数
    /**
     * Set only by onLoadMore and cleared by setData and onError, so a second load-more cannot
     * start while one is pending; refresh ignores it.
     */
    private boolean isLoading = false;
    /**
     * Last response, null included; onError reads it to choose between the full-page error view
     * and a toast.
     */
    private NewPersonalListData newPersonalListData;
    /**
     * Mirrors the swipe layout's load-more switch, so the scroll listener pages only after a full
     * page.
     */
    private boolean isLoadMore;
    /**
     * The user whose sessions are listed, sent with every request.
     */
    private String inviterUserNo = null;
    private NewPersonalPresenter presenter;
    private NewPersonalLiveAdapter pcAdapter;
    private MRecyclerView mRecycler;
    private DefaultView defaultPageView;
    private SwipeToLoadLayout swipeToLoadLayout;


    public NewPersonalLive(Context context, String inviterUserNo) {
        super(context);
        mContext = context;
        this.inviterUserNo = inviterUserNo;
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Inflated without a parent, so its size comes from the layout params given to addView
        // below.
        FrameLayout view = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.new_swipttoloadlayout, null);
        addView(view, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = view.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Pull-up stays off until setData sees a full first page.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setRefreshEnabled(true);
        mRecycler = view.findViewById(R.id.swipe_target);
        mRecycler.setPadding(AndroidUtilities.dp(8), 0, AndroidUtilities.dp(8), 0);
        mRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        mRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The cast holds because GridLayoutManager extends LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = recyclerView.getAdapter().getItemCount();
                int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                int childCount = recyclerView.getChildCount();
                // childCount > 0 rules out an empty list: there the last visible position is -1
                // and itemCount - 1 is also -1, so the equality alone would match and start
                // paging.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && lastVisibleItem == totalItemCount - 1
                        && childCount > 0) {
                    if (!isLoadMore)
                        return;
                    // The same request as a pull-up, so setData sees currentPage != 1 and appends
                    // instead of replacing.
                    onLoadMore();
                }
            }
        });
        pcAdapter = new NewPersonalLiveAdapter(context);
        mRecycler.setAdapter(pcAdapter);
        pcAdapter.setOnItemClickListener(participateClickListener);
        presenter = new NewPersonalPresenter(this, null);
        defaultPageView = new DefaultView(context);
        defaultPageView.setNoDataDesc("暂无数据");
        defaultPageView.setNoDataImg(R.mipmap.perseonal_page_default);
        defaultPageView.showBtn(false);
        defaultPageView.setVisibility(GONE);
        // Shows the loading state, hides the grid and asks again for the current page.
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                defaultPageView.show(DefaultType.LOADING);
                presenter.personalList(inviterUserNo, currentPage, 6);
                mRecycler.setVisibility(View.GONE);

            }
        });
        // Added to the same frame as the swipe layout, so it overlays the list 200dp below the
        // top.
        view.addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 0f, 200f, 0f, 0f));
        // Stays in the loading state until the first setData or onError dismisses it.
        defaultPageView.show(DefaultType.LOADING);
    }

    @Override
    public String getTitle() {
        // Tab label shown by the tab layout.
        return "直播";
    }

    //点击事件
    private BaseRecycleAdapter.OnItemClickListener<PersonPageList, PersonalSingleLiveItem> participateClickListener = new BaseRecycleAdapter.OnItemClickListener<PersonPageList, PersonalSingleLiveItem>() {
        @Override
        public void onClick(PersonPageList data, int position, PersonalSingleLiveItem view) {
            toAskDetail(data);
        }
    };

    @Override
    public void onEdit(Object data) {

    }

    @Override
    public void initData() {
        currentPage = 1;
        presenter.personalList(inviterUserNo, currentPage, 6);

    }

    @Override
    public void onStatus(int status) {

    }

    @Override
    public void setData(Object result) {
        // Dismissed before any branch; the empty branch shows it again as no-data.
        defaultPageView.dismiss();
        isLoading = false;
        // The cast accepts null; any other non-NewPersonalListData result would throw here.
        newPersonalListData = (NewPersonalListData) result;
        if (newPersonalListData != null && newPersonalListData.getPersonPageList() != null && newPersonalListData.getPersonPageList().size() > 0) {
            mRecycler.setVisibility(View.VISIBLE);
            // Page one replaces the whole list, so a refresh drops rows from deeper pages.
            if (currentPage == 1) {
                pcAdapter.setList(newPersonalListData.getPersonPageList());
                if (newPersonalListData.getPersonPageList().isEmpty()) {
                    defaultPageView.show(DefaultType.NONETDATA);
                }
            } else {
                pcAdapter.addList(newPersonalListData.getPersonPageList());
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);  // 刷新完成
            }

            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);  // 刷新完成
            }
            // A page with fewer rows than apiClient.pageSize counts as the last one: pull-up and
            // end-of-scroll paging both turn off until a later page-one load returns a full page.
            swipeToLoadLayout.setLoadMoreEnabled(newPersonalListData.getPersonPageList() != null && newPersonalListData.getPersonPageList().size() >= ApplicationLoader.apiClient.pageSize);
            isLoadMore = newPersonalListData.getPersonPageList() != null && newPersonalListData.getPersonPageList().size() >= ApplicationLoader.apiClient.pageSize;
        } else {
            // An empty or null first page clears the rows and shows the no-data view. After the
            // first page the items already shown stay. Either way the spinners stop and paging is
            // turned off.
            if (currentPage == 1) {
                pcAdapter.clear();
                defaultPageView.show(DefaultType.NONETDATA);
            }
            if (swipeToLoadLayout.isLoadingMore()) {
                swipeToLoadLayout.setLoadingMore(false);  // 刷新完成
            }

            if (swipeToLoadLayout.isRefreshing()) {
                swipeToLoadLayout.setRefreshing(false);  // 刷新完成
            }
            swipeToLoadLayout.setLoadMoreEnabled(false);
            isLoadMore = false;
        }

    }

    @Override
    public void onError(int code) {
        // Clears the loading view and both spinners for every error code, so the page never stays
        // stuck loading.
        defaultPageView.dismiss();
        isLoading = false;
        if (swipeToLoadLayout.isRefreshing()) {
            swipeToLoadLayout.setRefreshing(false);  // 刷新完成
        }
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);  // 刷新完成
        }
        // Only code 1 or codes of 500 and above give the user feedback; other codes fail silently.
        if (code == 1 || code >= 500) {
            // The full-page network error appears only on page one with no list ever loaded;
            // otherwise rows already shown stay and a toast is used.
            if ((newPersonalListData == null || newPersonalListData.getPersonPageList() == null) && currentPage == 1)
                defaultPageView.show(DefaultType.NETERROR);
            else
                ToastUtils.show(mContext, "网络异常,请检查网络");

        }
        // Undoes the pre-increment in onLoadMore: if page 3 fails, currentPage goes back to 2 and
        // the next load-more asks for 3 again. A failed page-one load stays at 1.
        if (currentPage > 1) {
            currentPage--;
        }
    }

    @Override
    public void onLoadMore() {
        if (isLoading)
            return;
        isLoading = true;
        // Pre-increments so currentPage already names the requested page when setData decides to
        // append.
        presenter.personalList(inviterUserNo, ++currentPage, 6);

    }

    @Override
    public void onRefresh() {
        // Reset before the request so setData treats the answer as a full replacement.
        currentPage = 1;
        presenter.personalList(inviterUserNo, currentPage, 6);
    }

    /**
     * Each row carries its status and host details as a JSON string, parsed here with Gson into
     * PersonalDetailTag.
     */
    private void toAskDetail(PersonPageList liveFindListDataItem) {

        Gson gson = new Gson();
        PersonalDetailTag detailTag = gson.fromJson(liveFindListDataItem.getDetailTag(), PersonalDetailTag.class);
        // Status 3 opens the live player with host name, avatar, id and follow state; statuses 2
        // and 4 open the appointment screen with only the live number; status 5 opens playback
        // with the watch URL; any other status does nothing.
        if (detailTag.getStatus() == 3) {
            Bundle args = new Bundle();
            args.putBoolean("isStartLive", true);
            // Any positive isFollow value counts as followed.
            args.putBoolean("isFollow", detailTag.getIsFollow() > 0);
            args.putString("mPusherNickname", detailTag.getTeacherName());
            args.putString("mPusherAvatar", detailTag.getTeacherImg());
            args.putInt("mPusherId", detailTag.getTeacherID());
            args.putInt("liveNo", liveFindListDataItem.getKeyNo());
            args.putString("title", liveFindListDataItem.getTitle());
            args.putString("shareTag", liveFindListDataItem.getShareTag());
            args.putInt("sourceType", detailTag.getSourceType());
            baseActivity.startPage(new LivePullActivity(), args);
        } else if (detailTag.getStatus() == 2) {
            Bundle args = new Bundle();
            args.putInt("liveNo", liveFindListDataItem.getKeyNo());
            baseActivity.startPage(new LiveAppointmentActivity(), args);
        } else if (detailTag.getStatus() == 4) {
            Bundle args = new Bundle();
            args.putInt("liveNo", liveFindListDataItem.getKeyNo());
            baseActivity.startPage(new LiveAppointmentActivity(), args);
        } else if (detailTag.getStatus() == 5) {

            // Logs the playback URL before the player opens.
            LogUtils.e("NewPersonalLive", "-回放地址->" + detailTag.getWatchUrl());
            Bundle args = new Bundle();
            args.putInt("liveNo", liveFindListDataItem.getKeyNo());
            args.putString("liveUrl", detailTag.getWatchUrl());
            args.putString("liveTitle", liveFindListDataItem.getTitle());
            baseActivity.startPage(new PersonalHomepageLivePlayActivity(), args);
        }

    }
}
