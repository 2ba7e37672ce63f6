/*
 * Builds, entirely in code, a course detail screen: a fixed-ratio video box on top, a header with
 * title, tag chips and counters, a tab strip over a ViewPager, and a stack of bottom bars and
 * floating prompts. Both constructors store the context and run init, which creates the root
 * children in a fixed order and calls initVideoView, initBottomView, initBottomRightsView and
 * initBottomCouponFloat to fill containers it has just made. Many children are kept in public
 * fields and many start GONE or INVISIBLE, so outside code chooses which overlays and rows show
 * and fills in their text; the only setOnClickListener calls here pass null. Sibling links in the
 * RelativeLayouts rely on the ids set here, so changing an id can move views.
 */
package com.pridavan.dyzx.view.student.study;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.model.entity.StudyCourseBean;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.Cast2TvIngView;

import java.util.List;

import www.yishanxiang.R;

/**
 * A RelativeLayout whose direct children are, in adding order, the video column, the coordinator
 * area, the remind strip, the divider line, the bottom bar, the coupon float and the certificate
 * bar; where they overlap, later children draw over earlier ones unless elevation says otherwise.
 * Callers reach the parts through the public fields rather than by searching ids.
 */
public class StudyClassDetailView extends RelativeLayout {

    //顶部视频区域外层布局
    public LinearLayout layout;

    //视频区域View开始---------------------
    public RelativeLayout videoLayout;
    //视频播放器
    public SuperPlayerView videoView;

    /**
     * Context that every child view and resource lookup in init uses; both constructors assign it
     * before init runs, since ContextCompat calls on a null context would throw.
     */
    private Context mContext;

    /**
     * The null check only matters if outside code clears the public videoView field, because
     * initVideoView assigns it during construction. What the index selects is decided by
     * SuperPlayerView.playNext.
     */
    public void playNext(int i) {
        if (videoView != null) {
            videoView.playNext(i);
        }
    }

    /**
     * Unlike playNext there is no null check, so this relies on videoView still holding the player
     * made in initVideoView. The meaning of both flags and the list is defined by
     * SuperPlayerView.setCourseData.
     */
    public void setCourseData(boolean showList, boolean showFloatTime, List<StudyCourseBean> courseData) {
        videoView.setCourseData(showList, showFloatTime, courseData);
    }

    //封面图区域
    public RelativeLayout coverRlay;
    /**
     * Cover picture filling coverRlay; FIT_XY stretches any source to the 377:212 video box, so a
     * picture of another shape is distorted rather than cropped or letterboxed.
     */
    public ImageView imageView;
    /**
     * Back arrow pinned to the top-left of coverRlay, so it shows and hides with the cover;
     * backImage is a separate arrow placed directly in videoLayout.
     */
    public ImageView coverBackImage;
    //试看结束购买区域
    public LinearLayout videoBuyLayout;
    //购买课程按钮
    public TextView videoBuyText;
    //进入直播按钮
    public TextView liveBtnText;
    //重新试看按钮
    public TextView tryAgaintTv;
    /**
     * Back arrow of the live prompt group; its id is the anchor liveTitleTv is placed to the right
     * of, so resizing this view shifts the title.
     */
    public ImageView liveBtnTextBack;
    //直播标题
    public TextView liveTitleTv;
    /**
     * Full-size overlay in the video box holding a message, the TvBuyText button and the
     * searchDeviceLl progress row; it starts GONE and is added after cast2TvIngView, so it draws
     * above it.
     */
    public LinearLayout TvBuyLayout;
    //投屏重试按钮
    public TextView TvBuyText;
    /**
     * Wrapper stacking liveVideoLayout, the back arrow and the live title; both this wrapper and
     * liveVideoLayout start GONE, so showing the live prompt takes making both visible.
     */
    public RelativeLayout liveVideoReLayout;
    //直播提示区域
    public LinearLayout liveVideoLayout;
    //假设没网,或者加载失败之后的区域
    public LinearLayout videoErrorLayout;
    //假设没网,或者加载失败之后文本区域
    public TextView videoErrorText;
    //返回按钮
    public ImageView backImage;

    //底部权益购买区域
    public LinearLayout buyRightsLayout;
    /**
     * The four segments onlydepositLay, onlyCoursePriceLay, rightsLay and endPayLay split
     * buyRightsLayout's width with weight 1 each and width 0, so hiding one with GONE widens the
     * others; the deposit and final-payment segments start GONE, leaving the course and rights
     * segments half each.
     */
    public LinearLayout onlyCoursePriceLay;
    public LinearLayout onlydepositLay;
    public LinearLayout rightsLay;
    public LinearLayout endPayLay;
    /**
     * Amount shown after the fixed final-payment label inside the horizontal endPayLay, so label
     * and amount read on one line.
     */
    public TextView endPayPrice;
    /**
     * Bold price line of the single-course segment, stacked above the onlyCoursePriceText caption.
     */
    public TextView onlyCoursePrice;
    /**
     * Caption under onlyCoursePrice; it starts with a preset single-course label that callers may
     * overwrite.
     */
    public TextView onlyCoursePriceText;
    /**
     * Bold white price line of the rights segment, stacked above a fixed caption.
     */
    public TextView rightsPrice;
    /**
     * Deposit amount; it is GONE on its own as well as through onlydepositLay, so showing the
     * deposit segment with an amount takes making both visible.
     */
    public TextView onlydepositPrice;

    //分享按钮
    public ImageView shareIv;
    //搜索设备提示
    public LinearLayout searchDeviceLl;

    //视频区域View结束---------------------

    //根标题view开始---------------------
    public CoordinatorLayout coordinatorLayout;
    /**
     * Header inside coordinatorLayout holding topLayout, which has scroll flags, and tabRlayout,
     * which has none; during app-bar scrolling topLayout can leave the screen while the tab strip
     * stays.
     */
    public AppBarLayout appBarLayout;

    //会员view
    public StudyClassVipView vipView;
    //标题区域布局
    public LinearLayout topLayout;
    //剩余提示区域
    public LinearLayout remaininglay;
    //会员卡提示文本
    public TextView createVipCardBtnTv;

    //角标
    public TextView tagOneText;
    /**
     * Second and third tag chips share the first chip's styling and each get a dp2px(4) left
     * margin so chips don't touch; only the first two chips carry ids.
     */
    public TextView tagTwoText;
    public TextView tagThreeText;

    /**
     * Bold title capped at two lines with an end ellipsis; selection is enabled so the text can be
     * copied.
     */
    public TextView titleText;

    //Tab区域外层布局
    public RelativeLayout tabRlayout;

    /**
     * Takes all width left in the counters row (width 0, weight 1), which pushes the collect,
     * comment and share counters to the right edge.
     */
    public TextView learnedText;
    /**
     * Full-size view in the video box for the casting state; it starts GONE and lies above
     * liveVideoReLayout but under TvBuyLayout, backImage and shareIv.
     */
    public Cast2TvIngView cast2TvIngView;
    //收藏数
    public TextView collectTopTv;
    //评论数
    public TextView commentTopTv;
    //分享数
    public TextView shareTopTv;

    //_____Tab区域开始---------------------
    public TabLayout tabLayout;
    //Tab上的角标
    public TextView updateText;
    //Tab上的角标
    public TextView memberCount;
    //_____Tab区域结束---------------------

    //Tab对应的ViewPager
    public ViewPager viewPager;
    //_____底部购买区域开始---------------------
    public LinearLayout bottomLayout;
    //提醒文本
    public TextView remindText;
    //线条view
    public View lineView;
    /**
     * First row of bottomLayout with the price column on the left and buyText on the right; it
     * asks for MATCH_PARENT height inside a fixed-height vertical bar, so rows added after it are
     * pushed below the visible area while it is shown.
     */
    public RelativeLayout buyLayout;
    /**
     * Fixed course-fee label that starts the price line; the amount itself goes into moneyText.
     */
    public TextView price;
    public TextView moneyText;
    /**
     * Small chip under the price line for discount text; it starts GONE and callers fill and show
     * it.
     */
    public TextView discountText;
    /**
     * Right-aligned purchase button vertically centred in buyLayout; it uses the same string
     * resource as videoBuyText.
     */
    public TextView buyText;
    /**
     * Full-width homework button placed in bottomLayout after buyLayout; it starts GONE.
     */
    public TextView handText;
    //课堂回答区域
    public LinearLayout answerLayout;
    //输入区域
    public LinearLayout inputLayout;
    //语音回答区域
    public LinearLayout voiceLayout;
    /**
     * Fixed-height row that hosts commentSubLayout; it starts GONE.
     */
    public LinearLayout commentLayout;
    /**
     * Comment input bar whose edit hint is set to the same write_something string used in the
     * answer row.
     */
    public CommentBottomLayout commentSubLayout;

    //待使用优惠券的浮层
    public FrameLayout bcfFlay;
    /**
     * Prompt text in the coupon float, indented so it clears the coupon picture that overlaps the
     * bar's left end.
     */
    public TextView bcfTextTv;
    /**
     * Rounded button placed after the prompt text; the prompt's weight pushes it and the close
     * icon toward the right.
     */
    public TextView goUseBtnTv;
    /**
     * Close icon ending the coupon bar; its padding widens the touch area beyond the icon itself.
     */
    public ImageView bcfCloseIv;

    //证书按钮区域
    public LinearLayout btnContainer;
    /**
     * Certificate hint with a preset message; it sits inside btnContainer, which starts GONE.
     */
    public TextView certificateBtn;
    /**
     * Second button of the certificate bar, starting GONE; its icon sits on the right of the text,
     * unlike certificateBtn's left icon.
     */
    public TextView certificateStatus;

    //_____底部购买区域结束---------------------

    public StudyClassDetailView(Context context) {
        // mContext is set right after super and before init because init reads it for every view
        // it builds.
        super(context);
        mContext = context;
        init();
    }

    public StudyClassDetailView(Context mContext, AttributeSet attrs, Context context) {
        super(mContext, attrs);
        // The view itself is bound to the first argument, while init styles every child with the
        // third one stored here.
        this.mContext = context;
        init();
    }

    private void init() {
        // Screen width read below drives the video box size and the tab badge offsets, so the
        // layout assumes this view spans the full screen width.
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        //视频根布局
        int kViewWidth = ScreenUtils2.getScreenWidth(mContext);

        layout = new LinearLayout(mContext);
        // This id is what coordinatorLayout's BELOW rule points at; without it that rule cannot be
        // resolved and the coordinator would start at the top, under the video.
        layout.setId(R.id.ll_study_class_video);
        RelativeLayout.LayoutParams layoutLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutLp);
        layout.setOrientation(LinearLayout.VERTICAL);
        addView(layout);

        // Video box height follows a 377:212 ratio with integer arithmetic, multiplying before
        // dividing to keep precision; for a width of 1080 it is 1080 * 212 / 377 = 228960 / 377 =
        // 607 after truncation.
        int height = kViewWidth * 212 / 377;
        //视频View开始---------------------
        videoLayout = new RelativeLayout(mContext);
        videoLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black));
        // Fixed pixel sizes computed once here, not MATCH_PARENT, so the box keeps this size until
        // something replaces its layout params.
        RelativeLayout.LayoutParams videoLayoutLp = new RelativeLayout.LayoutParams(kViewWidth, height);
        videoLayout.setLayoutParams(videoLayoutLp);
        layout.addView(videoLayout);
        // videoLayout must exist before this call because initVideoView adds all its overlays to
        // it.
        initVideoView();

        //上面的视频布局结束 下面标题开始加入
        coordinatorLayout = new CoordinatorLayout(mContext);
        RelativeLayout.LayoutParams coordinatorLayoutLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Places the tabs and pager directly under the video column by the id set on layout.
        coordinatorLayoutLp.addRule(RelativeLayout.BELOW, R.id.ll_study_class_video);
        // Bottom margin keeps the coordinator's content clear of the bottom bar, which is
        // dp2px(56) tall and aligned to the parent bottom.
        coordinatorLayoutLp.setMargins(0, 0, 0, ScreenUtils2.dp2px(mContext, 54.5f));
        coordinatorLayout.setLayoutParams(coordinatorLayoutLp);

        appBarLayout = new AppBarLayout(mContext);
        CoordinatorLayout.LayoutParams appBarLayoutLp = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(appBarLayoutLp);
        StateListAnimator stateListAnimator = new StateListAnimator();
        // An empty state set matches every state, so the app bar stays at a constant 0.1 elevation
        // instead of animating elevation as it scrolls.
        stateListAnimator.addState(new int[]{}, ObjectAnimator.ofFloat(appBarLayout, "elevation", 0.1f));
        appBarLayout.setStateListAnimator(stateListAnimator);

        topLayout = new LinearLayout(mContext);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams topLayoutLp = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // SCROLL lets topLayout move off with scrolling and EXIT_UNTIL_COLLAPSED keeps any
        // collapsed minimum height; here no minimum height is set, so it can scroll away fully.
        topLayoutLp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        topLayout.setLayoutParams(topLayoutLp);
        topLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        vipView = new StudyClassVipView(mContext);
        LinearLayout.LayoutParams vipViewLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        vipView.setLayoutParams(vipViewLp);
        // Member panel starts hidden; callers make it visible when needed.
        vipView.setVisibility(View.GONE);
        topLayout.addView(vipView);



        remaininglay = new LinearLayout(mContext);
        // Reminder panel starts hidden; the rounded bar inside it holds createVipCardBtnTv.
        remaininglay.setVisibility(View.GONE);
        remaininglay.setOrientation(LinearLayout.VERTICAL);
        remaininglay.setGravity(Gravity.CENTER);
        remaininglay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_19f92c1b));
        LinearLayout.LayoutParams remaininglayLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        topLayout.addView(remaininglay, remaininglayLp);

        LinearLayout linearLayoutTemp = new LinearLayout(mContext);
        linearLayoutTemp.setOrientation(LinearLayout.VERTICAL);
        linearLayoutTemp.setGravity(Gravity.CENTER);
        linearLayoutTemp.setBackgroundResource(R.drawable.shape_round_color_eb4033_50);
        LinearLayout.LayoutParams linearLayoutTempLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // These margins, and many sizes below, come from TrackingCodes.dpInPixels looked up by the
        // number passed to get, while other views use ScreenUtils2.dp2px or AndroidUtilities.dp.
        linearLayoutTempLp.topMargin = TrackingCodes.dpInPixels.get(14);
        linearLayoutTempLp.leftMargin = TrackingCodes.dpInPixels.get(14);
        linearLayoutTempLp.rightMargin = TrackingCodes.dpInPixels.get(14);
        remaininglay.addView(linearLayoutTemp, linearLayoutTempLp);

        createVipCardBtnTv = new TextView(mContext);
        LinearLayout.LayoutParams createVipCardBtnTvLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        createVipCardBtnTvLp.leftMargin = TrackingCodes.dpInPixels.get(8);
        createVipCardBtnTvLp.rightMargin = TrackingCodes.dpInPixels.get(9);
        createVipCardBtnTvLp.topMargin = TrackingCodes.dpInPixels.get(6);
        createVipCardBtnTvLp.bottomMargin = TrackingCodes.dpInPixels.get(6);
        createVipCardBtnTv.setGravity(Gravity.CENTER);
        createVipCardBtnTv.setTextSize(12);
        // Exactly one line, so long reminder text is cut rather than growing the panel.
        createVipCardBtnTv.setLines(1);
        createVipCardBtnTv.setTextColor(mContext.getResources().getColor(R.color.color_fc2a2a));
        // The icon goes on the left of the text through the compound drawable, so no separate
        // ImageView is needed.
        createVipCardBtnTv.setCompoundDrawablesWithIntrinsicBounds(mContext.getDrawable(R.mipmap.bg_remaining_ic), null, null, null);
        createVipCardBtnTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        linearLayoutTemp.addView(createVipCardBtnTv, createVipCardBtnTvLp);

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleText = new TextView(mContext);
        LinearLayout.LayoutParams titleTextLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(titleTextLp);
        titleText.setId(R.id.tv_study_class_title);
        // Enables text selection so a long title can be copied.
        titleText.setTextIsSelectable(true);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(mContext, R.color.color000000));
        titleText.setTextSize(18);
        titleText.setMaxLines(2);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        // Horizontal padding of 16 matches the tag row and counters row, so title, chips and
        // counters line up on the same left edge.
        titleText.setPadding(AndroidUtilities.dp(16), AndroidUtilities.dp(10), AndroidUtilities.dp(16), AndroidUtilities.dp(10));
        titleText.setBackgroundResource(R.drawable.shape_study_class_detail_top_bg);
        linearLayout.addView(titleText);

        LinearLayout tagTv = new LinearLayout(mContext);
        // Side padding matches the title's so the first chip starts under the title text.
        tagTv.setPadding(AndroidUtilities.dp(16), 0, AndroidUtilities.dp(16), 0);
        tagTv.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.addView(tagTv);

        // No layout params are set, so LinearLayout's defaults apply: wrap content with no margin,
        // and the first chip sits flush against the row padding.
        tagOneText = new TextView(mContext);
        tagOneText.setId(R.id.tv_study_class_tag_one);
        tagOneText.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        tagOneText.setPadding(ScreenUtils2.dp2px(mContext, 4), ScreenUtils2.dp2px(mContext, 1), ScreenUtils2.dp2px(mContext, 4), ScreenUtils2.dp2px(mContext, 1));
        tagOneText.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        tagOneText.setTextSize(12);
        tagTv.addView(tagOneText);

        tagTwoText = new TextView(mContext);
        tagTwoText.setId(R.id.tv_study_class_tag_two);
        LinearLayout.LayoutParams tagTwoTextLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagTwoTextLp.setMargins(ScreenUtils2.dp2px(mContext, 4),0,0,0);
        tagTwoText.setLayoutParams(tagTwoTextLp);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        tagTwoText.setPadding(ScreenUtils2.dp2px(mContext, 4), ScreenUtils2.dp2px(mContext, 1), ScreenUtils2.dp2px(mContext, 4), ScreenUtils2.dp2px(mContext, 1));
        tagTwoText.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        tagTwoText.setTextSize(12);
        tagTv.addView(tagTwoText);

        tagThreeText = new TextView(mContext);
        LinearLayout.LayoutParams tagThreeTextLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagThreeTextLp.setMargins(ScreenUtils2.dp2px(mContext, 4),0,0,0);
        tagThreeText.setLayoutParams(tagThreeTextLp);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        tagThreeText.setPadding(ScreenUtils2.dp2px(mContext, 4), ScreenUtils2.dp2px(mContext, 1), ScreenUtils2.dp2px(mContext, 4), ScreenUtils2.dp2px(mContext, 1));
        tagThreeText.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        tagThreeText.setTextSize(12);
        tagTv.addView(tagThreeText);

        LinearLayout titetopLl = new LinearLayout(mContext);
        titetopLl.setOrientation(LinearLayout.HORIZONTAL);
        titetopLl.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams titetopLlLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Top and bottom margins separate the counters row from the tag chips above and the tab
        // strip below.
        titetopLlLp.topMargin = TrackingCodes.dpInPixels.get(12);
        titetopLlLp.bottomMargin = TrackingCodes.dpInPixels.get(8);
        titetopLl.setLayoutParams(titetopLlLp);
        titetopLl.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        linearLayout.addView(titetopLl);

        learnedText = new TextView(mContext);
        learnedText.setId(R.id.tv_study_class_learned);
        // Width 0 with weight 1 gives this view every pixel left after the three counters have
        // measured.
        LinearLayout.LayoutParams learnedTextLp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        learnedText.setLayoutParams(learnedTextLp);
        learnedText.setGravity(Gravity.CENTER_VERTICAL);
        learnedText.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        learnedText.setTextSize(12);
        learnedText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        learnedText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learned_left_icon, 0, 0, 0);
        titetopLl.addView(learnedText);

        collectTopTv = new TextView(mContext);
        collectTopTv.setId(R.id.tv_study_class_collect);
        LinearLayout.LayoutParams collectTopTvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        collectTopTv.setGravity(Gravity.CENTER_VERTICAL);
        collectTopTv.setLayoutParams(collectTopTvLp);
        collectTopTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        collectTopTv.setTextSize(12);
        // Counters start at 0 until callers set real numbers.
        collectTopTv.setText("0");
        collectTopTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        collectTopTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collect_top_no_check_icon, 0, 0, 0);
        titetopLl.addView(collectTopTv);

        commentTopTv = new TextView(mContext);
        commentTopTv.setId(R.id.tv_study_class_comment);
        LinearLayout.LayoutParams commentTopTvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Fixed gaps of 20 separate the comment and share counters from their neighbours.
        commentTopTvLp.leftMargin = (TrackingCodes.dpInPixels.get(20));
        commentTopTv.setLayoutParams(commentTopTvLp);
        commentTopTv.setGravity(Gravity.CENTER_VERTICAL);
        commentTopTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        commentTopTv.setTextSize(12);
        commentTopTv.setText("0");
        commentTopTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        commentTopTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.comment_top_icon, 0, 0, 0);
        titetopLl.addView(commentTopTv);

        shareTopTv = new TextView(mContext);
        shareTopTv.setId(R.id.tv_study_class_comment);
        LinearLayout.LayoutParams shareTopTvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        shareTopTvLp.leftMargin = (TrackingCodes.dpInPixels.get(20));
        shareTopTv.setLayoutParams(shareTopTvLp);
        shareTopTv.setGravity(Gravity.CENTER_VERTICAL);
        shareTopTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        shareTopTv.setTextSize(12);
        shareTopTv.setText("0");
        shareTopTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        shareTopTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.share_top_icon, 0, 0, 0);
        titetopLl.addView(shareTopTv);

        topLayout.addView(linearLayout);
        appBarLayout.addView(topLayout);

        //Tab区域
        tabRlayout = new RelativeLayout(mContext);
        // Tab area is dp2px(45) tall while the TabLayout inside is only dp2px(25), offset down by
        // a top margin of 12 from TrackingCodes.
        AppBarLayout.LayoutParams tabRlayoutLp = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 45));
        tabRlayout.setLayoutParams(tabRlayoutLp);
        tabRlayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));


        tabLayout = new TabLayout(mContext);
        RelativeLayout.LayoutParams tabLayoutLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 25));
        tabLayoutLp.setMargins(ScreenUtils2.dp2px(mContext, 16), TrackingCodes.dpInPixels.get(12), ScreenUtils2.dp2px(mContext, 16), 0);
        tabLayout.setLayoutParams(tabLayoutLp);
        tabLayout.setId(R.id.tl_study_class);
        // MODE_FIXED gives each tab an equal share of the TabLayout's width instead of letting the
        // strip scroll.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(mContext, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        // Indicator width follows the tab text rather than the whole tab cell.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(mContext, R.color.color_333333), ContextCompat.getColor(mContext, R.color.color_eb4035));
        tabRlayout.addView(tabLayout);


        updateText = new TextView(mContext);
        RelativeLayout.LayoutParams updateTextLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Left offset for the badge over a tab, computed from screen width; if the screen is 1080
        // wide and dp2px(20) returns 60, this is (1080 - 60) * 3 / 8 = 3060 / 8 = 382 after
        // truncation.
        int dirWidth = (ScreenUtils2.getScreenWidth(mContext) - ScreenUtils2.dp2px(mContext, 20)) * 3 / 8;
        int updateTextLeftMargin = dirWidth;
        updateTextLp.setMargins(updateTextLeftMargin, 0, 0, 0);
        updateText.setLayoutParams(updateTextLp);
        // INVISIBLE rather than GONE; the badge keeps its place in the tab area, and added after
        // tabLayout it draws over the tabs once shown.
        updateText.setVisibility(View.INVISIBLE);
        updateText.setPadding(TrackingCodes.dpInPixels.get(10), ScreenUtils2.dp2px(mContext, 2), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(2));
        updateText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        updateText.setTextSize(11);
        updateText.setBackgroundResource(R.drawable.shape_class_dir_updaye_bg);
        updateText.setGravity(Gravity.CENTER_HORIZONTAL);
        tabRlayout.addView(updateText);

        memberCount = new TextView(mContext);
        RelativeLayout.LayoutParams memberCountLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Second badge offset by a different formula; if the screen is 1080 wide and dp2px(30)
        // returns 90, it is (1080 - 90) * 7 / 10 = 6930 / 10 = 693.
        int commentLeftMargin = (ScreenUtils2.getScreenWidth(mContext) - ScreenUtils2.dp2px(mContext, 30)) * 7 / 10;
        memberCountLp.setMargins(commentLeftMargin, 0, 0, 0);
        memberCount.setLayoutParams(memberCountLp);
        memberCount.setVisibility(View.INVISIBLE);
        memberCount.setPadding(TrackingCodes.dpInPixels.get(10), ScreenUtils2.dp2px(mContext, 2), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(2));
        memberCount.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        memberCount.setTextSize(11);
        memberCount.setBackgroundResource(R.drawable.shape_class_dir_updaye_bg);
        memberCount.setGravity(Gravity.CENTER_HORIZONTAL);
        tabRlayout.addView(memberCount);
        appBarLayout.addView(tabRlayout);
        coordinatorLayout.addView(appBarLayout);

        viewPager = new ViewPager(mContext);
        viewPager.setId(R.id.vp_study_class);
        // Pager height is the screen minus status bar, video box and two fixed bands; for a 2340
        // high screen with an 80 status bar, a 607 video box and dp2px(48), dp2px(40) returning
        // 144 and 120, it is 2340 - 80 - 607 - 144 - 120 = 1389.
        int recyclerview = ScreenUtils2.getScreenHeight(mContext) - ScreenUtils2.getStatusBarHeight(mContext) - height - ScreenUtils2.dp2px(mContext, 48) - ScreenUtils2.dp2px(mContext, 40);
        CoordinatorLayout.LayoutParams viewPagerLp = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, recyclerview);
        viewPager.setLayoutParams(viewPagerLp);
        // Turns off overscroll glow and stretch at the pager's ends.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        coordinatorLayout.addView(viewPager);
        // Null ripple colour removes the touch ripple on tabs.
        tabLayout.setTabRippleColor(null);
        // Added after the video column, so it comes second in the root's child order.
        addView(coordinatorLayout);

        remindText = new TextView(mContext);
        remindText.setVisibility(View.GONE);
        RelativeLayout.LayoutParams remindTextLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(30));
        // Refers to the line view's id before that view is added; RelativeLayout resolves rules at
        // measure time, so only the sibling's presence then matters.
        remindTextLp.addRule(RelativeLayout.ABOVE, R.id.view_study_class_line);
        remindText.setLayoutParams(remindTextLp);
        remindText.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        remindText.setGravity(Gravity.CENTER);
        remindText.setBackgroundResource(R.color.color_fff2f1);
        remindText.setTextSize(13);
        addView(remindText);

        lineView = new View(mContext);
        lineView.setId(R.id.view_study_class_line);
        RelativeLayout.LayoutParams lineLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, AndroidUtilities.dp(0.5f));
        // Chain of rules: the line sits above the bottom bar and remindText above the line, so the
        // strip stays stacked on top of whatever height the bar has.
        lineLp.addRule(RelativeLayout.ABOVE, R.id.rl_study_class_bottom);
        // Divider starts GONE; a GONE anchor still anchors RelativeLayout rules, so remindText
        // keeps its place above the bar.
        lineView.setVisibility(View.GONE);
        lineView.setLayoutParams(lineLp);
        lineView.setBackgroundColor(Color.parseColor("#E4E8EA"));
        addView(lineView);


        //_____底部购买区域开始---------------------
        bottomLayout = new LinearLayout(mContext);
        bottomLayout.setOrientation(LinearLayout.VERTICAL);
        // The id that the divider's ABOVE rule points at.
        bottomLayout.setId(R.id.rl_study_class_bottom);
        bottomLayout.setVisibility(View.GONE);
        bottomLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Fixed-height bar aligned to the parent bottom; it starts GONE and holds the rows from
        // initBottomView followed by the rights row.
        RelativeLayout.LayoutParams bottomLayoutLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 56));
        bottomLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomLayout.setLayoutParams(bottomLayoutLp);
        addView(bottomLayout);

        // Must run before initBottomRightsView so the rights row is the last child of
        // bottomLayout; both need bottomLayout already created.
        initBottomView();

        initBottomRightsView();

        //待使用优惠券的浮层
        initBottomCouponFloat();

        //证书按钮区域
        btnContainer = new LinearLayout(mContext);
        btnContainer.setVisibility(GONE);
        btnContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_fff9ed));
        btnContainer.setOrientation(LinearLayout.HORIZONTAL);
        // Unqualified LayoutParams in this RelativeLayout subclass resolves to
        // RelativeLayout.LayoutParams, which is why addRule is available.
        LayoutParams uploadHomeworkLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Aligned to the parent bottom with a bottom margin of dp2px(66), so the bar floats above
        // the bottom bar instead of covering it.
        uploadHomeworkLp.setMargins(0, ScreenUtils2.dp2px(mContext, 10), 0, ScreenUtils2.dp2px(mContext, 66));
        uploadHomeworkLp.addRule(ALIGN_PARENT_BOTTOM);
        btnContainer.setGravity(Gravity.CENTER);
        btnContainer.setLayoutParams(uploadHomeworkLp);
        addView(btnContainer);

        certificateBtn = new TextView(mContext);
        LinearLayout.LayoutParams certificateBtnLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        certificateBtnLp.topMargin = TrackingCodes.dpInPixels.get(7);
        certificateBtnLp.bottomMargin = TrackingCodes.dpInPixels.get(7);
        certificateBtn.setLayoutParams(certificateBtnLp);
        // Preset hint shown until callers change it; the view-certificate button beside it starts
        // GONE.
        certificateBtn.setText("证书正在等你，但得先完成学习哦！");
        certificateBtn.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.certificate_chak, 0, 0, 0);
        certificateBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        certificateBtn.setTextColor(ContextCompat.getColor(mContext, R.color.color_9e230d));
        certificateBtn.setTextSize(15);
        certificateBtn.setTypeface(Typeface.DEFAULT_BOLD);
        certificateBtn.setGravity(Gravity.CENTER);
        btnContainer.addView(certificateBtn);

        //查看证书按钮
        certificateStatus = new TextView(mContext);
        certificateStatus.setVisibility(GONE);
        // Id on the second certificate button so it can be found or anchored by id.
        certificateStatus.setId(R.id.learn_state);
        LinearLayout.LayoutParams certificateStatusLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        certificateStatusLp.topMargin = TrackingCodes.dpInPixels.get(7);
        certificateStatusLp.bottomMargin = TrackingCodes.dpInPixels.get(7);
        certificateStatusLp.leftMargin = TrackingCodes.dpInPixels.get(10);
        certificateStatus.setLayoutParams(certificateStatusLp);
        certificateStatus.setTextSize(15);
        certificateStatus.setTypeface(Typeface.DEFAULT_BOLD);
        certificateStatus.setText("查看证书");
        certificateStatus.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.certificate_jinru, 0);
        certificateStatus.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        certificateStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff0404));
        certificateStatus.setGravity(Gravity.CENTER);
        btnContainer.addView(certificateStatus);

    }

    private void initBottomCouponFloat() {
        // Coupon float: a FrameLayout pinned above the bottom bar holding a rounded bar and, drawn
        // over it, a coupon picture at the frame's top-left.
        bcfFlay = new FrameLayout(mContext);
        RelativeLayout.LayoutParams bcfFlayLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bcfFlayLp.leftMargin = TrackingCodes.dpInPixels.get(13);
        bcfFlayLp.rightMargin = TrackingCodes.dpInPixels.get(13);
        bcfFlayLp.addRule(ALIGN_PARENT_BOTTOM);
        // Bottom margin of dp2px(68) lifts the float clear of the dp2px(56) bottom bar.
        bcfFlayLp.bottomMargin = ScreenUtils2.dp2px(mContext, 68);
        bcfFlay.setLayoutParams(bcfFlayLp);
        addView(bcfFlay);
        // Hidden right after being added; callers show it when a coupon applies.
        bcfFlay.setVisibility(GONE);

        LinearLayout bcflLay = new LinearLayout(mContext);
        bcflLay.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams bcflLayLp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Bottom gravity keeps the bar at the frame's bottom, so a coupon picture taller than the
        // bar sticks out above the bar's top edge.
        bcflLayLp.gravity = Gravity.BOTTOM;
        bcflLay.setLayoutParams(bcflLayLp);
        bcflLay.setPadding(0, TrackingCodes.dpInPixels.get(6), 0, TrackingCodes.dpInPixels.get(6));
        bcflLay.setGravity(Gravity.CENTER_VERTICAL);
        bcfFlay.addView(bcflLay);
        bcflLay.setBackgroundResource(R.drawable.shape_round_color_60000000_30);

        bcfTextTv = new TextView(mContext);
        // Width 0 with weight 1 lets the prompt take the spare width and pushes the button and
        // close icon right.
        LinearLayout.LayoutParams bcfTextTvLp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        // A left margin of 70 clears the 66-wide coupon picture overlapping this end of the bar,
        // with a small gap.
        bcfTextTvLp.leftMargin = TrackingCodes.dpInPixels.get(70);
        bcfTextTv.setLayoutParams(bcfTextTvLp);
        bcfTextTv.setText("您有一张待使用的优惠券");
        bcfTextTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        bcfTextTv.setTextSize(13);
        bcflLay.addView(bcfTextTv);

        goUseBtnTv = new TextView(mContext);
        LinearLayout.LayoutParams goUseBtnTvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        goUseBtnTvLp.leftMargin = TrackingCodes.dpInPixels.get(6);
        goUseBtnTv.setLayoutParams(goUseBtnTvLp);
        goUseBtnTv.setBackgroundResource(R.drawable.shape_round_e73832_30);
        goUseBtnTv.setPadding(TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(6));
        goUseBtnTv.setText("去使用");
        goUseBtnTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        goUseBtnTv.setTextSize(14);
        bcflLay.addView(goUseBtnTv);

        bcfCloseIv = new ImageView(mContext);
        LinearLayout.LayoutParams bcfCloseIvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        bcfCloseIv.setLayoutParams(bcfCloseIvLp);
        bcfCloseIv.setImageResource(R.mipmap.white_close_icon);
        bcfCloseIv.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(6));
        bcflLay.addView(bcfCloseIv);

        ImageView bcfLeftIv = new ImageView(mContext);
        // Coupon picture is 66 by 59 and added last to the frame, so it draws above the bar; with
        // wrap-content height the frame is as tall as the taller of the bar and this picture.
        FrameLayout.LayoutParams bcfLeftIvLp = new FrameLayout.LayoutParams(TrackingCodes.dpInPixels.get(66), TrackingCodes.dpInPixels.get(59));
        bcfLeftIv.setLayoutParams(bcfLeftIvLp);
        // FIT_XY stretches the coupon image to exactly the fixed 66 by 59 box.
        bcfLeftIv.setScaleType(ImageView.ScaleType.FIT_XY);
        bcfLeftIv.setImageResource(R.mipmap.course_detail_coupon_icon);
        bcfFlay.addView(bcfLeftIv);
    }

    /*底部权益购买区域(定金购买,单课购买,开通权益,付尾款)*/
    private void initBottomRightsView() {
        // Row with four weighted purchase segments, fixed at dp2px(40) tall with side and top
        // margins; it starts GONE.
        buyRightsLayout = new LinearLayout(mContext);
        buyRightsLayout.setOrientation(LinearLayout.HORIZONTAL);
        buyRightsLayout.setId(R.id.rl_study_class_rights_buy);
        // LinearLayout params because bottomLayout is a vertical LinearLayout.
        LinearLayout.LayoutParams buyRightsLayoutLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 40));
        buyRightsLayoutLp.leftMargin = ScreenUtils2.dp2px(mContext, 16);
        buyRightsLayoutLp.rightMargin = ScreenUtils2.dp2px(mContext, 16);
        buyRightsLayoutLp.topMargin = ScreenUtils2.dp2px(mContext, 8);
        buyRightsLayout.setLayoutParams(buyRightsLayoutLp);
        bottomLayout.addView(buyRightsLayout);
        buyRightsLayout.setVisibility(View.GONE);

        //只定金线
        onlydepositLay = new LinearLayout(mContext);
        onlydepositLay.setVisibility(GONE);
        onlydepositLay.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 makes each visible segment an equal share of the row.
        LinearLayout.LayoutParams onlyPricedetailslaytxtLp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        onlyPricedetailslaytxtLp.weight = 1;
        onlydepositLay.setLayoutParams(onlyPricedetailslaytxtLp);
        onlydepositLay.setGravity(Gravity.CENTER);
        onlydepositLay.setBackgroundResource(R.drawable.shape_round_lt_lb_ffece3_50);
        buyRightsLayout.addView(onlydepositLay);

        onlydepositPrice = new TextView(mContext);
        onlydepositPrice.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        onlydepositPrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        onlydepositPrice.setTextSize(14);
        onlydepositPrice.setVisibility(View.GONE);
        onlydepositPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        onlydepositLay.addView(onlydepositPrice);

        TextView onlydepositText = new TextView(mContext);
        onlydepositText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        onlydepositText.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        onlydepositText.setTextSize(12);
        // Fixed deposit caption stacked under the deposit amount.
        onlydepositText.setText("定金购买");
        onlydepositLay.addView(onlydepositText);

        //只购买课程线
        onlyCoursePriceLay = new LinearLayout(mContext);
        onlyCoursePriceLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams onlycoursePricelaydetailslaytxtLp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        onlycoursePricelaydetailslaytxtLp.weight = 1;
        onlyCoursePriceLay.setLayoutParams(onlycoursePricelaydetailslaytxtLp);
        onlyCoursePriceLay.setGravity(Gravity.CENTER);
        onlyCoursePriceLay.setBackgroundResource(R.drawable.shape_round_lt_lb_fff2f1_50);
        buyRightsLayout.addView(onlyCoursePriceLay);

        onlyCoursePrice = new TextView(mContext);
        onlyCoursePrice.setId(R.id.tv_study_class_only_course_price);
        onlyCoursePrice.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        onlyCoursePrice.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        onlyCoursePrice.setTextSize(14);
        onlyCoursePrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        onlyCoursePriceLay.addView(onlyCoursePrice);

        onlyCoursePriceText = new TextView(mContext);
        LinearLayout.LayoutParams onlyCoursePriceTextLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        onlyCoursePriceText.setLayoutParams(onlyCoursePriceTextLp);
        onlyCoursePriceText.setTextColor(ContextCompat.getColor(mContext, R.color.color_eb4035));
        onlyCoursePriceText.setTextSize(12);
        // Preset caption; it is kept in a field, so callers can change it.
        onlyCoursePriceText.setText("单课购买");
        onlyCoursePriceLay.addView(onlyCoursePriceText);

        //权益线
        rightsLay = new LinearLayout(mContext);
        rightsLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rightsLayPricelaylaytxtLp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        rightsLayPricelaylaytxtLp.weight = 1;
        rightsLay.setLayoutParams(rightsLayPricelaylaytxtLp);
        rightsLay.setGravity(Gravity.CENTER);
        rightsLay.setBackgroundResource(R.drawable.shape_round_rt_rb_ff7d45_ff4e50_50);
        buyRightsLayout.addView(rightsLay);

        rightsPrice = new TextView(mContext);
        rightsPrice.setId(R.id.tv_study_class_rights_price);
        rightsPrice.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightsPrice.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        rightsPrice.setTextSize(14);
        rightsPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rightsLay.addView(rightsPrice);

        TextView rightsTextView = new TextView(mContext);
        rightsTextView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightsTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        rightsTextView.setTextSize(12);
        rightsTextView.setText("开通权益");
        rightsLay.addView(rightsTextView);

        //支付尾款线
        endPayLay = new LinearLayout(mContext);
        endPayLay.setVisibility(GONE);
        // Horizontal, unlike the three vertical segments, so the fixed payment label and
        // endPayPrice sit side by side.
        endPayLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams endPayLaylaytxtLp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        endPayLaylaytxtLp.weight = 1;
        endPayLay.setLayoutParams(endPayLaylaytxtLp);
        endPayLay.setGravity(Gravity.CENTER);
        endPayLay.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        buyRightsLayout.addView(endPayLay);

        TextView endPay = new TextView(mContext);
        endPay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        endPay.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        endPay.setTextSize(14);
        endPay.setText("立即付尾款：");
        endPayLay.addView(endPay);

        endPayPrice = new TextView(mContext);
        endPayPrice.setId(R.id.tv_study_class_rights_price);
        endPayPrice.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        endPayPrice.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        endPayPrice.setTextSize(14);
        endPayPrice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        endPayLay.addView(endPayPrice);
    }

    private void initBottomView() {
        // Price and buy row, the first child of bottomLayout.
        buyLayout = new RelativeLayout(mContext);
        buyLayout.setId(R.id.rl_study_class_buy);
        // LinearLayout params because bottomLayout is a LinearLayout; MATCH_PARENT height fills
        // the fixed bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        buyLayout.setLayoutParams(layoutParams);
        buyLayout.setPadding(ScreenUtils2.dp2px(mContext, 15), ScreenUtils2.dp2px(mContext, 0), ScreenUtils2.dp2px(mContext, 15), ScreenUtils2.dp2px(mContext, 0));
        bottomLayout.addView(buyLayout);
        LinearLayout priceLayout = new LinearLayout(mContext);
        RelativeLayout.LayoutParams priceLayoutLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // Vertical column centred in the row: the price line on top, the discount chip below.
        priceLayoutLp.addRule(RelativeLayout.CENTER_VERTICAL);
        priceLayout.setLayoutParams(priceLayoutLp);
        priceLayout.setGravity(Gravity.CENTER_VERTICAL);
        priceLayout.setOrientation(LinearLayout.VERTICAL);
        buyLayout.addView(priceLayout);

        LinearLayout pricelay = new LinearLayout(mContext);
        LinearLayout.LayoutParams linearLayoutLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        pricelay.setLayoutParams(linearLayoutLp);
        pricelay.setOrientation(LinearLayout.HORIZONTAL);
        priceLayout.addView(pricelay);
        price = new TextView(mContext);
        price.setId(R.id.tv_study_class_price);
        price.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        price.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        price.setTextSize(14);
        price.setText("课程费：");
        pricelay.addView(price);
        TextView rmbIcon = new TextView(mContext);
        rmbIcon.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rmbIcon.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
        rmbIcon.setTextSize(14);
        // Fixed currency sign in bold red between the fee label and the amount.
        rmbIcon.setText("¥");
        rmbIcon.setTypeface(Typeface.DEFAULT_BOLD);
        pricelay.addView(rmbIcon);

        moneyText = new TextView(mContext);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Small top margin on the amount, set apart from its larger 22 text size.
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(2);
        moneyText.setLayoutParams(layoutParams1);
        moneyText.setTypeface(Typeface.DEFAULT_BOLD);
        moneyText.setTypeface(FontUtils.getBebasTypeface(mContext));
        moneyText.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
        moneyText.setTextSize(22);
        pricelay.addView(moneyText);

        discountText = new TextView(mContext);
        discountText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        discountText.setTextSize(12);
        discountText.setVisibility(View.GONE);
        discountText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(1));
        discountText.setBackgroundResource(R.drawable.shape_1af92c1b_2_bg);
        discountText.setTextColor(ContextCompat.getColor(mContext, R.color.color_f92c1b));
        priceLayout.addView(discountText);

        buyText = new TextView(mContext);
        // Button height from AndroidUtilities.dp(40), right-aligned and vertically centred,
        // independent of the price column's height.
        RelativeLayout.LayoutParams buyTextLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, AndroidUtilities.dp(40));
        buyTextLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        buyTextLp.addRule(RelativeLayout.CENTER_VERTICAL);
        buyText.setLayoutParams(buyTextLp);
        buyText.setGravity(Gravity.CENTER);
        buyText.setText(mContext.getString(R.string.single_class_to_buy));
        buyText.setPadding(ScreenUtils2.dp2px(mContext, 20), 0, ScreenUtils2.dp2px(mContext, 20), 0);
        buyText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        buyText.setTextSize(15);
        buyText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        buyLayout.addView(buyText);

        handText = new TextView(mContext);
        handText.setId(R.id.tv_study_class_hand_homework);
        LinearLayout.LayoutParams handTextLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 35));
        // Side margins of 20 inset the homework button from the bar's edges.
        handTextLp.setMargins(ScreenUtils2.dp2px(mContext, 20), ScreenUtils2.dp2px(mContext, 9), ScreenUtils2.dp2px(mContext, 20), ScreenUtils2.dp2px(mContext, 10));
        handText.setLayoutParams(handTextLp);
        handText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        handText.setText(mContext.getString(R.string.study_class_homework_hand));
        handText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        handText.setTextSize(15);
        handText.setGravity(Gravity.CENTER);
        handText.setVisibility(View.GONE);
        bottomLayout.addView(handText);

        answerLayout = new LinearLayout(mContext);
        // Answer row: a text input prompt taking the spare width, then a voice button; it starts
        // GONE.
        LinearLayout.LayoutParams answerLayoutLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 35));
        answerLayoutLp.setMargins(0, ScreenUtils2.dp2px(mContext, 9), 0, ScreenUtils2.dp2px(mContext, 10));
        answerLayout.setLayoutParams(answerLayoutLp);
        answerLayout.setOrientation(LinearLayout.HORIZONTAL);
        answerLayout.setPadding(ScreenUtils2.dp2px(mContext, 15), 0, ScreenUtils2.dp2px(mContext, 15), 0);
        answerLayout.setVisibility(View.GONE);
        bottomLayout.addView(answerLayout);

        inputLayout = new LinearLayout(mContext);
        inputLayout.setId(R.id.ll_study_class_answer_input);
        inputLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams inputLayoutLp = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        // Weight 1 with width 0 lets the input prompt absorb all width left after the voice
        // button.
        inputLayoutLp.weight = 1;
        inputLayout.setGravity(Gravity.CENTER_VERTICAL);
        inputLayout.setLayoutParams(inputLayoutLp);
        inputLayout.setBackgroundResource(R.drawable.shape_round_f7f7f7_50);
        answerLayout.addView(inputLayout);
        // Padding is set after adding; layout params and padding are independent, so this order
        // has no effect on the result.
        inputLayout.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(7), 0, TrackingCodes.dpInPixels.get(7));

        // The hint is created before the icon but added after it, so addView order puts the icon
        // first and the hint to its right.
        TextView answerHelp = new TextView(mContext);
        ImageView answerImage = new ImageView(mContext);
        answerImage.setImageResource(R.mipmap.study_class_answer_input_new);
        inputLayout.addView(answerImage);

        LinearLayout.LayoutParams answerHelpLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        answerHelpLp.leftMargin = TrackingCodes.dpInPixels.get(8);
        answerHelpLp.topMargin = TrackingCodes.dpInPixels.get(1);
        answerHelp.setLayoutParams(answerHelpLp);
        answerHelp.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        answerHelp.setText(mContext.getString(R.string.write_something));
        answerHelp.setTextSize(12);
        inputLayout.addView(answerHelp);

        voiceLayout = new LinearLayout(mContext);
        voiceLayout.setId(R.id.ll_study_class_answer_voice);
        LinearLayout.LayoutParams voiceLayoutLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        voiceLayoutLp.leftMargin = TrackingCodes.dpInPixels.get(8);
        voiceLayout.setLayoutParams(voiceLayoutLp);
        voiceLayout.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        voiceLayout.setGravity(Gravity.CENTER);
        voiceLayout.setPadding(TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(8));
        answerLayout.addView(voiceLayout);

        TextView voiceHelp = new TextView(mContext);
        voiceHelp.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        voiceHelp.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        voiceHelp.setText("语音回答");
        voiceHelp.setTextSize(15);
        // Relative variant places the voice icon at the start side, which is the left in
        // left-to-right layouts.
        voiceHelp.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_answer_voice, 0, 0, 0);
        voiceHelp.setCompoundDrawablePadding(ScreenUtils2.dp2px(mContext, 2));
        voiceLayout.addView(voiceHelp);

        commentLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams commentLayoutLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 55));
        commentLayout.setLayoutParams(commentLayoutLp);
        commentLayout.setOrientation(LinearLayout.HORIZONTAL);
        commentLayout.setPadding(ScreenUtils2.dp2px(mContext, 15), 0, ScreenUtils2.dp2px(mContext, 15), 0);
        commentLayout.setVisibility(View.GONE);
        bottomLayout.addView(commentLayout);
        commentSubLayout = new CommentBottomLayout(mContext);
        // Reuses the write_something hint from the answer row for the comment input.
        commentSubLayout.setCommentEditHintText(mContext.getString(R.string.write_something));
        commentLayout.addView(commentSubLayout);
    }

    //视频播放区域初始化
    private void initVideoView() {
        // Player fills the video box; INVISIBLE keeps it measured and laid out while hidden behind
        // the overlays.
        videoView = new SuperPlayerView(mContext);
        RelativeLayout.LayoutParams videoViewLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoView.setLayoutParams(videoViewLp);
        videoView.setVisibility(View.INVISIBLE);
        videoLayout.addView(videoView);

        coverRlay = new RelativeLayout(mContext);
        // Cover group starts GONE and sits above the player in videoLayout.
        coverRlay.setVisibility(View.GONE);
        RelativeLayout.LayoutParams coverRlayLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        coverRlay.setLayoutParams(coverRlayLp);
        videoLayout.addView(coverRlay);

        imageView = new ImageView(mContext);
        RelativeLayout.LayoutParams imageViewLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(imageViewLp);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        coverRlay.addView(imageView);

        coverBackImage = new ImageView(mContext);
        RelativeLayout.LayoutParams coverBackImageLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(mContext, 47));
        // Pins the cover's back arrow to the top-left corner of the cover.
        coverBackImageLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        coverBackImageLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        coverBackImage.setLayoutParams(coverBackImageLp);
        coverBackImage.setPadding(ScreenUtils2.dp2px(mContext, 15), 0, ScreenUtils2.dp2px(mContext, 10), 0);
        coverBackImage.setImageResource(R.mipmap.study_class_white_back);
        coverRlay.addView(coverBackImage);

        videoBuyLayout = new LinearLayout(mContext);
        videoBuyLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams videoBuyLayoutLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        videoBuyLayout.setLayoutParams(videoBuyLayoutLp);
        videoBuyLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.study_class_detail_video_buy));
        // Passing null still makes the view clickable, so this overlay takes touches and keeps
        // them from reaching the player beneath.
        videoBuyLayout.setOnClickListener(null);
        videoBuyLayout.setGravity(Gravity.CENTER);
        TextView videoBuyTextView = new TextView(mContext);
        videoBuyTextView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        videoBuyTextView.setPadding(0, 0, 0, ScreenUtils2.dp2px(mContext, 15));
        videoBuyTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        videoBuyTextView.setText("试看结束，购买课程可进行完整学习");
        videoBuyTextView.setTextSize(13);
        // Fixed trial-ended message shown above the buy button.
        videoBuyLayout.addView(videoBuyTextView);

        videoBuyText = new TextView(mContext);
        videoBuyText.setId(R.id.tv_study_class_video_buy);
        videoBuyText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        videoBuyText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        videoBuyText.setText(mContext.getString(R.string.single_class_to_buy));
        videoBuyText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        videoBuyText.setTextSize(13);
        videoBuyText.setPadding(ScreenUtils2.dp2px(mContext, 40), ScreenUtils2.dp2px(mContext, 10), ScreenUtils2.dp2px(mContext, 40), ScreenUtils2.dp2px(mContext, 10));
        videoBuyLayout.addView(videoBuyText);
        // Hidden after its children are added but before it is attached; callers show it when the
        // trial ends.
        videoBuyLayout.setVisibility(View.GONE);
        videoLayout.addView(videoBuyLayout);

        tryAgaintTv = new TextView(mContext);
        tryAgaintTv.setId(R.id.tv_try_againt);
        tryAgaintTv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tryAgaintTv.setPadding(0, ScreenUtils2.dp2px(mContext, 20), 0, ScreenUtils2.dp2px(mContext, 15));
        tryAgaintTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        tryAgaintTv.setText("重新试看");
        tryAgaintTv.setTextSize(13);
        // Added after the buy button, so in this vertical layout the retry text sits below it.
        videoBuyLayout.addView(tryAgaintTv);

        videoErrorLayout = new LinearLayout(mContext);
        videoErrorLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoErrorLayout.setGravity(Gravity.CENTER);
        // Error overlay starts GONE; callers show it on load failure, with videoErrorText as its
        // centred message.
        videoErrorLayout.setVisibility(View.GONE);
        videoLayout.addView(videoErrorLayout);

        videoErrorText = new TextView(mContext);
        videoErrorText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        videoErrorText.setText("加载失败,点击重试");
        videoErrorText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        videoErrorText.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black_80000000));
        videoErrorText.setTextSize(15);
        videoErrorText.setPadding(ScreenUtils2.dp2px(mContext, 3), ScreenUtils2.dp2px(mContext, 6), ScreenUtils2.dp2px(mContext, 3), ScreenUtils2.dp2px(mContext, 6));
        videoErrorLayout.addView(videoErrorText);

        //直播提示区域,带返回按钮和标题
        liveVideoReLayout = new RelativeLayout(mContext);
        liveBtnTextBack = new ImageView(mContext);
        liveBtnTextBack.setId(R.id.tv_study_class_video_back);
        // The value 7 here and in the title's padding and margins is raw pixels, not passed
        // through dp2px like the other sizes.
        liveBtnTextBack.setPadding(ScreenUtils2.dp2px(mContext, 25), 7, ScreenUtils2.dp2px(mContext, 10), 0);
        liveBtnTextBack.setImageResource(R.drawable.superplayer_btn_back_play);
        RelativeLayout.LayoutParams liveBtnTextLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(mContext, 55));
        liveBtnTextLp.setMargins(0, 7, 0, 0);
        liveBtnTextBack.setLayoutParams(liveBtnTextLp);

        liveTitleTv = new TextView(mContext);
        liveTitleTv.setId(R.id.tv_study_class_video_title);
        liveTitleTv.setPadding(0, 7, ScreenUtils2.dp2px(mContext, 17), 0);
        liveTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        liveTitleTv.setTextSize(18);
        liveTitleTv.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams liveTextViewLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(mContext, 55));
        liveTextViewLp.setMargins(0, 7, 0, 0);
        // Keeps the live title immediately to the right of the back arrow by the arrow's id.
        liveTextViewLp.addRule(RelativeLayout.RIGHT_OF, R.id.tv_study_class_video_back);
        liveTitleTv.setLayoutParams(liveTextViewLp);

        liveVideoLayout = new LinearLayout(mContext);
        liveVideoLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams liveVideoLayoutLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        liveVideoLayout.setLayoutParams(liveVideoLayoutLp);
        liveVideoLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.study_class_detail_video_buy));
        // Same null-listener trick as videoBuyLayout: the live prompt becomes clickable and
        // absorbs touches.
        liveVideoLayout.setOnClickListener(null);
        liveVideoLayout.setVisibility(View.GONE);
        liveVideoLayout.setGravity(Gravity.CENTER);

        // Adding the prompt layout first lets the back arrow and title draw over it.
        liveVideoReLayout.addView(liveVideoLayout);
        liveVideoReLayout.addView(liveBtnTextBack);
        liveVideoReLayout.addView(liveTitleTv);
        liveVideoReLayout.setVisibility(View.GONE);
        videoLayout.addView(liveVideoReLayout);

        TextView liveVideTextView = new TextView(mContext);
        liveVideTextView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        liveVideTextView.setPadding(0, 0, 0, ScreenUtils2.dp2px(mContext, 15));
        liveVideTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        liveVideTextView.setText(mContext.getString(R.string.study_class_live_pr));
        liveVideTextView.setTextSize(13);
        liveVideoLayout.addView(liveVideTextView);

        liveBtnText = new TextView(mContext);
        liveBtnText.setId(R.id.tv_study_class_video_buy);
        liveBtnText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        liveBtnText.setBackgroundResource(R.drawable.shape_round_color_f92c1b_3);
        liveBtnText.setText(mContext.getString(R.string.single_class_into_live));
        liveBtnText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        liveBtnText.setTextSize(13);
        liveBtnText.setPadding(ScreenUtils2.dp2px(mContext, 40), ScreenUtils2.dp2px(mContext, 10), ScreenUtils2.dp2px(mContext, 40), ScreenUtils2.dp2px(mContext, 10));
        liveVideoLayout.addView(liveBtnText);
        // Hidden again here; together with the wrapper hidden above, both must be made visible to
        // show the live prompt.
        liveVideoLayout.setVisibility(View.GONE);

        cast2TvIngView = new Cast2TvIngView(mContext);
        cast2TvIngView.setVisibility(View.GONE);
        // Plain ViewGroup.LayoutParams are given; RelativeLayout converts them to its own, keeping
        // the full-size width and height.
        videoLayout.addView(cast2TvIngView, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        TvBuyLayout = new LinearLayout(mContext);
        TvBuyLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams TvBuyLayoutLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        TvBuyLayout.setLayoutParams(TvBuyLayoutLp);
        TvBuyLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.study_class_detail_video_buy));
        // Null listener makes this overlay clickable so touches stop here instead of reaching the
        // views below.
        TvBuyLayout.setOnClickListener(null);
        TvBuyLayout.setGravity(Gravity.CENTER);

        TextView TvBuyTextView = new TextView(mContext);
        LinearLayout.LayoutParams TvBuyTextViewLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        TvBuyTextView.setPadding(0, 0, 0, ScreenUtils2.dp2px(mContext, 18));
        TvBuyTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // Fixed message about no cast devices, centred with side margins of 30 so it wraps inside
        // the box.
        TvBuyTextView.setText("暂无可投屏设备，请确认您的电视和移动设备链接到同一WIFI下");
        TvBuyTextView.setTextSize(13);
        TvBuyTextViewLp.setMargins(ScreenUtils2.dp2px(mContext, 30), 0, ScreenUtils2.dp2px(mContext, 30), 0);
        TvBuyTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        TvBuyTextView.setLayoutParams(TvBuyTextViewLp);
        TvBuyLayout.addView(TvBuyTextView);

        TvBuyText = new TextView(mContext);
        TvBuyText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Retry button under the message, styled on a grey rounded background unlike the red buy
        // buttons.
        TvBuyText.setBackgroundResource(R.drawable.shape_round_color_666666_3);
        TvBuyText.setText("点击重试");
        TvBuyText.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        TvBuyText.setTextSize(13);
        TvBuyText.setPadding(ScreenUtils2.dp2px(mContext, 40), ScreenUtils2.dp2px(mContext, 10), ScreenUtils2.dp2px(mContext, 40), ScreenUtils2.dp2px(mContext, 10));
        TvBuyLayout.addView(TvBuyText);
        // Hidden until callers need the casting prompt.
        TvBuyLayout.setVisibility(View.GONE);

        searchDeviceLl = new LinearLayout(mContext);
        // Progress row under the retry button, hidden on its own so the search state can show or
        // hide inside the visible overlay.
        searchDeviceLl.setVisibility(View.GONE);
        searchDeviceLl.setOrientation(LinearLayout.HORIZONTAL);
        searchDeviceLl.setPadding(0, ScreenUtils2.dp2px(mContext, 5), 0, ScreenUtils2.dp2px(mContext, 10));
        TvBuyLayout.addView(searchDeviceLl, LayoutParamsUtils.frameLayoutParamsWithGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));

        ImageView loadingImage = new ImageView(mContext);
        loadingImage.setImageResource(R.drawable.loading_ios_anim);
        // Loading spinner sized 20 by 20 through the LayoutParamsUtils helper and centred
        // vertically with the label beside it.
        searchDeviceLl.addView(loadingImage, LayoutParamsUtils.linearLayoutParamsGravity(20, 20, Gravity.CENTER_VERTICAL));
        ((AnimationDrawable) loadingImage.getDrawable()).start();

        TextView loadingTextView = new TextView(mContext);
        loadingTextView.setTextSize(13);
        loadingTextView.setText("正在搜索设备...");
        loadingTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        searchDeviceLl.addView(loadingTextView, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 10, 0, 0, 0));

        // Added after cast2TvIngView, so this overlay draws above it.
        videoLayout.addView(TvBuyLayout);

        backImage = new ImageView(mContext);
        RelativeLayout.LayoutParams backImageLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(mContext, 47));
        // No alignment rules, so the arrow sits at videoLayout's top-left and, being added late,
        // draws above every overlay in the box.
        backImage.setLayoutParams(backImageLp);
        backImage.setPadding(ScreenUtils2.dp2px(mContext, 15), 0, ScreenUtils2.dp2px(mContext, 10), 0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        // Starts GONE; callers show it when no other back arrow is visible.
        backImage.setVisibility(View.GONE);
        videoLayout.addView(backImage);

        shareIv = new ImageView(mContext);
        RelativeLayout.LayoutParams shareLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(mContext, 47));
        // The share button hugs the end edge with a 5dp gap.
        shareLp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        shareLp.rightMargin = (ScreenUtils2.dp2px(mContext, 5));
        shareIv.setLayoutParams(shareLp);
        // Horizontal padding widens the share button's touch area beyond its icon.
        shareIv.setPadding(ScreenUtils2.dp2px(mContext, 10), 0, ScreenUtils2.dp2px(mContext, 10), 0);
        shareIv.setImageResource(R.drawable.study_class_video_share);
        // Starts GONE; callers show it when sharing applies.
        shareIv.setVisibility(View.GONE);
        videoLayout.addView(shareIv);
    }

}
