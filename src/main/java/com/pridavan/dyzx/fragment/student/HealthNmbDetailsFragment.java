/*
 * Shows one paged list of health coin records inside a SmartRefreshLayout passed in by the host.
 * Tab 0 loads the account total with its latest detail rows, and other tabs load exchange records,
 * both in pages of 15 for the given bizType. Each successful callback saves the response data,
 * which buildListItems maps into FamBankFrgListBean rows. Those rows replace the adapter contents
 * on page 1 and are appended on later pages. Pull and load-more listeners act on
 * HealthBankActivity.currentFragment, so the shared layout drives whichever fragment instance is
 * current.
 */
package com.pridavan.dyzx.fragment.student;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.mine.HealthBankActivity;
import com.pridavan.dyzx.adapter.student.mine.FamilyBankAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.student.ExchangeRecordAndNumBean;
import com.pridavan.dyzx.bean.student.FamBankFrgListBean;
import com.pridavan.dyzx.bean.student.TotalAmoAndDetailBean;
import com.pridavan.dyzx.interfaces.minemodule.IEmotionBankAmouAndDetailView;
import com.pridavan.dyzx.interfaces.minemodule.IExchangeRecordAndNumView;
import com.pridavan.dyzx.presenter.HealthBankPresenter;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.mine.HealthBankFrgView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 功能描述：【我的】健康币明细Fragment
 */
public class HealthNmbDetailsFragment extends BaseLazyFragment {
    /**
     * 1-based page number sent to the server. Load-more increments it before requesting, and a
     * failed later page decrements it back, so after a failure it again names the last page that
     * loaded.
     */
    private int pageNum = 1;//当前页
    /**
     * Picks both the request and the saved data that buildListItems maps: 0 means totals with
     * details, any other value means exchange records.
     */
    private int tabType = 0;//tab选项
    /**
     * Sent with every request and copied into each built row.
     */
    private int bizType;

    private HealthBankPresenter presenter;
    private HealthBankFrgView bankView;
    private FamilyBankAdapter adapter;
    private SmartRefreshLayout refreshLayout;//设置刷新控件

    /**
     * Optional. When set, it is told about every pull refresh and load-more before the reload
     * starts.
     */
    private OnRefershEvent refreshEvent;

    /**
     * Data from the last successful tab-0 response. It holds only the most recently loaded page,
     * not all pages.
     */
    private TotalAmoAndDetailBean.DataBean totalAmountData;
    /**
     * Data from the last successful exchange response. switchTabUpData skips reloading tab 1 while
     * it has rows.
     */
    private ExchangeRecordAndNumBean.DataBean exchangeRecordData;

    /**
     * The refresh layout belongs to the caller. This fragment only sets listeners, footers and
     * finish state on it.
     */
    public HealthNmbDetailsFragment(int bizType, int tabType, SmartRefreshLayout refreshLayout, OnRefershEvent refreshEvent) {
        this.bizType = bizType;
        this.tabType = tabType;
        this.refreshLayout = refreshLayout;
        this.refreshEvent = refreshEvent;
    }

    //构建数据对象
    private List<FamBankFrgListBean> buildListItems() {
        // Tab 0 maps the saved detail rows and other tabs map the saved exchange rows. An empty
        // list is returned when the chosen data has no rows.
        List<FamBankFrgListBean> items = new ArrayList<>();
        if (tabType == 0 && totalAmountData != null && totalAmountData.getLatestDetails() != null && totalAmountData.getLatestDetails().getRows() != null &&
                totalAmountData.getLatestDetails().getRows().size() > 0) {
            for (TotalAmoAndDetailBean.DataBean.LatestDetailsBean.RowsBean item : totalAmountData.getLatestDetails().getRows()) {
                FamBankFrgListBean model = new FamBankFrgListBean();
                model.setId(item.getId());
                model.setCreateTime(item.getCreateTime());
                model.setBizType(bizType);
                // Display text joins student name and obtained explanation with no separator, so
                // "A" and "B" give "AB".
                model.setShowContent(item.getStudentName() + item.getObtainedExplain());
                model.setStudentId(item.getStudentId());
                model.setStudentName(item.getStudentName());
                model.setTradeAmount(item.getTradeAmount());
                model.setIncomeExpenseType(item.getIncomeExpenseType());
                model.setSourceWay(item.getSourceWay());
                items.add(model);
            }
        } else if (tabType != 0) {
            if (exchangeRecordData != null && exchangeRecordData.getExchangeRecord() != null && exchangeRecordData.getExchangeRecord().getRows() != null &&
                    exchangeRecordData.getExchangeRecord().getRows().size() > 0) {
                for (ExchangeRecordAndNumBean.DataBean.ExchangeRecordBean.RowsBean item : exchangeRecordData.getExchangeRecord().getRows()) {
                    FamBankFrgListBean model = new FamBankFrgListBean();
                    model.setId(item.getId());
                    model.setCreateTime(item.getCreateTime());
                    model.setBizType(bizType);
                    // Exchange rows show the use explanation alone and carry exchange type and
                    // count instead of student and amount fields.
                    model.setShowContent(item.getUseExplain());
                    model.setExchangeType(item.getExchangeType());
                    model.setExchangeNum(item.getExchangeNum());
                    items.add(model);
                }
            }
        }

        return items;
    }

    /**
     * @desc 加载数据
     * @parem tabType  0 总额和具体详情  1  我的兑换数量和记录
     */
    private void loadData(int tabType) {
        // Loading shows here and is hidden by whichever callback, success or error, answers the
        // request.
        LoadingUtils.showLoading(mInstance);
        if (tabType == 0) {
            loadTotalAmount();
        } else {
            loadExchangeRecords();
        }
    }

    /**
     * 【我的】健康币兑换记录和账户总额
     */
    private void loadExchangeRecords() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        // Page size 15 must match the less-than-15 check in the success handler, which decides
        // when paging ends.
        params.put("pageSize", 15);
        params.put("bizType", bizType);
        presenter.getExchangeRecordAndNum(params, new IExchangeRecordAndNumView() {
            @Override
            public void getExchangeRecordAndNumError(int code, String msg) {
                LoadingUtils.hideLoading();
                // An error on the first page replaces the list with the empty view. Code -1 shows
                // the network message resource instead of the server text.
                if (pageNum == 1) {
                    if (code == -1) {
                        showEmpty(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showEmpty(msg, 0);
                    }
                } else {
                    // Undoes the load-more increment so the next pull-up asks for the same page
                    // again.
                    pageNum--;
                    ToastHelper.showTipToast(msg);
                }
                // Both finish calls run on every error, so the header and footer stop their
                // loading state.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void getExchangeRecordAndNumSuccess(ExchangeRecordAndNumBean exchangeRecordAndNumBean) {
                LoadingUtils.hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    // A first page clears the list and restores the normal footer before the
                    // response is checked, so an unsuccessful first page leaves an empty adapter.
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    }

                    // Codes 200 and 0 both count as success.
                    if (exchangeRecordAndNumBean != null && (exchangeRecordAndNumBean.getCode() == 200 || exchangeRecordAndNumBean.getCode() == 0)) {
                        //保存数据
                        exchangeRecordData = exchangeRecordAndNumBean.getData();
                        // An empty page ends paging. On page 1 the empty view shows with flag 1,
                        // and on later pages the footer switches to the no-more-data
                        // HomeFooterView.
                        if (exchangeRecordAndNumBean.getData() == null || exchangeRecordAndNumBean.getData().getExchangeRecord().getRows() == null ||
                                exchangeRecordAndNumBean.getData().getExchangeRecord().getRows().size() == 0) {
                            if (pageNum == 1) {
                                showEmpty("", 1);
                            } else {
                                refreshLayout.setNoMoreData(true);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                            return;
                        }

                        // buildListItems reads exchangeRecordData, so saving the data above must
                        // come first.
                        showList();
                        List<FamBankFrgListBean> items = buildListItems();
                        if (pageNum == 1) {
                            adapter.setNewInstance(items);
                        } else {
                            adapter.addData(items);
                        }
                        // A short page is taken as the last one. For example, 15 rows keep
                        // load-more enabled, while 7 rows mark no more data and swap the footer.
                        if (exchangeRecordAndNumBean.getData().getExchangeRecord().getRows().size() < 15) {
                            refreshLayout.setNoMoreData(true);
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        // Other codes show the empty view on page 1 but only toast on later pages,
                        // keeping the rows already loaded.
                        if (pageNum == 1) {
                            showEmpty("", 1);
                        } else {
                            ToastHelper.showTipToast(exchangeRecordAndNumBean.getMsg());
                        }
                    }
                } catch (Exception e) {
                    // Exceptions while handling the response are printed and otherwise ignored.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 【我的】健康币账户总额和具体详情
     */
    private void loadTotalAmount() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        // Same paging fields as the exchange request, plus the family id from userInfo.
        params.put("familyId", userInfo.getFamilyId());
        params.put("bizType", bizType);
        presenter.getTotalAmountAndDetails(params, new IEmotionBankAmouAndDetailView() {
            @Override
            public void getEmoAmoAndDetaListError(int code, String msg) {
                LoadingUtils.hideLoading();
                if (pageNum == 1) {
                    if (code == -1) {
                        showEmpty(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showEmpty(msg, 0);
                    }
                } else {
                    // Same rollback of the load-more increment as the exchange error path.
                    pageNum--;
                    ToastHelper.showTipToast(msg);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void getEmoAmoAndDetaListSuccess(TotalAmoAndDetailBean TotalAmoAndDetailBean) {
                LoadingUtils.hideLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                try {
                    // Mirrors the exchange success path: clear on page 1, save data, stop on an
                    // empty page, then fill or append and end paging after fewer than 15 rows.
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    }

                    if (TotalAmoAndDetailBean != null && (TotalAmoAndDetailBean.getCode() == 200 || TotalAmoAndDetailBean.getCode() == 0)) {
                        //保存数据
                        totalAmountData = TotalAmoAndDetailBean.getData();
                        if (TotalAmoAndDetailBean.getData() == null || TotalAmoAndDetailBean.getData().getLatestDetails().getRows() == null ||
                                TotalAmoAndDetailBean.getData().getLatestDetails().getRows().size() == 0) {
                            if (pageNum == 1) {
                                showEmpty("", 1);
                            } else {
                                refreshLayout.setNoMoreData(true);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                            return;
                        }

                        showList();
                        // totalAmountData was just overwritten, so only this page's rows are
                        // mapped and appended after the earlier ones.
                        List<FamBankFrgListBean> items = buildListItems();
                        if (pageNum == 1) {
                            adapter.setNewInstance(items);
                        } else {
                            adapter.addData(items);
                        }

                        if (TotalAmoAndDetailBean.getData().getLatestDetails().getRows().size() < 15) {
                            refreshLayout.setNoMoreData(true);
                            refreshLayout.finishLoadMoreWithNoMoreData();
                            refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        if (pageNum == 1) {
                            showEmpty("", 1);
                        } else {
                            ToastHelper.showTipToast(TotalAmoAndDetailBean.getMsg());
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * 显示列表
     */
    private void showList() {
        // Hides the no-data view and shows the list. showEmpty does the reverse.
        bankView.baseNoDataView.setVisibility(View.GONE);
        bankView.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * @param msg
     * @param flag
     * @desc 显示数据为空或者错误等。。。
     */
    private void showEmpty(String msg, int flag) {
        bankView.recyclerView.setVisibility(View.GONE);
        bankView.baseNoDataView.setVisibility(View.VISIBLE);
        // The flag is passed straight to the no-data view. Error paths pass 0 with a message, and
        // empty-result paths pass 1 with an empty message.
        bankView.baseNoDataView.setLoadShow(msg, flag, R.color.white);
    }

    @Override
    public View getLayoutView() {
        // The view and presenter are created here, and every later load and list setup uses them.
        bankView = new HealthBankFrgView(mInstance);
        presenter = new HealthBankPresenter(mInstance);
        return bankView;
    }

    @Override
    public void initData() {
        removeTopView();
        bankView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        adapter = new FamilyBankAdapter();
        bankView.recyclerView.setAdapter(adapter);
        bankView.recyclerView.addItemDecoration(new ItemDecoration(getContext(), R.drawable.shape_recycler_divider_bg));
        // The list gets 16 dp of left and right padding, converted to pixels for this screen.
        bankView.recyclerView.setPadding(ScreenUtils2.dp2px(mInstance, 16.0F), 0, ScreenUtils2.dp2px(mInstance, 16.0F), 0);
    }

    @Override
    public void initListeners() {
        //上拉加载和下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // After notifying refreshEvent, the code below resets HealthBankActivity's current
                // fragment, not necessarily this instance, to page 1. It then reloads that
                // fragment's tab, because the refresh layout is shared.
                if (refreshEvent != null) {
                    refreshEvent.onRefresh3();
                }
                ((HealthBankActivity) mInstance).currentFragment.pageNum = 1;
                ((HealthBankActivity) mInstance).currentFragment.loadData(((HealthBankActivity) mInstance).currentFragment.tabType);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The current fragment's page is then incremented before loading, for example from
                // 2 to 3. The error callbacks step it back if that page fails.
                if (refreshEvent != null) {
                    refreshEvent.onLoadMore3();
                }
                ((HealthBankActivity) mInstance).currentFragment.pageNum++;
                ((HealthBankActivity) mInstance).currentFragment.loadData(((HealthBankActivity) mInstance).currentFragment.tabType);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Only tab 0 loads on first show. Other tabs wait for switchTabUpData or refresh.
        if (tabType == 0) {
            loadData(tabType);
        }
    }

    @Override
    public void refresh() {
        // Reloads the current page of the current tab. pageNum is not reset here.
        LoadingUtils.showLoading(mInstance);
        loadData(tabType);
    }

    /**
     * 切换tab更新数据
     */
    public void switchTabUpData(int tabType) {
        // Tabs 0 and 1 reuse saved data and load only when it has no rows. Any other tab value
        // always loads.
        this.tabType = tabType;
        if (tabType == 0) {
            if (totalAmountData == null || totalAmountData.getLatestDetails() == null || totalAmountData.getLatestDetails().getRows() == null ||
                    totalAmountData.getLatestDetails().getRows().size() <= 0) {
                loadData(this.tabType);
            }
        } else if (tabType == 1) {
            if (exchangeRecordData == null || exchangeRecordData.getExchangeRecord() == null || exchangeRecordData.getExchangeRecord().getRows() == null ||
                    exchangeRecordData.getExchangeRecord().getRows().size() <= 0) {
                loadData(this.tabType);
            }
        } else {
            loadData(this.tabType);
        }
    }

    /**
     * Host hooks called before each pull refresh and each load-more reload.
     */
    public interface OnRefershEvent {
        //刷新
        void onRefresh3();

        //加载更多
        void onLoadMore3();
    }
}
