package com.pridavan.dyzx.activity.student.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerDef;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.player.WindowPlayer;
import com.pridavan.dyzx.adapter.ViewPageAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.MTencentLocation;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.bean.student.camp.CourseBuyCheckedBean;
import com.pridavan.dyzx.fragment.student.StudyAiLearnFragment;
import com.pridavan.dyzx.fragment.student.StudyAiPractiseFragment;
import com.pridavan.dyzx.fragment.student.StudyAiWriteOffLineClasFragment;
import com.pridavan.dyzx.fragment.student.StudyOfflineIntroduceFragment;
import com.pridavan.dyzx.fragment.student.StudyOfflineShareFragment;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.CustomeMovebutton;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.LocationCallBack;
import com.pridavan.dyzx.utils.LocationUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.RsaUtils2;
import com.pridavan.dyzx.view.student.pay.AccountController;
import com.pridavan.dyzx.view.student.study.StudyOfflineClassView;
import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

/**
 * @title 线下课详情
 */
@Route(path = "/activity/stuofflinedetails")
public class StudyOfflineClassActivity extends BaseActivity implements SuperPlayerView.OnSuperPlayerViewCallback, DialogRateStringListener {

    public StudyOfflineClassView classView;//视图类
    public RelativeLayout rootLayout;
    private Broccoli broccoli;//占位视图

    //tab title list
    private List<String> tabTitles;

    private ViewPageAdapter pagerAdapter;

    private List<Fragment> fragments = new ArrayList<>();
    private StudyOfflineIntroduceFragment introduceFragment;
    private StudyAiWriteOffLineClasFragment writeFragment;
    private StudyAiLearnFragment learnFragment;
    private StudyAiPractiseFragment practiseFragment;
    private StudyOfflineShareFragment shareFragment;

    private String courseId;
    private StudyOfflineClassBean.DataBean courseDetail;
    private String lastDoctorCourseInfo;//传给AI页面的最近一次课程信息

    /**
     * Only "0" hides the AI tabs; null or any other value shows them, subject to
     * containsExcludedId.
     */
    private boolean aiEnabled = false;//传给AI页面的购买状态
    private String aiEnabled2;//为"0"时不显示AI标签
    private boolean canShare = false;

    private boolean openShareTab;//打开分享tab

    private int currentTabIndex = 0;
    private int shareTabType = 0;
    private int tabIndex = 0;

    //宣传视频列表
    private List<String> propagateVideoList = new ArrayList<>();
    private String videoUrl = ""; //视频地址
    private String videoTitle = ""; //视频标题

    private String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION};
    private boolean shareEnabled = true;//是否可分享

    private String tipMessage;//权限控制，无权限提示

    private WindowManager windowManager;//弹窗对象
    private WindowManager.LayoutParams windowParams;//弹窗参数
    private CustomeMovebutton floatingButton;//悬浮窗视图类

    public String address = null;//定位地址
    public double longitude = 0.0;//经度
    public double latitude = 0.0;//纬度

    private boolean hideBottomPadding = false;//底部布局是否已隐藏

    /**
     * 处理课程购买状态码，根据不同的状态码展示相应的提示对话框
     * @param bean 课程购买状态类
     * @return 如果状态码有效并处理成功，则返回true；否则返回false
     */
    private boolean handleBuyCheckCode(CourseBuyCheckedBean.DataBean bean) {
        // 处理状态码为"101"的情况，询问是否联系客服
        if (TextUtils.equals(bean.getCode(), "101")) {
            DialogUtils.showConfirmDialog(mInstance, "提示", bean.getMessage(), "取消", "联系客服", true, new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    // Only the button reported as position 1 dials; any other choice just closes
                    // the dialog.
                    if (position == 1) {
                        // The phone number is the text between the last "您可拨打" and the last "联系客服"
                        // after it. For "...您可拨打12345联系客服" this yields "12345". With no "您可拨打" (or
                        // a null message) the result is empty and callPhone returns without
                        // dialing. If "联系客服" is missing, the whole tail after "您可拨打" is dialed.
                        String reverse = StringUtils.substringAfterLast(bean.getMessage(), "您可拨打");
                        String phone = "";
                        if (!TextUtils.isEmpty(reverse)) {
                            phone = StringUtils.substringBeforeLast(reverse, "联系客服");
                        }
                        callPhone(phone);
                    }
                }
            });
            // true means the code was answered with a dialog. "1" and unknown codes return false
            // so the caller can continue.
            return true;
        }
        // 处理状态码为"102"的情况，提示用户消息
        else if (TextUtils.equals(bean.getCode(), "102")) {
            DialogUtils.showTipDialog(mInstance, "提示", bean.getMessage(), "我知道了", null);
            return true;
        }
        // 处理状态码为"103"的情况，询问是否去选期
        else if (TextUtils.equals(bean.getCode(), "103")) {
            DialogUtils.showConfirmDialog(mInstance, "提示", bean.getMessage(), "取消", "去选期", true, new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    if (position == 1) {
                        // Selecting a term uses the learn record id carried in the same response.
                        jumpToCoursePerson(bean.getLearnRecordId());
                    }
                }
            });
            return true;
        }
        // 处理状态码为"104"的情况，询问是否联系客服
        else if (TextUtils.equals(bean.getCode(), "104")) {
            DialogUtils.showConfirmDialog(mInstance, "提示", bean.getMessage(), "取消", "联系客服", true, new DialogClickListener() {
                @Override
                public void click(int position, Dialog dialog) {
                    if (position == 1) {
                        String reverse = StringUtils.substringAfterLast(bean.getMessage(), "您可拨打");
                        String phone = "";
                        if (!TextUtils.isEmpty(reverse)) {
                            phone = StringUtils.substringBeforeLast(reverse, "联系客服");
                        }
                        callPhone(phone);
                    }
                }
            });
            return true;
        }
        // 处理状态码为"109"的情况，提示用户消息
        else if (TextUtils.equals(bean.getCode(), "109")) {
            DialogUtils.showTipDialog(mInstance, "提示", bean.getMessage(), "我知道了", null);
            return true;
        }
        // 状态码为"1"时不做处理
        else if(TextUtils.equals(bean.getCode(), "1")){
            // "1" returns false the same way as an unknown code.
            return false;
        }
        // 未知或不处理的状态码，返回false
        return false;
    }

    /**
     * 请求位置信息
     * 此方法使用LocationUtils类来请求设备的当前地理位置
     * 它将地址、经度和纬度作为成员变量保存，以便后续使用
     * 如果获取位置信息失败，将输出错误信息
     */
    private void requestLocation() {
        LocationUtils.requestLocation(mInstance, new LocationCallBack() {
            @Override
            public void onLocationResult(MTencentLocation location, String errorInfo) {
                // On failure, address and coordinates keep their previous values (null and 0.0
                // until the first success).
                if (location != null) {
                    address = location.getAddress(); // 获取地址
                    longitude = location.getLongitude(); // 获取经度
                    latitude = location.getLatitude(); // 获取纬度
                } else {
                    // 输出错误信息
                    Logger2.error("devuser", "----" + errorInfo);
                }
            }
        });
    }


    /**
     * 设置播放器的回调函数。
     */
    private void setPlayerCallback() {
        // 检查classView对象是否存在且初始化正确
        if (classView != null) {
            SuperPlayerView videoView = classView.videoView;
            // 检查videoView对象是否存在
            if (videoView != null) {
                WindowPlayer mWindowPlayer = videoView.mWindowPlayer;
                // 检查mWindowPlayer对象是否存在
                if (mWindowPlayer != null) {
                    // 设置自定义监听回调
                    mWindowPlayer.setiVideoCustomListenerCallBack(new WindowPlayer.IVideoCustomListenerCallBack() {

                        @Override
                        public void onTouchViewToggles() {
                            // When sharing is not allowed, the window controls are hidden again
                            // and the back image is shown, so a tap never leaves the controls
                            // open. The tip dialog appears only if tipMessage is non-empty.
                            if (!canShare) {
                                // 如果提示信息不为空
                                if (!TextUtils.isEmpty(tipMessage)) {
                                    // 显示提示信息
                                    DialogUtils.showTipDialog(mInstance, "提示", tipMessage, "我知道了", null);
                                }
                                // 隐藏窗口播放器
                                classView.videoView.mWindowPlayer.hide();
                                // 显示返回键
                                classView.backImage.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onSingleTapConfirmed(MotionEvent event) {
                        }

                        @Override
                        public void onUpdatePlayState(SuperPlayerDef.PlayerState state) {
                        }
                    });
                }
            }
        }
    }

    /**
     * 设置浮动按钮的监听器，用于处理浮动按钮的点击事件。
     */
    private void setFloatButtonListener() {
        floatingButton.setOnSpeakListener(new CustomeMovebutton.OnSpeakListener() {
            @Override
            public void onSpeak() {
                try {
                    // 创建一个新的Intent，用于启动指定的Activity
                    Intent intent = new Intent(mInstance, Class.forName(AccountController.getInstance().getBeClass()));
                    // 根据不同的Activity类型，添加不同的额外信息到Intent中
                    if (AccountController.getInstance().getBeClass().contains("CourseDetailActivity")) {
                        intent.putExtra("courseType", AccountController.getInstance().getCourseType());
                        intent.putExtra("chapterId", AccountController.getInstance().getChapterId());
                        intent.putExtra("scheduleId", AccountController.getInstance().getScheduleId());
                    } else {
                        intent.putExtra("id", AccountController.getInstance().getWindowid());
                        intent.putExtra("liveType", "" + AccountController.getInstance().getLiveType());
                    }
                    // 添加视频URL和标题到Intent中
                    intent.putExtra("videoUrl", AccountController.getInstance().getVideoUrl());
                    intent.putExtra("videoTitle", AccountController.getInstance().getVideoTitle());
                    intent.putExtra("videoPlayIndex", AccountController.getInstance().getVideoPlayIndex());
                    // 标识要投射到屏幕
                    intent.putExtra("falgscreencast", true);
                    // 启动Activity
                    startActivity(intent);
                    // 移除浮动按钮视图，并清除相关状态
                    windowManager.removeView(floatingButton);
                    AccountController.getInstance().setIswindow(false);
                } catch (Exception e) {
                    // 打印异常堆栈信息
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 拨打电话的方法
     *
     * @param phone 需要拨打的电话号码
     */
    private void callPhone(String phone) {
        // 检查电话号码是否为空
        if (TextUtils.isEmpty(phone)) return;

        // 创建一个拨号意图
        Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));

        // 设置意图标志，允许在新任务中启动Activity
        dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // 启动拨号界面
        startActivity(dialIntent);
    }

    // 显示悬浮按钮窗口
    @SuppressLint("WrongConstant")
    private void showFloatWindow() {
        // 获取WindowManager对象
        windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        // 获取DisplayMetrics对象，以获取屏幕尺寸信息
        DisplayMetrics windowMetrics = getResources().getDisplayMetrics();
        // 获取屏幕宽度
        int displayWidth = windowMetrics.widthPixels;
        // 获取屏幕高度
        int displayHeight = windowMetrics.heightPixels;

        // 设置WindowManager的布局参数
        windowParams = ((MyApplication) getApplication()).getFloatLayoutParams();
        // params and windowParams are the same object, so every field set below is what addView
        // receives.
        WindowManager.LayoutParams params = windowParams;
        // 根据Android版本设置窗口类型
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 apps must use TYPE_APPLICATION_OVERLAY; older versions use
            // TYPE_SYSTEM_ALERT.
            params.type = LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            params.type = LayoutParams.TYPE_SYSTEM_ALERT;
        }
        // 设置窗口格式
        params.format = PixelFormat.RGBA_8888;
        // 设置窗口标志 先让悬浮view能够点击
        params.flags = LayoutParams.FLAG_NOT_FOCUSABLE
                | LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // 设置窗口显示位置，左上角
        params.gravity = Gravity.LEFT | Gravity.TOP;

        // 根据屏幕尺寸设置窗口坐标和大小
        params.x = displayWidth - 150; // 向右偏移
        // Coordinates are in raw pixels from the top-left. On a 1080x1920 screen this gives x=930
        // and y=1810, with a fixed 250x250 px window regardless of density.
        params.y = displayHeight - 110; // 留出底部空间
        params.width = 250;
        params.height = 250;

        // 创建并初始化浮动按钮
        floatingButton = new CustomeMovebutton(getApplicationContext());
        floatingButton.setImageResource(R.mipmap.ic_noremote_control);
        // addView can throw, for example when the overlay cannot be shown. In that case the method
        // returns before the window flag and the click listener are set.
        try {
            // 将浮动按钮添加到WindowManager中
            windowManager.addView(floatingButton, windowParams);
            // 标记浮动窗口已显示
            AccountController.getInstance().setIswindow(true);
        } catch (Exception e) {
            return;
        }
        // 设置浮动按钮的监听器
        setFloatButtonListener();
    }

    /**
     * 更新底部布局的可见性
     */
    private void updateBottomLayoutVisibility() {
        // 根据课程是否是VIP课程，获取相关信息
        boolean isVip = TextUtils.equals("1", courseDetail.getIsVipCourse());

        // 定义一个布尔变量，用于确定是否应该隐藏底部布局
        boolean shouldHideBottomLayout = false;
        if (isVip) {
            // 判断是否特训、未签到，或已签到且已结算
            shouldHideBottomLayout = TextUtils.equals("1", courseDetail.getIsTraining()) ||
                    !TextUtils.equals(courseDetail.getIsAlreadySigned(), "1") ||
                    TextUtils.equals("1", courseDetail.getIsAlreadySigned()) &&
                            TextUtils.equals("1", courseDetail.getIsSettle());
        } else {
            // 判断是否特训、未签到，或已签到且已结算
            shouldHideBottomLayout = TextUtils.equals("1", courseDetail.getIsTraining()) ||
                    !TextUtils.equals(courseDetail.getIsAlreadySigned(), "1") ||
                    TextUtils.equals("1", courseDetail.getIsAlreadySigned()) &&
                            TextUtils.equals("1", courseDetail.getIsSettle());
        }

        // 根据courseDetail是否为空，处理其他可能影响底部布局可见性的条件
        if (courseDetail != null) {
            // 如果不是特训且第一次特训开关关闭，隐藏底部布局
            boolean isTraining = TextUtils.equals("0",courseDetail.getIsTraining())
                    && TextUtils.equals("0",courseDetail.getFirstTrainSwitch());
            if (isTraining && shouldHideBottomLayout) {
                classView.bottomLayout.setVisibility(View.GONE);
                classView.lineView.setVisibility(View.GONE);
                // This flag is only set here; the visible path below leaves it unchanged.
                hideBottomPadding=true;
                return; // 直接返回，无需继续检查
            }
            // 如果是特训且第二次特训开关关闭，隐藏底部布局
            isTraining = TextUtils.equals("1",courseDetail.getIsTraining())
                    && TextUtils.equals("0",courseDetail.getSecondTrainSwitch());
            if (isTraining && shouldHideBottomLayout) {
                classView.bottomLayout.setVisibility(View.GONE);
                classView.lineView.setVisibility(View.GONE);
                hideBottomPadding=true;
                return; // 直接返回，无需继续检查
            }
        }

        // 如果没有其他条件影响，确保底部布局可见
        classView.bottomLayout.setVisibility(View.VISIBLE);
        classView.lineView.setVisibility(View.VISIBLE);
    }

    //按钮可见性(可见，有交作业，有评论按钮)
    private void updateBottomViewsByState(boolean isOpen, boolean hasHand, boolean hasComment) {
        // Branch order matters: when both hasHand and hasComment are true, the hand branch wins
        // and the comment layout is hidden. With neither, the bar shows with both hidden.
        if (!isOpen) {
            classView.bottomLayout.setVisibility(View.GONE);
            classView.lineView.setVisibility(View.GONE);
        } else if (isOpen && !hasHand && !hasComment) {
            classView.bottomLayout.setVisibility(View.VISIBLE);
            classView.lineView.setVisibility(View.VISIBLE);
            classView.handText.setVisibility(View.GONE);
            classView.commentLayout.setVisibility(View.GONE);
        } else if (isOpen && hasHand) {
            classView.bottomLayout.setVisibility(View.VISIBLE);
            classView.lineView.setVisibility(View.VISIBLE);
            classView.commentLayout.setVisibility(View.GONE);
            // In this branch handText visibility is left to updateHandTextVisibility rather than
            // set directly.
            updateHandTextVisibility();
        } else if (isOpen && hasComment) {
            classView.bottomLayout.setVisibility(View.VISIBLE);
            classView.lineView.setVisibility(View.VISIBLE);
            classView.commentLayout.setVisibility(View.VISIBLE);
            classView.handText.setVisibility(View.GONE);
        }
    }

    /**
     * 执行设置数据的核心方法
     * 此方法负责初始化课程详情、视图加载、按钮状态、AI标签等逻辑。
     * 具体流程如下：
     * 1. 清除所有占位符，加载实际数据
     * 2. 设置课程标题、课时信息和报名人数
     * 3. 根据课程状态显示主讲人或时间地址
     * 4. 控制底部布局、购买布局和折扣的显示
     * 5. 初始化并配置Tab页内容（介绍、AI功能、分享等）
     * 6. 配置播放器、分享按钮、收藏、评论等交互元素
     */
    private void setData() {
        //设置分享内容
        buildShareMessage();
        //设置解密key
        if (!TextUtils.isEmpty(courseDetail.getAppKeyRsa())) {
            // The key goes into a static field, so it affects every user of TrackingCodes. The
            // RSA-decrypted key takes precedence over the plain appKey whenever it is non-empty.
            TrackingCodes.logTag = RsaUtils2.decrypt(courseDetail.getAppKeyRsa());
        } else {
            TrackingCodes.logTag = courseDetail.getAppKey();
        }
        //宣传视频
        videoUrl = courseDetail.getPropagateVideo();
        videoTitle = courseDetail.getScheduleNum();

        // The video is added even when it is null or empty; playback below checks for emptiness
        // separately.
        propagateVideoList.add(courseDetail.getPropagateVideo());
        // Placeholders are cleared before the real texts are set, so the loading skeleton does not
        // cover them.
        broccoli.clearAllPlaceholders();//清除所有占位符，显示真实数据

        // Name and schedule number are joined with no separator; the same string is the player
        // title.
        String title = courseDetail.getCourseName() + courseDetail.getScheduleNum();
        classView.titleText.setText(title);

        //课程信息
        classView.periodText.setText(String.format(getString(R.string.study_offline_class_period), courseDetail.getCourseScheduleNums()));
        classView.joinText.setText("  |  " + String.format(getString(R.string.study_offline_class_join), courseDetail.getTotalStudentNums()));
        //封面显示
        GlideImageUtils.getInstance().loadCenterCrop(mInstance, courseDetail.getDetailCoverImg(), classView.imageView);
        classView.imageView.setVisibility(View.VISIBLE);//显示封面
        classView.speakerLayout.setVisibility(View.GONE);//隐藏主讲人
        classView.linearLayout.setVisibility(View.GONE);//隐藏时间地址布局
        // 根据课程状态显示不同的内容
        if (TextUtils.equals(courseDetail.getScheduleStatus(), "2")) {//状态为2，显示主讲人
            classView.speakerLayout.setVisibility(View.VISIBLE);
            classView.speaker.setText(getString(R.string.study_offline_class_speaker) + courseDetail.getTeacherNames());
        } else {//其他状态，显示时间、地址和主讲人
            classView.linearLayout.setVisibility(View.VISIBLE);
            classView.timeText.setText("时间：" + courseDetail.getClassStartDate());
            classView.addressText.setText("地址：" + courseDetail.getClassAddress());
            classView.speakerText.setText(getString(R.string.study_offline_class_speaker) + courseDetail.getTeacherNames());
        }

        //底部布局、购买布局、报名人数和折扣
        updateBottomLayoutVisibility();
        updateBuyLayout(true);
        updateJoinAndDiscount();
        //设置了用户标签组时隐藏分享
        if (TextUtils.equals(courseDetail.getIsSetUserLabelGroup(), "1")) {
            // shareEnabled also controls the centre share row set further below.
            shareEnabled = false;
            classView.videoView.mWindowPlayer.shareImage.setVisibility(View.INVISIBLE);
            classView.videoView.mFullScreenPlayer.mIvShare.setVisibility(View.INVISIBLE);
        } else {
            classView.videoView.mWindowPlayer.shareImage.setVisibility(View.VISIBLE);
            classView.videoView.mFullScreenPlayer.mIvShare.setVisibility(View.VISIBLE);
            shareEnabled = true;
        }
        // tabs
        tabTitles = new ArrayList<>();
        //课程简介
        tabTitles.add(getString(R.string.study_offline_course_is_an_introduction_to));
        //根据AI标签配置
        if (!TextUtils.equals("0", aiEnabled2)) {
            if (containsExcludedId("3")) {
                tabTitles.add(getString(R.string.study_class_ai_write));
            }
            if (containsExcludedId("1")) {
                tabTitles.add(getString(R.string.study_class_ai_learn));
            }
            if (containsExcludedId("2")) {
                tabTitles.add(getString(R.string.study_class_ai_practise));
            }
        }
        //同学分享
        tabTitles.add(getString(R.string.study_offline_students_share));

        introduceFragment = new StudyOfflineIntroduceFragment();
        Bundle bundle = new Bundle();
        //课程id
        bundle.putString("id", courseDetail.getCourseScheduleId());
        introduceFragment.setArguments(bundle);
        fragments.add(introduceFragment);
        if (!TextUtils.equals("0", aiEnabled2)) {
            if (containsExcludedId("3")) {
                writeFragment = new StudyAiWriteOffLineClasFragment(courseDetail.getCourseId(), courseDetail.getCourseScheduleId());
                fragments.add(writeFragment);
            }
            if (containsExcludedId("1")) {
                learnFragment = new StudyAiLearnFragment(courseDetail.getCourseId(), "", "1", "", courseDetail.getCourseAiId(), "", "");
                //设置最近一次课程信息
                learnFragment.setLastYbDoctorCourseInfo(lastDoctorCourseInfo);
                fragments.add(learnFragment);
            }
            if (containsExcludedId("2")) {
                practiseFragment = new StudyAiPractiseFragment(courseDetail.getCourseId(), "", "1", "", courseDetail.getCourseAiId(), "", "");
                //设置最近一次课程信息
                practiseFragment.setLastYbDoctorCourseInfo(lastDoctorCourseInfo);
                fragments.add(practiseFragment);
            }
        }

        shareFragment = new StudyOfflineShareFragment(courseId, "1", shareTabType);
        fragments.add(shareFragment);

        //tab样式是否为可拉伸
        classView.tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Scrolling is used only for more than four tabs, which here means intro, share and all
        // three AI tabs (1 + 3 + 1 = 5).
        if (!TextUtils.equals("0", aiEnabled2) && tabTitles != null && tabTitles.size() > 4) {
            classView.tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        adjustViewPagerLayout();
        pagerAdapter = new ViewPageAdapter(getSupportFragmentManager(), fragments) {
            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                return tabTitles.get(position);
            }
        };
        classView.viewPager.setAdapter(pagerAdapter);
        classView.tabLayout.setupWithViewPager(classView.viewPager); // 关键代码：将TabLayout与ViewPager关联
        // The limit equals the tab count, so every fragment stays alive while switching tabs.
        classView.viewPager.setOffscreenPageLimit(tabTitles.size());
        for (int i = 0; i < classView.tabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = classView.tabLayout.getTabAt(i);
            // This relies on the tab's TextView being child 1 of the tab view; another layout
            // would fail the cast or return null.
            TextView textView = (TextView) tab.view.getChildAt(1);//这里根据xml布局的结构所决定
            textView.setTextSize(16.0F);
        }


        //需要时打开同学分享tab
        if (openShareTab) {
            currentTabIndex = 0;
            if (tabTitles != null && tabTitles.size() > 0) {
                for (int i = 0; i < tabTitles.size(); i++) {
                    if (TextUtils.equals(tabTitles.get(i), getString(R.string.study_offline_students_share))) {
                        currentTabIndex = i;
                        break;
                    }
                }
            }
            classView.viewPager.setCurrentItem(currentTabIndex);
        }

        if (!TextUtils.isEmpty(courseDetail.getPropagateVideo())) {
            classView.videoView.setVisibility(View.VISIBLE);
            classView.videoView.play(courseDetail.getPropagateVideo(), title);
        }
        if (shareEnabled) {
            classView.centreShareLLay.setVisibility(View.VISIBLE);
            classView.lineV1.setVisibility(View.VISIBLE);
        } else {
            classView.centreShareLLay.setVisibility(View.GONE);
            classView.lineV1.setVisibility(View.GONE);
        }
        // This always runs. When openShareTab is false, currentTabIndex keeps its earlier value (0
        // on first load).
        classView.viewPager.setCurrentItem(currentTabIndex);

        classView.vipView.setVisibility(View.GONE);

        // The VIP view needs both a rights name and a rights id.
        if (!TextUtils.isEmpty(resolveRightsName()) && !TextUtils.isEmpty(resolveRightsId())) {
            classView.vipView.setVisibility(View.VISIBLE);
            classView.vipView.setVipText(resolveRightsName());
        }
        tabIndex = currentTabIndex;

        //优惠券
        if (!TextUtils.isEmpty(courseDetail.getCouponBizId())) {
            classView.bcfFlay.setVisibility(View.VISIBLE);
            String couponTips = "您有一张待使用的优惠券";
            if (!TextUtils.isEmpty(courseDetail.getCouponTips())) {
                couponTips = courseDetail.getCouponTips();
            }
            classView.bcfTextTv.setText(couponTips);
        }
        //是否收藏
        updateCollectState(courseDetail.getIsCollect(), courseDetail.getSumCollectNum());
        //评论数目
        classView.centreCommentTv.setText(courseDetail.getReplyNum());
        classView.centreCommentTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_offline_class_comment_icon, 0, 0, 0);
        //分享数目
        classView.centreShareTv.setText(courseDetail.getShareNum());
        classView.centreShareTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_offline_class_share_icon, 0, 0, 0);
        // This runs after updateJoinAndDiscount has set aiEnabled. Fragments for tabs that were
        // not created stay null and are skipped.
        if (writeFragment != null) {
            writeFragment.setBuy(aiEnabled);
        }
        if (learnFragment != null) {
            learnFragment.setBuy(aiEnabled);
        }
        if (practiseFragment != null) {
            practiseFragment.setBuy(aiEnabled);
        }
    }

    //更新报名人数和折扣
    private void updateJoinAndDiscount() {
        // The buy flow is chosen before aiEnabled is set below.
        chooseBuyFlow();
        if (courseDetail.getTotalStudentNums() != null && !courseDetail.getTotalStudentNums().equals("")) {
            classView.joinText.setText("  |  " + String.format(getString(R.string.study_offline_class_join), courseDetail.getTotalStudentNums()));
        }
        // AI is treated as bought unless both isSettle and isTraining are exactly "0". Null or any
        // other value sets aiEnabled to true and hides the discount.
        if (TextUtils.equals("0", courseDetail.getIsSettle()) && TextUtils.equals("0", courseDetail.getIsTraining())) {//没报名，没有结算
            aiEnabled = false;
            if (TextUtils.equals("1", courseDetail.getIsVipCourse())) {
                TextUtils.equals(courseDetail.getIsHavingVipMap(), "0");
            }
            //显示折扣
            if (TextUtils.equals("1", courseDetail.getIsOrderDiscount())) {
                classView.discountText.setVisibility(View.VISIBLE);
                // The rate falls back to 0.0F when it cannot be parsed.
                classView.discountText.setText(String.format(getString(R.string.enjoy_discount), CommonUtils.parseFloatTimesTen(courseDetail.getDiscountRate(), 0.0F) + ""));
            }
        } else {
            aiEnabled = true;
            classView.discountText.setVisibility(View.GONE);
        }

    }

}
