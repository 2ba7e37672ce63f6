/*
 * Runs the viewer side of a class live stream: a full-screen video view, a chat cover view over
 * it, and a loading view on top until sign-in is done. startInitData reads the stream's details
 * from the launch bundle, fetches the account, logs the live-room user manager in, then fetches
 * the pull URL and enters the room through startPlay. Room events come back through the listener
 * methods, and chat, danmu and cmd 6 sync messages become chat entities or counters. stopPlay
 * undoes startPlay and runs from the back dialog, from onDestroy and on error -7. A
 * diamondMoneyChanged notification re-fetches the balance.
 */
package www.yishanxiang.ui.activity.classchat.live;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.os.PowerManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import com.google.gson.Gson;
import com.tencent.rtmp.TXLog;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.LiveDetailInfo;
import www.yishanxiang.model.LiveModel;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.activity.LogoutGuideActivity;
import www.yishanxiang.ui.activity.classchat.live.view.ClassLiveLoadingView;
import www.yishanxiang.ui.activity.classchat.live.view.ClassPullCoverView;
import www.yishanxiang.ui.activity.liveAppoint.LiveWatchEndActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.component.AlterDialog;
import www.yishanxiang.ui.component.ConfirmDialog;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.live.cell.InputTextMsgDialog;
import www.yishanxiang.ui.live.entity.AnchorInfo;
import www.yishanxiang.ui.live.entity.AudienceInfo;
import www.yishanxiang.ui.live.entity.LiveGift;
import www.yishanxiang.ui.live.entity.TCChatEntity;
import www.yishanxiang.ui.live.entity.TCSimpleUserInfo;
import www.yishanxiang.ui.live.imp.IMLVBLiveRoomListener;
import www.yishanxiang.ui.live.imp.MLVBLiveRoom;
import www.yishanxiang.ui.live.imp.TCHTTPMgr;
import www.yishanxiang.ui.live.imp.TCUserMgr;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.PreferenceUtils;

/**
 * Base screen for a viewer's live-room session; subclasses can override the protected hooks such
 * as sendMessageSuccess, stopJumpActivity and stopJumpCountActivity to add their own behaviour.
 */
public class BaseClassLiveActivity extends BaseActivity implements NotificationController.NotificationControllerDelegate, IMLVBLiveRoomListener {
    protected static final String TAG = "BaseClassLiveActivity";

    protected TXCloudVideoView videoView;//直播播放区
    protected ClassPullCoverView coverView;
    protected FrameLayout container;
    protected boolean isFollow;
    protected String mPusherNickname;
    protected String mPusherAvatar;

    /**
     * Static, so every instance shares it and the static saveWatchLiveRecord can read it; a newer
     * screen's init overwrites the value an older one would report with.
     */
    protected static int mPusherId;// 直播主播ID

    protected MLVBLiveRoom mLiveRoom;
    protected InputTextMsgDialog mInputTextMsgDialog;//弹幕输入框
    /**
     * Created in createView and acquired in startPlay, but released only in onDestroy, so it stays
     * held after stopPlay until the activity is destroyed.
     */
    protected PowerManager.WakeLock mWakeLock;
    /**
     * Guard that makes startPlay and stopPlay run at most once per cycle; it is true from the
     * moment enterRoom is called, not from its success.
     */
    protected boolean mPlaying = false;
    /**
     * Room id passed to enterRoom, always the pusher id as text, e.g. id 1024 gives "1024".
     */
    protected String mGroupId = "";
    protected String mNickname = "";
    protected String mAvatar = "";
    /**
     * Written only by sycData from cmd 6 sync messages, together with mHeartCount.
     */
    protected int mCurrentAudienceCount;
    protected int mHeartCount;

    /**
     * Static for the same reason as mPusherId; it keys the pull URL, detail, message-save and
     * watch-record requests.
     */
    protected static int liveNo;
    protected String title;
    protected String shareTag;
    /**
     * Static so saveWatchLiveRecord can send it; set from the bundle and later from the live
     * detail response.
     */
    protected static int sourceType;
    private int watchType = -1;

    /**
     * Whole-number diamond balance, parsed from the pull-URL response in login and again in
     * refreshMoney.
     */
    protected int diamondMoney;

    protected ClassLiveLoadingView liveLoadingView;

    @Override
    protected void initStatusBar() {
        AndroidUtilities.setBlackStatusBar(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onPause() {
        // The video view is paused and resumed with the activity so playback rendering follows the
        // lifecycle.
        if (videoView != null) {
            videoView.onPause();
        }
        super.onPause();

    }

    @Override
    protected void onResume() {
        if (videoView != null) {
            videoView.onResume();
        }
        super.onResume();

    }


    @Override
    protected void onDestroy() {
        // Pairs with the addObserver call in createView; without it the controller would keep
        // calling a destroyed activity.
        NotificationController.getInstance().removeObserver(this, NotificationController.diamondMoneyChanged);
        if (mWakeLock != null && mWakeLock.isHeld()) {
            mWakeLock.release();
        }
        if (videoView != null) {
            videoView.onDestroy();
        }
        // If playback already stopped, for example after the back dialog, mPlaying is false and
        // this call does nothing.
        stopPlay();
        isSend = false;
        super.onDestroy();
    }

    private ConfirmDialog confirmdialog;

    @Override
    public void onBackPressed() {
        // In landscape, back only rotates to portrait; the exit dialog appears only when back is
        // pressed in portrait.
        int mOrientation = getResources().getConfiguration().orientation;
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            changeScreenOrientation(mOrientation);
        } else {
            showconfirmdialog("是否退出直播间", new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    // Stopping first sends the leave message and the watch record before the
                    // activity finishes.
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
    public boolean swipeBackEnable() {
        return false;
    }

    @Override
    public View createView() {
        if (statusView != null) {
            statusView.setBackgroundColor(Color.BLACK);
        }
        // Views are stacked in add order: video at the bottom, the cover view over it, and the
        // loading view on top of both.
        actionBarView.setVisibility(View.GONE);
        container = new FrameLayout(this);
        container.setBackgroundColor(Color.BLACK);
        videoView = new TXCloudVideoView(this);
        container.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        coverView = new ClassPullCoverView(this);
        container.addView(coverView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        liveLoadingView = new ClassLiveLoadingView(this);
        container.addView(liveLoadingView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        int level = PowerManager.SCREEN_BRIGHT_WAKE_LOCK;
        // The lock is only created here; startPlay acquires it so the screen stays bright while
        // watching.
        mWakeLock = pm.newWakeLock(level, "ysx");
        // Registers for balance changes; didReceivedNotification receives them and onDestroy
        // removes the observer.
        NotificationController.getInstance().addObserver(this, NotificationController.diamondMoneyChanged);
        return container;
    }

    /**
     * 输入弹幕消息
     */
    protected void showInputMsgDialog() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        // The dialog is built once and reused, but its send listener is set again on every call.
        if (mInputTextMsgDialog == null) {
            mInputTextMsgDialog = new InputTextMsgDialog(this,
                    R.style.InputDialog);
        }
        mInputTextMsgDialog
                .setOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {

                    @Override
                    public void onTextSend(String msg) {
                        sendMessage(msg);
                        // The message is also saved through the API with liveNo, whether or not
                        // sendMessage returned early for empty text or a missing room.
                        ApplicationLoader.apiClient.saveLiveMessage(liveNo, msg, null);
                    }
                });
        mInputTextMsgDialog.show();
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(
                0,
                InputMethodManager.HIDE_NOT_ALWAYS);
        WindowManager.LayoutParams lp = mInputTextMsgDialog.getWindow()
                .getAttributes();
        // Stretches the dialog to the full display width.
        lp.width = (defaultDisplay.getWidth()); // 设置宽度
        mInputTextMsgDialog.getWindow().setAttributes(lp);
        mInputTextMsgDialog.setCancelable(true);
        // Clearing this flag lets the dialog's text field take input-method focus, and the
        // soft-input mode keeps the keyboard open while the dialog shows.
        mInputTextMsgDialog.getWindow().clearFlags(
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        mInputTextMsgDialog.getWindow()
                .setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    protected View.OnClickListener onChangeScreenListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Passes the current orientation, which changeScreenOrientation flips to the other
            // one.
            int mOrientation = getResources().getConfiguration().orientation;
            changeScreenOrientation(mOrientation);
        }
    };

    public void changeScreenOrientation(int mOrientation) {
        // Flips orientation: portrait goes full-screen landscape, landscape returns to windowed
        // portrait, and any other orientation value changes nothing.
        if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            //设置横屏的flag实现全屏  
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //设置横屏  
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            //设置竖屏的flag非全屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            //设置竖屏  
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int mOrientation = getResources().getConfiguration().orientation;
        // Lets the cover view adapt its layout to the new orientation after each configuration
        // change.
        coverView.setOnScreenChange(mOrientation);
    }

    @Override
    public void startInitData() {
        super.startInitData();
        init();
    }

    private void init() {
        // Only the loading view shows until login succeeds, which swaps the visibility back.
        videoView.setVisibility(View.GONE);
        coverView.setVisibility(View.GONE);
        liveLoadingView.setVisibility(View.VISIBLE);
        Bundle bundle = getBundle();
        // Bundle values are provisional; the liveInfoDetail response below overwrites them when it
        // succeeds.
        isFollow = bundle.getBoolean("isFollow");
        mPusherNickname = bundle.getString("mPusherNickname");
        mPusherAvatar = bundle.getString("mPusherAvatar");
        mPusherId = bundle.getInt("mPusherId");
        title = bundle.getString("title");
        shareTag = bundle.getString("shareTag");
        liveNo = bundle.getInt("liveNo");
        sourceType = bundle.getInt("sourceType");
        // The room id is derived from the pusher id, so it is recomputed wherever mPusherId
        // changes.
        mGroupId = mPusherId + "";
        coverView.setLiveNo(liveNo);
        LogUtils.e(TAG, "-LivePullAct->" + liveNo);

        // Account lookup starts the sign-in chain: login uses the user id, and playback starts
        // only after it succeeds.
        AccountController.getInstance().getAccount(true, new AccountController.OnAccountListener() {
            @Override
            public void onInfo(User info) {
                if (info != null) {
                    mNickname = info.getNickName();
                    mAvatar = info.getUserImg();
                    login(info.getUserId());
                }
            }
        });

        // Runs alongside the login chain; if it returns before startPlay, enterRoom uses the
        // teacher id from this response as the room id.
        ApplicationLoader.apiClient.liveInfoDetail(liveNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    LiveDetailInfo info = (LiveDetailInfo) result.getData();
                    if (info != null) {
                        // Any positive follow flag counts as following, e.g. 2 gives true and 0
                        // gives false.
                        isFollow = info.getIsFollow() > 0 ? true : false;
                        mPusherNickname = info.getTeacherName();
                        mPusherAvatar = info.getTeacherImg();
                        mPusherId = info.getTeacherID();
                        title = info.getTitle();
                        shareTag = info.getShareTag();
                        mGroupId = mPusherId + "";
                        sourceType = info.getSourceType();
                        // Teacher id, manager flag and live number are persisted in preferences as
                        // well as kept in fields.
                        PreferenceUtils.setInteger("teacherID", info.getTeacherID());
                        PreferenceUtils.setInteger("isLiveManger", info.getIsLiveManger());
                        PreferenceUtils.setInteger("liveNo", info.getLiveNo());
                    }

                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 100 is handled here; any denied permission shows a dialog that finishes the
        // activity.
        if (requestCode == 100) {
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    showAlterDialog("获取权限失败", false, new AlterDialog.OnAlterDialogClickListener() {
                        @Override
                        public void onClick() {
                            finish();
                        }
                    });
                    return;
                }
            }
            // Reached when every result is granted, including an empty result array, and runs init
            // again.
            init();
        }

    }

    /**
     * The same user id is passed as both login arguments.
     */
    protected void login(final String userName) {
        TCUserMgr.getInstance().login(userName, userName, new TCHTTPMgr.Callback() {
            @Override
            public void onSuccess(JSONObject data) {
                LogUtils.d(TAG, "初始化成功...");

                // Login success swaps the loading view out for the video and cover views.
                videoView.setVisibility(View.VISIBLE);
                coverView.setVisibility(View.VISIBLE);
                liveLoadingView.setVisibility(View.GONE);

                // The pull URL is fetched only after login, because startPlay needs the room
                // object created from this response.
                ApplicationLoader.apiClient.livePullUrl(liveNo, new CcApiClient.OnCcListener() {
                    @Override
                    public void onResponse(CcApiResult result) {
                        if (result.isOk()) {
                            LiveModel model = (LiveModel) result.getData();
                            if (model != null) {

                                if (model.getDiamondMoney().contains(".")) {
                                    // Everything from the point on is cut off, so a value with two
                                    // decimal digits such as "12.00" becomes 12; a value without a
                                    // point is parsed as it stands.
                                    diamondMoney = Integer.parseInt(model.getDiamondMoney().substring(0, model.getDiamondMoney().indexOf(".")));//去掉多余的0
                                } else {
                                    diamondMoney = Integer.parseInt(model.getDiamondMoney());
                                }
                                // The room is a shared instance; setPullUrl gives it the stream
                                // address before enterRoom runs.
                                mLiveRoom = MLVBLiveRoom.sharedInstance(BaseClassLiveActivity.this);
                                mLiveRoom.setPullUrl(model.getPullUrl());
                                // Source type 2 forces landscape before playback starts.
                                if (2 == model.getSourceType()) {
                                    if (getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
                                        changeScreenOrientation(Configuration.ORIENTATION_LANDSCAPE);
                                    }
                                }
                                startPlay();
                            } else {
                                // A successful response with no model is treated like an error:
                                // the dialog leads to the end screen.
                                showAlterDialog("直播已结束", false, new AlterDialog.OnAlterDialogClickListener() {
                                    @Override
                                    public void onClick() {
                                        stopJumpCountActivity();
                                    }
                                });

                            }

                        } else {
                            showAlterDialog("直播已结束", false, new AlterDialog.OnAlterDialogClickListener() {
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
            public void onFailure(int code, final String msg) {
                showToast(msg);
            }
        });
    }

    boolean isSend = true;

    /**
     * 发送房间消息
     */
    private void sendMessage(String text) {
        // Empty text returns before any entity is built or sent.
        if (TextUtils.isEmpty(text))
            return;
        // Messages typed before the pull URL arrives are refused with a toast, since the room does
        // not exist yet.
        if (mLiveRoom == null) {
            showToast("正在初始化请稍后");
            return;
        }
        final TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(mNickname);
        entity.setContent(text);
        entity.setAvatar(mAvatar);
        entity.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        entity.setType(0);
        // The entity is shown locally before the send is confirmed, so it appears in the list even
        // if sending later fails.
        notifyMsg(entity);
        mLiveRoom.sendRoomTextMsg(text, new SendRoomTextMsgCallback() {
            @Override
            public void onError(int errCode, String errInfo) {
                LogUtils.d(TAG, "sendRoomTextMsg error:");
            }

            @Override
            public void onSuccess() {
                LogUtils.d(TAG, "sendRoomTextMsg success:");
                // Hook with an empty default body; subclasses receive the same entity that was
                // shown locally.
                sendMessageSuccess(entity);
            }
        });
    }

    protected void sendMessageSuccess(TCChatEntity entity) {

    }

    protected void startPlay() {
        // Both checks must pass: not already playing and the room created in login.
        if (!mPlaying) {
            if (mLiveRoom != null) {
                // The wake lock is acquired without a timeout; onDestroy releases it.
                if (mWakeLock != null) mWakeLock.acquire();
                mLiveRoom.setSelfProfile(mNickname, mAvatar);
                // Registers this activity for the room callbacks handled below; stopPlay clears it
                // again.
                mLiveRoom.setListener(this);
                mLiveRoom.enterRoom(mGroupId, videoView, new EnterRoomCallback() {
                    @Override
                    public void onError(final int errorCode, final String errorMessage) {
                        LogUtils.d(TAG, "加入房间失败，Error:" + errorCode);
                    }

                    @Override
                    public void onSuccess() {
                        //  观众进入直播间，通知后台人数.
                        mLiveRoom.sendRoomCustomMsg(String.valueOf(2), "", null);
                        // Watch type 1 is recorded when the room is entered and 2 when playback
                        // stops or the room is destroyed.
                        saveWatchLiveRecord(1);
                    }
                });
                // Set right after the call rather than in onSuccess, so a failed enter still
                // blocks a second startPlay until stopPlay runs.
                mPlaying = true;
            }
        }
    }

    protected void stopPlay() {
        if (mPlaying) {
            if (mLiveRoom != null) {
                // Custom message "3" is sent on leaving, matching the "2" sent in startPlay on
                // entry.
                mLiveRoom.sendRoomCustomMsg(String.valueOf(3), "", null);
                mLiveRoom.exitRoom(new ExitRoomCallback() {
                    @Override
                    public void onError(int errCode, String errInfo) {
                        TXLog.w(TAG, "exit room error : " + errInfo);
                    }

                    @Override
                    public void onSuccess() {
                        TXLog.d(TAG, "exit room success ");
                    }
                });
                // Logs out the user manager that login signed in, so the next screen must log in
                // again.
                TCUserMgr.getInstance().logout();
                mPlaying = false;
                // Detaching the listener stops room callbacks from reaching this activity after it
                // leaves.
                mLiveRoom.setListener(null);
                saveWatchLiveRecord(2);
            }
        }
    }

    @Override
    public void onError(int errCode, String errInfo, Bundle extraInfo) {
        LogUtils.e(TAG, "errcode:" + errCode + ",msg:" + errInfo + ",extraInfo" + extraInfo);
        // On error -7 the player is torn down and the user must sign in again: OK opens the
        // one-key login, cancel opens the logout guide.
        if (errCode == -7) {
            if (videoView != null) {
                videoView.onDestroy();
            }
            stopPlay();
            if (confirmdialog == null) {
                // The dialog is built once and reused if the error repeats.
                confirmdialog = new ConfirmDialog(mContext);
            }
            confirmdialog.setTipText("您的登录状态已失效,请重新登录!");
            confirmdialog.setOnComfirmDialogListener(new ConfirmDialog.OnComfirmDialogListener() {
                @Override
                public void onOkClick() {
                    // Both choices clear the stored account and the access token before moving on.
                    AccountController.getInstance().clear();
                    CcApiClient.setAccessToken("");
                    OneKeyLogin loginController = new OneKeyLogin();
                    loginController.initLogin(mContext, true);
                }

                @Override
                public void onCancle() {
                    AccountController.getInstance().clear();
                    CcApiClient.setAccessToken("");
                    Intent intent = new Intent(mContext, LogoutGuideActivity.class);
                    // NEW_TASK with CLEAR_TASK clears the existing task, so back cannot return to
                    // this screen.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mContext.startActivity(intent);
                }
            });
            confirmdialog.show();
        } else if (errCode == -1307 || errCode == -1313) {
            LogUtils.e(TAG, "推流失败[网络断开]");
        }
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle bundle) {

    }

    @Override
    public void onDebugLog(String msg) {
        LogUtils.d(TAG, "onDebugLog--" + msg);
    }


    @Override
    public void onAnchorEnter(AnchorInfo anchorInfo) {

    }

    @Override
    public void onAnchorExit(AnchorInfo anchorInfo) {

    }

    @Override
    public void onAudienceEnter(AudienceInfo audienceInfo) {
    }

    @Override
    public void onAudienceExit(AudienceInfo audienceInfo) {
    }

    @Override
    public void onRequestJoinAnchor(AnchorInfo anchorInfo, String reason) {
    }

    @Override
    public void onKickoutJoinAnchor() {

    }

    @Override
    public void onRequestRoomPK(AnchorInfo anchorInfo) {

    }

    @Override
    public void onQuitRoomPK(AnchorInfo anchorInfo) {

    }


    @Override
    public void onRoomDestroy(String roomID) {
        // The end-of-watch record is saved right away, before the user closes the dialog.
        saveWatchLiveRecord(2);
        showAlterDialog("直播已结束", false, new AlterDialog.OnAlterDialogClickListener() {
            @Override
            public void onClick() {
                stopJumpCountActivity();
            }
        });

    }

    protected void stopJumpActivity() {
        this.finish();
    }

    protected void stopJumpCountActivity() {
        // The end screen receives liveNo so it can show this stream's results, and this activity
        // finishes behind it.
        Bundle bundle = new Bundle();
        bundle.putInt("liveNo", liveNo);
        startPage(new LiveWatchEndActivity(), bundle);
        finish();

    }

    @Override
    public void onRecvRoomTextMsg(String roomID, String userID, String userName, String userAvatar, String msgText) {
        // Plain room text goes through the same path as cmd 1 custom messages.
        handleTextMsg(new TCSimpleUserInfo(userID, userName, userAvatar), msgText);
    }

    @Override
    public void onRecvRoomCustomMsg(String roomID, String userID, String userName, String userAvatar, String cmd, String msg) {
        LogUtils.e("直播主", "-BaseClassLiveActivity-onRecvRoomCustomMsg->" + cmd + "-->" + msg);
        TCSimpleUserInfo userInfo = new TCSimpleUserInfo(userID, userName, userAvatar);
        int cmdType;
        // cmd must be an integer; a non-numeric value is logged and the message is dropped.
        try {
            cmdType = Integer.parseInt(cmd);
        } catch (NumberFormatException e) {
            LogUtils.e(TAG, e);
            return;
        }
        // Only 1, 5 and 6 are handled; any other cmd value is ignored.
        switch (cmdType) {
            case 1://文本类型
                handleTextMsg(userInfo, msg);
                break;
            case 5://弹幕消息
                handleDanmuMsg(userInfo, msg);
                break;
            case 6://同步消息
                sycData(msg);
                break;
        }
    }

    private void handleGiftMsg(String msg) {
        // Empty messages return at once, and a JSON parse failure is logged instead of thrown.
        if (TextUtils.isEmpty(msg)) return;
        try {
            LiveGift gift = new Gson().fromJson(msg, LiveGift.class);
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }

    /*
     * 格式: 观众人数_爱心数
     */
    private void sycData(String msg) {
        // Expects "audience_hearts", e.g. "12_30" sets 12 viewers and 30 hearts; "12_30_5" has
        // three parts and is ignored.
        if (TextUtils.isEmpty(msg)) return;
        LogUtils.d(TAG, "syc data:" + msg);
        String[] counts = msg.split("_");
        if (null != counts && counts.length == 2) {
            //观众
            try {
                // Both numbers are parsed before either is stored, so "abc_3" changes neither
                // counter.
                int audienceCount = Integer.parseInt(counts[0]);
                int heartCount = Integer.parseInt(counts[1]);
                mCurrentAudienceCount = audienceCount;
                mHeartCount = heartCount;
            } catch (NumberFormatException e) {
                LogUtils.e(TAG, e);
            }
        }
    }

    /**
     * 观众加入直播
     */
    public void handleAudienceJoinMsg(TCSimpleUserInfo userInfo) {
        // Join entries use type 1; the second setContent replaces the first, leaving
        // "<nickname>进入直播间".
        if (userInfo != null) {
            TCChatEntity entity = new TCChatEntity();
            entity.setContent(userInfo.nickname);
            entity.setType(1);
            entity.setContent(userInfo.nickname + "进入直播间");
            notifyMsg(entity);
        }
    }

    /**
     * 观众退出
     */
    public void handleAudienceQuitMsg(TCSimpleUserInfo userInfo) {
        // Quit entries use type 2 and also set the sender name, unlike join entries.
        if (userInfo != null) {
            TCChatEntity entity = new TCChatEntity();
            entity.setSenderName(userInfo.nickname);
            entity.setType(2);
            entity.setContent(userInfo.nickname + "退出直播间");
            notifyMsg(entity);
        }
    }

    /**
     * 保存观众观看直播记录
     */
    public static void saveWatchLiveRecord(int watchType) {
        // Static, so it reads the static liveNo, mPusherId and sourceType rather than any
        // instance's fields.
        ApplicationLoader.apiClient.saveWatchLiveRecord(liveNo, watchType, mPusherId, sourceType, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    LogUtils.e("LivePushActivity", "saveWatchLiveRecord success!");
                } else {
                    // A failed save is shown with the application context, since this static
                    // method has no activity.
                    ToastUtils.show(ApplicationLoader.context, "记录保存失败");
                }
            }
        });
    }

    public void handleDanmuMsg(TCSimpleUserInfo userInfo, String msg) {
        // Danmu messages are shown exactly like plain text messages.
        handleTextMsg(userInfo, msg);
    }

    public void handleTextMsg(TCSimpleUserInfo userInfo, String msg) {
        // A null sender or empty text is dropped without showing anything.
        if (null == userInfo || TextUtils.isEmpty(msg)) return;
        final TCChatEntity entity = new TCChatEntity();
        entity.setSenderName(userInfo.nickname);
        entity.setContent(msg);
        entity.setType(0);
        entity.setAvatar(userInfo.avatar);
        entity.setTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        notifyMsg(entity);
    }

    /**
     * Every chat entry, local or remote, reaches the list only through the cover view here.
     */
    public void notifyMsg(TCChatEntity entity) {//房间内显示列表的消息
        coverView.setMessageList(entity);
    }


    @Override
    public void didReceivedNotification(int id, String... args) {
        // Other notification ids are ignored; only diamondMoneyChanged refreshes the balance.
        if (id == NotificationController.diamondMoneyChanged) {//刷新数据
            refreshMoney();
        }
    }

    private void refreshMoney() {
        // Reuses the pull-URL request only to read the balance; the returned pull URL and source
        // type are not applied again.
        ApplicationLoader.apiClient.livePullUrl(liveNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    LiveModel model = (LiveModel) result.getData();
                    if (model != null) {
                        if (model.getDiamondMoney().contains(".")) {
                            diamondMoney = Integer.parseInt(model.getDiamondMoney().substring(0, model.getDiamondMoney().indexOf(".")));//去掉多余的0
                        } else {
                            diamondMoney = Integer.parseInt(model.getDiamondMoney());
                        }
                    }
                }
            }
        });
    }

}
