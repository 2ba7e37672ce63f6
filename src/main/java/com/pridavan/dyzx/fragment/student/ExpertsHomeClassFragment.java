/*
 * Shows a paged list of courses in a refreshable recycler, lazily loaded, with the adapter style,
 * request URL, request parameters and tap action all chosen by the int type given at construction.
 * Type 0 loads course schedules for the extra id, type 1 loads a teacher's courses for the extra
 * id, and any other type searches courses by courseType and a name that a SearchEvent sets.
 * lazyLoad, pull-to-refresh, load-more, search events and refresh all call loadData. loadData
 * reads the shared page counter to decide whether a response replaces the list or adds to it. A
 * tap either posts the row over EventBus and finishes the host (type 2) or opens course detail.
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
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.study.StudyListAdapter;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.event.student.CurriculumEvent;
import com.pridavan.dyzx.event.student.SearchEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.BaseRefreshRecycler;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExpertsHomeClassFragment extends BaseLazyFragment {

    private BaseRefreshRecycler refreshRecycler;

    private StudyListAdapter adapter;
    private List<StudyClassListBean.ListBean> dataList = new ArrayList<>();

    /**
     * One-based page counter shared by every load path: page 1 makes the next response replace the
     * list, and any higher page adds to it. The failure paths step it back by one.
     */
    private int page = 1;
    /**
     * Chooses the adapter mode in initData, the endpoint and parameters in loadData, and the tap
     * action in initListeners.
     */
    private int type = 0;
    private String extra;
    private int courseType = 0;
    /**
     * Empty until a SearchEvent arrives, and sent only by the search branch of loadData.
     */
    private String courseName = "";

    /**
     * Constructor for search mode, which leaves extra null.
     */
    public ExpertsHomeClassFragment(int type, int courseType) {

        this.type = type;
        this.courseType = courseType;
    }

    /**
     * Constructor for types 0 and 1, where extra is the schedule owner id or the teacher id;
     * courseType stays 0.
     */
    public ExpertsHomeClassFragment(int type, String extra) {
        this.type = type;
        this.extra = extra;
    }

    @Override
    public View getLayoutView() {
        refreshRecycler = new BaseRefreshRecycler(mInstance);
        return refreshRecycler;
    }

    /**
     * New search words restart at page 1, so the response replaces the current rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(SearchEvent mEvent) {
        courseName = mEvent.getWords();
        page = 1;
        loadData();
    }

    @Override
    public void initData() {
        removeTopView();


        // Seven null rows fill the list before the first response arrives. The click listener
        // ignores null rows, and the first successful page 1 clears them.
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);
        dataList.add(null);

        // Maps type to adapter mode: type 2 uses mode 3, type 0 uses mode 2 and type 1 uses mode
        // 1.
        if (type == 2) {
            adapter = new StudyListAdapter(3);
        } else if (type == 0) {
            adapter = new StudyListAdapter(2);
        } else if (type == 1) {
            adapter = new StudyListAdapter(1);
        }
        refreshRecycler.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, RecyclerView.VERTICAL, false));
        refreshRecycler.recyclerView.setAdapter(adapter);
        adapter.setNewInstance(dataList);


    }

    @Override
    public void initListeners() {
        refreshRecycler.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;

                loadData();
            }
        });

        refreshRecycler.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // While the base class's isLoadding flag is set, the scroll is ignored so page is
                // not advanced twice for one request.
                if (isLoadding) {
                    return;
                }
                page++;
                loadData();
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Placeholder rows are null and have no id to act on.
                if (ExpertsHomeClassFragment.this.adapter.getData().get(position) == null) {
                    return;
                }

                if (ActivityStack.isRapidClick()) return;

                // Type 2 hands the chosen row to CurriculumEvent subscribers and closes the host
                // activity instead of navigating.
                if (type == 2) {
                    EventBus.getDefault().post(new CurriculumEvent(ExpertsHomeClassFragment.this.adapter.getData().get(position)));
                    mInstance.finish();
                } else {
                    Bundle bundle = new Bundle();
                    // Type 0 sends courseType "5" with the row id. Other types send "4" with the
                    // row's course schedule id. Both pass the schedule number as the title.
                    if (type == 0) {
                        bundle.putString("courseType", "5");
                        bundle.putString("scheduleId", ExpertsHomeClassFragment.this.adapter.getData().get(position).getId());
                    } else {
                        bundle.putString("courseType", "4");
                        bundle.putString("scheduleId", ExpertsHomeClassFragment.this.adapter.getData().get(position).getCourseScheduleId());
                    }
                    bundle.putString("title", ExpertsHomeClassFragment.this.adapter.getData().get(position).getScheduleNum());
                    RouteNavigator.navigate(mInstance,"0", "/activity/coursedetail", bundle, "0");
                }
            }
        });

    }

    @Override
    protected void lazyLoad() {
        // Only the first lazy load and refresh show the dialog; pull and load-more gestures show
        // their own indicators.
        showLoaddingDialog();
        loadData();
    }

    private void loadData() {

        HashMap<String, Object> map = new HashMap<>();
        String url;
        // For types 0 and 1, an alternate URL is used when no access token is cached. Every branch
        // asks for 15 rows per page, the same size onSuccess compares against to detect the last
        // page.
        if (type == 0) {
            // schedule list of the given extra id
            url = ApiUrls.selecteMajorCourseScheduleUrl;
            if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                url = ApiUrls.selecteMajorCourseScheduleApiUrl;
            }

            map.put("scheduleType", "5");
            // Sends an empty keyword and extra as the schedule owner, paged 15 per page.
            map.put("params", HttpUtils.buildPageParamsWithKeywordAndExtra(page, 15, "", extra));
        } else if (type == 1) {
            // courses of the given teacher
            url = ApiUrls.getServiceCourseByTeacherIdUrl;
            if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                url = ApiUrls.getServiceCourseByTeacherIdNewUrl;
            }
            map.put("teacherId", extra);
            map.put("params", HttpUtils.buildPageParams(page, 15));
        } else {
            // course search by type and name
            url = ApiUrls.getCourseListInfoUrl;
            map.put("courseType", courseType+"");
            map.put("courseName", courseName);
            map.put("params", HttpUtils.buildPageParams(page, 15));
        }

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(url);
        request.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                cancelLoadingDialog();
                // A failure on page 1 shows a full-page message. A failure on a later page toasts
                // and steps the page back, so rows already loaded stay visible.
                if (page == 1) {
                    setLoadShow(msg, 0);
                } else {
                    ToastHelper.showTipToast(msg);
                    page--;
                }

                // Both are finished because either gesture could have started this request.
                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();
            }

            @Override
            public void onSuccess(String json) {
                cancelLoadingDialog();

                refreshRecycler.finishRefresh();
                refreshRecycler.finishLoadMore();

                // Any exception while parsing or applying the response is caught and dropped, so
                // the list stays as it stood at that point.
                try {
                    StudyClassListBean mData = new Gson().fromJson(json, StudyClassListBean.class);
                    // For page 1 the adapter, placeholders, no-more-data flag and footer are reset
                    // before the result is checked, so even an empty or error first page leaves no
                    // old rows.
                    if (page == 1) {
                        adapter.setNewInstance(new ArrayList<>());
                        adapter.clearPlaceholders();
                        refreshRecycler.setNoMoreData(false);
                        refreshRecycler.setRefreshFooter(new MClassicsFooter(mInstance));
                    }
                    if (mData.getCode() == 0) {
                        if (mData.getData() != null && mData.getData().getRows() != null && mData.getData().getRows().size() != 0) {
                            setLoadGone();
                            if (page == 1) {
                                adapter.setNewInstance(mData.getData().getRows());
                            } else {
                                adapter.addData(mData.getData().getRows());
                            }
                            // A short page marks the end. For example, 15 rows on page 2 keep
                            // load-more active, while 9 rows set no-more-data and swap in the end
                            // footer.
                            if (mData.getData().getRows().size() < 15) {
                                refreshRecycler.setNoMoreData(true);
                                refreshRecycler.finishLoadMoreWithNoMoreData();
                                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        } else {
                            // Empty rows on page 1 show the message full-page. On a later page
                            // they only mark the end, and page keeps its advanced value.
                            if (page == 1) {
                                setLoadShow(mData.getMsg(), 1);
                            } else {
                                refreshRecycler.setNoMoreData(true);
                                refreshRecycler.finishLoadMoreWithNoMoreData();
                                refreshRecycler.setRefreshFooter(new HomeFooterView(mInstance, ""));
                            }
                        }
                    } else {
                        // A non-zero code is handled like a network failure: full-page message on
                        // page 1, otherwise a toast and a step back.
                        if (page == 1) {
                            setLoadShow(mData.getMsg(), 1);
                        } else {
                            ToastHelper.showTipToast(mData.getMsg());
                            page--;
                        }
                    }
                } catch (Exception ignore) {
                }
            }
        });
    }

    /**
     * Reloads with whatever page currently holds, behind the dialog.
     */
    @Override
    public void refresh() {
        showLoaddingDialog();

        loadData();
    }
}
