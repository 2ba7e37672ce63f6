/*
 * Builds, entirely in code, a screen for an expert's answer. At the top is a title bar with a back
 * icon, a centred title and a share icon. Below it, a CoordinatorLayout holds a header card
 * (question title, text and three tags) that scrolls away above a scrollable white answer column.
 * The constructor calls init, which lays out the title bar, then calls createTopView before
 * createListView, so the AppBarLayout exists before the NestedScrollView whose behavior depends on
 * it. createListView fills the answer column through initVideo(LinearLayout) and createBtmView,
 * and init finally adds a hidden full-size player through initVideo(Context). Views are created
 * empty or hidden, and the public fields are how other code reaches them.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.RippleUtils;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.SimpleNotRollWebView;

import www.yishanxiang.R;

/**
 * Root layout that fills its parent and stacks, in order, a logo image, the title bar, the
 * coordinator content and the hidden full-size player; later children draw over earlier ones, so
 * that player covers everything once made visible.
 */
public class ExpertsAdviceDetailView extends RelativeLayout {
    private Context context;
    /**
     * White backdrop behind the title bar's icons, created fully transparent so the root
     * background shows through until its alpha is raised.
     */
    public View titleBgView;
    public View bgView;
    public ImageView backImage;
    public TextView centerText;
    public ImageView ivShare;
    public NestedScrollView nsvBtnView;
    public TextView tvTopTitle;
    public TextView tvTopContent;
    public AppBarLayout appBarLayout;
    public CardView cardView;
    public LinearLayout scrLayout;
    public RelativeLayout topRLView;
    public ImageView imageCover;
    /**
     * Player added directly to the root at full size and kept hidden; separate from videoView,
     * which sits inside the 190dp card of the answer column.
     */
    public SuperPlayerView videoView1;
    public SuperPlayerView videoView;
    public ImageView ivPause;
    /**
     * Pixel size of one dp, set first thing in init and then multiplied by whole numbers; on a
     * screen where one dp is 3 px, 16 * dp gives 48 px.
     */
    private int dp;
    public SimpleNotRollWebView webView;
    public CircleImageView ivAvatar;
    public TextView nameAndTitle;
    public TextView tagOneText;
    public TextView tagTwoText;
    public TextView tagThreeText;
    /**
     * Only constructor, taking a Context alone, so this view is built in code; XML inflation needs
     * a (Context, AttributeSet) constructor.
     */
    public ExpertsAdviceDetailView(Context context) {
        super(context);
        this.context = context;
        init();
    }
    private void init(){
        // Must run before any size below, since they all multiply this value.
        dp = ScreenUtils2.dp2px(context, 1);
        setBackgroundColor(getResources().getColor(R.color.color_eb4035));
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Bar height is 44dp plus the status bar; with dp = 3 and a 72 px status bar that is 132 +
        // 72 = 204 px. The same value sizes the bar and offsets the content, so the two meet
        // without gap or overlap.
        int topHeight = 44 * dp + ScreenUtils2.getStatusBarHeight(context);
        ImageView bgImg = new ImageView(context);
        // No position rules, so the 120dp logo sits in the root's top-left corner; it is added
        // before the bar, so the bar draws over it.
        RelativeLayout.LayoutParams bgLp = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 120), ScreenUtils2.dp2px(context, 120));
        bgImg.setLayoutParams(bgLp);
        bgImg.setImageResource(R.mipmap.member_detail_top_logo);
        addView(bgImg);
        RelativeLayout topHeightLayout = new RelativeLayout(context);
        topHeightLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topHeight));
        addView(topHeightLayout);

        titleBgView = new View(context);
        titleBgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        RelativeLayout.LayoutParams bgViewLParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleBgView.setLayoutParams(bgViewLParams);
        titleBgView.setAlpha(0f);
        topHeightLayout.addView(titleBgView);

        backImage = new ImageView(context);
        RelativeLayout.LayoutParams backLParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A top margin equal to the status bar height with MATCH_PARENT height confines the icon
        // to the 44dp strip under the status-bar area; the same margin is repeated for the title
        // and share icon.
        backLParams.setMargins(0, ScreenUtils2.getStatusBarHeight(context), 0, 0);
        backImage.setLayoutParams(backLParams);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        topHeightLayout.addView(backImage);

        centerText = new TextView(context);
        RelativeLayout.LayoutParams centerLParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        centerLParams.setMargins(0, ScreenUtils2.getStatusBarHeight(context), 0, 0);
        // Centred horizontally across the bar; no text is set here.
        centerLParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerText.setLayoutParams(centerLParams);
        centerText.setGravity(Gravity.CENTER);
        centerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        topHeightLayout.addView(centerText);

        ivShare = new ImageView(context);
        ivShare.setImageResource(R.mipmap.fenxiang);
        ivShare.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(5), 0);
        RelativeLayout.LayoutParams ivShareParam = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ivShareParam.setMargins(0, ScreenUtils2.getStatusBarHeight(context), TrackingCodes.dpInPixels.get(15), 0);
        // Pinned to the end edge with a 15dp end margin; the 15dp start padding widens the view,
        // and with it the area that receives touches.
        ivShareParam.addRule(RelativeLayout.ALIGN_PARENT_END);
        topHeightLayout.addView(ivShare, ivShareParam);

        CoordinatorLayout contentLayout = new CoordinatorLayout(context);
        FrameLayout.LayoutParams clLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Top margin of topHeight starts the content just below the bar, so the bar and content
        // never overlap.
        clLayoutParams.setMargins(0, topHeight, 0, 0);
        contentLayout.setLayoutParams(clLayoutParams);
        addView(contentLayout);

        // Order matters: createTopView builds scrLayout and adds the AppBarLayout, and
        // createListView adds the scroll view after it.
        createTopView(topHeight, contentLayout);
        createListView(topHeight, contentLayout);

        // Runs last so videoView1 is the root's topmost child.
        initVideo(context);
    }
    private void createListView(int topHeight, CoordinatorLayout parView){
        nsvBtnView = new NestedScrollView(context);
        nsvBtnView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        nsvBtnView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Called from the constructor, before any measure pass, so no header height is known yet.
        // MATCH_PARENT lets ScrollingViewBehavior size the scroll view to the space below the
        // header when it is measured.
        int height = ViewGroup.LayoutParams.MATCH_PARENT;
        CoordinatorLayout.LayoutParams nsvParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // Lets the CoordinatorLayout lay this view out beneath the AppBarLayout and move it up as
        // the header scrolls away.
        nsvParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        parView.addView(nsvBtnView, nsvParams);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        nsvBtnView.addView(linearLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // This section heading is the only text the class sets itself.
        TextView tvTitle = new TextView(context);
        tvTitle.setText("专家回答");
        tvTitle.setTextColor(getResources().getColor(R.color.text_color_black));
        tvTitle.setTypeface(RippleUtils.primaryTypeface);
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        linearLayout.addView(tvTitle, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 16, 0, 0, 6));
        //问题视频
        initVideo(linearLayout);
        //回答图片
        imageCover = new ImageView(context);
        LinearLayout.LayoutParams imgCoverParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 190));
        imgCoverParam.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(16), 0);
        imageCover.setLayoutParams(imgCoverParam);
        imageCover.setBackgroundColor(getResources().getColor(R.color.black));
        // Hidden by default; it has the same 190dp height as the video card above it.
        imageCover.setVisibility(View.GONE);
        linearLayout.addView(imageCover);
        //回答内容
        webView = new SimpleNotRollWebView(context);
        webView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // With nested scrolling off, the web view does not dispatch its own nested scrolls; the
        // enclosing NestedScrollView does the scrolling.
        webView.setNestedScrollingEnabled(false);
        LinearLayout.LayoutParams webParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webParam.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(16), 0);
        webView.setLayoutParams(webParam);
        linearLayout.addView(webView);
        //专家信息
        createBtmView(linearLayout);
    }
    private void createBtmView(LinearLayout parView){
        LinearLayout bottomView = new LinearLayout(context);
        bottomView.setOrientation(LinearLayout.HORIZONTAL);
        bottomView.setGravity(Gravity.CENTER_VERTICAL);
        // WRAP_CONTENT width keeps the row only as wide as the avatar and name, at the column's
        // start.
        LinearLayout.LayoutParams bLParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bLParam.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12));
        parView.addView(bottomView, bLParam);
        //头像
        ivAvatar = new CircleImageView(context);
        // Ids let these views be found by lookup as well as through the fields.
        ivAvatar.setId(R.id.iv_avatar);
        bottomView.addView(ivAvatar, LayoutParamsUtils.linearLayoutParams(22, 22));
        //名前
        nameAndTitle = new TextView(context);
        nameAndTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        nameAndTitle.setTextColor(getResources().getColor(R.color.color_333333));
        nameAndTitle.setId(R.id.name_title);
        bottomView.addView(nameAndTitle, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 6, 0, 0, 0));
    }
    private void createTopView(int topHeight, CoordinatorLayout parView){
        topRLView = new RelativeLayout(context);
        // LinearLayout params because topRLView is later placed in tLayout, a LinearLayout, rather
        // than in a RelativeLayout.
        LinearLayout.LayoutParams topRlParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topRLView.setLayoutParams(topRlParam);
        topRLView.setId(R.id.member_detial_top_rl);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Padding of 16dp at the sides and 20dp at top and bottom; with dp = 3 that is 48 px and
        // 60 px.
        linearLayout.setPadding(16 * dp, 20* dp, 16 * dp, 20* dp);
        linearLayout.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        linearLayout.setId(R.id.member_detial_top_bg_view);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.setMargins(16 * dp, 0, 16 * dp, 0);
        topRLView.addView(linearLayout, linearLayoutParams);

        View bMarginView = new View(context);
        RelativeLayout.LayoutParams bMarginViewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 15 * dp);
        // BELOW refers to the card by the id set just above, so that id must stay. The 16dp gap
        // and 15dp strip with a top-rounded shape give the header's bottom edge, which meets the
        // scroll view.
        bMarginViewParams.addRule(RelativeLayout.BELOW, R.id.member_detial_top_bg_view);
        bMarginViewParams.topMargin = 16 * dp;
        bMarginView.setLayoutParams(bMarginViewParams);
        bMarginView.setBackgroundResource(R.drawable.shape_ffffff_top_bg_15);
        topRLView.addView(bMarginView);
        //标题
        tvTopTitle = new TextView(context);
        tvTopTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvTopTitle.setTypeface(RippleUtils.primaryTypeface);
        tvTopTitle.setTextColor(getResources().getColor(R.color.text_color_black));
        // Long titles stop at two lines, ending in an ellipsis.
        tvTopTitle.setMaxLines(2);
        tvTopTitle.setEllipsize(TextUtils.TruncateAt.END);
        linearLayout.addView(tvTopTitle, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //内容
        tvTopContent = new TextView(context);
        tvTopContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvTopContent.setTextColor(getResources().getColor(R.color.color_666666));
        linearLayout.addView(tvTopContent, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 8, 0, 0));
        //標簽
        LinearLayout linearLayoutTag = new LinearLayout(context);
        linearLayoutTag.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams tagParam = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 10, 0, 0);
        // END gravity pushes the tag row to the end side of the vertical card instead of its
        // start.
        tagParam.gravity = Gravity.END;
        linearLayout.addView(linearLayoutTag, tagParam);

        // The three tags are styled alike: 6dp start margin, 4dp by 2dp padding, a shape
        // background, and 6dp compound drawable padding, which only matters once a drawable is
        // set.
        tagOneText = new TextView(context);
        LinearLayout.LayoutParams tagOneParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagOneParams.setMargins(TrackingCodes.dpInPixels.get(6), 0, 0, 0);
        tagOneText.setLayoutParams(tagOneParams);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tagOneText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagOneText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        tagOneText.setBackgroundResource(R.drawable.shape_f1f3f5_bg_2);
        linearLayoutTag.addView(tagOneText);

        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams tagTwoParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagTwoParams.setMargins(TrackingCodes.dpInPixels.get(6), 0, 0, 0);
        tagTwoText.setLayoutParams(tagTwoParams);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tagTwoText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagTwoText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        tagTwoText.setBackgroundResource(R.drawable.shape_f1f3f5_bg_2);
        linearLayoutTag.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams tagThreeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagThreeParams.setMargins(TrackingCodes.dpInPixels.get(6), 0, 0, 0);
        tagThreeText.setLayoutParams(tagThreeParams);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tagThreeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tagThreeText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        tagThreeText.setBackgroundResource(R.drawable.shape_f1f3f5_bg_2);
        linearLayoutTag.addView(tagThreeText);


        //appbar
        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams alParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(alParams);
        // WRAP_CONTENT height makes the header as tall as the card content; AppBarLayout brings
        // its own coordinator behavior for scrolling.
        parView.addView(appBarLayout);
        //appbar布局
        scrLayout = new LinearLayout(context);
        scrLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams scrParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // SCROLL makes the header move with the content. EXIT_UNTIL_COLLAPSED stops at the minimum
        // height, which is never set here, so the header can scroll fully out of view.
        scrParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        scrLayout.setLayoutParams(scrParams);
        //添加各自个布局的
        LinearLayout tLayout = new LinearLayout(context);
        tLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tLayout.setOrientation(LinearLayout.VERTICAL);
        // Blocks focus for every view inside the header, so none of them can take focus.
        tLayout.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Scroll flags act on direct children of AppBarLayout, so scrLayout carries them while
        // topRLView is nested two levels down.
        tLayout.addView(topRLView);
        scrLayout.addView(tLayout);

        appBarLayout.addView(scrLayout);
    }

    private void initVideo(Context context) {
        videoView1 = new SuperPlayerView(context);
        videoView1.setBackgroundColor(getResources().getColor(R.color.black));
        videoView1.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView1.setVisibility(View.GONE);
        addView(videoView1);
    }
    //视频播放区
    private void initVideo(LinearLayout parView){
        // Card 190dp tall with 16dp side and 8dp top margins, 8dp corner radius and no elevation,
        // hence no shadow; hidden until content is loaded.
        cardView = new CardView(context);
        LinearLayout.LayoutParams cardViewParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 190));
        cardViewParam.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(16), 0);
        cardView.setLayoutParams(cardViewParam);
        cardView.setRadius(TrackingCodes.dpInPixels.get(8));
        cardView.setCardElevation(0);
        cardView.setVisibility(View.GONE);
        cardView.setNestedScrollingEnabled(false);
        parView.addView(cardView);

        videoView = new SuperPlayerView(context);
        videoView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoView.setBackgroundColor(getResources().getColor(R.color.black));
        // Shows the window player's controls, with the fullscreen button (using this screen's own
        // icon) and the left-hand duration text visible.
        videoView.mWindowPlayer.show();
        videoView.mWindowPlayer.mIvFullScreen.setVisibility(VISIBLE);
        videoView.mWindowPlayer.mIvFullScreen.setImageResource(R.mipmap.sc_fullscreen);
        videoView.mWindowPlayer.mTvLeftDuration.setVisibility(VISIBLE);
        videoView.setId(R.id.video_view);
        // Starts hidden, like the card that holds it.
        videoView.setVisibility(View.GONE);
        cardView.addView(videoView);
        videoView.setVideo();
        //封面
        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.video_image_cover);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setBackgroundColor(getResources().getColor(R.color.black));
        imageView.setVisibility(View.GONE);
        // Child order is player, cover, play icon; a CardView draws later children on top, so the
        // icon shows over the cover, which shows over the video.
        cardView.addView(imageView);
        //播放
        ivPause = new ImageView(context);
        FrameLayout.LayoutParams pauseParam = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // CENTER gravity places the play icon in the middle of the card.
        pauseParam.gravity = Gravity.CENTER;
        ivPause.setLayoutParams(pauseParam);
        ivPause.setId(R.id.video_view_pause);
        ivPause.setVisibility(View.GONE);
        ivPause.setBackgroundResource(R.mipmap.item_play_icon);
        cardView.addView(ivPause);
    }
}
