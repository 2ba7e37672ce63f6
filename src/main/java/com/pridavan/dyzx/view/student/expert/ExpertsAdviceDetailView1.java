/*
 * Builds the expert-answer detail screen entirely in code: a NestedScrollView holds a red frame
 * with a logo, and a vertical column over it stacks the question card and then the answer section.
 * The constructor runs init() once. init() calls createTopView, then createListView, which calls
 * the LinearLayout overload of initVideo and then createBtmView. After that it builds the fixed
 * title bar and finally calls the Context overload of initVideo. Because children go into the root
 * RelativeLayout in that order, the title bar and the hidden full-screen player draw above the
 * scroll view. The class sets no listeners and binds no model data; it exposes its views as public
 * fields for other code to fill, show and hide.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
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
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.SimpleNotRollWebView;

import www.yishanxiang.R;

/**
 * description：专家建议详情页（专家回答）
 */

public class ExpertsAdviceDetailView1 extends RelativeLayout {

    /**
     * Kept after the constructor so every builder method can create child views; it is assigned
     * before init() runs, and init() reads it.
     */
    private Context context;
    /**
     * Pixel size of one dp, computed first in init(); every later "n * dp" expression depends on
     * it, so it must be set before any builder method runs. If one dp is 3 px, 16 * dp gives 48
     * px.
     */
    private int dp;

    public NestedScrollView nsv;
    public ImageView backImage, moreImage;
    public TextView centerText;
    public ImageView ivShare;
    public FrameLayout followRela;
    public TextView followText;
    public CardView cardView;
    /**
     * videoView sits inside the answer card in the scrolling column; videoView1 is a separate
     * player laid over the whole root view and hidden until shown.
     */
    public SuperPlayerView videoView, videoView1;
    public RoundedImagView imageCover;
    public SimpleNotRollWebView webView;
    /**
     * imagePause and ivPause are layered over videoView inside cardView; ivAnsw overlays the
     * top-start corner of webView.
     */
    public ImageView imagePause, ivPause, ivAnsw;

    /*标签*/
    public TextView tagOneText, tagTwoText, tagThreeText;

    /**
     * linearname is the author row under the answer; topContent is the question card at the top of
     * the column.
     */
    public LinearLayout linearname, topContent;
    public CircleImageView ivAvatar;
    public TextView nameAndTitle, tvTopTitle, tvTopContent;


    /**
     * Background of the title bar. It starts at alpha 0 so the red frame shows through, and
     * raising its alpha alone turns the bar white.
     */
    public View titleBgView;

    /**
     * Only a Context constructor exists, so this view cannot be inflated from XML.
     */
    public ExpertsAdviceDetailView1(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        dp = ScreenUtils2.dp2px(context, 1);
        // The view fills its parent in both directions.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(getResources().getColor(R.color.white));
        /*title整体距离顶部的距离*/
        int centerViewTop = ScreenUtils2.getStatusBarHeight(context) + 44 * dp;

        /*根容器布局*/
        nsv = new NestedScrollView(context);
        // Over-scroll effects are off. The frame inside wraps its content, so the scroll view
        // scrolls the whole column.
        nsv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(nsv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        /*根容器*/
        FrameLayout viewBg = new FrameLayout(context);
        // This colour shows above and beside the white cards, including through the title bar
        // while its background is transparent.
        viewBg.setBackgroundColor(getResources().getColor(R.color.color_eb4035));
        nsv.addView(viewBg, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        /*Logo*/
        ImageView ivLogo = new ImageView(context);
        // The logo is added before viewContent, so the column draws over it and the logo stays at
        // the frame's top-start behind the cards.
        ivLogo.setLayoutParams(new LayoutParams(ScreenUtils2.dp2px(context, 120), ScreenUtils2.dp2px(context, 120)));
        ivLogo.setImageResource(R.mipmap.member_detail_top_logo);
        viewBg.addView(ivLogo);

        /*内容*/
        LinearLayout viewContent = new LinearLayout(context);
        viewContent.setOrientation(LinearLayout.VERTICAL);
        // The order of the two builder calls below fixes the vertical order: question card first,
        // answer section second.
        viewBg.addView(viewContent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        /*createTopView*/
        createTopView(centerViewTop, viewContent);
        /*专家回答内容*/
        createListView(centerViewTop, viewContent);

        /*中间title固定框*/
        RelativeLayout centerView = new RelativeLayout(context);
        // The bar height equals centerViewTop, which is the status bar plus 44 dp. With a 72 px
        // status bar and 3 px per dp this is 72 + 132 = 204 px. The question card's top margin of
        // 2 dp plus this value keeps the card clear of the bar.
        centerView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, centerViewTop));
        // Added to the root after the scroll view, so the bar stays fixed on top while the content
        // scrolls beneath it.
        addView(centerView);

        /*背景色*/
        titleBgView = new View(context);
        titleBgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        titleBgView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleBgView.setAlpha(0f);
        centerView.addView(titleBgView);
        /*返回按钮*/
        backImage = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A top margin equal to the status bar height pushes the button into the 44 dp strip below
        // it; the MATCH_PARENT height makes it fill that strip.
        layoutParams.setMargins(0, ScreenUtils2.getStatusBarHeight(context), 0, 0);
        backImage.setLayoutParams(layoutParams);
        // Padding of 15 dp on each side widens the button's bounds around the icon.
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        centerView.addView(backImage);
        /*居中标题*/
        centerText = new TextView(context);
        RelativeLayout.LayoutParams layouParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layouParams.setMargins(0, ScreenUtils2.getStatusBarHeight(context), 0, 0);
        // The title is centred horizontally, and gravity CENTER keeps the text vertically centred
        // in the 44 dp strip. No text is set here.
        layouParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerText.setLayoutParams(layouParams);
        centerText.setGravity(Gravity.CENTER);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        centerView.addView(centerText);
        /*分享*/
        ivShare = new ImageView(context);
        ivShare.setImageResource(R.mipmap.fenxiang);
        ivShare.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(5), 0);
        RelativeLayout.LayoutParams imagelayouParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // ALIGN_PARENT_END, the 15 dp end margin and the 5 dp end padding together place the icon
        // 15 + 5 = 20 dp from the end edge.
        imagelayouParams.setMargins(0, ScreenUtils2.getStatusBarHeight(context), TrackingCodes.dpInPixels.get(15), 0);
        imagelayouParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        centerView.addView(ivShare, imagelayouParams);

        /*初始化视频*/
        initVideo(context);
    }


    /**
     * Adds the second player as the root's last child, so when made visible it covers both the
     * scroll view and the title bar. It starts GONE and takes no space until then.
     */
    private void initVideo(Context context) {
        videoView1 = new SuperPlayerView(context);
        videoView1.setBackgroundColor(getResources().getColor(R.color.black));
        videoView1.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView1.setVisibility(GONE);
        addView(videoView1);
    }


    /**
     * description： 顶部标题、内容和标签
     */
    private void createTopView(int topHeight, LinearLayout viewContent) {
        /*内容布局*/
        topContent = new LinearLayout(context);
        topContent.setOrientation(LinearLayout.VERTICAL);
        // The card is padded 16 dp at the sides and 20 dp at top and bottom; its background comes
        // from the drawable.
        topContent.setPadding(16 * dp, 20 * dp, 16 * dp, 20 * dp);
        topContent.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        // The id lets other code find the card by R.id.member_detial_top_bg_view.
        topContent.setId(R.id.member_detial_top_bg_view);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The top margin is 2 dp plus topHeight, the title bar height passed in, so the card
        // starts just under the fixed bar instead of behind it. The 16 dp bottom margin separates
        // the card from the answer section.
        layoutParams1.setMargins(16 * dp, 2 * dp + topHeight, 16 * dp, 16 * dp);
        viewContent.addView(topContent, layoutParams1);

        /*标题*/
        tvTopTitle = new TextView(context);
        tvTopTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTopTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTopTitle.setTextColor(getResources().getColor(R.color.text_color_black));
        // Long titles stop at two lines and end in an ellipsis.
        tvTopTitle.setMaxLines(2);
        tvTopTitle.setEllipsize(TextUtils.TruncateAt.END);
        topContent.addView(tvTopTitle, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        /*内容*/
        tvTopContent = new TextView(context);
        tvTopContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTopContent.setTextColor(getResources().getColor(R.color.color_666666));
        // The content text has no line limit, so the card grows with it.
        topContent.addView(tvTopContent, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 8, 0, 0));
        /*标签*/
        LinearLayout layoutTags = new LinearLayout(context);
        layoutTags.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams lineTagsParams = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 10, 0, 0);
        // Gravity END aligns the wrap-content tag row to the end side of the card.
        lineTagsParams.gravity = Gravity.END;
        topContent.addView(layoutTags, lineTagsParams);
        /*标签1*/
        tagOneText = new TextView(context);
        LinearLayout.LayoutParams mineParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // All three tags share identical styling. Each has a 6 dp start margin, so adjacent tags
        // sit 6 dp apart. No text is set on any tag here.
        mineParams.setMargins(TrackingCodes.dpInPixels.get(6), 0, 0, 0);
        tagOneText.setLayoutParams(mineParams);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tagOneText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // Drawable padding only matters once a compound drawable is set, and none is set here.
        tagOneText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        // Padding of 4 dp at the sides and 2 dp at top and bottom frames the text inside the tag
        // background.
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        tagOneText.setBackgroundResource(R.drawable.shape_f1f3f5_bg_2);
        layoutTags.addView(tagOneText);
        /*标签2*/
        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(6), 0, 0, 0);
        tagTwoText.setLayoutParams(layoutParams);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tagTwoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagTwoText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        tagTwoText.setBackgroundResource(R.drawable.shape_f1f3f5_bg_2);
        layoutTags.addView(tagTwoText);
        /*标签3*/
        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(TrackingCodes.dpInPixels.get(6), 0, 0, 0);
        tagThreeText.setLayoutParams(params);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tagThreeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagThreeText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        tagThreeText.setBackgroundResource(R.drawable.shape_f1f3f5_bg_2);
        layoutTags.addView(tagThreeText);
    }


    /**
     * description： 专家回答内容
     */
    private void createListView(int topContLayoutHeight, LinearLayout viewContent) {
        /*专家回答内容*/
        LinearLayout layoutListView = new LinearLayout(context);
        // A 15 dp top padding spaces the fixed heading from the section's top edge; the section
        // follows the question card and runs to the end of the column.
        layoutListView.setBackgroundResource(R.drawable.shape_ffffff_top_bg_15);
        layoutListView.setPadding(0, 15 * dp, 0, 0);
        layoutListView.setOrientation(LinearLayout.VERTICAL);
        viewContent.addView(layoutListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        /*专家回答-title*/
        TextView tvTitle = new TextView(context);
        // The heading text is fixed here, unlike the other texts, which this class leaves empty.
        tvTitle.setText("专家回答");
        tvTitle.setTextColor(getResources().getColor(R.color.text_color_black));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        layoutListView.addView(tvTitle, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16, 0, 0, 6));

        // This call resolves to the LinearLayout overload, which adds the video card directly
        // under the heading. It must run here, not later, to keep that order.
        initVideo(layoutListView);

        /*图片*/
        imageCover = new RoundedImagView(context);
        // The cover image is 190 dp high like the video card and hidden until shown; the value 8
        // is passed straight to RoundedImagView as the corner radius.
        LinearLayout.LayoutParams firImage = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 190));
        firImage.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(16), 0);
        imageCover.setLayoutParams(firImage);
        imageCover.setCornerRadius(8);
        imageCover.setVisibility(GONE);
        layoutListView.addView(imageCover);
        /*内容*/
        FrameLayout fContent = new FrameLayout(context);
        LinearLayout.LayoutParams flParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The frame lets the answer icon overlay the web view instead of taking a row of its own.
        flParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(16), 0);
        layoutListView.addView(fContent, flParams);

        /*内容WebView*/
        webView = new SimpleNotRollWebView(context);
        webView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With nested scrolling off and over-scroll disabled, the web view does not take part in
        // the outer NestedScrollView's nested scrolling, and its height wraps its content inside
        // the column.
        webView.setNestedScrollingEnabled(false);
        fContent.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        /*精选答疑*/
        ivAnsw = new ImageView(context);
        ivAnsw.setImageResource(R.mipmap.ic_answer);
        // Hidden by default. Because it is added after the web view, it draws above it, 11 dp from
        // the top.
        ivAnsw.setVisibility(GONE);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(16 * dp, 16 * dp);
        layoutParams.gravity = Gravity.START;
        layoutParams.topMargin = 11 * dp;
        fContent.addView(ivAnsw, layoutParams);


        /*专家入口布局*/
        createBtmView(layoutListView);


    }

    /**
     * description： 专家入口布局
     */
    private void createBtmView(LinearLayout layoutListView) {
        /*专家入口布局*/
        linearname = new LinearLayout(context);
        linearname.setOrientation(LinearLayout.HORIZONTAL);
        linearname.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins of 16 dp at the sides and 12 dp above and below separate the author row from the
        // answer content and from the section's bottom edge.
        params.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12));
        layoutListView.setGravity(Gravity.CENTER_VERTICAL);
        layoutListView.addView(linearname, params);

        ivAvatar = new CircleImageView(context);
        ivAvatar.setId(R.id.iv_avatar);
        // The avatar size is passed through LayoutParamsUtils as 22 by 22.
        linearname.addView(ivAvatar, LayoutParamsUtils.linearLayoutParams(22, 22));


        /*用户信息和标题*/
        nameAndTitle = new TextView(context);
        nameAndTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        nameAndTitle.setTextColor(getResources().getColor(R.color.color_333333));
        nameAndTitle.setId(R.id.name_title);
        // The width 0 and the 1 passed as weight let the name take all leftover width, pushing the
        // follow frame to the row's end.
        linearname.addView(nameAndTitle, LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1, 6, 0, 0, 0));
        /*关注布局*/
        followRela = new FrameLayout(context);
        followRela.setId(R.id.rl_sc_follow);
        // The follow frame has a fixed 25 dp height; its width wraps whichever child is showing.
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(25));
        followRela.setLayoutParams(layoutParam);

        // The whole follow area starts GONE, so the row shows only the avatar and name until this
        // frame is made visible.
        followRela.setVisibility(GONE);
        linearname.addView(followRela);


        followText = new TextView(context);
        followText.setId(R.id.tv_sc_follow);
        FrameLayout.LayoutParams textparam = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        textparam.gravity = Gravity.CENTER;
        followText.setLayoutParams(textparam);
        // The single-argument setTextSize reads the value as sp, so the size is 11 sp.
        followText.setTextSize(11);
        followText.setTextColor(context.getResources().getColor(R.color.color_f92c1b));
        // A plus icon sits on the start side, 3 dp before the text.
        followText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.question_expert_add, 0, 0, 0);
        followText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        followText.setPadding(TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(1), 0);

        // The default label is the follow string resource.
        followText.setText(R.string.question_follow);

        followText.setGravity(Gravity.CENTER);
        followRela.addView(followText);


        moreImage = new ImageView(context);
        moreImage.setId(R.id.image_sc_more);
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        moreImage.setLayoutParams(params5);
        moreImage.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(1), 0);
        moreImage.setImageResource(R.mipmap.attention_icon);
        // moreImage shares followRela with followText and, being added later, draws over it when
        // visible; it starts GONE.
        moreImage.setVisibility(GONE);
        followRela.addView(moreImage);
    }

    /*回答视频*/
    private void initVideo(LinearLayout layoutListView) {
        // The card holding the answer video is 190 dp high, with 8 dp corners and no shadow. It
        // starts GONE, so the section shows no empty space until it is made visible.
        cardView = new CardView(context);
        LinearLayout.LayoutParams paramsCard = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 190));
        paramsCard.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(16), 0);
        cardView.setLayoutParams(paramsCard);
        cardView.setRadius(TrackingCodes.dpInPixels.get(8));
        cardView.setCardElevation(0f);

        cardView.setVisibility(GONE);
        cardView.setNestedScrollingEnabled(false);
        layoutListView.addView(cardView);

        videoView = new SuperPlayerView(context);
        videoView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setBackgroundColor(getResources().getColor(R.color.black));
        // The player's window controls are shown, and the full-screen button and left duration are
        // forced visible with a custom full-screen icon. This reaches into the player's public
        // members directly, before the player is added to the card.
        videoView.mWindowPlayer.show();
        videoView.mWindowPlayer.mIvFullScreen.setVisibility(VISIBLE);
        videoView.mWindowPlayer.mIvFullScreen.setImageResource(R.mipmap.sc_fullscreen);
        videoView.mWindowPlayer.mTvLeftDuration.setVisibility(VISIBLE);
        // The id R.id.video_view lets other code look the player up by id.
        videoView.setId(R.id.video_view);
        videoView.setVisibility(GONE);
        cardView.addView(videoView);
        // setVideo() is called only after the player is attached to the card.
        videoView.setVideo();


        /*图片*/
        imagePause = new ImageView(context);
        imagePause.setId(R.id.video_image_cover);
        imagePause.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imagePause.setBackgroundColor(getResources().getColor(R.color.black));
        // A black cover over the player, hidden by default; it draws above the video because it is
        // added after it.
        imagePause.setVisibility(GONE);
        cardView.addView(imagePause);


        /*按钮*/
        ivPause = new ImageView(context);
        FrameLayout.LayoutParams paramsPause = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centred by FrameLayout gravity inside the card, and added last, so the play icon sits
        // above both the player and its cover.
        paramsPause.gravity = Gravity.CENTER;
        ivPause.setLayoutParams(paramsPause);
        ivPause.setId(R.id.video_view_pause);
        ivPause.setVisibility(GONE);
        ivPause.setBackgroundResource(R.mipmap.item_play_icon);
        cardView.addView(ivPause);
    }
}
