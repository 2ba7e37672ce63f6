/*
 * Searches question rows by the keyword in the "search" extra and shows the results 15 per page.
 * initData reads the keyword. getData builds the adapter from an embedded JSON string flagged by
 * setPlacehData(true), then calls requestList. requestList posts the keyword and page through
 * ApiRequest. Its success path parses the reply in a posted Runnable: page 1 replaces the shared
 * rows list and later pages append to it. showList turns load-more on or off depending on whether
 * rows exist, and shows the no-data view when page 1 has nothing. onLoadMore stops asking once
 * pageNum pages of 15 cover the reported total.
 */
package com.pridavan.dyzx.activity.problem;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.CommonProblemDetailListAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.student.CommonProblemDetailBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.ICommProblemDetailAdapterClickListener;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.problem.ProblemDetailView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 搜索结果列表
 */
@Route(path = "/activity/searchprodet")
public class SearchProblemDetailActivity extends BaseActivity implements ICommProblemDetailAdapterClickListener {

    private ProblemDetailView detailView;
    private CommonProblemDetailListAdapter adapter;
    private CommonProblemDetailBean detailBean;
    private String keyword;
    /**
     * Accumulated result rows. Page 1 replaces this list; later pages add to it in place through
     * appendRows.
     */
    private List<CommonProblemDetailBean.DataBean.RowsBean> rows = new ArrayList<>();
    /**
     * Page number starting at 1. It is sent as "pageNum", raised by load-more, reset by refresh,
     * and lowered again when a request fails.
     */
    private int pageNum = 1;

    private void showList(boolean placehData, List<CommonProblemDetailBean.DataBean.RowsBean> rows) {
        // Load-more is allowed only while the current list has at least one row, so an empty
        // search cannot page further.
        if (rows != null && rows.size() > 0) {
            enableLoadMore();
        } else {
            disableLoadMore();
        }

        if (adapter != null && rows != null && rows.size() > 0) {
            if (adapter != null) {
                adapter.setLoading(placehData);
                adapter.setList(rows);
            }
        } else {
            // The no-data view, which hides the list, is shown only for an empty first page. An
            // empty later page leaves the current list on screen.
            if (pageNum == 1) {
                showNoDataLay(detailView.recyclerView, detailView.baseNoDataView,
                        null, 1);
            }
        }
    }

    private void enableLoadMore() {
        if (detailView != null && detailView.refreshLayout != null) {
            detailView.refreshLayout.setEnableAutoLoadMore(true);
            detailView.refreshLayout.setEnableLoadMore(true);
        }
    }

    private void getData() {
        // Only runs before any bean exists, so the adapter is created once and later responses
        // reuse it.
        if (detailBean == null) {
            String str = "{'code':0,'msg':null,'data':{'total':2,'rows':[{'questionTitle':'测试问题标题2121111','indexNo':3," +
                    "'id':'3a8b005b041747c6aa471575d3663753'}," +
                    "{'questionTitle':'测试问题标题2121111','indexNo':3," +
                    "'id':'3a8b005b041747c6aa471575d3663753'},{'questionTitle':'测试问题标题2121111','indexNo':3," +
                    "'id':'3a8b005b041747c6aa471575d3663753'},{'questionTitle':'测试问题标题2121111','indexNo':3," +
                    "'id':'3a8b005b041747c6aa471575d3663753'}" +
                    ",{'questionTitle':'测试问题标题2121111','indexNo':3," +
                    "'id':'3a8b005b041747c6aa471575d3663753'}," +
                    "{'questionTitle':'测试问题标题2121111','indexNo':3,'id':'3a8b005b041747c6aa471575d3663753'}," +
                    "{'questionTitle':'测试问题标题2121111','indexNo':3," +
                    "'id':'3a8b005b041747c6aa471575d3663753'}," +
                    "{'questionTitle':'测试问题标题2121111','indexNo':3,'id':'3a8b005b041747c6aa471575d3663753'}]}}";
            detailBean = new Gson().fromJson(str, CommonProblemDetailBean.class);
            detailBean.setPlacehData(true);
            rows = detailBean.getData().getRows();
            setAdapter();
        }
        requestList();
    }

    private void mIntent() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }
        // The keyword is read from the intent's "search" extra. The bundle check only requires
        // that some extras are present, and keyword stays null otherwise.
        keyword = intent.getStringExtra("search");
    }

    private void setAdapter() {
        adapter = new CommonProblemDetailListAdapter(this);
        adapter.setLoading(detailBean.isPlacehData());
        detailView.recyclerView.setAdapter(adapter);
        adapter.addData(rows);
    }

    private void appendRows(CommonProblemDetailBean.DataBean dataBean) {
        // The detailBean check passes inside onSuccess, because detailBean is assigned before this
        // call.
        if (dataBean == null || dataBean.getRows() == null || detailBean == null) {
            return;
        }
        List<CommonProblemDetailBean.DataBean.RowsBean> list = dataBean.getRows();
        for (CommonProblemDetailBean.DataBean.RowsBean recommendVOSBean : list) {
            // Adds to the existing list object. After page 1 that is the response's own rows list,
            // which the adapter received through setList.
            rows.add(recommendVOSBean);
        }
    }

    private void disableLoadMore() {
        if (detailView != null) {
            if (detailView.refreshLayout != null) {
                detailView.refreshLayout.setEnableAutoLoadMore(false);
                detailView.refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    /**
     * 请求列表数据
     */
    private void requestList() {
        LoadingUtils.showLoading(mInstance);
        HashMap<String, Object> strMap = new HashMap<>();
        strMap.put("questionTitle", keyword);
        strMap.put("pageNum", pageNum);
        // The page size of 15 must match the 15.0 used in onLoadMore, or the end-of-list check
        // will be wrong.
        strMap.put("pageSize", 15);
        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(ApiUrls.selectCommentQuestionListUrl);
        // Sends the map through ApiRequest.postEncrypted. Exactly one of the two callbacks below
        // hides the loading dialog.
        request.postEncrypted(strMap, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String result) {
                LoadingUtils.hideLoading();
                // Rolls back the increment from onLoadMore so the same page is retried next time.
                if (pageNum > 1) {
                    pageNum--;
                }
                ToastHelper.showTipToast(result);
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.hideLoading();
                // Parsing and list updates run in a Runnable posted to a Handler on the calling
                // thread's Looper, after the current message is handled.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception while parsing or updating is only printed, and the screen
                        // keeps its previous state.
                        try {
                            CommonProblemDetailBean bean =
                                    new Gson().fromJson(result, CommonProblemDetailBean.class);
                            // A failed or non-zero-code reply shows the no-data view with the
                            // server message on page 1, and only a toast on later pages.
                            if (bean == null || bean.getCode() != 0) {
                                if (pageNum == 1) {
                                    showNoDataLay(detailView.recyclerView, detailView.baseNoDataView,
                                            bean.getMsg(), 1);
                                } else {
                                    ToastHelper.showTipToast(bean.getMsg());
                                }
                            } else {
                                // Missing data or a missing rows list is treated like an empty
                                // first page. On later pages it returns silently.
                                if (bean.getData() == null) {
                                    if (pageNum == 1) {
                                        showNoDataLay(detailView.recyclerView, detailView.baseNoDataView,
                                                bean.getMsg(), 1);
                                    }
                                    return;
                                }
                                if (bean.getData().getRows() == null) {
                                    if (pageNum == 1) {
                                        showNoDataLay(detailView.recyclerView, detailView.baseNoDataView,
                                                bean.getMsg(), 1);
                                    }
                                    return;
                                }
                                bean.setPlacehData(false);
                                // Storing each page's bean keeps getTotal current for the
                                // end-of-list check in onLoadMore.
                                detailBean = bean;
                                if (pageNum > 1) {
                                    appendRows(bean.getData());
                                } else {
                                    rows = bean.getData().getRows();
                                }
                                // The flag was just set to false, so the adapter always leaves its
                                // loading state here.
                                showList(bean.isPlacehData(), rows);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    @Override
    public View getLayoutView() {
        detailView = new ProblemDetailView(mInstance);
        return detailView;
    }

    @Override
    public void initData() {
        mIntent();
        getData();
    }

    @Override
    public void initListeners() {
        //下拉刷新
        detailView.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                requestList();
                detailView.refreshLayout.finishRefresh();
            }
        });

        //上拉加载
        detailView.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If NumberUtils.multiply returns the product, page 2 gives 30. With a total of
                // 28, 30 >= 28, so the list is complete and no request is sent.
                int totalPage = (int) NumberUtils.multiply(pageNum, 15.0);
                if (detailBean != null && detailBean.getData() != null &&
                        detailBean.getData().getRows() != null && totalPage >= detailBean.getData().getTotal()) {
                    // The "no more" text and the delayed close apply only when the footer is an
                    // MClassicsFooter.
                    if (detailView.refreshLayout.getRefreshFooter() instanceof MClassicsFooter) {
                        ((MClassicsFooter) detailView.refreshLayout.getRefreshFooter()).setMmTitleText(getResources().
                                getString(R.string.load_more_pr_text));
                        detailView.refreshLayout.finishLoadMore(600);
                    }
                    return;
                }
                // Requests the next page. If it fails, onFailure undoes this increment.
                pageNum++;
                requestList();
                detailView.refreshLayout.finishLoadMore(500);
            }
        });
    }

    @Override
    public void initView() {
        setPageTitle("常见问题");
    }

    @Override
    public void onAdapterClick(int position, View view, CommonProblemDetailBean.DataBean.RowsBean rowsBean) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (rowsBean == null) {
            return;
        }
        String url = "https://share.example/sharepage/page15.html?id=" + rowsBean.getId();
        Bundle bundle = new Bundle();
        bundle.putString("title", getString(R.string.common_problem_detail_title));
        bundle.putString("url", url);
        bundle.putString("issueTitle", rowsBean.getQuestionTitle());
        bundle.putString("sourceAc", "1");
        RouteNavigator.navigate(mInstance, "0",
                "/activity/x5web", bundle,
                "0");
    }

    @Override
    public void refresh() {

    }

    @Override
    protected void showListLay(RecyclerView recyclerView, BaseNoDataView baseNoDataView) {
        // Makes the list visible and hides the no-data view. It does nothing if either view is
        // null.
        if (recyclerView != null && baseNoDataView != null) {
            recyclerView.setVisibility(View.VISIBLE);
            baseNoDataView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void showNoDataLay(RecyclerView recyclerView, BaseNoDataView baseNoDataView,
                                 String loadText, int code) {
        // Hides the list and shows the no-data view with the given text and code. Callers here
        // always pass code 1.
        if (recyclerView != null && baseNoDataView != null) {
            recyclerView.setVisibility(View.GONE);
            baseNoDataView.setVisibility(View.VISIBLE);
            baseNoDataView.setLoadShow(loadText, code);
        }
    }
}
