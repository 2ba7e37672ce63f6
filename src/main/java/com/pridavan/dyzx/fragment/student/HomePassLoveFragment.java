/*
 * Shows a paged list of care articles in a pull-to-refresh list, requesting 15 rows per call
 * through one lazily created presenter. getLayoutView creates refreshRecycler and initData builds
 * articleAdapter; initListeners uses both, so it relies on those two running first. lazyLoad,
 * refresh, pull-to-refresh and load-more all go through loadArticleList, and the shared pageNum
 * decides whether a response replaces the list or is appended to it. Clicking an article reports
 * one read, adds one to its shown count only when that report succeeds, and opens the article link
 * through a router.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.home.HomePassLoveAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.BaseRefreshRecycler;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.wisdom.PassLoveBean;
import com.pridavan.dyzx.interfaces.wisdomcity.IPassLoveUpLoadView;
import com.pridavan.dyzx.interfaces.wisdomcity.IPassLoveView;
import com.pridavan.dyzx.presenter.PassLovePresenter;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 传递关爱
 */
public class HomePassLoveFragment extends BaseLazyFragment {
    //分页页数和刷新状态记录
    private int pageNum = 1;
    private int refreshType = -1;
    private PassLovePresenter presenter;
    private HomePassLoveAdapter articleAdapter;
    private BaseRefreshRecycler refreshRecycler;
    private PassLoveBean.DataBean pageData = null;

    /****请求接口******************************************************************************************************************/
    //获取传递关爱文章分页列表
    private void loadArticleList() {
        // The page size is fixed at 15 and pageNum is read at call time, so callers must set
        // pageNum before calling.
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("pageNum", pageNum);
        reqMap.put("pageSize", 15);
        if (presenter == null) {
            // Created once and shared with reportReadNum, which makes the same null check.
            presenter = new PassLovePresenter(mInstance);
        }
        presenter.getLoveArticleList(reqMap, new IPassLoveView() {
            @Override
            public void getLoveArticleListData(PassLoveBean resultBean) {
                LoadingUtils.dismiss();
                // Both indicators are stopped before the code is checked, so the spinner ends
                // whichever gesture started the request, even when the server reports a failure.
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
                try {
                    if (resultBean.getCode() == 0) {
                        showArticleList(resultBean);
                    } else {
                        // A failure on the first page replaces the list with the empty view; on
                        // later pages the rows already shown stay and only a toast appears.
                        if (pageNum == 1) {
                            showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, resultBean.getMsg(), 1);
                        } else {
                            ToastHelper.showTipToast(resultBean.getMsg());
                        }
                    }
                } catch (Exception e) {

                }

            }

            @Override
            public void getLoveArticleListError(int statusCode, String strMsg) {
                LoadingUtils.dismiss();
                if (pageNum == 1) {
                    if (statusCode == -1) {
                        // A status of -1 is shown with the no-network text resource instead of the
                        // server message.
                        showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, strMsg, 0);
                    }
                } else {
                    ToastHelper.showTipToast(strMsg);
                    // Steps the page back so the next load-more asks for the same page again
                    // rather than skipping it.
                    pageNum--;
                }
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }
        });
    }

    //上报传递关爱阅读数
    private void reportReadNum(String articleId, int itemPos) {
        HashMap<String, Object> reqMap = new HashMap<>();
        reqMap.put("id", articleId);
        if (presenter == null) {
            presenter = new PassLovePresenter(mInstance);
        }
        presenter.reqUpReadNum(reqMap, new IPassLoveUpLoadView() {
            @Override
            public void rspData(BaseBean baseBean) {
                LoadingUtils.dismiss();
                // The local count changes only after the server returns code 0; the error path
                // just logs, so the list keeps its old number.
                if (baseBean != null && baseBean.getCode() == 0) {
                    //上报成功,阅读数增加
                    increaseReadNum(itemPos);
                }
            }

            @Override
            public void rspDataError(int statusCode, String errorMessage) {
                LoadingUtils.dismiss();
                Logger2.error("homePlFrag", errorMessage);
            }
        });
    }

    /****************************************************************************************************************请求接口****/


    /**
     * 显示传递关爱文章列表
     *
     * @param listBean 接口返回的文章列表数据
     */
    private void showArticleList(PassLoveBean listBean) {
        // Kept even when rows are empty, because onLoadMore reads its total to decide whether to
        // fetch more.
        pageData = listBean.getData();
        if (listBean.getData() != null && listBean.getData().getRows() != null && listBean.getData().getRows().size() != 0) {
            showListLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView);
            if (pageNum == 1) {
                // On page 1 the whole adapter list is replaced, which also drops the null
                // placeholders added in initData.
                articleAdapter.setNewInstance(listBean.getData().getRows());
            } else {
                articleAdapter.addData(listBean.getData().getRows());
            }
        } else {
            if (pageNum == 1) {
                showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, getString(R.string.no_data_pr_text), 7);
            } else {
                // An empty later page marks the list as finished and swaps in a HomeFooterView
                // footer.
                refreshRecycler.setNoMoreData(true);
                refreshRecycler.finishLoadMoreWithNoMoreData();
                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        }
    }


    //阅读数增加
    private void increaseReadNum(int itemPos) {
        if (articleAdapter == null) {
            // With no adapter there is no row to update, so the list is fetched again instead.
            loadArticleList();
            return;
        }
        List<PassLoveBean.DataBean.RowsBean> listData = articleAdapter.getData();
        if (listData != null && listData.size() > 0) {
            // The count is stored as a string, so it is parsed, increased and written back; for
            // example "12" becomes "13" at the clicked position.
            int initReadNum = Integer.parseInt(listData.get(itemPos).getReadNum());
            int finalReadNum = initReadNum + 1;
            articleAdapter.getData().get(itemPos).setReadNum("" + finalReadNum);
            // Redraws every visible row, not just the changed one.
            articleAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public View getLayoutView() {
        // The refresh recycler is the fragment's whole content view.
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        return refreshRecycler;
    }


    @Override
    public void initData() {
        setTopVis(3, 8);
        baseView.topView.setVisibility(View.GONE);
        //初始化列表占位数据
        List<PassLoveBean.DataBean.RowsBean> listData = new ArrayList<>();
        // Eight null rows are shown as placeholders until the first page arrives; the click
        // handler ignores them through its null check.
        listData.add(null);
        listData.add(null);
        listData.add(null);
        listData.add(null);
        listData.add(null);
        listData.add(null);
        listData.add(null);
        listData.add(null);
        articleAdapter = new HomePassLoveAdapter(0);
        articleAdapter.setNewInstance(listData);
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        refreshRecycler.recyclerView.setAdapter(articleAdapter);
        refreshRecycler.setEnableAutoLoadMore(true);
        refreshRecycler.setEnableRefresh(true);
        // refreshType starts at -1, so pull-to-refresh stays on unless the field holds 0.
        if (refreshType == 0) {
            refreshRecycler.setEnableRefresh(false);
        }
    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the response replace the list instead of appending to
                // it.
                pageNum = 1;
                loadArticleList();
            }
        });
        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                int curPage = (int) NumberUtils.divide(pageNum, 15.0);
                //接口返回的总数
                int totalPage = 0;
                if (pageData != null && !TextUtils.isEmpty(pageData.getTotal())) {
                    totalPage = Integer.parseInt(pageData.getTotal());
                }
                // When no page has arrived yet, pageData is null and the next page is requested
                // without checking a total.
                if (pageData == null || curPage < totalPage) {
                    pageNum++;
                    loadArticleList();
                } else {
                    //没有更多数据
                    if (refreshRecycler.getRefreshFooter() instanceof MClassicsFooter) {
                        ((MClassicsFooter) refreshRecycler.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                        // On the MClassicsFooter path the footer title is changed and load-more
                        // ends after a 600 ms delay.
                        refreshRecycler.finishLoadMore(600);
                    }
                }
            }
        });

        /****adapter点击事件******************************************************************************************************************/
        articleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row can be one of the null placeholders, so it is checked before use.
                PassLoveBean.DataBean.RowsBean item = (PassLoveBean.DataBean.RowsBean) adapter.getData().get(position);
                if (item != null && !TextUtils.isEmpty(item.getId()) && !TextUtils.isEmpty(item.getLinkAddress())) {
                    //1.上报阅读数
                    reportReadNum(item.getId(), position);
                    //2.跳webview显示详情链接页面
                    Bundle bundle = new Bundle();
                    // The title, link and share flag are handed to the web page route as bundle
                    // strings.
                    bundle.putString("title", item.getArticleTitle());
                    bundle.putString("url", item.getLinkAddress()); //返回的地址
                    bundle.putString("isShowShareBtn", "1");
                    RouteNavigator.navigate(mInstance, "0", "/activity/x5web", bundle, "0");
                } else {
                    // Shown for placeholder rows and for rows without an id or link, and no
                    // navigation happens.
                    ToastHelper.showTipToast("\u8be6\u60c5\u94fe\u63a5\u4e3a\u7a7a\uff0c\u4e0d\u53ef\u8df3\u8f6c");
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The loading dialog is dismissed in both result callbacks of loadArticleList.
        LoadingUtils.show(mInstance);
        loadArticleList();
    }

    @Override
    public void refresh() {
        LoadingUtils.show(mInstance);
        // pageNum is not reset here, so this reloads whichever page it currently holds.
        loadArticleList();
    }

}
