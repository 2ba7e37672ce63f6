/*
 * Hosts a class chat screen: it reads the class and chat identifiers from the launch bundle,
 * builds a ChatView with a task banner and a clock-in view on top, and hands data loading and
 * message sending to a ClassChatPresenter, which calls back through the ClassChatView methods.
 * Sent text, voice, images, courses and lives are shown in ChatView and passed to
 * presenter.sendMessage with a numeric message type; images and voice are uploaded first so the
 * server receives their URL. createView must run before startInitData, because it creates the
 * presenter that startInitData uses, and work info is refreshed one second after every resume. A
 * global "ui" notification closes the screen.
 */
package www.yishanxiang.ui.activity.classchat;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.tencent.tauth.Tencent;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.NotificationController;
import www.yishanxiang.core.WXShareController;
import www.yishanxiang.core.QQShareListener;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.model.Image;
import www.yishanxiang.model.LiveModel;
import www.yishanxiang.model.MainTipMessage;
import www.yishanxiang.model.RecommendCourse;
import www.yishanxiang.model.classes.ClassHomeWork;
import www.yishanxiang.model.classes.ClassTask;
import www.yishanxiang.ui.activity.PhotoSelectActivity;
import www.yishanxiang.ui.activity.classhomework.ClassHomeWorkActivity;
import www.yishanxiang.ui.activity.classhomework.TakeLeaveActivity;
import www.yishanxiang.ui.activity.register.OneKeyLogin;
import www.yishanxiang.ui.activity.statistics.StatisticsActivity;
import www.yishanxiang.ui.cell.classcell.ClassClockView;
import www.yishanxiang.ui.cell.classcell.ClassHeadView;
import www.yishanxiang.ui.component.ClassPactDialog;
import www.yishanxiang.ui.component.ClassTopMenuView;
import www.yishanxiang.ui.component.MainMessageTip;
import www.yishanxiang.ui.component.ShareShowMoreDialog;
import www.yishanxiang.ui.component.swipetoloadlayout.SwipeToLoadLayout;
import www.yishanxiang.ui.fragments.learn.subLayout.ClassListFragment;
import www.yishanxiang.ui.im.ChatView;
import www.yishanxiang.ui.im.MessageFactory;
import www.yishanxiang.ui.im.config.ChatConfig;
import www.yishanxiang.ui.im.config.ChatConfigManager;
import www.yishanxiang.ui.im.entity.ChatType;
import www.yishanxiang.ui.im.entity.message.BaseMessage;
import www.yishanxiang.ui.im.entity.message.CourseMessage;
import www.yishanxiang.ui.im.entity.message.ImageMessage;
import www.yishanxiang.ui.im.entity.message.LiveMessage;
import www.yishanxiang.ui.im.view.MessageContainerView;
import www.yishanxiang.ui.im.view.ToolsView;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.LogUtils;

public class ClassChatActivity extends BaseActivity implements NotificationController.NotificationControllerDelegate, ClassChatView {

    private final static String TAG = "ClassChatActivity";

    /**
     * Title shown in the action bar, and the title used when the class is shared.
     */
    private String className;
    /**
     * Class number sent with almost every presenter and API call; stays 0 if the bundle could not
     * be read.
     */
    private int studyClassNo;
    private ClassPactDialog classPactDialog;
    private ClassChatPresenter presenter;
    private ShareShowMoreDialog shareDialog;
    /**
     * Latest new-task tip from onInfo; it is stored whenever isNewTask is 1, even if that task is
     * already finished, so the "my work" menu entry can still pass its task number.
     */
    private ClassTask classTask;
    private String shareTag;
    /**
     * When equal to 1, the course and live tools are enabled in the chat config; any other value
     * hides them.
     */
    private int isAbleAuth;
    private ChatView chatView;
    /**
     * Pull-to-refresh page counter, starting at 1; it is only ever increased, and onMessageList
     * uses it to tell the first load from older pages.
     */
    private int currpager = 1;
    private ClassClockView classClockView;
    /**
     * Default only; createView overwrites it from the bundle's "chatType" whenever the bundle is
     * read without an exception.
     */
    private ChatType chatType = ChatType.GROUPCHAT;
    private ChatConfig chatConfig;
    private String chatId;
    private ClassHeadView classHeadView;
    /**
     * Banner callbacks: the left action opens leave requests and the right action opens homework,
     * each given the class number and, when a task is known, that task's fields.
     */
    private ClassHeadView.OnClassHeadListener onClassHeadListener = new ClassHeadView.OnClassHeadListener() {
        @Override
        public void onLeft(ClassTask classTask) {
            // The class number is always set; the task keys are left out when no task is passed,
            // so the target screen receives only studyClassNo.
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
        public void onRight(ClassTask classTask) {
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

    private ClassTopMenuView classTopMenuView;
    /**
     * Only chatType_group is compared in createView; any other value, including a missing key read
     * as 0, selects ChatType.CHAT.
     */
    public static final int chatType_single = 1;
    public static final int chatType_group = 2;

    /**
     * Input bar callbacks: text is sent directly, voice is uploaded before it is sent, and tools
     * open pickers whose results come back to onActivityResult under request codes 100, 101 and
     * 102.
     */
    private ChatView.OnChatListener onChatListener = new ChatView.OnChatListener() {
        @Override
        public void onSendText(String msg) {
            // Message type 1 with zero duration; the text is not added to ChatView here.
            presenter.sendMessage(studyClassNo, 1, msg, 0);
        }

        @Override
        public void onSendVoice(String localPath, final int time) {
            // The recorded file goes through the same upload endpoint as images; the first
            // returned item's view URL becomes the content of a type 3 message, with the recording
            // time as its duration.
            ApplicationLoader.apiClient.uploadMessageImg(localPath, new CcApiClient.OnCcListener() {
                @Override
                public void onResponse(CcApiResult ccApiResult) {
                    if (ccApiResult.isOk()) {
                        try {
                            List<Image> images = (List<Image>) ccApiResult.getData();
                            // An empty or null list sends nothing and shows no toast; only a null
                            // first element shows the retry toast.
                            if (images != null && !images.isEmpty()) {
                                if (images.get(0) != null) {
                                    String url = images.get(0).getView_url();
                                    presenter.sendMessage(studyClassNo, 3, url, time);

                                } else {
                                    showToast("网络异常,请重新录音");
                                }

                            }
                        } catch (Exception e) {
                            LogUtils.e(TAG, e);
                        }
                    }
                }
            });
        }

        @Override
        public void onToolClick(ToolsView.ToolType toolType) {
            if (toolType == ToolsView.ToolType.PHOTO) {
                Intent intent = new Intent(ClassChatActivity.this, PhotoSelectActivity.class);
                // Request code 100 is also used for the audio permission request, but permission
                // results arrive in onRequestPermissionsResult, so the two do not collide.
                startActivityForResult(intent, 100);
            } else if (toolType == ToolsView.ToolType.COURSE) {
                Intent intent = new Intent(ClassChatActivity.this, CourSelectActivity.class);
                startActivityForResult(intent, 101);
            } else if (toolType == ToolsView.ToolType.LIVE) {
                Intent intent = new Intent(ClassChatActivity.this, LiveSelectActivity.class);
                startActivityForResult(intent, 102);
            }
        }

        @Override
        public boolean checkPermission() {
            return checkCamera();
        }
    };
    /**
     * Pull-down loads older history: the page counter is increased before the request so that
     * onMessageList sees a value above 1.
     */
    private MessageContainerView.OnMessageRefreshLoadListener onMessageRefreshLoadListener = new MessageContainerView.OnMessageRefreshLoadListener() {
        @Override
        public void onRefresh() {
            currpager++;
            presenter.messageList();
        }

        @Override
        public void onLoadMore() {

        }
    };

    /**
     * Cancels the pending work-info post so it cannot run after destruction, and removes the
     * observer added in startInitData.
     */
    @Override
    protected void onDestroy() {
        chatView.onDestory();
        ApplicationLoader.handler.removeCallbacks(runnable);
        NotificationController.getInstance().removeObserver(this, NotificationController.ui);
        super.onDestroy();
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public View createView() {
        // Colours are ARGB literals: 0xFFEDEDED for the action bar and 0xFFF0F0F0 for the status
        // area.
        actionBarView.setBackGraound(0xFFEDEDED);
        actionBarView.setRightRes(R.mipmap.entitycard_more_icon);
        actionBarView.showDivLine(false);
        if (statusView != null)
            statusView.setBackgroundColor(0xFFF0F0F0);

        //初始化基础的信息
        try {
            Bundle bundle = getBundle();
            className = bundle.getString("className");
            studyClassNo = bundle.getInt("studyClassNo");
            shareTag = bundle.getString("shareTag");
            isAbleAuth = bundle.getInt("isAbleAuth");
            chatId = bundle.getString("chatId");
            // Example: "chatType" 2 gives GROUPCHAT, while 1 or an absent key (read as 0) gives
            // CHAT.
            int chatTypeNum = bundle.getInt("chatType");
            LogUtils.e(TAG, "-className->" + className + "-studyClassNo->" + studyClassNo + "-shareTag->" + shareTag + "-isAbleAuth->" + isAbleAuth+"-chatId->" + chatId+"-type->" + chatTypeNum);
            if(chatTypeNum == chatType_group){
                chatType = ChatType.GROUPCHAT;
            }else{
                chatType = ChatType.CHAT;
            }

            //班约提示显示
            if (bundle.getInt("isAbleNotice") == 0 && bundle.getString("classNotice") != null) {
                classPactDialog = new ClassPactDialog(this);
                ClassPactDialog.OnClassPactonClick onClassPactonClick = new ClassPactDialog.OnClassPactonClick() {
                    @Override
                    public void ableNotice() {
                        // The presenter is created at the end of createView, but this runs only
                        // when the user taps in the dialog, by which time it exists; the result
                        // returns through ableNotice or noAbleNotice.
                        presenter.ableNotice(studyClassNo);
                    }
                };
                classPactDialog.setOnClassPactonClick(onClassPactonClick);
                classPactDialog.setContentText(bundle.getString("classNotice"));
                classPactDialog.show();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "-e.getMessage()->" + e.getMessage());
        }

        //初始化消息聊天框
        chatConfig = new ChatConfig();
        chatConfig.setShowAvatar(true);
        chatConfig.setShowName(true);
        chatConfig.setShowCustomer(false);
        chatConfig.setCanSendVoice(true);
        chatConfig.setShowCourse(isAbleAuth == 1);
        chatConfig.setShowLive(isAbleAuth == 1);
        chatConfig.setClassId(String.valueOf(studyClassNo));
        chatConfig.setRoomId(chatId);

        ChatConfigManager.setConfig(chatConfig);

        FrameLayout frameLayout = new FrameLayout(this);
        chatView = new ChatView(this);
        chatView.setChatType(chatType);
        chatView.setOnChatListener(onChatListener);
        chatView.setOnMessageRefreshLoadListener(onMessageRefreshLoadListener);
        // The chat fills the frame; the banner and clock view are added after it, so they are
        // drawn on top of it.
        frameLayout.addView(chatView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));


        classHeadView = new ClassHeadView(this);
        // INVISIBLE rather than GONE, so the banner keeps its measured layout until onInfo fills
        // it and calls down().
        classHeadView.setVisibility(View.INVISIBLE);
        classHeadView.setOnClassHeadListener(onClassHeadListener);
        frameLayout.addView(classHeadView, LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, Gravity.TOP));

        classClockView = new ClassClockView(this);
        classClockView.setVisibility(View.GONE);
        // Bottom-right corner, with an 80 bottom margin passed to LayoutHelper so that it sits
        // above the input area.
        frameLayout.addView(classClockView, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM, 0, 0, 0, 80));
        // The presenter is built last, after every view it may call back into has been created.
        presenter = new ClassChatPresenter(this, null);
        presenter.init(chatId, studyClassNo,chatType);
        return frameLayout;
    }

    @Override
    public void startInitData() {
        // Runs after createView, so className, the presenter and chatView are already set.
        actionBarView.setTitleViewText(className);
        presenter.messageList();
        // Registered here and removed in onDestroy; the notification is handled in
        // didReceivedNotification.
        NotificationController.getInstance().addObserver(this, NotificationController.ui);
    }

    @Override
    public boolean swipeBackEnable() {
        return false;
    }

    /**
     * The menu is created once and reused, but its click listener is rebuilt on every tap so it
     * reads the current classTask and fields.
     */
    @Override
    protected void onRightActionBarClick() {
        if (classTopMenuView == null) {
            classTopMenuView = new ClassTopMenuView(this);
        }
        classTopMenuView.showAsDropDown(actionBarView.getRightView(), AndroidUtilities.dp(12), AndroidUtilities.dp(30));

        ClassTopMenuView.ClassMenuClickListener classMenuClickListener = new ClassTopMenuView.ClassMenuClickListener() {

            @Override
            public void myWork() {
                Bundle bundle = new Bundle();
                bundle.putInt("studyClassNo", studyClassNo);
                if (classTask != null) {
                    bundle.putInt("studyTaskNo", classTask.getStudyTaskNo());
                }
                // Always passes index 1 to the statistics screen; studyTaskNo is added only when a
                // task tip has been received.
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
        };
        classTopMenuView.setOnClassMenuClickListener(classMenuClickListener);
    }

    /**
     * A logged-in user gets a dialog with four share targets; otherwise the one-key login flow
     * starts and nothing is shared.
     */
    private void shareClass() {
        if (AccountController.getInstance().isLogin()) {
            if (AccountController.getInstance().isLogin()) {
                if (shareDialog == null)
                    shareDialog = new ShareShowMoreDialog(ClassChatActivity.this);
                shareDialog.setOnShareListener(new ShareShowMoreDialog.OnShareListener() {
                    @Override
                    public void onFriend() {
                        // Each target first fetches a share URL for the class-detail page, shares
                        // the class name and shareTag with it, and then reports the share with
                        // saveShare(classNo, 24); any MainTipMessage that comes back is shown as a
                        // tip with its give type and amount.
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CLASS_DETAIL, studyClassNo, new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String shareUrl) {
                                // The final argument is true here and false in onCircleFriend;
                                // that is the only difference between the two handlers.
                                WXShareController.getInstance().shareWebUrl(ClassChatActivity.this, className, shareTag, shareUrl, null, true);
                                ApplicationLoader.apiClient.saveShare(String.valueOf(studyClassNo), 24, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                            if (mainTipMessage != null) {
                                                MainMessageTip.getInstance(ClassChatActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });
                            }
                        });

                    }

                    @Override
                    public void onCircleFriend() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CLASS_DETAIL, studyClassNo, new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String shareUrl) {
                                WXShareController.getInstance().shareWebUrl(ClassChatActivity.this, className, shareTag, shareUrl, null, false);
                                // saveShare runs right after shareWebUrl returns, without waiting
                                // to learn whether the user finished sharing.
                                ApplicationLoader.apiClient.saveShare(String.valueOf(studyClassNo), 24, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                            if (mainTipMessage != null) {
                                                MainMessageTip.getInstance(ClassChatActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });
                            }
                        });

                    }

                    @Override
                    public void onQQ() {
                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CLASS_DETAIL, studyClassNo, new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String shareUrl) {
                                // A Tencent instance is created on each share with the application
                                // context, and "req_type" 1 and the title, summary and target URL
                                // are passed as given.
                                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                Bundle params = new Bundle();
                                params.putInt("req_type", 1);
                                params.putString("title", className);
                                params.putString("summary", shareTag);
                                params.putString("targetUrl", shareUrl);
                                mTencent.shareToQQ(ClassChatActivity.this, params, new QQShareListener(ClassChatActivity.this));
                                ApplicationLoader.apiClient.saveShare(String.valueOf(studyClassNo), 24, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                            if (mainTipMessage != null) {
                                                MainMessageTip.getInstance(ClassChatActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
                                            }
                                        }
                                    }
                                });
                            }
                        });


                    }

                    @Override
                    public void onQzone() {

                        WXShareController.getInstance().getShareUrl(WXShareController.PageType.CLASS_DETAIL, studyClassNo, new WXShareController.OnWxShareListener() {
                            @Override
                            public void onShare(String shareUrl) {
                                // Builds the same parameters as onQQ but sends them with
                                // shareToQzone.
                                Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", mContext.getApplicationContext(), "www.yishanxiang.fileprovider");
                                final Bundle params = new Bundle();
                                params.putInt("req_type", 1);
                                params.putString("title", className);
                                params.putString("summary", shareTag);
                                params.putString("targetUrl", shareUrl);
                                mTencent.shareToQzone(ClassChatActivity.this, params, new QQShareListener(ClassChatActivity.this));
                                ApplicationLoader.apiClient.saveShare(String.valueOf(studyClassNo), 24, new CcApiClient.OnCcListener() {
                                    @Override
                                    public void onResponse(CcApiResult result) {
                                        if (result.isOk()) {
                                            MainTipMessage mainTipMessage = (MainTipMessage) result.getData();
                                            if (mainTipMessage != null) {
                                                MainMessageTip.getInstance(ClassChatActivity.this).show(mainTipMessage.getGiveType(), mainTipMessage.getGiveNum());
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
            OneKeyLogin initLogin = new OneKeyLogin();
            initLogin.initLogin(mContext, false);
        }
    }

    /**
     * Posted on every resume, including returns from homework, leave or picker screens, so work
     * status is reloaded after each one.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e(TAG , "-onResume()->群信息查询接口");
        // The one-second delay comes from the postDelayed call; because onDestroy removes this
        // runnable, a post still pending is dropped.
        ApplicationLoader.handler.postDelayed(runnable,1000);
    }

    /**
     * Asks the presenter for the class work status; the answer is expected through onInfo.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            presenter.wrokInfo(studyClassNo);
        }
    };

    /**
     * Despite its name, this method only checks RECORD_AUDIO. Below API 23 it always returns true,
     * since permissions are granted at install time.
     */
    private boolean checkCamera() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 100);
                return false;
            } else {
                return true;
            }

        } else {
            return true;
        }
    }

    /**
     * Only reports a denial: the loop stops at the first result that is not granted and shows a
     * toast. A grant does nothing more, so the user must start recording again.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100 && grantResults.length > 0) {
            boolean granted = true;
            for (int i = 0; i < grantResults.length; i++) {
                granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                if (granted == false) {
                    showToast("需要音频录制权限才能继续,请在设置中开启该权限!");
                    break;
                }
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        // Photo result: the class talk status is checked before anything is sent, and if talking
        // is not allowed, chatView is locked and the photo is dropped.
        if (requestCode == 100) {
            if (data != null) {
                try {
                    // The class ID comes from the shared ChatConfig set in createView, not from
                    // studyClassNo, though both hold the same number.
                    ApplicationLoader.apiClient.newTaskTip(ChatConfigManager.getConfig().getClassId(), new CcApiClient.OnCcListener() {
                        @Override
                        public void onResponse(CcApiResult ccApiResult) {
                            if (ccApiResult.isOk()) {
                                ClassHomeWork classHomeWork = (ClassHomeWork) ccApiResult.getData();
                                // Example: isAbleTalk 1 with isForbidden 0 still forbids, because
                                // either field being 0 is enough.
                                if (classHomeWork.getIsAbleTalk() == 0 || classHomeWork.getIsForbidden() == 0) {
                                    chatView.setForbidden();
                                    return;
                                }
                                // Compression runs on the single-thread executor to keep file work
                                // off the UI thread; ChatView is then updated back on the UI
                                // thread.
                                ApplicationLoader.singleThreadExecutor.execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        final String picPath = data.getStringExtra("photo_path");
                                        final String compressImagePath = AndroidUtilities.compressImage(picPath);
                                        AndroidUtilities.runOnUIThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The local copy appears at once, before the upload
                                                // finishes, so it is shown even if the upload or
                                                // send fails later.
                                                ImageMessage imageMessage = MessageFactory.createImageMessage(compressImagePath);
                                                chatView.sendMessage(imageMessage);
                                            }
                                        });
                                        // Upload starts from the background thread and does not
                                        // wait for the UI post above; its first returned URL is
                                        // sent as a type 2 message.
                                        ApplicationLoader.apiClient.uploadMessageImg(compressImagePath, new CcApiClient.OnCcListener() {
                                            @Override
                                            public void onResponse(CcApiResult ccApiResult) {
                                                if (ccApiResult.isOk()) {
                                                    List<Image> imageList = (List<Image>) ccApiResult.getData();
                                                    if (imageList != null && !imageList.isEmpty()) {
                                                        final String url = imageList.get(0).getView_url();
                                                        presenter.sendMessage(studyClassNo, 2, url, 0);
                                                    }
                                                }
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    });
                } catch (Exception e) {
                    LogUtils.e(TAG, e);
                }
            }
        } else if (requestCode == 101) {
            if (data != null) {
                RecommendCourse recommendCourse = (RecommendCourse) data.getSerializableExtra("result");
                if (recommendCourse != null) {
                    CourseMessage courseMessage = MessageFactory.createCourseMessage(recommendCourse.getCourseNo(), recommendCourse.getTitle(), recommendCourse.getImgUrl(), recommendCourse.getContentInfo());
                    courseMessage.setTime(System.currentTimeMillis());
                    chatView.sendMessage(courseMessage);
                    presenter.sendMessage(studyClassNo, 7, String.valueOf(recommendCourse.getCourseNo()), 0);
                }
            }
        } else if (requestCode == 102) {
            if (data != null) {
                LiveModel liveModel = (LiveModel) data.getSerializableExtra("result");
                if (liveModel != null) {
                    LiveMessage liveMessage = MessageFactory.createLiveMessage(liveModel.getLiveNo(), liveModel.getTitle(), liveModel.getImgUrl());
                    liveMessage.setTime(System.currentTimeMillis());
                    chatView.sendMessage(liveMessage);
                    presenter.sendMessage(studyClassNo, 8, String.valueOf(liveModel.getLiveNo()), 0);
                }
            }
        }
    }

    /**
     * Every error route is treated the same way: a running refresh spinner is stopped so the list
     * does not stay stuck loading.
     */
    @Override
    public void onError(int route) {
        if (chatView.getSwipeToLoadLayout().isRefreshing()) {
            chatView.getSwipeToLoadLayout().setRefreshing(false);
        }
    }

    @Override
    public void onMessageList(List<BaseMessage> baseMessages, boolean isNewMsg) {
        if (baseMessages != null && !baseMessages.isEmpty()) {
            if (isNewMsg) {
                chatView.appendMessage(baseMessages);
            } else {
                chatView.refresh(baseMessages, currpager > 1);
            }
        }
        // The spinner stops even when the list is empty, so a failed pull never stays in the
        // loading state.
        SwipeToLoadLayout swipeToLoadLayout = chatView.getSwipeToLoadLayout();
        if (swipeToLoadLayout != null) {
            swipeToLoadLayout.setRefreshing(false);
            if (!isNewMsg) {
                // For history loads only, a null list or one shorter than presenter.pageSize
                // disables further pulls, because no older page is expected; a full page keeps
                // them enabled.
                swipeToLoadLayout.setRefreshEnabled(baseMessages == null || baseMessages.size() < presenter.pageSize ? false : true);
            }
        }
    }

    @Override
    public void onInfo(ClassHomeWork classHomeWork) {
        // The clock view is shown even when classHomeWork is null; in that case its status and
        // class number are left unset.
        classClockView.setVisibility(View.VISIBLE);
        if (classHomeWork != null) {
            if (classHomeWork.getIsAbleTalk() == 0 || classHomeWork.getIsForbidden() == 0) {
                chatView.setForbidden();
            }
            // The clock view receives the class number here, so it has no class until the first
            // onInfo arrives.
            classClockView.setClockStatus(classHomeWork.getIsSign());
            classClockView.setStudyClassNo(studyClassNo);
            if (classHomeWork.getIsNewTask() == 1) {
                classTask = classHomeWork.getNewTaskTip();
                // The banner drops down only for a new task that is not finished; a finished task
                // is still kept in classTask.
                if (classTask != null && classTask.getIsFinishTask() != 1) {
                    classHeadView.setData(classHomeWork.getNewTaskTip());
                    classHeadView.down();
                }
            }
        }

    }

    @Override
    public void onSendMessageStatus(int code) {
        // The send status code is only logged; a message that failed to send is not marked in
        // ChatView.
        LogUtils.e(TAG + "-" + "onSendMessageStatus", "-API send message status->" + code);
    }

    @Override
    public void ableNotice() {
        if (classPactDialog == null)
            return;
        classPactDialog.dismiss();
        if (ClassListFragment.itemClickclassInfo != null) {
            ClassListFragment.itemClickclassInfo.setIsAbleNotice(1);
        }
    }

    @Override
    public void noAbleNotice() {
        showToast("失败,请重试");
    }

    @Override
    public void didReceivedNotification(int id, String... args) {
        if (id == NotificationController.ui) {
            finish();
        }
    }
}
