/*
 * Builds, entirely in code, a full-screen detail screen. It has a bottom bar with two buttons and
 * a scroll view above it. The scroll view holds a red header card (title, three tags, status,
 * avatar, name and time) and a body where a content column is stacked over a hidden waiting panel.
 * A title bar overlay sits on top, and a hidden full-screen player sits over everything. The
 * constructor calls init(), which builds the bottom bar, the scroll view, createTopView,
 * createListView (which calls initVideo(LinearLayout)), the title bar and finally
 * initVideo(Context). The order of these addView calls sets both the on-screen order and the
 * drawing order. The views are exposed as public fields for the owner to fill and wire up, and
 * this class sets only fixed labels, colours and visibility.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.SimpleNotRollWebView;

import www.yishanxiang.R;

/**
 * 专家详情页
 */
public class ExpertsConsultDetailView1 extends RelativeLayout {

    /**
     * Public view handles that the owner fills with data after construction. nsv is the single
     * scroll container that holds the header and body, running from the top of this layout down to
     * the bottom button bar.
     */
    public NestedScrollView nsv;
    /**
     * seekbtn and livtv live inside the waiting panel llWait and both start GONE.
     */
    public TextView seekbtn;
    /**
     * linearbtn0 wraps btnLeft so the rounded background drawable spans that button's half of the
     * bottom bar while the label stays centred inside it.
     */
    public LinearLayout linearbtn0;
    public TextView livtv;

    public TextView tvType;
    // 头部
    public RelativeLayout topRLView;
    public View bgView;
    public TextView tvTopTitle;
    public TextView tagOneText;
    public TextView tagTwoText;
    public TextView tagThreeText;
    public TextView tvStatus;
    public CircleImageView ivAvatar;
    public TextView tvName;
    public TextView tvConsultTime;
    public TextView tvConsultType;

    /**
     * viewSpace is the gap placed between the two bottom buttons.
     */
    public View viewSpace;
    // 按钮布局
    public TextView btnLeft, btnRight;
    // 标题布局
    public View titleBgView;
    /**
     * titleBgView, backImage, centerText and ivShare make up the title bar overlay drawn above the
     * scroll view.
     */
    public ImageView backImage;
    public TextView centerText;
    public ImageView ivShare;
    //等待中
    public ImageView ivLogo;
    /**
     * llWait is the waiting panel. It shares a FrameLayout with the content column and sits behind
     * it.
     */
    public TextView tvHint;
    public LinearLayout llWait;
    /**
     * cardViewVideo holds videoView and a cover image inline in the content column, while
     * videoView1 is a separate player attached directly to this layout.
     */
    public CardView cardViewVideo;
    public SuperPlayerView videoView;
    public SuperPlayerView videoView1;
    public SimpleNotRollWebView webView;
    public ExpertsConsultCourseItemView consultCourseItemView;
    public ExpertsConsultAnswerItemView answerItemView;
    /**
     * Saved before init() runs, because every builder method creates its views from this context.
     */
    private Context context;
    /**
     * Pixel size of one dp, set first in init(). Sizes such as 40 * dp multiply it, so at a
     * density where one dp converts to 3 pixels, 40 * dp gives 120 pixels.
     */
    private int dp;

    /**
     * Only a Context constructor exists, so this view is built from code rather than inflated from
     * XML. The whole view tree is built before the constructor returns.
     */
    public ExpertsConsultDetailView1(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * In a RelativeLayout, later children draw over earlier ones. The bottom bar and scroll view
     * go in first, the title bar after them so it covers the scrolling content, and videoView1
     * last so it covers everything when shown.
     */
    private void init() {
        dp = ScreenUtils2.dp2px(context, 1);
        setBackgroundColor(getResources().getColor(R.color.white));
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // 底部布局
        LinearLayout linear0 = new LinearLayout(context);
        linear0.setOrientation(LinearLayout.HORIZONTAL);
        linear0.setGravity(Gravity.CENTER_VERTICAL);
        linear0.setBackgroundColor(getResources().getColor(R.color.white));
        linear0.setPadding(20 * dp, 0, 20 * dp, 20 * dp);
        // The scroll view anchors itself ABOVE this bar through this id. Without the id the rule
        // cannot resolve, and the scroll view would run under the buttons.
        linear0.setId(R.id.tag1);
        RelativeLayout.LayoutParams linearLp0 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLp0.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(linear0, linearLp0);
        linearbtn0 = new LinearLayout(context);
        linearbtn0.setId(R.id.item_linear);
        linearbtn0.setOrientation(LinearLayout.HORIZONTAL);
        linearbtn0.setBackgroundResource(R.drawable.shape_round_box_eb4035_50);
        linearbtn0.setGravity(Gravity.CENTER);
        // Both buttons get width 0 and weight 1, so they split the space left after the padding
        // and spacer equally, each with a fixed 40dp height.
        LinearLayout.LayoutParams  LinearLp0 = new LinearLayout.LayoutParams(0, 40*dp,1);
        linear0.addView(linearbtn0, LinearLp0);
        btnLeft = new TextView(context);
        btnLeft.setId(R.id.item_btn0);
        btnLeft.setTextColor(getResources().getColor(R.color.color_eb4035));
        btnLeft.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        btnLeft.setTypeface(RippleUtils.primaryTypeface);
        btnLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        btnLeft.setGravity(Gravity.CENTER);
        btnLeft.setText("查看问卷");
        LinearLayout.LayoutParams btnzLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearbtn0.addView(btnLeft, btnzLp);
        //space
        viewSpace = new View(context);
        viewSpace.setId(R.id.space_view);
        LinearLayout.LayoutParams  LinearLp1 = LayoutParamsUtils.linearLayoutParams(19,1);
        linear0.addView(viewSpace, LinearLp1);
        //下面评价
        btnRight = new TextView(context);
        btnRight.setId(R.id.item_btn1);
        btnRight.setTextColor(getResources().getColor(R.color.white));
        btnRight.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        btnRight.setTypeface(RippleUtils.primaryTypeface);
        btnRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        btnRight.setGravity(Gravity.CENTER);
        btnRight.setText("评价");

        LinearLayout.LayoutParams  LinearLp2 = new LinearLayout.LayoutParams(0, 40*dp,1);
        linear0.addView(btnRight, LinearLp2);
        // Height of the title bar overlay: the status bar height plus 44dp. For example, a 24dp
        // status bar gives 68dp.
        int topHeight = ScreenUtils2.getStatusBarHeight(context) + 44 * dp;
        nsv = new NestedScrollView(context);
        nsv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT height combined with the ABOVE rule stretches the scroll view from the top
        // of this layout down to the bottom bar, so its last content is never hidden behind the
        // buttons.
        layoutParams.addRule(RelativeLayout.ABOVE, R.id.tag1);
        addView(nsv, layoutParams);
        LinearLayout linear = new LinearLayout(context);
        linear.setOrientation(LinearLayout.VERTICAL);
        // A NestedScrollView takes only one direct child, so the header and body both go into this
        // vertical column.
        nsv.addView(linear, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The header is added before the body, and that order inside the column is the order on
        // screen.
        createTopView(topHeight, linear);
        createListView(topHeight, linear);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The title bar container has no position rules, so it sits at the top-left, over the
        // first topHeight pixels of the scroll view.
        relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, topHeight));
        addView(relativeLayout);
        titleBgView = new View(context);
        titleBgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        titleBgView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Starts fully transparent, so the white bar background does not hide the red header
        // beneath it while alpha stays 0.
        titleBgView.setAlpha(0f);
        relativeLayout.addView(titleBgView);
        backImage = new ImageView(context);
        RelativeLayout.LayoutParams relativeLayoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // A top margin equal to the status bar height keeps the icon in the 44dp band below the
        // status bar. centerText and ivShare use the same margin.
        relativeLayoutParams1.setMargins(0, ScreenUtils2.getStatusBarHeight(context), 0, 0);
        backImage.setLayoutParams(relativeLayoutParams1);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        relativeLayout.addView(backImage);
        centerText = new TextView(context);
        RelativeLayout.LayoutParams relativeLayoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayoutParams2.setMargins(0, ScreenUtils2.getStatusBarHeight(context), 0, 0);
        relativeLayoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerText.setLayoutParams(relativeLayoutParams2);
        centerText.setGravity(Gravity.CENTER);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        relativeLayout.addView(centerText);
        ivShare = new ImageView(context);
        ivShare.setVisibility(View.GONE);
        ivShare.setImageResource(R.mipmap.fenxiang);
        ivShare.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(5), 0);
        RelativeLayout.LayoutParams relativeLayoutParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        relativeLayoutParams3.setMargins(0, ScreenUtils2.getStatusBarHeight(context), TrackingCodes.dpInPixels.get(15), 0);
        // ALIGN_PARENT_END pins the share icon to the end edge, with a 15 end margin. The icon
        // starts GONE.
        relativeLayoutParams3.addRule(RelativeLayout.ALIGN_PARENT_END);
        relativeLayout.addView(ivShare, relativeLayoutParams3);
        // Runs last so videoView1 becomes the topmost child. Passing a Context selects this
        // overload rather than the LinearLayout one.
        initVideo(context);
    }

    /**
     * Builds the red header inside topRLView, a RelativeLayout: a logo at the top-left, then a
     * white rounded card with the title, the tag row and the consult row, then a strip below the
     * card. Because the card is added after the logo, the card draws over the logo where they
     * overlap.
     */
    private void createTopView(int topHeight, LinearLayout layout) {
        topRLView = new RelativeLayout(context);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        topRLView.setLayoutParams(linearLayoutParams);
        topRLView.setBackgroundColor(getResources().getColor(R.color.color_eb4035));
        topRLView.setId(R.id.member_detial_top_rl);
        layout.addView(topRLView);
        ImageView topRLlogo = new ImageView(context);
        // The 120dp logo has no rules and sits at the top-left. The card starts 84dp down, so its
        // first 36dp overlap the logo's lower part.
        topRLlogo.setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 120), ScreenUtils2.dp2px(context, 120)));
        topRLlogo.setImageResource(R.mipmap.member_detail_top_logo);
        topRLView.addView(topRLlogo);
        LinearLayout childLayout = new LinearLayout(context);
        childLayout.setOrientation(LinearLayout.VERTICAL);
        childLayout.setPadding(16 * dp, 20 * dp, 16 * dp, 20 * dp);
        childLayout.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        // This id is the target of shapeBottomView's BELOW rule. Without it the strip would not
        // sit under the card.
        childLayout.setId(R.id.member_detial_top_bg_view);
        RelativeLayout.LayoutParams childLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // An 84dp top margin keeps the card below the title bar whenever the status bar is under
        // 40dp, since 44dp + 40dp = 84dp.
        childLp.setMargins(16 * dp, 84 * dp, 16 * dp, 0);
        topRLView.addView(childLayout, childLp);
        View shapeBottomView = new View(context);
        // The 15dp strip starts 16dp below the card. Because topRLView wraps its content, the red
        // header ends at the strip's bottom edge.
        RelativeLayout.LayoutParams shapeLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 15 * dp);
        shapeLp.addRule(RelativeLayout.BELOW, R.id.member_detial_top_bg_view);
        shapeLp.topMargin = 16 * dp;
        shapeBottomView.setLayoutParams(shapeLp);
        shapeBottomView.setBackgroundResource(R.drawable.shape_ffffff_top_bg_15);
        topRLView.addView(shapeBottomView);
        tvTopTitle = new TextView(context);
        tvTopTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
        tvTopTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tvTopTitle.setTypeface(RippleUtils.primaryTypeface);
        tvTopTitle.setTextColor(getResources().getColor(R.color.text_color_black));
        LinearLayout.LayoutParams tvTopTitleLp = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        childLayout.addView(tvTopTitle, tvTopTitleLp);

        LinearLayout tagLayout = new LinearLayout(context);
        tagLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Tag row: three tags on the left, a weighted spacer, then tvStatus.
        LinearLayout.LayoutParams linearLayoutParams7 = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 10,
                0, 0);
        childLayout.addView(tagLayout, linearLayoutParams7);

        tagOneText = new TextView(context);
        LinearLayout.LayoutParams linearLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagOneText.setLayoutParams(linearLayoutParams2);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tagOneText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        tagOneText.setBackgroundResource(R.drawable.shape_f1f3f5_bg_2);
        tagLayout.addView(tagOneText);

        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams linearLayoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams3.setMargins(TrackingCodes.dpInPixels.get(6), 0, 0, 0);
        tagTwoText.setLayoutParams(linearLayoutParams3);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tagTwoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagTwoText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        tagTwoText.setBackgroundResource(R.drawable.shape_f1f3f5_bg_2);
        tagLayout.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams linearLayoutParams6 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams6.setMargins(TrackingCodes.dpInPixels.get(6), 0, 0, 0);
        tagThreeText.setLayoutParams(linearLayoutParams6);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tagThreeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagThreeText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        tagThreeText.setBackgroundResource(R.drawable.shape_f1f3f5_bg_2);
        tagLayout.addView(tagThreeText);
        // 占位
        View tagTempView = new View(context);
        // With weight 1, the spacer takes whatever width the tags leave, which pushes tvStatus to
        // the row's end whatever the tag lengths.
        LinearLayout.LayoutParams linearLayoutParams8 = LayoutParamsUtils.linearLayoutParamsWithWeight(0, 1, 1);
        tagLayout.addView(tagTempView, linearLayoutParams8);

        tvStatus = new TextView(context);

        // RIGHT gravity aligns the text inside its own wrap-content box. Its position at the row
        // end comes from the spacer.
        tvStatus.setGravity(Gravity.RIGHT);
        tvStatus.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tvStatus.setTextColor(getResources().getColor(R.color.color_cb7d47));
        tvStatus.setId(R.id.status);
        tvStatus.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        LinearLayout.LayoutParams tvStatusLp = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagLayout.addView(tvStatus, tvStatusLp);

        LinearLayout consultLinearLayout = new LinearLayout(context);
        consultLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        consultLinearLayout.setGravity(Gravity.CENTER_VERTICAL);
        consultLinearLayout.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_2);
        consultLinearLayout.setPadding(8 * dp, 12 * dp, 8 * dp, 12 * dp);
        LinearLayout.LayoutParams linearLayoutParams4 = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 8, 0, 0);
        linearLayoutParams4.gravity = Gravity.END;
        childLayout.addView(consultLinearLayout, linearLayoutParams4);

        ivAvatar = new CircleImageView(context);
        ivAvatar.setId(R.id.iv_avatar);
        // Consult row order: avatar, the type label, then a column with the name above the time.
        consultLinearLayout.addView(ivAvatar, LayoutParamsUtils.linearLayoutParams(32, 32));

        tvConsultType = new TextView(context);
        // Starts GONE, so until it is shown the name column sits right after the avatar.
        tvConsultType.setVisibility(View.GONE);
        tvConsultType.setPadding(4 * dp, 2 * dp, 4 * dp, 2 * dp);
        tvConsultType.setBackgroundResource(R.drawable.shape_round_color_efefff_2);
        tvConsultType.setGravity(Gravity.CENTER);
        tvConsultType.setTextColor(getResources().getColor(R.color.color_8384f8));
        tvConsultType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        consultLinearLayout.addView(tvConsultType);

        LinearLayout consultVLayout = new LinearLayout(context);
        consultVLayout.setOrientation(LinearLayout.VERTICAL);
        consultLinearLayout.addView(consultVLayout, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvName = new TextView(context);
        tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvName.setTextColor(getResources().getColor(R.color.color_b9b9b9));
        tvName.setId(R.id.name);
        // The 12 left margin separates the name from the avatar. tvConsultTime below uses the same
        // left margin plus a top gap of 8.
        consultVLayout.addView(tvName, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 12, 0, 0, 0));

        tvConsultTime = new TextView(context);
        tvConsultTime.setTextColor(getResources().getColor(R.color.color_b9b9b9));
        tvConsultTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        LinearLayout.LayoutParams tvConsultTimeLp = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 12, 8, 0, 0);
        tvConsultTime.setLayoutParams(tvConsultTimeLp);
        consultVLayout.addView(tvConsultTime);
    }

    /**
     * Builds the body as a FrameLayout stacking llWait and contentLl in the same place. contentLl
     * is added second, so it draws over llWait, and its white background covers the panel. The
     * FrameLayout's height follows its tallest visible child.
     */
    private void createListView(int topHeight, LinearLayout layout) {
        FrameLayout frameLayout = new FrameLayout(context);
        layout.addView(frameLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        llWait = new LinearLayout(context);
        llWait.setOrientation(LinearLayout.VERTICAL);
        llWait.setGravity(Gravity.CENTER_HORIZONTAL);
        llWait.setPadding(0,68*dp,0,0);
        // Starts GONE, so at first only contentLl's content takes up the body.
        llWait.setVisibility(View.GONE);
        frameLayout.addView(llWait, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout.LayoutParams lp = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.gravity=Gravity.CENTER_HORIZONTAL;
        ivLogo = new ImageView(context);
        ivLogo.setImageResource(R.mipmap.logo_experts_consult);
        llWait.addView(ivLogo,lp);
        tvHint = new TextView(context);
        // setTextSize(float) takes scaled pixels, so this matches the explicit SP sizes used for
        // the other text.
        tvHint.setTextSize(15);
        tvHint.setTextColor(getResources().getColor(R.color.color_999999));

        // The hint starts empty and is filled by the owner.
        tvHint.setText("");
        lp.topMargin = TrackingCodes.dpInPixels.get(30);
        lp.leftMargin = TrackingCodes.dpInPixels.get(20);
        lp.rightMargin = TrackingCodes.dpInPixels.get(20);
        tvHint.setGravity(Gravity.CENTER_HORIZONTAL);
        llWait.addView(tvHint, lp);
        /**
         * 专家直播提示
         */
        livtv = new TextView(context);
        livtv.setVisibility(GONE);
        LinearLayout.LayoutParams layoutParamsLive = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParamsLive.topMargin = TrackingCodes.dpInPixels.get(100);
        layoutParamsLive.leftMargin = TrackingCodes.dpInPixels.get(45);
        layoutParamsLive.rightMargin = TrackingCodes.dpInPixels.get(45);
        layoutParamsLive.gravity = Gravity.CENTER;
        // Fixed live-session prompt text. The view starts GONE and is centred in the panel with 45
        // side margins.
        livtv.setText("请前往【晨光课堂直播小程序】观看直播，可与您预约的咨询老师连麦哦~");
        livtv.setLayoutParams(layoutParamsLive);
        livtv.setTextColor(getResources().getColor(R.color.text_color_black));
        livtv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        livtv.setGravity(Gravity.CENTER_HORIZONTAL);
        llWait.addView(livtv);

        seekbtn = new TextView(context);
        seekbtn.setVisibility(GONE);
        seekbtn.setTextColor(getResources().getColor(R.color.white));
        seekbtn.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        seekbtn.setTypeface(RippleUtils.primaryTypeface);
        seekbtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        seekbtn.setGravity(Gravity.CENTER);
        seekbtn.setText("去观看");
        seekbtn.setPadding(TrackingCodes.dpInPixels.get(30),0,TrackingCodes.dpInPixels.get(30),0);
        // The fixed 40dp height matches the bottom bar buttons. The large bottom margin leaves
        // space under the button at the end of the panel.
        LinearLayout.LayoutParams seckBtnLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 40*dp);
        seckBtnLp.topMargin = TrackingCodes.dpInPixels.get(30);
        seckBtnLp.bottomMargin = TrackingCodes.dpInPixels.get(100);
        llWait.addView(seekbtn, seckBtnLp);

        // Column order follows the addView calls: tvType, the video card, webView, the course
        // item, then the answer item.
        LinearLayout contentLl = new LinearLayout(context);
        contentLl.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        contentLl.setOrientation(LinearLayout.VERTICAL);
        frameLayout.addView(contentLl, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvType = new TextView(context);
        tvType.setText("专家咨询");
        tvType.setTextColor(getResources().getColor(R.color.text_color_black));
        tvType.setTypeface(RippleUtils.primaryTypeface);
        tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        LinearLayout.LayoutParams tvTypeLp = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16f, 0f, 0f, 0f);
        contentLl.addView(tvType, tvTypeLp);
        // Must run after tvType is added and before webView, so the card lands between them.
        initVideo(contentLl);
        webView = new SimpleNotRollWebView(context);
        webView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayout.LayoutParams webViewLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        webViewLp.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), 0);
        webView.setLayoutParams(webViewLp);
        contentLl.addView(webView);
        // Both item views are given this same params object, so changing its fields later would
        // move both of them.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(16*dp, 16*dp, 16*dp, 4*dp);
        consultCourseItemView = new ExpertsConsultCourseItemView(context);
        contentLl.addView(consultCourseItemView,layoutParams1);

        answerItemView = new ExpertsConsultAnswerItemView(context);
        contentLl.addView(answerItemView,layoutParams1);
    }

    /**
     * Adds a hidden, black, full-size player directly to this layout. The parameter shadows the
     * context field, but init passes that same field.
     */
    private void initVideo(Context context) {
        videoView1 = new SuperPlayerView(context);
        videoView1.setBackgroundColor(getResources().getColor(R.color.black));
        // MATCH_PARENT on both axes with no rules makes this player cover the whole layout, title
        // bar and bottom bar included, once it is made visible.
        videoView1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        videoView1.setVisibility(View.GONE);
        addView(videoView1);
    }

    /**
     * Builds a 190dp tall card with rounded corners and no elevation in the given column, holding
     * the inline player and a cover image. The card and both children start GONE, so showing video
     * needs the card made visible as well as the child.
     */
    private void initVideo(LinearLayout layout) {
        cardViewVideo = new CardView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 190));
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), 0);
        cardViewVideo.setLayoutParams(layoutParams);
        cardViewVideo.setRadius(TrackingCodes.dpInPixels.get(8));
        cardViewVideo.setCardElevation(0);
        cardViewVideo.setVisibility(View.GONE);
        layout.addView(cardViewVideo);
        videoView = new SuperPlayerView(context);
        videoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        videoView.setBackgroundColor(getResources().getColor(R.color.black));
        // The player's window controls are configured once here, before the player is ever shown.
        // The fullscreen icon gets its own image, and both it and the duration text are set
        // visible explicitly.
        videoView.mWindowPlayer.show();
        videoView.mWindowPlayer.mIvFullScreen.setVisibility(View.VISIBLE);
        videoView.mWindowPlayer.mIvFullScreen.setImageResource(R.mipmap.sc_fullscreen);
        videoView.mWindowPlayer.mTvLeftDuration.setVisibility(View.VISIBLE);
        videoView.setId(R.id.video_view);
        videoView.setVisibility(View.GONE);
        cardViewVideo.addView(videoView);
        videoView.setVideo();

        // Added after videoView, so it draws above the player inside the card. It has no field and
        // is reached through its id video_image_cover.
        ImageView videoImageCover = new ImageView(context);
        videoImageCover.setId(R.id.video_image_cover);
        videoImageCover.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        videoImageCover.setBackgroundColor(getResources().getColor(R.color.black));
        videoImageCover.setVisibility(View.GONE);
        cardViewVideo.addView(videoImageCover);
    }
}
