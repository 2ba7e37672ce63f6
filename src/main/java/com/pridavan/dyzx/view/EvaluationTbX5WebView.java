/*
 * Builds a full-screen web page host with pull-to-refresh. A SmartRefreshLayout wraps a
 * RelativeLayout that stacks, in drawing order, a hidden header image, an X5WebView, a thin
 * progress bar, a transparent status-bar strip and a hidden title bar. Both constructors run the
 * same init, which creates the views, calls initWebViewSettings on the web view and hands it the
 * progress bar through its progressBar field. The views that start transparent or GONE are public,
 * so the host can reveal or fade them and attach handlers to backImage and rightImage.
 */
package com.pridavan.dyzx.view;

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
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.TencentX5.X5WebView;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class EvaluationTbX5WebView extends RelativeLayout {
    /**
     * Saved before init runs, so that init and titleBarView can build every child from it.
     */
    private Context context;
    public RelativeLayout bgLayout;
    public SmartRefreshLayout refreshLayout;
    public View mStatusBarView,bgView;
    public X5WebView x5Web;
    public ProgressBar progressBar;
    public ImageView headDwBindIv, backImage,rightImage;
    public TextView titleText;
    public EvaluationTbX5WebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public EvaluationTbX5WebView(Context context, boolean flag) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        addView(refreshLayout);

        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.addView(layout);


        headDwBindIv = new ImageView(context);
        headDwBindIv.setVisibility(GONE);
        // This id is the anchor named by the web view's BELOW rule.
        headDwBindIv.setId(R.id.m_web_view);
        LayoutParams headRlp = new LayoutParams(LayoutParams.MATCH_PARENT,ScreenUtils2.getStatusBarHeight(context));
        headRlp.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        headDwBindIv.setLayoutParams(headRlp);
        headDwBindIv.setBackgroundResource(R.mipmap.ic_head_bg);
        layout.addView(headDwBindIv);


        x5Web = new X5WebView(context);
        x5Web.setId(R.id.x5_web_view);
        LayoutParams webViewParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // While the header is GONE, RelativeLayout looks past it to the header's own BELOW anchor,
        // and there is none, so the web view starts at the top. Making the header visible pushes
        // the web view down by the status bar height.
        webViewParams.addRule(RelativeLayout.BELOW, R.id.m_web_view);
        x5Web.setLayoutParams(webViewParams);
        layout.addView(x5Web);


        progressBar = new ProgressBar(new ContextThemeWrapper(context, R.style.StyleProgressBarMini), null, R.style.StyleProgressBarMini);
        // Full width and 2 high via LayoutParamsUtils, pinned to the top. Because it is added
        // after the web view, it draws over the top edge of the page.
        LayoutParams progressLp = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, 2);
        progressLp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        progressBar.setBackgroundResource(R.color.color_f7f7f7);
        progressBar.setMax(100);
        // With a max of 100, progress values run from 0 to 100. The bar stays hidden until
        // something makes it visible.
        progressBar.setVisibility(GONE);
        layout.addView(progressBar, progressLp);

        x5Web.initWebViewSettings();


        // The progress bar must already exist at this point; the web view now holds the same
        // instance that is in the layout.
        x5Web.progressBar = progressBar;

        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        mStatusBarView = new View(context);
        LayoutParams statusBarParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                statusBarHeight);
        statusBarParams.addRule(ALIGN_PARENT_TOP,TRUE);
        mStatusBarView.setLayoutParams(statusBarParams);
        // Alpha 0 keeps this white strip invisible while it still occupies the top of the page;
        // raising the alpha fades it in.
        mStatusBarView.setAlpha(0);
        mStatusBarView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        layout.addView(mStatusBarView);


        // Added last, so the title bar draws above the web view, the progress bar and the status
        // strip. It has no top rule or margin, so it also starts at the top of the layout.
        layout.addView(titleBarView());


    }


    private RelativeLayout titleBarView() {


        bgLayout = new RelativeLayout(context);
        bgLayout.setVisibility(GONE);
        // The height is the lookup for 48 plus 0.
        LayoutParams lpR = new LayoutParams(LayoutParams.MATCH_PARENT,  TrackingCodes.dpInPixels.get(48)+0);
        bgLayout.setLayoutParams(lpR);


        bgView = new View(context);
        bgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bgView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A transparent white backdrop behind the title bar's contents. Raising its alpha makes
        // the bar opaque without changing the back icon or the title, which are separate children.
        bgView.setAlpha(0);
        bgLayout.addView(bgView);


        backImage = new ImageView(context);
        // The ids on the back icon, title and right icon let the host look them up with
        // findViewById.
        backImage.setId(R.id.my_medal_top_callback_iv);
        LayoutParams callBLP = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
        callBLP.setMargins(0,0,0,0);
        backImage.setLayoutParams(callBLP);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
        backImage.setImageResource(R.mipmap.base_back_white);
        bgLayout.addView(backImage);

        titleText = new TextView(context);
        titleText.setId(R.id.my_medal_top_title_tv);
        LayoutParams titleTvLp = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
        titleTvLp.setMargins(0,0,0,0);
        // Centered across the full bar width, independent of the back icon. MATCH_PARENT height
        // with CENTER gravity places the text in the vertical middle of the bar.
        titleTvLp.addRule(CENTER_HORIZONTAL);
        titleText.setLayoutParams(titleTvLp);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleText.setTextSize(18);
        bgLayout.addView(titleText);


        rightImage = new ImageView(context);
        LayoutParams rightImagePar = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
        rightImagePar.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightImagePar.setMargins(0,0, TrackingCodes.dpInPixels.get(10),0);
        rightImage.setLayoutParams(rightImagePar);
        rightImage.setPadding(TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10),0);
        rightImage.setId(R.id.iv_base_right);
        // Starts GONE with no image set; the host must supply an image and make it visible before
        // it appears.
        rightImage.setVisibility(GONE);
        bgLayout.addView(rightImage);



        // Returned to init, which adds it to the inner layout; the same bar is also kept in
        // bgLayout.
        return bgLayout;
    }
}
