/*
 * Displays one page at a time of the logged-in family's comment messages and lets the user clear
 * them, reload them or open one in full. Every load goes through fetchData to requestCommentList,
 * which sends pageNum, a page size of 15, familyId and viewStatus to the presenter; one anonymous
 * callback then renders, appends, ends paging or handles a clear. Pull-to-refresh, load-more, the
 * clear button and the list footer differ only in how they set pageNum and viewStatus first.
 * initListeners uses adapter, which only initAdapter creates, so initData must run before it.
 */
package com.pridavan.dyzx.activity.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.familyfar.FamTrackCommentListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.FamTracCommentListBean;
import com.pridavan.dyzx.event.student.FamTrackCommMsgStateEvent;
import com.pridavan.dyzx.interfaces.coursecheckstand.IFamTrackCommentListView;
import com.pridavan.dyzx.presenter.FamilyTrackCommentListPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.mine.FamilyTrackCommentListFooterView;
import com.pridavan.dyzx.view.student.mine.FamilyTrackCommentListView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/familytrackcomment")
public class FamilyTrackCommentListActivity extends BaseActivity {

    private FamilyTrackCommentListView listView;
    private FamilyTrackCommentListPresenter presenter;

    /**
     * One-based page index sent with every request; reset to 1 by refresh, clear and a footer tap,
     * and raised by one on each load-more.
     */
    private int pageNum = 1;
    /**
     * Request flag with three values: "2" marks a clear request whose response is never rendered,
     * "1" is set by a footer tap, and "0" is the only state in which the footer view gets
     * appended.
     */
    private String viewStatus = "0";

    private FamTrackCommentListAdapter adapter;
    private FamilyTrackCommentListFooterView footerView;

    /**
     * Shows the blocking loader only when asked, because pull gestures already show their own
     * refresh indicators.
     */
    private void fetchData(boolean needLoading){
        if(needLoading){
            LoadingUtils.showLoading(mInstance);
        }
        requestCommentList();
    }

    @Override
    public View getLayoutView() {
        // Builds the content view, the footer and the presenter together, so all three exist
        // before initData and initListeners use them.
        listView = new FamilyTrackCommentListView(mInstance);
        footerView = new FamilyTrackCommentListFooterView(mInstance);
        presenter = new FamilyTrackCommentListPresenter(mInstance);
        return listView;
    }

    @Override
    public void initData() {
        initAdapter();
        fetchData(true);
    }

    @Override
    public void initListeners() {

        baseView.topView.backImage.setOnClickListener(v -> {
            if (!ActivityStack.isRapidClick()) {
                exitPage();
            }
        });

        listView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Only a leftover "2" is reset here, so a "1" chosen through the footer stays in
                // force across later refreshes.
                pageNum = 1;
                if(TextUtils.equals("2", viewStatus)) {
                    viewStatus = "0";
                }
                fetchData(false);
            }
        });

        listView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent, so the response handler sees
                // pageNum above 1 and appends instead of replacing.
                pageNum += 1;
                if(TextUtils.equals("2", viewStatus)){
                    viewStatus = "0";
                }
                fetchData(false);
            }
        });

        baseView.topView.rightText.setOnClickListener(this::onClearClick);

        // Reloads from page 1 with viewStatus "1" and removes the footer, which cannot come back
        // while viewStatus stays "1".
        footerView.setOnClickListener(v -> {
            if(!ActivityStack.isRapidClick()){
                pageNum = 1;
                viewStatus = "1";
                fetchData(true);
                adapter.removeAllFooterView();
            }
        });

        // Registering the button id is what makes the child-click listener below fire, and it
        // fires only for that button.
        adapter.addChildClickViewIds(R.id.family_track_comment_item_alltext_btn_tv);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if(ActivityStack.isRapidClick()){
                return;
            }
            // The adapter data is the list of rows loaded so far, so position indexes straight
            // into it.
            FamTracCommentListBean.DataBean.RowsBean bean = (FamTracCommentListBean.DataBean.RowsBean) adapter1.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("commentContent", bean.getCommentContent());
            // The route and the "commentContent" key match what FamilyTrackListLookCommActivity
            // declares and reads.
            RouteNavigator.navigate(mInstance, "0", "/activity/familytracklookcomm", bundle, "1");
        });
    }

    @Override
    public void initView() {
        baseView.topView.bgLayout.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        baseView.topView.titleText.setText("消息");

        baseView.topView.lineView.setVisibility(View.GONE);
        baseView.topView.rightText.setVisibility(View.VISIBLE);
        baseView.topView.rightText.setText("清空");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        exitPage();
    }

    @Override
    public void refresh() {

    }

    /**
     * 清空消息：viewStatus 为 "2"，请求成功后重新加载列表
     */
    private void onClearClick(View view) {
        if (ActivityStack.isRapidClick())
            return;

        pageNum = 1;
        // The response for "2" is treated as a clear acknowledgement and, on success, triggers a
        // fresh page-1 load with "0".
        viewStatus = "2";
        fetchData(true);
    }

    /**
     * 初始化列表适配器
     */
    private void initAdapter() {
        adapter = new FamTrackCommentListAdapter();
        listView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        listView.recyclerView.setAdapter(adapter);
    }

    private void exitPage() {
        // The event goes out first, then finish is delayed by 200 ms.
        EventBus.getDefault().post(new FamTrackCommMsgStateEvent(true));

        AndroidUtilities.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, 200);
    }

    private void requestCommentList() {
        // Falls back to an empty familyId when no user info is loaded.
        String familyId = "";
        if(userInfo != null){
            familyId = userInfo.getFamilyId();
        }
        if(presenter != null){
            HashMap<String, Object> params = new HashMap<>();
            params.put("pageNum", pageNum);
            // This 15 is also the threshold used below to detect the last page; the two must
            // change together.
            params.put("pageSize", 15);
            params.put("familyId", familyId);
            params.put("viewStatus", viewStatus);

            presenter.getCommentListData(params, new IFamTrackCommentListView() {
                @Override
                public void rspFamTrackCommListData(FamTracCommentListBean bean) {
                    // Both indicators are stopped because the callback cannot tell whether a
                    // refresh or a load-more started the request.
                    LoadingUtils.hideLoading();
                    listView.refreshLayout.finishRefresh();
                    listView.refreshLayout.finishLoadMore();

                    // A clear response never touches the list: success resets to page 1 with "0"
                    // and reloads, failure only shows the server message.
                    if(TextUtils.equals("2", viewStatus)){
                        if(bean != null && (bean.getCode() == 200 || bean.getCode() == 0)){
                            pageNum = 1;
                            viewStatus = "0";
                            fetchData(false);
                        }else if(bean != null){
                            ToastHelper.showTipToast(bean.getMsg());
                        }
                        return;
                    }

                    // A first page re-enables paging and restores the standard footer that a
                    // previous end of data replaced.
                    if (pageNum == 1) {
                        listView.refreshLayout.setNoMoreData(false);
                        listView.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    }

                    // Codes 200 and 0 both count as success.
                    if(bean != null && (bean.getCode() == 200 || bean.getCode() == 0)){
                        if(bean.getData() != null && bean.getData().getRows() != null && bean.getData().getRows().size()>0){
                            showListLay(listView.recyclerView, listView.baseNoDataView);
                            if (pageNum == 1){
                                adapter.setNewInstance(bean.getData().getRows());
                            }else{
                                adapter.addData(bean.getData().getRows());
                            }
                            // A short page means the end: with 23 comments, page 1 returns 15 rows
                            // and page 2 returns 8, and since 8 < 15 load-more is disabled.
                            if(bean.getData().getRows().size() < 15){
                                listView.refreshLayout.setNoMoreData(true);
                                listView.refreshLayout.finishLoadMoreWithNoMoreData();
                                listView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                                // The parent check keeps the footer view from being added a second
                                // time when later pages also end short.
                                if(viewStatus.equals("0") && footerView.getParent() == null){
                                    adapter.addFooterView(footerView);
                                }
                            }

                        }else{
                            // An empty first page shows the no-data layout, while an empty later
                            // page only marks the end of paging.
                            if(pageNum == 1) {
                                showNoDataLay(listView.recyclerView, listView.baseNoDataView, bean.getMsg(), 1);
                            }else{
                                listView.refreshLayout.setNoMoreData(true);
                                listView.refreshLayout.finishLoadMoreWithNoMoreData();
                                listView.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                                if(viewStatus.equals("0") && footerView.getParent() == null){
                                    adapter.addFooterView(footerView);
                                }
                            }

                        }

                    }else{
                        // On a failure code, page 1 falls back to the no-data layout and later
                        // pages keep their rows and show a toast.
                        if(pageNum == 1){
                            showNoDataLay(listView.recyclerView, listView.baseNoDataView, bean != null ? bean.getMsg() : "", 1);
                        }else if(bean != null){
                            ToastHelper.showTipToast(bean.getMsg());
                        }

                    }
                }

                @Override
                public void rspFamTrackCommListError(int code, String msg) {
                    LoadingUtils.hideLoading();
                    listView.refreshLayout.finishRefresh();
                    listView.refreshLayout.finishLoadMore();
                    if(!TextUtils.isEmpty(msg)){
                        ToastHelper.showTipToast(msg);
                    }
                }
            });
        }


    }

}
