/*
 * Shows one tab of search results as a paged, pull-to-refresh list and sends taps on results to
 * detail pages. A SearchEvent, a tab switch, a refresh or a load-more sets keyword, pageIndex and
 * isNeedClear, and then requestData asks StudentHomePresenter for that page. Its callback hands
 * each non-empty page to setListData and sets the footer or empty-state views. setListData folds
 * every page into one wrapper entry at index 0 of mEntities, and the adapter shows that entry's
 * inner list. Taps on inner items reach onAdapterClick, which reports the hit with the latest
 * recordId and picks a route from the item's contentType.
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
import com.pridavan.dyzx.adapter.student.home.NewTabSearchAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.HotSearchBean;
import com.pridavan.dyzx.bean.student.home.TabSearchAllDataBeanV2;
import com.pridavan.dyzx.event.student.SearchEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.studyhome.ITabSearchView;
import com.pridavan.dyzx.presenter.StudentHomePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.FrontRefreshRecycler;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class NewTabSearchResultFragment extends BaseLazyFragment implements AdapterClickListener {

    /**
     * Compared with SearchEvent.getPosition(), so that only the matching tab sends a new request.
     */
    private int tabPosition;//tab位置
    /**
     * Zero-based page sent to the presenter; 0 means a fresh search, and a failed later page moves
     * it back one step.
     */
    private int pageIndex = 0;        //页码
    private String keyword = "";        //搜索关键词
    private String searchType = "";        //搜索类型
    private FrontRefreshRecycler mRecyclerView;         //刷新列表
    private List<TabSearchAllDataBeanV2.ListBean> mEntities = new ArrayList<>();     //数据源
    private NewTabSearchAdapter mSearchAdapter;
    /**
     * Set by a new search or a tab switch; the old entries are only dropped once the next page
     * with results reaches setListData.
     */
    private Boolean isNeedClear = false;  //是否需要清空数据
    private StudentHomePresenter presenter;
    /**
     * Taken from the last page that had results and sent with every click feedback.
     */
    private String recordId;//热搜记录ID

    /**
     * Stores the tab's position, its search type and the first keyword; nothing is requested until
     * initData, a SearchEvent, refresh or switchTabUpData runs.
     */
    public NewTabSearchResultFragment(int position, String searchType, String keyword) {
        //得到搜索关键词
        this.tabPosition = position;
        this.searchType = searchType;
        this.keyword = keyword;

    }

    private void initItemClick() {
        // Handles taps on the wrapper rows of mEntities. The row's contentType picks a list or
        // category page rather than a single item.
        mSearchAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignores a tap that comes too soon after the previous one, so a double tap cannot
                // open the page twice.
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                Bundle bundle = new Bundle();
                String path = "";
                String contentType = mEntities.get(position).getContentType();
                if (!TextUtils.isEmpty(contentType)) {
                    switch (contentType) {
                        case "1":
                            path = "/activity/sofflinecous";
                            break;
                        case "2":
                            path = "/activity/livelistnew";
                            break;
                        case "3":
                            path = "/activity/profcour";
                            break;
                        // Types 4, 5 and 6 open the same member page with defType 0, 1 and 2 and
                        // set the right event to "6"; path stays empty, so the shared navigate
                        // call below does not run a second time.
                        case "4":
                            bundle.putInt("defType", 0);
                            RouteNavigator.navigate(mInstance, "0",
                                    "/activity/membersilverac", bundle, "0");
                            AccountController.getInstance().setRightEvent("6");
                            break;
                        case "5":
                            bundle.putInt("defType", 1);
                            RouteNavigator.navigate(mInstance, "0",
                                    "/activity/membersilverac", bundle, "0");
                            AccountController.getInstance().setRightEvent("6");
                            break;
                        case "6":
                            bundle.putInt("defType", 2);
                            RouteNavigator.navigate(mInstance, "0",
                                    "/activity/membersilverac", bundle, "0");
                            AccountController.getInstance().setRightEvent("6");
                            break;
                        case "7":
                            path = "/activity/srnearlist";
                            break;
                        // Types 8 to 11 share one route and differ only in the rightsType string
                        // put in the bundle.
                        case "8":
                            path = "/activity/goodparents";
                            bundle.putString("rightsType", "parentExcellently");
                            break;
                        case "9":
                            path = "/activity/goodparents";
                            bundle.putString("rightsType", "parentWisdom");
                            break;
                        case "10":
                            path = "/activity/goodparents";
                            bundle.putString("rightsType", "parentOutstanding");
                            break;
                        case "11":
                            path = "/activity/goodparents";
                            bundle.putString("rightsType", "instructors");
                            break;
                        case "12":
                            path = "/activity/studystatis";
                            break;
                        case "14":
                            path = "/activity/welfaredetail";
                            break;
                    }
                    // Types without a route here (for example "13") leave path empty and do
                    // nothing.
                    if (!TextUtils.isEmpty(path)) {
                        RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
                    }
                }
            }
        });
    }

    /**
     * 获取数据
     */
    private void requestData() {
        // The loading view is shown before each request; getFinish ends the refresh and load-more
        // animations when the request completes.
        LoadingUtils.showLoading(mInstance);
        presenter.getTabSearchV2(searchType, keyword, pageIndex, new ITabSearchView() {
            @Override
            public void getTabSearchV2(TabSearchAllDataBeanV2 linResultBean) {
                // A first page resets the no-more-data flag and puts back the classic footer, so a
                // new search can page again after an earlier one reached its end.
                if (pageIndex == 0) {
                    mRecyclerView.setNoMoreData(false);
                    mRecyclerView.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                if (linResultBean.getCode() == 0) {
                    if (linResultBean.getData() != null) {
                        if (linResultBean.getData().getLIST() != null && linResultBean.getData().getLIST().size() != 0) {
                            setLoadGone();
                            //设置数据源
                            recordId = linResultBean.getData().getRecordId();
                            setListData(linResultBean.getData());
                            // Fewer than 15 rows marks the last page: a page of 9 rows stops
                            // load-more and swaps in HomeFooterView, while a full page of 15
                            // leaves load-more on.
                            if (linResultBean.getData().getLIST().size() < 15) {
                                mRecyclerView.setNoMoreData(true);
                                mRecyclerView.finishLoadMoreWithNoMoreData();
                                mRecyclerView.setRefreshFooter(new HomeFooterView(mInstance, ""));

                            }
                        } else {
                            // An empty first page shows the "try other keywords" state; an empty
                            // later page only ends paging.
                            if (pageIndex == 0) {
                                setLoadShow(getString(R.string.try_other_keywords), View.GONE);
                            } else {
                                mRecyclerView.setNoMoreData(true);
                                mRecyclerView.finishLoadMoreWithNoMoreData();
                                mRecyclerView.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        }
                    } else {
                        if (pageIndex == 0) {
                            setLoadShow(getString(R.string.try_other_keywords), View.GONE);
                        } else {
                            mRecyclerView.setNoMoreData(true);
                            mRecyclerView.finishLoadMoreWithNoMoreData();
                            mRecyclerView.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    }
                } else {
                    // A non-zero code on page 0 fills the whole view with the server message; on a
                    // later page it only toasts the message.
                    if (pageIndex == 0) {
                        setLoadShow(linResultBean.getMsg(), 1);
                    } else {
                        // Moves the page back so the next load-more asks for the same page again:
                        // if page 2 fails, pageIndex returns to 1 and the next load-more requests
                        // 2.
                        pageIndex = pageIndex - 1;
                        ToastHelper.showTipToast(linResultBean.getMsg());
                    }
                }
            }

            @Override
            public void getTabSearchError(int code, String msg) {
                // The error path stops both animations itself as well as going through getFinish.
                mRecyclerView.finishRefresh();
                mRecyclerView.finishLoadMore();
                if (pageIndex == 0) {
                    setLoadShow(msg, 0);
                } else {
                    pageIndex = pageIndex - 1;
                    ToastHelper.showTipToast(msg);
                }
            }

            @Override
            public void getFinish() {
                mRecyclerView.finishRefresh();
                mRecyclerView.finishLoadMore();
            }
        });

    }

    /**
     * Offline-list searches force type "1" on the wrapper whatever the first item says; for any
     * other searchType the item's own type is kept, so "3" stays "3".
     */
    private String getContentType(String contentType) {
        if (TextUtils.equals("OFFLINE_LIST", searchType)) {
            return "1";
        }
        return contentType;
    }

    private void sendFeedBack(String contentType, String id, String title) {
        presenter.getHeatSearchFeedback(recordId, contentType, id, title);
    }

    private void setListData(TabSearchAllDataBeanV2.DataBean data) {
        // The deferred clear happens here, so the previous results stay on screen until the new
        // search returns rows.
        if (isNeedClear) {
            isNeedClear = false;
            mEntities.clear();
        }
        if (data.getLIST() != null && data.getLIST().size() > 0) {
            // With no wrapper yet, one is made whose type comes from the first row of the page and
            // whose inner list holds that page's rows.
            if (mEntities.isEmpty() || mEntities.get(0) == null) {
                TabSearchAllDataBeanV2.ListBean listBean = new TabSearchAllDataBeanV2.ListBean();
                listBean.setContentType(getContentType(data.getLIST().get(0).getContentType()));
                listBean.setList(new ArrayList<>(data.getLIST()));
                mEntities.add(listBean);
            } else {//加载更多
                // Load-more appends to the inner list of the single wrapper instead of adding new
                // entries to mEntities.
                List<HotSearchBean.HotSearch> items = mEntities.get(0).getList();
                if (items == null) {
                    mEntities.get(0).setList(new ArrayList<>(data.getLIST()));
                } else if (items instanceof ArrayList) {
                    items.addAll(data.getLIST());
                } else {
                    ArrayList<HotSearchBean.HotSearch> list = new ArrayList<>(items);
                    list.addAll(data.getLIST());
                    mEntities.get(0).setList(list);
                }

            }
        }
        if (mEntities.size() == 0) {
            setLoadShow(getString(R.string.try_other_keywords), View.GONE);
            return;
        }
        setLoadGone();
        // The adapter is built once, on the first data, and wired to both click paths; after that
        // only the keyword and a full refresh are applied.
        if (mSearchAdapter == null) {
            mSearchAdapter = new NewTabSearchAdapter();
            mSearchAdapter.setClickListener(this);
            mSearchAdapter.setNewInstance(mEntities);
            mRecyclerView.recyclerView.setAdapter(mSearchAdapter);
            initItemClick();
        }
        // Hands the current keyword to the adapter before redrawing.
        mSearchAdapter.setKeyword(keyword);
        mSearchAdapter.notifyDataSetChanged();
    }

    @Override
    public View getLayoutView() {
        // The refresh list is the fragment's whole view; initData and initListeners use
        // mRecyclerView, so they rely on this having run first.
        mRecyclerView = new FrontRefreshRecycler(mInstance);
        return mRecyclerView;
    }

    /**
     * 接收搜索事件
     *
     * @param response 事件信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(SearchEvent response) {
        // Every tab takes the new keyword and resets paging, but only the tab at the event's
        // position requests at once; the others keep the flags until their next request.
        keyword = response.getWords();
        pageIndex = 0;
        isNeedClear = true;
        //仅当前tab重新请求
        if (tabPosition == response.getPosition()) {
            requestData();
        }
    }

    @Override
    public void initData() {
        // Sets up the list look: a rounded white background, top padding read from
        // TrackingCodes.dpInPixels for 8, and a vertical LinearLayoutManager.
        removeTopView();
        mRecyclerView.recyclerView.setBackgroundResource(R.drawable.shape_round_white_8);
        mRecyclerView.recyclerView.setPadding(0, TrackingCodes.dpInPixels.get(8), 0, 0);
        mRecyclerView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        // The presenter is created only once and reused by every request and feedback call.
        if (presenter == null) {
            presenter = new StudentHomePresenter(mInstance);
        }
        // Only search type "5" loads at once here; the other tabs wait for a search event, a tab
        // switch or a refresh.
        if ("5".equals(searchType)) {
            requestData();
        }
    }

    @Override
    public void initListeners() {
        //设置刷新机制
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh clears the list at once and redraws the adapter if it exists,
                // unlike a new search, which waits for the new rows before clearing.
                pageIndex = 0;
                mEntities.clear();
                if (mSearchAdapter != null) {
                    mSearchAdapter.notifyDataSetChanged();
                }
                requestData();
            }
        });
        //加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Skips a load-more while isLoadding is set, so pageIndex is not moved on again
                // before the current request ends.
                if (isLoadding) {
                    return;
                }
                pageIndex = pageIndex + 1;
                requestData();
            }
        });
    }

    @Override
    public void onAdapterClick(int index, View searchAllView, int pos) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (pos < 0 || pos >= mEntities.size()) return;
        TabSearchAllDataBeanV2.ListBean data = mEntities.get(pos);
        if (data == null || data.getList() == null || index < 0 || index >= data.getList().size()) return;
        HotSearchBean.HotSearch entity = data.getList().get(index);
        Bundle bundle = new Bundle();
        String path = "";
        String contentType = entity.getContentType();
        String rightsType = entity.getRightsType();
        // Feedback is sent with recordId before any routing, and for every contentType, including
        // empty ones.
        sendFeedBack(contentType, entity.getId(), entity.getTitle());
        if (!TextUtils.isEmpty(contentType)) {
            switch (contentType) {
                case "1":
                    path = "/activity/stuofflinedetails";
                    bundle.putString("id", entity.getBizId());
                    break;
                case "2":
                    AccountController.getInstance().setLiveEvent("3");
                    bundle.putString("id", entity.getBizId());
                    bundle.putString("chapterId", entity.getCourseScheduleChapterId());
                    // A stream status of "2" opens the live page with liveType "1"; any other
                    // status, or none, uses "0".
                    if (!TextUtils.isEmpty(entity.getStreamStatus()) && "2".equals(entity.getStreamStatus())) {
                        bundle.putString("liveType", "1");
                    } else {
                        bundle.putString("liveType", "0");
                    }
                    path = "/activity/liveaudience";
                    break;
                case "3":
                    // Course clicks record an enter-course event with course type "5" and the
                    // current keyword, and save the keyword in AccountController before opening
                    // the course page.
                    Map<String, String> params = new HashMap<>();
                    params.put("courseType", "5");
                    params.put("scheduleId", entity.getBizId());
                    params.put("goodsType", "课程");//固定课程
                    params.put("courseName", entity.getCourseName());
                    params.put("searchkeyword", keyword);
                    params.put("streamName", "");
                    params.put("streamId", "");
                    params.put("enterSourceType", "5");
                    EventTracker.trackEvent("App_Courses_Enter_Course", params);

                    AccountController.getInstance().setCourseEvent("5");
                    AccountController.getInstance().setSearchKey(keyword);
                    bundle.putString("courseType", "5");
                    bundle.putString("scheduleId", entity.getBizId());
                    path = "/activity/coursedetail";
                    break;
                case "4":
                    path = "/activity/quesDetail";
                    bundle.putString("id", entity.getBizId());
                    break;
                case "5":
                    path = "/activity/expertAdviceDetail";
                    bundle.putString("id", entity.getBizId());
                    bundle.putString("mSCExpert", "true");
                    break;
                case "6":
                    // Circle types "2" and "5" open one detail page; every other circle type opens
                    // the general circle page.
                    if (TextUtils.equals("2", entity.getCircleType()) || TextUtils.equals("5", entity.getCircleType())) {
                        path = "/activity/cvdetails";
                    } else {
                        path = "/activity/circledetail";
                    }
                    bundle.putString("id", entity.getBizId());
                    break;
                case "7":
                    path = "/activity/rcadetails";
                    bundle.putString("id", entity.getBizId());
                    break;
                case "8":
                case "9":
                case "10":
                case "11":
                case "13":
                case "15":
                case "16":
                case "17":
                    // All member-right types share one route; rightsType must hold an integer,
                    // since Integer.valueOf throws on any other text, and an empty rightsType
                    // gives defType 0.
                    if (!TextUtils.isEmpty(rightsType)) {
                        bundle.putInt("defType", Integer.valueOf(rightsType));
                    } else {
                        bundle.putInt("defType", 0);
                    }
                    RouteNavigator.navigate(mInstance, "0",
                            "/activity/membersilverac", bundle, "0");
                    AccountController.getInstance().setRightEvent("6");
                    break;
                case "14":
                    path = "/activity/welfaredetail";
                    bundle.putString("charityId", entity.getBizId());
                    break;
                case "12": {
                    // A bizType of "1" opens a separate detail page with course type "4" and
                    // returns at once, so neither the tracking event nor the shared routing below
                    // runs.
                    if ("1".equals(entity.getBizType())) {
                        bundle.putString("courseScheduleId", entity.getBizId());
                        bundle.putString("courseType", "4");
                        RouteNavigator.navigate(mInstance, "0",
                                "/activity/excellentparentsdetail", bundle, "0");
                        return;
                    } else {
                        path = "/activity/coursedetail";
                        // Any other bizType opens the normal course page with course type "4" and
                        // records the same enter-course event as type "3".
                        Map<String, String> params2 = new HashMap<>();
                        params2.put("courseType", "4");
                        params2.put("scheduleId", entity.getBizId());
                        params2.put("goodsType", "课程");//固定课程
                        params2.put("courseName", entity.getCourseName());
                        params2.put("searchkeyword", keyword);
                        params2.put("streamName", "");
                        params2.put("streamId", "");
                        params2.put("enterSourceType", "5");
                        EventTracker.trackEvent("App_Courses_Enter_Course", params2);

                        AccountController.getInstance().setCourseEvent("5");
                        AccountController.getInstance().setSearchKey(keyword);
                        bundle.putString("courseType", "4");
                        bundle.putString("scheduleId", entity.getBizId());
                    }
                }
                break;
                case "18": {
                    path = "/activity/oneononerundetail";
                    bundle.putString("scheduleId", entity.getBizId());
                }
                break;
            }
            if (!TextUtils.isEmpty(path)) {
                // The live route goes through LiveAudienceNavigator; every other path goes through
                // RouteNavigator.
                if (TextUtils.equals(path, "/activity/liveaudience")) {
                    LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                } else {
                    RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
                }
            }
        }
    }

    @Override
    public void refresh() {
        // Shows the base loading dialog and asks again for the current pageIndex, which is not
        // reset here.
        showLoaddingDialog();
        requestData();
    }

    public void switchTabUpData(int position) {
        // Starts the tab over at page 0 with the current keyword; the old rows are cleared once
        // the new results arrive.
        pageIndex = 0;
        isNeedClear = true;
        requestData();
    }

    @Override
    protected void lazyLoad() {
    }

}
