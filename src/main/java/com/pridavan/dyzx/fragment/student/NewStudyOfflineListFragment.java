/*
 * Shows a paged list of offline classes for a host ActionActivity and reloads it when the host's
 * search text or city changes. loadList reads the keyword, city, city code and coordinates from
 * the host, builds request parameters and passes an inline callback to the presenter. That
 * callback hands successful pages to handleListBean, which either replaces or appends rows and
 * posts an ActionHineEvent saying whether the "no activity in this city" header is shown. The
 * shared page counter drives every step: refreshes and filter changes reset it to 1, load-more
 * raises it, and a failed later page lowers it again.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pridavan.dyzx.activity.student.home.ActionActivity;
import com.pridavan.dyzx.adapter.student.study.NewStudyOfflineListAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.StudyOfflineListBean;
import com.pridavan.dyzx.bean.student.StudyOfflineListNewBean;
import com.pridavan.dyzx.event.student.ActionHineEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStudyOfflineListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IStudyOffLineListView;
import com.pridavan.dyzx.presenter.StudyOfflinePresenter;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.NoDataHeadView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class NewStudyOfflineListFragment extends BaseLazyFragment implements AdapterClickListener, IStudyOfflineListView {
    private StudyOfflinePresenter presenter;
    private int page = 1;
    private NewStudyOfflineListAdapter adapter;
    /**
     * Only listType 0 adds the city, city code and coordinate parameters in loadList and allows
     * the no-data header in handleListBean.
     */
    private int listType = 0;
    private String city = ""; //切换城市请求数据
    private String cityCode = ""; //切换城市code 请求数据
    /**
     * Set on each load from the host's city code; updateFilter compares against it to decide
     * whether a city change needs a reload.
     */
    private String currentCityCode = ""; //记录当前请求使用的 code
    private String keyword = ""; //当前搜索关键字
    /**
     * Rows of the most recent non-empty page; updateFilter uses it to tell whether anything is
     * already loaded.
     */
    private List<StudyOfflineListNewBean.DataBean.ItemBean> items;

    public NewStudyOfflineListFragment() {
    }

    public NewStudyOfflineListFragment(int categoryId, int listType) {
        this.listType = listType;
    }

    private ActionActivity activity;

    /**
     * First-page errors replace the list with a load-state message; later-page errors only show a
     * toast, so rows already shown stay visible. Code -1 maps to the "network cannot be connected"
     * string instead of the server message.
     */
    @Override
    public void getError(int code, String msg) {
        cancelLoadingDialog();
        if (page == 1) {
            if (code == -1) {
                setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
            } else {
                setLoadShow(msg, 0);
            }
        } else {
            ToastHelper.showTipToast(msg);
        }
        refreshRecycler.finishRefresh();
        refreshRecycler.finishLoadMore();
    }

    private BaseRefreshRecycler refreshRecycler;
    private NoDataHeadView noDataHead;

    @Override
    public View getLayoutView() {
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        refreshRecycler.recyclerView.setPadding(0, TrackingCodes.dpInPixels.get(5), 0, 0);
        noDataHead = new NoDataHeadView(mInstance);
        presenter = new StudyOfflinePresenter(mInstance);
        // When the host is not an ActionActivity, activity stays null and loadList sends no
        // keyword, city or location parameters.
        if (mInstance instanceof ActionActivity) {
            activity = (ActionActivity) mInstance;
        }
        return refreshRecycler;
    }

    @Override
    public void getRefresh() {
        cancelLoadingDialog();
        refreshRecycler.finishRefresh();
        refreshRecycler.finishLoadMore();
    }

    @Override
    public void initData() {
        removeTopView();
        noDataHead.textTv.setText("当前城市暂无活动\n为您推荐临近城市活动信息");
        noDataHead.imgIv.setImageResource(R.mipmap.invited_no);
        noDataHead.dataLlay.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(30));
        // Eight null rows act as placeholders until the first response arrives, and the item click
        // listener skips them.
        List<StudyOfflineListNewBean.DataBean.ItemBean> listPaper = new ArrayList<>();
        listPaper.add(null);
        listPaper.add(null);
        listPaper.add(null);
        listPaper.add(null);
        listPaper.add(null);
        listPaper.add(null);
        listPaper.add(null);
        listPaper.add(null);
        adapter = new NewStudyOfflineListAdapter(this);
        adapter.setNewInstance(listPaper);
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        refreshRecycler.recyclerView.setAdapter(adapter);
        refreshRecycler.recyclerView.setBackgroundResource(R.color.color_fefefe);
    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(refreshLayout -> {
            page = 1;
            loadList();
        });
        refreshRecycler.setOnLoadMoreListener(refreshLayout -> {
            // isLoadding comes from the base fragment; it stops a second load-more from raising
            // page while a request is still running.
            if (isLoadding) {
                return;
            }
            page += 1;
            loadList();
        });
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            // Null entries are the placeholders added in initData, so they have nothing to open.
            if (adapter.getData().get(i) == null) {
                return;
            }

            if (ActivityStack.isRapidClick()) {
                return;
            }
            StudyOfflineListNewBean.DataBean.ItemBean itemBean = (StudyOfflineListNewBean.DataBean.ItemBean) baseQuickAdapter.getData().get(i);
            Bundle bundle = new Bundle();
            // The detail screen receives the row's scheduleId under the key "id".
            bundle.putString("id", itemBean.getScheduleId());
            RouteNavigator.navigate(mInstance, "0", "/activity/stuofflinedetails", bundle, "0");
        });
        // Child clicks are only delivered for ids registered here, so the teaching button needs
        // this call before the listener below fires.
        adapter.addChildClickViewIds(R.id.tv_study_offline_class_teaching);
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            if (view.getId() == R.id.tv_study_offline_class_teaching) {
                DialogUtils.showApplyTeachingDialog(mInstance, "请选择申请岗位", null, "1", null);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // First load when the fragment becomes visible; page is still at its initial value of 1.
        showLoaddingDialog();
        loadList();
    }

    @Override
    public void getDataList(StudyOfflineListBean datas) {

    }

    @Override
    public void refresh() {
        page = 1;
        showLoaddingDialog();
        loadList();
    }

    @Override
    public void onAdapterClick(int position, View view, int selectPosition) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        Bundle bundle = new Bundle();

        switch (view.getId()) {

        }
    }

    @Override
    public void onMessageEvent(Object anyEventType) {
        super.onMessageEvent(anyEventType);
    }

    /**
     * Reloads from page 1 when the keyword differs from the one last sent, or when a non-empty
     * city code differs from the last one used. If neither changed and rows are already loaded,
     * nothing is requested and the last header state is posted again. Example: keyword "" to "art"
     * reloads; same keyword, city code "A" to "" with rows present only reposts isShow.
     */
    public void updateFilter(int position, int startPriceEvent, int lisType, String currentCityCodeEvent, String keywordEvent) {
        this.listType = lisType;
        if ((TextUtils.isEmpty(keywordEvent) && !TextUtils.isEmpty(keyword)) || (!TextUtils.isEmpty(keywordEvent) && TextUtils.isEmpty(keyword)) || (!TextUtils.equals(keywordEvent, keyword))) {
            page = 1;
            loadList();
        } else if (!TextUtils.isEmpty(currentCityCodeEvent) && !TextUtils.equals(currentCityCodeEvent, this.currentCityCode)) {
            page = 1;
            loadList();
        } else if (items != null && items.size() > 0) {
            EventBus.getDefault().post(new ActionHineEvent(isShow));
        } else {
            page = 1;
            loadList();
        }
    }


    /**
     * Whether the page-1 response added the no-data header; updateFilter reposts it when no reload
     * is needed.
     */
    private boolean isShow = false;


    private void loadList() {
        showLoaddingDialog();
        HashMap<String, Object> params = new HashMap<>();
        String seekText = "";
        if (activity != null) {
            seekText = activity.getSeekText();
            // Storing the sent keyword lets updateFilter detect a change on the next call.
            keyword = seekText;
            params.put("keywords", seekText);
        }

        // Page size 15 must match the check in handleListBean that ends paging when fewer than 15
        // rows arrive.
        params.put("params", HttpUtils.buildPageParamsWithSearchKey(page, 15, seekText));
        if (activity != null) {
            currentCityCode = activity.getCityCode().toString();
        }
        // A missing, empty or "全国" (nationwide) city clears both city and cityCode, so the request
        // is not limited to one area.
        if (activity != null && activity.getCity() != null && !TextUtils.isEmpty(activity.getCity().toString()) && !TextUtils.equals("全国", activity.getCity().toString())) {
            city = activity.getCity().toString();
            cityCode = activity.getCityCode().toString();
        } else {
            city = "";
            cityCode = "";
        }
        String lat = "";
        String lng = "";
        // A coordinate of exactly 0 is treated as unknown and left as an empty string.
        if (activity != null && activity.getCurrLng() != 0) {
            lng = activity.getCurrLng() + "";
        }
        if (activity != null && activity.getCurrLat() != 0) {
            lat = activity.getCurrLat() + "";
        }
        String isCurrCity = "";
        if (activity != null) {
            isCurrCity = activity.getIsCurrCity();
        }

        if (listType == 0 && activity != null) {
            params.put("queryActivityArea", city);
            // Coordinates are sent only when the host reports "1" for isCurrCity, meaning the
            // selected city is treated as the current one.
            if (TextUtils.equals("1", isCurrCity)) {
                params.put("lng", lng);
                params.put("lat", lat);
            }
            params.put("cityCode", cityCode);
        }

        params.put("isScdLt", "1");
        if (presenter == null) {
            presenter = new StudyOfflinePresenter(mInstance);
        }
        //有经纬度时上报位置信息的使用说明
        if (!TextUtils.isEmpty(lng) && !TextUtils.isEmpty(lat)) {
            HttpUtils.submitInformationUsage(mInstance, "12", "在获取你的授权后，在你主动使用活动传爱公益课列表、读书会活动列表、线下课列表、传爱公益课详情、读书会活动详情、线下课详情等功能获得位置信息时，示例学苑会收集你的位置信息作为列表查询的参数及导航的数据。",
                    "精准查询用户课程信息，为用户提供基于位置信息的功能和服务", "线下课列表数据查询时");
        }

        // The literal 1 is passed to the presenter alongside the parameters; its meaning is
        // defined there.
        presenter.getStudyOfflineList(params, 1, new IStudyOffLineListView() {
            @Override
            public void getStudyOffLineList(StudyOfflineListNewBean bean) {
                // Indicators are stopped before the response is inspected, so they end on both
                // success and server-side failure.
                cancelLoadingDialog();
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();

                try {
                    if (bean.getCode() == 0) {  // 数据获取成功
                        handleListBean(bean);
                    } else {//返回提示语
                        if (page == 1) {
                            showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, bean.getMsg(), 1);
                        } else {
                            ToastHelper.showTipToast(bean.getMsg());
                            // Lowering page keeps the next load-more on the page that just failed;
                            // for example, a failed page 3 sets page back to 2, so the retry asks
                            // for 3 again.
                            page -= 1;
                        }
                    }

                } catch (Exception e) {
                }
            }

            @Override
            public void getStudyOffLineListError(int code, String msg) {
                cancelLoadingDialog();
                if (page == 1) {
                    if (code == -1) {
                        showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, msg, 0);
                    }
                } else {
                    ToastHelper.showTipToast(msg);
                    page -= 1;
                }
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }
        });
    }

    /**
     * extraData is read even when rows are empty, but it only matters on a non-empty first page.
     */
    private void handleListBean(StudyOfflineListNewBean datas) {
        StudyOfflineListNewBean.DataBean.ExtraDataBean extraDataBean = null;
        if (datas.getData() != null) {
            extraDataBean = datas.getData().getExtraData();
        }
        if (datas.getData() != null && datas.getData().getRows() != null && datas.getData().getRows().size() != 0) {
            // items is replaced only when rows exist, so an empty later page leaves the earlier
            // rows recorded.
            items = datas.getData().getRows();
            showListLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView);
            if (page == 1) {
                isShow = false;
                // Clearing headers first stops the no-data header from being added twice across
                // refreshes.
                adapter.removeAllHeaderView();
                if (listType == 0 && !TextUtils.isEmpty(city) && !TextUtils.equals("全国", city)) {
                    // The header appears only when a specific city is chosen and the server
                    // reports existData "0". In that case the rows shown are the nearby-city
                    // recommendations described in the header text.
                    if (extraDataBean != null && TextUtils.equals("0", extraDataBean.getExistData())) {
                        isShow = true;
                        adapter.addHeaderView(noDataHead);
                    }
                }
                EventBus.getDefault().post(new ActionHineEvent(isShow));
                // setNewInstance on page 1 also discards the placeholder nulls from initData.
                adapter.setNewInstance(datas.getData().getRows());
            } else {
                adapter.addData(datas.getData().getRows());
            }
            // Example: a page with 9 rows is shorter than the page size of 15, so load-more is
            // closed and the footer shows that there is no more data.
            if (datas.getData().getRows().size() < 15) {
                refreshRecycler.setNoMoreData(true);
                refreshRecycler.finishLoadMoreWithNoMoreData();
                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        } else {
            if (page == 1) {
                // An empty first page shows the no-data layout, while an empty later page only
                // closes load-more.
                showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, getString(R.string.no_data_pr_text), 7);
            } else {
                refreshRecycler.setNoMoreData(true);
                refreshRecycler.finishLoadMoreWithNoMoreData();
                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        }
    }

    /**
     * Same first-page reload as refresh, but it does not call showLoaddingDialog itself; loadList
     * still shows the dialog.
     */
    public void reloadFirstPage() {
        page = 1;
        loadList();
    }

    public NewStudyOfflineListFragment(int categoryId, int position, int listType) {
        this.listType = listType;
    }
}
