package com.pridavan.dyzx.activity.student;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.WaterMarkAndCourseData;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.dialog.CourseAiPracticeDialog;
import com.pridavan.dyzx.event.student.SwitchDirEvent;
import com.pridavan.dyzx.fragment.student.StudyAiLearnFragment;
import com.pridavan.dyzx.fragment.student.StudyAiLookFragment;
import com.pridavan.dyzx.fragment.student.StudyAiPractiseFragment;
import com.pridavan.dyzx.fragment.student.StudyAiWriteFragment;
import com.pridavan.dyzx.fragment.student.StudyDirectoryFragment;
import com.pridavan.dyzx.fragment.student.StudyHomeworkFragment;
import com.pridavan.dyzx.fragment.student.StudyIntroduceFragment;
import com.pridavan.dyzx.fragment.student.StudyProfAiWriteFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogFixedTimeListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.interfaces.WaterMarkView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IOnLineLearnTimeRecordView;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.presenter.WaterMarkPresenter;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.DeviceParams;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.utils.UniqueStringRecorder;
import com.pridavan.dyzx.view.student.study.StudyClassDetailView;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import www.yishanxiang.R;

@Route(path = "/activity/coursedetail")
public class CourseDetailActivity extends BaseActivity implements View.OnClickListener, SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener, DialogFixedTimeListener {
    /**
     * This field is static, so every instance of this activity shares one value within the
     * process.
     */
    public static int castVolume;
    private ViewPageAdapter viewPageAdapter;
    public CourseAiPracticeDialog aiPracticeDialog;
    public StudyClassDetailView detailView;
    public int lastChapterPos = 0;
    public List<StudyDirectoryBean.StudyDirectoryListBean> directoryList = new ArrayList<>();
    private WaterMarkPresenter waterMarkPresenter;
    private ProfessionalCoursePresenter coursePresenter;
    private String[] permissions = {Manifest.permission.RECORD_AUDIO};
    private boolean isNoPermission = false;
    private boolean showUpdateText = true;
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private String scheduleId;
    private boolean dataLoaded = false;
    /**
     * This is used as an index into tabTitles, so it must stay below the number of tabs.
     */
    private int currentTabIndex2 = 1;
    private boolean isPlayerReady = false;
    private boolean isChapterChanged = false;
    private Runnable pendingRunnable2;
    private boolean isAutoPlay;
    private String chapterId;
    private boolean canPlayFree;
    private String collectState;
    private StudyClassBean.DataBean courseData;
    private String lastLiveId = null;
    private String lastLiveTitle = null;
    boolean isCasting = false;
    private int castRetryCount = 0;
    private String aiType = "";
    private String sourceTag;
    private StudyHomeworkFragment homeworkFragment;
    private StudyAiLookFragment aiLookFragment;
    private StudyAiWriteFragment aiWriteFragment;
    private StudyProfAiWriteFragment profAiWriteFragment;
    private StudyAiLearnFragment aiLearnFragment;
    private StudyAiPractiseFragment aiPractiseFragment;
    private boolean isPurchased = true;
    private boolean isHomeworkSubmitted = false;
    private boolean isHandInProgress;

    private boolean commentFlag = false;
    private String courseType;

    /**
     * 记录在线学习时长
     */
    private void recordLearnTime(String courseId, String chapterId) {

        // With an empty course or chapter id no request is sent. Both callbacks are empty, so the
        // result is never used.
        if (TextUtils.isEmpty(courseId) || TextUtils.isEmpty(chapterId)) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("courseId", courseId);
        params.put("chapterId", chapterId);
        coursePresenter.startOnlineLearnTimeRecord(params, new IOnLineLearnTimeRecordView() {
            @Override
            public void rspDataError(int code, String msg) {
            }

            @Override
            public void rspDataSuccess(BaseBean data) {
            }
        });
    }

    private void fetchWaterMark() {
        waterMarkPresenter.getWatermarkData(new WaterMarkView() {
            @Override
            public void rspWatermarkData(WaterMarkAndCourseData courseData) {
                // Only a response with code 0 and a non-empty remark changes anything. Any other
                // response leaves the cached watermark as it was.
                if (courseData != null && courseData.getCode() == 0) {
                    if (courseData.getData() != null && !TextUtils.isEmpty(courseData.getData().getRemark())) {
                        CacheStore.saveString("WaterMarkData", courseData.getData().getRemark());
                        // The callback parameter is also named courseData and shadows the field,
                        // so the outer instance is needed to reach the current course. The remark
                        // is cached before the watermark is loaded.
                        loadWaterMark(CourseDetailActivity.this.courseData.getCourseId());
                    }
                }
            }

            @Override
            public void rspWatermarkDataError(int code, String msg) {
                castRetryCount = 3;
            }
        });
    }

    /**
     * With aiType "0", tabs are handled by position, so the fragment at index 1 must be a
     * StudyDirectoryFragment or the cast fails. In every other case tabs are matched by title, and
     * a title that matches nothing leaves the layout unchanged.
     */
    private void onTabSelected(int index) {
        if (TextUtils.equals("0", aiType)) {
            switch (index) {
                case 0:
                    refreshAnswerLayout();
                    break;
                case 1:
                    refreshStudyState();
                    directoryFragment = (StudyDirectoryFragment) fragments.get(index);
                    break;
                case 2:
                    // For courseType "4", index 2 may hold the learning-data tab instead of the
                    // course tab, so the title decides which layout is used.
                    if (TextUtils.equals(courseType, "4") && TextUtils.equals(tabTitles.get(index), getString(R.string.study_learn_data))) {
                        refreshAnswerLayout();
                    } else {
                        refreshCourseLayout();
                    }
                    break;
                case 3:
                case 4:
                    // Indices 3 and 4 share this branch. The homework title at either position
                    // gets the course layout.
                    if (TextUtils.equals(courseType, "4") && TextUtils.equals(tabTitles.get(index), getString(R.string.study_class_homework))) {
                        refreshCourseLayout();
                    } else {
                        refreshCommentLayout();
                    }
                    break;

            }
        } else {
            if(TextUtils.equals(tabTitles.get(index), getString(R.string.study_class_introduce))) {
                refreshAnswerLayout();
            } else if(TextUtils.equals(tabTitles.get(index), directoryTitle)) {
                refreshStudyState();
                directoryFragment = (StudyDirectoryFragment) fragments.get(index);
            } else if(TextUtils.equals(tabTitles.get(index), getString(R.string.study_class_ai_look))) {
                refreshPortraitLayout();
            } else if(TextUtils.equals(tabTitles.get(index), getString(R.string.study_class_ai_write))) {
                if(TextUtils.equals(courseType, "4")) {
                    refreshHomeworkLayout();
                } else {
                    refreshLayoutState();
                }
            } else if(TextUtils.equals(tabTitles.get(index), getString(R.string.study_class_ai_learn))) {
                refreshLayoutState();
            } else if(TextUtils.equals(tabTitles.get(index), getString(R.string.study_class_ai_practise))) {
                refreshBottomLayout();
            } else if (TextUtils.equals(tabTitles.get(index), getString(R.string.share)) || TextUtils.equals(tabTitles.get(index), getString(R.string.study_famous_class_comment))) {
                refreshCommentLayout();
            }
        }
        // This runs after the per-tab handling and overrides it. For courseType "4" with schedule
        // status "2", the share tab always counts as homework submitted with no hand-in in
        // progress.
        if (TextUtils.equals(courseType, "4") && TextUtils.equals("2", courseData.getScheduleStatus())) {
            if (TextUtils.equals(tabTitles.get(index), getString(R.string.share))) {
                isHandInProgress = false;
                isHomeworkSubmitted = true;
                refreshCommentLayout();
            }
        }
    }

    /**
     * Purchased courses hide the bottom bar and divider. Unpurchased ones show the buy layout
     * instead. The hand-in button, answer area and button row are hidden in both cases.
     */
    private void refreshLayoutState() {
        if (isPurchased){
            detailView.bottomLayout.setVisibility(View.GONE);
            detailView.lineView.setVisibility(View.GONE);
            updateBuyLayout(false);
            adjustViewPagerLayout(false);
        }else {
            adjustViewPagerLayout(true);
            ensureInitialized();
            updateBuyLayout(true);
        }
        detailView.handText.setVisibility(View.GONE);
        detailView.answerLayout.setVisibility(View.GONE);
        detailView.btnContainer.setVisibility(View.GONE);
        // INVISIBLE keeps the update text's space in the layout, so the views around it do not
        // shift.
        if (!showUpdateText && detailView.updateText.getVisibility() == View.VISIBLE) {
            detailView.updateText.setVisibility(View.INVISIBLE);
        }
    }


    private void showApplyRefundDialog(String text) {
        // Only status 1 opens the order list. Any other status does nothing in this callback.
        DialogUtils.showTipDialog(mInstance, "提示", text, "取消", "申请退定金", new DialogClickListener() {
            @Override
            public void click(int status, Dialog dialog) {

                if (status == 1) {
                    RouteNavigator.navigateSimple(mInstance,"0","/activity/orderlist", "0");
                }
            }
        });
    }



    // 根据课程数据刷新封面、试看提示和各页签的购买状态
    private void refreshCourseCover() {
        String coverImgRes = courseData.getCourseCoverImg();
        // CourseType "4" uses the detail cover image instead of the course cover.
        if (TextUtils.equals("4",courseType)){
            coverImgRes = courseData.getDetailCoverImg();
        }
        // The cover is shown only before data has loaded, and only when there is an image URL.
        if (!dataLoaded && courseData != null && !TextUtils.isEmpty(coverImgRes)) {
            detailView.coverRlay.setVisibility(View.VISIBLE);
            GlideImageUtils.getInstance().loadDrawable(mInstance, coverImgRes, detailView.imageView);
        }

        // The trial hint starts hidden in both players. Whether it shows is decided elsewhere.
        detailView.videoView.mFullScreenPlayer.mTvTrySee.setVisibility(View.GONE);
        detailView.videoView.mWindowPlayer.mTvTrySee.setVisibility(View.GONE);

        // 试看提示文字
        TextView textView2 = detailView.videoView.mFullScreenPlayer.mTvTrySee;

        // The full-screen and window players each get their own copy of the same hint, so a change
        // to the text must be made in both builders.
        SpannableBuilderUtil.SpannableBuilder spannableBuilder = SpannableBuilderUtil.newBuilder(mInstance, "您可试看");
        spannableBuilder.setForegroundColor(Color.WHITE);
        spannableBuilder.setText("2");
        spannableBuilder.setForegroundColor(-9046);
        spannableBuilder.setText("分钟，购买课程可进行完整学习");
        spannableBuilder.setForegroundColor(Color.WHITE);

        textView2.setText(spannableBuilder.build());

        TextView textView3 = detailView.videoView.mWindowPlayer.mTvTrySee;

        SpannableBuilderUtil.SpannableBuilder spannableBuilder2 = SpannableBuilderUtil.newBuilder(mInstance, "您可试看");
        spannableBuilder2.setForegroundColor(Color.WHITE);
        spannableBuilder2.setText("2");
        spannableBuilder2.setForegroundColor(-9046);
        spannableBuilder2.setText("分钟，购买课程可进行完整学习");
        spannableBuilder2.setForegroundColor(Color.WHITE);

        textView3.setText(spannableBuilder2.build());

        // VIP courses and courses whose rights are owned take the same path. Only the rest go
        // through the access check.
        if (TextUtils.equals("1", courseData.getIsVipCourse())) {
            refreshCourseState();
        } else {
            if (TextUtils.equals("1", courseData.getIsOwnRights())) {
                refreshCourseState();
            } else {
                applyCourseAccess();
            }

        }

        // For an unpurchased course, a hand-in counts as in progress only when isFree is "1".
        if (!isPurchased) {
            if (TextUtils.equals("1", courseData.getIsFree())) {
                isHandInProgress = true;
            } else {
                isHandInProgress = false;
            }
            updateDiscountDisplay();
        }
        setupLiveButtons();
        if (isCasting) {
            detailView.backImage.setVisibility(View.VISIBLE);
        }

        if(TextUtils.equals("4",courseType) && !isChapterChanged) {
            logChatId();
        }
        if (isPurchased && TextUtils.equals("4",courseType)) {
            logChatId();
            String isLastChapter = resolveShowStatus();
            // The event goes out before the fragments are updated. Each fragment is null-checked
            // because it exists only when its tab was created.
            EventBus.getDefault().post(new SwitchDirEvent(scheduleId, courseData.getChapterId(), isPurchased, isAutoPlay,isLastChapter,isPlayerReady,lastChapterPos));
            if(homeworkFragment != null) {
                homeworkFragment.setBuyState(isPurchased,isAutoPlay,isLastChapter);
            }

            if(aiLookFragment != null) {
                aiLookFragment.setBuy(isPurchased);
            }
            if(aiWriteFragment != null) {
                aiWriteFragment.setBuyState(isPurchased,isAutoPlay,isLastChapter);
                // Free is true only when isFree is exactly "1".
                aiWriteFragment.setFree(courseData.getIsFree().equals("1") ? true : false);
            }
            if(profAiWriteFragment != null) {
                profAiWriteFragment.setBuy(isPurchased);
            }
            if(aiLearnFragment != null) {
                aiLearnFragment.setBuy(isPurchased);
            }
            if (aiPractiseFragment != null) {
                aiPractiseFragment.setBuy(isPurchased);
            }
        }
        // The Runnable reads courseType and courseData when it runs, not when it is posted, so any
        // change made to them in between decides whether the QR code loads.
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    // 采用唯一字符串累积器来处理
                    if (TextUtils.equals("4", courseType) && TextUtils.equals("1",courseData.getCourseIsBuy()) && TextUtils.equals("1",courseData.getScheduleStatus())) {
                        if(TextUtils.equals("1",courseData.getIsShowGroupCode())) {
                           // The QR code loads at most once per course schedule id while the
                           // recorder holds that id, because addIfAbsent succeeds only for a new
                           // id. All of these must hold: logged in, recording permission not
                           // refused, courseType "4", course bought, schedule status "1", and
                           // isShowGroupCode "1".
                           if(!isNoPermission && UniqueStringRecorder.getInstance().addIfAbsent(courseData.getCourseScheduleId())) {
                                loadWecomQrCode(courseData.getCourseScheduleId());
                            }
                        }
                    }
                }
            }
        });
        // 未登录时显示封面
        if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
            detailView.coverRlay.setVisibility(View.VISIBLE);
        }

    }

    public void setDirectoryList(List<StudyDirectoryBean.StudyDirectoryListBean> directoryList) {
        this.directoryList = directoryList;
    }

    public void updateHandTextContent(boolean hasHomework) {
        if (hasHomework) {
            detailView.handText.setText("已过作业提交时间");
        } else {
            // currentTabIndex2 must point to an existing tab here, or get() throws.
            if (TextUtils.equals(tabTitles.get(currentTabIndex2),getString(R.string.study_class_homework))) {
                detailView.handText.setText(getString(R.string.study_class_homework_hand));
            } else {
                detailView.handText.setText(getString(R.string.study_class_homework_hand_ai_write));
            }
        }
    }

    public void collapseAppBar() {
        detailView.appBarLayout.setExpanded(false, true);
    }

    public void setCourseTitle(String result) {
        courseTitle = result;
    }

    public boolean checkPurchased() {
        return isPurchased;
    }

    public void refreshCurrentTab() {
        updateHandStatus(currentTabIndex2);
    }

    public void updateHandButtonStyle(boolean isDisabled) {
        if (isDisabled) {
            detailView.handText.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
            detailView.handText.setClickable(false);
        } else {
            detailView.handText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            detailView.handText.setClickable(true);
        }
    }

    private String courseTitle;
    private String directoryTitle;
    private String courseTagText;
    private StudyDirectoryFragment directoryFragment;
    private StudyIntroduceFragment introduceFragment;

    public void updateHomeworkSubmitState(boolean isSubmitted, String courseTagText, String sourceTag) {
        this.isHomeworkSubmitted = isSubmitted;
        this.courseTagText = courseTagText;
        this.sourceTag = sourceTag;
        // && binds tighter than ||, so this reads as (aiType "0" and page 2) or (aiType not "0"
        // and page 3). Only those pages react to the homework state.
        if (TextUtils.equals("0", aiType) && detailView.viewPager.getCurrentItem() == 2
            || !TextUtils.equals(  "0", aiType)     && detailView.viewPager.getCurrentItem() == 3) {
            if (isHomeworkSubmitted) {
                adjustViewPagerLayout(false);
                detailView.bottomLayout.setVisibility(View.GONE);
                detailView.lineView.setVisibility(View.GONE);
                detailView.handText.setVisibility(View.GONE);
                updateBottomLayout();
            } else {
                isHandInProgress = true;
                ensureInitialized();
                updateBuyLayout(false);
                updateHandTextVisibility();
                detailView.handText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                detailView.handText.setClickable(true);
            }
        }
    }

    public void openAiPractice(String pageItem) {
        AndroidUtilities.post(new Runnable() {
            @Override
            public void run() {
                // The timestamp is in whole seconds, so 1700000000123 ms becomes 1700000000.
                String url = "https://school.example/ai/index?timestamp=" + Long.toString(System.currentTimeMillis() / 1000L) + "&type=PracticeTrumpet";
                String userId = "";
                String userName = "";
                // Without userInfo, both the user id and the user parameter are sent empty. The
                // user parameter carries the student id.
                if (userInfo != null) {
                    userId = userInfo.getUserId();
                    userName = userInfo.getStudentId();
                }
                String item = "";
                if (!TextUtils.isEmpty(pageItem)) {
                    item = pageItem;
                }
                try {
                    String titleText = "";
                    // A title is read only when pageItem looks like JSON and has a "title" key.
                    // Otherwise "AI练习" is used. A parse failure is caught, and the dialog is not
                    // shown.
                    if (!TextUtils.isEmpty(pageItem) && pageItem.contains("{")) {
                        JSONObject jsonObject = new JSONObject(pageItem);
                        if (jsonObject.has("title")) {
                            titleText = jsonObject.getString("title");
                        } else {
                            titleText = "AI练习";
                        }
                    } else {
                        titleText = "AI练习";
                    }
                    String appHeader = DeviceParams.buildRequestParams(mInstance, userId);
                    StringBuffer sb = new StringBuffer();
                    sb.append(url).append("&token=")
                            .append(CacheStore.getAccessToken())
                            .append("&scheduleId=")
                            .append(scheduleId)
                            .append("&chapterId=")
                            .append(chapterId)
                            .append("&user=")
                            .append(userName)
                            .append("&courseType=")
                            .append(courseType)
                            .append("&pageItem=")
                            .append(item)
                            .append("&appHeader=")
                            .append(appHeader);
                    showAiPracticeDialog(titleText,sb.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void openAudioPlay() {
        //进入音频播放页
        Bundle bundle = new Bundle();
        // The chapter sent to the audio page is the last one recorded in lastLiveId, not
        // chapterId.
        bundle.putString("scheduleId", scheduleId);
        bundle.putString("courseId", courseData.getCourseId());
        bundle.putString("collectNmb", courseData.getSumCollectNum());
        bundle.putString("isCollect", collectState);

        bundle.putString("scheduleId", scheduleId);
        bundle.putString("chapterId", lastLiveId);

        bundle.putString("courseType", courseType);
        bundle.putString("isSetUserLabelGroup", courseData.getIsSetUserLabelGroup());
        bundle.putString("sourceType", "1");

        bundle.putString("videoProgress", "" + lastLiveTitle);

        bundle.putBoolean("isTeacher", canPlayFree);
        Logger2.error("devlog", "==tempPress==" + lastLiveTitle);

        RouteNavigator.navigate(mInstance, "0", "/activity/audioplay", bundle, "0" );

        // This is set only after navigation has been started.
        commentFlag = true;
    }
}
