/*
 * Shows a paged, pull-to-refresh list of classes fetched with
 * ApplicationLoader.apiClient.classList, and opens the class chat screen for a tapped class. Every
 * load goes through classList(int). Page 1 replaces the adapter's list, and an empty or failed
 * page 1 swaps to the DefaultView no-data page. Later pages are appended, and load-more stays on
 * only while a page brings back at least 10 items. initData, onRefresh, onLoadMore, the retry
 * button and the NotificationController.ui notification set currpager and then call classList.
 * frameLayout and defaultPageView are toggled by visibility so that normally just one of them
 * shows.
 */
package www.yishanxiang.ui.fragments.learn.subLayout;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseFragment;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.ClassInfo;
import www.yishanxiang.ui.activity.classchat.TuikitClassChatActivity;
import www.yishanxiang.ui.adapters.ClassInfoAdapter;
import www.yishanxiang.ui.cell.learn.ClassListItem;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.DefaultView;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.utils.PreferenceUtils;

/**
 * 班级管理
 */
public class ClassListFragment extends NavBasePage implements NotificationController.NotificationControllerDelegate, OnLoadMoreListener, OnRefreshListener {
    /**
     * False until the first initData call. Only that first call shows the loading page; later
     * calls reload page 1 behind the list already on screen.
     */
    private boolean inited;
    /**
     * Parent fragment; the item click listener does nothing while this is null.
     */
    private BaseFragment baseFragment;

    /**
     * Inflated root holding the SwipeToLoadLayout and the list; it is set to GONE whenever the
     * default page is shown over it.
     */
    private final FrameLayout frameLayout;
    private SwipeToLoadLayout swipeToLoadLayout;

    private final DefaultView defaultPageView;
    private final ClassInfoAdapter adapter;

    /**
     * 1-based page last requested. It is reset to 1 by initData, refresh, retry and the ui
     * notification, and incremented by onLoadMore.
     */
    private int currpager = 1;
    /**
     * Static, so it holds the class tapped most recently by any instance; it is written just
     * before the chat activity starts.
     */
    public static ClassInfo itemClickclassInfo; //点击的班级信息

    /**
     * Copies the tapped class's fields into a Bundle sent under the "bundle" extra, with chatType
     * fixed at 2. It also stores the chat id in PreferenceUtils, then starts the activity from
     * mContext.
     */
    private BaseRecycleAdapter.OnItemClickListener<ClassInfo, ClassListItem> onItemClickListener = new BaseRecycleAdapter.OnItemClickListener<ClassInfo, ClassListItem>() {
        @Override
        public void onClick(ClassInfo model, int pos, ClassListItem view) {
            if (baseFragment != null) {
                itemClickclassInfo = model;
                Bundle bundle = new Bundle();
                bundle.putString("className", model.getStudyClassName());
                bundle.putInt("studyClassNo", model.getStudyClassNo());
                bundle.putString("shareTag", model.getSubTitle());
                bundle.putString("chatId", model.getChatId());
                bundle.putInt("isAbleAuth", model.getIsAbleAuth());
                bundle.putInt("isAbleNotice", model.getIsAbleNotice());
                bundle.putString("classNotice", model.getClassNotice());
                bundle.putInt("chatType", 2);
                PreferenceUtils.setString("chatId",model.getChatId());
                Intent intent = new Intent(mContext, TuikitClassChatActivity.class);
                intent.putExtra("bundle", bundle);
                mContext.startActivity(intent);
            }
        }
    };

    public ClassListFragment(Context context, BaseFragment parent) {
        super(context);

        this.baseFragment = parent;
        // Inflated with a null parent, so addView below supplies the MATCH_PARENT layout params.
        frameLayout = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.swipttoloadlayout, null);
        frameLayout.setBackgroundColor(0xffffffff);
        addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(true);

        // Loading/no-data page, hidden at first. Its button hides the list, shows the loading
        // state and reloads page 1.
        defaultPageView = new DefaultView(context);
        defaultPageView.setVisibility(View.GONE);
        defaultPageView.setNoDataDesc("暂无班级");
        defaultPageView.setBtnText("刷新");
        defaultPageView.setOnDefaultPageClickListener(new OnDefaultPageClickListener() {
            @Override
            public void onClick() {
                frameLayout.setVisibility(View.GONE);
                defaultPageView.show(DefaultType.LOADING);
                ClassListFragment.this.currpager = 1;
                classList(ClassListFragment.this.currpager);
            }
        });

        addView(defaultPageView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        MRecyclerView mRecyclerView = (MRecyclerView) frameLayout.findViewById(R.id.swipe_target);
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // Turns list scrolling into up/down events for onScollerListener; see the listener below.
        mRecyclerView.setOnScrollChangeListener(onScrollChangeListener);

        adapter = new ClassInfoAdapter(context);

        adapter.setOnItemClickListener(onItemClickListener);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Repeat calls skip the loading page and just re-request page 1.
        if (inited) {
            currpager = 1;
            classList(currpager);
            return;
        }

        inited = true;
        frameLayout.setVisibility(View.GONE);
        defaultPageView.show(DefaultType.LOADING);
        classList(currpager);
    }

    /**
     * The parameter shadows the field, so the response handler uses the page number captured when
     * the request was made. Example: page 1 with 10 items sets the list and leaves load-more on.
     * Page 2 with 4 items appends them and turns load-more off. A page 1 that fails or is empty
     * hides the list and shows the no-data page.
     */
    private void classList(final int currpager) {
        ApplicationLoader.apiClient.classList(currpager, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult response) {
                // Cleared on every response; the branches below bring the default page back when
                // page 1 ends up empty or failed.
                defaultPageView.dismiss();
                frameLayout.setVisibility(View.VISIBLE);

                if (response.isOk()) {
                    CcApiResult.ClassListPager pager = (CcApiResult.ClassListPager) response.getData();
                    if (pager != null) {
                        List<ClassInfo> classInfoList = pager.getClassList();
                        if (currpager == 1) {
                            adapter.setList(classInfoList);
                            if (classInfoList == null || classInfoList.size() == 0) {
                                frameLayout.setVisibility(View.GONE);
                                defaultPageView.show(DefaultType.NONETDATA);
                            }
                        } else {
                            adapter.addList(classInfoList);
                        }

                        swipeToLoadLayout.setRefreshing(false);
                        swipeToLoadLayout.setLoadingMore(false);
                        // A page shorter than 10 items is treated as the last one, so further
                        // load-more pulls are disabled.
                        swipeToLoadLayout.setLoadMoreEnabled(classInfoList != null && classInfoList.size() >= 10 ? true : false);
                    } else {
                        // A null pager on a later page leaves the list already shown unchanged.
                        if (currpager == 1) {
                            frameLayout.setVisibility(View.GONE);
                            defaultPageView.show(DefaultType.NONETDATA);
                        }
                    }
                } else {
                    swipeToLoadLayout.setRefreshing(false);
                    swipeToLoadLayout.setLoadingMore(false);
                    // A failed later page keeps the current list and only stops the spinners.
                    if (currpager == 1) {
                        frameLayout.setVisibility(View.GONE);
                        defaultPageView.show(DefaultType.NONETDATA);
                    }
                }

            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request is sent.
        currpager += 1;
        classList(currpager);
    }

    @Override
    public void onRefresh() {
        currpager = 1;
        classList(currpager);
    }

    /*消息通知*/
    @Override
    public void didReceivedNotification(int id, String... args) {
        // Other notification ids are ignored; this one reloads page 1 and then calls
        // BaseActivity.clearTask().
        if (id == NotificationController.ui) {
            currpager = 1;
            classList(currpager);
            BaseActivity.clearTask();
        }
    }

    @Override
    public String getTitle() {
        return "班级";
    }

    /**
     * onChange records DOWN for positive dy and UP otherwise, but only while c is true.
     * onComputeScroll reports a recorded direction once to onScollerListener, then resets it to
     * NONE so the same movement is not reported again.
     */
    private MRecyclerView.OnScrollChangeListener onScrollChangeListener = new MRecyclerView.OnScrollChangeListener() {

        @Override
        public void onChange(int dy, boolean c) {
            if (c) {
                if (dy > 0) {
                    scrollStatus = BaseFragment.ScrollStatus.DOWN;
                } else {
                    scrollStatus = BaseFragment.ScrollStatus.UP;
                }
            }
        }

        @Override
        public void onComputeScroll() {
            if (scrollStatus != BaseFragment.ScrollStatus.NONE) {
                if (onScollerListener != null) {
                    onScollerListener.onChange(scrollStatus);
                }
                scrollStatus = BaseFragment.ScrollStatus.NONE;
            }
        }
    };
}
