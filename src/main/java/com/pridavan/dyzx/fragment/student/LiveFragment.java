/*
 * Shows a paged list of live streams, picked by streamStatusFilter (9 for the first tab, 2 for the
 * replay tab, 1 for a teacher's list), and above it a large header card bound from the first row
 * of the status-9 list. Refresh, lazy load and tab clicks reset pageIndex to 1 and call getData,
 * which picks a URL and parameters and hands them to LivePresenter through requestLiveList. Its
 * callback replaces or appends the adapter data, binds the header, and swaps the footer when a
 * page comes back short. Booking goes through toggleSubscribe, which updates the row in place,
 * rebinds the header for row 0, and adds or deletes calendar reminders. pageIndex,
 * streamStatusFilter, lastResponse and headLive are shared by all of these paths.
 */
package com.pridavan.dyzx.fragment.student;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.TypedValue;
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
import com.pridavan.dyzx.adapter.student.live.LiveAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.live.LivePlanBean;
import com.pridavan.dyzx.event.student.LiveEndUpdataEvent;
import com.pridavan.dyzx.event.student.LiveRemindEvent;
import com.pridavan.dyzx.interfaces.CalendarClickListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.IProtocolDialogBundleListener;
import com.pridavan.dyzx.interfaces.live.ILiveListView;
import com.pridavan.dyzx.presenter.LivePresenter;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.CalendarPermissionUtil;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.CalendarUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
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
import com.pridavan.dyzx.view.student.live.LiveFrgmentView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * Serves as its own load-more and refresh listener; initData registers this instance on the smart
 * refresh layout.
 */
public class LiveFragment extends BaseLazyFragment implements OnLoadMoreListener, OnRefreshListener {
    /**
     * Created in getLayoutView; every other method reaches its views through this field, so it
     * must be set before initData, initListeners or any load runs.
     */
    private LiveFrgmentView liveView;
    /**
     * One-based page number sent by getData. It is reset to 1 by the tabs, lazyLoad, onRefresh and
     * refresh, and raised only in onLoadMore; requestLiveList treats page 1 as "replace the list"
     * and any other page as "append".
     */
    private int pageIndex = 1;
    /**
     * Picks the endpoint and streamStatus in getData: 2 is the replay list, 1 is the teacher list
     * refined by subStatusFilter, and any other value is sent as streamStatus unchanged. Only 9
     * turns on the header card. The default of 9 matches the first tab.
     */
    private int streamStatusFilter = 9;
    /**
     * Read only when streamStatusFilter is 1: 0 requests status "9", 1 requests status "2"; any
     * other value leaves the URL empty.
     */
    private int subStatusFilter = 0;

    /**
     * Sent only in the streamStatusFilter 1 branch of getData.
     */
    private String teacherId;
    private LivePresenter presenter;
    private LiveAdapter liveAdapter;
    /**
     * Last list response from either requestLiveList or loadFirstSubscribed; onLoadMore only
     * advances a page when this response had code 0 and at least one row.
     */
    private LivePlanBean lastResponse = null;

    /**
     * First row of page 1 while streamStatusFilter is 9; the header click handlers act on it, and
     * it stays null until such a page has loaded.
     */
    private LivePlanBean.DataBean.RowsBean headLive = null;

    public LiveFragment() {
    }

    /**
     * Only the first argument is stored, as the starting filter; for example new LiveFragment(2,
     * 0, 0) starts on the replay list.
     */
    public LiveFragment(int listType, int secondArg, int thirdArg) {
        streamStatusFilter = listType;
    }

    //检查直播协议后跳转详情
    private void jumpDetailsWithLogin(int position) {
        
        Bundle bundle = new Bundle();

        // When checkLiveAgreement returns false this method stops, and jumpDetails runs only from
        // the listener callback; when it returns true the jump happens at once through the call
        // below.
        AgreementDialogManager dialogManager = AgreementDialogManager.getInstance();
        dialogManager.withActivity(mInstance);
        if (!dialogManager.checkLiveAgreement(bundle, new IProtocolDialogBundleListener() {
            @Override
            public void mOnClick(Bundle bundle) {
                jumpDetails(position);
            }
        })) {
            return;
        }
        jumpDetails(position);
    }


    //上报指标数据
    private void reportIndicator(String indicatorType, String bizId, String indicatorValue, String remark) {
        
        // The four values are posted encrypted to reportIndicatorUrl; onFailure does nothing, and
        // the caller neither waits for nor sees the result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("indicatorType", indicatorType);
        params.put("bizId", bizId);
        params.put("indicatorValue", indicatorValue);
        params.put("remark", remark);

        ApiRequest apiRequest = ApiRequest.newInstance(mInstance);
        apiRequest.setUrl(ApiUrls.reportIndicatorUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(String response) {
                // Parsing is posted through a Handler built on the callback's thread, so it runs
                // after onSuccess returns; a parse failure is only printed.
                new Handler().post(new Runnable() {
                    public void run() {
                        try {
                            BaseStringBean baseConfigBean = new Gson().fromJson(response, BaseStringBean.class);
                            if (baseConfigBean != null && baseConfigBean.getCode() == 0) {                               
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void onFailure(int code, String errorMsg) {
            }
        });
    }

    /**
     * Builds the request for the current filter and page. Example: filter 2 with no access token
     * gives newLivePlaybackListAppUrl with streamStatus "2"; filter 9 with a token gives
     * newStreamPlanListUrl with streamStatus "9".
     */
    private void getData(boolean isRefresh) {
        // The flag only decides whether the loading overlay is shown; only the LiveEndUpdataEvent
        // reload passes false.
        if (isRefresh) {
            LoadingUtils.showLoading(getActivity());
        }

        HashMap<String, Object> params = new HashMap<>();
        String apiUrl = "";

        // In each branch an empty access token selects the endpoint variant for users who are not
        // logged in.
        if (streamStatusFilter == 2) {
            apiUrl = ApiUrls.newLivePlaybackListUrl;
            if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                apiUrl = ApiUrls.newLivePlaybackListAppUrl;
            }
            params.put("streamStatus", streamStatusFilter + "");                       // 状态
        } else if (streamStatusFilter == 1) {
            params.put("teacherId", teacherId);                                        // 老师ID
            if (subStatusFilter == 0) {
                apiUrl = ApiUrls.newStreamPlanListUrl;
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    apiUrl = ApiUrls.newListBaseLiveUrl;
                }
                params.put("streamStatus", "9");              // 状态
            } else if (subStatusFilter == 1) {
                apiUrl = ApiUrls.newLivePlaybackListUrl;
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    apiUrl = ApiUrls.newLivePlaybackListAppUrl;
                }
                params.put("streamStatus", "2");           // 状态
            }
        } else {
            apiUrl = ApiUrls.newStreamPlanListUrl;
            if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                apiUrl = ApiUrls.newListBaseLiveUrl;
            }
            params.put("streamStatus", streamStatusFilter + "");    // 状态
        }

        // The page size of 15 must stay equal to the "< 15" end-of-list checks in requestLiveList,
        // or paging will stop early or never stop.
        params.put("params", HttpUtils.buildPageParams(pageIndex, 15));

        requestLiveList(params, apiUrl);
    }

    private void jumpDetails(int position) {

        AccountController.getInstance().setLiveEvent("2");

        // position must be a valid index into the adapter's current data; it comes straight from
        // the click listeners.
        LivePlanBean.DataBean.RowsBean streamBean = liveAdapter.getData().get(position);

        String streamType = streamBean.getStreamType();

        Bundle bundle = new Bundle();

        if (TextUtils.equals(streamType, "1")) {

        }

        String liveType = "0";

        // liveType becomes "1" in the replay list or when a row has status 2, otherwise "0".
        // Example: filter 9 with a row of status 2 gives "1"; a row of status 1 gives "0".
        if (streamStatusFilter != 2) {
            if (streamBean.getStreamStatus() == 2) {
                liveType = "1";
            }
        } else {
            liveType = "1";
        }

        bundle.putString("liveType", liveType);

        // The teacher list (filter 1) passes the row's own id; every other list passes its stream
        // id.
        if (streamStatusFilter == 1) {
            bundle.putString("id", streamBean.getId());
        } else {
            bundle.putString("id", streamBean.getStreamId());
        }

        // Stream way "3" opens the in-app web page after a login check and sets course event "7";
        // any other way opens the audience screen and logs a clickHomepageLiveRoom event with the
        // stream id and name.
        if (TextUtils.equals("3", streamBean.getStreamWay())) {
            if (!CommonUtils.checkLogin(mInstance)) {
                return;
            }
            AccountController.getInstance().setCourseEvent("7");
            bundle.putString("title", "直播");
            RouteNavigator.navigate(mInstance, "0", "/activity/livex5web", bundle, "0");
        } else {
            LiveAudienceNavigator.openLiveAudience(mInstance, bundle);

            Map<String, String> map = new HashMap();
            map.put("streamId", streamBean.getStreamId());
            map.put("streamName", streamBean.getStreamName());
            EventTracker.trackEvent("clickHomepageLiveRoom", map);
        }
    }

    //添加日历开播提醒
    private void addCalendarEvent(BaseStringBean baseBean) {
        try {
            // Missing data or an empty stream time adds nothing and shows nothing.
            if (baseBean != null && baseBean.getData() != null) {
                if (!TextUtils.isEmpty(baseBean.getData().getStreamTime())) {
                    String time = baseBean.getData().getStreamTime();
                    // streamTime is cut by fixed positions: year 0-4, month 5-7, day 8-10, hour
                    // 11-13, minute 14-16, as in "YYYY-MM-DD HH:mm". A shorter or non-numeric
                    // string throws and is caught below.
                    int hour = Integer.parseInt(time.substring(11, 13));
                    int minute = Integer.parseInt(time.substring(14, 16));
                    int year = Integer.parseInt(time.substring(0, 4));
                    int month = Integer.parseInt(time.substring(5, 7));
                    int day = Integer.parseInt(time.substring(8, 10));
                    // month is moved to a zero-based value before it is turned into milliseconds.
                    long timeSpan = TextHelper.toTimeMillis(year, month - 1, day, hour, minute);

                    CalendarUtils.addCalendarEvent(getActivity(), baseBean.getData().getStreamName(), "您预约的直播《" + baseBean.getData().getStreamName() + "》将于" + time + "开播，请提前安排好时间参课哦。", timeSpan, 0);
                    // After inserting, the event is looked up by its title (the stream name) to
                    // confirm it; if it is not found, the calendar reminder dialog is shown in
                    // place of the success toast.
                    boolean isExistEvent = CalendarUtils.hasEventWithTitle(getActivity(), baseBean.getData().getStreamName());
                    if (isExistEvent) {
                        ToastHelper.showTipToast("开播提醒添加成功！");
                    } else {
                        CalendarPermissionUtil.showCalendarReminderDialog(getActivity());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //获取数据
    private void requestLiveList(HashMap<String, Object> map, String url) {
        // Every list request shares this callback, which reads pageIndex and streamStatusFilter at
        // the moment the response arrives, not as they were when it was sent.
        presenter.getLiveList(map, url, new ILiveListView() {
            @Override
            public void getLiveListData(LivePlanBean bean) {
                
                lastResponse = bean;
                // The standard footer is put back on every response, so an end-of-list footer from
                // an earlier load never carries into a fresh one.
                liveView.smartRefreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                if (bean.getCode() == 0) {
                    List<LivePlanBean.DataBean.RowsBean> mList = bean.getData().getRows();
                    if (mList.size() > 0) {
                        liveView.recyclerView.setVisibility(View.VISIBLE);
                        liveView.baseNoDataView.setVisibility(View.GONE);
                        // In this case the list is hidden, but setNewInstance and bindHeader below
                        // still run, so the single row appears only in the header card.
                        if (pageIndex == 1 && mList.size() == 1 && streamStatusFilter == 9) {//如果总数据只有一条，那么这一条会占用headView，去掉tab和底部提示
                            liveView.recyclerView.setVisibility(View.GONE);
                            liveView.baseNoDataView.setVisibility(View.VISIBLE);
                        }
                        setLoadGone();
                        // Page 1 resets the adapter's list type and replaces its data; later pages
                        // append.
                        if (pageIndex == 1) {
                            liveAdapter.setListType(streamStatusFilter);
                            liveAdapter.setNewInstance(mList);
                            if (streamStatusFilter == 9) {
                                liveView.TimeTv.setVisibility(View.VISIBLE);
                                liveView.parentline.setVisibility(View.VISIBLE);
                                // The header always shows row 0 of page 1 in the status-9 list, so
                                // a booking on position 0 also changes the header, which
                                // toggleSubscribe handles.
                                headLive = bean.getData().getRows().get(0);
                                bindHeader(headLive, headLive.getSubscribeNum());
                            }
                        } else {
                            liveAdapter.addData(mList);
                        }
                        // A page with fewer than 15 rows is taken as the last one: 15 rows leaves
                        // load-more open, 14 ends it and puts the home footer in place.
                        if (mList.size() < 15) {
                            //出头部底部提示
                            liveView.smartRefreshLayout.setNoMoreData(true);
                            liveView.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            liveView.smartRefreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        // An empty page after the first leaves the loaded rows untouched and only
                        // closes paging.
                        if (pageIndex == 1) {
                            liveView.recyclerView.setVisibility(View.GONE);
                            liveView.baseNoDataView.setVisibility(View.VISIBLE);
                            if (streamStatusFilter == 9) {
                                liveView.TimeTv.setVisibility(View.GONE);
                                liveView.parentline.setVisibility(View.GONE);
                            }
                        }
                        if (mList.size() < 15) {
                            //出头部底部提示
                            liveView.smartRefreshLayout.setNoMoreData(true);
                            liveView.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                            liveView.smartRefreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    }
                } else {
                    // A non-zero code on page 1 shows the empty state and ends paging; on later
                    // pages it only shows the server message as a toast, and the rows already
                    // shown stay.
                    if (pageIndex == 1) {
                        liveView.recyclerView.setVisibility(View.GONE);
                        liveView.baseNoDataView.setVisibility(View.VISIBLE);

                        //出头部底部提示
                        liveView.smartRefreshLayout.setNoMoreData(true);
                        liveView.smartRefreshLayout.finishLoadMoreWithNoMoreData();
                        liveView.smartRefreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                    } else {
                        ToastHelper.showTipToast(bean.getMsg());
                    }
                }
            }

            @Override
            public void getLiveListError(int code, String msg) {
                // The first page falls back to the empty state; later pages keep their rows and
                // show the error as a toast. Both spinners are closed here, and getRefresh is the
                // presenter's hook for closing them on a normal reply.
                if (pageIndex == 1) {
                    liveView.recyclerView.setVisibility(View.GONE);
                    liveView.baseNoDataView.setVisibility(View.VISIBLE);
                } else {
                    ToastHelper.showTipToast(msg);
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

    /**
     * Fetches page 1 of the status-9 list again only to rebind the header, showing the given count
     * as the booked number, not the row's own subscribeNum. It leaves pageIndex and the adapter
     * alone and does nothing on error.
     */
    private void loadFirstSubscribed(int i) {
        HashMap<String, Object> params = new HashMap<>();

        String requestUrlNew = ApiUrls.newStreamPlanListUrl;

        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            requestUrlNew = ApiUrls.newListBaseLiveUrl;
        }

        params.put("streamStatus", "9");
        params.put("params", HttpUtils.buildPageParams(1, 15));

        presenter.getLiveList(params, requestUrlNew, new ILiveListView() {
            @Override
            public void getLiveListData(LivePlanBean bean) {
                // This also replaces lastResponse, so the next onLoadMore is gated on this header
                // request and not on the last list page.
                lastResponse = bean;
                if (bean.getCode() == 0) {
                    List<LivePlanBean.DataBean.RowsBean> mList = bean.getData().getRows();
                    if (mList.size() > 0) {
                        headLive = bean.getData().getRows().get(0);
                        bindHeader(headLive, i + "");
                    }
                }
            }

            @Override
            public void getLiveListError(int nState, String strMsg) {
            }

            @Override
            public void getRefresh() {
            }
        });
    }

    //绑定大卡片头部
    private void bindHeader(LivePlanBean.DataBean.RowsBean headBean, String people) {
        // people is shown as-is before the "booked" suffix; the row passes its subscribeNum, and
        // loadFirstSubscribed passes the server's member count.
        liveView.teacherTv.setText("主讲人：" + headBean.getTeacherName());
        liveView.titleTv.setText(headBean.getStreamName());
        liveView.peopleNumText.setText(people + "人已预约");
        liveView.TimeTv.setText("最新直播 · " + headBean.getStreamTime());
        // Avatars are shown only when the list is non-empty; otherwise the avatar row is hidden.
        if (headBean.getHeadPortraits() != null && headBean.getHeadPortraits().size() > 0) {
            liveView.headView.addHomeHead(headBean.getHeadPortraits());
            liveView.headView.setVisibility(View.VISIBLE);
        } else {
            liveView.headView.setVisibility(View.GONE);
        }
        GlideImageUtils.getInstance().loadTransformedLecturerImage(getContext(), headBean.getListCoverImg(), liveView.bgImage, 70);
        GlideImageUtils.getInstance().loadDrawable(getContext(), headBean.getPosterVerticalImg(), liveView.imgView);

        // Status 1 (live now) shows "learn now" with a live icon; status 0 and already booked
        // shows "booked"; every other case shows "book now". The stateText click handler splits on
        // the same status 1 test.
        if (headBean.getStreamStatus() == 1) {//正在直播
            liveView.stateText.setText("立即学习");
            liveView.textView.setVisibility(View.VISIBLE);
            liveView.stateText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_directory_live, 0, 0, 0);
        } else {
            liveView.textView.setVisibility(View.GONE);
            liveView.stateText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (headBean.getStreamStatus() == 0 && headBean.getSubscribeStatus() == 1) {//未开播，已预约
                liveView.stateText.setText("已预约");
            } else {
                liveView.stateText.setText("立即预约");
            }
        }
    }

    /**
     * 修改预约
     * @param streamId
     */
    public void toggleSubscribe(@NonNull String streamId, int position) {
        // The server chooses the direction: bizType "2" means the stream is now booked, "1" means
        // it was cancelled. The row's count is changed in place with no refetch; for example "12"
        // becomes "13" on booking, and a count of "0" stays "0" on cancel.
        LoadingUtils.showLoading(getActivity());
        HashMap<String, Object> params = new HashMap<>();
        params.put("streamId", streamId);

        ApiRequest apiRequest = ApiRequest.newInstance(getActivity());
        apiRequest.setUrl(ApiUrls.updateSubscribeStatusUrl);
        apiRequest.postEncrypted(params, new HttpStringCallBack() {
            @Override
            public void onSuccess(@NonNull String response) {
                LoadingUtils.dismissLoading();
                try {
                    BaseStringBean baseBean = new Gson().fromJson(response, BaseStringBean.class);
                    if (baseBean.getCode() == 0 && baseBean.getData() != null) {
                        String num = liveAdapter.getData().get(position).getSubscribeNum();
                        // A missing or non-numeric count is read as 0.
                        int nums = CommonUtils.parseIntFloor(num, 0);
                        if (baseBean.getData().getBizType().equals("2")) {//预约
                            liveAdapter.getData().get(position).setSubscribeStatus(1);
                            liveAdapter.getData().get(position).setSubscribeNum(++nums + "");
                            liveAdapter.notifyDataSetChanged();
                            // Row 0 is also the header card in the status-9 list, so the header is
                            // fetched again and shows the server's member count.
                            if (position == 0) {
                                loadFirstSubscribed(baseBean.getData().getMemberNum());
                            }

                            // An empty setting counts as "on", so reminders are tried until the
                            // user turns them off.
                            String isOpenCalendar = AccountController.getInstance().getCalendarChecked();
                            if (TextUtils.isEmpty(isOpenCalendar) || "1".equals(isOpenCalendar)) {
                                // The request code is only passed through to the permission
                                // request when calendar permission is missing; the event itself is
                                // added later, through the confirmation callback in
                                // checkCalendarPermission.
                                checkCalendarPermission(16488, baseBean);
                            }

                            Map<String, String> map = new HashMap<>();
                            map.put("streamId", baseBean.getData().getStreamId());
                            map.put("streamName", baseBean.getData().getStreamName());
                            map.put("streamWay", baseBean.getData().getStreamWay());
                            EventTracker.trackEvent("app_live_book", map);

                            // Reports the server's member count as the indicator value for the
                            // booking.
                            reportIndicator("app_live_book", baseBean.getData().getStreamId(), baseBean.getData().getMemberNum() + "", "");
                        } else if (baseBean.getData().getBizType().equals("1")) {//取消预约
                            liveAdapter.getData().get(position).setSubscribeStatus(0);
                            liveAdapter.getData().get(position).setSubscribeNum((nums > 0 ? --nums : 0) + "");
                            liveAdapter.notifyDataSetChanged();
                            if (position == 0) {
                                loadFirstSubscribed(baseBean.getData().getMemberNum());
                            }
                            // Calendar events are deleted by matching the stream name as title,
                            // only when the calendar is accessible. If the response has no stream
                            // time this returns early, which also skips the cancel tracking event
                            // and the toast.
                            if (!CalendarUtils.isCalendarInaccessible(mInstance)) {
                                if (baseBean.getData() == null || TextUtils.isEmpty(baseBean.getData().getStreamTime())) {
                                    return;
                                }
                                CalendarUtils.deleteEventsByTitle(mInstance, baseBean.getData().getStreamName());
                            }

                            Map<String, String> map = new HashMap<>();
                            map.put("streamId", baseBean.getData().getStreamId());
                            map.put("streamName", baseBean.getData().getStreamName());
                            map.put("streamWay", baseBean.getData().getStreamWay());
                            EventTracker.trackEvent("app_live_book_cancel", map);
                        }
                    } else if (baseBean.getCode() == 2009) {//需购买课程
                        String actionName = "";
                        String scheduleId = "";
                        if (baseBean.getData() != null) {
                            actionName = baseBean.getData().getName();
                            scheduleId = baseBean.getData().getCourseScheduleId();
                        }
                        final String finalScheduleId = scheduleId;
                        DialogUtils.showLiveMakeDialog(mInstance, baseBean.getMsg(), actionName, "立即购买", new DialogClickListener() {
                            @Override
                            public void click(int nState, Dialog dialog) {
                                if (nState == 1) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("courseType", "4");
                                    bundle.putString("scheduleId", finalScheduleId);
                                    bundle.putBoolean("fromLive", true);
                                    RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "0");
                                }
                            }
                        });
                        return;
                    }
                    // Shown after a successful booking or cancel and for any code other than 0 and
                    // 2009.
                    ToastHelper.showTipToast(baseBean.getMsg());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // A failure only removes the loading overlay; the row and header keep their state
                // and no message is shown.
                LoadingUtils.dismissLoading();
            }

        });
    }


    @Override
    public View getLayoutView() {
        // Builds the view holder that every other method reaches through liveView.
        liveView = new LiveFrgmentView(mInstance);
        return liveView;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object event1) {
        if (event1 instanceof LiveRemindEvent) {
            LiveRemindEvent liveRemindEvent = (LiveRemindEvent) event1;
            for (int i = 0; i < liveAdapter.getData().size(); i++) {
                if (TextUtils.equals(liveRemindEvent.getStreamId(), liveAdapter.getData().get(i).getStreamId())) {
                    liveAdapter.getData().get(i).setSubscribeStatus(1);
                    liveAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void initData() {
        
        // The presenter is created once and kept, but each call builds a new adapter.
        // initListeners uses liveAdapter, so this must run first.
        removeTopView();
        if (presenter == null) {
            presenter = new LivePresenter(mInstance);
        }

            // The adapter starts with the filter current at creation; requestLiveList later
            // updates its list type on each page-1 load.
            liveAdapter = new LiveAdapter(streamStatusFilter);
            liveView.recyclerView.setAdapter(liveAdapter);
            liveView.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            List<LivePlanBean.DataBean.RowsBean> mList = new ArrayList<>();
            liveView.smartRefreshLayout.setOnLoadMoreListener(this);//加载
            liveView.smartRefreshLayout.setOnRefreshListener(this);//刷新

    }

    @Override
    public void initListeners() {
        // Highlights the first tab and switches to the status-9 list. Clearing the no-more-data
        // flag is what lets paging resume after an earlier short page.
        liveView.TabText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                liveView.TabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(mInstance, 16));
                liveView.TabText1.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                liveView.TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mInstance.getDrawable(R.mipmap.tab_indicator));

                liveView.TabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(mInstance, 16));
                liveView.TabText2.setTextColor(ContextCompat.getColor(mInstance, R.color.color_686868));
                liveView.TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                pageIndex = 1;
                streamStatusFilter = 9;
                liveView.smartRefreshLayout.setEnableLoadMore(true);
                liveView.smartRefreshLayout.setEnableAutoLoadMore(true);
                liveView.smartRefreshLayout.setNoMoreData(false);
                getData(true);
            }
        });

        // Switches to the replay list (status 2). requestLiveList does not change the header
        // card's visibility for this filter, so the card keeps whatever state the first tab left.
        liveView.TabText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                liveView.TabText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(mInstance, 16));
                liveView.TabText1.setTextColor(ContextCompat.getColor(mInstance, R.color.color_686868));
                liveView.TabText1.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                liveView.TabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, ScreenUtils2.identityPx(mInstance, 16));
                liveView.TabText2.setTextColor(ContextCompat.getColor(mInstance, R.color.color_f92c1b));
                liveView.TabText2.setCompoundDrawablesWithIntrinsicBounds(null, null, null, mInstance.getDrawable(R.mipmap.tab_indicator));

                pageIndex = 1;
                streamStatusFilter = 2;
                liveView.smartRefreshLayout.setEnableLoadMore(true);
                liveView.smartRefreshLayout.setEnableAutoLoadMore(true);
                liveView.smartRefreshLayout.setNoMoreData(false);
                getData(true);
            }
        });

        // Debounced and login-gated, then goes through the agreement check before opening the
        // detail.
        liveAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                jumpDetailsWithLogin(position);
                
            }
        });

        // Child clicks are wired only for the state button; its tag must hold a Boolean, true to
        // book or cancel and false to open the detail. A missing or non-Boolean tag throws and is
        // caught.
        liveAdapter.addChildClickViewIds(R.id.live_state);
        liveAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                try {
                    boolean isBook = (boolean) view.getTag();
                    if (isBook) {
                        toggleSubscribe(liveAdapter.getData().get(position).getStreamId(), position);
                    } else {
                        jumpDetailsWithLogin(position);
                        
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // A stream that is live opens directly with liveType "0" and its stream id; any other
        // status toggles the booking with position 0, so the adapter's first row is the one
        // updated.
        liveView.stateText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                if (headLive == null) return;
                if (headLive.getStreamStatus() == 1) {//跳转到直播详情
                    
                    AccountController.getInstance().setLiveEvent("2");
                    Bundle bundle = new Bundle();
                    bundle.putString("liveType", "0");
                    bundle.putString("id", headLive.getStreamId());

                    if (TextUtils.equals("3", headLive.getStreamWay())) {
                        if (!CommonUtils.checkLogin(mInstance)) {
                            return;
                        }
                        AccountController.getInstance().setCourseEvent("7");
                        bundle.putString("title", "直播");
                        RouteNavigator.navigate(mInstance, "0", "/activity/livex5web", bundle, "0");
                    } else {
                        LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                    }
                } else {
                    
                    toggleSubscribe(headLive.getStreamId(), 0);
                }
            }
        });

        // Opens the header stream whatever its status, with liveType "0"; only the web-page stream
        // way checks login.
        liveView.parentline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AccountController.getInstance().setLiveEvent("2");
                Bundle bundle = new Bundle();
                bundle.putString("liveType", "0");
                bundle.putString("id", headLive.getStreamId());

                if (TextUtils.equals("3", headLive.getStreamWay())) {
                    if (!CommonUtils.checkLogin(mInstance)) {
                        return;
                    }
                    AccountController.getInstance().setCourseEvent("7");
                    bundle.putString("title", "直播");
                    RouteNavigator.navigate(mInstance, "0", "/activity/livex5web", bundle, "0");
                } else {
                    LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // The first lazy load starts from page 1 with load-more on; unlike the tab handlers it
        // does not clear the no-more-data flag.
        pageIndex = 1;
        liveView.smartRefreshLayout.setEnableLoadMore(true);
        liveView.smartRefreshLayout.setEnableAutoLoadMore(true);
        getData(true);
    }

    //加载
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Paging goes on only while the last response was a non-empty success. For example, if
        // page 3 returned no rows, the next pull just closes the spinner. pageIndex is raised
        // before the request and stays raised whatever the result.
        if (lastResponse != null && lastResponse.getCode() == 0 && lastResponse.getData() != null && lastResponse.getData().getRows() != null && lastResponse.getData().getRows().size() != 0) {
            pageIndex = pageIndex + 1;
            getData(true);
        } else {
            liveView.smartRefreshLayout.finishLoadMore();
        }
    }

    //刷新
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads page 1, and requestLiveList then replaces the adapter data.
        pageIndex = 1;
        liveView.smartRefreshLayout.setEnableLoadMore(true);
        liveView.smartRefreshLayout.setEnableAutoLoadMore(true);
        getData(true);
    }


    @Override
    public void refresh() {
        // Entry point for callers outside the fragment; does the same as a pull-to-refresh.
        pageIndex = 1;
        liveView.smartRefreshLayout.setEnableLoadMore(true);
        liveView.smartRefreshLayout.setEnableAutoLoadMore(true);
        getData(true);
    }

    /**
     * 是否预约日历提醒
     *
     * @param requestCode
     */
    public void checkCalendarPermission(int requestCode, BaseStringBean baseBean) {
        // Calendar steps: without WRITE_CALENDAR permission, ask for it. With it but the calendar
        // inaccessible, the first time only stores a flag under the permission's name, and later
        // times show the reminder dialog. With a usable calendar, confirm with the user first; on
        // state 1, add the event and clear that flag. If the permission check itself throws,
        // nothing happens.
        int hasCalendarPermission = 1;
        try {
            hasCalendarPermission = ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        if (hasCalendarPermission != PackageManager.PERMISSION_GRANTED) { //如果没日历权限，则请求权限
            CalendarPermissionUtil.requestCalendarPermission(getActivity(), requestCode);
        } else { //有日历权限
            if (CalendarUtils.isCalendarInaccessible(getActivity())) {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_CALENDAR))) {
                    CacheStore.saveString(Manifest.permission.WRITE_CALENDAR, "1");
                } else {
                    CalendarPermissionUtil.showCalendarReminderDialog(getActivity());
                }
            } else { //可正常用日历
                CalendarPermissionUtil.checkCalendarPermission(getActivity(), new CalendarClickListener() {
                    @Override
                    public void click(int nState) {
                        if (nState == 1) {
                            addCalendarEvent(baseBean);
                            if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_CALENDAR))) {
                                CacheStore.removeKey(Manifest.permission.WRITE_CALENDAR);
                            }
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onMessageEvent(@NonNull Object event) {
        super.onMessageEvent(event);
        if (event instanceof LiveEndUpdataEvent) {
            getData(false);
        }
    }
}
