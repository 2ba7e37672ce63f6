/*
 * Runs a detail screen that plays a course video in a 16:9 player, with a scrolling page below it
 * holding intro text, a list of related items and paged comments, and lets the user cast the video
 * to a TV. createView builds the view tree, registers the casting callbacks, reads courseNo and
 * any carried-over casting state from the launch bundle, and creates the presenter. startInitData
 * asks the presenter for the course, which answers through setData, onCourseList, onComment,
 * onStatus and onCommitComment. Free or bought items play at once; other items play only after the
 * account lookup reports remaining membership days. Casting callbacks reach the views through
 * MessageHandler or handler.post, and the last playback position is kept in PreferenceUtils under
 * the course number as a string.
 */
package www.yishanxiang.ui.activity.daidongshuo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.hpplay.sdk.source.api.IConnectListener;
import com.hpplay.sdk.source.api.ILelinkPlayerListener;
import com.hpplay.sdk.source.api.LelinkPlayerInfo;
import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tencent.tauth.Tencent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.alibaba.AliVideoView;
import www.yishanxiang.alibaba.utils.DisplayUtils;
import www.yishanxiang.alibaba.widget.AliyunScreenMode;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.core.base.BaseVideoActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.CourseStatusBean;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.TodayAnswerInfo;
import www.yishanxiang.model.Transfer;
import www.yishanxiang.model.User;
import www.yishanxiang.music.service.AudioPlayerNew;
import www.yishanxiang.ui.activity.cast2tv.DevicesListActivity;
import www.yishanxiang.ui.activity.commDetail.CommentDetailActivity;
import www.yishanxiang.ui.activity.commentInfo.CommentInfoNewActivity;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.activity.vip.RechargeVIPActivity;
import www.yishanxiang.ui.cell.BottomBuyView;
import www.yishanxiang.ui.cell.CommentHandlerBtn;
import www.yishanxiang.ui.cell.CommentShowBtn;
import www.yishanxiang.ui.cell.CourseCommentItem;
import www.yishanxiang.ui.cell.CourseCommentView;
import www.yishanxiang.ui.cell.cast2tv.Cast2TvIngView;
import www.yishanxiang.ui.cell.cast2tv.Cast2TvNoDevices;
import www.yishanxiang.ui.cell.daidongInfo.DaidongView;
import www.yishanxiang.ui.cell.daidongshuo.DaiDongShuoHeadView;
import www.yishanxiang.ui.cell.daidongshuo.DaiDongShuoItem;
import www.yishanxiang.ui.cell.daidongshuo.DaiDongShuoListView;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.CusScrollView;
import www.yishanxiang.ui.component.InputDialog;
import www.yishanxiang.ui.component.KeyboardListenRelativeLayout;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.component.defaultPager.OnDefaultPageClickListener;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ImageFileUtils;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.PreferenceUtils;

/**
 * 详情页：视频播放、投屏、相关列表与评论
 */

public class DaiDongShuoInfoActivity extends BaseVideoActivity implements DaiDongShuoInfoView {

    private static final String TAG = "DaiDongShuoInfoActivity";

    /**
     * Shows the title and play count of whichever item is current, refreshed by showHeadInfo from
     * setData and from related-item clicks.
     */
    private DaiDongShuoHeadView headView;

    private int courseNo;// 课程ID

    private InputDialog inputDialog;
    /**
     * True when the input dialog was last opened for a top-level comment (parentCommentNo 0),
     * false for a reply; onCommitComment reloads the comment list only while this is true, because
     * replies are already inserted locally by addCommentComment.
     */
    private boolean refreshAfterComment = true;

    /**
     * Created in createView; MessageHandler routes device lists, connection results and progress
     * to the views, and playerListener and browseListener also use it to post view updates.
     */
    private MessageHandler handler;

    @Override
    protected void initStatusBar() {
        AndroidUtilities.setBlackStatusBar(this);
    }

    @Override
    public View createView() {
        // The action bar is hidden so the player sits at the very top, and the status area is
        // painted black to match it.
        actionBarView.setVisibility(View.GONE);
        if (statusView != null) {
            statusView.setBackgroundColor(0xff000000);
        }
        // The three listeners are set on the process-wide LelinkSourceSDK singleton, so they point
        // at this activity instance from here on.
        registerLelinkListeners();
        handler = new MessageHandler(this);

        // The root holds contentLayout (player, head view, scrolling page) and, added later on top
        // of it, the casting panels, the buy bar and the input dialog as overlays.
        KeyboardListenRelativeLayout mainView = new KeyboardListenRelativeLayout(this);
        mainView.setFitsSystemWindows(true);
        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        mainView.addView(contentLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        videoView = new AliVideoView(this);
        videoView.setShareImageRes(R.mipmap.share_circle);
        int playerWidth = DisplayUtils.getWidth(this); // 视频的显示的宽
        // Height follows width at 16:9 with the fraction dropped, for example a width of 1080
        // gives 1080 * 9 / 16 = 607.5, stored as 607; both casting panels reuse this height so
        // they cover the player exactly.
        int playerheight = (int) ((playerWidth * 9.0f) / 16);
        contentLayout.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerheight));

        headView = new DaiDongShuoHeadView(this);
        contentLayout.addView(headView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        // cast2tv--playing
        castIngView = new Cast2TvIngView(mContext);
        // Covers the player area while a cast is running; it stays hidden until a device is picked
        // in onActivityResult or the screen is reopened during a cast and onFirstFrameStart shows
        // it.
        castIngView.setVisibility(View.GONE);
        castIngView.setCast2TvIngClickListener(cast2TvIngClickListener);
        mainView.addView(castIngView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerheight));
        // cast2tv--nodevices
        castNoDevicesView = new Cast2TvNoDevices(mContext);
        castNoDevicesView.setVisibility(View.GONE);
        // Retry stops any running browse, switches the panel to its searching state, starts a new
        // browse and, 3000 ms later, stops it and posts SHOW_DEVICES with tempList; since
        // browseListener replaces tempList on each result, the message carries the latest result,
        // or the list filled in createView if none arrived.
        castNoDevicesView.setNoDeviceListener(new Cast2TvNoDevices.Cast2TvNoDeviceListener() {
            @Override
            public void reTry() {
                LelinkSourceSDK.getInstance().stopBrowse();
                castNoDevicesView.visibleReTrySearch(false);
                castNoDevicesView.visibleSearch(true);
                LelinkSourceSDK.getInstance().startBrowse();
                ApplicationLoader.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LelinkSourceSDK.getInstance().stopBrowse();
                        if (handler != null) {
                            handler.sendMessage(Message.obtain(null, MessageInfo.HANDLE_MESSAGE_SHOW_DEVICES, tempList));
                        }
                    }
                }, 3000);
            }

            @Override
            public void back() {
                // Only unlocks the player that onCast2Tv locked; the no-devices panel itself is
                // left as it is.
                videoView.lockScreen(false);
            }
        });
        mainView.addView(castNoDevicesView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, playerheight));

        // frameLayout is added to contentLayout with createLinear, which is why setData can cast
        // its LayoutParams to LinearLayout.LayoutParams when it clears the bottom margin.
        frameLayout = (FrameLayout) LayoutInflater.from(this).inflate(R.layout.fragment_swipttoloadlayout, null);
        contentLayout.addView(frameLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        swipeToLoadLayout = (SwipeToLoadLayout) frameLayout.findViewById(R.id.swipeToLoadLayout);
        // Only load-more is used; each pull runs onLoadMore for the next comment page, and
        // onComment switches load-more off once no further pages are expected.
        swipeToLoadLayout.setOnLoadMoreListener(this);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        swipeToLoadLayout.setRefreshEnabled(false);
        // infoLayout is the only view placed in the scroll target, so intro, related list,
        // comments and the comment button scroll together.
        CusScrollView scrollView = frameLayout.findViewById(R.id.swipe_target);
        LinearLayout infoLayout = new LinearLayout(this);
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        infoLayout.setBackgroundColor(0xffffffff);
        scrollView.addView(infoLayout, LayoutHelper.createScroll(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        introView = new DaidongView(this);
        infoLayout.addView(introView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0f, 10.0f, 0.0f, 0.0f));
        View line = new View(this);
        line.setBackgroundColor(0xfff0f0f0);
        infoLayout.addView(line, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 5));

        listView = new DaiDongShuoListView(this);
        // Item taps go to onItemClickListener, which switches the player to that item; the
        // exchange control goes to listClickListener, which toggles between two items and the full
        // list.
        listView.setOnItemClickListener(onItemClickListener);
        listView.setOnExchangeListener(listClickListener);
        infoLayout.addView(listView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        View line2 = new View(this);
        line2.setBackgroundColor(0xfff0f0f0);
        infoLayout.addView(line2, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 10));

        // All comment events (like, reply or delete, open detail, open profile) are handled by
        // onCommentListener, and the filter buttons by showBtnListener.
        courseCommentView = new CourseCommentView(this);
        courseCommentView.showComment(true);
        courseCommentView.setOnCommentShowBtnListener(showBtnListener);
        courseCommentView.setOnDefaultPageClickLisener(onDefaultPageClickListener);
        courseCommentView.setOnCommentListener(onCommentListener);
        infoLayout.addView(courseCommentView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        commentBtnCon = new LinearLayout(this);
        commentBtnCon.setOrientation(LinearLayout.VERTICAL);
        commentBtnCon.setBackgroundColor(0xffffffff);
        // The 45 bottom margin equals the 45 height of the buy bar added to the root below, so the
        // bar does not cover the comment button at the end of the page.
        infoLayout.addView(commentBtnCon, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0.0f, 0.0f, 0.0f, 45.0f));
        commentHandlerBtn = new CommentHandlerBtn(this);
        commentHandlerBtn.setOnCommentHandlerListener(onCommentHandlerListener);
        commentBtnCon.addView(commentHandlerBtn, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        // Pinned to the bottom of the root above the scrolling page; setData hides it for members
        // and orientationChange hides it in full screen.
        bottomBuyView = new BottomBuyView(this);
        bottomBuyView.setRightText("开通会员");
        bottomBuyView.setOnClickListener(buyClickListener);
        mainView.addView(bottomBuyView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, 45, Gravity.BOTTOM));

        // Kept hidden until showDialog makes it visible for a new comment or a reply.
        inputDialog = new InputDialog(this);
        inputDialog.setVisibility(View.GONE);
        mainView.addView(inputDialog, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM));
        // Any exception while reading the bundle is swallowed, leaving courseNo at 0 and the
        // casting fields unchanged.
        try {
            Bundle bundle = getBundle();
            // The long is narrowed to int, so a value outside the int range would wrap.
            courseNo = (int) bundle.getLong("courseNo");
            // base_daidongshuoNo 0 is treated as a plain entry and entryCourseNo records the
            // course; otherwise entryCourseNo keeps its default 0, so later entryCourseNo ==
            // base_daidongshuoNo checks fail while base_daidongshuoNo is non-zero.
            if (base_daidongshuoNo == 0) {
                entryCourseNo = courseNo;
            } else {
                // Reopening the course that onLoading recorded as casting (jumpIndex 2) restores
                // castUrl and the animation flag from the bundle and picks up the device the SDK
                // still reports as connected.
                if (jumpIndex == 2 && base_daidongshuoNo == courseNo) {
                    base_courseNo = courseNo;
                    base_daidongshuoNo = courseNo;
                    castUrl = bundle.getString("castUrl");
                    base_showRightAnim = bundle.getBoolean("showRightAnim");


                    //  获取正在连接的设备
                    List<LelinkServiceInfo> infos = LelinkSourceSDK.getInstance().getConnectInfos();
                    if (infos != null && infos.size() > 0) {
                        LogUtils.e(TAG, "获取正在连接的设备->" + infos.get(0).getName());
                        selectedDevice = infos.get(0);
                        // Putting the device in tempList lets a retry that gets no browse result
                        // still offer it in the device list.
                        tempList.add(selectedDevice);
                    }
                }
            }
        } catch (Exception e) {
        }

        // The player is initialised here, before the presenter exists, so it is ready when setData
        // calls startPlay.
        videoView.initPlayer();

        // The presenter drives every data callback on this activity, so it must exist before
        // startInitData runs.
        presenter = new DaiDongShuoPresenter(this, null);
        return mainView;
    }

    private void registerLelinkListeners() {
        LelinkSourceSDK.getInstance().setBrowseResultListener(browseListener);
        LelinkSourceSDK.getInstance().setConnectListener(connectListener);
        LelinkSourceSDK.getInstance().setPlayListener(playerListener);
    }


    @Override
    public void onCast2Tv() {
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        videoView.lockScreen(true);
        castNoDevicesView.setVisibility(View.VISIBLE);
        castNoDevicesView.visibleSearch(false);
        castNoDevicesView.visibleReTrySearch(true);
    }

    //  投屏操作(开始)
    private void startCastPlay(String url) {
        // A device must have been chosen first, from the launch bundle, the device list or a
        // connect callback.
        if (selectedDevice == null) {
            showToast("请选择接设备");
            return;
        }

        // isPaused is set by playerListener.onPause, so after a TV-side pause this call resumes
        // and ignores url instead of sending new media.
        if (isPaused) {
            isPaused = false;
            LelinkSourceSDK.getInstance().resume();
            return;
        }

        LogUtils.e(TAG, "start play url:" + url);
        // Builds the media request with the url, the type value the code passes and the chosen
        // device, and hands it to the SDK; results come back through playerListener.
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        lelinkPlayerInfo.setUrl(url);
        lelinkPlayerInfo.setType(102);
        lelinkPlayerInfo.setLelinkServiceInfo(selectedDevice);
        LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100 && data != null) {
            selectedDevice = data.getParcelableExtra("device");
            if (selectedDevice != null) {
                castIngView.setVisibility(View.VISIBLE);
                castIngView.setDeviceName(data.getStringExtra("deviceName"));
                castNoDevicesView.setVisibility(View.GONE);
                // Casts the last url in cataloguesCourseList, the one setData appended most
                // recently; this relies on setData having added at least one url.
                currentIndex = cataloguesCourseList.size() - 1;
                startCastPlay(cataloguesCourseList.get(currentIndex));

                // Saved so closeCast can restart local playback of the same video after the cast
                // ends.
                PreferenceUtils.setString("videoUrl", videoUrl);
                PreferenceUtils.setString("videoTitle", videoTitle);
            }
        }
    }

    @Override
    public void onPrepared() {
        if (AudioPlayerNew.getInstance().isPlaying()) {
            AudioPlayerNew.getInstance().playPause();
        }
    }

    @Override
    protected void onPause() {
        // Stores the position as a string under the course number as key, for example course 42 at
        // position 15000 is saved as "42" -> "15000", which onFirstFrameStart reads back.
        PreferenceUtils.setString(courseNo + "", videoView.getCurrentPosition() + "");
        super.onPause();
    }

    @Override
    protected void onStop() {
        PreferenceUtils.setString(courseNo + "", videoView.getCurrentPosition() + "");
        super.onStop();
        // Resumes the background audio that onPrepared or onPlayStateSwitch paused when this
        // screen is no longer visible.
        if (AudioPlayerNew.getInstance().isPausing()) {
            AudioPlayerNew.getInstance().startPlayer();
        }
    }

    @Override
    public void onPlayStateSwitch(IAliyunVodPlayer.PlayerState state) {
        // Started pauses the background audio and Paused resumes it, so only one of the two plays
        // at a time; other states and null are ignored.
        if (state == null) {
            return;
        }
        if (state == IAliyunVodPlayer.PlayerState.Started) {
            if (AudioPlayerNew.getInstance().isPlaying()) {
                AudioPlayerNew.getInstance().playPause();
            }
        } else if (state == IAliyunVodPlayer.PlayerState.Paused) {
            if (AudioPlayerNew.getInstance().isPausing()) {
                AudioPlayerNew.getInstance().startPlayer();
            }
        }
    }

    @Override
    public void onSeekStart() {
        super.onSeekStart();
    }

    @Override
    public void onSeekComplete() {
        // Saving right after a seek makes the resume point reflect where the user moved to.
        PreferenceUtils.setString(courseNo + "", videoView.getCurrentPosition() + "");
    }

    @Override
    public void onCompletion() {
        super.onCompletion();

        IAliyunVodPlayer.PlayerState playerState = videoView.getPlayerState();
    }

    @Override
    public void onFirstFrameStart() {
        // When the screen was reopened during a cast, the local video is paused at its first frame
        // and the casting panel is shown instead.
        if (jumpIndex == 2 && !TextUtils.isEmpty(castUrl)) {
            videoView.pause();
            castIngView.setVisibility(View.VISIBLE);
        }
        videoView.showCast2TvImg(true);
        // Resumes 8 units before the saved point, for example a saved 100 seeks to 92, while a
        // saved 6 takes the else branch and seeks to 6 - 8 + 5 = 3; the stored value is always a
        // number written by this class, so parseInt reads it.
        String videoCurrentPosition = PreferenceUtils.getString(courseNo + "");
        if (!TextUtils.isEmpty(videoCurrentPosition)) {
            int position = Integer.parseInt(videoCurrentPosition);
            if ((position - 8) > 0) {
                videoView.seekTo(position - 8);
            } else {
                videoView.seekTo(position - 8 + 5);
            }

            // Pauses again after the seek when the entry course is the one being cast, so the seek
            // does not restart local playback.
            if (jumpIndex == 2 && (!TextUtils.isEmpty(castUrl))) {
                if (entryCourseNo == base_daidongshuoNo) {
                    videoView.pause();
                }
            }
        }
    }

    @Override
    public void onShareCircle() {
        super.onShareCircle();
        if (todayAnswerInfo == null) {
            return;
        }
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.DAIDONGSHUO,
                todayAnswerInfo.getCourseTrailerNo(), new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        WXShareController.getInstance().shareWebUrl(DaiDongShuoInfoActivity.this, todayAnswerInfo.getTitle(), todayAnswerInfo.getShareTag(), url, R.mipmap.dd, false);
                        // saveShare runs as soon as the share call has been made, without waiting
                        // for any result of the share itself.
                        ApplicationLoader.apiClient.saveShare(String.valueOf(todayAnswerInfo.getCourseTrailerNo()),
                                WXShareController.PageType.DAIDONGSHUO.getId(), new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage data = (MainTipMessage) result.getData();
                                            if (data != null) {
                                                MainMessageTip.getInstance(DaiDongShuoInfoActivity.this).show(data.getGiveType(), data.getGiveNum());
                                            }
                                        }
                                    }
                                });
                    }
                });
    }

    @Override
    public void onShareFriend() {
        super.onShareFriend();
        if (todayAnswerInfo == null) {
            return;
        }
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.DAIDONGSHUO,
                todayAnswerInfo.getCourseTrailerNo(), new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        WXShareController.getInstance().shareWebUrl(DaiDongShuoInfoActivity.this, todayAnswerInfo.getTitle(), todayAnswerInfo.getShareTag(), url, R.mipmap.dd, true);
                        ApplicationLoader.apiClient.saveShare(String.valueOf(todayAnswerInfo.getCourseTrailerNo()),
                                WXShareController.PageType.DAIDONGSHUO.getId(), new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage data = (MainTipMessage) result.getData();
                                            if (data != null) {
                                                MainMessageTip.getInstance(DaiDongShuoInfoActivity.this).show(data.getGiveType(), data.getGiveNum());
                                            }
                                        }
                                    }
                                });
                    }
                });
    }

    @Override
    public void onShareQQ() {
        if (todayAnswerInfo == null) {
            return;
        }
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.DAIDONGSHUO,
                todayAnswerInfo.getCourseTrailerNo(), new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", DaiDongShuoInfoActivity.this.mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                        Bundle params = new Bundle();
                        params.putInt("req_type", 1);
                        params.putString("title", todayAnswerInfo.getTitle());
                        params.putString("summary", todayAnswerInfo.getShareTag());
                        params.putString("targetUrl", url);
                        // The dd image is decoded and written out by ImageFileUtils to get a file
                        // path; if no path comes back, the share goes out without an image.
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.dd);
                        String path = ImageFileUtils.getPath(bitmap, DaiDongShuoInfoActivity.this.mContext.getApplicationContext());
                        if (path != null && !path.isEmpty()) {
                            params.putString("imageUrl", path);
                        }
                        mTencent.shareToQQ(DaiDongShuoInfoActivity.this, params, new QQShareListener(DaiDongShuoInfoActivity.this));

                        // The server record and reward tip are sent right after shareToQQ is
                        // called, whatever the user does in QQ.
                        ApplicationLoader.apiClient.saveShare(String.valueOf(todayAnswerInfo.getCourseTrailerNo()),
                                WXShareController.PageType.DAIDONGSHUO.getId(), new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage data = (MainTipMessage) result.getData();
                                            if (data != null) {
                                                MainMessageTip.getInstance(DaiDongShuoInfoActivity.this).show(data.getGiveType(), data.getGiveNum());
                                            }
                                        }
                                    }
                                });
                    }
                });
    }

    @Override
    public void onShareQzone() {
        if (todayAnswerInfo == null) {
            return;
        }
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.DAIDONGSHUO,
                todayAnswerInfo.getCourseTrailerNo(), new WXShareController.OnWxShareListener() {
                    @Override
                    public void onShare(String url) {
                        // QQ空间分享参数
                        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", DaiDongShuoInfoActivity.this.mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                        Bundle params = new Bundle();
                        params.putInt("req_type", 1);
                        params.putString("title", todayAnswerInfo.getTitle());
                        params.putString("summary", todayAnswerInfo.getShareTag());
                        params.putString("targetUrl", url);
                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.dd);
                        String path = ImageFileUtils.getPath(bitmap, DaiDongShuoInfoActivity.this.mContext.getApplicationContext());
                        if (path != null && !path.isEmpty()) {
                            ArrayList<String> imgs = new ArrayList<String>();
                            imgs.add(path);
                            params.putStringArrayList("imageUrl", imgs);
                        }
                        mTencent.shareToQzone(DaiDongShuoInfoActivity.this, params, new QQShareListener(DaiDongShuoInfoActivity.this));

                        ApplicationLoader.apiClient.saveShare(String.valueOf(todayAnswerInfo.getCourseTrailerNo()),
                                WXShareController.PageType.DAIDONGSHUO.getId(), new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage data = (MainTipMessage) result.getData();
                                            if (data != null) {
                                                MainMessageTip.getInstance(DaiDongShuoInfoActivity.this).show(data.getGiveType(), data.getGiveNum());
                                            }
                                        }
                                    }
                                });
                    }
                });
    }

    @Override
    public void startInitData() {
        // isShowCast is true only for a cast hand-off to another course, for example jumpIndex 2
        // with base_daidongshuoNo 42 and entryCourseNo 0 gives true, while a plain entry or the
        // same course gives false.
        if (entryCourseNo == base_daidongshuoNo || jumpIndex != 2) {
            isShowCast = false;
        } else {
            isShowCast = true;
        }

        showDefaultPager(DefaultType.LOADING);
        presenter.getInfo(courseNo);
    }

    @Override
    public void setData(final TodayAnswerInfo info) {
        dissDefaultPager();
        this.todayAnswerInfo = info;
        presenter.getCommnetList(courseNo, isShowAll, isShowMyComment, currpager);

        if (info != null) {
            bottomBuyView.setMoney(info.getPayMoney());
            showHeadInfo(info);
            introView.setData(info.getContent());
            listView.setData(info.getDaiDongTalkRandList());
        }

        // isFree 1 or buyStatus 2 plays without a membership check; anything else, including a
        // null info, goes to the account check below.
        if (info != null && (info.getIsFree() == 1 || info.getBuyStatus() == 2)) {
            // 课程免费
            videoUrl = info.getVideoUrl();
            videoTitle = info.getTitle();
            // Each call appends a url, so the list grows with every item the user switches to, and
            // its last entry is always the current item.
            cataloguesCourseList.add(info.getVideoUrl());

            // Local playback is not started when this screen was reopened for the course already
            // being cast, because the TV is playing it.
            if (!(jumpIndex == 2 && !TextUtils.isEmpty(castUrl) && entryCourseNo==base_daidongshuoNo)) {
                videoView.startPlay(info.getVideoUrl(), info.getTitle());
            }

            ApplicationLoader.apiClient.saveStudyRecord(info.getCourseTrailerNo(), 0, 3, null);

            // Even for free items the account is fetched so members lose the buy bar;
            // memberOverDay above 0 counts as a member.
            AccountController.getInstance().getAccount(true, new AccountController.OnAccountListener() {
                @Override
                public void onInfo(User user) {
                    dissLoading();
                    // 会员
                    if (user != null && user.getMemberOverDay() > 0) {
                        isVip = true;
                        bottomBuyView.setVisibility(View.GONE);
                        // With the buy bar gone, the scrolling page's bottom margin is set to 0.
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                        frameLayout.setLayoutParams(layoutParams);
                    } else {
                        isVip = false;
                        bottomBuyView.setVisibility(View.VISIBLE);
                        bottomBuyView.setRightText("开通会员");
                    }
                }
            });

        } else {
            // Paid item: a loading overlay stays up until the account lookup returns; a member
            // gets the same playback start as the free branch, anyone else sees an alert and the
            // buy bar.
            showLoading("请稍等...");
            AccountController.getInstance().getAccount(true, new AccountController.OnAccountListener() {
                @Override
                public void onInfo(User user) {
                    dissLoading();
                    // 会员
                    if (user != null && user.getMemberOverDay() > 0) {
                        if (info != null) {
                            videoUrl = info.getVideoUrl();
                            videoTitle = info.getTitle();
                            cataloguesCourseList.add(info.getVideoUrl());

                            if (!(jumpIndex == 2 && !TextUtils.isEmpty(castUrl) && entryCourseNo==base_daidongshuoNo)) {
                                videoView.startPlay(info.getVideoUrl(), info.getTitle());
                            }

                            ApplicationLoader.apiClient.saveStudyRecord(info.getCourseTrailerNo(), 0, 3, null);
                        }

                        isVip = true;
                        bottomBuyView.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frameLayout.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                        frameLayout.setLayoutParams(layoutParams);
                    } else {
                        isVip = false;
                        showAlterDialog("开通会员后,才能观看该内容", null);
                        bottomBuyView.setVisibility(View.VISIBLE);
                        bottomBuyView.setRightText("开通会员");
                    }
                }
            });
        }
    }

    private void showHeadInfo(TodayAnswerInfo info) {
        if (info != null) {
            headView.setData(info.getTitle(), info.getPlayNum());
        }
    }

    @Override
    public void orientationChange(boolean isVertical, AliyunScreenMode currentMode) {
        if (currentMode == AliyunScreenMode.Full) {
            frameLayout.setVisibility(View.GONE);
            bottomBuyView.setVisibility(View.GONE);
            videoView.showCast2TvImg(false);
        } else if (currentMode == AliyunScreenMode.Small) {
            frameLayout.setVisibility(View.VISIBLE);
            videoView.showCast2TvImg(true);
            if (isVip) {
                bottomBuyView.setVisibility(View.GONE);
            } else {
                bottomBuyView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * parentCommentNo 0 opens the dialog for a top-level comment, any other value for a reply to
     * that comment; the input listener is replaced on every call, so send always uses the number
     * from the latest call.
     */
    public void showDialog(boolean isShow, final int parentCommentNo) {
        refreshAfterComment = parentCommentNo == 0;
        inputDialog.setVisibility(!isShow ? View.GONE : View.VISIBLE);
        inputDialog.setmOnInputListener(new InputDialog.OnInputListener() {

            @Override
            public void shutdown() {
                inputDialog.closeInput();
                inputDialog.setVisibility(View.GONE);
            }

            @Override
            public void send(String inputStr) {
                inputDialog.setVisibility(View.GONE);
                // Empty text is dropped; a top-level comment goes through presenter.createComment,
                // while a reply is inserted locally by addCommentComment, and both are then saved
                // with saveComment.
                if (!TextUtils.isEmpty(inputStr)) {
                    showLoading("请稍等...");
                    if (parentCommentNo == 0) {
                        presenter.createComment(inputStr);
                    } else {
                        courseCommentView.addCommentComment(parentCommentNo, inputStr);
                    }
                    presenter.saveComment(courseNo, inputStr, parentCommentNo);
                }
            }

            @Override
            public void hide() {
            }
        });
    }

    @Override
    public void onError(int statusCode) {
        dissLoading();
    }

    @Override
    public void onLoadMore() {
        // The page counter moves forward before the request and is not moved back if the request
        // fails.
        ++currpager;
        presenter.getCommnetList(courseNo, isShowAll, isShowMyComment, currpager);
    }

    @Override
    public void onCourseList(List<TodayAnswerInfo> list, boolean more) {
        dissLoading();
        if (list != null) {
            listView.setData(list);
            listView.showMoreView(more);
        } else {
            listView.showMoreView(false);
        }
    }

    @Override
    public void onComment(CcApiResult.CommentListPager result) {
        dissLoading();
        // Stops the load-more spinner whether or not the result has data.
        if (swipeToLoadLayout.isLoadingMore()) {
            swipeToLoadLayout.setLoadingMore(false);
        }
        if (result != null) {
            List<Comment> userCommentList = result.getUserCommentList();
            // On page 1, an empty list hides the comment button and stops load-more; any other
            // list shows the button. Fewer than 10 items also stops load-more. A page 1 with 10 or
            // more items leaves the load-more setting as it was.
            if (currpager == 1) {
                courseCommentView.setData(userCommentList, result.getTotal());
                commentBtnCon.setVisibility(userCommentList.isEmpty() ? View.GONE : View.VISIBLE);
                if (userCommentList.size() < 10) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }
            } else {
                // Later pages are appended and load-more stops once the shown count reaches the
                // total, for example a total of 23 after pages of 10, 10 and 3 gives 23 >= 23.
                commentBtnCon.setVisibility(View.VISIBLE);
                courseCommentView.addCommentData(userCommentList, result.getTotal());
                if (courseCommentView.getItemCount() >= result.getTotal()) {
                    swipeToLoadLayout.setLoadMoreEnabled(false);
                }
            }
            commentHandlerBtn.setData(result.getTotal());
        } else {
            // A null result hides the comment button and stops paging.
            commentBtnCon.setVisibility(View.GONE);
            swipeToLoadLayout.setLoadMoreEnabled(false);
        }
    }

    @Override
    public void onStatus(int status) {
        dissLoading();
        // Maps the presenter's status codes to toasts: 503 comment succeeded, 502 comment failed,
        // 504 like failed; any other code only clears the loading overlay.
        if (status == 503) {
            showToast("评论成功");
        } else if (status == 502) {
            showToast("评论失败,请重试");
        } else if (status == 504) {
            showToast("点赞失败,请重试");
        }
    }

    @Override
    public void onCommitComment(Comment result) {
        dissLoading();
        if (result != null) {
            MainMessageTip.getInstance(this).show(result.getGiveType(), result.getGiveNum());
            commentBtnCon.setVisibility(View.VISIBLE);
            if (refreshAfterComment) {
                if (isShowMyComment) {
                    showBtnListener.onMy();
                } else {
                    showBtnListener.onAll();
                }
            }
        }
    }

    @Override
    public String getActionBarTitle() {
        return "名师说";
    }


    /**
     * Set from the launch bundle's connected device, from the device list result and from a
     * connect callback; startCastPlay refuses to run without it.
     */
    private LelinkServiceInfo selectedDevice;//  被选中的设备
    private LinearLayout commentBtnCon;

    /**
     * Message codes for MessageHandler: SHOW_DEVICES carries the device list in obj, ERROR the
     * text in obj, ON_ACCESS the device in obj with the SDK error code in arg1, and PROGRESS the
     * duration in arg1 and the position in arg2.
     */
    private interface MessageInfo {
        int HANDLE_MESSAGE_SHOW_DEVICES = 100;  //   显示设备
        int HANDLE_MESSAGE_ERROR = 101;         //   连接错误
        int HANDLE_MESSAGE_ON_ACCESS = 102;     //   连接成功
        int HANDLE_MESSAGE_PROGRESS = 103;      //   播放进度
    }

    /**
     * Holds the activity only through a WeakReference, so queued messages do not keep it
     * reachable, and every message is ignored once it has been collected; it is created in
     * createView and handles messages on that thread's Looper.
     */
    private static class MessageHandler extends Handler {
        private WeakReference<DaiDongShuoInfoActivity> activityRef;

        MessageHandler(DaiDongShuoInfoActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            DaiDongShuoInfoActivity activity = activityRef.get();
            if (activity == null) return;
            LogUtils.e(TAG, "-msg.what->" + msg.what);
            switch (msg.what) {
                // A non-empty list is kept in devices for changeDevice, browsing is stopped and
                // DevicesListActivity is opened with request code 100; an empty list leaves the
                // no-devices panel in its retry state. Any exception, such as the obj cast
                // failing, is logged and the message dropped.
                case MessageInfo.HANDLE_MESSAGE_SHOW_DEVICES:
                    try {
                        if (msg.obj != null) {
                            //  获取到可用列表
                            ArrayList<LelinkServiceInfo> serviceInfos = (ArrayList<LelinkServiceInfo>) msg.obj;
                            activity.devices = serviceInfos;

                            if (serviceInfos.size() > 0) {
                                LelinkSourceSDK.getInstance().stopBrowse();
                                activity.castNoDevicesView.visibleSearch(false);
                                activity.castNoDevicesView.visibleReTrySearch(true);
                                Intent intent = new Intent(activity.mContext, DevicesListActivity.class);
                                intent.putParcelableArrayListExtra("devices", serviceInfos);
                                activity.startActivityForResult(intent, 100);
                            } else {
                                activity.castNoDevicesView.setVisibility(View.VISIBLE);
                                activity.castNoDevicesView.visibleReTrySearch(true);
                                activity.castNoDevicesView.visibleSearch(false);
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e(TAG, "case=100->" + e.getMessage());
                    }
                    break;
                case MessageInfo.HANDLE_MESSAGE_ERROR:
                    //   连接错误
                    if (msg.obj != null) {
                        activity.showToast(msg.obj.toString());
                    }
                    break;
                // The connected device becomes the cast target; the error code in arg1 is not
                // read.
                case MessageInfo.HANDLE_MESSAGE_ON_ACCESS:
                    try {
                        //   连接成功
                        if (msg.obj != null) {
                            LelinkServiceInfo service = (LelinkServiceInfo) msg.obj;
                            activity.showToast(service.getName() + "连接成功");
                            activity.selectedDevice = service;
                        }
                    } catch (Exception e) {
                        LogUtils.e(TAG, "case=102->" + e.getMessage());
                    }
                    break;
                case MessageInfo.HANDLE_MESSAGE_PROGRESS:
                    // Both values were narrowed to int in onPositionUpdate before being sent here.
                    activity.castIngView.setProgressTime(msg.arg1, msg.arg2);
                    activity.castIngView.setSeekBarProgress(msg.arg1, msg.arg2);
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Shared by three places: createView adds the still-connected device, browseListener replaces
     * the whole list on each result, and the retry runnable sends it to MessageHandler.
     */
    private List<LelinkServiceInfo> tempList = new ArrayList<>();
    //  连接回调
    IConnectListener connectListener = new IConnectListener() {

        @Override
        public void onConnect(LelinkServiceInfo lelinkServiceInfo, int errorCode) {
            LogUtils.e(TAG, "onConnect:" + lelinkServiceInfo.getName());
            if (DaiDongShuoInfoActivity.this.handler != null) {
                DaiDongShuoInfoActivity.this.handler.sendMessage(Message.obtain(null, MessageInfo.HANDLE_MESSAGE_ON_ACCESS, errorCode, 0, lelinkServiceInfo));
            }
        }

        @Override
        public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int what, int extra) {
            LogUtils.e(TAG, "onDisconnect:" + lelinkServiceInfo.getName() + " disConnectType:" + what + " extra:" + extra);
            String error = null;
            // The text comes from the code pair, for example what 212010 with extra 212013 gives
            // the device name plus the refused message; a pair that matches no branch leaves error
            // null, which MessageHandler skips.
            if (what == 212000) {
                if (DaiDongShuoInfoActivity.this.handler != null) {
                    error = TextUtils.isEmpty(lelinkServiceInfo.getName()) ? "pin码连接断开" : lelinkServiceInfo.getName() + "连接断开";
                }
            } else if (what == 212010) {
                if (extra == 212011) {
                    error = lelinkServiceInfo.getName() + "连接失败";
                } else if (extra == 212012) {
                    error = lelinkServiceInfo.getName() + "等待确认";
                } else if (extra == 212013) {
                    error = lelinkServiceInfo.getName() + "连接拒绝";
                } else if (extra == 212014) {
                    error = lelinkServiceInfo.getName() + "连接超时";
                } else if (extra == 212015) {
                    error = lelinkServiceInfo.getName() + "连接黑名单";
                }
            }
            if (DaiDongShuoInfoActivity.this.handler != null) {
                DaiDongShuoInfoActivity.this.handler.sendMessage(Message.obtain(null, MessageInfo.HANDLE_MESSAGE_ERROR, error));
            }
        }
    };

    /**
     * 投屏播放回调
     */
    ILelinkPlayerListener playerListener = new ILelinkPlayerListener() {
        String error = null;

        /**
         *  视频正在播放
         */
        @Override
        public void onStart() {
            // Cleared so the next startCastPlay sends new media instead of a resume.
            isPaused = false;

            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("开始播放");
                    castIngView.setCastStatus("投放中");
                }
            });
        }

        /**
         *  视频播放暂停
         */
        @Override
        public void onPause() {
            // Set so the next startCastPlay resumes the TV instead of sending the url again.
            isPaused = true;

            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("暂停播放");
                    castIngView.setCastStatus("投屏已暂停");
                }
            });
        }

        /**
         * 视屏停止播放
         *
         */
        @Override
        public void onStop() {
            // Hides the casting panel and resets the cross-screen casting state through
            // jumpParamsDefault.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("播放停止");
                    castIngView.setVisibility(View.GONE);
                    isShowCast = false;
                    jumpParamsDefault();
                }
            });
        }

        /**
         * 播放进度更新
         */
        @Override
        public void onPositionUpdate(long duration, final long position) {
            // Duration and position are narrowed from long to int for the message's int fields.
            if (DaiDongShuoInfoActivity.this.handler != null) {
                Message msg = new Message();
                msg.what = MessageInfo.HANDLE_MESSAGE_PROGRESS;
                msg.arg1 = (int) duration;
                msg.arg2 = (int) position;
                DaiDongShuoInfoActivity.this.handler.sendMessage(msg);
            }
        }

        /**
         * 视频播放完毕
         */
        @Override
        public void onCompletion() {
            // Advances to the next url in cataloguesCourseList when the current index is inside
            // the list and not the last, for example with three urls and index 0 it casts entry 1;
            // at the last entry nothing more is cast.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("播放完成");

                    if (currentIndex > -1 && currentIndex < cataloguesCourseList.size() - 1) {
                        currentIndex++;
                        if (currentIndex == cataloguesCourseList.size() - 1) {
                            currentIndex = cataloguesCourseList.size() - 1;
                        }
                        showToast("已为您切换到下一讲");
                        videoUrl = cataloguesCourseList.get(currentIndex);
                        startCastPlay(videoUrl);
                        PreferenceUtils.setString("videoUrl", videoUrl);
                        PreferenceUtils.setString("videoTitle", videoTitle);
                    }
                }
            });
        }

        /**
         * 开始加载
         */
        @Override
        public void onLoading() {
            // Records the cast in the base fields (jumpIndex 2, the url, the entry course) so a
            // later instance of this screen can tell in createView and startInitData that this
            // course is on the TV.
            DaiDongShuoInfoActivity.this.handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("开始加载");
                    castIngView.setCastStatus("准备中...");

                    isShowCast = true;
                    jumpIndex = 2;
                    base_castUrl = videoUrl;
                    base_daidongshuoNo = DaiDongShuoInfoActivity.this.entryCourseNo;
                }
            });
        }

        /**
         * 拖动完成
         */
        @Override
        public void onSeekComplete(int position) {
            LogUtils.e(TAG, "onSeekComplete->" + position);
        }

        /**
         * 音量改变
         */
        @Override
        public void onVolumeChanged(float percent) {
            LogUtils.e(TAG, "onVolumeChanged->" + percent);
        }

        /**
         * 播放过程中的事件回调
         */
        @Override
        public void onInfo(int what, int extra) {
            LogUtils.e(TAG, "onInfo->" + what + "-i1->" + extra);
        }

        /**
         * 错误
         */
        @Override
        public void onError(int what, int extra) {
            // Builds a text from the what and extra codes for known pairs and posts it as a toast.
            LogUtils.e(TAG, "onError what:" + what + " extra:" + extra);
            if (what == 210000) {
                if (extra == 210001) {
                    error = "文件不存在";
                } else if (extra == 210004) {
                    error = "IM TV不在线";
                } else if (extra != 210002) {
                    if (extra == 210003) {
                        error = "IM不支持的媒体类型";
                    } else {
                        error = "未知";
                    }
                }
            } else if (what == 211000) {
                if (extra == 211001) {
                    error = "不支持镜像";
                } else if (extra == 211002) {
                    error = "镜像权限拒绝";
                } else if (extra == 211004) {
                    error = "设备不支持镜像";
                } else if (extra == 211026) {
                    error = "请输入投屏码";
                }
            } else if (what == 211010) {
                if (extra == 211012) {
                    error = "获取镜像信息出错";
                } else if (extra == 211011) {
                    error = "获取镜像端口出错";
                } else if (extra == 211026) {
                    error = "请输入投屏码";
                    if (extra == 211027) {
                        error = "投屏码模式不支持抢占";
                    }
                } else if (what == 210010) {
                    if (extra == 210012) {
                        error = "播放无响应";
                    } else if (extra == 211026) {
                        error = "请输入投屏码";
                    } else if (extra == 22100) {
                        error = "老乐联不支持数据透传,请升级接收端的版本！";
                    } else if (extra == 211027) {
                        error = "投屏码模式不支持抢占";
                    }
                } else if (what == 210030) {
                    if (extra == 210012) {
                        error = "退出 播放无响应";
                    }
                } else if (what == 210020) {
                    if (extra == 210012) {
                        error = "暂停无响应";
                    }
                } else if (what == 210040 && extra == 210012) {
                    error = "恢复无响应";
                }
            } else if (what == 211005) {
                if (extra == 211031) {
                    error = "接收端断开";
                } else if (extra == 211030) {
                    error = "镜像被抢占";
                }
            } else if (what == 211020 && extra == 211036) {
                error = "镜像网络断开";
            }
            if (DaiDongShuoInfoActivity.this.handler != null) {
                DaiDongShuoInfoActivity.this.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DaiDongShuoInfoActivity.this.showToast(error);
                    }
                });
            }
        }
    };

    /**
     * 设备搜索回调
     */
    IBrowseListener browseListener = new IBrowseListener() {
        /**
         * @param list 当前可用设备
         */
        @Override
        public void onBrowse(int what, List<LelinkServiceInfo> list) {
            tempList = list;
            LogUtils.e(TAG, "-------------->list size : " + list.size());
            if (what == -1) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        DaiDongShuoInfoActivity.this.showToast("授权失败");
                    }
                });
            }
        }
    };

    private boolean isPaused;

    private Cast2TvIngView castIngView;


    private Cast2TvNoDevices castNoDevicesView;
    /**
     * Index into cataloguesCourseList of the url being cast; onActivityResult sets it to the last
     * entry and onCompletion moves it forward.
     */
    private int currentIndex;
    /**
     * The last non-empty device list from SHOW_DEVICES, handed to DevicesListActivity again by
     * changeDevice.
     */
    private ArrayList<LelinkServiceInfo> devices = new ArrayList<>();
    /**
     * Urls appended by setData each time an item becomes playable, in play order.
     */
    private List<String> cataloguesCourseList = new ArrayList<>();
    private String castUrl;//  正在投放的视频地址
    private String videoUrl = "";
    private String videoTitle = "";

    /**
     * Handles the casting panel's buttons: back closes the screen, previous and next only show a
     * toast, close stops the TV and, for the entry course, restarts local playback from the url
     * saved in preferences, and the seek bar seeks the TV.
     */
    private Cast2TvIngView.Cast2TvIngClickListener cast2TvIngClickListener = new Cast2TvIngView.Cast2TvIngClickListener() {
        private boolean isPauseState;

        @Override
        public void castBack() {
            finish();
        }

        @Override
        public void preVideo() {
            showToast("正在播放第一讲");
        }

        @Override
        public void nextVideo() {
            showToast("已经是最后一讲");
        }

        @Override
        public void closeCast() {
            castIngView.setCastStatus("正在关闭投屏...");
            LelinkSourceSDK.getInstance().stopPlay();
            if (entryCourseNo == base_daidongshuoNo) {
                videoView.startPlay(PreferenceUtils.getString("videoUrl"), PreferenceUtils.getString("videoTitle"));
            }
        }

        @Override
        public void changeDevice() {
            Intent intent = new Intent(mContext, DevicesListActivity.class);
            intent.putParcelableArrayListExtra("devices", devices);
            startActivityForResult(intent, 100);
        }

        @Override
        public void seekBarPos(SeekBar seekBar) {
            LelinkSourceSDK.getInstance().seekTo(seekBar.getProgress());
        }

        @Override
        public void pauseCast() {
            // isPauseState starts false, so the first tap resumes and shows the stop icon and the
            // next tap pauses with the play icon, alternating from there.
            if (isPauseState) {
                castIngView.setCastStatus("投屏已暂停");
                LelinkSourceSDK.getInstance().pause();
                isPauseState = false;
                castIngView.setPauseStatus(R.mipmap.live_play);
            } else {
                LelinkSourceSDK.getInstance().resume();
                isPauseState = true;
                castIngView.setPauseStatus(R.mipmap.live_stop);
            }
        }
    };

    private DaiDongShuoListView listView;
    private SwipeToLoadLayout swipeToLoadLayout;
    private DaidongView introView;
    /**
     * Course number of a plain entry, set in createView only when base_daidongshuoNo is 0 and
     * otherwise 0; compared with base_daidongshuoNo to tell whether this screen shows the course
     * being cast.
     */
    private int entryCourseNo;
    /**
     * Set by the account callbacks in setData and read by orientationChange to decide whether the
     * buy bar comes back after full screen.
     */
    private boolean isVip;


    private DaiDongShuoPresenter presenter;
    private FrameLayout frameLayout;
    private CommentHandlerBtn commentHandlerBtn;
    private CourseCommentView courseCommentView;
    private BottomBuyView bottomBuyView;

    // 课程列表
    private BaseRecycleAdapter.OnItemClickListener<TodayAnswerInfo, DaiDongShuoItem> onItemClickListener = new BaseRecycleAdapter.OnItemClickListener<TodayAnswerInfo, DaiDongShuoItem>() {
        @Override
        public void onClick(final TodayAnswerInfo todayAnswerInfo, int position, DaiDongShuoItem view) {
            if (todayAnswerInfo != null) {
                // 免费或已购买的课程可直接播放
                if (todayAnswerInfo.getIsFree() == 1 || todayAnswerInfo.getBuyStatus() == 2) {
                    LogUtils.e(TAG, "-todayAnswerInfo.getCourseTrailerNo()->" + todayAnswerInfo.getCourseTrailerNo());
                    // Saves the position under the old course number before courseNo is changed
                    // below.
                    PreferenceUtils.setString(courseNo + "", videoView.getCurrentPosition() + "");
                    showLoading("请稍等...");
                    ApplicationLoader.apiClient.videoStatus(todayAnswerInfo.getCourseTrailerNo(), 2, new CcApiClient.OnCcListener() {
                        @Override
                        public void onResponse(CcApiResult result) {
                            dissLoading();
                            if (result.isOk()) {
                                CourseStatusBean data = (CourseStatusBean) result.getData();
                                // Only a returned status other than 2 blocks playback; a null data
                                // body is treated as playable.
                                if (data != null && data.getStatus() != 2) {
                                    //不是可以播放状态(处理中)
                                    showAlterDialog("课程尚未更新，敬请期待", false, new AlterDialog.OnAlterDialogClickListener() {
                                        @Override
                                        public void onClick() {
                                        }
                                    });
                                } else {

                                    DaiDongShuoInfoActivity.this.todayAnswerInfo = todayAnswerInfo;
                                    showHeadInfo(todayAnswerInfo);
                                    videoView.startPlay(todayAnswerInfo.getVideoUrl(), todayAnswerInfo.getTitle());

                                    // Comment paging goes back to page 1 of all comments for the
                                    // new item before its data and comments are requested.
                                    currpager = 1;
                                    isShowMyComment = false;
                                    courseCommentView.changeSyle(true);

                                    courseNo = todayAnswerInfo.getCourseTrailerNo();
                                    presenter.getInfo(courseNo);
                                    ApplicationLoader.apiClient.saveStudyRecord(todayAnswerInfo.getCourseTrailerNo(), 0, 3, null);
                                }
                            } else {
                                LogUtils.e(TAG, "网络异常--videoStatus");
                            }
                        }
                    });

                } else {
                    // 付费课程需开通会员
                    showconfirmdialog("开通会员后,继续观看", new ConfirmDialog.OnComfirmDialogListener() {
                        @Override
                        public void onOkClick() {
                            if (AccountController.getInstance().isLogin()) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("course", todayAnswerInfo);
                                startPage(new RechargeVIPActivity(), bundle);
                            } else {
                                OneKeyLogin oneKeyLogin = new OneKeyLogin();
                                oneKeyLogin.initLogin(mContext, false);
                            }
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                }
            }
        }
    };

    /**
     * Toggles the related list between its first two items and the full presenter list; when the
     * presenter list is null or has two or fewer items, a tap changes nothing.
     */
    private ViewClickListener listClickListener = new ViewClickListener(this) {
        @Override
        public void click(View view) {
            if (listView.isShowMore()) {
                if (presenter.getDaiDongShuoList() != null && presenter.getDaiDongShuoList().size() > 2) {
                    List<TodayAnswerInfo> daiDongShuoList = presenter.getDaiDongShuoList();
                    // subList returns a view of the first two entries of the presenter's list.
                    listView.setData(daiDongShuoList.subList(0, 2));
                    listView.setMoreTxt("查看更多");
                    listView.setShowMore(false);
                }
            } else {
                if (presenter.getDaiDongShuoList() != null && presenter.getDaiDongShuoList().size() > 2) {
                    listView.setData(presenter.getDaiDongShuoList());
                    listView.setMoreTxt("收起");
                    listView.setShowMore(true);
                }
            }
        }
    };

    private boolean isShowAll = true;  // 默认是全部评论
    private boolean isShowMyComment = false;// 是否为我的评论
    /**
     * Comment page number starting at 1, moved forward by onLoadMore and reset by the filter
     * buttons and by switching items.
     */
    private int currpager = 1;

    // 评论
    private CourseCommentView.OnCommentListener onCommentListener = new CourseCommentView.OnCommentListener() {
        @Override
        public void onLike(Comment comment) {
            presenter.like(comment.getCommentNo(), comment.isLike() != 0);
        }

        @Override
        public void onComment(final Comment comment, int position) {
            if (comment.getIsOwn() == 1) {
                AndroidUtilities.hideKeyboard(inputDialog.getEdite());
                showconfirmdialog("是否删除评论", new ConfirmDialog.OnComfirmDialogListener() {
                    @Override
                    public void onOkClick() {
                        showLoading("请稍等...");
                        ApplicationLoader.apiClient.deleteComments(comment.getCommentNo(), new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult result) {
                                // Only status 2000 counts as deleted; the reload of the current
                                // page clears the loading overlay through onComment, while a
                                // failure clears it here.
                                if (result.getstatus() == 2000) {
                                    showToast("删除成功");
                                    presenter.getCommnetList(courseNo, isShowAll, isShowMyComment, currpager);
                                } else {
                                    dissLoading();
                                    showToast("删除失败,请重试");

                                }
                            }
                        });
                    }

                    @Override
                    public void onCancle() {

                    }
                });
            } else {
                // Opens the input dialog as a reply to this comment and raises the keyboard.
                showDialog(true, comment.getCommentNo());
                AndroidUtilities.showKeyboard(inputDialog.getEdite());
            }
        }

        // Opens the comment detail screen with a Transfer carrying the comment number and kind 3.
        @Override
        public void onItemClick(Comment comment, int position, CourseCommentItem view) {
            Bundle bundle = new Bundle();
            Transfer transfer = new Transfer();
            transfer.setKindType(3);
            transfer.setCommentNo(String.valueOf(comment.getCommentNo()));
            bundle.putSerializable("transfer", transfer);
            startPage(new CommentDetailActivity(), bundle);
        }

        @Override
        public void onPersonal(Comment comment, int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("userNo", comment.getUserNo());
            startPage(new PersonalHomepageActivity(), bundle);
        }

        @Override
        public void onAdopt(Comment comment, int position) {

        }
    };

    // 评论筛选
    private CommentShowBtn.OnCommentShowBtnListener showBtnListener = new CommentShowBtn.OnCommentShowBtnListener() {
        @Override
        public void onAll() {
            showLoading("请稍等...");
            isShowMyComment = false;
            currpager = 1;
            presenter.getCommnetList(courseNo, isShowAll, isShowMyComment, currpager);
        }

        @Override
        public void onMy() {
            showLoading("请稍等...");
            isShowMyComment = true;
            currpager = 1;
            presenter.getCommnetList(courseNo, isShowAll, isShowMyComment, currpager);
        }
    };

    /**
     * Tapping the empty comment page opens a top-level comment with the keyboard raised.
     */
    private OnDefaultPageClickListener onDefaultPageClickListener = new OnDefaultPageClickListener() {
        @Override
        public void onClick() {
            showDialog(true, 0);
            AndroidUtilities.showKeyboard(inputDialog.getEdite());
        }
    };

    // 问题评论触发事件
    private CommentHandlerBtn.OnCommentHandlerListener onCommentHandlerListener = new CommentHandlerBtn.OnCommentHandlerListener() {
        @Override
        public void onPushComment() {
            // Opens a top-level comment dialog without raising the keyboard, unlike the empty-page
            // and reply paths.
            showDialog(true, 0);
        }

        @Override
        public void onAllComment() {
            // Opens the full comment screen for the current course number, and only once course
            // data has arrived.
            if (todayAnswerInfo != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("keyNo", courseNo);
                bundle.putInt("linkType", 2);
                bundle.putInt("commentType", 3);
                startPage(new CommentInfoNewActivity(), bundle);
            }
        }
    };

    /**
     * Opens the recharge page with the current item unless its buyStatus is 2, in which case a tap
     * does nothing; before setData runs the info is null and taps are ignored.
     */
    private ViewClickListener buyClickListener = new ViewClickListener(this) {
        @Override
        public void click(View view) {
            if (todayAnswerInfo != null) {
                if (todayAnswerInfo.getBuyStatus() == 2) {
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("course", todayAnswerInfo);
                    startPage(new RechargeVIPActivity(), bundle);
                }
            }
        }
    };
    /**
     * The item on screen, null until the first setData, then replaced by setData and by
     * related-item clicks; sharing, the full comment screen and the buy bar all read it.
     */
    private TodayAnswerInfo todayAnswerInfo;

}
