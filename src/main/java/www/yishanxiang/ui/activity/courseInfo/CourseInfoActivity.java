/*
 * Runs the online course detail screen: a 16:9 video player, a header, a pager of introduction,
 * catalogue and practice pages, purchase bars, a comment input overlay and panels for casting to a
 * TV through LelinkSourceSDK. createView builds the views, reads the launch bundle and registers
 * observers. startInitData and later resumes ask CourseInfoPresenter for data, which returns
 * through setData to fill the pages and choose the purchase bar. A lesson picked in the catalogue
 * reaches onCatalogueSelected, which plays it locally or sends it to the cast device. Cast SDK
 * callbacks reach the UI through posted runnables or CourseInfoHandler messages 100 to 103.
 */
package www.yishanxiang.ui.activity.courseInfo;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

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
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.core.EventTracker;
import www.yishanxiang.model.CataloguesCourse;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.Course;
import www.yishanxiang.model.CourseStatusBean;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.OnlineCourse;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.model.Type;
import www.yishanxiang.music.service.AudioPlayerNew;
import www.yishanxiang.ui.OfflineOrderBottomBuyView;
import www.yishanxiang.ui.OnlineOrderBottomBuyView;
import www.yishanxiang.ui.Modules.DialogPageViewFactory;
import www.yishanxiang.ui.activity.cardpack.MyCardPackActivity;
import www.yishanxiang.ui.activity.cast2tv.DevicesListActivity;
import www.yishanxiang.ui.activity.order.OnlineOrderActivity;
import www.yishanxiang.ui.activity.pay.order.PlaceOrderActivity;
import www.yishanxiang.ui.activity.personal.PersonalHomepageActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.activity.vip.RechargeVIPActivity;
import www.yishanxiang.ui.cell.BottomBuyView;
import www.yishanxiang.ui.cell.cast2tv.Cast2TvIngView;
import www.yishanxiang.ui.cell.cast2tv.Cast2TvNoDevices;
import www.yishanxiang.ui.cell.courseInfo.CourseCataloguePage;
import www.yishanxiang.ui.cell.courseInfo.CourseHeadView;
import www.yishanxiang.ui.cell.courseInfo.CourseIntroductionPage;
import www.yishanxiang.ui.cell.courseInfo.CoursePageInfoView;
import www.yishanxiang.ui.cell.courseInfo.CoursePracticePage;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.AudioColumnView;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.InputDialog;
import www.yishanxiang.ui.component.KeyboardListenRelativeLayout;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.component.defaultPager.DefaultType;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.ClickUtils;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.PreferenceUtils;

/**
 * 课程详情
 */

public class CourseInfoActivity extends BaseVideoActivity implements CourseInfoView {
    /**
     * Root view returned by createView. The vertical content column is its first child; the cast
     * panels, the comment input overlay and the right-side live badge are added after it, so they
     * are drawn over the content.
     */
    private KeyboardListenRelativeLayout keyboardListenRelativeLayout;

    /**
     * Built in createView before initPager, which reads presenter.createPages. Throughout the
     * class, indices 0, 1 and 2 of its page list are cast to CourseIntroductionPage,
     * CourseCataloguePage and CoursePracticePage, so these methods depend on that page order.
     */
    private CourseInfoPresenter presenter;
    /**
     * Created the first time onCompletion needs it, then reused; its texts and listener are set
     * again on every completion.
     */
    private ConfirmDialog confirmdialog;
    /**
     * Stays null until setData receives course info, which is why the header, share and purchase
     * handlers return early or do nothing while it is null.
     */
    private Course course;
    /**
     * Key under which the playback position is stored in PreferenceUtils, as a string such as
     * "123". It is 0 until a lesson is picked, so positions saved before then go under key "0". A
     * value above 0 also makes shares use the lesson title instead of the course title.
     */
    private int courseContentNo;
    private int courseNo;
    /**
     * Starts at -1, but createView overwrites it with bundle.getInt, which returns 0 when the key
     * is missing. It stays -1 only if reading the bundle throws first.
     */
    private int contentNo = -1;
    /**
     * When 1, the back key and the player's back button finish the screen and post courseInfoBack.
     */
    private int jumpType;
    /**
     * Counts accepted catalogue selections. The first one plays straight from the catalogue data;
     * later ones first ask the server whether the video is available.
     */
    private int playCount;
    /**
     * Result of presenter.getCurLearnNum on the catalogue list. A value of 0 or less makes setData
     * start the course-level video; a value above 0 switches the pager to the catalogue page
     * instead.
     */
    private int currentLessonNum = -1;
    private String courseTitle;
    /**
     * Set only when the screen reopens for the course that is already being cast. When it is
     * non-empty, onFirstFrameStart pauses local playback so that it does not compete with the TV.
     */
    private String castUrl;

    /**
     * Finishing here does not consume the key: the event still goes to super in every case, and
     * for other jumpType values only super handles it.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            if (jumpType == 1) {
                finish();
                NotificationController.getInstance().postNotification(NotificationController.courseInfoBack);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void initStatusBar() {
        AndroidUtilities.setBlackStatusBar(this);
    }

    @Override
    protected void onDestroy() {
        cancelConfirmAnimator();
        NotificationController.getInstance().removeObserver(this, NotificationController.refreshCourseInfo);
        NotificationController.getInstance().removeObserver(this, NotificationController.practiceUpdate);
        NotificationController.getInstance().removeObserver(this, NotificationController.closeCourseInfo);
        NotificationController.getInstance().removeObserver(this, NotificationController.VIDEO_PAUSE);
        super.onDestroy();
    }

    private CourseHeadView courseHeadView;           //讲师信息和标题等
    private CoursePageInfoView coursePageInfoView;  //内容．．目录
    private BottomBuyView bottomBuyView;            //底部购买 续费 已开通
    private OnlineOrderBottomBuyView onlineOrderBottomBuyView;   //底部单独购买视图
    private InputDialog inputDialog;                //评论回复视图

    /**
     * Header button callbacks. Collect and like only show a toast when the request fails. Share
     * opens the share dialog, or login when signed out. Follow and the teacher homepage both need
     * the loaded course, because the teacher id comes from it.
     */
    private CourseHeadView.OnCourseHeadListener onCourseHeadListener = new CourseHeadView.OnCourseHeadListener() {
        @Override
        public void onCollection(int type) {
            ApplicationLoader.apiClient.collection(1, type, courseNo, new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult ccResult) {
                    if (!ccResult.isOk()) {
                        showToast("网络异常,请重试");
                    }
                }
            });
        }

        @Override
        public void onLike(int type) {
            ApplicationLoader.apiClient.like(7, courseNo, type, new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult ccResult) {
                    if (!ccResult.isOk()) {
                        showToast("网络异常,请重试");
                    }
                }
            });
        }

        @Override
        public void onShare() {
            showCourse();
        }

        @Override
        public void onFollow(int type) {
            // The teacher id is read from course, so nothing is sent before setData has run.
            if (course == null)
                return;
            ApplicationLoader.apiClient.follow(course.getTeacherId(), new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult ccResult) {
                    if (!ccResult.isOk()) {
                        showToast("网络异常,请重试");
                    }
                    // The message is chosen from course.getIsFollow() at the time the response
                    // arrives, so it reflects whatever follow state the course object holds then.
                    if (course.getIsFollow() == 1) {
                        showToast("关注成功");
                    }
                    else {
                        showToast("取消关注");
                    }
                }
            });
        }

        @Override
        public void onPersonalHomepage() {
            if (course != null) {
                // A teacher id of 0 means there is no homepage to open, so a toast is shown
                // instead of starting PersonalHomepageActivity.
                if (course.getTeacherId() != 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("userNo", course.getTeacherId());
                    startPage(new PersonalHomepageActivity(), bundle);
                }
                else {
                    showToast("师团暂无主页信息");
                }
            }
        }
    };

    /**
     * Click handler for BottomBuyView. If payType is 1 and the course is not bought (buyStatus
     * other than 2), the whole course is serialized to RechargeVIPActivity. If payType is 2, only
     * the course number goes to OnlineOrderActivity. Any other combination does nothing, and so
     * does a click before the course loads.
     */
    private ViewClickListener onViewClickListener = new ViewClickListener(this) {
        @Override
        public void click(View view) {
            if (course != null) {
                if (course.getPayType() == 1 && course.getBuyStatus() != 2) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("course", course);
                    startPage(new RechargeVIPActivity(), bundle);
                }
                else if (course.getPayType() == 2) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("courseNo", course.getCourseNo());
                    startPage(new OnlineOrderActivity(), bundle);
                }
            }
        }
    };

    @Override
    public View createView() {
        actionBarView.setVisibility(View.GONE);
        if (null != statusView)
            statusView.setBackgroundColor(Color.BLACK);

        registerLelinkListeners();
        // The handler holds the activity only through a WeakReference. Cast messages that arrive
        // after the activity is collected are dropped in handleMessage instead of touching dead
        // views.
        handler = new CourseInfoHandler(this);

        keyboardListenRelativeLayout = new KeyboardListenRelativeLayout(this);
        keyboardListenRelativeLayout.setFitsSystemWindows(true);

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundColor(0xfff0f0f0);
        keyboardListenRelativeLayout.addView(linearLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        //增加video
        videoView = new AliVideoView(this);
        videoView.setShareImageRes(0);
        videoView.disableNativeLog();
        videoView.showMode(true);
        // Height for a 16:9 area at full screen width. For example, 1080 px wide gives 1080 × 9 /
        // 16 = 607.5, truncated to 607. The two cast panels reuse this height so that they cover
        // exactly the player area.
        int videoHeight = (int) (DisplayUtils.getWidth(this) * 9.0f / 16.0f);
        linearLayout.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight));
        // Only acts when jumpType is 1 and the player is in small mode. In full-screen mode, or
        // with another jumpType, this listener does nothing.
        videoView.setVideoBackClickListener(new AliyunVodPlayerView.VideoBackClickListener() {
            @Override
            public void videoBackClick() {
                if (jumpType == 1) {
                    if (videoView.getScreenMode() == AliyunScreenMode.Small) {
                        finish();
                        NotificationController.getInstance().postNotification(NotificationController.courseInfoBack);
                    }
                }
            }
        });

        courseHeadView = new CourseHeadView(this);
        courseHeadView.setOnCourseHeadListener(onCourseHeadListener);
        linearLayout.addView(courseHeadView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        coursePageInfoView = new CoursePageInfoView(this);
        // Height 0 with weight 1 lets the pager take all space left between the header and the
        // bottom bars, with a 10 dp top gap.
        linearLayout.addView(coursePageInfoView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 0, 1.0f, 0, 10, 0, 0));

        // Holds both purchase bars; setData shows at most one of them, or neither.
        LinearLayout buyBootom = new LinearLayout(this);
        buyBootom.setGravity(Gravity.BOTTOM);
        linearLayout.addView(buyBootom, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        bottomBuyView = new BottomBuyView(this);
        bottomBuyView.setVisibility(View.GONE);
        bottomBuyView.setOnClickListener(onViewClickListener);
        buyBootom.addView(bottomBuyView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 45));

        //增加单独购买
        onlineOrderBottomBuyView = new OnlineOrderBottomBuyView(this);
        onlineOrderBottomBuyView.setVisibility(View.GONE);
        // All three actions ignore fast repeated taps through ClickUtils.isFastClick, so one burst
        // of taps opens one page. onBuy and onVipBuy send the same bundle except for "type", which
        // is 1 or 2. onExchange opens the card pack with startPage 1.
        onlineOrderBottomBuyView.setOfflineBuyListener(new OfflineOrderBottomBuyView.OfflineBuyListener() {
            @Override
            public void onBuy() {
                if (ClickUtils.isFastClick()) return;
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", courseNo);
                bundle.putInt("goodsType", 1);
                bundle.putInt("type", 1);
                bundle.putString("pageName", "CourseInfoActivity");
                startPage(new PlaceOrderActivity(), bundle);

            }

            @Override
            public void onVipBuy() {
                //点击开通会员
                if (ClickUtils.isFastClick()) return;
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", courseNo);
                bundle.putInt("goodsType", 1);
                bundle.putInt("type", 2);
                bundle.putString("pageName", "CourseInfoActivity");
                startPage(new PlaceOrderActivity(), bundle);
            }

            @Override
            public void onExchange() {
                if (ClickUtils.isFastClick()) return;
                Bundle bundle = new Bundle();
                bundle.putInt("startPage", 1);
                startPage(new MyCardPackActivity(), bundle);
            }
        });
        buyBootom.addView(onlineOrderBottomBuyView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        //增加投放
        cast2TvIngView = new Cast2TvIngView(mContext);
        // Stays hidden until a device is chosen, or until a cast session for this course is
        // recognised in onCatalogueSelected or onFirstFrameStart.
        cast2TvIngView.setVisibility(View.GONE);
        cast2TvIngView.setCast2TvIngClickListener(cast2TvIngClickListener);
        keyboardListenRelativeLayout.addView(cast2TvIngView, new  ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight));
        //没有设备的视图
        cast2TvNoDevices = new Cast2TvNoDevices(mContext);
        cast2TvNoDevices.setVisibility(View.GONE);
        // reTry stops any running discovery, switches the panel to its searching state and browses
        // for 3 seconds. It then stops browsing and posts tempList, which browseListener keeps
        // refreshing, as message 100. The handler either opens the device list or shows the retry
        // state again.
        cast2TvNoDevices.setNoDeviceListener(new Cast2TvNoDevices.Cast2TvNoDeviceListener() {
            @Override
            public void reTry() {
                LelinkSourceSDK.getInstance().stopBrowse();
                cast2TvNoDevices.visibleReTrySearch(false);
                cast2TvNoDevices.visibleSearch(true);
                LelinkSourceSDK.getInstance().startBrowse();

                // The delay runs on ApplicationLoader.handler, not on this activity's handler. The
                // activity handler is checked for null only when the delay ends.
                ApplicationLoader.handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LelinkSourceSDK.getInstance().stopBrowse();
                        if (handler != null){
                            handler.sendMessage(Message.obtain(null, 100, tempList));
                        }
                    }
                },3000);
            }

            @Override
            public void back() {
                // Releases the screen lock that onCast2Tv set before showing this panel.
                videoView.lockScreen(false);
            }
        });
        keyboardListenRelativeLayout.addView(cast2TvNoDevices, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight));

        // Starts hidden over the whole root; showDialog toggles it and sets its send callback.
        inputDialog = new InputDialog(this);
        inputDialog.setVisibility(View.GONE);
        keyboardListenRelativeLayout.addView(inputDialog, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT, Gravity.BOTTOM));

        //增加右侧动画
        FrameLayout frameLayout = new FrameLayout(this);
        // Right-side live badge: a 50 by 60 box with rounded corners, 70 down from the top and 5
        // from the right. The bundle flag showRightAnim decides whether it is visible, and tapping
        // it finishes the screen.
        AndroidUtilities.setCornerBackground(frameLayout, 5, 5, 5, 5, 0xff4e4e4e);
        keyboardListenRelativeLayout.addView(frameLayout, LayoutHelper.createFrame(50, 60f, Gravity.RIGHT, 0f, 70f, 5f, 0f));

        LinearLayout anim = new LinearLayout(this);
        anim.setOrientation(LinearLayout.VERTICAL);
        frameLayout.addView(anim, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER));

        RelativeLayout relativeLayout = new RelativeLayout(this);
        relativeLayout.setBackgroundResource(R.mipmap.couerse_detail_living);
        anim.addView(relativeLayout, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        AudioColumnView audioColumnView = new AudioColumnView(this);
        audioColumnView.setPaintColor(0xffffffff);
        RelativeLayout.LayoutParams layoutParams = LayoutHelper.createRelative(15, 15);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        layoutParams.leftMargin = AndroidUtilities.dp(5);
        layoutParams.topMargin = AndroidUtilities.dp(5);
        layoutParams.rightMargin = AndroidUtilities.dp(5);
        layoutParams.bottomMargin = AndroidUtilities.dp(5);
        relativeLayout.addView(audioColumnView, layoutParams);

        TextView textView = new TextView(this);
        textView.setText("直播中");
        textView.setTextColor(0xffffffff);
        textView.setTextSize(12);
        anim.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 5, 0, 0));

        frameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        presenter = new CourseInfoPresenter(this, null);
        presenter.init(this);
        // Any exception while reading the bundle is only logged. Setup then continues, and fields
        // not reached keep their defaults, so the badge keeps its default visibility.
        try {
            Bundle bundle = getBundle();
            courseNo = bundle.getInt("courseNo");
            contentNo  = bundle.getInt("contentNo");
            jumpType = bundle.getInt("jump_type");
            LogUtils.e("CourseInfoActivity", "courseNo-->" + courseNo + "-contentNo->" + contentNo + "-base_courseInfoNo->" + base_courseInfoNo + "-jumpIndexv->" + jumpIndex);
            // A base_courseInfoNo of 0 means nothing is being cast, so this course is recorded as
            // playingCourseNo. When a cast is active, playingCourseNo is not assigned here and
            // keeps 0. startInitData, closeCast and onLoading compare or copy that value.
            if (base_courseInfoNo == 0) {//投屏的课程id为0，进入课程页面
                playingCourseNo = courseNo;
            }
            else if (jumpIndex == 1) {//点击投屏的页面
                // Re-entering the course that is being cast restores cast state. castUrl and the
                // badge flag come from the bundle, and the first already-connected Lelink device
                // becomes selectedDevice and is added to tempList.
                if (base_courseInfoNo == courseNo) {//如果正在投屏的课程id等于当前进来的课程id
                    base_courseNo = courseNo;
                    castUrl = bundle.getString("castUrl");
                    base_showRightAnim = bundle.getBoolean("showRightAnim");
                    //获取已经连接的设备
                    List<LelinkServiceInfo> deviceList = LelinkSourceSDK.getInstance().getConnectInfos();
                    if (deviceList != null && deviceList.size() > 0) {
                        LogUtils.e("CourseInfoActivity", "获取正在连接的设备->" + deviceList.get(0).getName());
                        selectedDevice = deviceList.get(0);
                        tempList.add(selectedDevice);
                    }
                }
            }

            // A missing key reads as false, so the badge is hidden unless the caller asks for it.
            if (bundle.getBoolean("showRightAnim")) {
                frameLayout.setVisibility(View.VISIBLE);
            }
            else {
                frameLayout.setVisibility(View.GONE);
            }
        }
        catch (Exception e) {
            LogUtils.e("CourseInfoActivity", e);
        }

        initPager();//设置视图
        // The pager must exist before the player starts, because player callbacks such as
        // onCompletion read the catalogue page from the presenter.
        videoView.initPlayer(); //播放器开始初始化
        // 注册通知监听
        NotificationController.getInstance().addObserver(this, NotificationController.refreshCourseInfo);

        // Every observer added here must also be removed in onDestroy.
        NotificationController.getInstance().addObserver(this, NotificationController.practiceUpdate);

        NotificationController.getInstance().addObserver(this, NotificationController.closeCourseInfo);
        NotificationController.getInstance().addObserver(this, NotificationController.VIDEO_PAUSE);

        if (AudioPlayerNew.getInstance().isPlaying()) {
            AudioPlayerNew.getInstance().playPause();
        }
        return keyboardListenRelativeLayout;
    }

    /**
     * Points the shared LelinkSourceSDK instance's browse, connect and play callbacks at this
     * activity's listener fields. Those fields are set during construction, so they already exist
     * when createView calls this.
     */
    private void registerLelinkListeners() {
        //设置浏览结果反馈监听器
        LelinkSourceSDK.getInstance().setBrowseResultListener(browseListener);
        //设置连接反馈监听器
        LelinkSourceSDK.getInstance().setConnectListener(connectListener);
        //设置播放反馈监听器
        LelinkSourceSDK.getInstance().setPlayListener(playerListener);
    }

    @Override
    protected void createModule(DialogPageViewFactory dialogPageViewFactory) {
        super.createModule(dialogPageViewFactory);
        if (dialogPageViewFactory != null) {
            dialogPageViewFactory.createVoiceModule();
        }
    }

    /**
     * 播放器准备好的回调
     */
    @Override
    public void onPrepared() {
        // Pauses the app's audio player when the video becomes ready, so both do not play at once.
        if (AudioPlayerNew.getInstance().isPlaying()) {
            AudioPlayerNew.getInstance().playPause();
        }
    }

    /**
     * 保存当前播放记录
     */
    @Override
    protected void onPause() {
        // Saves the current position as a string under the current lesson key, for example key
        // "123" and value "45000". onFirstFrameStart reads this value back and rewinds it before
        // seeking.
        PreferenceUtils.setString(courseContentNo + "", videoView.getCurrentPosition()+"");
        super.onPause();
    }

    /**
     * Saves the position again, then restarts the audio player if it is paused. Audio paused by
     * this screen therefore resumes when the screen is no longer visible.
     */
    @Override
    protected void onStop() {
        PreferenceUtils.setString(courseContentNo + "", videoView.getCurrentPosition()+"");
        super.onStop();
        if (AudioPlayerNew.getInstance().isPausing()) {
            AudioPlayerNew.getInstance().startPlayer();
        }
    }

    /**
     * Only the Paused state acts here, by pausing audio that is still playing. Started and every
     * other state do nothing, and null is ignored.
     */
    @Override
    public void onPlayStateSwitch(IAliyunVodPlayer.PlayerState playState) {
        if (playState == null)
            return;
        if (playState == IAliyunVodPlayer.PlayerState.Started) {

        }
        else if (playState == IAliyunVodPlayer.PlayerState.Paused) {
            if (AudioPlayerNew.getInstance().isPlaying()) {
                AudioPlayerNew.getInstance().playPause();
            }
        }
    }

    /**
     * Stores the position right after a seek, so a later resume starts near where the user jumped.
     */
    @Override
    public void onSeekComplete() {
        PreferenceUtils.setString(courseContentNo + "", videoView.getCurrentPosition()+"");
    }

    //判断手机上是否有投屏设备
    @Override
    public void onCast2Tv() {
        // Pauses local playback and locks the player, then shows the no-device panel in its retry
        // state. No discovery starts here; browsing begins only when the user taps retry.
        if (videoView.isPlaying())
            videoView.pause();
        videoView.lockScreen(true);

        cast2TvNoDevices.setVisibility(View.VISIBLE);
        cast2TvNoDevices.visibleSearch(false);
        cast2TvNoDevices.visibleReTrySearch(true);
    }

    /**
     * Needs a selected device. When the TV playback was paused (isCastPaused is set by the play
     * listener's onPause), this resumes it and ignores the given URL. Otherwise it starts new
     * media on selectedDevice with that URL.
     */
    private void playVideo(String videoUrl) {
        if (selectedDevice == null) {
            showToast("请选择接设备");
            return;
        }

        if (isCastPaused) {
            isCastPaused = false;
            LelinkSourceSDK.getInstance().resume();
            return;
        }

        //设置播放信息
        LelinkPlayerInfo lelinkPlayerInfo = new LelinkPlayerInfo();
        lelinkPlayerInfo.setUrl(videoUrl);
        lelinkPlayerInfo.setType(102);
        lelinkPlayerInfo.setLelinkServiceInfo(selectedDevice);
        //开始播放
        LelinkSourceSDK.getInstance().startPlayMedia(lelinkPlayerInfo);
    }

    // 点击了正在投屏状态框的选择设备按钮
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode 100, not requestCode, marks a choice returned from DevicesListActivity with a
        // "device" parcelable and a "deviceName". With a device chosen, the cast panel replaces
        // the no-device panel. Then the lesson at videoPlayIndex is cast, or a toast is shown when
        // the index is -1. videoUrl and videoTitle are stored so that closeCast can restart local
        // playback.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            if (data != null) {
                this.selectedDevice = data.getParcelableExtra("device");
                if (this.selectedDevice == null)
                    return;
                cast2TvIngView.setVisibility(View.VISIBLE);
                String selectDeviceName = data.getStringExtra("deviceName");
                cast2TvIngView.setDeviceName(selectDeviceName);

                if (cast2TvNoDevices != null && cast2TvNoDevices.getVisibility() == View.VISIBLE)
                    cast2TvNoDevices.setVisibility(View.GONE);

                if (videoPlayIndex == -1) {
                    ToastUtils.show(mContext, "请重新进入或选集后投屏");
                }
                else {
                    playVideo(cataloguesCourseList.get(videoPlayIndex).getVideoUrl());
                    PreferenceUtils.setString("videoUrl", videoUrl);
                    PreferenceUtils.setString("videoTitle", videoTitle);
                }
            }
        }
    }

    /**
     * 视频第一帧开始播放的时候回调
     */
    @Override
    public void onFirstFrameStart() {
        // When the screen reopened during a cast of this course, local playback is paused and the
        // cast panel shown. After that, the share and cast buttons are enabled.
        if (jumpIndex == 1 && !TextUtils.isEmpty(castUrl)) {
            videoView.pause();
            cast2TvIngView.setVisibility(View.VISIBLE);
        }
        videoView.showShareBtn(true);
        videoView.showCast2TvImg(true);

        //跳到上次停止播放的地方
        String lastPlayProgress = PreferenceUtils.getString(courseContentNo + "");
        if (TextUtils.isEmpty(lastPlayProgress) == false) {
            int progress = Integer.parseInt(lastPlayProgress);
            progress = progress - 8;
            if (progress > 0)
                videoView.seekTo(progress);
            else {
                videoView.seekTo(progress + 5);
            }

            // Pauses again after the seek when a cast of this course is active, because the seek
            // may restart playback locally.
            if (jumpIndex == 1 && !TextUtils.isEmpty(castUrl) && playingCourseNo == base_courseInfoNo) {
                videoView.pause();
            }
            LogUtils.e("CourseInfoActivity", "lastPlayProgress-->" + progress);
        }
    }

    /**
     * The introduction page (index 0) reports comment actions to handleNavCallback, and the
     * catalogue page (index 1) reports picked lessons to onCatalogueSelected. The presenter must
     * return at least two pages; the practice page at index 2 is used later by
     * onCatalogueSelected.
     */
    public void initPager() {
        final List<NavBasePage> navBasePages = presenter.createPages();
        navBasePages.get(0).setOnCallBackListener(this::handleNavCallback);
        navBasePages.get(1).setOnCallBackListener((NavBasePage.OnCallBackListener<CataloguesCourse>) catalogue -> onCatalogueSelected(navBasePages, catalogue));
        coursePageInfoView.init(navBasePages);
    }

    /**
     * A null payload or the Integer 1 opens a top-level comment (commentNo 0). A Comment opens a
     * reply to that comment's number. Any other payload is ignored. In each handled case the
     * keyboard is raised on the input field.
     */
    private void handleNavCallback(Object obj) {
        if (obj == null) {//评论
            showDialog(true, 0);
            AndroidUtilities.showKeyboard(inputDialog.getEdite());
            return;
        }
        if (obj instanceof Comment) {//回复某个评论
            showDialog(true, ((Comment) obj).getCommentNo());
            AndroidUtilities.showKeyboard(inputDialog.getEdite());
            return;
        }
        if (obj instanceof Integer && 1 == (Integer) obj) {
            showDialog(true, 0);
            AndroidUtilities.showKeyboard(inputDialog.getEdite());
        }
    }

    /**
     * Only free lessons (isFree 1) or bought ones (getButStatus 2) are handled; others are
     * silently ignored. The old position is saved under the previous courseContentNo before the
     * key changes, so the order of these two lines matters. videoUrl and videoTitle are set before
     * the availability check, so they point at this lesson even when playback is refused.
     */
    private void onCatalogueSelected(List<NavBasePage> list, CataloguesCourse cataloguesCourse) {
        if (cataloguesCourse == null)
            return;
        if (cataloguesCourse.getIsFree() == 1 || cataloguesCourse.getButStatus() == 2) {
            selectedCatalogue = cataloguesCourse;
            PreferenceUtils.setString(courseContentNo + "", videoView.getCurrentPosition()+"");
            courseContentNo = cataloguesCourse.getCourseContentNo();
            courseTitle = cataloguesCourse.getTitle();
            videoView.setShareImageRes(R.mipmap.voice_play_icon);
            videoView.showShareBtn(false);
            ((CoursePracticePage)list.get(2)).setPracticeCourseInfo(cataloguesCourse);
            playCount++;
            videoUrl = cataloguesCourse.getVideoUrl();
            videoTitle = cataloguesCourse.getTitle();
            if (playCount == 1) { //首次播放
                // On the first pick, an active cast of this course keeps the cast panel up without
                // local playback. Otherwise the lesson's own viewState must be 2, or a "not yet
                // updated" alert is shown and nothing plays.
                if (jumpIndex == 1 && base_courseInfoNo == courseNo) {
                    cast2TvIngView.setVisibility(View.VISIBLE);
                }
                else {
                    cast2TvIngView.setVisibility(View.GONE);
                    //当前集数是否准备好
                    if (cataloguesCourse.getViewState() != 2) {
                        showAlterDialog("课程尚未更新，敬请期待", false, new AlterDialog.OnAlterDialogClickListener() {
                            @Override
                            public void onClick() {

                            }
                        });
                        return;
                    }
                    videoView.startPlay(cataloguesCourse.getVideoUrl(),cataloguesCourse.getTitle());//展示video
                }
            }
            else {//第二次非首次播放
                // On later picks, an active cast of this course sends the new URL to the TV.
                // Otherwise both cast panels are hidden and the server is asked for the lesson's
                // status. A status other than 2 shows the alert, and a null status object lets
                // playback start.
                if (jumpIndex == 1 && base_courseInfoNo == courseNo) {
                    playVideo(videoUrl);
                    PreferenceUtils.setString("videoUrl", videoUrl);
                    PreferenceUtils.setString("videoTitle", videoTitle);
                }
                else {
                    cast2TvIngView.setVisibility(View.GONE);
                    cast2TvNoDevices.setVisibility(View.GONE);

                    //判断当前课程是否已经上线了
                    showLoading("请稍等...");
                    ApplicationLoader.apiClient.videoStatus(courseContentNo, 1, new CcApiClient.OnCcListener() {
                        @Override
                        public void onResponse(CcApiResult result) {
                            if (result.isOk()) {
                                dissLoading();
                                CourseStatusBean courseStatusBean = (CourseStatusBean) result.getData();
                                if (courseStatusBean != null && courseStatusBean.getStatus() != 2) {
                                    showAlterDialog("课程尚未更新，敬请期待", false, new AlterDialog.OnAlterDialogClickListener() {
                                        @Override
                                        public void onClick() {

                                        }
                                    });
                                }
                                else {
                                    videoView.startPlay(cataloguesCourse.getVideoUrl(),cataloguesCourse.getTitle());//展示video
                                }
                            }
                            else {
                                // On a failed status request only a log line is written; no
                                // playback starts and no message is shown to the user.
                                LogUtils.e("CourseInfoActivity", "网络异常--videoStatus");
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Drives the 5-second auto-continue countdown in the completion dialog. It is reused across
     * completions and cancelled in onDestroy.
     */
    private ValueAnimator valueAnimator;

    /**
     * 播放结束的时候回调
     */
    @Override
    public void onCompletion() {
        // Called when local playback of a lesson ends. It acts only when the catalogue page has a
        // current play index of 0 or more. onOkClick continues with the next lesson and onCancle
        // switches to the practice page (index 2); both stop the countdown first. If the countdown
        // reaches 0 without a choice, the next lesson plays.
        NavBasePage page =presenter.getNavBasePageList().get(1);
        if (page instanceof  CourseCataloguePage) {
            if (((CourseCataloguePage) page).getCurrPlayIndex() < 0) {
                return;
            }
            if(confirmdialog == null){
                confirmdialog = new ConfirmDialog(CourseInfoActivity.this);
            }
            confirmdialog.setTipText("是否去做练习");
            confirmdialog.setLeftText("是");
            confirmdialog.setRightText("继续播放");
            // 外部按钮回调初始化
            confirmdialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {

                @Override
                public void onOkClick() {
                    // 确认
                    cancelConfirmAnimator();
                    if (presenter.getNavBasePageList().get(1) != null) {
                        ((CourseCataloguePage)presenter.getNavBasePageList().get(1)).autoPlayNext(false);
                    }
                }

                @Override
                public void onCancle() {
                    cancelConfirmAnimator();
                    coursePageInfoView.setCurrpager(2);
                }
            });
            confirmdialog.show();
            startConfirmAnimator();
        }
    }

    /**
     * Does nothing when no countdown has been created. Listeners are removed before cancel, so no
     * further countdown text or auto-play reaches the dialog.
     */
    private void cancelConfirmAnimator() {
        if (valueAnimator != null) {
            valueAnimator.removeAllUpdateListeners();
            valueAnimator.cancel();
        }
    }

    /**
     * Clearing the listeners before adding one keeps repeated completions from stacking several
     * auto-play handlers on the single reused animator. The values fall linearly from 5 to 0 over
     * 5000 ms. At 2500 ms the value is (int)(5 − 2.5) = 2, so the button reads "继续播放(2s)".
     * Reaching 0 dismisses the dialog and calls autoPlayNext(false).
     */
    private void startConfirmAnimator() {
        if (valueAnimator == null) {
            valueAnimator = new ValueAnimator();
        }
        valueAnimator.removeAllUpdateListeners();
        valueAnimator.cancel();
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.setIntValues(5, 0);
        valueAnimator.setDuration(5000);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animator) {
                AndroidUtilities.runOnUIThread(new Runnable() {
                        @Override
                        public void run() {
                            if (confirmdialog != null) {
                                confirmdialog.setRightText("继续播放("+animator.getAnimatedValue()+"s)");
                            }
                            if ((Integer)animator.getAnimatedValue() == 0) {
                                if (confirmdialog != null) {
                                    confirmdialog.dismiss();
                                }
                                if (presenter.getNavBasePageList().get(1) != null) {
                                    ((CourseCataloguePage)presenter.getNavBasePageList().get(1)).autoPlayNext(false);
                                }
                            }
                        }
                });
            }
        });
        valueAnimator.start();
    }

    @Override
    public void showMore() {
        videoView.pause();
        if (selectedCatalogue == null)
            return;
        NotificationController.getInstance().postNotification(NotificationController.showVoicePlayer);
        if (dialogPageViewFactory != null) {
            dialogPageViewFactory.showVoice();
        }

        if (selectedCatalogue != null ) {
            int courseNo = AudioPlayerNew.getInstance().getMusicData().getCourseContentNo();
            if (selectedCatalogue.getCourseNo() == courseNo) {
                if (AudioPlayerNew.getInstance().isPlaying()) {
                    AudioPlayerNew.getInstance().pausePlayer();
                }
                else {
                    AudioPlayerNew.getInstance().playPause();
                }
            }
            else {
                AudioPlayerNew.getInstance().getMusic(selectedCatalogue.getCourseNo(), selectedCatalogue.getCourseContentNo());
                AudioPlayerNew.getInstance().setType(Type.VOICE);
                EventTracker.onEvent(this, "play_course_voice");
            }
        }
    }

    private ShareShowMoreDialog shareDialog;

    /**
     * 显示分享对话框，未登录时去登录
     */
    public void showCourse() {
        // Signed-in users get the share dialog, built once and reused, with its listener attached
        // again on each call. Signed-out users are sent to the one-key login flow instead.
        if (AccountController.getInstance().isLogin()) {
            if (shareDialog == null) {
                shareDialog = new ShareShowMoreDialog(this);
            }
            shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                @Override
                public void onFriend() {
                    onShareFriend();
                }

                @Override
                public void onCircleFriend() {
                    onShareCircle();
                }

                @Override
                public void onQQ() {
                    onShareQQ();
                }

                @Override
                public void onQzone() {
                    onShareQzone();
                }
            });
            shareDialog.show();
        }
        else {
            OneKeyLogin onlickLogin = new OneKeyLogin();
            onlickLogin.initLogin(mContext,false);
        }
    }


    /**
     * 分享到微信的朋友圈
     */
    @Override
    public void onShareCircle() {
        // Asks WXShareController for a URL keyed "courseNo_courseContentNo", for example "12_345",
        // or "12_0" before any lesson is picked. It then shares the link to WeChat with the lesson
        // or course title, and the last argument is false here but true in onShareFriend. The
        // share is recorded through saveShare, and any reward returned is shown as a tip.
        super.onShareCircle();
        if (course == null)
            return;
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.ONLINECOURSE, courseNo+"_"+courseContentNo, new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                WXShareController.getInstance().shareWebUrl(CourseInfoActivity.this,
                        courseContentNo > 0 ? courseTitle:course.getTitle(), course.getShareTag(), url,
                        course.getTeacherImg(), false);
                ApplicationLoader.apiClient.saveShare(String.valueOf(courseNo),
                        WXShareController.PageType.ONLINECOURSE.getId(),
                        new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult ccResult) {
                        if (ccResult.isOk()) {
                            MainTipMessage courseOfflineData = (MainTipMessage) ccResult.getData();
                            if (courseOfflineData != null)
                                MainMessageTip.getInstance(CourseInfoActivity.this).show(courseOfflineData.getGiveType(), courseOfflineData.getGiveNum());
                        }
                    }
                });

            }
        });
    }

    /**
     * 分享到微信好友
     */
    @Override
    public void onShareFriend() {
        // Same flow as onShareCircle: share URL, WeChat share, then saveShare and a reward tip.
        // The only difference is that shareWebUrl gets true as its last argument.
        super.onShareFriend();
        if (course == null)
            return;
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.ONLINECOURSE, courseNo+"_"+courseContentNo, new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                WXShareController.getInstance().shareWebUrl(CourseInfoActivity.this,
                        courseContentNo > 0 ? courseTitle : course.getTitle(), course.getShareTag(), url, course.getTeacherImg(), true);
                ApplicationLoader.apiClient.saveShare(String.valueOf(courseNo),
                        WXShareController.PageType.ONLINECOURSE.getId(),
                        new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccResult) {
                                if (ccResult.isOk()) {
                                    MainTipMessage courseOfflineData = (MainTipMessage) ccResult.getData();
                                    if (courseOfflineData != null)
                                        MainMessageTip.getInstance(CourseInfoActivity.this).show(courseOfflineData.getGiveType(), courseOfflineData.getGiveNum());
                                }
                            }
                        });
            }
        });
    }

    /**
     * 分享到腾讯QQ
     */
    @Override
    public void onShareQQ() {
        // Unlike the WeChat methods, this does not call super, and it records the share before
        // opening QQ. The bundle uses req_type 1 and a single image URL string taken from the
        // teacher image.
        if (course == null)
            return;
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.ONLINECOURSE, courseNo+"_"+courseContentNo, new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                ApplicationLoader.apiClient.saveShare(String.valueOf(courseNo),
                        WXShareController.PageType.ONLINECOURSE.getId(),
                        new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccResult) {
                                if (ccResult.isOk()) {
                                    MainTipMessage courseOfflineData = (MainTipMessage) ccResult.getData();
                                    if (courseOfflineData != null)
                                        MainMessageTip.getInstance(CourseInfoActivity.this).show(courseOfflineData.getGiveType(), courseOfflineData.getGiveNum());
                                }
                            }
                        });
                Tencent mTencent = Tencent.createInstance(GIVE_QQ_APP_ID, CourseInfoActivity.this.mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                Bundle params = new Bundle();

                // 分享到QQ
                params.putInt("req_type", 1);
                params.putString("title", courseContentNo > 0 ? courseTitle : course.getTitle());
                params.putString("summary", course.getShareTag());
                params.putString("targetUrl", url);
                params.putString("imageUrl", course.getTeacherImg());
                mTencent.shareToQQ(CourseInfoActivity.this, params, new QQShareListener(CourseInfoActivity.this));
            }
        });
    }

    /**
     * 分享到腾讯Qzone
     */
    @Override
    public void onShareQzone() {
        // Same as onShareQQ, except the teacher image goes in as a one-item list and shareToQzone
        // is called. This does not call super either.
        if (course == null)
            return;
        WXShareController.getInstance().getShareUrl(WXShareController.PageType.ONLINECOURSE, courseNo+"_"+courseContentNo, new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                ApplicationLoader.apiClient.saveShare(String.valueOf(courseNo),
                        WXShareController.PageType.ONLINECOURSE.getId(),
                        new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccResult) {
                                if (ccResult.isOk()) {
                                    MainTipMessage courseOfflineData = (MainTipMessage) ccResult.getData();
                                    if (courseOfflineData != null)
                                        MainMessageTip.getInstance(CourseInfoActivity.this).show(courseOfflineData.getGiveType(), courseOfflineData.getGiveNum());
                                }
                            }
                        });
                Tencent mTencent = Tencent.createInstance(GIVE_QQ_APP_ID, CourseInfoActivity.this.mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                Bundle params = new Bundle();
                // 分享到QQ空间
                params.putInt("req_type", 1);
                params.putString("title", courseContentNo > 0 ? courseTitle : course.getTitle());
                params.putString("summary", course.getShareTag());
                params.putString("targetUrl", url);
                ArrayList<String> images = new ArrayList<>();
                images.add(course.getTeacherImg());
                params.putStringArrayList("imageUrl", images);
                mTencent.shareToQzone(CourseInfoActivity.this, params, new QQShareListener(CourseInfoActivity.this));
            }
        });
    }

    //显示评论框
    public void showDialog(boolean show, final int commentNO) {
        // isTopLevelComment is set here and read by onCommitComment, so a reply and a top-level
        // post must not overlap. The input listener is replaced on every call and keeps the
        // current commentNO. Send hides the dialog and ignores empty text; otherwise it shows
        // loading and hands the text to presenter.saveComment. The result returns through
        // onCommitComment, which dismisses the loading view.
        isTopLevelComment = commentNO == 0;
        inputDialog.setVisibility(show ? View.VISIBLE : View.GONE);
        inputDialog.setmOnInputListener(new InputDialog.OnInputListener() {
            @Override
            public void send(String content) {
                inputDialog.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(content)) {
                    showLoading("请稍等...");
                    presenter.saveComment(courseNo, content, commentNO);
                }

            }

            @Override
            public void shutdown() {
                inputDialog.closeInput();
                inputDialog.setVisibility(View.GONE);
            }

            @Override
            public void hide() {

            }
        });
    }

    //初始化从服务器加载网络数据
    @Override
    public void startInitData() {
        // isShowCast becomes true only when a cast session exists (jumpIndex 1) for a course
        // number other than playingCourseNo. The default pager shows loading until setData
        // dismisses it.
        if (playingCourseNo != base_courseInfoNo && jumpIndex == 1) {
            isShowCast = true;
        }
        else {
            isShowCast = false;
        }
        showDefaultPager(DefaultType.LOADING);
        presenter.onlineCourseInfo(courseNo, contentNo);
    }

    /**
     * The first onResume follows the initial load, so it is skipped. Every later resume, for
     * example after returning from a purchase page, fetches the course again so that buy status
     * and pages refresh.
     */
    private boolean isFirst = true;

    @Override
    protected void onResume() {
        super.onResume();
        if (isFirst) {
            isFirst = false;
            return;
        }
        //直接显示界面，然后从新获取课程数据
        presenter.onlineCourseInfo(courseNo, contentNo);
    }

    /**
     * The loading pager is dismissed even when the result is null. Course and current lesson are
     * set first, then course-level playback, the bottom bar, the three pages, and the cast index
     * and list. The inner try lets a page failure still reach the pager switch and the standalone
     * bar's data; the outer catch swallows anything else.
     */
    @Override
    public void setData(OnlineCourse onlineCourse) {
        dissDefaultPager();
        if (onlineCourse == null)
            return;
        try {
            course = onlineCourse.getCourseInfo();
            currentLessonNum = presenter.getCurLearnNum(onlineCourse.getCoursecatalogList());//获取当前节数
            if (course != null) {

                // With no current lesson beyond the first, the course-level video starts unless a
                // cast of this course is active with a castUrl. It also does not start if the
                // catalogue entry at that index is not in viewState 2.
                if (currentLessonNum <= 0) {
                    videoUrl = course.getVideoUrl();
                    videoTitle = course.getTitle();
                    if (jumpIndex == 1 && !TextUtils.isEmpty(castUrl) && playingCourseNo == base_courseInfoNo) {

                    }
                    else {
                        //当前集数是否准备好
                        if (onlineCourse.getCoursecatalogList().get(currentLessonNum).getViewState() != 2) {
                            showAlterDialog("课程尚未更新，敬请期待", false, new AlterDialog.OnAlterDialogClickListener() {
                                @Override
                                public void onClick() {

                                }
                            });
                        }
                        else {
                            videoView.startPlay(course.getVideoUrl(), course.getTitle());
                        }
                    }
                }

                // For an unbought course, payType picks the bar. Type 1 shows the VIP bar labelled
                // "开通会员". Type 2 shows the standalone bar; BottomBuyView is still labelled and
                // given point data, but stays hidden. Type 3 hides both bars and drops the pager's
                // bottom margin. Any other payType leaves the bars as they are. A bought course
                // (buyStatus 2) hides both bars.
                if (course.getBuyStatus() != 2) {

                    if (course.getPayType() == 1) {//隐藏单独购买页面，显示会员购买

                        onlineOrderBottomBuyView.setVisibility(View.GONE);
                        bottomBuyView.setVisibility(View.VISIBLE);
                        bottomBuyView.setRightText("开通会员");

                    }
                    else if (course.getPayType() == 2) { //单独购买

                        onlineOrderBottomBuyView.setVisibility(View.VISIBLE);
                        bottomBuyView.setVisibility(View.GONE);
                        bottomBuyView.setRightText("去购买");
                        bottomBuyView.setPoint(course.getIsPoint(),course.getPointMoney());

                    }
                    else if (course.getPayType() == 3) { //隐藏底部所有按钮

                        onlineOrderBottomBuyView.setVisibility(View.GONE);
                        bottomBuyView.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) coursePageInfoView.getLayoutParams();
                        layoutParams.bottomMargin = 0;
                        coursePageInfoView.setLayoutParams(layoutParams);
                    }

                }
                else {

                    onlineOrderBottomBuyView.setVisibility(View.GONE);
                    bottomBuyView.setVisibility(View.GONE);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) coursePageInfoView.getLayoutParams();
                    layoutParams.bottomMargin = 0;
                    coursePageInfoView.setLayoutParams(layoutParams);

                }

                try {
                    bottomBuyView.setMoney(course.getPayMoney());

                    ((CourseIntroductionPage) presenter.getNavBasePageList().get(0)).setCourse(course);
                    ((CourseCataloguePage) presenter.getNavBasePageList().get(1)).setOnlineCourse(onlineCourse, currentLessonNum);
                    ((CoursePracticePage) presenter.getNavBasePageList().get(2)).setCourse(course);
                    courseHeadView.setData(course);

                    // Cached from the catalogue page for casting. prev/next buttons, play
                    // completion on the TV, and onActivityResult all read them instead of asking
                    // the page again.
                    videoPlayIndex = ((CourseCataloguePage) presenter.getNavBasePageList().get(1)).getCurrPlayIndex();
                    cataloguesCourseList = ((CourseCataloguePage)presenter.getNavBasePageList().get(1)).getCataloguesCourseList();
                    LogUtils.e("courseInfoactivity", "setData-videoPlayIndex->"+ videoPlayIndex+"-cataloguesCourseList.size()->"+cataloguesCourseList.size());
                }
                catch (Exception e) {
                    LogUtils.e("courseInfoactivity", "setData->"+e.getMessage());
                }
                // A resumed lesson number above 0 opens the catalogue page rather than the
                // introduction.
                if (currentLessonNum > 0) {
                    coursePageInfoView.setCurrpager(1);
                }
            }
            onlineOrderBottomBuyView.setData(course);
        }
        catch (Exception e) {

        }
    }

    /**
     * Last screen mode seen, so that orientationChange pauses audio only when the mode actually
     * changes.
     */
    private AliyunScreenMode screenMode = AliyunScreenMode.Small;

    /**
     * 屏幕方向监听
     * @param screenMode 屏幕方式
     */
    @Override
    public void orientationChange(boolean isStrongerOrientation, final AliyunScreenMode screenMode) {
        // Audio is paused only on a real mode change. Full-screen mode hides the cast icon; small
        // mode shows it in both branches, whatever the buy status.
        LogUtils.e("CourseInfoActivity", "-orientationChange->"+screenMode);
        if (this.screenMode != screenMode) {
            if (AudioPlayerNew.getInstance().isPlaying()) {
                AudioPlayerNew.getInstance().pausePlayer();
            }
        }

        if (screenMode == AliyunScreenMode.Full) {
            videoView.showCast2TvImg(false);
        }
        else if (screenMode == AliyunScreenMode.Small) {
            if (course != null && course.getBuyStatus() == 2) {
                videoView.showCast2TvImg(true);
            }
            else {
                videoView.showCast2TvImg(true);
            }
        }
        this.screenMode = screenMode;
    }

    @Override
    public void onError(int errorCode) {

    }

    @Override
    public void onLikeCourse(List<RecommendCourse> list) {

    }

    @Override
    public void onComment(CcApiResult.CommentListPager commentListPager) {

    }

    @Override
    public void onPractice(CataloguesCourse cataloguesCourse) {

    }

    /**
     * Only codes 510 and 511 show a toast; every other code is ignored.
     */
    @Override
    public void onStatus(int type) {
        if (type == 510) {
            showToast("成功");
        }
        else if (type == 511) {
            showToast("操作失败，请重试");
        }
    }

    private boolean isTopLevelComment = true;

    /**
     * Clears the loading view started in showDialog and shows any reward carried by the comment. A
     * top-level post increases the introduction page's comment count. A reply has its course
     * number set to -10 before the page adds it.
     */
    @Override
    public void onCommitComment(int type, Comment comment) {
        dissLoading();
        if (comment != null)
            MainMessageTip.getInstance(this).show(comment.getGiveType(), comment.getGiveNum());

        if (isTopLevelComment) {
            ((CourseIntroductionPage) presenter.getNavBasePageList().get(0)).addCommentTotalNum();
        }
        else if (comment != null) {
            comment.setCourseNo(-10);
        }

        if (comment != null)
            ((CourseIntroductionPage) presenter.getNavBasePageList().get(0)).createCommnet(type, comment.getCommentNo(), comment.getContent());
    }

    /**
     * Handles exactly the four ids registered in createView. A refresh reloads through
     * startInitData. A practice update is forwarded to the practice page only when at least three
     * pages exist. Close finishes the screen, and VIDEO_PAUSE pauses the player.
     */
    @Override
    public void didReceivedNotification(int id, String... args) {
        if (id == NotificationController.refreshCourseInfo) {//重新加载数据
            startInitData();
        }
        else if (id == NotificationController.practiceUpdate) {
            if (presenter.getNavBasePageList() != null && presenter.getNavBasePageList().size() >= 3) {
                ((CoursePracticePage)presenter.getNavBasePageList().get(2)).didReceivedNotification(id, args);
            }
        }
        else if (id == NotificationController.closeCourseInfo) {//关闭页面
            finish();
        }
        else if (id == NotificationController.VIDEO_PAUSE) {//停止播放
            videoView.pause();
        }
    }

    @Override
    public void onPraticeList(CcApiResult.PracticeListPager practiceListPager) {

    }

    /**投屏的视频地址和标题*/
    private String videoUrl = "";
    /**
     * videoUrl and videoTitle hold the URL and title last chosen for casting. They are also saved
     * in preferences under "videoUrl" and "videoTitle", which closeCast reads to restart local
     * playback.
     */
    private String videoTitle = "";
    /**投屏相关变量*/
    private List<LelinkServiceInfo> tempList = new ArrayList<>();
    //浏览监听
    IBrowseListener browseListener = new IBrowseListener() {
        // Each browse callback replaces tempList with the newest device list, and the retry timer
        // later posts that list as message 100. A resultCode of -1 posts an authorisation-failure
        // toast.
        @Override
        public void onBrowse(int resultCode, List<LelinkServiceInfo> list) {
            tempList = list;
            LogUtils.e("CourseInfoActivity", "-------------->list size : " + list.size());
            if (resultCode == -1) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast("授权失败");
                    }
                });
            }
        }
    };
    //连接监听
    IConnectListener connectListener = new IConnectListener() {
        // A connection is passed to the handler as message 102, with the connect type in arg1 and
        // the device as the object. The handler then makes that device selectedDevice.
        @Override
        public void onConnect(LelinkServiceInfo lelinkServiceInfo, int connectType) {
            LogUtils.e("CourseInfoActivity", "onConnect:" + lelinkServiceInfo.getName());
            if (handler != null) {
                handler.sendMessage(Message.obtain(null, 102, connectType, 0, lelinkServiceInfo));
            }
        }

        @Override
        public void onDisconnect(LelinkServiceInfo lelinkServiceInfo, int type, int failType) {
            LogUtils.e("CourseInfoActivity", "onDisconnect:" +
                    lelinkServiceInfo.getName() + " disConnectType:" + type + " extra:" + failType);
            String text = null;
            if (type == 212000) {
                if (handler != null) {
                    if (TextUtils.isEmpty(lelinkServiceInfo.getName()))
                        text = "pin码连接断开";
                    else
                        text = lelinkServiceInfo.getName() + "连接断开";
                }
            } else if (type == 212010) {
                if (failType == 212011) {
                    text = lelinkServiceInfo.getName() + "连接失败";
                } else if (failType == 212012) {
                    text = lelinkServiceInfo.getName() + "等待确认";
                } else if (failType == 212013) {
                    text = lelinkServiceInfo.getName() + "连接拒绝";
                } else if (failType == 212014) {
                    text = lelinkServiceInfo.getName() + "连接超时";
                } else if (failType == 212015) {
                    text = lelinkServiceInfo.getName() + "连接黑名单";
                }
            }
            if (handler != null) {
                handler.sendMessage(Message.obtain(null, 101, text));
            }
        }
    };
    /** 投屏播放的监听 */
    ILelinkPlayerListener playerListener = new ILelinkPlayerListener() {

        // Playback callbacks from the TV. text is a field of this listener, not a local, so an
        // error code pair that matches no branch repeats the message from an earlier error, or
        // passes null the first time.
        String text = null;

        @Override
        public void onLoading() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("开始加载");
                    cast2TvIngView.setCastStatus("准备中...");
                    isShowCast = true;
                    jumpIndex = 1;
                    base_castUrl = videoUrl;
                    base_courseInfoNo = playingCourseNo;
                }
            });
        }

        @Override
        public void onStart() {
            // The paused flag is cleared right away, before the posted UI update, so a playVideo
            // call in between starts new media instead of resuming.
            isCastPaused = false;

            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("开始播放");
                    cast2TvIngView.setCastStatus("投放中");
                }
            });
        }

        @Override
        public void onPause() {
            // Setting this makes the next playVideo call resume the paused TV playback instead of
            // starting new media.
            isCastPaused = true;

            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("暂停播放");
                    cast2TvIngView.setCastStatus("投屏已暂停");
                }
            });
        }

        @Override
        public void onCompletion() {//播放完成
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("播放完成");
                    if (videoPlayIndex > -1 && videoPlayIndex < cataloguesCourseList.size() - 1) {
                        videoPlayIndex =  videoPlayIndex + 1;
                        if (videoPlayIndex == cataloguesCourseList.size() - 1) {
                            videoPlayIndex =  cataloguesCourseList.size() - 1;
                        }

                        showToast("已为您切换到下一讲");
                        videoUrl = cataloguesCourseList.get(videoPlayIndex).getVideoUrl();
                        LogUtils.e("CourseInfoActivity", "-已为您切换到下一讲-视频地址->" + videoUrl);
                        playVideo(videoUrl);
                        PreferenceUtils.setString("videoUrl", videoUrl);
                        PreferenceUtils.setString("videoTitle", videoTitle);
                    }
                }
            });
        }

        @Override
        public void onStop() {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showToast("播放停止");
                    cast2TvIngView.setVisibility(View.GONE);
                    isShowCast = false;
                    jumpParamsDefault();
                }
            });
        }

        @Override
        public void onSeekComplete(int i) {
            LogUtils.e("CourseInfoActivity", "onSeekComplete->" + i);
        }

        @Override
        public void onInfo(int i, int i1) {
            LogUtils.e("CourseInfoActivity", "onInfo->" + i + "-i1->" + i1);
        }

        @Override
        public void onError(int what, int extra) {
            LogUtils.e("CourseInfoActivity", "onError what:" + what + " extra:" + extra);
            if (what == 210000) {
                if (extra == 210001) {
                    text = "文件不存在";
                } else if (extra == 210004) {
                    text = "IM TV不在线";
                } else if (extra == 210002) {
                } else if (extra == 210003) {
                    text = "IM不支持的媒体类型";
                } else {
                    text = "未知";
                }
            } else if (what == 211000) {
                if (extra == 211001) {
                    text = "不支持镜像";
                } else if (extra == 211002) {
                    text = "镜像权限拒绝";
                } else if (extra == 211004) {
                    text = "设备不支持镜像";
                } else if (extra == 211026) {
                    text = "请输入投屏码";
                }
            } else if (what == 211010) {
                if (extra == 211012) {
                    text = "获取镜像信息出错";
                } else if (extra == 211011) {
                    text = "获取镜像端口出错";
                } else if (extra == 211026) {
                    text = "请输入投屏码";
                    if (extra == 211027) {
                        text = "投屏码模式不支持抢占";
                    }
                } else if (what == 210010) {
                    if (extra == 210012) {
                        text = "播放无响应";
                    } else if (extra == 211026) {
                        text = "请输入投屏码";
                    } else if (extra == 22100) {
                        text = "老乐联不支持数据透传,请升级接收端的版本！";
                    } else if (extra == 211027) {
                        text = "投屏码模式不支持抢占";
                    }
                } else if (what == 210030) {
                    if (extra == 210012) {
                        text = "退出 播放无响应";
                    }
                } else if (what == 210020) {
                    if (extra == 210012) {
                        text = "暂停无响应";
                    }
                } else if (what == 210040 && extra == 210012) {
                    text = "恢复无响应";
                }
            } else if (what == 211005) {
                if (extra == 211031) {
                    text = "接收端断开";
                } else if (extra == 211030) {
                    text = "镜像被抢占";
                }
            } else if (what == 211020 && extra == 211036) {
                text = "镜像网络断开";
            }

            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showToast(text);
                    }
                });
            }
        }

        @Override
        public void onVolumeChanged(float v) {
            LogUtils.e("CourseInfoActivity", "onVolumeChanged->" + v);
        }

        @Override
        public void onPositionUpdate(long duration, long position) {
            if (handler != null) {
                Message message = new Message();
                message.what = 103;
                message.arg1 = (int) duration;
                message.arg2 = (int) position;
                handler.sendMessage(message);
            }
        }
    };

    /**
     * Set by onActivityResult, by a successful connection (message 102), or in createView from an
     * existing connection. playVideo refuses to cast without it.
     */
    private LelinkServiceInfo selectedDevice;   //选中的设备
    /**
     * Reflects the TV player's last reported pause and start, as set by the play listener.
     */
    private boolean isCastPaused;               //是否暂停投屏
    /**
     * Index into cataloguesCourseList of the lesson being cast, taken from the catalogue page in
     * setData. The value -1 is treated as no lesson, and the prev, next and completion handlers
     * move it by one.
     */
    private int  videoPlayIndex;                //选中的课程视频的索引
    /**
     * Last non-empty or empty browse result delivered through message 100. changeDevice reopens
     * the list only when it holds at least one device.
     */
    private ArrayList<LelinkServiceInfo> devices = new ArrayList<>();
    private List<CataloguesCourse> cataloguesCourseList = new ArrayList<>();
    /** 正在投屏的课程id */
    private int playingCourseNo;

    /**
     * Lesson last accepted by onCatalogueSelected; showMore needs it to pick the audio to play.
     */
    private CataloguesCourse selectedCatalogue;
    private Cast2TvIngView cast2TvIngView;
    private Cast2TvNoDevices cast2TvNoDevices;
    //投屏监听器
    private Cast2TvIngView.Cast2TvIngClickListener cast2TvIngClickListener = new Cast2TvIngView.Cast2TvIngClickListener() {

        // Buttons on the cast panel. Back finishes the screen. Previous and next move
        // videoPlayIndex by one and cast that lesson, refusing at the first and last lesson. For
        // example, index 3 becomes 2 on previous.
        @Override
        public void castBack() {
            finish();
        }

        @Override
        public void preVideo() {
            if (videoPlayIndex == 0) {
                showToast("正在播放第一讲");
                return;
            }
            if (videoPlayIndex > -1) {
                videoPlayIndex =  videoPlayIndex - 1;
                if (videoPlayIndex == -1) {
                    videoPlayIndex =  0;
                }
                videoUrl = cataloguesCourseList.get(videoPlayIndex).getVideoUrl();
                LogUtils.e("CourseInfoActivity", "-preVideo-视频地址->" + videoUrl);
                showToast("已切换到上一讲");
                playVideo(videoUrl);
                PreferenceUtils.setString("videoUrl", videoUrl);
                PreferenceUtils.setString("videoTitle", videoTitle);
            }
        }

        @Override
        public void nextVideo() {
            if (videoPlayIndex == cataloguesCourseList.size() - 1) {
                showToast("已经是最后一讲");
                return;
            }
            if (videoPlayIndex > -1 && videoPlayIndex < cataloguesCourseList.size() - 1) {
                videoPlayIndex =  videoPlayIndex + 1;
                if (videoPlayIndex == cataloguesCourseList.size() - 1) {
                    videoPlayIndex =  cataloguesCourseList.size() - 1;
                }

                showToast("已切换到下一讲");
                videoUrl = cataloguesCourseList.get(videoPlayIndex).getVideoUrl();
                LogUtils.e("CourseInfoActivity", "-nextVideo-视频地址->" + videoUrl);
                playVideo(videoUrl);
                PreferenceUtils.setString("videoUrl", videoUrl);
                PreferenceUtils.setString("videoTitle", videoTitle);
            }
        }

        //关闭投屏
        @Override
        public void closeCast() {
            // Stops TV playback. If this screen owns the cast, it restarts local playback from the
            // URL and title saved in preferences.
            cast2TvIngView.setCastStatus("正在关闭投屏...");
            LelinkSourceSDK.getInstance().stopPlay();
            if (playingCourseNo == base_courseInfoNo)
                videoView.startPlay(PreferenceUtils.getString("videoUrl"), PreferenceUtils.getString("videoTitle"));
        }

        @Override
        public void changeDevice() {
            // Reopens the device list from the last browse result with request code 100; the pick
            // comes back through onActivityResult. With no stored devices, the tap does nothing.
            if (devices != null && devices.size() > 0) {
                Intent intent = new Intent(mContext, DevicesListActivity.class);
                intent.putParcelableArrayListExtra("devices", devices);
                startActivityForResult(intent, 100);
            }

        }

        @Override
        public void seekBarPos(SeekBar seekBar) {
            // The seek bar progress is passed unchanged to the SDK as the seek target.
            LelinkSourceSDK.getInstance().seekTo(seekBar.getProgress());
        }

        // isPaused starts false, so the first press resumes and shows the stop icon. The next
        // press pauses and shows the play icon, alternating after that. The flag is separate from
        // isCastPaused, which the play listener updates.
        private boolean isPaused;
        //暂停投屏
        @Override
        public void pauseCast() {
            if (isPaused) {
                cast2TvIngView.setCastStatus("投屏已暂停");
                LelinkSourceSDK.getInstance().pause();
                isPaused = false;
                cast2TvIngView.setPauseStatus(R.mipmap.live_play);

            }
            else {
                LelinkSourceSDK.getInstance().resume();
                isPaused = true;
                cast2TvIngView.setPauseStatus(R.mipmap.live_stop);
            }
        }
    };

    private CourseInfoHandler handler;
    /**
     * Runs cast events on the thread that created it. Message 100 carries a browse result, 101 a
     * toast text, 102 a connected device and 103 the duration and position. Each message first
     * checks that the activity is still reachable.
     */
    private static class CourseInfoHandler extends Handler {
        private WeakReference<CourseInfoActivity> mWeakReference;

        CourseInfoHandler(CourseInfoActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CourseInfoActivity courseInfoActivity = mWeakReference.get();
            if (courseInfoActivity == null)
                return;
            LogUtils.e("CourseInfoActivity", "-msg.what->"+msg.what);
            switch (msg.what) {
                case 100:
                    try {
                        if (msg.obj != null) {
                            // The object must be an ArrayList. A list of another type fails this
                            // cast, is caught below and only logged.
                            ArrayList<LelinkServiceInfo> list = (ArrayList<LelinkServiceInfo>) msg.obj;
                            courseInfoActivity.devices = list;
                            // A non-empty list stops discovery, resets the panel to its retry
                            // state and opens the device list for a result. An empty list shows
                            // the no-device panel in its retry state.
                            if (list.size() > 0) {
                                LelinkSourceSDK.getInstance().stopBrowse();
                                courseInfoActivity.cast2TvNoDevices.visibleSearch(false);
                                courseInfoActivity.cast2TvNoDevices.visibleReTrySearch(true);
                                Intent intent = new Intent(courseInfoActivity.mContext, DevicesListActivity.class);
                                intent.putParcelableArrayListExtra("devices", list);
                                courseInfoActivity.startActivityForResult(intent, 100);
                            }
                            else {
                                courseInfoActivity.cast2TvNoDevices.setVisibility(View.VISIBLE);
                                courseInfoActivity.cast2TvNoDevices.visibleReTrySearch(true);
                                courseInfoActivity.cast2TvNoDevices.visibleSearch(false);
                            }
                        }
                    }
                    catch (Exception e) {
                        LogUtils.e("CourseInfoActivity", "case=100->" + e.getMessage());
                    }
                    break;
                case 101:
                    if (msg.obj != null) {
                        courseInfoActivity.showToast(msg.obj.toString());
                    }
                    break;
                case 102:
                    try {
                        if (msg.obj != null) {
                            LelinkServiceInfo lelinkServiceInfo = (LelinkServiceInfo)msg.obj;
                            courseInfoActivity.showToast(lelinkServiceInfo.getName() + "连接成功");
                            courseInfoActivity.selectedDevice = lelinkServiceInfo;
                        }
                    }
                    catch (Exception e) {
                        LogUtils.e("CourseInfoActivity", "case=102->" + e.getMessage());
                    }
                    break;
                case 103:
                    courseInfoActivity.cast2TvIngView.setProgressTime(msg.arg1, msg.arg2);
                    courseInfoActivity.cast2TvIngView.setSeekBarProgress(msg.arg1, msg.arg2);
                    break;
            }

            super.handleMessage(msg);
        }
    }

    /**分享相关本地方法*/
    private static final String GIVE_QQ_APP_ID   = "YOUR_QQ_APP_ID";      //qq appid
}
