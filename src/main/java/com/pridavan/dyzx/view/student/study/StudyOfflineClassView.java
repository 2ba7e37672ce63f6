/*
 * Builds, entirely in code, the view tree of a class detail screen and exposes nearly every piece
 * as a public field, so an owning screen can fill in data, show and hide parts, and attach
 * listeners. The tree has three parts. A full-width video area stacks its overlays in add order:
 * player, cover, load error, casting, no-device with device search, and the back and share
 * buttons. Below it a coordinator holds a collapsible header (title, three counters, class info)
 * over a pinned tab strip and a fixed-height pager. A bottom bar holds buy, homework, comment and
 * rights rows, and a floating coupon reminder sits above it. The constructor runs init, which
 * builds top to bottom and then calls initBottomView, initBottomRightsView and
 * initBottomCouponFloat; the first two append into bottomLayout, so that must exist first. Many
 * views start GONE or INVISIBLE and appear only when the owner changes them.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.RemoteView;
import com.pridavan.dyzx.view.student.Cast2TvIngView;

import www.yishanxiang.R;

public class StudyOfflineClassView extends RelativeLayout {

    /**
     * Kept from the constructor because every builder method creates its children with it; it must
     * be assigned before init runs.
     */
    private Context context;

    /**
     * Container fields. layout stacks the video area and the VIP strip, and topLayout is the
     * collapsible header inside the app bar. linearLayout holds the speaker, time, sign time and
     * address rows, and speakerLayout is a second speaker block. bottomLayout is the fixed bottom
     * bar, and endPayLay is the final-payment cell of the rights row.
     */
    public LinearLayout layout, topLayout, linearLayout, speakerLayout,
            bottomLayout, endPayLay;

    public CoordinatorLayout coordinatorLayout;

    public AppBarLayout appBarLayout;

    public ViewPager viewPager;

    /**
     * relativeLayout is the black video container whose children overlay one another in add order;
     * buyLayout is the price-and-buy row placed first in bottomLayout.
     */
    public RelativeLayout relativeLayout, buyLayout;

    /**
     * Cells of the rights purchase row plus a few other containers. pDisLlay stacks price and
     * discount in the buy row, centreShareLLay is the third counter cell, TvBuyLayout is the
     * no-device overlay, and searchDeviceLl is the search indicator inside it.
     */
    public LinearLayout onlyCoursePriceLay, onlydepositLay, TvBuyLayout,
            rightsLay, buyRightsLayout, pDisLlay, centreShareLLay,
            searchDeviceLl;

    public SuperPlayerView videoView;
    /**
     * Cover image over the player surface; added after videoView, so while both are visible it is
     * drawn on top.
     */
    public ImageView imageView;
    public ImageView backImage;
    public ImageView shareImage;
    public StudyClassVipView vipView;
    public LinearLayout videoErrorLayout;

    /**
     * Text fields the owner fills in. The three centre counters start at "0"; the other texts
     * start empty except where a fixed label or a string resource is set below.
     */
    public TextView videoErrorText, centreCollectTv,
            centreCommentTv, centreShareTv, speakerText, timeText, signtimeText,
            addressText, speaker, titleText, periodText, joinText, discountText,
            onlyCoursePrice, priceText, moneyText, buyText, remindText,
            handText, rightsPrice, onlydepositPrice, endPayPrice,
            onlyCoursePriceText, TvBuyText, bcfTextTv, goUseBtnTv;

    /**
     * Full-size overlay added to the root after the content column and the coordinator, so when
     * shown it covers them. remindText, lineView, bottomLayout and bcfFlay are added later and
     * still draw above it.
     */
    public RemoteView remoteView;

    /**
     * Casting-in-progress overlay inside the video container; it starts GONE.
     */
    public Cast2TvIngView cast2TvIngView;
    /**
     * tabRlayout is the pinned strip under the collapsible header that wraps tabLayout. lineV1 is
     * the divider between the comment and share counters, kept in a field unlike the first
     * divider.
     */
    public LinearLayout tabRlayout;
    public TabLayout tabLayout;
    public View lineV1;

    /**
     * Comment input placed inside commentLayout in the bottom bar; its hint comes from a string
     * resource when built.
     */
    public CommentBottomLayout commentSubLayout;

    public LinearLayout commentLayout;
    /**
     * bcfFlay is the floating coupon reminder above the bottom bar and bcfCloseIv its close icon;
     * both are hidden while the frame is GONE, which is how it starts.
     */
    public FrameLayout bcfFlay;
    public ImageView bcfCloseIv;

    /**
     * Thin divider that sits directly above bottomLayout and that remindText is anchored to; it
     * starts GONE.
     */
    public View lineView;

    /**
     * Only a Context constructor exists, so the view is built in code and cannot be inflated from
     * XML, which needs a (Context, AttributeSet) constructor. init builds the whole tree
     * synchronously here, so every public field is non-null once this returns.
     */
    public StudyOfflineClassView(Context context) {
        super(context);
        // Assigned before init because init and the helpers it calls read this field to create
        // views.
        this.context = context;
        init();
    }

    /**
     * Builds a row of three equal-width counter cells (collect, comment, share) with two thin
     * vertical dividers between them and appends it to topLayout. topLayout must already exist,
     * and init calls this right after the title block, so the row lands under the title. Each cell
     * is a weight-1 LinearLayout with width 0, so the three cells split equally whatever width is
     * left after the row's 16-unit side paddings and the two dividers.
     */
    private void centreFuntionBtnLay() {
        LinearLayout centreFuntionBtnLL = new LinearLayout(context);
        centreFuntionBtnLL.setOrientation(LinearLayout.HORIZONTAL);
        centreFuntionBtnLL
                .setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
        centreFuntionBtnLL.setPadding(
                TrackingCodes.dpCache.get(16), TrackingCodes.dpCache.get(18),
                TrackingCodes.dpCache.get(16), TrackingCodes.dpCache.get(18));
        centreFuntionBtnLL.setGravity(Gravity.CENTER_VERTICAL);
        topLayout.addView(centreFuntionBtnLL);

        LinearLayout centreCollectLL = new LinearLayout(context);
        centreCollectLL.setOrientation(LinearLayout.HORIZONTAL);
        // Width 0 with weight 1 makes the parent hand out width by weight alone, so the cells stay
        // equal however long the counter text becomes.
        LinearLayout.LayoutParams centreCollectLP = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        centreCollectLP.weight = 1;
        centreCollectLL.setLayoutParams(centreCollectLP);
        centreCollectLL.setGravity(Gravity.CENTER);
        centreFuntionBtnLL.addView(centreCollectLL);

        centreCollectTv = new TextView(context);
        LinearLayout.LayoutParams centreCollectLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        centreCollectTv.setLayoutParams(centreCollectLp);
        centreCollectTv.setTextColor(ContextCompat.getColor(context,
                R.color.color_999999));
        centreCollectTv.setCompoundDrawablePadding(TrackingCodes.dpCache.get(4));
        centreCollectTv.setGravity(Gravity.CENTER);
        // The icon is drawn on the start side with the count after it, 4 units apart; the relative
        // variant puts it on the right in right-to-left layouts.
        centreCollectTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.study_offline_class_collect_icon_off, 0, 0, 0);
        centreCollectTv.setTextSize(12);
        // Counter shows "0" until the owner sets a real count.
        centreCollectTv.setText("0");
        centreCollectLL.addView(centreCollectTv);

        View cenLine = new View(context);
        LinearLayout.LayoutParams cenLp = new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context, 0.5f),
                TrackingCodes.dpCache.get(20));
        cenLine.setLayoutParams(cenLp);
        cenLine.setBackgroundColor(ContextCompat.getColor(context,
                R.color.color_e4e8ea));
        centreFuntionBtnLL.addView(cenLine);

        LinearLayout centreCommentLL = new LinearLayout(context);
        centreCommentLL.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams centreCommentLP = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        centreCommentLP.weight = 1;
        centreCommentLL.setLayoutParams(centreCommentLP);
        centreCommentLL.setGravity(Gravity.CENTER);
        centreFuntionBtnLL.addView(centreCommentLL);

        centreCommentTv = new TextView(context);
        LinearLayout.LayoutParams centreCommentLP1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        centreCommentTv.setLayoutParams(centreCommentLP1);
        centreCommentTv.setTextColor(ContextCompat.getColor(context,
                R.color.color_999999));
        centreCommentTv.setCompoundDrawablePadding(TrackingCodes.dpCache.get(4));
        centreCommentTv.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.study_offline_class_comment_icon, 0, 0, 0);
        centreCommentTv.setTextSize(12);
        centreCommentTv.setGravity(Gravity.CENTER);
        centreCommentTv.setText("0");
        centreCommentLL.addView(centreCommentTv);

        // Unlike the first divider this one is kept in lineV1, so code outside this method can
        // reach it.
        lineV1 = new View(context);
        LinearLayout.LayoutParams lLp = new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context, 0.5f),
                TrackingCodes.dpCache.get(20));
        lineV1.setLayoutParams(lLp);
        lineV1.setBackgroundColor(ContextCompat.getColor(context,
                R.color.color_e4e8ea));
        centreFuntionBtnLL.addView(lineV1);

        // The whole third cell is kept in centreShareLLay, so the cell and not just its text is
        // reachable from outside.
        centreShareLLay = new LinearLayout(context);
        centreCommentLL.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams centreShareLLP = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        centreShareLLP.weight = 1;
        centreShareLLay.setLayoutParams(centreShareLLP);
        centreShareLLay.setGravity(Gravity.CENTER);
        centreFuntionBtnLL.addView(centreShareLLay);

        centreShareTv = new TextView(context);
        LinearLayout.LayoutParams cenShareTvLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        centreShareTv.setLayoutParams(cenShareTvLp);
        centreShareTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        centreShareTv.setCompoundDrawablePadding(TrackingCodes.dpCache.get(4));
        centreShareTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_offline_class_share_icon, 0, 0, 0);
        centreShareTv.setTextSize(12);
        centreShareTv.setGravity(Gravity.CENTER);
        centreShareTv.setText("0");
        centreShareLLay.addView(centreShareTv);
    }

    /**
     * Builds the whole tree top to bottom. The order is the video column, the coordinator with
     * header, tabs and pager, the remote overlay, the reminder, the divider and the bottom bar,
     * and finally the bottom rows and the coupon float. In this RelativeLayout subclass an
     * unqualified LayoutParams means RelativeLayout.LayoutParams, which is why rules can be added
     * to those params directly. Add order matters: later siblings draw over earlier ones, and the
     * bottom-row helpers need bottomLayout to exist.
     */
    private void init() {
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        layout = new LinearLayout(context);
        // This id is what coordinatorLayout's BELOW rule points at, placing the scrolling content
        // under the video column.
        layout.setId(R.id.ll_study_class_video);
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.VERTICAL);
        this.addView(layout);

        // The area is as wide as the screen, and the height is found by multiplying before
        // dividing so integer division loses little. Example: width 1080 gives 1080 * 212 =
        // 228960, and 228960 / 377 = 607 px. The same height is subtracted again when sizing the
        // pager.
        int width = ScreenUtils2.getScreenWidth(context);
        int height = width * 212 / 377; // 视频窗口，宽：高 = 377:212
        relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.black));
        relativeLayout.setLayoutParams(new LayoutParams(width, height));
        layout.addView(relativeLayout);

        // The player surface starts GONE, so the cover image added next is what shows until the
        // owner switches them.
        videoView = new SuperPlayerView(context);
        videoView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        videoView.setVisibility(View.GONE);
        relativeLayout.addView(videoView);

        imageView = new ImageView(context);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        relativeLayout.addView(imageView);

        // Error overlay fills the video area and centres its single message; it starts hidden, and
        // any retry handling is left to the owner.
        videoErrorLayout = new LinearLayout(context);
        videoErrorLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        videoErrorLayout.setGravity(Gravity.CENTER);
        videoErrorLayout.setVisibility(View.GONE);
        relativeLayout.addView(videoErrorLayout);

        videoErrorText = new TextView(context);
        LinearLayout.LayoutParams videoErrorText_LayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        videoErrorText.setLayoutParams(videoErrorText_LayoutParams);
        videoErrorText.setText("加载失败,点击重试");
        videoErrorText.setTextColor(ContextCompat.getColor(context, R.color.white));
        videoErrorText.setBackgroundColor(ContextCompat.getColor(context, R.color.black_80000000));
        videoErrorText.setTextSize(15);
        videoErrorText.setPadding(TrackingCodes.dpCache.get(3), TrackingCodes.dpCache.get(6), TrackingCodes.dpCache.get(3), TrackingCodes.dpCache.get(6));
        videoErrorLayout.addView(videoErrorText);

        // 投屏成功布局
        cast2TvIngView = new Cast2TvIngView(context);
        cast2TvIngView.setVisibility(GONE);
        relativeLayout.addView(cast2TvIngView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));


        //没有投屏设备时布局
        TvBuyLayout = new LinearLayout(context);
        // Overlay for when no cast device is found. It holds a tip, a retry button and, under
        // them, the search indicator, all centred in a vertical column over the video.
        TvBuyLayout.setOrientation(LinearLayout.VERTICAL);
        TvBuyLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        TvBuyLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.study_class_detail_video_buy));
        // Setting a click listener, even a null one, makes the view clickable, so taps on this
        // full-size overlay are consumed and do not reach the player views beneath it.
        TvBuyLayout.setOnClickListener(null);
        TvBuyLayout.setGravity(Gravity.CENTER);

        TextView tvBuyTip = new TextView(context);
        LinearLayout.LayoutParams tvBuyTipParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tvBuyTip.setPadding(0, 0, 0, TrackingCodes.dpCache.get(18));
        tvBuyTip.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvBuyTip.setText("暂无可投屏设备，请确认您的电视和移动设备链接到同一WIFI下");
        tvBuyTip.setTextSize(13);
        // Side margins of 30 units keep the long tip wrapping inside the overlay, and the gravity
        // set next centres each wrapped line.
        tvBuyTipParams.setMargins(TrackingCodes.dpCache.get(30), 0, TrackingCodes.dpCache.get(30), 0);
        tvBuyTip.setGravity(Gravity.CENTER_HORIZONTAL);
        tvBuyTip.setLayoutParams(tvBuyTipParams);
        TvBuyLayout.addView(tvBuyTip);


        TvBuyText = new TextView(context);
        LinearLayout.LayoutParams tvBuyTextParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        TvBuyText.setLayoutParams(tvBuyTextParams);
        TvBuyText.setBackgroundResource(R.drawable.shape_round_color_666666_3);
        TvBuyText.setText("点击重试");
        TvBuyText.setTextColor(ContextCompat.getColor(context, R.color.white));
        TvBuyText.setTextSize(13);
        TvBuyText.setPadding(TrackingCodes.dpCache.get(40), TrackingCodes.dpCache.get(10), TrackingCodes.dpCache.get(40), TrackingCodes.dpCache.get(10));
        TvBuyLayout.addView(TvBuyText);
        // Hidden until the owner shows it; the children keep their own visibility, so the search
        // row stays hidden even then unless shown separately.
        TvBuyLayout.setVisibility(GONE);

        //正在搜索设备布局
        searchDeviceLl = new LinearLayout(context);
        // Search indicator row, added after the retry button so it appears below it when shown.
        searchDeviceLl.setVisibility(GONE);
        searchDeviceLl.setOrientation(LinearLayout.HORIZONTAL);
        searchDeviceLl.setPadding(0, TrackingCodes.dpCache.get(5), 0, TrackingCodes.dpCache.get(10));
        TvBuyLayout.addView(searchDeviceLl, LayoutParamsUtils.frameLayoutParamsWithGravity(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));

        ImageView iv = new ImageView(context);
        // The cast just below assumes this resource yields an AnimationDrawable; any other
        // drawable type throws ClassCastException while the view is being constructed.
        iv.setImageResource(R.drawable.loading_ios_anim);
        searchDeviceLl.addView(iv, LayoutParamsUtils.linearLayoutParamsGravity(20, 20, Gravity.CENTER_VERTICAL));
        ((AnimationDrawable) iv.getDrawable()).start();

        TextView tvSearch = new TextView(context);
        tvSearch.setTextSize(13);
        tvSearch.setText("正在搜索设备...");
        tvSearch.setTextColor(ContextCompat.getColor(context, R.color.white));
        searchDeviceLl.addView(tvSearch, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL,
                10, 0, 0, 0));

        // Added after the casting overlay, so when both are visible this one draws on top.
        relativeLayout.addView(TvBuyLayout);

        // The back and share buttons are added last to the video container so they draw above
        // every overlay. Both are 47 units tall; back sits at the top-left and share is aligned to
        // the right edge.
        backImage = new ImageView(context);
        backImage.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpCache.get(47)));
        backImage.setPadding(TrackingCodes.dpCache.get(15), 0, TrackingCodes.dpCache.get(10), 0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        backImage.setVisibility(GONE);
        relativeLayout.addView(backImage);

        shareImage = new ImageView(context);
        LayoutParams shareImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpCache.get(47));
        shareImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        shareImage.setLayoutParams(shareImageParams);
        // INVISIBLE rather than GONE: the button is not drawn but still keeps its place in the
        // layout.
        shareImage.setVisibility(INVISIBLE);
        shareImage.setPadding(TrackingCodes.dpCache.get(10), TrackingCodes.dpCache.get(10), TrackingCodes.dpCache.get(15), TrackingCodes.dpCache.get(10));
        shareImage.setImageResource(R.drawable.study_class_video_share);
        relativeLayout.addView(shareImage);

        // The VIP strip sits in the column directly under the video, so showing it pushes the
        // coordinator, which is anchored below this column, further down.
        vipView = new StudyClassVipView(context);
        vipView.setVisibility(GONE);
        layout.addView(vipView);

        // The coordinator fills the rest of the root below the video column. Its 55-unit bottom
        // margin equals the 54.5 bottom bar plus the 0.5 divider above it (54.5 + 0.5 = 55), so
        // the content ends where the bar begins.
        coordinatorLayout = new CoordinatorLayout(context);
        LayoutParams coordinatorLayout_LayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        coordinatorLayout_LayoutParams.addRule(RelativeLayout.BELOW,
                R.id.ll_study_class_video);
        coordinatorLayout_LayoutParams.setMargins(0, 0, 0,
                 TrackingCodes.dpCache.get(55));
        coordinatorLayout.setLayoutParams(coordinatorLayout_LayoutParams);

        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams params1 = new CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT,
                CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(params1);

        // Collapsible header. SCROLL lets it scroll away with the content, and
        // EXIT_UNTIL_COLLAPSED stops it at its minimum height, which is not set here, so it can
        // leave fully. tabRlayout, added after it with no scroll flags, stays pinned.
        topLayout = new LinearLayout(context);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams params2 = new AppBarLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        topLayout.setLayoutParams(params2);
        topLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        // Title block: titleText spans the width, periodText sits under it, and joinText sits
        // under it to the right of periodText. The ids set below are what those rules point at, so
        // they must stay unique within this block.
        RelativeLayout titleLayout = new RelativeLayout(context);
        titleLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        titleLayout.setPadding(TrackingCodes.dpCache.get(16), TrackingCodes.dpCache.get(15), TrackingCodes.dpCache.get(16), 0);
        titleText = new TextView(context);
        RelativeLayout.LayoutParams titleText_LayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(titleText_LayoutParams);
        titleText.setId(R.id.tv_study_class_title);
        // Lets the user select and copy the title text.
        titleText.setTextIsSelectable(true);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        titleText.setTextSize(18);
        titleLayout.addView(titleText);
        periodText = new TextView(context);
        periodText.setId(R.id.tv_study_class_learned);
        RelativeLayout.LayoutParams periodText_LayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        periodText_LayoutParams.addRule(RelativeLayout.BELOW,
                R.id.tv_study_class_title);
        periodText_LayoutParams.setMargins(0, TrackingCodes.dpCache.get(8), 0, 0);
        // Minimum widths of 30 units keep the two small labels from collapsing to nothing when
        // their text is short or empty.
        periodText.setMinWidth(TrackingCodes.dpCache.get(30));
        periodText.setLayoutParams(periodText_LayoutParams);
        periodText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        periodText.setTextSize(12);
        titleLayout.addView(periodText);

        joinText = new TextView(context);
        RelativeLayout.LayoutParams joinText_LayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        joinText_LayoutParams.addRule(RelativeLayout.RIGHT_OF,
                R.id.tv_study_class_learned);
        joinText_LayoutParams.addRule(RelativeLayout.BELOW,
                R.id.tv_study_class_title);
        joinText_LayoutParams.setMargins(0, TrackingCodes.dpCache.get(8), 0, 0);
        joinText.setLayoutParams(joinText_LayoutParams);
        joinText.setGravity(Gravity.CENTER);
        joinText.setMinWidth(TrackingCodes.dpCache.get(30));
        joinText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        joinText.setTextSize(12);
        titleLayout.addView(joinText);

        topLayout.addView(titleLayout);

        // Called here so the counter row lands in topLayout directly after the title block; it
        // relies on topLayout already existing.
        centreFuntionBtnLay();

        // Grey band, 8 units tall, separating the counter row from the class info block.
        View viewd = new View(context);
        LinearLayout.LayoutParams view_1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpCache.get(8));
        viewd.setLayoutParams(view_1);
        viewd.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f7f8fa));
        topLayout.addView(viewd);

        // Class info block with the speaker, time, sign time and address rows; it starts GONE and
        // appears only when the owner shows it.
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams linearLayout_LayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        linearLayout_LayoutParams.setMargins(TrackingCodes.dpCache.get(14), TrackingCodes.dpCache.get(20), TrackingCodes.dpCache.get(16),
                TrackingCodes.dpCache.get(20));
        linearLayout.setLayoutParams(linearLayout_LayoutParams);
        linearLayout.setVisibility(View.GONE);

        topLayout.addView(linearLayout);

        speakerLayout = new LinearLayout(context);
        speakerText = new TextView(context);
        LinearLayout.LayoutParams speakerText_LayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        speakerText.setLayoutParams(speakerText_LayoutParams);
        speakerText.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        speakerText.setTextSize(14);
        speakerText.setGravity(Gravity.CENTER_VERTICAL);
        speakerText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.course_teacher_icon, 0, 0, 0);
        speakerText.setCompoundDrawablePadding(TrackingCodes.dpCache.get(3));
        linearLayout.addView(speakerText);

        timeText = new TextView(context);
        LinearLayout.LayoutParams timeText_LayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        timeText.setLayoutParams(timeText_LayoutParams);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        timeText.setTextSize(14);
        timeText.setPadding(0, TrackingCodes.dpCache.get(10), 0, 0);
        timeText.setGravity(Gravity.CENTER_VERTICAL);
        timeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.course_time_icon, 0, 0, 0);
        timeText.setCompoundDrawablePadding(TrackingCodes.dpCache.get(3));

        linearLayout.addView(timeText);

        signtimeText = new TextView(context);
        LinearLayout.LayoutParams signtimeText_LayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        signtimeText.setPadding(0, TrackingCodes.dpCache.get(10), 0, 0);
        signtimeText.setLayoutParams(signtimeText_LayoutParams);
        signtimeText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        signtimeText.setTextSize(14);
        // The sign time row stays GONE even when its block is shown; the owner must show it
        // separately.
        signtimeText.setVisibility(View.GONE);
        signtimeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_sign_class_time, 0, 0, 0);
        signtimeText.setCompoundDrawablePadding(TrackingCodes.dpCache.get(3));

        linearLayout.addView(signtimeText);

        addressText = new TextView(context);
        LinearLayout.LayoutParams addressText_LayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        addressText.setPadding(0, TrackingCodes.dpCache.get(10), 0, 0);
        addressText.setLayoutParams(addressText_LayoutParams);
        addressText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        addressText.setTextSize(14);
        // The address stays on one line and ends with an ellipsis when too long; a second icon is
        // drawn at the end of the line.
        addressText.setMaxLines(1);
        addressText.setEllipsize(TextUtils.TruncateAt.END);
        addressText.setGravity(Gravity.CENTER_VERTICAL);
        addressText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.course_address_icon, 0,
                R.mipmap.course_location_icon, 0);
        addressText.setCompoundDrawablePadding(TrackingCodes.dpCache.get(3));

        linearLayout.addView(addressText);

        // Another 8-unit grey band; it stays visible even while the info blocks above and below it
        // are hidden.
        View view = new View(context);
        LinearLayout.LayoutParams view_LayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpCache.get(8));
        view.setLayoutParams(view_LayoutParams);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f7f8fa));

        topLayout.addView(view);

        speakerLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams speakerLayout_LayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        speakerLayout_LayoutParams.setMargins(TrackingCodes.dpCache.get(16), TrackingCodes.dpCache.get(12),
                TrackingCodes.dpCache.get(16), TrackingCodes.dpCache.get(10));
        speakerLayout.setLayoutParams(linearLayout_LayoutParams);
        speakerLayout.setVisibility(View.GONE);
        // speakerLayout comes after the grey band, starts GONE and holds a single speaker text.
        topLayout.addView(speakerLayout);
        speaker = new TextView(context);
        LinearLayout.LayoutParams speaker_LayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        speaker.setLayoutParams(speaker_LayoutParams);
        speaker.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        speaker.setTextSize(14);
        speaker.setGravity(Gravity.CENTER_VERTICAL);
        speaker.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.course_teacher_icon, 0, 0, 0);
        speaker.setCompoundDrawablePadding(TrackingCodes.dpCache.get(3));
        speakerLayout.addView(speaker);
        // The header goes into the app bar before the tab strip; AppBarLayout stacks its children
        // vertically in add order.
        appBarLayout.addView(topLayout);
        tabRlayout = new LinearLayout(context);
        tabRlayout.setOrientation(LinearLayout.VERTICAL);
        // Tab strip with a fixed height of 44 units, the same 44 that is subtracted when sizing
        // the pager.
        AppBarLayout.LayoutParams tabRl_LayoutParams = new AppBarLayout.LayoutParams(
                AppBarLayout.LayoutParams.MATCH_PARENT,
                 TrackingCodes.dpCache.get(44));
        tabRlayout.setLayoutParams(tabRl_LayoutParams);
        tabRlayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabRlayout.setGravity(Gravity.CENTER_VERTICAL);

        tabLayout = new TabLayout(context);
        RelativeLayout.LayoutParams tabLayout_LayoutParams = new RelativeLayout.LayoutParams(
                AppBarLayout.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpCache.get(43));
        tabLayout_LayoutParams.setMargins(TrackingCodes.dpCache.get(20), 0, TrackingCodes.dpCache.get(20), 0);
        tabLayout.setLayoutParams(tabLayout_LayoutParams);
        tabLayout.setPadding(0, TrackingCodes.dpCache.get(6), 0, TrackingCodes.dpCache.get(6));
        tabLayout.setId(R.id.tl_study_class);
        // MODE_FIXED splits the width evenly among the tabs instead of scrolling. With full-width
        // indicator off, the custom indicator spans only the tab content, and setTabTextColors
        // takes the normal color first and the selected color second.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabRippleColor(null);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color000000), ContextCompat.getColor(context, R.color.color_eb4035));
        tabRlayout.addView(tabLayout);
        appBarLayout.addView(tabRlayout);
        coordinatorLayout.addView(appBarLayout);

        viewPager = new ViewPager(context);
        // The pager needs an id so its state can be saved and restored, and fragment pager
        // adapters tag their pages with the container id.
        viewPager.setId(R.id.vp_study_class);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Fixed pager height: screen height minus the status bar, the video height and the 48 and
        // 44 lookups, where 44 is the tab strip. Example: with a 2340 px screen, an 80 px status
        // bar, the 607 px video height from width 1080, and 144 and 132 px from the two lookups,
        // the result is 2340 - 80 - 607 - 144 - 132 = 1377 px.
        int viewPagerHeight = ScreenUtils2.getScreenHeight(context)
                - ScreenUtils2.getStatusBarHeight(context) - height- TrackingCodes.dpCache.get(48)-TrackingCodes.dpCache.get(44);
        CoordinatorLayout.LayoutParams viewPager_LayoutParams = new CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT, viewPagerHeight);
        // Without a behavior the coordinator would place the pager over the app bar as a
        // FrameLayout would; its placement relative to the app bar comes from the CustomBehavior
        // set here.
        viewPager_LayoutParams.setBehavior(new CustomBehavior(context));
        viewPager.setLayoutParams(viewPager_LayoutParams);
        coordinatorLayout.addView(viewPager);
        this.addView(coordinatorLayout);

        remoteView = new RemoteView(context);
        remoteView.setVisibility(GONE);
        this.addView(remoteView, new
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));



        // 引导文字
        remindText = new TextView(context);
        // Reminder strip, 30 units tall, placed ABOVE the divider, which is itself ABOVE the
        // bottom bar, so the three stack upward from the bottom edge. RelativeLayout resolves
        // these id rules among siblings at layout time, so pointing at views added later works.
        remindText.setVisibility(GONE);
        LayoutParams params9 = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpCache.get(30));
        params9.addRule(RelativeLayout.ABOVE, R.id.view_study_class_line);
        remindText.setLayoutParams(params9);
        remindText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        remindText.setGravity(Gravity.CENTER);
        remindText.setBackgroundResource(R.color.color_fff2f1);
        remindText.setTextSize(13);
        this.addView(remindText);

        LayoutParams params6;
        lineView = new View(context);
        lineView.setId(R.id.view_study_class_line);
        // Divider height comes from converting 0.5 through AndroidUtilities; like the bar it sits
        // above, the divider starts GONE.
        params6 = new LayoutParams(LayoutParams.MATCH_PARENT, AndroidUtilities.dpToPxCeil(0.5f));
        params6.addRule(RelativeLayout.ABOVE, R.id.rl_study_class_bottom);
        lineView.setLayoutParams(params6);
        lineView.setVisibility(View.GONE);
        lineView.setBackgroundColor(Color.parseColor("#E4E8EA"));
        this.addView(lineView);


        bottomLayout = new LinearLayout(context);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);

        // This id is the anchor for lineView's ABOVE rule.
        bottomLayout.setId(R.id.rl_study_class_bottom);
        bottomLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        LayoutParams bottomLayout_LayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 54.5f));
        bottomLayout_LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        bottomLayout.setVisibility(View.GONE);
        bottomLayout.setLayoutParams(bottomLayout_LayoutParams);
        this.addView(bottomLayout);


        // Order matters here. The first two calls fill bottomLayout top to bottom with the buy
        // row, homework button, comment row and then the rights row. The coupon float goes to the
        // root last, so it draws above every other child.
        initBottomView();
        initBottomRightsView();
        initBottomCouponFloat();
    }

    /**
     * Builds a floating coupon reminder pinned 68 units above the root's bottom with 13-unit side
     * margins, so it floats above the 54.5 bottom bar. Inside the frame a rounded pill holds the
     * message, a go-use button and a close icon, and a 66 by 59 coupon icon is laid over the
     * pill's start. The frame starts GONE while its children stay visible inside it.
     */
    private void initBottomCouponFloat() {
        bcfFlay = new FrameLayout(context);
        LayoutParams bcfFlay_LayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bcfFlay_LayoutParams.leftMargin = TrackingCodes.dpCache.get(13);
        bcfFlay_LayoutParams.rightMargin = TrackingCodes.dpCache.get(13);
        bcfFlay_LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bcfFlay_LayoutParams.bottomMargin = ScreenUtils2.dp2px(context, 68);
        bcfFlay.setLayoutParams(bcfFlay_LayoutParams);
        this.addView(bcfFlay);
        bcfFlay.setVisibility(View.GONE);

        LinearLayout showLayout = new LinearLayout(context);
        showLayout.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams showLayoutFP = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The pill sits at the frame's bottom while the icon, with default gravity, sits at the
        // top-start. When the pill is shorter than the icon's 59 units, the icon sticks out above
        // it.
        showLayoutFP.gravity = Gravity.BOTTOM;
        showLayout.setLayoutParams(showLayoutFP);
        showLayout.setPadding(0, TrackingCodes.dpCache.get(6), 0, TrackingCodes.dpCache.get(6));
        showLayout.setGravity(Gravity.CENTER_VERTICAL);
        showLayout.setBackgroundResource(R.drawable.shape_round_color_60000000_30);

        bcfFlay.addView(showLayout);

        bcfTextTv = new TextView(context);
        // Weight 1 with width 0 lets the message take all the width the button and the close icon
        // leave.
        LinearLayout.LayoutParams bcfTextTvLP = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
        // A 70-unit left margin clears the 66-unit-wide coupon icon drawn over the pill's start,
        // leaving a 4-unit gap.
        bcfTextTvLP.leftMargin = TrackingCodes.dpCache.get(70);
        bcfTextTv.setLayoutParams(bcfTextTvLP);
        bcfTextTv.setText("您有一张待使用的优惠券");
        bcfTextTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        bcfTextTv.setTextSize(13);
        showLayout.addView(bcfTextTv);

        goUseBtnTv = new TextView(context);
        LinearLayout.LayoutParams goUseBtnTvLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        goUseBtnTvLP.leftMargin = TrackingCodes.dpCache.get(6);
        goUseBtnTv.setLayoutParams(goUseBtnTvLP);
        goUseBtnTv.setBackgroundResource(R.drawable.shape_round_e73832_30);
        goUseBtnTv.setPadding(TrackingCodes.dpCache.get(11), TrackingCodes.dpCache.get(6), TrackingCodes.dpCache.get(11), TrackingCodes.dpCache.get(6));
        goUseBtnTv.setText("去使用");
        goUseBtnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        goUseBtnTv.setTextSize(14);
        showLayout.addView(goUseBtnTv);

        bcfCloseIv = new ImageView(context);
        LinearLayout.LayoutParams bcfCloseIvLP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        bcfCloseIv.setLayoutParams(bcfCloseIvLP);
        bcfCloseIv.setImageResource(R.mipmap.white_close_icon);
        bcfCloseIv.setPadding(TrackingCodes.dpCache.get(6), TrackingCodes.dpCache.get(6), TrackingCodes.dpCache.get(10), TrackingCodes.dpCache.get(6));
        showLayout.addView(bcfCloseIv);

        // Added after the pill, so the icon draws on top of it.
        ImageView couponIcon = new ImageView(context);
        FrameLayout.LayoutParams couponIconFP = new FrameLayout.LayoutParams(TrackingCodes.dpCache.get(66), TrackingCodes.dpCache.get(59));
        couponIcon.setLayoutParams(couponIconFP);
        couponIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        couponIcon.setImageResource(R.mipmap.course_detail_coupon_icon);
        bcfFlay.addView(couponIcon);
    }

    /**
     * Builds the rights purchase row inside bottomLayout: 40 units tall, with 16-unit side margins
     * and an 8-unit top margin. It holds four cells: deposit, single course, rights and final
     * payment. Each cell has width 0 and weight 1, and GONE cells get no share, so the visible
     * ones split the row equally. Initially only the single course and rights cells are visible,
     * each taking half, and the whole row itself starts GONE.
     */
    private void initBottomRightsView() {
        buyRightsLayout = new LinearLayout(context);
        buyRightsLayout.setOrientation(LinearLayout.HORIZONTAL);
        buyRightsLayout.setId(R.id.rl_study_class_rights_buy);
        LinearLayout.LayoutParams rl_rights_bottom = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 40));
        rl_rights_bottom.leftMargin = ScreenUtils2.dp2px(context, 16);
        rl_rights_bottom.rightMargin = ScreenUtils2.dp2px(context, 16);
        rl_rights_bottom.topMargin = ScreenUtils2.dp2px(context, 8);
        buyRightsLayout.setLayoutParams(rl_rights_bottom);
        bottomLayout.addView(buyRightsLayout);

        buyRightsLayout.setVisibility(GONE);
        onlydepositLay = new LinearLayout(context);
        onlydepositLay.setVisibility(GONE);
        onlydepositLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams onlydepositLay_rights = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        onlydepositLay_rights.weight = 1;
        onlydepositLay.setLayoutParams(onlydepositLay_rights);
        onlydepositLay.setGravity(Gravity.CENTER);
        onlydepositLay.setBackgroundResource(R.drawable.shape_round_lt_lb_ffece3_50);
        buyRightsLayout.addView(onlydepositLay);

        onlydepositPrice = new TextView(context);
        LinearLayout.LayoutParams onlydepositText_LayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        onlydepositPrice.setLayoutParams(onlydepositText_LayoutParams);
        onlydepositPrice.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        onlydepositPrice.setTextSize(14);
        // The deposit price starts GONE inside a cell that is itself GONE, so showing the cell
        // alone displays only its label.
        onlydepositPrice.setVisibility(GONE);
        onlydepositPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        onlydepositLay.addView(onlydepositPrice);

        TextView onlydepositText = new TextView(context);
        LinearLayout.LayoutParams onlydepositText_LayoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        onlydepositText.setLayoutParams(onlydepositText_LayoutParams1);

        onlydepositText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        onlydepositText.setTextSize(12);
        onlydepositText.setText("定金购买");
        onlydepositLay.addView(onlydepositText);

        onlyCoursePriceLay = new LinearLayout(context);
        onlyCoursePriceLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams buyText_LayoutParams2 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        buyText_LayoutParams2.weight = 1;
        onlyCoursePriceLay.setLayoutParams(buyText_LayoutParams2);
        onlyCoursePriceLay.setGravity(Gravity.CENTER);
        onlyCoursePriceLay.setBackgroundResource(R.drawable.shape_round_lt_lb_fff2f1_50);
        buyRightsLayout.addView(onlyCoursePriceLay);

        onlyCoursePrice = new TextView(context);
        onlyCoursePrice.setId(R.id.tv_study_class_only_course_price);
        LinearLayout.LayoutParams onlyCoursePrice_LayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        onlyCoursePrice.setLayoutParams(onlyCoursePrice_LayoutParams);
        onlyCoursePrice.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        onlyCoursePrice.setTextSize(14);
        onlyCoursePrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        onlyCoursePriceLay.addView(onlyCoursePrice);

        onlyCoursePriceText = new TextView(context);
        LinearLayout.LayoutParams onlyCoursePriceText_LayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        onlyCoursePriceText.setLayoutParams(onlyCoursePriceText_LayoutParams);
        onlyCoursePriceText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        onlyCoursePriceText.setTextSize(12);
        onlyCoursePriceText.setText("单课购买");
        onlyCoursePriceLay.addView(onlyCoursePriceText);

        rightsLay = new LinearLayout(context);
        rightsLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rightsLay_LayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        rightsLay_LayoutParams.weight = 1;
        rightsLay.setLayoutParams(rightsLay_LayoutParams);
        rightsLay.setGravity(Gravity.CENTER);
        rightsLay.setBackgroundResource(R.drawable.shape_round_rt_rb_ff7d45_ff4e50_50);
        buyRightsLayout.addView(rightsLay);
        rightsPrice = new TextView(context);
        rightsPrice.setId(R.id.tv_study_class_rights_price);
        LinearLayout.LayoutParams rightsPrice_LayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rightsPrice.setLayoutParams(rightsPrice_LayoutParams);
        rightsPrice.setTextColor(ContextCompat.getColor(context, R.color.white));
        rightsPrice.setTextSize(14);
        rightsPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rightsLay.addView(rightsPrice);

        TextView textView = new TextView(context);
        LinearLayout.LayoutParams textView_LayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textView_LayoutParams);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setTextSize(12);
        textView.setText("开通权益");
        rightsLay.addView(textView);

        endPayLay = new LinearLayout(context);
        endPayLay.setVisibility(GONE);
        // Unlike the other cells, the final-payment cell is horizontal and puts its label and
        // price side by side.
        endPayLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams endPayLay_LayoutParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        endPayLay_LayoutParams.weight = 1;
        endPayLay.setLayoutParams(endPayLay_LayoutParams);
        endPayLay.setGravity(Gravity.CENTER);
        endPayLay.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        buyRightsLayout.addView(endPayLay);

        TextView endPayText = new TextView(context);
        LinearLayout.LayoutParams endPayText_LayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        endPayText.setLayoutParams(endPayText_LayoutParams);
        endPayText.setTextColor(ContextCompat.getColor(context, R.color.white));
        endPayText.setTextSize(14);
        endPayText.setText("立即付尾款：");
        endPayLay.addView(endPayText);

        endPayPrice = new TextView(context);
        endPayPrice.setId(R.id.tv_study_class_rights_price);
        LinearLayout.LayoutParams endPayPrice_LayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        endPayPrice.setLayoutParams(endPayPrice_LayoutParams);
        endPayPrice.setTextColor(ContextCompat.getColor(context, R.color.white));
        endPayPrice.setTextSize(14);
        endPayPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        endPayLay.addView(endPayPrice);
    }

    /**
     * Builds the bottom bar's default content: a buy row filling the bar, then the homework button
     * and the comment row, both GONE. In the buy row a vertically centred left block stacks the
     * price line above the discount line, and a 144 by 38 buy button sits at the right edge.
     * bottomLayout is vertical with a fixed 54.5 height and buyLayout is MATCH_PARENT, so the rows
     * added after it only get room when the buy row is hidden.
     */
    private void initBottomView() {
        buyLayout = new RelativeLayout(context);
        buyLayout.setId(R.id.rl_study_class_buy);
        LinearLayout.LayoutParams buyLayout_LayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        buyLayout.setLayoutParams(buyLayout_LayoutParams);
        buyLayout.setPadding(TrackingCodes.dpCache.get(15), 0, TrackingCodes.dpCache.get(15), 0);
        bottomLayout.addView(buyLayout);

        pDisLlay = new LinearLayout(context);
       RelativeLayout.LayoutParams LinearLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // CENTER_VERTICAL here is RelativeLayout's rule constant, inherited by this class, not a
        // Gravity value.
        LinearLayoutParams.addRule(CENTER_VERTICAL);
        pDisLlay.setLayoutParams(LinearLayoutParams);
        pDisLlay.setOrientation(LinearLayout.VERTICAL);
        buyLayout.addView(pDisLlay);

        LinearLayout priceLL = new LinearLayout(context);
        priceLL.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        priceLL.setOrientation(LinearLayout.HORIZONTAL);
        pDisLlay.addView(priceLL);

        priceText = new TextView(context);
        priceText.setId(R.id.tv_study_class_price);
        LinearLayout.LayoutParams priceText_LayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        priceText.setLayoutParams(priceText_LayoutParams);
        priceText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        priceText.setTextSize(15);
        // The price label comes from a string resource; the amount goes into moneyText beside it
        // in the same row.
        priceText.setText(context.getString(R.string.study_class_price));
        priceLL.addView(priceText);

        moneyText = new TextView(context);
        RelativeLayout.LayoutParams moneyText_LayoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        moneyText_LayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_study_class_price);
        moneyText_LayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_study_class_price);

        moneyText.setLayoutParams(moneyText_LayoutParams);
        moneyText.setTypeface(Typeface.SANS_SERIF);
        // The typeface from FontUtils is the one that takes effect, since it is set last.
        moneyText.setTypeface(FontUtils.getBebasTypeface(context));
        moneyText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        moneyText.setTextSize(17);
        priceLL.addView(moneyText);

        discountText = new TextView(context);
        discountText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        discountText.setTextSize(13);
        // The discount line starts GONE, so until it is shown the left block holds only the price
        // line and is centred on it.
        discountText.setVisibility(View.GONE);
        discountText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        pDisLlay.addView(discountText);

        buyText = new TextView(context);
        buyText.setId(R.id.tv_study_class_bottom_buy);
        RelativeLayout.LayoutParams buyText_LayoutParams = new RelativeLayout.LayoutParams(
                ScreenUtils2.dp2px(context, 144),
                ScreenUtils2.dp2px(context, 38));
        // Right-aligned and vertically centred inside the buy row's 15-unit side padding.
        buyText_LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buyText_LayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        buyText.setLayoutParams(buyText_LayoutParams);
        buyText.setGravity(Gravity.CENTER);
        buyText.setText(context.getString(R.string.single_class_to_buy));
        buyText.setTextColor(ContextCompat.getColor(context, R.color.white));
        buyText.setTextSize(15);
        buyText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        buyLayout.addView(buyText);

        handText = new TextView(context);
        handText.setId(R.id.tv_study_class_hand_homework);
        LinearLayout.LayoutParams handText_LayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(context, 35));
        // Margins of 9 above and 10 below around a 35-unit button add up to 54 units, just inside
        // the 54.5 bar.
        handText_LayoutParams.setMargins(ScreenUtils2.dp2px(context, 20),
                ScreenUtils2.dp2px(context, 9),
                ScreenUtils2.dp2px(context, 20),
                ScreenUtils2.dp2px(context, 10));
        handText.setLayoutParams(handText_LayoutParams);
        handText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        handText.setText(context.getString(R.string.study_class_homework_hand_ai_write));
        handText.setTextColor(ContextCompat.getColor(context, R.color.white));
        handText.setTextSize(15);
        handText.setGravity(Gravity.CENTER);
        handText.setVisibility(GONE);
        bottomLayout.addView(handText);

        commentLayout = new LinearLayout(context);
        // Comment row, 55 units tall with 15-unit side padding; it starts GONE and hosts a single
        // comment input.
        LinearLayout.LayoutParams commentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpCache.get(55));
        commentLayout.setLayoutParams(commentLayoutParams);
        commentLayout.setOrientation(LinearLayout.HORIZONTAL);
        commentLayout.setPadding(TrackingCodes.dpCache.get(15), 0, TrackingCodes.dpCache.get(15), 0);
        commentLayout.setVisibility(GONE);
        bottomLayout.addView(commentLayout);

        commentSubLayout = new CommentBottomLayout(context);
        // The hint text comes from a string resource; the input itself is built inside
        // CommentBottomLayout.
        commentSubLayout.setCommentEditHintText(context.getString(R.string.write_something));
        commentLayout.addView(commentSubLayout);
    }
}
