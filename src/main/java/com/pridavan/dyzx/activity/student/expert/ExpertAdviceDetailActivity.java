/*
 * Loads one expert-advice record by the "id" intent extra and renders its question, tags,
 * rich-text answer, expert details and an optional video, switching the title bar between
 * transparent and opaque as the page scrolls. initData starts the request through the presenter,
 * and the success callback stores detailData and calls setData, which fills every view and builds
 * the share payload. Two players cooperate: the inline videoView plays in the page, and videoView1
 * plays full screen. Tapping the inline full-screen button posts a VideoFullScreenEvent that
 * getMessage consumes to start videoView1 at the same second. onStopFullScreenPlay seeks the
 * inline player back to where videoView1 stopped. fullScreenState and currentVideoView decide
 * which player the lifecycle methods pause and resume.
 */
package com.pridavan.dyzx.activity.student.expert;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.ExpertAdviceDetailBean;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.VideoFullScreenEvent;
import com.pridavan.dyzx.interfaces.wisdomcity.IExpertAdviceDetailView;
import com.pridavan.dyzx.presenter.WisdomCityPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.expert.ExpertsAdviceDetailView1;
import com.pridavan.dyzx.view.student.question.FollowDialogView;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/***
 * 专家支招详情
 */
@Route(path = "/activity/expertAdviceDetail")
public class ExpertAdviceDetailActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback {

    /**
     * Read from the "id" extra; it is sent as expertSupportId in the detail request and placed in
     * the Android share route parameters.
     */
    private String adviceId;

    private WisdomCityPresenter presenter;
    private ExpertsAdviceDetailView1 contentView;

    /**
     * Null until the first response with code 0; the share, vertical-cover and name click handlers
     * return early while it is still null.
     */
    private ExpertAdviceDetailBean.DataBean detailData;

    /**
     * Assigned the inline player on its first play/pause tap, so it stays null until then and the
     * lifecycle methods check for null.
     */
    public SuperPlayerView currentVideoView;//当前对应的视频播放布局
    /**
     * Set by the full-screen handler when the inline video had ended; the play/pause handler
     * consumes it by scheduling a pause 500 ms later and clearing it.
     */
    private boolean replayPending;//是否在点击全屏时重播了该视频
    private int fullScreenState = 0; //是否是全屏状态：0-非全屏，1-全屏
    private String currentUserId; //当前用户id
    /**
     * One-shot timer created for each full-screen event to delay the seek; cancelled and cleared
     * in onDestroy.
     */
    private CountDownTimer seekTimer;
    /**
     * JSON route payload from buildShareMsg, appended to the share link; it keeps its previous
     * value, null at first, if serialization throws.
     */
    private String shareParams;

    @Override
    public View getLayoutView() {
        // Every other method reaches its views through this field, so it must exist before
        // initView and initListeners touch them.
        contentView = new ExpertsAdviceDetailView1(mInstance);
        return contentView;
    }

    @Override
    public void initData() {
        adviceId = getIntent().getStringExtra("id");
        if (presenter == null) {
            presenter = new WisdomCityPresenter(mInstance);
        }
        // Cached for setData, which hides the follow button when the question was asked by this
        // user.
        currentUserId = CacheStore.getUserInfo().getUserId();
        // The loading state shown here is replaced by setLoadGone on success or by setLoadShow
        // with a message on failure.
        LoadingUtils.showLoading(mInstance);
        getData();
    }

    private void getData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("expertSupportId", adviceId);
        presenter.getExpertAdviceDetailData(hashMap, new IExpertAdviceDetailView() {
            @Override
            public void getExpertAdviceDetailData(ExpertAdviceDetailBean bean) {
                // Only code 0 counts as success; any other code shows the server message with
                // argument 1, while transport errors below use 0.
                if (bean.getCode() == 0) {
                    setLoadGone();
                    detailData = bean.getData();
                    setData();
                } else {
                    setLoadShow(bean.getMsg(), 1, R.color.white);
                }
            }

            @Override
            public void getExpertAdviceDetailDataError(int code, String msg) {
                // Code -1 from the presenter is shown as the network-unreachable string instead of
                // the raw message.
                if (code == -1) {
                    setLoadShow(getString(R.string.the_network_cannot_be_connected), 0, R.color.white);
                } else {
                    setLoadShow(msg, 0, R.color.white);
                }
            }
        });
    }

    private void setData() {
        // Built first so shareParams is ready before the share button can open the dialog.
        buildShareMsg();
        // The two leading spaces let the ImageSpan replace the first character with the ic_ask
        // icon while the second stays as a gap, e.g. "Why?" becomes "  Why?", then [icon] followed
        // by " Why?".
        SpannableString spanString = new SpannableString("  " + detailData.getQuestionTitle());
        ImageSpan span = new ImageSpan(mInstance, R.mipmap.ic_ask);
        spanString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentView.tvTopTitle.setText(spanString);
        contentView.tvTopContent.setText(detailData.getQuestionContent());
        setTagLabels();
        if (!TextUtils.isEmpty(detailData.getDetailSupplyAnswer())) {
            // Every "<p>" is removed but only the last "</p>", so inner closing tags remain; e.g.
            // "<p>a</p><p>b</p>" becomes "a</p>b</p>", lastIndexOf finds 6, and the result is
            // "a</p>b".
            String info = detailData.getDetailSupplyAnswer().replace("<p>", "");
            int index = info.lastIndexOf("</p>");
            if (index > -1) {
                String temp = info.substring(0, index);
                temp = temp.concat(info.substring(index + 4, info.length()));
                info = temp;
            }
            // Three non-breaking spaces indent the first line of the answer.
            contentView.webView.initfte("&nbsp;&nbsp;&nbsp;" + info, 100);
            contentView.ivAnsw.setVisibility(View.VISIBLE);
        } else {
            contentView.ivAnsw.setVisibility(View.GONE);
        }

        GlideImageUtils.getInstance().loadPeopleImage(mInstance, detailData.getHeadPortrait(), contentView.ivAvatar);
        contentView.nameAndTitle.setText(detailData.getTeacherName());

        // The inline player is shown only when a storage object with a non-empty videoUrl exists,
        // although playback later uses getPlayUrl.
        if (detailData.getVideoStorage() != null && !TextUtils.isEmpty(detailData.getVideoStorage().getVideoUrl())) {
            contentView.cardView.setVisibility(View.VISIBLE);
            contentView.videoView.setVisibility(View.VISIBLE);
            contentView.imageCover.setVisibility(View.GONE);

            // The list cover doubles as the player's poster, with a light-grey colour while
            // loading or on error.
            GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, detailData.getListCoverImg(), contentView.videoView.mWindowPlayer.videoCover, R.color.color_f5f5f5);
            // For a vertical video ("1"), the cover and pause overlays are shown; tapping them
            // opens the separate video detail route instead of playing inline.
            if (detailData.getVideoStorage().getIsVertical().equals("1")) {
                GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, detailData.getListCoverImg(), contentView.imagePause, R.color.color_f5f5f5);
                contentView.imagePause.setVisibility(View.VISIBLE);
                contentView.ivPause.setVisibility(View.VISIBLE);
            } else {
                contentView.imagePause.setVisibility(View.GONE);
                contentView.ivPause.setVisibility(View.GONE);
            }
        } else {
            // With no video, the cover image appears only when its URL is non-empty; otherwise
            // imageCover keeps the visibility it had.
            contentView.cardView.setVisibility(View.GONE);
            contentView.videoView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(detailData.getListCoverImg())) {
                contentView.imageCover.setVisibility(View.VISIBLE);
                GlideImageUtils.getInstance().loadCenterCropWithError(mInstance, detailData.getListCoverImg(), contentView.imageCover, R.drawable.shape_round_000000_8);
            }
        }

        // Hides follow for one's own question; for anyone else the button keeps its layout
        // visibility.
        if (TextUtils.equals(detailData.getStudentId(), currentUserId)) {
            contentView.followRela.setVisibility(View.GONE);
        }
    }

    /**
     * The inner Android and iOS route parameters are serialized to strings first and then embedded
     * in the outer object, so shareParams holds JSON nested as escaped strings. The Android part
     * carries adviceId, while the iOS part is an empty bean with empty route content.
     */
    private void buildShareMsg() {
        ShareMsgBean.RouteParameterAndroidBean android = new ShareMsgBean.RouteParameterAndroidBean();
        android.setId(adviceId);

        ShareMsgBean.RouteParameterIosBean ios = new ShareMsgBean.RouteParameterIosBean();

        ShareMsgBean shareMsg = new ShareMsgBean();
        shareMsg.setRouteContentIos("");
        shareMsg.setRouteContentAndroid("/activity/expertAdviceDetail");
        try {
            shareMsg.setRouteParameterIos(new Gson().toJson(ios, ShareMsgBean.RouteParameterIosBean.class));
            shareMsg.setRouteParameterAndroid(new Gson().toJson(android,ShareMsgBean.RouteParameterAndroidBean.class));
            shareParams = new Gson().toJson(shareMsg, ShareMsgBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Shows at most the first three labels and ignores the rest; e.g. with two labels, tags one
     * and two are shown and tag three is hidden. When the list is null or empty, only tag one is
     * hidden and the others keep their prior visibility.
     */
    private void setTagLabels() {
        if (detailData.getFiveLabelList() != null && detailData.getFiveLabelList().size() > 0) {
            contentView.tagOneText.setVisibility(View.VISIBLE);
            contentView.tagOneText.setText(detailData.getFiveLabelList().get(0).getLabelName());
            if (detailData.getFiveLabelList().size() > 1) {
                contentView.tagTwoText.setVisibility(View.VISIBLE);
                contentView.tagTwoText.setText(detailData.getFiveLabelList().get(1).getLabelName());
            } else {
                contentView.tagTwoText.setVisibility(View.GONE);
            }
            if (detailData.getFiveLabelList().size() > 2) {
                contentView.tagThreeText.setVisibility(View.VISIBLE);
                contentView.tagThreeText.setText(detailData.getFiveLabelList().get(2).getLabelName());
            } else {
                contentView.tagThreeText.setVisibility(View.GONE);
            }
        } else {
            contentView.tagOneText.setVisibility(View.GONE);
        }
    }

    /**
     * Receives any posted object on the main thread but reacts only to VideoFullScreenEvent, which
     * the inline full-screen button posts. Four full-screen controls are hidden, then videoView1
     * is shown, started on the event URL and pushed to full screen by clicking its own full-screen
     * button. Finally the inline player is paused if it still plays.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMessage(Object object) {
        if (object instanceof VideoFullScreenEvent) {
            VideoFullScreenEvent event = (VideoFullScreenEvent) object;
            contentView.videoView1.mFullScreenPlayer.screenImage.setVisibility(View.GONE);
            contentView.videoView1.mFullScreenPlayer.mIvShare.setVisibility(View.GONE);
            contentView.videoView1.mFullScreenPlayer.playerSpeed.setVisibility(View.GONE);
            contentView.videoView1.mFullScreenPlayer.mPlayNext.setVisibility(View.GONE);
            contentView.videoView1.setVisibility(View.VISIBLE);
            contentView.videoView1.play(event.getVideoUrl(), event.getName());
            contentView.videoView1.mWindowPlayer.mIvFullScreen.performClick();
            if (contentView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                contentView.videoView.mWindowPlayer.mControllerCallback.onPause();
            }
            // After 500 ms the fixed second from the event is applied to videoView1 by pausing,
            // seeking and resuming; onTick does nothing because the interval equals the total.
            seekTimer = new CountDownTimer(500, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    contentView.videoView1.onPause();
                    contentView.videoView1.mFullScreenPlayer.mControllerCallback.onSeekTo(event.getSeek());
                    contentView.videoView1.onResume();
                }
            };
            seekTimer.start();
        }
    }


    @Override
    public void initView() {
        // Starts in the transparent state the scroll listener uses below 10 px: white title, white
        // back and share icons.
        removeTopView();
        contentView.centerText.setText("专家支招");
        contentView.centerText.setTextColor(getResources().getColor(R.color.white));
        contentView.backImage.setImageResource(R.mipmap.study_class_white_back);
        contentView.ivShare.setImageResource(R.mipmap.fenxiang);
    }

    @Override
    public void initListeners() {
        // Only videoView1 reports to this activity, so onStartFullScreenPlay and
        // onStopFullScreenPlay always concern the full-screen player.
        contentView.videoView1.setPlayerViewCallback(this);

        contentView.backImage.setOnClickListener(v -> {
            if (ActivityStack.isRapidClick()) return;
            finish();
        });

        // Computed once, when listeners are attached: topContent height plus 44 dp plus the status
        // bar; if topContent is not yet laid out, its height counts as 0.
        int navigationHeight = contentView.topContent.getHeight() + ScreenUtils2.dp2px(mInstance, 44) + ScreenUtils2.getStatusBarHeight(mInstance);
        contentView.nsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // Three zones: at or beyond navigationHeight the bar is opaque with dark text and
            // icons; below 10 px it is transparent with white ones; in between only the alpha
            // changes, e.g. height 300 and scrollY 150 give 0.5, and the icons keep their last
            // state.
            if (scrollY >= navigationHeight) {
                contentView.titleBgView.setAlpha(1);
                contentView.centerText.setTextColor(getResources().getColor(R.color.text_color_black));
                contentView.backImage.setImageResource(R.mipmap.base_back);
                contentView.ivShare.setImageResource(R.mipmap.top_share);
                setStatusBar(true);
            } else if (scrollY < 10) {
                contentView.titleBgView.setAlpha(0);
                contentView.centerText.setTextColor(getResources().getColor(R.color.white));
                contentView.backImage.setImageResource(R.mipmap.study_class_white_back);
                contentView.ivShare.setImageResource(R.mipmap.fenxiang);
                setStatusBar(false);
            } else {
                float alpha = (float) scrollY / navigationHeight;
                contentView.titleBgView.setAlpha(alpha);
            }
        });

        contentView.ivShare.setOnClickListener(v -> {
        });

        // Requires login and first pauses any other current player, marking it END. It then
        // toggles the inline player: END starts the play URL, PLAYING pauses and PAUSE resumes;
        // any other state changes nothing.
        contentView.videoView.mWindowPlayer.mIvPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.checkLogin(mInstance))
                    return;

                if (currentVideoView != contentView.videoView && currentVideoView != null) {
                    if (currentVideoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                        currentVideoView.mWindowPlayer.mControllerCallback.onPause();
                        currentVideoView.mWindowPlayer.mCurrentPlayState = SuperPlayerDef.PlayerState.END;
                    }
                }
                currentVideoView = contentView.videoView;
                if (currentVideoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.END) {
                    currentVideoView.play(detailData.getVideoStorage().getPlayUrl(), "");
                } else if (currentVideoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                    currentVideoView.mWindowPlayer.mControllerCallback.onPause();
                } else if (currentVideoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
                    currentVideoView.mWindowPlayer.mControllerCallback.onResume();
                }
                // Restarting an ended video for full screen would leave the inline copy audible,
                // so it is paused again once it has had 500 ms to start.
                if (replayPending) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (currentVideoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                                currentVideoView.mWindowPlayer.mControllerCallback.onPause();
                            }
                        }
                    }, 500);
                    replayPending = false;
                }
            }
        });

        //全屏
        contentView.videoView.mWindowPlayer.mIvFullScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The full-screen sequence relies on the play/pause handler: performClick toggles
                // the inline player, and unless a replay was flagged, it is paused again so only
                // videoView1 plays. The position is then read and posted with the play URL.
                if (ActivityStack.isRapidClick()) return;
                //全屏时如果视频播放结束了，给视频重播
                if (contentView.videoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.END) {
                    replayPending = true;
                }
                contentView.videoView.mWindowPlayer.mIvPause.performClick();
                if (!replayPending) {
                    currentVideoView.mWindowPlayer.mControllerCallback.onPause();
                }
                // The position comes from the displayed time label converted by
                // DateUtils2.toSeconds; the seek-bar progress is posted alongside it.
                String currentTime = contentView.videoView.mWindowPlayer.mTvCurrent.getText().toString();
                int currentprogress = contentView.videoView.mWindowPlayer.mSeekBarProgress.getProgress();
                EventBus.getDefault().post(new VideoFullScreenEvent(detailData.getVideoStorage().getPlayUrl(), DateUtils2.toSeconds(currentTime), currentprogress, ""));
            }
        });

        contentView.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) return;
                if (detailData == null) return;
                UserInfoBean userInfoBean = CacheStore.getUserInfo();
                // An empty invite code is used when no user is cached or the user has none.
                String inviteCode = userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getInviteCode()) ? userInfoBean.getInviteCode() : "";
                ShareDialog shareDialog = new ShareDialog(3);
                // The link is built by plain concatenation of the record id, the invite code and
                // the nested JSON in shareParams.
                shareDialog.setShareContent(detailData.getQuestionTitle(), "", detailData.getQuestionContent(), "https://share.example/sharepage/orderAnswers.html?id=" + detailData.getId() + "&inviteCode=" + inviteCode + "&jumpContent=" + shareParams);
                shareDialog.show(getSupportFragmentManager(), "share");
            }
        });

        // Overlay shown only for vertical videos; after the rapid-click, login and data checks, it
        // opens the video detail route with this record id, entryType "5", empty label ids and
        // detailEntry "1".
        contentView.imagePause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ActivityStack.isRapidClick()) return;
                if (!CommonUtils.checkLogin(mInstance))
                    return;
                if (detailData == null) return;

                Bundle bundle = new Bundle();
                bundle.putString("id", detailData.getId());
                bundle.putString("entryType", "5");
                bundle.putString("fiveLabelIds", "");
                bundle.putString("firstLabelId", "");
                bundle.putString("detailEntry", "1");
                RouteNavigator.navigate(mInstance, "0", "/activity/cvdetails", bundle, "0");
            }
        });

        // Delegates to imagePause so both overlay views share the same guards and navigation.
        contentView.ivPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                contentView.imagePause.performClick();
            }
        });

        // Opens the expert's home page when teacherId is set, otherwise the asking student's
        // personal page.
        contentView.linearname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) return;
                if (detailData == null) return;
                String path;
                Bundle bundle = new Bundle();
                if (!TextUtils.isEmpty(detailData.getTeacherId())) {
                    bundle.putString("id", detailData.getTeacherId());
                    path = "/activity/expertshome";
                } else {
                    bundle.putString("id", detailData.getStudentId());
                    path = "/activity/perhomepage";
                }
                RouteNavigator.navigate(mInstance, "0", path, bundle, "0");
            }
        });

        contentView.followRela.setOnClickListener( view -> onFollowClick(view));
    }

    /**
     * Shows the popup under the same condition setData uses to hide the button: the asker is not
     * the current user.
     */
    private void onFollowClick(View view) {
        if (ActivityStack.isRapidClick()) return;
        if (!TextUtils.equals(detailData.getStudentId(), CacheStore.getUserInfo().getUserId())) {
            showMenuPop(contentView.followRela);
        }
    }

    /**
     * fullScreenState 1 makes onResume and pauseIfPlaying act on videoView1, which is stretched to
     * match its parent in both directions.
     */
    @Override
    public void onStartFullScreenPlay() {
        fullScreenState = 1;
        contentView.videoView1.setHideFixedTime();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);//全屏
        contentView.videoView1.setLayoutParams(params);
    }

    /**
     * Leaves full screen by pausing and hiding videoView1 and clearing the state, then moving the
     * inline player to videoView1's displayed second and resuming it; nothing resumes if no inline
     * player was ever started.
     */
    @Override
    public void onStopFullScreenPlay() {
        contentView.videoView1.onPause();
        fullScreenState = 0;
        String currentTime = contentView.videoView1.mWindowPlayer.mTvCurrent.getText().toString();
        contentView.videoView1.mWindowPlayer.mSeekBarProgress.getProgress();
        contentView.videoView1.setVisibility(View.GONE);
        if (currentVideoView != null) {
            currentVideoView.mWindowPlayer.mControllerCallback.onSeekTo(DateUtils2.toSeconds(currentTime));
            currentVideoView.onResume();
        }
    }

    @Override
    public void pauseVideo() {

    }

    @Override
    public void onBackPressed() {
        // In full screen, back returns videoView1 to window mode instead of closing the page.
        if (contentView.videoView1.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            contentView.videoView1.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void playStart() {
        // Playback start asks the base activity to stop any audio, so the two never play together.
        stopAudio(true);
    }

    @Override
    public void playStop() {

    }

    @Override
    public void refresh() {

    }

    @Override
    public void reStart() {

    }

    /**
     * 关注按钮弹框
     */
    public void showMenuPop(View parent) {
        // The full-screen popup hosts a FollowDialogView with a tinted background and a null
        // window background. Back, confirm and cancel all dismiss it the same way: hideBgColor,
        // then dismiss after 50 ms.
        PopupWindow popupWindow = new PopupWindow(mInstance);
        FollowDialogView followDialog = new FollowDialogView(mInstance);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        followDialog.changeBgColor(followDialog, 0, 0x39000000, 1700, true);
        popupWindow.showAtLocation(followDialog, Gravity.BOTTOM, 0, 0);
        popupWindow.setAnimationStyle(R.style.pop_shop_anim);
        popupWindow.setContentView(followDialog);
        followDialog.setFocusable(true);
        followDialog.setFocusableInTouchMode(true);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        followDialog.shareText.setVisibility(View.GONE);
        followDialog.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true consumes back so the activity does not also handle it while the
                // popup is open.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    followDialog.hideBgColor(followDialog);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            popupWindow.dismiss();
                        }
                    }, 50);
                    return true;
                } else {
                    return false;
                }

            }
        });

        popupWindow.setBackgroundDrawable(null);

        popupWindow.showAsDropDown(contentView);

        followDialog.cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the follow request for the asking student, then closes the popup.
                HttpUtils.followExpert(mInstance, detailData.getStudentId(), 0, "1");
                followDialog.hideBgColor(followDialog);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                    }
                }, 50);
            }
        });
        // Closes the popup without sending any request.
        followDialog.disText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                followDialog.hideBgColor(followDialog);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        popupWindow.dismiss();
                    }
                }, 50);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In full screen only the second player is resumed, and only from PAUSE. Otherwise the
        // inline player is resumed, and only when one has been started.
        if (fullScreenState == 1) {
            if (contentView != null && contentView.videoView1 != null && contentView.videoView1.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
                contentView.videoView1.mWindowPlayer.mControllerCallback.onResume();
            }
        } else {
            if (currentVideoView != null && currentVideoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PAUSE) {
                currentVideoView.mWindowPlayer.mControllerCallback.onResume();
            }
        }
    }

    /**
     * Mirrors onResume: it pauses only a player in PLAYING, and picks videoView1 or the inline
     * player by fullScreenState.
     */
    public void pauseIfPlaying() {
        if (fullScreenState == 1) {
            if (contentView != null && contentView.videoView1 != null && contentView.videoView1.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                contentView.videoView1.mWindowPlayer.mControllerCallback.onPause();
            }
        } else {
            if (currentVideoView != null && currentVideoView.mWindowPlayer.mCurrentPlayState == SuperPlayerDef.PlayerState.PLAYING) {
                currentVideoView.mWindowPlayer.mControllerCallback.onPause();
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Pausing here leaves the player in PAUSE, which is the only state onResume resumes from.
        pauseIfPlaying();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("wxy", "onDestroy: aaaa");
        // Both players are released; resetPlayer is skipped for a player in FLOAT mode.
        if(contentView != null&&contentView.videoView != null) {
            contentView.videoView.release();
            if (contentView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT){
                contentView.videoView.resetPlayer();
            }
        }
        if(contentView != null&&contentView.videoView1 != null) {
            contentView.videoView1.release();
            if (contentView.videoView1.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT){
                contentView.videoView1.resetPlayer();
            }
        }
        // Cancelling keeps a pending seek from running against a released player.
        if (seekTimer != null) {
            seekTimer.cancel();
        }
        seekTimer = null;
    }

    /**
     * This and the following player callbacks are left empty, so these player actions trigger
     * nothing on this page.
     */
    @Override
    public void onStartFloatWindowPlay() {
    }

    @Override
    public void onClickFloatCloseBtn() {
    }

    @Override
    public void onClickSmallReturnBtn() {
    }

    @Override
    public void onError() {
    }

    @Override
    public void onFixedTime() {

    }

    @Override
    public void onProjectionScreen() {

    }

    @Override
    public void onReport() {

    }

    @Override
    public void onSpeed() {

    }
    @Override
    public void onsuspeComment() {

    }

    @Override
    public void onsuspension() {

    }

    @Override
    public void onShare() {

    }

    @Override
    public void onAudioPlayer() {

    }
}
