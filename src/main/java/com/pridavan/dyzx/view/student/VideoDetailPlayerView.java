/*
 * Builds, in code, a full-screen black video panel whose children stack in the order they are
 * added. The CardView and SuperPlayerView sit at the bottom; above them come a last-play tip, a
 * centred play icon, a portrait title bar, a two-row bottom control strip and a landscape top bar.
 * init runs once from the constructor, so every public field is assigned before construction
 * returns, and landscape-only controls start GONE so the portrait layout shows first. Most sizes
 * are TrackingCodes.dpMap lookups, so each key used (2, 3, 4, 6, 8, 12, 16, 18, 24, 26, 30, 34,
 * 50, 84) must be present, or intValue throws a NullPointerException.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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

import com.tencent.liteav.demo.superplayer.SuperPlayerView;
import com.tencent.liteav.demo.superplayer.ui.view.PointSeekBar;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import java.lang.reflect.Field;

import www.yishanxiang.R;

/**
 * 视频播放面板：内嵌 SuperPlayerView + 标题栏 + 控制条
 */
public class VideoDetailPlayerView extends FrameLayout {

    // ---- 对外暴露的控件 ----
    public ImageView backIv;
    public TextView titleTv;
    /**
     * The player fills the whole panel and sits above cardView in the stacking order, so every
     * overlay added later in init draws over the video.
     */
    public SuperPlayerView videoView;
    /**
     * There are two play/pause buttons: playPauseIv in the lower row starts GONE, while
     * playPauseBtnIv at the start of the upper row starts visible.
     */
    public ImageView playPauseIv;
    public ImageView playPauseBtnIv;
    public TextView currentTimeTv;
    public PointSeekBar seekBar;
    public TextView totalTimeTv;
    public TextView speedTv;
    public ImageView fullscreenIv;
    public ImageView floatIv;
    public LinearLayout likeLayout;
    public ImageView likeIv;
    public TextView likeCountTv;
    public TextView lastPlayTipTv;
    /**
     * ivPause is the large centred play icon and is visible from the start; imagePause is a black
     * cover placed inside cardView that starts GONE.
     */
    public ImageView ivPause;
    public ImageView imagePause;
    public CardView cardView;

    /**
     * The only constructor takes just a Context, so the panel is created in code rather than
     * inflated from XML, and the whole view tree is built immediately.
     */
    public VideoDetailPlayerView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Hand-picked view ids; they only need to differ from sibling ids in the same RelativeLayout
     * so that RIGHT_OF and LEFT_OF rules resolve to the intended view.
     */
    private static final int ID_BACK = 0x1001;
    private static final int ID_SEEK_BAR = 0x1002;
    private static final int ID_BOTTOM_ROW = 0x1003;

    // ---- 布局容器 ----
    public LinearLayout bottomControlLayout;
    public LinearLayout controlsRow;

    private void init(Context ctx) {
        // The panel fills its parent and is painted black, so any area the video does not cover
        // shows black; initVideo runs right after this, making the card and player the bottom-most
        // children.
        this.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        this.setBackgroundColor(Color.BLACK);
        // CardView + SuperPlayerView
        initVideo(ctx);

        // ---- 上次播放提示 ----
        lastPlayTipTv = new TextView(ctx);
        // The tip is pinned to the top-left corner and added right after the video, so it overlays
        // it; it starts GONE, and nothing in this class makes it visible.
        LayoutParams tipParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tipParams.gravity = Gravity.TOP | Gravity.LEFT;
        lastPlayTipTv.setLayoutParams(tipParams);
        lastPlayTipTv.setBackgroundResource(R.drawable.shape_video_last_play_tip);
        lastPlayTipTv.setTextColor(ContextCompat.getColor(ctx, R.color.white));
        lastPlayTipTv.setTextSize(12);
        // Horizontal padding uses the entry for 8 and vertical padding the entry for 4, giving
        // more room at the sides than above and below the 12sp text.
        lastPlayTipTv.setPadding(TrackingCodes.dpMap.get(8).intValue(), TrackingCodes.dpMap.get(4).intValue(),
                TrackingCodes.dpMap.get(8).intValue(), TrackingCodes.dpMap.get(4).intValue());
        lastPlayTipTv.setVisibility(View.GONE);
        this.addView(lastPlayTipTv);

        // ---- 播放暂停图标 ----
        ivPause = new ImageView(ctx);
        // Centred over the whole panel; it is added before the title bar and control strip, so
        // those draw above it wherever they overlap.
        LayoutParams ip = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ip.gravity = Gravity.CENTER;
        ivPause.setLayoutParams(ip);
        ivPause.setBackgroundResource(R.mipmap.item_play_icon);
        ivPause.setVisibility(View.VISIBLE);
        this.addView(ivPause);

        // ---- 顶部标题栏 ----
        initTitleView(ctx);

        // ---- 底部控制条 ----
        bottomControlLayout = new LinearLayout(ctx);
        // Vertical strip anchored to the bottom with a fixed height from the entry for 84. By key,
        // its contents add up to 24 (upper-row controls) + 6 (row gap) + 34 (lower row) + 8 + 8
        // (padding) = 80, leaving a little slack.
        bottomControlLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams bp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpMap.get(84).intValue());
        bp.gravity = Gravity.BOTTOM;
        bottomControlLayout.setLayoutParams(bp);
        // #33000000 is ARGB with alpha 0x33 (51 of 255, about 20%), so the strip is a faint black
        // scrim behind the white controls.
        bottomControlLayout.setBackgroundColor(Color.parseColor("#33000000"));
        bottomControlLayout.setPadding(TrackingCodes.dpMap.get(16).intValue(), TrackingCodes.dpMap.get(8).intValue(),
                TrackingCodes.dpMap.get(16).intValue(), TrackingCodes.dpMap.get(8).intValue());
        this.addView(bottomControlLayout);

        // -- 上行：播放/暂停 + 当前时长 + 进度条 + 总时长 + 倍速（横屏） --
        LinearLayout topRow = new LinearLayout(ctx);
        // The upper row holds the play button, elapsed time, seek bar, total time and the
        // landscape speed label, all centred vertically.
        topRow.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        topRow.setOrientation(LinearLayout.HORIZONTAL);
        topRow.setGravity(Gravity.CENTER_VERTICAL);
        bottomControlLayout.addView(topRow);

        playPauseBtnIv = new ImageView(ctx);
        LinearLayout.LayoutParams ppbp = new LinearLayout.LayoutParams(
                TrackingCodes.dpMap.get(24).intValue(),
                TrackingCodes.dpMap.get(24).intValue());
        ppbp.rightMargin = TrackingCodes.dpMap.get(8).intValue();
        playPauseBtnIv.setLayoutParams(ppbp);
        playPauseBtnIv.setImageResource(R.mipmap.video_player_play_icon);
        playPauseBtnIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        topRow.addView(playPauseBtnIv);

        currentTimeTv = new TextView(ctx);
        LinearLayout.LayoutParams ctp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        currentTimeTv.setLayoutParams(ctp);
        currentTimeTv.setTextColor(ContextCompat.getColor(ctx, R.color.white));
        currentTimeTv.setTextSize(11);
        currentTimeTv.setGravity(Gravity.CENTER_VERTICAL);
        currentTimeTv.setText("00:00");
        topRow.addView(currentTimeTv);

        seekBar = new PointSeekBar(ctx);
        seekBar.setId(ID_SEEK_BAR);
        // Width 0 with weight 1 makes the seek bar take all width left over after the fixed-size
        // button and the two time labels, minus its 8-key margins on each side.
        LinearLayout.LayoutParams sp = new LinearLayout.LayoutParams(
                0,
                TrackingCodes.dpMap.get(24).intValue(), 1);
        sp.leftMargin = TrackingCodes.dpMap.get(8).intValue();
        sp.rightMargin = TrackingCodes.dpMap.get(8).intValue();
        seekBar.setLayoutParams(sp);
        seekBar.setProgressHeight(TrackingCodes.dpMap.get(3).intValue());
        // The track colour is set through reflection because the background paint is private; the
        // progress paint and thumb drawable below are assigned directly as accessible fields.
        setSeekBarBgColor(seekBar, Color.parseColor("#D9D9D9"));
        seekBar.mProgressPaint.setColor(ContextCompat.getColor(ctx, R.color.color_f92c1b));
        seekBar.mThumbDrawable = ContextCompat.getDrawable(ctx, R.drawable.shape_video_thumb_white);
        topRow.addView(seekBar);

        totalTimeTv = new TextView(ctx);
        LinearLayout.LayoutParams ttp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        totalTimeTv.setLayoutParams(ttp);
        totalTimeTv.setTextColor(ContextCompat.getColor(ctx, R.color.white));
        totalTimeTv.setTextSize(11);
        totalTimeTv.setGravity(Gravity.CENTER_VERTICAL);
        totalTimeTv.setText("00:00");
        topRow.addView(totalTimeTv);

        // landSpeedTv sits in the upper row but starts GONE, so in portrait the upper row ends at
        // totalTimeTv and the visible speed label is speedTv in the lower row.
        landSpeedTv = new TextView(ctx);
        LinearLayout.LayoutParams lstp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lstp.leftMargin = TrackingCodes.dpMap.get(16).intValue();
        landSpeedTv.setLayoutParams(lstp);
        landSpeedTv.setTextColor(ContextCompat.getColor(ctx, R.color.white));
        landSpeedTv.setTextSize(14);
        landSpeedTv.setGravity(Gravity.CENTER_VERTICAL);
        landSpeedTv.setText("倍速");
        landSpeedTv.setVisibility(View.GONE);
        topRow.addView(landSpeedTv);

        // -- 下行：播放/暂停 + 倍速 + 分享 + 悬浮 + 点赞（竖屏） --
        controlsRow = new LinearLayout(ctx);
        // The lower row has a fixed 34-key height, with a 6-key gap above it separating it from
        // the upper row.
        controlsRow.setId(ID_BOTTOM_ROW);
        LinearLayout.LayoutParams cp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpMap.get(34).intValue());
        cp.topMargin = TrackingCodes.dpMap.get(6).intValue();
        controlsRow.setLayoutParams(cp);
        controlsRow.setOrientation(LinearLayout.HORIZONTAL);
        controlsRow.setGravity(Gravity.CENTER_VERTICAL);
        bottomControlLayout.addView(controlsRow);

        // 下行播放/暂停按钮
        playPauseIv = new ImageView(ctx);
        LinearLayout.LayoutParams pp = new LinearLayout.LayoutParams(
                TrackingCodes.dpMap.get(26).intValue(),
                TrackingCodes.dpMap.get(26).intValue());
        pp.rightMargin = TrackingCodes.dpMap.get(12).intValue();
        playPauseIv.setLayoutParams(pp);
        playPauseIv.setImageResource(R.drawable.superplayer_ic_vod_play_normal);
        playPauseIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        playPauseIv.setPadding(TrackingCodes.dpMap.get(4).intValue(), TrackingCodes.dpMap.get(4).intValue(),
                TrackingCodes.dpMap.get(4).intValue(), TrackingCodes.dpMap.get(4).intValue());
        // Because this starts GONE, speedTv is the first visible item in the lower row.
        playPauseIv.setVisibility(View.GONE);
        controlsRow.addView(playPauseIv);

        speedTv = new TextView(ctx);
        LinearLayout.LayoutParams spd = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        speedTv.setLayoutParams(spd);
        speedTv.setTextColor(ContextCompat.getColor(ctx, R.color.white));
        speedTv.setTextSize(14);
        speedTv.setGravity(Gravity.CENTER_VERTICAL);
        speedTv.setText("倍速");
        controlsRow.addView(speedTv);

        View spacer = new View(ctx);
        // This zero-size view has weight 1 and absorbs all free width, pushing speedTv to the left
        // edge and the fullscreen, float and like controls to the right edge.
        spacer.setLayoutParams(new LinearLayout.LayoutParams(0, 0, 1));
        controlsRow.addView(spacer);

        fullscreenIv = new ImageView(ctx);
        LinearLayout.LayoutParams fi = new LinearLayout.LayoutParams(
                TrackingCodes.dpMap.get(30).intValue(),
                TrackingCodes.dpMap.get(30).intValue());
        fi.leftMargin = TrackingCodes.dpMap.get(16).intValue();
        fullscreenIv.setLayoutParams(fi);
        // The fullscreenIv button shows the share icon, the same image used by landFullscreenIv.
        fullscreenIv.setImageResource(R.mipmap.video_player_share_icon);
        fullscreenIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        fullscreenIv.setPadding(TrackingCodes.dpMap.get(2).intValue(), TrackingCodes.dpMap.get(2).intValue(),
                TrackingCodes.dpMap.get(2).intValue(), TrackingCodes.dpMap.get(2).intValue());
        controlsRow.addView(fullscreenIv);

        floatIv = new ImageView(ctx);
        LinearLayout.LayoutParams fli = new LinearLayout.LayoutParams(
                TrackingCodes.dpMap.get(30).intValue(),
                TrackingCodes.dpMap.get(30).intValue());
        fli.leftMargin = TrackingCodes.dpMap.get(16).intValue();
        floatIv.setLayoutParams(fli);
        floatIv.setImageResource(R.mipmap.video_player_float_icon);
        floatIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        floatIv.setPadding(TrackingCodes.dpMap.get(2).intValue(), TrackingCodes.dpMap.get(2).intValue(),
                TrackingCodes.dpMap.get(2).intValue(), TrackingCodes.dpMap.get(2).intValue());
        controlsRow.addView(floatIv);

        // Holds the like icon and its count side by side, centred within a 30-key height and set
        // 12 keys from the float button.
        likeLayout = new LinearLayout(ctx);
        LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                TrackingCodes.dpMap.get(30).intValue());
        ll.leftMargin = TrackingCodes.dpMap.get(12).intValue();
        likeLayout.setLayoutParams(ll);
        likeLayout.setOrientation(LinearLayout.HORIZONTAL);
        likeLayout.setGravity(Gravity.CENTER);
        controlsRow.addView(likeLayout);

        likeIv = new ImageView(ctx);
        LinearLayout.LayoutParams li = new LinearLayout.LayoutParams(
                TrackingCodes.dpMap.get(30).intValue(),
                TrackingCodes.dpMap.get(30).intValue());
        likeIv.setLayoutParams(li);
        likeIv.setImageResource(R.mipmap.video_player_like_ic);
        likeIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        likeIv.setPadding(TrackingCodes.dpMap.get(2).intValue(), TrackingCodes.dpMap.get(2).intValue(),
                TrackingCodes.dpMap.get(2).intValue(), TrackingCodes.dpMap.get(2).intValue());
        likeLayout.addView(likeIv);

        likeCountTv = new TextView(ctx);
        LinearLayout.LayoutParams lct = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT height combined with CENTER_VERTICAL gravity lines the count text up with
        // the middle of the 30-key icon; like the time labels, it shows placeholder text until a
        // caller sets a value.
        lct.leftMargin = TrackingCodes.dpMap.get(4).intValue();
        likeCountTv.setLayoutParams(lct);
        likeCountTv.setTextColor(ContextCompat.getColor(ctx, R.color.white));
        likeCountTv.setTextSize(14);
        likeCountTv.setGravity(Gravity.CENTER_VERTICAL);
        likeCountTv.setText("0");
        likeLayout.addView(likeCountTv);

        // ---- 横屏顶部栏（初始隐藏） ----
        landTopLayout = new RelativeLayout(ctx);
        // The landscape top bar is 50 keys high and starts hidden; it is added last, so it stacks
        // above every other child when shown.
        LayoutParams ltp = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpMap.get(50).intValue());
        // This bar sits the entry for 18 higher than the portrait bar, which uses the full status
        // bar height. For example, a 72 px status bar and a 54 px entry give an 18 px margin; an
        // entry larger than the status bar gives a negative margin.
        ltp.topMargin = ScreenUtils2.getStatusBarHeight(ctx) - TrackingCodes.dpMap.get(18).intValue();
        landTopLayout.setLayoutParams(ltp);
        landTopLayout.setVisibility(View.GONE);
        this.addView(landTopLayout);

        landBackIv = new ImageView(ctx);
        // The id is required because landTitleTv's RIGHT_OF rule finds this view by it.
        landBackIv.setId(ID_LAND_BACK_IV);
        RelativeLayout.LayoutParams lbp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ScreenUtils2.dp2px(ctx, 47));
        // Unlike the portrait back button, this one is explicitly aligned to the parent's left
        // edge as well as centred vertically; it is 47 dp high with 15 dp left and 6 dp right
        // padding.
        lbp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        lbp.addRule(RelativeLayout.CENTER_VERTICAL);
        landBackIv.setLayoutParams(lbp);
        landBackIv.setPadding(
                ScreenUtils2.dp2px(ctx, 15), 0,
                ScreenUtils2.dp2px(ctx, 6), 0);
        landBackIv.setImageResource(R.mipmap.white_back);
        landTopLayout.addView(landBackIv);

        landTitleTv = new TextView(ctx);
        RelativeLayout.LayoutParams ltt = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title is squeezed between the back button and the right-hand group. RelativeLayout
        // resolves both rules by id regardless of add order, so the title can be added before
        // landTopRightLayout.
        ltt.addRule(RelativeLayout.RIGHT_OF, ID_LAND_BACK_IV);
        ltt.addRule(RelativeLayout.LEFT_OF, ID_LAND_TOP_RIGHT);
        ltt.addRule(RelativeLayout.CENTER_VERTICAL);
        landTitleTv.setLayoutParams(ltt);
        landTitleTv.setTextColor(ContextCompat.getColor(ctx, R.color.white));
        landTitleTv.setTextSize(17);
        landTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        landTitleTv.setText("--");
        landTitleTv.setPadding(TrackingCodes.dpMap.get(12).intValue(), 0, TrackingCodes.dpMap.get(12).intValue(), 0);
        landTopLayout.addView(landTitleTv);

        landTopRightLayout = new LinearLayout(ctx);
        // Without this id, the title's LEFT_OF rule would match nothing, and the title would not
        // be bounded on the right.
        landTopRightLayout.setId(ID_LAND_TOP_RIGHT);
        RelativeLayout.LayoutParams ltr = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ltr.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ltr.addRule(RelativeLayout.CENTER_VERTICAL);
        // The group keeps a 16-key right margin; inside it, the fullscreen and float buttons each
        // add another 16-key right margin, while the like group has none.
        ltr.rightMargin = TrackingCodes.dpMap.get(16).intValue();
        landTopRightLayout.setLayoutParams(ltr);
        landTopRightLayout.setOrientation(LinearLayout.HORIZONTAL);
        landTopRightLayout.setGravity(Gravity.CENTER_VERTICAL);
        landTopLayout.addView(landTopRightLayout);

        // The landscape fullscreen, float and like controls copy the portrait ones in icons and
        // sizes but are separate views, so setting likeCountTv, for example, does not update
        // landLikeCountTv.
        landFullscreenIv = new ImageView(ctx);
        LinearLayout.LayoutParams lfi = new LinearLayout.LayoutParams(
                TrackingCodes.dpMap.get(30).intValue(),
                TrackingCodes.dpMap.get(30).intValue());
        lfi.rightMargin = TrackingCodes.dpMap.get(16).intValue();
        landFullscreenIv.setLayoutParams(lfi);
        landFullscreenIv.setImageResource(R.mipmap.video_player_share_icon);
        landFullscreenIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        landFullscreenIv.setPadding(TrackingCodes.dpMap.get(2).intValue(), TrackingCodes.dpMap.get(2).intValue(),
                TrackingCodes.dpMap.get(2).intValue(), TrackingCodes.dpMap.get(2).intValue());
        landTopRightLayout.addView(landFullscreenIv);

        landFloatIv = new ImageView(ctx);
        LinearLayout.LayoutParams lfl = new LinearLayout.LayoutParams(
                TrackingCodes.dpMap.get(30).intValue(),
                TrackingCodes.dpMap.get(30).intValue());
        lfl.rightMargin = TrackingCodes.dpMap.get(16).intValue();
        landFloatIv.setLayoutParams(lfl);
        landFloatIv.setImageResource(R.mipmap.video_player_float_icon);
        landFloatIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        landFloatIv.setPadding(TrackingCodes.dpMap.get(2).intValue(), TrackingCodes.dpMap.get(2).intValue(),
                TrackingCodes.dpMap.get(2).intValue(), TrackingCodes.dpMap.get(2).intValue());
        landTopRightLayout.addView(landFloatIv);

        landLikeLayout = new LinearLayout(ctx);
        LinearLayout.LayoutParams lll = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                TrackingCodes.dpMap.get(30).intValue());
        landLikeLayout.setLayoutParams(lll);
        landLikeLayout.setOrientation(LinearLayout.HORIZONTAL);
        landLikeLayout.setGravity(Gravity.CENTER);
        landTopRightLayout.addView(landLikeLayout);

        landLikeIv = new ImageView(ctx);
        LinearLayout.LayoutParams lli = new LinearLayout.LayoutParams(
                TrackingCodes.dpMap.get(30).intValue(),
                TrackingCodes.dpMap.get(30).intValue());
        landLikeIv.setLayoutParams(lli);
        landLikeIv.setImageResource(R.mipmap.video_player_like_ic);
        landLikeIv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        landLikeIv.setPadding(TrackingCodes.dpMap.get(2).intValue(), TrackingCodes.dpMap.get(2).intValue(),
                TrackingCodes.dpMap.get(2).intValue(), TrackingCodes.dpMap.get(2).intValue());
        landLikeLayout.addView(landLikeIv);

        landLikeCountTv = new TextView(ctx);
        LinearLayout.LayoutParams llc = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        llc.leftMargin = TrackingCodes.dpMap.get(4).intValue();
        landLikeCountTv.setLayoutParams(llc);
        landLikeCountTv.setTextColor(ContextCompat.getColor(ctx, R.color.white));
        landLikeCountTv.setTextSize(14);
        landLikeCountTv.setGravity(Gravity.CENTER_VERTICAL);
        landLikeCountTv.setText("0");
        landLikeLayout.addView(landLikeCountTv);
    }

    /** 初始化视频播放器 */
    private void initVideo(Context ctx) {
        // cardView is added first and so is the bottom-most child; videoView is then added to this
        // panel on top of it, and imagePause goes inside cardView.
        cardView = new CardView(ctx);
        LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        cardView.setBackgroundColor(getResources().getColor(R.color.black));
        cardView.setLayoutParams(p);
        // Zero radius and zero elevation make the card a plain rectangle with no rounded corners
        // or shadow.
        cardView.setRadius(0f);
        cardView.setCardElevation(0f);
        cardView.setNestedScrollingEnabled(false);
        this.addView(cardView);
        // The player is added to this panel directly rather than into cardView, and it is painted
        // black so any gaps around the video frame stay black.
        videoView = new SuperPlayerView(ctx);
        videoView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        videoView.setBackgroundColor(Color.BLACK);
        this.addView(videoView);

        // setVideo is called only after videoView has been attached to this panel.
        videoView.setVideo();
        imagePause = new ImageView(ctx);
        // The cover gets the resource id R.id.video_image_cover, so code holding this panel can
        // look it up with findViewById.
        imagePause.setId(R.id.video_image_cover);
        imagePause.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        imagePause.setBackgroundColor(getResources().getColor(R.color.black));
        imagePause.setVisibility(View.GONE);
        cardView.addView(imagePause);
    }


    /** PointSeekBar 的 mNormalPaint 是 private，反射设置背景色 */
    private void setSeekBarBgColor(PointSeekBar bar, int color) {
        // Reads the bar's private mNormalPaint by reflection and recolours that same Paint object
        // in place, so no reassignment is needed. Any exception, including a missing field or a
        // null paint, is printed and ignored, leaving that paint unchanged.
        try {
            Field f = PointSeekBar.class.getDeclaredField("mNormalPaint");
            f.setAccessible(true);
            Paint p = (Paint) f.get(bar);
            p.setColor(color);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fields for the landscape like group, assigned in init inside landTopRightLayout.
     */
    public LinearLayout landLikeLayout;
    public ImageView landLikeIv;
    public TextView landLikeCountTv;
    /**
     * Builds the portrait top bar just below the status bar: a RelativeLayout 50 keys high holding
     * the back button and title. The method is public, and each call adds another bar to this
     * panel and repoints topBarLayout, backIv and titleTv to the new views.
     */
    public void initTitleView(Context ctx) {
        topBarLayout = new RelativeLayout(ctx);
        LayoutParams tp = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpMap.get(50).intValue());
        tp.topMargin = ScreenUtils2.getStatusBarHeight(ctx);
        topBarLayout.setLayoutParams(tp);
        this.addView(topBarLayout);

        backIv = new ImageView(ctx);
        // The id lets titleParams place the title RIGHT_OF this button.
        backIv.setId(ID_BACK);
        RelativeLayout.LayoutParams bp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ScreenUtils2.dp2px(ctx, 47));
        bp.addRule(RelativeLayout.CENTER_VERTICAL);
        backIv.setLayoutParams(bp);
        // Unlike most sizes here, the back button uses ScreenUtils2.dp2px directly: 47 high, with
        // 15 left and 6 right padding.
        backIv.setPadding(
                ScreenUtils2.dp2px(ctx, 15), 0,
                ScreenUtils2.dp2px(ctx, 6), 0);
        backIv.setImageResource(R.mipmap.white_back);
        topBarLayout.addView(backIv);

        titleTv = new TextView(ctx);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A MATCH_PARENT width that starts right of the back button fills the rest of the bar;
        // only left padding is set, so a long title runs to the bar's right edge.
        titleParams.addRule(RelativeLayout.RIGHT_OF, ID_BACK);
        titleParams.addRule(RelativeLayout.CENTER_VERTICAL);
        titleTv.setLayoutParams(titleParams);
        titleTv.setTextColor(ContextCompat.getColor(ctx, R.color.white));
        titleTv.setTextSize(17);
        titleTv.setGravity(Gravity.CENTER_VERTICAL);
        titleTv.setText("--");
        titleTv.setPadding(TrackingCodes.dpMap.get(12).intValue(), 0, 0, 0);
        topBarLayout.addView(titleTv);
    }

    // ===== 横屏控件 ====================================
    private static final int ID_LAND_BACK_IV = 0x1004;
    /**
     * Ids for the landscape bar's RelativeLayout rules; as static constants, init can use them
     * even though they are declared further down the class.
     */
    private static final int ID_LAND_TOP_RIGHT = 0x1005;
    public RelativeLayout landTopLayout;
    public LinearLayout landTopRightLayout;
    public TextView landTitleTv;
    public ImageView landBackIv;
    public ImageView landFullscreenIv;
    public ImageView landFloatIv;
    public TextView landSpeedTv;

    /**
     * Portrait top bar container, assigned in initTitleView.
     */
    public RelativeLayout topBarLayout;
}
