/*
 * Assembles a full-screen web page container in code: a pull-to-refresh layout that wraps an
 * X5WebView, with a progress strip, a status-bar spacer, a back icon and a bottom button overlaid
 * on top. Later children of this RelativeLayout draw over earlier ones, so the refresh layout is
 * added first and the overlays after it. init configures the web view's settings and then hands it
 * the progress bar. All the overlays start GONE and are controlled through the public fields.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.TencentX5.X5WebView;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

public class BaseX5WebView extends RelativeLayout {
    public SmartRefreshLayout refreshLayout;
    public X5WebView x5Web;
    public ProgressBar progressBar;
    public View statuView;
    public ImageView backImage;
    public TextView bottomRaPerBtn;

    private Context context;

    public BaseX5WebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BaseX5WebView(Context context, boolean isFullScreen) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // Fills the parent and paints white, so the area behind the page is white before any
        // content loads.
        this.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        this.addView(refreshLayout);

        x5Web = new X5WebView(context);
        // The fixed id lets other code find the web view by x5_web_view.
        x5Web.setId(R.id.x5_web_view);
        // The web view becomes the content of the refresh layout rather than a direct child of
        // this view.
        refreshLayout.addView(x5Web, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        progressBar = new ProgressBar(new ContextThemeWrapper(context, R.style.StyleProgressBarMini), null, R.style.StyleProgressBarMini);
        // Full width with a height argument of 2, pinned to the top so it overlays the top edge of
        // the page.
        RelativeLayout.LayoutParams progressBarParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, 2);
        progressBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        progressBar.setBackgroundResource(R.color.color_f7f7f7);
        // A maximum of 100 means progress values run from 0 to 100.
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        this.addView(progressBar, progressBarParams);
        x5Web.initWebViewSettings();
        // The web view keeps this reference to the bar; the bar stays GONE until something makes
        // it visible.
        x5Web.progressBar = progressBar;

        statuView = new View(context);
        statuView.setVisibility(GONE);
        statuView.setId(R.id.statu_view);
        // Height equals the status bar height, so making it visible pushes backImage down by
        // exactly that amount.
        statuView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context)));
        this.addView(statuView);

        backImage = new ImageView(context);
        RelativeLayout.LayoutParams backImageParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // While statuView is GONE, RelativeLayout finds no anchor for BELOW and backImage sits at
        // the top; once statuView is visible, the icon moves below the status bar area.
        backImageParams.addRule(RelativeLayout.BELOW, statuView.getId());
        backImage.setLayoutParams(backImageParams);
        backImage.setPadding(dpInPixels.get(16), dpInPixels.get(13), dpInPixels.get(16), 0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        backImage.setVisibility(GONE);
        this.addView(backImage);

        bottomRaPerBtn = new TextView(context);
        bottomRaPerBtn.setVisibility(GONE);
        // A fixed 50 by 80 dp area at the bottom; with no horizontal rule it sits at the left
        // edge.
        RelativeLayout.LayoutParams bottomRaPerBtnLayoutParams = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 50), ScreenUtils2.dp2px(context, 80));
        bottomRaPerBtnLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        bottomRaPerBtn.setLayoutParams(bottomRaPerBtnLayoutParams);
        this.addView(bottomRaPerBtn);
    }
}
