/*
 * Shows one tab of paged search results inside a pull-to-refresh list. Each request sends
 * `searchType`, `keyword` and `pageIndex` to `StudentHomePresenter`. Each non-empty page comes
 * back as one group in `resultList`, and `TabSearchAdapter` renders that list directly. Search
 * events, pull-to-refresh, load-more and tab switches each change the keyword or the paging state
 * before calling `requestSearch`. Clicks on an item inside a group first send feedback tagged with
 * the latest `recordId`, then route by content type. Clicks on a whole group open a list or rights
 * screen instead. `initData` creates the presenter, which every request and feedback call uses.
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
import com.pridavan.dyzx.adapter.student.TabSearchAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.home.TabSearchAllDataBean;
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

public class TabSearchResultFragment extends BaseLazyFragment implements AdapterClickListener {
    /**
     * Zero-based page number sent with each request. It rises on load-more, returns to 0 on
     * refresh, new keyword or tab switch, and drops back by one when a later page fails.
     */
    private int pageIndex = 0;
    private FrontRefreshRecycler refreshRecycler;
    private TabSearchAdapter adapter;
    private StudentHomePresenter presenter;
    /**
     * Record id from the most recent successful non-empty response, sent back with click feedback.
     * It stays null until such a response arrives.
     */
    private String recordId;
    private String keyword = "";
    /**
     * Each element wraps one loaded page. The outer index is the `type` argument of
     * `onAdapterClick` and the inner index is its `position`. The adapter is given this same list,
     * so clearing or adding here changes what is drawn on the next `notifyDataSetChanged`.
     */
    private List<TabSearchAllDataBean.ListBean> resultList = new ArrayList<>();
    /**
     * When true, the next successful non-empty page replaces the groups instead of adding to them.
     * A new keyword or a tab switch sets it, and `appendData` clears it.
     */
    private Boolean resetFlag = false;
    private int tabPosition;
    /**
     * Passed unchanged to the presenter. The value 5 is the only one that starts a search during
     * `initData`.
     */
    private int searchType;

    public TabSearchResultFragment(int postion, int searchType, String keyword) {
        this.tabPosition = postion;
        this.searchType = searchType;
        this.keyword = keyword;
    }

    @Override
    public View getLayoutView() {
        // The refresh recycler is the whole fragment view; `initData` later styles and configures
        // its inner `recyclerView`.
        refreshRecycler = new FrontRefreshRecycler(mInstance);
        return refreshRecycler;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Every instance on the bus takes the new keyword and resets paging, even when the position
     * does not match. A later refresh or tab switch on a non-matching tab therefore searches the
     * new words. Only the tab whose position matches requests now.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(SearchEvent event) {
        keyword = event.getWords();
        pageIndex = 0;
        resetFlag = true;
        if (tabPosition == event.getPosition()) {
            requestSearch();
        }
    }

    @Override
    public void initData() {
        removeTopView();
        refreshRecycler.recyclerView.setBackgroundResource(R.drawable.shape_round_white_8);
        refreshRecycler.recyclerView.setPadding(0, TrackingCodes.dpInPixels.get(8), 0, 0);
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        // Created once and reused; `requestSearch` and `sendHeatSearchFeedback` both call through
        // it.
        if (presenter == null) {
            presenter = new StudentHomePresenter(mInstance);
        }
        // Other search types load nothing here and wait for a matching `SearchEvent`,
        // `switchTabUpData` or `refresh`.
        if (searchType == 5) {
            requestSearch();
        }
    }

    @Override
    public void initListeners() {
        // Clears the groups and notifies the adapter at once, so old rows disappear before the
        // first page returns. `resetFlag` is not needed here because the list is already empty.
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 0;
                resultList.clear();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
                requestSearch();
            }
        });
        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // `isLoadding` comes from the base class. Returning here keeps `pageIndex` from
                // advancing twice while a request is still pending.
                if (isLoadding) {
                    return;
                }
                pageIndex++;
                requestSearch();
            }
        });
    }

    /**
     * `type` selects the page group and `position` the item inside it. For example, type 1 and
     * position 3 is the fourth item of the second loaded page. Feedback is sent before the switch,
     * so it goes out even for content types that navigate nowhere.
     */
    @Override
    public void onAdapterClick(int position, View view, int type) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        String path = "";
        String contentType = resultList.get(type).getList().get(position).getContentType();
        String rightsType = resultList.get(type).getList().get(position).getRightsType();
        sendHeatSearchFeedback(contentType, resultList.get(type).getList().get(position).getId(), resultList.get(type).getList().get(position).getTitle());
        if (!TextUtils.isEmpty(contentType)) {
            switch (contentType) {
                case "1":
                    bundle.putString("id", resultList.get(type).getList().get(position).getBizId());
                    path = "/activity/stuofflinedetails";
                    break;
                case "2":
                    AccountController.getInstance().setLiveEvent("3");
                    bundle.putString("id", resultList.get(type).getList().get(position).getBizId());
                    bundle.putString("chapterId", resultList.get(type).getList().get(position).getCourseScheduleChapterId());
                    // `liveType` is "1" only when the stream status equals "2"; an empty or any
                    // other status gives "0".
                    bundle.putString("liveType", (!TextUtils.isEmpty(resultList.get(type).getList().get(position).getStreamStatus()) && "2".equals(resultList.get(type).getList().get(position).getStreamStatus())) ? "1" : "0");
                    path = "/activity/liveaudience";
                    break;
                case "3":
                    // This guard only wraps the tracking and account calls. The bundle below is
                    // filled whatever the guard decides.
                    if (resultList != null && resultList.get(type) != null && resultList.get(type).getList().size() > 0) {
                        Map<String, String> params = new HashMap<>();
                        params.put("courseType", "5");
                        params.put("scheduleId", resultList.get(type).getList().get(position).getBizId());
                        params.put("goodsType", "课程");
                        params.put("courseName", resultList.get(type).getList().get(position).getCourseName());
                        params.put("enterSourceType", "5");
                        EventTracker.trackEvent("App_Courses_Enter_Course", params);

                        AccountController.getInstance().setCourseEvent("5");
                        AccountController.getInstance().setSearchKey(keyword);
                    }
                    bundle.putString("courseType", "5");
                    bundle.putString("scheduleId", resultList.get(type).getList().get(position).getBizId());
                    path = "/activity/coursedetail";
                    break;
                case "4":
                    bundle.putString("id", resultList.get(type).getList().get(position).getBizId());
                    path = "/activity/quesDetail";
                    break;
                case "5":
                    bundle.putString("id", resultList.get(type).getList().get(position).getBizId());
                    bundle.putString("mSCExpert", "true");
                    path = "/activity/expertAdviceDetail";
                    break;
                case "6":
                    // Circle types "2" and "5" open `cvdetails`; any other circle type, including
                    // null, opens `circledetail`.
                    if (TextUtils.equals("2", resultList.get(type).getList().get(position).getCircleType()) || TextUtils.equals("5", resultList.get(type).getList().get(position).getCircleType())) {
                        bundle.putString("id", resultList.get(type).getList().get(position).getBizId());
                        path = "/activity/cvdetails";
                    } else {
                        bundle.putString("id", resultList.get(type).getList().get(position).getBizId());
                        path = "/activity/circledetail";
                    }
                    break;
                case "7":
                    bundle.putString("id", resultList.get(type).getList().get(position).getBizId());
                    path = "/activity/rcadetails";
                    break;
                case "12":
                    if (resultList != null && resultList.get(type) != null && resultList.get(type).getList().size() > 0) {
                        Map<String, String> params = new HashMap<>();
                        params.put("courseType", "4");
                        params.put("scheduleId", resultList.get(type).getList().get(position).getBizId());
                        params.put("goodsType", "课程");
                        params.put("courseName", resultList.get(type).getList().get(position).getCourseName());
                        params.put("enterSourceType", "5");
                        EventTracker.trackEvent("App_Courses_Enter_Course", params);

                        AccountController.getInstance().setCourseEvent("5");
                        AccountController.getInstance().setSearchKey(keyword);
                    }
                    bundle.putString("courseType", "4");
                    bundle.putString("scheduleId", resultList.get(type).getList().get(position).getBizId());
                    path = "/activity/coursedetail";
                    break;
                case "14":
                    bundle.putString("charityId", resultList.get(type).getList().get(position).getBizId());
                    path = "/activity/welfaredetail";
                    break;
                case "8":
                case "9":
                case "10":
                case "11":
                case "13":
                case "15":
                case "16":
                case "17":
                    // An empty rights type falls back to `defType` 0; otherwise the string is
                    // parsed as an integer.
                    if (!TextUtils.isEmpty(rightsType)) {
                        bundle.putInt("defType", Integer.valueOf(rightsType));
                    } else {
                        bundle.putInt("defType", 0);
                    }
                    // These rights types navigate directly, set the right event, call
                    // `finishAboveRoot` and return. They skip the live-event flag and the shared
                    // path handling below.
                    RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
                    AccountController.getInstance().setRightEvent("6");
                    ActivityStack.getInstance().finishAboveRoot();
                    return;
            }
            // Every matched case that reaches here sets live event "3", including non-live
            // screens. An unmatched content type leaves `path` empty, so only the feedback call
            // happens.
            if (!TextUtils.isEmpty(path)) {
                AccountController.getInstance().setLiveEvent("3");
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
        // Re-requests the current `pageIndex` with the current keyword, without resetting paging
        // or the groups.
        showLoaddingDialog();
        requestSearch();
    }

    /**
     * The argument is not used. Paging restarts at 0, and the replace flag makes the first result
     * swap out the old groups.
     */
    public void switchTabUpData(int tabPosition) {
        pageIndex = 0;
        resetFlag = true;
        requestSearch();
    }

    /**
     * Registered once, when the adapter is first created. `position` indexes `resultList`
     * directly, so the `contentType` is that of the page group, taken from the page's first item.
     */
    private void bindItemClick() {
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Default target; content types "8" to "11" keep it and only add a `rightsType`
                // extra.
                String path = "/activity/goodparents";
                String contentType = resultList.get(position).getContentType();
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
                        case "4":
                            bundle.putInt("defType", 0);
                            RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
                            AccountController.getInstance().setRightEvent("6");
                            // Rights content types navigate with a fixed `defType` (0, 1 or 2),
                            // set the right event, call `finishTop(2)` and return before the
                            // generic navigation.
                            ActivityStack.getInstance().finishTop(2);
                            return;
                        case "5":
                            bundle.putInt("defType", 1);
                            RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
                            AccountController.getInstance().setRightEvent("6");
                            ActivityStack.getInstance().finishTop(2);
                            return;
                        case "6":
                            bundle.putInt("defType", 2);
                            RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
                            AccountController.getInstance().setRightEvent("6");
                            ActivityStack.getInstance().finishTop(2);
                            return;
                        case "7":
                            path = "/activity/srnearlist";
                            break;
                        case "8":
                            bundle.putString("rightsType", "parentExcellently");
                            break;
                        case "9":
                            bundle.putString("rightsType", "parentWisdom");
                            break;
                        case "10":
                            bundle.putString("rightsType", "parentOutstanding");
                            break;
                        case "11":
                            bundle.putString("rightsType", "instructors");
                            break;
                        case "12":
                            path = "/activity/studystatis";
                            break;
                        case "14":
                            path = "/activity/welfaredetail";
                            break;
                        default:
                            // An unknown content type clears the path, so the click does nothing.
                            path = "";
                            break;
                    }
                    if (!TextUtils.isEmpty(path)) {
                        RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
                    }
                }

            }
        });
    }

    private void requestSearch() {
        // Every callback reads `pageIndex` when the response arrives, not when the request was
        // sent. A change to `pageIndex` during the request therefore changes how its result is
        // handled.
        LoadingUtils.showLoading(mInstance);
        presenter.getTabSearch(searchType, keyword, pageIndex, new ITabSearchView() {
            @Override
            public void getFinish() {
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }

            @Override
            public void getTabSearchError(int code, String msg) {
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
                // First-page failures replace the content with the load view; later pages show a
                // toast and step the page back, so the next load-more asks for it again.
                if (pageIndex == 0) {
                    setLoadShow(msg, 0);
                } else {
                    ToastHelper.showTipToast(msg);
                    pageIndex--;
                }
            }

            @Override
            public void getTabSearchh(TabSearchAllDataBean result) {
                if (pageIndex == 0) {
                    // On the first page, load-more is re-enabled and the normal footer restored,
                    // in case an earlier search had reached its end.
                    refreshRecycler.setNoMoreData(false);
                    refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                }
                if (result.getCode() == 0) {
                    // An empty first page shows the try-other-keywords view. An empty later page
                    // only marks the end of data and swaps in the end footer.
                    if (result.getData() == null || result.getData().getLIST() == null || result.getData().getLIST().size() == 0) {
                        if (pageIndex == 0) {
                            setLoadShow(getString(R.string.try_other_keywords), View.GONE);
                        } else {
                            refreshRecycler.setNoMoreData(true);
                            refreshRecycler.finishLoadMoreWithNoMoreData();
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        setLoadGone();
                        recordId = result.getData().getRecordId();
                        appendData(result.getData());
                        // A page of fewer than 15 items is taken as the last one. For example, 15
                        // items leave load-more on, and if the next page returns 0 items, the
                        // empty branch above ends paging.
                        if (result.getData().getLIST().size() < 15) {
                            refreshRecycler.setNoMoreData(true);
                            refreshRecycler.finishLoadMoreWithNoMoreData();
                            refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    }
                } else {
                    // A non-zero result code is handled like a request error: the load view on the
                    // first page, or a toast and a page step-back on later pages.
                    if (pageIndex == 0) {
                        setLoadShow(result.getMsg(), 1);
                    } else {
                        ToastHelper.showTipToast(result.getMsg());
                        pageIndex--;
                    }
                }

            }

        });
    }

    private void sendHeatSearchFeedback(String contentType, String id, String searchTitle) {
        // Uses the `recordId` of the latest successful non-empty response, which may belong to a
        // later page than the clicked item.
        presenter.getHeatSearchFeedback(recordId, contentType, id, searchTitle);

    }

    private void appendData(TabSearchAllDataBean.DataBean data) {
        // The old groups are cleared only once data actually arrives, so a failed or empty new
        // search leaves the previous results in the list.
        if (resetFlag) {
            resetFlag = false;
            resultList.clear();
        }
        if (data.getLIST() != null && data.getLIST().size() > 0) {
            // The whole page becomes a single group whose content type is copied from the page's
            // first item; the group-level click handler routes by that value.
            TabSearchAllDataBean.ListBean collectListBean = new TabSearchAllDataBean.ListBean();
            collectListBean.setContentType(data.getLIST().get(0).getContentType());
            collectListBean.setList(data.getLIST());
            resultList.add(collectListBean);
        }
        // This only fires if the list is still empty after the optional clear and the page added
        // nothing.
        if (resultList.size() == 0) {
            setLoadShow(getString(R.string.try_other_keywords), View.GONE);
            return;
        }
        setLoadGone();
        // The adapter and its click listeners are set up on the first successful page only. After
        // that, the shared list is just renotified.
        if (adapter == null) {
            adapter = new TabSearchAdapter();
            adapter.setClickListener(this);
            adapter.setNewInstance(resultList);
            refreshRecycler.recyclerView.setAdapter(adapter);
            bindItemClick();
        }
        // The current keyword is passed to the adapter on every append, so later searches update
        // it as well.
        adapter.setKeyword(keyword);
        adapter.notifyDataSetChanged();
    }
}
