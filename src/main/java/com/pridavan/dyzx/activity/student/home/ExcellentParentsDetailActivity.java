/*
 * Renders a course detail page for one class schedule and walks the user from viewing it to
 * enrolling. getLayoutView builds every view in code, initData reads the schedule id from the
 * launching intent, and getData asks ProfessionalCoursePresenter for the detail. A successful
 * response fills courseBean and currentCourse, which the binding, share, button and enrollment
 * methods all read. Tapping enroll runs startEnroll, then fetchUserInfo, then checkAndEnroll,
 * which either confirms a schedule selection through the presenter or opens a checkstand route.
 * EventBus refresh, payment and login events, and refresh(), call getData again or reopen this
 * page.
 */
package com.pridavan.dyzx.activity.student.home;

import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.ConfirmSelectScheduleBean;
import com.pridavan.dyzx.bean.student.StudyClassBean;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.OneOnOneRunRefreshEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.minemodule.IConfirmSelectScheduleView;
import com.pridavan.dyzx.interfaces.professionalcourse.ICourseDetailView;
import com.pridavan.dyzx.interfaces.studyofflineclass.IStudyOfflineUserInfoView;
import com.pridavan.dyzx.presenter.ProfessionalCoursePresenter;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 卓越父母成长营课程详情页
 */
@Route(path = "/activity/excellentparentsdetail")
public class ExcellentParentsDetailActivity extends BaseActivity {

    /**
     * Sent as "courseType" in the detail request and compared throughout the enroll checks.
     * Nothing in this class assigns it again, so the branches that test for "1" or "5" are never
     * taken here.
     */
    private String courseType = "4";
    /**
     * Filled from the intent in initData and forced to "" when absent. It is reused as the detail
     * request's scheduleId, in the share payload and URL, in the ccstand bundle and when the page
     * is relaunched after login.
     */
    private String courseScheduleId;
    /**
     * Read only from the intent; it can remain null when the extra is missing, and it is used only
     * when relaunching after login.
     */
    private String courseId;

    /**
     * courseBean is set inside bindCourseInfo and currentCourse inside getDetailData, both from
     * the same data.getData() result. After a successful load with non-null data they point to one
     * object. The guards test courseBean, while the display, age and payment code reads
     * currentCourse.
     */
    private StudyClassBean.DataBean courseBean;
    private StudyClassBean.DataBean currentCourse;
    /**
     * Keeps the whole response of the last detail request that returned code 0.
     */
    private StudyClassBean studyClassResult;
    /**
     * Created lazily by getData. fetchUserInfo and confirmSelectSchedule2 call it without a null
     * check, so they depend on getData having run first, which initData ensures.
     */
    private ProfessionalCoursePresenter presenter;
    /**
     * A JSON route description built by buildShareMessage. It stays "" until a detail load
     * succeeds and is appended as jumpContent to every share URL.
     */
    private String shareLink = "";

    // ========== 视图 ==========
    public LinearLayout rootLayout;
    /**
     * Its scroll position drives both the title-bar fade and the back-to-top visibility in
     * initListeners.
     */
    private NestedScrollView scrollView;
    private FrameLayout bannerContainer;
    private ImageView bannerImg;
    public TextView courseNameText;
    public TextView teacherText;
    public TextView enrollCountText;
    public TextView startTimeText;
    public ImageView planImage;
    public LinearLayout enrollContainer;
    public TextView enrollButton;

    private RelativeLayout titleBar;
    /**
     * A white strip behind the title bar whose alpha goes from 0 to 1 as the content scrolls.
     */
    public View statusBarBg;
    private ImageView backButton;
    private TextView titleText;
    private ImageView shareButton;
    /**
     * Hidden at first; initListeners shows it only once scrollY passes the screen height.
     */
    public ImageView backToTopButton;

    /**
     * Scroll distance at which the title background becomes fully opaque: the status bar height
     * plus the dpInPixels entry for 47, computed in initData.
     */
    private int scrollThreshold;

    // ========== 构建布局 ==========

    @Override
    public View getLayoutView() {
        // The root FrameLayout stacks its children in insertion order. The title bar and
        // back-to-top button are added after rootLayout, so they are drawn above the scrolling
        // content.
        FrameLayout root = new FrameLayout(mInstance);
        root.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 主内容容器
        rootLayout = new LinearLayout(mInstance);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        rootLayout.setBackgroundColor(0xFFF6F6F6);
        root.addView(rootLayout);

        // 自定义 TitleBar（浮层）
        addTitleBar(root);

        // ScrollView + 内容
        scrollView = new NestedScrollView(mInstance);
        scrollView.setId(www.yishanxiang.R.id.nsv_one_on_one_detail_scroll);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Height 0 with weight 1 lets the scroll view take all the vertical space that the enroll
        // bar added after it does not use.
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f);
        scrollView.setLayoutParams(scrollParams);
        rootLayout.addView(scrollView);

        LinearLayout contentLayout = new LinearLayout(mInstance);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        scrollView.addView(contentLayout);

        // Banner 图片
        addBannerView(contentLayout);

        // 课程信息卡片（负 margin + 圆角）
        addCourseHeader(contentLayout);

        // 计划详情
        addPlanDetailSection(contentLayout);

        // 底部 padding
        View bottomPadding = new View(mInstance);
        // Empty spacer that keeps the last content from ending flush against the enroll bar.
        bottomPadding.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(16)));
        contentLayout.addView(bottomPadding);

        // 底部 Enroll 按钮 Wrapper
        addEnrollButton(rootLayout);

        // 返回顶部按钮
        addBackToTopButton(root);

        return root;
    }

    /**
     * Builds an overlay bar: a fading white background, a placeholder as tall as the status bar,
     * and a row under it with back on the start side, a hidden title in the centre and share on
     * the end side.
     */
    private void addTitleBar(FrameLayout root) {
        titleBar = new RelativeLayout(mInstance);
        FrameLayout.LayoutParams titleBarParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        titleBarParams.gravity = Gravity.TOP;
        titleBar.setLayoutParams(titleBarParams);
        root.addView(titleBar);

        // 状态栏背景
        statusBarBg = new View(mInstance);
        statusBarBg.setBackgroundColor(ContextCompat.getColor(mInstance, www.yishanxiang.R.color.white));
        LinearLayout.LayoutParams statusBgParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(mInstance) + ScreenUtils2.dp2px(mInstance, 47.0F));
        statusBarBg.setLayoutParams(statusBgParams);
        // Starts fully transparent so the banner shows through the status area until the user
        // scrolls.
        statusBarBg.setAlpha(0f);
        titleBar.addView(statusBarBg);

        // 状态栏占位
        View statusView = new View(mInstance);
        // This id is the anchor for the BELOW rule on titleBarInner, which puts the buttons under
        // the status bar.
        statusView.setId(www.yishanxiang.R.id.mine_family_list_statu_view);
        int statusH = ScreenUtils2.getStatusBarHeight(mInstance);
        RelativeLayout.LayoutParams statusViewParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusH);
        statusView.setLayoutParams(statusViewParams);
        titleBar.addView(statusView);

        // TitleBar 内容
        RelativeLayout titleBarInner = new RelativeLayout(mInstance);
        RelativeLayout.LayoutParams innerParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        innerParams.addRule(RelativeLayout.BELOW, www.yishanxiang.R.id.mine_family_list_statu_view);
        titleBarInner.setLayoutParams(innerParams);
        titleBarInner.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.addView(titleBarInner);

        int padding12 = TrackingCodes.dpInPixels.get(12);

        // 返回按钮
        backButton = new ImageView(mInstance);
        backButton.setId(www.yishanxiang.R.id.iv_title_bar_back);
        backButton.setImageResource(www.yishanxiang.R.mipmap.base_back);
        backButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(36), TrackingCodes.dpInPixels.get(36));
        backParams.addRule(RelativeLayout.CENTER_VERTICAL);
        backParams.leftMargin = padding12;
        backButton.setLayoutParams(backParams);
        titleBarInner.addView(backButton);

        // 标题文字
        titleText = new TextView(mInstance);
        // The title text is set in initView, but the view stays GONE because nothing here makes it
        // visible.
        titleText.setVisibility(View.GONE);
        titleText.setId(www.yishanxiang.R.id.tv_title_bar_title);
        titleText.setTextSize(17);
        titleText.setTextColor(0xFF000000);
        titleText.setGravity(Gravity.CENTER);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setLayoutParams(titleTextParams);
        titleBarInner.addView(titleText);

        // 分享按钮
        shareButton = new ImageView(mInstance);
        shareButton.setId(www.yishanxiang.R.id.iv_title_bar_share);
        shareButton.setImageResource(www.yishanxiang.R.mipmap.one_on_one_detail_share_icon);
        shareButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        RelativeLayout.LayoutParams shareParams = new RelativeLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(36), TrackingCodes.dpInPixels.get(36));
        shareParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // ALIGN_PARENT_END together with the right margin keeps the share icon 12 units from the
        // end edge, mirroring the back button's left margin.
        shareParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        shareParams.rightMargin = padding12;
        shareButton.setLayoutParams(shareParams);
        titleBarInner.addView(shareButton);
    }

    /**
     * The banner keeps a 495:276 aspect ratio at full screen width. Integer math applies, for
     * example width 1080 gives 1080*276/495 = 602 pixels of height.
     */
    private void addBannerView(LinearLayout container) {
        bannerContainer = new FrameLayout(mInstance);
        int screenWidth = ScreenUtils2.getScreenWidth(mInstance);
        int bannerHeight = screenWidth * 276 / 495;
        FrameLayout.LayoutParams bannerParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, bannerHeight);
        bannerContainer.setLayoutParams(bannerParams);
        container.addView(bannerContainer);

        bannerImg = new ImageView(mInstance);
        bannerImg.setId(www.yishanxiang.R.id.iv_banner_img);
        bannerImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The logo is only a placeholder until bindCourseInfo loads the detail cover image into
        // this view.
        bannerImg.setImageResource(www.yishanxiang.R.mipmap.logo);
        FrameLayout.LayoutParams imgParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        bannerImg.setLayoutParams(imgParams);
        bannerContainer.addView(bannerImg);
    }

    /**
     * The course info card sits under the banner and holds the name, a row with the teacher and
     * the enroll count, and the start time. Its TextViews are filled by bindCourseInfo.
     */
    private void addCourseHeader(LinearLayout container) {
        LinearLayout headerLayout = new LinearLayout(mInstance);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        headerLayout.setBackgroundResource(www.yishanxiang.R.drawable.shape_round_bluke_50);
        int pad16 = TrackingCodes.dpInPixels.get(16);
        headerLayout.setPadding(pad16, pad16, pad16, pad16);

        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The negative top margin pulls the rounded card up by 16 so that it overlaps the bottom
        // edge of the banner.
        headerParams.topMargin = -TrackingCodes.dpInPixels.get(16);
        headerLayout.setLayoutParams(headerParams);
        container.addView(headerLayout);

        // 课程名称
        courseNameText = new TextView(mInstance);
        courseNameText.setTextSize(18);
        courseNameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        courseNameText.setTextColor(0xFF000000);
        courseNameText.setLineSpacing(0, 1.3f);
        LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        courseNameText.setLayoutParams(nameParams);
        headerLayout.addView(courseNameText);

        // 教师 + 报名数
        LinearLayout bottomRow = new LinearLayout(mInstance);
        bottomRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams bottomRowParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bottomRowParams.topMargin = TrackingCodes.dpInPixels.get(12);
        bottomRow.setLayoutParams(bottomRowParams);
        headerLayout.addView(bottomRow);

        teacherText = new TextView(mInstance);
        teacherText.setTextSize(14);
        teacherText.setTextColor(0xFF333333);
        // Width 0 with weight 1 makes the teacher text take the free space, which pushes the
        // enroll count to the end of the row.
        LinearLayout.LayoutParams teacherParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        teacherText.setLayoutParams(teacherParams);
        bottomRow.addView(teacherText);

        enrollCountText = new TextView(mInstance);
        enrollCountText.setTextSize(14);
        enrollCountText.setTextColor(0xFFFF673B);
        LinearLayout.LayoutParams enrollCountParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        enrollCountText.setLayoutParams(enrollCountParams);
        bottomRow.addView(enrollCountText);

        // 开课时间
        startTimeText = new TextView(mInstance);
        startTimeText.setTextSize(14);
        startTimeText.setTextColor(0xFF666666);
        LinearLayout.LayoutParams startTimeParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        startTimeParams.topMargin = TrackingCodes.dpInPixels.get(8);
        startTimeText.setLayoutParams(startTimeParams);
        headerLayout.addView(startTimeText);
    }

    /**
     * White section with a fixed heading and one image, which bindCourseInfo fills from
     * getPlanDetailImg.
     */
    private void addPlanDetailSection(LinearLayout container) {
        LinearLayout planLayout = new LinearLayout(mInstance);
        planLayout.setOrientation(LinearLayout.VERTICAL);
        planLayout.setBackgroundColor(0xFFFFFFFF);
        LinearLayout.LayoutParams planParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int pad8 = TrackingCodes.dpInPixels.get(8);
        planParams.topMargin = pad8;
        planLayout.setLayoutParams(planParams);
        planLayout.setPadding(pad8, pad8, pad8, pad8);
        container.addView(planLayout);

        int titleLeftMargin = TrackingCodes.dpInPixels.get(8);

        TextView titleTv = new TextView(mInstance);
        titleTv.setId(www.yishanxiang.R.id.tv_one_on_one_detail_plan_title);
        titleTv.setText("内容详情");
        titleTv.setTextSize(16);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextColor(0xFF000000);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = titleLeftMargin;
        titleTv.setLayoutParams(titleParams);
        planLayout.addView(titleTv);

        planImage = new ImageView(mInstance);
        planImage.setId(www.yishanxiang.R.id.iv_one_on_one_detail_plan_img);
        planImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // With full width, wrap-content height and adjustViewBounds, the image's height follows
        // the loaded picture's aspect ratio.
        planImage.setAdjustViewBounds(true);
        LinearLayout.LayoutParams imgParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        imgParams.topMargin = TrackingCodes.dpInPixels.get(16);
        planImage.setLayoutParams(imgParams);
        planLayout.addView(planImage);
    }

    /**
     * Builds the fixed bottom bar of rootLayout, outside the scroll view, so the enroll button
     * stays on screen while the content scrolls.
     */
    private void addEnrollButton(LinearLayout container) {
        LinearLayout enrollWrapper = new LinearLayout(mInstance);
        enrollWrapper.setOrientation(LinearLayout.VERTICAL);
        enrollWrapper.setBackgroundColor(0xFFFFFFFF);
        enrollWrapper.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        container.addView(enrollWrapper);

        enrollContainer = new LinearLayout(mInstance);
        enrollContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        enrollContainer.setLayoutParams(containerParams);
        enrollWrapper.addView(enrollContainer);

        enrollButton = new TextView(mInstance);
        enrollButton.setId(www.yishanxiang.R.id.tv_one_on_one_detail_enroll_btn);
        enrollButton.setGravity(Gravity.CENTER);
        enrollButton.setTextSize(15);
        enrollButton.setTextColor(0xFFFFFFFF);
        // The initial label is replaced by updateEnrollButton once the detail loads.
        enrollButton.setText("立即报名");
        enrollButton.setBackgroundResource(www.yishanxiang.R.drawable.shape_one_on_one_btn_gradient);

        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(42));
        int pad35 = TrackingCodes.dpInPixels.get(35);
        btnParams.leftMargin = pad35;
        btnParams.rightMargin = pad35;
        btnParams.topMargin = TrackingCodes.dpInPixels.get(14);
        btnParams.bottomMargin = TrackingCodes.dpInPixels.get(14);
        enrollButton.setLayoutParams(btnParams);
        enrollContainer.addView(enrollButton);
    }

    /**
     * Floating button anchored at the bottom end of the root frame.
     */
    private void addBackToTopButton(FrameLayout root) {
        backToTopButton = new ImageView(mInstance);
        backToTopButton.setId(www.yishanxiang.R.id.iv_one_on_one_back_to_top_btn);
        backToTopButton.setImageResource(www.yishanxiang.R.mipmap.one_on_one_back_to_top);
        backToTopButton.setVisibility(View.GONE);
        backToTopButton.setScaleType(ImageView.ScaleType.FIT_XY);

        int btnSize = TrackingCodes.dpInPixels.get(48);
        // The bottom margin adds the 18 and 70 entries so the button floats above the enroll bar,
        // not on top of it.
        int extra = TrackingCodes.dpInPixels.get(18) + TrackingCodes.dpInPixels.get(70);
        int margin18 = TrackingCodes.dpInPixels.get(18);

        FrameLayout.LayoutParams backBtnParams =
                new FrameLayout.LayoutParams(btnSize, btnSize);
        backBtnParams.gravity = Gravity.END | Gravity.BOTTOM;
        backBtnParams.bottomMargin = extra;
        backBtnParams.rightMargin = margin18;
        backToTopButton.setLayoutParams(backBtnParams);
        root.addView(backToTopButton);
    }

    // ========== 初始化 ==========

    @Override
    public void initData() {
        // Computed here rather than in the layout code. The threshold must exist before the scroll
        // listener first fires, and initData runs before any scrolling can happen.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mInstance);
        scrollThreshold = statusBarHeight + TrackingCodes.dpInPixels.get(47);

        courseScheduleId = "";

        // When there are no extras at all, courseScheduleId stays "" and courseId stays null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            courseScheduleId = getIntent().getStringExtra("courseScheduleId");
            courseId = getIntent().getStringExtra("courseId");

            // getStringExtra returns null for a missing key. Normalising to "" keeps the request
            // params and share strings free of a null value.
            if (TextUtils.isEmpty(courseScheduleId)) {
                courseScheduleId = "";
            }
        }

        // The first detail load. It also creates the presenter that the enroll flow later depends
        // on.
        getData();
    }

    @Override
    public void initView() {
        removeTopView();
        setStatusBar(true);

        titleText.setText("课程详情");
        // The back button simply finishes this activity.
        backButton.setOnClickListener(this::onBackClicked);
    }

    @Override
    public void initListeners() {
        // Taps go through onEnrollClicked, whose guards run before startEnroll.
        enrollButton.setOnClickListener(v -> onEnrollClicked(v));

        backToTopButton.setOnClickListener(v -> {
            // Scrolls back to the top with animation; the scroll listener then hides this button
            // again once scrollY drops to the screen height or below.
            scrollView.smoothScrollTo(0, 0);
        });

        setupShareListener();

        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener)
                (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
                    // Fade rule: at or past the threshold the strip is opaque, below 20 it is
                    // transparent, and in between alpha is scrollY/threshold. For example, a
                    // threshold of 200 with scrollY 100 gives 0.5, and scrollY 20 jumps straight
                    // to 0.1.
                    if (scrollY >= scrollThreshold) {
                        statusBarBg.setAlpha(1f);
                    } else if (scrollY < 20) {
                        statusBarBg.setAlpha(0f);
                    } else {
                        statusBarBg.setAlpha((float) scrollY / scrollThreshold);
                    }

                    // The back-to-top button shows only after the content has scrolled more than
                    // one full screen height.
                    int screenHeight = ScreenUtils2.getScreenHeight(mInstance);
                    if (scrollY > screenHeight) {
                        // Visibility is changed only when it actually differs, so the many scroll
                        // callbacks do not reset it again and again.
                        if (backToTopButton.getVisibility() != View.VISIBLE) {
                            backToTopButton.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (backToTopButton.getVisibility() != View.GONE) {
                            backToTopButton.setVisibility(View.GONE);
                        }
                    }
                }
        );
    }

    // ========== 数据加载 ==========

    private void getData() {
        // The loading indicator is hidden in each of the three callbacks, whether the request
        // succeeds, fails or returns nothing.
        LoadingUtils.showLoading(mInstance);
        // The presenter is created at most once and then reused for the later user-info and
        // schedule-confirmation requests.
        if (presenter == null) {
            presenter = new ProfessionalCoursePresenter(mInstance);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("scheduleId", courseScheduleId);
        params.put("courseType", courseType);
        // The request is keyed by scheduleId and courseType, with an empty chapterId.
        params.put("chapterId", "");

        presenter.getStudyCourseDetails(params, new ICourseDetailView() {
            @Override
            public void getDetailData(StudyClassBean data) {
                LoadingUtils.hideLoading();
                // Only code 0 updates state; any other code shows the server message and leaves
                // the previously bound data on screen.
                if (data.getCode() == 0) {
                    studyClassResult = data;
                    currentCourse = data.getData();
                    // The order matters: bindCourseInfo sets courseBean, which isEnrollDisabled
                    // inside updateEnrollButton reads. Calling the button update first would judge
                    // the button against stale or null data.
                    bindCourseInfo(data.getData());
                    buildShareMessage();
                    updateEnrollButton();
                } else {
                    ToastHelper.showTipToast(data.getMsg());
                }
            }

            @Override
            public void getDetailError(int code, String message) {
                LoadingUtils.hideLoading();
                // Errors with an empty message close the loader silently.
                if (!TextUtils.isEmpty(message)) {
                    ToastHelper.showTipToast(message);
                }
            }

            @Override
            public void getDetailNoData() {
                LoadingUtils.hideLoading();
            }
        });
    }

    /**
     * Copies the detail into the header, banner and plan views. A null detail leaves every view
     * untouched and courseBean unchanged.
     */
    private void bindCourseInfo(StudyClassBean.DataBean data) {
        if (data == null) return;
        this.courseBean = data;

        // Banner
        if (!TextUtils.isEmpty(data.getDetailCoverImg())) {
            // Images load only when a URL is present, so an empty cover keeps the placeholder
            // logo.
            GlideImageUtils.getInstance().loadDrawable(mInstance, data.getDetailCoverImg(), bannerImg);
        }

        // 课程名称
        if (!TextUtils.isEmpty(data.getCourseName())) {
            // The title joins the course name and the schedule number with a space. A missing
            // course name leaves the previous title in place.
            courseNameText.setText(data.getCourseName() + " " + data.getScheduleNum());
        }

        // 教师
        teacherText.setText("班主任：" + data.getTeacherName());

        // 报名数
        String studentCount = data.getClassStudentCount();
        // Two colour spans split the text: the count is orange, and the fixed suffix, which is 7
        // characters including its leading space, is grey. For example, "12" gives "12 人已报名参与",
        // with 0–2 orange and 2–9 grey.
        String enrollText = studentCount + " 人已报名参与";
        SpannableString countSpan = new SpannableString(enrollText);
        countSpan.setSpan(new ForegroundColorSpan(0xFFFF673B), 0, studentCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        countSpan.setSpan(new ForegroundColorSpan(0xFF999999), studentCount.length(), studentCount.length() + 7, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        enrollCountText.setText(countSpan);

        // 开课时间
        String classStartTime = "";
        if (!TextUtils.isEmpty(data.getClassStartTime())) {
            classStartTime = data.getClassStartTime();
        }
        // With no start time the line is cleared to "" instead of showing the label alone.
        startTimeText.setText(!TextUtils.isEmpty(classStartTime) ? "开课时间：" + classStartTime : "");

        // 计划图片
        if (!TextUtils.isEmpty(data.getPlanDetailImg())) {
            GlideImageUtils.getInstance().loadDrawable(mInstance, data.getPlanDetailImg(), planImage);
        }
    }

    /**
     * Packs the route needed to reopen this page into JSON: a route name and serialised parameters
     * for each platform, each carrying courseScheduleId. The result becomes shareLink.
     */
    private void buildShareMessage() {
        ShareMsgBean.RouteParameterAndroidBean androidParam = new ShareMsgBean.RouteParameterAndroidBean();
        androidParam.setCourseScheduleId(courseScheduleId);

        ShareMsgBean.RouteParameterIosBean iosParam = new ShareMsgBean.RouteParameterIosBean();
        iosParam.setCourseScheduleId(courseScheduleId);

        ShareMsgBean shareMsgBean = new ShareMsgBean();
        shareMsgBean.setRouteContentIos("YBZPei18YuanCourseDetailController");
        // The Android route is the same path as this activity's @Route, so the shared link reopens
        // this page.
        shareMsgBean.setRouteContentAndroid("/activity/excellentparentsdetail");

        // If serialisation throws, shareLink keeps its previous value, which is "" before the
        // first success.
        try {
            shareMsgBean.setRouteParameterIos(new Gson().toJson(iosParam));
            shareMsgBean.setRouteParameterAndroid(new Gson().toJson(androidParam));
            shareLink = new Gson().toJson(shareMsgBean);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ========== 按钮样式更新 ==========

    private void updateEnrollButton() {
        // Chooses one of three button states from the loaded course: already enrolled, enrollment
        // not supported, or open. Before any successful load it changes nothing.
        if (currentCourse == null) return;

        // A courseIsBuy value of "1" takes priority over the training switches and makes the
        // button unclickable.
        if (TextUtils.equals("1", currentCourse.getCourseIsBuy())) {
            // 已报名
            enrollButton.setClickable(false);
            enrollButton.setText("已报名");
            enrollButton.setBackgroundResource(www.yishanxiang.R.drawable.shape_round_color_c5c5c5_50);
        } else if (isEnrollDisabled()) {
            // 暂不支持报名
            enrollButton.setClickable(true);
            // Unlike the enrolled state, the button stays clickable, so a tap reaches startEnroll
            // and shows the not-supported dialog.
            enrollButton.setText("暂不支持报名");
            enrollButton.setBackgroundResource(www.yishanxiang.R.drawable.shape_round_color_c5c5c5_50);
        } else {
            // 马上报名
            enrollButton.setClickable(true);
            enrollButton.setText("马上报名");
            enrollButton.setBackgroundResource(www.yishanxiang.R.drawable.shape_round_color_eb4035_50);
        }
    }

    /**
     * Enrollment is closed when the course is not in training and the first switch is "0", or is
     * in training and the second switch is "0". Any other isTraining value, or no course yet,
     * counts as open.
     */
    private boolean isEnrollDisabled() {
        if (courseBean == null) return false;
        if (TextUtils.equals("0", courseBean.getIsTraining()) && TextUtils.equals("0", courseBean.getFirstTrainSwitch())) {
            return true;
        }
        if (TextUtils.equals("1", courseBean.getIsTraining()) && TextUtils.equals("0", courseBean.getSecondTrainSwitch())) {
            return true;
        }
        return false;
    }

    // ========== 点击事件 ==========

    private void onEnrollClicked(View v) {
        // Rapid clicks, logged-out users and taps before the detail has loaded are all dropped
        // before startEnroll.
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance)) return;
        if (courseBean == null) return;

        startEnroll();
    }

    /**
     * Repeats the load, rapid-click and login guards, then either shows the not-supported dialog
     * or starts the user-info refresh that continues in checkAndEnroll.
     */
    private void startEnroll() {
        if (courseBean == null) return;
        if (ActivityStack.isRapidClick()) return;
        if (!CommonUtils.checkLogin(mInstance)) return;

        // Checked before the network call, so a closed course never triggers a user-info request.
        if (isEnrollDisabled()) {
            showNotSupportedDialog();
            return;
        }

        // 拉取最新用户信息后再判断年龄
        fetchUserInfo();
    }

    /**
     * Refreshes the user profile before the age and auth checks. Success and error callbacks both
     * continue into checkAndEnroll, so enrollment proceeds even when the refresh fails.
     */
    private void fetchUserInfo() {
        showLoaddingDialog();

        presenter.getUserInfo(new IStudyOfflineUserInfoView() {
            @Override
            public void getUserInfoData(String model) {
                // The raw response is parsed by hand: on code 0 the "data" string is parsed into
                // userInfo and cached. A parse exception is swallowed, and the flow still reaches
                // checkAndEnroll with whatever userInfo held.
                try {
                    JSONObject jsonObject = new JSONObject(model);
                    int code = jsonObject.getInt("code");
                    if (code == 0) {
                        String data = jsonObject.getString("data");
                        userInfo = new Gson().fromJson(data, UserInfoBean.class);
                        // Both branches save the new profile, so the cached user id being empty or
                        // not makes no difference here.
                        if (TextUtils.isEmpty(CacheStore.getUserInfo().getUserId())) {
                            CacheStore.saveUserInfo(userInfo);
                        } else {
                            CacheStore.saveUserInfo(userInfo);
                        }
                    } else {
                        // A non-zero code replaces the cache with an empty UserInfoBean but leaves
                        // the userInfo field as it was.
                        CacheStore.saveUserInfo(new UserInfoBean());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                checkAndEnroll();
            }

            @Override
            public void getUserInfoError(int code, String msg) {
                cancelLoadingDialog();
                // On a network error the loader is closed early and the checks run against the
                // previously held userInfo.
                checkAndEnroll();
            }
        });
    }

    /**
     * Final gate and dispatcher. It runs the restriction checks, the load and disabled guards,
     * then picks the route from the course flags. Every early return closes the loading dialog;
     * the schedule-confirmation path closes it in its own callbacks.
     */
    private void checkAndEnroll() {
        // 1. 实名认证 & 年龄检查
        if (checkEnrollRestrictions()) {
            cancelLoadingDialog();
            return;
        }

        // Guards a detail that never loaded; this can happen if the earlier guard passed and a
        // later reload cleared courseBean, which is possible only via bindCourseInfo with non-null
        // data, so it is mostly a safety stop.
        if (courseBean == null) {
            cancelLoadingDialog();
            return;
        }

        // 2. 检查暂不支持报名
        if (isEnrollDisabled()) {
            // Re-checked after the network round trip because a refresh during it may have changed
            // the switches.
            cancelLoadingDialog();
            showNotSupportedDialog();
            return;
        }

        String isTraining = courseBean.getIsTraining();
        String hasPendingSelect = courseBean.getHasPendingSelect();
        String hasCurrentCourseNoSchedule = courseBean.getHasCurrentCourseNoSchedule();

        // The first matching flag wins: training uses an empty orderId, then a pending selection
        // uses its order id, then a current course without a schedule uses that order id.
        if (TextUtils.equals("1", isTraining)) {
            confirmSelectSchedule2("");
        } else if (TextUtils.equals("1", hasPendingSelect)) {
            confirmSelectSchedule2(courseBean.getHasPendingorderId());
        } else if (TextUtils.equals("1", hasCurrentCourseNoSchedule)) {
            confirmSelectSchedule2(courseBean.getHasCurrentCourseNoScheduleOrderId());
        } else {
            // The experience-card checkstand needs a rights id, so an empty one stops here and
            // asks the user to reopen the page.
            if (TextUtils.isEmpty(courseBean.getRightsId())) {
                ToastHelper.showTipToast("权益id为空，请关闭当前页面重新进入");
                cancelLoadingDialog();
                return;
            }

            String courseCoverImg = currentCourse.getCourseCoverImg();
            // With courseType fixed at "4", the checkstand image is always the detail cover rather
            // than the course cover.
            String imageForCheckstand = TextUtils.equals("4", courseType)
                    ? currentCourse.getDetailCoverImg()
                    : courseCoverImg;
            cancelLoadingDialog();
            // buttonType 2 means the confirmation dialog leads to the experience-card checkstand;
            // the two zeros and the empty detailsId are unused on that path.
            confirmEnrollAndProceed(2, 0, 0, "", currentCourse, imageForCheckstand);
        }
    }

    /**
     * Returns true when enrollment must stop, after already showing the reason as a toast or
     * dialog. Checks run in order (login, real-name, one-sided age limits, two-sided age limits,
     * type-"4" schedule states, deposit refund, deposit on another schedule), and the first hit
     * wins.
     */
    private boolean checkEnrollRestrictions() {
        if (!CommonUtils.checkLogin(mInstance)) return true;

        // The real-name dialog applies only to courseType "1"; choosing the second button opens
        // the certification route.
        if (userInfo != null && "0".equals(userInfo.getIsAuth()) && "1".equals(courseType)) {
            DialogUtils.showDialog(mInstance, "提示",
                    "实名认证后才可报名该课程",
                    "取消", "去实名", new DialogClickListener() {
                        @Override
                        public void click(int position, Dialog dialog) {
                            if (position == 1) {
                                RouteNavigator.navigateSimple(mInstance, "0", "/activity/certifwriteinfo", "0");
                            }
                        }
                    });
            return true;
        }

        // Age limits with only one bound are enforced only for courseTypes other than "4", so on
        // this page a lone min or max limit does not block.
        if (!"4".equals(courseType)) {
            if (!TextUtils.isEmpty(currentCourse.getMinAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) &&
                    Integer.parseInt(userInfo.getAge()) < Integer.parseInt(currentCourse.getMinAgeLimit()) &&
                    TextUtils.isEmpty(currentCourse.getMaxAgeLimit())) {
                ToastHelper.showTipToast("该课程适合" + currentCourse.getMinAgeLimit() + "岁以上的学员学习，您不符合年龄限制");
                return true;
            } else if (!TextUtils.isEmpty(currentCourse.getMaxAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) &&
                    Integer.parseInt(userInfo.getAge()) > Integer.parseInt(currentCourse.getMaxAgeLimit()) &&
                    TextUtils.isEmpty(currentCourse.getMinAgeLimit())) {
                ToastHelper.showTipToast("该课程适合" + currentCourse.getMaxAgeLimit() + "岁以下的学员学习，您不符合年龄限制");
                return true;
            }
        }

        // Applies when both limits exist. For example, min 3, max 12 and age 2 shows "3-12"; with
        // max 100 or more the text drops the upper bound, so min 3, max 120 reads as "3岁以上".
        if (!TextUtils.isEmpty(currentCourse.getMinAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) &&
                Integer.parseInt(userInfo.getAge()) < Integer.parseInt(currentCourse.getMinAgeLimit()) &&
                !TextUtils.isEmpty(currentCourse.getMaxAgeLimit())) {
            String toast = "该课程适合" + currentCourse.getMinAgeLimit() + "-" + currentCourse.getMaxAgeLimit() + "岁之间的学员学习，您不符合年龄限制";
            if (!TextUtils.isEmpty(currentCourse.getMaxAgeLimit()) && Integer.parseInt(currentCourse.getMaxAgeLimit()) >= 100) {
                toast = "该课程适合" + currentCourse.getMinAgeLimit() + "岁以上的学员学习，您不符合年龄限制";
            }
            ToastHelper.showTipToast(toast);
            return true;
        } else if (!TextUtils.isEmpty(currentCourse.getMaxAgeLimit()) && !TextUtils.isEmpty(userInfo.getAge()) &&
                Integer.parseInt(userInfo.getAge()) > Integer.parseInt(currentCourse.getMaxAgeLimit()) &&
                !TextUtils.isEmpty(currentCourse.getMinAgeLimit())) {
            String toast = "该课程适合" + currentCourse.getMinAgeLimit() + "-" + currentCourse.getMaxAgeLimit() + "岁之间的学员学习，您不符合年龄限制";
            if (!TextUtils.isEmpty(currentCourse.getMaxAgeLimit()) && Integer.parseInt(currentCourse.getMaxAgeLimit()) >= 100) {
                toast = "该课程适合" + currentCourse.getMinAgeLimit() + "岁以上的学员学习，您不符合年龄限制";
            }
            ToastHelper.showTipToast(toast);
            return true;
        }

        // Schedule-state checks specific to type "4". Where payStatus is "2" (a deposit was paid),
        // blocked users are offered the refund dialog instead of a plain toast.
        if (TextUtils.equals("4", courseType)) {
            // Blocks repurchase while an earlier purchase is still in training and not yet
            // settled.
            if (currentCourse != null && TextUtils.equals("0", currentCourse.getCourseIsBuy())
                    && TextUtils.equals("1", currentCourse.getIsTraining())
                    && TextUtils.equals("0", currentCourse.getIsSettle())) {
                ToastHelper.showTipToast("您购买的课程未结课，不可重复购买");
                return true;
            }
            // buttonType "5" marks a schedule past its end time and "2" a full schedule; both stop
            // enrollment.
            if (currentCourse != null && currentCourse.getButtonType().equals("5") && TextUtils.equals("4", courseType)) {
                if (TextUtils.equals("2", currentCourse.getPayStatus())) {
                    showApplyRefundDialog("本期课程已过结课时间，故您无法补交尾款进行参课，您可申请退定金~");
                } else {
                    ToastHelper.showTipToast("该期课程已过结课时间，不可报名");
                }
                return true;
            }
            if (currentCourse != null && currentCourse.getButtonType().equals("2") && TextUtils.equals("4", courseType)) {
                if (TextUtils.equals("2", currentCourse.getPayStatus())) {
                    showApplyRefundDialog("本期课程已满员，故您无法补交尾款进行参课，您可申请退定金~");
                } else {
                    ToastHelper.showTipToast("该期课程已满员，不可报名");
                }
                return true;
            }
            // Mirrors the "已报名" button state for a user who reaches this point anyway.
            if (currentCourse != null && TextUtils.equals("1", currentCourse.getCourseIsBuy())) {
                ToastHelper.showTipToast("您已报名该期课程，不可重复报名");
                return true;
            }
            // A settled class with no purchase cannot be joined, so a paid deposit is routed to
            // the refund dialog.
            if (currentCourse != null && TextUtils.equals("0", currentCourse.getCourseIsBuy())
                    && TextUtils.equals("1", currentCourse.getSettleClassStatus())) {
                if (TextUtils.equals("2", currentCourse.getPayStatus())) {
                    showApplyRefundDialog("本期课程已结课，故您无法补交尾款进行参课，您可申请退定金~");
                } else {
                    ToastHelper.showTipToast("该课程已结课，暂无法进行报名");
                }
                return true;
            }
        }

        // Applies to every course type: a deposit that is being refunded blocks any new purchase.
        if (TextUtils.equals("1", currentCourse.getIsDepositRefund())) {
            DialogUtils.showHighlightedDialog(mInstance, "提示",
                    "您支付的课程定金正在退款中，暂时无法购买~", "确定", null);
            return true;
        }

        // A deposit paid on a different schedule of this course blocks enrollment when the course
        // is not in training; the dialog names the course and that other schedule.
        if (TextUtils.equals("1", currentCourse.getIsDepositFee()) &&
                !TextUtils.isEmpty(currentCourse.getDepositCourseScheduleId()) &&
                !TextUtils.equals(currentCourse.getDepositCourseScheduleId(), currentCourse.getCourseScheduleId()) &&
                TextUtils.equals("0", currentCourse.getIsTraining())) {
            DialogUtils.showHighlightedDialog(mInstance, "提示",
                    "您已支付了《" + currentCourse.getCourseName() + currentCourse.getDepositCourseScheduleName() + "》定金，不可重复报名",
                    "确定", null);
            return true;
        }

        // Same deposit-on-another-schedule case but with an empty card name; here the user is
        // pointed to the deposit refund instead.
        if (TextUtils.equals("1", currentCourse.getIsDepositFee()) &&
                !TextUtils.isEmpty(currentCourse.getDepositCourseScheduleId()) &&
                !TextUtils.equals(currentCourse.getDepositCourseScheduleId(), currentCourse.getCourseScheduleId()) &&
                TextUtils.isEmpty(currentCourse.getCardName())) {
            showApplyRefundDialog("您已全额购买本课程，无法继续支付尾款，您可申请退定金，后续支付会务费继续参课~");
            return true;
        }

        return false;
    }

    /**
     * Two-button dialog; position 1, the second button, opens the order list where the refund can
     * be requested.
     */
    private void showApplyRefundDialog(String message) {
        DialogUtils.showDialog(mInstance, "提示", message, "取消", "申请退定金", new DialogClickListener() {
            @Override
            public void click(int position, Dialog dialog) {
                if (position == 1) {
                    RouteNavigator.navigateSimple(mInstance, "0", "/activity/orderlist", "0");
                }
            }
        });
    }

    /**
     * Sends the rights, course, schedule, order and student ids to the presenter. Callers pass the
     * order id that matches the flag that selected this path.
     */
    private void confirmSelectSchedule2(String orderId) {
        if (courseBean == null) return;
        if (!CommonUtils.checkLogin(mInstance)) return;

        HashMap<String, Object> params = new HashMap<>();
        params.put("rightsId", courseBean.getRightsId());
        params.put("courseId", courseBean.getCourseId());
        params.put("courseScheduleId", courseBean.getCourseScheduleId());
        params.put("orderId", orderId);
        // Reads userInfo directly, so it relies on fetchUserInfo having filled it earlier in this
        // flow.
        params.put("studentId", userInfo.getStudentId());

        presenter.confirmSelectSchedule(params, new IConfirmSelectScheduleView() {
            @Override
            public void confirmSelectSchedule(ConfirmSelectScheduleBean result) {
                cancelLoadingDialog();
                if (result == null) {
                    ToastHelper.showTipToast("确认失败，请稍后重试");
                    return;
                }
                // On success the page reloads and a PaySuccessEvent of type 0 is posted.
                // onPaySuccess below reacts to type 0, so this page can reload once more if it is
                // subscribed.
                if (result.getCode() == 0) {
                    ToastHelper.showTipToast(!TextUtils.isEmpty(result.getMsg()) ? result.getMsg() : "确认成功");
                    getData();
                    EventBus.getDefault().post(new PaySuccessEvent(0, courseBean.getRightsId(), "0", "0"));
                } else {
                    ToastHelper.showTipToast(!TextUtils.isEmpty(result.getMsg()) ? result.getMsg() : "确认失败，请稍后重试");
                }
            }

            @Override
            public void confirmSelectScheduleError(int code, String msg) {
                cancelLoadingDialog();
                ToastHelper.showTipToast(!TextUtils.isEmpty(msg) ? msg : "网络异常，请稍后重试");
            }
        });
    }

    /**
     * Two modes: for courseType "5" the target opens at once; otherwise the user first confirms
     * the student name and course in a list dialog. buttonType selects the target: 0 deposit, 1
     * checkstand, 2 experience card; any other value opens nothing.
     */
    private void confirmEnrollAndProceed(int buttonType, int trainingType, int isDepositState, String detailsId, StudyClassBean.DataBean dataBean, String image) {
        if (TextUtils.equals("5", courseType)) {
            switch (buttonType) {
                case 0:
                    openDepositCheckstand();
                    break;
                case 1:
                    openCheckstand(trainingType, isDepositState, detailsId, dataBean, image);
                    break;
                case 2:
                    openExperienceCardCheckstand();
                    break;
            }
            return;
        }

        // The course label defaults to the schedule number alone; type "4" prefixes the course
        // name, giving for example name + "第3期" with no separator.
        String courseName = currentCourse.getScheduleNum();
        if (TextUtils.equals("4", courseType)) {
            String rightsName = currentCourse.getCourseName() + currentCourse.getScheduleNum();
            courseName = rightsName;
        }
        List<Map<String, String>> arrays = new ArrayList<>();
        Map<String, String> item1 = new HashMap<>();
        // The key is spelled "lable" as it stands; showConfirmListDialog reads whatever key it
        // expects, so renaming it here would break the list.
        item1.put("lable", "参课学员姓名");
        item1.put("value", getRealNameOrEmpty());
        arrays.add(item1);
        Map<String, String> item2 = new HashMap<>();
        item2.put("lable", "课程信息");
        item2.put("value", courseName);
        arrays.add(item2);
        DialogUtils.showConfirmListDialog(mInstance,
                "请再次确认参课信息，确保顺利参课", arrays, "取消", "确认", new DialogClickListener() {
                    @Override
                    public void click(int position, Dialog dialog) {
                        // Only position 1, the confirm button, proceeds; cancel just closes the
                        // dialog.
                        if (position == 1) {
                            switch (buttonType) {
                                case 0:
                                    openDepositCheckstand();
                                    break;
                                case 1:
                                    openCheckstand(trainingType, isDepositState, detailsId, dataBean, image);
                                    break;
                                case 2:
                                    openExperienceCardCheckstand();
                                    break;
                            }
                        }
                    }
                });
    }

    /**
     * Prefers the freshly fetched userInfo name, falls back to the cached profile, and returns ""
     * rather than null when both are empty.
     */
    private String getRealNameOrEmpty() {
        String name = null;
        if (userInfo != null) {
            name = userInfo.getRealName();
        }
        if (TextUtils.isEmpty(name)) {
            UserInfoBean cached = CacheStore.getUserInfo();
            if (cached != null) {
                name = cached.getRealName();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = "";
        }
        return name;
    }

    /**
     * trainingType 1 opens the presell checkstand with schedule and course ids from dataBean; any
     * other value opens the regular checkstand with the cover image and the intent's
     * courseScheduleId.
     */
    private void openCheckstand(int trainingType, int isDepositState, String detailsId, StudyClassBean.DataBean dataBean, String image) {
        if (trainingType == 1) {
            Bundle bundle = new Bundle();
            bundle.putString("detailsId", detailsId);
            bundle.putString("courseScheduleId", dataBean.getCourseScheduleId());
            bundle.putString("courseId", dataBean.getCourseId());
            bundle.putString("rightsType", "");
            bundle.putString("isTraining", dataBean.getIsTraining());
            bundle.putString("type", "1");
            bundle.putInt("isDepositState", isDepositState);
            bundle.putString("courseType", courseType);
            bundle.putString("streamPlanId", "");
            RouteNavigator.navigate(mInstance, "0", "/activity/presellcheckstand", bundle, "0");
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("image", image);
            bundle.putString("courseScheduleId", courseScheduleId);
            bundle.putString("courseId", currentCourse.getCourseId());
            bundle.putString("courseType", courseType);
            bundle.putString("streamPlanId", "");
            RouteNavigator.navigate(mInstance, "0", "/activity/ccstand", bundle, "0");
        }
    }

    /**
     * Opens the deposit route with ids from the loaded course; it needs currentCourse to be
     * non-null.
     */
    private void openDepositCheckstand() {
        Bundle bundle = new Bundle();
        bundle.putString("courseScheduleId", currentCourse.getCourseScheduleId());
        bundle.putString("courseId", currentCourse.getCourseId());
        bundle.putString("courseType", courseType);
        bundle.putString("streamPlanId", "");
        RouteNavigator.navigate(mInstance, "0", "/activity/deposit", bundle, "0");
    }

    /**
     * The locals shadow the fields of the same name, so the bundle carries ids from the loaded
     * course rather than those from the intent.
     */
    private void openExperienceCardCheckstand() {
        if (courseBean == null) return;
        String rightsId = courseBean.getRightsId();
        String courseId = courseBean.getCourseId();
        String courseScheduleId = courseBean.getCourseScheduleId();
        Bundle bundle = new Bundle();
        bundle.putString("rightsId", rightsId);
        bundle.putString("goodsName", "体验卡·卓越父母成长营");
        bundle.putString("courseId", courseId);
        bundle.putString("courseScheduleId", courseScheduleId);
        bundle.putString("sourceAc", "5");
        RouteNavigator.navigate(mInstance, "0", "/activity/experiencecardcheckstand", bundle, "0");
    }

    /**
     * Information-only dialog with a single button and no click handling.
     */
    private void showNotSupportedDialog() {
        DialogUtils.showHighlightedDialog(mInstance, "提示",
                "该课程暂时不支持报名", "确定", null);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * Builds a share dialog from the loaded course, with an invite code taken from the cached
     * profile and a long URL that embeds the schedule id, the invite code and shareLink.
     */
    private void setupShareListener() {
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick()) return;
                // Before the first successful load there is nothing to share, so taps do nothing.
                if (currentCourse == null) return;

                UserInfoBean userInfo = CacheStore.getUserInfo();
                String inviteCode = "";
                // A missing profile or an empty invite code leaves the parameter as an empty value
                // in the URL.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getInviteCode())) {
                    inviteCode = userInfo.getInviteCode();
                }

                final ShareDialog shareDialog = new ShareDialog(3);
                if (currentCourse == null) {
                    shareDialog.setShareContent("", "",
                            "", "https://share.example/sharepage/18PageShare.html?id=" + courseScheduleId + "&inviteCode=" + inviteCode + "&jumpContent=" + shareLink);
                } else {
                    shareDialog.setShareContent(currentCourse.getCourseName(),
                            currentCourse.getDetailCoverImg(),
                            currentCourse.getCourseDescribe(),
                            "https://share.example/sharepage/18PageShare.html?id=" + courseScheduleId + "&inviteCode=" + inviteCode + "&jumpContent=" + shareLink);
                }
                // The QR card text combines name and schedule number with a space, the same as the
                // header title.
                shareDialog.setQrCodeParams(
                        currentCourse.getCourseName() + " " + currentCourse.getScheduleNum(),
                        currentCourse.getDetailCoverImg(),
                        currentCourse.getStudentCount(),
                        currentCourse.getRightsName(),
                        currentCourse.getLabelList());

                String longUrl = "https://share.example/sharepage/18PageShare.html?id=" + courseScheduleId + "&inviteCode=" + inviteCode + "&jumpContent=" + shareLink;
                // The short link is fetched asynchronously while the dialog is already showing. On
                // success it is set as the share tag afterwards, and on error the dialog keeps
                // working without it.
                HttpUtils.fetchCourseShortLink(mInstance, currentCourse.getCourseId(),
                        currentCourse.getCourseId(), longUrl,
                        new HttpUtils.OnShortLinkCallback() {
                            @Override
                            public void onSuccess(String shortLink) {
                                shareDialog.setShareTag(shortLink);
                            }

                            @Override
                            public void onError(String errorMsg) {
                            }
                        });

                // Shown right away instead of waiting for the short-link callback.
                shareDialog.show(getSupportFragmentManager(), "share");
            }
        });
    }

    // ========== EventBus ==========

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneOnOneRunRefresh(OneOnOneRunRefreshEvent event) {
        // Any non-null refresh event reloads the course detail.
        if (event == null) return;
        getData();
    }

    /**
     * Reloads only for payment events of type 0, which is also the type this page posts after
     * confirming a schedule.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySuccess(PaySuccessEvent event) {
        if (event == null) return;
        if (!(event.getType() == 0)) return;
        getData();
    }

    /**
     * Calls the base handler first, then handles login specially.
     */
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        // After login this page opens a new instance of its own route with the same schedule id,
        // course id and course type, which reloads the detail from scratch.
        if (event instanceof LoginEvent) {
            Bundle bundle = new Bundle();
            bundle.putString("courseScheduleId", courseScheduleId);
            bundle.putString("courseId", courseId);
            bundle.putString("courseType", courseType);
            RouteNavigator.navigate(mInstance, "0", "/activity/excellentparentsdetail", bundle, "0");
        }
    }

    /**
     * External refresh requests simply repeat the detail load.
     */
    @Override
    public void refresh() {
        getData();
    }

    /**
     * Intentionally empty; pointer capture does not affect this page.
     */
    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }
}
