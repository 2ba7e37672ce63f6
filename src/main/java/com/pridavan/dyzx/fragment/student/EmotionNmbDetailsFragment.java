/*
 * Shows one bizType's records in two tabs. Tab 0 loads a total amount with its latest details, and
 * any other tab loads exchange records; both go through EmotionBankPresenter at 15 rows per page.
 * The host passes in a shared SmartRefreshLayout, and its refresh and load-more listeners reset or
 * advance pageNum on the activity's currentFragment, then call loadData for that fragment's tab.
 * Each success callback stores the response in a field. buildListItems then turns the stored rows
 * for the current tabIndex into FamBankFrgListBean items, which replace the adapter's list on page
 * 1 and are appended on later pages.
 */
package com.pridavan.dyzx.fragment.student;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.activity.student.mine.EmotionBankActivity;
import com.pridavan.dyzx.adapter.student.mine.FamilyBankAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.student.ExchangeRecordAndNumBean;
import com.pridavan.dyzx.bean.student.FamBankFrgListBean;
import com.pridavan.dyzx.bean.student.TotalAmoAndDetailBean;
import com.pridavan.dyzx.interfaces.minemodule.IEmotionBankAmouAndDetailView;
import com.pridavan.dyzx.interfaces.minemodule.IExchangeRecordAndNumView;
import com.pridavan.dyzx.presenter.EmotionBankPresenter;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.mine.EmotionBankFrgView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

public class EmotionNmbDetailsFragment extends BaseLazyFragment {

    private EmotionBankFrgView view;
    private EmotionBankPresenter presenter;
    private FamilyBankAdapter adapter;
    /**
     * 1-based page number sent with each request. Pull-to-refresh resets it to 1 and load-more
     * increments it; a failed later page decrements it again, so the next load-more asks for the
     * same page.
     */
    private int pageNum = 1;
    /**
     * 0 selects the total-amount/details request and any other value selects the exchange-record
     * request. switchTabUpData changes it after construction.
     */
    private int tabIndex = 0;
    private int bizType;
    /**
     * Owned by the host and shared, so this fragment must finish its refresh and load-more itself
     * and swaps its footer between MClassicsFooter and HomeFooterView.
     */
    private SmartRefreshLayout refreshLayout;

    /**
     * Last successful response for each tab. switchTabUpData skips reloading when these hold rows,
     * and buildListItems reads its rows only from them.
     */
    private TotalAmoAndDetailBean.DataBean totalDetailData;
    private ExchangeRecordAndNumBean.DataBean exchangeRecordData;

    /**
     * Optional host callback, invoked before each refresh or load-more request.
     */
    private OnRefershEvent refreshEventListener;

    public interface OnRefershEvent {
        void onRefresh2();
        void onLoadMore2();
    }

    public EmotionNmbDetailsFragment(int bizType, int tabIndex, SmartRefreshLayout refreshLayout,OnRefershEvent refreshEventListener) {
        this.bizType = bizType;
        this.tabIndex = tabIndex;
        this.refreshLayout = refreshLayout;
        this.refreshEventListener=refreshEventListener;
    }

    @Override
    public View getLayoutView() {
        // The view and presenter are created here, and initData, showContent and both loaders
        // dereference them, so this must run before those.
        view = new EmotionBankFrgView(mInstance);
        presenter = new EmotionBankPresenter(mInstance);
        return view;
    }

    @Override
    public void initData() {
        removeTopView();
        view.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        adapter = new FamilyBankAdapter();
        view.recyclerView.setAdapter(adapter);
        view.recyclerView.addItemDecoration(new ItemDecoration(getContext(), R.drawable.shape_recycler_divider_bg));
        // 16 dp of horizontal padding on each side, converted to pixels for the current screen.
        view.recyclerView.setPadding(ScreenUtils2.dp2px(mInstance, 16), 0, ScreenUtils2.dp2px(mInstance, 16), 0);
    }

    @Override
    public void initListeners() {
        // Both listeners act on the activity's currentFragment, not necessarily this instance, so
        // mInstance must be an EmotionBankActivity or the cast throws.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (refreshEventListener!=null){
                    refreshEventListener.onRefresh2();
                }
                ((EmotionBankActivity) mInstance).currentFragment.pageNum = 1;
               ((EmotionBankActivity) mInstance).currentFragment.loadData(((EmotionBankActivity)mInstance).currentFragment.tabIndex);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (refreshEventListener!=null){
                    refreshEventListener.onLoadMore2();
                }
                ((EmotionBankActivity) mInstance).currentFragment.pageNum++;
               ((EmotionBankActivity) mInstance).currentFragment.loadData(((EmotionBankActivity)mInstance).currentFragment.tabIndex);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Only tab 0 loads when first shown; other tabs wait for switchTabUpData.
        if (tabIndex == 0) {
            loadData(tabIndex);
        }
    }

    private void loadData(int tabPosition) {
        // The loading dialog shown here is dismissed by whichever callback the chosen request
        // fires.
        LoadingUtils.showLoading(mInstance);
        if (tabPosition==0){
           loadTotalAmountAndDetails();
        } else {
            loadExchangeRecords();
        }
    }

    @Override
    public void refresh() {
        LoadingUtils.showLoading(mInstance);
        loadData(tabIndex);
    }

    /**
     * Stores the new tab and skips the request if that tab's stored response already has rows,
     * leaving the adapter as it is. For example, switching back to tab 0 after it loaded 15 rows
     * makes no call. Tab values other than 0 and 1 always load.
     */
    public void switchTabUpData(int tabIndex) {
        this.tabIndex = tabIndex;
        if (tabIndex == 0) {
            if (totalDetailData != null && totalDetailData.getLatestDetails() != null &&
                    totalDetailData.getLatestDetails().getRows() != null && totalDetailData.getLatestDetails().getRows().size() > 0) {
                return;
            }
        } else if (tabIndex == 1) {
            if (exchangeRecordData != null && exchangeRecordData.getExchangeRecord() != null &&
                    exchangeRecordData.getExchangeRecord().getRows() != null && exchangeRecordData.getExchangeRecord().getRows().size() > 0) {
                return;
            }
        }
        // Uses the current pageNum as is, since this method does not reset it.
        loadData(this.tabIndex);
    }

    private void loadExchangeRecords() {

        // Request body holds the page number, the fixed page size 15 and bizType.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        params.put("bizType",bizType);

        presenter.getExchangeRecordAndNum(params, new IExchangeRecordAndNumView() {
            @Override
            public void getExchangeRecordAndNumError(int code, String msg) {
                LoadingUtils.dismissLoading();
                // A first-page failure replaces the list with the error view: code -1 shows the
                // network message and other codes show the server message.
                if (pageNum == 1) {
                    if (code == -1) {
                        showEmptyOrError(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showEmptyOrError(msg, 0);
                    }
                } else {
                    // A later-page failure keeps the shown rows and steps pageNum back, for
                    // example from 3 to 2, so the next load-more requests page 3 again.
                    pageNum--;
                    ToastHelper.showTipToast(msg);
                }
                // Both finish calls are made so the indicator stops whether a refresh or a
                // load-more started the request.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void getExchangeRecordAndNumSuccess(ExchangeRecordAndNumBean list) {

                LoadingUtils.dismissLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                try {
                    // A fresh first page clears old rows and re-enables load-more before new rows
                    // arrive.
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    }

                    // Codes 200 and 0 both count as success.
                    if (list != null && (list.getCode() == 200 || list.getCode() == 0)) {
                        // Stored before the row check, so switchTabUpData sees the latest reply.
                        // Since it holds only this page's rows, buildListItems yields just the new
                        // page for appending.
                        exchangeRecordData = list.getData();
                        if (list.getData() != null && list.getData().getExchangeRecord().getRows() != null && list.getData().getExchangeRecord().getRows().size() != 0) {
                            showContent();
                            List<FamBankFrgListBean> data = buildListItems();
                            if (pageNum == 1) {
                                adapter.setNewInstance(data);
                            } else {
                                adapter.addData(data);
                            }

                            // Fewer than 15 rows means this was the last page. For example, 15
                            // rows leave load-more enabled, while 7 rows end it and show
                            // HomeFooterView.
                            if (list.getData().getExchangeRecord().getRows().size() < 15) {
                                refreshLayout.setNoMoreData(true);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else {
                            // An empty page shows the empty view (id 1) when it is page 1; on a
                            // later page it only ends loading.
                            if (pageNum == 1) {
                                showEmptyOrError("", 1);
                            } else {
                                refreshLayout.setNoMoreData(true);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        }
                    } else {
                        // A non-success code shows the empty view on page 1, and on later pages a
                        // toast with the server message.
                        if (pageNum == 1) {
                            showEmptyOrError("", 1);
                        } else {
                            ToastHelper.showTipToast(list.getMsg());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as loadExchangeRecords, but the request also sends familyId from userInfo and the
     * rows come from latestDetails.
     */
    private void loadTotalAmountAndDetails() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", 15);
        params.put("familyId", userInfo.getFamilyId());
        params.put("bizType", bizType);

        presenter.getTotalAmountAndDetails(params, new IEmotionBankAmouAndDetailView() {
            @Override
            public void getEmoAmoAndDetaListError(int code, String msg) {
                LoadingUtils.dismissLoading();
                if (pageNum == 1) {
                    if (code == -1) {
                        showEmptyOrError(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showEmptyOrError(msg, 0);
                    }
                } else {
                    pageNum--;
                    ToastHelper.showTipToast(msg);
                }
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void getEmoAmoAndDetaListSuccess(TotalAmoAndDetailBean list) {

                LoadingUtils.dismissLoading();
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();

                try {
                    if (pageNum == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        refreshLayout.setNoMoreData(false);
                        refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    }

                    if (list != null && (list.getCode() == 200 || list.getCode() == 0)) {
                        // Stored before the row check for the same reasons as exchangeRecordData:
                        // switchTabUpData checks it and buildListItems reads only this page.
                        totalDetailData = list.getData();
                        if (list.getData() != null && list.getData().getLatestDetails().getRows() != null && list.getData().getLatestDetails().getRows().size() != 0) {
                            showContent();
                            List<FamBankFrgListBean> data = buildListItems();
                            if (pageNum == 1) {
                                adapter.setNewInstance(data);
                            } else {
                                adapter.addData(data);
                            }

                            // The same short-page rule applies: fewer than 15 detail rows ends
                            // load-more.
                            if (list.getData().getLatestDetails().getRows().size() < 15) {
                                refreshLayout.setNoMoreData(true);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else {
                            if (pageNum == 1) {
                                showEmptyOrError("", 1);
                            } else {
                                refreshLayout.setNoMoreData(true);
                                refreshLayout.finishLoadMoreWithNoMoreData();
                                refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        }
                    } else {
                        if (pageNum == 1) {
                            showEmptyOrError("", 1);
                        } else {
                            ToastHelper.showTipToast(list.getMsg());
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    // 显示内容视图
    private void showContent() {
        view.baseNoDataView.setVisibility(View.GONE);
        view.recyclerView.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the list and fills the placeholder; callers pass id 0 with error text and id 1 with an
     * empty string for no results.
     */
    private void showEmptyOrError(String msg, int id) {
        view.recyclerView.setVisibility(View.GONE);
        view.baseNoDataView.setVisibility(View.VISIBLE);
        view.baseNoDataView.setLoadShow(msg, id, R.color.white);
    }

    /**
     * Uses totalDetailData on tab 0 and exchangeRecordData on any other tab. Returns an empty list
     * when the chosen data has no rows.
     */
    private List<FamBankFrgListBean> buildListItems() {
        List<FamBankFrgListBean> dataList = new ArrayList<>();

        // 如果 totalDetailData 不为空，检查其内容
        if (tabIndex == 0 && totalDetailData != null &&
                totalDetailData.getLatestDetails() != null &&
                totalDetailData.getLatestDetails().getRows() != null &&
                totalDetailData.getLatestDetails().getRows().size() > 0) {
            for (TotalAmoAndDetailBean.DataBean.LatestDetailsBean.RowsBean row : totalDetailData.getLatestDetails().getRows()) {
                FamBankFrgListBean item = new FamBankFrgListBean();
                item.setId(row.getId());
                item.setCreateTime(row.getCreateTime());
                // bizType comes from this fragment, not from the row.
                item.setBizType(bizType);
                // Display text joins the student name and explanation with no separator.
                item.setShowContent(row.getStudentName() + row.getObtainedExplain());
                item.setStudentId(row.getStudentId());
                item.setStudentName(row.getStudentName());
                item.setTradeAmount(row.getTradeAmount());
                item.setIncomeExpenseType(row.getIncomeExpenseType());
                item.setSourceWay(row.getSourceWay());
                dataList.add(item);
            }
        } else if (tabIndex != 0 && exchangeRecordData != null &&
                exchangeRecordData.getExchangeRecord() != null &&
                exchangeRecordData.getExchangeRecord().getRows() != null &&
                exchangeRecordData.getExchangeRecord().getRows().size() > 0) {
            for (ExchangeRecordAndNumBean.DataBean.ExchangeRecordBean.RowsBean row : exchangeRecordData.getExchangeRecord().getRows()) {
                FamBankFrgListBean item = new FamBankFrgListBean();
                item.setId(row.getId());
                item.setCreateTime(row.getCreateTime());
                item.setBizType(bizType);
                // Exchange rows use only useExplain as the display text and carry exchange type
                // and count instead of student and amount fields.
                item.setShowContent(row.getUseExplain());
                item.setExchangeType(row.getExchangeType());
                item.setExchangeNum(row.getExchangeNum());
                dataList.add(item);
            }
        }
        return dataList;
    }

}
