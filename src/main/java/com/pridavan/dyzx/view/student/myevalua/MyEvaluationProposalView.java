/*
 * Builds a full-screen evaluation page entirely in code: a pull-to-refresh scroll area, a title
 * bar laid over its top, a two-button bar fixed at the bottom, and a hidden full-size player.
 * Every constructor goes through init into createView, which creates and attaches all views in one
 * pass, then calls initVideoView and initVideo. Most widgets are public fields so outside code can
 * fill them, attach adapters and listeners, and toggle visibility or alpha; several start GONE or
 * fully transparent. lineView and extracted are factories that return new, unattached views for
 * callers to insert.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.RoundRelativeLayout;

import www.yishanxiang.R;

public class MyEvaluationProposalView extends RelativeLayout {
    public ImageView backImage;
    public TextView centerText;
    public View bgView;
    public View topLineV;
    public NestedScrollView nestedScrollView;
    public LinearLayout contentView;
    public LinearLayout recommendLlay;

    public BaseNoDataView baseNoDataView;
    public RoundRelativeLayout videoLayout;
    public SuperPlayerView videoView;
    public SuperPlayerView videoView1;
    public PackUpUnfoidNewTextView letterTv;//信件
    public TextView titleText;
    public RecyclerView recyclerView;//列表推荐
    public RecyclerView studyRv;//热门课程
    public TextView listTitleTv;//列表标题
    public TextView evaluaTitleTv;//面对面标题View
    public TextView propoStudyTitleTv;
    public TextView unfoldOrPutAwayTv;//展开收起
    public SmartRefreshLayout refreshLayout;
    public TextView lookAnswerTv;//查看答案
    public TextView reportTv;//生成报告
    public LinearLayout slraLlay;
    public LinearLayout letterLlay;
    public View allVideoEvallineV;
    public View allVideoEvallineV1;
    public View allVideoEvallineV2;

    /**
     * Set by init before createView runs; every view builder and both factory methods create their
     * views with this context, so it must never be null when they run.
     */
    private Context mContext;

    public MyEvaluationProposalView(Context context) {
        super(context);
        init(context);
    }

    public MyEvaluationProposalView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationProposalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationProposalView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Shared by all four constructors so the view tree is built exactly once, whichever
     * constructor the system or code uses.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    @SuppressLint("WrongConstant")
    private void createView() {
        this.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext);
        setFocusableInTouchMode(true);
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The refresh layout is added first and fills the space above the bottom bar; the title
        // bar added next is a later child of this RelativeLayout, so it draws on top of the
        // scrolling content.
        refreshLayout = new SmartRefreshLayout(mContext);
        RelativeLayout.LayoutParams srLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The bottom bar only receives this id further down; RelativeLayout resolves rules at
        // layout time, so the forward reference works, but changing that id would let the refresh
        // area run under the buttons.
        srLp.addRule(RelativeLayout.ABOVE, R.id.evaluation_proposal_bottom_llay);
        refreshLayout.setLayoutParams(srLp);
        this.addView(refreshLayout);
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        //创建状态栏标题部分
        RelativeLayout topLayout = new RelativeLayout(mContext);
        // The bar's height is the status bar height plus the value for 48, so the status area and
        // a title row share one overlay.
        topLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusBarHeight + TrackingCodes.dpInPixels.get(48)));
        this.addView(topLayout);

        bgView = new View(mContext);
        bgView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        bgView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // bgView, centerText and topLineV all start at alpha 0, leaving only the back icon visible
        // over the header image; callers change these public fields' alpha to show the bar.
        bgView.setAlpha(0f);
        topLayout.addView(bgView);
        backImage = new ImageView(mContext);
        RelativeLayout.LayoutParams backParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        // The top margin equals the status bar height, pushing the icon below the status area
        // while the bar's background still reaches the top of the screen.
        backParams.setMargins(0, statusBarHeight, 0, 0);
        backImage.setLayoutParams(backParams);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        topLayout.addView(backImage);

        centerText = new TextView(mContext);
        RelativeLayout.LayoutParams centerP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        centerP.setMargins(0, statusBarHeight, 0, 0);
        centerP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerText.setLayoutParams(centerP);
        centerText.setGravity(Gravity.CENTER);
        centerText.setAlpha(0f);
        centerText.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        centerText.setTextSize(18);
        topLayout.addView(centerText);

        topLineV = new View(mContext);
        topLineV.setBackgroundColor(ContextCompat.getColor(mContext, R.color.background));
        RelativeLayout.LayoutParams lp_line = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.MATCH_PARENT, 1);
        // The one-unit line sits on the bar's bottom edge.
        lp_line.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        topLineV.setAlpha(0f);
        topLayout.addView(topLineV, lp_line);


        nestedScrollView = new NestedScrollView(mContext);
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The scroll view is the refresh layout's content, so pull-to-refresh and load-more act on
        // it.
        refreshLayout.addView(nestedScrollView);
        //布局部分
        FrameLayout contentLayout = new FrameLayout(mContext);
        nestedScrollView.addView(contentLayout, LayoutParamsUtils.frameLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        //包括在一起
        contentView = new LinearLayout(mContext);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        contentView.setOrientation(LinearLayout.VERTICAL);
        // With descendants blocked from focus, no child, such as either RecyclerView, can take
        // focus when it is added or refreshed and make the scroll view jump to it.
        contentView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        contentLayout.addView(contentView);

        RelativeLayout topRelay = new RelativeLayout(mContext);
        topRelay.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView.addView(topRelay);


        LinearLayout topLlay = new LinearLayout(mContext);
        topLlay.setId(R.id.evaluation_proposal_top_bg_llay);
        topLlay.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        topLlay.setOrientation(LinearLayout.VERTICAL);
        topLlay.setBackgroundResource(R.mipmap.eval_proposal_top_bg);
        topRelay.addView(topLlay);

        // The letter card starts GONE; until a caller shows it, only the header image fills
        // topRelay.
        letterLlay = new LinearLayout(mContext);
        letterLlay.setOrientation(LinearLayout.VERTICAL);
        letterLlay.setBackgroundResource(R.mipmap.eval_proposal_top_article_bg);
        letterLlay.setGravity(Gravity.CENTER);
        letterLlay.setVisibility(View.GONE);
        letterLlay.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(13));
        // The -23 top margin pulls the card upward so it overlaps the lower edge of the header
        // image placed just above it by the BELOW rule.
        RelativeLayout.LayoutParams rp = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, -23, 15, 0);
        rp.addRule(RelativeLayout.BELOW, R.id.evaluation_proposal_top_bg_llay);
        topRelay.addView(letterLlay, rp);

        letterTv = new PackUpUnfoidNewTextView(mContext);
        letterTv.setId(R.id.evaluation_proposal_letter_tv);
        FrameLayout.LayoutParams letterTvLp = new FrameLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        letterTvLp.topMargin = TrackingCodes.dpInPixels.get(15);
        letterTvLp.bottomMargin = TrackingCodes.dpInPixels.get(5);
        letterTv.setLayoutParams(letterTvLp);
        letterTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_797355));
        // Text size is set on the custom view's inner contentTv field, while the colour is set
        // through the outer view.
        letterTv.contentTv.setTextSize(15);
        letterLlay.addView(letterTv);

        // Created empty here; it sits right below the header block, and callers add their own rows
        // to it.
        slraLlay = new LinearLayout(mContext);
        slraLlay.setOrientation(LinearLayout.VERTICAL);
        contentView.addView(slraLlay, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Children of contentView stack vertically in the order they are added: header block,
        // slraLlay, divider, analysis title, list, expand toggle, divider, expert title, video,
        // divider, course title, course list.
        allVideoEvallineV = new View(mContext);
        allVideoEvallineV.setBackgroundResource(R.color.color_f7f7f7);
        contentView.addView(allVideoEvallineV, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));

        listTitleTv = new TextView(mContext);
        listTitleTv.setId(R.id.evaluation_proposal_list_title_tv);
        listTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        listTitleTv.setTextSize(18);
        listTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        listTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        listTitleTv.setText("详细分析");
        listTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.short_ver_red_rect_icon_two);
        // The section titles are centred.
        contentView.addView(listTitleTv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 15, 15, 5));
        recyclerView = new RecyclerView(mContext);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView.addView(recyclerView);

        unfoldOrPutAwayTv = new TextView(mContext);
        unfoldOrPutAwayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2d5ea6));
        unfoldOrPutAwayTv.setTextSize(13);
        // Starts with the unfold text and a down arrow at its end; a caller must swap both when
        // the list is expanded or collapsed.
        unfoldOrPutAwayTv.setText(R.string.evaluation_proposal_unfold_text);
        unfoldOrPutAwayTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        unfoldOrPutAwayTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.down_arrows_icon, 0);
        unfoldOrPutAwayTv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(10));
        contentView.addView(unfoldOrPutAwayTv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 10, 3, 10, 10));


        allVideoEvallineV1 = new View(mContext);
        allVideoEvallineV1.setBackgroundResource(R.color.color_f7f7f7);
        contentView.addView(allVideoEvallineV1, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));

        evaluaTitleTv = new TextView(mContext);
        evaluaTitleTv.setId(R.id.evaluation_proposal_list_title_tv1);
        evaluaTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        evaluaTitleTv.setTextSize(18);
        evaluaTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        evaluaTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        evaluaTitleTv.setText("专家面对面");
        evaluaTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.short_ver_red_rect_icon_two);
        contentView.addView(evaluaTitleTv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 15, 15, 15));

        //需要算
        int screenWidth = ScreenUtils2.getScreenWidth(mContext);
        // The video box is as wide as the screen minus the 15 side margin on each side, and hei
        // keeps a 2.145:1 width-to-height ratio.
        double wid = NumberUtils.subtract(screenWidth, NumberUtils.multiply(ScreenUtils2.dp2px(mContext, 15), 2));
        // Example: screen width 1080 with dp2px returning 45 for 15 gives wid = 1080 - 90 = 990
        // and hei = 990 / 2.145 ≈ 461.5.
        double hei = NumberUtils.divide(wid,2.145);
        double videoWidth = ScreenUtils2.px2dpDouble(mContext, wid);
        // The height in pixels is converted before being passed to the layout helper together with
        // the 15 and 20 margin values; at a factor of 3, 461.5 becomes about 153.8, and the int
        // cast truncates it to 153.
        int videoHeight = (int) ScreenUtils2.px2dpDouble(mContext, hei);
        videoLayout = new RoundRelativeLayout(mContext);
        videoLayout.setRectAdius(TrackingCodes.dpInPixels.get(2));
        videoLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black));
        // Only the height is fixed; the width comes from MATCH_PARENT less the side margins, which
        // matches wid when those margins equal the 15 subtracted above.
        contentView.addView(videoLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, videoHeight, 15, 0, 15, 20));

        // Must run after videoLayout exists, because it adds the player into that container.
        initVideoView();
        allVideoEvallineV2 = new View(mContext);
        allVideoEvallineV2.setBackgroundResource(R.color.color_f7f7f7);
        contentView.addView(allVideoEvallineV2, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));

        propoStudyTitleTv = new TextView(mContext);
        propoStudyTitleTv.setId(R.id.evaluation_proposal_propo_study_iv);
        propoStudyTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        propoStudyTitleTv.setTextSize(18);
        propoStudyTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        propoStudyTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        propoStudyTitleTv.setText("热门课程");
        // The course title and the recommendLlay box below it both start GONE, so a caller has to
        // show both for the course section to appear.
        propoStudyTitleTv.setVisibility(View.GONE);
        propoStudyTitleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.short_ver_red_rect_icon_two);
        contentView.addView(propoStudyTitleTv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 15, 15, 15));

        recommendLlay = new LinearLayout(mContext);
        recommendLlay.setOrientation(LinearLayout.VERTICAL);
        recommendLlay.setVisibility(View.GONE);
        recommendLlay.setBackgroundResource(R.drawable.shape_round_box_question_recommend_bg);
        contentView.addView(recommendLlay, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 0, 15, 20));

        studyRv = new RecyclerView(mContext);
        studyRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        studyRv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        recommendLlay.addView(studyRv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout bottomLayout = new LinearLayout(mContext);
        // This is the id the refresh layout's ABOVE rule points at.
        bottomLayout.setId(R.id.evaluation_proposal_bottom_llay);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout.setGravity(Gravity.CENTER_VERTICAL);
        bottomLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        RelativeLayout.LayoutParams blp = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        blp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        this.addView(bottomLayout, blp);

        lookAnswerTv = new TextView(mContext);
        lookAnswerTv.setId(R.id.evaluation_proposal_look_answer_tv);
        lookAnswerTv.setTextColor(mContext.getResources().getColor(R.color.color_f92c1b));
        lookAnswerTv.setTextSize(14);
        lookAnswerTv.setText(R.string.evaluation_proposal_look_anwser_text);
        lookAnswerTv.setGravity(Gravity.CENTER);
        lookAnswerTv.setBackgroundResource(R.drawable.shape_round_box_f92c1b_30);
        lookAnswerTv.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        // Both buttons get width 0 and weight 1, so they share the bar's width equally; the second
        // also has a left margin of 13 that separates them.
        bottomLayout.addView(lookAnswerTv, LayoutParamsUtils.linearLayoutParamsWithWeight(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        reportTv = new TextView(mContext);
        reportTv.setId(R.id.evaluation_proposal_report_tv);
        reportTv.setTextColor(mContext.getResources().getColor(R.color.white));
        reportTv.setTextSize(14);
        reportTv.setText(R.string.evaluation_proposal_report_text);
        reportTv.setGravity(Gravity.CENTER);
        reportTv.setBackgroundResource(R.drawable.shape_gradient_fd573a_30);
        reportTv.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        bottomLayout.addView(reportTv, LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, 13, 0, 0, 0));
        // The screen height in pixels, converted below, sets the empty-state view's height so it
        // fills about one screen even though the content column wraps its content.
        int px = ScreenUtils2.getScreenHeight(mContext);

        // Hidden at first; when a caller shows it, it draws over contentView inside the shared
        // FrameLayout, and its top padding pushes its content down from the top.
        baseNoDataView = new BaseNoDataView(mContext);
        baseNoDataView.setVisibility(View.GONE);
        baseNoDataView.setPadding(0, TrackingCodes.dpInPixels.get(100), 0, 0);
        contentLayout.addView(baseNoDataView, LayoutParamsUtils.frameLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.px2dp(mContext, px)));
        // Called last so the second player becomes the root's final child and draws above the
        // refresh area, title bar and bottom bar once it is made visible.
        initVideo(mContext);
    }

    /**
     * The player fills the whole root view and starts GONE; nothing in this class shows it or
     * loads media into it.
     */
    private void initVideo(Context mContext) {
        videoView1 = new SuperPlayerView(mContext);
        videoView1.setBackgroundColor(getResources().getColor(R.color.black));
        videoView1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView1.setVisibility(View.GONE);
        addView(videoView1);
    }

    /**
     * Each call builds a new 10-high grey divider like the ones inside createView; it is not
     * attached, so the caller must add it to a LinearLayout.
     */
    public View lineView() {
        View lineV = new View(mContext);
        lineV.setBackgroundResource(R.color.color_f7f7f7);
        lineV.setLayoutParams(LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
        return lineV;
    }

    /**
     * Builds a detached block holding a bold centred title with a bar icon beneath it and a
     * 14-size body text; the caller must add the result to a parent, for example slraLlay. Each
     * call reuses one fixed id for its title view.
     */
    public LinearLayout extracted(String title, String content, boolean html) {
        // A null or empty body becomes "", so setText never receives null.
        if (TextUtils.isEmpty(content)) {
            content = "";
        }
        //整体布局
        LinearLayout llay = new LinearLayout(mContext);
        llay.setOrientation(LinearLayout.VERTICAL);
        llay.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        llay.setLayoutParams(LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 15, 0, 15, 0));
        TextView titleTv = new TextView(mContext);
        titleTv.setId(R.id.evaluation_proposal_study_title_tv);
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        titleTv.setTextSize(18);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        titleTv.setText(title);
        titleTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, R.mipmap.short_ver_red_rect_icon_two);
        llay.addView(titleTv, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 15, 15, 15));
        TextView contentTv = new TextView(mContext);
        contentTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        contentTv.setTextSize(14);
        llay.addView(contentTv, LayoutParamsUtils.frameLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Markup is parsed only when asked for and the body is non-empty; for example
        // extracted("A", null, true) ends up in the else branch and shows an empty body.
        if (html && !TextUtils.isEmpty(content)) {
            contentTv.setText(Html.fromHtml(content));
        } else {
            contentTv.setText(content);
        }
        return llay;
    }

    /**
     * This player is the one shown inline in the rounded video box, separate from the full-size
     * videoView1 that sits on the root.
     */
    private void initVideoView() {
        videoView = new SuperPlayerView(mContext);
        videoView.setId(R.id.evaluation_proposal_video_plv);
        // The window player's back, screen, share and speed controls are hidden, leaving only its
        // remaining controls for inline play.
        videoView.mWindowPlayer.backImage.setVisibility(View.GONE);
        videoView.mWindowPlayer.screenImage.setVisibility(View.GONE);
        videoView.mWindowPlayer.shareImage.setVisibility(View.GONE);
        videoView.mWindowPlayer.mSuperPalyerSpeed.setVisibility(View.GONE);
        videoView.mWindowPlayer.isVideo = true;
        videoView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoLayout.addView(videoView);
    }

}
