/*
 * Shows a paged list of one course's schedules in a member-detail screen, filtered to all
 * schedules or only signed-up ones. initData installs the adapter with placeholder rows. lazyLoad,
 * refresh, pull-to-refresh, load-more and reloadWithParams each set or advance pageNum and call
 * loadSeminarDetailList. That method's callback replaces or appends rows and switches the footer,
 * the empty view and load-more. Tapping a row sends a tracking event and routes to an offline or
 * online course detail screen with the member-rights fields, and a PaySuccessEvent updates the
 * signed-up counts of the matching rows in place.
 */
package com.pridavan.dyzx.fragment.student;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pridavan.dyzx.adapter.student.study.SeminarDetailListAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.bean.student.SeminarDetailListBean;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.interfaces.wisdomcity.ISeminalDetailListView;
import com.pridavan.dyzx.presenter.SeminarDetailListPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.member.MemberDetailV2FrgView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import www.yishanxiang.R;

public class MemberDetailV2ListFragment extends BaseLazyFragment {
    /**
     * Created in getLayoutView; initData, initListeners and every load callback reach the list,
     * refresh layout and empty view through it, so they must run after the layout view exists.
     */
    private MemberDetailV2FrgView frgView;
    private SeminarDetailListAdapter adapter;
    private SeminarDetailListPresenter presenter;

    /**
     * Holds the last non-null DataBean from a successful response; click tracking needs it for the
     * course name, and reloadWithParams uses it to skip reloading once rows exist.
     */
    private SeminarDetailListBean.DataBean data = null;
    /**
     * One-based page index, read inside the callback, so page-one handling there depends on its
     * value when the response arrives.
     */
    private int pageNum = 1;
    private String courseId = null;
    private String courseType = null;

    private String memberRightsId = null;
    private String memberRightsName = null;
    private String memberRightsPrice = null;
    private String memberRightsType = null;
    private String circleId = null;

    /**
     * loadSeminarDetailList turns this into the request value: 0 sends 0, 1 sends 2, and any other
     * value also sends 0.
     */
    private int selectType = 0;   //入参类型，0：全部，1：已报名

    /**
     * Only stores the arguments; nothing loads until lazyLoad or refresh runs.
     */
    public MemberDetailV2ListFragment(int selectType, String id,
                                      String courseType, String memberRightsId,
                                      String memberRightsName, String memberRightsPrice,
                                      String memberRightsType, String circleId) {
        super();
        this.selectType = selectType;
        this.courseId = id;
        this.courseType = courseType;
        this.memberRightsId = memberRightsId;
        this.memberRightsPrice = memberRightsPrice;
        this.memberRightsName = memberRightsName;
        this.memberRightsType = memberRightsType;
        this.circleId = circleId;
    }

    /**
     * A fragment rebuilt by the system uses this constructor, so the fields start null or 0 until
     * onCreate restores what was saved.
     */
    public MemberDetailV2ListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores only selectType, courseId, courseType and circleId; the four member-rights
        // fields stay null after recreation. Each default is the current field value, so a missing
        // key leaves the field unchanged.
        if (savedInstanceState != null) {
            selectType = savedInstanceState.getInt("selectType", selectType);
            courseId = savedInstanceState.getString("courseId", courseId);
            courseType = savedInstanceState.getString("courseType", courseType);
            circleId = savedInstanceState.getString("circleId", circleId);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putInt("selectType", selectType);
        outState.putString("courseId", courseId);
        outState.putString("courseType", courseType);
        outState.putString("circleId", circleId);
    }

    @Override
    public View getLayoutView() {
        frgView = new MemberDetailV2FrgView(mInstance);

        return frgView;
    }

    @Override
    public void initData() {
        removeTopView();
        // The presenter is made once and reused for every page request.
        if (presenter == null) {
            presenter = new SeminarDetailListPresenter(mInstance);
        }

        // The adapter is rebuilt with the courseType and selectType current at this point; later
        // changes through reloadWithParams do not reach it.
        adapter = new SeminarDetailListAdapter(courseType, selectType);
        frgView.recyclerView.setAdapter(adapter);
        frgView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        // Five null rows act as placeholders until the first page replaces them; the click handler
        // ignores null rows.
        List<SeminarDetailListBean.DataBean.ItemBean> fakeDatas = new ArrayList<>();
        fakeDatas.add(0, null);
        fakeDatas.add(0, null);
        fakeDatas.add(0, null);
        fakeDatas.add(0, null);
        fakeDatas.add(0, null);
        adapter.setNewInstance(fakeDatas);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initListeners() {
        // The refresh animation ends at once rather than waiting for the request; the callback
        // later resets the list because pageNum is 1.
        frgView.refreshLayout.setOnRefreshListener((refreshLayout) -> {
            pageNum = 1;
            loadSeminarDetailList();

            frgView.refreshLayout.finishRefresh();
        });
        frgView.refreshLayout.setOnLoadMoreListener((refreshLayout) -> {
            // Skips paging while isLoadding is set; otherwise the page number advances before the
            // request, and the footer animation ends after 500 ms.
            if (isLoadding) {
                return;
            }
            pageNum++;
            loadSeminarDetailList();

            frgView.refreshLayout.finishLoadMore(500);
        });
        adapter.setOnItemClickListener((adapter2, view, position) -> {
            // The position indexes the adapter's current list, so a placeholder row yields null
            // and the tap does nothing.
            SeminarDetailListBean.DataBean.ItemBean bean = adapter.getData().get(position);
            if (bean == null) {
                return;
            }

            // Tracking needs data, so taps before any successful response navigate without sending
            // an event.
            if (bean != null && data != null) {
                Map<String, String> map = new HashMap<>();
                map.put("courseId", bean.getCourseId());
                map.put("circleId", circleId == null ? "" : circleId);
                map.put("courseName", data.getCourseName());
                map.put("courseType", courseType);
                map.put("scheduleId", bean.getCourseScheduleId());
                map.put("scheduleName", bean.getScheduleNum());
                map.put("goodsType", "课程");

                // Only the values "1", "2", "3", "4" and "6" send App_Courses_Enter_Course, each
                // with an enterSourceType equal to that value; any other value sends nothing.
                String event = AccountController.getInstance().getCourseEvent();
                if (event.equals("1")) {
                    map.put("enterSourceType", "1");
                    EventTracker.trackEvent("App_Courses_Enter_Course", map);
                } else if (event.equals("2")) {
                    map.put("enterSourceType", "2");
                    EventTracker.trackEvent("App_Courses_Enter_Course", map);
                } else if (event.equals("3")) {
                    map.put("enterSourceType", "3");
                    EventTracker.trackEvent("App_Courses_Enter_Course", map);
                } else if (event.equals("4")) {
                    map.put("enterSourceType", "4");
                    EventTracker.trackEvent("App_Courses_Enter_Course", map);
                } else if (event.equals("6")) {
                    map.put("enterSourceType", "6");
                    EventTracker.trackEvent("App_Courses_Enter_Course", map);
                }
            }

            Bundle bundle = new Bundle();
            String actionPath = null;
            // Course type "1" opens the offline detail with the schedule id under "id" and no
            // login check; every other type first requires login, and the tap is dropped if
            // checkLogin returns false.
            if (TextUtils.equals("1", courseType)) { //1:线下
                bundle.putString("id", bean.getCourseScheduleId());
                bundle.putString("memberRightsId", memberRightsId);
                bundle.putString("memberRightsName", memberRightsName);
                bundle.putString("memberRightsPrice", memberRightsPrice);
                bundle.putString("memberRightsType", memberRightsType);
                actionPath = "/activity/stuofflinedetails";
            } else {
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }

                bundle.putString("title", bean.getScheduleNum());
                bundle.putString("courseType", courseType);
                bundle.putString("scheduleId", bean.getCourseScheduleId());

                bundle.putString("memberRightsId", memberRightsId);
                bundle.putString("memberRightsName", memberRightsName);
                bundle.putString("memberRightsPrice", memberRightsPrice);
                bundle.putString("memberRightsType", memberRightsType);
                actionPath = "/activity/coursedetail";
            }
            RouteNavigator.navigate(mInstance, "0", actionPath, bundle, "0");
        });
    }

    @Override
    protected void lazyLoad() {
        // Shows the loading dialog for the first page; both callbacks in loadSeminarDetailList
        // cancel it.
        showLoaddingDialog();
        pageNum = 1;
        loadSeminarDetailList();
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // The row update runs later through AndroidUtilities.post, not inside this call.
        if (event instanceof PaySuccessEvent) {
            PaySuccessEvent paySuccessEvent = (PaySuccessEvent) event;
            String type = paySuccessEvent.getAmountType();
            AndroidUtilities.post(new Runnable() {
                @Override
                public void run() {
                    if (paySuccessEvent != null &&
                            (TextUtils.isEmpty(type) || !TextUtils.equals(type, "1"))) {
                        try {
                            if (adapter != null && adapter.getData() != null &&
                                    adapter.getData().size() > 0) {
                                for (int i = 0; i < adapter.getData().size(); i++) {
                                    Logger2.error("haoran", "----------- adapter.getData().get(i).getCourseScheduleId()--------" + adapter.getData().get(i).getCourseScheduleId());
                                    // A row changes only when its schedule id matches the event's
                                    // and the event's isCnRsdCd is empty or not "1".
                                    if (TextUtils.equals(paySuccessEvent.getCourseScheduleId(),
                                            adapter.getData().get(i).getCourseScheduleId()) &&
                                            (TextUtils.isEmpty(paySuccessEvent.getIsCnRsdCd()) ||
                                                    !TextUtils.equals("1",
                                                            paySuccessEvent.getIsCnRsdCd()))) {
                                        // Signed-up count goes up by one and remaining goes down
                                        // by one, floored at zero: "12" and "3" become "13" and
                                        // "2", while a remaining "0" stays "0". Non-numeric text
                                        // throws here and ends the loop.
                                        int num = Integer.parseInt(adapter.getData().get(i).getAlreadySignedUserNum());
                                        num = num + 1;

                                        int remNum =
                                                Integer.parseInt(adapter.getData().
                                                        get(i).
                                                        getRemainingSignedUserNum());
                                        remNum = remNum - 1;
                                        if (remNum < 0) {
                                            remNum = 0;
                                        }

                                        adapter.getData().get(i).setAlreadySignedUserNum(num + "");
                                        adapter.getData().get(i).setRemainingSignedUserNum(remNum + "");
                                        adapter.getData().get(i).setCourseIsBuy("1");
                                        adapter.getData().get(i).setIsAlreadySigned(1);
                                    }
                                }
                                // One redraw after the loop covers every changed row.
                                adapter.notifyDataSetChanged();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            });


        }
    }

    @Override
    public void refresh() {
        // Same page-one reload as lazyLoad, with the loading dialog shown.
        pageNum = 1;
        showLoaddingDialog();
        loadSeminarDetailList();
    }

    /**
     * Updates the filter fields, but once any rows are loaded it returns without a request; the
     * adapter still keeps the values it was built with.
     */
    public void reloadWithParams(int selectType, String id, String courseType) {
        this.selectType = selectType;
        this.courseId = id;
        this.courseType = courseType;
        if (data != null && data.getRows() != null &&
                data.getRows().size() > 0) {
            return;
        }

        pageNum = 1;
        loadSeminarDetailList();
    }

    /**
     * Turns off both manual and automatic load-more; the null checks allow calls before the view
     * exists.
     */
    private void disableLoadMore() {
        if (frgView != null && frgView.refreshLayout != null) {
            frgView.refreshLayout.setEnableAutoLoadMore(false);
            frgView.refreshLayout.setEnableLoadMore(false);
        }
    }

    private void enableLoadMore() {
        if (frgView != null && frgView.refreshLayout != null) {
            frgView.refreshLayout.setEnableAutoLoadMore(true);
            frgView.refreshLayout.setEnableLoadMore(true);
        }
    }

    private void loadSeminarDetailList() {
        // Single-element holder for the request's selectType, mapped from the fragment's
        // selectType.
        final int[] type = {0};
        if (selectType != 0) {
            if (selectType == 1) {
                type[0] = 2;  //已报名
            }
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("courseId", courseId);
        paramsMap.put("selectType", type[0]);
        paramsMap.put("pageNum", pageNum);
        // Page size 15 matches the fewer-than-15 check that marks the last page in the callback.
        paramsMap.put("pageSize", 15);
        presenter.getSeminarDetailList(paramsMap, courseType, new ISeminalDetailListView() {
            @Override
            public void getSeminarDetailList(SeminarDetailListBean bean) {
                cancelLoadingDialog();
                // A null response still cancels the dialog but changes nothing else.
                if (bean == null) {
                    return;
                }

                // Page one clears the list and puts back a classic footer, replacing the
                // HomeFooterView left when an earlier page hit the end.
                if (pageNum == 1) {
                    adapter.setNewInstance(new ArrayList<>());
                    MClassicsFooter classicsFooter = new MClassicsFooter(mInstance);
                    frgView.refreshLayout.setRefreshFooter(classicsFooter);
                }

                // Code 0 marks success; any other code goes to the no-courses or toast branch
                // below.
                if (bean.getCode() == 0) {
                    if (bean.getData() != null) {
                        data = bean.getData();
                    }

                    if (bean.getData() != null &&
                            bean.getData().getRows() != null &&
                            bean.getData().getRows().size() != 0) {
                        // A non-empty page shows the list and re-enables load-more; page one
                        // replaces the rows, later pages append.
                        showListLay(frgView.recyclerView, frgView.baseNoDataView);
                        enableLoadMore();
                        if (pageNum == 1) {
                            adapter.setNewInstance(bean.getData().getRows());
                        } else {
                            adapter.addData(bean.getData().getRows());
                        }

                        // A short page is the last one: with 15 per page, a page of 7 rows marks
                        // no more data and swaps in the end footer.
                        if (bean.getData().getRows().size() < 15) {
                            frgView.refreshLayout.setNoMoreData(true);
                            frgView.refreshLayout.finishLoadMoreWithNoMoreData();

                            HomeFooterView footerView = new HomeFooterView(mInstance, "");
                            frgView.refreshLayout.setRefreshFooter(footerView);
                        }
                    } else {
                        // An empty first page shows the no-data view with load-more off; an empty
                        // later page just marks the end of the list.
                        if (pageNum == 1) {
                            String text = "暂无数据";
                            showNoDataLay(frgView.recyclerView, frgView.baseNoDataView, text, 1);
                            disableLoadMore();
                        } else {
                            frgView.refreshLayout.setNoMoreData(true);
                            frgView.refreshLayout.finishLoadMoreWithNoMoreData();

                            HomeFooterView footerView = new HomeFooterView(mInstance, "");
                            frgView.refreshLayout.setRefreshFooter(footerView);
                        }
                    }
                } else {
                    // On page one the shown text depends only on selectType, not on the server
                    // message; later pages show the server message as a toast.
                    if (pageNum == 1) {
                        String text = bean.getMsg();
                        text = selectType == 0 ? "暂无课程" : "暂无已报名课程";
                        showNoDataLay(frgView.recyclerView, frgView.baseNoDataView, text, 1);
                        disableLoadMore();
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void getSeminarDetailListError(int code, String msg) {
                cancelLoadingDialog();
                // Load-more is enabled first, and page one turns it off again, so it stays on only
                // when a later page fails.
                enableLoadMore();
                if (pageNum == 1) {
                    // Code -1 shows the network-error string; other codes show the server message
                    // in the empty view.
                    if (code == -1) {
                        showNoDataLay(frgView.recyclerView, frgView.baseNoDataView,
                                getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        showNoDataLay(frgView.recyclerView, frgView.baseNoDataView, msg, 0);
                    }

                    // Clears the end-of-list flag so a later successful load can page again.
                    frgView.refreshLayout.setNoMoreData(false);
                    disableLoadMore();
                } else {
                    ToastHelper.showTipToast(msg);
                }

                // Ends both the refresh and load-more animations whichever page failed.
                frgView.refreshLayout.finishRefresh();
                frgView.refreshLayout.finishLoadMore();
            }
        });
    }
}
