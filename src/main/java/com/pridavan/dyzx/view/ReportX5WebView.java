/*
 * Lays out, in code, a full-screen white page with an X5WebView inside a SmartRefreshLayout, a
 * thin progress bar at the top and a title bar drawn over the web content. Both constructors call
 * init, which adds the refresh layout, a RelativeLayout inside it, the web view, the progress bar
 * and then the title bar, so later children draw above earlier ones. Title-bar pieces are public
 * fields, left hidden or transparent here for the host screen to show and wire. The progress bar
 * is handed to the web view through the web view's progressBar field.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.TencentX5.X5WebView;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class ReportX5WebView extends RelativeLayout {

    private Context context;

    /**
     * Public so the host can attach click handlers; rightImage starts hidden.
     */
    public ImageView backImage, rightImage;
    public X5WebView x5Web;
    public TextView rightTv, titleText;
    public ProgressBar progressBar;
    /**
     * Title-bar background, fully transparent at first; the host can raise its alpha to fade the
     * bar in.
     */
    public View bgView;
    /**
     * Wraps the page content; the host configures refresh and load-more on it.
     */
    public SmartRefreshLayout refreshLayout;


    public ReportX5WebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Builds the same layout as the one-argument constructor.
     */
    public ReportX5WebView(Context context, boolean flag) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // Makes the page fill its parent in both directions.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Custom header and footer shown while pulling down or loading more.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        addView(refreshLayout);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // This RelativeLayout is the refresh layout's only content child and holds the web view,
        // progress bar and title bar.
        refreshLayout.addView(relativeLayout);

        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        x5Web = new X5WebView(context);
        x5Web.setId(R.id.x5_web_view);
        RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The status-bar-high top margin starts the page below the status bar, while the title bar
        // still overlaps the top of the page.
        layoutParams.topMargin = statusBarHeight;
        x5Web.setLayoutParams(layoutParams);
        relativeLayout.addView(x5Web);

        // Wraps the context in the mini progress-bar style so the bar gets that theme's look.
        progressBar = new ProgressBar(new ContextThemeWrapper(context, R.style.StyleProgressBarMini), null, R.style.StyleProgressBarMini);
        // The height of 2 is raw pixels, not dp.
        RelativeLayout.LayoutParams layoutParams1 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, 2);
        // Pinned to the container's top edge, inside the band the web view leaves free for the
        // status bar.
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        progressBar.setBackgroundResource(R.color.color_f7f7f7);
        // A max of 100 lets progress be set as a percentage; the bar stays GONE until something
        // shows it.
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        relativeLayout.addView(progressBar, layoutParams1);

        x5Web.initWebViewSettings();
        // Gives the web view its own reference to this bar.
        x5Web.progressBar = progressBar;

        // Added last, so the title bar is drawn above the web view and the progress bar.
        relativeLayout.addView(titleBarView());
    }

    /**
     * Builds the overlay title bar. Its height is the status bar plus the spacing entry at
     * position 46, and each child gets a top margin of statusBarHeight so its content sits just
     * below the status bar.
     */
    private RelativeLayout titleBarView() {
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        RelativeLayout titleRlay = new RelativeLayout(context);
        titleRlay.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, statusBarHeight + TrackingCodes.dpInPixels.get(46)));

        bgView = new View(context);
        bgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bgView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bgView.setAlpha(0);
        titleRlay.addView(bgView);

        backImage = new ImageView(context);
        // These ids let other code find the back arrow and title inside the bar.
        backImage.setId(R.id.my_medal_top_callback_iv);
        RelativeLayout.LayoutParams callbackLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        callbackLayoutParams.setMargins(0, statusBarHeight, 0, 0);
        backImage.setLayoutParams(callbackLayoutParams);
        // Side padding from position 15 widens the back arrow's touch area without moving the
        // icon.
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        titleRlay.addView(backImage);

        titleText = new TextView(context);
        titleText.setId(R.id.my_medal_top_title_tv);
        RelativeLayout.LayoutParams titleTextParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        titleTextParams.setMargins(0, statusBarHeight, 0, 0);
        titleTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleText.setLayoutParams(titleTextParams);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleText.setTextSize(18);
        titleRlay.addView(titleText);
        // The title is white on a transparent bar and stays hidden until the host shows it.
        titleText.setVisibility(GONE);

        rightImage = new ImageView(context);
        RelativeLayout.LayoutParams rightImageLayoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // rightImage and rightTv use the same right-aligned slot with matching margins and
        // padding; both start hidden, so the host shows whichever it needs.
        rightImageLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightImageLayoutParams.setMargins(0, statusBarHeight, TrackingCodes.dpInPixels.get(10), 0);
        rightImage.setLayoutParams(rightImageLayoutParams);
        rightImage.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        rightImage.setId(R.id.iv_base_right);
        rightImage.setVisibility(GONE);
        titleRlay.addView(rightImage);

        rightTv = new TextView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(0, statusBarHeight, TrackingCodes.dpInPixels.get(10), 0);
        rightTv.setLayoutParams(layoutParams);
        rightTv.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        rightTv.setId(R.id.tv_base_right);
        rightTv.setText("分享");
        rightTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        // The share icon sits to the right of the label, spaced by the entry at position 8.
        rightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.study_title_share_white, 0);
        rightTv.setTextSize(14);
        rightTv.setGravity(Gravity.CENTER_VERTICAL);
        rightTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        rightTv.setVisibility(GONE);
        titleRlay.addView(rightTv);

        return titleRlay;
    }

}
