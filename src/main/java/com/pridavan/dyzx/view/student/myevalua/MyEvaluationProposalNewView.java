/*
 * Builds, entirely in code, the screen that shows a finished evaluation: a pull-to-refresh scroll
 * area holding a header card, a "detailed analysis" list with an unfold toggle, an expert video
 * and a recommended-course list, plus a fixed two-button bar at the bottom. createView runs once
 * from every constructor and creates each child, keeping the ones callers fill in or wire up as
 * public fields. The scroll area is anchored above the bottom bar by view id, and a hidden
 * full-size player is added last so it sits above everything when shown. The public helpers
 * extracted and lineView create extra sections or dividers that callers add themselves.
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
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.RoundRelativeLayout;

import www.yishanxiang.R;

/**
 * A RelativeLayout root is used so that the refresh area, the bottom bar and the overlay player
 * can be placed against each other and against the parent edges with layout rules.
 */
public class MyEvaluationProposalNewView extends RelativeLayout {
    /**
     * Kept from construction so the builder methods can create views and read resources without
     * taking a context argument.
     */
    private Context mContext;
    public View topLineV;
    public TextView titleTv;
    public ImageView backImage;
    public TextView centerText;
    public TextView reportTv;
    public View bgView;
    public TextView contextTv;
    public TextView lookAnswerTv;
    public LinearLayout slraLlay;
    public View listTitleTv;
    public View evaluaTitleTv;
    public NestedScrollView nestedScrollView;
    public LinearLayout contentView;
    public BaseNoDataView baseNoDataView;
    public RecyclerView recyclerView;
    public TextView unfoldOrPutAwayTv;
    public RecyclerView studyRv;
    public LinearLayout recommendLlay;
    public SmartRefreshLayout refreshLayout;
    public ImageView topBgLlay;
    /**
     * videoView is the inline player inside videoLayout; videoView1 is a separate player filling
     * the whole root, created hidden.
     */
    public SuperPlayerView videoView1, videoView;
    public RoundRelativeLayout videoLayout;
    public TextView titleText;
    public CircleImageView headImgIv;
    public View propoStudyTitleTv;

    /**
     * Each of the four constructors passes its arguments to the matching super constructor and
     * then calls init, so the whole tree exists as soon as the view is constructed, whether it is
     * created in code or inflated.
     */
    public MyEvaluationProposalNewView(Context context) {
        super(context);
        init(context);
    }

    public MyEvaluationProposalNewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationProposalNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationProposalNewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The context must be stored before createView runs, because every builder method reads
     * mContext.
     */
    private void init(Context context) {
        mContext = context;

        createView();
    }

    /**
     * Builds the tree from top to bottom; later steps refer to earlier ones by id or field
     * (videoLayout before initVideoView, the ids used by RIGHT_OF rules), so the order of the
     * blocks matters.
     */
    @SuppressLint("WrongConstant")
    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        // Letting the root take focus in touch mode gives focus a place to land, since contentView
        // below blocks its own children from taking it.
        setFocusableInTouchMode(true);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        //刷新
        refreshLayout = new SmartRefreshLayout(mContext);
        LayoutParams refreshLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The rule names the bottom bar's id although that bar is only added further down;
        // RelativeLayout resolves the id among its children at layout time, so the bar must keep
        // R.id.evaluation_proposal_bottom_llay or the refresh area would fill the whole screen
        // behind it.
        refreshLayoutParams.addRule(RelativeLayout.ABOVE, R.id.evaluation_proposal_bottom_llay);
        refreshLayout.setLayoutParams(refreshLayoutParams);
        this.addView(refreshLayout);
        // 添加头部
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        // The header and footer are set right after the refresh layout is attached and before the
        // scroll content is added.
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        //scroll
        nestedScrollView = new NestedScrollView(mContext);
        // Turning off the overscroll glow leaves the pull gesture to the refresh layout's header
        // and footer.
        nestedScrollView.setOverScrollMode(OVER_SCROLL_NEVER);

        nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.addView(nestedScrollView);

        //framelayout
        FrameLayout frameLayout = new FrameLayout(mContext);
        nestedScrollView.addView(frameLayout, LayoutParamsUtils.frameLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        //linearlayout
        contentView = new LinearLayout(mContext);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView.setOrientation(LinearLayout.VERTICAL);
        // Blocking descendant focus means no child, such as a RecyclerView, can take focus, so the
        // scroll view is not moved to a focused child when data loads.
        contentView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        frameLayout.addView(contentView);

        // Header block: children of this RelativeLayout all start at its top and are pushed down
        // by top margins, so they overlap the background image instead of stacking.
        RelativeLayout evaluationProposalTopLlay = new RelativeLayout(mContext);
        evaluationProposalTopLlay.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        contentView.addView(evaluationProposalTopLlay);

        // The background image is 210 dp tall and stretched with FIT_XY, so it fills that band at
        // any screen width whatever the image's aspect ratio.
        topBgLlay = new ImageView(mContext);
        topBgLlay.setId(R.id.evaluation_proposal_top_bg_llay);
        LayoutParams topBgLlayLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 210));
        topBgLlay.setLayoutParams(topBgLlayLayoutParams);
        topBgLlay.setImageResource(R.mipmap.eval_proposal_bg);
        topBgLlay.setScaleType(ImageView.ScaleType.FIT_XY);
        evaluationProposalTopLlay.addView(topBgLlay);

        titleTv = new TextView(mContext);
        titleTv.setId(R.id.card_help_oneself_cost_price_tv);
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // setTextSize with a single argument uses sp, so this title scales with the user's font
        // setting.
        titleTv.setTextSize(38);
        titleTv.setTypeface(FontUtils.getBebasTypeface(mContext));
        titleTv.setText("家庭教育健康程度咨询报告");
        LayoutParams titleLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleLayoutParams.setMargins(ScreenUtils2.dp2px(mContext, 15), ScreenUtils2.dp2px(mContext, 30),
                ScreenUtils2.dp2px(mContext, 60), 0);
        evaluationProposalTopLlay.addView(titleTv, titleLayoutParams);

        // The white card starts 155 dp down, inside the 210 dp background, so its top 55 dp
        // overlays the bottom of the image.
        LinearLayout evaluation_proposal_parent_llay = new LinearLayout(mContext);
        evaluation_proposal_parent_llay.setId(R.id.my_evaluation_parent_llay);
        evaluation_proposal_parent_llay.setOrientation(LinearLayout.VERTICAL);
        evaluation_proposal_parent_llay.setBackgroundResource(R.drawable.shape_round_white_10);
        LayoutParams evaluation_proposal_parent_llayLayoutParams = LayoutParamsUtils
                .relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Centering horizontally has no visible effect on a MATCH_PARENT width; the 16 dp margins
        // on each side set its position.
        evaluation_proposal_parent_llayLayoutParams.setMargins(ScreenUtils2.dp2px(mContext, 16), ScreenUtils2.dp2px(mContext, 155),
                ScreenUtils2.dp2px(mContext, 16), 0);
        evaluation_proposal_parent_llayLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        evaluationProposalTopLlay.addView(evaluation_proposal_parent_llay, evaluation_proposal_parent_llayLayoutParams);

        titleText = new TextView(mContext);
        titleText.setId(R.id.evaluation_proposal_study_title_v);
        titleText.setTextColor(ContextCompat.getColor(mContext, R.color.gray_666666));
        titleText.setTextSize(14);
        titleText.setText("您已完成本次测评，《测评报告》正由您的专属测评师定制中。本次测评综述如下：");
        LinearLayout.LayoutParams titleTextLayoutParams = LayoutParamsUtils
                .linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 16, 50, 16, 15);
        evaluation_proposal_parent_llay.addView(titleText, titleTextLayoutParams);

        // The avatar is added after the card, so it is drawn over the card's top edge; with a 135
        // dp top margin it spans the card's border at 155 dp.
        headImgIv = new CircleImageView(mContext);
        headImgIv.setId(R.id.card_resell_head_iv);
        headImgIv.setScaleType(ImageView.ScaleType.FIT_XY);
        headImgIv.setImageResource(R.mipmap.people);
        // The id set on the avatar is what the greeting's RIGHT_OF rule below depends on; changing
        // one needs the other changed too.
        LayoutParams icResellHeadIvLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(52, 52);
        icResellHeadIvLayoutParams.setMargins(ScreenUtils2.dp2px(mContext, 30), ScreenUtils2.dp2px(mContext, 135), ScreenUtils2.dp2px(mContext, 10), 0);
        evaluationProposalTopLlay.addView(headImgIv, icResellHeadIvLayoutParams);

        // The greeting and contextTv share the same 165 dp top margin so they read as one line
        // beside the avatar.
        TextView accBalanceTv = new TextView(mContext);
        accBalanceTv.setId(R.id.acc_balance_msg_tv);
        accBalanceTv.setTextColor(ContextCompat.getColor(mContext, R.color.gray_666666));
        accBalanceTv.setTextSize(15);
        accBalanceTv.setText("亲爱的：");
        LayoutParams accBalanceTvLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        accBalanceTvLayoutParams.topMargin = ScreenUtils2.dp2px(mContext, 165);
        // The greeting's left edge is the avatar's right edge plus the avatar's 10 dp right
        // margin.
        accBalanceTvLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.card_resell_head_iv);
        evaluationProposalTopLlay.addView(accBalanceTv, accBalanceTvLayoutParams);

        contextTv = new TextView(mContext);
        contextTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        contextTv.setTextSize(15);
        contextTv.setText("会飞的鸟");
        // The height is taken from index 30 of TrackingCodes.dpInPixels. The view is
        // placed right of acc_balance_msg_tv, so that id must stay set on accBalanceTv.
        LayoutParams contextTvLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(30));
        contextTvLayoutParams.topMargin = ScreenUtils2.dp2px(mContext, 165);
        contextTvLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.acc_balance_msg_tv);
        contextTv.setLayoutParams(contextTvLayoutParams);
        evaluationProposalTopLlay.addView(contextTv);

        // slraLlay is created empty with a rounded top background; its content is left for callers
        // to add.
        slraLlay = new LinearLayout(mContext);
        slraLlay.setBackgroundResource(R.drawable.shape_round_ffffff_top_10);
        slraLlay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams slraLlayLayoutParams = LayoutParamsUtils
                .linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 16, 10, 16, 0);
        contentView.addView(slraLlay, slraLlayLayoutParams);

        // Section titles come from titleLayout and are sized WRAP_CONTENT, so the decorative image
        // underneath matches only the title's width.
        listTitleTv = titleLayout("【 详细分析 】", R.mipmap.eval_proposal_title_bg3, "");
        LinearLayout.LayoutParams listTitleTvLayoutParams = LayoutParamsUtils
                .linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 16, 8, 16, 12);
        contentView.addView(listTitleTv, listTitleTvLayoutParams);

        // The analysis list and its toggle share this rounded white container, so the toggle
        // always sits directly under the list.
        LinearLayout recyclerViewLayout = new LinearLayout(mContext);
        recyclerViewLayout.setBackgroundResource(R.drawable.shape_round_white_3);
        recyclerViewLayout.setOrientation(LinearLayout.VERTICAL);
        recyclerViewLayout.setPadding(0, TrackingCodes.dpInPixels.get(4), 0, 0);
        LinearLayout.LayoutParams recyclerViewLayoutParams = LayoutParamsUtils
                .linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 16, 0, 16, 0);
        contentView.addView(recyclerViewLayout, recyclerViewLayoutParams);

        //recyclerView
        recyclerView = new RecyclerView(mContext);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerViewLayout.addView(recyclerView);

        // Starts with the unfold string; switching it to the put-away state is left to whoever
        // handles its click.
        unfoldOrPutAwayTv = new TextView(mContext);
        unfoldOrPutAwayTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        unfoldOrPutAwayTv.setTextSize(12);
        unfoldOrPutAwayTv.setText(R.string.evaluation_proposal_unfold_text);
        unfoldOrPutAwayTv.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(14),
                TrackingCodes.dpInPixels.get(4));
        unfoldOrPutAwayTv.setBackgroundResource(R.drawable.shape_round_box_e4e8ea_50);
        LinearLayout.LayoutParams unfoldOrPutAwayTvLayoutParams = LayoutParamsUtils
                .linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1, 0, 4, 0, 12);
        recyclerViewLayout.addView(unfoldOrPutAwayTv, unfoldOrPutAwayTvLayoutParams);

        // The expert section title uses a different decorative image from the analysis title but
        // the same builder.
        evaluaTitleTv = titleLayout("【 专家面对面 】", R.mipmap.eval_proposal_title_bg4, "");
        LinearLayout.LayoutParams evaluaTitleTvLayoutParams = LayoutParamsUtils
                .linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 16, 16, 16, 12);
        contentView.addView(evaluaTitleTv, evaluaTitleTvLayoutParams);

        // mule is the screen width minus two 15 dp side gaps, and divide is that width over 2.145;
        // for a 1080 px screen where dp2px(15) gives 45, mule is 1080 - 90 = 990 and divide is
        // about 461.5.
        double mule = NumberUtils.subtract(ScreenUtils2.getScreenWidth(mContext), NumberUtils.multiply(ScreenUtils2.dp2px(mContext, 15), 2.0));
        double divide = NumberUtils.divide(mule, 2.145);
        double px2dpDouble = ScreenUtils2.px2dpDouble(mContext, mule);
        double px2dpDouble1 = ScreenUtils2.px2dpDouble(mContext, divide);

        // The rounded container clips the player to 4-unit corners and shows black until video is
        // drawn.
        videoLayout = new RoundRelativeLayout(mContext);
        videoLayout.setRectAdius(TrackingCodes.dpInPixels.get(4));
        videoLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black));
        LinearLayout.LayoutParams videoLayoutParams = LayoutParamsUtils
                .linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, (int) px2dpDouble1, 16, 0, 16, 0);
        contentView.addView(videoLayout, videoLayoutParams);
        // Must run after videoLayout is created, because initVideoView adds the player into it.
        initVideoView();

        // titleLayout2 is used here instead of titleLayout because it gives the decorative image a
        // fixed width and no right margin.
        propoStudyTitleTv = titleLayout2("【 推荐课程 】", R.mipmap.eval_proposal_title_bg5, "");
        LinearLayout.LayoutParams propoStudyTitleTvLayoutParams = LayoutParamsUtils
                .linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 16, 16, 16, 12);
        contentView.addView(propoStudyTitleTv, propoStudyTitleTvLayoutParams);

        recommendLlay = new LinearLayout(mContext);
        recommendLlay.setOrientation(LinearLayout.VERTICAL);
        // The whole recommended-course block starts hidden; some caller has to make it visible
        // once there is something to show.
        recommendLlay.setVisibility(View.GONE);
        recommendLlay.setBackgroundResource(R.drawable.shape_round_white_3);
        LinearLayout.LayoutParams recommendLlayLayoutParams = LayoutParamsUtils
                .linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 16, 0, 16, 24);
        contentView.addView(recommendLlay, recommendLlayLayoutParams);

        studyRv = new RecyclerView(mContext);
        studyRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        studyRv.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        recommendLlay.addView(studyRv, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The bottom bar is a direct child of the root aligned to its bottom edge, and its id is
        // what the refresh area's ABOVE rule points to.
        LinearLayout bottomLinearLayout = new LinearLayout(mContext);
        bottomLinearLayout.setId(R.id.evaluation_proposal_bottom_llay);
        bottomLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
        bottomLinearLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        LayoutParams bottomLinearLayoutLayoutParams = LayoutParamsUtils
                .relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomLinearLayoutLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        this.addView(bottomLinearLayout, bottomLinearLayoutLayoutParams);

        lookAnswerTv = new TextView(mContext);
        lookAnswerTv.setId(R.id.evaluation_proposal_look_answer_tv);
        lookAnswerTv.setTextColor(mContext.getResources().getColor(R.color.color_f92c1b));
        lookAnswerTv.setTextSize(14);
        lookAnswerTv.setText(R.string.evaluation_proposal_look_anwser_text);
        lookAnswerTv.setGravity(Gravity.CENTER);
        lookAnswerTv.setBackgroundResource(R.drawable.shape_round_box_f92c1b_30);
        lookAnswerTv.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        // Width 0 with weight 1 on both buttons splits the bar's width equally, less the second
        // button's left margin.
        LinearLayout.LayoutParams lookAnswerTvLayoutParams = LayoutParamsUtils.linearLayoutParamsWithWeight(0, LayoutParams.WRAP_CONTENT, 1);
        bottomLinearLayout.addView(lookAnswerTv, lookAnswerTvLayoutParams);

        reportTv = new TextView(mContext);
        reportTv.setId(R.id.evaluation_proposal_report_tv);
        reportTv.setTextColor(mContext.getResources().getColor(R.color.white));
        reportTv.setTextSize(14);
        reportTv.setText(R.string.evaluation_proposal_report_text);
        reportTv.setGravity(Gravity.CENTER);
        reportTv.setBackgroundResource(R.drawable.shape_gradient_fd573a_30);
        reportTv.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        // The 13-unit left margin is the only gap between the two buttons, because the first
        // button has none.
        LinearLayout.LayoutParams reportTvLayoutParams = LayoutParamsUtils
                .linearLayoutParamsWithWeightAndMargins(0, LayoutParams.WRAP_CONTENT, 1, 13, 0, 0, 0);
        bottomLinearLayout.addView(reportTv, reportTvLayoutParams);

        int screenHeight = ScreenUtils2.getScreenHeight(mContext);

        // The no-data view is added to the FrameLayout after contentView, so when shown it is
        // drawn over the content instead of beside it.
        baseNoDataView = new BaseNoDataView(mContext);
        baseNoDataView.setVisibility(View.GONE);
        baseNoDataView.setPadding(0, TrackingCodes.dpInPixels.get(100), 0, 0);
        // Its height comes from the screen height through px2dp, so the placeholder spans about a
        // screen even when contentView is short.
        frameLayout.addView(baseNoDataView, LayoutParamsUtils.frameLayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.px2dp(mContext, screenHeight)));
        // Called last so the overlay player is the final child of the root and is drawn above the
        // refresh area and the bottom bar.
        initVideo(mContext);
    }

    /**
     * Builds one titled text section and returns it unattached; its layout params are already set,
     * so the caller only has to add it to a LinearLayout parent such as contentView.
     */
    public LinearLayout extracted(String title, String context, int paddedTop) {
        // A null or empty body is turned into "", so the code below never handles null.
        if (TextUtils.isEmpty(context)) {
            context = "";
        }
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(RelativeLayout.CENTER_HORIZONTAL);
        linearLayout.setLayoutParams(LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT, 16, 0, 16, 0));
        //标题
        View titleView = titleLayout(title, R.mipmap.eval_proposal_title_bg2, "");
        linearLayout.addView(titleView, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 8, 0, 0));

        TextView textView = new TextView(mContext);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
        textView.setTextSize(15);
        LinearLayout.LayoutParams viewLlayLayoutParams = LayoutParamsUtils
                .linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 16, 12, 16, 0);
        linearLayout.addView(textView, viewLlayLayoutParams);

        // For empty input the TextView is left with no text, so only the title shows; otherwise
        // the body is parsed as HTML, so tags like <br> or <b> become line breaks and styling.
        if (!TextUtils.isEmpty(context)) {
            textView.setText(Html.fromHtml(context));
        }
        return linearLayout;
    }

    //标题
    private View titleLayout(String editS, int mipmap, String text) {
        // The id is set before the icon's ALIGN_RIGHT rule reads it through getId; before setId,
        // getId returns View.NO_ID and the rule would not link to the title.
        RelativeLayout rl = new RelativeLayout(mContext);

        // Each call creates its own title with the same id R.id.title_tv; the rule still works
        // because RelativeLayout looks the id up only among its own children.
        TextView titleTv = new TextView(mContext);
        titleTv.setId(R.id.title_tv);
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        titleTv.setText(editS);
        titleTv.setTextSize(16);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);

        ImageView iconImg = new ImageView(mContext);
        iconImg.setImageResource(mipmap);
        LayoutParams iconImgLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Both the icon and the title align to the bottom, so the image sits under the lower part
        // of the text and ends 25 units short of the title's right edge.
        iconImgLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, titleTv.getId());
        iconImgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        iconImgLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(25);
        // The icon is added before the title, so the title text is drawn over the decorative
        // image.
        rl.addView(iconImg, iconImgLayoutParams);

        rl.addView(titleTv, LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM));

        // The right-hand text is aligned to the parent's right edge; with the WRAP_CONTENT parent
        // this is the widest child's edge, and the callers shown all pass "".
        TextView rtv = new TextView(mContext);
        rtv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        rtv.setText(text);
        rtv.setTextSize(16);
        rtv.setTypeface(Typeface.DEFAULT_BOLD);
        LayoutParams rtvLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rtvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rtvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl.addView(rtv, rtvLayoutParams);

        return rl;
    }

    //线
    public View lineView() {
        // A 1-unit-tall divider with 16-unit side margins; it carries LinearLayout params, so it
        // is meant for a LinearLayout parent.
        View view = new View(mContext);
        view.setBackgroundResource(R.color.color_e4e8ea);
        view.setLayoutParams(LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,
                1, 16, 0, 16, 0));
        return view;
    }

    //标题
    private View titleLayout2(String editS, int mipmap, String text) {
        // Same structure as titleLayout, except that the icon has a fixed width of 90 and no right
        // margin, so its size does not follow the title text.
        RelativeLayout rl = new RelativeLayout(mContext);

        TextView titleTv = new TextView(mContext);
        titleTv.setId(R.id.title_tv);
        titleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        titleTv.setText(editS);
        titleTv.setTextSize(16);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);

        ImageView iconImg = new ImageView(mContext);
        iconImg.setImageResource(mipmap);
        LayoutParams iconImgLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(90, LayoutParams.WRAP_CONTENT);
        iconImgLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, titleTv.getId());
        iconImgLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl.addView(iconImg, iconImgLayoutParams);

        rl.addView(titleTv, LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, RelativeLayout.ALIGN_PARENT_BOTTOM));

        TextView rtv = new TextView(mContext);
        rtv.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        rtv.setText(text);
        rtv.setTextSize(16);
        rtv.setTypeface(Typeface.DEFAULT_BOLD);
        LayoutParams rtvLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rtvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rtvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rl.addView(rtv, rtvLayoutParams);

        return rl;
    }

    //视频插件
    private void initVideoView() {
        // The window player's back, fullscreen, share and speed controls are hidden through its
        // public fields, leaving only the basic playback controls inside the card.
        videoView = new SuperPlayerView(mContext);
        videoView.setId(R.id.evaluation_proposal_video_plv);
        videoView.mWindowPlayer.backImage.setVisibility(View.GONE);
        videoView.mWindowPlayer.screenImage.setVisibility(View.GONE);
        videoView.mWindowPlayer.shareImage.setVisibility(View.GONE);
        videoView.mWindowPlayer.mSuperPalyerSpeed.setVisibility(View.GONE);
        videoView.mWindowPlayer.isVideo = true;
        // MATCH_PARENT on both sides makes the player fill videoLayout, so the height set on
        // videoLayout controls the player's size.
        videoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        videoLayout.addView(videoView);
    }

    //视频全屏
    private void initVideo(Context ddContext) {
        // Creates the second player, hidden, with a black background, filling the whole root once
        // it is shown.
        videoView1 = new SuperPlayerView(ddContext);
        videoView1.setBackgroundColor(getResources().getColor(R.color.black));
        videoView1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        videoView1.setVisibility(View.GONE);
        // Adding it to the root rather than to the scroll content keeps it fixed over the whole
        // screen while the page scrolls underneath.
        this.addView(videoView1);
    }

}
