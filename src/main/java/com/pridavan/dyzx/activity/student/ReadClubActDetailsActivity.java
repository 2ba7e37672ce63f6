/*
 * Shows a reading-club activity detail screen: a web view renders the page, and native bottom
 * buttons let the user sign up, cancel, or pay. getData fetches the activity through the
 * presenter. Its callback stores activityBean, sets the sign-up button, resolves goodsType,
 * rebuilds the share JSON and refreshes the buy bar, so the click handlers that read activityBean
 * depend on that callback having run. A successful sign-up leads to a calendar permission check
 * and a reminder, and a cancellation deletes calendar events with the club's name as title.
 * Messages from the web page come in through handleWebMessage, which starts map navigation or
 * opens another detail route, while login and payment events reopen or reload the page.
 */
package com.pridavan.dyzx.activity.student;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.MTencentLocation;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.ReadClubActBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.CreateFamilyEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.ReadingGroupEvent;
import com.pridavan.dyzx.interfaces.CalendarClickListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.OnScrollWbChangeListener;
import com.pridavan.dyzx.interfaces.spreadLove.IBizBookClubActivityDetailView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStudyOfflineUserInfoView;
import com.pridavan.dyzx.presenter.SpreadLovePresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LocationCallBack;
import com.pridavan.dyzx.utils.CalendarPermissionUtil;
import com.pridavan.dyzx.utils.CalendarUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.LocationUtils;
import com.pridavan.dyzx.utils.MapNavigator;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.view.student.home.ReacClubActDetailView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import www.yishanxiang.R;

/**
 * Registered under the same path that buildShareJson puts in the share payload and that
 * onMessageEvent reopens after a login.
 */
@Route(path = "/activity/rcadetails")
public class ReadClubActDetailsActivity extends BaseActivity {

    /**
     * Created in getLayoutView; every view this screen touches is reached through it.
     */
    private ReacClubActDetailView detailView;
    private UserInfoBean userInfo;
    /**
     * Read from the intent extra "id" in initData and sent with every request and share URL.
     */
    private String activityId;
    /**
     * Created lazily in getData; fetchUserInfoAndPay uses it without creating it, so it expects
     * getData to have run first.
     */
    private SpreadLovePresenter presenter;
    /**
     * Replaced by each getData response. The sign-up, cancel and buy handlers read its data
     * directly, so they expect a response to have been stored.
     */
    private ReadClubActBean activityBean;
    /**
     * Filled by buildShareJson and appended to the share URL as jumpContent; null until the first
     * getData callback.
     */
    private String shareJson;
    /**
     * Checked in onRequestPermissionsResult for request code 4353.
     */
    private String[] locationPermissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Counts calendar grants for request code 16488; only the first grant in this activity's life
     * adds a reminder directly.
     */
    private int calendarGrantCount;
    /**
     * Scroll offset over which the title bar fades in, taken from TrackingCodes.sizeMap for key
     * 120.
     */
    private int scrollThreshold = TrackingCodes.sizeMap.get(120);

    /**
     * Last known user location, filled asynchronously by requestLocation; zero coordinates mean no
     * fix has arrived yet.
     */
    public String address = null;
    public double longitude = 0;
    public double latitude = 0;
    /**
     * Goods type handed to the cashier: defaults to "8", is replaced by the intent extra in
     * initData, then by resolveGoodsType after each fetch.
     */
    private String goodsType = "8";

    //添加日历提醒
    private void addCalendarReminder() {
        try {
            // Nothing is added without a start time, which is also the condition cancelSignUp
            // checks before deleting events.
            if (activityBean == null || activityBean.getData() == null || TextUtils.isEmpty(activityBean.getData().getClassStartTime())) {
                return;
            }
            // Fields are cut by fixed positions: year 0–3, month 5–6, day 8–9, hour 11–12, minute
            // 14–15. The separator characters between them are ignored, and a shorter or
            // non-numeric string throws into the catch below, so no reminder is added.
            String classStartTime = activityBean.getData().getClassStartTime();
            int year = Integer.parseInt(classStartTime.substring(0, 4));
            // Month is made zero-based before TextHelper.toTimeMillis, so "05" becomes 4.
            int month = Integer.parseInt(classStartTime.substring(5, 7)) - 1;
            int day = Integer.parseInt(classStartTime.substring(8, 10));
            int hour = Integer.parseInt(classStartTime.substring(11, 13));
            int minute = Integer.parseInt(classStartTime.substring(14, 16));
            long startTime = TextHelper.toTimeMillis(year, month, day, hour, minute);

            String bookClubDate = "您报名的" + activityBean.getData().getBookClubName() + "活动将于" + classStartTime + "于" + activityBean.getData().getActivityArea() + activityBean.getData().getActivityAddress() + "地开始，请提前安排好时间参加哦。";

            // The event title is the club name, which is what cancelSignUp later uses to find and
            // delete it.
            CalendarUtils.addCalendarEvent(this, activityBean.getData().getBookClubName(), bookClubDate, startTime, 7);

            boolean eventExists; //判断事件是否存在
            // Success is judged by looking up an event with that title, not by the add call
            // itself; if none is found, the reminder-settings dialog is shown instead of the
            // success toast.
            eventExists = CalendarUtils.hasEventWithTitle(getApplicationContext(), activityBean.getData().getBookClubName());
            if (!eventExists) {
                CalendarPermissionUtil.showCalendarReminderDialog(this);
            } else {
                ToastHelper.showTipToast("日历提醒添加成功！");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //取消报名
    private void cancelSignUp() {

        // A user whose sign-in status is "1" can no longer cancel; the confirmation dialog is not
        // shown at all.
        if (activityBean.getData().getSignInStatus().equals("1")) {
            ToastHelper.showTipToast("您已签到无法取消报名！");
            return;
        }

        // The dialog's buttons are "取消" and "确认"; only index 1 sends the cancellation request.
        DialogUtils.showPlainDialog(mInstance, "", "确认取消报名？", "取消", "确认", new DialogClickListener() {
            @Override
            public void click(int i, Dialog dialog) {
                // Ignores a second tap arriving too soon after the first, so the cancel request
                // isn't sent twice.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (i == 1) {
                    HttpUtils.cancelBookClubActivitySignUp(activityId + "", mInstance, new HttpUtils.OnSuccess() {
                        @Override
                        public void onSucceed() {
                            try {
                                // On success the page reloads and isJoin flips to "0" locally so
                                // the button toggles at once. getData then refetches the server
                                // state, and the ReadingGroupEvent type 1 marks a cancellation,
                                // where signUp posts 0.
                                detailView.baseWebView.x5Web.reload();
                                activityBean.getData().setIsJoin("0");
                                getData();
                                EventBus.getDefault().post(new ReadingGroupEvent(activityId + "", 1));
                                //取消报名时清除日历
                                if (!CalendarUtils.isCalendarInaccessible(mInstance) && activityBean != null && activityBean.getData() != null && !TextUtils.isEmpty(activityBean.getData().getClassStartTime())) {
                                    CalendarUtils.deleteEventsByTitle(mInstance, activityBean.getData().getBookClubName());
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
                }
            }
        }).show();
    }

    /**
     * Refreshes the cached user info before opening the cashier. The cashier opens in every
     * outcome: success, a non-zero code (which caches an empty UserInfoBean), a parse error
     * (ignored), or a request error.
     */
    private void fetchUserInfoAndPay() {
        showLoaddingDialog();
        presenter.getUserInfo(new IStudyOfflineUserInfoView() {
            @Override
            public void getUserInfoData(String data) {
                cancelLoadingDialog();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    if (jsonObject.getInt("code") == 0) {
                        String times = jsonObject.getString("data");
                        userInfo = new Gson().fromJson(times, UserInfoBean.class);
                        if (TextUtils.isEmpty(CacheStore.getUserInfo().getUserId())) {
                            CacheStore.saveUserInfo(userInfo);
                        } else {
                            CacheStore.saveUserInfo(userInfo);
                        }
                    } else {
                        CacheStore.saveUserInfo(new UserInfoBean());
                    }
                } catch (Exception e) {
                }
                openCashier();
            }

            @Override
            public void getUserInfoError(int code, String msg) {
                cancelLoadingDialog();
                openCashier();
            }
        });
    }

    /**
     * Chooses the buy-button label from the activity status; refreshBuyButton calls it only when
     * the user hasn't joined. Any code other than "1", "10" or "20" (including "5") yields an
     * empty label.
     */
    private String getActivityStatusLabel(String statusCode) {
        String label = "";
        // Status "1" starts as "full". When the member counts differ as strings it becomes
        // "signing up": for example "8" and "10" gives "报名中", while "10" and "10" stays "名额已满".
        if (statusCode.equals("1")) {
            label = "名额已满";
            if (activityBean.getData().getIsJoin().equals("1")) {
                label = "已报名";
                if (TextUtils.equals("0", activityBean.getData().getIsFirst()) && TextUtils.equals("0", activityBean.getData().getSettleClassStatus())) {
                    label = "马上报名";
                }
            } else {
                if (!TextUtils.equals(activityBean.getData().getTotalMemberNums(), activityBean.getData().getExpectUserNum())) {
                    label = "报名中";
                }
            }
        } else if (statusCode.equals("10")) {
            label = "已结束";

        } else if (statusCode.equals("20")) {
            label = "名额已满";
        }
        return label;
    }

    private void refreshBuyButton() {
        // An isFree value of "1" shows the plain sign-up layout and hides the paid buy bar; any
        // other value shows the buy bar with a price.
        if (TextUtils.equals("1", activityBean.getData().getIsFree())) {
            detailView.layout.setVisibility(View.VISIBLE);
            detailView.buyLayout.setVisibility(View.GONE);
            detailView.lineView1.setVisibility(View.GONE);
        } else {
            detailView.layout.setVisibility(View.GONE);
            detailView.buyLayout.setVisibility(View.VISIBLE);
            detailView.lineView1.setVisibility(View.VISIBLE);
            // If isFirst or isDefinition is "1", the first training price is shown under the
            // course-price label; otherwise the second training price is shown under the club-cost
            // label.
            if (TextUtils.equals("1", activityBean.getData().getIsFirst())) {
                detailView.priceText.setText(getString(R.string.price_of_course) + ":");
                detailView.moneyText.setText("¥" + CommonUtils.formatCount(activityBean.getData().getFirstTrainingPrice()));
            } else if (TextUtils.equals("1", activityBean.getData().getIsDefinition())) {
                detailView.priceText.setText(getString(R.string.price_of_course) + ":");
                detailView.moneyText.setText("¥" + CommonUtils.formatCount(activityBean.getData().getFirstTrainingPrice()));
            } else {
                detailView.priceText.setText(getString(R.string.mine_card_bag_club_cost_title) + ":");
                detailView.moneyText.setText("¥" + CommonUtils.formatCount(activityBean.getData().getSecondTrainingPrice()));
            }
            // For status "1" or "5" and not joined, the button offers sign-up unless the parsed
            // counts show no seats left. For example, 10 signed up against 10 expected gives 0,
            // which is at least 0, so the button reads full and stops taking clicks.
            if ((TextUtils.equals("1", activityBean.getData().getActivityStatus()) || TextUtils.equals("5", activityBean.getData().getActivityStatus()))
                    && TextUtils.equals("0", activityBean.getData().getIsJoin())) {
                detailView.buyText.setText("马上报名");
                detailView.buyText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                // Both counts must be integer strings here, since parseInt is not guarded in this
                // method.
                if (Integer.parseInt(activityBean.getData().getTotalMemberNums()) - Integer.parseInt(activityBean.getData().getExpectUserNum()) >= 0) {
                    detailView.buyText.setClickable(false);
                    detailView.buyText.setText("名额已满");
                    detailView.buyText.setBackgroundResource(R.drawable.shape_round_color_c5c5c5_50);
                }
            } else {
                // A joined user sees "已报名", except when isFirst and settleClassStatus are both
                // "0", where "马上报名" shows again; the buy click handler in initListeners then
                // blocks that case with a toast.
                if (TextUtils.equals("1", activityBean.getData().getIsJoin())) {
                    detailView.buyText.setText("已报名");
                    if (TextUtils.equals("0", activityBean.getData().getIsFirst()) && TextUtils.equals("0", activityBean.getData().getSettleClassStatus())) {
                        detailView.buyText.setText("马上报名");
                    }
                } else {
                    detailView.buyText.setText(getActivityStatusLabel(activityBean.getData().getActivityStatus()));
                }
                detailView.buyText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
            }

        }
    }

    /**
     * Both scheduleId and courseScheduleId carry the activity's id; sourceAc 2 and courseType "3"
     * are fixed, and goodsType comes from the field as last resolved.
     */
    private void openCashier() {
        Bundle bundle = new Bundle();
        bundle.putString("scheduleId", activityBean.getData().getId());
        bundle.putString("courseId", activityBean.getData().getCourseId());
        bundle.putInt("sourceAc", 2);
        bundle.putString("courseScheduleId", activityBean.getData().getId());
        bundle.putString("courseId", activityBean.getData().getCourseId());
        bundle.putString("courseType", "3");
        bundle.putString("goodsType", goodsType);
        RouteNavigator.navigate(mInstance, "0", "/activity/cashier", bundle, "0");
    }

    // 解析位置消息并调用地图导航
    private void handleLocationMessage(String[] location) {
        // Expects the comma-split message from handleWebMessage: index 0 is the handler name, and
        // indexes 1, 2 and 3 are latitude, longitude and site, each written as "key:value".
        String locationLatitude = "";
        String locationLongitude = "";
        String locationCurrentSite = "";

        if (location.length > 2) {
            locationLatitude = location[1];
            locationLongitude = location[2];
            locationCurrentSite = location[3];
        }

        if (TextUtils.isEmpty(locationLatitude)) {
            return;
        }
        String targetLatitude;
        // StringUtils.split drops empty tokens, so "x:" gives one token and an empty target, while
        // "x:30.5" gives "30.5". With more colons only the second token is kept, so "x:1:2" gives
        // "1".
        String[] locationLatitudeSplit = StringUtils.split(locationLatitude, ":");
        if (locationLatitudeSplit != null && locationLatitudeSplit.length > 0) {
            targetLatitude = locationLatitudeSplit.length > 1 ? locationLatitudeSplit[1] : "";
        } else {
            return;
        }

        if (TextUtils.isEmpty(locationLongitude)) {
            return;
        }
        String targetLongitude;
        String[] locationLongitudeSplit = StringUtils.split(locationLongitude, ":");
        if (locationLongitudeSplit != null && locationLongitudeSplit.length > 0) {
            targetLongitude = locationLongitudeSplit.length > 1 ? locationLongitudeSplit[1] : "";
        } else {
            return;
        }

        if (TextUtils.isEmpty(locationCurrentSite)) {
            return;
        }
        String targetCurrentSite;
        String[] locationCurrentSiteSplit = StringUtils.split(locationCurrentSite, ":");
        if (locationCurrentSiteSplit != null && locationCurrentSiteSplit.length > 0) {
            targetCurrentSite = locationCurrentSiteSplit.length > 1 ? locationCurrentSiteSplit[1] : "";
        } else {
            return;
        }

        // Without a fix a location request starts, but it is asynchronous, so this navigation
        // still uses the current (possibly zero) coordinates and only later calls benefit.
        if (longitude == 0 || latitude == 0) {
            requestLocation();
        }

        // A missing address is passed to the map chooser as an empty string.
        if (TextUtils.isEmpty(address)) {
            address = "";
        }

        // createTime stays empty when no detail has been loaded yet.
        String createTime = "";
        if (activityBean != null && activityBean.getData() != null) {
            createTime = activityBean.getData().getCreateTime();
        }

        //开始导航
        MapNavigator mapNavigator = MapNavigator.getInstance();
        mapNavigator.withActivity(mInstance); //先设置Activity上下文
        mapNavigator.showMapChooser(
                longitude,      //当前用户经度
                latitude,       //当前用户纬度
                address,        //当前用户最新地址
                targetLatitude,     //目标点坐标
                targetLongitude,    //目标点坐标
                targetCurrentSite,  //当前访问地址
                createTime);        //标识查看详情时间

        // Once the chooser is shown, a location-usage record with code "12" is submitted through
        // HttpUtils.
        if (!TextUtils.isEmpty(locationLongitude) && !TextUtils.isEmpty(locationCurrentSite)) {
            HttpUtils.submitInformationUsage(mInstance, "12", "在获取你的授权后，在你主动使用活动传爱公益课列表、读书会活动列表、线下课列表、传爱公益课详情、读书会活动详情、线下课详情等功能获得位置信息时，星河书院会收集你的位置信息作为列表查询的参数及导航的数据。", "精准查询用户课程信息，为用户提供基于位置信息的功能和服务", "读书会活动详情位置导航时");
        }
    }

    // 处理webview发送的消息
    public void handleWebMessage(String str) {
        // Handling is wrapped in a Runnable passed to AndroidUtilities.post rather than done in
        // the caller's frame.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first comma-separated token names the handler. Unknown names fall
                    // through the switch untouched, and any exception is printed and swallowed.
                    String[] split = StringUtils.split(str, ",");
                    String sun = "";
                    if (split != null && split.length > 0) {
                        sun = split[0];
                    } else {
                        return;
                    }
                    if (TextUtils.isEmpty(sun)) {
                        return;
                    }
                    switch (sun) {
                        case "messageHandlers:location":
                            // 处理经纬度拆分并调用地图导航
                            handleLocationMessage(split);
                            break;
                        case "messageHandlers:join":
                            // For "join", only the third token's value after its colon becomes the
                            // id. If that token or the colon value is missing, the detail route
                            // opens with an empty id.
                            String scheduleId = "";
                            if (split != null && split.length > 2) {
                                String courseScheduleId = split[1];
                                scheduleId = split[2];
                            }
                            String[] courseScheduleIdArray = new String[]{};
                            if (!TextUtils.isEmpty(scheduleId)) {
                                courseScheduleIdArray = org.apache.commons.lang3.StringUtils.split(scheduleId, ":");
                            }
                            if (courseScheduleIdArray != null && courseScheduleIdArray.length > 1) {
                                scheduleId = courseScheduleIdArray[1];
                            } else {
                                scheduleId = "";
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("defaultSelectedIndex", "0"); //默认选择第一个tab
                            bundle.putString("id", scheduleId + "");
                            bundle.putString("title", "读书会详情");
                            // Opens the reading-club detail route on its first tab, passing the id
                            // in its bundle.
                            RouteNavigator.navigate(mInstance, "0", "/activity/srdetails", bundle, "0");
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //报名
    private void signUp() {

        // The same age gate as the buy button: when the server reports ageValid "false", its
        // message is shown and no request is sent.
        if (TextUtils.equals("false", activityBean.getData().getAgeValid())) {
            DialogUtils.showHighlightedDialog(mInstance, "提示", activityBean.getData().getAgeValidMsg(),
                    "我知道了", null);
            return;
        }

        // On success the page reloads, isJoin is set to "1" locally without a refetch,
        // ReadingGroupEvent type 0 is posted, and the button switches to the cancel style.
        HttpUtils.signUpBookClubActivity(activityId + "", mInstance, new HttpUtils.OnSuccess() {
            @Override
            public void onSucceed() {
                try {
                    detailView.baseWebView.x5Web.reload();
                    ToastHelper.showTipToast(getString(R.string.sign_up_success));
                    activityBean.getData().setIsJoin("1");
                    EventBus.getDefault().post(new ReadingGroupEvent(activityId + "", 0));
                    detailView.textView.setText("取消报名");
                    detailView.textView.setBackgroundResource(R.drawable.shape_round_color_ffafa8_50);

                    //报名成功后弹出添加日历提醒
                    String checked = AccountController.getInstance().getCalendarChecked();
                    if (TextUtils.isEmpty(checked) || "1".equals(checked)) {
                        checkCalendarPermission(16488);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Fills address and coordinates when the callback arrives; a null location only logs the
     * message, leaving the previous values in place.
     */
    private void requestLocation() {
        LocationUtils.requestLocation(mInstance, new LocationCallBack() {
            @Override
            public void onLocationResult(MTencentLocation location, String message) {
                if (location != null) {
                    address = location.getAddress();
                    longitude = location.getLongitude();
                    latitude = location.getLatitude();
                } else {
                    Logger2.error("mobai", "----" + message);
                }
            }
        });
    }

    private void setupShareButton() {
        // Builds the share title and URL from the loaded activity each time the share icon is
        // tapped; it does nothing before a detail has been stored.
        detailView.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (activityBean == null) {
                    return;
                }
                String title = "";
                String inviteCode = "";
                UserInfoBean bean = CacheStore.getUserInfo(); //分享链接需要拼接邀请码
                if (bean != null && !TextUtils.isEmpty(bean.getInviteCode())) {
                    inviteCode = bean.getInviteCode();
                }
                // Custom activities (isDefinition "1") start from the subject, or the custom theme
                // when the subject is empty; others start from the course name.
                if (activityBean.getData().getIsDefinition().equals("1")) {
                    if (!TextUtils.isEmpty(activityBean.getData().getActivitySubject())) {
                        title = activityBean.getData().getActivitySubject();
                    } else {
                        title = activityBean.getData().getCustomTheme();
                    }
                    // When an area is present, second types "2" and "4" append the station name,
                    // for example subject "A" becomes "A " plus toStationName(area). Other types
                    // reset the title to the subject, which replaces a custom theme chosen above.
                    if (!TextUtils.isEmpty(activityBean.getData().getActivityArea())) {
                        if ("2".equals(activityBean.getData().getCourseSecondType()) || "4".equals(activityBean.getData().getCourseSecondType())) {
                            title = activityBean.getData().getActivitySubject() + " " + TextHelper.toStationName(activityBean.getData().getActivityArea());
                        } else {
                            title = activityBean.getData().getActivitySubject();
                        }
                    }
                } else {
                    title = activityBean.getData().getCourseName();
                    if (!TextUtils.isEmpty(activityBean.getData().getActivityArea())) {
                        if ("2".equals(activityBean.getData().getCourseSecondType()) || "4".equals(activityBean.getData().getCourseSecondType())) {
                            title = activityBean.getData().getCourseName() + " " + TextHelper.toStationName(activityBean.getData().getActivityArea());
                        } else {
                            title = activityBean.getData().getCourseName();
                        }
                    }
                }
                // Accompanying or excellent-parents activities also get "-" plus the current site
                // when one is set.
                if (TextUtils.equals(activityBean.getData().getIsAccompanying(), "1") ||
                        TextUtils.equals(activityBean.getData().getIsExcellentParents(), "1")) {
                    if (!TextUtils.isEmpty(activityBean.getData().getCurrentSite())) {
                        title = title + "-" + activityBean.getData().getCurrentSite();
                    }
                }
                // The URL carries the activity id, the cached user's invite code (empty if none)
                // and the raw JSON string from buildShareJson.
                String shareUrl = "https://share.readclub.example"+"/sharepage/page18.html?id=" + activityId + "&inviteCode=" + inviteCode + "&jumpContent=" + shareJson + "&fromType=android";
                ShareDialog shareDialog = new ShareDialog(3);
                if (activityBean != null && activityBean.getData() != null) {
                    shareDialog.setShareContent(title, activityBean.getData().getActivityListCoverImg(),
                            activityBean.getData().getActivityArea(), shareUrl);
                } else {
                    shareDialog.setShareContent("", "", "", shareUrl);
                }
                // QR-code parameters use the list cover image and the signed-up count, whereas the
                // share content above uses the activity list cover image.
                shareDialog.setQrCodeParams(title, activityBean.getData().getListCoverImg(), activityBean.getData().getTotalMemberNums(), "", null);
                //请求短链接并更新分享对话框
                HttpUtils.fetchCourseShortLink(mInstance, activityBean.getData().getCourseId(), activityBean.getData().getId(),
                    shareUrl, new HttpUtils.OnShortLinkCallback() {
                        @Override
                        public void onSuccess(String shortLink) {
                            shareDialog.setShareTag(shortLink);
                        }
                        
                        @Override
                        public void onError(String error) {
                        }
                    });
                shareDialog.show(getSupportFragmentManager(), "share");
            }
        });
    }

    /**
     * Builds the payload that lets a shared link reopen this page: the Android side gets this
     * route and the id, and the iOS side gets a controller name plus the id, counts, status and
     * join flag.
     */
    private void buildShareJson() {
        ShareMsgBean.RouteParameterAndroidBean routeParameterAndroid = new ShareMsgBean.RouteParameterAndroidBean();
        routeParameterAndroid.setId(activityId);
        ShareMsgBean.RouteParameterIosBean routeParameterIos = new ShareMsgBean.RouteParameterIosBean();
        routeParameterIos.setCharityId(activityId);
        // Counts and status are filled only when a detail has loaded; otherwise the iOS parameters
        // carry just the id.
        if (activityBean != null && activityBean.getData() != null) {
            routeParameterIos.setSignNumber(activityBean.getData().getTotalMemberNums());
            routeParameterIos.setTotalNumber(activityBean.getData().getExpectUserNum());
            routeParameterIos.setActivityStatus(activityBean.getData().getActivityStatus());
            //Android这里默认处理为true
            routeParameterIos.setRead(true);
            routeParameterIos.setSignUserType(activityBean.getData().getIsJoin());
        }
        ShareMsgBean msgBean = new ShareMsgBean();
        msgBean.setRouteContentIos("PublicDetailViewController");
        msgBean.setRouteContentAndroid("/activity/rcadetails");
        try {
            // Each route parameter object is serialised to a JSON string first, then nested as a
            // string inside the outer JSON.
            msgBean.setRouteParameterIos(new Gson().toJson(routeParameterIos));
            msgBean.setRouteParameterAndroid(new Gson().toJson(routeParameterAndroid));
            shareJson = new Gson().toJson(msgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupSignUpButton() {
        // The same button toggles: joined users go to cancelSignUp, and everyone else to signUp
        // after the seat check.
        detailView.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                if (TextUtils.equals(activityBean.getData().getIsJoin(), "1")) {
                    cancelSignUp();
                } else {
                    // This seat check compares the counts as strings, unlike the integer "at
                    // least" test in getData, so "10" against "10" blocks while "11" against "10"
                    // passes through to signUp.
                    if (TextUtils.equals(activityBean.getData().getTotalMemberNums(), activityBean.getData().getExpectUserNum())) {
                        DialogUtils.showHighlightedDialog(mInstance, "提示", "人数已满不可报名", "确认", null);
                        return;
                    }
                    signUp();
                }

            }
        });
    }

    private void setupScrollListener() {
        detailView.baseWebView.x5Web.setmOnScrollChangeListener(new OnScrollWbChangeListener() {

            @Override
            public void onPageEnd(int l, int t) {
            }

            @Override
            public void onPageTop(int l, int t) {
            }

            // ins is the scroll offset. At 0 the bar is transparent with white icons; below the
            // threshold alpha is ins/threshold, so with a threshold of 300 an offset of 180 gives
            // 0.6, which is past 0.5 and switches to dark icons and a light status bar.
            @Override
            public void onScrollChanged(int ins, int scrollHeight) {
                if (ins == 0) {
                    detailView.bgView.setAlpha(0f);
                    detailView.lineView.setAlpha(0f);
                    detailView.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                    detailView.backImage.setImageResource(R.mipmap.base_back_white);
                    detailView.rightImage.setImageResource(R.mipmap.fenxiang);
                    setStatusBar(false);
                } else if (ins < scrollThreshold) {
                    float alpha = (float) ins / scrollThreshold;
                    if (alpha > 0.5) {
                        detailView.backImage.setImageResource(R.mipmap.base_back);
                        detailView.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
                        detailView.rightImage.setImageResource(R.mipmap.question_expert_share);
                        setStatusBar(true);
                    } else {
                        detailView.backImage.setImageResource(R.mipmap.base_back_white);
                        detailView.rightImage.setImageResource(R.mipmap.fenxiang);
                        detailView.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                        setStatusBar(false);
                    }
                    detailView.bgView.setAlpha(alpha);
                    detailView.lineView.setAlpha(alpha);
                } else {
                    // At or past the threshold both bars become opaque; the icons keep the state
                    // set by the last partial step.
                    detailView.lineView.setAlpha(1);
                    detailView.bgView.setAlpha(1);
                }
            }
        });
    }

    private void getData() {
        // The presenter is created on first use so that later calls, such as fetchUserInfoAndPay,
        // can reuse it.
        if (presenter == null) {
            presenter = new SpreadLovePresenter(mInstance);
        }
        LoadingUtils.showLoading(this);
        presenter.getBizBookClubActivityDetail(activityId, new IBizBookClubActivityDetailView() {
            @Override
            public void getBizBookClubActivityDetail(ReadClubActBean bean) {
                // The bean is stored even when the code is non-zero, so later handlers always see
                // the latest response.
                activityBean = bean;
                if (activityBean.getCode() == 0) {
                    if (activityBean.getData() != null && !TextUtils.isEmpty(activityBean.getData().getActivityStatus())) {
                        // Statuses "1" and "5" share the same logic: joined users get the cancel
                        // style, and others get "马上报名" or, when the integer seat test shows no
                        // seats left, a non-clickable "full". Status "10" marks ended and "20"
                        // marks full; any other status leaves the button as it was.
                        switch (activityBean.getData().getActivityStatus()) {
                            case "1":
                                if (!TextUtils.isEmpty(activityBean.getData().getIsJoin()) && activityBean.getData().getIsJoin().equals("1")) {
                                    detailView.textView.setText("取消报名");
                                    detailView.textView.setBackgroundResource(R.drawable.shape_round_color_ffafa8_50);
                                } else {
                                    if (Integer.parseInt(activityBean.getData().getTotalMemberNums()) - Integer.parseInt(activityBean.getData().getExpectUserNum()) >= 0) {
                                        detailView.textView.setClickable(false);
                                        detailView.textView.setText("名额已满");
                                        detailView.textView.setBackgroundResource(R.drawable.shape_round_color_c5c5c5_50);
                                    } else {
                                        detailView.textView.setText("马上报名");
                                        detailView.textView.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
                                    }
                                }
                                break;
                            case "5":
                                if (!TextUtils.isEmpty(activityBean.getData().getIsJoin()) && activityBean.getData().getIsJoin().equals("1")) {
                                    detailView.textView.setText("取消报名");
                                    detailView.textView.setBackgroundResource(R.drawable.shape_round_color_ffafa8_50);
                                } else {
                                    if (Integer.parseInt(activityBean.getData().getTotalMemberNums()) - Integer.parseInt(activityBean.getData().getExpectUserNum()) >= 0) {
                                        detailView.textView.setClickable(false);
                                        detailView.textView.setText("名额已满");
                                        detailView.textView.setBackgroundResource(R.drawable.shape_round_color_c5c5c5_50);
                                    } else {
                                        detailView.textView.setText("马上报名");
                                        detailView.textView.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
                                    }
                                }
                                break;
                            case "10":
                                detailView.textView.setClickable(false);
                                detailView.textView.setTextColor(ContextCompat.getColor(mInstance, R.color.black_text));
                                detailView.textView.setText("已结束");
                                detailView.textView.setBackgroundResource(R.drawable.shape_round_bg_50);
                                break;
                            case "20":
                                detailView.textView.setClickable(false);
                                detailView.textView.setText("名额已满");
                                detailView.textView.setBackgroundResource(R.drawable.shape_round_color_c5c5c5_50);
                                break;
                        }
                    }
                } else {
                    ToastHelper.showTipToast(activityBean.getMsg());
                }
                if (activityBean.getData() != null) {
                    // goodsType, the share JSON and the buy bar are refreshed after every
                    // response, so pull-to-refresh and payment events also update pricing and the
                    // share payload.
                    goodsType = resolveGoodsType(activityBean.getData().getCourseType(), activityBean.getData().getCourseSecondType());
                }
                buildShareJson();
                if (activityBean.getData() != null) {
                    refreshBuyButton();
                }
            }

            @Override
            public void getBizBookClubActivityDetailError(int type, String failCode) {

            }
        });

    }

    public void checkCalendarPermission(int permissionRequestCode) {
        int permission;
        // If the permission check throws, the method stops without a prompt.
        try {
            permission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        // Without permission a request is made and the outcome arrives in
        // onRequestPermissionsResult under the given code.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            CalendarPermissionUtil.requestCalendarPermission(this, permissionRequestCode); // 没有日历权限则请求权限
        } else {
            if (!CalendarUtils.isCalendarInaccessible(this)) {
                // With permission and a reachable calendar, a confirm dialog is shown; choosing
                // index 1 adds the reminder and clears the stored denial marker.
                CalendarPermissionUtil.checkCalendarPermission(this, new CalendarClickListener() {
                    @Override
                    public void click(int index) {
                        if (index == 1) {
                            addCalendarReminder();
                            if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_CALENDAR))) {
                                CacheStore.removeKey(Manifest.permission.WRITE_CALENDAR);
                            }
                        }
                    }
                });
            } else {
                // With permission but an unreachable calendar, the first time only stores a "1"
                // marker under the permission name, and the next time shows the reminder-settings
                // dialog.
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.WRITE_CALENDAR))) {
                    CacheStore.saveString(Manifest.permission.WRITE_CALENDAR, "1");
                } else {
                    //日历不可访问时提示
                    CalendarPermissionUtil.showCalendarReminderDialog(this);
                }
            }
        }
    }

    @Override
    public View getLayoutView() {
        // Creates the view that every other method reaches through detailView.
        detailView = new ReacClubActDetailView(mInstance);
        return detailView;
    }

    @Override
    public void initData() {
        // goodsType falls back to "8" when the intent has none; the page URL gains the access
        // token only when one is cached.
        userInfo = CacheStore.getUserInfo();
        activityId = getIntent().getStringExtra("id");
        goodsType = getIntent().getStringExtra("goodsType");
        if (TextUtils.isEmpty(goodsType)) {
            goodsType = "8";
        }
        detailView.baseWebView.x5Web.initSettings(baseView.topView.titleText, "活动详情");
        String activityUrl = "https://share.readclub.example"+"/sharepage/page18.html?id=" + activityId + "&isApp=1";
        if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
            activityUrl = "https://share.readclub.example"+"/sharepage/page18.html?id=" + activityId + "&token=" + CacheStore.getAccessToken() + "&isApp=1";
        }
        // The URL built here is passed to synCookies before the detail fetch starts.
        detailView.baseWebView.x5Web.synCookies(mInstance, activityUrl);
        getData();
    }

    @Override
    public void initListeners() {
        detailView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });

        // Load-more is turned off because the web page is one screen.
        detailView.baseWebView.refreshLayout.setEnableAutoLoadMore(false);
        detailView.baseWebView.refreshLayout.setEnableLoadMore(false);
        //下拉刷新
        detailView.baseWebView.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
            detailView.baseWebView.x5Web.reload();
            detailView.baseWebView.x5Web.setPullDownUpdate(true);
            detailView.baseWebView.refreshLayout.finishRefresh();
        });
        // The buy button checks login, the age gate and an unfinished earlier purchase. Only
        // statuses "1" or "5" with isJoin "0" then open the cashier, and every other case does
        // nothing.
        detailView.buyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                if (TextUtils.equals("false", activityBean.getData().getAgeValid())) {
                    DialogUtils.showHighlightedDialog(mInstance, "提示", activityBean.getData().getAgeValidMsg(),
                            "我知道了", null);
                    return;
                }
                if (TextUtils.equals("0", activityBean.getData().getIsFirst()) && TextUtils.equals("0", activityBean.getData().getSettleClassStatus())) {
                    ToastHelper.showTipToast("您购买的课程未结课，不可重复购买");
                    return;
                }
                if (TextUtils.equals("1", activityBean.getData().getActivityStatus()) || TextUtils.equals("5", activityBean.getData().getActivityStatus())) {
                    if (TextUtils.equals("0", activityBean.getData().getIsJoin())) {
                        fetchUserInfoAndPay();
                    }
                }
            }
        });
        setupScrollListener();
        setupShareButton();
        setupSignUpButton();
    }

    @Override
    public void initView() {
        // The base top bar is removed because detailView has its own title bar, which the scroll
        // listener fades in.
        removeTopView();
        detailView.titleText.setText(R.string.event_details);
        setStatusBar(false);
    }

    /**
     * Course type "6", or second types "1", "2", "4", "5", "6" and "8", map to "8". Any other pair
     * keeps the current field, so courseType "3" with second type "3" leaves the intent's value in
     * place.
     */
    public String resolveGoodsType(String courseType, String courseSecondType) {
        if (TextUtils.equals(courseType, "6")) {
            return "8";
        }

        if (TextUtils.equals(courseSecondType, "1") || TextUtils.equals(courseSecondType, "2") || TextUtils.equals(courseSecondType, "4") ||
                TextUtils.equals(courseSecondType, "5") || TextUtils.equals(courseSecondType, "6") || TextUtils.equals(courseSecondType, "8")) {
            return "8";
        }

        return goodsType;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CreateFamilyEvent createFamilyEvent) {
        // Reloads the page only when the event's flag is set, then clears that flag on the event
        // object.
        if (createFamilyEvent != null && createFamilyEvent.isUpData()) {
            detailView.baseWebView.x5Web.reload();
            createFamilyEvent.setUpData(false);
        }
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // After a login this route is opened again with the same id and goodsType; the current
        // screen is not finished here.
        if (event instanceof LoginEvent) { //登录成功后重新打开详情页
            Bundle bundle = new Bundle();
            bundle.putString("id", activityId);
            bundle.putString("goodsType", goodsType);
            RouteNavigator.navigate(mInstance, "0", "/activity/rcadetails", bundle, "0");
        }
        // Payment type 4 refreshes the screen the same way pull-to-refresh does.
        if (event instanceof PaySuccessEvent) {
            switch (((PaySuccessEvent) event).getType()) {
                case 4:
                    getData();
                    detailView.baseWebView.x5Web.reload();
                    detailView.baseWebView.x5Web.setPullDownUpdate(true);
                    detailView.baseWebView.refreshLayout.finishRefresh();
                    break;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For the location request a marker alternates under the permission name. The first denial
        // stores "1" and returns; the next denial shows the location dialog, then falls through
        // and removes the marker. A grant also removes it.
        if (requestCode == 4353) {
            if (!PermissionUtils2.hasPermissions(mInstance, locationPermissions)) {
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.ACCESS_FINE_LOCATION))) {
                    CacheStore.saveString(Manifest.permission.ACCESS_FINE_LOCATION, "1");
                    return;
                } else {
                    PermissionUtils2.showLocationDialog(mInstance);
                }
            }
            if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.ACCESS_FINE_LOCATION))) {
                CacheStore.removeKey(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } else if (requestCode == 16488) {
            // 检查权限是否被授予
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 权限已授予
                calendarGrantCount++;
                if (calendarGrantCount == 1) {
                    if (!CalendarUtils.isCalendarInaccessible(this)) {
                        addCalendarReminder();
                    } else {
                        CalendarPermissionUtil.showCalendarReminderDialog(this);
                    }
                }
            } else {
                // 权限被拒绝
                CalendarPermissionUtil.showCalendarReminderDialog(this);
            }
        }
    }

    /**
     * Left empty; this screen refreshes through pull-to-refresh, the payment event and the cancel
     * flow instead.
     */
    @Override
    public void refresh() {

    }
}
