/*
 * Shows a paged, pull-to-refresh list of offline class schedules, fetched through
 * StudyOfflinePresenter with filters (search text, city, location, course types) read from the
 * hosting activity when it implements IActionPageInterface. loadList builds each request from
 * pageIndex, and its callback either replaces the list (page 1) or appends to it, stepping
 * pageIndex back when a later page fails. The lazy-load hook, the refresh and load-more listeners,
 * refresh, reloadFirstPage and updateParams all lead into loadList. getLayoutView must run before
 * initData, which creates the adapter that initListeners wires up. A child click records
 * selectedItem and selectedPosition, which showPostDialog and updateApplyStatus read later.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.adapter.student.study.NewStudyOfflineListAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.DimenConfig;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.bean.student.StudyOfflineListBean;
import com.pridavan.dyzx.bean.student.StudyOfflineListNewBean;
import com.pridavan.dyzx.event.student.ActionHineEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.YbDoctorFbDialogClickListener;
import com.pridavan.dyzx.interfaces.studyofflineclass.IActionPageInterface;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStudyOfflineListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IStudyOffLineListView;
import com.pridavan.dyzx.presenter.StudyOfflinePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.NoDataHeadView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class NewStudyOfflineNewListFragment extends BaseLazyFragment implements AdapterClickListener
        , IStudyOfflineListView {

    /**
     * Wraps the RecyclerView and a no-data view; created in getLayoutView, which every other
     * method here relies on having run.
     */
    private BaseRefreshRecycler refreshRecycler;
    private NewStudyOfflineListAdapter adapter;
    /**
     * Header put above page 1 when a specific city has no data of its own; its text and image are
     * set in initData.
     */
    private NoDataHeadView emptyHeadView;
    private StudyOfflinePresenter presenter;
    /**
     * The hosting activity, cast in getLayoutView, or null if it does not implement the interface;
     * while null, loadList sends no keyword, city, location or course-type filters.
     */
    private IActionPageInterface pageCallback;
    /**
     * 1-based page number sent with a page size of 15; raised before a load-more and lowered again
     * when that page fails, so it stays on the last page that loaded.
     */
    private int pageIndex = 1;
    /**
     * Holds only the rows of the latest non-empty response, not the accumulated list; updateParams
     * checks it to decide whether a reload is needed.
     */
    private List<StudyOfflineListNewBean.DataBean.ItemBean> items;
    private String category = "";
    /**
     * Passed with category to getAcnType to derive the course-type filters.
     */
    private int mainType = 0;
    /**
     * When 0, city and location filters are sent and the no-local-data header may show; other
     * values skip both.
     */
    private int source = 0;

    public NewStudyOfflineNewListFragment(int actionType, int source, String category){
        this.mainType = actionType;
        this.source = source;
        this.category = category;
    }

    /**
     * Set by the child-click listener and read by showPostDialog and updateApplyStatus, so those
     * depend on a prior child click.
     */
    private StudyOfflineListNewBean.DataBean.ItemBean selectedItem = null;
    private int selectedPosition = 0;//点击了第几个
    private String cityName = "";//城市名
    private String cityCode = "";//城市编码
    /**
     * Raw city code from the callback at the last request, kept even when cityCode is cleared for
     * the nationwide choice.
     */
    private String currentCityCode = "";
    /**
     * Search text used by the last request, compared against in updateParams.
     */
    private String lastSeekText = "";
    /**
     * Whether the no-local-data header is showing; broadcast through ActionHineEvent.
     */
    private boolean showActivityHint = false;
    /**
     * Passed both to the adapter and to applyForTeachering.
     */
    private String applyStatusType = "1";


    private void loadList() {
        showLoaddingDialog();
        HashMap<String, Object> map = new HashMap<>();
        String seekStr = "";
        if (pageCallback != null){
            seekStr = pageCallback.getSeekText();
            lastSeekText = seekStr;
            map.put("keywords", seekStr);
        }

        // This page size of 15 must match the 15 in showListData that decides there are no more
        // pages.
        map.put("params", HttpUtils.buildPageParamsWithSearchKey(pageIndex, 15, seekStr));
        if (pageCallback != null){
            currentCityCode = pageCallback.getCityCode().toString();
        }

        // A blank city or the nationwide label clears both name and code so the query is not
        // limited to a city; a specific city fills both and, for source 0, is sent as
        // queryActivityArea and cityCode.
        if (pageCallback != null && pageCallback.getCity() != null && !TextUtils.isEmpty(pageCallback.getCity().toString()) && !TextUtils.equals("全国", pageCallback.getCity().toString())){
            cityName = pageCallback.getCity().toString();
            cityCode = pageCallback.getCityCode().toString();
        }else{
            cityName = "";
            cityCode = "";
        }

        String currLng = "";
        String currLat = "";
        // A coordinate of exactly 0 counts as unknown and stays an empty string.
        if (pageCallback != null && pageCallback.getCurrLng() != 0){
            String currentLng = pageCallback.getCurrLng() + "";
            currLng = currentLng;
        }
        if (pageCallback != null && pageCallback.getCurrLat() != 0){
            String currentLat = pageCallback.getCurrLat() + "";
            currLat = currentLat;
        }
        String isCurrCity = "";
        if (pageCallback != null){
            isCurrCity = pageCallback.getIsCurrCity();
        }

        if (this.source == 0 && pageCallback != null){
            map.put("queryActivityArea", cityName);
            // Coordinates go into the request only when the callback reports isCurrCity as "1".
            if (TextUtils.equals("1", isCurrCity)){
                map.put("lng", currLng);
                map.put("lat", currLat);
            }
            map.put("cityCode", cityCode);
        }
        map.put("isScdLt", "1");

        if (pageCallback != null){
            // Any of the three type keys missing from the returned map is put in as null.
            Map<String, String> paramsMap = pageCallback.getAcnType(category, this.mainType, 0);
            if (paramsMap != null){
                map.put("courseType", paramsMap.get("courseType"));
                map.put("courseSecondType", paramsMap.get("courseSecondType"));
                map.put("scheduleType", paramsMap.get("scheduleType"));
            }
        }
        // Guard so a presenter exists before the request is sent.
        if (presenter == null){
            presenter = new StudyOfflinePresenter(mInstance);
        }

        // The location-usage record is submitted whenever both coordinates are non-empty, whether
        // or not the map above carries them.
        if (!TextUtils.isEmpty(currLng) && !TextUtils.isEmpty(currLat)){
            String baseFunName = "在获取你的授权后，在你主动使用活动传爱公益课列表、读书会活动列表、线下课列表、传爱公益课详情、读书会活动详情、线下课详情等功能获得位置信息时，青禾书苑收集你的位置信息作为列表查询的参数及导航的数据。";
            String functionName = "精准查询用户课程信息，为用户提供基于位置信息的功能和服务";
            String useComponent = "线下课列表数据查询时";
            HttpUtils.submitInformationUsage(mInstance, "12", baseFunName, functionName, useComponent);
        }



        // Results arrive at this anonymous listener, not at the fragment's own getDataList or
        // getError.
        presenter.getStudyOfflineList(map, 1, new IStudyOffLineListView() {

            @Override
            public void getStudyOffLineList(StudyOfflineListNewBean studyOfflineList) {
                cancelLoadingDialog();
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();

                // Any exception while rendering is caught and dropped; the loading dialog and
                // refresh indicators are already stopped by then.
                try {
                    if (studyOfflineList.getCode() == 0){
                        showListData(studyOfflineList);
                    }else {
                        // A non-zero code on page 1 shows the server message in the no-data view;
                        // on a later page the increment is undone so the next load-more asks for
                        // the same page again.
                        if (pageIndex == 1){
                            showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView, studyOfflineList.getMsg(), 1);
                        }else {
                            pageIndex--;
                            ToastHelper.showTipToast(studyOfflineList.getMsg());
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void getStudyOffLineListError(int code, String error) {
                cancelLoadingDialog();
                if (pageIndex == 1){
                    // Code -1 shows the network-unavailable string in place of the server message.
                    if (code == -1){
                        showNoDataLay(refreshRecycler.recyclerView
                                , refreshRecycler.baseNoDataView
                                , getString(R.string.the_network_cannot_be_connected)
                                , 0);
                    }else{
                        showNoDataLay(refreshRecycler.recyclerView
                                , refreshRecycler.baseNoDataView
                                , error
                                , 0);
                    }
                }else {
                    pageIndex--;
                    ToastHelper.showTipToast(error);
                }
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }
        });
    }


    private void showListData(StudyOfflineListNewBean studyOfflineListNewBean) {
        StudyOfflineListNewBean.DataBean.ExtraDataBean extraData = null;
        if (studyOfflineListNewBean.getData() != null){
            extraData = studyOfflineListNewBean.getData().getExtraData();
        }
        // An empty page 1 shows the no-data view; an empty later page only marks the end of
        // loading more.
        if (studyOfflineListNewBean.getData().getRows() == null || studyOfflineListNewBean.getData().getRows().size() == 0){
            if (pageIndex == 1){
                showNoDataLay(refreshRecycler.recyclerView
                        , refreshRecycler.baseNoDataView
                        , getString(R.string.no_data_pr_text)
                        , 7);
            }else {
                refreshRecycler.setNoMoreData(true);
                refreshRecycler.finishLoadMoreWithNoMoreData();
                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        }else{
            items = studyOfflineListNewBean.getData().getRows();
            showListLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView);
            // Page 1 rebuilds the header: it is re-added only when source is 0, a specific city is
            // chosen and extraData reports existData "0"; the event is posted either way so
            // listeners can clear an old hint.
            if (pageIndex == 1){
                showActivityHint = false;
                adapter.removeAllHeaderView();

                if (this.source == 0 && !TextUtils.isEmpty(cityName) && !TextUtils.equals("全国",cityName)
                        && extraData != null && TextUtils.equals("0", extraData.getExistData())){
                    showActivityHint = true;
                    adapter.addHeaderView(emptyHeadView);
                }
                EventBus.getDefault().post(new ActionHineEvent(showActivityHint));

                // Replaces the whole list, including the eight placeholder rows from initData.
                adapter.setNewInstance(studyOfflineListNewBean.getData().getRows());
            }else {
                adapter.addData(studyOfflineListNewBean.getData().getRows());
            }

            // A page with fewer than 15 rows ends paging; e.g. 12 rows on page 2 turns load-more
            // off, while exactly 15 leaves it on until an empty page arrives.
            if (studyOfflineListNewBean.getData().getRows().size() < 15){
                refreshRecycler.setNoMoreData(true);
                refreshRecycler.finishLoadMoreWithNoMoreData();
                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        }
    }


    @Override
    public void getDataList(StudyOfflineListBean studyOfflineListBean) {

    }

    /**
     * Unlike the anonymous callback in loadList, this path uses setLoadShow for page 1 and does
     * not step pageIndex back.
     */
    @Override
    public void getError(int code, String error) {
        cancelLoadingDialog();
        if (pageIndex == 1) {
            if (code == -1){
                setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
            }else {
                setLoadShow(error, 0);
            }
        } else {
            ToastHelper.showTipToast(error);
        }
        refreshRecycler.finishRefresh();
        refreshRecycler.finishLoadMore();
    }

    @Override
    protected void lazyLoad() {
        // Runs with the current pageIndex, which is 1 until a load-more changes it.
        showLoaddingDialog();
        loadList();
    }

    @Override
    public View getLayoutView() {
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        refreshRecycler.recyclerView.setPadding(0, DimenConfig.dp.get(5), 0, 0);
        emptyHeadView = new NoDataHeadView(mInstance);
        presenter = new StudyOfflinePresenter(mInstance);
        // Without this cast every filter in loadList is skipped.
        if (mInstance instanceof IActionPageInterface){
            pageCallback = (IActionPageInterface) mInstance;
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
        // The header says the current city has no activities and nearby cities' activities are
        // shown instead.
        emptyHeadView.textTv.setText("当前城市暂无活动\n为您推荐临近城市活动信息");
        emptyHeadView.imgIv.setImageResource(R.mipmap.invited_no);
        emptyHeadView.dataLlay.setPadding(0,0,0, DimenConfig.dp.get(30));
        // Eight null rows fill the list until the first result replaces them; the item click
        // listener ignores null rows.
        List<StudyOfflineListNewBean.DataBean.ItemBean> list = new ArrayList<>();
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        adapter = new NewStudyOfflineListAdapter(this, this.applyStatusType);

        adapter.setNewInstance(list);
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        refreshRecycler.recyclerView.setAdapter(adapter);
        refreshRecycler.recyclerView.setBackgroundResource(R.color.color_fefefe);
    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(refreshLayout -> {
            // A pull-to-refresh always restarts from page 1, so the first result replaces rather
            // than appends.
            pageIndex = 1;
            loadList();
        });

        refreshRecycler.setOnLoadMoreListener(refreshLayout -> {
            // While a load is running a load-more is dropped, so pageIndex is not raised twice for
            // one request.
            if (isLoadding){
                return;
            }
            pageIndex++;
            loadList();
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (adapter.getData().get(position) == null){
                return;
            }

            if (ActivityStack.isRapidClick()){
                return;
            }
            StudyOfflineListNewBean.DataBean.ItemBean item = (StudyOfflineListNewBean.DataBean.ItemBean) adapter.getData().get(position);
            Bundle bundle = new Bundle();
            bundle.putString("id", item.getScheduleId());
            // Opens the detail route with the row's schedule id as "id".
            RouteNavigator.navigate(mInstance,"0","/activity/stuofflinedetails",bundle, "0");
        });

        adapter.addChildClickViewIds(R.id.tv_study_offline_class_teaching);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The selection is stored before the rapid-click and login checks, so even a rejected
            // click changes what showPostDialog and updateApplyStatus use.
            selectedPosition = position;
            selectedItem = (StudyOfflineListNewBean.DataBean.ItemBean) adapter.getItem(position);
            if (view.getId() == R.id.tv_study_offline_class_teaching){
                if (ActivityStack.isRapidClick()){
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)){
                    return;
                }
                IActionPageInterface pageCallback = this.pageCallback;
                if (pageCallback != null){
                    pageCallback.getPostDictionList();
                    pageCallback.getLoPolPubCoruPostDiction(true, "2");
                }
            }
        });
    }


    @Override
    public void onAdapterClick(int position, View view, int type) {
        if (ActivityStack.isRapidClick()){
            return;
        }
        new Bundle();
        view.getId();
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
    }

    @Override
    public void refresh() {
        pageIndex = 1;
        showLoaddingDialog();
        loadList();
    }

    /**
     * Writes conferenceApplyStatus onto selectedItem and onto the adapter row at selectedPosition,
     * then replaces that row so it redraws; both come from the last child click.
     */
    public void updateApplyStatus(String status, String acnId, String conferenceApplyStatus){
        if (adapter == null){
            return;
        }

        if (selectedItem != null){
            selectedItem.setConferenceApplyStatus(conferenceApplyStatus);
        }

        StudyOfflineListNewBean.DataBean.ItemBean item = adapter.getItem(selectedPosition);
        item.setConferenceApplyStatus(conferenceApplyStatus);
        adapter.replaceItem(selectedPosition, item);
    }


    public void showPostDialog(List<LableDictionBean.DataBean> list){
        // A null or empty post list shows no dialog.
        if (list == null || list.size() == 0){
            return;
        }
        // isSign becomes "1" only when the selected row's isAlreadySigned is exactly "1".
        String isSign = "0";
        if (TextUtils.equals("1", selectedItem.getIsAlreadySigned())){
            isSign = "1";
        }
        DialogUtils.showApplyTeachingDialog(mInstance,
                "请选择申请岗位",list,
                isSign,
                new YbDoctorFbDialogClickListener() {
                    @Override
                    public void click(int position, Dialog dialog, Object... objects) {
                        // As cast here, objects[0] carries the chosen post and objects[1] the
                        // class time string.
                        LableDictionBean.DataBean item = (LableDictionBean.DataBean) objects[0];
                        String classTime = (String) objects[1];
                        if (pageCallback != null){
                            if (selectedItem == null){
                                return;
                            }
                            pageCallback.applyForTeachering(item.getDictValue(),
                                    selectedItem.getCourseId(),
                                    selectedItem.getScheduleId(),
                                    applyStatusType, classTime);
                        }
                    }

                    @Override
                    public void click(int position, Dialog dialog) {

                    }
                });
    }


    /**
     * Stores acnType, source and classType for the next request; the category argument is used
     * only in the comparison below, and a reload restarts at page 1.
     */
    public void updateParams(int acnType, int playTime,int source, String category, String lastSeekText, String classType){
        this.mainType = acnType;
        this.source = source;
        this.category = classType;
        //如果搜索内容变了，刷新
        if ((TextUtils.isEmpty(lastSeekText) && !TextUtils.isEmpty(this.lastSeekText)) || (!TextUtils.isEmpty(lastSeekText) && TextUtils.isEmpty(this.lastSeekText )) || !TextUtils.equals(lastSeekText, this.lastSeekText)){
            pageIndex = 1;
            loadList();
        }else if (!TextUtils.isEmpty(category) && !TextUtils.equals(category, currentCityCode)){
            pageIndex = 1;
            loadList();
        }else if (items != null && items.size() > 0){
            EventBus.getDefault().post(new ActionHineEvent(showActivityHint));
        }else{
            pageIndex = 1;
            loadList();
        }
    }

    /**
     * Same restart as refresh; loadList shows the loading dialog itself.
     */
    public void reloadFirstPage() {
        pageIndex = 1;
        loadList();
    }
}
