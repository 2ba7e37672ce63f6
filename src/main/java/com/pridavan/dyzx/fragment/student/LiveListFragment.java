/*
 * Shows a paged, pull-to-refresh list of live streams for one list type. Each page holds 15 rows
 * and comes through LivePresenter, and the user can open a stream or toggle its reservation.
 * initData must run before initListeners and before any load, because it builds the adapter that
 * later steps use. lazyLoad, onRefresh, onLoadMore, refresh and switchTabUpData all go through
 * requestLiveList, which picks the endpoint from streamStatus, tabIndex and whether an access
 * token is cached. The shared page field decides whether a response replaces or extends the
 * adapter data, and it is stepped back when a later page fails. A new reservation can lead to the
 * calendar permission check and a calendar event at the stream's start time.
 */
package com.pridavan.dyzx.fragment.student;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.pridavan.dyzx.adapter.student.live.LiveListAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.live.LivePlanBean;
import com.pridavan.dyzx.event.student.LiveRemindEvent;
import com.pridavan.dyzx.interfaces.CalendarClickListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IProtocolDialogBundleListener;
import com.pridavan.dyzx.interfaces.live.ILiveListView;
import com.pridavan.dyzx.presenter.LivePresenter;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.CalendarPermissionUtil;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.CalendarUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.live.LiveListFrgmentView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * 直播列表
 */
public class LiveListFragment extends BaseLazyFragment implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Created in getLayoutView; initData and every load callback reach its recyclerView and
     * smartRefreshLayout through this field.
     */
    private LiveListFrgmentView liveView;
    /**
     * Page number sent with each request, starting at 1; page 1 replaces the adapter data and
     * higher pages append to it.
     */
    private int page = 1;
    private LiveListAdapter adapter;
    private LivePresenter presenter;
    /**
     * Only values 1 and 2 pick special endpoints in requestLiveList; any other value, including
     * the default 9, loads the plan list and is sent as the streamStatus parameter.
     */
    private int streamStatus = 9;//列表类型，1为讲师的直播列表，按tabIndex区分
    /**
     * Read only when streamStatus is 1: 0 requests plans with status 9 and 1 requests playbacks
     * with status 2; any other value leaves the URL empty.
     */
    private int tabIndex = 0;
    /**
     * Last response received, kept so switchTabUpData can skip a reload when rows are already
     * present.
     */
    private LivePlanBean planBean = null;
    /**
     * Sent as the teacherId parameter, and only when streamStatus is 1.
     */
    private String teacherId;

    public LiveListFragment(int streamStatus, int tabIndex, int page) {
        this.streamStatus = streamStatus;
    }

    /**
     * Constructor for the per-teacher list: with streamStatus 1, tabIndex picks plan or playback
     * and teacherId filters the rows.
     */
    public LiveListFragment(int streamStatus, int tabIndex, String teacherId) {
        this.streamStatus = streamStatus;
        this.tabIndex = tabIndex;
        this.teacherId = teacherId;
    }

    /**
     * Keeps the field defaults, so the list loads the plan endpoint with streamStatus 9.
     */
    public LiveListFragment() {
    }

    @Override
    public View getLayoutView() {
        liveView = new LiveListFrgmentView(mInstance);
        return liveView;
    }

    /**
     * EventBus handler that runs on the main thread. It receives any posted object, acts only on
     * LiveRemindEvent, and marks every row whose streamId matches as subscribed (status 1). It
     * reads adapter, so it needs initData to have run.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object event) {
        if (event instanceof LiveRemindEvent) {
            LiveRemindEvent liveRemindEvent = (LiveRemindEvent) event;
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (TextUtils.equals(liveRemindEvent.getStreamId(), adapter.getData().get(i).getStreamId())) {
                    adapter.getData().get(i).setSubscribeStatus(1);
                    // The whole list is redrawn once for each matching row.
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void initData() {
        removeTopView();
        // The presenter is created once and reused if initData runs again, while the adapter is
        // rebuilt each time with the current streamStatus.
        if (presenter == null) {
            presenter = new LivePresenter(mInstance);
        }
        adapter = new LiveListAdapter(streamStatus);
        liveView.recyclerView.setAdapter(adapter);
        liveView.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        List<LivePlanBean.DataBean.RowsBean> list = new ArrayList<>();
        // The fragment itself handles the load-more and refresh gestures; see onLoadMore and
        // onRefresh.
        liveView.smartRefreshLayout.setOnLoadMoreListener(this);
        liveView.smartRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initListeners() {
        // Row tap: it is ignored on a rapid repeat click or when checkLogin returns false, and
        // otherwise goes through the agreement check before opening the stream.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                checkProtocolThenJump(position);
            }
        });
        // Only the live_state view in each row reports child clicks.
        adapter.addChildClickViewIds(R.id.live_state);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                try {
                    // The clicked view's tag is read as a Boolean: true toggles the reservation
                    // for that row, false opens the stream like a row tap. A missing or
                    // non-Boolean tag throws, and the catch below turns the click into a no-op.
                    Boolean isCourse = (Boolean) view.getTag();
                    if (isCourse) {
                        // The fragment's adapter field is named in full because the callback
                        // parameter has the same name.
                        toggleSubscribe(LiveListFragment.this.adapter.getData().get(position).getStreamId(), position);
                    } else {
                        checkProtocolThenJump(position);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 预约直播
     */
    public void toggleSubscribe(String stream_id, int position) {
        // Posts the streamId to LIVE_SUBSCRIBE with encrypted params. The reply's bizType tells
        // whether the call made or cancelled a reservation, so one method handles both directions;
        // position picks the adapter row to update.
        LoadingUtils.showLoading(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        params.put("streamId", stream_id);
        ApiRequest mApiRequest = ApiRequest.newInstance(getActivity());
        mApiRequest.setUrl(ApiUrls.LIVE_SUBSCRIBE);
        mApiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onFailure(int errorCode, String msg) {
                // On failure the loading dialog is hidden and nothing else happens: no message,
                // and the row is unchanged.
                LoadingUtils.dismissLoading();
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismissLoading();
                try {
                    // A parse error or a missing field throws into the catch below, leaving the
                    // row as it was.
                    BaseStringBean bean = new Gson().fromJson(result, BaseStringBean.class);
                    if (bean.getCode() == 0 && bean.getData() != null) {
                        String subscribeNum = adapter.getData().get(position).getSubscribeNum();
                        // The current count is parsed by parseIntFloor with 0 passed as the
                        // default.
                        int sta = CommonUtils.parseIntFloor(subscribeNum, 0);
                        // bizType "2" marks a new reservation: status becomes 1 and the count
                        // rises by one, so "12" becomes "13".
                        if (bean.getData().getBizType().equals("2")) {
                            //点的预约
                            adapter.getData().get(position).setSubscribeStatus(1);
                            adapter.getData().get(position).setSubscribeNum((sta + 1) + "");
                            adapter.notifyDataSetChanged();
                            // A calendar reminder is offered only when the stored setting is empty
                            // or "1".
                            String calendarChecked = AccountController.getInstance().getCalendarChecked();
                            if (TextUtils.isEmpty(calendarChecked) || "1".equals(calendarChecked)) {
                                // 16488 is passed on as the permission request code.
                                handleCalendarPermission(16488, bean);
                            }
                        } else if (bean.getData().getBizType().equals("1")) {
                            //取消预约
                            adapter.getData().get(position).setSubscribeStatus(0);
                            // bizType "1" cancels the reservation. The count drops by one but
                            // never below zero: 12 becomes 11, and 0 stays 0.
                            int stas = 0;
                            if (sta > 0) {
                                stas = sta - 1;
                            }
                            adapter.getData().get(position).setSubscribeNum(stas + "");
                            adapter.notifyDataSetChanged();
                            // When the calendar is accessible, events titled with the stream name
                            // are deleted. An empty stream time returns early, so the toast at the
                            // end is skipped in that case.
                            if (!CalendarUtils.isCalendarInaccessible(mInstance)) {
                                if (bean.getData() == null || TextUtils.isEmpty(bean.getData().getStreamTime())) {
                                    return;
                                }
                                CalendarUtils.deleteEventsByTitle(mInstance, bean.getData().getStreamName());
                            }
                        }
                    } else if (bean.getCode() == 2009) {
                        //无权限
                        String name = "";
                        // Code 2009 shows a purchase dialog with the server message and the course
                        // name; name and scheduleId stay empty when the reply has no data.
                        String scheduleId = "";
                        if (bean.getData() != null) {
                            name = bean.getData().getName();
                            scheduleId = bean.getData().getCourseScheduleId();
                        }
                        // Copied to an effectively final local so the anonymous listener can
                        // capture it.
                        String finalScheduleId = scheduleId;
                        DialogUtils.showLiveMakeDialog(mInstance, bean.getMsg(), name, "\u7acb\u5373\u8d2d\u4e70", new DialogClickListener() {
                            @Override
                            public void click(int form, Dialog dialog) {
                                // Only form 1 navigates, opening course detail with courseType
                                // "4", the schedule id and fromLive set.
                                if (form == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("courseType", "4");
                                    bundle.putString("scheduleId", finalScheduleId);
                                    bundle.putBoolean("fromLive", true);
                                    RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "0");
                                }
                            }
                        });
                        // Returns here so the generic toast below is not shown on top of the
                        // dialog.
                        return;
                    }
                    // Every other outcome, including both successful bizTypes, ends by showing the
                    // server message.
                    ToastHelper.showTipToast(bean.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 跳转直播详情
     */
    private void jumpDetails(int position) {
        AccountController.getInstance().setLiveEvent("2");
        // Before this, setLiveEvent records the value "2"; the row is then read from the adapter
        // by position.
        LivePlanBean.DataBean.RowsBean dataBean = adapter.getData().get(position);
        String streamType = dataBean.getStreamType();
        Bundle bundle = new Bundle();
        if (TextUtils.equals(streamType, "1")) {
        }
        // liveType is "1" when either the list type or the row's own status is 2, otherwise "0".
        if (streamStatus == 2 || dataBean.getStreamStatus() == 2) {
            bundle.putString("liveType", "1");
        } else {
            bundle.putString("liveType", "0");
        }
        // The per-teacher list (streamStatus 1) passes the row id, and every other list passes the
        // streamId.
        if (streamStatus == 1) {
            bundle.putString("id", dataBean.getId());
        } else {
            bundle.putString("id", dataBean.getStreamId());
        }
        LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
    }

    /**
     * 直播列表
     */
    private void requestLiveList() {
        // Builds the parameters and URL for the current page from streamStatus and tabIndex; in
        // every branch the guest endpoint replaces the normal one when no access token is cached.
        LoadingUtils.showLoading(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        // Stays empty when streamStatus is 1 and tabIndex is neither 0 nor 1.
        String url = "";
        if (streamStatus == 1) {
            params.put("teacherId", teacherId);
            if (tabIndex == 0) {
                // The teacher plan tab sends "9", not the field value 1.
                params.put("streamStatus", "9");
                url = ApiUrls.LIVE_PLAN_LIST;
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    url = ApiUrls.LIVE_PLAN_LIST_GUEST;
                }
            } else if (tabIndex == 1) {
                params.put("streamStatus", "2");
                url = ApiUrls.LIVE_PLAYBACK_LIST;
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    url = ApiUrls.LIVE_PLAYBACK_LIST_GUEST;
                }
            }
        } else if (streamStatus == 2) {
            url = ApiUrls.LIVE_PLAYBACK_LIST;
            if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                url = ApiUrls.LIVE_PLAYBACK_LIST_GUEST;
            }
            // Sends "2", since this branch runs only for status 2.
            params.put("streamStatus", streamStatus + "");
        } else {
            url = ApiUrls.LIVE_PLAN_LIST;
            if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                url = ApiUrls.LIVE_PLAN_LIST_GUEST;
            }
            // Any other status, such as the default 9, is sent as it is with the plan endpoint.
            params.put("streamStatus", streamStatus + "");
        }
        // The page size of 15 matches the "fewer than 15" check in fetchLiveList that detects the
        // last page.
        params.put("params", HttpUtils.buildPageParams(page, 15));
        fetchLiveList(params, url);
    }

    private void fetchLiveList(HashMap<String, Object> params, String url) {
        // The presenter reports a parsed response, an error, or getRefresh. Only getLiveListError
        // and getRefresh close the refresh and load-more animations.
        presenter.getLiveList(params, url, new ILiveListView() {
            @Override
            public void getLiveListData(LivePlanBean bean) {
                // Stored even when the code is non-zero, so switchTabUpData checks its rows.
                planBean = bean;
                // The footer is reset to the normal one on every response and swapped for
                // HomeFooterView once the end is reached.
                liveView.smartRefreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                if (bean.getCode() == 0) {
                    List<LivePlanBean.DataBean.RowsBean> beans = bean.getData().getRows();
                    if (beans.size() > 0) {
                        setLoadGone();
                        // Page 1 replaces the adapter data; later pages append to it.
                        if (page == 1) {
                            adapter.setNewInstance(beans);
                        } else {
                            adapter.addData(beans);
                        }
                        // A short page, for example 7 rows, means there are no more rows:
                        // load-more is closed and the end footer is shown.
                        if (beans.size() < 15) {
                            liveView.smartRefreshLayout.setNoMoreData(true);
                            liveView.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            liveView.smartRefreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        // An empty first page shows the message with type 1, and an empty later
                        // page marks the end of the list.
                        if (page == 1) {
                            setLoadShow(bean.getMsg(), 1);
                        } else {
                            liveView.smartRefreshLayout.setNoMoreData(true);
                            liveView.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            liveView.smartRefreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    }
                } else {
                    if (page == 1) {
                        setLoadShow(bean.getMsg(), 1);
                    } else {
                        // A failed later page steps page back, so the next load-more asks for the
                        // same page again: a failure on page 3 resets page to 2, and the next pull
                        // requests 3.
                        page--;
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void getLiveListError(int code, String error) {
                if (page == 1) {
                    if (code == -1) {
                        // Code -1 shows the fixed network-error string instead of the text that
                        // was passed in.
                        setLoadShow(getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        setLoadShow(error, 0);
                    }
                } else {
                    page--;
                    ToastHelper.showTipToast(error);
                }
                liveView.smartRefreshLayout.finishRefresh();
                liveView.smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void getRefresh() {
                liveView.smartRefreshLayout.finishRefresh();
                liveView.smartRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The first visible load uses the current page, which is 1 unless it was changed earlier.
        requestLiveList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is incremented before the request, and fetchLiveList steps it back if that page
        // fails.
        page++;
        requestLiveList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Turns load-more back on for the new first page.
        liveView.smartRefreshLayout.setEnableLoadMore(true);
        requestLiveList();
    }

    @Override
    public void refresh() {
        // Reloads the current page without resetting it.
        requestLiveList();
    }

    /**
     * Stores the new tabIndex but reloads only when the last response held no rows; if rows were
     * already loaded, the list stays as it is.
     */
    public void switchTabUpData(int index) {
        tabIndex = index;
        if (planBean != null && planBean.getData() != null && planBean.getData().getRows().size() > 0) {
            return;
        }
        requestLiveList();
    }

    /**
     * checkLiveAgreement receives a listener that opens the stream after the dialog. When it
     * returns false the method stops and that listener is the only path; when it returns true the
     * stream opens at once.
     */
    private void checkProtocolThenJump(int position) {
        Bundle bundle = new Bundle();
        AgreementDialogManager mDialogManager = AgreementDialogManager.getInstance();
        mDialogManager.withActivity(mInstance);
        if (!mDialogManager.checkLiveAgreement(bundle, new IProtocolDialogBundleListener() {
            @Override
            public void mOnClick(Bundle reBundle) {
                jumpDetails(position);
            }
        })) return;
        jumpDetails(position);
    }

    /**
     * Reads the stream time by fixed character positions: year at 0 to 4, month at 5 to 7, day at
     * 8 to 10, hour at 11 to 13, minute at 14 to 16. It adds a calendar event titled with the
     * stream name at that start. It then checks for an event with that title, showing a fixed
     * toast if one is found and the reminder dialog if not. A null bean or empty time returns, and
     * any parse or substring error is caught.
     */
    private void addCalendarReminder(BaseStringBean bean) {
        try {
            if (bean == null || bean.getData() == null || TextUtils.isEmpty(bean.getData().getStreamTime())) {
                return;
            }
            String streamTime = bean.getData().getStreamTime();
            String hours = streamTime.substring(11, 13);
            String minute = streamTime.substring(14, 16);
            int hour = Integer.parseInt(hours);
            int minutes = Integer.parseInt(minute);
            int year = Integer.parseInt(streamTime.substring(0, 4));
            int month = Integer.parseInt(streamTime.substring(5, 7));
            int day = Integer.parseInt(streamTime.substring(8, 10));
            // The month is passed minus one to TextHelper.toTimeMillis.
            long startTime = TextHelper.toTimeMillis(year, month - 1, day, hour, minutes);
            CalendarUtils.addCalendarEvent(getActivity(), bean.getData().getStreamName(), "\u60a8\u9884\u7ea6\u7684\u76f4\u64ad\u300a" + bean.getData().getStreamName() + "\u300b\u5c06\u4e8e" + streamTime + "\u5f00\u64ad\uff0c\u8bf7\u63d0\u524d\u5b89\u6392\u597d\u65f6\u95f4\u53c2\u8bfe\u54e6\u3002", startTime, 0);
            if (CalendarUtils.hasEventWithTitle(getActivity(), bean.getData().getStreamName())) {
                ToastHelper.showTipToast("\u5f00\u64ad\u63d0\u9192\u6dfb\u52a0\u6210\u529f\uff01");
            } else {
                CalendarPermissionUtil.showCalendarReminderDialog(getActivity());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Called after a new reservation. Without WRITE_CALENDAR it requests that permission with
     * requestCode. With the permission and an inaccessible calendar, the first call stores "1"
     * under the permission name and returns quietly, and later calls show the reminder dialog.
     * Otherwise checkCalendarPermission runs, and a result of 1 adds the reminder and clears that
     * stored flag.
     */
    public void handleCalendarPermission(int requestCode, BaseStringBean bean) {
        int permissionCheck;
        try {
            // A RuntimeException from this check ends the method with nothing shown.
            permissionCheck = ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException runtimeException) {
            runtimeException.printStackTrace();
            return;
        }
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            CalendarPermissionUtil.requestCalendarPermission(getActivity(), requestCode);
        } else {
            if (CalendarUtils.isCalendarInaccessible(getActivity())) {
                if (TextUtils.isEmpty(CacheStore.getStringValue(android.Manifest.permission.WRITE_CALENDAR))) {
                    CacheStore.saveString(android.Manifest.permission.WRITE_CALENDAR, "1");
                    return;
                }
                CalendarPermissionUtil.showCalendarReminderDialog(getActivity());
            } else {
                CalendarPermissionUtil.checkCalendarPermission(getActivity(), new CalendarClickListener() {
                    @Override
                    public void click(int success) {
                        if (success == 1) {
                            addCalendarReminder(bean);
                            if (!TextUtils.isEmpty(CacheStore.getStringValue(android.Manifest.permission.WRITE_CALENDAR))) {
                                CacheStore.removeKey(android.Manifest.permission.WRITE_CALENDAR);
                            }
                        }
                    }
                });
            }
        }
    }


}
