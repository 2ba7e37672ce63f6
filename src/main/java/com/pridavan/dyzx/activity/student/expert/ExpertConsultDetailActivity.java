/*
 * Displays one expert consultation: the consultation id comes from the launch extras, getData
 * loads the details through the presenter, and the result fills the header, the label tags, the
 * consult mode, the answer video, the answer text, the recommended course, the related
 * consultation and the bottom action buttons. Two players work together: videoView is embedded in
 * the page and videoView1 plays full screen. Tapping full screen on the small player pauses it and
 * posts a VideoFullScreenEvent, and getMessage plays that URL in videoView1 and seeks it. Leaving
 * full screen seeks the small player back to where videoView1 stopped and resumes it.
 * fullScreenState chooses which player the lifecycle methods pause and resume. For live
 * consultations loadPayInfo stores the mini-program parameters that the live button uses to open a
 * WeChat mini program, and the scroll listener fades the title bar in as the page scrolls.
 */
package com.pridavan.dyzx.activity.student.expert;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.player.WindowPlayer;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.PaySuccessBean;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.wisdom.MyExpertsConsultDetailsBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.StudyFamousCommentEvent;
import com.pridavan.dyzx.event.student.VideoFullScreenEvent;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.wisdomcity.IMyExpertConsultDetailsView;
import com.pridavan.dyzx.presenter.MyExpertConsultPresenter;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.expert.ExpertsConsultDetailView1;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

@Route(path = "/activity/expcondetailac")
public class ExpertConsultDetailActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback{
    /**
     * Root content view built in getLayoutView; every listener and callback below reaches its
     * widgets through this field.
     */
    private ExpertsConsultDetailView1 view;
    /**
     * Consultation id read from the "expertId" launch extra by mIntent; getData refuses to request
     * without it, and buildShareJson embeds it in the share payload.
     */
    private String expertId;
    /**
     * Small player last driven by its pause button; in the shown code it is only ever set to
     * view.videoView. It stays null until that button is first clicked, and onStopFullScreenPlay,
     * onResume and pauseActiveVideo all skip it while it is null.
     */
    public SuperPlayerView currentVideoView;
    private MyExpertConsultPresenter presenter;
    /**
     * Detail data from the last successful load; it is null until then, so the share button and
     * hideWaitLayout check it first.
     */
    private MyExpertsConsultDetailsBean.DataBean expertBean;
    /**
     * One-shot timer created by getMessage to seek the full-screen player after a delay; onDestroy
     * cancels it.
     */
    private CountDownTimer countDownTimer;
    /**
     * JSON route payload built by buildShareJson and appended to the share link; it is null until
     * a load has finished.
     */
    private String shareContent;
    /**
     * 1 while videoView1 is in full screen, set by onStartFullScreenPlay, and 0 after
     * onStopFullScreenPlay; onResume and pauseActiveVideo use it to pick a player.
     */
    private int fullScreenState = 0;
    /**
     * Set when full screen is requested while the small player is in the END state, so that the
     * pause-button handler pauses the playback it has just started.
     */
    private boolean pendingPlay=false;
    /**
     * Live-room parameters from loadPayInfo; openMiniProgram refuses to launch while this or its
     * data, original id or url is missing.
     */
    private PaySuccessBean payInfo = null;

    @Override
    public View getLayoutView() {
        // The presenter is created here as well, but getData recreates it if it is null.
        view = new ExpertsConsultDetailView1(mInstance);
        presenter = new MyExpertConsultPresenter(mInstance);
        return view;
    }

    @Override
    public void initData() {
        // mIntent must run before getData, because getData stops with a toast when expertId is
        // empty.
        mIntent();
        getData();
    }

    @Override
    public void initListeners() {
        // Only the full-screen player reports to this activity, so onStartFullScreenPlay and
        // onStopFullScreenPlay track videoView1.
        view.videoView1.setPlayerViewCallback(this);
        view.backImage.setOnClickListener(view -> {
            if (ActivityStack.isRapidClick()) return;
            finish();
        });
        //顶部固定高度
        int afHeight = view.topRLView.getHeight() + ScreenUtils2.dp2px(mInstance, 44.0F) + ScreenUtils2.getStatusBarHeight(mInstance);
        // Between 10 px and afHeight only the alpha changes, as scrollY / afHeight; for example
        // afHeight 300 and scrollY 150 give 0.5. The colors and icons switch only at the two
        // thresholds.
        view.nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            //获取当前滚动高度
            if (scrollY >= afHeight) {
                // At or past afHeight the bar is opaque with dark text and dark icons.
                view.titleBgView.setAlpha(1);
                view.centerText.setTextColor(getResources().getColor(R.color.text_color_black));
                view.backImage.setImageResource(R.mipmap.base_back);
                view.ivShare.setImageResource(R.mipmap.top_share);
                setStatusBar(true);
            } else if (scrollY < 10) {
                // Near the top the bar goes transparent with white text and icons again, matching
                // what initView sets up.
                view.titleBgView.setAlpha(0);
                view.centerText.setTextColor(getResources().getColor(R.color.white));
                view.backImage.setImageResource(R.mipmap.study_class_white_back);
                view.ivShare.setImageResource(R.mipmap.fenxiang);
                setStatusBar(false);
            } else {
                view.titleBgView.setAlpha((float) scrollY / afHeight);
            }
        });
        //分享
        view.ivShare.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) return;
            // Sharing needs the loaded detail for the content text and the id in the link.
            if (expertBean == null) return;
            UserInfoBean user = CacheStore.getUserInfo();
            // With no cached user or no invite code, the link carries an empty inviteCode.
            String inviteCode = "";
            if (user != null && !TextUtils.isEmpty(user.getInviteCode())) {
                inviteCode = user.getInviteCode();
            }
            ShareDialog shareDialog = new ShareDialog(3);
            // The share link carries the consultation id, the invite code and the shareContent
            // route JSON from buildShareJson.
            shareDialog.setShareContent("", "", expertBean.getConsultContent(), "https://share.example/sharepage/orderAnswers5.0.html?id=" + expertBean.getId() + "&inviteCode=" + inviteCode+"&jumpContent="+shareContent);
            shareDialog.show(getSupportFragmentManager(), "share");
        });
        view.linearbtn0.setOnClickListener(v -> {
            openQuestionnaire(v);
        });
        view.btnRight.setOnClickListener(v -> {
            openAnswerPage(v);
        });
        // Replaces the small player's own pause-button handling with a state-driven toggle: END
        // starts playback of the answer video, PLAYING pauses, and PAUSE resumes.
        view.videoView.mWindowPlayer.mIvPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If another player was playing, it is paused and marked END before this one takes
                // over as currentVideoView.
                if (currentVideoView != view.videoView) {
                    if (currentVideoView != null && currentVideoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                        currentVideoView.mWindowPlayer.mControllerCallback.onPause();
                        currentVideoView.mWindowPlayer.mCurrentPlayState = SuperPlayerDef.PlayerState.END;
                    }
                }
                currentVideoView = view.videoView;
                if (currentVideoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.END) {
                    currentVideoView.play(expertBean.getAnswerVideoObj().getPlayUrl(), "");
                } else if (currentVideoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                    currentVideoView.mWindowPlayer.mControllerCallback.onPause();
                } else if (currentVideoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
                    currentVideoView.mWindowPlayer.mControllerCallback.onResume();
                }
                // When full screen was requested from END, the click above has just started
                // playback. The delayed pause stops the small player 500 ms later, while
                // videoView1 plays the same video.
                if(pendingPlay){
                    Handler handler=new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if ( currentVideoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                                currentVideoView.mWindowPlayer.mControllerCallback.onPause();
                            }
                        }
                    },500);
                    pendingPlay=false;
                }
            }
        });
        // Full-screen entry: first the small player is brought to a paused state, then its
        // position is read and sent in a VideoFullScreenEvent, which getMessage picks up.
        view.videoView.mWindowPlayer.mIvFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                // From END a click on the pause button starts playback, so pendingPlay makes the
                // pause-button handler pause it afterwards.
                if(view.videoView.mWindowPlayer.mCurrentPlayState== SuperPlayerDef.PlayerState.END){
                    pendingPlay=true;
                }
                view.videoView.mWindowPlayer.mIvPause.performClick();
                // Otherwise the forced click has toggled PLAYING to paused or PAUSE to resumed;
                // this extra pause makes the small player end up paused either way.
                if(!pendingPlay){
                    currentVideoView.mWindowPlayer.mControllerCallback.onPause();
                }
                // The position is taken from the elapsed-time label, which DateUtils2.toSeconds
                // converts below, and from the seek bar progress.
                String s = view.videoView.mWindowPlayer.mTvCurrent.getText().toString();
                int progress = view.videoView.mWindowPlayer.mSeekBarProgress.getProgress();
                //发送全屏播放消息
                EventBus.getDefault().post(new VideoFullScreenEvent(expertBean.getAnswerVideoObj().getPlayUrl(), DateUtils2.toSeconds(s), progress, ""));
            }
        });
        //回答点击事件
        view.answerItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                Bundle bundle = new Bundle();
                // Opens the first related consultation by its relCousultId; the item is only
                // visible when the list is non-empty.
                bundle.putString("id", expertBean.getCousultList().get(0).getRelCousultId());
                bundle.putString("mSCExpert", "true");
                RouteNavigator.navigate(mInstance, "0", "/activity/expertAdviceDetail", bundle, "0");
            }
        });
        //推荐课程点击事件
        view.consultCourseItemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                Bundle bundle = new Bundle();
                // Course types "1" and "4" open the course list page by course id. Any other type
                // opens the single course page by title, type and schedule id.
                String courseType = expertBean.getCourseList().get(0).getCourseType();
                String courseId = expertBean.getCourseList().get(0).getRelCourseId();
                String path = "/activity/coursedetaillist";
                if (TextUtils.equals("1", courseType)) {
                    bundle.putString("courseId", courseId);
                    bundle.putString("courseType", "1");
                } else if (TextUtils.equals("4", courseType)) {
                    bundle.putString("courseId", courseId);
                    bundle.putString("courseType", "4");
                } else {
                    bundle.putString("title", expertBean.getCourseList().get(0).getCourseName());
                    bundle.putString("courseType", courseType);
                    bundle.putString("scheduleId", expertBean.getCourseList().get(0).getRelCourseScheduleId());
                    path = "/activity/coursedetail";
                }
                RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
            }
        });
        //直播点击事件
        view.seekbtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                openMiniProgram();
            }
        });

    }

    @Override
    public void initView() {
        // Starts in the transparent-bar state that the scroll listener restores when scrollY drops
        // below 10.
        removeTopView();
        setStatusBar(false);
        view.centerText.setText("咨询详情");
        view.centerText.setTextColor(getResources().getColor(R.color.white));
        view.backImage.setImageResource(R.mipmap.study_class_white_back);
        view.ivShare.setImageResource(R.mipmap.fenxiang);
    }
    /**
     * Handles the VideoFullScreenEvent posted by the small player's full-screen button. It hides
     * some full-screen controls, plays the URL in videoView1, switches it to full screen and
     * pauses the small player.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object event) {
      if(event instanceof VideoFullScreenEvent){
          String url = ((VideoFullScreenEvent) event).getVideoUrl();
          int seek = ((VideoFullScreenEvent) event).getSeek();
          String name = ((VideoFullScreenEvent) event).getName();
        //全屏播放-隐藏
          view.videoView1.mFullScreenPlayer.screenImage.setVisibility(View.GONE);
        //全屏播放-分享
          view.videoView1.mFullScreenPlayer.mIvShare.setVisibility(View.GONE);
          view.videoView1.mFullScreenPlayer.playerSpeed.setVisibility(View.GONE);
          view.videoView1.mFullScreenPlayer.mPlayNext.setVisibility(View.GONE);
          // videoView1 is made visible here and hidden again in onStopFullScreenPlay.
          view.videoView1.setVisibility(View.VISIBLE);
          view.videoView1.play(url,name);
          //跳转到全屏播放
          view.videoView1.mWindowPlayer.mIvFullScreen.performClick();
          //暂停小窗视频
          WindowPlayer windowPlayer =view.videoView.mWindowPlayer;
          if (windowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
              windowPlayer.mControllerCallback.onPause();
          }
          // With interval and duration both 500 ms, onTick does nothing and onFinish runs once
          // after 500 ms. The seek is applied then, not straight after play(), with a pause before
          // it and a resume after it.
          countDownTimer = new CountDownTimer(500,500) {
              @Override
              public void onTick(long millisUntilFinished) {

              }

              @Override
              public void onFinish() {
                  view.videoView1.onPause();
                  view.videoView1.mFullScreenPlayer.mControllerCallback.onSeekTo(seek);
                  view.videoView1.onResume();
              }
          }.start();
      }
    }

    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // A StudyFamousCommentEvent reloads the whole detail, so the button states reflect any
        // change.
        if (event instanceof StudyFamousCommentEvent) {
            StudyFamousCommentEvent commentEvent = (StudyFamousCommentEvent) event;
            getData();
        }
    }
    private void openQuestionnaire(View v){
        if(ActivityStack.isRapidClick()) return;
        Bundle bundle = new Bundle();
        // The questionnaire page gets the current questionnaire state and the consultation id in
        // its query string.
        bundle.putString("url", "https://share.example/sharepage/data.html?isQuestionnaire="+expertBean.getIsQuestionnaire()+"&expertConsultId="+expertBean.getId());
        // Flags for the web view route: a token is needed, and the share button and back dialog
        // are off.
        bundle.putString("isNeedToken", "1");
        bundle.putString("isShowShareBtn", "0");
        bundle.putString("isGoBackDialog", "0");
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluationwv", bundle, "1");
    }
    private void openAnswerPage(View v) {
        if (ActivityStack.isRapidClick()) return;
        Bundle bundle = new Bundle();
        //未评价  已评价去评价页 查看页
        if (TextUtils.equals("3", expertBean.getAnswerStatus())) {
            bundle.putString("answerStatus", expertBean.getAnswerStatus());
            bundle.putString("myConsultId", expertBean.getId());
            bundle.putString("teacherName", expertBean.getNickName());
            bundle.putString("teacherHeadImg", expertBean.getHeadPortrait());
        } else {
            bundle.putString("answerStatus", expertBean.getAnswerStatus());
            bundle.putString("myConsultId", expertBean.getId());
            bundle.putString("teacherName", expertBean.getNickName());
            bundle.putString("teacherHeadImg", expertBean.getHeadPortrait());
        }
        RouteNavigator.navigate(mInstance, "0", "/activity/evaluateac", bundle, "0");
    }

    /**
     * Sets the bottom buttons from answerStatus: "1" shows only the questionnaire button, while
     * "2" adds an "evaluate" button and "3" adds a "view evaluation" button. Any other status
     * changes no button, but hideWaitLayout still runs.
     */
    private void updateActionButtons(MyExpertsConsultDetailsBean.DataBean bean) {
        switch (bean.getAnswerStatus()) {
            case "1":
                //待回复
                view.linearbtn0.setVisibility(View.VISIBLE);
                view.viewSpace.setVisibility(View.GONE);
                view.btnRight.setVisibility(View.GONE);
                //根据问卷状态设置按钮
                if (TextUtils.equals("0", bean.getIsQuestionnaire())) {
                    //未填写问卷
                    view.btnLeft.setTextColor(getResources().getColor(R.color.white));
                    view.linearbtn0.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    view.btnLeft.setText("填写问卷");
                    view.btnLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_on_questionnaire, 0, 0, 0);
                } else if (TextUtils.equals("1", bean.getIsQuestionnaire())) {
                    //已填写问卷
                    view.btnLeft.setTextColor(getResources().getColor(R.color.color_eb4035));
                    view.linearbtn0.setBackgroundResource(R.drawable.shape_round_color_fdebe6);
                    view.btnLeft.setText("查看问卷");
                    view.btnLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_is_questionnaire, 0, 0, 0);
                } else if (TextUtils.equals("2", bean.getIsQuestionnaire())) {
                    //编辑问卷
                    view.btnLeft.setTextColor(getResources().getColor(R.color.color_eb4035));
                    view.linearbtn0.setBackgroundResource(R.drawable.shape_round_color_fdebe6);
                    view.btnLeft.setText("编辑问卷");
                    view.btnLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_is_questionnaire, 0, 0, 0);
                }
                view.llWait.setVisibility(View.VISIBLE);
                // consultWay 2 shows the live hint with its highlighted span and the live button;
                // any other value keeps the phone-call hint text.
                if (bean.getConsultWay() == 2) {
                    //直播
                    view.ivLogo.setVisibility(View.GONE);
                    view.tvHint.setVisibility(View.GONE);
                    view.livtv.setVisibility(View.VISIBLE);
                    view.seekbtn.setVisibility(View.VISIBLE);
                    // Characters 14 up to, but not including, 18 of this hint are colored and
                    // bolded.
                    setHighlightText("请前往【示例平台直播小程序】观看直播，可与您预约的咨询老师连麦哦~", view.livtv, 14, 18);
                } else {
                    //电话
                    view.tvHint.setText("您预约的咨询老师将会通过电话与您取得联系请保持电话畅通哟~");
                }
                break;
            case "2":
                //待评价
                view.linearbtn0.setVisibility(View.VISIBLE);
                view.viewSpace.setVisibility(View.VISIBLE);
                view.btnRight.setVisibility(View.VISIBLE);
                view.btnRight.setText("评价");
                view.btnRight.setTextColor(getResources().getColor(R.color.white));
                view.btnRight.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                //根据问卷状态设置按钮
                if (TextUtils.equals("0", bean.getIsQuestionnaire())) {
                    //未填写问卷
                    view.btnLeft.setTextColor(getResources().getColor(R.color.white));
                    view.linearbtn0.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    view.btnLeft.setText("填写问卷");
                    view.btnLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_on_questionnaire, 0, 0, 0);
                } else if (TextUtils.equals("1", bean.getIsQuestionnaire())) {
                    //已填写问卷
                    view.btnLeft.setTextColor(getResources().getColor(R.color.color_eb4035));
                    view.linearbtn0.setBackgroundResource(R.drawable.shape_round_color_fdebe6);
                    view.btnLeft.setText("查看问卷");
                    view.btnLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_is_questionnaire, 0, 0, 0);
                } else if (TextUtils.equals("2", bean.getIsQuestionnaire())) {
                    //编辑问卷
                    view.btnLeft.setTextColor(getResources().getColor(R.color.color_eb4035));
                    view.linearbtn0.setBackgroundResource(R.drawable.shape_round_color_fdebe6);
                    view.btnLeft.setText("编辑问卷");
                    view.btnLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_is_questionnaire, 0, 0, 0);
                }
                view.llWait.setVisibility(View.VISIBLE);
                // In the answered states only consultWay 1 reads as phone; every other value reads
                // as live.
                if (expertBean.getConsultWay() == 1) {
                    //电话
                    view.tvHint.setText("已通过电话回答您的问题");
                } else {
                    //直播
                    view.tvHint.setText("已通过直播回答您的问题");
                }
                break;
            case "3":
                //已评价
                view.linearbtn0.setVisibility(View.VISIBLE);
                view.viewSpace.setVisibility(View.VISIBLE);
                view.btnRight.setVisibility(View.VISIBLE);
                view.btnRight.setText("查看评价");
                view.btnRight.setTextColor(getResources().getColor(R.color.color_eb4035));
                view.btnRight.setBackgroundResource(R.drawable.shape_round_box_eb4035_50);
                //根据问卷状态设置按钮
                if (TextUtils.equals("0", bean.getIsQuestionnaire())) {
                    //未填写问卷
                    view.btnLeft.setTextColor(getResources().getColor(R.color.white));
                    view.linearbtn0.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    view.btnLeft.setText("填写问卷");
                    view.btnLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_on_questionnaire, 0, 0, 0);
                } else if (TextUtils.equals("1", bean.getIsQuestionnaire())) {
                    //已填写问卷
                    view.btnLeft.setTextColor(getResources().getColor(R.color.color_eb4035));
                    view.linearbtn0.setBackgroundResource(R.drawable.shape_round_color_fdebe6);
                    view.btnLeft.setText("查看问卷");
                    view.btnLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_is_questionnaire, 0, 0, 0);
                } else if (TextUtils.equals("2", bean.getIsQuestionnaire())) {
                    //编辑问卷
                    view.btnLeft.setTextColor(getResources().getColor(R.color.color_eb4035));
                    view.linearbtn0.setBackgroundResource(R.drawable.shape_round_color_fdebe6);
                    view.btnLeft.setText("编辑问卷");
                    view.btnLeft.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_is_questionnaire, 0, 0, 0);
                }
                view.llWait.setVisibility(View.VISIBLE);
                if (expertBean.getConsultWay() == 1) {
                    //电话
                    view.tvHint.setText("已通过电话回答您的问题");
                } else {
                    //直播
                    view.tvHint.setText("已通过直播回答您的问题");
                }
                break;
            default:
                break;
        }
        // Runs after every status, so the waiting hint is hidden whenever any answer data exists,
        // including for status "1".
        hideWaitLayout();
    }

    /**
     * All three course tags are hidden first, then as many are shown as there are knowledge-graph
     * names, each passed through TextHelper.truncate with 5. A list of size 0 or more than 3
     * leaves all three hidden.
     */
    private void bindCourseTags(MyExpertsConsultDetailsBean.DataBean bean) {
        view.consultCourseItemView.tagOneText.setVisibility(View.GONE);
        view.consultCourseItemView.tagTwoText.setVisibility(View.GONE);
        view.consultCourseItemView.tagThreeText.setVisibility(View.GONE);
        if (bean.getCourseList() == null) return;
        if (bean.getCourseList().get(0).getKnowledgeGraphNames() == null) return;
        if (bean.getCourseList().get(0).getKnowledgeGraphNames().size() == 1) {
            view.consultCourseItemView.tagOneText.setVisibility(View.VISIBLE);
            view.consultCourseItemView.tagTwoText.setVisibility(View.GONE);
            view.consultCourseItemView.tagThreeText.setVisibility(View.GONE);
            view.consultCourseItemView.tagOneText.setText(TextHelper.truncate(bean.getCourseList().get(0).getKnowledgeGraphNames().get(0), 5));
        } else if (bean.getCourseList().get(0).getKnowledgeGraphNames().size() == 2) {
            view.consultCourseItemView.tagOneText.setVisibility(View.VISIBLE);
            view.consultCourseItemView.tagTwoText.setVisibility(View.VISIBLE);
            view.consultCourseItemView.tagThreeText.setVisibility(View.GONE);
            view.consultCourseItemView.tagOneText.setText(TextHelper.truncate(bean.getCourseList().get(0).getKnowledgeGraphNames().get(0), 5));
            view.consultCourseItemView.tagTwoText.setText(TextHelper.truncate(bean.getCourseList().get(0).getKnowledgeGraphNames().get(1), 5));
        } else if (bean.getCourseList().get(0).getKnowledgeGraphNames().size() == 3) {
            view.consultCourseItemView.tagOneText.setVisibility(View.VISIBLE);
            view.consultCourseItemView.tagTwoText.setVisibility(View.VISIBLE);
            view.consultCourseItemView.tagThreeText.setVisibility(View.VISIBLE);
            view.consultCourseItemView.tagOneText.setText(TextHelper.truncate(bean.getCourseList().get(0).getKnowledgeGraphNames().get(0), 5));
            view.consultCourseItemView.tagTwoText.setText(TextHelper.truncate(bean.getCourseList().get(0).getKnowledgeGraphNames().get(1), 5));
            view.consultCourseItemView.tagThreeText.setText(TextHelper.truncate(bean.getCourseList().get(0).getKnowledgeGraphNames().get(2), 5));
        }
    }

    private void hideWaitLayout() {
        if (expertBean == null) return;
        // Any one of a recommended course, a related consultation, an answer video URL or non-null
        // answer content hides the waiting layout; an empty answer string still counts as content.
        boolean hasCourse = expertBean.getCourseList() != null && expertBean.getCourseList().size() > 0;
        boolean hasConsult = expertBean.getCousultList() != null && expertBean.getCousultList().size() > 0;
        boolean hasVideo = expertBean.getAnswerVideoObj() != null && !TextUtils.isEmpty(expertBean.getAnswerVideoObj().getPlayUrl());
        boolean hasContent = expertBean.getAnswerContent() != null;

        if (hasCourse || hasConsult || hasVideo || hasContent) {
            view.llWait.setVisibility(View.GONE);
        }
    }
    /**
     * 高亮部分文字
     * @param text 文本内容
     * @param textView 控件
     * @param start 要更改的文本开始位置
     * @param end 更改文本结束位置
     */
    private void setHighlightText(String text, TextView textView, int start, int end){
        // start is inclusive and end exclusive; both must lie within text.
        if (view == null) return;
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
        //颜色
        spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#EB4035")),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        //加粗
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(spannableStringBuilder);
    }
    /**
     * The share payload is a route description for this activity: the Android route string, plus
     * its parameters as a nested JSON string that holds only expertId. The iOS route is empty, and
     * its parameters object has nothing set.
     */
    private void buildShareJson() {
        // 构建参数对象
        ShareMsgBean.RouteParameterAndroidBean shareParams = new ShareMsgBean.RouteParameterAndroidBean();
        shareParams.setExpertId(expertId);
        ShareMsgBean.RouteParameterIosBean iosParams = new ShareMsgBean.RouteParameterIosBean();
        // 构建外层对象
        ShareMsgBean shareMsg = new ShareMsgBean();
        shareMsg.setRouteContentIos("");
        shareMsg.setRouteContentAndroid("/activity/expcondetailac");
        try {
            // 转换为JSON字符串
            shareMsg.setRouteParameterIos(new Gson().toJson(iosParams));
            shareMsg.setRouteParameterAndroid(new Gson().toJson(shareParams));
            // The outer object is serialized last, so the two parameter fields end up as escaped
            // JSON strings inside shareContent.
            shareContent = new Gson().toJson(shareMsg);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same scheme as bindCourseTags, applied to the page's own three label tags and
     * fiveLabelNames: only lists of size 1 to 3 show tags.
     */
    private void bindLabelTags(MyExpertsConsultDetailsBean.DataBean bean) {
        view.tagOneText.setVisibility(View.GONE);
        view.tagTwoText.setVisibility(View.GONE);
        view.tagThreeText.setVisibility(View.GONE);
        if (bean.getFiveLabelNames() == null) return;
        if (bean.getFiveLabelNames().size() == 1) {
            view.tagOneText.setVisibility(View.VISIBLE);
            view.tagTwoText.setVisibility(View.GONE);
            view.tagThreeText.setVisibility(View.GONE);
            view.tagOneText.setText(TextHelper.truncate(bean.getFiveLabelNames().get(0), 5));
        } else if (bean.getFiveLabelNames().size() == 2) {
            view.tagOneText.setVisibility(View.VISIBLE);
            view.tagTwoText.setVisibility(View.VISIBLE);
            view.tagThreeText.setVisibility(View.GONE);
            view.tagOneText.setText(TextHelper.truncate(bean.getFiveLabelNames().get(0), 5));
            view.tagTwoText.setText(TextHelper.truncate(bean.getFiveLabelNames().get(1), 5));
        } else if (bean.getFiveLabelNames().size() == 3) {
            view.tagOneText.setVisibility(View.VISIBLE);
            view.tagTwoText.setVisibility(View.VISIBLE);
            view.tagThreeText.setVisibility(View.VISIBLE);
            view.tagOneText.setText(TextHelper.truncate(bean.getFiveLabelNames().get(0), 5));
            view.tagTwoText.setText(TextHelper.truncate(bean.getFiveLabelNames().get(1), 5));
            view.tagThreeText.setText(TextHelper.truncate(bean.getFiveLabelNames().get(2), 5));
        }
    }

    /**
     * Colors only the range from highlightStart to highlightEndOffset, exclusive; text outside it
     * keeps the view's color.
     */
    private SpannableStringBuilder buildColoredText(String fullText, int highlightStart, int highlightEndOffset, String colorHex) {
        SpannableStringBuilder builder = new SpannableStringBuilder(fullText);
        builder.setSpan(
                new ForegroundColorSpan(Color.parseColor(colorHex)),
                highlightStart,
                highlightEndOffset,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        return builder;
    }

    /**
     * Shows the loading view and requests the details with the body {"id": expertId}, then binds
     * every section in the callback.
     */
    private void getData() {
        if (TextUtils.isEmpty(expertId)) {
            ToastHelper.showTipToast("咨询id不存在，请返回重新进入");
            return;
        }
        LoadingUtils.show(mInstance);
        HashMap<String, Object> reqBody = new HashMap<>();
        reqBody.put("id",expertId);
        if(presenter==null){
            presenter=new MyExpertConsultPresenter(mInstance);
        }
        presenter.getMyExpertConsultDetails(reqBody, new IMyExpertConsultDetailsView() {
            @Override
            public void getMyExprtConsultInfo(MyExpertsConsultDetailsBean info) {
                LoadingUtils.dismiss();
                try {
                    // A non-zero code, null data or any exception while binding shows the "no
                    // data" placeholder. An exception lands in the catch, and buildShareJson still
                    // runs afterwards; the two early returns skip it.
                    if (info.getCode() == 0) {
                        if (info.getData() == null) {
                            setLoadShow("暂无数据", 1);
                            return;
                        } else {
                            expertBean = info.getData();
                            //标题文字前插入图标
                            SpannableString content = new SpannableString("   "+expertBean.getConsultContent());
                            ImageSpan imageSpan = new ImageSpan(mInstance, R.mipmap.ask_small_icon);
                            content.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            view.tvTopTitle.setText(content);
                            //头像
                            GlideImageUtils.getInstance().loadImageWithPlaceholder(mInstance, expertBean.getAnswerExpertHeadPortrait(), view.ivAvatar, R.mipmap.lecturer);
                            String nameText = "咨询老师："+expertBean.getAppointExpertName() + "｜示例机构导师";
                            String timeText = "咨询时间："+expertBean.getAppointDate() + " " + expertBean.getAppointTime();
                            // 构建间隔染色文本
                            SpannableStringBuilder nameSpanned = buildColoredText(nameText, 5, nameText.length() - 7, "#000000");
                            // The time line colors everything after its 5-character prefix.
                            SpannableStringBuilder timeSpanned = buildColoredText(timeText, 5, timeText.length(), "#000000");
                            // 直接设置文本
                            view.tvName.setText(nameSpanned);
                            view.tvConsultTime.setText(timeSpanned);
                            //标签信息
                            bindLabelTags(expertBean);
                            //咨询方式
                            if (expertBean.getConsultWay() == 1) {
                                //电话
                                view.tvStatus.setText("电话咨询");
                                view.tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_phone_zx, 0, 0, 0);
                                view.tvConsultType.setText("电话咨询");
                                view.tvConsultType.setTextColor(ContextCompat.getColor(mInstance, R.color.color_8384f8));
                                view.tvConsultType.setBackgroundResource(R.drawable.shape_round_color_efefff_2);
                            } else {
                                //直播
                                view.tvStatus.setText("直播咨询");
                                view.tvStatus.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_live_zx, 0, 0, 0);
                                view.tvConsultType.setText("直播咨询");
                                view.tvConsultType.setTextColor(ContextCompat.getColor(mInstance, R.color.color_eb9735));
                                view.tvConsultType.setBackgroundResource(R.drawable.shape_round_color_ffeeda_2);
                                // Only live consultations fetch the live-room parameters that the
                                // live button needs.
                                loadPayInfo(expertBean.getId());
                            }
                            //回答方式
                            view.tvType.setText("专家咨询");
                            //回答视频
                            if (expertBean.getAnswerVideoObj()==null || TextUtils.isEmpty(expertBean.getAnswerVideoObj().getPlayUrl())) {
                                view.cardViewVideo.setVisibility(View.GONE);
                                view.videoView.setVisibility(View.GONE);
                            } else {
                                view.cardViewVideo.setVisibility(View.VISIBLE);
                                view.videoView.setVisibility(View.VISIBLE);
                                if (!TextUtils.isEmpty(expertBean.getAnswerVideoObj().getCoverImg())) {
                                    GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, expertBean.getAnswerVideoObj().getCoverImg(), view.videoView.mWindowPlayer.videoCover, R.color.color_f5f5f5);
                                }
                            }
                            //内容  赋值
                            if (!TextUtils.isEmpty(expertBean.getAnswerContent())) {
                                view.webView.initfte(expertBean.getAnswerContent());
                            }
                            //推荐课程
                            if (expertBean.getCourseList() == null || expertBean.getCourseList().size() <= 0) {
                                view.consultCourseItemView.setVisibility(View.GONE);
                            } else {
                                view.consultCourseItemView.setVisibility(View.VISIBLE);
                                view.consultCourseItemView.titleText.setText(expertBean.getCourseList().get(0).getCourseName());
                                String courseType = expertBean.getCourseList().get(0).getCourseType();
                                if ("1".equals(courseType)) {
                                    view.consultCourseItemView.vipView.textView.setText("线下课");
                                } else if ("4".equals(courseType)) {
                                    view.consultCourseItemView.vipView.textView.setText("研修课");
                                } else if ("5".equals(courseType)) {
                                    view.consultCourseItemView.vipView.textView.setText("专业课");
                                }
                                GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, expertBean.getCourseList().get(0).getListCoverImg(), view.consultCourseItemView.vipView.imageView, R.mipmap.study_read_bg);
                                //课程标签赋值
                                bindCourseTags(expertBean);
                                //已学人数
                                view.consultCourseItemView.learnedText.setText(TextHelper.formatWanNumber(expertBean.getCourseList().get(0).getTotalStudentNums()));
                            }
                            //相关咨询
                            if (expertBean.getCousultList() == null || expertBean.getCousultList().size() <= 0) {
                                view.answerItemView.setVisibility(View.GONE);
                            } else {
                                view.answerItemView.setVisibility(View.VISIBLE);
                                view.answerItemView.tvTitle.setText(expertBean.getCousultList().get(0).getConsultTitle());
                                GlideImageUtils.getInstance().loadPeopleImage(mInstance, expertBean.getAnswerExpertHeadPortrait(), view.answerItemView.ivAvatar);
                                view.answerItemView.tvContent.setText(expertBean.getCousultList().get(0).getConsultContent());
                            }
                            updateActionButtons(expertBean);
                        }
                    } else {
                        setLoadShow("暂无数据", 1);
                        return;
                    }
                } catch (Exception e) {
                    setLoadShow("暂无数据", 1);
                }
                buildShareJson();
            }

            @Override
            public void getMyExprtInfoError(int code,String msg) {
                LoadingUtils.dismiss();
                ToastHelper.showTipToast(msg);
                setLoadShow("接口请求失败，请检查网络", 0);

            }
        });
    }
    private void mIntent() {
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (bundle == null) return;
            // A missing bundle or key leaves expertId null, which getData then reports with a
            // toast.
            expertId = bundle.getString("expertId");
        }
    }
    /**
     * Several player callbacks below have empty bodies and do nothing here; they exist to satisfy
     * OnSuperPlayerViewCallback.
     */
    @Override
    public void onStartFloatWindowPlay() {

    }

    @Override
    public void onStartFullScreenPlay() {
        // Marks full-screen mode so the lifecycle methods pause and resume videoView1 instead of
        // the small player.
        fullScreenState = 1;
        view.videoView1.setHideFixedTime();
        view.videoView1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * The full-screen player is paused and its position read before it is hidden. The small
     * player, when one was started, is then moved to that position and resumed.
     */
    @Override
    public void onStopFullScreenPlay() {
        view.videoView1.onPause();
        fullScreenState = 0;
        // The elapsed-time label is read before the view is hidden, then converted to seconds to
        // seek the small player.
        String s = view.videoView1.mWindowPlayer.mTvCurrent.getText().toString();
        int progress = view.videoView1.mWindowPlayer.mSeekBarProgress.getProgress();
        view.videoView1.setVisibility(View.GONE);
        if (currentVideoView != null) {
            currentVideoView.mWindowPlayer.mControllerCallback.onSeekTo(DateUtils2.toSeconds(s));
            currentVideoView.onResume();
        }
    }
    private void openMiniProgram() {
        // Each of the four values must be present; otherwise a toast explains that the parameters
        // are missing.
        if (payInfo == null ||payInfo.getData()==null || TextUtils.isEmpty(payInfo.getData().getOriginalId())||TextUtils.isEmpty(payInfo.getData().getUrl())) {
            ToastHelper.showTipToast("直播小程序页面参数缺失");
            return;
        }
        String appId = "YOUR_WECHAT_APP_ID"; // 微信开放平台appId
        String appUser = payInfo.getData().getOriginalId(); // 直播间原始ID
        IWXAPI api = WXAPIFactory.createWXAPI(mInstance, appId);
        // Without the WeChat client nothing is sent, and a toast says so.
        if (!api.isWXAppInstalled()) {
            ToastHelper.showTipToast("您的设备未安装微信客户端");
            return;
        }

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // The request targets the live room by its original id and opens the page path from
        // payInfo, using the release mini-program type.
        req.userName = appUser;
        req.path = payInfo.getData().getUrl();
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    /**
     * Refresh requests from the player are ignored.
     */
    @Override
    public void refresh() {

    }
    /**
     * 恢复播放
     */
    @Override
    public void reStart() {
    }

    /**
     * 播放停止
     */
    @Override
    public void playStop() {

    }


    /**
     * 播放开始
     */
    @Override
    public void playStart() {
        // Starting video playback calls the base class's stopAudio(true).
        stopAudio(true);


    }

    /**
     * 音频播放中
     */
    @Override
    public void onAudioPlayer() {

    }

    /**
     * Empty, like the other callbacks that follow.
     */
    @Override
    public void onsuspension() {

    }

    @Override
    public void onsuspeComment() {

    }

    /**
     * 展开倍速播放
     */
    @Override
    public void onSpeed() {

    }

    /**
     * 视频暂停
     */
    @Override
    public void pauseVideo() {

    }

    /**
     * 视频发生错误
     */
    @Override
    public void onError() {

    }

    /**
     * 分享
     */
    @Override
    public void onShare() {

    }
    /**
     * 举报
     */
    @Override
    public void onReport() {

    }
    /**
     * 投屏
     */
    @Override
    public void onProjectionScreen() {

    }
    /**
     * Empty fixed-time callback; onStartFullScreenPlay hides that control on videoView1 anyway.
     */
    @Override
    public void onFixedTime() {

    }
    /**
     * 单击小窗口返回按钮
     */
    @Override
    public void onClickSmallReturnBtn() {
    }
    /**
     * 单击悬浮窗关闭按钮
     */
    @Override
    public void onClickFloatCloseBtn() {
    }

    @Override
    public void onBackPressed() {
        // Back first leaves full screen by switching videoView1 to window mode, which ends in
        // onStopFullScreenPlay; only a second back closes the page.
        if (view.videoView1.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            view.videoView1.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Both players are released and, unless in FLOAT mode, reset. Then the pending seek timer
        // is cancelled so its onFinish cannot touch a released player.
        super.onDestroy();
        Log.i("debug", "onDestroy: aaaa");
        //1.取消播放
        if (view != null) {
            if (view.videoView != null) {
                view.videoView.release();
                if (view.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                    //非floatPlay下销毁Player
                    view.videoView.resetPlayer();
                }
            }
        }
        //2.销毁全屏播放器
        if (view != null) {
            if (view.videoView1 != null) {
                view.videoView1.release();
                //非floatPlay下销毁Player
                if (view.videoView1.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                    view.videoView1.resetPlayer();
                }
            }
        }
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing is delegated so that the same full-screen or small-window choice applies as in
        // onResume.
        pauseActiveVideo();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a player in PAUSE is resumed, so a video that was already stopped or ended stays
        // that way.
        if (fullScreenState == 1) {
            if (view != null) {
                if (view.videoView1 != null) {
                    WindowPlayer windowPlayer = view.videoView1.mWindowPlayer;
                    if (windowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
                        //恢复播放
                        windowPlayer.mControllerCallback.onResume();
                    }
                }
            }
        } else {
            // The small window is resumed when currentVideoView is set, mirroring
            // pauseActiveVideo.
            if (currentVideoView != null) {
                WindowPlayer windowPlayer = currentVideoView.mWindowPlayer;
                if (windowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
                    windowPlayer.mControllerCallback.onResume();
                }
            }
        }
    }
    /**
     * With fullScreenState 1 only videoView1 is paused. Otherwise currentVideoView is paused when
     * it is set.
     */
    public void pauseActiveVideo() {
        if (fullScreenState == 1) {
            if (view != null) {
                if (view.videoView1 != null) {
                    WindowPlayer windowPlayer = view.videoView1.mWindowPlayer;
                    if (windowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                        //暂停播放
                        windowPlayer.mControllerCallback.onPause();
                    }
                }
            }
        } else {
            if (currentVideoView != null) {
                WindowPlayer windowPlayer = currentVideoView.mWindowPlayer;
                if (windowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                    windowPlayer.mControllerCallback.onPause();
                }
            }
        }
    }
    /**
     * Posts the consultation id to the live-URL endpoint through an encrypted request, and stores
     * the parsed PaySuccessBean in payInfo only when code is 0 and data is present.
     */
    public void loadPayInfo(String expertConsultId){
        LoadingUtils.show(this);
        HashMap<String, Object> body = new HashMap<>();
        body.put("expertConsultId",expertConsultId);
        ApiRequest apiRequest = ApiRequest.newInstance(this);
        apiRequest.setUrl(ApiUrls.getLiveUrl);
        apiRequest.postEncrypted(body, new HttpStringCallBack() {
            @Override
            public void onFailure(int code, String msg) {
                // A failure only dismisses the loading view, which leaves payInfo as it was, so
                // the live button keeps reporting missing parameters.
                LoadingUtils.dismiss();
            }

            @Override
            public void onSuccess(String result) {
                LoadingUtils.dismiss();
                try {
                    Gson gson = new Gson();
                    PaySuccessBean info = gson.fromJson(result, PaySuccessBean.class);
                    // A non-zero code or missing data shows the server message and does not store
                    // it; a parse exception is swallowed with the same effect.
                    if (info.getCode() != 0 || info.getData() == null) {
                        ToastHelper.showTipToast(info.getMsg());
                    } else {
                        payInfo = info;
                    }
                } catch (Exception e) {
                }
            }
        });

    }
}
