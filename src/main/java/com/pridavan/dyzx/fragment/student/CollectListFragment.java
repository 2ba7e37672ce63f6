/*
 * Shows the student's collected courses as a paged list, filtered by a tab index and an optional
 * search keyword. Every loading path (lazy first load, pull-to-refresh, load-more, tab switch,
 * external refresh and collect events) sets pageNum and then calls loadCollectList. That method
 * sends the request through the presenter, and its callbacks replace or append adapter rows
 * depending on pageNum. Item clicks open a detail route, and the collect button toggles the
 * collect state through a confirm dialog or a direct request. pageNum, tabType, searchKeyword,
 * lastTabType and collectRows are shared by these paths.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.mine.CollectLIstAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.CollectClassBean;
import com.pridavan.dyzx.bean.student.study.CollectListBean;
import com.pridavan.dyzx.event.student.CollectEvent;
import com.pridavan.dyzx.interfaces.ICollectUnCollectView;
import com.pridavan.dyzx.interfaces.minemodule.ICollectListView;
import com.pridavan.dyzx.presenter.MineCollectPresenter;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

public class CollectListFragment extends BaseLazyFragment {
    private BaseRefreshRecycler refreshRecycler;
    private CollectLIstAdapter collectAdapter;
    /**
     * Tab index from 0 to 3, translated into a courseType filter by resolveCourseType.
     */
    private int tabType = 0;
    /**
     * Page number starting at 1; the callbacks decrement it when a later page fails so the next
     * load-more retries the same page.
     */
    private int pageNum = 1;
    private String courseTypeParam = "";//传参用 0：不过滤
    /**
     * Rows of the most recently received non-empty page only, set to null when page 1 comes back
     * empty; switchTabUpData treats a non-empty value as already loaded.
     */
    private List<CollectListBean.ListBean> collectRows = null;
    private MineCollectPresenter collectPresenter;
    /**
     * Tab that was active when an event reported an item as uncollected; -1 until that happens.
     */
    private int lastTabType = -1;//最近使用的一个tabType
    /**
     * lazyLoad proceeds only while this is zero and increments it; the success and error callbacks
     * decrement it.
     */
    private int loadingCount = 0;
    private volatile String searchKeyword;

    public CollectListFragment() {
    }

    public CollectListFragment(int tabType, String searchKeyword) {
        this.tabType = tabType;
        this.searchKeyword = searchKeyword;
    }

    /**
     * Maps tab 0 to "" (no filter), 1 to "5", 2 to "4" and 3 to "1", e.g. tabType 2 gives "4". Any
     * other tab keeps whatever value was stored last. An empty result makes loadCollectList leave
     * courseType out of the request.
     */
    private String resolveCourseType() {
        if (tabType == 0) {
            courseTypeParam = "";
        } else if (tabType == 1) {
            courseTypeParam = "5";
        } else if (tabType == 2) {
            courseTypeParam = "4";
        } else if (tabType == 3) {
            courseTypeParam = "1";
        }
        return courseTypeParam;
    }

    @Override
    public View getLayoutView() {
        // Stores the view in the field and returns it as the root, so initData and the listeners
        // can reach its recycler.
        return refreshRecycler = new BaseRefreshRecycler(mInstance);
    }

    @Override
    public void initData() {

        removeTopView();

        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        refreshRecycler.recyclerView.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        ItemDecoration itemDecoration = new ItemDecoration(mInstance, R.drawable.shape_line_one);
        itemDecoration.setDrawBorderTopAndBottom(false);
        refreshRecycler.recyclerView.addItemDecoration(itemDecoration);

        // Seven null rows serve as placeholders until the first response arrives; the click
        // handler ignores null rows, and a page-1 response replaces them.
        List<CollectListBean.ListBean> datas = new ArrayList<>();
        datas.add(null);
        datas.add(null);
        datas.add(null);
        datas.add(null);
        datas.add(null);
        datas.add(null);
        datas.add(null);

        collectAdapter = new CollectLIstAdapter();
        refreshRecycler.recyclerView.setAdapter(collectAdapter);
        collectAdapter.setNewInstance(datas);
        refreshRecycler.setEnableRefresh(true);
    }

    @Override
    public void initListeners() {

        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh always restarts from the first page.
                pageNum = 1;
                loadCollectList();
            }
        });
        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only advances the page when no load is running, so a page is not skipped by
                // repeated load-more triggers.
                if (!isLoadding){
                    pageNum++;
                    loadCollectList();
                }
            }
        });

        collectAdapter.setOnItemClickListener((adapter, view, i) -> {
            if (ActivityStack.isRapidClick()) return;
            CollectListBean.ListBean listBean = (CollectListBean.ListBean) adapter.getData().get(i);
            if (listBean == null) return;
            // A jumpFlag of "0" only shows a tip and does not navigate.
            if (TextUtils.equals("0",listBean.getJumpFlag())){
                ToastHelper.showTipToast("课程已结束");
                return;
            }
            String path = "/activity/coursedetail";
            Bundle bundle = new Bundle();
            // courseType "1" opens the offline detail route with only the schedule id; every other
            // type opens course detail with courseType, scheduleId and sourceType "0".
            if (TextUtils.equals(listBean.getCourseType(),"1")){
                bundle.putString("id",listBean.getCourseScheduleId());
                path = "/activity/stuofflinedetails";
            }else {
                bundle.putString("courseType", listBean.getCourseType());
                bundle.putString("scheduleId",listBean.getCourseScheduleId());
                bundle.putString("sourceType","0");
            }
            RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
        });

        // The id must be registered before the child click listener below receives clicks on it.
        collectAdapter.addChildClickViewIds(R.id.tv_collect_item_iscollect);
        collectAdapter.setOnItemChildClickListener((adapter, view, i) -> {
            CollectListBean.ListBean listBean = (CollectListBean.ListBean) adapter.getData().get(i);
            if (view.getId() == R.id.tv_collect_item_iscollect) {
                // "1" means the row is currently collected, so the user is asked to confirm
                // cancelling it; any other value collects directly through updateCollectState.
                if (TextUtils.equals("1", collectAdapter.getData().get(i).getIsMcollect())) {
                    String content = "确认取消课程《 "+listBean.getCourseName() + " "+listBean.getScheduleNum() +"》的收藏";
                    // For courseType "5" the dialog text shows only the schedule number, without
                    // the course name.
                    if (TextUtils.equals("5",listBean.getCourseType())){
                        content = "确认取消课程《 "+listBean.getScheduleNum() +"》的收藏";
                    }
                    DialogUtils.showPlainDialog(mInstance, "提示",
                            content, "取消", "确认", new CollectListRemoveListener(this,listBean,i));
                } else {
                    updateCollectState(listBean.getCourseScheduleId(),listBean.getCourseId(), listBean.getCourseType(),i);
                }
            }
        });

    }

    /**
     * Sends the collect request, then writes the returned isCollect into the row at the position
     * captured at click time and posts a CollectEvent. No notifyItemChanged call is made here. A
     * null bean or null data leaves the row unchanged.
     */
    final void updateCollectState(String scheduleId,String courseId, String courseType, int position){
        HttpUtils.collectCourse(mInstance, scheduleId,courseId, courseType, new ICollectUnCollectView() {
            @Override
            public void rspInfoData(CollectClassBean infoBean) {
                if (infoBean==null || infoBean.getData()==null){
                    return;
                }
                collectAdapter.getData().get(position).setIsMcollect(infoBean.getData().getIsCollect());
                EventBus.getDefault().post(new CollectEvent(true,infoBean.getData().getIsCollect(),scheduleId,courseId,"0"));
            }
        });
    }

    @Override
    protected void lazyLoad() {

        // Ensures the lazy first load runs only while no such load is counted, and shows a loading
        // overlay for it.
        if (loadingCount !=0){
            return;
        }
        loadingCount++;

        LoadingUtils.showLoading(mInstance);
        pageNum = 1;
        loadCollectList();
    }

    @Override
    public void onMessageEvent(Object messageEvent) {
        super.onMessageEvent(messageEvent);
        if (messageEvent instanceof CollectEvent){ //刷新收藏列表
            String collect = "";
            String scheduleId = "";
            int index = -1;
            String isFlush = "";

            String[] params = ((CollectEvent) messageEvent).getParams();
            // When params is non-empty, entries 0, 1 and 3 are read as the collect state, the
            // schedule id and the flush flag.
            if (params!=null && params.length>0){
                collect = params[0];
                scheduleId = params[1];
                isFlush = params[3];
            }

            List<CollectListBean.ListBean> data = null;
            if (collectAdapter!=null){
                data = collectAdapter.getData();
            }
            if (data!=null && data.size()>0){
                // Finds the first non-null row with the event's schedule id; placeholders are
                // skipped.
                for (int i = 0; i < data.size(); i++) {
                    if (data.get(i) != null && TextUtils.equals(scheduleId,data.get(i).getCourseScheduleId())){
                        index = i;
                        break;
                    }
                }
            }

            // Flush "1" reloads page 1 entirely; otherwise only the matching row is updated and
            // redrawn.
            if (TextUtils.equals("1", isFlush)) { //取消收藏刷新
                pageNum = 1;
                loadCollectList();
            } else if (index != -1) {
                collectAdapter.getData().get(index).setIsMcollect(collect);
                collectAdapter.notifyItemChanged(index);

                // Remembers the tab on which an item was uncollected, so switchTabUpData can tell
                // whether another tab's cached list is stale.
                if (TextUtils.equals("0",collect) && index!= -1){
                    int tabType = this.tabType;
                    lastTabType = tabType;
                }

            }

        }
    }

    @Override
    public void refresh() {
        // Shows the overlay and reloads page 1 with the current tab and keyword.
        LoadingUtils.showLoading(mInstance);
        pageNum = 1;
        loadCollectList();
    }

    /**
     *如果是当前页面刷新显示第一个，如果不是当前页面，需要重新刷新第一页数据，需要穿页面面tabType标签 searchKey
     */
    public void switchTabUpData(int tabType, String searchKey) {
        // Example: lastTabType is 0 and the user switches from tab 0 to tab 2, so a and b are true
        // and the list reloads. Switching from tab 1 to tab 2 with lastTabType 1 makes b, c, d and
        // e all false, so no reload happens.
        boolean a = this.tabType != tabType;
        boolean b = tabType !=0  && lastTabType != -1 && lastTabType == 0 ;
        boolean c = tabType ==0  && lastTabType != -1 && lastTabType == 1 ;
        boolean d = tabType ==0  && lastTabType != -1 && lastTabType == 2 ;
        boolean e = tabType ==0  && lastTabType != -1 && lastTabType == 3 ;

        //切换了tab，且全部与其他分类之间出现过取消收藏时需要刷新
        boolean isRefresh = a && (b || c || d || e);

        this.tabType = tabType;
        this.searchKeyword = searchKey;
        // Without a keyword and without a needed refresh, the request is skipped whenever rows are
        // already cached.
        if (TextUtils.isEmpty(searchKey) && !isRefresh){ //没有搜索项且不需要刷新
            if (collectRows!=null && collectRows.size()>0){
                return;
            }
        }
        Logger2.error("devuser","-------switchTabUpData-------");
        pageNum = 1;
        loadCollectList();
    }

    //请求数据
    public void loadCollectList() {
        showLoaddingDialog();
        // The presenter is created on first use and then reused.
        if (collectPresenter == null) {
            collectPresenter = new MineCollectPresenter(mInstance);
        }

        String courseType = resolveCourseType();
        HashMap<String, Object> params = new HashMap<>();
        // Page size is 15; the same 15 is used below to detect the last page.
        params.put("params", HttpUtils.buildPageParamsOnly(pageNum, 15));
        params.put("seachKeys", searchKeyword);
        if (!TextUtils.isEmpty(courseType)) {
            params.put("courseType", courseType);
        }
        collectPresenter.getCollectListData(params, new ICollectListView() {
            @Override
            public void rspCollectListData(CollectListBean collectListBean) {
                // On page 1 the list is emptied before the response is checked, so a null bean
                // still leaves an empty list. No-more-data is reset and the classic footer is
                // restored.
                if (pageNum ==1){
                    collectAdapter.setNewInstance(new ArrayList<>());
                    collectAdapter.clearPlaceholders();
                    refreshRecycler.setNoMoreData(false);
                    refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                if (collectListBean == null) {
                    return;
                }
                // Code 0 is treated as success; an empty page 1 shows the no-data view with the
                // server message, while an empty later page changes nothing.
                if (collectListBean.getCode() == 0) {
                    if (collectListBean.getData()== null || collectListBean.getData().getRows()==null || collectListBean.getData().getRows().size()==0){
                        if (pageNum==1){
                            showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView,collectListBean.getMsg(),1);
                            collectRows = null;
                        }
                    }else {
                        collectRows = collectListBean.getData().getRows();
                        showListLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView);
                        // Page 1 replaces the adapter data and later pages append to it.
                        if(pageNum==1)
                            collectAdapter.setNewInstance(collectListBean.getData().getRows());
                        else
                            collectAdapter.addData(collectListBean.getData().getRows());

                        // A short page marks the end, e.g. 15 rows keeps load-more enabled while 7
                        // rows sets no-more-data and swaps in HomeFooterView.
                        if (collectListBean.getData().getRows().size()<15){
                            refreshRecycler.setNoMoreData(true);
                            refreshRecycler.finishLoadMoreWithNoMoreData();
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance,""));
                        }
                    }
                } else {
                    // A non-zero code rolls back a later page and shows a toast, while on page 1
                    // it shows the no-data view.
                    if (pageNum!=1){
                        pageNum--;
                        ToastHelper.showTipToast(collectListBean.getMsg());
                    }else {
                        showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView,collectListBean.getMsg(),1);
                    }
                }
            }

            @Override
            public void rspCollectListError(int code,String msg) {
                // Code -1 shows the network-unavailable string instead of msg. Both the refresh
                // and load-more animations are finished regardless of the page.
                loadingCount--;
                cancelLoadingDialog();
                if (pageNum==1){
                    if (code==-1){
                        showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView,getString(R.string.the_network_cannot_be_connected), 0);
                    }else {
                        showNoDataLay(refreshRecycler.recyclerView, refreshRecycler.baseNoDataView,msg, 0);
                    }
                }else {
                    pageNum--;
                    ToastHelper.showTipToast(msg);
                }
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();
            }

            @Override
            public void rspCollectListSuccess() {
                // Ends both animations and hides the loading dialog after a successful response.
                loadingCount--;
                refreshRecycler.finishLoadMore();
                refreshRecycler.finishRefresh();
                cancelLoadingDialog();
            }
        });
    }

    /**
     * Unlike switchTabUpData, always reloads page 1 without checking cached rows, and shows no
     * LoadingUtils overlay.
     */
    public void resetTabAndKeyword(int tabType, String searchKey) {
        this.tabType = tabType;
        this.searchKeyword = searchKey;
        pageNum = 1;
        loadCollectList();
    }
}
