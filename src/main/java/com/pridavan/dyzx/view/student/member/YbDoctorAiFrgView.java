/*
 * Builds a full-screen page, entirely in code, whose content is a web view inside a
 * pull-to-refresh container. Both constructors run init(). It nests one RelativeLayout inside the
 * SmartRefreshLayout and adds to it, in order: a hidden status-bar-height image, the X5WebView, a
 * thin progress bar, a transparent status-bar overlay, and the hidden title bar from
 * titleBarView(). Children added later draw over earlier ones, so the overlay and the title bar
 * sit on top of the web page. The child views are public fields so owning code can show, fade or
 * fill them.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.TencentX5.X5WebView;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

public class YbDoctorAiFrgView extends RelativeLayout {
    public X5WebView x5Web;
    public SmartRefreshLayout refreshLayout;
    public ProgressBar progressBar;
    /**
     * Hidden strip of status-bar height; its id R.id.m_web_view is the anchor that the web view is
     * laid out below.
     */
    public ImageView headDwBindIv;
    private Context context;
    public ImageView backImage;
    public TextView titleText;
    public ImageView rightImage;

    /**
     * Container of the title bar; titleBarView() creates it hidden.
     */
    public RelativeLayout bgLayout;
    public View bgView,mStatusBarView;
    public YbDoctorAiFrgView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Builds the whole hierarchy from the context field, so each constructor assigns that field
     * before calling this.
     */
    private void init() {
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // The refresh container fills this view and carries the custom header and footer for
        // pull-down and pull-up.
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        addView(refreshLayout);
        // Every other child goes into this single RelativeLayout, so their id-based rules resolve
        // against one another.
        RelativeLayout bindHeadLayout = new RelativeLayout(context);
        bindHeadLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        refreshLayout.addView(bindHeadLayout);
        headDwBindIv = new ImageView(context);
        headDwBindIv.setVisibility(GONE);
        headDwBindIv.setId(R.id.m_web_view);
        RelativeLayout.LayoutParams headDwBindIvParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context));
        headDwBindIvParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        headDwBindIv.setLayoutParams(headDwBindIvParams);
        headDwBindIv.setBackgroundResource(R.mipmap.ic_head_bg);
        bindHeadLayout.addView(headDwBindIv);

        x5Web = new X5WebView(context);
        x5Web.setId(R.id.x5_web_view);
        RelativeLayout.LayoutParams webParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // While the anchor strip is GONE, RelativeLayout finds no visible anchor and ignores this
        // rule, so the page starts at the top; once the strip is shown, the page starts beneath
        // it, one status-bar height lower.
        webParams.addRule(RelativeLayout.BELOW, R.id.m_web_view);
        x5Web.setLayoutParams(webParams);
        bindHeadLayout.addView(x5Web);

        // The bar is themed through the wrapped context, kept hidden, and given a range of 0 to
        // 100 with setMax(100).
        progressBar = new ProgressBar( new ContextThemeWrapper(context,R.style.StyleProgressBarMini),
                null,
                R.style.StyleProgressBarMini);
        RelativeLayout.LayoutParams param = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.MATCH_PARENT, 2);
        param.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        progressBar.setBackgroundResource(R.color.color_f7f7f7);
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        bindHeadLayout.addView(progressBar, param);
        x5Web.initWebViewSettings();
        // The web view keeps a reference to the bar in its public field, so the bar can be updated
        // from the web view side.
        x5Web.progressBar = progressBar;
        int statusHeight = ScreenUtils2.getStatusBarHeight(context);
        mStatusBarView = new View(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, statusHeight);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        mStatusBarView.setLayoutParams(params);
        // Lies over the top of the page fully transparent; its white fill only shows once a caller
        // raises its alpha.
        mStatusBarView.setAlpha(0);
        mStatusBarView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bindHeadLayout.addView(mStatusBarView);
        // Added last, so the title bar draws above everything else; it has no vertical rule, so it
        // also sits at the top, over the same strip as the status overlay.
        bindHeadLayout.addView(titleBarView());
    }

    /**
     * Builds the hidden title bar and stores it and its children in public fields; the unqualified
     * LayoutParams here is RelativeLayout.LayoutParams, inherited through the superclass.
     */
    private RelativeLayout titleBarView() {
        bgLayout = new RelativeLayout(context);
        bgLayout.setVisibility(GONE);
        int top = 0;
        // With top at 0, the bar height is exactly dpInPixels.get(48).
        int height =TrackingCodes.dpInPixels.get(48) + top ;
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        bgLayout.setLayoutParams(params);
        bgView = new View(context);
        bgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
       bgView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // bgView fills the bar behind the icons and starts at alpha 0, so the bar stays
        // see-through until a caller raises it.
        bgView.setAlpha(0);
        bgLayout.addView(bgView);

        backImage = new ImageView(context);
        backImage.setId(R.id.my_medal_top_callback_iv);
        LayoutParams backParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        backParams.setMargins(0, 0, 0, 0);
        backImage.setLayoutParams(backParams);
        int p = TrackingCodes.dpInPixels.get(15);
        // Horizontal padding widens the touch area around the back icon, which has no rule and so
        // stays at the left edge.
        backImage.setPadding(p, 0, p, 0);
        backImage.setImageResource(R.mipmap.base_back_white);
        bgLayout.addView(backImage);
        titleText = new TextView(context);
        titleText.setId(R.id.my_medal_top_title_tv);
        LayoutParams titleTextParams =new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        titleTextParams.setMargins(0, 0, 0, 0);
        // Centered horizontally; because the view is as tall as the bar and uses CENTER gravity,
        // the text is centered vertically as well.
        titleTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleText.setLayoutParams(titleTextParams);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor( ContextCompat.getColor(context, R.color.white));
        titleText.setTextSize(18);
        bgLayout.addView(titleText);
        rightImage = new ImageView(context);
        LayoutParams rightParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The right icon sits dpInPixels.get(10) in from the right edge, plus the same padding on
        // each side; it stays hidden until a caller shows it.
        rightParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(10), 0);
        rightImage.setLayoutParams(rightParams);
        int p10 = TrackingCodes.dpInPixels.get(10);
        rightImage.setPadding(p10, 0, p10, 0);
        rightImage.setId(R.id.iv_base_right);
        rightImage.setVisibility(GONE);
        bgLayout.addView(rightImage);
        return bgLayout;
    }

    public YbDoctorAiFrgView(Context context, boolean empyui) {
        super(context);
        this.context = context;
        init();


    }



}
