package com.pridavan.dyzx.activity.student.home;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.model.WindowController;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.bean.student.camp.CourseBuyCheckedBean;
import com.pridavan.dyzx.event.student.MainEvent;
import com.pridavan.dyzx.fragment.student.StudyAiLearnFragment;
import com.pridavan.dyzx.fragment.student.StudyAiPractiseFragment;
import com.pridavan.dyzx.fragment.student.StudyAiWriteOffLineClasFragment;
import com.pridavan.dyzx.fragment.student.StudyOfflineIntroduceFragment;
import com.pridavan.dyzx.fragment.student.StudyOfflineShareFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.interfaces.coursecheckstand.ICourseBuyCheckView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IBusinessCourseScheduleDetailView;
import com.pridavan.dyzx.presenter.StudyOfflineClassPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.PlayerViewManager;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.study.StudyOfflineClassView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;

import www.yishanxiang.R;

@Route(path = "/activity/stuofflinedetails")
public class StudyOfflineClassActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener {

    private StudyOfflineClassView classView;
    private ViewPageAdapter pagerAdapter;
    private String courseId;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles;
    private StudyOfflineClassBean.DataBean courseDetail;
    private boolean aiEnabled = false;
    private int tabIndex = 0;
    /**
     * This is static, so the value is shared by every instance of this screen.
     */
    public static int castState = 0;
    private String streamPlanId;
    private StudyAiLearnFragment learnFragment;
    private StudyAiPractiseFragment practiseFragment;
    private String playProgress = "0";
    private boolean depositPending = false;
    private String aiEnabled2;
    /**
     * A null value means no ids are excluded.
     */
    private String[] excludedIds = null;
    private StudyAiWriteOffLineClasFragment writeFragment;
    private StudyOfflineClassPresenter presenter;
    public RelativeLayout rootLayout;
    private boolean castPaused;
    private UserInfoBean userInfo;
    private LelinkServiceInfo selectedDevice;

    private void switchToFloatMode() {
        PlayerViewManager.getInstance().register(classView.videoView);
        WindowController.getInstance().setWindowid(courseId);
        classView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.FLOAT);
        EventBus.getDefault().post(new MainEvent( 0,0));
        // The player view is registered, given the course id as its window id and switched to
        // float mode before the activities above the root are finished.
        ActivityStack.getInstance().finishAboveRoot();
    }

    private void startLelinkPlay(String url) {
        if (selectedDevice == null) {
            ToastUtil.toastShortMessage("请选择接设备");
            return;
        }
        // A paused cast is resumed rather than restarted, so the url argument is ignored and the
        // device continues from where it stopped; only a fresh cast uses playProgress as the start
        // position.
        if (castPaused){
            castPaused =false;
            LelinkSourceSDK.getInstance().resume();
            return;
        }
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        lelinkPlayerInfo.setUrl(url);
        // playProgress is the last value from the progress callback, kept as a string, and parsed
        // here with a fallback of 0; before any callback it is "0", so the cast starts from the
        // beginning.
        lelinkPlayerInfo.setStartPosition(CommonUtils.parseIntFloor(playProgress,0));
        lelinkPlayerInfo.setType(102);
        lelinkPlayerInfo.setLelinkServiceInfo(selectedDevice);
        LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo);
    }

    /**
     * This needs courseDetail to be loaded. It is true only when both flags are "0" and the course
     * is the one fixed id.
     */
    private boolean isUnsettledSpecialCourse() {
        return TextUtils.equals("0", courseDetail.getIsTraining())
                && TextUtils.equals("0", courseDetail.getIsSettle())
                && courseDetail.getCourseId().equals("ff8c64be74a372a327f5448daef1b55a");
    }

    /**
     * Sets the price and buy-button state for training courses. The button is enabled only when
     * the user has not signed up, and either the schedule status is not "1" or the remaining seat
     * count parses above 0. For example, remaining "0" or an unparsable value leaves it disabled.
     */
    private void refreshPriceDisplay() {
        final String formattedPrice = CommonUtils.formatCount(resolveLearnPrice());
        classView.rightsPrice.setText("¥" + formattedPrice);
        classView.priceText.setText(getString(R.string.mine_card_bag_club_cost_title) + ":");
        classView.moneyText.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));
        classView.onlyCoursePrice.setText("¥" + CommonUtils.formatCount(courseDetail.getSecondTrainingPrice()));
        if (TextUtils.equals(courseDetail.getIsAlreadySigned(), "0")) {
            if (TextUtils.equals("1", courseDetail.getScheduleStatus())) {
                final int remainingNum = CommonUtils.parseIntFloor(courseDetail.getRemainingSignedUserNum(), 0);
                updateBuyButtonBackground(remainingNum > 0);
            } else {
                updateBuyButtonBackground(true);
            }
        } else {
            updateBuyButtonBackground(false);
        }
    }

    /**
     * A null or empty excludedIds never matches. The value must not be null because equals is
     * called on it.
     */
    private boolean containsExcludedId(String value) {
        if (excludedIds != null && excludedIds.length > 0) {
            for (int index = 0; index < excludedIds.length; index++) {
                if (value.equals(excludedIds[index])) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only a response with code 0 and non-null data is applied. aiEnabled2 is set before
     * parseHomeworkIds, updateBuyLayout and initData2 run.
     */
    private void loadCourseDetail() {
        presenter.getData(courseId, new IBusinessCourseScheduleDetailView() {
            @Override
            public void getBusinessCourseScheduleDetail(String json) {
                try {
                    final StudyOfflineClassBean response = new Gson().fromJson(json, StudyOfflineClassBean.class);
                    if (response.getCode() != 0)
                        return;
                    courseDetail = response.getData();
                    if (courseDetail == null)
                        return;
                    aiEnabled2 = courseDetail.getCourseAiType();
                    parseHomeworkIds();
                    updateBuyLayout(true);
                    initData2();
                } catch (Exception e) {
                }
            }

            @Override
            public void getBusinessCourseScheduleDetailError(int code, String msg) {
            }
        });
    }

    /**
     * After restarting playback, the retry hides the back, share and cover images and the error
     * layout.
     */
    private void bindVideoErrorRetry() {
        classView.videoErrorText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewClickInjector.viewOnClick(this, view);
                classView.videoView.mSuperPlayer.reStart();
                classView.backImage.setVisibility(View.GONE);
                classView.shareImage.setVisibility(View.GONE);
                classView.imageView.setVisibility(View.GONE);
                classView.videoErrorLayout.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The checks run in order: real-name status, then age limits, then training courses, then the
     * server purchase check. The first match wins.
     */
    private void checkBuyPermission() {
        if (userInfo != null && "0".equals(userInfo.getIsAuth())) {
            DialogUtils.showConfirmDialog(mInstance, "提示", "实名认证后才可报名该课程", "取消", "去实名", true, new DialogClickListener() {
                @Override
                public void click(int which, Dialog dialog) {
                    if (which == 1) {
                        RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                    }
                }
            });
        } else if (!TextUtils.isEmpty(courseDetail.getMinAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) && Integer.parseInt(userInfo.getAge()) < Integer.parseInt(courseDetail.getMinAgeLimit()) && TextUtils.isEmpty(courseDetail.getMaxAgeLimit())) {
            // Only a minimum limit is set and the user is younger. Age checks are skipped when the
            // user's age is empty.
            DialogUtils.showTipDialog(mInstance, "提示", "该课程适合" + courseDetail.getMinAgeLimit() + "岁以上的学员学习，您不符合年龄限制", "我知道了", null);
        } else if (!TextUtils.isEmpty(courseDetail.getMaxAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) && Integer.parseInt(userInfo.getAge()) > Integer.parseInt(courseDetail.getMaxAgeLimit()) && TextUtils.isEmpty(courseDetail.getMinAgeLimit())) {
            // Only a maximum limit is set and the user is older.
            DialogUtils.showTipDialog(mInstance, "提示", "该课程适合" + courseDetail.getMaxAgeLimit() + "岁以下的学员学习，您不符合年龄限制", "我知道了", null);
        } else if (!TextUtils.isEmpty(courseDetail.getMinAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) && Integer.parseInt(userInfo.getAge()) < Integer.parseInt(courseDetail.getMinAgeLimit()) && !TextUtils.isEmpty(courseDetail.getMaxAgeLimit())) {
            // Both limits are set and the user is under the minimum.
            String msg = "该课程适合" + courseDetail.getMinAgeLimit() + "-" + courseDetail.getMaxAgeLimit() + "岁之间的学员学习，您不符合年龄限制";
            // A maximum of 100 or more counts as no upper bound. For example, with limits 18 and
            // 100 and age 16, the message names only 18.
            if (!TextUtils.isEmpty(courseDetail.getMaxAgeLimit()) && Integer.parseInt(courseDetail.getMaxAgeLimit()) >= 100) {
                msg = "该课程适合" + courseDetail.getMinAgeLimit() + "岁以上的学员学习，您不符合年龄限制";
            }
            DialogUtils.showTipDialog(mInstance, "提示", msg, "我知道了", null);
        } else if (!TextUtils.isEmpty(courseDetail.getMaxAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) && Integer.parseInt(userInfo.getAge()) > Integer.parseInt(courseDetail.getMaxAgeLimit()) && !TextUtils.isEmpty(courseDetail.getMinAgeLimit())) {
            String msg = "该课程适合" + courseDetail.getMinAgeLimit() + "-" + courseDetail.getMaxAgeLimit() + "岁之间的学员学习，您不符合年龄限制";
            if (!TextUtils.isEmpty(courseDetail.getMaxAgeLimit()) && Integer.parseInt(courseDetail.getMaxAgeLimit()) >= 100) {
                msg = "该课程适合" + courseDetail.getMinAgeLimit() + "岁以上的学员学习，您不符合年龄限制";
            }
            DialogUtils.showTipDialog(mInstance, "提示", msg, "我知道了", null);
        } else if (TextUtils.equals("1", courseDetail.getIsTraining())) {
            checkBeforePay();
        } else {
            Map<String, Object> hashMap = new HashMap<>();
            hashMap.put("courseId", courseDetail.getCourseId());
            hashMap.put("courseScheduleId", courseDetail.getCourseScheduleId());
            presenter.courseBuyChecked(hashMap, new ICourseBuyCheckView() {
                @Override
                public void rspCourseBuyCheckData(CourseBuyCheckedBean courseBuyCheckedBean) {
                    AndroidUtilities.post(() -> {
                        try {
                            // The server check only blocks the purchase through handleBuyCheckCode
                            // returning true; a null response, missing data with a code other than
                            // 0 or 200, an exception, or the error callback all continue to
                            // checkBeforePay.
                            if (courseBuyCheckedBean == null || (courseBuyCheckedBean.getData() == null && courseBuyCheckedBean.getCode() != 0 && courseBuyCheckedBean.getCode() != 200)) {
                                checkBeforePay();
                                return;
                            }
                            if (handleBuyCheckCode(courseBuyCheckedBean.getData())) {
                                return;
                            }
                            checkBeforePay();
                        } catch (Exception e) {
                            e.printStackTrace();
                            checkBeforePay();
                        }
                    });
                }

                @Override
                public void rspCourseBuyCheckDataError(int i, String s) {
                    Logger2.error(TAG, "校验课程购买提示异常--code:--" + i + "--msg:--" + s);
                    checkBeforePay();
                }
            });
        }
    }

    private void bindProgressCallback() {
        classView.videoView.setProgressChangeCallBack(new SuperPlayerView.OnPlayProgressChange() {
            @Override
            public void onPlayProgress(long current, long duration) {
                // Stored as text for the cast start position; for example, current = 1500 becomes
                // "1500".
                playProgress = current + "";
            }
        });
    }

    /**
     * A null data argument stops both branches. Only type 1 reads from data; the other branch
     * reads the courseDetail field.
     */
    private void jumpToCheckstand(int type, int depositState, String channelCode, StudyOfflineClassBean.DataBean data) {
        if (data == null)
            return;
        if (type == 1) {
            final Bundle args = new Bundle();
            args.putString("detailsId", channelCode);
            args.putString("courseScheduleId", data.getCourseScheduleId());
            args.putString("courseId", data.getCourseId());
            // rightsType is sent as an empty string rather than left out.
            args.putString("rightsType", "");
            args.putString("isTraining", data.getIsTraining());
            args.putString("type", "1");
            args.putInt("isDepositState", depositState);
            args.putString("courseType", "1");
            args.putString("streamPlanId", streamPlanId);
            RouteNavigator.navigate(mInstance, "0", "/activity/presellcheckstand", args, "0");
        } else {
            final Bundle args = new Bundle();
            args.putString("scheduleId", courseDetail.getCourseScheduleId());
            args.putString("courseId", courseDetail.getCourseId());
            args.putInt("sourceAc", 2);
            args.putSerializable("data", courseDetail);
            args.putString("courseScheduleId", courseDetail.getCourseScheduleId());
            args.putString("courseId", courseDetail.getCourseId());
            args.putString("courseType", "1");
            args.putString("streamPlanId", streamPlanId);
            RouteNavigator.navigate(mInstance, "0", "/activity/ccstand", args, "0");
        }
    }

    private void bindPageChangeListener() {
        /**
         * viewpager滚动监听
         */
        classView.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // tabIndex is updated before the login gate, so a rejected AI tab still counts as
                // the current tab while the bottom layout keeps its previous state.
                tabIndex = position;
                // Tabs are matched by title, so tabTitles and fragments must list the same pages
                // in the same order for the index to line up.
                if (tabTitles != null && (TextUtils.equals(tabTitles.get(tabIndex), getString(R.string.study_class_ai_write)) || TextUtils.equals(tabTitles.get(tabIndex), getString(R.string.study_class_ai_learn)) || TextUtils.equals(tabTitles.get(tabIndex), getString(R.string.study_class_ai_practise)))) {
                    // Without a login the handler stops here, and none of the layout updates or
                    // fragment cleanup below run.
                    if (!CommonUtils.checkLogin(mInstance)) {
                        return;
                    }
                }
                if (fragments.get(tabIndex) instanceof StudyOfflineIntroduceFragment) {
                    updateBottomLayoutVisibility();
                    updateBuyLayout(true);
                    adjustViewPagerLayout();
                }
                if (fragments.get(tabIndex) instanceof StudyOfflineShareFragment) {
                    if (aiEnabled) {
                        updateBuyLayout(false);
                        updateBottomViewsByState(true, false, true);
                    } else {
                        updateBuyLayout(true);
                        updateBottomViewsByState(true, false, false);
                    }
                    adjustViewPagerLayout();
                }
                if (fragments.get(tabIndex) instanceof StudyAiWriteOffLineClasFragment) {
                    classView.appBarLayout.setExpanded(false, true);
                    if (aiEnabled) {
                        updateBuyLayout(false);
                        updateBottomViewsByState(true, true, false);
                    } else {
                        updateBuyLayout(true);
                        updateBottomViewsByState(true, false, false);
                    }
                    adjustViewPagerLayout();
                }

                if (fragments.get(tabIndex) instanceof StudyAiLearnFragment) {
                    classView.appBarLayout.setExpanded(false, true);
                    if (aiEnabled) {
                        updateBuyLayout(false);
                        updateBottomViewsByState(false, false, false);
                    } else {
                        updateBuyLayout(true);
                        updateBottomViewsByState(true, false, false);
                    }
                    adjustViewPagerLayout();
                }
                if (fragments.get(tabIndex) instanceof StudyAiPractiseFragment) {
                    classView.appBarLayout.setExpanded(false, true);
                    if (aiEnabled) {
                        updateBuyLayout(false);
                        updateBottomViewsByState(false, false, false);
                    } else {
                        updateBuyLayout(true);
                        updateBottomViewsByState(true, false, false);
                    }
                    adjustViewPagerLayout();
                }

                // Leaving the learn or practise tab calls aiLearnOutWord on that fragment; staying
                // on it does not.
                if (!(fragments.get(tabIndex) instanceof StudyAiLearnFragment)) {
                    if (learnFragment != null) {
                        learnFragment.aiLearnOutWord();
                    }
                }

                if (!(fragments.get(tabIndex) instanceof StudyAiPractiseFragment)) {
                    if (practiseFragment != null) {
                        practiseFragment.aiLearnOutWord();
                    }
                }

                // This runs on every page change, whichever tab is selected.
                if (writeFragment != null) {
                    writeFragment.finishRefreshAndLoad();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void jumpToDeposit() {
        final Bundle args = new Bundle();
        args.putString("courseScheduleId", courseDetail.getCourseScheduleId());
        args.putString("courseId", courseDetail.getCourseId());
        args.putString("courseType", "1");
        args.putString("streamPlanId", streamPlanId);
        RouteNavigator.navigate(mInstance, "0", "/activity/deposit", args, "0");
        // The flag is cleared once navigation to the deposit page has been issued.
        depositPending = false;
    }

    /**
     * VIP status is checked before training, so a course flagged as both uses the VIP pricing.
     */
    private void chooseBuyFlow() {
        if (TextUtils.equals("1", courseDetail.getIsVipCourse())) {
            if (TextUtils.equals("1", courseDetail.getIsHavingVipMap())) {
                updateRightsPrice();
            } else {
                updatePriceInfo2();
            }
        } else if (TextUtils.equals("1", courseDetail.getIsTraining())) {
            refreshPriceDisplay();
        } else {
            updatePriceInfo();
        }
    }

    /**
     * Nothing happens until the course detail has loaded.
     */
    private void jumpToCoursePerson(String channelCode) {
        if (courseDetail == null)
            return;
        final Bundle args = new Bundle();
        args.putString("studyRecordId", channelCode);
        args.putString("courseId", courseDetail.getCourseId());
        args.putString("courseName", courseDetail.getCourseName());
        args.putString("courseType", "1");
        args.putString("scheduleId", courseDetail.getCourseScheduleId());
        args.putString("courseIsTraining", courseDetail.getIsTraining());
        // The selection page opens on tab index 1.
        args.putInt("currTabPosition", 1);
        RouteNavigator.navigate(mInstance, "0", "/activity/courseselectper", args, "0");
    }

}
