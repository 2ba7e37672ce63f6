package com.pridavan.dyzx.activity.student;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.activity.student.member.MemberSilverActivity;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.Dimens;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.bean.student.member.MemberRightsListBean;
import com.pridavan.dyzx.dialog.CourseAiPracticeDialog;
import com.pridavan.dyzx.event.student.CatalogueEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogFixedTimeListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.model.modelview.CircleSendFunction;
import com.pridavan.dyzx.utils.ClickUtils;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.PlaybackUtils;
import com.pridavan.dyzx.utils.RightsUtils;
import com.pridavan.dyzx.utils.RouterUtils;
import com.pridavan.dyzx.utils.ToastUtils;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.study.StudyClassDetailView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/coursedetail")
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener, SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener, DialogFixedTimeListener {
    public static int currentState;
    private String normalStatus = "正常";//倍速
    private String endLength = "0";
    private boolean isChapterFree = false;
    public StudyClassDetailView detailView;
    private boolean dataLoaded = false;
    private String courseType, scheduleId, chapterId;
    private String memberRightsId;
    private String routeParam, jumpContent, disabledTips;
    private int videoPlayIndex;
    private StudyClassBean.DataBean courseData;
    private Runnable pendingRunnable2;
    boolean isCasting = false;
    public List<StudyDirectoryBean.StudyDirectoryListBean> directoryList = new ArrayList<>();

    /**
     * 退出页面
     */
    private void bindBackClick() {
        detailView.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    // 快速点击
                    return;
                }
                // While the buy panel is open, back closes it and restores the player's own back
                // buttons instead of leaving the page.
                if (detailView.TvBuyLayout.getVisibility() == View.VISIBLE) {
                    detailView.TvBuyLayout.setVisibility(View.GONE);
                    detailView.backImage.setVisibility(View.GONE);
                    detailView.shareIv.setVisibility(View.GONE);
                    detailView.TvBuyText.setVisibility(View.VISIBLE);
                    detailView.searchDeviceLl.setVisibility(View.GONE);
                    detailView.videoView.mFullScreenPlayer.mIvBack.setVisibility(View.VISIBLE);
                    detailView.videoView.mWindowPlayer.backImage.setVisibility(View.VISIBLE);
                } else {
                    if (isCasting) {
                        // While casting, a true result from the permission check keeps the page
                        // open.
                        boolean isRetrun=checkOverlayPermission();
                        if (!isRetrun){
                            finishWithProgress(true);
                        }

                    } else {
                        finishWithProgress(true);
                    }
                }
            }
        });
    }


    /**
     * 确认参课信息后进入定金或支付页面
     */
    private void confirmEnroll(int state, int type, int icon, String urlType, StudyClassBean.DataBean data, String path) {
        // Course type "5" skips the confirmation dialog and goes straight to the deposit or
        // checkout page.
        if (TextUtils.equals("5", courseType)) {
            if (state == 0) {
                openDepositPage();
            } else if (state == 1) {
                // Arguments pass on by position. From openPaymentConfirm, icon becomes
                // depositState and urlType becomes scheduleId. So openPaymentConfirm(0, 0, "",
                // data, img) arrives here as type 0 and opens /activity/ccstand.
                openCheckoutPage(type, icon, urlType, data, path);
            }
            return;
        }
        String scheduleNum = courseData.getScheduleNum();
        // Course type "4" prefixes the course name to the schedule number, so the dialog shows the
        // course and its session together.
        if (TextUtils.equals("4", courseType)) {
            scheduleNum = courseData.getCourseName() + courseData.getScheduleNum();
        }
        List<Map<String, String>> list = new ArrayList<>();
        Map<String, String> map = new HashMap<>();
        map.put("lable", "参课学员姓名");
        map.put("value", userInfo.getRealName());
        list.add(map);

        Map<String, String> map1 = new HashMap<>();
        map1.put("lable", "课程信息");
        map1.put("value", scheduleNum);
        list.add(map1);
        DialogUtils.showConfirmInfoDialog(mInstance, "请再次确认参课信息，确保顺利参课", list,
                "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int id, Dialog dialog) {
                        // Only id 1, the confirm button, continues. Cancel does nothing, and the
                        // page stays as it was.
                        if (id == 1) {
                            if (state == 0) {
                                openDepositPage();
                            } else if (state == 1) {
                                openCheckoutPage(type, icon, urlType, data, path);
                            }
                        }
                    }
                });
    }

    private void logChatId() {
        if (courseData == null) {
            return;
        }
        Log.i("zhang", "---------" + courseData.getChatId());
    }

    public CourseAiPracticeDialog aiPracticeDialog;


    private void openRightsItem(MemberRightsListBean.RightsItem item) {
        // The login check runs first, so a logged-out user is sent to log in even when the item is
        // missing.
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }

        if (item == null || TextUtils.isEmpty(item.getRightsId())) {
            return;
        }
        RightsUtils.openRights(mInstance, item, 0, "");
    }

    private String[] aiTypes = null;

    private boolean isAllowedType(String type) {
        // A null or empty aiTypes rejects every type. type must not be null.
        if (aiTypes != null && aiTypes.length > 0) {
            for (int i = 0; i < aiTypes.length; i++) {
                if (type.equals(aiTypes[i])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 是否学过当前课程
     */
    private boolean hasLearned = false;

    private void onLearnedUpdate(boolean learned) {
        if (!learned) {
            // The count is written back in parsed form, and the label is built from that value.
            int count = CommonUtils.parseInt(courseData.getStudentCount(), 0);
            courseData.setStudentCount(count + "");
            detailView.learnedText.setText(courseData.getStudentCount() + getString(www.yishanxiang.R.string.study_list_people_learn_a));
        }
        hasLearned = true;
        dataLoaded = true;
        refreshDetailView();
        // The current tab is applied again after the refresh so it reflects the learned state.
        applyTabIndex(detailView.viewPager.getCurrentItem());
    }

    /**
     * 是否全屏
     */
    public boolean isFullScreen = false;

    private boolean canShare = false;

    private void buildShareRoute() {
        //路由名字
        String controller = "YBMemberExclusiveDetailCourseViewController";
        String content = "/activity/coursedetail";
        // The iOS route gets course type "1" unless the course is type "5". The Android route
        // always gets the real courseType.
        String androidCourseType = "1";
        if (TextUtils.equals("4", courseType)) {
            content = "/activity/coursedetaillist";
        } else if (TextUtils.equals("5", courseType)) {
            controller = "StudyDetailViewController";
            androidCourseType = "5";
        }

        ShareMsgBean shareMsgBean = new ShareMsgBean();
        // 页面标识符
        shareMsgBean.setRouteContentIos(controller);
        shareMsgBean.setRouteContentAndroid(content);
        // This local copy has the same value as the field.
        String courseType = this.courseType;
        String courseId = courseData.getCourseId();
        ShareMsgBean.RouteParameterAndroidBean routeParameterAndroidBean = new ShareMsgBean.RouteParameterAndroidBean();
        routeParameterAndroidBean.setCourseId(courseId);
        routeParameterAndroidBean.setScheduleId(scheduleId);
        routeParameterAndroidBean.setCourseType(courseType);
        ShareMsgBean.RouteParameterIosBean parameterIosBean = new ShareMsgBean.RouteParameterIosBean();
        parameterIosBean.setCourseId(courseId);
        parameterIosBean.setScheduleId(scheduleId);
        parameterIosBean.setCourseType(androidCourseType);
        // The iOS detail type is always "5", whatever the course type.
        parameterIosBean.setCourseDetailType("5");
        // 需要携带的参数
        try {
            shareMsgBean.setRouteParameterIos(new Gson().toJson(parameterIosBean));
            shareMsgBean.setRouteParameterAndroid(new Gson().toJson(routeParameterAndroidBean));
            // If serialization throws, jumpContent keeps its previous value.
            jumpContent = new Gson().toJson(shareMsgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean chapterSwitched = false;

    private void bindPurchaseClicks() {
        detailView.buyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {

                    return;
                }
                if (!canShare) {
                    if (!TextUtils.isEmpty(disabledTips)) {
                        ToastUtils.show(disabledTips);
                    }
                    return;
                }
                fetchUserInfo();
            }
        });
        detailView.onlyCoursePriceLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {

                    return;
                }
                // Cleared before the canShare check, so the flag stays false even when the click
                // is refused.
                depositMode = false;
                if (!canShare) {
                    if (!TextUtils.isEmpty(disabledTips)) {
                        ToastUtils.show(disabledTips);
                    }
                    return;
                }

                fetchUserInfo();
            }
        });
        detailView.rightsLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (!canShare) {
                    if (!TextUtils.isEmpty(disabledTips)) {
                        ToastUtils.show(disabledTips);
                    }
                    return;
                }
                // A running member page is reused. It opens the item directly only when its
                // current rights id matches this course's. Otherwise it is reopened at this
                // course's rights type.
                if (MemberSilverActivity.isRunning()) {
                    MemberRightsListBean.RightsItem currentItem = MemberSilverActivity.findCurrentRightsItem();
                    if (currentItem == null || TextUtils.isEmpty(currentItem.getRightsId())
                            || !TextUtils.equals(currentItem.getRightsId(), getMemberRightsId())) {
                        MemberSilverActivity.openIfRunning(mInstance, parseIntSafely(getMemberRightsType()));
                    } else {
                        openRightsItem(currentItem);
                    }
                } else {
                    MemberSilverActivity.start(mInstance, parseIntSafely(getMemberRightsType()));
                }
                // This is recorded on every click that passes the canShare check, whichever branch
                // opened the rights page.
                AccountController.getInstance().setRightEvent("5");
            }
        });
        detailView.onlydepositLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {

                    return;
                }
                // Set before the canShare check. A refused click still leaves depositMode true for
                // the next purchase.
                depositMode = true;
                if (!canShare) {
                    if (!TextUtils.isEmpty(disabledTips)) {
                        ToastUtils.show(disabledTips);
                    }
                    return;
                }

                fetchUserInfo();
            }
        });
        detailView.endPayLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This goes through the deposit button's own handler, so the fast-click guard, the
                // canShare check and depositMode = true all apply.
                detailView.onlydepositLay.performClick();
            }
        });
    }

    private void applyPlaybackRate() {
        // "正常" and "1.0" both mean normal speed and leave the player alone. Any other value must
        // be numeric, e.g. "1.5", or Float.parseFloat throws.
        if (detailView.videoView.mSuperPlayer != null && !TextUtils.isEmpty(normalStatus) && !TextUtils.equals(normalStatus, "正常") && !TextUtils.equals(normalStatus, "1.0")) {
            detailView.videoView.mSuperPlayer.setRate(Float.parseFloat(normalStatus));
            if (detailView.videoView.mFullScreenPlayer != null && detailView.videoView.mFullScreenPlayer.mVodMoreView != null) {
                checkSpeedOption();
            }
        }
    }


    private void bindCollectClick() {
        detailView.collectTopTv.setOnClickListener(view -> onCollectClick(view));
    }

    /**
     * 打开支付确认
     */
    private void openCheckoutPage(int type, int depositState, String scheduleId, StudyClassBean.DataBean data, String img) {
        // Type 1 uses the passed scheduleId and data. Any other type reads this.scheduleId and
        // courseData, and ignores both of those parameters.
        if (type == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("detailsId", scheduleId);
            bundle.putString("courseScheduleId", data.getCourseScheduleId());
            bundle.putString("courseId", data.getCourseId());
            bundle.putString("rightsType", "");
            bundle.putString("isTraining", data.getIsTraining());
            bundle.putString("type", "1");
            bundle.putInt("isDepositState", depositState);
            bundle.putString("courseType", courseType);
            bundle.putString("streamPlanId", streamPlanId);
            RouterUtils.navigate(mInstance, "0", "/activity/presellcheckstand", bundle, "0");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("image", img);
            bundle.putString("courseScheduleId", this.scheduleId);
            bundle.putString("courseId", courseData.getCourseId());
            bundle.putString("courseType", courseType);
            bundle.putString("streamPlanId", streamPlanId);
            RouterUtils.navigate(mInstance, "0", "/activity/ccstand", bundle, "0");
        }
    }

    private void bindTags() {
        List<String> l = courseData.getLabelList();
        // A null label list leaves all three tags as they were. An empty list hides them all.
        if (l == null) {
            return;
        }
        // At most three labels are shown; any beyond the third are ignored.
        if (l.size() > 0) {
            detailView.tagOneText.setVisibility(View.VISIBLE);
            detailView.tagOneText.setText(l.get(0));
        } else {
            detailView.tagOneText.setVisibility(View.GONE);
        }
        if (l.size() > 1) {
            detailView.tagTwoText.setVisibility(View.VISIBLE);
            detailView.tagTwoText.setText(l.get(1));
        } else {
            detailView.tagTwoText.setVisibility(View.GONE);
        }
        if (l.size() > 2) {
            detailView.tagThreeText.setVisibility(View.VISIBLE);
            detailView.tagThreeText.setText(l.get(2));
        } else {
            detailView.tagThreeText.setVisibility(View.GONE);
        }
    }

    private void bindCommentClick() {
        detailView.commentTopTv.setOnClickListener(view -> scrollToLastImage(view));
    }


    /**
     * 是否是定金
     */
    private boolean depositMode = false;

    /**
     * 报名
     */
    private void handlePurchase() {
        if (checkEnrollmentBlocked()) {
            return;
        }
        String img = courseData.getCourseCoverImg();
        if (TextUtils.equals("4", courseType)) {
            img = courseData.getDetailCoverImg();
        }
        // The deposit path needs all four: deposit fee "1", not training ("0"), depositMode set by
        // the deposit button, and a course type other than "4".
        if (courseData != null && TextUtils.equals("1", courseData.getIsDepositFee()) && TextUtils.equals("0", courseData.getIsTraining()) && depositMode && !TextUtils.equals("4", courseType)) {
            confirmEnroll(0, -1, 1, null, null, null);
        } else {
            // Course type "4" always goes through checkPreOrder, whatever depositMode is.
            if (courseData != null && TextUtils.equals("4", courseType)) {
                checkPreOrder(courseData, img);
            } else {
                openPaymentConfirm(0, 0, "", courseData, img);
            }
        }
    }


    private void bindShareClick() {
        detailView.shareTopTv.setOnClickListener(view -> onVideoClick(view));
    }

    /***
     * 跳转到报名支付确认
     * **/
    private void openPaymentConfirm(int state, int type, String urlType, StudyClassBean.DataBean data, String img) {
        if (data == null) {
            return;
        }
        confirmEnroll(1, state, type, urlType, data, img);
    }


    /**
     * 更新水印信息
     */
    private void updateWaterMark(String url) {
        // 初始化参数
        try {
            RelativeLayout.LayoutParams watermarkParams = (RelativeLayout.LayoutParams) detailView.videoView.mWaterMark.getLayoutParams();
            watermarkParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            // The watermark is always 40 dp wide. Full screen uses a 55 dp top and 45 dp right
            // margin; the window player uses 35 and 10.
            if (isFullScreen) {
                watermarkParams.width = Dimens.dpMap.get(40);
                watermarkParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                watermarkParams.topMargin = Dimens.dpMap.get(55);
                watermarkParams.rightMargin = Dimens.dpMap.get(45);
            } else {
                watermarkParams.width = Dimens.dpMap.get(40);
                watermarkParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                watermarkParams.topMargin = Dimens.dpMap.get(35);
                watermarkParams.rightMargin = Dimens.dpMap.get(10);
            }
            // With an empty URL the layout is still updated, but no image is loaded.
            if (!TextUtils.isEmpty(url)) {
                GlideImageUtils.getInstance().loadDrawable(mInstance, url, detailView.videoView.mWaterMark);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 播放章节
     *
     * @param position
     * @param isFinish 手动点击，自动播放完成
     */
    private void playChapter(int position, int isFinish) {
        if (directoryList != null && directoryList.size() > 0) {
            if (position < directoryList.size()) {
                if (TextUtils.equals("0", directoryList.get(position).getShowStatus())) {
                    ToastUtils.show(getResources().getString(www.yishanxiang.R.string.study_class_lock_tips));
                } else {
                    // Set before the player is prepared and the event posted, so listeners see
                    // that the chapter change came from here.
                    chapterSwitched = true;
                    // isFinish 0 is a manual switch; any other value means the previous chapter
                    // finished playing.
                    if (isFinish == 0) {
                        ToastUtils.show("已切换至下一章");
                    } else {
                        ToastUtils.show("正在为您播放下一章");
                    }
                    // The player is prepared for the switch before CatalogueEvent asks for the new
                    // chapter id.
                    PlaybackUtils.prepareSwitch(this);
                    EventBus.getDefault().post(new CatalogueEvent(directoryList.get(position).getId()));
                }
            } else {
                // A position past the end of the list is handed to messageHandler as what = 2
                // instead of being played.
                Message message = new Message();
                message.what = 2;
                messageHandler.sendMessage(message);
            }
        }
        // The "play to end of chapter" timer is cleared on every call. This includes an empty
        // list, a locked chapter and a position past the end.
        if (MyApplication.getInstance().videoTimingManager != null && MyApplication.getInstance().videoTimingManager.getFixedTimeName().equals("播完本章")) {
            MyApplication.getInstance().videoTimingManager.reset();
            if (detailView.videoView.mFullScreenPlayer.mVodMoreView != null)
                detailView.videoView.mFullScreenPlayer.mVodMoreView.setFixedTimeName(MyApplication.getInstance().videoTimingManager.getFixedTimeName(), getTimeoutMillis());
        }
    }

    private String streamPlanId;

    /**
     * 发表评论
     *
     * @param bundle
     */
    private void showCommentDialog(Bundle bundle, int type) {
        // This writes into the caller's bundle, so the caller sees id, type and content
        // afterwards.
        bundle.putString("id", scheduleId);
        bundle.putString("type", courseType);
        DialogUtils.showCommentInputDialog(mInstance, "发表评论", "", type, (id, dialog, strings) -> {
            hideKeyboard();
            // id 0 is cancel. Only the first input string is sent as the comment.
            if (id == 0) {
                return;
            }
            if (strings == null || strings.length == 0) {
                return;
            }
            bundle.putString("content", strings[0].toString());
            CircleSendFunction.getInstance().setContext(mInstance).checkData(bundle);
        });
    }

    private void applyCurrentChapter() {
        if (directoryList != null && directoryList.size() > 0 && videoPlayIndex >= 0) {
            StudyDirectoryBean.StudyDirectoryListBean bean = directoryList.get(videoPlayIndex);
            if (bean == null)
                return;
            courseData.setChapterId(bean.getId());
            courseData.setVideoUrl(bean.getVideoUrl());
            courseData.setIsFree(bean.getIsFree());
            courseData.setLockStatus(bean.getLockStatus());
            // The show status is the inverse of the lock status: lock "1" gives show "0", any
            // other lock value gives "1".
            String showStatus = "0";
            if (TextUtils.equals("1", courseData.getLockStatus())) {
                showStatus = "0";
            } else {
                showStatus = "1";
            }
            courseData.setShowStatus(showStatus);
            courseData.setCourseWay(bean.getCourseWay());
            setData();
            // A non-free chapter does not clear isChapterFree here.
            if (TextUtils.equals("1", courseData.getIsFree())) {
                isChapterFree = true;
            }
            canShare = true;
            // The audio button is hidden only when the chapter has an empty audio URL and the
            // course is not type "4". Type "4" always shows it.
            if (bean.getAuditUrl().equals("") && !TextUtils.equals(courseType, "4")) {
                detailView.videoView.mWindowPlayer.audioPlayImage.setVisibility(View.GONE);
            } else {
                detailView.videoView.mWindowPlayer.audioPlayImage.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 打开定金页面
     */
    private void openDepositPage() {
        Bundle bundle = new Bundle();
        bundle.putString("courseScheduleId", courseData.getCourseScheduleId());
        bundle.putString("courseId", courseData.getCourseId());
        bundle.putString("courseType", courseType);
        bundle.putString("streamPlanId", streamPlanId);
        RouterUtils.navigate(mInstance, "0", "/activity/deposit", bundle, "0");
        // Reset after navigating, so the next purchase starts as a full payment unless the deposit
        // button sets the flag again.
        depositMode = false;
    }


    private void startDepositFlow() {
        showShareDialog(1);
    }

}
