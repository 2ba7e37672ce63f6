/*
 * Builds a detail screen for one scheduled one-on-one camp in code and loads it by the
 * "scheduleId" intent extra through OneOnOneCampManager.getCampDetail. The returned item is bound
 * into the views and decides which bottom buttons show. It is kept in campItem, which is null
 * until the first successful load, and the enroll, share, study and cancel handlers stop early
 * while it is null. Enrolling runs checkBuyEligibility, which leads to a member-rights purchase, a
 * simple confirmation, an identity refusal or a family-child picker; the last two end in addChild
 * and a reload. Cancelling first fetches a count from the server and offers confirmation only
 * below two.
 */
package com.pridavan.dyzx.activity.student.home;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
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
import com.pridavan.dyzx.activity.student.StudentMainActivity;
import com.pridavan.dyzx.activity.student.home.net.IOneOnOneRunView;
import com.pridavan.dyzx.activity.student.home.net.OneOnOneCampApi;
import com.pridavan.dyzx.activity.student.home.net.OneOnOneCampManager;
import com.pridavan.dyzx.adapter.student.study.StudyTagAdapter;
import com.pridavan.dyzx.base.BaseActivity;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.ShareMsgBean;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.ExclCusFamChildListBean;
import com.pridavan.dyzx.bean.student.OneOnOneCampDetailBean;
import com.pridavan.dyzx.bean.student.OneOnOneCampScheduleItem;
import com.pridavan.dyzx.bean.student.OneOnOneCancelCountBean;
import com.pridavan.dyzx.bean.student.OneOnOneRunDataBean;
import com.pridavan.dyzx.bean.student.member.MemberRightsContentBean;
import com.pridavan.dyzx.bean.student.member.MemberRightsListBean;
import com.pridavan.dyzx.dialog.OneOnOneBuySuccessDialog;
import com.pridavan.dyzx.dialog.OneOnOneCancelEnrollDialog;
import com.pridavan.dyzx.dialog.OneOnOneEnrollConfirmDialog;
import com.pridavan.dyzx.dialog.ShareDialog;
import com.pridavan.dyzx.event.student.ChooseEvaluEvent;
import com.pridavan.dyzx.event.student.LoginEvent;
import com.pridavan.dyzx.event.student.OneOnOneEnrollStatusEvent;
import com.pridavan.dyzx.event.student.OneOnOneRunRefreshEvent;
import com.pridavan.dyzx.event.student.PaySuccessEvent;
import com.pridavan.dyzx.interfaces.coursecheckstand.IMemberRightsView;
import com.pridavan.dyzx.interfaces.coursecheckstand.IXyFamChildListDataView;
import com.pridavan.dyzx.model.ExclusiveCustomMadeModel;
import com.pridavan.dyzx.presenter.MemberRightsPresenter;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.HttpUtils;
import com.pridavan.dyzx.utils.LoadingUtils;
import com.pridavan.dyzx.utils.RightsPurchaseUtils;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.BaseTitleBarSeekView;
import com.pridavan.dyzx.view.student.shopping.RoundedImageView;
import com.pridavan.dyzx.view.tag.FlowTagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import www.yishanxiang.R;

/**
 * The route path is the same string that onMessageEvent navigates to after a login and that
 * buildShareRoute writes as the Android route. Changing it means changing those two places as
 * well.
 */
@Route(path = "/activity/oneononerundetail")
public class OneOnOneRunDetailActivity extends BaseActivity {

    /**
     * Vertical column inside the root FrameLayout. It holds, in order, the title bar, a thin
     * divider, the weighted scroll view and the fixed bottom button bar.
     */
    private LinearLayout mRootContent;
    private NestedScrollView mNsvScrollView;
    /**
     * Starts GONE. The scroll listener in initListeners shows it only while the scroll offset is
     * larger than one screen height.
     */
    public ImageView mIvBackToTopBtn;
    private BaseTitleBarSeekView titleBar;
    /**
     * Read from the intent in initData and never null after that. getCampDetail and the relaunch
     * after login use it, while every action taken after loading uses campItem.getId() instead.
     */
    private String scheduleId;


    /**
     * These view fields are assigned by the add*Section builders while getLayoutView runs.
     * bindCampItem and updateButtons write into them later, so they must not be touched before the
     * layout is built.
     */
    public RoundedImageView mIvCover;
    public TextView mTvTitle;
    public TextView mTvDesc;
    public FlowTagView mFlowTags;
    /**
     * Drawn on top of the left end of the pill that holds mTvRemainingCount; addRemainingSection
     * pushes the number clear of it.
     */
    public TextView mTvRemainingLabel;
    public TextView mTvRemainingCount;
    public TextView mTvRightsTag;
    public TextView mTvStartTime;
    public TextView mTvTeacher;
    public ImageView mIvPlanImg;
    /**
     * The two bottom bars are alternatives. updateButtons shows mEnrollContainer when isBuy is not
     * "1" and mSignInContainer (study plus cancel) when it is, and always hides the other one.
     */
    public LinearLayout mEnrollContainer;
    public TextView mTvEnrollBtn;
    public LinearLayout mSignInContainer;
    public TextView mTvSignInBtn;
    public TextView mTvCancelBtn;


    /**
     * Created lazily by whichever of getData, queryCancelCount, cancelEnroll or enrollChild runs
     * first, then reused by the others.
     */
    private OneOnOneCampManager runPresenter;
    /**
     * Created lazily on the first applyMemberRights call and reused after that.
     */
    private MemberRightsPresenter memberRightsPresenter;



    /**
     * The last schedule item returned by getCampDetail, assigned only in bindCampItem.
     * cancelEnroll changes its isBuy flag in place so the buttons switch without a reload.
     */
    private OneOnOneCampScheduleItem campItem;
    /**
     * The share dialog from the latest shareCamp call. It is held in a field so the asynchronous
     * short-link callback can still set its tag after the dialog is shown.
     */
    private ShareDialog jsonObject;
    /**
     * JSON route payload written by buildShareRoute and appended to both share URLs. It is reset
     * to "" if serialization throws.
     */
    private String jsonObjectTag = "";
    @Override
    public View getLayoutView() {
        // A FrameLayout root lets the back-to-top button float over the column in mRootContent
        // instead of taking a row inside it.
        FrameLayout rootLayout = new FrameLayout(mInstance);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));

        mRootContent = new LinearLayout(mInstance);
        mRootContent.setOrientation(LinearLayout.VERTICAL);
        mRootContent.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ));
        mRootContent.setBackgroundColor(Color.parseColor("#f6f6f6"));
        rootLayout.addView(mRootContent);

        // The title bar is created here but styled later in setupTitleBar, which initView calls.
        titleBar = new BaseTitleBarSeekView(mInstance);
        mRootContent.addView(titleBar);

        // A 0.8dp divider between the title bar and the scroll area, in the same grey as the page
        // background.
        View lineLayout = new View(mInstance);
        lineLayout.setBackgroundColor(Color.parseColor("#f6f6f6"));
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                AndroidUtilities.dp(0.8f)
        );
        mRootContent.addView(lineLayout, lineParams);

        mNsvScrollView = new NestedScrollView(mInstance);
        // Giving the scroll view an id lets the framework save and restore its scroll position
        // with the view hierarchy state.
        mNsvScrollView.setId(R.id.nsv_one_on_one_detail_scroll);
        mNsvScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A height of 0 with weight 1 makes the scroll view take exactly the space left between
        // the title bar and the bottom bar that addEnrollSection adds later.
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                0,
                1.0f
        );
        mNsvScrollView.setLayoutParams(scrollParams);
        mNsvScrollView.setBackgroundColor(Color.parseColor("#f6f6f6"));
        mRootContent.addView(mNsvScrollView);

        // The content is WRAP_CONTENT high inside the scroll view, which is a FrameLayout subclass
        // and so takes FrameLayout params. This lets the content grow past the viewport and
        // scroll.
        LinearLayout contentLayout = new LinearLayout(mInstance);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        contentLayout.setLayoutParams(contentParams);
        mNsvScrollView.addView(contentLayout);

        //封面和基本信息
        addCoverSection(contentLayout);
        //剩余名额和权益信息
        addInfoSection(contentLayout);
        //课程方案
        addPlanSection(contentLayout);

        // 添加滚动内容底部占位
        View scrollBottomSpacer = new View(mInstance);
        // Bottom spacer height, in pixels, is TrackingCodes.dpInPixels.get(16). It keeps
        // the last content clear of the bottom edge.
        LinearLayout.LayoutParams scrollSpacerParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(16));
        scrollBottomSpacer.setLayoutParams(scrollSpacerParams);
        contentLayout.addView(scrollBottomSpacer);



        //底部按钮区域（固定在底部，不在滚动区域内）
        addEnrollSection(mRootContent);

        //返回顶部按钮（浮动在右下角，在滚动区域外）
        addBackToTopButton(rootLayout);

        // Returned as the whole screen. The bottom bar was added to mRootContent after the scroll
        // view, so it stays fixed below it, and the back-to-top button sits over both.
        return rootLayout;
    }

    /**
     * Builds the white top block: the full-width cover image, bold title, grey description and tag
     * flow, all of which bindCampItem fills later.
     */
    private void addCoverSection(LinearLayout parent) {
        LinearLayout coverLayout = new LinearLayout(mInstance);
        coverLayout.setOrientation(LinearLayout.VERTICAL);
        coverLayout.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams coverParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        coverLayout.setLayoutParams(coverParams);
        parent.addView(coverLayout);

        //封面图片
        mIvCover = new RoundedImageView(mInstance);
        mIvCover.setId(R.id.iv_one_on_one_detail_cover);
        // The cover height keeps a 374:210 width-to-height ratio. Multiplying before dividing
        // avoids early truncation: a 1080 px width gives 1080*210/374 = 606 px, whereas
        // 1080/374*210 would give 420.
        int coverHeight = ScreenUtils2.getScreenWidth(mInstance) * 210 / 374;
        LinearLayout.LayoutParams coverImgParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                coverHeight
        );
        mIvCover.setLayoutParams(coverImgParams);
        // Zero radii on all four corners leave the cover with square edges.
        mIvCover.setCornerRadiiDP(0, 0, 0, 0);
        mIvCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // This placeholder stays when the loaded item has an empty list cover URL, because
        // bindCampItem only loads non-empty URLs.
        mIvCover.setImageResource(R.mipmap.logo);
        coverLayout.addView(mIvCover);

        //标题
        mTvTitle = new TextView(mInstance);
        mTvTitle.setId(R.id.tv_one_on_one_detail_title);
        mTvTitle.setTextSize(16);
        mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvTitle.setTextColor(Color.BLACK);
        mTvTitle.setLineSpacing(0, 1.2f);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        titleParams.topMargin = TrackingCodes.dpInPixels.get(10);
        titleParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        titleParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        mTvTitle.setLayoutParams(titleParams);
        coverLayout.addView(mTvTitle);

        //描述
        mTvDesc = new TextView(mInstance);
        mTvDesc.setId(R.id.tv_one_on_one_detail_desc);
        mTvDesc.setTextSize(14);
        mTvDesc.setTextColor(Color.parseColor("#666666"));
        mTvDesc.setLineSpacing(0, 1.3f);
        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        descParams.topMargin = TrackingCodes.dpInPixels.get(12);
        descParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        descParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        mTvDesc.setLayoutParams(descParams);
        coverLayout.addView(mTvDesc);

        //标签流式布局
        mFlowTags = new FlowTagView(mInstance);
        mFlowTags.setId(R.id.flow_one_on_one_detail_tags);
        // The same 7dp spacing is used between tags on a line and between wrapped lines.
        mFlowTags.setmTagSpacing(TrackingCodes.dpInPixels.get(7));
        mFlowTags.setmLineSpacing(TrackingCodes.dpInPixels.get(7));
        LinearLayout.LayoutParams flowParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        flowParams.topMargin = TrackingCodes.dpInPixels.get(13);
        flowParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        flowParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        flowParams.bottomMargin = TrackingCodes.dpInPixels.get(16);
        mFlowTags.setLayoutParams(flowParams);
        coverLayout.addView(mFlowTags);
    }

    /**
     * Builds the second white block, 8dp below the cover block and padded 16dp on every side. A
     * RelativeLayout with a rounded background wraps a vertical column: the remaining-places row
     * on top, then the rights, start-time and teacher row.
     */
    private void addInfoSection(LinearLayout parent) {
        LinearLayout infoLayout = new LinearLayout(mInstance);
        infoLayout.setOrientation(LinearLayout.VERTICAL);
        infoLayout.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        infoParams.topMargin = TrackingCodes.dpInPixels.get(8);
        infoLayout.setLayoutParams(infoParams);
        infoLayout.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        parent.addView(infoLayout);

        //内容区域（剩余名额 + 权益标签 + 老师信息）
        RelativeLayout contentLayout = new RelativeLayout(mInstance);
        contentLayout.setBackgroundResource(R.drawable.shape_one_on_one_detail_content_bg);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        contentLayout.setLayoutParams(contentParams);
        infoLayout.addView(contentLayout);

        LinearLayout innerLayout = new LinearLayout(mInstance);
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams innerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        innerLayout.setLayoutParams(innerParams);
        contentLayout.addView(innerLayout);

        //剩余名额区域
        addRemainingSection(innerLayout);

        //权益标签、开营时间和老师信息区域
        addTeacherSection(innerLayout);
    }

    /**
     * Lays the white "剩余名额" label over the left end of a pill that holds the count. Both sit in
     * one FrameLayout, and the label is added second so it is drawn on top.
     */
    private void addRemainingSection(LinearLayout parent) {
        FrameLayout remainingLayout = new FrameLayout(mInstance);
        LinearLayout.LayoutParams remainingParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        remainingLayout.setLayoutParams(remainingParams);
        parent.addView(remainingLayout);

        int verticalPadding = TrackingCodes.dpInPixels.get(4);
        //数字容器
        LinearLayout numberContainer = new LinearLayout(mInstance);
        numberContainer.setOrientation(LinearLayout.HORIZONTAL);
        numberContainer.setBackgroundResource(R.drawable.shape_one_on_one_remaining_count_bg);
        FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        numberContainer.setLayoutParams(containerParams);

        //占位空间，数字排在被标签覆盖的区域之后
        int minWidth = AndroidUtilities.dp(52f);
        View spacer = new View(mInstance);
        int spacerWidth = minWidth - AndroidUtilities.dp(8f);
        // The height is 1 px because the spacer only has to take up width.
        LinearLayout.LayoutParams spacerParams = new LinearLayout.LayoutParams(
                spacerWidth,
                1
        );
        spacer.setLayoutParams(spacerParams);
        numberContainer.addView(spacer);

        //数字TextView
        mTvRemainingCount = new TextView(mInstance);
        mTvRemainingCount.setId(R.id.tv_one_on_one_detail_remaining_count);
        mTvRemainingCount.setTextSize(12);
        mTvRemainingCount.setTextColor(Color.BLACK);
        // The count and the label share verticalPadding and the 12sp text size, so their heights
        // line up where the label covers the pill.
        mTvRemainingCount.setPadding(TrackingCodes.dpInPixels.get(37), verticalPadding, TrackingCodes.dpInPixels.get(11), verticalPadding);
        numberContainer.addView(mTvRemainingCount);
        remainingLayout.addView(numberContainer);

        //"剩余名额"标签（叠在数字容器上方）
        mTvRemainingLabel = new TextView(mInstance);
        mTvRemainingLabel.setId(R.id.tv_one_on_one_detail_remaining_label);
        mTvRemainingLabel.setText("剩余名额");
        mTvRemainingLabel.setTextSize(12);
        mTvRemainingLabel.setTextColor(Color.WHITE);
        mTvRemainingLabel.setBackgroundResource(R.drawable.shape_one_on_one_remaining_label_bg);
        mTvRemainingLabel.setPadding(TrackingCodes.dpInPixels.get(11), verticalPadding, TrackingCodes.dpInPixels.get(11), verticalPadding);
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Top-start gravity pins the label over the start of the pill.
        labelParams.gravity = Gravity.START | Gravity.TOP;
        mTvRemainingLabel.setLayoutParams(labelParams);
        remainingLayout.addView(mTvRemainingLabel);
    }

    /**
     * Builds the row holding the rights tag, start time and teacher badge. The tag is pinned to
     * the start and the badge to the end, and the start time fills the gap through END_OF and
     * START_OF rules. Those rules look up the ids set on the tag and the badge container, so those
     * ids must stay.
     */
    private void addTeacherSection(LinearLayout parent) {
        //权益标签、开营时间和老师信息所在行
        RelativeLayout teacherLayout = new RelativeLayout(mInstance);
        teacherLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams teacherParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        teacherParams.topMargin = 0;
        teacherParams.bottomMargin = 0;
        teacherParams.leftMargin = 0;
        teacherParams.rightMargin = 0;
        teacherLayout.setLayoutParams(teacherParams);
        parent.addView(teacherLayout);

        mTvRightsTag = new TextView(mInstance);
        mTvRightsTag.setId(R.id.tv_one_on_one_detail_rights_tag);
        mTvRightsTag.setTextSize(10);
        mTvRightsTag.setTextColor(Color.parseColor("#FF673B"));
        mTvRightsTag.setBackgroundResource(R.drawable.shape_one_on_one_rights_tag_bg);
        int tagPaddingHorizontal = TrackingCodes.dpInPixels.get(8);
        int tagPaddingVertical = TrackingCodes.dpInPixels.get(3);
        mTvRightsTag.setPadding(tagPaddingHorizontal, tagPaddingVertical, tagPaddingHorizontal, tagPaddingVertical);
        RelativeLayout.LayoutParams rightsTagParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        rightsTagParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        rightsTagParams.addRule(RelativeLayout.CENTER_VERTICAL);
        rightsTagParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        mTvRightsTag.setLayoutParams(rightsTagParams);
        teacherLayout.addView(mTvRightsTag);

        FrameLayout teacherContainer = new FrameLayout(mInstance);
        // This id is the anchor for the start time's START_OF rule; the time text stops at the
        // badge because of it.
        teacherContainer.setId(R.id.iv_one_on_one_detail_teacher_bg);
        RelativeLayout.LayoutParams teacherContainerParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        teacherContainerParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        teacherContainerParams.addRule(RelativeLayout.CENTER_VERTICAL);
        teacherContainer.setLayoutParams(teacherContainerParams);
        teacherLayout.addView(teacherContainer);

        //添加背景ImageView
        ImageView teacherBg = new ImageView(mInstance);
        teacherBg.setImageResource(R.mipmap.one_on_one_teacher_name_bg);
        // The CENTER scale type draws the badge image at its own size. The teacher text is then
        // centered over it in the same FrameLayout.
        teacherBg.setScaleType(ImageView.ScaleType.CENTER);
        FrameLayout.LayoutParams teacherBgParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.BOTTOM
        );
        teacherBg.setLayoutParams(teacherBgParams);
        teacherContainer.addView(teacherBg);

        //添加Teacher TextView叠加在背景上
        mTvTeacher = new TextView(mInstance);
        mTvTeacher.setId(R.id.tv_one_on_one_detail_teacher);
        mTvTeacher.setTextSize(12);
        mTvTeacher.setTextColor(Color.BLACK);
        // The teacher text has 6dp of bottom padding against 4dp on top, which sets it slightly
        // above the centre of the badge image.
        mTvTeacher.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(6));
        FrameLayout.LayoutParams teacherTextParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
        );
        teacherContainer.addView(mTvTeacher, teacherTextParams);

        //开营时间
        mTvStartTime = new TextView(mInstance);
        mTvStartTime.setId(R.id.tv_one_on_one_detail_start_time);
        mTvStartTime.setTextSize(12);
        mTvStartTime.setTextColor(Color.parseColor("#070707"));
        RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        timeParams.addRule(RelativeLayout.END_OF,R.id.tv_one_on_one_detail_rights_tag);
        timeParams.addRule(RelativeLayout.START_OF, R.id.iv_one_on_one_detail_teacher_bg);
        timeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // A 10dp gap follows the rights tag; no margin is set toward the teacher badge.
        timeParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        mTvStartTime.setLayoutParams(timeParams);
        teacherLayout.addView(mTvStartTime);
    }

    /**
     * Builds the third white block with the fixed "计划详情" heading and the plan image. bindCampItem
     * loads that image from the detail cover URL.
     */
    private void addPlanSection(LinearLayout parent) {
        //课程方案区域
        LinearLayout planLayout = new LinearLayout(mInstance);
        planLayout.setOrientation(LinearLayout.VERTICAL);
        planLayout.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams planParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        planParams.topMargin = TrackingCodes.dpInPixels.get(8);
        planLayout.setLayoutParams(planParams);
        planLayout.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8));
        parent.addView(planLayout);

        //方案标题
        TextView planTitle = new TextView(mInstance);
        planTitle.setId(R.id.tv_one_on_one_detail_plan_title);
        planTitle.setText("计划详情");
        planTitle.setTextSize(16);
        planTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        planTitle.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams planTitleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        planTitleParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        planTitle.setLayoutParams(planTitleParams);
        planLayout.addView(planTitle);

        //方案图片
        mIvPlanImg = new ImageView(mInstance);
        mIvPlanImg.setId(R.id.iv_one_on_one_detail_plan_img);
        // With MATCH_PARENT width, WRAP_CONTENT height and adjustViewBounds, the view's height
        // follows the drawable's aspect ratio, so FIT_XY fills it without changing its
        // proportions.
        mIvPlanImg.setScaleType(ImageView.ScaleType.FIT_XY);
        mIvPlanImg.setAdjustViewBounds(true);
        LinearLayout.LayoutParams planImgParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        planImgParams.topMargin = TrackingCodes.dpInPixels.get(16);
        mIvPlanImg.setLayoutParams(planImgParams);
        planLayout.addView(mIvPlanImg);
    }

    /**
     * Builds the white bottom bar outside the scroll view, so it stays fixed on screen. It holds
     * the enroll container, shown at first, and the study/cancel container, hidden until
     * updateButtons sees a purchase.
     */
    private void addEnrollSection(LinearLayout parent) {
        //底部按钮背景容器
        LinearLayout bottomBg = new LinearLayout(mInstance);
        bottomBg.setOrientation(LinearLayout.VERTICAL);
        bottomBg.setBackgroundColor(Color.WHITE);
        LinearLayout.LayoutParams bottomBgParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        bottomBg.setLayoutParams(bottomBgParams);
        parent.addView(bottomBg);

        //底部报名区域
        mEnrollContainer = new LinearLayout(mInstance);
        mEnrollContainer.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams enrollContainerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        mEnrollContainer.setLayoutParams(enrollContainerParams);
        bottomBg.addView(mEnrollContainer);

        //立即报名按钮
        mTvEnrollBtn = new TextView(mInstance);
        mTvEnrollBtn.setId(R.id.tv_one_on_one_detail_enroll_btn);
        mTvEnrollBtn.setGravity(Gravity.CENTER);
        mTvEnrollBtn.setTextSize(15);
        mTvEnrollBtn.setTextColor(Color.WHITE);
        mTvEnrollBtn.setText("立即报名");
        mTvEnrollBtn.setBackgroundResource(R.drawable.shape_one_on_one_btn_gradient);
        LinearLayout.LayoutParams enrollBtnParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(42)
        );
        enrollBtnParams.leftMargin = TrackingCodes.dpInPixels.get(35);
        enrollBtnParams.rightMargin = TrackingCodes.dpInPixels.get(35);
        enrollBtnParams.topMargin = TrackingCodes.dpInPixels.get(14);
        enrollBtnParams.bottomMargin = TrackingCodes.dpInPixels.get(14);
        mTvEnrollBtn.setLayoutParams(enrollBtnParams);
        mEnrollContainer.addView(mTvEnrollBtn);

        //底部签到区域
        mSignInContainer = new LinearLayout(mInstance);
        mSignInContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Hidden when the bar is built, so only the enroll button shows before any data arrives.
        mSignInContainer.setVisibility(View.GONE);
        LinearLayout.LayoutParams signInContainerParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        signInContainerParams.leftMargin = TrackingCodes.dpInPixels.get(35);
        signInContainerParams.rightMargin = TrackingCodes.dpInPixels.get(35);
        signInContainerParams.topMargin = TrackingCodes.dpInPixels.get(14);
        signInContainerParams.bottomMargin = TrackingCodes.dpInPixels.get(14);
        mSignInContainer.setLayoutParams(signInContainerParams);
        bottomBg.addView(mSignInContainer);

        //去学习按钮
        mTvSignInBtn = new TextView(mInstance);
        mTvSignInBtn.setId(R.id.tv_one_on_one_detail_sign_in_btn);
        mTvSignInBtn.setGravity(Gravity.CENTER);
        mTvSignInBtn.setTextSize(15);
        mTvSignInBtn.setTextColor(Color.parseColor("#FF673B"));
        mTvSignInBtn.setText("去学习");
        mTvSignInBtn.setBackgroundResource(R.drawable.shape_one_on_one_btn_outline);
        // Width 0 with weight 1 on both the study and the cancel button splits the row evenly. The
        // 8dp right margin here and the 8dp left margin on cancel leave a 16dp gap between them.
        LinearLayout.LayoutParams signInBtnParams = new LinearLayout.LayoutParams(
                0,
                TrackingCodes.dpInPixels.get(42),
                1.0f
        );
        signInBtnParams.rightMargin = TrackingCodes.dpInPixels.get(8);
        mTvSignInBtn.setLayoutParams(signInBtnParams);
        mSignInContainer.addView(mTvSignInBtn);

        //取消报名按钮
        mTvCancelBtn = new TextView(mInstance);
        mTvCancelBtn.setId(R.id.tv_one_on_one_detail_cancel_btn);
        mTvCancelBtn.setGravity(Gravity.CENTER);
        mTvCancelBtn.setTextSize(15);
        mTvCancelBtn.setTextColor(Color.WHITE);
        mTvCancelBtn.setText("取消报名");
        mTvCancelBtn.setBackgroundResource(R.drawable.shape_one_on_one_btn_gradient);
        LinearLayout.LayoutParams cancelBtnParams = new LinearLayout.LayoutParams(
                0,
                TrackingCodes.dpInPixels.get(42),
                1.0f
        );
        cancelBtnParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        mTvCancelBtn.setLayoutParams(cancelBtnParams);
        mSignInContainer.addView(mTvCancelBtn);
    }

    /**
     * Builds the 48dp floating back-to-top button in the bottom-end corner of the root
     * FrameLayout. It starts GONE.
     */
    private void addBackToTopButton(FrameLayout parent) {
        mIvBackToTopBtn = new ImageView(mInstance);
        mIvBackToTopBtn.setId(R.id.iv_one_on_one_back_to_top_btn);
        mIvBackToTopBtn.setImageResource(R.mipmap.one_on_one_back_to_top);
        mIvBackToTopBtn.setVisibility(View.GONE);
        mIvBackToTopBtn.setScaleType(ImageView.ScaleType.FIT_XY);
        int buttonSize = TrackingCodes.dpInPixels.get(48);
        // A bottom margin of 18dp + 70dp = 88dp lifts the button above the area of the fixed
        // bottom bar.
        int bottomMargin = TrackingCodes.dpInPixels.get(18) + TrackingCodes.dpInPixels.get(70);
        int rightMargin = TrackingCodes.dpInPixels.get(18);
        FrameLayout.LayoutParams btnParams = new FrameLayout.LayoutParams(
                buttonSize,
                buttonSize
        );
        btnParams.gravity = Gravity.BOTTOM | Gravity.END;
        btnParams.bottomMargin = bottomMargin;
        btnParams.rightMargin = rightMargin;
        mIvBackToTopBtn.setLayoutParams(btnParams);
        parent.addView(mIvBackToTopBtn);
    }

    @Override
    public void initData() {
        // scheduleId becomes "" when there are no extras or the extra is null or empty. getData is
        // still called afterwards and sends that value to getCampDetail.
        scheduleId = "";
        if (getIntent()!=null&&getIntent().getExtras()!=null){
            scheduleId = getIntent().getStringExtra("scheduleId");
            if (TextUtils.isEmpty(scheduleId)){
                scheduleId="";
            }
        }

        getData();
    }

    /**
     * Tap handlers reject rapid repeats with ActivityStack.isRapidClick and check login for
     * actions that need an account. The back button skips the login check, and back-to-top skips
     * both checks.
     */
    @Override
    public void initListeners() {
        // 标题栏
        titleBar.backImage.setOnClickListener(v -> {
            if (!ActivityStack.isRapidClick()) {
                finish();
            }
        });
        titleBar.rightImage.setOnClickListener(v -> {
            onShareClick(v);
        });
        // 底部按钮
        mTvEnrollBtn.setOnClickListener(v -> {
            // Because of short-circuit evaluation, checkLogin runs only for a tap that is not a
            // rapid repeat.
            if (ActivityStack.isRapidClick()||!CommonUtils.checkLogin(mInstance)) {
                return;
            }
            // Without loaded data the enroll tap is dropped silently, while a share tap shows a
            // waiting toast.
            if (campItem ==null){
                return;
            }
            checkBuyEligibility();
        });
        mTvSignInBtn.setOnClickListener(v -> {
            onStudyClick(v);
        });
        mTvCancelBtn.setOnClickListener(v -> {
            onCancelClick(v);
        });
        mIvBackToTopBtn.setOnClickListener(v -> {
            onBackToTopClick(v);
        });
        //滚动监听
        mNsvScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // For a 2340 px screen, scrollY 2341 shows the button and 2340 hides it. Checking
                // the current visibility first avoids calling setVisibility on every scroll step.
                if (scrollY > ScreenUtils2.getScreenHeight(mInstance)) {
                    if (mIvBackToTopBtn.getVisibility() != View.VISIBLE) {
                        mIvBackToTopBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (mIvBackToTopBtn.getVisibility() != View.GONE) {
                        mIvBackToTopBtn.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void initView() {
        removeTopView();
        setupTitleBar();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * setupTitleBar is only called from initView, and bindCampItem does not call it. The title
     * therefore includes the schedule number only if campItem is already set when initView runs.
     */
    private void setupTitleBar() {
        titleBar.bgView.setAlpha(1f);
        titleBar.backImage.setImageResource(R.mipmap.base_back);
        titleBar.titleText.setTextColor(ContextCompat.getColor(mInstance, R.color.black));
        //标题带上课程编号
        String title = (campItem != null && !TextUtils.isEmpty(campItem.getScheduleNum())) 
            ? "课程详情 " + campItem.getScheduleNum() 
            : "课程详情";
        titleBar.titleText.setText(title);
        // 设置分享按钮（右侧）
        titleBar.rightImage.setVisibility(View.VISIBLE);
        titleBar.rightImage.setImageResource(R.mipmap.one_on_one_detail_share_icon);
    }

    @Override
    public void refresh() {
        // A refresh asks for the same scheduleId again, through the same loading overlay and
        // binding path as the first load.
        getData();
    }


    /**
     * A LoginEvent opens this same route again with the current scheduleId through RouteNavigator.
     * A PaySuccessEvent reloads the detail so that the purchase flags and the buttons are updated.
     */
    @Override
    public void onMessageEvent(Object event) {
        super.onMessageEvent(event);
        if (event instanceof LoginEvent) {
            Bundle arguments = new Bundle();
            arguments.putString("scheduleId", scheduleId);
            RouteNavigator.navigate(mInstance, "0", "/activity/oneononerundetail", arguments, "0");
        }
        if (event instanceof PaySuccessEvent) {
            PaySuccessEvent paySuccessEvent = (PaySuccessEvent) event;
            getData();
        }
    }
    /**
     * EventBus delivers this on the main thread. A null event is ignored, and any other event
     * reloads the detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOneOnOneRunRefresh(OneOnOneRunRefreshEvent event){
        if (event==null){
            return;
        }
        getData();
    }
    /**
     * Sharing needs a tap that is not a rapid repeat, a logged-in user and loaded data. Without
     * data the user only gets the "数据加载中，请稍候" toast.
     */
    private void onShareClick(View v){
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }

        if (campItem == null) {
            ToastHelper.showTipToast("数据加载中，请稍候");
            return;
        }
        shareCamp();
    }

    private void onStudyClick(View v){
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }
        // An item that is missing or has an empty id makes the tap do nothing.
        if (campItem != null && !TextUtils.isEmpty(campItem.getId())) {
            goToStudyMain();
        }
    }
    private void onCancelClick(View v){
        if (ActivityStack.isRapidClick()) {
            return;
        }
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }
        // Same guard as the study button. The cancel dialog only appears after queryCancelCount
        // returns.
        if (campItem != null && !TextUtils.isEmpty(campItem.getId())) {
            queryCancelCount();
        }
    }
    private void onBackToTopClick(View v){
        // Once the smooth scroll brings the offset back within one screen height, the scroll
        // listener hides the button again.
        mNsvScrollView.smoothScrollTo(0, 0);
    }


    /**
     * 去学习 -> 跳转到学习 tab，并延迟发送测评选择事件
     */
    private void goToStudyMain() {
        Intent intent = new Intent(mInstance, StudentMainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("bottomTabPos", "1");
        bundle.putString("bottomTabSubPos", "-1");
        intent.putExtras(bundle);
        startActivity(intent);
        // finish() runs before postChooseEvaluation schedules its delayed post, so the event fires
        // while this screen is already closing. The posted runnable reads campItem when it runs.
        finish();
        postChooseEvaluation(campItem);
    }

    /**
     * The loading overlay is shown before the request and hidden in getFinish. getInfo binds only
     * a non-null bean.getData(); otherwise it toasts and leaves the earlier content. Errors
     * produce a toast only when a message came back.
     */
    private void getData() {
        LoadingUtils.showLoading(mInstance);
        if (runPresenter == null) {
            runPresenter = new OneOnOneCampManager(mInstance);
        }
        runPresenter.getCampDetail(scheduleId, new IOneOnOneRunView<OneOnOneCampDetailBean>() {
            @Override
            public void getInfo(OneOnOneCampDetailBean bean) {
                OneOnOneCampScheduleItem item = bean == null ? null : bean.getData();
                if (item == null) {
                    ToastHelper.showTipToast("暂无详情数据");
                    return;
                }
                bindCampItem(item);
            }
            @Override
            public void getFinish() {
                LoadingUtils.hideLoading();
            }
            @Override
            public void getInfoError(int code, String err) {
                if (!TextUtils.isEmpty(err)) {
                    ToastHelper.showTipToast(err);
                }
            }
        });
    }
    private void bindCampItem(OneOnOneCampScheduleItem item) {
        if (item == null) {
            return;
        }
        // Stored before any view is updated; every later click path reads this item.
        campItem = item;
        //封面图
        if (!TextUtils.isEmpty(item.getListCoverImg())) {
            GlideImageUtils.getInstance().loadDrawable(mInstance, item.getListCoverImg(), mIvCover);
        }
        // 标题
        String title = TextUtils.isEmpty(item.getCampName()) ? "" : item.getCampName();
        // campName "A" with scheduleNum "12" gives "A 12"; an empty name with "12" gives " 12".
        if (!TextUtils.isEmpty(item.getScheduleNum())) {
            title = title + " " + item.getScheduleNum();
        }
        mTvTitle.setText(title);
        // 描述
        String desc = TextUtils.isEmpty(item.getCampTitle()) ? "" : item.getCampTitle();
        mTvDesc.setText(desc);
        // The description view is hidden when the text is empty, so its top margin leaves no blank
        // gap.
        mTvDesc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
        // 标签（用逗号或中文逗号分隔）
        List<String> tags = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getCampLabel())) {
            // Splits on both the ASCII comma and the full-width comma, trims each piece and drops
            // blanks, so "a, b，，c" yields [a, b, c]. If no tags remain, the flow view is hidden.
            String[] tagArray = item.getCampLabel().split("[,，]");
            for (String tag : tagArray) {
                if (tag != null && !TextUtils.isEmpty(tag.trim())) {
                    tags.add(tag.trim());
                }
            }
        }
        if (!tags.isEmpty()) {
            mFlowTags.setVisibility(View.VISIBLE);
            // A new adapter on each bind replaces any tags left from an earlier load.
            StudyTagAdapter tagAdapter = new StudyTagAdapter(mInstance, tags);
            mFlowTags.setNewAdapter(tagAdapter);
        } else {
            mFlowTags.setVisibility(View.GONE);
        }
        // 剩余名额
        int remainCount = Math.max(item.getRemainCount(), 0);
        mTvRemainingCount.setText(remainCount + "个");
        // 权益信息
        mTvRightsTag.setText(TextUtils.isEmpty(item.getRightsName()) ? "1V1陪跑" : item.getRightsName());
        // 开营时间
        String classStartTime = TextUtils.isEmpty(item.getClassStartTime()) ? "" : item.getClassStartTime();
        // Two spaces and "开营" are appended only when a start time exists; otherwise the view is
        // cleared to "".
        mTvStartTime.setText(TextUtils.isEmpty(classStartTime) ? "" : classStartTime + "  开营");

        //老师
        String teacherName = !TextUtils.isEmpty(item.getBelongS4Name()) 
                ? item.getBelongS4Name() 
                : "";
        // The "陪跑师：" prefix is always shown, even when the name from getBelongS4Name is empty.
        mTvTeacher.setText("陪跑师：" +teacherName);
        //课程方案图片
        if (!TextUtils.isEmpty(item.getDetailCoverImg())) {
            // The plan image is loaded only for a non-empty URL, so an earlier image stays when
            // the new URL is empty.
            GlideImageUtils.getInstance().loadDrawable(mInstance, item.getDetailCoverImg(), mIvPlanImg);
        }

        updateButtons(item);
    }
    /**
     * When isBuy is "1", the study/cancel pair shows; then, if isSignUp is also "1", cancel is
     * greyed and disabled while study stays enabled. For any other isBuy, or a null item, the
     * enroll bar shows, labelled "开通权益" when canBuy is "0" and "立即报名" otherwise.
     */
    private void updateButtons(OneOnOneCampScheduleItem item) {
        boolean isEnrolled = item != null && TextUtils.equals("1", item.getIsBuy());
        boolean openVip = item != null && TextUtils.equals("0", item.getCanBuy());
        if (isEnrolled) {
            mEnrollContainer.setVisibility(View.GONE);
            mSignInContainer.setVisibility(View.VISIBLE);
            if (TextUtils.equals("1", item.getIsSignUp())) {
                mTvSignInBtn.setText("去学习");
                mTvSignInBtn.setTextColor(Color.parseColor("#FF673B"));
                mTvSignInBtn.setBackgroundResource(R.drawable.shape_one_on_one_btn_outline);
                mTvSignInBtn.setEnabled(true);
                mTvCancelBtn.setTextColor(Color.parseColor("#999999"));
                mTvCancelBtn.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
                mTvCancelBtn.setEnabled(false);
            } else {
                mTvSignInBtn.setText("去学习");
                mTvSignInBtn.setTextColor(Color.parseColor("#FF673B"));
                mTvSignInBtn.setBackgroundResource(R.drawable.shape_one_on_one_btn_outline);
                mTvSignInBtn.setEnabled(true);
                mTvCancelBtn.setTextColor(Color.WHITE);
                mTvCancelBtn.setBackgroundResource(R.drawable.shape_one_on_one_btn_gradient);
                mTvCancelBtn.setEnabled(true);
            }
        } else {
            mEnrollContainer.setVisibility(View.VISIBLE);
            mSignInContainer.setVisibility(View.GONE);
            mTvEnrollBtn.setText(openVip ? "开通权益" : "立即报名");
            mTvEnrollBtn.setEnabled(true);
            mTvEnrollBtn.setAlpha(1f);
        }
    }

    /**
     * 构建分享的跳转参数
     */
    private void buildShareRoute() {
        // Both platform payloads put the schedule id into their schedule field and their course
        // field, with course type "6". A null campItem leaves those ids as "".
        String scheduleId5 = campItem != null ? campItem.getId() : "";
        ShareMsgBean.RouteParameterAndroidBean routeParameterAndroidBean = new ShareMsgBean.RouteParameterAndroidBean();
        routeParameterAndroidBean.setScheduleId(scheduleId5);
        routeParameterAndroidBean.setCourseId(scheduleId5);
        routeParameterAndroidBean.setCourseType("6");
        ShareMsgBean.RouteParameterIosBean routeParameterIosBean = new ShareMsgBean.RouteParameterIosBean();
        routeParameterIosBean.setScheduleId(scheduleId5);
        routeParameterIosBean.setCourseScheduleId(scheduleId5);
        routeParameterIosBean.setCourseType("6");
        ShareMsgBean shareMsgBean = new ShareMsgBean();
        shareMsgBean.setRouteContentAndroid("/activity/oneononerundetail");
        shareMsgBean.setRouteContentIos("YBOneVOneCourseScheduleDetailController");
        // The two inner payloads are serialized to JSON strings first and stored on the outer
        // bean, so they end up as escaped strings inside jsonObjectTag.
        try {
            Gson gson = new Gson();
            String routeParameterJsonStringAndroid = gson.toJson(routeParameterAndroidBean);
            shareMsgBean.setRouteParameterAndroid(routeParameterJsonStringAndroid);
            String routeParameterJsonStringIos = gson.toJson(routeParameterIosBean);
            shareMsgBean.setRouteParameterIos(routeParameterJsonStringIos);
            jsonObjectTag = gson.toJson(shareMsgBean);
        } catch (Exception e) {
            e.printStackTrace();
            jsonObjectTag = "";
        }
    }


    private void shareCamp() {
        // The invite code comes from the inherited userInfo, or "" when there is no user or no
        // code.
        String inviteCode = userInfo != null && !TextUtils.isEmpty(userInfo.getInviteCode())
                ? userInfo.getInviteCode() : "";
        jsonObject = new ShareDialog(2);
        String courseName = campItem != null ? campItem.getCampName() : "";
        String imgUrl = campItem != null ? campItem.getListCoverImg() : "";
        String courseTitle = campItem != null ? campItem.getCampTitle() : "";
        String scheduleId = campItem != null ? campItem.getId() : "";
        String scheduleNum = campItem != null ? campItem.getScheduleNum() : "";
        // Must run before the URLs below are assembled, because both append the jsonObjectTag it
        // writes; otherwise they would carry the payload from an earlier share.
        buildShareRoute();
        String h5Url = "https://share.example/sharepage/oneShare.html?id=" + scheduleId + "&inviteCode="
                + inviteCode + "&jumpContent=" + jsonObjectTag;
        jsonObject.setCourseShareInfo(courseName, imgUrl, courseTitle, h5Url, scheduleId, scheduleId, "6");
        String coverForQr = campItem != null ? campItem.getDetailCoverImg() : "";
        // The QR image falls back to the list cover when the item has no detail cover.
        if (TextUtils.isEmpty(coverForQr)) {
            coverForQr = imgUrl;
        }
        // scheduleNum "12" with name "A" gives the QR title "A 12"; without a number the title is
        // just the name.
        String qrTitle = !TextUtils.isEmpty(scheduleNum) ? (courseName + " " + scheduleNum) : courseName;
        String description = campItem != null ? campItem.getRightsName() : "";
        int totalCount = campItem != null ? campItem.getExpectUserNum() : 0;
        int remainCount = campItem != null ? campItem.getRemainCount() : 0;
        // Joined count = expected − remaining, floored at 0. Expected 30 with 12 remaining gives
        // "18"; a result of zero gives "", so no count reaches the QR parameters.
        int joinedCount = Math.max(totalCount - remainCount, 0);
        String userCount = joinedCount > 0 ? String.valueOf(joinedCount) : "";
        jsonObject.setQrCodeParams(qrTitle, coverForQr, userCount, description, null);
        String shortLinkUrl = "https://share.example/sharepage/oneShare.html?id=" + scheduleId
                + "&inviteCode=" + inviteCode + "&jumpContent=" + jsonObjectTag;
        // The short link is fetched in the background while the dialog is shown straight away
        // below. On success it is set on whatever dialog jsonObject holds at that moment; errors
        // are ignored.
        HttpUtils.fetchCourseShortLink(mInstance, "", scheduleId, shortLinkUrl, new HttpUtils.OnShortLinkCallback() {
            @Override
            public void onSuccess(String shortLink) {
                if (jsonObject != null) {
                    jsonObject.setShareTag(shortLink);
                }
            }
            @Override
            public void onError(String error) {
            }
        });
        jsonObject.show(getSupportFragmentManager(), "share");
    }


    /**
     * Asks the server how many times the user has already cancelled, and only then shows the
     * cancel dialog that matches that count.
     */
    private void queryCancelCount() {
        if (campItem == null || TextUtils.isEmpty(campItem.getId())) {
            return;
        }
        if (runPresenter == null) {
            runPresenter = new OneOnOneCampManager(mInstance);
        }
        LoadingUtils.showLoading(mInstance);
        runPresenter.getCancelCount(campItem.getId(), new IOneOnOneRunView<OneOnOneCancelCountBean>() {
            @Override
            public void getInfo(OneOnOneCancelCountBean bean) {
                // A null bean counts as 0, which leads to the confirmation view.
                int count = bean != null ? bean.getData() : 0;
                showCancelDialog(count);
            }
            @Override
            public void getFinish() {
                LoadingUtils.hideLoading();
            }
            @Override
            public void getInfoError(int code, String err) {
                ToastHelper.showTipToast(TextUtils.isEmpty(err) ? "查询失败" : err);
            }
        });
    }

    private void showCancelDialog(int currentCount) {
        OneOnOneCancelEnrollDialog dialog = new OneOnOneCancelEnrollDialog();
        // A count of 0 or 1 shows the confirmation view, whose confirm calls cancelEnroll. A count
        // of 2 or more shows the refusal view, whose listeners do nothing.
        if (currentCount >= 2) {
            dialog.showCannotCancelView(currentCount, new OneOnOneCancelEnrollDialog.OnCancelEnrollListener() {
                @Override
                public void onCancelConfirmed() {
                }
                @Override
                public void onCloseRequested() {
                }
            });
        } else {
            dialog.showCancelConfirmView(currentCount, new OneOnOneCancelEnrollDialog.OnCancelEnrollListener() {
                @Override
                public void onCancelConfirmed() {
                    // campItem is read at tap time, so the id is that of whatever item is loaded
                    // when the user confirms.
                    cancelEnroll(campItem.getId());
                }
                @Override
                public void onCloseRequested() {
                }
            });
        }
        dialog.show(getSupportFragmentManager(), "OneOnOneCancelEnrollDialog");
    }

    /**
     * Calls finishCampSchedule for the given id. On success it toasts, sets the local isBuy to "0"
     * so updateButtons shows the enroll bar without a refetch, and posts OneOnOneEnrollStatusEvent
     * with status 0.
     */
    private void cancelEnroll(String scheduleId) {
        if (runPresenter == null) {
            runPresenter = new OneOnOneCampManager(mInstance);
        }
        LoadingUtils.showLoading(mInstance);
        runPresenter.finishCampSchedule(scheduleId, new IOneOnOneRunView<String>() {
            @Override
            public void getInfo(String result) {
                ToastHelper.showTipToast("取消成功");
                if (campItem != null) {
                    campItem.setIsBuy("0");
                    updateButtons(campItem);
                }
                EventBus.getDefault().post(new OneOnOneEnrollStatusEvent(scheduleId, 0));
            }
            @Override
            public void getFinish() {
                LoadingUtils.hideLoading();
            }
            @Override
            public void getInfoError(int code, String err) {
                ToastHelper.showTipToast(TextUtils.isEmpty(err) ? "取消失败" : err);
            }
        });
    }

    private void checkBuyEligibility() {
        if (campItem == null) {
            return;
        }
        // The rights branch needs both isBuy and canBuy to equal "0". The rights type is then
        // parsed, with empty or non-numeric values giving 0, and the prompt's confirm calls
        // applyMemberRights.
        boolean isBought = TextUtils.equals("0", campItem.getIsBuy());
        boolean canBuy = TextUtils.equals("0", campItem.getCanBuy());
        if (isBought && canBuy) {
            OneOnOneBuySuccessDialog dialog = new OneOnOneBuySuccessDialog();
            String rightsTypeStr = campItem.getRightsType();
            int rightsType = 0;
            if (!TextUtils.isEmpty(rightsTypeStr)) {
                rightsType = parseRightsType(rightsTypeStr);
            }
            dialog.showBuyPrompt(rightsType, new OneOnOneBuySuccessDialog.OnBuySuccessListener() {
                @Override
                public void onConfirm() {
                    applyMemberRights();
                }
                @Override
                public void onCancel() {
                }
            });
            dialog.setAlreadyBought(true);
            dialog.show(getSupportFragmentManager(), "OneOnOneBuySuccessDialog");
            return;
        }
        // Users who are not family users get the simple confirmation, which enrolls with no child.
        if (!isFamilyUser()) {
            showSimpleConfirm();
            return;
        }
        // Family users whose isInSmallFamily is not "1" only get a refusal message. Only those
        // marked "1" go on to the child list.
        if (!TextUtils.equals("1", userInfo != null ? userInfo.getIsInSmallFamily() : "")) {
            OneOnOneBuySuccessDialog dialog = new OneOnOneBuySuccessDialog();
            dialog.showNoEnrollPrompt("定制陪跑仅限\"父母\"身份用户报名\n您的身份不符，无法报名", new OneOnOneBuySuccessDialog.OnBuySuccessListener() {
                @Override
                public void onConfirm() {
                }
                @Override
                public void onCancel() {
                }
            });
            dialog.show(getSupportFragmentManager(), "OneOnOneBuySuccessDialog");
            return;
        }
        loadFamilyChildren();
    }

    private void loadFamilyChildren() {
        if (campItem == null) {
            return;
        }
        ExclusiveCustomMadeModel model = new ExclusiveCustomMadeModel(mInstance);
        // The child list is requested with no parameters; a failure falls back to the simple
        // confirmation.
        model.getFamChildListData(new HashMap<>(), new IXyFamChildListDataView() {
            @Override
            public void rspDataError(int code, String err) {
                showSimpleConfirm();
            }
            @Override
            public void rspDataSuccess(ExclCusFamChildListBean bean) {
                List<OneOnOneRunDataBean.ChildBean> list = new ArrayList<>();
                if (bean != null && bean.getData() != null) {
                    for (ExclCusFamChildListBean.DataBean item : bean.getData()) {
                        if (item == null) {
                            continue;
                        }
                        // Only id, name and avatar are copied. Gender, birthday and family
                        // identity are left unset on the ChildBean, and enrollChild sends whatever
                        // its getters then return.
                        OneOnOneRunDataBean.ChildBean child = new OneOnOneRunDataBean.ChildBean();
                        child.setChildId(item.getStudentId());
                        child.setChildName(item.getStudentName());
                        child.setAvatar(item.getHeadPortrait());
                        list.add(child);
                    }
                }
                // If no usable child is found, the simple confirmation is shown instead of the
                // picker.
                if (!list.isEmpty()) {
                    showEnrollConfirm(list);
                } else {
                    showSimpleConfirm();
                }
            }
        });
    }

    /**
     * A family user needs a userInfo with a non-empty family id and a family type of "1".
     */
    private boolean isFamilyUser() {
        return userInfo != null
                && !TextUtils.isEmpty(userInfo.getFamilyId())
                && TextUtils.equals("1", userInfo.getFamilyType());
    }

    private void showEnrollConfirm(List<OneOnOneRunDataBean.ChildBean> children) {
        if (campItem == null) {
            return;
        }
        OneOnOneRunDataBean.ItemBean item = buildItemBean(campItem);
        OneOnOneEnrollConfirmDialog dialog = new OneOnOneEnrollConfirmDialog();
        // Picking a child in the dialog enrolls that child on the same ItemBean the dialog
        // displays.
        dialog.setData(item, children, child -> enrollChild(item, child));
        dialog.show(getSupportFragmentManager(), "OneOnOneEnrollConfirmDialog");
    }

    /**
     * A null schedule item gives an empty bean. The rights name fills both versionName and
     * rightsTypeName, so the confirm and success dialogs each show it.
     */
    private OneOnOneRunDataBean.ItemBean buildItemBean(OneOnOneCampScheduleItem scheduleItem) {
        OneOnOneRunDataBean.ItemBean item = new OneOnOneRunDataBean.ItemBean();
        if (scheduleItem == null) {
            return item;
        }
        item.setScheduleId(scheduleItem.getId());
        item.setCourseName(scheduleItem.getCampName());
        item.setScheduleNum(scheduleItem.getScheduleNum());
        item.setVersionName(scheduleItem.getRightsName());
        item.setClassStartTime(scheduleItem.getClassStartTime());
        item.setRightsTypeName(scheduleItem.getRightsName());
        return item;
    }

    private void showSimpleConfirm() {
        if (campItem == null) {
            return;
        }
        OneOnOneRunDataBean.ItemBean item = buildItemBean(campItem);
        String classStartTime = TextUtils.isEmpty(campItem.getClassStartTime())
                ? "" : campItem.getClassStartTime();
        OneOnOneBuySuccessDialog dialog = new OneOnOneBuySuccessDialog();
        // Confirming enrolls with a null child, which enrollChild turns into "" for every child
        // field.
        dialog.showEnrollConfirm(item.getCourseName(), classStartTime, item.getVersionName(), new OneOnOneBuySuccessDialog.OnBuySuccessListener() {
            @Override
            public void onConfirm() {
                enrollChild(item, null);
            }

            @Override
            public void onCancel() {
            }
        });
        dialog.show(getSupportFragmentManager(), "OneOnOneSimpleConfirmDialog");
    }

    private void enrollChild(OneOnOneRunDataBean.ItemBean item,
                             OneOnOneRunDataBean.ChildBean child) {
        if (runPresenter == null) {
            runPresenter = new OneOnOneCampManager(mInstance);
        }
        LoadingUtils.showLoading(mInstance);
        runPresenter.addChild(item.getScheduleId(),
                child != null ? child.getChildId() : "",
                child != null ? child.getChildName() : "",
                child != null ? child.getGender() : "",
                child != null ? child.getBirthday() : "",
                child != null ? child.getFamilyIdentity() : "",
                new IOneOnOneRunView<String>() {
            @Override
            public void getInfo(String result) {
                // On success it refreshes the cached user info, reloads the detail so isBuy comes
                // back from the server, broadcasts status 1 for the schedule id and shows the
                // success dialog.
                OneOnOneCampApi.refreshUserInfo(mInstance);
                getData();
                EventBus.getDefault().post(new OneOnOneEnrollStatusEvent(item.getScheduleId(), 1));
                showEnrollSuccess(item);
            }
            @Override
            public void getFinish() {
                LoadingUtils.hideLoading();
            }
            @Override
            public void getInfoError(int code, String err) {
                // Falls back to "报名失败" when the server gives no message.
                ToastHelper.showTipToast(TextUtils.isEmpty(err) ? "报名失败" : err);
            }
        });
    }

    private void showEnrollSuccess(OneOnOneRunDataBean.ItemBean item) {
        // Nothing is shown for a null item or while the activity is finishing.
        if (item == null || isFinishing()) {
            return;
        }
        String classStartTime = TextUtils.isEmpty(item.getClassStartTime())
                ? "" : "开营时间：" + item.getClassStartTime();
        String rightsDesc = item.getRightsTypeName();
        String rightsName = "";
        OneOnOneBuySuccessDialog dialog = new OneOnOneBuySuccessDialog();
        dialog.showEnrollSuccess(classStartTime, rightsDesc, rightsName,
                new OneOnOneBuySuccessDialog.OnBuySuccessListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming goes to the study tab through goToStudyMain, which also
                        // closes this screen.
                        goToStudyMain();
                    }
                    @Override
                    public void onCancel() {
                    }
                });
        dialog.show(getSupportFragmentManager(), "OneOnOneRegisterSuccessDialog");
    }

    private void applyMemberRights() {
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }
        if (campItem == null) {
            return;
        }
        // Rights type, rights id and study camp id are read before the request, so the callback
        // uses these values even if campItem is replaced in the meantime.
        String rightsType = campItem.getRightsType();
        String rightsId = campItem.getRightsId();
        String studyCampId = campItem.getStudyBuddyCampId();
        // At least one of rights type or rights id is needed to match an entry in the rights list.
        if (TextUtils.isEmpty(rightsType) && TextUtils.isEmpty(rightsId)) {
            ToastHelper.showTipToast("未获取到权益信息");
            return;
        }
        // Uses the inherited showLoaddingDialog, which cancelLoadingDialog closes in both list
        // callbacks.
        showLoaddingDialog();
        if (memberRightsPresenter == null) {
            memberRightsPresenter = new MemberRightsPresenter(mInstance);
        }
        memberRightsPresenter.getMemberRightsList(new HashMap<>(), new IMemberRightsView() {
            @Override
            public void rspMemberRightsList(MemberRightsListBean bean) {
                cancelLoadingDialog();
                // A null, unsuccessful or empty response ends with a toast, and no match is
                // attempted.
                if (bean == null || !bean.isSuccess() || bean.getData() == null || bean.getData().isEmpty()) {
                    ToastHelper.showTipToast("权益信息获取失败，请稍后再试");
                    return;
                }
                MemberRightsListBean.RightsItem matchedItem = findRightsItem(bean.getData(), rightsType, rightsId);
                if (matchedItem == null) {
                    ToastHelper.showTipToast("未找到对应权益，请稍后再试");
                    return;
                }
                // The matched entry and the study camp id go to useRightsItem, which hands them to
                // RightsPurchaseUtils.handleRightsClick.
                useRightsItem(matchedItem, studyCampId);
            }
            @Override
            public void rspMemberRightsListError(int code, String err) {
                cancelLoadingDialog();
                ToastHelper.showTipToast(TextUtils.isEmpty(err) ? "权益信息获取失败" : err);
            }
            @Override
            public void rspMemberRightsContent(MemberRightsContentBean bean) { }
            @Override
            public void rspMemberRightsContentError(int code, String err) { }
        });
    }

    private void useRightsItem(MemberRightsListBean.RightsItem rightsItem, String studyCampId) {
        if (!CommonUtils.checkLogin(mInstance)) {
            return;
        }
        // The login is checked again and the match must carry a non-empty rights id before the
        // purchase utility is called.
        if (rightsItem == null || TextUtils.isEmpty(rightsItem.getRightsId())) {
            return;
        }
        RightsPurchaseUtils.handleRightsClick(mInstance, rightsItem, 0, studyCampId);
    }

    private MemberRightsListBean.RightsItem findRightsItem(List<MemberRightsListBean.RightsItem> rightsList,
                                                           String rightsType,
                                                           String rightsId) {
        if (rightsList == null) {
            return null;
        }
        // An exact rights id match returns at once. Otherwise the first entry whose integer type
        // equals the parsed target type is returned, and only when that target is above 0. With
        // rightsId "r9", an entry r9 in third place wins over a type match in first place; with an
        // empty id and type "3", the first entry of type 3 wins.
        int targetType = parseRightsType(rightsType);
        MemberRightsListBean.RightsItem matchedByType = null;
        for (MemberRightsListBean.RightsItem item : rightsList) {
            if (item == null) {
                continue;
            }
            if (!TextUtils.isEmpty(rightsId) && TextUtils.equals(rightsId, item.getRightsId())) {
                return item;
            }
            // matchedByType is set only once, so later entries of the same type never replace the
            // first one.
            if (matchedByType == null
                    && targetType > 0
                    && item.getRightsType() == targetType) {
                matchedByType = item;
            }
        }
        return matchedByType;
    }

    /**
     * Trims and parses: " 5 " gives 5, while null, "" or "abc" give 0, which findRightsItem treats
     * as no type.
     */
    private int parseRightsType(String rightsType) {
        if (TextUtils.isEmpty(rightsType)) {
            return 0;
        }
        try {
            return Integer.parseInt(rightsType.trim());
        } catch (Exception ignored) {
            return 0;
        }
    }

    private void postChooseEvaluation(OneOnOneCampScheduleItem item){
        // A no-argument Handler posts to the Looper of the calling thread, here the main thread.
        // The event goes out 2000 ms later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Reads campItem's rights ids and study-plan id when the runnable runs, not the
                // item parameter, so campItem must still be non-null at that moment.
                EventBus.getDefault().post(new ChooseEvaluEvent(true,null, campItem.getRightIds(),campItem.getStudyPlanId()));
            }
        },2000L);
    }
}
