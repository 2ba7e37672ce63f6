/*
 * Loads the age groups for one category, selects the first, and then pages through the article
 * list for the selected group and current keyword. initData builds both adapters and initListeners
 * wires taps and pull-to-refresh/load-more onto them, so initData has to run first. lazyLoad
 * starts the age-group request, whose success then starts the list request. pageNo, keyword,
 * selectedAgeGroup and shareLink are fields shared by the listeners, search and the response
 * callbacks.
 */
package com.pridavan.dyzx.fragment.student.yibobaodian;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.pridavan.dyzx.adapter.student.baike.AgeGroupAdapter;
import com.pridavan.dyzx.adapter.student.baike.BaikeListAdapter2;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.baike.AgeGroupBean;
import com.pridavan.dyzx.bean.baike.BaikeListBean;
import com.pridavan.dyzx.interfaces.baike.IAgeGroupInfoView;
import com.pridavan.dyzx.presenter.BaikePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.yibobaodian.Yibo0_18_BaikeSubView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * 伊博宝典--0-18岁types
 */
public class Yibo0_18_BaikeSubFragment extends BaseLazyFragment {

    /**
     * Holds typeView, recyclerView, refreshLayout and baseNoDataView, used by every other method;
     * it is created in getLayoutView.
     */
    private Yibo0_18_BaikeSubView view;

    private BaikePresenter presenter;
    private AgeGroupBean ageGroupBean;
    private AgeGroupAdapter ageGroupAdapter;
    private BaikeListAdapter2 baikeListAdapter;

    /**
     * Handed to AgeGroupAdapter in initData and refilled in place, so the adapter shows new
     * contents after notifyDataSetChanged.
     */
    private List<AgeGroupBean.AgeGroup> ageGroups = new ArrayList<>();

    /**
     * 1-based page number. Refresh, search and a group switch reset it to 1, and only load-more
     * raises it. The list callbacks read it to choose between replacing and appending rows.
     */
    private int pageNo = 1;
    /**
     * Set from each non-empty list response and passed to the detail screen; it stays "" until
     * such a response arrives.
     */
    private String shareLink = "";
    private AgeGroupBean.AgeGroup selectedAgeGroup;
    private String keyword = "";
    private String categoryId = "";

    public Yibo0_18_BaikeSubFragment() {
    }

    /**
     * Sent with the age-group request; the no-argument constructor leaves it "".
     */
    public Yibo0_18_BaikeSubFragment(String categoryId) {
        this.categoryId = categoryId;
    }

    @Override
    public View getLayoutView() {
        view = new Yibo0_18_BaikeSubView(mInstance);

        //移除topView
        removeTopView();

        return view;
    }

    @Override
    public void refresh() {

    }

    @Override
    public void initData() {
        presenter = new BaikePresenter(mInstance);

        ageGroupAdapter = new AgeGroupAdapter(ageGroups);
        view.typeView.setAdapter(ageGroupAdapter);

        List<BaikeListBean.DataDTO.RowsDTO> lists = new ArrayList<>();
        baikeListAdapter = new BaikeListAdapter2();
        // Starts with an empty list so getData() is a list before the first response arrives.
        baikeListAdapter.setNewInstance(lists);
        view.recyclerView.setAdapter(baikeListAdapter);
    }

    @Override
    public void initListeners() {
        baikeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Repeated taps caught by isRapidClick are dropped.
                if (ActivityStack.isRapidClick()) return;
                Bundle bundle = new Bundle();
                // position indexes the adapter's current rows: the last page-1 response plus any
                // appended pages.
                bundle.putString("baikeID", baikeListAdapter.getData().get(position).getBaikeId());
                bundle.putString("shareLink", shareLink);
                RouteNavigator.navigate(mInstance, "0", "/activity/baikeagearticledetails", bundle, "1");
            }
        });

        ageGroupAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) return;

                //仅在点击未选中的年龄段时切换并重新加载
                if (!ageGroups.get(position).isSelect()) {
                    // Clears every flag so that just the tapped group ends up marked.
                    for (int i = 0; i < ageGroups.size(); i++) {
                        ageGroups.get(i).setSelect(false);
                    }
                    ageGroups.get(position).setSelect(true);
                    ageGroupAdapter.notifyDataSetChanged();

                    selectedAgeGroup = ageGroups.get(position);

                    // Page 1 makes the response replace the list instead of appending to it.
                    pageNo = 1;
                    loadBaikeList(selectedAgeGroup.getId(), keyword);
                }
            }
        });

        view.refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While isLoadding is set, no request is made and the load-more indicator is not
                // finished here.
                if (isLoadding) {
                    return;
                } else if (selectedAgeGroup == null) {
                    // No age group came, so there is no list to page through.
                    refreshLayout.finishLoadMore();
                } else {
                    // For example, pageNo goes from 1 to 2 and the rows that come back are
                    // appended.
                    pageNo++;
                    loadBaikeList(selectedAgeGroup.getId(), keyword);
                }
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNo = 1;
                // Until an age group has come (the request failed or held none), a pull asks for
                // the age groups again.
                if (selectedAgeGroup == null) {
                    refreshLayout.finishRefresh();
                    loadAgeGroups(categoryId, keyword);
                    return;
                }
                loadBaikeList(selectedAgeGroup.getId(), keyword);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        loadAgeGroups(categoryId, keyword);
    }

    //获取类型及列表
    private void loadAgeGroups(String categoryId, String keyword) {
        // Stored so later refreshes, load-mores and group switches reuse the same keyword.
        this.keyword = keyword;
        LoadingUtils.showLoading(mInstance);
        presenter.getAgeGroupCategoryNew(categoryId, new IAgeGroupInfoView<AgeGroupBean>() {
            @Override
            public void getAgeGroupInfo(AgeGroupBean bean) {
                // Without an age group there is no list to load, so the empty view shows.
                if (bean.getData() == null || bean.getData().isEmpty()) {
                    // Returns before touching ageGroups, so earlier groups and the earlier
                    // selection stay as they were.
                    showNoDataLay(view.recyclerView, view.baseNoDataView, "", 1);
                    return;
                }
                ageGroupBean = bean;
                // Clears and refills the same list the adapter holds, rather than replacing it.
                ageGroups.clear();
                ageGroups.addAll(bean.getData());
                // The first group is selected by default, and its list is loaded right after.
                ageGroups.get(0).setSelect(true);
                ageGroupAdapter.notifyDataSetChanged();
                // Scrolls the group strip back to its start.
                view.typeView.smoothScrollToPosition(0);

                // This is the only place selectedAgeGroup is first assigned. Until it is, refresh
                // and search ask for the age groups again and load-more has nothing to load.
                selectedAgeGroup = ageGroups.get(0);

                loadBaikeList(selectedAgeGroup.getId(), keyword);
            }

            @Override
            public void getAgeGroupInfoError(int code, String msg) {
                LoadingUtils.dismissLoading();
                ToastHelper.showTipToast(msg);
            }

            @Override
            public void getFinish() {
                LoadingUtils.dismissLoading();
            }
        });
    }

    //获取百科文章列表
    private void loadBaikeList(String ageGroupID, String tableKeyword) {
        LoadingUtils.showLoading(mInstance);

        // The callbacks read pageNo when the response arrives, not when the request is made.
        presenter.getBaikeList(pageNo, ageGroupID, "", tableKeyword, new IAgeGroupInfoView<BaikeListBean>() {
            @Override
            public void getAgeGroupInfo(BaikeListBean bean) {

                // Both are finished because a response may answer either a pull-to-refresh or a
                // load-more.
                view.refreshLayout.finishRefresh();
                view.refreshLayout.finishLoadMore();

                // Null data, null rows and zero rows all count as empty.
                if (bean.getData() == null || bean.getData().getRows() == null || bean.getData().getRows().size() == 0) {
                    // An empty page 1 shows the empty view. An empty later page only switches to
                    // the no-more-data state and footer, so rows already shown stay.
                    if (pageNo == 1) {
                        //无数据
                        showNoDataLay(view.recyclerView, view.baseNoDataView, "", 1);
                    } else {
                        //无数据
                        view.refreshLayout.setNoMoreData(true);
                        view.refreshLayout.finishLoadMoreWithNoMoreData();
                        view.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                    }
                } else {

                    //显示列表
                    showListLay(view.recyclerView, view.baseNoDataView);

                    // Updated on every non-empty page, so the latest response's link wins.
                    shareLink = bean.getData().getExtraData().getShareLink();

                    if (pageNo == 1) {
                        // Restores the classic footer and clears the no-more flag, so paging works
                        // again after an earlier page marked the end.
                        view.refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                        view.refreshLayout.setNoMoreData(false);
                        // Replaces all rows, clears placeholders and scrolls to the top.
                        baikeListAdapter.setNewInstance(bean.getData().getRows());
                        baikeListAdapter.clearPlaceholders();
                        view.recyclerView.smoothScrollToPosition(0);
                    } else {
                        baikeListAdapter.addData(bean.getData().getRows());
                    }

                    // A page with fewer than 15 rows is taken as the last one. For example, 9 rows
                    // switch to HomeFooterView and no-more-data, while 15 rows keep load-more
                    // open. If the next page then comes back empty, the branch above ends paging.
                    if (bean.getData().getRows().size() < 15) {
                        view.refreshLayout.setNoMoreData(true);
                        view.refreshLayout.finishLoadMoreWithNoMoreData();
                        view.refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                    }
                }
            }

            @Override
            public void getAgeGroupInfoError(int code, String msg) {
                LoadingUtils.dismissLoading();
                // On page 1, an error replaces the list with the empty view; code -1 shows the
                // network string and any other code shows msg. On later pages it only toasts, so
                // loaded rows stay.
                if (pageNo == 1) {
                    if (code == -1) {
                        //网络不给力
                        showNoDataLay(view.recyclerView, view.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        //提示语显示
                        showNoDataLay(view.recyclerView, view.baseNoDataView, msg, 0);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                }

                view.refreshLayout.finishRefresh();
                view.refreshLayout.finishLoadMore();
            }

            @Override
            public void getFinish() {
                // The loading dialog is also dismissed here, after either outcome.
                LoadingUtils.dismissLoading();
            }
        });
    }

    //按关键词重新加载列表
    public void search(String keyword) {
        // Both are set before either branch, so whichever request follows uses page 1 and the new
        // keyword.
        pageNo = 1;
        this.keyword = keyword;
        if (selectedAgeGroup == null) {
            loadAgeGroups(categoryId, keyword);
            return;
        }
        loadBaikeList(selectedAgeGroup.getId(), keyword);
    }
}
