/*
 * Shows one paged list of learning records for a schedule, filtered by tabType, in a
 * pull-to-refresh LearnRecordView. Each load (lazyLoad, pull-to-refresh, load-more, onResume after
 * a detail visit, refresh, switchTabUpData and reloadWithType) sets pageNum and then calls
 * loadRecords, which asks MineFunctionPresenter for 15 rows of that page. The response callback
 * clears the adapter on page 1 and passes successful pages to handleRecords, which appends rows
 * and ends paging once the reported total is reached. A failed later page steps pageNum back by
 * one, so the next load-more asks for the same page again. Rows with bizType "1" open a mini
 * program instead of an in-app page.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.mine.LearnRecordNewAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.bean.student.mine.LearnRecordClassV1Bean;
import com.pridavan.dyzx.interfaces.minemodule.ILineClassLearningRecordView;
import com.pridavan.dyzx.presenter.MineFunctionPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.LearnRecordView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import app.wechat.WxPayManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

/**
 * 学习记录界面fragment
 */
public class LearnRecordNewListFragment extends BaseLazyFragment {

    //学习记录数据适配器
    private LearnRecordNewAdapter recordAdapter;
    //定义的界面布局
    private LearnRecordView recordView;
    //默认类型为全部类型
    int tabType = 0;
    //默认页面编号
    int pageNum = 1;

    /**
     * Public flag read in onResume; when it is true, the list is reloaded once from page 1 and the
     * flag is cleared.
     */
    public boolean needRefresh = false;
    private int lastTabType = -1;

    //自定义变量,判断加载队列是否完成，不然会出现重复加载
    private int loadingCount = 0;
    //课程表id
    private volatile String scheduleNum;
    /**
     * Created on the first loadRecords call and reused afterwards.
     */
    private MineFunctionPresenter presenter;
    //页面相关数据
    private LearnRecordClassV1Bean.DataBean pageData;
    /**
     * Rows of the last non-empty page; set in handleRecords and set to null after a request error.
     */
    private List<LearnRecordClassV1Bean.ListBean> learnRecords;

    /**
     * type 为列表类型，scheduleNum 为课程表编号
     */
    public LearnRecordNewListFragment(int type, int fragmentPosition, String scheduleNum) {
        // Both values are kept in the saved state, so a fragment recreated through the no-argument
        // constructor restores them in onCreate.
        this.tabType = type;
        this.scheduleNum = scheduleNum;
    }

    public LearnRecordNewListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bundle is only present after recreation; missing keys fall back to the current field
        // values.
        if (savedInstanceState != null) {
            tabType = savedInstanceState.getInt("tabType", tabType);
            scheduleNum = savedInstanceState.getString("scheduleNum", scheduleNum);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("tabType", tabType);
        outState.putString("scheduleNum", scheduleNum);
    }

    /**
     * 请求数据
     */
    private void requestData() {
        loadRecords();
    }

    //传递参数获取
    private String getSelectType() {
        // tabType 1 maps to "1" and 2 to "2"; 0 and any other value give an empty string, and
        // loadRecords then sends no selectType at all.
        String type = "";
        if (tabType == 0) {
            type = "";
        } else if (tabType == 1) {
            type = "1";
        } else if (tabType == 2) {
            type = "2";
        }
        return type;
    }

    //禁止上拉加载
    private void disableLoadMore() {
        if (recordView == null) {
            return;
        }
        recordView.setEnableAutoLoadMore(false);
        recordView.setEnableLoadMore(false);
    }
    /**
     * 设置列表item点击事件
     */
    private void setItemClickListener() {
        if (null != recordAdapter) {
            recordAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // A null row ends the click without any navigation.
                    if (recordAdapter.getData().get(position) == null) {
                        return;
                    }
                    // Repeated quick taps are dropped, so one target opens per tap burst.
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    // bizType "1" rows open the mini program page with fromType=app and return
                    // before needRefresh is set, so coming back does not reload the list.
                    if(recordAdapter.getData().get(position).getBizType().equals("1")){
                        WxPayManager.launchMiniProgram(mInstance,"pages/index/index?fromType=app","YOUR_MINI_PROGRAM_ID");
                        return;
                    }
                    // Set before navigating so onResume reloads on return, starting again from
                    // the first page of the current tab.
                    needRefresh = true;
                    // showFlag "0" sends the user to the course shelves route instead of the
                    // detail; the reload on return still happens because needRefresh is already
                    // true.
                    if(TextUtils.equals("0",recordAdapter.getData().get(position).getShowFlag())){
                        RouteNavigator.navigateSimple(mInstance,"0", "/activity/courseshelves","0");
                        return;
                    }
                    // The course detail receives scheduleId, courseType and chapterId from the
                    // tapped row.
                    Bundle bundle = new Bundle();
                    bundle.putString("scheduleId", recordAdapter.getData().get(position).getScheduleId());
                    bundle.putString("courseType", recordAdapter.getData().get(position).getCourseType());
                    bundle.putString("chapterId", recordAdapter.getData().get(position).getChapterId());
                    RouteNavigator.navigate(mInstance,"0", "/activity/coursedetail",bundle,"0");
                }
            });
        }

    }

    //加载列表
    private void loadRecords() {
        // The list is shown and the empty view hidden before each request; the callbacks reverse
        // this when page 1 is empty or fails.
        recordView.recyclerView.setVisibility(View.VISIBLE);
        recordView.baseNoDataView.setVisibility(View.GONE);
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("pageNum", pageNum);
        // Keep this 15 in step with the 15.0 that onLoadMore multiplies by to estimate the rows
        // already requested.
        paramMap.put("pageSize", 15);
        paramMap.put("scheduleNum", scheduleNum);
        String selectType = getSelectType();
        if (!TextUtils.isEmpty(selectType)) {
            paramMap.put("selectType", selectType);
        }
        if (presenter == null) {
            presenter = new MineFunctionPresenter(mInstance);
        }
        presenter.getLineClassLearningRecord(paramMap, new ILineClassLearningRecordView() {
            @Override
            public void getLineClassLearningRecord(LearnRecordClassV1Bean bean) {
                // Lowered on each response, so a later lazyLoad can pass its loadingCount == 0
                // check.
                loadingCount--;
                recordView.finishRefresh();
                recordView.finishLoadMore();
                // With no adapter there is nothing to fill, so only the animations have been
                // stopped.
                if(null == recordAdapter) return;
                try {
                    recordAdapter.setShowPlaceholder(false);
                    // On page 1 the footer and the no-more-data flag are reset and the adapter is
                    // given a new empty list, so the incoming rows replace the old ones instead of
                    // being appended to them.
                    if (pageNum == 1 ) {
                        recordView.setRefreshFooter(new MClassicsFooter(mInstance));
                        recordView.setNoMoreData(false);
                        recordAdapter.setNewInstance(new ArrayList<>());
                    }
                    // Code 0 means success; a non-zero code on page 1 shows the empty view and
                    // turns off load-more.
                    if (bean.getCode() == 0) {
                        handleRecords(bean);
                    } else if (pageNum == 1 ) {
                        recordView.recyclerView.setVisibility(View.GONE);
                        recordView.baseNoDataView.setVisibility(View.VISIBLE);
                        //禁止上拉加载
                        disableLoadMore();
                    } else {
                        // A non-zero code on a later page undoes the increment from onLoadMore;
                        // example: page 3 fails, pageNum returns to 2, and the next load-more asks
                        // for page 3 again.
                        pageNum--;
                    }
                }catch (Exception ex){

                }

            }

            @Override
            public void getLineClassLearningRecordError(int errorCode, String errorMsg) {
                loadingCount--;
                // A failed first page swaps in the empty view; a failed later page keeps the
                // visible rows and steps pageNum back, just as for a non-zero code.
                if (pageNum == 1) {
                    recordView.recyclerView.setVisibility(View.GONE);
                    recordView.baseNoDataView.setVisibility(View.VISIBLE);
                } else {
                    pageNum--;
                }
                // With pageData null, onLoadMore cannot compare against the total, so the next
                // pull always sends a request.
                pageData = null;
                if (learnRecords != null) {
                    learnRecords.clear();
                }
                learnRecords = null;
                ToastHelper.showTipToast(errorMsg);
                recordView.finishRefresh();
                recordView.finishLoadMore();
            }
        });
    }

    private void handleRecords(LearnRecordClassV1Bean studyClassBean) {

        // Load-more follows whether this page had rows; the total comparison below can still close
        // paging.
        if (studyClassBean != null && studyClassBean.getData() != null && studyClassBean.getData().getRows() != null && studyClassBean.getData().getRows().size() > 0) {
            enableLoadMore();
        } else {
            disableLoadMore();
        }
        if (studyClassBean != null) {
            studyClassBean.setPlacehData(false);
        }
        if (studyClassBean.getData() != null && studyClassBean.getData().getRows() != null && studyClassBean.getData().getRows().size() != 0) {
            pageData = studyClassBean.getData();
            learnRecords = studyClassBean.getData().getRows();
            setLoadGone();
            //有数据的情况下
            recordAdapter.addData(studyClassBean.getData().getRows());

            //处理条目数等于总数量
            if (recordAdapter.getData().size() >= studyClassBean.getData().getTotal()) {
                // Example: with a total of 20, page 1 gives 15 rows and page 2 gives 5; 20 >= 20
                // marks no more data and swaps in the end-of-list footer.
                recordView.setNoMoreData(true);
                recordView.finishLoadMoreWithNoMoreData();
                recordView.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }
        } else {
            //无数据的情况下
            if (pageNum == 1) {
                // An empty later page leaves the existing rows visible; load-more was already
                // disabled above.
                recordView.recyclerView.setVisibility(View.GONE);
                recordView.baseNoDataView.setVisibility(View.VISIBLE);
            }
        }
    }

    //使能上拉加载
    private void enableLoadMore() {

        if (recordView == null) {
            return;
        }
        recordView.setEnableAutoLoadMore(true);
        recordView.setEnableLoadMore(true);
    }


    @Override
    public View getLayoutView() {
        //需要实例化，不然下一步空指不播对象
        recordView = new LearnRecordView(mInstance);
        return recordView;
    }

    @Override
    public void initData() {
        removeTopView();
        recordView.recyclerView.setBackgroundColor(ContextCompat.getColor(mInstance, R.color.white));
        recordView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        // 使用适配器
        recordAdapter = new LearnRecordNewAdapter(tabType);
        // The adapter has to be set before setItemClickListener, which only attaches the listener
        // when recordAdapter is not null.
        recordView.recyclerView.setAdapter(recordAdapter);
        //条目点击事件
        setItemClickListener();
    }

    @Override
    public void initListeners() {
        //刷新监听
        recordView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //当前页面数
                pageNum = 1;
                //刷新请求课程数据
                requestData();
                // The pull animation is closed at once instead of after the response; the callback
                // calls finishRefresh again when data comes back.
                recordView.finishRefresh();
            }
        });

        //加载更多监听
        recordView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Estimate of rows already requested, assuming full pages of 15. Example: pageNum
                // 3 with a total of 40 gives 45 >= 40, so no request is sent; a total of 46 moves
                // on to page 4.
                int currentPageRows = (int) NumberUtils.multiply(pageNum, 15.0);
                if (pageData != null && currentPageRows >= pageData.getTotal()) {
                    // The end-of-list text is set only on the classic footer, whose load-more
                    // animation then closes after 600 ms.
                    if (recordView.getRefreshFooter() instanceof MClassicsFooter) {
                        ((MClassicsFooter) recordView.getRefreshFooter()).setMmTitleText(getResources().getString(R.string.load_more_pr_text));
                        recordView.finishLoadMore(600);
                    }
                    return;
                }
                //页面加一
                pageNum += 1;
                requestData();
                // The load-more animation closes after 500 ms, independent of when the response
                // arrives.
                recordView.finishLoadMore(500);
            }
        });
    }

    //懒加载，请求未返回时不重复加载
    @Override
    protected void lazyLoad() {
        //不等于 0 说明请求尚未返回
        if (loadingCount != 0) {
            return;
        } else {
            // The only increment of loadingCount; both callbacks decrement it.
            loadingCount++;
        }
        pageNum = 1;
        requestData();
    }

    //从学习详情页面返回时候，调用刷新数据
    @Override
    public void onResume() {
        super.onResume();
        if (needRefresh) {
            // Clearing the flag first means later resumes skip the reload until an item click sets
            // it again.
            needRefresh = false;
            pageNum = 1;
            loadRecords();
        }
    }

    @Override
    public void refresh() {
        // Reloads page 1 of the current tab and schedule; the callback empties the adapter before
        // adding rows.
        pageNum = 1;
        requestData();
    }
    public void switchTabUpData(int position, String scheduleNum) {
        // Requires recordView, which loadRecords uses without a null check; the adapter keeps the
        // type passed to it in initData.
        tabType = position;
        this.scheduleNum = scheduleNum;
        pageNum = 1;
        requestData();
    }

    /**
     * 切换类型并重新加载数据
     */
    public void reloadWithType(int position, String scheduleNum) {
        // Runs the same steps as switchTabUpData: store the new filter and schedule, then start
        // again at page 1.
        tabType = position;
        this.scheduleNum = scheduleNum;
        pageNum = 1;
        requestData();
    }


}
