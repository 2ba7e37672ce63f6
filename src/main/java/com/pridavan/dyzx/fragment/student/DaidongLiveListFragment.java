/*
 * Shows one type of live stream as a paged list inside DaidongLiveListActivity, and drives that
 * activity's refresh layout and pageIndex counter; every cast of mInstance needs that host.
 * initData installs the adapter with placeholder rows. lazyLoad or setKeyword then resets to page
 * 1 and calls loadLiveList, which asks the presenter for 15 rows per page and either replaces or
 * appends them. Row taps pass an agreement check before opening the live audience screen. The
 * status button instead calls subscribeStream, and a successful response can add or remove a
 * calendar event after a permission check.
 */
package com.pridavan.dyzx.fragment.student;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.pridavan.dyzx.activity.student.daidong.DaidongLiveListActivity;
import com.pridavan.dyzx.adapter.student.daidong.DaidongLiveListAdapter;
import com.pridavan.dyzx.base.BaseLazyFragment;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseStringBean;
import com.pridavan.dyzx.bean.student.daidong.DaidongListBean;
import com.pridavan.dyzx.bean.student.daidong.DaidongLiveAllBean;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.interfaces.CalendarClickListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogBundleListener;
import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongLiveListView;
import com.pridavan.dyzx.interfaces.wisdomcity.IDaidongLiveSubscribeView;
import com.pridavan.dyzx.presenter.DaidongLiveListPresenter;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CalendarPermissionUtil;
import com.pridavan.dyzx.utils.CalendarUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LiveAudienceNavigator;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.student.daidong.DaidongLiveListFrgView;
import com.pridavan.dyzx.view.student.home.HomeFooterView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import www.yishanxiang.R;

public class DaidongLiveListFragment extends BaseLazyFragment {
    /**
     * Page 1 means the response replaces the list and later pages append. On a failed later page
     * and on a keyword change this value is copied to the activity's pageIndex so both counters
     * agree.
     */
    public int pageNum = 1;//页码
    /**
     * 0 sends streamStatus "9" and 1 sends "2". Any other value sends no status filter.
     * jumpDetails also reads it: 1 always opens the stream as "1".
     */
    private int liveType = 0;//直播类型
    private DaidongLiveListFrgView contentView;
    private DaidongLiveListPresenter presenter;
    private DaidongLiveListAdapter adapter;
    /**
     * Search text passed into the page params of every request, empty until setKeyword sets it.
     */
    private String keyword = "";

    /**
     * Only liveType is stored, so it has to be fixed before the first loadLiveList.
     */
    public DaidongLiveListFragment(int liveType, String subjectId, String subjectName) {
        this.liveType = liveType;
    }

    private void enableLoadMore() {
        // The contentView check makes this do nothing before getLayoutView has run.
        if (contentView != null && ((DaidongLiveListActivity) mInstance).refreshLayout != null) {
            ((DaidongLiveListActivity) mInstance).refreshLayout.setEnableAutoLoadMore(true);
            ((DaidongLiveListActivity) mInstance).refreshLayout.setEnableLoadMore(true);
        }
    }

    private void jumpDetails(int position) {
        //打点
        AccountController.getInstance().setLiveEvent("6");
        // The position indexes the adapter data directly, so the null placeholder rows from
        // initData reach the early return below.
        DaidongListBean.DataBean.LiveListBean data = adapter.getData().get(position);
        if (data == null) return;
        String streamType = data.getStreamType() + "";
        Bundle bundle = new Bundle();
        // Example: liveType 0 with streamStatus 2 gives "1", and liveType 0 with any other status
        // gives "0".
        bundle.putString("liveType", (liveType == 1 || data.getStreamStatus() == 2) ? "1" : "0");
        bundle.putString("id", data.getStreamId());
        LiveAudienceNavigator.openLiveAudience(mInstance, bundle);
    }


    /**
     * Builds the start time by fixed character positions: year at 0–4, month 5–7, day 8–10, hour
     * 11–13, minute 14–16. A shorter or non-numeric string throws, and the catch below swallows
     * it, so no event is added.
     */
    private void addCalendarReminder(BaseStringBean stringBean) {
        try {
            if (stringBean != null && stringBean.getData() != null && !TextUtils.isEmpty(stringBean.getData().getStreamTime())) {
                String streamTime = stringBean.getData().getStreamTime();
                int hour = Integer.parseInt(streamTime.substring(11, 13));
                int minute = Integer.parseInt(streamTime.substring(14, 16));
                int year = Integer.parseInt(streamTime.substring(0, 4));
                // The month is made zero-based before it is passed to toTimeMillis.
                int month = Integer.parseInt(streamTime.substring(5, 7)) - 1;
                int day = Integer.parseInt(streamTime.substring(8, 10));
                long startTime = TextHelper.toTimeMillis(year, month, day, hour, minute);
                CalendarUtils.addCalendarEvent(getActivity(), stringBean.getData().getStreamName(), "您预约的直播《" + stringBean.getData().getStreamName() + "》将于" + streamTime + "开播，请提前安排好时间参课哦。", startTime, 0);
                // The insert is verified by looking the title up again, and a missing event shows
                // the calendar reminder dialog instead of the success toast.
                if (CalendarUtils.hasEventWithTitle(getActivity(), stringBean.getData().getStreamName())) {
                    ToastHelper.showTipToast("开播提醒添加成功！");
                } else {
                    CalendarPermissionUtil.showCalendarReminderDialog(getActivity());
                }
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void checkProtocolThenJump(int position) {
        Bundle bundle = new Bundle();
        AgreementDialogManager agreementManager = AgreementDialogManager.getInstance();
        agreementManager.withActivity(mInstance);
        // When checkLiveAgreement returns false, the jump waits for the dialog callback. When it
        // returns true, the jump runs at once below.
        if (!agreementManager.checkLiveAgreement(bundle, new IProtocolDialogBundleListener() {
            @Override
            public void mOnClick(Bundle bundle) {
                jumpDetails(position);
            }
        })) {
            return;
        }
        jumpDetails(position);
    }

    private void disableLoadMore() {
        if (contentView != null && ((DaidongLiveListActivity) mInstance).refreshLayout != null) {
            ((DaidongLiveListActivity) mInstance).refreshLayout.setEnableAutoLoadMore(false);
            ((DaidongLiveListActivity) mInstance).refreshLayout.setEnableLoadMore(false);
        }
    }

    /**
     * The server decides the direction of the toggle: bizType "2" marks the row subscribed and "1"
     * marks it unsubscribed. Both store the member count the response returns.
     */
    public void subscribeStream(String streamId, int position) {
        LoadingUtils.showLoadingDialog(getActivity());
        HashMap<String, Object> map = new HashMap<>();
        map.put("streamId", streamId);
        presenter.reqStreamRemind(map, new IDaidongLiveSubscribeView() {
            @Override
            public void getStreamRemindData(BaseStringBean stringBean) {
                if (stringBean.getCode() == 0 && stringBean.getData() != null) {
                    int memberNum = stringBean.getData().getMemberNum();
                    if (stringBean.getData().getBizType().equals("2")) {
                        adapter.getData().get(position).setSubscribeStatus(1);
                        adapter.getData().get(position).setSubscribeNum(memberNum);
                        adapter.notifyDataSetChanged();
                        String st = AccountController.getInstance().getCalendarChecked();
                        // The calendar step runs when the stored preference is empty or "1", and
                        // any other value skips it.
                        if (TextUtils.isEmpty(st) || "1".equals(st)) {
                            // 16488 is passed through unchanged as the permission request code.
                            requestCalendarPermission(16488, stringBean);
                        }
                    } else if (stringBean.getData().getBizType().equals("1")) {
                        adapter.getData().get(position).setSubscribeStatus(0);
                        adapter.getData().get(position).setSubscribeNum(memberNum);
                        adapter.notifyDataSetChanged();
                        // Removing the reminder is attempted only when the calendar is reachable,
                        // and it matches events by stream name. A response without a stream time
                        // returns before the delete and before the toast at the end.
                        if (!CalendarUtils.isCalendarInaccessible(mInstance)) {
                            if (stringBean.getData() == null || TextUtils.isEmpty(stringBean.getData().getStreamTime())) {
                                return;
                            }
                            String streamName = stringBean.getData().getStreamName();
                            CalendarUtils.deleteEventsByTitle(mInstance, streamName);
                        }
                    }
                } else if (stringBean.getCode() == 2009) {
                    BaseStringBean.DataBean data = stringBean.getData();
                    String courseName = "";
                    String zwscheduleId = "";
                    if (data != null) {
                        courseName = stringBean.getData().getName();
                        zwscheduleId = stringBean.getData().getCourseScheduleId();
                    }
                    // Copied into a final local so the dialog's anonymous listener can capture it.
                    String finalZwscheduleId = zwscheduleId;
                    DialogUtils.showLiveMakeDialog(mInstance, stringBean.getMsg(), courseName, "立即购买", new DialogClickListener() {
                        @Override
                        public void click(int code, Dialog dialog) {
                            // Only button code 1 navigates, opening course detail with courseType
                            // "4", the schedule id from the response and fromLive set.
                            if (code == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putString("courseType", "4");
                                bundle.putString("scheduleId", finalZwscheduleId);
                                bundle.putBoolean("fromLive", true);
                                RouteNavigator.navigate(mInstance, "0", "/activity/coursedetail", bundle, "0");
                            }
                        }
                    });
                    return;
                }
                // Reached by every other code and also after a handled code 0, so a successful
                // toggle still toasts the server message.
                ToastHelper.showTipToast(stringBean.getMsg());
            }

            @Override
            public void getStreamRemindDataError(int code, String msg) {
                ToastHelper.showTipToast(msg);
            }
        });

    }

    @Override
    public View getLayoutView() {
        // enableLoadMore and disableLoadMore check this field, so they do nothing until this has
        // run.
        contentView = new DaidongLiveListFrgView(mInstance);
        return contentView;
    }

    @Override
    public void initData() {
        removeTopView();
        // The presenter is kept across repeated initData calls, while the adapter is rebuilt each
        // time and starts again from placeholders.
        if (presenter == null) {
            presenter = new DaidongLiveListPresenter(mInstance);
        }
        adapter = new DaidongLiveListAdapter();
        contentView.recyclerView.setAdapter(adapter);
        contentView.recyclerView.setLayoutManager(new LinearLayoutManager(mInstance, LinearLayoutManager.VERTICAL, false));
        //加载前的占位数据
        List<DaidongListBean.DataBean.LiveListBean> list = new ArrayList<>();
        // Five null rows stand in until the first page arrives. loadLiveList clears them on page
        // 1, and jumpDetails returns early if one is tapped.
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        list.add(null);
        adapter.setNewInstance(list);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initListeners() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            checkProtocolThenJump(position);
        });
        // Only dd_live_learn_state reports child clicks, so the child listener sees just that
        // view.
        adapter.addChildClickViewIds(R.id.dd_live_learn_state);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            String text = "";
            if (view instanceof TextView) {
                text = ((TextView) view).getText().toString();
            }
            // The button's visible label picks the action. Both subscription labels call the same
            // request because the server response decides the direction, and any other label opens
            // the stream.
            if (TextUtils.equals("立即预约", text)) {//预约变更
                subscribeStream(((DaidongListBean.DataBean.LiveListBean) adapter.getData().get(position)).getStreamId(), position);
            } else if (TextUtils.equals("已预约", text)) {
                subscribeStream(((DaidongListBean.DataBean.LiveListBean) adapter.getData().get(position)).getStreamId(), position);
            } else {
                checkProtocolThenJump(position);
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Only the fragment's counter is reset here, unlike setKeyword, which also resets the
        // activity's pageIndex.
        pageNum = 1;
        loadLiveList();
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof PaySuccessEvent) {
            PaySuccessEvent paySuccessEvent = (PaySuccessEvent) event;
            // A payment success redraws every row with notifyDataSetChanged, posted rather than
            // run inline. Exceptions are printed and dropped.
            AndroidUtilities.post(new Runnable() {
                @Override
                public void run() {
                    if (paySuccessEvent == null) {
                        return;
                    }
                    try {
                        if (adapter != null && adapter.getData() != null && adapter.getData().size() > 0) {
                            for (int i = 0; i < adapter.getData().size(); i++) {
                            }
                            adapter.notifyDataSetChanged();
                        }
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Three outcomes. If permission is not granted, it is requested and this call adds nothing. If
     * it is granted and the calendar is reachable, a confirmation runs and its code 1 adds the
     * reminder. If the calendar is unreachable, the first time only stores a flag and later times
     * show the reminder dialog.
     */
    public void requestCalendarPermission(int requestCode, BaseStringBean stringBean) {
        int hasWriteContactsPermission;
        try {
            // A RuntimeException from the check ends the method with no request and no reminder.
            hasWriteContactsPermission = ContextCompat.checkSelfPermission(getActivity(),
                    Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException e1) {
            e1.printStackTrace();
            return;
        }
        if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
            CalendarPermissionUtil.requestCalendarPermission(getActivity(), requestCode);
            return;
        }
        if (!CalendarUtils.isCalendarInaccessible(getActivity())) {
            CalendarPermissionUtil.checkCalendarPermission(getActivity(), new CalendarClickListener() {
                @Override
                public void click(int code) {
                    if (code == 1) {
                        addCalendarReminder(stringBean);
                        // The cached flag is cleared after a successful add, so a later
                        // unreachable calendar again takes the first-time path.
                        if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_CALENDAR))) {
                            CacheStore.removeKey(Manifest.permission.WRITE_CALENDAR);
                        }
                    }
                }
            });
        } else {
            if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_CALENDAR))) {
                CacheStore.saveString(Manifest.permission.WRITE_CALENDAR, "1");
            } else {
                CalendarPermissionUtil.showCalendarReminderDialog(getActivity());
            }
        }
    }

    public void loadLiveList() {
        // The loading dialog shown here is closed by cancelLoadingDialog in both callbacks.
        LoadingUtils.showLoadingDialog(mInstance);
        HashMap<String, Object> map = new HashMap<>();
        if (liveType == 0) {//预告
            map.put("streamStatus", "9");
        } else if (liveType == 1) {//直播
            map.put("streamStatus", "2");
        }
        map.put("teacherName", "王明");
        // The page size of 15 matches the comparison below that decides whether another page can
        // exist.
        map.put("params", HttpUtils.buildPageParamsWithSearchAndTeacher(pageNum, 15, keyword, "王明"));
        presenter.reqLiveListData(map, new IDaidongLiveListView() {
            @Override
            public void getLiveListData(DaidongLiveAllBean daidongLiveAllBean) {
                cancelLoadingDialog();
                // A null body returns with the dialog closed but the list and refresh state
                // untouched.
                if (daidongLiveAllBean == null) {
                    return;
                }
                // Page 1 empties the list, removes placeholders and resets the footer and no-more
                // flag before the outcome is known. A failed refresh therefore shows no stale
                // rows.
                if (pageNum == 1) {//刷新列表
                    adapter.setNewInstance(new ArrayList<>());
                    adapter.clearPlaceholders();
                    ((DaidongLiveListActivity) mInstance).refreshLayout.setRefreshFooter(new MClassicsFooter(mInstance));
                    ((DaidongLiveListActivity) mInstance).refreshLayout.setNoMoreData(false);
                }
                String errorMsg = "暂无数据";
                if (daidongLiveAllBean.getCode() == 0) {
                    // An empty page 1 shows the no-data view and turns load-more off. An empty
                    // later page only marks the end of the data.
                    if (daidongLiveAllBean.getData() == null || daidongLiveAllBean.getData().getRows() == null || daidongLiveAllBean.getData().getRows().size() == 0) {
                        if (pageNum == 1) {
                            showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, errorMsg, 1);
                            disableLoadMore();
                        } else {
                            ((DaidongLiveListActivity) mInstance).refreshLayout.setNoMoreData(true);
                            ((DaidongLiveListActivity) mInstance).refreshLayout.finishLoadMoreWithNoMoreData();
                            ((DaidongLiveListActivity) mInstance).refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    } else {
                        showListLay(contentView.recyclerView, contentView.baseNoDataView);
                        enableLoadMore();
                        if (pageNum == 1) {
                            adapter.setNewInstance(daidongLiveAllBean.getData().getRows());
                        } else {
                            adapter.addData(daidongLiveAllBean.getData().getRows());
                        }
                        // Example: a page of 15 rows leaves load-more on, while a page of 9 marks
                        // no more data and swaps in the end footer.
                        if (daidongLiveAllBean.getData().getRows().size() < 15) {
                            ((DaidongLiveListActivity) mInstance).refreshLayout.setNoMoreData(true);
                            ((DaidongLiveListActivity) mInstance).refreshLayout.finishLoadMoreWithNoMoreData();
                            ((DaidongLiveListActivity) mInstance).refreshLayout.setRefreshFooter(new HomeFooterView(mInstance, ""));
                        }
                    }
                } else {
                    // A failed first page shows the server message, falling back to "暂无数据". Later
                    // pages toast, so the rows already loaded stay visible, and step the page back
                    // with the activity's counter, so the next load-more asks for it again.
                    if (pageNum == 1) {
                        String msg = daidongLiveAllBean.getMsg();
                        if (!TextUtils.isEmpty(msg)) {
                            errorMsg = msg;
                        }
                        showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, errorMsg, 1);
                        disableLoadMore();
                    } else {
                        ToastHelper.showTipToast(daidongLiveAllBean.getMsg());
                        pageNum--;
                        ((DaidongLiveListActivity) mInstance).pageIndex = pageNum;
                    }
                }
            }

            @Override
            public void getLiveListError(int code, String msg) {
                cancelLoadingDialog();
                // Load-more is enabled first and then turned off again for page 1. The net result
                // is off after a failed refresh and on after a failed later page.
                enableLoadMore();
                if (pageNum == 1) {
                    // Code -1 shows the network string resource instead of the message passed in.
                    if (code == -1) {
                        showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, getString(R.string.the_network_cannot_be_connected), 0);
                    } else {
                        // Codes other than -1 show the message from the error callback as the
                        // no-data text.
                        showNoDataLay(contentView.recyclerView, contentView.baseNoDataView, msg, 0);
                    }
                    ((DaidongLiveListActivity) mInstance).refreshLayout.setNoMoreData(false);
                    disableLoadMore();
                } else {
                    ToastHelper.showTipToast(msg);
                    // As in the failed-response branch, the page counter steps back and is copied
                    // to the activity.
                    pageNum--;
                    ((DaidongLiveListActivity) mInstance).pageIndex = pageNum;
                }
                ((DaidongLiveListActivity) mInstance).refreshLayout.finishRefresh();
                ((DaidongLiveListActivity) mInstance).refreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * Reloads from page 1, so the new query's first page replaces the list; the activity's page
     * counter restarts with it.
     */
    public void setKeyword(String keyword1) {
        // The keyword is stored before the reload because loadLiveList reads it when building the
        // page params.
        keyword = keyword1;
        pageNum = 1;
        ((DaidongLiveListActivity) mInstance).pageIndex = 1;
        loadLiveList();
    }

    @Override
    public void refresh() {
    }
}
