/*
 * Builds, entirely in code, the detail screen for a habit plan the user has already joined, and
 * exposes its widgets as public fields for other code to fill in. Each constructor calls initView,
 * which wraps a NestedScrollView in a pull-to-refresh layout. Inside the scroll view, one
 * RelativeLayout stacks the content top to bottom through BELOW rules keyed on view IDs. The
 * status-bar spacer and title bar are added straight to this view, so they stay put over the
 * scrolling content. initView calls initCheckInDetail and initCheckInDays midway, after the
 * check-in button exists, because the details box is anchored below that button. The view starts
 * with the not-checked-in text and the participants list showing, and the checked-in statistics
 * and discussion list hidden.
 */
package com.pridavan.dyzx.view.habithquare;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.MyApplication;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.network.NetworkUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.SimpleNotRollWebView;

import www.yishanxiang.R;

/**
 * 已加入习惯计划的详情页View
 */
public class HabitPlanJoinedDetailsView extends RelativeLayout {

    /**
     * Pull-to-refresh wrapper and the first child of this view, so it is drawn beneath the status
     * spacer and title bar added later.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * Only child of refreshLayout; it scrolls the single RelativeLayout that holds all page
     * content.
     */
    public NestedScrollView nsv;
    public ImageView homeBgImage;
    /**
     * Spacer as tall as the status bar, added to this view rather than the scrolling content so
     * the title bar can sit below it.
     */
    public View statuView;
    public ImageView backImage;
    public ImageView shareImg;
    public TextView tvTitle;
    public TextView tvCycle;
    public TextView tvPlanDesc;
    public Button btnCheckIn;
    /**
     * Fills the check-in details box and starts GONE, while tvNotCheckIn is visible in the same
     * box.
     */
    public RelativeLayout layoutChecked;
    public TextView tvTotalCheckIn;
    public TextView tvTotalDays;
    public TextView tvConsecutiveDays;
    public TextView tvStartDate;
    public TextView tvRemainingDays;
    /**
     * Horizontal bar drawn with a layer drawable; it sits just above tvStartDate inside
     * layoutChecked.
     */
    public ProgressBar progressBar;
    /**
     * Seven-column grid placed under the details box; the web view is anchored below it by its
     * resource ID.
     */
    public RecyclerView checkInDaysView;
    /**
     * Centred message in the details box, visible in the initial state while layoutChecked is
     * hidden.
     */
    public TextView tvNotCheckIn;
    public SimpleNotRollWebView webViewContent;
    public TextView tvRewardDesc;
    public TextView tvRewardRemark;
    public TextView tvTargetDesc;
    /**
     * Tab strip holding tvUserTab and tvDiscussTab, which take equal halves of its width.
     */
    public LinearLayout layoutBottomTab;
    public TextView tvUserTab;
    public TextView tvDiscussTab;
    /**
     * Participants list, visible at start; discussListView below it starts GONE.
     */
    public RecyclerView joinUserListView;
    public RecyclerView discussListView;

    /**
     * All four constructors pass their arguments to the matching RelativeLayout constructor first
     * and then build the same child tree through initView.
     */
    public HabitPlanJoinedDetailsView(Context context) {
        super(context);
        initView(context);
    }

    public HabitPlanJoinedDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HabitPlanJoinedDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public HabitPlanJoinedDetailsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Creates every child view in a fixed order. Fields read later in the method, such as
     * btnCheckIn inside initCheckInDetail, must already be assigned when they are read, so moving
     * the helper calls earlier would dereference null.
     */
    private void initView(Context context) {
        // 设置背景色 #f7f8fa
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_f7f8fa));

        // 创建 SmartRefreshLayout
        refreshLayout = new SmartRefreshLayout(context);
        // Fills this view in both directions, so the scrollable area covers the whole page and the
        // fixed bars overlap its top.
        LayoutParams refreshParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(refreshParams);
        // Supplies the custom header and footer drawn while the user pulls down to refresh or up
        // to load more.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        // 创建 NestedScrollView
        nsv = new NestedScrollView(context);
        // Turns off the over-scroll glow so the edge drag goes to the refresh header and footer
        // instead.
        nsv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LayoutParams nsvParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayout.addView(nsv, nsvParams);
        // Added before statuView and the title bar, so those later children draw on top of the
        // scrolling content.
        addView(refreshLayout);

        // 创建 RelativeLayout 包含所有内容
        RelativeLayout widthLayout = new RelativeLayout(context);
        // Height wraps its content so the scroll view can measure the full stacked column and
        // scroll through all of it.
        widthLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        nsv.addView(widthLayout);

        // 创建背景图
        homeBgImage = new ImageView(context);
        homeBgImage.setImageResource(R.mipmap.img_habit_plan_2);
        homeBgImage.setId(R.id.habit_plan_details_bg);
        // Fixed 210dp tall and given no position rule, so it sits at the top-left of the content
        // column. The quotation icon below is placed over its lower part.
        homeBgImage.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 210f)));
        homeBgImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        widthLayout.addView(homeBgImage);

        // 创建状态栏占位 View
        statuView = new View(context);
        statuView.setId(R.id.statu_view);
        statuView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context)));
        // Attached to this view, not the scroll content, so it keeps its place while the content
        // scrolls underneath.
        addView(statuView);

        // 创建顶部标题栏
        RelativeLayout layoutTopTitle = new RelativeLayout(context);
        layoutTopTitle.setGravity(Gravity.CENTER_VERTICAL);
        layoutTopTitle.setId(R.id.layout_top_title);
        // Left and right padding are converted from dp here, while the vertical padding comes from
        // the same lookup used for the bar height.
        layoutTopTitle.setPadding(
                ScreenUtils2.dp2px(context, 16f),
                TrackingCodes.dpInPixels.get(10),
                ScreenUtils2.dp2px(context, 16f),
                TrackingCodes.dpInPixels.get(10)
        );
        // The title bar height is TrackingCodes.dpInPixels.get(44), used as pixels. Its
        // vertical padding, key 10, comes from the same source.
        layoutTopTitle.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44)));
        ((LayoutParams) layoutTopTitle.getLayoutParams()).addRule(BELOW, R.id.statu_view);
        // Added to the root, so the title bar stays fixed at the top over the scrolling background
        // image.
        addView(layoutTopTitle);

        // 返回按钮
        backImage = new ImageView(context);
        // Full bar height with extra right padding, which widens the area that receives touches
        // beyond the icon itself.
        backImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        backImage.setPadding(0, 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back_white);
        backImage.setId(R.id.iv_base_back);
        layoutTopTitle.addView(backImage);

        // 分享按钮
        shareImg = new ImageView(context);
        LayoutParams shareParams = new LayoutParams(
                TrackingCodes.dpInPixels.get(30),
                TrackingCodes.dpInPixels.get(35)
        );
        // Pinned to the bar's right edge and centred vertically, opposite the back icon on the
        // left.
        shareParams.addRule(ALIGN_PARENT_RIGHT);
        shareParams.addRule(CENTER_VERTICAL);
        shareParams.setMargins(10, 0, 0, 0);
        shareImg.setLayoutParams(shareParams);
        shareImg.setId(R.id.iv_baike_share);
        shareImg.setImageResource(R.mipmap.ic_top_share_white);
        layoutTopTitle.addView(shareImg);

        // 引号图标
        ImageView quotationView = new ImageView(context);
        quotationView.setId(R.id.iv_quotation_view);
        LayoutParams quotationParams = new LayoutParams(
                TrackingCodes.dpInPixels.get(30),
                TrackingCodes.dpInPixels.get(30)
        );
        quotationParams.leftMargin = ScreenUtils2.dp2px(context, 16f);
        // A 170dp top margin puts the icon 40dp above the bottom edge of the 210dp background
        // image, so it overlaps the image. The rest of the column chains below this icon.
        quotationParams.topMargin = ScreenUtils2.dp2px(context, 170f);
        quotationView.setLayoutParams(quotationParams);
        quotationView.setImageResource(R.mipmap.ic_red_quotation);
        widthLayout.addView(quotationView);

        // 标题和周期区域
        LinearLayout layoutHabitTitleRecyle = new LinearLayout(context);
        layoutHabitTitleRecyle.setId(R.id.layout_habit_title_recyle);
        layoutHabitTitleRecyle.setOrientation(LinearLayout.HORIZONTAL);
        layoutHabitTitleRecyle.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams titleRecyleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // First link in the BELOW chain: title row, then description, check-in button, details
        // box, day grid, web view, reward, target and tabs.
        titleRecyleParams.addRule(BELOW, quotationView.getId());
        titleRecyleParams.topMargin = ScreenUtils2.dp2px(context, 20f);
        layoutHabitTitleRecyle.setLayoutParams(titleRecyleParams);
        widthLayout.addView(layoutHabitTitleRecyle);

        // 标题
        tvTitle = new TextView(context);
        tvTitle.setTextColor(Color.BLACK);
        tvTitle.setTextSize(20f);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = ScreenUtils2.dp2px(context, 16f);
        tvTitle.setLayoutParams(titleParams);
        // Caps the title at 78% of the screen width so the cycle label still fits beside it. On a
        // 1080px-wide screen: 1080 × 0.78 = 842.4, which the int cast truncates to 842px.
        tvTitle.setMaxWidth((int)(ScreenUtils2.getScreenWidth(context) * 0.78));
        layoutHabitTitleRecyle.addView(tvTitle);

        // 周期标签
        tvCycle = new TextView(context);
        tvCycle.setTextColor(Color.WHITE);
        tvCycle.setTextSize(14f);
        tvCycle.setBackgroundResource(R.drawable.bg_habit_plan_recycle);
        LinearLayout.LayoutParams cycleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Follows the title in the same horizontal row with a 4dp gap and is vertically centred by
        // the row's gravity.
        cycleParams.leftMargin = ScreenUtils2.dp2px(context, 4f);
        tvCycle.setLayoutParams(cycleParams);
        tvCycle.setPadding(
                ScreenUtils2.dp2px(context, 8f),
                ScreenUtils2.dp2px(context, 4f),
                ScreenUtils2.dp2px(context, 8f),
                ScreenUtils2.dp2px(context, 4f)
        );
        layoutHabitTitleRecyle.addView(tvCycle);

        // 计划描述
        tvPlanDesc = new TextView(context);
        tvPlanDesc.setId(R.id.tv_habit_plan_desc);
        tvPlanDesc.setTextColor(Color.BLACK);
        tvPlanDesc.setTextSize(15f);
        LayoutParams planDescParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        planDescParams.setMargins(
                ScreenUtils2.dp2px(context, 16f),
                ScreenUtils2.dp2px(context, 8f),
                ScreenUtils2.dp2px(context, 16f),
                0
        );
        // Placed below the title row; its ID is then the anchor for the check-in button.
        planDescParams.addRule(BELOW, layoutHabitTitleRecyle.getId());
        tvPlanDesc.setLayoutParams(planDescParams);
        widthLayout.addView(tvPlanDesc);

        // 打卡按钮
        btnCheckIn = new Button(context);
        btnCheckIn.setId(R.id.btn_check_in);
        // Stretches across the column with equal side margins from the same lookup, so the button
        // is centred with insets on both sides.
        LayoutParams btnParams = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        btnParams.setMargins(
                TrackingCodes.dpInPixels.get(40),
                TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(40),
                TrackingCodes.dpInPixels.get(12)
        );
        btnParams.addRule(BELOW, tvPlanDesc.getId());
        btnCheckIn.setLayoutParams(btnParams);
        // Clears the default state-list animator, so pressing does not add the platform's
        // elevation change on top of the custom background drawable.
        btnCheckIn.setStateListAnimator(null);
        btnCheckIn.setBackgroundResource(R.drawable.bg_habit_plan_join);
        btnCheckIn.setText("打卡");
        btnCheckIn.setTextSize(16f);
        btnCheckIn.setTextColor(Color.WHITE);
        btnCheckIn.setGravity(Gravity.CENTER);
        widthLayout.addView(btnCheckIn);

        // 初始化打卡详情
        initCheckInDetail(context, widthLayout);

        // 初始化打卡天数列表
        initCheckInDays(context, widthLayout);

        // 创建 WebView
        webViewContent = new SimpleNotRollWebView(context);
        webViewContent.setId(R.id.habit_content_webview);
        webViewContent.setBackgroundResource(R.drawable.shape_color_ffffff_10);
        LayoutParams webViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Refers to the grid by resource ID. RelativeLayout resolves the ID against siblings at
        // layout time, so the grid must be a child of widthLayout, which initCheckInDays ensures.
        webViewParams.addRule(BELOW, R.id.rv_check_in_days);
        webViewParams.setMargins(
                ScreenUtils2.dp2px(context, 16f),
                0,
                ScreenUtils2.dp2px(context, 16f),
                ScreenUtils2.dp2px(context, 8f)
        );
        webViewContent.setLayoutParams(webViewParams);
        webViewContent.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Keeps scroll bars from reserving space and disables the horizontal bar, since the page
        // scroll is handled by the outer NestedScrollView.
        webViewContent.setVerticalScrollbarOverlay(false);
        webViewContent.setHorizontalScrollBarEnabled(false);
        widthLayout.addView(webViewContent);

        // 奖励区域
        RelativeLayout layoutReward = new RelativeLayout(context);
        layoutReward.setId(R.id.layout_reward);
        layoutReward.setBackgroundResource(R.drawable.shape_color_ffffff_10);
        LayoutParams rewardParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rewardParams.setMargins(
                ScreenUtils2.dp2px(context, 16f),
                ScreenUtils2.dp2px(context, 8f),
                ScreenUtils2.dp2px(context, 16f),
                ScreenUtils2.dp2px(context, 8f)
        );
        // Reward card goes under the web view. Its top margin plus the web view's 8dp bottom
        // margin gives the visible gap.
        rewardParams.addRule(BELOW, webViewContent.getId());
        layoutReward.setLayoutParams(rewardParams);
        // Right padding is 6dp against 14dp on the other sides, leaving more room for the
        // description text at the right edge.
        layoutReward.setPadding(
                ScreenUtils2.dp2px(context, 14f),
                ScreenUtils2.dp2px(context, 14f),
                ScreenUtils2.dp2px(context, 6f),
                ScreenUtils2.dp2px(context, 14f)
        );
        widthLayout.addView(layoutReward);

        // 奖励图标
        ImageView ivReward = new ImageView(context);
        ivReward.setId(R.id.iv_reward);
        LayoutParams ivRewardParams = new LayoutParams(
                ScreenUtils2.dp2px(context, 40f),
                ScreenUtils2.dp2px(context, 40f)
        );
        ivReward.setImageResource(R.mipmap.icon_habit_reward);
        layoutReward.addView(ivReward);

        // 奖励标签
        ImageView ivRewardTag = new ImageView(context);
        ivRewardTag.setId(R.id.iv_reward_tag);
        LayoutParams ivRewardTagParams = new LayoutParams(
                ScreenUtils2.dp2px(context, 40f),
                ScreenUtils2.dp2px(context, 18f)
        );
        // Tag sits to the right of the 40dp reward icon, aligned to the card's top.
        ivRewardTagParams.addRule(RIGHT_OF, ivReward.getId());
        ivRewardTagParams.leftMargin = ScreenUtils2.dp2px(context, 10f);
        // The icon was added earlier without parameters and got RelativeLayout's default
        // wrap-content ones. This call replaces them with the 40dp × 40dp size.
        ivReward.setLayoutParams(ivRewardParams);
        ivRewardTag.setLayoutParams(ivRewardTagParams);
        ivRewardTag.setImageResource(R.mipmap.icon_habit_reward_tag);
        layoutReward.addView(ivRewardTag);

        // 奖励描述
        tvRewardDesc = new TextView(context);
        tvRewardDesc.setId(R.id.tv_reward_desc);
        tvRewardDesc.setTextColor(Color.BLACK);
        tvRewardDesc.setTextSize(16f);
        tvRewardDesc.setText("");
        LayoutParams rewardDescParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The description starts after the tag in the top row and wraps to at most three lines,
        // ending in an ellipsis.
        rewardDescParams.addRule(RIGHT_OF, ivRewardTag.getId());
        rewardDescParams.leftMargin = ScreenUtils2.dp2px(context, 4f);
        tvRewardDesc.setLayoutParams(rewardDescParams);
        tvRewardDesc.setTypeface(Typeface.DEFAULT_BOLD);
        tvRewardDesc.setMaxLines(3);
        tvRewardDesc.setEllipsize(TextUtils.TruncateAt.END);
        tvRewardDesc.setIncludeFontPadding(false);
        layoutReward.addView(tvRewardDesc);

        // 奖励备注
        tvRewardRemark = new TextView(context);
        tvRewardRemark.setTextSize(10f);
        tvRewardRemark.setText("");
        tvRewardRemark.setTextColor(ContextCompat.getColor(context, R.color.color_969696));
        LayoutParams rewardRemarkParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Anchored right of the icon rather than the tag, so the remark starts under the tag and
        // spans under the description.
        rewardRemarkParams.addRule(RIGHT_OF, ivReward.getId());
        rewardRemarkParams.addRule(BELOW, tvRewardDesc.getId());
        rewardRemarkParams.leftMargin = ScreenUtils2.dp2px(context, 10f);
        rewardRemarkParams.topMargin = ScreenUtils2.dp2px(context, 6f);
        tvRewardRemark.setLayoutParams(rewardRemarkParams);
        tvRewardRemark.setMaxLines(3);
        tvRewardRemark.setEllipsize(TextUtils.TruncateAt.END);
        layoutReward.addView(tvRewardRemark);

        // 目标区域
        RelativeLayout layoutTarget = new RelativeLayout(context);
        layoutTarget.setId(R.id.layout_target);
        layoutTarget.setBackgroundResource(R.drawable.shape_color_ffffff_10);
        LayoutParams targetParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        targetParams.setMargins(
                ScreenUtils2.dp2px(context, 16f),
                ScreenUtils2.dp2px(context, 8f),
                ScreenUtils2.dp2px(context, 16f),
                ScreenUtils2.dp2px(context, 8f)
        );
        // Target card follows the reward card with the same margins, padding and background,
        // keeping the two cards visually matched.
        targetParams.addRule(BELOW, layoutReward.getId());
        layoutTarget.setLayoutParams(targetParams);
        layoutTarget.setPadding(
                ScreenUtils2.dp2px(context, 14f),
                ScreenUtils2.dp2px(context, 14f),
                ScreenUtils2.dp2px(context, 6f),
                ScreenUtils2.dp2px(context, 14f)
        );
        widthLayout.addView(layoutTarget);

        // 目标图标
        ImageView ivTarget = new ImageView(context);
        ivTarget.setId(R.id.iv_target);
        ivTarget.setLayoutParams(new LayoutParams(
                ScreenUtils2.dp2px(context, 40f),
                ScreenUtils2.dp2px(context, 40f)
        ));
        ivTarget.setImageResource(R.mipmap.icon_habit_target);
        layoutTarget.addView(ivTarget);

        // 目标标签
        ImageView ivTargetTag = new ImageView(context);
        ivTargetTag.setId(R.id.iv_target_tag);
        LayoutParams ivTargetTagParams = new LayoutParams(
                ScreenUtils2.dp2px(context, 40f),
                ScreenUtils2.dp2px(context, 18f)
        );
        // Same arrangement as the reward card: the tag sits right of the 40dp icon with a 10dp
        // gap.
        ivTargetTagParams.addRule(RIGHT_OF, ivTarget.getId());
        ivTargetTagParams.leftMargin = ScreenUtils2.dp2px(context, 10f);
        ivTargetTag.setLayoutParams(ivTargetTagParams);
        ivTargetTag.setImageResource(R.mipmap.icon_habit_target_tag);
        layoutTarget.addView(ivTargetTag);

        // 目标描述
        tvTargetDesc = new TextView(context);
        tvTargetDesc.setId(R.id.tv_reward_desc); // 与奖励描述共用同一ID
        tvTargetDesc.setTextColor(Color.BLACK);
        tvTargetDesc.setTextSize(16f);
        tvTargetDesc.setText("");
        tvTargetDesc.setTypeface(Typeface.DEFAULT_BOLD);
        tvTargetDesc.setMaxLines(3);
        tvTargetDesc.setEllipsize(TextUtils.TruncateAt.END);
        tvTargetDesc.setIncludeFontPadding(false);
        LayoutParams targetDescParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Description to the right of the target tag. Unlike the reward card, this card has no
        // remark line beneath it.
        targetDescParams.addRule(RIGHT_OF, ivTargetTag.getId());
        targetDescParams.leftMargin = ScreenUtils2.dp2px(context, 4f);
        tvTargetDesc.setLayoutParams(targetDescParams);
        layoutTarget.addView(tvTargetDesc);

        // 底部Tab容器
        LinearLayout layoutUserInfo = new LinearLayout(context);
        layoutUserInfo.setOrientation(LinearLayout.VERTICAL);
        LayoutParams userInfoParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Last block of the column: the tab strip with the two lists stacked under it.
        userInfoParams.addRule(BELOW, layoutTarget.getId());
        userInfoParams.setMargins(
                ScreenUtils2.dp2px(context, 16f),
                ScreenUtils2.dp2px(context, 16f),
                ScreenUtils2.dp2px(context, 16f),
                0
        );
        layoutUserInfo.setLayoutParams(userInfoParams);
        widthLayout.addView(layoutUserInfo);

        // Tab栏
        layoutBottomTab = new LinearLayout(context);
        layoutBottomTab.setBackgroundResource(R.mipmap.habit_plan_join_user_tab_bg);
        layoutBottomTab.setOrientation(LinearLayout.HORIZONTAL);
        // The strip is 60dp tall while each tab is 50dp, so the tab text sits in the upper part of
        // the strip's background image.
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 60f));
        layoutBottomTab.setLayoutParams(tabParams);
        layoutUserInfo.addView(layoutBottomTab);

        // 参与用户Tab
        tvUserTab = new TextView(context);
        tvUserTab.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tvUserTabParams = new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(context, 50f));
        // Both tabs have zero width and weight 1, so each takes exactly half of the strip.
        tvUserTabParams.weight = 1f;
        tvUserTab.setLayoutParams(tvUserTabParams);
        tvUserTab.setText("参与用户(0)");
        tvUserTab.setTextSize(15f);
        // The participants tab starts in the highlight colour and the discussion tab in the muted
        // one. This matches the starting visibility of the two lists.
        tvUserTab.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));

        // 讨论Tab
        tvDiscussTab = new TextView(context);
        tvDiscussTab.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams tvDiscussTabParams = new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(context, 50f));
        tvDiscussTabParams.weight = 1f;
        tvDiscussTab.setLayoutParams(tvDiscussTabParams);
        tvDiscussTab.setText("讨论(0)");
        tvDiscussTab.setTextSize(15f);
        tvDiscussTab.setTextColor(ContextCompat.getColor(context, R.color.color_625c57));

        layoutBottomTab.addView(tvUserTab);
        layoutBottomTab.addView(tvDiscussTab);

        // 参与用户列表
        joinUserListView = new RecyclerView(context);
        joinUserListView.setBackgroundResource(R.drawable.shape_round_tr_right_top_ffffff_16);
        LinearLayout.LayoutParams joinUserListParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The negative top margin pulls the list up by TrackingCodes.dpInPixels.get(8)
        // pixels, so it overlaps the lower edge of the 60dp tab strip above it.
        joinUserListParams.topMargin = -TrackingCodes.dpInPixels.get(8);
        joinUserListView.setLayoutParams(joinUserListParams);
        joinUserListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        joinUserListView.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        // Vertical linear list; the adapter is supplied outside this view.
        joinUserListView.setLayoutManager(new LinearLayoutManager(context));

        // 讨论列表
        discussListView = new RecyclerView(context);
        discussListView.setBackgroundResource(R.drawable.shape_round_tr_left_top_ffffff_16);
        LinearLayout.LayoutParams discussListParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Uses the same upward offset as the participants list, so whichever list is visible
        // overlaps the tab strip by the same amount.
        discussListParams.topMargin = -TrackingCodes.dpInPixels.get(8);
        discussListView.setLayoutParams(discussListParams);
        // Hidden at start, so only the participants list takes up space under the tabs.
        discussListView.setVisibility(View.GONE);
        discussListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        discussListView.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        discussListView.setLayoutManager(new LinearLayoutManager(context));

        // Order in the vertical container: participants list first, then discussion list. A GONE
        // list takes no height, so the visible one sits right under the tabs.
        layoutUserInfo.addView(joinUserListView);
        layoutUserInfo.addView(discussListView);
    }

    /**
     * Builds the details card holding two alternative states: a centred prompt and a hidden
     * layoutChecked with totals, streak, dates and progress. It reads btnCheckIn to position the
     * card, so btnCheckIn must be assigned first.
     */
    private void initCheckInDetail(Context context, RelativeLayout parent) {
        RelativeLayout layoutCheckInDetails = new RelativeLayout(context);
        // This ID is the anchor the day grid uses to sit BELOW the card.
        layoutCheckInDetails.setId(R.id.layout_check_in_details);
        // The details box has a fixed height, TrackingCodes.dpInPixels.get(155) pixels.
        // Its children are placed against its top, centre and bottom.
        LayoutParams detailsParams = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(155));
        detailsParams.setMargins(
                ScreenUtils2.dp2px(context, 16f),
                ScreenUtils2.dp2px(context, 8f),
                ScreenUtils2.dp2px(context, 16f),
                ScreenUtils2.dp2px(context, 8f)
        );
        detailsParams.addRule(BELOW, btnCheckIn.getId());
        layoutCheckInDetails.setLayoutParams(detailsParams);
        layoutCheckInDetails.setBackgroundResource(R.drawable.shape_round_ffeceb_fffae8_10);
        parent.addView(layoutCheckInDetails);

        // 未打卡文本
        tvNotCheckIn = new TextView(context);
        tvNotCheckIn.setGravity(Gravity.CENTER);
        LayoutParams tvNotCheckInParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Centred in the card; shown by itself until layoutChecked is made visible.
        tvNotCheckInParams.addRule(CENTER_IN_PARENT);
        tvNotCheckIn.setText("你还没有开始打卡，快来开始吧！");
        tvNotCheckIn.setTextColor(Color.BLACK);
        tvNotCheckIn.setTextSize(16f);
        tvNotCheckIn.setLayoutParams(tvNotCheckInParams);
        layoutCheckInDetails.addView(tvNotCheckIn);

        // 已打卡布局
        layoutChecked = new RelativeLayout(context);
        // Starts hidden and fills the whole card when shown, covering the same area as the prompt.
        layoutChecked.setVisibility(View.GONE);
        LayoutParams checkedParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutChecked.setLayoutParams(checkedParams);
        layoutCheckInDetails.addView(layoutChecked);

        // 统计信息文本
        tvTotalCheckIn = new TextView(context);
        tvTotalCheckIn.setGravity(Gravity.CENTER);
        LayoutParams totalCheckInParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Summary line at the top centre of the checked-in state.
        totalCheckInParams.addRule(CENTER_HORIZONTAL);
        totalCheckInParams.topMargin = TrackingCodes.dpInPixels.get(12);
        tvTotalCheckIn.setLayoutParams(totalCheckInParams);
        tvTotalCheckIn.setText("您已累计打卡1天，继续加油！");
        tvTotalCheckIn.setTextColor(ContextCompat.getColor(context, R.color.color_6b000e));
        tvTotalCheckIn.setTextSize(14f);
        layoutChecked.addView(tvTotalCheckIn);

        // 中间统计区域
        LinearLayout layoutCheckIn = new LinearLayout(context);
        layoutCheckIn.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams checkInParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The two stat columns are centred vertically in the card, between the summary line and
        // the bottom date row.
        checkInParams.addRule(CENTER_VERTICAL);
        layoutCheckIn.setLayoutParams(checkInParams);
        layoutChecked.addView(layoutCheckIn);

        // 累计打卡天数
        LinearLayout layoutTotalDays = new LinearLayout(context);
        layoutTotalDays.setOrientation(LinearLayout.VERTICAL);
        layoutTotalDays.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams layoutTotalDaysParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Zero width with weight 1 here and in the streak column gives each stat column half the
        // card's width.
        layoutTotalDaysParams.weight = 1f;
        layoutTotalDays.setLayoutParams(layoutTotalDaysParams);
        layoutCheckIn.addView(layoutTotalDays);

        LinearLayout layoutTotalDaysDesc = new LinearLayout(context);
        layoutTotalDaysDesc.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutTotalDaysDescParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Gap between the big number with its unit and the caption below it.
        layoutTotalDaysDescParams.bottomMargin = TrackingCodes.dpInPixels.get(5);
        layoutTotalDaysDesc.setLayoutParams(layoutTotalDaysDescParams);
        layoutTotalDays.addView(layoutTotalDaysDesc);

        tvTotalDays = new TextView(context);
        LinearLayout.LayoutParams tvTotalDaysParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvTotalDays.setLayoutParams(tvTotalDaysParams);
        tvTotalDays.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tvTotalDays.setTextSize(32f);
        // Placeholder value until real data is set; shown in 32sp next to a 14sp unit.
        tvTotalDays.setText("1");

        TextView totalDaysUnit = new TextView(context);
        totalDaysUnit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        totalDaysUnit.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        totalDaysUnit.setTextSize(14f);
        totalDaysUnit.setText("天");

        // Number added before the unit, so the unit follows it on the same line.
        layoutTotalDaysDesc.addView(tvTotalDays);
        layoutTotalDaysDesc.addView(totalDaysUnit);

        TextView totalDaysLabel = new TextView(context);
        totalDaysLabel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        totalDaysLabel.setTextSize(14f);
        totalDaysLabel.setTextColor(Color.BLACK);
        totalDaysLabel.setText("累计打卡");
        layoutTotalDays.addView(totalDaysLabel);

        // 连续打卡天数
        LinearLayout layoutConsecutiveDays = new LinearLayout(context);
        layoutConsecutiveDays.setOrientation(LinearLayout.VERTICAL);
        layoutConsecutiveDays.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams layoutConsecutiveDaysParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutConsecutiveDaysParams.weight = 1f;
        layoutConsecutiveDays.setLayoutParams(layoutConsecutiveDaysParams);
        layoutCheckIn.addView(layoutConsecutiveDays);

        LinearLayout layoutConsecutiveDaysDesc = new LinearLayout(context);
        layoutConsecutiveDaysDesc.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutConsecutiveDaysDescParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutConsecutiveDaysDescParams.bottomMargin = TrackingCodes.dpInPixels.get(5);
        layoutConsecutiveDaysDesc.setLayoutParams(layoutConsecutiveDaysDescParams);
        layoutConsecutiveDays.addView(layoutConsecutiveDaysDesc);

        tvConsecutiveDays = new TextView(context);
        LinearLayout.LayoutParams tvConsecutiveDaysParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvConsecutiveDays.setLayoutParams(tvConsecutiveDaysParams);
        tvConsecutiveDays.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tvConsecutiveDays.setTextSize(32f);
        // Placeholder streak value, same style as the total-days number.
        tvConsecutiveDays.setText("1");

        TextView consecutiveDaysUnit = new TextView(context);
        consecutiveDaysUnit.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        consecutiveDaysUnit.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        consecutiveDaysUnit.setTextSize(14f);
        consecutiveDaysUnit.setText("天");

        layoutConsecutiveDaysDesc.addView(tvConsecutiveDays);
        layoutConsecutiveDaysDesc.addView(consecutiveDaysUnit);

        TextView consecutiveDaysLabel = new TextView(context);
        consecutiveDaysLabel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        consecutiveDaysLabel.setTextSize(14f);
        consecutiveDaysLabel.setTextColor(Color.BLACK);
        consecutiveDaysLabel.setText("连续打卡");
        layoutConsecutiveDays.addView(consecutiveDaysLabel);

        // 开始日期
        tvStartDate = new TextView(context);
        // Given an ID because the progress bar is placed ABOVE this view.
        tvStartDate.setId(R.id.tv_plan_start_date);
        LayoutParams tvStartDateParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvStartDateParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        tvStartDateParams.bottomMargin = TrackingCodes.dpInPixels.get(8);
        tvStartDateParams.topMargin = TrackingCodes.dpInPixels.get(4);
        // Bottom-left of the checked-in state, mirrored by tvRemainingDays at bottom-right.
        tvStartDateParams.addRule(ALIGN_PARENT_BOTTOM);
        tvStartDate.setLayoutParams(tvStartDateParams);
        tvStartDate.setText("");
        layoutChecked.addView(tvStartDate);

        // 剩余天数
        tvRemainingDays = new TextView(context);
        LayoutParams tvRemainingDaysParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvRemainingDaysParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        tvRemainingDaysParams.bottomMargin = TrackingCodes.dpInPixels.get(8);
        tvRemainingDaysParams.addRule(ALIGN_PARENT_BOTTOM);
        // Both rules are needed: one pins the text to the bottom and the other to the right edge.
        tvRemainingDaysParams.addRule(ALIGN_PARENT_RIGHT);
        tvRemainingDaysParams.topMargin = TrackingCodes.dpInPixels.get(4);
        tvRemainingDays.setLayoutParams(tvRemainingDaysParams);
        tvRemainingDays.setText("");
        layoutChecked.addView(tvRemainingDays);

        // 进度条
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        LayoutParams progressBarParams = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(10));
        progressBarParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        progressBarParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        progressBarParams.bottomMargin = TrackingCodes.dpInPixels.get(4);
        // Sits just above the start-date line with a 4px gap, spanning the card width minus its
        // side margins.
        progressBarParams.addRule(ABOVE, tvStartDate.getId());
        progressBar.setLayoutParams(progressBarParams);

        // Replaces the style's progress drawable with the layered background and progress shape.
        Drawable progressDrawable = ContextCompat.getDrawable(context, R.drawable.layer_check_in_progressbar_bg);
        progressBar.setProgressDrawable(progressDrawable);
        layoutChecked.addView(progressBar);
    }

    /**
     * Creates the day grid and adds it to the content column directly below the details card.
     */
    private void initCheckInDays(Context context, RelativeLayout parent) {
        checkInDaysView = new RecyclerView(context);
        // The web view anchors to this ID, so changing it means updating that rule too.
        checkInDaysView.setId(R.id.rv_check_in_days);
        checkInDaysView.setBackgroundResource(R.drawable.shape_round_ffffff_16);
        LayoutParams checkInDaysParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Anchored by resource ID to the details card built in initCheckInDetail.
        checkInDaysParams.addRule(BELOW, R.id.layout_check_in_details);
        checkInDaysParams.setMargins(
                ScreenUtils2.dp2px(context, 16f),
                ScreenUtils2.dp2px(context, 8f),
                ScreenUtils2.dp2px(context, 16f),
                ScreenUtils2.dp2px(context, 8f)
        );
        checkInDaysView.setLayoutParams(checkInDaysParams);
        checkInDaysView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Seven items per row, so items wrap weekly. For example, 30 items fill 4 full rows plus a
        // fifth row of 2.
        checkInDaysView.setLayoutManager(new GridLayoutManager(context, 7));
        // Left padding is larger than right, shifting the seven columns slightly inward from the
        // rounded card's left edge.
        checkInDaysView.setPadding(
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(4),
                TrackingCodes.dpInPixels.get(10)
        );
        parent.addView(checkInDaysView);
    }

    private void initWebViewSettings() {
        if (webViewContent == null) {
            return;
        }
        WebSettings webSettings = webViewContent.getSettings();
        // 设置WebView默认编码
        webSettings.setDefaultTextEncodingName("UTF-8");
        // 启用JavaScript
        webSettings.setJavaScriptEnabled(true);
        // 允许打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 允许访问文件
        webSettings.setAllowFileAccess(true);
        // 内容自适应
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // 不支持缩放
        webSettings.setSupportZoom(false);
        // 默认不使用内置控件缩放
        webSettings.setBuiltInZoomControls(false);
        // 设置宽视角模式
        webSettings.setUseWideViewPort(true);
        // 设置自动缩放模式
        webSettings.setLoadWithOverviewMode(true);
        // 应用数据缓存
        webSettings.setAppCacheEnabled(true);
        // 启用数据库
        webSettings.setDatabaseEnabled(true);
        // 启用DOM存储
        webSettings.setDomStorageEnabled(true);
        // 允许从文件URL加载
        webSettings.setAllowFileAccessFromFileURLs(true);
        // 允许地理位置
        webSettings.setGeolocationEnabled(true);
        // 隐藏缩放控件
        webSettings.setDisplayZoomControls(false);
        // 不保存密码
        webSettings.setSavePassword(false);
        // 设置默认文字大小
        webSettings.setTextZoom(100);
        // 设置缓存大小
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 设置插件状态
        webSettings.setPluginState(WebSettings.PluginState.ON);
        // 设置渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // 根据网络状态设置缓存模式
        if (NetworkUtils.isNetworkConnected(MyApplication.getInstance())) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // 支持混合内容（5.0以上）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }
}
