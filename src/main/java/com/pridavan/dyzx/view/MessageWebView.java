/*
 * Full-screen page made of an X5WebView, a thin progress bar at the top and a title bar laid over
 * both. init builds everything. The web view fills the layout, and the progress bar is handed to
 * it through its progressBar field. The title bar container is added last, so it draws above the
 * page. The bar's background view starts fully transparent and is public, like the back image and
 * both texts, so callers can fill it and fade it in.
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

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TencentX5.X5WebView;

import www.yishanxiang.R;

public class MessageWebView extends RelativeLayout {

    public X5WebView x5Web;
    public ProgressBar progressBar;
    public LinearLayout topBgLlay;
    public View bgView;
    public ImageView backImage;
    public TextView titleText, centerText,centerTextdeta;
    private Context context;

    public MessageWebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public MessageWebView(Context context,boolean isRemindPush) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // The title bar is the status bar height plus entry 48 of dpInPixels tall. Each
        // child gets marginTop so it sits below the status bar.
        int marginTop = ScreenUtils2.getStatusBarHeight(context);
        RelativeLayout relativeLayout = new RelativeLayout(context);

        RelativeLayout topTitleView = new RelativeLayout(context);
        topTitleView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, marginTop + (int) TrackingCodes.dpInPixels.get(48)));
        relativeLayout.addView(topTitleView);

        bgView = new View(context);
        bgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bgView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Alpha 0 leaves the page visible behind the bar until a caller raises it.
        bgView.setAlpha(0f);
        topTitleView.addView(bgView);
        backImage = new ImageView(context);
        backImage.setId(R.id.my_medal_top_callback_iv);

        RelativeLayout.LayoutParams imageLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        imageLP.setMargins(0, marginTop, 0, 0);
        backImage.setLayoutParams(imageLP);
        // Only horizontal padding, of entry 15 on each side, is added around the back icon; its
        // height already matches the bar.
        backImage.setPadding((int) TrackingCodes.dpInPixels.get(15), 0, (int) TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        topTitleView.addView(backImage);

        centerText = new TextView(context);
        centerText.setId(R.id.my_medal_top_title_tv);
        RelativeLayout.LayoutParams centerLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        centerLP.setMargins(0, marginTop, 0, 0);
        // Centred horizontally, with its text centred inside, whatever the widths of the views at
        // the sides.
        centerLP.addRule(RelativeLayout.CENTER_HORIZONTAL);
        centerText.setLayoutParams(centerLP);
        centerText.setGravity(Gravity.CENTER);
        centerText.setTextColor(ContextCompat.getColor(context, R.color.black));
        centerText.setTextSize(18);
        topTitleView.addView(centerText);

        centerTextdeta = new TextView(context);
        RelativeLayout.LayoutParams rightLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rightLP.setMargins(0, marginTop, (int) TrackingCodes.dpInPixels.get(15), 0);
        // Pinned to the right edge, with entry 15 of dpInPixels as the right margin, matching the
        // back icon's padding on the left.
        rightLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        centerTextdeta.setLayoutParams(rightLP);
        centerTextdeta.setGravity(Gravity.CENTER);
        centerTextdeta.setTextColor(ContextCompat.getColor(context, R.color.black));
        centerTextdeta.setTextSize(15);
        topTitleView.addView(centerTextdeta);

        x5Web = new X5WebView(context);
        x5Web.setId(R.id.x5_web_view);
        // The web view fills the whole layout, so the page scrolls underneath the title bar rather
        // than starting below it.
        addView(x5Web, LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        progressBar = new ProgressBar(new ContextThemeWrapper(context, R.style.StyleProgressBarMini), null,
                R.style.StyleProgressBarMini);
        // Two units tall, full width and pinned to the top. setMax(100) sets a 0 to 100 scale, and
        // the bar stays GONE until something shows it.
        LayoutParams progressBarPm = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.MATCH_PARENT, 2);
        progressBarPm.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        progressBar.setBackgroundResource(R.color.color_f7f7f7);
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        addView(progressBar, progressBarPm);

        // Settings are applied after the web view exists. The progress bar is handed over so the
        // web view can drive it.
        x5Web.initWebViewSettings();
        x5Web.progressBar = progressBar;

        // Added last, so the title bar draws over the web view and the progress bar, both of which
        // start at the top edge.
        addView(relativeLayout);
    }


}
