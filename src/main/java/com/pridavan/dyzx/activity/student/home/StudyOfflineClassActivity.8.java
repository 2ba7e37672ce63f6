package com.pridavan.dyzx.activity.student.home;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.dialog.CourseAiPracticeDialog;
import com.pridavan.dyzx.event.student.CircleLikeEvent;
import com.pridavan.dyzx.event.student.LearningProgressEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.event.student.RefundResultEvent;
import com.pridavan.dyzx.event.student.StudyFamousCommentEvent;
import com.pridavan.dyzx.event.student.VideoEvent;
import com.pridavan.dyzx.fragment.student.StudyOfflineShareFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.interfaces.IProtocolDialogListener;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.AgreementDialogManager;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.CalendarPermissionUtil;
import com.pridavan.dyzx.utils.CalendarUtils;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.PermissionUtils2;
import com.pridavan.dyzx.utils.PlayerViewManager;
import com.pridavan.dyzx.utils.PreferenceHelper;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.study.StudyOfflineClassView;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import www.yishanxiang.R;

/**
 * 描述：学习详情 offline
 */
@Route(path = "/activity/stuofflinedetails")
public class StudyOfflineClassActivity extends BaseActivity implements 
        SuperPlayerView.OnSuperPlayerViewCallback,
        DialogRateStringListener {

    public StudyOfflineClassView classView;

    //获取到的课程详情数据
    private StudyOfflineClassBean.DataBean courseDetail;

    private String videoUrl = "";
    private String videoTitle = "";
    //投屏选中的设备
    private LelinkServiceInfo selectedDevice;

    //投屏设备列表
    private ArrayList<LelinkServiceInfo> deviceList = new ArrayList<>();

    private String courseId;

    private StudyOfflineShareFragment shareFragment;

    private CastHandler castHandler;

    //倒计时
    private CountDownTimer countDownTimer;

    //当前播放的视频序号
    private int playIndex;

    public RelativeLayout msgLayout;
    private RelativeLayout shareLayout;
    private RelativeLayout collectLayout;
    private ImageView bottomCollectIcon;
    private RelativeLayout likeLayout;

    public TextView msgCountText;
    public TextView commentTextView;
    private HomeKeyReceiver homeKeyReceiver;
    boolean isCasting = false;
    //是否显示分享按钮
    private boolean shareEnabled = true;
    public CourseAiPracticeDialog aiPracticeDialog;

    /**
     * Element 0 of each array also serves as its CacheStore key for counting denials.
     */
    private String[] locationPermissions = {"android.permission.ACCESS_FINE_LOCATION"};
    private String[] audioPermissions = {"android.permission.RECORD_AUDIO"};
    private boolean aiEnabled = false;
    private List<String> propagateVideoList = new ArrayList<>();
    private int permissionRequestCount;
    private String extraText;

    @Override
    public void initView() {
        setPageTitle(getString(R.string.study_class_detail));

        readIntentExtras();

        classView.bcfFlay.setVisibility(View.GONE);
        AgreementDialogManager agreementManager = AgreementDialogManager.getInstance();
        agreementManager.withActivity(mInstance);
        agreementManager.checkCourseAgreement(new IProtocolDialogListener() {
            @Override
            public void mOnClick(int which) {
                // Choosing 0 in the course agreement closes the page.
                if (which == 0) {
                    finish();
                }
            }
        });

        castHandler = new CastHandler(StudyOfflineClassActivity.this);

        showCastingState();

        //设置分享图标
        classView.videoView.mWindowPlayer.shareImage.setImageResource(R.drawable.img_share);

        commentTextView = classView.commentSubLayout.commentText;
        //评论发表按钮
        msgLayout = classView.commentSubLayout.rightSubMsgRlay;
        //分享
        shareLayout = classView.commentSubLayout.rightSubShareRlay;
        //收藏
        collectLayout = classView.commentSubLayout.rightSubCollectRlay;
        bottomCollectIcon = classView.commentSubLayout.findViewById(R.id.iv_study_famous_comment_icon_collect);
        //点赞
        likeLayout = classView.commentSubLayout.rightSubLikeRlay;
        //评论数
        msgCountText = classView.commentSubLayout.findViewById(R.id.tv_study_famous_comment_cm_msg);


        if (collectLayout != null) {
            collectLayout.setVisibility(View.VISIBLE);
        }
        if (msgLayout != null) {
            msgLayout.setVisibility(View.GONE);
            classView.centreShareLLay.setVisibility(View.GONE);
            classView.lineV1.setVisibility(View.GONE);
        }
        if (shareLayout != null) {
            shareLayout.setVisibility(View.GONE);
        }
        if (likeLayout != null) {
            likeLayout.setVisibility(View.GONE);
        }

        stopAudio(true);
    }


    /**
     * 监听 home 键
     */
    private class HomeKeyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
                String reason = intent.getStringExtra("reason");
                if (reason == null) {
                    return;
                }
                // "homekey" is the reason the system sends with ACTION_CLOSE_SYSTEM_DIALOGS for
                // the home button. Other reasons are ignored.
                if (reason.equals("homekey")) {
                    //按下home健
                    if (ActivityStack.isRapidClick()) {
                        return;
                    }
                    // No float window is opened before a video url is set. videoUrl starts empty.
                    if (TextUtils.isEmpty(videoUrl)) {
                        return;
                    }
                    // A paused video does not move to the small window when home is pressed.
                    if (classView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE) {
                        return;
                    }
                    //已有悬浮窗权限时切换到小窗播放
                    if (!checkFloatPermission()) {
                        switchToFloatMode();
                    }
                }
            }
        }
    }

    /**
     * 提示开启悬浮窗权限
     */
    public void showFloatPermissionTip() {
        DialogUtils.showPlainDialog(mInstance, "\u63d0\u793a", "\u5c0f\u7a97\u53e3\u64ad\u653e\u89c6\u9891\u9700\u8981\u5728\u5e94\u7528\u8bbe\u7f6e\u4e2d\u5f00\u542f\u60ac\u6d6e\u7a97\u6743\u9650\uff0c\u662f\u5426\u524d\u5f80\u5f00\u542f\u6743\u9650\uff1f", "\u53d6\u6d88", "\u53bb\u5f00\u542f", new DialogClickListener() {
            @Override
            public void click(int which, Dialog dialog) {
                if (which == 1) {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    // 1001 brings the user back to onActivityResult, which switches to float mode
                    // if the permission is now held.
                    startActivityForResult(intent, 1001);
                }
            }
        });
    }

    public void jumpCourseClick(String json) {
        Bundle bundle = new Bundle();
        // The bundle is created on the calling thread but filled and used only inside this
        // runnable on the UI thread.
        AndroidUtilities.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                //解析
                try {
                    if (!TextUtils.isEmpty(json)) {
                        // Only text containing "{" is parsed. Every value is stored with toString,
                        // so {"a":1} puts the string "1" under "a", and nested objects become
                        // their JSON text.
                        if (json.contains("{")) {
                            JSONObject obj = new JSONObject(json);
                            Iterator<String> keys = obj.keys();
                            while (keys.hasNext()) {
                                String key = keys.next();
                                Object value = obj.get(key);
                                bundle.putString(key, value.toString());
                            }
                        }
                    }

                    // routeContentAndroid must be present. Without it this call throws, the catch
                    // below swallows it, and nothing opens.
                    if (bundle.getString("routeContentAndroid").equals("studentMain")) {
                        RouteNavigator.navigateSimple(mInstance,"0","/activity/expertconsultlistnew","0");
                    } else {
                        String jsonStr = buildScheduleJson();
                        bundle.putString("lastYbDoctorCourseInfo", jsonStr);

                        RouteNavigator.navigate(mInstance,"0",bundle.getString("routeContentAndroid"),bundle,"0");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void showCastPermissionTip() {
        DialogUtils.showPlainDialog(mInstance, "\u63d0\u793a", "\u6295\u5c4f\u9065\u63a7\u9700\u8981\u5728\u5e94\u7528\u8bbe\u7f6e\u4e2d\u5f00\u542f\u60ac\u6d6e\u7a97\u6743\u9650\uff0c\u662f\u5426\u524d\u5f80\u5f00\u542f\u6743\u9650\uff1f", "\u53d6\u6d88", "\u53bb\u5f00\u542f", new DialogClickListener() {
            @Override
            public void click(int which, Dialog dialog) {
                if (which == 0) {
                    // Cancelling the cast prompt closes the page, the same as the outcome of the
                    // settings round trip.
                    finish();
                } else {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, 1002);
                }
            }
        });
    }
    /**
     * Returns true only when the overlay permission is missing, after showing a prompt; it returns
     * false when the permission is held or below API 23. Callers therefore act on
     * !checkFloatPermission(). Which prompt appears depends on isCasting.
     */
    public boolean checkFloatPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        if (!Settings.canDrawOverlays(this)) {
            if (isCasting) {
                showCastPermissionTip();
            } else {
                showFloatPermissionTip();
            }
            return true;
        }
        return false;
    }

    //处理权限回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The device picker is matched by resultCode 100, not by requestCode, so any request that
        // returns 100 with a "device" extra starts casting.
        if (resultCode == 100){
            if (data != null) {
                //投屏选中的设备
                selectedDevice = (LelinkServiceInfo)data.getParcelableExtra("device");
                AccountController.getInstance().setmSelectInfo(selectedDevice);
                if (selectedDevice != null) {//表示进行了投屏
                    classView.backImage.setVisibility(View.VISIBLE);
                    if (shareEnabled) {
                        classView.shareImage.setVisibility(View.VISIBLE);
                    }
                    classView.videoView.mFullScreenPlayer.mIvBack.setVisibility(View.GONE);//隐藏了全屏模式下的返回按钮
                    classView.videoView.mWindowPlayer.backImage.setVisibility(View.GONE);
                    classView.cast2TvIngView.setVisibility(View.VISIBLE);
                    classView.cast2TvIngView.castBack.setVisibility(View.GONE);
                    classView.cast2TvIngView.setDeviceName(data.getStringExtra("deviceName"));
                    classView.TvBuyLayout.setVisibility(View.GONE);
                    isCasting = true;
                    // propagateVideoList must already hold an entry at playIndex here, or get
                    // throws IndexOutOfBoundsException.
                    startLelinkPlay(propagateVideoList.get(playIndex));     //投放视频
                    AccountController.getInstance().setDeviceName(data.getStringExtra("deviceName"));
                    AccountController.getInstance().setmDeviceList(deviceList);
                    PreferenceHelper.putString("videoUrl", videoUrl);
                    PreferenceHelper.putString("videoTitle", videoTitle);
                }
            }
        } else if (requestCode == 1001) {
            //申请悬浮窗权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(mInstance)) {
                    // SYSTEM_ALERT_WINDOW 权限申请成功
                    switchToFloatMode();
                } else {
                    // SYSTEM_ALERT_WINDOW 权限申请失败
                    ToastUtil.toastShortMessage("\u83b7\u53d6\u60ac\u6d6e\u7a97\u6743\u9650\u5931\u8d25");
                }
            }
        } else if( requestCode == 1002){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(mInstance)) {
                    // SYSTEM_ALERT_WINDOW 权限申请成功
                    finish();
                } else {
                    // SYSTEM_ALERT_WINDOW 权限申请失败
                    finish();
                    ToastUtil.toastShortMessage("\u83b7\u53d6\u60ac\u6d6e\u7a97\u6743\u9650\u5931\u8d25");
                }
            }
        }
    }

    /**
     * 返回的时候需要判断改用哪一种操作
     */
    @Override
    public void onBackPressed() {
        // In fullscreen, back returns to window mode instead of leaving the page.
        if (classView.videoView.getPlayerMode() == SuperPlayerDef.PlayerMode.FULLSCREEN) {
            classView.videoView.switchPlayMode(SuperPlayerDef.PlayerMode.WINDOW);
        } else {
            super.onBackPressed();
        }
    }


    @Override
    public void onClickFloatCloseBtn() {
        //点击浮窗关闭按钮，page back
        PlayerViewManager.getInstance().unregister(classView.videoView);
        classView.videoView.resetPlayer();
        finish();
    }

    @Override
    public void onClickSmallReturnBtn() {
        //点击返回按钮，退出界面
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is nulled after unregistering so the receiver is never unregistered twice.
        if (homeKeyReceiver != null) {
            unregisterReceiver(homeKeyReceiver);
        }
        homeKeyReceiver = null;

        if (classView != null) {
            if (classView.videoView != null) {
                //释放视频播放器资源
                classView.videoView.release();
                // In float mode the player is released but not reset, so playback can continue in
                // the small window after this page is gone.
                if (classView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT) {
                    classView.videoView.resetPlayer();
                }
            }

        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;

        // The casting state is handed to AccountController before the float window is shown. The
        // window is skipped when getIswindow() is already true.
        if (isCasting) {
            //传值浮层的条件
            AccountController.getInstance().setWindowid(courseId);
            AccountController.getInstance().setVideoUrl(videoUrl);
            AccountController.getInstance().setVideoTitle(videoTitle);
            AccountController.getInstance().setVideoPlayIndex(playIndex);

            AccountController.getInstance().setBeClass(mInstance.getClass().getName());
            if (!AccountController.getInstance().getIswindow()) {
                showFloatWindow();
            }
        }
        if (aiPracticeDialog != null){
            aiPracticeDialog.dismiss();
            aiPracticeDialog = null;
        }
    }


    //播放错误显示
    @Override
    public void onError() {
        classView.backImage.setVisibility(View.VISIBLE);
        if (shareEnabled) {
            classView.shareImage.setVisibility(View.VISIBLE);
        }
        classView.videoErrorLayout.setVisibility(View.VISIBLE);
        classView.imageView.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeat count 0 ignores auto-repeats while the key is held, so the event is posted and
        // the page finished once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            if (isCasting) {
                // While casting, the page closes only if the overlay permission is held. Otherwise
                // the cast prompt decides.
                if (!checkFloatPermission()) {
                    finish();
                }

            } else {
                //通知刷新学习进度
                EventBus.getDefault().post(new LearningProgressEvent(true));
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMessageEvent(Object eventObj) {
        super.onMessageEvent(eventObj);

        //登录成功
        if (eventObj instanceof LoginEvent) {
            // After login the page finishes and reopens itself with the same course id so the new
            // session reloads everything.
            finish();
            Bundle bundle = new Bundle();
            bundle.putString("id", courseId);
            RouteNavigator.navigate(mInstance,"0","/activity/stuofflinedetails",bundle,"0");
        }

        if (eventObj instanceof PaySuccessEvent) {
            PaySuccessEvent paySuccessEvent = (PaySuccessEvent) eventObj;
            //报名成功通知更新
            if (paySuccessEvent.getType() == 0) {
                // Type 0 is a membership purchase and is matched against the rights id rather than
                // the course id. courseDetail must already be loaded here.
                if (TextUtils.equals(paySuccessEvent.getId(), resolveRightsId())) {
                    //购买了会员
                    courseDetail.setIsHavingVipMap("1");
                    updateBuyLayout(true);
                    initData2();
                }
            } else {
                if (TextUtils.equals(paySuccessEvent.getCourseScheduleId(), courseId)) {
                    // A paid deposit changes more than local flags, so the detail is fetched again
                    // instead of being patched.
                    if (TextUtils.equals("1", courseDetail.getIsDepositFee())) {
                        //支付了定金 再次请求刷新数据
                        loadCourseDetail();
                        // This return also skips shareFragment.requestRefresh below, so after a
                        // deposit the share list is refreshed only by whatever the reload
                        // triggers.
                        return;
                    } else {
                        //更新选课状态
                        if (TextUtils.equals("0", courseDetail.getIsTraining())) {
                            courseDetail.setIsSettle("1");
                        } else {
                            courseDetail.setIsAlreadySigned("1");
                        }
                        // Remaining seats drop by one and are clamped at 0. For example "3"
                        // becomes "2", while "0" stays "0" instead of becoming "-1".
                        int remainingSignedUserNum = CommonUtils.parseIntFloor(courseDetail.getRemainingSignedUserNum(),0);
                        remainingSignedUserNum--;
                        if (remainingSignedUserNum < 0) {
                            remainingSignedUserNum = 0;
                        }
                        courseDetail.setRemainingSignedUserNum(remainingSignedUserNum + "");

                        int totalStudentNums = CommonUtils.parseIntFloor(courseDetail.getTotalStudentNums(),0);
                        totalStudentNums += 1;
                        courseDetail.setTotalStudentNums(totalStudentNums + "");

                        updateBuyLayout(true);
                        initData2();
                        //添加日历提醒
                        String calendarChecked = AccountController.getInstance().getCalendarChecked();
                        // An empty setting counts as enabled, so the reminder is requested until
                        // the user turns it off.
                        if (TextUtils.isEmpty(calendarChecked) || "1".equals(calendarChecked)) {
                            // 16488 is handled in onRequestPermissionsResult to add the reminder.
                            requestCalendarPermission(16488);
                        }
                    }
                }
            }
            // shareFragment must be non-null whenever a PaySuccessEvent arrives.
            shareFragment.requestRefresh(aiEnabled);
        }

        if (eventObj instanceof RefundResultEvent) {
            RefundResultEvent refundResultMessage = (RefundResultEvent) eventObj;
            loadCourseDetail();
        }

        if (eventObj instanceof VideoEvent) {
            String data = ((VideoEvent) eventObj).getPause();
            if (data.equals("pause")) {
                // A floating or finished player is left alone. Only window or fullscreen playback
                // is paused.
                if (classView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT
                        && classView.videoView.getPlayerState() != SuperPlayerDef.PlayerState.END) {
                    classView.videoView.onPause();
                }
            }
        }

        if (eventObj instanceof StudyFamousCommentEvent) {
            loadFollowLikeShareNum();
        }

        if (eventObj instanceof CircleLikeEvent) {
            // The like count reloads only after the course detail has loaded.
            if (courseDetail == null) {
                return;
            }
            CircleLikeEvent likeEvent = (CircleLikeEvent) eventObj;
            if (likeEvent.getType() == 8) {
                loadFollowLikeShareNum();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Float mode keeps playing while this page is in the background.
        if (classView.videoView.getPlayerMode() != SuperPlayerDef.PlayerMode.FLOAT
                && classView.videoView.getPlayerState() != SuperPlayerDef.PlayerState.END) {
            classView.videoView.onPause();
        }
    }

    @Override
    public void onProjectionScreen() {
        refreshData();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 4353) {
            //位置权限
            if (!PermissionUtils2.hasPermissions(mInstance, locationPermissions)) {
                // On the first denial a marker is saved and nothing is shown. On the next denial
                // the dialog is shown and the marker is cleared below, so the dialog appears only
                // on every second consecutive denial.
                String result = CacheStore.getStringValue(locationPermissions[0]);
                if (TextUtils.isEmpty(result)) {
                    CacheStore.saveString(locationPermissions[0], "1");
                    return;
                } else {
                    PermissionUtils2.showLocationDialog(mInstance);
                }
            }
            if (!TextUtils.isEmpty(CacheStore.getStringValue(locationPermissions[0]))) {
                CacheStore.removeKey(locationPermissions[0]);
            }
        }

        if (requestCode == 16488) {
            //添加日历提醒
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Counts grants for the life of this activity. The reminder is added only on the
                // first grant, so repeated grants never create duplicate calendar entries.
                permissionRequestCount++;
                if (permissionRequestCount == 1) {
                    //添加提醒
                    if (!CalendarUtils.isCalendarInaccessible(this)) {
                        addCalendarReminder();
                    } else {
                        CalendarPermissionUtil.showCalendarReminderDialog(this);
                    }
                }
            } else {
                CalendarPermissionUtil.showCalendarReminderDialog(this);
            }
        }

        if (requestCode == overlayRequestCode){
            // Screen cast setup runs regardless of whether the permission was granted.
            initScreenCast();
        }

        if (requestCode == 168) {
            //录音权限
            if (PermissionUtils2.hasPermissions(mInstance, audioPermissions)) {
                if (!TextUtils.isEmpty(CacheStore.getStringValue(audioPermissions[0]))) {
                    CacheStore.removeKey(audioPermissions[0]);
                }
            } else {
                //第一次禁止不提示，第二次提示
                String audioResult = CacheStore.getStringValue(audioPermissions[0]);
                if (TextUtils.isEmpty(audioResult)) {
                    CacheStore.saveString(audioPermissions[0], "1");
                } else {
                    PermissionUtils2.showPermissionDialog(mInstance);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //投屏中不恢复播放
        if (isCasting) {
            return;
        }
        //恢复播放逻辑
        if (classView.videoView.getPlayerState() == SuperPlayerDef.PlayerState.PAUSE && aiPracticeDialog == null) {
            classView.videoView.onResume();
        }
    }

    private int overlayRequestCode = 4098;
    public static int pendingRequestFlag;

}
