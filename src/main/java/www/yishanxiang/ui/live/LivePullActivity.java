/*
 * Runs the audience side of a live broadcast. It stacks a full-screen video view, a control
 * overlay and a loading view, logs the viewer in, fetches the pull address and diamond balance,
 * then enters the room and plays. Startup goes createView, then startInitData into init, where the
 * account lookup leads to login, then livePullUrl, then startPlay; a separate liveInfoDetail
 * request refreshes the broadcaster fields in the meantime. Room traffic arrives through the
 * listener callbacks, where numbered custom commands are routed to handlers that feed chat
 * entries, gift animations, counters and course cards to the overlay. User actions send the same
 * commands back to the room and call the app server for likes, gifts, follows and watch records,
 * while stopPlay leaves the room and is guarded by mPlaying so only its first call does anything.
 */
package www.yishanxiang.ui.live;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.tauth.Tencent;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveCourseInfoRoot;
import www.yishanxiang.model.LiveDetailInfo;
import www.yishanxiang.model.LiveModel;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.activity.LogoutGuideActivity;
import www.yishanxiang.ui.activity.liveAppoint.LiveAppointmentActivity;
import www.yishanxiang.ui.activity.liveAppoint.LiveWatchEndActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.live.cell.InputTextMsgDialog;
import www.yishanxiang.ui.live.entity.AnchorInfo;
import www.yishanxiang.ui.live.entity.AudienceInfo;
import www.yishanxiang.ui.live.entity.LiveGift;
import www.yishanxiang.ui.live.entity.MLVBCommonDef;
import www.yishanxiang.ui.live.entity.TCChatEntity;
import www.yishanxiang.ui.live.entity.TCSimpleUserInfo;
import www.yishanxiang.ui.live.imp.IMLVBLiveRoomListener;
import www.yishanxiang.ui.live.imp.MLVBLiveRoom;
import www.yishanxiang.ui.live.imp.MLVBLiveRoomImpl;
import www.yishanxiang.ui.live.imp.TCHTTPMgr;
import www.yishanxiang.ui.live.imp.TCUserMgr;
import www.yishanxiang.ui.live.view.GiftListView;
import www.yishanxiang.ui.live.view.LiveLoadingView;
import www.yishanxiang.ui.live.view.LivePullMenuView;
import www.yishanxiang.ui.live.view.PullCourseDialogView;
import www.yishanxiang.ui.live.view.PullCoverView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.PreferenceUtils;

/**
 * 观众界面：MLVBLiveRoom拉流
 */
public class LivePullActivity extends BaseActivity implements
        NotificationController.NotificationControllerDelegate, IMLVBLiveRoomListener {
    protected static final String TAG = LivePullActivity.class.getSimpleName();
    protected FrameLayout container;
    protected TXCloudVideoView videoView;
    private ConfirmDialog confirmdialog;
    protected PullCoverView coverView;
    protected PowerManager.WakeLock mWakeLock;
    /**
     * Set true by startPlay and false by stopPlay; onResume re-enters the room only while it is
     * true, and stopPlay does nothing once it is false.
     */
    protected boolean mPlaying = false; // 是否在拉流中
    /**
     * Assigned only after the account lookup in init returns a user, so it is null until then;
     * sendMessage and startPlay check for that case.
     */
    protected MLVBLiveRoom mLiveRoom;
    /**
     * Taken in createView and used only to reach the player for pause and stop-record calls; it is
     * held apart from mLiveRoom.
     */
    private MLVBLiveRoomImpl mlvbLiveRoom;
    protected InputTextMsgDialog mInputTextMsgDialog;
    /**
     * Overwritten by the sync command (6) and shown in the header next to the broadcaster's name
     * and avatar.
     */
    protected int mCurrentAudienceCount;
    /**
     * Raised by one for each received like command (4) and replaced outright by the sync command
     * (6).
     */
    protected int mHeartCount;
    /**
     * Room id, built as the decimal text of mPusherId, e.g. pusher 1024 gives "1024"; set in init
     * and again when the live details arrive.
     */
    protected String mGroupId = "";
    protected ShareShowMoreDialog shareDialog;
    protected String mNickname = "";
    protected String mAvatar = "";
    protected LiveLoadingView liveLoadingView;
    private int watchType = -1;
    public int index = 0;

    protected String mPusherAvatar;
    protected String mPusherNickname;
    /**
     * Static, like liveNo and sourceType below, because the static saveWatchLiveRecord reads them;
     * they hold whatever the latest init or detail response stored.
     */
    protected static int mPusherId;
    protected String title, shareTag;
    protected static int liveNo, sourceType;
    protected boolean isFollow;
    /**
     * Whole-diamond balance, parsed from the server string in login and refreshMoney and lowered
     * locally right after a successful gift purchase.
     */
    protected int diamondMoney;
    /**
     * Sensitive word list loaded from R.raw.sensitive in createView, one entry per line; when it
     * is empty, outgoing messages are sent unmasked.
     */
    private List<String> questions;

    @Override
    protected void initStatusBar() {
        AndroidUtilities.setBlackStatusBar(this);
    }

    @Override
    protected void onStop() {
        // Stops the video view and the player's recording; the room itself is left only in
        // stopPlay.
        if (videoView != null) videoView.stop(false);
        mlvbLiveRoom.getmTXLivePlayer().stopRecord();
        super.onStop();
    }

    @Override
    protected void onPause() {
        if (videoView != null) videoView.onPause();
        mlvbLiveRoom.getmTXLivePlayer().pause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        if (videoView != null) videoView.onResume();
        // While playing, each resume re-enters the room and, on success, announces the viewer with
        // command 2 and saves watch record type 1, the same steps startPlay takes.
        if (mPlaying) {
            mLiveRoom.enterRoom(mGroupId, videoView, new EnterRoomCallback() {
                @Override
                public void onSuccess() {
                    mLiveRoom.sendRoomCustomMsg(String.valueOf(2),
                            "", null);
                    saveWatchLiveRecord(1);
                }

                @Override
                public void onError(int errorCode, String errorInfo) {
                    LogUtils.e(TAG, "onResume startPlay()加入房间失败，Error:" + errorCode);
                }
            });
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Pairs with addObserver in createView, so balance notifications no longer reach this
        // activity once it is destroyed.
        NotificationController.getInstance().removeObserver(this,
                NotificationController.diamondMoneyChanged);
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        // Does nothing if an exit dialog already stopped playback, because stopPlay checks
        // mPlaying first.
        stopPlay();
        if (videoView != null) videoView.onDestroy();
        if (coverView != null) coverView.unRegisterReceiver();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // In landscape the back key rotates the screen back to portrait; only in portrait does it
        // offer to leave the broadcast.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            changeScreenOrientation(orientation);
        } else {
            showconfirmdialog("是否退出直播", new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    // Leaves the room first, then opens the appointment page for this liveNo and
                    // finishes.
                    stopPlay();
                    stopJumpActivity();
                }

                @Override
                public void onCancle() {

                }
            });
        }
    }

    @Override
    public View createView() {
        if (statusView != null) statusView.setBackgroundColor(Color.BLACK);
        mlvbLiveRoom = (MLVBLiveRoomImpl) MLVBLiveRoomImpl.sharedInstance(mContext);
        actionBarView.setVisibility(View.GONE);
        container = new FrameLayout(this);
        container.setBackgroundColor(0xff000000);
        videoView = new TXCloudVideoView(this);
        // Stacking order in the FrameLayout is video at the bottom, the control overlay above it
        // and the loading view on top; init hides the first two and shows the loading view until
        // login succeeds.
        container.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        coverView = new PullCoverView(this);

        coverView.getPullHeadView().setOnFollowListener(onFollowClickListener);
        coverView.getPullHeadView().setOnExiteListener(onexiteClickListener);
        coverView.getPullHeadView().setChangeScreenListener(onChangeScreenListener);
        coverView.setOnInputListener(OnInputClickListener);
        coverView.setOnMenuListener(onLivePullMenuListener);
        coverView.setOnGiftSendListener(onGiftSendListener);
        coverView.setOnCourseSendListener(onCourseSendListener);
        coverView.setOnCourseItemListener(courseItemClickListener);

        container.addView(coverView, LayoutHelper.createFrame(
                FrameLayout.LayoutParams.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        liveLoadingView = new LiveLoadingView(this);
        container.addView(liveLoadingView, LayoutHelper.createFrame(
                FrameLayout.LayoutParams.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        // Screen-bright wake lock, acquired in startPlay and released in onDestroy if still held,
        // so the screen stays on while watching.
        mWakeLock = pm.newWakeLock(PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "app:live");
        NotificationController.getInstance().addObserver(this,
                NotificationController.diamondMoneyChanged);
        // The word list is read synchronously while the view is built, so it is ready before any
        // message can be typed.
        questions = readFile(getResources().openRawResource(R.raw.sensitive));
        return container;
    }

    public PullCoverView getCoverView() {
        return coverView;
    }

    /**
     * courseType 1 deserializes the whole JSON as an online course card and 2 as an offline card;
     * any other value is ignored, and a missing or non-integer courseType raises JSONException,
     * which is only logged. For example {"courseType":2,...} shows the offline card.
     */
    private void handleCourseMsg(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            int courseType = jsonObject.getInt("courseType");
            if (courseType == 1) {
                LiveCourseInfoRoot.OnlineCourse2 onlineCourse = new Gson().
                        fromJson(json, LiveCourseInfoRoot.OnlineCourse2.class);
                coverView.showOnlineCourse(onlineCourse);
            } else if (courseType == 2) {
                LiveCourseInfoRoot.OfflineCourse2 offlineCourse = new Gson().
                        fromJson(json, LiveCourseInfoRoot.OfflineCourse2.class);
                coverView.showOfflineCourse(offlineCourse);
            }
        } catch (JSONException e) {
            LogUtils.e(TAG, "-handleCourseMsg JSONException->" + e.getMessage());
        }
    }

    /**
     * Opening either an online or an offline course item pauses the player.
     */
    private PullCourseDialogView.CourseItemClickListener courseItemClickListener =
            new PullCourseDialogView.CourseItemClickListener() {
                @Override
                public void onLineClick() {
                    mlvbLiveRoom.getmTXLivePlayer().pause();
                }

                @Override
                public void offLineClick() {
                    mlvbLiveRoom.getmTXLivePlayer().pause();
                }
            };

    /**
     * Hands over the current orientation so changeScreenOrientation switches to the other one.
     */
    protected View.OnClickListener onChangeScreenListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int orientation = getResources().getConfiguration().orientation;
            changeScreenOrientation(orientation);
        }
    };

    /**
     * Takes the current orientation and switches away from it: portrait goes to landscape with
     * full screen, landscape returns to portrait and brings back the status bar, and any other
     * value changes nothing. onConfigurationChanged then relays the new orientation to the
     * overlay.
     */
    public void changeScreenOrientation(int orientation) {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    /**
     * A course picked in the dialog is serialized to JSON, broadcast as command 10, then shown
     * locally through handleCourseMsg, the same path a received course command takes, so the JSON
     * needs a courseType field to pick a card.
     */
    private PullCourseDialogView.OnCourseSendListener onCourseSendListener
            = new PullCourseDialogView.OnCourseSendListener() {
        @Override
        public void onlineCourseSend(LiveCourseInfoRoot.OnlineCourse2 onlineCourse) {
            Gson gson = new Gson();
            String onlineJson = gson.toJson(onlineCourse);
            LogUtils.e(TAG, "-onlineJson->" + onlineJson);
            mLiveRoom.sendRoomCustomMsg(String.valueOf(10), onlineJson, null);
            handleCourseMsg(onlineJson);
        }

        @Override
        public void offlineCourseSend(LiveCourseInfoRoot.OfflineCourse2 offlineCourse) {
            Gson gson = new Gson();
            String offlineJson = gson.toJson(offlineCourse);
            LogUtils.e(TAG, "-offlineJson->" + offlineJson);
            mLiveRoom.sendRoomCustomMsg(String.valueOf(10), offlineJson, null);
            handleCourseMsg(offlineJson);
        }
    };

    private GiftListView.OnGiftSendListener onGiftSendListener = new GiftListView.OnGiftSendListener() {
        @Override
        public void onSend(final LiveGift gift) {
            if (gift != null) {
                // Cost is count times unit price, e.g. 3 gifts at 10 diamonds cost 30; with a
                // balance of 25 the recharge prompt opens instead of a purchase. A null gift does
                // nothing.
                final int payMoney = gift.getGiftCount() * gift.getMoney();
                if (diamondMoney >= payMoney) {
                    buyGift(gift);
                } else {
                    initConfirmDialog("余额不足,去充值", new ConfirmDialog.OnComfirmDialogListener() {
                        @Override
                        public void onOkClick() {
                            startPage(new LiveGiftBalanceActivity());
                        }

                        @Override
                        public void onCancle() {

                        }
                    });
                    ConfirmDialog confirmDialog = getConfirmDialog();
                    // Lays the dialog out for the current orientation before showing it.
                    confirmDialog.changeScreechange(getResources().getConfiguration().orientation);
                    confirmDialog.show();
                }
            }
        }
    };

    /**
     * Recomputes the price the same way as onSend and sends it to the server with liveNo, the gift
     * flag and the count; the balance check in onSend only decides whether this is called, the
     * server result decides the purchase.
     */
    private void buyGift(final LiveGift liveGift) {
        final int payMoney = liveGift.getGiftCount() * liveGift.getMoney();
        ApplicationLoader.apiClient.buyGift(liveNo, liveGift.getGiftFlag(),
                liveGift.getGiftCount(), payMoney, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult ccResult) {
                        if (ccResult.isOk()) {
                            // On success the local balance drops at once, the gift is stamped with
                            // the viewer's name and avatar, broadcast as command 7 and animated
                            // locally, then refreshMoney fetches the server balance to replace the
                            // local figure.
                            diamondMoney -= payMoney;
                            GsonBuilder builder = new GsonBuilder();
                            builder.setPrettyPrinting();
                            Gson gson = builder.create();
                            liveGift.setAvatar(mAvatar);
                            liveGift.setUserName(mNickname);
                            mLiveRoom.sendRoomCustomMsg(String.valueOf(7), gson.toJson(liveGift), null);
                            coverView.getGiftListView().setTotalMoney(diamondMoney);
                            handleGiftMsg(gson.toJson(liveGift));
                            refreshMoney();
                        } else {
                            //余额不足
                            if (ccResult.getstatus() == -2056) {
                                // Each known failure status picks its own toast text; any other
                                // failure shows a generic retry message.
                                showToast("钻石余额不足");
                            } else if (ccResult.getstatus() == -2028) {
                                showToast(" 订单金额出错");
                            } else if (ccResult.getstatus() == -2032) {
                                showToast("支付异常");
                            } else {
                                showToast("网络异常,请重试");
                            }
                        }
                    }
                });
    }

    private View.OnClickListener onFollowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Used as a toggle: on success isFollow is flipped rather than set from the response,
            // the button style follows, and followChanged is posted to other observers.
            ApplicationLoader.apiClient.follow(mPusherId, new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult ccResult) {
                    if (ccResult.isOk()) {
                        isFollow = !isFollow;
                        coverView.getPullHeadView().setFollowStyle(isFollow);
                        NotificationController.getInstance().postNotification(NotificationController.followChanged);
                    } else {
                        showToast("异常请重试");
                    }
                }
            });
        }
    };

    private View.OnClickListener onexiteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showconfirmdialog("是否退出直播", new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    stopPlay();
                    stopJumpActivity();
                }

                @Override
                public void onCancle() {
                }
            });
        }
    };

    private View.OnClickListener OnInputClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showInputMsgDialog();
        }
    };

    /**
     * The dialog is created once and reused, but its send listener is replaced on each call; the
     * window is stretched to the display width and pinned to the bottom.
     */
    protected void showInputMsgDialog() {
        final Display defaultDisplay = getWindowManager().getDefaultDisplay();
        if (mInputTextMsgDialog == null) {
            mInputTextMsgDialog = new InputTextMsgDialog(this, R.style.InputDialog);
        }
        mInputTextMsgDialog.setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
            @Override
            public void onTextSend(String msg) {
                // Masks sensitive words only when the word list has entries; the server log call
                // below receives msg as typed, before masking.
                if (questions != null && questions.size() > 0) {
                    sendMessage(compareInputContent(msg));
                } else {
                    sendMessage(msg);
                }
                //记录频道记录
                ApplicationLoader.apiClient.saveLiveMessage(liveNo, msg, null);
            }
        });
        Window window = mInputTextMsgDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = defaultDisplay.getWidth();
        lp.gravity = Gravity.BOTTOM;
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        mInputTextMsgDialog.show();

        // On API level R and above the focus-blocking window flags are cleared and the window
        // resizes for the keyboard, starting hidden; older versions ask for the keyboard to be
        // visible.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            mInputTextMsgDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                    | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN |
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else {
            mInputTextMsgDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Read after super has applied the change, then passed to the menu and overlay so their
        // layout follows the rotation.
        int orientation = getResources().getConfiguration().orientation;
        coverView.getMenuView().changeScreechange(orientation);
        coverView.setOnScreenChange(orientation);
    }

    private LivePullMenuView.OnLivePullMenuListener onLivePullMenuListener = new LivePullMenuView.OnLivePullMenuListener() {
        @Override
        public void onLike(boolean isLike) {
            // A like raises the room's "praise" custom field by one and broadcasts command 4; the
            // local heart count is changed only in handlePraiseMsg and sycData.
            mLiveRoom.setCustomInfo(MLVBCommonDef.CustomFieldOp.INC, "praise", 1, null);
            mLiveRoom.sendRoomCustomMsg(String.valueOf(4), "", null);

            // Server record of the like; a failure only shows a toast and does not undo the room
            // update.
            ApplicationLoader.apiClient.saveLikeLiveRecord(liveNo, mPusherId,
                    sourceType, new CcApiClient.OnCcListener() {
                        @Override
                        public void onResponse(CcApiResult ccResult) {
                            if (ccResult.isOk()) {
                                LogUtils.e("LivePullActivity", "点赞分享等操作 success!");
                            } else {
                                ToastUtils.show(LivePullActivity.this, "点赞同步失败");
                            }
                        }
                    });
        }

        @Override
        public void onCourse() {
            // The course, message and gift panels each toggle: a tap hides the panel when shown
            // and shows it otherwise; the course panel loads for the current liveNo.
            if (coverView.getCourseDialogView().isShown()) {
                coverView.getCourseDialogView().down();
            } else {
                coverView.getCourseDialogView().up(liveNo);
            }
        }

        @Override
        public void onShare() {
            // Created once; each open reattaches the listener that routes the four share targets
            // to the share methods below.
            if (shareDialog == null) {
                shareDialog = new ShareShowMoreDialog(LivePullActivity.this);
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

        @Override
        public void onMessage() {
            if (coverView.getMessageDialogView().isShown()) {
                coverView.getMessageDialogView().down();
            } else {
                coverView.getMessageDialogView().up();
            }
        }

        @Override
        public void onGift() {
            if (coverView.getGiftListView().isShown()) {
                coverView.getGiftListView().down();
            } else {
                coverView.getGiftListView().up();
            }
        }
    };

    @Override
    public void startInitData() {
        super.startInitData();
        init();
    }

    private void init() {
        // Video and overlay stay hidden behind the loading view until login succeeds.
        videoView.setVisibility(View.GONE);
        coverView.setVisibility(View.GONE);
        liveLoadingView.setVisibility(View.VISIBLE);

        Bundle bundle = getBundle();
        isFollow = bundle.getBoolean("isFollow");
        mPusherNickname = bundle.getString("mPusherNickname");
        mPusherAvatar = bundle.getString("mPusherAvatar");
        mPusherId = bundle.getInt("mPusherId");
        title = bundle.getString("title");
        shareTag = bundle.getString("shareTag");
        liveNo = bundle.getInt("liveNo");
        sourceType = bundle.getInt("sourceType");
        // The room to enter is the broadcaster's id as text.
        mGroupId = "" + mPusherId;

        coverView.getPullHeadView().setFollowStyle(isFollow);
        coverView.getMessageDialogView().setLiveNo(liveNo);
        coverView.setLiveNo(liveNo);
        LogUtils.e(TAG, "Bundle传值-isFollow->" + isFollow + "-mPusherNickname-"
                + mPusherNickname + "-mPusherAvatar-" + mPusherAvatar + "-mPusherId-" +
                mPusherId + "-title-" + title + "-shareTag-" + shareTag
                + "-liveNo-" + liveNo + "-sourceType-" + sourceType);
        // The account callback starts the chain that takes the room instance and logs in; a null
        // user stops the chain here and the loading view stays up.
        AccountController.getInstance().getAccount(true, new AccountController.OnAccountListener() {
            @Override
            public void onInfo(User user) {
                if (user != null) {
                    mNickname = user.getNickName();
                    mAvatar = user.getUserImg();
                    mLiveRoom = MLVBLiveRoom.sharedInstance(LivePullActivity.this);
                    login(user.getUserId());
                }
            }
        });

        // Runs alongside the login chain, overwriting broadcaster fields, room id and sourceType
        // with server values and storing teacher id, manager flag and liveNo in preferences.
        ApplicationLoader.apiClient.liveInfoDetail(liveNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccResult) {
                if (ccResult.isOk()) {
                    LiveDetailInfo liveDetailInfo = (LiveDetailInfo) ccResult.getData();
                    if (liveDetailInfo != null) {
                        // Any value above zero counts as followed, e.g. 1 gives true and 0 gives
                        // false.
                        isFollow = liveDetailInfo.getIsFollow() > 0;
                        mPusherNickname = liveDetailInfo.getTeacherName();
                        mPusherAvatar = liveDetailInfo.getTeacherImg();
                        mPusherId = liveDetailInfo.getTeacherID();
                        title = liveDetailInfo.getTitle();
                        shareTag = liveDetailInfo.getShareTag();
                        mGroupId = "" + mPusherId;
                        sourceType = liveDetailInfo.getSourceType();
                        PreferenceUtils.setInteger("teacherID", liveDetailInfo.getTeacherID());
                        PreferenceUtils.setInteger("isLiveManger", liveDetailInfo.getIsLiveManger());
                        PreferenceUtils.setInteger("liveNo", liveDetailInfo.getLiveNo());
                    }
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 100, the first denied entry shows a failure dialog that finishes the
        // activity; when all entries are granted, including an empty result array, init runs again
        // from the start.
        if (requestCode == 100) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    showAlterDialog("获取权限失败", false, new AlterDialog.OnAlterDialogClickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    });
                    return;
                }
            }
            init();
        }
    }

    protected void login(String userID) {
        // The user id is passed as both login arguments; success reveals video and overlay and
        // asks for the pull URL and balance, while failure only toasts its message and leaves the
        // loading view up.
        TCUserMgr.getInstance().login(userID, userID, new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                LogUtils.e(TAG, "login初始化成功...");
                videoView.setVisibility(View.VISIBLE);
                coverView.setVisibility(View.VISIBLE);
                liveLoadingView.setVisibility(View.GONE);

                ApplicationLoader.apiClient.livePullUrl(liveNo,
                        new CcApiClient.OnCcListener() {
                            @Override
                            public void onResponse(CcApiResult ccResult) {
                                LogUtils.e(TAG, "livePullUrl-onResponse()..." + ccResult.getstatus());
                                if (ccResult.isOk()) {
                                    LiveModel liveModel = (LiveModel) ccResult.getData();
                                    // A null model and a failed request are both treated as a
                                    // finished broadcast and lead to the watch-end page.
                                    if (liveModel != null) {
                                        // The balance comes as a string. When it has a dot,
                                        // everything from the dot on is dropped before parsing,
                                        // so "35.0" and "35.00" become 35.
                                        if (liveModel.getDiamondMoney().contains(".")) {
                                            diamondMoney = Integer.parseInt(liveModel.
                                                    getDiamondMoney().substring(0,
                                                    liveModel.getDiamondMoney().indexOf(".")));
                                        } else {
                                            diamondMoney = Integer.parseInt(liveModel.getDiamondMoney());
                                        }
                                        coverView.getGiftListView().setTotalMoney(diamondMoney);
                                        // The header gets the broadcaster data known at this
                                        // moment and an audience count that stays 0 unless a sync
                                        // command already arrived.
                                        coverView.getPullHeadView().setUserInfo(mPusherAvatar,
                                                mPusherNickname, mCurrentAudienceCount);
                                        // The pull URL has to be on the room before startPlay
                                        // enters it.
                                        mLiveRoom.setPullUrl(liveModel.getPullUrl());
                                        if (2 ==
                                                liveModel.getSourceType()
                                                && getResources().getConfiguration().orientation
                                                != Configuration.ORIENTATION_LANDSCAPE) {
                                            changeScreenOrientation(Configuration.ORIENTATION_LANDSCAPE);
                                        }
                                        startPlay();
                                    } else {
                                        showAlterDialog("直播已结束", false,
                                                new AlterDialog.OnAlterDialogClickListener() {
                                                    @Override
                                                    public void onClick() {
                                                        stopJumpCountActivity();
                                                    }
                                                });
                                    }
                                } else {
                                    showAlterDialog("直播已结束", false,
                                            new AlterDialog.OnAlterDialogClickListener() {
                                                @Override
                                                public void onClick() {
                                                    stopJumpCountActivity();
                                                }
                                            });
                                }
                            }
                        });
            }

            @Override
            public void onFailure(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Each share method first fetches a share URL for the LIVE_APPOINT page of this liveNo, then
     * hands title, shareTag and that URL to the target; this one and onShareFriend differ only in
     * the last shareWebUrl argument, false here and true there.
     */
    public void onShareCircle() {
        WXShareController.getInstance().getShareUrl(WXShareController.
                PageType.LIVE_APPOINT, liveNo, new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                WXShareController.getInstance().shareWebUrl(LivePullActivity.this,
                        title, shareTag, url, mPusherAvatar, false);
            }
        });
    }

    public void onShareFriend() {
        WXShareController.getInstance().getShareUrl(WXShareController.
                PageType.LIVE_APPOINT, liveNo, new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                WXShareController.getInstance().shareWebUrl(LivePullActivity.this,
                        title, shareTag, url, mPusherAvatar, true);
            }
        });
    }

    private void onShareQQ() {
        WXShareController.getInstance().getShareUrl(WXShareController.
                PageType.LIVE_APPOINT, liveNo, new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                        mContext.getApplicationContext(), "app.example.fileprovider");
                Bundle params = new Bundle();
                // Request type 1 with title, summary, target URL and the broadcaster avatar as
                // image.
                int qzoneShareType = 1;
                params.putInt("req_type", qzoneShareType);
                params.putString("title", title);
                params.putString("summary", shareTag);
                params.putString("targetUrl", url);
                params.putString("imageUrl", mPusherAvatar);
                mTencent.shareToQQ(LivePullActivity.this, params, new QQShareListener(LivePullActivity.this));
            }
        });
    }

    private void onShareQzone() {
        WXShareController.getInstance().getShareUrl(WXShareController.
                PageType.LIVE_APPOINT, liveNo, new WXShareController.OnWxShareListener() {
            @Override
            public void onShare(String url) {
                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                        mContext.getApplicationContext(), "app.example.fileprovider");
                final Bundle params = new Bundle();
                params.putInt("req_type", 1);
                params.putString("title", title);
                params.putString("summary", shareTag);
                params.putString("targetUrl", url);
                // The image list for this target holds the share URL itself, not the avatar.
                final ArrayList<String> imageUrls = new ArrayList<>();
                imageUrls.add(url);
                params.putStringArrayList("imageUrl", imageUrls);
                mTencent.shareToQzone(LivePullActivity.this, params,
                        new QQShareListener(LivePullActivity.this));
            }
        });
    }

    private void sendMessage(final String msg) {
        // Empty or null text is dropped, and before the room exists the user gets a wait toast
        // instead.
        if (TextUtils.isEmpty(msg))
            return;

        if (mLiveRoom == null) {
            showToast("正在初始化请稍后");
            return;
        }

        final TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(mNickname);
        entity.setContent(msg);
        entity.setAvatar(mAvatar);
        entity.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        entity.setType(0);
        // The entry goes into the chat list before sending so it appears at once; the send result
        // only affects logging and sendMessageSuccess.
        notifyMsg(entity);

        mLiveRoom.sendRoomTextMsg(msg, new SendRoomTextMsgCallback() {
            @Override
            public void onSuccess() {
                LogUtils.d(TAG, "sendRoomTextMsg success:");
                sendMessageSuccess(entity);
            }

            @Override
            public void onError(int errCode, String errInfo) {
                LogUtils.d(TAG, "sendRoomTextMsg error:");
            }
        });
    }

    /**
     * 开始拉流
     */
    protected void startPlay() {
        // Needs not-yet-playing and a room instance, so repeated calls start only one session.
        // Profile and listener are set before entering so room callbacks reach this activity.
        if (!mPlaying && null != mLiveRoom) {
            if (null != mWakeLock) mWakeLock.acquire();
            mLiveRoom.setSelfProfile(mNickname, mAvatar);
            mLiveRoom.setListener(this);
            mLiveRoom.enterRoom(mGroupId, videoView, new EnterRoomCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.e(TAG, "startPlay()加入房间成功");
                    mLiveRoom.sendRoomCustomMsg(String.valueOf(2), "", null);
                    saveWatchLiveRecord(1);
                }

                @Override
                public void onError(int errorCode, String errorInfo) {
                    LogUtils.e(TAG, "startPlay()加入房间失败，Error:" + errorCode);
                }
            });
            // Set right after the enter call rather than in its callback, so a failed enter still
            // counts as playing and onResume will try again.
            mPlaying = true;
        }
    }

    /**
     * 停止播放
     */
    protected void stopPlay() {
        // The quit command 3 goes out before leaving so others see the departure; exitRoom reports
        // asynchronously while the remaining steps run without waiting for it.
        if (mPlaying && null != mLiveRoom) {
            mLiveRoom.sendRoomCustomMsg(String.valueOf(3), "", null);
            mLiveRoom.exitRoom(new ExitRoomCallback() {
                @Override
                public void onSuccess() {
                    LogUtils.e(TAG, "stopPlay() exit room success ");
                }

                @Override
                public void onError(int errorCode, String errorInfo) {
                    LogUtils.e(TAG, "stopPlay() exit room error : " + errorInfo);
                }
            });
            TCUserMgr.getInstance().logout();
            mPlaying = false;
            // Clearing the listener stops room callbacks to this activity, and emptying the pull
            // URL keeps the next session from reusing it.
            mLiveRoom.setListener(null);
            mLiveRoom.setPullUrl("");
            mLiveRoom.logout();
            saveWatchLiveRecord(2);
        }
    }

    /**
     * Code -7 destroys the video view, stops playback and shows the login-expired dialog, where
     * both buttons clear the account and token before OK starts one-key login and cancel opens the
     * logout guide in a fresh task. Code -2301 shows a dialog that finishes; -1307 and -1313 are
     * only logged, and other codes get only the first log line.
     */
    @Override
    public void onError(int errCode, final String errInfo, Bundle extraInfo) {
        LogUtils.e(TAG, "errcode:" + errCode + ",msg:" + errInfo + ",extraInfo" + extraInfo);
        if (errCode == -7) {
            if (this.videoView != null) {
                this.videoView.onDestroy();
            }
            stopPlay();
            if (confirmdialog == null) {
                confirmdialog = new ConfirmDialog(mContext);
            }
            confirmdialog.setTipText("您的登录状态已失效,请重新登录!");
            confirmdialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    AccountController.getInstance().clear();
                    CcApiClient.setAccessToken("");
                    OneKeyLogin oneKeyLogin = new OneKeyLogin();
                    oneKeyLogin.initLogin(mContext, true);
                }

                @Override
                public void onCancle() {
                    AccountController.getInstance().clear();
                    CcApiClient.setAccessToken("");
                    Intent intent = new Intent(mContext, LogoutGuideActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                }
            });
            confirmdialog.show();
        } else if (errCode == -2301) {
            showAlterDialog("播放地址无效或者当前没有数据", false,
                    new AlterDialog.OnAlterDialogClickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    });
        } else if (errCode == -1307 || errCode == -1313) {
            LogUtils.e(TAG, "推流失败[网络断开]");
        }
    }

    @Override
    public void onWarning(int warningCode, String msg, Bundle extraInfo) {
    }

    @Override
    public void onDebugLog(String info) {
        LogUtils.d(TAG, "onDebugLog--" + info);
    }

    /**
     * 房间解散回调
     */
    @Override
    public void onRoomDestroy(final String roomID) {
        // Records watch type 2 and, after the dialog, sends the viewer to the watch-end page;
        // stopPlay runs later through onDestroy.
        LogUtils.e(TAG, "-onRoomDestroy->" + roomID);
        saveWatchLiveRecord(2);
        showAlterDialog("直播已结束", false, new AlterDialog.OnAlterDialogClickListener() {
            @Override
            public void onClick() {
                stopJumpCountActivity();
            }
        });
    }

    /**
     * Used after a voluntary exit and opens the appointment page; stopJumpCountActivity below is
     * used when the broadcast ends and opens the watch-end page. Both pass liveNo and finish.
     */
    protected void stopJumpActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("liveNo", liveNo);
        startPage(new LiveAppointmentActivity(), bundle);
        finish();
    }

    protected void stopJumpCountActivity() {
        Bundle bundle = new Bundle();
        bundle.putInt("liveNo", liveNo);
        startPage(new LiveWatchEndActivity(), bundle);
        finish();
    }

    /**
     * Called after a text message is sent; empty here, subclasses can override it.
     */
    protected void sendMessageSuccess(TCChatEntity entity) {
    }

    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName,
                                  String userAvatar, String msg) {
        handleTextMsg(new TCSimpleUserInfo(userID, userName, userAvatar), msg);
    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName,
                                    String userAvatar, String cmd, String msg) {
        LogUtils.e("直播主", "-LivePullActivity-onRecvRoomCustomMsg->" + cmd + "-->" + msg);
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userID, userName, userAvatar);
        int cmdId;
        // The command arrives as numeric text; non-numeric commands are logged and dropped. 1 and
        // 5 are chat text, 2 join, 3 quit, 4 like, 6 sync, 7 gift, 8 forbidden notice and 10
        // course card; other numbers are ignored.
        try {
            cmdId = Integer.valueOf(cmd);
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, "-onRecvRoomCustomMsg invalid cmd->" + cmd);
            return;
        }
        switch (cmdId) {
            case 2:
                handleAudienceJoinMsg(userInfo);
                break;
            case 3:
                handleAudienceQuitMsg(userInfo);
                break;
            case 4:
                handlePraiseMsg(userInfo);
                break;
            case 5:
                handleDanmuMsg(userInfo, msg);
                break;
            case 6:
                sycData(msg);
                break;
            case 7:
                handleGiftMsg(msg);
                break;
            case 8: {
                // Command 8 carries the user number in userName; a non-numeric value drops the
                // message.
                int userNo;
                try {
                    userNo = Integer.parseInt(userName);
                } catch (NumberFormatException e) {
                    LogUtils.e(TAG, "-onRecvRoomCustomMsg invalid userName->" + userName);
                    break;
                }
                handleForbiddenMsg(new TCSimpleUserInfo(
                        userID, userNo, userAvatar), cmdId, msg);
                break;
            }
            case 1:
                handleTextMsg(userInfo, msg);
                break;
            case 10:
                handleCourseMsg(msg);
                break;
            default:
                break;
        }
    }

    public void handleForbiddenMsg(TCSimpleUserInfo userinfo, int cmd, String msg) {
        // Builds a type 8 entry with the command and user number; a null user or empty text is
        // ignored.
        if (userinfo != null && !TextUtils.isEmpty(msg)) {
            TCChatEntity entity = new TCChatEntity();
            entity.setContent(msg);
            entity.setCmd(cmd);
            entity.setUserNo(userinfo.userNo);
            entity.setType(8);
            entity.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").
                    format(new Date()));
            notifyMsg(entity);
        }
    }

    private void handleGiftMsg(String msg) {
        // The command 7 payload is LiveGift JSON; parse errors and errors thrown while showing the
        // gift are logged and skipped.
        if (!TextUtils.isEmpty(msg)) {
            try {
                Gson gson = new Gson();
                LiveGift liveGift = gson.fromJson(msg, LiveGift.class);
                coverView.showGift(liveGift);
            } catch (Exception e) {
                LogUtils.e(TAG, e);
            }
        }
    }

    private void sycData(String data) {
        // Payload is "audience_hearts", e.g. "120_45" sets 120 viewers and 45 likes; any other
        // number of parts or a non-numeric part leaves both counters as they were.
        if (!TextUtils.isEmpty(data)) {
            LogUtils.d(TAG, "syc data:" + data);
            String[] strings = data.split("_");
            if (strings != null && strings.length == 2) {
                int audienceCount;
                int heartCount;
                try {
                    audienceCount = Integer.valueOf(strings[0]);
                    heartCount = Integer.valueOf(strings[1]);
                } catch (NumberFormatException e) {
                    LogUtils.e(TAG, "invalid syc data:" + data);
                    return;
                }
                mCurrentAudienceCount = audienceCount;
                mHeartCount = heartCount;
                coverView.getPullHeadView().setJoinCount(mCurrentAudienceCount);
                coverView.getMenuView().setLikeCount(mHeartCount);
            }
        }
    }
    /**********观众、点赞、弹幕、文本消息的处理**********/

    public void handleAudienceJoinMsg(TCSimpleUserInfo userinfo) {
        // Type 1 entry whose text is the nickname followed by the joined phrase; it carries no
        // time or avatar.
        if (userinfo != null) {
            TCChatEntity entity = new TCChatEntity();
            entity.setContent(userinfo.nickname);
            entity.setType(1);
            entity.setContent(userinfo.nickname + "进入直播间");
            notifyMsg(entity);
        }
    }

    public void handleAudienceQuitMsg(TCSimpleUserInfo userinfo) {
        // Type 2 entry with the nickname as sender and the left phrase appended.
        if (userinfo != null) {
            TCChatEntity entity = new TCChatEntity();
            entity.setSenderName(userinfo.nickname);
            entity.setType(2);
            entity.setContent(userinfo.nickname + "退出直播间");
            notifyMsg(entity);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Records watch type 1; while still playing, the following onResume re-enters the room and
        // records type 1 again.
        saveWatchLiveRecord(1);
    }

    /**
     * Type 1 is sent on entering, resuming and restarting, type 2 on stopPlay and room
     * destruction. Being static it reads the static fields and shows failures with the application
     * context.
     */
    public static void saveWatchLiveRecord(int watchType) {
        ApplicationLoader.apiClient.saveWatchLiveRecord(liveNo, watchType, mPusherId,
                sourceType, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult ccResult) {
                        if (ccResult.isOk()) {
                            LogUtils.e(TAG, "saveWatchLiveRecord success!");
                        } else {
                            ToastUtils.show(ApplicationLoader.context, "记录保存失败");
                        }
                    }
                });
    }

    public void handlePraiseMsg(TCSimpleUserInfo userinfo) {
        // Each received like adds one locally; the next sync command replaces the total with the
        // room's figure.
        mHeartCount++;
        coverView.getMenuView().setLikeCount(mHeartCount);
        if (userinfo != null) {
            TCChatEntity entity = new TCChatEntity();
            entity.setSenderName(userinfo.nickname);
            entity.setType(3);
            entity.setContent(userinfo.nickname + "给主播点了赞");
        }
    }

    public void handleDanmuMsg(TCSimpleUserInfo userinfo, String msg) {
        handleTextMsg(userinfo, msg);
    }

    public void handleTextMsg(TCSimpleUserInfo userinfo, String text) {
        // Type 0 entry with sender name, avatar and a timestamp; commands 1 and 5 and plain room
        // text all end here.
        if (userinfo != null && !TextUtils.isEmpty(text)) {
            TCChatEntity entity = new TCChatEntity();
            entity.setSenderName(userinfo.nickname);
            entity.setContent(text);
            entity.setType(0);
            entity.setAvatar(userinfo.avatar);
            entity.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").
                    format(new Date()));
            notifyMsg(entity);
        }
    }

    public void notifyMsg(TCChatEntity entity) {
        // Every chat entry from this screen reaches the overlay's message list through this call.
        coverView.setMessageList(entity);
    }

    @Override
    public void didReceivedNotification(int id, final String... args) {
        if (id == NotificationController.diamondMoneyChanged) {
            refreshMoney();
        }
    }

    private void refreshMoney() {
        // Reuses livePullUrl only for its balance; a failed request or null model leaves the old
        // balance shown.
        ApplicationLoader.apiClient.livePullUrl(liveNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccResult) {
                if (ccResult.isOk()) {
                    LiveModel liveModel = (LiveModel) ccResult.getData();
                    if (liveModel != null) {
                        // Same trimming rule as in login(): "35.0" and "35.00" become 35.
                        if (liveModel.getDiamondMoney().contains(".")) {
                            diamondMoney = Integer.parseInt(liveModel.
                                    getDiamondMoney().substring(0,
                                    liveModel.getDiamondMoney().indexOf(".")));
                        } else {
                            diamondMoney = Integer.parseInt(liveModel.getDiamondMoney());
                        }
                        coverView.getGiftListView().setTotalMoney(diamondMoney);
                    }
                }
            }
        });
    }

    /**
     * Room callbacks with no effect on this audience screen.
     */
    @Override
    public void onAnchorEnter(AnchorInfo userInfo) {
    }

    @Override
    public void onAnchorExit(AnchorInfo userInfo) {

    }

    @Override
    public void onAudienceEnter(AudienceInfo userInfo) {
    }

    @Override
    public void onAudienceExit(AudienceInfo userInfo) {
    }

    @Override
    public void onRequestRoomPK(AnchorInfo userInfo) {
    }

    @Override
    public void onQuitRoomPK(AnchorInfo userInfo) {
    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo userInfo, String reason) {
    }

    @Override
    public void onKickoutJoinAnchor() {
    }

    private List<String> readFile(InputStream is) {
        // One list entry per UTF-8 line; a null stream gives an empty list, and on a read error
        // the lines read so far are kept.
        List<String> list = new ArrayList<>();
        if (is != null) {
            try {
                InputStreamReader inputStreamReader = new InputStreamReader(is, "utf-8");
                BufferedReader reader = new BufferedReader(inputStreamReader);
                String txt;
                while ((txt = reader.readLine()) != null) {
                    list.add(txt);
                }
                is.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    private String compareInputContent(String msg) {
        // Each listed word found in msg is replaced by asterisks of the same length, e.g. word
        // "abc" turns "xabcx" into "x***x"; words are checked in list order, so later words see
        // the text already masked by earlier ones.
        String replaceContent;
        for (int i = 0; i < questions.size(); i++) {
            String word = questions.get(i);
            if (msg.contains(word)) {
                replaceContent = "";
                for (int k = 0; k < word.length(); k++) {
                    replaceContent = replaceContent + "*";
                }
                msg = msg.replaceAll(word, replaceContent);
            }
        }
        return msg;
    }

    @Override
    public boolean swipeBackEnable() {
        return false;
    }
}
