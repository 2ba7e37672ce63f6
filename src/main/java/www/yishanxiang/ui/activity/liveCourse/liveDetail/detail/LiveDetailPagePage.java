/*
 * Builds and fills the intro tab of a live-course detail screen: a header, a countdown and
 * reservation block, a course description, a presenter list, an HTML outline and a floating buy
 * button. The constructor builds the whole view tree once. Each load goes through the presenter
 * with the course number, and the presenter reports back through setData or onError. setData then
 * shows or hides each section from the returned LiveDetailData and keeps that data for later
 * actions. Reserving, paying, sharing and adding a calendar reminder all read that cached data and
 * route permission requests through the hosting activity.
 */
package www.yishanxiang.ui.activity.liveCourse.liveDetail.detail;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.tauth.Tencent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.EventTracker;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveDetailData;
import www.yishanxiang.model.LivePayInfo;
import www.yishanxiang.ui.activity.liveCourse.live.LiveLessonLiveActivity;
import www.yishanxiang.ui.activity.liveCourse.liveDetail.LiveDetailView;
import www.yishanxiang.ui.activity.liveCourse.liveDetail.pay.LiveDetailPayActivity;
import www.yishanxiang.ui.activity.vip.RechargeVIPActivity;
import www.yishanxiang.ui.adapters.TeacherAdapter;
import www.yishanxiang.ui.cell.LiveDatailPay;
import www.yishanxiang.ui.cell.LiveDetailHead;
import www.yishanxiang.ui.cell.MoreTextView;
import www.yishanxiang.ui.cell.TimerCount;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.LiveNowDialog;
import www.yishanxiang.ui.component.LiveShareDialog;
import www.yishanxiang.ui.component.MRecyclerView;
import www.yishanxiang.ui.component.RemindDialog;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.WebViewEx;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.CalendarUtils;
import www.yishanxiang.utils.ClickUtils;
import www.yishanxiang.utils.DialogUtils;
import www.yishanxiang.utils.ScreenUtils;
import www.yishanxiang.utils.SpanTextBuilder;

/**
 * 直播课简介
 */

public class LiveDetailPagePage extends NavBasePage implements LiveDetailPageView {

    /**
     * Header cell; setData passes it the full detail data.
     */
    private LiveDetailHead head;

    private Context context;


    //预约开始页面
    private LinearLayout layoutTimer;
    /**
     * Line above the countdown; setData rebuilds its coloured span from the live time.
     */
    private TextView tvCountTime;
    /**
     * Countdown view; setData gives it the live begin time and stopTime halts it.
     */
    private TimerCount timerCount;//时间计算器
    /**
     * Shows the reservation count, written as makeNum followed by a fixed suffix.
     */
    private TextView tvReserve;

    /**
     * Clickable pill that reserves the live session and sets up a start reminder through
     * getLiveCall.
     */
    private LinearLayout layoutCall;
    private TextView tvCall;

    //课程描述
    private LinearLayout layoutDesc;
    private TextView titleDesc;
    private MoreTextView moreTextView;//课程描述

    private LinearLayout layoutTeacher;
    private TextView tvTeacher;
    /**
     * Presenter list adapter; setData replaces its list whenever the teacher list is not empty.
     */
    private TeacherAdapter adapter;

    private TextView tvOutline;
    /**
     * Renders the outline HTML string with loadDataWithBaseURL and no base URL.
     */
    private WebViewEx webViewOutline;//课程内容

    //购买信息
    private LiveDatailPay pay;


    /**
     * Pull-to-refresh container; every data or error callback ends its refreshing and loading-more
     * states.
     */
    private SwipeToLoadLayout swipeToLoadLayout;


    /**
     * Presenter bound to this page as its view; every load and order request goes through it.
     */
    private final LiveDetailPagePresenter presenter = new LiveDetailPagePresenter(this,null);

    /**
     * Course number used to load details, place orders and build share URLs; the value 0 blocks
     * ordering.
     */
    private int courseNo;

    /**
     * One-shot flag for the "live now" dialog: setData clears it once it shows the dialog, and
     * refresh and onTimerCount set it again, so the dialog appears at most once per load.
     */
    private boolean showLiveDialog = true;

    /**
     * Last detail data received; the click handlers return or show a toast while it is still null.
     */
    private LiveDetailData liveDetailData;

    /**
     * The host activity cast to LiveDetailView; it supplies the live number for reservations.
     */
    private LiveDetailView activityView;

    /**
     * Same object as activityView; used to ask the activity for permissions with request codes 100
     * and 101.
     */
    private LiveDetailView view;  //主动申请权限


    /**
     * Optional callback; it gets each non-null result before any view is updated.
     */
    private OnDataSuccessListener onDataSuccessListener;//网络请求数据接口



    /**
     * Re-arms the live-now dialog and reloads. TimerCount is built with this page as its second
     * argument.
     */
    @Override
    public void onTimerCount() {
        showLiveDialog = true;
        presenter.initData(courseNo);
    }

    /**
     * Plain reload with no loading indicator. getLiveCall also calls it after a successful
     * reservation.
     */
    @Override
    public void initData() {
        presenter.initData(courseNo);
    }

    /**
     * Presenter success callback. It always stops the refresh indicators and dismisses loading
     * first, even when data is null, so a failed or empty load never leaves a spinner running.
     */
    @Override
    public void setData(Object data) {
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
        baseActivity.dissLoading();

        if (data == null) {
            return;
        }
        // Cast without a check: the presenter must deliver a LiveDetailData here.
        liveDetailData = (LiveDetailData) data;

        if(onDataSuccessListener != null){
            onDataSuccessListener.onData(liveDetailData);
        }

        head.setData(liveDetailData);

        // Countdown block only for state 2 with live info present; any other state hides it.
        if (liveDetailData.getLiveState() == 2 && liveDetailData.getLiveInfo() != null) {//直播预约开始
            LiveDetailData.LiveInfoBean liveInfoBean = liveDetailData.getLiveInfo();
            long startTime = liveInfoBean.getBeginLongTime();
            long current = System.currentTimeMillis();
            // A start time already passed hides the block and stops the timer instead of counting
            // down to a past time.
            if (startTime <= current) {
                layoutTimer.setVisibility(View.GONE);
                stopTime();
            } else {
                // Grey prefix, then the live time in pink, then a grey suffix.
                tvCountTime.setText(SpanTextBuilder.getBuilder(context, "距离 ").setForegroundColor(0xff999999)
                        .append(liveInfoBean.getLiveTime()).setForegroundColor(0xfff1637c).append(" 直播开始还有").setForegroundColor(0xff999999).create());
                timerCount.setTime(liveInfoBean.getBeginLongTime());
                tvReserve.setText(liveInfoBean.getMakeNum() + "人已经预约");
                layoutTimer.setVisibility(View.VISIBLE);
            }
        } else {
            layoutTimer.setVisibility(View.GONE);
        }

        // getCourseInfo, getTeacherList and getContent are dereferenced without null checks, so
        // they must be non-null; empty values hide their sections.
        if (liveDetailData.getCourseInfo().isEmpty()) {
            layoutDesc.setVisibility(View.GONE);
        } else {
            titleDesc.setText(liveDetailData.getSubTitle());
            moreTextView.setText(liveDetailData.getCourseInfo());
            layoutDesc.setVisibility(View.VISIBLE);
        }

        if (liveDetailData.getTeacherList().isEmpty()) {
            layoutTeacher.setVisibility(View.GONE);
        } else {
            layoutTeacher.setVisibility(View.VISIBLE);
            adapter.setList(liveDetailData.getTeacherList());
        }

        if (liveDetailData.getContent().isEmpty()) {
            tvOutline.setVisibility(View.GONE);
            webViewOutline.setVisibility(View.GONE);
        } else {
            tvOutline.setVisibility(View.VISIBLE);
            webViewOutline.setVisibility(View.VISIBLE);
            // Null base URL and null history URL: the HTML loads as-is with UTF-8 encoding.
            webViewOutline.loadDataWithBaseURL(null, liveDetailData.getContent(), "text/html",
                    "utf-8", null);
        }

        // State 3 with live info may open the live-now dialog, but only when the one-shot flag is
        // still set, and showLiveDialog adds its own free or purchase check.
        if (liveDetailData.getLiveState() == 3 && liveDetailData.getLiveInfo() != null) {
            if (showLiveDialog) {
                showLiveDialog = false;
                showLiveDialog(liveDetailData);
            }
        }
        // buyStatus 2 hides the buy button. Otherwise payType 1 shows the VIP label and any other
        // type shows payMoney, made a string by concatenation.
        pay.setVisibility(liveDetailData.getBuyStatus() == 2 ? View.GONE : View.VISIBLE);
        if (liveDetailData.getPayType() == 1) {
            pay.setBuyVip();
        } else {
            pay.setBuyPrice(liveDetailData.getPayMoney() + "");
        }
    }

    /**
     * Presenter failure callback: clears loading and refresh state, then shows a toast with the
     * numeric code.
     */
    @Override
    public void onError(int code) {
        baseActivity.dissLoading();

        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
            swipeToLoadLayout.setLoadingMore(false);
        }
        baseActivity.showToast("请求失败" + code);
    }

    /**
     * Order result from livePlaceOrder. A non-null result is wrapped in a Bundle under
     * "livePayInfo", and the Bundle goes into the intent under "bundle".
     */
    @Override
    public void payInfo(LivePayInfo payInfo) {
        baseActivity.dissLoading();

        if (payInfo == null) {
            baseActivity.showToast("数据请求为空");
            return;
        }

        Bundle data = new Bundle();
        data.putSerializable("livePayInfo", payInfo);
        Intent intent = new Intent(baseActivity, LiveDetailPayActivity.class);
        intent.putExtra("bundle", data);
        // Request code 369 is also used by the VIP recharge launch, so the host sees one code for
        // both buy paths.
        baseActivity.startActivityForResult(intent, 369);
    }

    /**
     * Order failure only dismisses loading; code and msg are not shown.
     */
    @Override
    public void payInfoError(int code, String msg) {
        baseActivity.dissLoading();
    }

    /**
     * Adds a 30 dp top gap before every presenter row, the first one included.
     */
    public class TopSpaceDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.set(0, AndroidUtilities.dp(30), 0, 0);
        }
    }

    /**
     * Lets the host receive each loaded detail object, for example to update parts of the screen
     * outside this tab.
     */
    public interface OnDataSuccessListener{
        void  onData(LiveDetailData liveDetailData);
    }

    /**
     * Builds the full view tree. baseActivity must implement LiveDetailView, or the cast throws
     * ClassCastException. No data is requested here; loading starts with initData, a refresh or
     * onTimerCount.
     */
    public LiveDetailPagePage(Context context,int courseNo, BaseActivity baseActivity,OnDataSuccessListener onDataSuccessListener) {
        super(context);
        this.onDataSuccessListener = onDataSuccessListener;
        this.context = context;
        this.courseNo = courseNo;
        this.baseActivity = baseActivity;

        activityView = (LiveDetailView) baseActivity;
        view = activityView;


        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // The inflated layout's root must be a FrameLayout holding swipeToLoadLayout and
        // swipe_target, because the buy button is later added straight to that root.
        FrameLayout rootView = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.fragment_swipttoloadlayout, null);
        addView(rootView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        swipeToLoadLayout = rootView.findViewById(R.id.swipeToLoadLayout);
        swipeToLoadLayout.setRefreshEnabled(true);
        // Pull-down refresh only, with no load-more. Each refresh re-arms the live-now dialog and
        // shows a loading indicator that setData or onError dismisses.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        swipeToLoadLayout.setOnRefreshListener(() -> {
            showLiveDialog = true;
            baseActivity.showLoading("请稍等");
            presenter.initData(courseNo);
        });

        // The scroll view holds one vertical LinearLayout, and every section is stacked inside it
        // in order.
        CusScrollView swipeTarget = rootView.findViewById(R.id.swipe_target);
        swipeTarget.setFocusableInTouchMode(false);

        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        swipeTarget.addView(layout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        head = new LiveDetailHead(context); //头部信息
        layout.addView(head, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 0, 0, 0));

        // Starts hidden; only setData shows it, for state 2 with a future start time.
        layoutTimer = new LinearLayout(context);
        layoutTimer.setVisibility(View.GONE);
        layoutTimer.setOrientation(LinearLayout.VERTICAL);
        layout.addView(layoutTimer, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16, 15, 16, 0));

        tvCountTime = new TextView(context); //直播开始描述
        tvCountTime.setTextSize(14f);
        tvCountTime.setGravity(Gravity.CENTER_HORIZONTAL);
        tvCountTime.setText(SpanTextBuilder.getBuilder(context, "距离 ").setForegroundColor(0xff999999)
                .append("10-29 20:00").setForegroundColor(0xfff1637c).append(" 直播开始还有").setForegroundColor(0xff999999).create());
        layoutTimer.addView(tvCountTime, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        timerCount = new TimerCount(context, this);//直播开始时间
        layoutTimer.addView(timerCount, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 25, 0,
                0));

        tvReserve = new TextView(context); //预约人数
        tvReserve.setGravity(Gravity.CENTER_HORIZONTAL);
        tvReserve.setTextSize(14f);
        tvReserve.setTextColor(0xff999999);
        tvReserve.setText("2525人已经预约");
        layoutTimer.addView(tvReserve, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.NO_GRAVITY, 7, 0, 0, 1));
        // Horizontal row whose two buttons each get width 0 and weight 1, so they split the width
        // equally, the second with a 20 left margin.
        LinearLayout layoutShare = new LinearLayout(context);
        layoutShare.setOrientation(LinearLayout.HORIZONTAL);
        layoutShare.setGravity(Gravity.CENTER_VERTICAL);
        layoutTimer.addView(layoutShare, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0,
                23, 0, 0

        ));

        TextView tvShare = new TextView(context);
        tvShare.setTextColor(0xffffffff);
        tvShare.setGravity(Gravity.CENTER);
        tvShare.setTextSize(14f);
        tvShare.setText("邀请好友一起观看");

        // The invite button goes through checkCamera, so the storage permission check runs before
        // the share dialog opens.
        tvShare.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) return;
            checkCamera();
        });
        AndroidUtilities.setCornerBackground(tvShare, 27, 27, 27, 27, 0xff13c2b4);
        layoutShare.addView(tvShare, LayoutHelper.createLinear(0, 32, 1.0f));



        layoutCall = new LinearLayout(context);
        layoutCall.setOrientation(LinearLayout.HORIZONTAL);
        layoutCall.setGravity(Gravity.CENTER);
        AndroidUtilities.setCornerBackground(layoutCall, 27, 27, 27, 27, 0xfff1637c);
        // ClickUtils.isFastClick drops repeated taps so one tap cannot fire duplicate reservation
        // requests.
        layoutCall.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) return;
            getLiveCall(); //预约并开播提醒
        });
        layoutShare.addView(layoutCall, LayoutHelper.createLinear(0, 32, 1.0f, 20, 0, 0, 0));

        ImageView imgCallClock = new ImageView(context);
        imgCallClock.setBackgroundResource(R.mipmap.live_call_clock);
        layoutCall.addView(imgCallClock, LayoutHelper.createLinear(23, 23));

        tvCall = new TextView(context);
        tvCall.setGravity(Gravity.CENTER);
        tvCall.setTextColor(0xffffffff);
        tvCall.setTextSize(14f);
        tvCall.setText("预约并开播提醒");
        layoutCall.addView(tvCall, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 2.0f, 0.0f, 0.0f, 0.0f));

        // Grey description panel; setData hides it when course info is empty.
        layoutDesc = new LinearLayout(context);
        layoutDesc.setGravity(Gravity.CENTER_HORIZONTAL);
        layoutDesc.setOrientation(LinearLayout.VERTICAL);
        layoutDesc.setBackgroundColor(0xfff6f6f6);
        layoutDesc.setPadding(AndroidUtilities.dp(16),AndroidUtilities.dp(16),AndroidUtilities.dp(16),AndroidUtilities.dp(20));
        layout.addView(layoutDesc, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 24, 0, 0));


        titleDesc = new TextView(context);//描述
        titleDesc.setTextSize(17);
        titleDesc.setGravity(Gravity.LEFT);
        titleDesc.setTextColor(Color.BLACK);
        titleDesc.setTypeface(AppFonts.titleTypeface);
        titleDesc.setText("学习方法是通过学习实践总结出的快速掌握知识的方法。");
        layoutDesc.addView(titleDesc, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        moreTextView = new MoreTextView(context);//详情描述
        layoutDesc.addView(moreTextView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 8, 0,
                0));


        layoutTeacher = new LinearLayout(context);
        layoutTeacher.setOrientation(LinearLayout.VERTICAL);
        layout.addView(layoutTeacher, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16, 20, 16, 0));
        tvTeacher = new TextView(context);//主讲人
        tvTeacher.setText("主讲人");
        tvTeacher.setTextSize(17f);
        tvTeacher.setTextColor(0xff000000);
        tvTeacher.setTypeface(AppFonts.titleTypeface);
        layoutTeacher.addView(tvTeacher, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
        // Nested scrolling is off so the outer scroll view handles all scrolling;
        // setMaxHeight(true) is an MRecyclerView setting applied before layout.
        MRecyclerView recyclerView = new MRecyclerView(mContext);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setMaxHeight(true);
        recyclerView.addItemDecoration(new TopSpaceDecoration());
        recyclerView.setBackgroundColor(Color.WHITE);
        layoutTeacher.addView(recyclerView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new TeacherAdapter(context);
        recyclerView.setAdapter(adapter);

        // The outline title and web view are shown and hidden together by setData.
        tvOutline = new TextView(context);//课程大纲
        tvOutline.setText("课程大纲");
        tvOutline.setTextSize(20f);
        tvOutline.setTextColor(0xff000000);
        tvOutline.setTypeface(AppFonts.headingTypeface);
        layout.addView(tvOutline, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 16, 30, 16, 0));

        webViewOutline = new WebViewEx(context);//课程内容
        webViewOutline.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The 70 bottom margin is larger than the 39 height plus 26 bottom margin of the floating
        // buy button, so the outline's end is not covered by it.
        layout.addView(webViewOutline, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 16, 18, 16, 70));

        //购买需显示的控件
        pay = new LiveDatailPay(context);
        // Buy click. payType 1 opens VIP recharge directly; any other type places an order through
        // the presenter, and the result comes back through payInfo or payInfoError. A course
        // number of 0 stops with a toast before any loading is shown.
        pay.setOnClickListener(view -> {
            if (ClickUtils.isFastClick()) return;
            if (liveDetailData == null) return;
            if (liveDetailData.getPayType() == 1) {//vip支付
                Intent vipIntent = new Intent(baseActivity, RechargeVIPActivity.class);
                baseActivity.startActivityForResult(vipIntent, 369);
            } else {//金额支付
                if (courseNo == 0) {
                    baseActivity.showToast("订单编号为空");
                    return;
                }
                baseActivity.showLoading("请稍等");
                presenter.livePlaceOrder(courseNo);
            }
        });
        // Added to the FrameLayout root rather than the scroll content, so the button floats at
        // the bottom centre and stays put while the page scrolls.
        FrameLayout.LayoutParams buyLayoutParams = LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, 39.0f, 0.0f, 0.0f, 0.0f, 26.0f);
        buyLayoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        rootView.addView(pay, buyLayoutParams);
    }


    /**
     * Public so the host can stop the countdown; setData also calls it when the start time has
     * passed.
     */
    public void stopTime() {
        timerCount.stopTime();
    }

    /**
     * Returns without a dialog when isFree is 0 and the live buyStatus is not 2. Otherwise it
     * shows the content and live titles, and OK opens the live lesson with liveNo inside a
     * "bundle" extra.
     */
    private void showLiveDialog(LiveDetailData liveDetailData) {
        if (liveDetailData.getLiveInfo() == null) return;
        if (liveDetailData.getLiveInfo().getIsFree() == 0
                && liveDetailData.getLiveInfo().getBuyStatus() != 2) return;
        LiveDetailData.LiveInfoBean bean = liveDetailData.getLiveInfo();
        LiveNowDialog liveNowDialog = new LiveNowDialog(mContext);
        liveNowDialog.setSubTipText(bean.getContentTitle() + " " + bean.getTitle());
        liveNowDialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                if (ClickUtils.isFastClick()) return;
                Bundle data = new Bundle();
                data.putInt("liveNo", bean.getLiveNo());
                Intent intent = new Intent(mContext, LiveLessonLiveActivity.class);
                intent.putExtra("bundle", data);
                mContext.startActivity(intent);
            }

            // Cancel does nothing; the flag stays cleared, so the dialog comes back only after a
            // refresh or onTimerCount.
            @Override
            public void onCancle() {

            }
        });
        liveNowDialog.show();
    }

    /**
     * Tab label used by the nav page container.
     */
    @Override
    public String getTitle() {
        return "简介";
    }

    /**
     * 预约并开播提醒
     */
    private void getLiveCall() {
        // Needs a host activity with a non-zero live number; otherwise only a toast is shown.
        if (activityView != null && activityView.getLiveNo() != 0) {
            ApplicationLoader.apiClient.getLiveCall(activityView.getLiveNo(), new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult r) {
                    // On success it shows the remind dialog, whose share action reuses the
                    // permission-checked share flow, and reloads so counts and states update.
                    // Status -2053 gets its own toast and every other failure shows the status.
                    if (r.isOk()) {
                        RemindDialog remindDialog = new RemindDialog(mContext);
                        remindDialog.setOnShareListener(() -> retryCheckCamera());
                        remindDialog.show();
                        initData();
                    } else {
                        if (r.getstatus() == -2053) {
                            baseActivity.showToast("已经预约直播，不能重复预约");
                        } else {
                            baseActivity.showToast("请求失败" + r.getstatus());
                        }
                    }
                }

                private void retryCheckCamera() {
                    checkCamera();
                }
            });
        } else {
            baseActivity.showToast("暂无可预约预约直播");
        }
    }

    /**
     * Calendar reminder entry. Without WRITE_CALENDAR it asks the host with request code 101. With
     * it, a reminder is added only when CalendarUtils finds a calendar account; it reads
     * liveDetailData's live info, so data must already be loaded.
     */
    public void fetchPermission() {
        int r;
        // A RuntimeException from the permission check is printed and the method returns without a
        // reminder.
        try {
            r = ActivityCompat.checkSelfPermission(baseActivity, android.Manifest.permission.WRITE_CALENDAR);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return;
        }

        if (r != PackageManager.PERMISSION_GRANTED) {
            view.onPermissionsWrite(101);
        } else {
            if (!CalendarUtils.isNoCalendarAccount(baseActivity)) {
                addCalender(liveDetailData.getLiveInfo());
            }
        }
    }

    /**
     * 开播提醒
     */
    private void addCalender(LiveDetailData.LiveInfoBean liveInfo) {
        // No reminder for a start time already reached.
        if (liveInfo.getBeginLongTime() <= System.currentTimeMillis()) return;
        // Formats the start time as "yyyy-MM-dd HH:mm" in the default locale and time zone, then
        // reads fields by fixed positions: year 0–4, month 5–7, day 8–10, hour 11–13, minute from
        // 14 on.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String time = sdf.format(new Date((liveInfo.getBeginLongTime())));
        if (TextUtils.isEmpty(time)) return;
        int h = Integer.parseInt(time.substring(11, 13));
        int f = Integer.parseInt(time.substring(14));
        // Moves the reminder minute earlier. 20:30 becomes 20:28; 20:00 becomes 19:58 (hour minus
        // one, minute 58); 01:00 becomes 00:58. The date fields stay as formatted.
        if (f == 0) {
            if (h == 0) h = 23;
            else if (h == 1) h = 0;
            else h = h - 1;
            f = 58;
        } else {
            f = f - 2;
        }
        // One is taken off the month because Calendar months run from 0, so "11" becomes 10 for
        // November.
        long startTime = getMsFromDayTime(Integer.parseInt(time.substring(0, 4)), Integer.parseInt(time.substring(5
                , 7)) - 1, Integer.parseInt(time.substring(8, 10)), h, f);
        // The event is added, then the same title is looked up. A toast confirms when calendar
        // data is found; otherwise a warning dialog is shown.
        CalendarUtils.addCalendarEvent(mContext, "大于众学直播", liveInfo.getTitle()
                , startTime, 0);
        if (!CalendarUtils.isNoCalendarData(baseActivity.getApplicationContext(), "大于众学直播")) {
            baseActivity.showToast("开播提醒添加成功！");
        } else {
            DialogUtils.showWaringDialog(mContext);
        }
    }


    /**
     * Builds epoch milliseconds from local date parts in the default time zone. The month is
     * 0-based and seconds and milliseconds are zeroed. Calendar is lenient by default, so
     * out-of-range fields roll over.
     */
    public static long getMsFromDayTime(int y, int m, int d, int h, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, y);
        calendar.set(Calendar.MONTH, m);
        calendar.set(Calendar.DAY_OF_MONTH, d);
        calendar.set(Calendar.HOUR_OF_DAY, h);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /**
     * On API 23 and up it asks the host for storage permission with request code 100 when both
     * read and write are denied; otherwise it opens the share dialog. Below API 23 it always opens
     * the dialog.
     */
    private void checkCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int r = baseActivity.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE);
            int w = baseActivity.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (r != PackageManager.PERMISSION_GRANTED && w != PackageManager.PERMISSION_GRANTED) {
                view.onPermissionsWrite(100);
                return;
            }
        }
        showShareDialog();
    }

    //分享相关
    private final int shareWx = 1;
    /**
     * Share targets used as switch cases in share; being final with constant values makes them
     * compile-time constants, which the switch needs.
     */
    private final int shareFrid = 2;
    private final int shareQQ = 3;
    private final int shareQzone = 4;

    /**
     * Needs loaded data with live info. It shows loading, asks WXShareController for this course's
     * share URL, then on the callback dismisses loading and opens the share dialog built from the
     * data, the current user and that URL.
     */
    public void showShareDialog() {
        if (liveDetailData == null || liveDetailData.getLiveInfo() == null) {
            baseActivity.showToast("暂时分享数据");
            return;
        }

        baseActivity.showLoading("请稍等");
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.LIVE_DETAIL, courseNo, new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String shareUrl) {
                baseActivity.dissLoading();
                LiveShareDialog iosDialog = new LiveShareDialog(baseActivity,
                        liveDetailData, AccountController.getInstance().getUser(), shareUrl);
                // Each option passes its target constant and the dialog's share image view to
                // share.
                iosDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                    @Override
                    public void onFriend() {
                        share(shareWx, iosDialog.getSharImg());
                    }

                    @Override
                    public void onCircleFriend() {
                        share(shareFrid, iosDialog.getSharImg());
                    }

                    @Override
                    public void onQQ() {
                        share(shareQQ, iosDialog.getSharImg());
                    }

                    @Override
                    public void onQzone() {
                        share(shareQzone, iosDialog.getSharImg());
                    }
                });
                iosDialog.show();
            }

        });
    }


    /**
     * Captures the given view into an image file with ScreenUtils.viewShot, then sends the file
     * path to the chosen target inside the capture callback. An unknown type matches no case and
     * nothing is shared.
     */
    public void share(int type, View view) {
        ScreenUtils.viewShot(view, new ScreenUtils.ShotCallback() {
            @Override
            public void onShotComplete(String imagePath) {
                // The first two targets log an event and call shareLocalImage with true or false.
                // The last two create a Tencent SDK instance with the app's file provider
                // authority and send the local image path through shareToQQ or publishToQzone.
                switch (type) {
                    case shareWx:
                        EventTracker.onEvent(baseActivity, "inviter_people_share_friend");
                        WXShareController.getInstance().shareLocalImage(imagePath, true);
                        break;
                    case shareFrid:
                        EventTracker.onEvent(baseActivity, "inviter_people_share_circle");
                        WXShareController.getInstance().shareLocalImage(imagePath, false);
                        break;
                    case shareQQ:
                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                                mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                        Bundle params = new Bundle();
                        params.putString("imageLocalUrl", imagePath);
                        mTencent.shareToQQ(baseActivity, params, new QQShareListener(baseActivity));
                        break;
                    case shareQzone:
                        Tencent mTencent2 = Tencent.createInstance("YOUR_QQ_APP_ID",
                                mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                        Bundle params2 = new Bundle();
                        // The Qzone path passes the image as a one-element list under "imageUrl",
                        // not as a single string.
                        params2.putInt("req_type", 3);
                        ArrayList<String> imageUrls = new ArrayList<String>();
                        imageUrls.add(imagePath);
                        params2.putStringArrayList("imageUrl", imageUrls);
                        mTencent2.publishToQzone(baseActivity, params2, new QQShareListener(baseActivity));
                        break;
                }
            }
        });
    }
}
