/*
 * Builds a full-screen image viewer in code: a black frame with a zoomable photo under three bars.
 * A portrait title bar sits below the status bar, a bottom bar holds share and like controls, and
 * a landscape title bar starts hidden. FrameLayout draws children in the order they are added, so
 * each bar paints over the photo. All the controls are public fields, so callers set titles and
 * counts, attach click handlers and choose which top bar is visible.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.zoomphotoview.ZoomPhotoView;

import www.yishanxiang.R;

/**
 * 图片详情播放页面控件
 */
public class ImageDetailView extends FrameLayout {

    // 缩放图片容器
    public ZoomPhotoView photoView;

    // 顶部标题栏（竖屏）
    public RelativeLayout topBarLayout;
    public ImageView backIv;
    public TextView titleTv;

    // 底部控制栏
    public RelativeLayout bottomControlLayout;
    /**
     * Despite its name, this button shows the share icon and sits left of the like group.
     */
    public ImageView fullscreenIv;
    public LinearLayout likeLayout;
    public ImageView likeIv;
    /**
     * Starts at "0" until a caller sets the real count.
     */
    public TextView likeCountTv;

    // 横屏顶部标题（横屏）
    public RelativeLayout landTopLayout;
    public ImageView landBackIv;
    public TextView landTitleTv;

    // ID定义
    private static final int ID_BACK = 0x2001;
    private static final int ID_BOTTOM_ROW = 0x2002;
    private static final int ID_LAND_BACK_IV = 0x2003;

    public ImageDetailView(Context context) {
        super(context);
        // init is the only setup path and runs once; all public fields are non-null after
        // construction.
        init(context);
    }

    private void init(Context context) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Black fills whatever FIT_CENTER leaves uncovered around an image whose aspect ratio
        // differs from the screen.
        setBackgroundColor(Color.BLACK);

        // 1. 缩放图片容器（核心）
        photoView = new ZoomPhotoView(context);
        photoView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));
        // FIT_CENTER keeps the whole image visible with its aspect ratio before any zoom.
        photoView.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        addView(photoView);

        // 2. 竖屏顶部标题栏（初始显示）
        initTitleView(context);

        // 3. 底部控制栏（初始显示）
        bottomControlLayout = new RelativeLayout(context);
        LayoutParams bottomLp = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(50));
        // BOTTOM gravity pins the bar to the lower edge of the frame.
        bottomLp.gravity = android.view.Gravity.BOTTOM;
        bottomControlLayout.setLayoutParams(bottomLp);
        bottomControlLayout.setBackgroundColor(Color.TRANSPARENT);
        // With entry 8 as vertical padding on both sides, the inner height is entry 50 minus twice
        // entry 8, and the row of height entry 34 is centered inside it.
        bottomControlLayout.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8));
        addView(bottomControlLayout);

        // 底部：分享 + 点赞
        LinearLayout bottomRow = new LinearLayout(context);
        bottomRow.setId(ID_BOTTOM_ROW);
        RelativeLayout.LayoutParams rowLp = new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(34));
        rowLp.addRule(RelativeLayout.CENTER_VERTICAL);
        bottomRow.setLayoutParams(rowLp);
        bottomRow.setOrientation(LinearLayout.HORIZONTAL);
        // END with CENTER_VERTICAL pushes share and like to the right end of the full-width row.
        bottomRow.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        bottomControlLayout.addView(bottomRow);

        // 分享按钮
        fullscreenIv = new ImageView(context);
        LinearLayout.LayoutParams iconLp = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(30));
        // The right margin is the gap between the share icon and the like group.
        iconLp.rightMargin = TrackingCodes.dpInPixels.get(20);
        fullscreenIv.setLayoutParams(iconLp);
        fullscreenIv.setImageResource(R.mipmap.video_player_share_icon);
        fullscreenIv.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        fullscreenIv.setPadding(TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2));
        bottomRow.addView(fullscreenIv);

        // 点赞布局
        likeLayout = new LinearLayout(context);
        LinearLayout.LayoutParams likeLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                TrackingCodes.dpInPixels.get(30));
        likeLayout.setLayoutParams(likeLp);
        likeLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The like icon and count are centered together within the group's fixed height of entry
        // 30.
        likeLayout.setGravity(Gravity.CENTER);
        bottomRow.addView(likeLayout);

        likeIv = new ImageView(context);
        LinearLayout.LayoutParams likeIconLp = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(30));
        likeIv.setLayoutParams(likeIconLp);
        likeIv.setImageResource(R.mipmap.video_player_like_icon);
        likeIv.setScaleType(android.widget.ImageView.ScaleType.FIT_CENTER);
        likeIv.setPadding(TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2));
        likeLayout.addView(likeIv);

        likeCountTv = new TextView(context);
        LinearLayout.LayoutParams likeTvLp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT);
        // This left margin spaces the count from the like icon; the count fills the group's height
        // and its text is centered vertically.
        likeTvLp.leftMargin = TrackingCodes.dpInPixels.get(4);
        likeCountTv.setLayoutParams(likeTvLp);
        likeCountTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        likeCountTv.setTextSize(14);
        likeCountTv.setGravity(Gravity.CENTER_VERTICAL);
        likeCountTv.setText("0");
        likeLayout.addView(likeCountTv);

        // 4. 横屏顶部标题（初始隐藏）
        landTopLayout = new RelativeLayout(context);
        LayoutParams landTopLp = new LayoutParams(
                LayoutParams.MATCH_PARENT, 
                TrackingCodes.dpInPixels.get(50));
        // The top margin is the status bar height minus entry 18, so this bar sits higher than the
        // portrait bar. When the status bar is shorter than entry 18, the margin goes negative and
        // the bar shifts past the top edge.
        landTopLp.topMargin = ScreenUtils2.getStatusBarHeight(context)
                - TrackingCodes.dpInPixels.get(18);

        landTopLayout.setLayoutParams(landTopLp);
        // Starts GONE; the portrait bar is the one shown at first.
        landTopLayout.setVisibility(GONE);
        addView(landTopLayout);

        // 横屏返回按钮
        landBackIv = new ImageView(context);
        // The id lets landTitleTv anchor itself with RIGHT_OF.
        landBackIv.setId(ID_LAND_BACK_IV);
        RelativeLayout.LayoutParams landBackLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(context, 47));
        landBackLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        landBackLp.addRule(RelativeLayout.CENTER_VERTICAL);
        landBackIv.setLayoutParams(landBackLp);
        // Right padding is 6dp here against 10dp on the portrait back button, so the landscape
        // title sits closer to its button.
        landBackIv.setPadding(ScreenUtils2.dp2px(context, 15), 0, ScreenUtils2.dp2px(context, 6), 0);
        landBackIv.setImageResource(R.mipmap.white_back);
        landTopLayout.addView(landBackIv);

        // 横屏标题
        landTitleTv = new TextView(context);
        RelativeLayout.LayoutParams landTitleLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        landTitleLp.addRule(RelativeLayout.RIGHT_OF, ID_LAND_BACK_IV);
        landTitleLp.addRule(RelativeLayout.CENTER_VERTICAL);
        landTitleTv.setLayoutParams(landTitleLp);
        landTitleTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        landTitleTv.setTextSize(17);
        landTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        landTitleTv.setText("--");
        landTitleTv.setPadding(TrackingCodes.dpInPixels.get(12), 0, 0, 0);
        landTopLayout.addView(landTitleTv);
    }

    // 初始化竖屏标题栏
    private void initTitleView(Context context) {
        topBarLayout = new RelativeLayout(context);
        // Height comes from the same dpInPixels entry as the landscape bar, so both top bars are
        // equally tall.
        LayoutParams topLp = new LayoutParams(LayoutParams.MATCH_PARENT, 
                TrackingCodes.dpInPixels.get(50));
        // The top margin equals the status bar height, so the bar starts just below the status bar
        // area.
        topLp.topMargin = ScreenUtils2.getStatusBarHeight(context);

        topBarLayout.setLayoutParams(topLp);
        addView(topBarLayout);

        // 返回按钮
        backIv = new ImageView(context);
        backIv.setId(ID_BACK);
        RelativeLayout.LayoutParams backLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(context, 47));
        backLp.addRule(RelativeLayout.CENTER_VERTICAL);
        backIv.setLayoutParams(backLp);
        backIv.setPadding(ScreenUtils2.dp2px(context, 15), 0, ScreenUtils2.dp2px(context, 10), 0);
        backIv.setImageResource(R.mipmap.white_back);
        topBarLayout.addView(backIv);

        // 标题文字
        titleTv = new TextView(context);
        RelativeLayout.LayoutParams tvLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // With MATCH_PARENT width and RIGHT_OF, the title takes all the width to the right of the
        // back button.
        tvLp.addRule(RelativeLayout.RIGHT_OF, ID_BACK);
        tvLp.addRule(RelativeLayout.CENTER_VERTICAL);
        titleTv.setLayoutParams(tvLp);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleTv.setTextSize(17);
        titleTv.setGravity(Gravity.CENTER_VERTICAL);
        titleTv.setText("--");
        titleTv.setPadding(TrackingCodes.dpInPixels.get(12), 0, 0, 0);
        topBarLayout.addView(titleTv);
    }
}
