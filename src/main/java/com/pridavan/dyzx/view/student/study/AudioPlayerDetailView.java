/*
 * Builds an audio lesson screen entirely in code, with no layout file. Each constructor stores the
 * context and calls createView, which runs the builder methods in a fixed order. That order of
 * addView calls sets the vertical order of the scrolled content: cover and course info, player
 * controls, web content, a share heading, a comment tab strip and a pager. A top bar is laid over
 * that content and a bottom bar sits below it. The widgets are exposed as public fields for
 * outside code to fill and wire up. Only setPlayBtn and setBtnShowState change state here,
 * swapping the play/pause icon and the selected comment filter.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.liteav.demo.superplayer.ui.view.PointSeekBar1;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.CustomViewPager;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.MyNestedScrollView;
import com.pridavan.dyzx.view.SimpleNotRollWebView;
import com.pridavan.dyzx.view.tablayout.MtabLayout2;

import www.yishanxiang.R;

/**
 * 音频播放视图
 */
public class AudioPlayerDetailView extends RelativeLayout {
    /**
     * Header widgets built by topView. bgView is the bar's white backdrop, and it starts at alpha
     * 0, so the bar is see-through over the cover image until its alpha is raised.
     */
    public View bgView;
    public ImageView backImage;
    public TextView centerText;
    public ImageView collectIv;
    public ImageView shareIv;

    /**
     * Body widgets filled by topCourseInfoLay, audioPlayerLay, commentListLay, tabRightMenuLay and
     * bottomBuyLay. Like every view field here, they stay null until createView has run, which
     * happens inside each constructor.
     */
    public ImageView topImgIv;
    public CircleImageView headView;
    public TextView chapterTitleTv;
    public TextView courseTitleTv;
    public TextView intoCourseTv;
    public ImageView lastIv;
    public ImageView playIv;
    public ImageView nextIv;
    public ImageView retueatIv;
    public ImageView advanceIv;
    public PointSeekBar1 pointSeekBar;
    public TextView countTimeTv;
    public TextView totalTimeTv;
    public TextView speedTv;
    public TextView timingTv;
    public MtabLayout2 tabLayout;
    public CustomViewPager viewPager;
    public SimpleNotRollWebView webView;
    public TextView hotMsgTv;
    public TextView newMsgTv;
    public TextView experienceTv;
    public TextView alreadyTv;
    public View topLineV;

    /**
     * Builds the whole tree once. Every builder reads mContext, so each constructor must assign it
     * before calling this. Some builders also need state set up by earlier ones: the content
     * builders add to parentLlay, and the two bottom builders add to bottomRlay.
     */
    private void createView() {

        // Focusable in touch mode lets this root take focus, for example so that no child input
        // field holds focus when the screen opens.
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setFocusableInTouchMode(true);

        // The refresh container fills the space above the bottom bar and hosts the scrolling
        // content.
        refreshLayout = new SmartRefreshLayout(mContext);
        LayoutParams refreshLayoutLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Anchors to the id that bottomLay assigns at the end of createView. RelativeLayout
        // resolves this rule by sibling id at layout time, so creating the sibling later is fine.
        // While both bottom panels are GONE, the bottom bar measures zero height and this view
        // reaches the screen bottom.
        refreshLayoutLp.addRule(ABOVE, R.id.audio_play_bottom_lay);
        refreshLayout.setLayoutParams(refreshLayoutLp);
        addView(refreshLayout);

        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));

        // Runs after refreshLayout is added, so the top bar is a later child of this
        // RelativeLayout and is drawn on top of the scroll area. It has no rule to push the
        // content down, so the cover image sits underneath it.
        topView();

        nestedScrollView = new MyNestedScrollView(mContext);
        // This suppresses the overscroll glow.
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayout.LayoutParams nestedScrollViewLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        nestedScrollView.setLayoutParams(nestedScrollViewLp);
        nestedScrollView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        refreshLayout.addView(nestedScrollView);

        // A vertical column that receives all scrolled content; each builder below appends to it
        // in call order.
        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        parentLlay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        FrameLayout.LayoutParams parentLlayLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parentLlay.setLayoutParams(parentLlayLp);
        nestedScrollView.addView(parentLlay);

        // Call order matters here: course info first, then player controls, then the web view, the
        // share heading and the comments.
        topCourseInfoLay();

        audioPlayerLay();

        // Web content goes between the player card and the share heading, with 10 side margins and
        // 24 above and below, in values from TrackingCodes.dpInPixels.
        webView = new SimpleNotRollWebView(mContext);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        LinearLayout.LayoutParams webViewLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        webViewLp.setMargins(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(24)
                , TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(24));
        webView.setLayoutParams(webViewLp);
        parentLlay.addView(webView);

        // Bold 16sp heading for the share section, placed right above the comment strip.
        TextView titleTv = new TextView(mContext);
        titleTv.setText("分享");
        titleTv.setTextSize(16);
        titleTv.setTextColor(ContextCompat.getColor(getContext(),R.color.text_color_black));
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams titleTvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTvLp.setMargins(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(0)
                , TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(16));
        titleTv.setLayoutParams(titleTvLp);
        parentLlay.addView(titleTv);

        // Adds the comment tab row and the pager below it to parentLlay.
        commentListLay();

        // Must run last, because it assigns the audio_play_bottom_lay id that refreshLayout's
        // ABOVE rule looks up.
        bottomLay();
    }

    /**
     * Scrolled content column; it must exist before topCourseInfoLay, audioPlayerLay and
     * commentListLay add to it.
     */
    public LinearLayout parentLlay;
    /**
     * Builds the overlay bar. Its height is the status bar height plus the value for 48, and each
     * child gets a top margin equal to the status bar height so icons clear it. For example, with
     * a 72 px status bar and 144 returned for 48, the bar is 216 px tall and the icons get the
     * lower 144 px.
     */
    private void topView() {
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext);
        RelativeLayout topView = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams topViewLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, statusBarHeight + TrackingCodes.dpInPixels.get(48));
        topView.setLayoutParams(topViewLp);
        addView(topView);

        bgView = new View(mContext);
        bgView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        bgView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Fully transparent at start, so only the white icons show over the cover image.
        bgView.setAlpha(0);
        topView.addView(bgView);

        backImage = new ImageView(mContext);
        LayoutParams backImageLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Pushes the back icon below the status bar while MATCH_PARENT height fills the rest of
        // the bar.
        backImageLp.setMargins(0, statusBarHeight, 0, 0);
        backImage.setLayoutParams(backImageLp);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.study_class_white_back);
        topView.addView(backImage);

        centerText = new TextView(mContext);
        LayoutParams centerTextLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        centerTextLp.setMargins(0, statusBarHeight, 0, 0);
        centerTextLp.addRule(CENTER_HORIZONTAL);
        centerText.setLayoutParams(centerTextLp);
        centerText.setGravity(Gravity.CENTER);
        // The title starts both transparent and GONE. Showing it needs a visibility change as well
        // as an alpha change.
        centerText.setAlpha(0);
        centerText.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        centerText.setTextSize(18);
        centerText.setVisibility(View.GONE);
        topView.addView(centerText);

        LinearLayout topMenu = new LinearLayout(mContext);
        topMenu.setOrientation(LinearLayout.HORIZONTAL);
        topMenu.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams topMenuLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        topMenuLp.setMargins(TrackingCodes.dpInPixels.get(8), statusBarHeight, TrackingCodes.dpInPixels.get(8), 0);
        // The collect/share group sits at the end edge, with 8 margins on each side.
        topMenuLp.addRule(RelativeLayout.ALIGN_PARENT_END);
        topMenu.setLayoutParams(topMenuLp);
        topView.addView(topMenu);

        collectIv = new ImageView(mContext);
        // Fixed ids let outside code find these icons with findViewById as well as through the
        // fields.
        collectIv.setId(R.id.audio_play_top_collect_iv);
        LinearLayout.LayoutParams collectIvLp = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(30));
        collectIv.setLayoutParams(collectIvLp);
        collectIv.setPadding(TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(5), 0);
        collectIv.setImageResource(R.mipmap.audio_collect_icon_off_white_au);
        topMenu.addView(collectIv);

        shareIv = new ImageView(mContext);
        shareIv.setId(R.id.audio_play_top_share_iv);
        LinearLayout.LayoutParams shareIvLp = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(30));
        // Left margin separates the share icon from the collect icon; both are 30×30 squares with
        // 5 horizontal padding.
        shareIvLp.leftMargin = TrackingCodes.dpInPixels.get(4);
        shareIv.setLayoutParams(shareIvLp);
        shareIv.setPadding(TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(5), 0);
        shareIv.setImageResource(R.mipmap.study_title_share_white_au);
        topMenu.addView(shareIv);

        topLineV = new View(mContext);
        topLineV.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_f7f7f7));
        // Divider height is a raw 1 px, not passed through dpInPixels, so it stays one pixel thick
        // at every density. It also starts at alpha 0.
        RelativeLayout.LayoutParams topLineVLp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        topLineVLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        topLineV.setAlpha(0);
        topView.addView(topLineV, topLineVLp);
    }

    /**
     * Playlist entry in the player menu row, built in audioPlayerLay.
     */
    public TextView catalogTv;

    /**
     * Builds the player card inside the 15-margin card background. It has three stacked rows:
     * previous/play/next, then the seek row with the two time labels, then the
     * speed/timer/playlist menu.
     */
    private void audioPlayerLay() {
        LinearLayout audioPlayerLay = new LinearLayout(mContext);
        audioPlayerLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams audioPlayerLayLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        audioPlayerLayLp.setMargins(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        audioPlayerLay.setLayoutParams(audioPlayerLayLp);
        audioPlayerLay.setBackgroundResource(R.drawable.shape_audio_player_bg);
        audioPlayerLay.setGravity(RelativeLayout.CENTER_VERTICAL);
        parentLlay.addView(audioPlayerLay);

        // Centered row with a 30 top margin; the 40 side margins on playIv separate it from the
        // previous and next icons.
        LinearLayout topLay = new LinearLayout(mContext);
        topLay.setOrientation(LinearLayout.HORIZONTAL);
        topLay.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams topLayLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        topLayLp.topMargin = TrackingCodes.dpInPixels.get(30);
        topLayLp.gravity = Gravity.CENTER_HORIZONTAL;
        topLay.setLayoutParams(topLayLp);
        audioPlayerLay.addView(topLay);

        lastIv = new ImageView(mContext);
        lastIv.setImageResource(R.mipmap.last_icon);
        topLay.addView(lastIv);

        playIv = new ImageView(mContext);
        LinearLayout.LayoutParams playIvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        playIvLp.leftMargin = TrackingCodes.dpInPixels.get(40);
        playIvLp.rightMargin = TrackingCodes.dpInPixels.get(40);
        playIv.setLayoutParams(playIvLp);
        // Sets the initial icon through the same method outside code uses. Passing false shows the
        // play icon, meaning not playing.
        setPlayBtn(playIv, false);
        topLay.addView(playIv);

        nextIv = new ImageView(mContext);
        nextIv.setImageResource(R.mipmap.next_icon);
        topLay.addView(nextIv);

        // Seek row: the back-15 icon, a stretching center block, then the forward-15 icon.
        LinearLayout bottomLay = new LinearLayout(mContext);
        LinearLayout.LayoutParams bottomLayLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomLayLp.setMargins(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(28), TrackingCodes.dpInPixels.get(15), 0);
        bottomLay.setLayoutParams(bottomLayLp);
        audioPlayerLay.addView(bottomLay);

        retueatIv = new ImageView(mContext);
        retueatIv.setId(R.id.audio_play_progress_retueat_iv);
        LinearLayout.LayoutParams retueatIvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        retueatIvLp.gravity = Gravity.CENTER_VERTICAL;
        retueatIv.setLayoutParams(retueatIvLp);
        retueatIv.setImageResource(R.mipmap.retueat_15_icon);
        bottomLay.addView(retueatIv);

        RelativeLayout centerLay = new RelativeLayout(mContext);
        // Width 0 with weight 1 makes the center block take all the width left after the two fixed
        // icons and their 15 margins.
        LinearLayout.LayoutParams centerLayLp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        centerLayLp.setMargins(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        centerLayLp.gravity = Gravity.CENTER_VERTICAL;
        centerLayLp.weight = 1;
        centerLay.setLayoutParams(centerLayLp);
        bottomLay.addView(centerLay);

        // The seek bar starts empty at 0 of a maximum of 100, with a 2-unit track and an 8 top
        // margin.
        pointSeekBar = new PointSeekBar1(mContext);
        pointSeekBar.setId(R.id.audio_play_progress_pb);
        RelativeLayout.LayoutParams pbLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        pbLp.setMargins(0, TrackingCodes.dpInPixels.get(8), 0, 0);
        pointSeekBar.setLayoutParams(pbLp);
        pointSeekBar.setGravity(RelativeLayout.CENTER_VERTICAL);
        pointSeekBar.setProgressHeight(TrackingCodes.dpInPixels.get(2));
        pointSeekBar.setProgress(0);
        pointSeekBar.setMax(100);
        centerLay.addView(pointSeekBar);

        countTimeTv = new TextView(mContext);
        RelativeLayout.LayoutParams countTimeTvLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Both time labels sit below the seek bar by its id; the elapsed label is at the left and
        // the total at the end. Both start at "00:00".
        countTimeTvLp.addRule(RelativeLayout.BELOW, R.id.audio_play_progress_pb);
        countTimeTvLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        countTimeTv.setLayoutParams(countTimeTvLp);
        countTimeTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_cb603a));
        countTimeTv.setTextSize(10);
        countTimeTv.setText("00:00");
        centerLay.addView(countTimeTv);

        totalTimeTv = new TextView(mContext);
        RelativeLayout.LayoutParams totalTimeTvLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        totalTimeTvLp.addRule(RelativeLayout.BELOW, R.id.audio_play_progress_pb);
        totalTimeTvLp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        totalTimeTv.setLayoutParams(totalTimeTvLp);
        totalTimeTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_cb603a));
        totalTimeTv.setTextSize(10);
        totalTimeTv.setText("00:00");
        centerLay.addView(totalTimeTv);

        advanceIv = new ImageView(mContext);
        advanceIv.setId(R.id.audio_play_progress_advance_iv);
        LinearLayout.LayoutParams advanceIvLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        advanceIvLp.gravity = Gravity.CENTER_VERTICAL;
        advanceIv.setLayoutParams(advanceIvLp);
        advanceIv.setImageResource(R.mipmap.advance_15_icon);
        bottomLay.addView(advanceIv);

        // Menu row centered under the seek row, with 20 above and below.
        LinearLayout menuLay = new LinearLayout(mContext);
        menuLay.setOrientation(LinearLayout.HORIZONTAL);
        menuLay.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams menuLayLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        menuLayLp.topMargin = TrackingCodes.dpInPixels.get(20);
        menuLayLp.bottomMargin = TrackingCodes.dpInPixels.get(20);
        menuLayLp.gravity = Gravity.CENTER_HORIZONTAL;
        menuLay.setLayoutParams(menuLayLp);
        audioPlayerLay.addView(menuLay);

        // Speed entry: an icon above the caption, 8 apart, with a minimum width of 30.
        speedTv = new TextView(mContext);
        speedTv.setId(R.id.audio_play_speed_tv);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        lp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        speedTv.setLayoutParams(lp);
        speedTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
        speedTv.setTextSize(11);
        speedTv.setText("倍速播放");
        speedTv.setMinWidth(TrackingCodes.dpInPixels.get(30));
        speedTv.setGravity(Gravity.CENTER_HORIZONTAL);
        speedTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        speedTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.speed_icon, 0, 0);
        menuLay.addView(speedTv);

        timingTv = new TextView(mContext);
        timingTv.setId(R.id.audio_play_timing_tv);
        RelativeLayout.LayoutParams timingTvLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timingTvLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The 72 margins on both sides of the middle item set the spacing between the three menu
        // entries.
        timingTvLP.leftMargin = TrackingCodes.dpInPixels.get(72);
        timingTvLP.rightMargin = TrackingCodes.dpInPixels.get(72);
        timingTv.setLayoutParams(timingTvLP);
        timingTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
        timingTv.setTextSize(11);
        timingTv.setText("定时关闭");
        speedTv.setMinWidth(TrackingCodes.dpInPixels.get(30));
        timingTv.setGravity(Gravity.CENTER_HORIZONTAL);
        timingTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        timingTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.timing_icon, 0, 0);
        menuLay.addView(timingTv);

        // Playlist entry with its icon above the caption, last in the menu row.
        catalogTv = new TextView(mContext);
        catalogTv.setId(R.id.audio_play_timing_tv);
        RelativeLayout.LayoutParams catalogTvLP = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        catalogTvLP.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        catalogTv.setLayoutParams(catalogTvLP);
        catalogTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_999999));
        catalogTv.setTextSize(11);
        catalogTv.setText("播放列表");
        catalogTv.setGravity(Gravity.CENTER_HORIZONTAL);
        catalogTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        catalogTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, R.mipmap.audio_catalog_btn_icon, 0, 0);
        menuLay.addView(catalogTv);
    }

    /**
     * Selecting hot marks it selected with white text and clears new to grey text, so exactly one
     * of the pair reads as active. The selector backgrounds follow the selected flag.
     */
    private void checkedHotMsg() {
        hotMsgTv.setSelected(true);
        hotMsgTv.setTextColor(ContextCompat.getColor(getContext(),R.color.colorWhite));
        newMsgTv.setSelected(false);
        newMsgTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_666666));
    }

    /**
     * Mirror of checkedHotMsg: new becomes selected with white text, and hot is cleared to grey.
     */
    private void checkedNewMsg() {
        newMsgTv.setSelected(true);
        newMsgTv.setTextColor(ContextCompat.getColor(getContext(),R.color.colorWhite));
        hotMsgTv.setSelected(false);
        hotMsgTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_666666));
    }

    /**
     * Builds a grey strip holding the comment tabs at the start and the hot/new toggle at the end,
     * then adds the pager under the strip.
     */
    private void commentListLay() {
        RelativeLayout layout = new RelativeLayout(mContext);
        layout.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_f7f7f7));
        LinearLayout.LayoutParams layoutLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutLp.gravity = Gravity.CENTER_VERTICAL;
        layout.setLayoutParams(layoutLp);
        parentLlay.addView(layout);

        // Fixed tabs with the indicator tinted by the translate color. Normal text is black and
        // selected text uses color_eb4035. A null ripple color removes the touch ripple.
        tabLayout = new MtabLayout2(mContext);
        tabLayout.setId(R.id.audio_play_comment_tab);
        RelativeLayout.LayoutParams LayoutTabLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutTabLp.leftMargin = TrackingCodes.dpInPixels.get(8);
        LayoutTabLp.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        tabLayout.setLayoutParams(LayoutTabLp);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(mContext,R.color.translate));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(mContext,R.color.black), ContextCompat.getColor(mContext,R.color.color_eb4035));
        tabLayout.setTabRippleColor(null);
        layout.addView(tabLayout);

        // Adds the hot/new toggle built by tabRightMenuLay, which aligns itself to the strip's end
        // edge.
        layout.addView(tabRightMenuLay());

        // The pager is a direct child of parentLlay, below the strip, and wraps its content
        // height.
        viewPager = new CustomViewPager(mContext);
        viewPager.setId(R.id.vp_study);
        viewPager.setBackgroundColor(ContextCompat.getColor(mContext,R.color.ffe81a));
        LinearLayout.LayoutParams vpLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Disabling nested scrolling stops the pager from starting nested scrolls with the
        // enclosing MyNestedScrollView.
        viewPager.setNestedScrollingEnabled(false);
        viewPager.setLayoutParams(vpLp);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        parentLlay.addView(viewPager);
    }

    /**
     * 一级评论，是热门还是最新
     * @param state 0 最新评论， 1 热门评论
     */
    public void setBtnShowState(int state) {
        // Maps the filter code to a button: 0 selects newest, 1 selects hot, and any other value
        // leaves both as they were.
        if (state == 0) {
            checkedNewMsg();
        } else if (state == 1) {
            checkedHotMsg();
        }
    }

    /**
     * 更新控制面板上的状态
     */
    public void setPlayBtn(ImageView playBtn, boolean isStart) {
        // A null button is ignored, so callers may pass a view that does not exist yet.
        if (playBtn == null) {
            return;
        }
        // true means playing, so the pause icon is shown; false shows the play icon, as during
        // construction.
        if (isStart) {
            playBtn.setImageResource(R.mipmap.pause_icon);
        } else {
            playBtn.setImageResource(R.mipmap.play_icon);
        }
    }

    /**
     * Builds the end-aligned pill with the two comment filter buttons and returns it without
     * attaching it. It also assigns the hotMsgTv and newMsgTv fields, so checkedHotMsg and
     * checkedNewMsg only work after it has run.
     */
    private LinearLayout tabRightMenuLay() {
        LinearLayout topMenu = new LinearLayout(getContext());
        RelativeLayout.LayoutParams topMenuLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topMenuLp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        topMenuLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        topMenuLp.rightMargin = TrackingCodes.dpInPixels.get(15);
        topMenu.setLayoutParams(topMenuLp);
        topMenu.setOrientation(LinearLayout.HORIZONTAL);
        topMenu.setGravity(Gravity.CENTER);
        topMenu.setPadding(TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(2));

        hotMsgTv = new TextView(getContext());
        LinearLayout.LayoutParams hotMsgTvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        hotMsgTv.setLayoutParams(hotMsgTvLp);
        hotMsgTv.setTextColor(ContextCompat.getColor(getContext(),R.color.colorWhite));
        hotMsgTv.setTextSize(11);
        hotMsgTv.setText(R.string.hot_msg_text);
        // The initial state is hot selected, with the same colors checkedHotMsg applies, so the
        // first setBtnShowState call changes the look only if it picks newest.
        hotMsgTv.setSelected(true);
        hotMsgTv.setBackgroundResource(R.drawable.selector_audio_hot_msg_bg);
        hotMsgTv.setPadding(TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(4));
        topMenu.addView(hotMsgTv);

        newMsgTv = new TextView(getContext());
        LinearLayout.LayoutParams newMsgTvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        newMsgTv.setLayoutParams(newMsgTvLp);
        newMsgTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_666666));
        newMsgTv.setTextSize(11);
        newMsgTv.setText(R.string.new_msg_text);
        // New starts unselected with grey text, matching what checkedHotMsg leaves it in.
        newMsgTv.setBackgroundResource(R.drawable.selector_audio_new_msg_bg);
        newMsgTv.setPadding(TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(4));
        topMenu.addView(newMsgTv);

        return topMenu;
    }

    /**
     * Builds the cover image, chapter title, and teacher row with the enter-course link, plus a
     * blank spacer.
     */
    private void topCourseInfoLay() {
        LinearLayout topCourseInfoLay = new LinearLayout(mContext);
        topCourseInfoLay.setOrientation(LinearLayout.VERTICAL);
        topCourseInfoLay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        parentLlay.addView(topCourseInfoLay);

        // The cover keeps a 1125:555 ratio to screen width; multiplying first keeps integer
        // precision. For example, width 1080 gives 1080*555 = 599400, and 599400/1125 truncates to
        // 532.
        int height = ScreenUtils2.getScreenWidth(mContext)*555/1125;
        topImgIv = new ImageView(mContext);
        LinearLayout.LayoutParams topImgLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        topImgIv.setLayoutParams(topImgLp);
        // CENTER_CROP fills the fixed-ratio box and crops any image with another ratio instead of
        // letterboxing it.
        topImgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topImgIv.setImageResource(R.mipmap.top_bg);
        topCourseInfoLay.addView(topImgIv);

        chapterTitleTv = new TextView(mContext);
        LinearLayout.LayoutParams chapterTitleTvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chapterTitleTvLp.setMargins(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(20));
        chapterTitleTv.setLayoutParams(chapterTitleTvLp);
        chapterTitleTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
        chapterTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        chapterTitleTv.setTextSize(24);
        topCourseInfoLay.addView(chapterTitleTv);

        RelativeLayout teacherInfo = new RelativeLayout(mContext);
        LinearLayout.LayoutParams teacherInfoLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        teacherInfoLp.setMargins(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        teacherInfo.setLayoutParams(teacherInfoLp);
        topCourseInfoLay.addView(teacherInfo);

        headView = new CircleImageView(mContext);
        // The id is the anchor for courseTitleTv's RIGHT_OF rule.
        headView.setId(R.id.audio_player_teacher_head_iv);
        RelativeLayout.LayoutParams headViewLp = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(32));
        headViewLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        headView.setLayoutParams(headViewLp);
        headView.setImageResource(R.mipmap.people);
        teacherInfo.addView(headView);

        courseTitleTv = new TextView(mContext);
        RelativeLayout.LayoutParams courseTitleTvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title sits between the avatar and the enter-course link. The link is created below
        // it, and its id is resolved at layout time, so a long title is bounded on both sides.
        courseTitleTvLp.addRule(RelativeLayout.RIGHT_OF, R.id.audio_player_teacher_head_iv);
        courseTitleTvLp.addRule(RelativeLayout.LEFT_OF, R.id.audio_player_teacher_into_course_tv);
        courseTitleTvLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        courseTitleTvLp.leftMargin = TrackingCodes.dpInPixels.get(10);
        courseTitleTv.setLayoutParams(courseTitleTvLp);
        courseTitleTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_3f3f3f));
        courseTitleTv.setTextSize(14);
        teacherInfo.addView(courseTitleTv);

        intoCourseTv = new TextView(mContext);
        // Assigning this id is what lets the LEFT_OF rule above find the link.
        intoCourseTv.setId(R.id.audio_player_teacher_into_course_tv);
        RelativeLayout.LayoutParams intoCourseTvLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        intoCourseTvLp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        intoCourseTvLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The 25 left margin keeps a gap between the link and the end of the course title.
        intoCourseTvLp.leftMargin = TrackingCodes.dpInPixels.get(25);
        intoCourseTv.setLayoutParams(intoCourseTvLp);
        intoCourseTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_9a9a9a));
        intoCourseTv.setTextSize(12);
        intoCourseTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        intoCourseTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0,0, R.mipmap.audiop_right_back_icon,0);
        intoCourseTv.setText("进入课程");
        teacherInfo.addView(intoCourseTv);

        View lineView = new View(mContext);
        // Blank 23dp spacer under the teacher row, sized through ScreenUtils2.dp2px rather than
        // dpInPixels.
        lineView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext,23)));
        topCourseInfoLay.addView(lineView);
    }

    /**
     * Bottom bar container; its id is the one refreshLayout's ABOVE rule targets.
     */
    public RelativeLayout bottomRlay;
    /**
     * Builds the bottom bar pinned to the parent bottom. It is attached before its two panels are
     * created so they can be added to it.
     */
    private void bottomLay() {
        bottomRlay = new RelativeLayout(mContext);
        bottomRlay.setId(R.id.audio_play_bottom_lay);
        LayoutParams bottomLlayLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomLlayLp.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        bottomLlayLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bottomRlay.setLayoutParams(bottomLlayLp);
        bottomRlay.setVisibility(View.VISIBLE);
        addView(bottomRlay);
        // Both panels are added with no position rules, so they overlap at the top-start corner.
        // Both start GONE, and outside code shows whichever applies.
        bottomCommontLay();
        bottomBuyLay();
    }

    /**
     * Comment input bar with a height of 55, hosting a CommentBottomLayout.
     */
    public LinearLayout commentLayout;
    public CommentBottomLayout commentSubLayout;
    private void bottomCommontLay() {
        commentLayout = new LinearLayout(mContext);
        LinearLayout.LayoutParams bottomRLayLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(55));
        commentLayout.setLayoutParams(bottomRLayLp);
        commentLayout.setOrientation(LinearLayout.HORIZONTAL);
        commentLayout.setPadding(ScreenUtils2.dp2px(mContext, 15), 0, ScreenUtils2.dp2px(mContext, 15), 0);
        // Hidden at first; while both it and the buy panel are GONE, the bottom bar takes no
        // height.
        commentLayout.setVisibility(View.GONE);
        bottomRlay.addView(commentLayout);

        commentSubLayout = new CommentBottomLayout(mContext);
        // Sets the hint of the input field from the write_something string.
        commentSubLayout.setCommentEditHintText(mContext.getString(R.string.write_something));
        commentLayout.addView(commentSubLayout);
    }

    /**
     * Purchase panel with two info lines on the left and a buy button at the end.
     */
    public RelativeLayout bottomBuyRlay;
    public TextView buyBtnTv;
    /**
     * Builds the hidden purchase panel with 15/10 padding. The info column fills the width up to
     * the button.
     */
    private void bottomBuyLay() {
        bottomBuyRlay = new RelativeLayout(mContext);
        LinearLayout.LayoutParams bottomRLayLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomBuyRlay.setLayoutParams(bottomRLayLp);
        bottomBuyRlay.setBackgroundColor(ContextCompat.getColor(mContext,R.color.color_fff4ed));
        bottomBuyRlay.setPadding(ScreenUtils2.dp2px(mContext, 15), ScreenUtils2.dp2px(mContext, 10)
                , ScreenUtils2.dp2px(mContext, 15), ScreenUtils2.dp2px(mContext, 10));
        bottomBuyRlay.setGravity(Gravity.CENTER_VERTICAL);
        bottomBuyRlay.setVisibility(View.GONE);
        bottomRlay.addView(bottomBuyRlay);

        LinearLayout leftLlay = new LinearLayout(mContext);
        leftLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams leftLlayLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // LEFT_OF refers to buyBtnTv's id, which is assigned later in this method and resolved at
        // layout time. That keeps the MATCH_PARENT column from running under the button.
        leftLlayLp.addRule(RelativeLayout.LEFT_OF, R.id.audio_play_buy_btn_tv);
        leftLlay.setLayoutParams(leftLlayLp);
        bottomBuyRlay.addView(leftLlay);

        experienceTv = new TextView(mContext);
        LinearLayout.LayoutParams experienceTvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        experienceTv.setLayoutParams(experienceTvLp);
        experienceTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_a43524));
        experienceTv.setTextSize(14);
        leftLlay.addView(experienceTv);

        alreadyTv = new TextView(mContext);
        LinearLayout.LayoutParams alreadyTvTvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alreadyTvTvLp.topMargin = TrackingCodes.dpInPixels.get(3);
        alreadyTv.setLayoutParams(alreadyTvTvLp);
        alreadyTv.setTextColor(ContextCompat.getColor(mContext,R.color.color_a43524));
        alreadyTv.setTextSize(14);
        leftLlay.addView(alreadyTv);

        buyBtnTv = new TextView(mContext);
        buyBtnTv.setId(R.id.audio_play_buy_btn_tv);
        RelativeLayout.LayoutParams buyBtnTvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buyBtnTvLp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        buyBtnTv.setLayoutParams(buyBtnTvLp);
        buyBtnTv.setTextColor(ContextCompat.getColor(mContext,R.color.white));
        buyBtnTv.setBackgroundResource(R.drawable.shape_gradient_fd573a_30);
        buyBtnTv.setPadding(TrackingCodes.dpInPixels.get(18), TrackingCodes.dpInPixels.get(10)
                , TrackingCodes.dpInPixels.get(18), TrackingCodes.dpInPixels.get(10));
        buyBtnTv.setTextSize(15);
        // Initial button text showing a single-lesson price; outside code can replace it through
        // buyBtnTv.
        buyBtnTv.setText("单课购买：\u00a51000.0");
        bottomBuyRlay.addView(buyBtnTv);
    }

    /**
     * 下拉刷新，上拉加载更多
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * Scroll container inside refreshLayout; its only content is parentLlay.
     */
    public MyNestedScrollView nestedScrollView;

    /**
     * Creating the view from code: the context is stored before createView, which reads it.
     */
    public AudioPlayerDetailView(Context context) {
        super(context);
        mContext = context;
        createView();
    }

    /**
     * Creating the view from XML inflation takes the same path, so inflated and code-created
     * instances get identical trees.
     */
    public AudioPlayerDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        createView();
    }

    /**
     * Same as the other constructors: store the context, then build the tree.
     */
    public AudioPlayerDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        createView();
    }

    /**
     * Same as the other constructors, with a style resource also passed to the superclass.
     */
    public AudioPlayerDetailView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        createView();
    }

    /**
     * The context used by every builder. It is assigned in each constructor before createView
     * runs.
     */
    private Context mContext;
}
