/*
 * Shows one tab of the user's collected courses as a paged, pull-to-refresh list. tabIndex picks
 * the course-type filter, and a SearchEventNew supplies the search words. Every load goes through
 * loadCollectList, which calls MineCollectPresenter with page size 15. On page 1 the adapter is
 * replaced, and later pages are appended. Tapping a row opens a course detail route. Tapping the
 * collect button toggles the collect state through HttpUtils, asking for confirmation before an
 * uncollect.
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
import com.pridavan.dyzx.adapter.student.mine.CollectLIstNewAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.CollectClassBean;
import com.pridavan.dyzx.bean.student.study.CollectListBean;
import com.pridavan.dyzx.event.student.CollectEvent;
import com.pridavan.dyzx.event.student.SearchEventNew;
import com.pridavan.dyzx.interfaces.DialogListener;
import com.pridavan.dyzx.interfaces.ICollectUnCollectView;
import com.pridavan.dyzx.interfaces.minemodule.ICollectListView;
import com.pridavan.dyzx.presenter.MineCollectPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.BaseLearningRecycler;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class MineCollectNewFragment extends BaseLazyFragment {
    private CollectLIstNewAdapter adapter;
    private BaseLearningRecycler learningList;

    private MineCollectPresenter presenter;
    /**
     * Tab within the parent pager; getCourseType turns it into the courseType filter.
     */
    private int tabIndex = 0;
    /**
     * 1-based page number. A value of 1 means the next response replaces the list instead of
     * appending to it.
     */
    private int pageIndex = 1;
    /**
     * Null until a search event arrives, and sent as is in every request.
     */
    private volatile String searchWords;
    /**
     * Rows of the last non-empty response; set to null when page 1 comes back empty.
     */
    private List<CollectListBean.ListBean> currentRows;
    public MineCollectNewFragment(int position,int fragmentPosition){
        this.tabIndex = position;
        this.fragmentPosition = fragmentPosition;
    }
    private String courseTypeParam = "";

    /**
     * Lets lazyLoad fire only while this is 0. Each success or error callback decrements it,
     * including those for refresh and paging loads, so it is not a strict one-time flag.
     */
    private int loadCount = 0;
    //切换收藏状态
     final void updateCollectState(String courseScheduleId, String courseId, String courseType, int position) {
        HttpUtils.collectCourse(mInstance, courseScheduleId, courseId, courseType, new ICollectUnCollectView() {
            @Override
            public void rspInfoData(CollectClassBean thumbsBean) {
                if(thumbsBean == null || thumbsBean.getData() == null) return;
                CollectListBean.ListBean listBean = adapter.getData().get(position);
                listBean.setIsMcollect(thumbsBean.getData().getIsCollect() );
                EventBus.getDefault().post(new CollectEvent(true, thumbsBean.getData().getIsCollect(),courseScheduleId,courseId,"0"));
            }
        });
    }
    private int fragmentPosition;
    /**
     * Maps the tab to a filter: 0 gives "" (no filter), 1 gives "5", 2 gives "4" and 3 gives "1".
     * Any other index keeps the previous value, which starts as "". For example, tabIndex 2 sends
     * courseType "4".
     */
    private String getCourseType(){
        if(tabIndex == 0){
            courseTypeParam = "";
        }else if(tabIndex == 1){
            courseTypeParam ="5";
        }else if(tabIndex == 2){
            courseTypeParam = "4";
        }else if(tabIndex == 3){
            courseTypeParam = "1";
        }
        return courseTypeParam;
    }

    @Override
    public View getLayoutView() {
        learningList = new BaseLearningRecycler(mInstance);
        return learningList;
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(SearchEventNew sen){
        searchWords = sen.getWords();
        if(fragmentPosition == sen.getPosition()){
            pageIndex = 1;
            loadCollectList();
        }
    }
    @Override
    public void initData() {
        removeTopView();

        learningList.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance));
        // Horizontal padding comes from TrackingCodes.dpInPixels at key 16 and is used for both
        // left and right.
        int dp6 = TrackingCodes.dpInPixels.get(16);

        learningList.recyclerView.setPadding(dp6, 0, dp6, 0);
        //设置分割线
        ItemDecoration itemDecoration = new ItemDecoration(mInstance, R.drawable.shape_line_one);
        itemDecoration.setDrawBorderTopAndBottom(false);
        learningList.recyclerView.addItemDecoration(itemDecoration);

        // Seven null rows act as placeholders until the first response. Page 1 handling replaces
        // them and calls clearPlaceholders.
        List<CollectListBean.ListBean> list = new ArrayList<>();
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        adapter = new CollectLIstNewAdapter();
        learningList.recyclerView.setAdapter(adapter);
        adapter.setNewInstance(list);

        learningList.setEnableRefresh(true);

    }

    @Override
    public void initListeners() {
        learningList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadCollectList();

            }
        });
        learningList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While a request is in flight, the load-more is ignored and pageIndex is not
                // advanced.
                if (isLoadding) {
                    return;
                }
                pageIndex++;
                loadCollectList();
            }
        });

        adapter.setOnItemClickListener((adapter, view, position) -> {
            if(ActivityStack.isRapidClick()) return;
            CollectListBean.ListBean item =  (CollectListBean.ListBean)adapter.getData().get(position);
            // A jumpFlag of "0" blocks navigation and shows a toast instead.
            if(TextUtils.equals("0",item.getJumpFlag())){
                ToastHelper.showTipToast("课程已结束");
                return;
            }
            String ROUTE_PATH = "";
            Bundle args = new Bundle();
            // Course type "1" goes to the offline details route keyed by "id". Every other type
            // goes to the course detail route with courseType, scheduleId and sourceType "0".
            if(TextUtils.equals(item.getCourseType(),"1")){
                ROUTE_PATH = "/activity/stuofflinedetails";
                args.putString("id", item.getCourseScheduleId());
            }else{
                ROUTE_PATH = "/activity/coursedetail";
                args.putString("courseType", item.getCourseType());
                args.putString("scheduleId", item.getCourseScheduleId());
                args.putString("sourceType","0");
            }
            RouteNavigator.navigate(mInstance,"0", ROUTE_PATH,args,"0");
        });

        // The collect button's id has to be registered here for the child click listener below to
        // receive its taps.
        adapter.addChildClickViewIds(R.id.tv_collect_item_iscollect);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            CollectListBean.ListBean item =  (CollectListBean.ListBean)adapter.getData().get(position);
            String scheduleId = item.getCourseScheduleId();
            String courseId =  item.getCourseId();
            String courseType = item.getCourseType();
            if (view.getId() == R.id.tv_collect_item_iscollect) {
                CollectListBean.ListBean listBean = this.adapter.getData().get(position);
                // An isMcollect of "1" means already collected, so a dialog asks before
                // uncollecting. Otherwise the course is collected at once. For course type "5" the
                // message shows only the schedule number, without the course name.
                if(TextUtils.equals("1",listBean.getIsMcollect())){
                    //如果已收藏 弹窗确认用户是否取消收藏
                    String message = "确认取消课程《 " + item.getCourseName() + " " + item.getScheduleNum() +"》的收藏";
                    if(TextUtils.equals("5",item.getCourseType())){
                        message = "确认取消课程《 " + item.getScheduleNum() +"》的收藏";
                    }
                    DialogUtils.showPlainDialog(mInstance, "提示", message, "取消", "确认", new DialogListener() {
                        @Override
                        public void cancel() {
                            //点击取消 弹窗消失 不执行操作
                        }

                        @Override
                        public void commit(String key) {
                            //取消收藏
                            updateCollectState(scheduleId,courseId,courseType,position);
                        }
                    });
                }else{
                    //未收藏时直接收藏
                    updateCollectState(scheduleId,courseId,courseType,position);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Skips the first load while loadCount is non-zero; the first load shows the loading
        // overlay and starts from page 1.
        if(loadCount !=0 ) return;
        loadCount ++;
        LoadingUtils.show(mInstance);
        pageIndex = 1;
        loadCollectList();
    }

    @Override
    public void onMessageEvent(Object object) {
        // A CollectEvent reloads this list from page 1, so rows reflect collect changes.
        super.onMessageEvent(object);
        if(object instanceof CollectEvent){
            pageIndex = 1;
            loadCollectList();
        }
    }

    @Override
    public void refresh() {
        LoadingUtils.show(mInstance);
        pageIndex = 1;
        loadCollectList();
    }

    public void loadCollectList() {
        // The presenter is created on first use and reused afterwards.
        showLoaddingDialog();
        if (presenter == null) {
            presenter = new MineCollectPresenter(mInstance);
        }
        String courseType = getCourseType();
        HashMap<String, Object> params = new HashMap<>();
        // 15 is the page size. The same number on the row-count check decides when paging ends.
        params.put("params", HttpUtils.buildPageParamsOnly(pageIndex, 15));
        params.put("seachKeys", searchWords);
        // An empty filter (tab 0) leaves courseType out, so every type is requested.
        if(!TextUtils.isEmpty(courseType)){
            params.put("courseType", courseType);
        }
        presenter.getCollectListData(params, new ICollectListView() {
            @Override
            public void rspCollectListData(CollectListBean collectBean) {
                // Page 1 first clears the adapter and placeholders, resets the no-more-data state
                // and restores the loading footer. This happens before the result is checked, so a
                // failed first page leaves an empty list behind the no-data view.
                if (pageIndex == 1) {
                    adapter.setNewInstance(new ArrayList<CollectListBean.ListBean>());
                    adapter.clearPlaceholders();
                    learningList.setNoMoreData(false);
                    learningList.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                if (collectBean != null && collectBean.getCode() == 0) {
                    // Missing or empty rows show the no-data view on page 1. On later pages
                    // nothing changes: no toast and no end marker.
                    if (collectBean.getData() == null || collectBean.getData().getRows() == null || collectBean.getData().getRows().size() == 0) {
                        if(pageIndex == 1){
                            //第一页未获取到数据
                            showNoDataLay(learningList.recyclerView,  learningList.baseNoDataView,collectBean.getMsg(), 1);
                            currentRows = null;
                        }
                    } else{
                        currentRows = collectBean.getData().getRows();
                        showListLay(learningList.recyclerView,  learningList.baseNoDataView);
                        if(pageIndex == 1){
                            adapter.setNewInstance(collectBean.getData().getRows());
                        }else{
                            adapter.addData(collectBean.getData().getRows());
                        }
                        // A short page marks the end of paging. For example, 12 rows ends it,
                        // while exactly 15 rows allows one more request, which may come back
                        // empty.
                        if(collectBean.getData().getRows().size() < 15){
                            learningList.setNoMoreData(true);
                            learningList.finishLoadMoreWithNoMoreData();
                            learningList.setRefreshFooter(new HomeFooterView(mInstance,""));
                        }
                    }
                } else {
                    // A non-zero code, or a null bean (which gives an empty message), shows the
                    // no-data view on page 1 and a toast on later pages.
                    String msg = collectBean != null ? collectBean.getMsg() : "";
                    if (pageIndex == 1) {
                        showNoDataLay(learningList.recyclerView,  learningList.baseNoDataView, msg, 1);
                    } else {
                        ToastHelper.showTipToast(msg);
                    }
                }
            }

            @Override
            public void rspCollectListError(int code, String error) {
                loadCount--;
                cancelLoadingDialog();
                if (pageIndex == 1) {
                    // Code -1 swaps the server text for the app's no-network string.
                    if(code == -1){
                        showNoDataLay(learningList.recyclerView,  learningList.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);

                    }else{
                        showNoDataLay(learningList.recyclerView,  learningList.baseNoDataView, error, 0);
                    }
                } else {
                    ToastHelper.showTipToast(error);
                }

                // Both spinners are stopped, since the failing request may have come from either
                // pull-to-refresh or load-more.
                learningList.finishLoadMore();
                learningList.finishRefresh();

            }

            @Override
            public void rspCollectListSuccess() {
                // Separate from rspCollectListData: this only stops the refresh and load-more
                // spinners and closes the loading dialog.
                loadCount--;
                learningList.finishLoadMore();
                learningList.finishRefresh();
                cancelLoadingDialog();

            }
        });
    }

}
