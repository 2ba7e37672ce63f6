/*
 * Shows a keyword search's results as a list of content-type groups, with pull-to-refresh, and
 * routes taps to detail screens. A search runs on first data load, on refresh, on a pull gesture,
 * or when a SearchEvent for this fragment's position arrives. Each run goes through loadFullSearch
 * to the presenter, then fillResultGroups, then showResults. Those three share the resultGroups
 * list with both click handlers, which index into it by position. Each successful response stores
 * a recordId, which later taps send back through sendSearchFeedback.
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
import com.pridavan.dyzx.bean.student.home.SearchAllDataBean;
import com.pridavan.dyzx.event.student.SearchEvent;
import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.interfaces.FrontSearchClickListener;
import com.pridavan.dyzx.interfaces.studyhome.IFullSearchView;
import com.pridavan.dyzx.presenter.StudentHomePresenter;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.ItemDecoration;
import com.pridavan.dyzx.view.student.FrontRefreshRecycler;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

public class ActionSearchResultFragment extends BaseLazyFragment implements AdapterClickListener {
    private FrontRefreshRecycler refreshRecycler;
    private SearchAllAdapter searchAdapter;
    /**
     * Groups shown by the adapter, one per non-empty category, in the fixed order built by
     * fillResultGroups; click positions index into this list.
     */
    private List<SearchAllDataBean.ListBean> resultGroups = new ArrayList<>();
    /**
     * Selects the category set: 1 builds three question/circle groups, any other value builds the
     * eight-group set and changes two of the tap codes.
     */
    private int searchType;
    private FrontSearchClickListener clickListener;
    /**
     * Within this class, pageIndex is read only in the error callback, where 1 means the error
     * replaces the page content instead of appearing as a toast.
     */
    private int pageIndex;
    /**
     * Comes from the latest successful response and is attached to every feedback call made when a
     * result is tapped.
     */
    private String recordId;
    /**
     * Compared with SearchEvent.getPosition() so that only the matching fragment reruns its
     * search.
     */
    private int eventPosition;
    private StudentHomePresenter presenter;
    /**
     * Set by SearchEvent and sent unchanged to the presenter and to the adapter.
     */
    private String keyword;


    /**
     * Shows the loading overlay and requests the full search for the current keyword. The whole
     * result set arrives in one response.
     */
    private void loadFullSearch() {
        LoadingUtils.show(mInstance);
        presenter.getFullSearch(keyword, new IFullSearchView() {
            @Override
            public void getFullSearch(SearchAllDataBean bean) {
                // A non-zero code shows the server message and leaves the current groups
                // untouched. Hiding the overlay and stopping the refresh animations are left to
                // getFinish and getFullSearchError.
                if (bean.getCode() != 0) {
                    ToastHelper.show(bean.getMsg());
                    return;
                }
                recordId = bean.getData().getRecordId();
                fillResultGroups(bean.getData());

                // The response is not paged, so the footer is switched to "no more data" and given
                // an empty label. A later pull-up then has nothing to trigger.
                refreshRecycler.setNoMoreData(true);
                refreshRecycler.finishLoadMoreWithNoMoreData();
                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
            }

            @Override
            public void getFinish() {
                LoadingUtils.dismiss();
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }

            @Override
            public void getFullSearchError(int errorCode, String errorMsg) {
                LoadingUtils.dismiss();
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
                if (pageIndex == 1) {
                    setLoadShow(errorMsg, 0);
                } else {
                    ToastHelper.show(errorMsg);
                }
            }
        });
    }

    /**
     * Reports which result was opened, keyed by recordId, so it depends on a search having
     * succeeded first.
     */
    private void sendSearchFeedback(String type, String businessId, String contentKeyWord) {
        presenter.getHeatSearchFeedback(recordId, type, businessId, contentKeyWord);
    }

    /**
     * Swaps between the empty placeholder and the list. The adapter, divider and item listener are
     * created only on the first non-empty result, so later calls only update the keyword and
     * redraw.
     */
    private void showResults(SearchAllDataBean.DataBean data) {
        if (resultGroups.size() == 0) {
            // No groups means the placeholder shows the try-other-keywords text, with GONE passed
            // as its second argument.
            setLoadShow(getString(R.string.try_other_keywords), View.GONE);
        } else {
            setLoadGone();
            if (searchAdapter == null) {
                searchAdapter = new SearchAllAdapter();
                //添加点击事件
                searchAdapter.setAdapterClickListener(this);
                // The adapter gets resultGroups itself. fillResultGroups clears and refills that
                // same list rather than replacing it, so notifyDataSetChanged below is enough to
                // show new results.
                searchAdapter.setNewInstance(resultGroups);
                refreshRecycler.recyclerView.setAdapter(searchAdapter);
                ItemDecoration decoration = new ItemDecoration(mInstance, R.drawable.shape_recycler_divider_f7f7f7_8);
                decoration.setDrawBorderTopAndBottom(false);
                refreshRecycler.recyclerView.addItemDecoration(decoration);
                searchAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        // Taps that come too quickly after the previous one are dropped.
                        if (ActivityStack.isRapidClick()) {
                            return;
                        }
                        // Maps a group's content type to a code for the outer listener. For
                        // example, type "6" gives 2 when searchType is 1 and 6 otherwise. Types
                        // "8", "9", "10", "11" and "13" all give 9. Unlisted types such as "5",
                        // and empty types, do nothing.
                        String contentType = resultGroups.get(position).getContentType();
                        if (TextUtils.isEmpty(contentType)) {
                            return;
                        }
                        switch (contentType) {
                            case "1":
                                if (clickListener != null) {
                                    clickListener.onAdapterClick(view, 3);
                                }
                                break;
                            case "2":
                                if (clickListener != null) {
                                    clickListener.onAdapterClick(view, 4);
                                }
                                break;
                            case "3":
                                if (clickListener != null) {
                                    clickListener.onAdapterClick(view, 2);
                                }
                                break;
                            case "4":
                                if (clickListener != null) {
                                    if (searchType == 1)
                                        clickListener.onAdapterClick(view, 1);
                                    else
                                        clickListener.onAdapterClick(view, 5);
                                }
                                break;
                            case "6":
                                if (clickListener != null) {
                                    if (searchType == 1)
                                        clickListener.onAdapterClick(view, 2);
                                    else
                                        clickListener.onAdapterClick(view, 6);
                                }
                                break;
                            case "7":
                                if (clickListener != null) {
                                    clickListener.onAdapterClick(view, 7);
                                }
                                break;
                            case "8":
                            case "9":
                            case "10":
                            case "11":
                            case "13":
                                if (clickListener != null) {
                                    clickListener.onAdapterClick(view, 9);
                                }
                                break;
                            case "12":
                                if (clickListener != null) {
                                    clickListener.onAdapterClick(view, 1);
                                }
                                break;
                        }
                    }
                });
            }
            // The keyword is passed on each time because a new SearchEvent can change it while the
            // adapter is reused.
            searchAdapter.setKeyword(keyword);
            searchAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Rebuilds resultGroups from the response. Each non-null, non-empty category becomes one
     * group, and the group takes its contentType from the category's first item. For example, with
     * searchType 0, an empty SERVICE_COURSE and a CIRCLE holding two items, no course group is
     * added. The circle group then lands after any earlier non-empty groups and holds both items.
     */
    private void fillResultGroups(SearchAllDataBean.DataBean data) {
        // Clearing first keeps repeated searches from stacking old groups in front of new ones.
        resultGroups.clear();
        if (searchType == 1) {
            if (data.getQ_A_SEEK_HELP() != null && data.getQ_A_SEEK_HELP().size() > 0) {
                SearchAllDataBean.ListBean bean = new SearchAllDataBean.ListBean();
                bean.setContentType(data.getQ_A_SEEK_HELP().get(0).getContentType());
                bean.setList(data.getQ_A_SEEK_HELP());
                resultGroups.add(bean);
            }
            if (data.getQ_A_PROFICIENT() != null && data.getQ_A_PROFICIENT().size() > 0) {
                SearchAllDataBean.ListBean bean = new SearchAllDataBean.ListBean();
                bean.setContentType(data.getQ_A_PROFICIENT().get(0).getContentType());
                bean.setList(data.getQ_A_PROFICIENT());
                resultGroups.add(bean);
            }
            if (data.getCIRCLE() != null && data.getCIRCLE().size() > 0) {
                SearchAllDataBean.ListBean bean = new SearchAllDataBean.ListBean();
                bean.setContentType(data.getCIRCLE().get(0).getContentType());
                bean.setList(data.getCIRCLE());
                resultGroups.add(bean);
            }
        } else {
            // This order decides what each list position means to both click handlers, so
            // reordering these blocks changes which group a position refers to.
            if (data.getSERVICE_COURSE() != null && data.getSERVICE_COURSE().size() > 0) {
                SearchAllDataBean.ListBean bean = new SearchAllDataBean.ListBean();
                bean.setContentType(data.getSERVICE_COURSE().get(0).getContentType());
                bean.setList(data.getSERVICE_COURSE());
                resultGroups.add(bean);
            }
            if (data.getSPECIALITY_COURSE() != null && data.getSPECIALITY_COURSE().size() > 0) {
                SearchAllDataBean.ListBean bean = new SearchAllDataBean.ListBean();
                bean.setContentType(data.getSPECIALITY_COURSE().get(0).getContentType());
                bean.setList(data.getSPECIALITY_COURSE());
                resultGroups.add(bean);
            }
            if (data.getBELOW_THE_LINE_COURSE() != null && data.getBELOW_THE_LINE_COURSE().size() > 0) {
                SearchAllDataBean.ListBean bean = new SearchAllDataBean.ListBean();
                bean.setContentType(data.getBELOW_THE_LINE_COURSE().get(0).getContentType());
                bean.setList(data.getBELOW_THE_LINE_COURSE());
                resultGroups.add(bean);
            }
            if (data.getDIRECT_PLAY_COURSE() != null && data.getDIRECT_PLAY_COURSE().size() > 0) {
                SearchAllDataBean.ListBean bean = new SearchAllDataBean.ListBean();
                bean.setContentType(data.getDIRECT_PLAY_COURSE().get(0).getContentType());
                bean.setList(data.getDIRECT_PLAY_COURSE());
                resultGroups.add(bean);
            }
            if (data.getQ_A_SEEK_HELP() != null && data.getQ_A_SEEK_HELP().size() > 0) {
                SearchAllDataBean.ListBean bean = new SearchAllDataBean.ListBean();
                bean.setContentType(data.getQ_A_SEEK_HELP().get(0).getContentType());
                bean.setList(data.getQ_A_SEEK_HELP());
                resultGroups.add(bean);
            }
            if (data.getCIRCLE() != null && data.getCIRCLE().size() > 0) {
                SearchAllDataBean.ListBean bean = new SearchAllDataBean.ListBean();
                bean.setContentType(data.getCIRCLE().get(0).getContentType());
                bean.setList(data.getCIRCLE());
                resultGroups.add(bean);
            }
            if (data.getBOOK_CLUB() != null && data.getBOOK_CLUB().size() > 0) {
                SearchAllDataBean.ListBean bean = new SearchAllDataBean.ListBean();
                bean.setContentType(data.getBOOK_CLUB().get(0).getContentType());
                bean.setList(data.getBOOK_CLUB());
                resultGroups.add(bean);
            }
            if (data.getRightsList() != null && data.getRightsList().size() > 0) {
                SearchAllDataBean.ListBean bean = new SearchAllDataBean.ListBean();
                bean.setContentType(data.getRightsList().get(0).getContentType());
                bean.setList(data.getRightsList());
                resultGroups.add(bean);
            }
        }
        showResults(data);
    }


    /**
     * Builds the refresh-and-list container in code. initData and initListeners both dereference
     * refreshRecycler, so they rely on this having run first.
     */
    @Override
    public View getLayoutView() {
        refreshRecycler = new FrontRefreshRecycler(mInstance);
        return refreshRecycler;
    }

    /**
     * Runs on the main thread because it may start UI work. The keyword is stored even when the
     * position does not match, so this instance's next load still uses the newest words.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(SearchEvent event) {
        keyword = event.getWords();
        if (eventPosition == event.getPosition())
            loadFullSearch();
    }

    /**
     * Sets a vertical list, creates the presenter only once, and starts the first search.
     */
    @Override
    public void initData() {
        removeTopView();
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        if (presenter == null) {
            presenter = new StudentHomePresenter(mInstance);
        }
        loadFullSearch();
    }

    @Override
    public void initListeners() {
        // A pull-down resets pageIndex to 1, so a failure shows in the page placeholder instead of
        // a toast.
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageIndex = 1;
                loadFullSearch();
            }
        });

        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // isLoadding is inherited; while it is set, pull-ups are ignored and pageIndex is
                // not advanced.
                if (isLoadding) {
                    return;
                }
                pageIndex++;
                loadFullSearch();
            }
        });
    }

    /**
     * Handles a tap on one item inside a group. position indexes the group's own list and
     * groupPosition indexes resultGroups. The item's content type picks the route and the Bundle
     * keys.
     */
    @Override
    public void onAdapterClick(int position, View view, int groupPosition) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        String path = "";
        String type = resultGroups.get(groupPosition).getList().get(position).getContentType();
        // Feedback goes out before the type is checked, so even items with an empty type are
        // reported.
        sendSearchFeedback(type, resultGroups.get(groupPosition).getList().get(position).getId(), resultGroups.get(groupPosition).getList().get(position).getTitle());
        // switch on a null String throws NullPointerException, so a missing type is turned into ""
        // and falls through to default, leaving path empty.
        if (TextUtils.isEmpty(type)) {
            type = "";
        }
        switch (type) {
            case "1":
                bundle.putString("id", resultGroups.get(groupPosition).getList().get(position).getBizId());
                path = "/activity/stuofflinedetails";
                break;
            case "2":
                AccountController.getInstance().setLiveEvent("3");
                bundle.putString("id", resultGroups.get(groupPosition).getList().get(position).getBizId());
                bundle.putString("chapterId", resultGroups.get(groupPosition).getList().get(position).getCourseScheduleChapterId());
                // liveType is "1" only when streamStatus is exactly "2"; any other or empty status
                // gives "0".
                bundle.putString("liveType", !TextUtils.isEmpty(resultGroups.get(groupPosition).getList().get(position).getStreamStatus()) && "2".equals(resultGroups.get(groupPosition).getList().get(position).getStreamStatus()) ? "1" : "0");
                path = "/activity/liveaudience";
                break;
            case "3":
                // Types "3" and "12" both open the course detail screen with the item's bizId as
                // scheduleId. They differ only in courseType, "5" versus "4".
                bundle.putString("courseType", "5");
                bundle.putString("scheduleId", resultGroups.get(groupPosition).getList().get(position).getBizId());
                path = "/activity/coursedetail";
                break;
            case "4":
            case "5":
                bundle.putString("id", resultGroups.get(groupPosition).getList().get(position).getBizId());
                path = "/activity/quesDetail";
                break;
            case "6":
                // Circle items whose circleType is "2" or "5" open the cv detail screen; every
                // other circle type opens the circle detail screen.
                path = "2".equals(resultGroups.get(groupPosition).getList().get(position).getCircleType()) || "5".equals(resultGroups.get(groupPosition).getList().get(position).getCircleType()) ? "/activity/cvdetails" : "/activity/circledetail";
                bundle.putString("id", resultGroups.get(groupPosition).getList().get(position).getBizId());
                break;
            case "7":
                bundle.putString("id", resultGroups.get(groupPosition).getList().get(position).getBizId());
                path = "/activity/rcadetails";
                break;
            case "8":
            case "9":
            case "10":
            case "11":
            case "13":
                // All the rights types share one detail screen and pass the bizId under the
                // "rightsId" key instead of "id".
                bundle.putString("rightsId", resultGroups.get(groupPosition).getList().get(position).getBizId());
                path = "/activity/memberdetailac";
                break;
            case "12":
                bundle.putString("scheduleId", resultGroups.get(groupPosition).getList().get(position).getBizId());
                bundle.putString("courseType", "4");
                path = "/activity/coursedetail";
                break;
            default:
                break;
        }
        // An empty path means nothing to open. For every routed item the live event is set to "3",
        // so type "2" sets it twice. The live audience screen is opened through its own navigator,
        // and all other paths go through RouteNavigator.
        if (!TextUtils.isEmpty(path)) {
            AccountController.getInstance().setLiveEvent("3");
            if (TextUtils.equals(path, "/activity/liveaudience"))
                LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
            else
                RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
        }
    }

    /**
     * Repeats the search with the stored keyword after showing the base class's loading dialog.
     */
    @Override
    public void refresh() {
        showLoaddingDialog();
        loadFullSearch();
    }

    @Override
    protected void lazyLoad() {}

    /**
     * Receives the codes chosen in the item click mapping. Until this is set, group taps do
     * nothing.
     */
    public void setClickListener(FrontSearchClickListener clickListener) {
        this.clickListener = clickListener;
    }

}
