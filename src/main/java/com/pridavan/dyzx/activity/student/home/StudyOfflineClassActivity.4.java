package com.pridavan.dyzx.activity.student.home;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.activity.student.member.MemberSilverActivity;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.bean.student.member.MemberRightsListBean;
import com.pridavan.dyzx.dialog.RateDialog;
import com.pridavan.dyzx.event.student.LearningProgressEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.interfaces.studyofflineclass.IBusinessCourseScheduleDetailView;
import com.pridavan.dyzx.presenter.StudyOfflineClassPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CalendarPermissionUtil;
import com.pridavan.dyzx.utils.CalendarUtils;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RightsPurchaseUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.study.StudyOfflineClassView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/stuofflinedetails")
public class StudyOfflineClassActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener {
    /**
     * These cast fields are static, so every instance of this screen shares them, and they keep
     * their values after the activity finishes.
     */
    public static String castVideoUrl = "";
    public static int castPosition;
    public static int castDuration2;
    public static int castIndex;
    public static int castState;
    public boolean autoPlay = false;
    public StudyOfflineClassView classView;
    public RelativeLayout commentLayout;
    public TextView commentTextView;
    private StudyOfflineClassPresenter presenter;
    private String courseId;
    private String aiEnabled2;
    private boolean shareEnabled2 = false;
    private String tipMessage;
    private boolean canShare = false;
    private boolean aiEnabled = false;
    boolean isCasting = false;
    private StudyOfflineClassBean.DataBean courseDetail;
    private String remoteUrl;
    private String streamPlanId;
    private boolean depositPending = false;
    private RelativeLayout shareLayout;
    private RelativeLayout collectLayout;
    private RateDialog rateDialog;
    private CountDownTimer countDownTimer;
    private List<String> tabTitles;
    private int currentTabIndex = 0;

    private void bindShareClick() {
        classView.centreShareTv.setOnClickListener(view -> {
            ViewClickInjector.viewOnClick(null, view);
            shareClick(view);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$centreShareIvOnClick$4$GIO4");
        });
    }

    private void shareClick(View view) {
        // Taps that come too quickly after the previous one are dropped, so the share dialog is
        // not opened twice.
        if (ActivityStack.isRapidClick())
            return;
        if (!CommonUtils.checkLogin(mInstance)) return;
        // When sharing is not allowed, the stored tip is shown if there is one. Otherwise the tap
        // is silently ignored.
        if (!canShare) {
            if (!TextUtils.isEmpty(tipMessage)) {
                ToastHelper.showTipToast(tipMessage);
            }
            return;
        }
        showShareDialog();
    }

    private void bindCommentClick() {
        classView.centreCommentTv.setOnClickListener(view -> {
            ViewClickInjector.viewOnClick(null, view);
            scrollToComment(view);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$centreCommentIvOnClick$5$GIO5");
        });
    }

    private void scrollToComment(View view) {
        if (ActivityStack.isRapidClick()) return;
        currentTabIndex = 0;
        if (tabTitles != null && tabTitles.size() > 0) {
            for (int i = 0; i < tabTitles.size(); i++) {
                // The tab is found by comparing titles with the string resource. If there is no
                // match, or the list is null or empty, the first tab (index 0) is shown.
                if (TextUtils.equals(tabTitles.get(i), getString(www.yishanxiang.R.string.study_offline_students_share))) {
                    currentTabIndex = i;
                    break;
                }
            }
        }
        classView.viewPager.setCurrentItem(currentTabIndex);
    }

    private void bindCollectClick() {
        classView.centreCollectTv.setOnClickListener(view -> {
            ViewClickInjector.viewOnClick(null, view);
            collectClick(view);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$centreCollectIvOnClick$6$GIO6");
        });
    }

    private void collectClick(View view) {
        if (ActivityStack.isRapidClick())
            return;
        if (!CommonUtils.checkLogin(mInstance)) return;
        requestCollectStatus();
    }

    private void bindHandTextClick() {
        classView.handText.setOnClickListener(view -> {
            ViewClickInjector.viewOnClick(null, view);
            openHomework(view);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$aiWriteHwClick$3$GIO3");
        });
    }

    private void openHomework(View view) {
        if (ActivityStack.isRapidClick())
            return;
        if (!CommonUtils.checkLogin(mInstance)) return;
        // remoteUrl is sent as the homework id. When it is empty, a toast is shown and no
        // navigation happens.
        if (TextUtils.isEmpty(remoteUrl)) {
            ToastHelper.showTipToast("\u4f5c\u4e1aid\u4e3a\u7a7a\uff0c\u8bf7\u5207\u6362\u4f5c\u4e1a\u83b7\u5f97\uff01");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("scheduleId", courseDetail.getCourseScheduleId());
        bundle.putString("courseId", courseDetail.getCourseId());
        bundle.putString("courseName", courseDetail.getCourseName());
        bundle.putString("homeWorkId", remoteUrl);
        // aiEnabled is passed as the "isBuy" flag.
        bundle.putBoolean("isBuy", aiEnabled);
        RouteNavigator.navigate(mInstance, "0", "/activity/aiofflineclasshhomework", bundle, "0");
    }

    private void addCalendarReminder() {
        try {
            // With no detail or no start time, no reminder is added and no message is shown.
            if (courseDetail == null || TextUtils.isEmpty(courseDetail.getClassStartTime())) {
                return;
            }
            String classStartTime = courseDetail.getClassStartTime();
            //yyyy-MM-dd HH:mm
            int year = Integer.parseInt(classStartTime.substring(0, 4));
            // The parsed month is lowered by one before it is passed on, so "03" becomes 2.
            int month = Integer.parseInt(classStartTime.substring(5, 7)) - 1;
            int day = Integer.parseInt(classStartTime.substring(8, 10));
            int hour = Integer.parseInt(classStartTime.substring(11, 13));
            int minute = Integer.parseInt(classStartTime.substring(14, 16));
            long reminderStartTime = TextHelper.toTimeMillis(year, month, day, hour, minute);
            String title = courseDetail.getScheduleNum();
            String description = "\u60a8\u62a5\u540d\u7684\u7ebf\u4e0b\u8bfe" + courseDetail.getScheduleNum() + "\u516c\u76ca\u8bfe\u5c06\u4e8e" + classStartTime + "\u4e8e" + courseDetail.getClassAddress() + "\u5730\u4e3e\u529e\uff0c\u8bf7\u63d0\u524d\u5b89\u6392\u597d\u65f6\u95f4\u53c2\u8bfe\u54e6\u3002";
            CalendarUtils.addCalendarEvent(this, title, description, reminderStartTime, 7);
            if (!CalendarUtils.hasEventWithTitle(getApplicationContext(), title)) {
                ToastHelper.showTipToast("\u65e5\u5386\u63d0\u9192\u6dfb\u52a0\u6210\u529f\uff01");
            } else {
                CalendarPermissionUtil.showCalendarReminderDialog(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindBuyClicks() {
        classView.buyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                // shareEnabled2 becomes true only after a code 0 detail response, so buy taps do
                // nothing until the detail has loaded.
                if (!shareEnabled2) return;
                if (ActivityStack.isRapidClick())
                    return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                if (!canShare) {
                    if (!TextUtils.isEmpty(tipMessage)) {
                        ToastHelper.showTipToast(tipMessage);
                    }
                    return;
                }
                if (isUnsettledSpecialCourse()) return;
                loadUserInfo();
            }
        });
        classView.onlyCoursePriceLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (!shareEnabled2) return;
                if (ActivityStack.isRapidClick())
                    return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                // depositPending is set before the canShare check, so it records which button was
                // tapped even when the tap then stops at the tip toast. This button sets it to
                // false.
                depositPending = false;
                if (!canShare) {
                    if (!TextUtils.isEmpty(tipMessage)) {
                        ToastHelper.showTipToast(tipMessage);
                    }
                    return;
                }
                if (isUnsettledSpecialCourse()) return;
                loadUserInfo();
            }
        });
        classView.rightsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isRapidClick()) return;
                if (!canShare) {
                    if (!TextUtils.isEmpty(tipMessage)) {
                        ToastHelper.showTipToast(tipMessage);
                    }
                    return;
                }
                // If the member page is already running and its current rights item has the same
                // id as this course, the purchase starts directly. Otherwise the member page is
                // opened or started with this course's rights type.
                if (MemberSilverActivity.isRunning()) {
                    MemberRightsListBean.RightsItem item = MemberSilverActivity.findCurrentRightsItem();
                    if (item != null && !TextUtils.isEmpty(item.getRightsId())
                            && TextUtils.equals(item.getRightsId(), resolveRightsId())) {
                        buyRights(item);
                    } else {
                        // When the ids differ or no item is current, the running member page is
                        // only brought forward with this course's rights type.
                        MemberSilverActivity.openIfRunning(mInstance, parseIntSafe(resolveRightsType()));
                    }
                } else {
                    MemberSilverActivity.start(mInstance, parseIntSafe(resolveRightsType()));
                }
                // The rights event "7" is recorded on every path that passes the canShare check.
                AccountController.getInstance().setRightEvent("7");
            }
        });
        classView.onlydepositLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (!shareEnabled2) return;
                if (ActivityStack.isRapidClick())
                    return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                // The deposit button sets depositPending to true before any later check can
                // return.
                depositPending = true;
                if (!canShare) {
                    if (!TextUtils.isEmpty(tipMessage)) {
                        ToastHelper.showTipToast(tipMessage);
                    }
                    return;
                }
                // Only this one schedule id, and only when both flags are "0", is stopped with the
                // notice dialog. Every other schedule goes on to loadUserInfo().
                if (TextUtils.equals("0", courseDetail.getIsTraining())
                        && TextUtils.equals("0", courseDetail.getIsSettle())
                        && courseDetail.getCourseScheduleId().equals("92ebc17be74245e8aeaf7f36273ffd74")) {
                    DialogUtils.showHighlightedDialog(mInstance, "\u63d0\u793a", "\u8bfe\u7a0b\u6682\u4e0d\u652f\u6301\u62a5\u540d", "\u6211\u77e5\u9053\u4e86", null);
                    return;
                }
                loadUserInfo();
            }
        });
        classView.endPayLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // The end-pay button reuses the deposit button's handler, so it goes through the
                // same guards and also sets depositPending.
                classView.onlydepositLay.performClick();
            }
        });
    }

    private void buyRights(MemberRightsListBean.RightsItem item) {
        if (!CommonUtils.checkLogin(mInstance)) return;
        // A missing item or an empty rights id stops here before the purchase helper is called.
        if (item == null || TextUtils.isEmpty(item.getRightsId())) return;
        RightsPurchaseUtils.handleRightsClick(mInstance, item, 0, "");
    }

    private void initData2() {
        updateJoinAndDiscount();
        adjustViewPagerLayout();
        updateAiFragments();
    }

    private void bindVipTextClick() {
        classView.vipView.vipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isRapidClick())
                    return;
                if (!CommonUtils.checkLogin(mInstance)) return;
                if (!canShare) {
                    if (!TextUtils.isEmpty(tipMessage)) {
                        ToastHelper.showTipToast(tipMessage);
                    }
                    return;
                }
                Bundle bundle = new Bundle();
                // The rights type must be decimal text, because Integer.parseInt throws on
                // anything else.
                bundle.putInt("defType", Integer.parseInt(courseDetail.getRightsType()));
                RouteNavigator.navigate(mInstance, "0", "/activity/membersilverac", bundle, "0");
                AccountController.getInstance().setRightEvent("7");
                ActivityStack.getInstance().finishAboveRoot();
            }
        });
    }

    private void bindTabClicks() {
        commentTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                showCommentDialog(0);
            }
        });
        commentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isRapidClick())
                    return;
                showCommentDialog(0);
            }
        });
        shareLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isRapidClick())
                    return;
                showShareDialog();
            }
        });
        collectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                if (ActivityStack.isRapidClick())
                    return;
                requestCollectStatus();
            }
        });
    }

    private void bindBackClick() {
        classView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                // While the cast buy layer is visible, back only hides it and restores the player
                // back buttons. The screen stays open.
                if (classView.TvBuyLayout.getVisibility() == View.VISIBLE) {
                    classView.TvBuyLayout.setVisibility(View.GONE);
                    classView.backImage.setVisibility(View.GONE);
                    classView.TvBuyText.setVisibility(View.VISIBLE);
                    classView.searchDeviceLl.setVisibility(View.GONE);
                    classView.videoView.mFullScreenPlayer.mIvBack.setVisibility(View.VISIBLE);
                    classView.videoView.mWindowPlayer.backImage.setVisibility(View.VISIBLE);
                    return;
                }
                // While casting, the screen closes only when checkFloatPermission() returns false,
                // and no progress event is posted.
                if (isCasting) {
                    if (!checkFloatPermission()) {
                        finish();
                    }
                } else {
                    // The progress event is posted before finish() so listeners receive it as this
                    // screen closes.
                    EventBus.getDefault().post(new LearningProgressEvent(true));
                    finish();
                }
            }
        });
    }

    private void onCouponClick(View view) {
        if (ActivityStack.isRapidClick())
            return;
        if (courseDetail != null && !TextUtils.isEmpty(courseDetail.getCouponBizId())) {
            classView.bcfFlay.setVisibility(View.GONE);
            // courseId is replaced by the coupon's biz id. This screen then closes and reopens its
            // own route with that id, so the new schedule loads in a fresh instance.
            courseId = courseDetail.getCouponBizId();
            finish();
            Bundle bundle = new Bundle();
            bundle.putString("id", courseId);
            RouteNavigator.navigate(mInstance, "0", "/activity/stuofflinedetails", bundle, "0");
        }
    }

    final void showConfirmDialog(int action, int checkType, int checkMode, String cardId, StudyOfflineClassBean.DataBean detail) {
        // The course text comes from courseDetail, not from the detail argument.
        String courseName = courseDetail.getCourseName() + courseDetail.getScheduleNum();
        List<Map<String, String>> dataList = new ArrayList<>();
        Map<String, String> name = new HashMap<>();
        name.put("lable", "\u53c2\u8bfe\u5b66\u5458\u59d3\u540d");
        name.put("value", userInfo.getRealName());
        dataList.add(name);
        Map<String, String> course = new HashMap<>();
        course.put("lable", "\u8bfe\u7a0b\u4fe1\u606f");
        course.put("value", (courseName));
        dataList.add(course);
        DialogUtils.showConfirmListDialog(mInstance, "\u8bf7\u518d\u6b21\u786e\u8ba4\u53c2\u8bfe\u4fe1\u606f\uff0c\u786e\u4fdd\u987a\u5229\u53c2\u8bfe", dataList, "\u53d6\u6d88", "\u786e\u8ba4", new DialogClickListener() {
            @Override
            public void click(int position, Dialog dialog) {
                // Position 1 is the second button, the confirm label. Action 0 goes to the deposit
                // flow and action 1 to the checkstand. Any other action value does nothing.
                if (position == 1) {
                    switch (action) {
                        case 0:
                            jumpToDeposit();
                            break;
                        case 1:
                            jumpToCheckstand(checkType, checkMode, cardId, detail);
                            break;
                    }
                }
            }
        });
    }

    // Asks the server whether the given schedule can be signed up for
    private void checkCanReserve(StudyOfflineClassBean.DataBean bean) {
        // The check type is computed before the request and handed to the callback together with
        // the bean.
        int checkType = getCheckType(bean);
        Map<String, Object> params = new HashMap<>();
        params.put("goodId", bean.getCourseId());
        params.put("courseScheduleId", bean.getCourseScheduleId());
        params.put("isTraining", bean.getIsTraining());
        params.put("isSupportPreOrder", bean.getIsSupportPreOrder());
        params.put("isIndPreOrder", bean.getIsIndPreOrder());
        presenter.checkCnRsdCd(params, new CheckReserveCallback(this, checkType, bean));
    }

    private void startReserveCheck() {
        // If isReserveBlocked() returns true, no reserve request is sent.
        if (isReserveBlocked()) return;
        checkCanReserve(courseDetail);
    }

    private void getData() {
        LoadingUtils.show(mInstance);
        presenter.getData(courseId, new IBusinessCourseScheduleDetailView() {
            @Override
            public void getBusinessCourseScheduleDetail(String data) {
                try {
                    StudyOfflineClassBean response = new Gson().fromJson(data, StudyOfflineClassBean.class);
                    // Code 0 is success. Both share flags are set before the null check, so a
                    // success reply with no data turns canShare back off and keeps the server
                    // message as the tip.
                    if (response.getCode() == 0) {
                        courseDetail = response.getData();
                        shareEnabled2 = true;
                        canShare = true;
                        if (courseDetail == null) {
                            canShare = false;
                            tipMessage = response.getMsg();
                            return;
                        }
                        aiEnabled2 = courseDetail.getCourseAiType();
                        parseHomeworkIds();
                        getCheckIsHavingFamilyRights(courseDetail.getCourseId());
                        setData();
                    } else if (response.getCode() == 2001) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 1);
                        RouteNavigator.navigate(mInstance, "0", "/activity/courseshelves", bundle, "0");
                        finish();
                        canShare = true;
                    } else {
                        LoadingUtils.dismiss();
                        canShare = false;
                        tipMessage = response.getMsg();
                        // If the server message is null, contains() throws. The catch below then
                        // sets canShare to false with the fixed tip, and this screen is not
                        // finished.
                        if (tipMessage.contains("\u65e0\u89c2\u770b\u6743\u9650")) {
                            Bundle bundle = new Bundle();
                            bundle.putInt("type", 1);
                            RouteNavigator.navigate(mInstance, "0", "/activity/courseshelves", bundle, "0");
                        } else {
                            ToastHelper.showTipToast(response.getMsg());
                        }
                        finish();
                    }
                } catch (Exception e) {
                    canShare = false;
                    tipMessage = "\u6682\u65e0\u6570\u636e";
                }
            }

            @Override
            public void getBusinessCourseScheduleDetailError(int code, String msg) {
                canShare = false;
                tipMessage = "\u6682\u65e0\u6570\u636e";
            }
        });
    }

    private class HomeKeyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the "homekey" reason of the close-system-dialogs broadcast is handled. A
            // missing reason extra is ignored.
            if (intent.getAction().equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (reason == null) {
                    return;
                }
                if (reason.equals("homekey")) {
                    if (ActivityStack.isRapidClick())
                        return;
                    // Nothing happens when no video URL is set or the player is paused. The player
                    // only changes mode while something is playing.
                    if (TextUtils.isEmpty(videoUrl))
                        return;
                    if (classView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE)
                        return;
                    // Home key pressed while playing: switch to the floating player
                    if (!checkFloatPermission()) {
                        // The switch to floating mode runs only when checkFloatPermission()
                        // returns false.
                        switchToFloatMode();
                    }
                }
            }
        }
    }
}
