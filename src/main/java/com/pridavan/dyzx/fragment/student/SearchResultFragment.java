/*
 * Shows one tab of full-text search results as a refreshable list grouped by content category, and
 * turns taps on a group or an item into navigation. initData, refresh, the pull listeners, tab
 * switches and matching SearchEvents all go through loadSearchResults, which asks
 * StudentHomePresenter for results for the current keyword. A successful response stores its
 * recordId, then buildResultList regroups the data into resultList and showResults binds that list
 * to an adapter built once. Taps on a whole group are passed to the FrontSearchClickListener as a
 * numeric code. Taps on a single item report feedback with the stored recordId, then open the
 * matching detail screen.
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
import com.pridavan.dyzx.adapter.student.home.SearchAllAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.bean.student.home.SearchAllDataBean;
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
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * Serves as the adapter's AdapterClickListener, so item taps inside a group come back to
 * onAdapterClick with the group index and the item index.
 */
public class SearchResultFragment extends BaseLazyFragment implements AdapterClickListener {
    private StudentHomePresenter presenter;
    private SearchAllAdapter resultAdapter;
    private FrontSearchClickListener clickListener;
    /**
     * Starts at 1, returns to 1 on pull-to-refresh and grows on load-more. It is not sent with the
     * request; it only decides how a failed request is shown.
     */
    private int pageNum = 1;
    /**
     * Set from each successful response and sent with every item-tap feedback report, tying the
     * tap to the search that produced it.
     */
    private String recordId;
    /**
     * Replaced by each SearchEvent whether or not the event targets this tab, so a tab that skips
     * the reload still uses the new words next time it loads.
     */
    private String keyword = "";
    private FrontRefreshRecycler refreshRecycler;
    /**
     * Holds one ListBean per non-empty category. Its indices are the group indices used by both
     * click handlers, so it must only change through buildResultList.
     */
    private List<SearchAllDataBean.ListBean> resultList = new ArrayList<>();
    /**
     * Compared with SearchEvent.getPosition() so that only the targeted tab reloads when the
     * keyword changes.
     */
    private int tabPosition;
    /**
     * Also picks the grouping: 1 builds only the Q&A and circle groups, and it changes the codes
     * sent for content types "4" and "6" on a group tap.
     */
    private int searchType;//搜索类型 1 问答

    /**
     * The type argument is not stored; only the tab position, the first keyword and the search
     * type are kept.
     */
    public SearchResultFragment(int position, int type, String keyword, int searchType) {
        tabPosition = position;
        this.keyword = keyword;
        this.searchType = searchType;
    }

    @Override
    public View getLayoutView() {
        // The refresh wrapper is the fragment's whole view; its inner recyclerView gets the layout
        // manager, the adapter and the divider later on.
        refreshRecycler = new FrontRefreshRecycler(mInstance);
        return refreshRecycler;
    }

    /**
     * Runs on the main thread because a reload touches views and shows the loading dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(SearchEvent event) {
        keyword = event.getWords();
        // Only the tab whose position matches reloads now; the other tabs just keep the new
        // keyword.
        if (tabPosition == event.getPosition()) {
            loadSearchResults();
        }
    }

    /**
     * Loading starts from initData instead, so a lazy trigger does nothing extra.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void initData() {
        removeTopView();
        // A vertical, non-reversed list with one row per category group.
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        // The presenter is created only once, so running initData again keeps the same instance.
        if (presenter == null) {
            presenter = new StudentHomePresenter(mInstance);
        }
        // The first search uses the keyword passed to the constructor.
        loadSearchResults();
    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to 1 means a failed refresh shows the inline message rather than a
                // toast.
                pageNum = 1;
                loadSearchResults();
            }
        });
        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Skips the call while a load is already running, so pageNum is not raised twice
                // for one request.
                if (isLoadding) {
                    return;
                }
                pageNum++;
                loadSearchResults();
            }
        });
    }

    /**
     * Shows the loading dialog and requests results for the whole keyword. Hiding the dialog and
     * ending the refresh and load-more animations happen in getFinish and getFullSearchError, not
     * in the success branch.
     */
    private void loadSearchResults() {
        LoadingUtils.showLoading(mInstance);
        presenter.getFullSearch(keyword, new IFullSearchView() {
            @Override
            public void getFullSearch(SearchAllDataBean bean) {
                // Only code 0 counts as success. Any other code shows the server's message as a
                // toast and leaves resultList and the list unchanged.
                if (bean.getCode() == 0) {
                    recordId = bean.getData().getRecordId();
                    buildResultList(bean.getData());
                    // Each successful search marks the list as complete, so load-more is turned
                    // off after data arrives and the footer is swapped for a HomeFooterView.
                    refreshRecycler.setNoMoreData(true);
                    refreshRecycler.finishLoadMoreWithNoMoreData();
                    refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                } else {
                    ToastHelper.showTipToast(bean.getMsg());
                }
            }

            @Override
            public void getFullSearchError(int code, String message) {
                LoadingUtils.hideLoading();
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
                // On the first page the error replaces the content area with the message; after a
                // load-more it is only a toast, so rows already on screen stay visible.
                if (pageNum == 1) {
                    setLoadShow(message, 0);
                } else {
                    ToastHelper.showTipToast(message);
                }
            }

            @Override
            public void getFinish() {
                LoadingUtils.hideLoading();
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }
        });
    }

    /**
     * An empty resultList means every category came back empty, so the empty-state message is
     * shown and the adapter is told that the list is now empty.
     */
    private void showResults(SearchAllDataBean.DataBean dataBean) {
        if (resultList.size() == 0) {
            if (resultAdapter != null) {
                resultAdapter.notifyDataSetChanged();
            }
            setLoadShow(getString(R.string.try_other_keywords), 8);
            return;
        }
        // Once at least one group exists, any empty-state view shown before is hidden.
        setLoadGone();

        // The adapter, divider and click listener are set up only the first time. Later searches
        // rebuild resultList in place and just call notifyDataSetChanged, which stops a second
        // divider from being added.
        if (resultAdapter == null) {
            resultAdapter = new SearchAllAdapter();
            resultAdapter.setAdapterClickListener(this);
            resultAdapter.setNewInstance(resultList);
            refreshRecycler.recyclerView.setAdapter(resultAdapter);
            // Draws the divider between groups but not above the first or below the last.
            ItemDecoration decoration = new ItemDecoration(mInstance, R.drawable.shape_recycler_divider_f7f7f7_8);
            decoration.setDrawBorderTopAndBottom(false);
            refreshRecycler.recyclerView.addItemDecoration(decoration);
            resultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                    // A second tap within the rapid-click window is dropped, so the same screen
                    // does not open twice.
                    if (ActivityStack.isRapidClick()) return;
                    // The group's contentType was copied from its first item, so the group-level
                    // code follows that item's type. For example, a group whose first item has
                    // type "5" sends code 8.
                    String typeTitle = resultList.get(i).getContentType();
                    if (!TextUtils.isEmpty(typeTitle)) {
                        switch (typeTitle) {
                            case "1"://线下课程
                                if (null != clickListener) {
                                    clickListener.onAdapterClick(view, 3);
                                }
                                break;
                            case "2"://直播
                                if (null != clickListener) {
                                    clickListener.onAdapterClick(view, 4);
                                }
                                break;
                            case "3"://课程
                                if (null != clickListener) {
                                    clickListener.onAdapterClick(view, 1);
                                }
                                break;
                            case "4"://问答
                                if (null != clickListener) {
                                    // In Q&A search a Q&A group sends code 1; elsewhere it sends
                                    // 7. "6" works the same way with 2 and 9.
                                    if (searchType == 1) {
                                        clickListener.onAdapterClick(view, 1);
                                    } else {
                                        clickListener.onAdapterClick(view, 7);
                                    }
                                }
                                break;
                            case "5"://专家
                                if (null != clickListener) {
                                    clickListener.onAdapterClick(view, 8);
                                }
                                break;
                            case "6"://圈子
                                if (null != clickListener) {
                                    if (searchType == 1) {
                                        clickListener.onAdapterClick(view, 2);
                                    } else {
                                        clickListener.onAdapterClick(view, 9);
                                    }
                                }
                                break;
                            case "7":
                                if (null != clickListener) {
                                    clickListener.onAdapterClick(view, 11);
                                }
                                break;
                            // All these membership-rights types share code 5. Types not listed
                            // here, such as "15" to "17", send nothing on a group tap.
                            case "8"://会员权益
                            case "9"://会员权益
                            case "10"://会员权益
                            case "11"://会员权益
                            case "13"://会员权益
                                if (null != clickListener) {
                                    clickListener.onAdapterClick(view, 5);
                                }
                                break;
                            case "14"://公益
                                if (null != clickListener) {
                                    clickListener.onAdapterClick(view, 10);
                                }
                                break;
                            // Sends code 2, the same code a circle group sends in Q&A search.
                            case "12"://课程
                                if (null != clickListener) {
                                    clickListener.onAdapterClick(view, 2);
                                }
                                break;
                        }
                    }
                }
            });
        }

        // The keyword is handed over on every refresh so the adapter reflects the latest search.
        resultAdapter.setKeyword(keyword);
        resultAdapter.notifyDataSetChanged();
    }

    /**
     * Turns the response's separate category lists into the ordered group list. Each non-empty
     * category becomes one ListBean that carries its items and the contentType of its first item;
     * null or empty categories are skipped. The group's position in resultList is therefore the
     * index the click handlers use.
     */
    private void buildResultList(SearchAllDataBean.DataBean dataBean) {
        // Clearing first means a search with no hits leaves resultList empty, which showResults
        // turns into the empty state.
        resultList.clear();
        // Q&A order is seek-help, proficient, circle. For example, if only circle has items,
        // resultList holds one group at index 0.
        if (searchType == 1) {//问答排序
            if (dataBean.getQ_A_SEEK_HELP() != null && dataBean.getQ_A_SEEK_HELP().size() > 0) {
                SearchAllDataBean.ListBean listBean = new SearchAllDataBean.ListBean();
                listBean.setContentType(dataBean.getQ_A_SEEK_HELP().get(0).getContentType());
                listBean.setList(dataBean.getQ_A_SEEK_HELP());
                resultList.add(listBean);
            }

            if (dataBean.getQ_A_PROFICIENT() != null && dataBean.getQ_A_PROFICIENT().size() > 0) {
                SearchAllDataBean.ListBean listBean = new SearchAllDataBean.ListBean();
                listBean.setContentType(dataBean.getQ_A_PROFICIENT().get(0).getContentType());
                listBean.setList(dataBean.getQ_A_PROFICIENT());
                resultList.add(listBean);
            }
            if (dataBean.getCIRCLE() != null && dataBean.getCIRCLE().size() > 0) {
                SearchAllDataBean.ListBean listBean = new SearchAllDataBean.ListBean();
                listBean.setContentType(dataBean.getCIRCLE().get(0).getContentType());
                listBean.setList(dataBean.getCIRCLE());
                resultList.add(listBean);
            }
        } else {
            // General order is speciality, service, offline, live, rights, seek-help, proficient,
            // circle, charity, book club. If only live and charity have items, live becomes index
            // 0 and charity index 1.
            if (dataBean.getSPECIALITY_COURSE() != null && dataBean.getSPECIALITY_COURSE().size() > 0) {
                SearchAllDataBean.ListBean listBean = new SearchAllDataBean.ListBean();
                listBean.setContentType(dataBean.getSPECIALITY_COURSE().get(0).getContentType());
                listBean.setList(dataBean.getSPECIALITY_COURSE());
                resultList.add(listBean);
            }

            if (dataBean.getSERVICE_COURSE() != null && dataBean.getSERVICE_COURSE().size() > 0) {
                SearchAllDataBean.ListBean listBean = new SearchAllDataBean.ListBean();
                listBean.setContentType(dataBean.getSERVICE_COURSE().get(0).getContentType());
                listBean.setList(dataBean.getSERVICE_COURSE());
                resultList.add(listBean);
            }

            if (dataBean.getBELOW_THE_LINE_COURSE() != null && dataBean.getBELOW_THE_LINE_COURSE().size() > 0) {
                SearchAllDataBean.ListBean listBean = new SearchAllDataBean.ListBean();
                listBean.setContentType(dataBean.getBELOW_THE_LINE_COURSE().get(0).getContentType());
                listBean.setList(dataBean.getBELOW_THE_LINE_COURSE());
                resultList.add(listBean);
            }

            if (dataBean.getDIRECT_PLAY_COURSE() != null && dataBean.getDIRECT_PLAY_COURSE().size() > 0) {
                SearchAllDataBean.ListBean listBean = new SearchAllDataBean.ListBean();
                listBean.setContentType(dataBean.getDIRECT_PLAY_COURSE().get(0).getContentType());
                listBean.setList(dataBean.getDIRECT_PLAY_COURSE());
                resultList.add(listBean);
            }

            if (dataBean.getRightsList() != null && dataBean.getRightsList().size() > 0) {
                SearchAllDataBean.ListBean listBean = new SearchAllDataBean.ListBean();
                listBean.setContentType(dataBean.getRightsList().get(0).getContentType());
                listBean.setList(dataBean.getRightsList());
                resultList.add(listBean);
            }

            if (dataBean.getQ_A_SEEK_HELP() != null && dataBean.getQ_A_SEEK_HELP().size() > 0) {
                SearchAllDataBean.ListBean listBean = new SearchAllDataBean.ListBean();
                listBean.setContentType(dataBean.getQ_A_SEEK_HELP().get(0).getContentType());
                listBean.setList(dataBean.getQ_A_SEEK_HELP());
                resultList.add(listBean);
            }

            if (dataBean.getQ_A_PROFICIENT() != null && dataBean.getQ_A_PROFICIENT().size() > 0) {
                SearchAllDataBean.ListBean listBean = new SearchAllDataBean.ListBean();
                listBean.setContentType(dataBean.getQ_A_PROFICIENT().get(0).getContentType());
                listBean.setList(dataBean.getQ_A_PROFICIENT());
                resultList.add(listBean);
            }


            if (dataBean.getCIRCLE() != null && dataBean.getCIRCLE().size() > 0) {
                SearchAllDataBean.ListBean listBean = new SearchAllDataBean.ListBean();
                listBean.setContentType(dataBean.getCIRCLE().get(0).getContentType());
                listBean.setList(dataBean.getCIRCLE());
                resultList.add(listBean);
            }

            if (dataBean.getCHARITY_LOVE() != null && dataBean.getCHARITY_LOVE().size() > 0) {
                SearchAllDataBean.ListBean listBean = new SearchAllDataBean.ListBean();
                listBean.setContentType(dataBean.getCHARITY_LOVE().get(0).getContentType());
                listBean.setList(dataBean.getCHARITY_LOVE());
                resultList.add(listBean);
            }
            if (dataBean.getBOOK_CLUB() != null && dataBean.getBOOK_CLUB().size() > 0) {
                SearchAllDataBean.ListBean listBean = new SearchAllDataBean.ListBean();
                listBean.setContentType(dataBean.getBOOK_CLUB().get(0).getContentType());
                listBean.setList(dataBean.getBOOK_CLUB());
                resultList.add(listBean);
            }
        }
        // Called only after resultList is fully rebuilt, so the adapter never sees a half-built
        // list.
        showResults(dataBean);
    }


    /**
     * type is the group index into resultList and position is the item index inside that group.
     * The item's own contentType, not the group's, picks the target screen.
     */
    @Override
    public void onAdapterClick(int position, View view, int type) {
        // Drops rapid repeat taps before any feedback is reported.
        if (ActivityStack.isRapidClick()) return;
        String typeTitle;
        Bundle bundle = new Bundle();
        String rouerPath = "";
        typeTitle = resultList.get(type).getList().get(position).getContentType();
        String rightsType = resultList.get(type).getList().get(position).getRightsType();
        // Feedback goes out before navigation and is sent for every tapped item, even one whose
        // type opens no screen.
        reportSearchFeedback(typeTitle, resultList.get(type).getList().get(position).getId(),
                resultList.get(type).getList().get(position).getTitle());
        // An empty content type leaves the route empty, so nothing opens.
        if (!TextUtils.isEmpty(typeTitle)) {
            switch (typeTitle) {
                case "8"://会员权益
                case "9"://会员权益
                case "10"://会员权益
                case "11"://会员权益
                case "13"://会员权益
                case "15"://会员权益
                case "16"://会员权益
                case "17"://会员权益
                    // rightsType becomes the "defType" extra; when it is missing, 0 is used.
                    if (!TextUtils.isEmpty(rightsType)) {
                        bundle.putInt("defType", Integer.valueOf(rightsType));
                    } else {
                        bundle.putInt("defType", 0);
                    }
                    // Rights items navigate directly here and leave rouerPath empty, so the shared
                    // navigation after the switch does not open a second screen.
                    RouteNavigator.navigate(mInstance,"0", "/activity/membersilverac", bundle,"0");
                    AccountController.getInstance().setRightEvent("6");
                    // Finishes every activity above the root after the membership screen is
                    // started.
                    ActivityStack.getInstance().finishAboveRoot();
                    break;
                // Both course types open the same detail screen with different courseType values:
                // "12" uses 4 and "3" uses 5. The tracking event, course event and search key are
                // set first.
                case "12"://课程
                    if (resultList != null && resultList.get(type) != null) {
                        // Tracking needs at least one item in the group; the route and bundle are
                        // set either way.
                        if (resultList.get(type).getList().size() > 0) {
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
                    }
                    rouerPath = "/activity/coursedetail";
                    bundle.putString("scheduleId", resultList.get(type).getList().get(position).getBizId());
                    bundle.putString("courseType", "4");
                    break;
                case "3"://课程
                    if (resultList != null && resultList.get(type) != null) {
                        if (resultList.get(type).getList().size() > 0) {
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
                    }
                    rouerPath = "/activity/coursedetail";
                    bundle.putString("courseType", "5");
                    bundle.putString("scheduleId", resultList.get(type).getList().get(position).getBizId());
                    break;
                // These types pass the item's bizId as "id" and differ only in the route they
                // open.
                case "1"://线下课程
                    bundle.putString("id", resultList.get(type).getList().get(position).getBizId());
                    rouerPath = "/activity/stuofflinedetails";
                    break;
                case "4"://问答
                    bundle.putString("id", resultList.get(type).getList().get(position).getBizId());
                    rouerPath = "/activity/quesDetail";
                    break;
                case "5"://专家
                    bundle.putString("id", resultList.get(type).getList().get(position).getBizId());
                    rouerPath = "/activity/expertAdviceDetail";
                    break;
                case "6"://圈子
                    rouerPath = "/activity/circledetail";
                    // Circle type "2" or "5" opens the cvdetails screen; any other circle type
                    // keeps circledetail.
                    if (TextUtils.equals("2", resultList.get(type).getList().get(position).getCircleType())
                            || TextUtils.equals("5", resultList.get(type).getList().get(position).getCircleType())) {
                        rouerPath = "/activity/cvdetails";
                    }
                    bundle.putString("id", resultList.get(type).getList().get(position).getBizId());
                    break;
                case "7":
                    bundle.putString("id", resultList.get(type).getList().get(position).getBizId());
                    rouerPath = "/activity/rcadetails";
                    break;
                // Live items carry the chapter id, and liveType is "1" only when streamStatus is
                // "2"; an empty or other status gives "0".
                case "2"://直播
                    AccountController.getInstance().setLiveEvent("3");
                    bundle.putString("id", resultList.get(type).getList().get(position).getBizId());
                    bundle.putString("chapterId", resultList.get(type).getList().get(position).getCourseScheduleChapterId());
                    bundle.putString("liveType", !TextUtils.isEmpty(resultList.get(type).getList().get(position).getStreamStatus())
                            &&"2".equals(resultList.get(type).getList().get(position).getStreamStatus())?"1":"0");
                    rouerPath = "/activity/liveaudience";
                    break;
                // Charity items put the bizId under "charityId" instead of "id".
                case "14"://公益
                    bundle.putString("charityId", resultList.get(type).getList().get(position).getBizId());
                    rouerPath = "/activity/welfaredetail";
                    break;
            }
            // Content types that match no case, and rights items, leave the route empty here and
            // so open nothing.
            if (!TextUtils.isEmpty(rouerPath)) {
                // The live screen opens through LiveAudienceNavigator, not the generic router;
                // every other route goes through RouteNavigator.
                if (TextUtils.equals(rouerPath, "/activity/liveaudience")) {
                    AccountController.getInstance().setLiveEvent("3");
                    LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                } else {
                    RouteNavigator.navigate(mInstance,"0", rouerPath, bundle,"0");
                }
            }
        }
    }


    /**
     * Shows the base-class loading dialog and then re-runs the search for the current keyword.
     */
    @Override
    public void refresh() {
        showLoaddingDialog();
        loadSearchResults();
    }

    /*上报搜索反馈*/
    private void reportSearchFeedback(String searchtype, String id, String title) {
        // Sends the recordId of the latest successful search with the tapped item's content type,
        // id and title.
        presenter.getHeatSearchFeedback(recordId, searchtype, id, title);
    }

    /**
     * Re-runs the search for the stored keyword when this tab is switched to.
     */
    public void switchTabUpData(int position) {
        loadSearchResults();
    }

    /**
     * Receives the numeric codes for group taps; while it is unset, group taps do nothing.
     */
    public void setClickListener(FrontSearchClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
