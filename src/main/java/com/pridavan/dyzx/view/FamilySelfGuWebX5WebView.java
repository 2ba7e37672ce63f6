/*
 * Builds, entirely in code, a full-screen page that hosts an MSuperWebView under an overlaid title
 * bar. init stacks three children in one inner RelativeLayout in this order: the web view filling
 * the area, a thin progress bar pinned to the top, and the bar from titleBarView. Later children
 * draw over earlier ones, so the bar sits on top of the page. The bar's widgets and its background
 * layer are public fields, so an owner can set the text, icons, click handling and background
 * alpha after construction.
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
import com.pridavan.dyzx.utils.mbwebview.MSuperWebView;

import www.yishanxiang.R;

public class FamilySelfGuWebX5WebView extends RelativeLayout {
    private Context context;
    public TextView titleText;
    public ImageView rightImage,backImage;
    public TextView rightGrowUpTv;
    /**
     * White background layer of the title bar. titleBarView sets its alpha to 0, so the bar starts
     * transparent over the page, and its opacity is left to whoever holds this field.
     */
    public View bgView;
    public MSuperWebView msWeb;//WebView
    public ProgressBar progressBar;//加载进度条


    public FamilySelfGuWebX5WebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public FamilySelfGuWebX5WebView(Context context, boolean hasBackBtnNormal) {
        super(context);
        this.context = context;
        init();
    }


    private void init() {
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        LayoutParams params2;
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        addView(relativeLayout);
        msWeb = new MSuperWebView(context);
        // The id lets the web view be looked up by R.id.x5_web_view from the surrounding
        // hierarchy.
        msWeb.setId(R.id.x5_web_view);
        params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Pinned to the top at full size, the web view starts under the title bar rather than
        // below it, so page content runs beneath the overlaid bar.
        params2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        msWeb.setLayoutParams(params2);
        relativeLayout.addView(msWeb);
        // The theme wrapper applies StyleProgressBarMini to the bar's context before the bar is
        // built.
        progressBar = new ProgressBar(new ContextThemeWrapper(context, R.style.StyleProgressBarMini), null, R.style.StyleProgressBarMini);
        // Full width, height 2, pinned to the top and added after the web view, so it draws over
        // the page's top edge. It lies inside the title bar's area, which is added later, so it is
        // covered once bgView becomes opaque.
        params2 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, 2);
        params2.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        progressBar.setBackgroundResource(R.color.color_f7f7f7);
        progressBar.setMax(100);
        // Starts hidden with a 0 to 100 range. Nothing in this class shows it again; the web view
        // receives a reference below.
        progressBar.setVisibility(View.GONE);
        relativeLayout.addView(progressBar, params2);
        msWeb.initWebViewSettings();
        msWeb.progressBar = progressBar;
        // Added last, so the title bar draws above both the web view and the progress bar.
        relativeLayout.addView(titleBarView());
    }




    /**
     * Bar height is the status bar height plus dpInPixels.get(48). Each child gets a top
     * margin of the status bar height, so its content sits below the status bar.
     */
    private RelativeLayout titleBarView() {
        // Holds only the status bar height, which is used as the bar's extra height and as each
        // child's top margin.
        int toolbar_height = ScreenUtils2.getStatusBarHeight(context);
        RelativeLayout topRl = new RelativeLayout(context);
        topRl.setVisibility(View.VISIBLE);
        topRl.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(48) + toolbar_height));

        bgView = new View(context);
        bgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bgView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        bgView.setAlpha(0f);
        topRl.addView(bgView);

        //左部控件
        backImage = new ImageView(context);
        RelativeLayout.LayoutParams backImageLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        backImageLP.setMargins(0, toolbar_height, 0, 0);
        backImage.setId(R.id.my_medal_top_callback_iv);
        backImage.setLayoutParams(backImageLP);
        // Equal horizontal padding from dpInPixels.get(15) widens the tappable area around the
        // back icon.
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back_white);
        topRl.addView(backImage);

        //居中
        titleText = new TextView(context);
        RelativeLayout.LayoutParams titleLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        titleLP.setMargins(0, toolbar_height, 0, 0);
        // RIGHT_OF reads backImage.getId(), so setId on the back image must run before this rule
        // is built, or the rule would point at no view.
        titleLP.addRule(RelativeLayout.RIGHT_OF, backImage.getId());
        titleText.setId(R.id.my_medal_top_title_tv);
        titleText.setLayoutParams(titleLP);
        // The box is wrap-content and starts at the back button's right edge, so CENTER centres
        // the text inside its own box, not across the bar.
        titleText.setGravity(Gravity.CENTER);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        titleText.setTextSize(17);
        topRl.addView(titleText);

        //最右
        rightImage = new ImageView(context);
        RelativeLayout.LayoutParams rightImageLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // rightImage and rightGrowUpTv both align to the parent's right with the same margins, so
        // they occupy the same spot. rightImage starts GONE, leaving the 成长日志 text visible there.
        rightImageLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightImageLP.setMargins(0, toolbar_height, TrackingCodes.dpInPixels.get(10), 0);
        rightImage.setId(R.id.iv_base_right);
        rightImage.setLayoutParams(rightImageLP);
        rightImage.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        rightImage.setImageResource(R.mipmap.study_title_share);
        rightImage.setVisibility(View.GONE);
        topRl.addView(rightImage);


        //成长日志
        rightGrowUpTv = new TextView(context);
        RelativeLayout.LayoutParams rightTvLP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        rightTvLP.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightTvLP.setMargins(0, toolbar_height, TrackingCodes.dpInPixels.get(10), 0);
        rightGrowUpTv.setId(R.id.iv_base_right);
        rightGrowUpTv.setLayoutParams(rightTvLP);
        // The text is inset 10 from its left edge and 6 from its right, and the layout margin adds
        // another 10 between it and the bar's right edge.
        rightGrowUpTv.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(6), 0);
        rightGrowUpTv.setText("成长日志");
        rightGrowUpTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        rightGrowUpTv.setTextSize(14);
        rightGrowUpTv.setGravity(Gravity.CENTER);
        topRl.addView(rightGrowUpTv);

        return topRl;
    }
}
