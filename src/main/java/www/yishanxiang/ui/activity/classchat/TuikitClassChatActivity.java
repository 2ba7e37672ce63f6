/*
 * Runs a class group chat screen on TUIKit's ChatLayout: createView reads the class extras,
 * publishes a CusChatInfo through ChatConfigManager, builds the title menu, task and live banners,
 * sign-in clock and a custom tool panel, then starts ClassChatPresenter. Presenter callbacks
 * (onInfo, ableNotice) fill the shared classHomeWork and isAbleNotice state, which decides muting,
 * banners and live prompts. Tool taps launch pickers under request codes 100, 101 and 102, and
 * onActivityResult turns each pick into a sent IM message plus a presenter report. Custom messages
 * are parsed from JSON and drawn as course, live or homework cards.
 */
package www.yishanxiang.ui.activity.classchat;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.view.MotionEventCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.BaseInputFragment;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.InputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.IOnCustomMessageDrawListener;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Image;
import www.yishanxiang.model.LiveMessageState;
import www.yishanxiang.model.LiveModel;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.model.classes.ClassHomeWork;
import www.yishanxiang.model.classes.ClassMessageBody;
import www.yishanxiang.model.classes.ClassTask;
import www.yishanxiang.ui.activity.PhotoSelectActivity;
import www.yishanxiang.ui.activity.classchat.live.ClassLivePullActivity;
import www.yishanxiang.ui.activity.classchat.speechToText.AsrMain;
import www.yishanxiang.ui.activity.classhomework.ClassHomeWorkActivity;
import www.yishanxiang.ui.activity.classhomework.TakeLeaveActivity;
import www.yishanxiang.ui.activity.courseInfo.CourseInfoActivity;
import www.yishanxiang.ui.activity.liveAppoint.LiveAppointmentActivity;
import www.yishanxiang.ui.activity.liveAppoint.TeacherLiveTimerActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.activity.statistics.StatisticsActivity;
import www.yishanxiang.ui.cell.classcell.ClassClockView;
import www.yishanxiang.ui.cell.classcell.ClassHeadVideoView;
import www.yishanxiang.ui.cell.classcell.ClassHeadView;
import www.yishanxiang.ui.component.ClassLiveDialog;
import www.yishanxiang.ui.component.ClassMessagePopupWindow;
import www.yishanxiang.ui.component.ClassPactDialog;
import www.yishanxiang.ui.component.ClassSignSuccessDialog;
import www.yishanxiang.ui.component.ClassTopMenuView;
import www.yishanxiang.ui.component.DivLinView;
import www.yishanxiang.ui.component.KeyboardListenRelativeLayout;
import www.yishanxiang.ui.component.LoadingDialog;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.RoundedImageView;
import www.yishanxiang.ui.component.ShadowHelper;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.ToastUtils;
import www.yishanxiang.ui.fragments.learn.subLayout.ClassListFragment;
import www.yishanxiang.ui.im.config.ChatConfigManager;
import www.yishanxiang.ui.im.config.CusChatInfo;
import www.yishanxiang.ui.im.entity.ChatType;
import www.yishanxiang.ui.im.entity.MessageType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.entity.message.TuiKitCourseMessage;
import www.yishanxiang.ui.im.entity.message.TuiKitLiveMessage;
import www.yishanxiang.ui.im.util.BitmapCache;
import www.yishanxiang.ui.live.LivePullActivity;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;
import www.yishanxiang.utils.SpanTextBuilder;

/**
 * 班级群
 */
public class TuikitClassChatActivity extends AppCompatActivity implements ClassChatView {

    /**
     * Log tag for every LogUtils call in this class except the photo-send failure log, which
     * passes an empty tag.
     */
    private String TAG = TuikitClassChatActivity.class.getSimpleName();
    /**
     * Set in onCreate only after createView returns; it is read only inside click, listener and
     * response callbacks, which run later.
     */
    private Context mContext;

    /**
     * Same value createView compares the "chatType" extra with (as a literal 2) to select
     * ChatType.GROUPCHAT; it is not otherwise read in this class.
     */
    public static final int chatType_group = 2;

    /**
     * Read from the "bundle" extra in createView. className titles the chat and every share,
     * shareTag is the share summary, and chatId is the IM group id given to CusChatInfo and the
     * presenter.
     */
    private String className, chatId, shareTag;
    /**
     * studyClassNo keys the presenter calls, every bundle sent to class pages and the share
     * requests. An isAbleAuth of 1 shows the course and live tools; any other value, including a
     * missing extra (0), hides them.
     */
    private int studyClassNo, isAbleAuth;

    /**
     * Created and initialised in onCreate before createView runs, because createView adds it to
     * the root and pulls its title bar, message layout, input layout and chat manager.
     */
    private ChatLayout chatLayout;

    /**
     * Built on the first tap of the title bar's right icon and reused; its menu listener is
     * replaced on every tap.
     */
    private ClassTopMenuView classTopMenuView;

    /**
     * Created at the end of createView; the pact dialog callback, the refresh runnable, ableNotice
     * and onActivityResult use it only after that point.
     */
    private ClassChatPresenter presenter;

    /**
     * Banner for the newest unfinished task; it stays INVISIBLE until onInfo fills it and calls
     * down().
     */
    private ClassHeadView classHeadView; //班级导航条

    /**
     * Banner for a live in state 2; hidden until showClassHeadVideoView runs, and its timer is
     * stopped in onStop.
     */
    private ClassHeadVideoView classHeadVideoView; //班级导航条视频

    /**
     * Overwritten in createView from the "chatType" extra and handed to presenter.init.
     */
    private ChatType chatType = ChatType.GROUPCHAT; //会话类型

    private MessageLayout messageLayout;

    private InputLayout inputLayout; //输入框
    /**
     * Built on the first share and reused; its listener is set again on every shareClass call.
     */
    private ShareShowMoreDialog shareDialog;

    /**
     * Latest task tip from onInfo. It is kept even when the task is finished, so the menu's myWork
     * can still pass its studyTaskNo.
     */
    private ClassTask classTask;

    /**
     * Sign-in button in the bottom-right corner; created GONE, its status is updated from each
     * onInfo.
     */
    private ClassClockView classClockView;
    /**
     * Exists only when the class pact was still unaccepted and a "classNotice" extra was present;
     * ableNotice does nothing when it is null.
     */
    private ClassPactDialog classPactDialog; //群约定
    /**
     * Last info delivered by the presenter; null until the first onInfo, and read again by
     * ableNotice, showClassHeadVideoView and the live dialog's OK button.
     */
    private ClassHomeWork classHomeWork; //信息
    /**
     * True while the class pact has not been accepted: createView sets it when the "isAbleNotice"
     * extra is 0 or absent, and ableNotice clears it. While true, the live dialog, the live banner
     * and the sign-in success dialog are all held back.
     */
    private boolean isAbleNotice; //群约定

    /**
     * Request code shared by checkPermission and onRequestPermissionsResult; results for any other
     * code go to the superclass.
     */
    private static final int REQ_PERMISSION_CODE = 0x100;
    /**
     * Prompt shown when the class live is in state 3. OK opens the class live page and closes this
     * chat; cancel also closes the chat.
     */
    private ClassLiveDialog confirmdialog; //创建直播

    /**
     * Presenter callback with the class state. It stores the info, then in order mutes the input
     * if needed, updates the clock, shows the task banner and handles the live state. A null
     * argument is stored but changes nothing on screen.
     */
    @Override
    public void onInfo(ClassHomeWork classHomeWork) {
        this.classHomeWork = classHomeWork;
        if (classHomeWork != null) {
            // Either flag at 0 mutes the group, so isAbleTalk 1 with isForbidden 0 still disables
            // the input. Nothing in this class enables it again, so a later onInfo with both flags
            // at 1 leaves it disabled.
            if (classHomeWork.getIsAbleTalk() == 0 || classHomeWork.getIsForbidden() == 0) {
                inputLayout.getInputText().setHint("该群已禁言，不可操作");
                inputLayout.getInputText().setClickable(false);
                inputLayout.getInputText().setEnabled(false);
            }

            classClockView.setClockStatus(classHomeWork.getIsSign());
            // The banner needs isNewTask 1 and a task whose isFinishTask is not 1; classTask is
            // still updated for a finished task, only the banner is skipped.
            if (classHomeWork.getIsNewTask() == 1) {
                classTask = classHomeWork.getNewTaskTip();
                if (classTask != null && classTask.getIsFinishTask() != 1) {
                    classHeadView.setData(classHomeWork.getNewTaskTip());
                    classHeadView.down();
                }
            }

            // State 3 prompts to join the running live, state 2 shows the countdown banner, and
            // any other value does nothing. Both paths expect getNewLiveTip() to be non-null and
            // are skipped while the pact is pending.
            if (classHomeWork.getLiveState() == 3) {
                if(!isAbleNotice)  {
                    confirmdialog.setSubTipText(classHomeWork.getNewLiveTip().getTitle());
                    confirmdialog.show();
                }
            } else if (classHomeWork.getLiveState() == 2) {
                showClassHeadVideoView();
            }
        }
    }

    /**
     * Fills the live banner with the tip's title and time and slides it down. Requires
     * classHomeWork and its live tip to be set; does nothing while the pact is unaccepted.
     */
    private void showClassHeadVideoView(){
        if(!isAbleNotice){
            classHeadVideoView.setClassName(classHomeWork.getNewLiveTip().getTitle());
            classHeadVideoView.setTime(classHomeWork.getNewLiveTip().getLiveTime());
            classHeadVideoView.down();
        }
    }

    /**
     * Only logs the send status reported by the presenter; nothing on screen changes.
     */
    @Override
    public void onSendMessageStatus(int status) {
        LogUtils.e(TAG, "-API send message status->" + status);
    }

    /**
     * Called by the presenter after presenter.ableNotice succeeds. It closes the pact dialog,
     * marks the shared list item as accepted, asks for fresh info, clears the pending flag, then
     * replays the live-state check against the cached info, which onInfo skipped while the pact
     * was pending.
     */
    @Override
    public void ableNotice() {
        if(classPactDialog == null){
            return;
        }
        classPactDialog.dismiss();
        // Static item from the class list, updated here so the accepted pact is seen there as
        // well; skipped when no item is held.
        if(ClassListFragment.itemClickclassInfo != null) {
            ClassListFragment.itemClickclassInfo.setIsAbleNotice(1);
        }
        presenter.wrokInfo(studyClassNo);
        // Must be cleared before the check below; the inner !isAbleNotice test then always passes.
        isAbleNotice = false;
        // With no cached info there is no live state to replay here.
        if (classHomeWork == null) {
            return;
        }

        if (classHomeWork.getLiveState() == 3) {
            if(!isAbleNotice) {
                confirmdialog.setSubTipText(classHomeWork.getNewLiveTip().getTitle());
                confirmdialog.show();
            }
        } else if (classHomeWork.getLiveState() == 2) {
            showClassHeadVideoView();
        }
    }

    /**
     * Failure callback for the pact acceptance; the pact dialog is not dismissed here, so it can
     * be tapped again.
     */
    @Override
    public void noAbleNotice() {
        ToastUtils.show(mContext, "失败,请重试");
    }

    /**
     * Left empty, as are setData and onError below: this screen does nothing with these
     * ClassChatView callbacks.
     */
    @Override
    public void onMessageList(List<BaseMessage> list, boolean isHasMore) {

    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public void onError(int errorCode) {

    }

    /**
     * Collects whichever of audio recording, storage read and storage write is not yet granted and
     * asks for all of them in one request. Returns false when a request was made and true when
     * nothing was missing; below API 23 it returns true without checking, since runtime
     * permissions begin at that level. Checks use the application context, the request the given
     * activity.
     */
    public static boolean checkPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissions = new ArrayList<>();
            //录音
            if (ActivityCompat.checkSelfPermission(ApplicationLoader.getInstance(),
                    Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }

            if (ActivityCompat.checkSelfPermission(ApplicationLoader.getInstance(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }

            if (ActivityCompat.checkSelfPermission(ApplicationLoader.getInstance(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
            // An empty list means everything is granted. toArray returns a new array of the list's
            // size when it holds more than one entry, so three missing permissions give a
            // three-element array.
            if (permissions.size() != 0) {
                ActivityCompat.requestPermissions(activity,
                        permissions.toArray(new String[1]), REQ_PERMISSION_CODE);
                return false;
            }
        }
        return true;
    }

    /**
     * Only the first result decides the toast; it belongs to the first permission requested,
     * RECORD_AUDIO when that one was missing. An empty result array, as on a cancelled request,
     * shows nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case REQ_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {//有权限没有通过
                    ToastUtil.toastLongMessage("未开启录音、读写权限，可能无法使用发送语音功能！");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Builds the screen: a full-size vertical white root, a transparent spacer of status-bar
     * height on Lollipop and later, then the chat tree from createView. Permissions are requested
     * afterwards without waiting, and the live dialog is wired last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidUtilities.setWhiteStatusBar(this);
        super.onCreate(savedInstanceState);
        // Must exist before createView, which adds it to its root and reads its title bar, message
        // and input layouts.
        chatLayout = new ChatLayout(this);
        chatLayout.initDefault();
        LinearLayout view = new LinearLayout(this);
        view.setBackgroundColor(0xffffffff);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The spacer copies the status-bar height so the chat content starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            View TopView = new View(this);
            TopView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AndroidUtilities.getStatusBarHeight(this)));
            TopView.setBackgroundColor(0x00000000);
            view.addView(TopView);
        }
        view.addView(createView(), LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mContext = this;
        setContentView(view);

        // The boolean result is ignored; the chat opens either way, and onRequestPermissionsResult
        // only warns.
        checkPermission(this); //请求权限

        confirmdialog = new ClassLiveDialog(this);
        // OK builds the class-live bundle from the cached live tip: sourceType 2, isStartLive
        // true, an empty pusher name and avatar, and the tip's teacher id, title and live number.
        // Without cached info or a live tip OK does nothing.
        confirmdialog.setOnComfirmDialogListener(new ClassLiveDialog.OnComfirmDialogListener() {
            @Override
            public void onOkClick() {
                //直播
                if (classHomeWork != null && classHomeWork.getNewLiveTip() != null) {
                    ClassHomeWork.LiveTip liveMsg = classHomeWork.getNewLiveTip();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("isFollow", false);
                    bundle.putString("mPusherNickname", "");
                    bundle.putString("mPusherAvatar", "");
                    bundle.putInt("mPusherId", liveMsg.getTeacherID());
                    bundle.putString("title", liveMsg.getTitle());
                    bundle.putInt("liveNo", liveMsg.getLiveNo());
                    bundle.putBoolean("isStartLive", true);
                    bundle.putInt("sourceType", 2);
                    startPage(new ClassLivePullActivity(), bundle);
                    // Finishing after opening the live page removes the chat from the back stack;
                    // cancel below closes it too, so declining the live also leaves the chat.
                    TuikitClassChatActivity.this.finish();
                }
            }

            @Override
            public void onCancle() {
                TuikitClassChatActivity.this.finish();
            }
        });
    }


    /**
     * Builds the chat tree under a keyboard-aware root. Order matters: the extras are read first
     * because every later step uses them, the CusChatInfo is published before the tool panel is
     * created because that panel reads the shared config, and the presenter is started last with
     * the parsed ids.
     */
    public View createView() {
        KeyboardListenRelativeLayout frameLayout = new KeyboardListenRelativeLayout(this);
        frameLayout.setFocusableInTouchMode(true);
        frameLayout.setFocusable(true);
        frameLayout.setFitsSystemWindows(true);

        frameLayout.addView(chatLayout, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));

        // A missing "bundle" extra makes the first getString throw; the exception is logged and
        // the fields keep their defaults (null names and ids, 0 numbers), with which the rest of
        // createView still runs.
        try {
            Bundle bundle = getIntent().getBundleExtra("bundle");
            className = bundle.getString("className");
            studyClassNo = bundle.getInt("studyClassNo");
            shareTag = bundle.getString("shareTag");
            isAbleAuth = bundle.getInt("isAbleAuth"); //是否有权限使用高级功能 0否 1是
            chatId = bundle.getString("chatId");
            // 2 selects a group chat; any other value, including a missing extra (0), a one-to-one
            // chat. This choice reaches only the presenter; the TUIKit chat info below is always
            // of Group type.
            int chatType = bundle.getInt("chatType"); //会话类型
            if (chatType == 2) {
                this.chatType = ChatType.GROUPCHAT;
            } else {
                this.chatType = ChatType.CHAT;
            }
            LogUtils.e(TAG,"-className-"+className+
                    "-studyClassNo-"+studyClassNo +
                    "-shareTag-"+shareTag +
                    "-isAbleAuth-"+isAbleAuth +
                    "-chatId-"+chatId+
                    "-isAbleNotice-"+bundle.getInt("isAbleNotice"));
            // Note the inversion: an extra of 0, or none at all, sets the flag to true, meaning
            // the pact is still pending.
            int isAble = bundle.getInt("isAbleNotice");
            this.isAbleNotice = isAble == 0;
            if (this.isAbleNotice) {
                String classNotice = bundle.getString("classNotice");
                // Without a notice text no dialog is built, yet the flag stays true, so live
                // prompts and the sign-in success dialog stay held back.
                if (classNotice != null) {
                    classPactDialog = new ClassPactDialog(this);
                    classPactDialog.setOnClassPactonClick(new ClassPactDialog.OnClassPactonClick() {
                        @Override
                        public void ableNotice() {
                            // presenter is assigned only at the end of createView, but this runs
                            // on a later tap, by which time it is set.
                            presenter.ableNotice(studyClassNo);
                        }
                    });
                    classPactDialog.setContentText(classNotice);
                    classPactDialog.show();
                }
            }
        }catch (Exception e){
            LogUtils.e(TAG,"-e.getMessage()->"+e.getMessage());
        }

        // Filled from the extras; after a failed extras read, name and id are null and classId
        // becomes "0".
        CusChatInfo cusChatInfo = new CusChatInfo();
        cusChatInfo.setChatName(className); //聊天信息设置,需要传入会话名、会话类型、唯一id(用户id或者群id)
        cusChatInfo.setType(TIMConversationType.Group);  // 需要传入会话类型 (Group 聊天群类型, C2C 单聊类型)
        cusChatInfo.setId(chatId); //群id
        cusChatInfo.setShowAvatar(true); //显示头像
        cusChatInfo.setShowName(true); //是否显示发送人昵称
        cusChatInfo.setShowCustomer(false); //是否显示人工客服按钮
        cusChatInfo.setCanSendVoice(true); //是否可发送语音消息

        // Course and live tools appear only when isAbleAuth is 1; the tool panel reads these flags
        // back through ChatConfigManager.
        cusChatInfo.setShowCourse(isAbleAuth == 1); //是否显示课程按钮
        cusChatInfo.setShowLive(isAbleAuth == 1); //是否显示直播按钮
        // Stored as text; onActivityResult reads it back from ChatConfigManager for the mute check
        // before sending a photo.
        cusChatInfo.setClassId(String.valueOf(studyClassNo));
        chatLayout.setChatInfo(cusChatInfo);

        // Global config read by CustomInputFragment.onCreateView and onActivityResult, so it has
        // to be set before the tool panel is created below.
        ChatConfigManager.setCusChatInfo(cusChatInfo);

        final TitleBarLayout titleBarLayout = chatLayout.getTitleBar();
        titleBarLayout.setBackgroundColor(0xffffffff);
        titleBarLayout.setLeftIcon(R.mipmap.back);
        titleBarLayout.setRightIcon(R.mipmap.entitycard_more_icon);
        titleBarLayout.getMiddleTitle().setTypeface(AppFonts.titleTypeface);
        // The menu drops from the right icon, offset by 12 and 10 dp; its three entries open
        // statistics, the share dialog and the member page.
        titleBarLayout.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (classTopMenuView == null) {
                    classTopMenuView = new ClassTopMenuView(mContext);
                }
                classTopMenuView.showAsDropDown(titleBarLayout.getRightIcon(),
                        AndroidUtilities.dp(12),
                        AndroidUtilities.dp(10));
                classTopMenuView.setOnClassMenuClickListener(new ClassTopMenuView.ClassMenuClickListener() {
                    @Override
                    public void myWork() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("studyClassNo", studyClassNo);
                        if (classTask != null) {
                            bundle.putInt("studyTaskNo", classTask.getStudyTaskNo());
                        }
                        bundle.putInt("index", 1);
                        startPage(new StatisticsActivity(), bundle);
                    }

                    @Override
                    public void myShare() {
                        shareClass();
                    }

                    @Override
                    public void myMember() {
                        Bundle bundle = new Bundle();
                        bundle.putInt("studyClassNo", studyClassNo);
                        startPage(new ClassInfoActivity(), bundle);
                    }
                });

            }
        });

        // The task banner sits in its own RelativeLayout with a top offset of 45; INVISIBLE,
        // unlike GONE, keeps it measured and laid out before the first down().
        RelativeLayout classHeadParent = new RelativeLayout(this);
        classHeadView = new ClassHeadView(this);
        classHeadView.setVisibility(View.INVISIBLE);
        classHeadView.setOnClassHeadListener(onClassHeadListener);
        ShadowHelper.setBottomShadowDrawable(classHeadView, Color.parseColor("#FFFFFF"), AndroidUtilities.px(0),
                Color.parseColor("#66000000"), AndroidUtilities.px(5), 0, 0, true);
        classHeadParent.addView(classHeadView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 0, 45, 0, 0));
        frameLayout.addView(classHeadParent, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        RelativeLayout classHeadVideoParent = new RelativeLayout(this);
        classHeadVideoView = new ClassHeadVideoView(this);
        classHeadVideoView.setVisibility(View.INVISIBLE);
        // Consumes every touch, so nothing reaches the views beneath the banner. Answering true to
        // ACTION_DOWN is what lets the view receive the MOVE events; any move slides the banner
        // away with up(), and a plain tap does nothing.
        classHeadVideoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                int action = MotionEventCompat.getActionMasked(motionEvent);
                switch (action) {
                    case MotionEvent.ACTION_DOWN: {
                        return true;
                    }

                    case MotionEvent.ACTION_MOVE: {
                        classHeadVideoView.up();
                        return true;
                    }
                }
                return true;
            }
        });
        // When the banner's timer ends the class info is requested again; the null check covers a
        // firing before the presenter exists.
        classHeadVideoView.setOnTimeUpListener(() -> {
            if(presenter != null)  {
                presenter.wrokInfo(studyClassNo);
            }
        });
        ShadowHelper.setBottomShadowDrawable(classHeadVideoView, Color.parseColor("#FFFFFF"), AndroidUtilities.px(0),
                Color.parseColor("#66000000"), AndroidUtilities.px(5), 0, 0, true);
        classHeadVideoParent.addView(classHeadVideoView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP, 0, 45, 0, 0));
        frameLayout.addView(classHeadVideoParent, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        messageLayout = chatLayout.getMessageLayout();
        messageLayout.setBackgroundColor(0xffEDEDED);
        messageLayout.setAvatarRadius(7);
        // Long press opens the item menu for the reported position minus one; avatar taps are
        // ignored.
        messageLayout.setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                messageLayout.showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }
        });
        messageLayout.setPopActionClickListener(new MessageLayout.OnPopActionClickListener() {
            @Override
            public void onCopyClick(int position, MessageInfo messageInfo) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb != null && messageInfo != null && messageInfo.getElement() instanceof TIMTextElem) {
                    ClipData clipData = ClipData.newPlainText("message", ((TIMTextElem) messageInfo.getElement()).getText());
                    cmb.setPrimaryClip(clipData);
                }
            }

            @Override
            public void onSendMessageClick(MessageInfo messageInfo, boolean retry) {
                chatLayout.sendMessage(messageInfo, retry);
            }

            @Override
            public void onDeleteMessageClick(int position, MessageInfo messageInfo) {
                chatLayout.getChatManager().deleteMessage(position, messageInfo);
            }

            @Override
            public void onRevokeMessageClick(int position, MessageInfo messageInfo) {
                chatLayout.getChatManager().revokeMessage(position, messageInfo);
            }

            // Speech to text: a spinner is shown, AsrMain recognises the voice file at the
            // message's data path on a new thread, and the UI thread then hides the spinner and
            // either stores the text on the message or shows a retry toast on any exception.
            @Override
            public void onTranslateAudioMessageClick(int position, MessageInfo messageInfo) {
                //翻译语音
                LoadingDialog loadingDialog = new LoadingDialog(TuikitClassChatActivity.this, "翻译中...");
                loadingDialog.show();
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        AsrMain asr = new AsrMain(messageInfo.getDataPath());
                        try {
                            String result = asr.identify();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    // The text is stored on the MessageInfo itself, so the whole
                                    // adapter is refreshed to redraw the bubble.
                                    messageInfo.setVoiceText(result);
                                    messageLayout.getAdapter().notifyDataSetChanged();
                                }
                            });
                        } catch (Exception e) {
                            LogUtils.e(TAG,"-语音翻译异常->"+e.getMessage());
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if(loadingDialog != null && loadingDialog.isShowing()) {
                                        loadingDialog.dismiss();
                                    }
                                    ToastUtils.show(mContext, "失败,请重试");
                                }
                            });
                        }
                    }
                }.start();
            }
        });

        messageLayout.setOnCustomMessageDrawListener(iOnCustomMessageDrawListener);

        inputLayout = chatLayout.getInputLayout();

        // The clock needs the class number for signing in; it starts GONE and onInfo sets its
        // status. A successful sign-in shows the success dialog only once the pact is accepted.
        classClockView = new ClassClockView(this);
        classClockView.setStudyClassNo(studyClassNo);
        classClockView.setVisibility(View.GONE);
        classClockView.setOnSignClassListener(new ClassClockView.OnSignClassListener() {
            @Override
            public void onSuccess() {
                if(!isAbleNotice) {
                    new ClassSignSuccessDialog(mContext).show();
                }
            }
        });
        frameLayout.addView(classClockView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM, 0, 0, 0, 80));

        // Emoji input is switched off and TUIKit's more panel is swapped for the class tool panel,
        // whose taps go to onToolsClickListener.
        inputLayout.disableEmojiInput(true);
        CustomInputFragment fragment = new CustomInputFragment();
        fragment.setOnToolsClickListener(onToolsClickListener);
        inputLayout.replaceMoreInput(fragment);

        // Started only here, after chatId, studyClassNo and chatType have been parsed, since init
        // takes all three.
        presenter = new ClassChatPresenter(this, null);
        presenter.init(chatId, studyClassNo, chatType);

        // Registered here and removed in onDestroy with the same ui key.
        NotificationController.getInstance().addObserver(this, NotificationController.ui);

        return frameLayout;
    }

    /**
     * Banner buttons: left opens the leave request, right the homework page. Both use the task
     * passed by the banner, not the classTask field, and send only studyClassNo when it is null;
     * the homework page also receives the task content.
     */
    private ClassHeadView.OnClassHeadListener onClassHeadListener = new ClassHeadView.OnClassHeadListener() {
        @Override
        public void onLeft(ClassTask classTask) { //请假
            Bundle bundle = new Bundle();
            bundle.putInt("studyClassNo", studyClassNo);
            if (classTask != null) {
                bundle.putString("taskTitle", classTask.getTaskTitle());
                bundle.putInt("studyTaskNo", classTask.getStudyTaskNo());
                bundle.putString("taskStartTime", classTask.getTaskStartTime());
            }
            startPage(new TakeLeaveActivity(), bundle);
        }

        @Override
        public void onRight(ClassTask classTask) { //作业
            Bundle bundle = new Bundle();
            bundle.putInt("studyClassNo", studyClassNo);
            if (classTask != null) {
                bundle.putString("taskTitle", classTask.getTaskTitle());
                bundle.putString("taskContent", classTask.getTaskContent());
                bundle.putInt("studyTaskNo", classTask.getStudyTaskNo());
                bundle.putString("taskStartTime", classTask.getTaskStartTime());
            }
            startPage(new ClassHomeWorkActivity(), bundle);
        }
    };

    /**
     * Maps tools to pickers: photo to 100, course to 101, live to 102, matching the branches in
     * onActivityResult. VIDEO, FILE, CUSTOMER and VOICE taps do nothing.
     */
    private CustomInputFragment.OnToolsClickListener onToolsClickListener = new CustomInputFragment.OnToolsClickListener() {
        @Override
        public void onToolClick(CustomInputFragment.ToolType toolType) {
            if(toolType == CustomInputFragment.ToolType.PHOTO) {

                Intent intent = new Intent(mContext, PhotoSelectActivity.class);
                startActivityForResult(intent, 100);

            } else if(toolType == CustomInputFragment.ToolType.COURSE) {

                Intent intent = new Intent(mContext, CourSelectActivity.class);
                startActivityForResult(intent, 101);

            }else if(toolType == CustomInputFragment.ToolType.LIVE) {

                Intent intent = new Intent(mContext, LiveSelectActivity.class);
                startActivityForResult(intent, 102);

            }
        }
    };

    /**
     * Refreshes class info. onResume posts it with a one-second delay every time the screen comes
     * back, and onDestroy removes pending posts.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            presenter.wrokInfo(studyClassNo);
        }
    };

    /**
     * 课程 直播
     */
    private IOnCustomMessageDrawListener iOnCustomMessageDrawListener = new IOnCustomMessageDrawListener() {
        // Draws a custom message. The first element is read as a TIMCustomElem, its bytes decoded
        // as UTF-8 JSON into ClassMessageBody, and the numeric type picks course, live or
        // homework; isSelf picks the own (right) or others' (left) card. Unknown types draw
        // nothing, and bad JSON or a non-numeric type is caught and logged, leaving the bubble
        // empty.
        @Override
        public void onDraw(ICustomMessageViewGroup parent, MessageInfo messageInfo) {

            TIMCustomElem elem = (TIMCustomElem) messageInfo.getTIMMessage().getElement(0);
            //获取自定义消息的内容
            try {
                String msgJson = new String(elem.getData(), "UTF-8");
                LogUtils.e(TAG, "自定义消息 msgJson: " + msgJson);

                Gson gson = new Gson();
                ClassMessageBody body = gson.fromJson(msgJson, ClassMessageBody.class);
                if (body != null) { //判断自定义消息类型
                    // A non-numeric type such as "x" throws NumberFormatException, handled by the
                    // catch below.
                    int type = Integer.parseInt(body.getType());
                    if (type == MessageType.COURSE.getId()) { //课程类型
                        if (messageInfo.getTIMMessage().isSelf()) {
                            onCusCourseDraw(parent, body, messageInfo);
                        } else {
                            onOtherCusCourseDraw(parent, body);
                        }
                    } else if (type == MessageType.LIVE.getId()) { //直播
                        if (messageInfo.getTIMMessage().isSelf()) {
                            onCusLiveDraw(parent, body, messageInfo);
                        } else {
                            onOtherCusLiveDraw(parent, body);
                        }
                    } else if (type == MessageType.HOMEWORK.getId()) { //作业

                        if (messageInfo.getTIMMessage().isSelf()) {
                            onCusHomeWorkDraw(parent, body);
                        } else {
                            onOtherCusHomeWorkDraw(parent, body);
                        }
                    }
                }

            } catch (Exception ex) {
                LogUtils.e(TAG, "invalid json: " + ex.getMessage());
            }
        }
    };

    /**
     * 自定义课程消息
     */
    private void onCusCourseDraw(ICustomMessageViewGroup parent, ClassMessageBody customMessage, MessageInfo messageInfo) {
        // Own course card: right-hand bubble with a 115-pixel left margin (setMargins takes
        // pixels, not dp), a title on top and a subtitle beside a 60-wide cover. Long press offers
        // recall, and a tap opens the course page for courseNo.
        LinearLayout view = new LinearLayout(this);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundResource(R.drawable.msg_white_right);
        view.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(115, 0, 0, 0);
        view.setLayoutParams(layoutParams);

        // Long press anchors the recall popup to this bubble; returning false reports the event as
        // not consumed by this listener.
        view.setOnLongClickListener(v -> {
            setOnlongListener(view, messageInfo);
            return false;
        });

        TextView titleTextView = new TextView(this);
        titleTextView.setTextSize(16);
        titleTextView.setMaxLines(3);
        // A hint of spaces widens the text: TextView measures its wrap_content width against the
        // hint as well as the text, so a short title still gets a wide bubble.
        titleTextView.setHint("                                                                        ");
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setTextColor(0xff000000);
        view.addView(titleTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout childLayout2 = new LinearLayout(this);
        childLayout2.setOrientation(LinearLayout.HORIZONTAL);
        view.addView(childLayout2, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 5, 0, 15));

        TextView subTitleTextView = new TextView(this);
        subTitleTextView.setTextSize(14);
        subTitleTextView.setTextColor(0xffb3b3b3);
        subTitleTextView.setMaxLines(3);
        subTitleTextView.setHint("                                                                        ");
        subTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        // Zero width with weight 1 lets the subtitle take whatever width the fixed-width cover
        // leaves.
        childLayout2.addView(subTitleTextView, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.default_pic);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        childLayout2.addView(imageView, LayoutHelper.createLinear(60, LayoutHelper.WRAP_CONTENT, 0, 5, 0, 0));

        titleTextView.setText(customMessage.getTitle());
        subTitleTextView.setText(customMessage.getSubTitle());

        // With no image URL the default picture stays and no cover is loaded.
        // Cover bitmaps are cached by URL. A cache hit resizes at once; a miss loads through
        // Glide, caches the bitmap, then resizes.
        if (TextUtils.isEmpty(customMessage.getImgUrl())) {
            imageView.setImageResource(R.mipmap.default_pic);
        } else if (BitmapCache.getInstance().get(customMessage.getImgUrl()) != null) {
            changeLayout(BitmapCache.getInstance().get(customMessage.getImgUrl()), imageView);
        } else {
            // Glide delivers into a SimpleTarget rather than the ImageView so the bitmap can be
            // cached and the view resized first; the cache key is the URL, shared by all course
            // and live cards.
            ApplicationLoader.glideRequestManager.asBitmap()
                    .load(customMessage.getImgUrl())
                    .placeholder(R.mipmap.default_avatar)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            BitmapCache.getInstance().put(customMessage.getImgUrl(), bitmap);
                            changeLayout(bitmap, imageView);
                        }
                    });
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", customMessage.getCourseNo());
                startPage(new CourseInfoActivity(), bundle);
            }
        });
        parent.addMessageContentView(view); //parent 是聊天气泡布局的根布局 在根布局中 addView() 即可定义聊天气泡
    }

    /**
     * Fits a course cover into a 60 dp width, with height following the aspect ratio but capped at
     * 50 dp. If dp(60) is 120 px and dp(50) is 100 px, a 400×300 bitmap gives 300/400×120 = 90 px,
     * under the cap, while a 300×400 one gives 160 px, cut to 100. A null bitmap leaves the
     * default picture.
     */
    private void changeLayout(Bitmap bitmap, ImageView titleImageView) {
        if (bitmap != null) {
            int height = (int) ((float) bitmap.getHeight() / (float) bitmap.getWidth() * AndroidUtilities.dp(60));
            if (height > AndroidUtilities.dp(50)) {
                height = AndroidUtilities.dp(50);
            }
            // The cast holds because the image sits in a horizontal LinearLayout; the 5 dp left
            // margin replaces the one set when it was added.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleImageView.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = AndroidUtilities.dp(60);
            layoutParams.leftMargin = AndroidUtilities.dp(5);

            titleImageView.setLayoutParams(layoutParams);
            titleImageView.setImageBitmap(bitmap);

        }
    }

    /*    选择弹框
     */
    public void setOnlongListener(View rl, MessageInfo messageInfo) {
        // Recall popup anchored to the bubble. Any item tap dismisses it and recalls the message,
        // passing 0 as the position rather than the message's row.
        ClassMessagePopupWindow classMessPopupWindow = new ClassMessagePopupWindow(mContext);
        classMessPopupWindow.setAnchorView(rl);
        classMessPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                classMessPopupWindow.dismiss();
                chatLayout.getChatManager().revokeMessage(0, messageInfo);
            }
        });
        classMessPopupWindow.show();
    }

    /**
     * 作业
     */
    private void onOtherCusHomeWorkDraw(ICustomMessageViewGroup parent, ClassMessageBody customMessage) {
        // Homework statistics card from others: left-side bubble with a 115-pixel right margin.
        // Apart from that margin it matches onCusHomeWorkDraw; neither homework card offers the
        // recall popup.
        LinearLayout view = new LinearLayout(this);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackground(AppFonts.createSelectorRectFDrawable(3, 3, 3, 3, 0xffffffff));
        view.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 115, 0);
        view.setLayoutParams(layoutParams);

        TextView tipTextView = new TextView(this);
        tipTextView.setTextSize(14);
        tipTextView.setTextColor(0xff3c5a8d);
        tipTextView.setText("作业统计");
        tipTextView.setSingleLine(true);
        tipTextView.setEllipsize(TextUtils.TruncateAt.END);
        view.addView(tipTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        TextView titleTextView = new TextView(this);
        titleTextView.setTextSize(16);
        titleTextView.setTextColor(0xff000000);
        titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        view.addView(titleTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 0));

        TextView subTitleTextView = new TextView(this);
        subTitleTextView.setTextSize(15);
        subTitleTextView.setLineSpacing(0, 1.3f);
        view.addView(subTitleTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 5, 0, 0));

        DivLinView divLinView = new DivLinView(this);
        view.addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));

        TextView jumpTextView = new TextView(this);
        jumpTextView.setTextSize(15);
        jumpTextView.setTextColor(0xff3c5a8d);
        jumpTextView.setText("查看详情");
        view.addView(jumpTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        titleTextView.setText(customMessage.getAccountTitle());
        // The label "整体数据：" and the account content are styled with separate colours in one span
        // text.
        subTitleTextView.setText(SpanTextBuilder.getBuilder(this, "整体数据：")
                .setForegroundColor(0xffb3b3b3)
                .append(customMessage.getAccountContent())
                .setForegroundColor(0xff4e4e4e).create());

        // studyClassNo and studyTaskNo arrive as strings and are parsed here; a non-numeric value
        // throws NumberFormatException. index 0 is passed where the title menu passes 1.
        view.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("studyClassNo", Integer.parseInt(customMessage.getStudyClassNo()));
            bundle.putInt("studyTaskNo", Integer.parseInt(customMessage.getStudyTaskNo()));
            bundle.putInt("index", 0);
            startPage(new StatisticsActivity(), bundle);
        });

        parent.addMessageContentView(view); //parent 是聊天气泡布局的根布局 在根布局中 addView() 即可定义聊天气泡
    }

    /**
     * 作业
     */
    private void onCusHomeWorkDraw(ICustomMessageViewGroup parent, ClassMessageBody customMessage) {
        // Own homework statistics card: same content and click as the others' version, but the
        // 115-pixel margin is on the left, which moves it to the right side.
        LinearLayout view = new LinearLayout(this);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackground(AppFonts.createSelectorRectFDrawable(3, 3, 3, 3, 0xffffffff));
        view.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10), AndroidUtilities.dp(10));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(115, 0, 0, 0);
        view.setLayoutParams(layoutParams);

        TextView tipTextView = new TextView(this);
        tipTextView.setTextSize(14);
        tipTextView.setTextColor(0xff3c5a8d);
        tipTextView.setText("作业统计");
        tipTextView.setSingleLine(true);
        tipTextView.setEllipsize(TextUtils.TruncateAt.END);
        view.addView(tipTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        TextView titleTextView = new TextView(this);
        titleTextView.setTextSize(16);
        titleTextView.setTextColor(0xff000000);
        titleTextView.setTypeface(Typeface.DEFAULT_BOLD);
        view.addView(titleTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 0));

        TextView subTitleTextView = new TextView(this);
        subTitleTextView.setTextSize(15);
        subTitleTextView.setLineSpacing(0, 1.3f);
        view.addView(subTitleTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 5, 0, 0));

        DivLinView divLinView = new DivLinView(this);
        view.addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 10, 0, 10));

        TextView jumpTextView = new TextView(this);
        jumpTextView.setTextSize(15);
        jumpTextView.setTextColor(0xff3c5a8d);
        jumpTextView.setText("查看详情");
        view.addView(jumpTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

        titleTextView.setText(customMessage.getAccountTitle());
        subTitleTextView.setText(SpanTextBuilder.getBuilder(this, "整体数据：")
                .setForegroundColor(0xffb3b3b3)
                .append(customMessage.getAccountContent())
                .setForegroundColor(0xff4e4e4e).create());

        view.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("studyClassNo", Integer.parseInt(customMessage.getStudyClassNo()));
            bundle.putInt("studyTaskNo", Integer.parseInt(customMessage.getStudyTaskNo()));
            bundle.putInt("index", 0);
            startPage(new StatisticsActivity(), bundle);
        });

        parent.addMessageContentView(view); //parent 是聊天气泡布局的根布局 在根布局中 addView() 即可定义聊天气泡
    }

    /**
     * 别人直播 消息
     */
    private void onOtherCusLiveDraw(ICustomMessageViewGroup parent, ClassMessageBody tuiKitLiveMessage) {
        // Live card from others: full-width left bubble with a 115-pixel right margin, a red "直播"
        // badge beside a one-line title, the start time and a rounded cover scaled to the screen
        // width. A tap looks up the live's current state before choosing a page.
        LinearLayout view = new LinearLayout(this);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundResource(R.drawable.msg_left);
        view.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 115, 0);
        view.setLayoutParams(layoutParams);

        LinearLayout childLayout1 = new LinearLayout(this);
        childLayout1.setOrientation(LinearLayout.HORIZONTAL);
        view.addView(childLayout1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        TextView liveTextView = new TextView(this);
        liveTextView.setText("直播");
        liveTextView.setTextSize(10);
        liveTextView.setGravity(Gravity.CENTER);
        AndroidUtilities.setCornerBackground(liveTextView, 3, 3, 3, 3, 0xffb5291b);
        liveTextView.setTextColor(0xffffffff);
        liveTextView.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(2), AndroidUtilities.dp(5), AndroidUtilities.dp(2));
        childLayout1.addView(liveTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        TextView titleTextView = new TextView(this);
        titleTextView.setTextSize(16);
        titleTextView.setTextColor(0xff000000);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        childLayout1.addView(titleTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        TextView subTitleTextView = new TextView(this);
        subTitleTextView.setTextSize(14);
        subTitleTextView.setTextColor(0xffb3b3b3);
        view.addView(subTitleTextView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        RoundedImageView roundedImageView = new RoundedImageView(this);
        roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        roundedImageView.setImageResource(R.mipmap.default_pic);
        roundedImageView.setCornerRadiiDP(3, 3, 3, 3);
        view.addView(roundedImageView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 5, 0, 5));

        // The leading space keeps the title off the badge, which has no margin of its own.
        titleTextView.setText(" " + tuiKitLiveMessage.getTitle());
        subTitleTextView.setText("开始时间：" + tuiKitLiveMessage.getBeginTime());

        // Unlike the course cards there is no empty-URL branch; the URL goes straight to the cache
        // lookup and to Glide.
        if (BitmapCache.getInstance().get(tuiKitLiveMessage.getImgUrl()) != null) {
            otherLiveChangeLayout(BitmapCache.getInstance().get(tuiKitLiveMessage.getImgUrl()), roundedImageView);
        } else {
            ApplicationLoader.glideRequestManager.asBitmap()
                    .load(tuiKitLiveMessage.getImgUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            BitmapCache.getInstance().put(tuiKitLiveMessage.getImgUrl(), bitmap);
                            otherLiveChangeLayout(bitmap, roundedImageView);
                        }
                    });
        }

        view.setOnClickListener(v -> {
            if (tuiKitLiveMessage == null) {
                return;
            }
            classLiveClick(tuiKitLiveMessage);
        });
        parent.addMessageContentView(view); //parent 是聊天气泡布局的根布局 在根布局中 addView() 即可定义聊天气泡
    }

    /**
     * 直播点击
     **/
    private void classLiveClick(ClassMessageBody tuiKitLiveMessage) {

        // Asks the server for the live's state and routes on it. Running (3): the live teacher of
        // a class live (source 2) goes to LivePullActivity with sourceType, the teacher of any
        // other source to the timer page already started, anyone else to LivePullActivity as a
        // viewer. Pending (2): the teacher with source 1 gets the timer page not started, everyone
        // else the appointment page. Other states toast that the live ended; a failed call toasts
        // a retry, and missing data does nothing.
        ApplicationLoader.apiClient.classLiveMessageState(tuiKitLiveMessage.getLiveNo(), new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult ccApiResult) {
                if (ccApiResult.isOk()) {
                    LiveMessageState liveMessageState = (LiveMessageState) ccApiResult.getData();
                    if (liveMessageState == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    if (liveMessageState.getStatus() == 3) { //直播中
                        if (liveMessageState.getIsLiveTeacher() == 1) { //是直播老师
                            if (liveMessageState.getSourceType() == 2) { //班级直播
                                bundle.putBoolean("isFollow", liveMessageState.getIsFollow() > 0);
                                bundle.putString("mPusherNickname", liveMessageState.getTeacherName());
                                bundle.putString("mPusherAvatar", liveMessageState.getTeacherImg());
                                bundle.putInt("mPusherId", liveMessageState.getTeacherID());
                                bundle.putString("title", liveMessageState.getTitle());
                                bundle.putString("shareTag", liveMessageState.getShareTag());
                                bundle.putInt("liveNo", liveMessageState.getLiveNo());
                                bundle.putBoolean("isStartLive", true);
                                bundle.putInt("sourceType", liveMessageState.getSourceType());
                                startPage(new LivePullActivity(), bundle);
                            } else { //教师会客
                                // Teacher of a non-class live: the timer page gets the live
                                // already started, with its time as "endtime" and the teacher's
                                // image also as the cover.
                                bundle.putString("userName", liveMessageState.getTeacherName());
                                bundle.putString("avatar", liveMessageState.getTeacherImg());
                                bundle.putString("liveCover", liveMessageState.getTeacherImg());
                                bundle.putInt("userId", liveMessageState.getTeacherID());
                                bundle.putBoolean("isStartLive", true);
                                bundle.putInt("liveNo", liveMessageState.getLiveNo());
                                bundle.putString("title", liveMessageState.getTitle());
                                bundle.putString("endtime", liveMessageState.getLiveTime());
                                startPage(new TeacherLiveTimerActivity(), bundle);
                            }
                        } else {
                            // Viewers get the follow flag and teacher details but no sourceType.
                            bundle.putBoolean("isStartLive", true);
                            bundle.putBoolean("isFollow", liveMessageState.getIsFollow() > 0);
                            bundle.putString("mPusherNickname", liveMessageState.getTeacherName());
                            bundle.putString("mPusherAvatar", liveMessageState.getTeacherImg());
                            bundle.putInt("mPusherId", liveMessageState.getTeacherID());
                            bundle.putInt("liveNo", liveMessageState.getLiveNo());
                            bundle.putString("title", liveMessageState.getTitle());
                            bundle.putString("shareTag", liveMessageState.getShareTag());
                            startPage(new LivePullActivity(), bundle);
                        }
                    } else if (liveMessageState.getStatus() == 2) { //待开始
                        // For example pending, teacher, source 2: the condition fails, so even the
                        // teacher lands on the appointment page.
                        if (liveMessageState.getIsLiveTeacher() == 1
                                && liveMessageState.getSourceType() == 1) { //老师端
                            bundle.putString("userName", liveMessageState.getTeacherName());
                            bundle.putString("avatar", liveMessageState.getTeacherImg());
                            bundle.putString("liveCover", liveMessageState.getTeacherImg());
                            bundle.putInt("userId", liveMessageState.getTeacherID());
                            bundle.putBoolean("isStartLive", false);
                            bundle.putInt("liveNo", liveMessageState.getLiveNo());
                            bundle.putString("title", liveMessageState.getTitle());
                            bundle.putString("endtime", liveMessageState.getLiveTime());
                            startPage(new TeacherLiveTimerActivity(), bundle);
                        } else {
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("liveNo", liveMessageState.getLiveNo());
                            startPage(new LiveAppointmentActivity(), bundle1);
                        }
                    } else {
                        ToastUtils.show(mContext, "直播已结束");
                    }
                } else {
                    ToastUtils.show(mContext, "请重试");
                }
            }
        });
    }

    /**
     * Sizes a live cover to the screen: width is the real screen width W minus px(150), height the
     * bitmap's aspect ratio times W minus px(147). A 16:9 cover therefore gets 9/16 of (W −
     * px(147)) in height. A null bitmap leaves the default picture.
     */
    private void otherLiveChangeLayout(Bitmap bitmap, ImageView titleImageView) {
        if (bitmap == null) {
            return;
        }
        int height = (int) ((float) bitmap.getHeight() / (float) bitmap.getWidth() * (AndroidUtilities.getRealScreenSize().x - AndroidUtilities.px(147)));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleImageView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = AndroidUtilities.getRealScreenSize().x - AndroidUtilities.px(150);
        titleImageView.setLayoutParams(layoutParams);
        titleImageView.setImageBitmap(bitmap);
    }

    /**
     * 别人课程消息
     */
    private void onOtherCusCourseDraw(ICustomMessageViewGroup parent, ClassMessageBody customMessage) {
        // Others' course card: mirrors onCusCourseDraw on the left side without the recall popup,
        // and takes its subtitle from contentInfo rather than subTitle; the course messages built
        // in onActivityResult set both fields.
        LinearLayout view = new LinearLayout(this);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundResource(R.drawable.msg_left);
        view.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 115, 0);
        view.setLayoutParams(layoutParams);

        TextView titleTextView = new TextView(this);
        titleTextView.setTextSize(16);
        titleTextView.setMaxLines(3);
        titleTextView.setHint("                                                                        ");
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        titleTextView.setTextColor(0xff000000);
        view.addView(titleTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout childLayout2 = new LinearLayout(this);
        childLayout2.setOrientation(LinearLayout.HORIZONTAL);
        view.addView(childLayout2, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 5, 0, 15));

        TextView subTitleTextView = new TextView(this);
        subTitleTextView.setTextSize(14);
        subTitleTextView.setTextColor(0xffb3b3b3);
        subTitleTextView.setMaxLines(3);
        subTitleTextView.setHint("                                                                        ");
        subTitleTextView.setEllipsize(TextUtils.TruncateAt.END);
        childLayout2.addView(subTitleTextView, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.mipmap.default_pic);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        childLayout2.addView(imageView, LayoutHelper.createLinear(60, LayoutHelper.WRAP_CONTENT, 0, 5, 0, 0));

        titleTextView.setText(customMessage.getTitle());
        subTitleTextView.setText(customMessage.getContentInfo());

        if (TextUtils.isEmpty(customMessage.getImgUrl())) {
            imageView.setImageResource(R.mipmap.default_pic);
        } else if (BitmapCache.getInstance().get(customMessage.getImgUrl()) != null) {
            otherCourseChangeLayout(BitmapCache.getInstance().get(customMessage.getImgUrl()), imageView);
        } else {
            ApplicationLoader.glideRequestManager.asBitmap()
                    .load(customMessage.getImgUrl())
                    .placeholder(R.mipmap.default_avatar)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            BitmapCache.getInstance().put(customMessage.getImgUrl(), bitmap);
                            otherCourseChangeLayout(bitmap, imageView);
                        }
                    });
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("courseNo", customMessage.getCourseNo());
                startPage(new CourseInfoActivity(), bundle);
            }
        });
        parent.addMessageContentView(view); //parent 是聊天气泡布局的根布局 在根布局中 addView() 即可定义聊天气泡
    }

    /**
     * Same sizing as changeLayout: 60 dp wide, height by aspect ratio capped at 50 dp, and a 5 dp
     * left margin.
     */
    private void otherCourseChangeLayout(Bitmap bitmap, ImageView titleImageView) {
        if (bitmap != null) {
            int height = (int) ((float) bitmap.getHeight() / (float) bitmap.getWidth() * AndroidUtilities.dp(60));
            if (height > AndroidUtilities.dp(50)) {
                height = AndroidUtilities.dp(50);
            }
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleImageView.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = AndroidUtilities.dp(60);
            layoutParams.leftMargin = AndroidUtilities.dp(5);

            titleImageView.setLayoutParams(layoutParams);
            titleImageView.setImageBitmap(bitmap);

        }
    }

    /**
     * 直播 消息
     */
    private void onCusLiveDraw(ICustomMessageViewGroup parent, ClassMessageBody tuiKitLiveMessage, MessageInfo messageInfo) {
        // Own live card: right bubble with the 115-pixel left margin, recall on long press, and
        // the same content and tap routing as onOtherCusLiveDraw; here the title fills the row
        // beside the badge.
        LinearLayout view = new LinearLayout(this);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setBackgroundResource(R.drawable.msg_white_right);
        view.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(10), AndroidUtilities.dp(15), AndroidUtilities.dp(10));
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(115, 0, 0, 0);
        view.setLayoutParams(layoutParams);

        view.setOnLongClickListener(v -> {
            setOnlongListener(view, messageInfo);
            return false;
        });

        LinearLayout childLayout1 = new LinearLayout(this);
        childLayout1.setOrientation(LinearLayout.HORIZONTAL);
        view.addView(childLayout1, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        TextView liveTextView = new TextView(this);
        liveTextView.setText("直播");
        liveTextView.setTextSize(10);
        liveTextView.setGravity(Gravity.CENTER);
        AndroidUtilities.setCornerBackground(liveTextView, 3, 3, 3, 3, 0xffb5291b);
        liveTextView.setTextColor(0xffffffff);
        liveTextView.setPadding(AndroidUtilities.dp(5), AndroidUtilities.dp(2), AndroidUtilities.dp(5), AndroidUtilities.dp(2));
        childLayout1.addView(liveTextView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        TextView titleTextView = new TextView(this);
        titleTextView.setTextSize(16);
        titleTextView.setTextColor(0xff000000);
        titleTextView.setSingleLine(true);
        titleTextView.setEllipsize(TextUtils.TruncateAt.END);
        childLayout1.addView(titleTextView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL));

        TextView subTitleTextView = new TextView(this);
        subTitleTextView.setTextSize(14);
        subTitleTextView.setTextColor(0xffb3b3b3);
        view.addView(subTitleTextView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        RoundedImageView roundedImageView = new RoundedImageView(this);
        roundedImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        roundedImageView.setImageResource(R.mipmap.default_pic);
        roundedImageView.setCornerRadiiDP(3, 3, 3, 3);
        view.addView(roundedImageView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 0, 5, 0, 5));

        titleTextView.setText(" " + tuiKitLiveMessage.getTitle());
        subTitleTextView.setText("开始时间：" + tuiKitLiveMessage.getBeginTime());

        if (BitmapCache.getInstance().get(tuiKitLiveMessage.getImgUrl()) != null) {
            layout(BitmapCache.getInstance().get(tuiKitLiveMessage.getImgUrl()), roundedImageView);
        } else {
            ApplicationLoader.glideRequestManager.asBitmap()
                    .load(tuiKitLiveMessage.getImgUrl())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                            BitmapCache.getInstance().put(tuiKitLiveMessage.getImgUrl(), bitmap);
                            layout(bitmap, roundedImageView);
                        }
                    });
        }

        view.setOnClickListener(v -> {
            if (tuiKitLiveMessage == null) {
                return;
            }
            classLiveClick(tuiKitLiveMessage);
        });
        parent.addMessageContentView(view); //parent 是聊天气泡布局的根布局 在根布局中 addView() 即可定义聊天气泡
    }

    /**
     * Same sizing as otherLiveChangeLayout: width W minus px(150), height the aspect ratio times W
     * minus px(147), W being the real screen width.
     */
    private void layout(Bitmap bitmap, ImageView titleImageView) {
        if (bitmap == null) {
            return;
        }
        int height = (int) ((float) bitmap.getHeight() / (float) bitmap.getWidth() * (AndroidUtilities.getRealScreenSize().x - AndroidUtilities.px(147)));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) titleImageView.getLayoutParams();
        layoutParams.height = height;
        layoutParams.width = AndroidUtilities.getRealScreenSize().x - AndroidUtilities.px(150);
        titleImageView.setLayoutParams(layoutParams);
        titleImageView.setImageBitmap(bitmap);
    }

    /**
     * Turns picker results into messages by request code. resultCode is not examined; a null
     * Intent is what skips each branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 100) { //选择的照片

            if (data != null) {
                try {
                    // Before a photo goes out the class info is fetched again: a muted group
                    // disables the input and the photo is dropped. Otherwise the image is
                    // compressed on the single-thread executor, then the compressed file is sent
                    // through ChatLayout on the UI thread and, independently, uploaded so the
                    // presenter can record it as type 2 with the first image's view URL.
                    ApplicationLoader.apiClient.newTaskTip(ChatConfigManager.getCusConfig().getClassId(), new CcApiClient.OnCcListener() {
                        @Override
                        public void onResponse(CcApiResult ccApiResult) {
                            if (ccApiResult.isOk()) {
                                ClassHomeWork info = (ClassHomeWork) ccApiResult.getData();

                                if (info.getIsAbleTalk() == 0 || info.getIsForbidden() == 0) {
                                    inputLayout.getInputText().setHint("该群已禁言，不可操作");
                                    inputLayout.getInputText().setClickable(false);
                                    inputLayout.getInputText().setEnabled(false);
                                } else {

                                    ApplicationLoader.singleThreadExecutor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            String path = AndroidUtilities.compressImage(data.getStringExtra("photo_path"));
                                            AndroidUtilities.runOnUIThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The IM message uses the local compressed file and
                                                    // does not wait for the upload below.
                                                    MessageInfo msg = MessageInfoUtil.buildImageMessage(Uri.fromFile(new File(path)), true);
                                                    chatLayout.sendMessage(msg, false);
                                                }
                                            });

                                            ApplicationLoader.apiClient.uploadMessageImg(path, new CcApiClient.OnCcListener() {

                                                @Override
                                                public void onResponse(CcApiResult ccApiResult) {
                                                    LogUtils.e(TAG, "-uploadMessageImg->" + ccApiResult.isOk());
                                                    if (ccApiResult.isOk()) {

                                                        List<Image> list = (List<Image>) ccApiResult.getData();
                                                        // Only the first returned image is reported; an
                                                        // empty or failed upload reports nothing, though the
                                                        // IM message has already gone.
                                                        if (list != null && !list.isEmpty()) {
                                                            String imgUrl = list.get(0).getView_url();
                                                            presenter.sendMessage(studyClassNo, 2, imgUrl, 0);
                                                        }
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    LogUtils.e("", e);
                }
            }
        } else if (requestCode == 101) { //用户返回的课程
            if (data != null) {

                RecommendCourse recommendCourse = (RecommendCourse) data.getSerializableExtra("result");
                if (recommendCourse != null) {
                    LogUtils.e(TAG, "-onActivityResult->" + recommendCourse.getCourseNo());

                    // Course pick: a TuiKitCourseMessage with type 9 is sent as JSON in a custom
                    // IM message, whose type field onDraw later parses to choose a card, and the
                    // presenter records it as type 7 with the course number.
                    TuiKitCourseMessage tuiKitCourseMessage = new TuiKitCourseMessage();
                    tuiKitCourseMessage.setCourseNo(recommendCourse.getCourseNo());
                    tuiKitCourseMessage.setContentInfo(recommendCourse.getContentInfo());
                    tuiKitCourseMessage.setImgUrl(recommendCourse.getImgUrl());
                    tuiKitCourseMessage.setTitle(recommendCourse.getTitle());
                    tuiKitCourseMessage.setSubTitle(recommendCourse.getSubTitle());
                    tuiKitCourseMessage.setType(9);

                    Gson gson = new Gson();
                    String courseJson = gson.toJson(tuiKitCourseMessage);
                    LogUtils.e(TAG, "-courseJson->" + courseJson);

                    MessageInfo msg = MessageInfoUtil.buildCustomMessage(courseJson);
                    chatLayout.sendMessage(msg, false);
                    presenter.sendMessage(studyClassNo, 7, String.valueOf(recommendCourse.getCourseNo()), 0);
                }
            }
        } else if (requestCode == 102) { //用户返回的直播

            if (data != null) {
                LiveModel liveModel = (LiveModel) data.getSerializableExtra("result");

                if (liveModel != null) {
                    // Live pick: same pattern, with type 10 in the JSON and type 8 plus the live
                    // number for the presenter.
                    TuiKitLiveMessage tuiKitLiveMessage = new TuiKitLiveMessage();
                    tuiKitLiveMessage.setLiveNo(liveModel.getLiveNo());
                    tuiKitLiveMessage.setTitle(liveModel.getTitle());
                    tuiKitLiveMessage.setImgUrl(liveModel.getImgUrl());
                    tuiKitLiveMessage.setBeginTime(liveModel.getBeginTime());
                    tuiKitLiveMessage.setType(10);

                    Gson gson = new Gson();
                    String liveJson = gson.toJson(tuiKitLiveMessage);
                    LogUtils.e(TAG, "-liveJson->" + liveJson);

                    MessageInfo msg = MessageInfoUtil.buildCustomMessage(liveJson);
                    chatLayout.sendMessage(msg, false);
                    presenter.sendMessage(studyClassNo, 8, String.valueOf(liveModel.getLiveNo()), 0);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes onResume's delayed refresh and createView's observer registration, and frees
        // ChatLayout's sound resources.
        ApplicationLoader.handler.removeCallbacks(runnable);
        NotificationController.getInstance().removeObserver(this, NotificationController.ui);
        chatLayout.releaseSound();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume schedules a fresh info load one second later.
        ApplicationLoader.handler.postDelayed(runnable, 1000);
    }

    /**
     * Shares the class page; logged-out users get the one-key login instead. Each channel first
     * fetches the class-detail share URL for studyClassNo, then shares, then reports the share
     * with type 24 and shows any reward tip the server returns.
     */
    private void shareClass() {
        if (AccountController.getInstance().isLogin()) {

            if (AccountController.getInstance().isLogin()) {

                if (shareDialog == null) {
                    shareDialog = new ShareShowMoreDialog(mContext);
                }
                shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                    @Override
                    public void onFriend() {
                        // The last argument of shareWebUrl is true only here, for the friends
                        // channel; the moments channel below passes false.
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CLASS_DETAIL,
                                studyClassNo,
                                new WXShareController.OnWxShareListener() {
                                    @Override
                                    public void onShare(String shareUrl) {
                                        WXShareController.getInstance().shareWebUrl(mContext,
                                                className, shareTag, shareUrl, null, true);

                                        ApplicationLoader.apiClient.saveShare(String.valueOf(studyClassNo), 24, new CcApiClient.OnCcListener() {
                                            @Override
                                            public void onResponse(CcApiResult ccApiResult) {
                                                if (ccApiResult.isOk()) {
                                                    MainTipMessage mtp = (MainTipMessage) ccApiResult.getData();
                                                    if (mtp != null) {
                                                        MainMessageTip.getInstance(mContext).show(mtp.getGiveType(), mtp.getGiveNum());
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                    }

                    @Override
                    public void onCircleFriend() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CLASS_DETAIL,
                                studyClassNo,
                                new WXShareController.OnWxShareListener() {
                                    @Override
                                    public void onShare(String shareUrl) {
                                        WXShareController.getInstance().shareWebUrl(mContext,
                                                className, shareTag, shareUrl, null, false);

                                        ApplicationLoader.apiClient.saveShare(String.valueOf(studyClassNo), 24, new CcApiClient.OnCcListener() {
                                            @Override
                                            public void onResponse(CcApiResult ccApiResult) {
                                                if (ccApiResult.isOk()) {
                                                    MainTipMessage mtp = (MainTipMessage) ccApiResult.getData();
                                                    if (mtp != null) {
                                                        MainMessageTip.getInstance(mContext).show(mtp.getGiveType(), mtp.getGiveNum());
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                    }

                    @Override
                    public void onQQ() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CLASS_DETAIL,
                                studyClassNo,
                                new WXShareController.OnWxShareListener() {
                                    @Override
                                    public void onShare(String shareUrl) {

                                        // The QQ path also calls shareWebUrl with the moments
                                        // arguments before handing the same title, summary and URL
                                        // to the QQ SDK.
                                        WXShareController.getInstance().shareWebUrl(mContext,
                                                className, shareTag, shareUrl, null, false);


                                        final Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(),
                                                "www.yishanxiang.fileprovider");
                                        final Bundle bundle = new Bundle();
                                        bundle.putInt("req_type", 1);
                                        bundle.putString("title", className);
                                        bundle.putString("summary", shareTag);
                                        bundle.putString("targetUrl", shareUrl);

                                        tencent.shareToQQ(TuikitClassChatActivity.this, bundle, new QQShareListener(TuikitClassChatActivity.this));

                                        ApplicationLoader.apiClient.saveShare(String.valueOf(studyClassNo), 24, new CcApiClient.OnCcListener() {
                                            @Override
                                            public void onResponse(CcApiResult ccApiResult) {
                                                if (ccApiResult.isOk()) {
                                                    MainTipMessage mtp = (MainTipMessage) ccApiResult.getData();
                                                    if (mtp != null) {
                                                        MainMessageTip.getInstance(mContext).show(mtp.getGiveType(), mtp.getGiveNum());
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                    }

                    @Override
                    public void onQzone() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CLASS_DETAIL,
                                studyClassNo,
                                new WXShareController.OnWxShareListener() {
                                    @Override
                                    public void onShare(String shareUrl) {
                                        // Qzone goes only through the QQ SDK, with the same bundle
                                        // fields as the QQ share.
                                        final Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID",
                                                mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                        final Bundle bundle = new Bundle();
                                        bundle.putInt("req_type", 1);
                                        bundle.putString("title", className);
                                        bundle.putString("summary", shareTag);
                                        bundle.putString("targetUrl", shareUrl);
                                        tencent.shareToQzone(TuikitClassChatActivity.this, bundle, new QQShareListener(TuikitClassChatActivity.this));

                                        ApplicationLoader.apiClient.saveShare(String.valueOf(studyClassNo), 24, new CcApiClient.OnCcListener() {
                                            @Override
                                            public void onResponse(CcApiResult ccApiResult) {
                                                if (ccApiResult.isOk()) {
                                                    MainTipMessage mtp = (MainTipMessage) ccApiResult.getData();
                                                    if (mtp != null) {
                                                        MainMessageTip.getInstance(mContext).show(mtp.getGiveType(), mtp.getGiveNum());
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                    }
                });
                shareDialog.show();
            }
        } else {
            OneKeyLogin key = new OneKeyLogin();
            key.initLogin(this, false);
        }
    }

    /**
     * Every finish, including those from the live dialog, plays the slide-out animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.page_left_to_right_a);
    }

    /**
     * Only the runtime class of the given instance is used to build the Intent; failures such as
     * an undeclared activity are logged, not thrown.
     */
    public void startPage(BaseActivity baseActivity) {
        try {
            startActivity(new Intent(this, baseActivity.getClass()));
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }

    /**
     * Extras travel under the single "bundle" key, the same layout this screen reads in
     * createView; a null bundle starts the page without extras.
     */
    public void startPage(BaseActivity baseActivity, Bundle bundle) {
        try {
            Intent intent = new Intent(this, baseActivity.getClass());
            if (bundle != null) {
                intent.putExtra("bundle", bundle);
            }
            startActivity(intent);
        } catch (Exception e) {
            LogUtils.e(TAG, e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops the live banner's timer while the screen is not visible.
        classHeadVideoView.stopTime();
    }

    /**
     * Tool panel that replaces TUIKit's more-input area. Each button reports a ToolType to the
     * listener; visibility of the video, file, course, live and customer buttons comes from
     * ChatConfigManager's current config, so that config must be set before the view is created.
     * The photo button always shows.
     */
    public static class CustomInputFragment extends BaseInputFragment {
        /**
         * VOICE has no button in this panel.
         */
        public enum ToolType {
            PHOTO,
            VIDEO,
            FILE,
            CUSTOMER,
            VOICE,
            COURSE, //课程
            LIVE,
        }

        public interface OnToolsClickListener {
            void onToolClick(ToolType toolType);
        }

        /**
         * Taps are ignored while no listener is set.
         */
        private OnToolsClickListener onToolsClickListener;

        public void setOnToolsClickListener(OnToolsClickListener onToolsClickListener) {
            this.onToolsClickListener = onToolsClickListener;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // One grey row: photo, course, live and customer buttons have a fixed left margin of
            // 30, while video and file share the leftover width with weight 1; hidden buttons are
            // GONE and take no space.
            LinearLayout toolLayout = new LinearLayout(getActivity());
            toolLayout.setOrientation(LinearLayout.HORIZONTAL);
            toolLayout.setBackgroundColor(0xffEDEDED);
            toolLayout.setPadding(0, AndroidUtilities.dp(20), 0, AndroidUtilities.dp(20));
            toolLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            ToolItem toolItem = new ToolItem(getActivity(), "相册", R.mipmap.chat_tool_picture);
            toolItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onToolsClickListener != null) {
                        onToolsClickListener.onToolClick(ToolType.PHOTO);
                    }
                }
            });
            toolLayout.addView(toolItem, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 30, 0, 0, 0));

            ToolItem toolItem2 = new ToolItem(getActivity(), "视频", R.mipmap.chat_tool_video);
            toolItem2.setVisibility(ChatConfigManager.getCusConfig().isCanSendVideo() ? View.VISIBLE : View.GONE);
            toolItem2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onToolsClickListener != null) {
                        onToolsClickListener.onToolClick(ToolType.VIDEO);
                    }
                }
            });
            toolLayout.addView(toolItem2, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));

            ToolItem toolItem3 = new ToolItem(getActivity(), "文件", R.mipmap.chat_tool_file);
            toolItem3.setVisibility(ChatConfigManager.getCusConfig().isCanSendFile() ? View.VISIBLE : View.GONE);
            toolItem3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onToolsClickListener != null) {
                        onToolsClickListener.onToolClick(ToolType.FILE);
                    }
                }
            });
            toolLayout.addView(toolItem3, LayoutHelper.createLinear(0, LayoutHelper.WRAP_CONTENT, 1f));


            ToolItem toolItem4 = new ToolItem(getActivity(), "课程", R.mipmap.chat_tool_course);
            toolItem4.setVisibility(ChatConfigManager.getCusConfig().isShowCourse() ? View.VISIBLE : View.GONE);
            toolItem4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onToolsClickListener != null) {
                        onToolsClickListener.onToolClick(ToolType.COURSE);
                    }
                }
            });
            toolLayout.addView(toolItem4, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 30, 0, 0, 0));


            ToolItem toolItem5 = new ToolItem(getActivity(), "直播", R.mipmap.chat_tool_live);
            toolItem5.setVisibility(ChatConfigManager.getCusConfig().isShowLive() ? View.VISIBLE : View.GONE);
            toolItem5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onToolsClickListener != null) {
                        onToolsClickListener.onToolClick(ToolType.LIVE);
                    }
                }
            });
            toolLayout.addView(toolItem5, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 30, 0, 0, 0));


            ToolItem toolItem6 = new ToolItem(getActivity(), "人工客服", R.mipmap.chat_tool_customer);
            toolItem6.setVisibility(ChatConfigManager.getCusConfig().isShowCustomer() ? View.VISIBLE : View.GONE);
            toolItem6.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onToolsClickListener != null) {
                        onToolsClickListener.onToolClick(ToolType.CUSTOMER);
                    }
                }
            });
            toolLayout.addView(toolItem6, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 30, 0, 0, 0));

            return toolLayout;
        }


        private class ToolItem extends LinearLayout {
            public ToolItem(final Context context, String toolText, int imgId) {
                super(context);
                this.setOrientation(LinearLayout.VERTICAL);
                ImageView imageView = new ImageView(context);
                imageView.setImageResource(imgId);
                imageView.setScaleType(ImageView.ScaleType.CENTER);
                imageView.setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));

                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setColor(0xffffffff);
                gradientDrawable.setCornerRadius(AndroidUtilities.dp(3));
                imageView.setBackground(gradientDrawable);

                this.addView(imageView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

                TextView textView = new TextView(context);
                textView.setTextSize(12);
                textView.setSingleLine(true);
                textView.setTextColor(0xff4e4e4e);
                textView.setText(toolText);
                this.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 8, 0, 0));
            }
        }
    }
}
