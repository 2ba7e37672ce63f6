/*
 * Shows a live course's detail screen: a 16:9 video player on top, and four tabbed pages below
 * (detail, catalogue, recommendations, comments), with casting to a TV and sharing to WeChat and
 * QQ. The course number arrives in the bundle in startInitData. The detail page's data callback or
 * a catalogue tap then feeds playVideo, which records the URL and title used by both the local
 * player and casting. Lelink SDK browse, connect and player callbacks reach the UI through
 * LiveDetailHandler message codes (100 devices, 101 toast text, 102 connected device, 103
 * progress) or posted runnables. Playback position is saved in preferences under courseContentNo
 * and read back on the first frame to resume. jumpIndex and isShowCast are read through the class
 * name, so they are static and keep cast state across screen instances alongside
 * base_courseInfoNo.
 */
package www.yishanxiang.ui.activity.liveCourse.liveDetail;

import android.Manifest;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.core.app.ActivityCompat;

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
import www.yishanxiang.alibaba.widget.AliyunVodPlayerView;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseVideoActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveContentData;
import www.yishanxiang.model.LiveCourseData;
import www.yishanxiang.model.LiveDetailData;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.music.service.AudioPlayerNew;
import www.yishanxiang.ui.Modules.DialogPageViewFactory;
import www.yishanxiang.ui.activity.cast2tv.DevicesListActivity;
import www.yishanxiang.ui.activity.liveCourse.liveDetail.comment.LiveCommentPage;
import www.yishanxiang.ui.activity.liveCourse.liveDetail.content.LiveContentPage;
import www.yishanxiang.ui.activity.liveCourse.liveDetail.detail.LiveDetailPagePage;
import www.yishanxiang.ui.activity.liveCourse.liveDetail.recommend.LiveRecommPage;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.cell.LiveContentItem;
import www.yishanxiang.ui.cell.cast2tv.Cast2TvIngView;
import www.yishanxiang.ui.cell.cast2tv.Cast2TvNoDevices;
import www.yishanxiang.ui.cell.courseInfo.CourseHeadView;
import www.yishanxiang.ui.cell.livePage.LivePageInfoView;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.KeyboardListenRelativeLayout;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.PreferenceUtils;

/**
 * 直播课详情
 */
public class LiveDetailActivity extends BaseVideoActivity implements LiveDetailView{

    /**
     * Created during field initialisation, so it is bound to the looper of the thread that builds
     * the activity; SDK callbacks send or post here so that views are touched on that thread.
     */
    private LiveDetailActivity.LiveDetailHandler messageHandler = new LiveDetailHandler(this);
    private Cast2TvIngView castView;//投屏视图
    private Cast2TvNoDevices noDevicesView;//无设备
    private LiveDetailPagePage detailPage;//详情
    /**
     * Course number from the bundle; used to build every tab page and as the id in share URLs and
     * share records.
     */
    private int courseNo;//课程id
    /**
     * Catalogue entry being played; its string form is the preferences key for the saved playback
     * position, so changing it switches which resume point is read and written.
     */
    private int courseContentNo;//课程目录id
    /**
     * Compared with base_courseInfoNo to tell whether a running cast belongs to this course;
     * onLoading copies it into base_courseInfoNo.
     */
    private int castCourseNo;//投屏进来的icourseNo
    private boolean showContent;//是否跳转到课程目录
    private LiveDetailData liveDetailData;//直播课详情
    /**
     * Caller-supplied code stored before a permission request; onRequestPermissionsResult only
     * runs the follow-up action when it equals the fixed request code (100 or 101).
     */
    private int permissionRequestCode;//权限请求code
    private ValueAnimator valueAnimator;//动画图
    private LivePageInfoView pageInfoView;//切换布局
    //投屏相关
    private LelinkServiceInfo castDevice; //设备
    /**
     * Devices from the last search that found any; changeDevice only opens the picker when this is
     * non-empty.
     */
    private ArrayList<LelinkServiceInfo> deviceList = new ArrayList<>(); //设备集合
    /**
     * Set by the SDK's onPause and cleared by onStart; while true, startCastPlayback resumes the
     * paused session instead of sending a new URL.
     */
    private boolean castPaused = false;
    private String castTitle;//是否要从投屏点击进来的--跳转标志
    private List<String> cataloguesCourseList = new ArrayList<>();//课程列表
    /**
     * Position in cataloguesCourseList; preVideo and nextVideo check it against 0 and size()-1
     * before moving it.
     */
    private int courseIndex;
    /**
     * Last video handed to playVideo; it is the URL sent to the TV by startCastPlayback and saved
     * under "videoUrl" when casting starts.
     */
    private String videoUrl = "";
    private String videoTitle = "";
    private int liveNo;//直播课id
    private LiveDetailActivityHelper activityHelper = new LiveDetailActivityHelper(this, null);

    @Override
    protected void createModule(DialogPageViewFactory factory) {
        super.createModule(factory);
        if (factory == null) {
            return;
        }
        factory.createVoiceModule();
    }

    @Override
    public void onPrepared() {
        //如果在播放音频课，就暂停
        if (AudioPlayerNew.getInstance().isPlaying()){
            AudioPlayerNew.getInstance().playPause();
        }
    }

    @Override
    protected void onPause() {
        // Stores the current position as a string so that onFirstFrameStart can parse it back and
        // resume this entry.
        PreferenceUtils.setString(courseContentNo + "", videoView.getCurrentPosition() + "");
        super.onPause();
    }

    @Override
    protected void onStop() {
        // The position is saved again because onStop can follow without a fresh onPause write
        // covering a later seek.
        PreferenceUtils.setString(courseContentNo + "", videoView.getCurrentPosition() + "");
        super.onStop();
        // Undoes the audio pause made on entry: an audio course paused by this screen restarts
        // once the screen is no longer visible.
        if (AudioPlayerNew.getInstance().isPausing()){
            AudioPlayerNew.getInstance().startPlayer();
        }
    }

    @Override
    public void onPlayStateSwitch(IAliyunVodPlayer.PlayerState playerState) {
        // A null state is ignored; only Paused has an effect, pausing the audio player if it is
        // running.
        if (null == playerState) {
            return;
        }
        switch (playerState) {
            case Started://开始播放
                break;
            case Paused://暂停视频
                //如果在播放音频课，就暂停
                if (AudioPlayerNew.getInstance().isPlaying()){
                    AudioPlayerNew.getInstance().playPause();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSeekComplete() {
        // Saving after each seek makes the resume point reflect the seek target, not only the
        // position at pause time.
        PreferenceUtils.setString(courseContentNo + "", videoView.getCurrentPosition() + "");
    }

    @Override
    public void onCast2Tv() {
        //暂停视频
        if (videoView.isPlaying()) {
            videoView.pause();
        }
        videoView.lockScreen(true);
        //显示选择设备界面
        noDevicesView.setVisibility(View.VISIBLE);
        noDevicesView.visibleSearch(false);
        noDevicesView.visibleReTrySearch(true);
    }

    /**
     * Handles the buttons of the casting overlay; every action goes through the Lelink SDK
     * singleton or the cached videoUrl and videoTitle.
     */
    private Cast2TvIngView.Cast2TvIngClickListener cast2TvIngClickListener = new Cast2TvIngView.Cast2TvIngClickListener() {
        // This flag is local to the listener and is not changed by the SDK play callbacks. It
        // starts true, so the first tap takes the pause branch.
        private boolean playing = true;
        @Override
        public void castBack() {
            LiveDetailActivity.this.finish();
        }

        @Override
        public void preVideo() {
            if (courseIndex==0){
                showToast("正在播放第一讲");
                return;
            }
            if (courseIndex > -1){
                courseIndex--;
                if (courseIndex==-1){
                    courseIndex = 0;
                }
                LogUtils.e("LiveDetailActivity","-preVideo-视频地址->"+videoUrl);
                showToast("已切换到上一讲");
                startCastPlayback(videoUrl);
                PreferenceUtils.setString("videoUrl",videoUrl);
                PreferenceUtils.setString("videoTitle",videoTitle);
            }
        }

        @Override
        public void nextVideo() {
            if (courseIndex==cataloguesCourseList.size()-1){
                showToast("已经是最后一讲");
                return;
            }
            if (courseIndex > -1 && courseIndex < cataloguesCourseList.size()-1){
                courseIndex++;
                if (courseIndex==cataloguesCourseList.size()-1){
                    courseIndex = cataloguesCourseList.size()-1;
                }
                showToast("已切换到下一讲");
                LogUtils.e("LiveDetailActivity","-nextVideo-视频地址->"+videoUrl);
                startCastPlayback(videoUrl);
                PreferenceUtils.setString("videoUrl",videoUrl);
                PreferenceUtils.setString("videoTitle",videoTitle);
            }
        }

        @Override
        public void closeCast() {
            castView.setCastStatus("正在关闭投屏...");
            LelinkSourceSDK.getInstance().stopPlay();
            if (castCourseNo==base_courseInfoNo){
                videoView.startPlay(PreferenceUtils.getString("videoUrl"),
                        PreferenceUtils.getString("videoTitle"));
            }
        }

        @Override
        public void changeDevice() {
            if (deviceList != null && deviceList.size() > 0) {
                Intent intent = new Intent(mContext, DevicesListActivity.class);
                intent.putParcelableArrayListExtra("devices", deviceList);
                startActivityForResult(intent, 100);
            }
        }

        @Override
        public void seekBarPos(SeekBar seekBar) {
            // The seek bar's progress value is sent to the SDK as-is, so the bar's range must
            // match the units of the positions it is filled from in handler case 103.
            int position = seekBar.getProgress();
            LelinkSourceSDK.getInstance().seekTo(position);
        }

        @Override
        public void pauseCast() {
            if (playing) {
                castView.setCastStatus("投屏已暂停");
                LelinkSourceSDK.getInstance().pause();
                playing = false;
                castView.setPauseStatus(R.mipmap.live_play);
            } else {
                LelinkSourceSDK.getInstance().resume();
                playing = true;
                castView.setPauseStatus(R.mipmap.live_stop);
            }
        }
    };

    /**
     * Latest list from onBrowse; the delayed task in reTry sends whatever this holds when the
     * three seconds end.
     */
    List<LelinkServiceInfo> tempList = new ArrayList<>();
    IBrowseListener browseListener = new IBrowseListener() {
        @Override
        public void onBrowse(int i, List<LelinkServiceInfo> list) {//搜索
            // Each callback replaces the list instead of merging, so only the most recent result
            // set is shown.
            tempList = list;
            LogUtils.e("LiveDetailActivity", "-------------->list size : " + list.size());
            // An i of -1 gets a toast, posted through the handler because this callback does its
            // UI work on the handler's thread.
            if (i == -1) {
                messageHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("授权失败");
                    }
                });
            }
        }
    };

    IConnectListener connectListener = new IConnectListener() {
        @Override
        public void onConnect(LelinkServiceInfo info, int errorCode) {
            LogUtils.e("LiveDetailActivity", "onConnect:" + info.getName());
            if (messageHandler != null) {
                messageHandler.sendMessage(Message.obtain(null, 102, errorCode, 0, info));
            }
        }

        @Override
        public void onDisconnect(LelinkServiceInfo info, int errorCode, int extra) {
            LogUtils.e("LiveDetailActivity", "onDisconnect:" + info.getName() + " disConnectType:" + errorCode + " extra:" + extra);
            String message = null;
            if (errorCode == 212000) {
                if (messageHandler != null) {
                    message = TextUtils.isEmpty(info.getName()) ? "pin码连接断开" : info.getName() + "连接断开";
                }
            } else if (errorCode == 212010) {
                if (extra == 212011) {
                    message = info.getName() + "连接失败";
                } else if (extra == 212012) {
                    message = info.getName() + "等待确认";
                } else if (extra == 212013) {
                    message = info.getName() + "连接拒绝";
                } else if (extra == 212014) {
                    message = info.getName() + "连接超时";
                } else if (extra == 212015) {
                    message = info.getName() + "连接黑名单";
                }
            }
            if (messageHandler != null) {
                messageHandler.sendMessage(Message.obtain(null, 101, message));
            }
        }
    };

    ILelinkPlayerListener playerListener = new ILelinkPlayerListener() {
        // Shared by all callbacks of this listener: onError writes it, and the posted runnable
        // reads it later when it runs.
        String text = null;
        @Override
        public void onLoading() {//缓存中
            messageHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("开始加载");
                    castView.setCastStatus("准备中...");
                    isShowCast = true;
                    jumpIndex = 1;
                    base_castUrl = videoUrl;
                    base_courseInfoNo = castCourseNo;
                }
            });
        }

        @Override
        public void onStart() {//开始播放
            castPaused = false;
            messageHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("开始播放");
                    castView.setCastStatus("投放中");
                }
            });
        }

        @Override
        public void onPause() {//暂停播放
            castPaused = true;
            messageHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("暂停播放");
                    castView.setCastStatus("投屏已暂停");
                }
            });
        }

        @Override
        public void onCompletion() {//播放完成
            messageHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("播放完成");
                    if (courseIndex > -1 && courseIndex < cataloguesCourseList.size()-1){
                        courseIndex++;
                        if (courseIndex==cataloguesCourseList.size()-1){
                            courseIndex = cataloguesCourseList.size()-1;
                        }
                        showToast("已为您切换到下一讲");
                        LogUtils.e("LiveDetailActivity","-已为您切换到下一讲-视频地址->"+videoUrl);
                        startCastPlayback(videoUrl);
                        PreferenceUtils.setString("videoUrl",videoUrl);
                        PreferenceUtils.setString("videoTitle",videoTitle);
                    }
                }
            });
        }

        @Override
        public void onStop() {//播放停止
            messageHandler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("播放停止");
                    castView.setVisibility(View.GONE);
                    isShowCast = false;
                    jumpParamsDefault();
                }
            });
        }

        @Override
        public void onSeekComplete(int i) {
            LogUtils.e("LiveDetailActivity", "onSeekComplete->" + i);
        }

        @Override
        public void onInfo(int what, int i1) {
            LogUtils.e("LiveDetailActivity", "onInfo->" + what + "-i1->" + i1);
        }

        @Override
        public void onError(int what, final int extra) {
            LogUtils.e("LiveDetailActivity", "onError what:" + what + " extra:" + extra);
            if (what==210000){
                if (extra==210001){
                    text = "文件不存在";
                }else if (extra==210004){
                    text = "IM TV不在线";
                }else if (extra!=210002){
                    if (extra==210003){
                        text = "IM不支持的媒体类型";
                    }else {
                        text = "未知";
                    }
                }
            }else if (what==211000){
                if (extra==211001){
                    text = "不支持镜像";
                }else if (extra==211002){
                    text = "镜像权限拒绝";
                }else if (extra==211004){
                    text = "设备不支持镜像";
                }else if (extra==211026){
                    text = "请输入投屏码";
                }
            }else if (what==211010){
                if (extra==211012){
                    text = "获取镜像信息出错";
                }else if (extra==211011){
                    text = "获取镜像端口出错";
                }else if (extra==211026){
                    text = "请输入投屏码";
                    if (extra==211027){
                        text = "投屏码模式不支持抢占";
                    }
                }
            }else if (what==210010){
                if (extra==210012){
                    text = "播放无响应";
                }else if (extra==211026){
                    text = "请输入投屏码";
                }else if (extra==22100){
                    text = "老乐联不支持数据透传,请升级接收端的版本！";
                }else if (extra==211027){
                    text = "投屏码模式不支持抢占";
                }
            }else if (what==210030){
                if (extra==210012){
                    text = "退出 播放无响应";
                }
            }else if (what==210020){
                if (extra==210012){
                    text = "暂停无响应";
                }
            }else if (what==210040){
                if (extra==210012){
                    text = "恢复无响应";
                }
            }else if (what==211005){
                if (extra==211031){
                    text = "接收端断开";
                }else if (extra==211030){
                    text = "镜像被抢占";
                }
            }else if (what==211020){
                if (extra==211036){
                    text = "镜像网络断开";
                }
            }
            if (messageHandler != null) {
                messageHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(text);
                    }
                });
            }
        }

        @Override
        public void onVolumeChanged(float v) {
            LogUtils.e("LiveDetailActivity", "onVolumeChanged->" + v);
        }

        @Override
        public void onPositionUpdate(long position, long duration) {//播放进度
            if (messageHandler != null) {
                Message messagePlay = new Message();
                messagePlay.what = 103;
                messagePlay.arg1 = (int) position;
                messagePlay.arg2 = (int) duration;
                messageHandler.sendMessage(messagePlay);
            }
        }
    };

    /**
     * Static with a weak reference, so queued messages do not keep a finished activity alive;
     * messages arriving after it is collected are dropped.
     */
    private static class LiveDetailHandler extends Handler {
        private WeakReference<LiveDetailActivity> activityRef;

        LiveDetailHandler(LiveDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LiveDetailActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            LogUtils.e("LiveDetailActivity", "-msg.what->" + msg.what);
            switch (msg.what) {
                case 100://设备集合
                    try {
                        if (msg.obj != null) {
                            // The cast assumes the list sent from reTry is an ArrayList; a failed
                            // cast, like any other exception here, is only logged.
                            ArrayList<LelinkServiceInfo> deviceList = (ArrayList<LelinkServiceInfo>) msg.obj;
                            activity.deviceList = deviceList;
                            // A non-empty result stops browsing, resets the chooser to its retry
                            // state and opens the device picker with request code 100; an empty
                            // result keeps the chooser visible with retry offered.
                            if (deviceList.size()>0){
                                LelinkSourceSDK.getInstance().stopBrowse();
                                activity.noDevicesView.visibleSearch(false);
                                activity.noDevicesView.visibleReTrySearch(true);
                                Intent intent = new Intent(activity.mContext, DevicesListActivity.class);
                                intent.putParcelableArrayListExtra("devices", deviceList);
                                activity.startActivityForResult(intent, 100);
                            }else {
                                activity.noDevicesView.setVisibility(View.VISIBLE);
                                activity.noDevicesView.visibleReTrySearch(true);
                                activity.noDevicesView.visibleSearch(false);
                            }
                        }
                    } catch (Exception e) {
                        LogUtils.e("LiveDetailActivity", "case=100->" + e.getMessage());
                    }
                    break;
                case 101://连接的消息
                    if (msg.obj != null) {
                         activity.showToast(msg.obj.toString());
                    }
                    break;
                case 102://连接成功
                    try {
                        if (msg.obj != null) {
                            LelinkServiceInfo info = (LelinkServiceInfo) msg.obj;
                            activity.showToast(info.getName() + "连接成功");
                            // The connected device becomes the target for startCastPlayback even
                            // if it was not chosen through the picker.
                            activity.castDevice = info;
                        }
                    }catch (Exception e){
                        LogUtils.e("LiveDetailActivity", "case=102->" + e.getMessage());
                    }
                    break;
                case 103://播放进度
                    LogUtils.e("LiveDetailActivity", "播放进度->" + msg.arg1+"--"+msg.arg2);
                    activity.castView.setProgressTime(msg.arg1,msg.arg2);
                    activity.castView.setSeekBarProgress(msg.arg1,msg.arg2);
                    break;
            }
            super.handleMessage(msg);
        }
    }

    /**
     * Only the share action is wired; the other head-view callbacks do nothing on this screen.
     */
    private CourseHeadView.OnCourseHeadListener onCourseHeadListener = new CourseHeadView.OnCourseHeadListener() {
        @Override
        public void onPersonalHomepage() {

        }

        @Override
        public void onFollow(int isAttention) {

        }

        @Override
        public void onLike(int isPraise) {

        }

        @Override
        public void onCollection(int isCollection) {

        }

        @Override
        public void onShare() {
            showCourse();
        }
    };

    @Override
    public View createView() {
        actionBarView.setVisibility(View.GONE);
        if (statusView!=null){
            statusView.setBackgroundColor(Color.BLACK);
        }
        bindLelinkListeners();
        KeyboardListenRelativeLayout rootView = new KeyboardListenRelativeLayout(this);
        rootView.setFitsSystemWindows(true);
        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(0xfff0f0f0);
        rootView.addView(contentLayout, LayoutHelper.createFrame(ViewGroup.LayoutParams.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        videoView = new AliVideoView(this);
        videoView.setShareImageRes(R.mipmap.share_circle);
        videoView.disableNativeLog();
        videoView.showMode(true);
        videoView.showBackBtn(true);
        // Keeps the player at 16:9 across the screen width; a 1080-pixel width gives 9*1080/16 =
        // 607.5, truncated to 607.
        int height = (int) (9f * DisplayUtils.getWidth(this) / 16f);
        contentLayout.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        videoView.setVideoBackClickListener(new AliyunVodPlayerView.VideoBackClickListener() {
            @Override
            public void videoBackClick() {
                // Back only finishes the screen in small mode; in full screen the player view
                // handles it.
                if (videoView.getScreenMode() == AliyunScreenMode.Small){
                    finish();
                }
            }
        });

        //初始化投屏
        castView = new Cast2TvIngView(mContext);
        castView.setVisibility(View.GONE);
        castView.setCast2TvIngClickListener(cast2TvIngClickListener);
        rootView.addView(castView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        noDevicesView = new Cast2TvNoDevices(mContext);
        noDevicesView.setVisibility(View.GONE);
        noDevicesView.setNoDeviceListener(new Cast2TvNoDevices.Cast2TvNoDeviceListener() {
            @Override
            public void reTry() {
                // Stops any search in progress before starting a new one, so the three-second
                // timer below matches this search.
                LelinkSourceSDK.getInstance().stopBrowse();
                noDevicesView.visibleReTrySearch(false);
                noDevicesView.visibleSearch(true);
                LelinkSourceSDK.getInstance().startBrowse();
                //3秒后停止搜索，展示扫描结果
                ApplicationLoader.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LelinkSourceSDK.getInstance().stopBrowse();
                        if (messageHandler != null) {
                            // Sends whatever onBrowse last stored, which may be empty if nothing
                            // was found within the delay.
                            messageHandler.sendMessage(Message.obtain(null, 100, tempList));
                        }
                    }
                }, 3000);
            }

            @Override
            public void back() {
                videoView.lockScreen(false);
            }
        });
        rootView.addView(noDevicesView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        pageInfoView = new LivePageInfoView(mContext);
        pageInfoView.getTabLayout().setDistributeEvenly(false);
        contentLayout.addView(pageInfoView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The player is initialised after it has been added to the layout.
        videoView.initPlayer();
        //qq分享
        NotificationController.getInstance().addObserver(this,NotificationController.QQ_SHARE);
        //微信分享
        NotificationController.getInstance().addObserver(this,NotificationController.WX_SHARE);
        //暂停音频课通知
        NotificationController.getInstance().addObserver(this,NotificationController.AUDIO_PAUSE);
        //暂停视频课通知
        NotificationController.getInstance().addObserver(this,NotificationController.VIDEO_PAUSE);
        // Pauses a running audio course on entry; onStop restarts it.
        if (AudioPlayerNew.getInstance().isPlaying()){
            AudioPlayerNew.getInstance().playPause();
        }
        return rootView;
    }

    @Override
    public void startInitData() {
        super.startInitData();
        // With no bundle nothing is set up: no pages are created and isShowCast is left unchanged.
        Bundle bundle = getBundle();
        if (bundle!=null){
            // A list item bean takes precedence; otherwise a non-zero "courseNo" int is required,
            // and a zero aborts setup after a toast.
            if (bundle.getSerializable("liveListBean")!=null){//点击列表item
                LiveCourseData.LiveListBean liveListBean = (LiveCourseData.LiveListBean) bundle.getSerializable("liveListBean");
                courseNo = liveListBean.getCourseNo();
            }else {
                if (bundle.getInt("courseNo")==0){
                    showToast("课程id获取失败");
                    return;
                }
                courseNo = bundle.getInt("courseNo");
            }
            liveNo = bundle.getInt("liveNo");
            showContent = bundle.getBoolean("isShowContent");

            LiveContentPage coursePage = new LiveContentPage(mContext,courseNo,this);
            coursePage.setOnItemClickListener((data, position, item) -> {
                playContentItem(data,position,item);
            });

            LiveRecommPage passRec = new LiveRecommPage(mContext,courseNo,this);
            LiveCommentPage liveCommentPage = new LiveCommentPage(mContext,courseNo,this);

            detailPage = new LiveDetailPagePage(mContext, courseNo, this, new LiveDetailPagePage.OnDataSuccessListener() {
                @Override
                public void onData(LiveDetailData data) {
                    if (data==null){
                        return;
                    }
                    liveDetailData = data;
                    // The detail video auto-plays only when nothing is playing and the screen was
                    // not opened on the catalogue tab; its course number becomes the resume key.
                    if (!videoView.isPlaying()&&!showContent){
                        courseContentNo = data.getCourseNo();
                        playVideo(data.getVideoUrl(),data.getTitle());
                    }
                }
            });
            detailPage.initData();
            // Tab order matters: index 1 is the catalogue, which setCurrpager(1) selects when
            // isShowContent was requested.
            List<NavBasePage> pages = new ArrayList<>();
            pages.add(detailPage);
            pages.add(coursePage);
            pages.add(passRec);
            pages.add(liveCommentPage);
            pageInfoView.init(pages);
            if (showContent){
                pageInfoView.setCurrpager(1);
            }

            // Marks a cast as showing only when one is active (jumpIndex 1) for a different course
            // than castCourseNo.
            if (castCourseNo!=base_courseInfoNo&&LiveDetailActivity.jumpIndex==1){
                LiveDetailActivity.isShowCast = true;
            }else {
                LiveDetailActivity.isShowCast = false;
            }
        }
    }

    /**
     * A catalogue tap switches the resume key to that entry's courseContentNo before playing it,
     * so its own saved position is used.
     */
    private void playContentItem(LiveContentData data,int position,LiveContentItem item){
        String videoUrl = data.getVideoUrl();
        String videoTitle = data.getTitle();
        courseContentNo = data.getCourseContentNo();
        playVideo(videoUrl,videoTitle);
    }

    private void playVideo(String videoUrl,String videoTitle){
        // A null URL is ignored and the previous video stays current. Otherwise the URL and title
        // are stored first, so casting uses them even when local playback is skipped.
        if (videoUrl!=null){
            this.videoUrl = videoUrl;
            this.videoTitle = videoTitle;
            // Local playback is skipped when this screen was reached from an active cast of this
            // course.
            if (LiveDetailActivity.jumpIndex==1&&!TextUtils.isEmpty(castTitle)&&castCourseNo == base_courseInfoNo){
                return;
            }
            //播放视频
            videoView.startPlay(videoUrl,"");
        }
    }

    @Override
    public void setData(Object o) {
        dissLoading();
    }

    @Override
    public void onError(int code) {
        dissLoading();
    }

    @Override
    protected void onDestroy() {
        // Observers added in createView are removed here; the four topics must stay in step with
        // that registration list.
        cancelAnimator();
        //qq分享
        NotificationController.getInstance().removeObserver(this,NotificationController.QQ_SHARE);
        //微信分享
        NotificationController.getInstance().removeObserver(this,NotificationController.WX_SHARE);
        //暂停音频课通知
        NotificationController.getInstance().removeObserver(this,NotificationController.AUDIO_PAUSE);
        //暂停视频课通知
        NotificationController.getInstance().removeObserver(this,NotificationController.VIDEO_PAUSE);
        super.onDestroy();
        if (detailPage!=null){
            detailPage.stopTime();
        }
    }

    @Override
    public LiveDetailData getData() {
        return liveDetailData;
    }

    @Override
    public int getLiveNo() {
        return liveNo;
    }

    @Override
    public void onPermissionsWrite(int requestCode) {
        permissionRequestCode = requestCode;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Storage permissions are requested with the fixed code 100, which
            // onRequestPermissionsResult matches.
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)!=0
                    && checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)!=0) {
                // 动态请求权限
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);
            }
        }
    }

    @Override
    public void onPermissionsCalendar(int requestCode) {
        permissionRequestCode = requestCode;
        // Calendar permissions use the fixed code 101, which onRequestPermissionsResult matches.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_CALENDAR,Manifest.permission.READ_CALENDAR}, 101);
    }

    @Override
    public boolean getIsShowContent() {
        return showContent;
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // Only the first result is checked. On grant the follow-up runs only if the stored
                // caller code is also 100; a denial shows an explanatory dialog whose button does
                // nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (permissionRequestCode == 100){
                        if (detailPage!=null){
                            detailPage.showShareDialog();
                        }
                    }
                } else {
                    showAlterDialog("需要读写外部存储权限才能继续,请在设置中开启该权限!", new AlterDialog.OnAlterDialogClickListener() {
                        @Override
                        public void onClick() {

                        }
                    });
                }
                break;
            case 101:
                // On grant, the detail page adds the calendar entry if the caller's stored code
                // was 101; a denial shows an explanatory dialog.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    //添加日历
                    if (permissionRequestCode == 101){
                        if (detailPage!=null){
                            detailPage.fetchPermission();
                        }
                    }
                } else {
                    showAlterDialog("需要添加日历权限!", new AlterDialog.OnAlterDialogClickListener() {
                        @Override
                        public void onClick() {

                        }
                    });
                }
                break;
        }
    }

    private void bindLelinkListeners() {
        // The SDK is a singleton holding one listener of each kind, so binding here replaces any
        // listeners set by another screen.
        LelinkSourceSDK.getInstance().setBrowseResultListener(browseListener);
        LelinkSourceSDK.getInstance().setConnectListener(connectListener);
        LelinkSourceSDK.getInstance().setPlayListener(playerListener);
    }

    private void startCastPlayback(String url) {
        // Needs a device from the picker result or the connect callback; without one only a toast
        // is shown.
        if (castDevice == null) {
            showToast("请选择接设备");
            return;
        }
        // A paused session is resumed rather than restarted, so the url argument is not used on
        // this path.
        if (castPaused) {
            castPaused = false;
            LelinkSourceSDK.getInstance().resume();
            return;
        }
        LogUtils.e("LiveDetailActivity","start play url:" + url);
        LelinkPlayerInfo info = new LelinkPlayerInfo();
        info.setUrl(url);
        // The media type constant 102 is passed through unchanged.
        info.setType(102);
        info.setLelinkServiceInfo(castDevice);
        LelinkSourceSDK.getInstance().startPlayMedia(info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker is recognised by result code 100 with a parcelable "device" extra. A chosen
        // device shows the overlay, hides the chooser, casts videoUrl and saves URL and title for
        // closeCast.
        if (resultCode == 100 && data != null) {
            castDevice = data.getParcelableExtra("device");
            if (castDevice != null) {
                castView.setVisibility(View.VISIBLE);
                String deviceName = data.getStringExtra("deviceName");
                castView.setDeviceName(deviceName);
                noDevicesView.setVisibility(View.GONE);
                startCastPlayback(videoUrl);
                PreferenceUtils.setString("videoUrl",videoUrl);
                PreferenceUtils.setString("videoTitle",videoTitle);
            }
        }
        // Request code 369 reloads the detail page data when that activity returns.
        if (requestCode==369){
            if (detailPage!=null){
                detailPage.initData();
            }
        }
    }

    @Override
    public void onFirstFrameStart() {
        //显示分享按钮已经投屏按钮
        if(LiveDetailActivity.jumpIndex==1&&!TextUtils.isEmpty(castTitle)){
            videoView.pause();
            castView.setVisibility(View.VISIBLE);
        }
        videoView.showShareBtn(true);
        videoView.showCast2TvImg(true);
        //续播 首次加载视频之后 获取之前播放的进度
        String videoPosition = PreferenceUtils.getString(courseContentNo + "");
        // Resume rewinds the saved position by 8 before seeking: a saved "20" seeks to 12, while a
        // saved "5" gives -3 and takes the else branch, seeking to 2.
        if (!TextUtils.isEmpty(videoPosition)) {
            int time = Integer.parseInt(videoPosition);
            int seekTime = time - 8;
            if (seekTime > 0) {
                videoView.seekTo(seekTime);
            } else {
                videoView.seekTo(seekTime + 5);
            }
            if(LiveDetailActivity.jumpIndex==1&&!TextUtils.isEmpty(castTitle)&&castCourseNo == base_courseInfoNo){
                videoView.pause();
            }
            LogUtils.e("LiveDetailActivity","lastPlayProgress-->"+seekTime);
        }
    }

    private void cancelAnimator() {
        // Update listeners are removed before cancelling; when no animator exists this does
        // nothing.
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
    }

    public void showCourse(){
        // Share targets are offered only to a logged-in user; otherwise the one-key login flow
        // starts.
        if (AccountController.getInstance().isLogin()) {
            final ShareShowMoreDialog moreDialog = new ShareShowMoreDialog(this);
            moreDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                @Override
                public void onFriend() {//微信好友
                    onShareFriend();
                }
                @Override
                public void onCircleFriend() {//朋友圈
                    onShareCircle();
                }
                @Override
                public void onQQ() {//好友
                    onShareQQ();
                }
                @Override
                public void onQzone() {//qq朋友圈
                    onShareQzone();
                }
            });
            moreDialog.show();
        } else {
            OneKeyLogin login = new OneKeyLogin();
            login.initLogin(mContext, false);
        }
    }

    @Override
    public void onShareCircle() {//微信朋友圈
        super.onShareCircle();
        if(liveDetailData==null){
            return;
        }
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.LIVE_DETAIL, courseNo, new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String shareUrl) {
                WXShareController.getInstance().shareWebUrl(LiveDetailActivity.this,liveDetailData.getTitle(),
                        liveDetailData.getShareTag(),shareUrl,liveDetailData.getImgUrl(),false);
                ApplicationLoader.apiClient.saveShare(String.valueOf(courseNo), WXShareController.PageType.LIVE_DETAIL.getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        // A reward tip shows only when the call succeeds and carries a
                        // MainTipMessage with a give type and amount.
                        if(result.isOk()){
                            MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                            if(mainTipMessage!=null){
                                MainMessageTip.getInstance(LiveDetailActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onShareFriend() {//微信好友
        super.onShareFriend();
        if(liveDetailData==null){
            return;
        }
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.LIVE_DETAIL, courseNo, new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String shareUrl) {
                WXShareController.getInstance().shareWebUrl(LiveDetailActivity.this,liveDetailData.getTitle(),
                        liveDetailData.getShareTag(),shareUrl,liveDetailData.getImgUrl(),true);
                ApplicationLoader.apiClient.saveShare(courseNo + "", WXShareController.PageType.LIVE_DETAIL.getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        if(result.isOk()){
                            MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                            if(mainTipMessage!=null){
                                MainMessageTip.getInstance(LiveDetailActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onShareQQ() {//qq好友
        if(liveDetailData==null){
            return;
        }
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.LIVE_DETAIL, courseNo, new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String shareUrl) {
                ApplicationLoader.apiClient.saveShare(courseNo + "", WXShareController.PageType.LIVE_DETAIL.getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        if(result.isOk()){
                            MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                            if(mainTipMessage!=null){
                                MainMessageTip.getInstance(LiveDetailActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                            }
                        }
                    }
                });
                final String appId = "YOUR_QQ_APP_ID";
                Tencent tencent = Tencent.createInstance(appId, mContext.getApplicationContext(), "com.example.app.fileprovider");
                final Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", liveDetailData.getTitle());
                params.putString("summary", liveDetailData.getShareTag());
                params.putString("targetUrl", shareUrl);
                params.putString("imageUrl", liveDetailData.getImgUrl());
                tencent.shareToQQ(LiveDetailActivity.this, params, new QQShareListener(LiveDetailActivity.this));
            }
        });
    }

    @Override
    public void onShareQzone() {
        if(liveDetailData==null){
            return;
        }
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.LIVE_DETAIL, courseNo, new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String shareUrl) {
                ApplicationLoader.apiClient.saveShare(courseNo + "", WXShareController.PageType.LIVE_DETAIL.getId(), new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        if(result.isOk()){
                            MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                            if(mainTipMessage!=null){
                                MainMessageTip.getInstance(LiveDetailActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                            }
                        }
                    }
                });
                final String appId = "YOUR_QQ_APP_ID";
                Tencent tencent = Tencent.createInstance(appId, mContext.getApplicationContext(), "com.example.app.fileprovider");
                final Bundle params = new Bundle();
                //分享的类型，图文分享
                params.putInt("req_type", 1);
                //分享的标题
                params.putString("title", liveDetailData.getTitle());
                //分享的消息摘要
                params.putString("summary", liveDetailData.getShareTag());
                //分享后点击跳转的url
                params.putString("targetUrl", shareUrl);
                ArrayList<String> imgList = new ArrayList<>();
                imgList.add(liveDetailData.getImgUrl());
                params.putStringArrayList("imageUrl", imgList);
                tencent.shareToQzone(LiveDetailActivity.this, params, new QQShareListener(LiveDetailActivity.this));
            }
        });
    }
}
