/*
 * Builds a full-size web page with its own overlaid title bar. A pull-to-refresh layout holds a
 * RelativeLayout in which the MSuperWebView, a thin top progress bar and the title bar are stacked
 * in that order. titleBarView creates the bar and sets the public bgView, backImage, titleText,
 * rightImage and rightTv fields, so these exist only after init returns. The bar's background
 * starts transparent and its right-side controls start hidden, so only the back arrow and the
 * title show until a caller changes them. Both constructors run the same init.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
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
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.mbwebview.MSuperWebView;

import www.yishanxiang.R;

public class BaseNoTbX5WebView extends RelativeLayout {

    private Context context;
    public MSuperWebView x5Web;
    public ProgressBar progressBar;
    public TextView titleText, rightTv;
    public ImageView backImage, rightImage;
    public SmartRefreshLayout refreshLayout;
    public View bgView;
    public BaseNoTbX5WebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        addView(refreshLayout);
        // The web view, progress bar and title bar share this one container, which is the refresh
        // layout's only content.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.addView(relativeLayout);
        x5Web = new MSuperWebView(context);
        x5Web.setId(R.id.x5_web_view);
        relativeLayout.addView(x5Web,LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(new ContextThemeWrapper(context,R.style.StyleProgressBarMini), null, R.style.StyleProgressBarMini);
        RelativeLayout.LayoutParams layoutParams1 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, 2);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        progressBar.setBackgroundResource(R.color.color_f7f7f7);
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        // The progress bar is added before the title bar, so the title bar draws above it where
        // the two overlap at the top.
        relativeLayout.addView(progressBar, layoutParams1);
        x5Web.initWebViewSettings();
        x5Web.progressBar=progressBar;
        // Added last so it draws over the web content.
        relativeLayout.addView(titleBarView());

    }

    private RelativeLayout titleBarView(){
        // Read once and reused below. The bar is entry 48 plus this height tall, and each control
        // gets this height as its top margin so it sits below the status bar area. For example, if
        // entry 48 is 144 px and the status bar is 72 px, the bar is 216 px tall and each control
        // fills the lower 144 px.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(48)+statusBarHeight));
        bgView = new View(context);
        bgView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        bgView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Alpha 0 makes the white background invisible while bgView still fills the whole bar,
        // status bar area included. Raising the alpha is what makes it show.
        bgView.setAlpha(0);
        relativeLayout.addView(bgView);
        backImage = new ImageView(context);
        backImage.setId(R.id.my_medal_top_callback_iv);
        RelativeLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // MATCH_PARENT height with a top margin of statusBarHeight fills only the area below the
        // status bar, so the icon centers vertically within that area.
        layoutParams.setMargins(0,statusBarHeight, 0, 0);
        backImage.setLayoutParams(layoutParams);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back_white);
        relativeLayout.addView(backImage);

        titleText = new TextView(context);
        titleText.setId(R.id.my_medal_top_title_tv);
        RelativeLayout.LayoutParams layoutParams1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams1.setMargins(0,statusBarHeight, 0, 0);
        // CENTER_HORIZONTAL centers the title on the full width of the bar, regardless of the back
        // and right-side controls.
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleText.setLayoutParams(layoutParams1);
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleText.setTextSize(18);
        relativeLayout.addView(titleText);

        rightImage = new ImageView(context);
        LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // rightImage and rightTv both use ALIGN_PARENT_RIGHT with the same margins, so they take
        // the same spot. Both start GONE.
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams2.setMargins(0,statusBarHeight, TrackingCodes.dpInPixels.get(10), 0);
        rightImage.setLayoutParams(layoutParams2);
        rightImage.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        rightImage.setId(R.id.iv_base_right);
        rightImage.setVisibility(GONE);
        relativeLayout.addView(rightImage);

        rightTv = new TextView(context);
        RelativeLayout.LayoutParams l = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        l.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        l.setMargins(0,statusBarHeight,TrackingCodes.dpInPixels.get(10), 0);
        rightTv.setLayoutParams(l);
        rightTv.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        rightTv.setId(R.id.tv_base_right);
        // The label is a fixed Chinese string, shown with the share icon to its right.
        rightTv.setText("分享");
        rightTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        rightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.study_title_share_white, 0);
        rightTv.setTextSize(14);
        rightTv.setGravity(Gravity.CENTER_VERTICAL);
        rightTv.setCompoundDrawablePadding( TrackingCodes.dpInPixels.get(8));
        rightTv.setVisibility(GONE);
        relativeLayout.addView(rightTv);
        return relativeLayout;
    }

    public BaseNoTbX5WebView(Context context, boolean isCreateX5) {
        super(context);
        this.context = context;
        init();
    }

}
