/*
 * Builds a plan-details screen entirely in code as a RelativeLayout, with no XML inflation. All
 * four constructors call initView, which adds a join button pinned to the bottom and a
 * pull-to-refresh layout above it. The refresh layout wraps one scrolling column: header image,
 * title row, description, web view, reward card, target card, and a two-tab area with two lists. A
 * status-bar spacer and a top title bar are added last, so they overlap the top of the scroll
 * content. The public fields expose the views that callers fill with data and wire to clicks, and
 * initWebViewSettings configures the web view's settings.
 */
package com.pridavan.dyzx.view.habithquare;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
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
 * 描述：习惯广场 计划详情
 */
public class HabitPlanDetailsView extends RelativeLayout {

    /**
     * Back arrow inside the top title bar, added with id iv_base_back.
     */
    public ImageView backImage;

    /**
     * Spacer as tall as the system status bar; the title bar uses its id to sit directly beneath
     * it.
     */
    public View statuView;

    /**
     * Scroll container inside refreshLayout; it holds the single content RelativeLayout built in
     * initView.
     */
    public NestedScrollView nsv;

    /**
     * Header image at the top of the scroll content, behind the overlaid status spacer and title
     * bar.
     */
    public ImageView homeBgImage;

    /**
     * Web view placed in the scroll column below the plan description and above the reward card.
     */
    public SimpleNotRollWebView webViewContent;

    /**
     * Text views that callers fill with plan data; the reward and target ones start as empty
     * strings.
     */
    public TextView tvTitle, tvCycle, tvRewardDesc, tvRewardRemark, tvTargetDesc, tvPlanDesc;

    public ImageView shareImg;
    /**
     * Bottom button; its id is the anchor that keeps the refresh layout above it.
     */
    public Button btnJoinNow;

    /**
     * Pull-to-refresh wrapper around nsv, with the header and footer set in initView.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * Tab labels sharing the bar width equally; their text starts with a count of zero.
     */
    public TextView tvUserTab, tvDiscussTab;
    /**
     * The two lists stacked below the tab bar; only joinUserListView is visible after
     * construction.
     */
    public RecyclerView joinUserListView, discussListView;

    /**
     * Horizontal bar holding tvUserTab and tvDiscussTab, placed above the two lists.
     */
    public LinearLayout layoutBottomTab;

    /**
     * Each constructor passes its arguments to the matching RelativeLayout constructor and then
     * runs initView, so the view tree is the same whether the view is created in code or inflated.
     */
    public HabitPlanDetailsView(Context context) {
        super(context);
        initView(context);
    }

    public HabitPlanDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public HabitPlanDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The four-argument RelativeLayout constructor exists only from API 21, so this overload can
     * only be used on those platform levels.
     */
    public HabitPlanDetailsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    /**
     * Builds the whole view tree in a fixed order. Children are given ids before any later sibling
     * references them in ABOVE, BELOW or RIGHT_OF rules. The scrolling content is added before
     * statuView and the title bar, so those two are drawn over it. Most sizes are converted with
     * ScreenUtils2.dp2px; some come from TrackingCodes.dpSizes instead.
     */
    private void initView(Context context) {
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f7f8fa));

        btnJoinNow = new Button(context);
        btnJoinNow.setId(R.id.btn_join_now);
        // Full width minus the side margins, with height and margins taken from
        // TrackingCodes.dpSizes; ALIGN_PARENT_BOTTOM then pins the button to the root's bottom
        // edge.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(40));
        layoutParams.setMargins(TrackingCodes.dpSizes.get(40), TrackingCodes.dpSizes.get(20), TrackingCodes.dpSizes.get(40), TrackingCodes.dpSizes.get(20));
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        btnJoinNow.setLayoutParams(layoutParams);
        // Removing the state list animator drops the default elevation change on press, so the
        // image background is drawn flat.
        btnJoinNow.setStateListAnimator(null);
        btnJoinNow.setBackgroundResource(R.mipmap.btn_fullsystem_customization);
        btnJoinNow.setText("立即参加");
        btnJoinNow.setTextSize(16);
        btnJoinNow.setTextColor(0xFFFFFFFF);
        btnJoinNow.setGravity(Gravity.CENTER);
        this.addView(btnJoinNow);

        refreshLayout = new SmartRefreshLayout(context);
        LayoutParams refParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // ABOVE only works because the button got its id at creation; without the rule the
        // MATCH_PARENT refresh layout would extend under the button.
        refParams.addRule(RelativeLayout.ABOVE, btnJoinNow.getId());
        refreshLayout.setLayoutParams(refParams);
        // The header and footer give the refresh layout its pull-down and pull-up indicators
        // around nsv.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        nsv = new NestedScrollView(context);
        nsv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // refreshLayout has no rule placing it below the title bar, so the scroll content starts
        // at the very top of the root, under the status spacer and title bar.
        refreshLayout.addView(nsv, layoutParams1);
        this.addView(refreshLayout);


        // A NestedScrollView accepts one direct child, so every scrolling block is added to this
        // WRAP_CONTENT RelativeLayout.
        RelativeLayout nsvlayout = new RelativeLayout(context);
        nsvlayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        nsv.addView(nsvlayout);

        //背景
        homeBgImage = new ImageView(context);
        homeBgImage.setImageResource(R.mipmap.img_habit_plan_2);
        homeBgImage.setId(R.id.habit_plan_details_bg);
        // Fixed at 210dp high and full width; CENTER_CROP fills that box and trims any overflow.
        homeBgImage.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 210)));
        homeBgImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        nsvlayout.addView(homeBgImage);

        //引号
        ImageView quotationView = new ImageView(context);
        quotationView.setId(R.id.iv_quotation_view);
        layoutParams = new LayoutParams(TrackingCodes.dpSizes.get(30), TrackingCodes.dpSizes.get(30));
        layoutParams.leftMargin = ScreenUtils2.dp2px(context, 16);
        // The quote icon starts 180dp down, inside the 210dp-high background image, so it sits
        // over the image's lower part.
        layoutParams.topMargin = ScreenUtils2.dp2px(context, 180);
        quotationView.setLayoutParams(layoutParams);
        quotationView.setImageResource(R.mipmap.ic_red_quotation);
        nsvlayout.addView(quotationView);

        //标题
        LinearLayout titlelayout = new LinearLayout(context);
        titlelayout.setId(R.id.layout_habit_title_recyle);
        titlelayout.setOrientation(LinearLayout.HORIZONTAL);
        titlelayout.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams paramLayout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The title row needs the quote icon's id set earlier, and it starts 20dp below that icon.
        paramLayout.addRule(RelativeLayout.BELOW, quotationView.getId());
        paramLayout.topMargin = ScreenUtils2.dp2px(context, 20);
        titlelayout.setLayoutParams(paramLayout);
        nsvlayout.addView(titlelayout);

        //标题
        tvTitle = new TextView(context);
        tvTitle.setTextColor(0xFF000000);
        tvTitle.setTextSize(20);
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams paramsTitle = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramsTitle.leftMargin = ScreenUtils2.dp2px(context, 16);
        tvTitle.setLayoutParams(paramsTitle);
        // The title's width is capped at 78% of the screen, leaving room in the same row for the
        // cycle badge; on a 1080px screen, (int)(1080 * 0.78) = 842px.
        tvTitle.setMaxWidth((int) (ScreenUtils2.getScreenWidth(context) * 0.78));
        titlelayout.addView(tvTitle);

        //周期
        tvCycle = new TextView(context);
        tvCycle.setTextColor(0xFFFFFFFF);
        tvCycle.setTextSize(14);
        tvCycle.setBackgroundResource(R.drawable.bg_habit_plan_recycle);
        LinearLayout.LayoutParams paramCycle = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        paramCycle.leftMargin = ScreenUtils2.dp2px(context, 4);
        tvCycle.setLayoutParams(paramCycle);
        // White badge text on a drawable background, padded 8dp left and right and 4dp top and
        // bottom, placed 4dp after the title.
        tvCycle.setPadding(ScreenUtils2.dp2px(context, 8), ScreenUtils2.dp2px(context, 4), ScreenUtils2.dp2px(context, 8), ScreenUtils2.dp2px(context, 4));
        titlelayout.addView(tvCycle);


        //计划简介
        tvPlanDesc = new TextView(context);
        tvPlanDesc.setId(R.id.tv_habit_plan_desc);
        tvPlanDesc.setTextColor(0xFF000000);
        tvPlanDesc.setTextSize(15);
        RelativeLayout.LayoutParams planParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        planParams.setMargins(ScreenUtils2.dp2px(context, 16), ScreenUtils2.dp2px(context, 12), ScreenUtils2.dp2px(context, 16), 0);
        // The description goes below the title row, inset 16dp on both sides with a 12dp top gap.
        planParams.addRule(RelativeLayout.BELOW, titlelayout.getId());
        tvPlanDesc.setLayoutParams(planParams);
        nsvlayout.addView(tvPlanDesc);


        //内容 webview
        webViewContent = new SimpleNotRollWebView(context);
        webViewContent.setId(R.id.habit_content_webview);
        webViewContent.setBackgroundResource(R.drawable.shape_color_ffffff_10);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Each block in the column hangs BELOW the previous block's id: description, web view,
        // reward card, target card, tab area. Inserting a block means re-pointing the next block's
        // rule.
        contentParams.addRule(RelativeLayout.BELOW, tvPlanDesc.getId());
        contentParams.setMargins(ScreenUtils2.dp2px(context, 16), ScreenUtils2.dp2px(context, 12), ScreenUtils2.dp2px(context, 16), ScreenUtils2.dp2px(context, 12));
        webViewContent.setLayoutParams(contentParams);
        // With WRAP_CONTENT height inside the scroll view, overscroll effects and horizontal
        // scrollbars are turned off, and the vertical scrollbar is set not to overlay the content.
        webViewContent.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webViewContent.setVerticalScrollbarOverlay(false);
        //禁用横向滚动条
        webViewContent.setHorizontalScrollBarEnabled(false);
        nsvlayout.addView(webViewContent);


        //=============================================================================================================

        /**
         * 奖励
         */
        RelativeLayout rewardlayout = new RelativeLayout(context);
        rewardlayout.setId(R.id.layout_reward);
        rewardlayout.setBackgroundResource(R.drawable.shape_color_ffffff_10);
        RelativeLayout.LayoutParams rewardParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rewardParams.setMargins(ScreenUtils2.dp2px(context, 16), ScreenUtils2.dp2px(context, 8), ScreenUtils2.dp2px(context, 16), ScreenUtils2.dp2px(context, 8));
        rewardParams.addRule(RelativeLayout.BELOW, webViewContent.getId());
        rewardlayout.setLayoutParams(rewardParams);
        // Padding is 14dp on the left, top and bottom but only 6dp on the right, so text in the
        // card runs closer to its right edge.
        rewardlayout.setPadding(ScreenUtils2.dp2px(context, 14), ScreenUtils2.dp2px(context, 14), ScreenUtils2.dp2px(context, 6), ScreenUtils2.dp2px(context, 14));
        nsvlayout.addView(rewardlayout);

        ImageView rewardIcon = new ImageView(context);
        //奖励图标
        rewardIcon.setId(R.id.iv_reward);
        // The reward icon is 40dp square and has no positioning rules, so it sits at the card's
        // top-left inside the padding.
        RelativeLayout.LayoutParams olParams = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 40), ScreenUtils2.dp2px(context, 40));
        rewardIcon.setImageResource(R.mipmap.icon_habit_reward);
        rewardlayout.addView(rewardIcon);
        //奖励图标 红色标签
        ImageView rewardIconReTag = new ImageView(context);
        rewardIconReTag.setId(R.id.iv_reward_tag);
        RelativeLayout.LayoutParams olrParams = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 40), ScreenUtils2.dp2px(context, 18));
        // The tag goes 10dp to the right of the icon; its size is 40 by 18dp.
        olrParams.addRule(RelativeLayout.RIGHT_OF, rewardIcon.getId());
        olrParams.leftMargin = ScreenUtils2.dp2px(context, 10);
        rewardIcon.setLayoutParams(olParams);
        rewardIconReTag.setLayoutParams(olrParams);
        rewardIconReTag.setImageResource(R.mipmap.icon_habit_reward_tag);
        rewardlayout.addView(rewardIconReTag);
        //描述 奖励标题
        tvRewardDesc = new TextView(context);
        tvRewardDesc.setId(R.id.tv_reward_desc);
        tvRewardDesc.setTextColor(0xFF000000);
        tvRewardDesc.setTextSize(16);
        tvRewardDesc.setText("");
        RelativeLayout.LayoutParams paramsRe = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsRe.addRule(RelativeLayout.RIGHT_OF, rewardIconReTag.getId());
        // The reward title starts 4dp right of the tag and shares the icon's top edge. With font
        // padding off, its first line lines up with that edge.
        paramsRe.addRule(RelativeLayout.ALIGN_TOP, rewardIcon.getId());
        paramsRe.leftMargin = ScreenUtils2.dp2px(context, 4);
        tvRewardDesc.setLayoutParams(paramsRe);
        tvRewardDesc.setTypeface(Typeface.DEFAULT_BOLD);
        // Reward title and remark each stop at three lines and end with an ellipsis.
        tvRewardDesc.setMaxLines(3);
        tvRewardDesc.setEllipsize(TextUtils.TruncateAt.END);
        tvRewardDesc.setIncludeFontPadding(false);
        rewardlayout.addView(tvRewardDesc);
        //描述 奖励明细
        tvRewardRemark = new TextView(context);
        tvRewardRemark.setTextSize(10);
        tvRewardRemark.setText("");
        tvRewardRemark.setTextColor(ContextCompat.getColor(context, R.color.color_969696));
        RelativeLayout.LayoutParams paramsReDesc = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The remark is placed RIGHT_OF the icon with the same 10dp margin the tag uses, so its
        // left edge matches the tag's, and it sits 6dp below the reward title.
        paramsReDesc.addRule(RelativeLayout.RIGHT_OF, rewardIcon.getId());
        paramsReDesc.addRule(RelativeLayout.BELOW, tvRewardDesc.getId());
        paramsReDesc.leftMargin = ScreenUtils2.dp2px(context, 10);
        paramsReDesc.topMargin = ScreenUtils2.dp2px(context, 6);
        tvRewardRemark.setLayoutParams(paramsReDesc);
        tvRewardRemark.setMaxLines(3);
        tvRewardRemark.setEllipsize(TextUtils.TruncateAt.END);
        rewardlayout.addView(tvRewardRemark);


        //=============================================================================================================

        /**
         * 目标
         */
        RelativeLayout layoutTarget = new RelativeLayout(context);
        layoutTarget.setId(R.id.layout_target);
        layoutTarget.setBackgroundResource(R.drawable.shape_color_ffffff_10);
        RelativeLayout.LayoutParams targetParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        targetParams.setMargins(ScreenUtils2.dp2px(context, 16), ScreenUtils2.dp2px(context, 8), ScreenUtils2.dp2px(context, 16), ScreenUtils2.dp2px(context, 8));
        // The target card repeats the reward card's margins, padding and icon-and-tag layout,
        // placed directly below the reward card.
        targetParams.addRule(RelativeLayout.BELOW, rewardlayout.getId());
        layoutTarget.setLayoutParams(targetParams);
        layoutTarget.setPadding(ScreenUtils2.dp2px(context, 14), ScreenUtils2.dp2px(context, 14), ScreenUtils2.dp2px(context, 6), ScreenUtils2.dp2px(context, 14));
        nsvlayout.addView(layoutTarget);
        //目标图标
        ImageView targetIcon = new ImageView(context);
        targetIcon.setId(R.id.iv_target);
        RelativeLayout.LayoutParams targetParamsl = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 40), ScreenUtils2.dp2px(context, 40));
        targetIcon.setLayoutParams(targetParamsl);
        targetIcon.setImageResource(R.mipmap.icon_habit_target);
        layoutTarget.addView(targetIcon);
        //目标图标 红色标签
        ImageView targetIconReTag = new ImageView(context);
        targetIconReTag.setId(R.id.iv_target_tag);
        RelativeLayout.LayoutParams olrParamsTag = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 40), ScreenUtils2.dp2px(context, 18));
        olrParamsTag.addRule(RelativeLayout.RIGHT_OF, targetIcon.getId());
        olrParamsTag.leftMargin = ScreenUtils2.dp2px(context, 10);
        targetIconReTag.setLayoutParams(olrParamsTag);
        targetIconReTag.setImageResource(R.mipmap.icon_habit_target_tag);
        layoutTarget.addView(targetIconReTag);
        //  目标描述
        tvTargetDesc = new TextView(context);
        tvTargetDesc.setId(R.id.tv_reward_desc);
        tvTargetDesc.setTextColor(0xFF000000);
        tvTargetDesc.setTextSize(16);
        tvTargetDesc.setText("");
        tvTargetDesc.setTypeface(Typeface.DEFAULT_BOLD);
        tvTargetDesc.setMaxLines(3);
        tvTargetDesc.setEllipsize(TextUtils.TruncateAt.END);
        tvRewardDesc.setIncludeFontPadding(false);
        RelativeLayout.LayoutParams paramsTargetDesc = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The target text sits right of the target tag with a 4dp gap. Unlike the reward title it
        // has no ALIGN_TOP rule, so it starts at the card's top padding.
        paramsTargetDesc.addRule(RelativeLayout.RIGHT_OF, targetIconReTag.getId());
        paramsTargetDesc.leftMargin = ScreenUtils2.dp2px(context, 4);
        tvTargetDesc.setLayoutParams(paramsTargetDesc);
        layoutTarget.addView(tvTargetDesc);



        // A vertical container below the target card stacks the tab bar and then both lists, inset
        // 16dp on the sides and top, with no bottom margin.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams JoinParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        JoinParam.addRule(RelativeLayout.BELOW, layoutTarget.getId());
        JoinParam.setMargins(ScreenUtils2.dp2px(context, 16), ScreenUtils2.dp2px(context, 16), ScreenUtils2.dp2px(context, 16), 0);
        linearLayout.setLayoutParams(JoinParam);
        nsvlayout.addView(linearLayout);

        layoutBottomTab = new LinearLayout(context);
        layoutBottomTab.setBackgroundResource(R.mipmap.habit_plan_join_user_tab_bg);
        layoutBottomTab.setOrientation(LinearLayout.HORIZONTAL);
        // The tab bar has a fixed height of 50dp and uses an image as its background.
        layoutBottomTab.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 50)));
        linearLayout.addView(layoutBottomTab);


        tvUserTab = new TextView(context);
        tvUserTab.setGravity(Gravity.CENTER);
        // Zero width with weight 1 on both tabs splits the bar's width in half, whatever the label
        // lengths.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        params2.weight = 1f;
        tvUserTab.setLayoutParams(params2);
        tvUserTab.setText("参与用户(0)");
        tvUserTab.setTextSize(15);
        // The user tab starts in a different color from the discussion tab, matching the user list
        // being the one visible at first.
        tvUserTab.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));

        tvDiscussTab = new TextView(context);
        tvDiscussTab.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        params3.weight = 1f;
        tvDiscussTab.setLayoutParams(params3);
        tvDiscussTab.setText("讨论(0)");
        tvDiscussTab.setTextSize(15);
        tvDiscussTab.setTextColor(ContextCompat.getColor(context, R.color.color_625c57));

        layoutBottomTab.addView(tvUserTab);
        layoutBottomTab.addView(tvDiscussTab);


        //用户列表
        joinUserListView = new RecyclerView(context);
        joinUserListView.setBackgroundResource(R.drawable.shape_round_tr_right_top_ffffff_16);
        LinearLayout.LayoutParams rvUserParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        joinUserListView.setLayoutParams(rvUserParams);
        joinUserListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // A default LinearLayoutManager lays out items in a vertical list. Inside the
        // NestedScrollView these lists are WRAP_CONTENT, so the outer view does the scrolling.
        joinUserListView.setLayoutManager(new LinearLayoutManager(context));


        //讨论列表
        discussListView = new RecyclerView(context);
        discussListView.setBackgroundResource(R.drawable.shape_round_tr_left_top_ffffff_16);
        LinearLayout.LayoutParams rvParamsComment = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        discussListView.setLayoutParams(rvParamsComment);
        // GONE removes the discussion list from layout entirely. Showing it means changing the
        // visibility of both lists through the public fields.
        discussListView.setVisibility(GONE);
        discussListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        discussListView.setLayoutManager(new LinearLayoutManager(context));


        // The order of these adds puts the user list above the discussion list, directly under the
        // tab bar.
        linearLayout.addView(joinUserListView);
        linearLayout.addView(discussListView);






        //=============================================================================================================

        statuView = new View(context);
        statuView.setId(R.id.statu_view);
        // The spacer's height comes from ScreenUtils2.getStatusBarHeight, so the title bar below
        // it clears the system status bar while the header image runs behind both.
        statuView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context)));
        this.addView(statuView);

        /**
         * 标题栏布局：页面开头设置toolbar
         * */
        RelativeLayout rl_top_title = new RelativeLayout(context);
        rl_top_title.setGravity(Gravity.CENTER_VERTICAL);
        rl_top_title.setId(R.id.layout_top_title);
        rl_top_title.setPadding(ScreenUtils2.dp2px(context, 16), TrackingCodes.dpSizes.get(10),
                ScreenUtils2.dp2px(context, 16), TrackingCodes.dpSizes.get(10));
        // The title bar's height and vertical padding come from dpSizes, and its BELOW rule points
        // to R.id.statu_view, set on the spacer just above.
        rl_top_title.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(44)));
        ((LayoutParams) (rl_top_title.getLayoutParams())).addRule(RelativeLayout.BELOW, R.id.statu_view);
        this.addView(rl_top_title);

        backImage = new ImageView(context);
        // The back icon fills the bar's height and has extra right padding, which widens its
        // bounds and so its touch area.
        backImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        backImage.setPadding(0, 0, TrackingCodes.dpSizes.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back_white);
        backImage.setId(R.id.iv_base_back);
        rl_top_title.addView(backImage);

        shareImg = new ImageView(context);
        LayoutParams shareImgL = new LayoutParams(TrackingCodes.dpSizes.get(35), TrackingCodes.dpSizes.get(35));
        // The share icon is pinned to the bar's right edge and centered vertically. Its margin is
        // given in raw pixels rather than being passed through dp2px.
        shareImgL.addRule(ALIGN_PARENT_RIGHT);
        shareImgL.addRule(CENTER_VERTICAL);
        shareImgL.setMargins(10, 0, 0, 0);
        shareImg.setLayoutParams(shareImgL);
        shareImg.setId(R.id.iv_baike_share);
        shareImg.setImageResource(R.mipmap.ic_top_share_white);
        rl_top_title.addView(shareImg);

    }

    /**
     * Sets up webViewContent's WebSettings: UTF-8 default encoding, JavaScript with auto-opening
     * windows, file and DOM storage access, no zoom controls, and text fixed at 100%. It returns
     * immediately if the web view is null. The cache mode is chosen last from NetworkUtils: with a
     * network, LOAD_DEFAULT follows each response's cache headers. Without one,
     * LOAD_CACHE_ELSE_NETWORK serves cached copies even when they have expired.
     */
    private void initWebViewSettings() {
        if (webViewContent == null) return;
        WebSettings settings = webViewContent.getSettings();
        //设置默认的字体编码为utf-8
        settings.setDefaultTextEncodingName("UTF-8");
        //设置支持js
        settings.setJavaScriptEnabled(true);
        //允许js自动打开新窗口
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        //用NARROW_COLUMNS适应屏幕内容
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        //不支持缩放
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        //优先使用宽视图
        settings.setUseWideViewPort(true);
        // Wide viewport mode makes pages honor their viewport meta width, and overview mode zooms
        // the page out to fit the view's width.
        settings.setLoadWithOverviewMode(true);
        //缓存相关的
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        // DOM storage lets page scripts use localStorage and sessionStorage, in addition to the
        // database storage enabled above.
        settings.setDomStorageEnabled(true);
        //允许访问文件
        settings.setAllowFileAccessFromFileURLs(true);
        // 允许定位的权限
        settings.setGeolocationEnabled(true);
        settings.setDisplayZoomControls(false);
        settings.setSavePassword(false);
        // Pinning text zoom at 100 keeps page text at the size the page declares.
        settings.setTextZoom(100);
        // 设置应用缓存容量
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        // 开启可用插件
        settings.setPluginState(WebSettings.PluginState.ON);
        // 提高渲染的优先级
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        //webview支持混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setMixedContentMode exists only from API 21, so the version check guards the call.
            // ALWAYS_ALLOW lets secure pages load insecure subresources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //判断有无网络
        if (NetworkUtils.isNetworkAvailable(MyApplication.getInstance())) {
            //LOAD_DEFAULT: 根据cache-control决定是否从网络上取数据
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            //没有网络的时候，加载本地缓存
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
    }


}
