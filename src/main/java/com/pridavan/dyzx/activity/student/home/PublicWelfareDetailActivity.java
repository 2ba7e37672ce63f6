/*
 * Shows one charity or open-course event, identified by the "charityId" extra, as a web page under
 * a native header, with sign-up, paid-purchase, share and map-navigation actions. getData fetches
 * the event into the shared welfare field and records signUpType; that state then drives the sign
 * button, the buy bar, the share route JSON and the cashier bundle. Sign-up toggles through
 * applyCharity, and a successful sign-up can add a calendar reminder once the calendar permission
 * is granted. Location and calendar permission results come back through
 * onRequestPermissionsResult, and messages from the page come in through handleJsMessage.
 */
package com.pridavan.dyzx.activity.student.home;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.BizCharityDetailBean;
import com.pridavan.dyzx.bean.LableDictionBean;
import com.pridavan.dyzx.bean.MTencentLocation;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.home.PublicWelfareBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.PublicvWelfareEvent;
import com.pridavan.dyzx.interfaces.CalendarClickListener;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.OnScrollWbChangeListener;
import com.pridavan.dyzx.interfaces.spreadLove.IBizCharityApplyView;
import com.pridavan.dyzx.interfaces.spreadLove.IBizCharityDetailView;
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
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.view.student.home.PublicWelfareDetailView;
import com.pridavan.dyzx.view.student.pay.AccountController;

import java.util.HashMap;

import org.apache.commons.lang3.StringUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import www.yishanxiang.R;

/**
 * Registered under the router path "/activity/welfaredetail"; onMessageEvent and buildShareMessage
 * reuse the same path to reopen or share this screen.
 */
@Route(path = "/activity/welfaredetail")
public class PublicWelfareDetailActivity extends BaseActivity {

    /**
     * Root view built in getLayoutView; every widget used below, including the web view, refresh
     * layout and bottom bars, is reached through it.
     */
    private PublicWelfareDetailView detailView;
    /**
     * Event id read from the intent in initData; used in the page URL, the detail and apply
     * requests, share links and posted events.
     */
    private String charityId;

    /**
     * Cached user loaded in initData and replaced in openCashier when a fresh profile arrives.
     */
    private UserInfoBean userInfo;

    /**
     * Checked only in the location branch of onRequestPermissionsResult.
     */
    private String[] permissions = new String[]{Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * Created once in initData and used for the detail, apply and user-info requests.
     */
    private SpreadLovePresenter presenter;
    /**
     * Server sign-up state of the current user: "1" signed up, "2" or "4" can sign up, "3" full,
     * "5" ended, going by the button labels set in getData; it stays null until a detail response
     * with a non-empty type arrives.
     */
    private String signUpType;
    /**
     * Last event loaded by getData, or null before the first successful load; most handlers read
     * it without reloading.
     */
    private PublicWelfareBean.PublicWelfare welfare;
    /**
     * Scroll distance over which the header fades from transparent to opaque in setScrollListener.
     */
    private int scrollThreshold = TrackingCodes.dimensionValues.get(120);
    /**
     * Current address and coordinates, filled by requestLocation; a value of 0 for either
     * coordinate is treated as not yet known.
     */
    public String address = null;
    public double longitude = 0;
    public double latitude = 0;
    /**
     * Route JSON built by buildShareMessage and sent as the jumpContent parameter of the share
     * URL.
     */
    private String shareRouteJson;
    // 分享图片对象
    private String shareImage = "";

    /**
     * Builds the root view first, so detailView is non-null when initData, initView and
     * initListeners run.
     */
    @Override
    public View getLayoutView() {
        detailView = new PublicWelfareDetailView(mInstance);
        return detailView;
    }

    /**
     * Loads the event, then points the web view at the share page for the same id and syncs
     * cookies for that URL. When an access token is cached, the token is added to the query so the
     * page opens as the logged-in user; otherwise only id and isApp are sent.
     */
    @Override
    public void initData() {
        userInfo = CacheStore.getUserInfo();
        charityId = getIntent().getStringExtra("charityId");
        // Guard keeps a single presenter if initData runs more than once.
        if (null == presenter) {
            presenter = new SpreadLovePresenter(mInstance);
        }
        getData();
        detailView.webView.x5Web.initSettings(baseView.topView.titleText, "活动详情");
        String url = "https://share.example/sharepage/page12.html?id=" + charityId + "&isApp=1";
        if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
            url = "https://share.example/sharepage/page12.html?id=" + charityId + "&token=" + CacheStore.getAccessToken() + "&isApp=1";
        }
        detailView.webView.x5Web.synCookies(mInstance, url);
    }


    /**
     * Left empty; pull-to-refresh in initListeners does the reloading instead.
     */
    @Override
    public void refresh() {

    }

    /**
     * Pull-to-refresh reloads both the native detail and the web page, and only refresh is enabled
     * because the page has no paging. The refresh layout is switched on and off by
     * setScrollListener so that it only reacts at the top of the page.
     */
    @Override
    public void initListeners() {
        detailView.refreshLayout.setEnableAutoLoadMore(false);
        detailView.refreshLayout.setEnableLoadMore(false);
        detailView.refreshLayout.setOnRefreshListener(refreshLayout -> {
            getData();
            detailView.webView.x5Web.reload();
            detailView.webView.x5Web.setPullDownUpdate(true);
            // Finishes the spinner at once instead of waiting for getData to return.
            detailView.refreshLayout.finishRefresh();
        });

        detailView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isRapidClick drops repeated taps, here and in every other click handler.
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                finish();
            }
        });

        setScrollListener();
        setShareClickListener();
        setClickListeners();
    }

    /**
     * Hides the base top bar and uses the header inside detailView instead; the status bar starts
     * in the setting used at scroll offset 0, matching the white icons over the transparent
     * header.
     */
    @Override
    public void initView() {
        removeTopView();
        detailView.titleText.setText(R.string.event_details);
        setStatusBar(false);
    }

    /**
     * Reacts to events from other screens on top of the base handling.
     */
    @Override
    public void onMessageEvent(Object o) {
        super.onMessageEvent(o);
        // After login the detail route is opened again with the same charityId, so the page and
        // sign state are reloaded for the logged-in user.
        if (o instanceof LoginEvent) {
            Bundle bundle = new Bundle();
            bundle.putString("charityId", charityId);
            RouteNavigator.navigate(mInstance, "0", "/activity/welfaredetail", bundle, "0");
        }
        if (o instanceof PaySuccessEvent) {
            // Only type 4 payments reload this screen, repeating the pull-to-refresh steps so that
            // the buy bar and page show the new purchase.
            if (((PaySuccessEvent) o).getType() == 4) {
                getData();
                detailView.webView.x5Web.reload();
                detailView.webView.x5Web.setPullDownUpdate(true);
                detailView.refreshLayout.finishRefresh();
            }
        }
    }


    /**
     * Wires the two bottom actions: signText for free sign-up or cancel, buyText for paid courses.
     */
    private void setClickListeners() {
        detailView.signText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // checkLogin returns false when the user is not logged in; the tap is then
                // ignored, and a later LoginEvent reopens this screen.
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                // Types "2" and "4" sign up straight away; type "1" cancels only after
                // confirmation; "3", "5" and other values do nothing.
                if (signUpType.equals("2") || signUpType.equals("4")) {
                    applyCharity();
                } else if (signUpType.equals("1")) {
                    // A sign-in status of "1" blocks cancelling, so the confirmation dialog is
                    // never shown in that case.
                    if (welfare.getSignInStatus().equals("1")) {
                        ToastHelper.showTipToast("您已签到无法取消报名！");
                    } else {
                        DialogUtils.showDialog(mInstance, "", getResources().getString(R.string.cancle_sign_up), getResources().getString(R.string.set_cancel_text), getResources().getString(R.string.set_confirm_text), new DialogClickListener() {
                            @Override
                            public void click(int index, Dialog dialog) {
                                if (ActivityStack.isRapidClick()) {
                                    return;
                                }
                                // Index 1 is the confirm button; any other index closes the dialog
                                // without a request.
                                if (index == 1) {
                                    applyCharity();
                                }
                            }
                        }).show();
                    }
                }
            }
        });
        detailView.buyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                if (!CommonUtils.checkLogin(mInstance)) {
                    return;
                }
                // A repeat buyer (isFirst "0") whose earlier class is not settled
                // (settleClassStatus "0") is stopped with a toast before any request.
                if (TextUtils.equals("0", welfare.getIsFirst()) && TextUtils.equals("0", welfare.getSettleClassStatus())) {
                    ToastHelper.showTipToast("您购买的课程未结课，不可重复购买");
                    return;
                }
                // Only the same sign types that updateBuyLayout shows as "buy now" reach the
                // cashier.
                if (TextUtils.equals("0", welfare.getSignUserType()) || TextUtils.equals("2", welfare.getSignUserType()) ||
                        TextUtils.equals("4", welfare.getSignUserType())) {
                    openCashier();
                }

            }
        });
    }

    /**
     * Refreshes the cached user profile before opening the cashier, so the payment screen reads
     * current account data. Success, a non-zero code, a parse error and a network error all end in
     * openCashierPage; only the cached profile differs.
     */
    private void openCashier() {
        showLoaddingDialog();
        presenter.getUserInfo(new IStudyOfflineUserInfoView() {

            @Override
            public void getUserInfoData(String Json) {
                cancelLoadingDialog();
                try {
                    JSONObject jsonbean = new JSONObject(Json);
                    if (jsonbean.getInt("code") == 0) {
                        String data = jsonbean.getString("data");
                        userInfo = new Gson().fromJson(data, UserInfoBean.class);
                        // Both branches save the parsed profile, so the cache is overwritten
                        // whether or not a user id was cached before.
                        if (TextUtils.isEmpty(CacheStore.getUserInfo().getUserId())) {
                            CacheStore.saveUserInfo(userInfo);
                        } else {
                            CacheStore.saveUserInfo(userInfo);
                        }
                    } else {
                        // A non-zero code replaces the cache with an empty profile.
                        UserInfoBean userInfoBean = new UserInfoBean();
                        CacheStore.saveUserInfo(userInfoBean);
                    }
                } catch (Exception e) {
                }
                // Reached even after a JSON exception, which the empty catch swallows.
                openCashierPage();
            }

            @Override
            public void getUserInfoError(int statusCode, String error) {
                cancelLoadingDialog();
                openCashierPage();
            }
        });
    }

    /**
     * Sends the event to the cashier as a course schedule: the event id goes under both scheduleId
     * and courseScheduleId, with courseType "3" and sourceAc 2. It reads welfare, so it runs only
     * after a detail load has set that field.
     */
    private void openCashierPage() {
        Bundle bundle = new Bundle();
        bundle.putString("scheduleId", welfare.getId());
        bundle.putString("courseId", welfare.getCourseId());
        bundle.putInt("sourceAc", 2);
        bundle.putString("courseScheduleId", welfare.getId());
        bundle.putString("courseId", welfare.getCourseId());
        bundle.putString("courseType", "3");
        RouteNavigator.navigate(mInstance, "0", "/activity/cashier", bundle, "0");
    }

    /**
     * Entry point for comma-separated messages from the page, for example
     * "messageHandlers:loveLocation,addr:Park Road,lng:116.4,lat:39.9". Work is deferred through
     * AndroidUtilities.post, and any exception is caught and printed, so a malformed message is
     * dropped. Only the loveLocation id is handled; others fall through the switch.
     */
    public void handleJsMessage(String message) {
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // commons-lang3 split returns null for null input and treats adjacent commas
                    // as one separator, so empty fields do not shift the positions that follow.
                    String[] jsonStr = StringUtils.split(message, ",");
                    String messageId = jsonStr != null && jsonStr.length > 0 ? jsonStr[0] : "";
                    if (TextUtils.isEmpty(messageId)) return;
                    switch (messageId) {
                        case "messageHandlers:loveLocation":
                            // 处理地图
                            handleLocationMessage(jsonStr);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
    }

    /**
     * Takes the event address and coordinates from tokens 1 to 3, each a "label:value" pair of
     * which only the part after the first colon is kept. With the example above this gives
     * storeAddress "Park Road", longitude "116.4" and latitude "39.9". It returns quietly when any
     * of the three is missing.
     */
    private void handleLocationMessage(String[] jsonStr) {
        String addressStr = jsonStr.length > 2 ? jsonStr[1] : "";
        String longitudeStr = jsonStr.length > 2 ? jsonStr[2] : "";
        String latitudeStr = jsonStr.length > 2 ? jsonStr[3] : "";

        if (TextUtils.isEmpty(addressStr)) return;
        String[] strings = StringUtils.split(addressStr, ":");
        if (strings == null || strings.length == 0) return;
        String storeAddress = strings.length > 1 ? strings[1] : "";
        if (TextUtils.isEmpty(longitudeStr)) return;
        String[] strings1 = StringUtils.split(longitudeStr, ":");
        if (strings1 == null || strings1.length == 0) return;
        // These locals shadow the longitude and latitude fields; the locals are the event position
        // and the fields are the user's own position.
        String longitude = strings1.length > 1 ? strings1[1] : "";

        if (TextUtils.isEmpty(latitudeStr)) return;
        String[] strings2 = StringUtils.split(latitudeStr, ":");
        if (strings2 == null || strings2.length == 0) return;
        String latitude = strings2.length > 1 ? strings2[1] : "";
        // A zero coordinate means no fix yet, so a location request is started; its callback
        // writes address, longitude and latitude.
        if (this.longitude == 0 || this.latitude == 0) {
            requestLocation();
        }
        // A null address becomes "" before it is passed to the map chooser.
        if (TextUtils.isEmpty(address)) {
            address = "";
        }
        String createTime = "";
        if (null != welfare && !TextUtils.isEmpty(welfare.getCreateTime())) {
            createTime = welfare.getCreateTime();
        }

        // The map chooser gets the user's position and address first and the event's second, plus
        // the event creation time when known.
        MapNavigator navigator = MapNavigator.getInstance();
        navigator.withActivity(mInstance);
        // 跳转到第三方地图app
        navigator.showMapChooser(this.longitude, this.latitude, this.address, storeAddress, longitude, latitude, createTime);

        // 记录查询/提交信息行为
        if (!TextUtils.isEmpty(longitudeStr) && !TextUtils.isEmpty(latitudeStr)) {
            // These strings are sent with type "12" as a record of location data use each time
            // navigation is opened.
            String summary = "在获取你的授权后，在你主动使用活动传爱公益课列表、读书会活动列表、线下课列表、传爱公益课详情、读书会活动详情、线下课详情等功能获得位置信息时，示例平台会收集你的位置信息作为列表查询的参数及导航的数据。";
            String type = "12";
            String lowercaseTypeName = "精准查询用户课程信息，为用户提供基于位置信息的功能和服务";

            String content = "传爱公益课活动详情位置导航时";

            HttpUtils.submitInformationUsage(mInstance, type, summary, lowercaseTypeName, content);
        }
    }

    /**
     * Asks LocationUtils for one fix and stores address and coordinates in the public fields; on
     * failure it only logs the error and leaves the previous values.
     */
    private void requestLocation() {
        LocationUtils.requestLocation(mInstance, new LocationCallBack() {
            @Override
            public void onLocationResult(MTencentLocation mLocationClient, String error) {
                if (mLocationClient != null) {
                    address = mLocationClient.getAddress();
                    longitude = mLocationClient.getLongitude();
                    latitude = mLocationClient.getLatitude();
                } else {
                    Logger2.error("devuser", "----" + error);
                }
            }
        });
    }

    /**
     * Builds the share dialog from the loaded event. The title is the custom theme when
     * isDefinition is "1" and a theme is set, else the course subject, else the course name; a
     * station name from classArea and "-" plus the current site may be appended. For example theme
     * "Parenting Talk", no classArea, isAccompanying "1" and site "Site A" give "Parenting
     * Talk-Site A".
     */
    private void setShareClickListener() {
        detailView.rightImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) {
                    return;
                }
                // Without a loaded event there is nothing to share, so the tap is ignored; later
                // welfare null checks in this handler therefore always see a loaded event.
                if (welfare == null) return;
                UserInfoBean userInfo = CacheStore.getUserInfo();
                String inviteCodeConsole = "";
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getInviteCode())) {
                    inviteCodeConsole = userInfo.getInviteCode();
                }
                String courseDetailTitle = "";
                // getIsDefinition is compared with equals on the returned value, so the detail
                // must carry this flag.
                if (welfare.getIsDefinition().equals("1")) {
                    // 是否自定义主题
                    if (!TextUtils.isEmpty(welfare.getCustomTheme())) {
                        courseDetailTitle = welfare.getCustomTheme();
                    } else {
                        courseDetailTitle = welfare.getCourseSubject();
                    }

                } else {
                    courseDetailTitle = welfare.getCourseName();
                }
                if (!TextUtils.isEmpty(welfare.getClassArea())) {
                    courseDetailTitle += (" " + TextHelper.toStationName(welfare.getClassArea()));
                }
                if ((TextUtils.equals(welfare.getIsAccompanying(), "1") || TextUtils.equals(welfare.getIsExcellentParents(), "1")) &&
                        !TextUtils.isEmpty(welfare.getCurrentSite())) {
                    courseDetailTitle += ("-" + welfare.getCurrentSite());
                }
                // The invite code is "" when none is cached; the route JSON from buildShareMessage
                // lets the receiving app reopen this screen.
                String url = "https://share.example/sharepage/page12.html?id=" + charityId + "&inviteCode=" + inviteCodeConsole + "&jumpContent=" +
                        shareRouteJson + "&fromType=android";
                ShareDialog shareDialog = new ShareDialog(3);
                if (welfare == null) {
                    shareDialog.setCourseShareInfo("", "", "", url, "", "", "");
                } else {
                    shareDialog.setCourseShareInfo(courseDetailTitle, welfare.getListCoverImg(), welfare.getClassArea(), url, welfare.getId(), "", "");
                }
                if (welfare != null) {
                    String numberStr = welfare.getSignUserNum();
                    // The dictionary image from loadShareImage wins; until it arrives, or if none
                    // exists, the list cover image is used.
                    String shareImageUrl = !TextUtils.isEmpty(shareImage) ? shareImage : welfare.getListCoverImg();
                    String shareDesc = courseDetailTitle;
                    // The QR description is the title plus the schedule number when present, for
                    // example "Parenting Talk-Site A 3".
                    if (!TextUtils.isEmpty(welfare.getScheduleNum())) {
                        shareDesc = courseDetailTitle + " " + welfare.getScheduleNum();
                    }

                    shareDialog.setQrCodeParams(shareDesc, shareImageUrl, numberStr, "", null);
                }

                // The short link is fetched while the dialog is already showing; on success it is
                // handed to the dialog through setShareTag, and on error the dialog keeps only the
                // long URL.
                HttpUtils.fetchCourseShortLink(mInstance, welfare != null ? welfare.getCourseId() : "",
                        welfare != null ? welfare.getId() : "", url, new HttpUtils.OnShortLinkCallback() {
                            @Override
                            public void onSuccess(String shortLink) {
                                // 短链接获取成功，设置给分享对话框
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
     * Fetches the event and refreshes the native parts: welfare, signUpType, the sign button, the
     * share route and the buy bar. A non-zero code shows the server message but still rebuilds the
     * share route and calls updateBuyLayout, which returns early while welfare is null. A request
     * error is only logged, and all state stays as it was.
     */
    private void getData() {
        LoadingUtils.showLoading(this);
        presenter.getBizCharityDetail(charityId, new IBizCharityDetailView() {
            @Override
            public void getBizCharityDetail(BizCharityDetailBean bizCharityDetail) {
                if (bizCharityDetail.getCode() == 0) {
                    welfare = bizCharityDetail.getData();
                    // Started right after welfare is set, because loadShareImage picks the label
                    // type from its course type.
                    loadShareImage();
                    if (welfare != null) {
                        // An empty type keeps the previous signUpType and button look, so after a
                        // reload the old state can stay on screen.
                        if (!TextUtils.isEmpty(welfare.getSignUserType())) {
                            signUpType = welfare.getSignUserType();
                            if (signUpType.equals("1")) {
                                detailView.signText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                                detailView.signText.setTextSize(15);
                                detailView.signText.setText("取消报名");
                                detailView.signText.setBackgroundResource(R.drawable.shape_round_color_ffafa8_50);
                            } else if (signUpType.equals("2")) {
                                detailView.signText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                                detailView.signText.setTextSize(15);
                                // Course type "2" gets the open-course label, any other type the
                                // charity-course label; types "2" and "4" look the same here.
                                detailView.signText.setText(welfare.getCourseType().equals("2") ? "公开课报名" : "传爱公益课报名");
                                detailView.signText.setBackgroundResource(R.drawable.shape_round_study_buy);
                            } else if (signUpType.equals("3")) {
                                detailView.signText.setTextColor(ContextCompat.getColor(mInstance, R.color.black_text));
                                detailView.signText.setTextSize(15);
                                detailView.signText.setText(R.string.study_read_quota_full);
                                detailView.signText.setBackgroundResource(R.drawable.shape_round_bg_50);
                            } else if (signUpType.equals("4")) {
                                detailView.signText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                                detailView.signText.setTextSize(15);
                                detailView.signText.setText(welfare.getCourseType().equals("2") ? "公开课报名" : "传爱公益课报名");
                                detailView.signText.setBackgroundResource(R.drawable.shape_round_study_buy);
                            } else if (signUpType.equals("5")) {
                                detailView.signText.setTextColor(ContextCompat.getColor(mInstance, R.color.black_text));
                                detailView.signText.setTextSize(15);
                                detailView.signText.setText("已结束");
                                detailView.signText.setBackgroundResource(R.drawable.shape_round_bg_50);
                            }
                        }
                    }
                } else {
                    ToastHelper.showTipToast(bizCharityDetail.getMsg());
                }

                buildShareMessage();

                updateBuyLayout();
            }

            @Override
            public void getBizCharityDetailError(int statusCode, String error) {
                Log.i(TAG, "onFailure: " + error);
            }
        });
    }

    /**
     * Serialises the route another app instance needs to reopen this event. The Android route
     * carries only charityId; the iOS route also carries the sign-up count, capacity, activity
     * status and current sign type when an event is loaded. Each route parameter object is
     * serialised to a JSON string and stored inside the outer message, which is then serialised
     * again into shareRouteJson.
     */
    private void buildShareMessage() {
        ShareMsgBean.RouteParameterAndroidBean routeParameterAndroid = new ShareMsgBean.RouteParameterAndroidBean();
        routeParameterAndroid.setCharityId(charityId);
        ShareMsgBean.RouteParameterIosBean routeParameterIos = new ShareMsgBean.RouteParameterIosBean();
        routeParameterIos.setCharityId(charityId);
        if (welfare != null && welfare != null) {
            routeParameterIos.setSignNumber(welfare.getSignUserNum()); // 报名人数
            routeParameterIos.setTotalNumber(welfare.getExpectUserNum()); // 总报名人数
            routeParameterIos.setActivityStatus(welfare.getActivityStatus()); // 活动状态
            routeParameterIos.setRead(false);
            routeParameterIos.setSignUserType(signUpType);
        }
        ShareMsgBean msgBean = new ShareMsgBean();
        msgBean.setRouteContentIos("PublicDetailViewController");
        msgBean.setRouteContentAndroid("/activity/welfaredetail");
        try {
            msgBean.setRouteParameterIos(new Gson().toJson(routeParameterIos));
            msgBean.setRouteParameterAndroid(new Gson().toJson(routeParameterAndroid));
            shareRouteJson = new Gson().toJson(msgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fades the header in as the web page scrolls, using the first offset argument l. At l 0 the
     * header is transparent with white icons. Below scrollThreshold the alpha is l divided by the
     * threshold, so with a threshold of 200 an offset of 150 gives 0.75, and past 0.5 the icons
     * and title turn dark. At or beyond the threshold both views are fully opaque.
     */
    private void setScrollListener() {
        detailView.webView.x5Web.setmOnScrollChangeListener(new OnScrollWbChangeListener() {
            @Override
            public void onScrollChanged(int l, int t) {
                if (l == 0) { // 滚动到顶部
                    detailView.bgView.setAlpha(0f);
                    detailView.lineView.setAlpha(0f);
                    detailView.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                    detailView.backImage.setImageResource(R.mipmap.base_back_white);
                    detailView.rightImage.setImageResource(R.mipmap.fenxiang);
                    setStatusBar(false);
                } else if (l < scrollThreshold) {
                    float alpha = (float) l / scrollThreshold; // 计算透明度比例
                    // The icon swap happens at exactly half the threshold; alpha equal to 0.5
                    // still uses the light set.
                    if (alpha > 0.5) { // 当滚动距离超过阈值的一半时，改变图标颜色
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
                    // 滚动距离超过阈值时，保持完全不透明
                    detailView.lineView.setAlpha(1f);
                    detailView.bgView.setAlpha(1f);
                }

                // Pull-to-refresh only works at offset 0, so dragging inside a scrolled page
                // scrolls the page instead of refreshing.
                if (l == 0) {
                    detailView.refreshLayout.setEnabled(true);
                } else {
                    detailView.refreshLayout.setEnabled(false);
                }
            }

            @Override
            public void onPageEnd(int l, int t) {

            }

            @Override
            public void onPageTop(int l, int t) {

            }
        });
    }

    /**
     * Chooses between the free bar (bottomLayout with signText) and the paid bar (buyLayout with
     * price and buyText) from isFree. For paid courses, a first purchase (isFirst "1") shows the
     * first training price, and any other value shows the second price. The buy button reads "buy
     * now" for sign types "0", "2" and "4" and a grey status label otherwise.
     */
    private void updateBuyLayout() {
        if (welfare == null) return;
        if (TextUtils.equals("1", welfare.getIsFree())) { // 免费
            detailView.bottomLayout.setVisibility(View.VISIBLE);
            detailView.buyLayout.setVisibility(View.GONE);
            detailView.lineView1.setVisibility(View.GONE);
        } else {
            detailView.bottomLayout.setVisibility(View.GONE);
            detailView.buyLayout.setVisibility(View.VISIBLE);
            detailView.lineView1.setVisibility(View.VISIBLE);
            if (TextUtils.equals("1", welfare.getIsFirst())) {
                detailView.priceText.setText(getString(R.string.price_of_course) + ":");
                detailView.moneyText.setText("¥" + CommonUtils.formatCount(welfare.getFirstTrainingPrice()));
            } else {
                detailView.priceText.setText(getString(R.string.mine_card_bag_club_cost_title) + ":");
                detailView.moneyText.setText("¥" + CommonUtils.formatCount(welfare.getSecondTrainingPrice()));
            }
            if (TextUtils.equals("0", welfare.getSignUserType()) || TextUtils.equals("2", welfare.getSignUserType()) ||
                    TextUtils.equals("4", welfare.getSignUserType())) {
                detailView.buyText.setText("马上报名");
                detailView.buyText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            } else {
                detailView.buyText.setText(getSignStatusText(welfare.getSignUserType()));
                detailView.buyText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
            }
        }
    }

    /**
     * Maps a sign type to the grey button label used by updateBuyLayout for types other than "0",
     * "2" and "4"; null and unknown types give "". Type "1" with a repeat, unsettled purchase
     * returns the "buy now" text, otherwise "signed up". It reads welfare, so callers must have
     * loaded the event.
     */
    private String getSignStatusText(String signUserType) {
        if (signUserType == null) return "";
        if (signUserType.equals("1")) { // 已报名
            if (TextUtils.equals("0", welfare.getIsFirst()) && TextUtils.equals("0", welfare.getSettleClassStatus())) {
                return "马上报名";
            } else {
                return "已报名";
            }
        } else if (signUserType.equals("3")) {
            return "名额已满";
        } else if (signUserType.equals("4")) {
            return "开课中";
        } else if (signUserType.equals("5")) {
            return "已结束";
        } else {
            return "";
        }
    }

    /**
     * Sends the current signUpType with the event id, so the same call signs up when the type is
     * "2" or "4" and cancels when it is "1". The server message is shown and the page reloaded for
     * every response, but local state changes only when the code is 0. On success other screens
     * get a PublicvWelfareEvent carrying the new type.
     */
    private void applyCharity() {
        LoadingUtils.showLoading(mInstance);
        presenter.getBizCharityApply(signUpType, charityId, new IBizCharityApplyView() {
            @Override
            public void getBizCharityApply(BaseBean baseBean) {
                ToastHelper.showTipToast(baseBean.getMsg());
                detailView.webView.x5Web.reload();
                if (baseBean.getCode() == 0) {
                    if (signUpType.equals("2") || signUpType.equals("4")) {
                        // The sign-up is reflected locally without a refetch, so the button turns
                        // into the cancel state at once.
                        signUpType = "1";
                        detailView.signText.setTextColor(ContextCompat.getColor(mInstance, R.color.white));
                        detailView.signText.setTextSize(15);
                        detailView.signText.setText("取消报名");
                        detailView.signText.setBackgroundResource(R.drawable.shape_round_color_ffafa8_50);

                        String calendarChecked = AccountController.getInstance().getCalendarChecked();
                        // The calendar prompt runs when the user has never set the calendar
                        // preference ("" ) or has it on ("1").
                        if (TextUtils.isEmpty(calendarChecked) || "1".equals(calendarChecked)) {
                            requestCalendarPermission(16488); // 添加课程到日历的请求码
                        }

                    } else {
                        // After a cancel the type is set back to "2" and the detail is fetched
                        // again to repaint the buttons.
                        signUpType = "2";
                        getData();
                        if (!CalendarUtils.isCalendarInaccessible(mInstance)) {
                            // 删除日历中的课程提醒
                            if (null != welfare && !TextUtils.isEmpty(welfare.getClassStartTime())) {
                                // Reminders are matched by course name, the same title
                                // addCalendarReminder uses, and only when the event has a start
                                // time.
                                CalendarUtils.deleteEventsByTitle(mInstance, welfare.getCourseName());
                            }

                        }

                    }
                    EventBus.getDefault().post(new PublicvWelfareEvent(charityId, signUpType));
                }
            }

            @Override
            public void getBizCharityApplyError(int statusCode, String error) {
                ToastHelper.showTipToast(error);
            }
        });
    }

    /**
     * Three outcomes. Without WRITE_CALENDAR the system request is sent with the given code and
     * the answer arrives in onRequestPermissionsResult. With the permission and an accessible
     * calendar a confirm dialog is shown, and confirming adds the reminder. With the permission
     * but no usable calendar, the first call only stores a marker under the permission name and
     * later calls show the reminder dialog.
     */
    public void requestCalendarPermission(int requestCalendarCode) {
        int hasPermission;
        try {
            // A RuntimeException from the permission check ends the whole request with nothing
            // shown.
            hasPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }
        if (hasPermission != PackageManager.PERMISSION_GRANTED) {
            CalendarPermissionUtil.requestCalendarPermission(this, requestCalendarCode);
        } else {
            if (!CalendarUtils.isCalendarInaccessible(this)) {
                CalendarPermissionUtil.checkCalendarPermission(this, new CalendarClickListener() {
                    @Override
                    public void click(int index) {
                        if (index == 1) {
                            addCalendarReminder();
                            // A successful confirm clears the marker, so a later failure is again
                            // treated as the first one.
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
                    CalendarPermissionUtil.showCalendarReminderDialog(this);
                }
            }
        }
    }

    /**
     * Counts calendar grants received by this screen; only the first adds a reminder.
     */
    private int grantCount;

    /**
     * Handles the location request (4353) and the calendar request (16488).
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4353) {
            if (!PermissionUtils2.hasPermissions(mInstance, this.permissions)) {
                // The first denial only leaves a marker and returns; from the second denial on,
                // the location dialog is shown and the marker cleared.
                if (TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.ACCESS_FINE_LOCATION))) {
                    CacheStore.saveString(Manifest.permission.ACCESS_FINE_LOCATION, "1");
                    return;
                } else {
                    PermissionUtils2.showLocationDialog(mInstance);
                }
            }

            // Reached after a grant or after the dialog path, so the marker is reset for the next
            // cycle.
            if (!TextUtils.isEmpty(CacheStore.getStringValue(Manifest.permission.ACCESS_FINE_LOCATION))) {
                CacheStore.removeKey(Manifest.permission.ACCESS_FINE_LOCATION);
            }
        } else if (requestCode == 16488) {
            // With a grant, the first one adds the reminder when the calendar is usable, otherwise
            // the reminder dialog is shown; a denial always shows that dialog.
            PublicWelfareDetailActivity activity = PublicWelfareDetailActivity.this;
            // 检查回调结果
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // 用户同意权限，执行相应操作
                if (++grantCount == 1) {
                    if (!CalendarUtils.isCalendarInaccessible(activity)) {
                        addCalendarReminder();
                    } else {
                        CalendarPermissionUtil.showCalendarReminderDialog(activity);
                    }
                }

            } else {
                // 用户拒绝授权，处理相应情况
                CalendarPermissionUtil.showCalendarReminderDialog(activity);
            }
        }
    }

    /**
     * 添加日历课程提醒、用户同意授权
     */
    private void addCalendarReminder() {
        // Needs a start time shaped like "yyyy-MM-dd HH:mm": year from chars 0 to 3, month from 5
        // to 6 minus one because the month is zero-based (month "07" becomes 6), day from 8 to 9,
        // hour from 11 to 12, minute from 14 to 15. A shorter or non-numeric value throws, and the
        // catch below ends the method with nothing added.
        try {
            if (null != welfare && !TextUtils.isEmpty(welfare.getClassStartTime())) {
                String startTime = welfare.getClassStartTime();
                long timeMillis = TextHelper.toTimeMillis(Integer.parseInt(startTime.substring(0, 4)),
                        Integer.parseInt(startTime.substring(5, 7)) - 1,
                        Integer.parseInt(startTime.substring(8, 10)),
                        Integer.parseInt(startTime.substring(11, 13)),
                        Integer.parseInt(startTime.substring(14, 16)));
                // The description repeats the raw start time and joins area name and address with
                // no separator.
                String description = "您报名的" + welfare.getCourseName() + "公益课将于" + startTime + "于" + welfare.getClassAreaName() + welfare.getClassAddress() + "地举办，请提前安排好时间参加哦。";
                CalendarUtils.addCalendarEvent(PublicWelfareDetailActivity.this, welfare.getCourseName(), description, timeMillis, 7);
                // The event is looked up again by title to confirm it was written; if it is not
                // found, the reminder dialog is shown instead of the success toast.
                if (!CalendarUtils.hasEventWithTitle(getApplicationContext(), welfare.getCourseName())) {
                    CalendarPermissionUtil.showCalendarReminderDialog(this);
                } else {
                    ToastHelper.showTipToast("日历提醒添加成功！");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadShareImage() {
        if (null == welfare) return;
        String labelType = "";
        if (TextUtils.equals(welfare.getCourseType(), "2")) {
            labelType = "PUBLIC_COURSE_SHARE_IMG";
        } else if (TextUtils.equals(welfare.getCourseType(), "3")) {
            labelType = "PASSING_LOVE_COURSE_SHARE_IMG";
        }
        if (TextUtils.isEmpty(labelType)) return;

        HashMap<String, Object> paramsUserCode = new HashMap<>();
        paramsUserCode.put("lableType", labelType);
        String key = TextUtils.replace(ApiUrls.dictDataTypeFourthUrl,
                new String[]{"@1"}, new String[]{labelType}).toString();

        ApiRequest request = ApiRequest.newInstance(mInstance);
        request.setUrl(key);
        request.getEncrypted(paramsUserCode, new HttpStringCallBack() {
            @Override
            public void onSuccess(String result) {
                try {
                    LableDictionBean beanResult = new Gson().fromJson(result, LableDictionBean.class);
                    if (beanResult != null && beanResult.getData() != null && beanResult.getData().size() > 0) {
                        // This local shadows the field; the qualified assignment below is what
                        // updates the field.
                        String shareImage = beanResult.getData().get(0).getRemark();
                        if (!TextUtils.isEmpty(shareImage)) {
                            PublicWelfareDetailActivity.this.shareImage = shareImage;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {


            }
        });
    }
}
