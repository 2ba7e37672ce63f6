/*
 * Builds a detail page in code: a 240dp background image, a status-bar-height spacer and a title
 * bar with back, like and share icons and a like count. An X5WebView fills the space below the
 * bar, and a thin progress bar sits at the top. The bar's right-hand icons are chained right to
 * left by id: share is at the right edge, the count is left of share, and the like icon is left of
 * the count. Once every view is added, init() calls x5Web.initSettings() and stores the progress
 * bar in the web view's public field. Callers wire up clicks and content through the public
 * fields.
 */
package com.pridavan.dyzx.view.student.baike;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.TencentX5.X5WebView;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class BaikeDetailsView extends RelativeLayout {
    private Context context;
    public ImageView homeBgImage;
    public View statuView;
    public X5WebView x5Web;
    public ProgressBar progressBar;
    public ImageView backImage;
    public ImageView shareImg;
    public ImageView likeImg;
    public TextView likeCountText;
    public BaikeDetailsView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BaikeDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BaikeDetailsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public BaikeDetailsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    private void init(){
        homeBgImage = new ImageView(context);
        homeBgImage.setImageResource(R.mipmap.ic_baike_bg);
        homeBgImage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,240)));
        homeBgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(homeBgImage);

        statuView = new View(context);
        statuView.setId(R.id.statu_view);
        statuView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context)));
        addView(statuView);

        RelativeLayout topTitleLayout = new RelativeLayout(context);
        topTitleLayout.setGravity(Gravity.CENTER_VERTICAL);
        topTitleLayout.setId(R.id.layout_baike_top_title);
        // Equal top and bottom padding from TrackingCodes.dpInPixels.get(10) keeps the
        // bar's icons vertically centred within the height from get(44).
        topTitleLayout.setPadding(ScreenUtils2.dp2px(context,16), TrackingCodes.dpInPixels.get(10),ScreenUtils2.dp2px(context,16),TrackingCodes.dpInPixels.get(10));
        topTitleLayout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44)));
        ((RelativeLayout.LayoutParams)topTitleLayout.getLayoutParams()).addRule(RelativeLayout.BELOW,R.id.statu_view);
        addView(topTitleLayout);

        backImage = new ImageView(context);
        // With MATCH_PARENT height, the back icon spans the bar's full inner height. Its get(15)
        // right padding widens it toward the centre.
        backImage.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        backImage.setPadding(0,0, TrackingCodes.dpInPixels.get(15),0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        topTitleLayout.addView(backImage);

        shareImg = new ImageView(context);
        RelativeLayout.LayoutParams shareImgParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(35)
                , TrackingCodes.dpInPixels.get(35));
        // Share anchors the right-to-left chain: likeCountText and likeImg are placed LEFT_OF ids,
        // so this view must keep the id iv_baike_share.
        shareImgParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        shareImgParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The 10px left margin is in raw pixels and adds to the gap to the count text's right
        // margin.
        shareImgParams.setMargins(10,0,0,0);
        shareImg.setLayoutParams(shareImgParams);
        shareImg.setId(R.id.iv_baike_share);
        shareImg.setImageResource(R.mipmap.ic_top_share);
        topTitleLayout.addView(shareImg);

        likeCountText = new TextView(context);
        likeCountText.setId(R.id.iv_baike_like_count);
        likeCountText.setTextSize(16);
        likeCountText.setText("");
        // INVISIBLE keeps the text in the layout, so its 20px right margin still spaces likeImg
        // away from share before any count is set.
        likeCountText.setVisibility(INVISIBLE);
        likeCountText.setTextColor(Color.BLACK);
        likeCountText.setPadding(0,0,0,0);
        RelativeLayout.LayoutParams likeCountTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        likeCountTextParams.addRule(RelativeLayout.LEFT_OF,R.id.iv_baike_share);
        likeCountTextParams.addRule(RelativeLayout.CENTER_VERTICAL);
        likeCountTextParams.setMargins(0,0,20,0);
        likeCountText.setLayoutParams(likeCountTextParams);
        topTitleLayout.addView(likeCountText);


        RelativeLayout.LayoutParams likeParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(35)
                , TrackingCodes.dpInPixels.get(35));
        likeImg = new ImageView(context);
        likeParams.addRule(RelativeLayout.LEFT_OF,R.id.iv_baike_like_count);
        likeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The -15 right margin pulls likeImg 15px into the count's space. With an empty count, the
        // count's right edge is 10 + 20 = 30px left of share, and the icon ends 30 - 15 = 15px
        // left of share.
        likeParams.setMargins(0,0,-15,0);
        likeImg.setLayoutParams(likeParams);
        likeImg.setId(R.id.iv_baike_like);
        likeImg.setImageResource(R.mipmap.ic_baike_unlike);
        topTitleLayout.addView(likeImg);

        x5Web = new X5WebView(context);
        x5Web.setId(R.id.x5_web_view);
        RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        webParams.addRule(RelativeLayout.BELOW,R.id.layout_baike_top_title);
        x5Web.setLayoutParams(webParams);
        addView(x5Web);

        progressBar = new ProgressBar(new ContextThemeWrapper(context, R.style.StyleProgressBarMini)
                , null, R.style.StyleProgressBarMini);
        RelativeLayout.LayoutParams params = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, 2);
        // This pins the bar to the top of this view rather than below
        // the title bar.
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        progressBar.setBackgroundResource(R.color.color_f7f7f7);
        // A maximum of 100 lets progress be set as a percentage from 0 to 100.
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        // Added last, so it is drawn above the background, the title bar and the web view wherever
        // they overlap at the top.
        addView(progressBar, params);

        // initSettings() runs once the web view has been added to this layout. The progress bar
        // reference is assigned only afterwards, so anything inside initSettings() runs before the
        // field is set.
        x5Web.initSettings();
        x5Web.progressBar = progressBar;

    }
}
