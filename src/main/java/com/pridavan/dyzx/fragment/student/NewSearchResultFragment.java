/*
 * Shows full-text search results for one tab as a list of sections, each holding at most three
 * items, loaded by StudentHomePresenter.getFullSearchV2 for the current keyword. A successful
 * response goes through bindSections, which rebuilds listBeans, and then setAdapterData, which
 * builds the adapter on the first non-empty result and afterwards only refreshes it. Clicks on a
 * single item go through onAdapterClick, which sends heat-search feedback tagged with the last
 * recordId and then routes by content type. Clicks on a whole section are forwarded to the
 * optional FrontSearchClickListener. initData must run before any load because it creates the
 * presenter, and every success turns paging off.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.home.NewSearchAllAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.bean.student.HotSearchBean;
import com.pridavan.dyzx.bean.student.home.SearchAllDataBeanV2;
import com.pridavan.dyzx.event.student.SearchEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.FrontSearchClickListener;
import com.pridavan.dyzx.interfaces.studyhome.IFullSearchView;
import com.pridavan.dyzx.presenter.StudentHomePresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.FrontRefreshRecycler;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.home.NewSearchRecommendView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * Receives per-item clicks from NewSearchAllAdapter through AdapterClickListener, with the item
 * index and the section index.
 */
public class NewSearchResultFragment extends BaseLazyFragment implements AdapterClickListener{
    /**
     * Created lazily on the first non-empty result and reused for every later load, so its header,
     * divider and click listener are set up only once.
     */
    private NewSearchAllAdapter adapter;
    private FrontRefreshRecycler refreshRecycler;
    /**
     * Reset to 1 on refresh and incremented on load-more, but it is never sent to the presenter.
     * It only decides how an error is shown: page 1 shows the load view, any later page shows a
     * toast.
     */
    private int pageNum = 1;
    /**
     * Replaced by every SearchEvent, even one aimed at another tab, so the next load of this tab
     * searches the newest words.
     */
    private String keyword = "";
    /**
     * Tab index, compared with SearchEvent.getPosition() to decide whether this instance reloads.
     */
    private int position;
    private StudentHomePresenter presenter;
    /**
     * The section list handed to the adapter. bindSections clears and refills it, and sectionIndex
     * in onAdapterClick indexes into it.
     */
    private List<SearchAllDataBeanV2.ListBean> listBeans = new ArrayList<>();
    /**
     * RIGHTS_LIST from the last successful response. It decides whether the recommend header is
     * visible, and openMembership reads its first item.
     */
    private List<SearchAllDataBeanV2.SearchItemBean> rightsList;
    private NewSearchRecommendView recommendView;
    /**
     * Taken from the last successful response and sent with every item-click feedback; it stays
     * null until one arrives.
     */
    private String recordId;
    /**
     * Backend section key mapped to a display title. A null or empty map makes bindSections use
     * only the three fixed list sections, with no titles.
     */
    private Map<String, String> sectionTitles;
    /**
     * A value of 0 adds the recommend header, and any other value adds a divider instead. A value
     * of 1 also changes the tab numbers sent for section types 4 and 6.
     */
    private int sourceType;
    /**
     * May stay null, in which case section clicks do nothing.
     */
    private FrontSearchClickListener searchClickListener;

    // 后端分区名 -> 跳转类型
    private static final Map<String, String> TYPE_NAME_MAP = new LinkedHashMap<>();
    static {
        // Keys missing from this map are used as the jump type unchanged by bindSections.
        TYPE_NAME_MAP.put("OFFLINE_LIST", "1");
        TYPE_NAME_MAP.put("LIVE_LIST", "2");
        TYPE_NAME_MAP.put("COURSE_LIST", "3");
    }

    /**
     * Leaves position 0, an empty keyword and sourceType 0, so this instance reacts to
     * SearchEvents for position 0 and shows the recommend header.
     */
    public NewSearchResultFragment() {
    }

    /**
     * The type argument is not stored.
     */
    public NewSearchResultFragment(int position, int type, String keyword,int sourceType) {
        this.position = position;
        this.keyword = keyword;
        this.sourceType = sourceType;
    }

    /**
     * Intentionally empty; the first load is started from initData instead.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public View getLayoutView() {
        // The refresh-and-recycler view is the fragment's whole layout, and a new one is built on
        // every call.
        refreshRecycler = new FrontRefreshRecycler(mInstance);
        return refreshRecycler;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(SearchEvent event) {
        keyword = event.getWords();

        // The keyword was already updated above; only the matching tab reloads immediately.
        if (position == event.getPosition()) {
            loadSearchResult();
        }
    }

    @Override
    public void initData() {
        removeTopView();
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance,RecyclerView.VERTICAL,false));
        // Created once and kept; loadSearchResult and sendHeatSearchFeedback both depend on it.
        if (presenter == null) {
            presenter = new StudentHomePresenter(mInstance);
        }
        loadSearchResult();
    }

    /**
     * Skips null or empty lists, so only sections that have items get an index in listBeans. The
     * indexes therefore shift whenever an earlier section is empty.
     */
    private void addSection(List<SearchAllDataBeanV2.SearchItemBean> searchItems, String contentType,
                            String title) {
        if (searchItems != null && searchItems.size() > 0) {
            List<HotSearchBean.HotSearch> hotSearchList = SearchAllDataBeanV2.convertToHotSearchList(searchItems);
            // Trims the section to its first three entries, for example five results become three.
            List<HotSearchBean.HotSearch> limitedList = topThreeHotSearch(hotSearchList);

            SearchAllDataBeanV2.ListBean newBean = new SearchAllDataBeanV2.ListBean();
            newBean.setContentType(contentType);
            newBean.setTitle(title);
            newBean.setList(limitedList);
            listBeans.add(newBean);
        }
    }

    /**
     * Sends only the keyword to the presenter. The callback either reports an error or delivers
     * data, and getFinish then stops the loading dialog and the refresh and load-more animations.
     */
    private void loadSearchResult() {
        LoadingUtils.showLoading(mInstance);
        presenter.getFullSearchV2(keyword, new IFullSearchView() {
            @Override
            public void getFullSearchError(int code, String msg) {
                LoadingUtils.dismissLoading();
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
                // Example: after one load-more pageNum is 2, so a failure shows a toast instead of
                // replacing the list with the load view.
                if (pageNum == 1) {
                    setLoadShow(msg, View.VISIBLE);
                } else {
                    ToastHelper.showTipToast(msg);
                }
            }

            @Override
            public void getFullSearchV2(SearchAllDataBeanV2 dataBean) {
                // Code 0 means success. Any other code only shows the message and leaves the
                // current sections and recordId untouched.
                if (dataBean.getCode() == 0) {
                    recordId = dataBean.getData().getRecordId();
                    bindSections(dataBean.getData());
                    //没有更多
                    refreshRecycler.setNoMoreData(true);
                    // The whole result arrives in one response, so load-more is disabled after
                    // every success; pull-to-refresh still reloads.
                    refreshRecycler.finishLoadMoreWithNoMoreData();
                    refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                } else {
                    ToastHelper.showTipToast(dataBean.getMsg());
                }
            }

            @Override
            public void getFinish() {
                LoadingUtils.dismissLoading();
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }
        });
    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to the first page before reloading, so a later error is shown in the load
                // view.
                pageNum = 1;
                loadSearchResult();
            }
        });
        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoadding is inherited from the base fragment; while it is set, pageNum is left
                // unchanged and no request is sent.
                if (isLoadding) return;
                pageNum++;
                loadSearchResult();
            }
        });
    }

    @Override
    public void onAdapterClick(int pos, View view, int sectionIndex) {
        if (ActivityStack.isRapidClick()) return;

        if (sectionIndex < 0 || sectionIndex >= listBeans.size())   return;
        SearchAllDataBeanV2.ListBean listBean = listBeans.get(sectionIndex);
        if (listBean == null || listBean.getList() == null) return;

        if (pos < 0 || pos >= listBean.getList().size())   return;

        Bundle bundle = new Bundle();

        String path = "";

        // Routing uses the item's own content type, not the jump type stored on the section.
        String type = listBean.getList().get(pos).getContentType();
        String rightsType = listBeans.get(sectionIndex).getList().get(pos).getRightsType();
        // Feedback is sent before routing, so it goes out even for types that lead nowhere or when
        // type is empty.
        sendHeatSearchFeedback(type, listBeans.get(sectionIndex).getList().get(pos).getId(),  listBeans.get(sectionIndex).getList().get(pos).getTitle());

        if (!TextUtils.isEmpty(type)) {
            switch (type) {
                case "1"://线下班课 详情
                    path = "/activity/stuofflinedetails";
                    bundle.putString("id", listBeans.get(sectionIndex).getList().get(pos).getBizId());
                    break;
                case "2"://直播 详情
                    AccountController.getInstance().setLiveEvent("3");
                    path = "/activity/liveaudience";
                    bundle.putString("id", listBeans.get(sectionIndex).getList().get(pos).getBizId());
                    bundle.putString("chapterId", listBeans.get(sectionIndex).getList().get(pos).getCourseScheduleChapterId());
                    // An empty streamStatus gives liveType "0", "2" gives "1", and any other value
                    // gives "0".
                    bundle.putString("liveType", TextUtils.isEmpty(listBeans.get(sectionIndex).getList().get(pos).getStreamStatus()) ? "0" : "2".equals(listBeans.get(sectionIndex).getList().get(pos).getStreamStatus()) ? "1" : "0");
                    break;
                case "3"://课程
                    path = "/activity/coursedetail";
                    // Records the course-entry tracking event with courseType "5" and entry source
                    // "5", and stores the search keyword on AccountController, before opening
                    // course detail.
                    if(listBeans!=null && listBeans.get(sectionIndex)!=null && listBeans.get(sectionIndex).getList().size()>0) {
                        Map<String, String> params = new HashMap<>();
                        params.put("courseType", "5");
                        params.put("scheduleId", listBeans.get(sectionIndex).getList().get(pos).getBizId());
                        params.put("goodsType", "课程");
                        params.put("courseName", listBeans.get(sectionIndex).getList().get(pos).getCourseName());
                        params.put("searchkeyword", keyword);
                        params.put("streamName", "");
                        params.put("streamId", "");
                        params.put("enterSourceType", "5");
                        EventTracker.trackEvent("App_Courses_Enter_Course", params);
                        AccountController.getInstance().setCourseEvent("5");
                        AccountController.getInstance().setSearchKey(keyword);
                    }

                    bundle.putString("courseType", "5");
                    bundle.putString("scheduleId", listBeans.get(sectionIndex).getList().get(pos).getBizId());
                    break;
                case "4"://问答
                    path = "/activity/quesDetail";
                    bundle.putString("id", listBeans.get(sectionIndex).getList().get(pos).getBizId());
                    break;
                case "5"://专家解惑
                    path = "/activity/expertAdviceDetail";
                    bundle.putString("id", listBeans.get(sectionIndex).getList().get(pos).getBizId());
                    break;
                case "6"://圈子
                    // circleType "2" or "5" opens the cvdetails page; any other value, including
                    // null, opens circle detail.
                    path = "2".equals(listBeans.get(sectionIndex).getList().get(pos).getCircleType()) || "5".equals(listBeans.get(sectionIndex).getList().get(pos).getCircleType()) ? "/activity/cvdetails" : "/activity/circledetail";
                    bundle.putString("id", listBeans.get(sectionIndex).getList().get(pos).getBizId());
                    break;
                case "7":
                    path = "/activity/rcadetails";
                    bundle.putString("id", listBeans.get(sectionIndex).getList().get(pos).getBizId());
                    break;
                case "8"://会员
                case "9":
                case "10":
                case "11":
                case "13":
                case "15":
                case "16":
                case "17":
                    // Membership types navigate right here and leave path empty, so the shared
                    // navigation block below does nothing for them. An empty rightsType gives
                    // defType 0.
                    if (!TextUtils.isEmpty(rightsType)) {
                        bundle.putInt("defType", Integer.valueOf(rightsType));
                    } else {
                        bundle.putInt("defType", 0);
                    }
                    RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
                    AccountController.getInstance().setRightEvent("6");
                    break;
                case "14"://公益
                    path = "/activity/welfaredetail";
                    bundle.putString("charityId", listBeans.get(sectionIndex).getList().get(pos).getBizId());
                    break;
                case "12"://课程
                    if(listBeans!=null && listBeans.get(sectionIndex)!=null && listBeans.get(sectionIndex).getList().size()>0) {
                        // bizType "1" opens the excellent-parents detail with courseScheduleId and
                        // returns at once, so no course-entry event is tracked. Any other bizType
                        // falls through to course detail with courseType "4".
                        if ("1".equals(listBeans.get(sectionIndex).getList().get(pos).getBizType())) {
                            bundle.putString("courseScheduleId", listBeans.get(sectionIndex).getList().get(pos).getBizId());
                            bundle.putString("courseType", "4");
                            RouteNavigator.navigate(mInstance, "0", "/activity/excellentparentsdetail", bundle, "0");
                            return;
                        }
                    }
                    if(listBeans!=null && listBeans.get(sectionIndex)!=null && listBeans.get(sectionIndex).getList().size()>0) {
                        Map<String, String> params = new HashMap<>();
                        params.put("courseType", "4");
                        params.put("scheduleId", listBeans.get(sectionIndex).getList().get(pos).getBizId());
                        params.put("goodsType", "课程");
                        params.put("courseName", listBeans.get(sectionIndex).getList().get(pos).getCourseName());
                        params.put("searchkeyword", keyword);
                        params.put("streamName", "");
                        params.put("streamId", "");
                        params.put("enterSourceType", "5");
                        EventTracker.trackEvent("App_Courses_Enter_Course", params);
                        AccountController.getInstance().setCourseEvent("5");
                        AccountController.getInstance().setSearchKey(keyword);
                    }
                    path = "/activity/coursedetail";
                    bundle.putString("scheduleId", listBeans.get(sectionIndex).getList().get(pos).getBizId());
                    bundle.putString("courseType", "4");
                    break;
                case "18"://一对一课程
                    path = "/activity/oneononerundetail";
                    bundle.putString("scheduleId", listBeans.get(sectionIndex).getList().get(pos).getBizId());
                    break;
            }
            // path stays empty for the membership types and for unmatched types such as "19", so
            // no further navigation happens. The live path goes through LiveAudienceNavigator
            // rather than RouteNavigator.
            if(!TextUtils.isEmpty(path)){
                if(TextUtils.equals(path, "/activity/liveaudience")){
                    AccountController.getInstance().setLiveEvent("3");
                    LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                } else {
                    RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
                }
            }
        }
    }

    /**
     * Content type, business id and title are reported against recordId, which is still null if no
     * search has succeeded yet.
     */
    private void sendHeatSearchFeedback(String bizType, String bizId, String bizTitle) {
        presenter.getHeatSearchFeedback(recordId, bizType, bizId, bizTitle);
    }

    @Override
    public void refresh() {
        showLoaddingDialog();
        loadSearchResult();
    }

    /**
     * The type argument is ignored; this reloads the current keyword.
     */
    public void switchTabUpData(int type) {
        loadSearchResult();
    }

    /**
     * Opens the membership page for the first RIGHTS_LIST item only. It does nothing when that
     * list is null or empty.
     */
    private void openMembership(View view) {
        if (ActivityStack.isRapidClick())   return;

        if (rightsList != null && rightsList.size() > 0) {
            SearchAllDataBeanV2.SearchItemBean itemBean = rightsList.get(0);
            Bundle bundle = new Bundle();
            String rightsType = itemBean.getRightsType();
            if (!TextUtils.isEmpty(rightsType)) {
                // The same defType rule as the member cases in onAdapterClick: an empty rightsType
                // gives 0.
                bundle.putInt("defType", Integer.valueOf(rightsType));
            } else {
                bundle.putInt("defType", 0);
            }
            RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
            AccountController.getInstance().setRightEvent("6");
        }
    }

    /**
     * With no sections it hides the header, lets an existing adapter redraw the empty list, and
     * passes the no-result text to setLoadShow. Otherwise it hides the load view and shows the
     * sections.
     */
    private void setAdapterData(SearchAllDataBeanV2.DataBean data) {
        if (listBeans.size() == 0) {
            if (recommendView != null) {
                recommendView.setVisibility(View.GONE);
            }
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            setLoadShow(getString(R.string.try_other_keywords), View.GONE);
        } else {
            setLoadGone();
            // Everything in this block runs only on the first non-empty result. A later sourceType
            // or listener change therefore does not add or remove the header or divider.
            if (adapter == null) {
                adapter = new NewSearchAllAdapter();
                adapter.setClickListener(this);
                adapter.setNewInstance(listBeans);
                refreshRecycler.recyclerView.setAdapter(adapter);
                if (sourceType==0) {
                    recommendView = new NewSearchRecommendView(mInstance);
                    recommendView.setOnCardClickListener(v -> openMembership(v));
                    adapter.addHeaderView(recommendView);
                }

                if(sourceType!=0) {
                    ItemDecoration divider = new ItemDecoration(mInstance, R.drawable.shape_recycler_divider_f7f7f7_8);
                    divider.setDrawBorderTopAndBottom(false);
                    refreshRecycler.recyclerView.addItemDecoration(divider);
                }

                // Maps a section's content type to the tab number passed to searchClickListener.
                // For example, type "4" gives 1 when sourceType is 1 and 7 otherwise. Types 15 to
                // 18 have no case, so no callback is made.
                adapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view,
                                            int position) {
                        if (ActivityStack.isRapidClick()) return;

                        String type = listBeans.get(position).getContentType();
                        if (!TextUtils.isEmpty(type)) {
                            switch (type) {
                                case "1"://线下班课 详情
                                    if(searchClickListener != null){
                                        searchClickListener.onAdapterClick(view, 1);
                                    }
                                    break;
                                case "2"://直播 详情
                                    if(searchClickListener != null){
                                        searchClickListener.onAdapterClick(view, 2);
                                    }
                                    break;
                                case "3"://课程
                                    if(searchClickListener != null){
                                        searchClickListener.onAdapterClick(view, 3);
                                    }
                                    break;
                                case "4"://问答
                                    if(searchClickListener != null){
                                        if (sourceType==1) {
                                            searchClickListener.onAdapterClick(view, 1);
                                        } else {
                                            searchClickListener.onAdapterClick(view, 7);
                                        }
                                    }
                                    break;
                                case "5"://专家解惑
                                    if(searchClickListener != null){
                                        searchClickListener.onAdapterClick(view, 8);
                                    }
                                    break;
                                case "6"://圈子
                                    if(searchClickListener != null){
                                        if (sourceType==1) {
                                            searchClickListener.onAdapterClick(view, 2);
                                        } else {
                                            searchClickListener.onAdapterClick(view, 9);
                                        }
                                    }
                                    break;
                                case "7":
                                    if(searchClickListener != null){
                                        searchClickListener.onAdapterClick(view, 11);
                                    }
                                    break;
                                case "8"://会员
                                case "9":
                                case "10":
                                case "11":
                                case "13":
                                    if(searchClickListener != null){
                                        searchClickListener.onAdapterClick(view, 5);
                                    }
                                    break;
                                case "14"://公益
                                    if(searchClickListener != null){
                                        searchClickListener.onAdapterClick(view, 10);
                                    }
                                    break;
                                case "12"://课程
                                    if(searchClickListener != null){
                                        searchClickListener.onAdapterClick(view, 2);
                                    }
                                    break;
                            }
                        }
                    }
                });
            }
            // The header stays visible only while the latest response carries rights items.
            if (recommendView != null) {
                recommendView.setVisibility(rightsList != null && rightsList.size() > 0 ? View.VISIBLE : View.GONE);
            }
            // Hands the current keyword to the adapter before the redraw, so rows render against
            // the words that produced them.
            adapter.setKeyword(keyword);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears listBeans and always replaces rightsList, even with null. When titles are set, every
     * backend section except RIGHTS_LIST is added, in the iteration order of getAllSections(). For
     * example, LIVE_LIST gets jump type "2" and its title from sectionTitles, and a key without a
     * title gets a null title.
     */
    private void bindSections(SearchAllDataBeanV2.DataBean data) {
        listBeans.clear();

        rightsList = data.getRIGHTS_LIST();

        if (sectionTitles == null || sectionTitles.isEmpty()) {
            addSection(data.getOFFLINE_LIST(), "1", null);
            addSection(data.getLIVE_LIST(), "2", null);
            addSection(data.getCOURSE_LIST(), "3", null);
        } else {
            for (Map.Entry<String, List<SearchAllDataBeanV2.SearchItemBean>> entry : data.getAllSections().entrySet()) {
                String backendKey = entry.getKey();
                if ("RIGHTS_LIST".equals(backendKey)) continue;

                String sectionName = sectionTitles.get(backendKey);
                String jumpType = TYPE_NAME_MAP.containsKey(backendKey)
                        ? TYPE_NAME_MAP.get(backendKey)
                        : backendKey;

                addSection(entry.getValue(), jumpType, sectionName);
            }
        }

        setAdapterData(data);
    }

    /**
     * A null list or one with three or fewer items is returned as is. A longer one yields a new
     * list of its first three, for example seven items become three.
     */
    private List<HotSearchBean.HotSearch> topThreeHotSearch(List<HotSearchBean.HotSearch> fullList) {
        if (fullList == null || fullList.size() <= 3)   return fullList;

        return new ArrayList<>(fullList.subList(0, 3));
    }

    /**
     * Takes effect at the next bindSections, where a non-empty map switches to per-section titles.
     */
    public void setSectionTitles(Map<String, String> titles) {
        this.sectionTitles = titles;
    }

    /**
     * Receives the section-level clicks forwarded by the adapter's item listener.
     */
    public void setSearchClickListener(FrontSearchClickListener listener){
        this.searchClickListener = listener;
    }
}
