/*
 * Builds a full-screen vertical page entirely in code, top to bottom: an empty strip as tall as
 * the status bar, a 44dp title bar with a back icon and a centred bold title, and a content area.
 * The content area holds an X5WebView, a hidden bottom strip and a hidden thin progress bar along
 * its top edge. The constructor runs init, which calls titleView before contentView, so the title
 * rows come first in the vertical order. The public fields hand the back icon, title, bottom
 * strip, web view and progress bar to callers, because this view sets no listeners and loads no
 * page itself.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.TencentX5.X5WebView;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class CourseAiPracticeDialogView extends LinearLayout {
    private Context context;
    public RelativeLayout contentLay;
    public ProgressBar progressBar;//加载进度的progressBar
    public ImageView backImage;
    public TextView titleText;
    public LinearLayout bottomKdHiLay;
    public X5WebView x5Web;
    public CourseAiPracticeDialogView(Context context) {
        super(context);
        this.context = context;
        init();
    }
    private void init(){
        this.setOrientation(VERTICAL);
        setBackgroundColor(getResources().getColor(R.color.color_faf6f6));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        titleView();

        contentView();
    }
    private void titleView(){
        // Empty spacer whose height equals the status bar height, so the title bar starts below
        // that strip.
        View statusBar = new View(context);
        statusBar.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils2.getStatusBarHeight(context)));
        addView(statusBar);
        RelativeLayout titleLay = new RelativeLayout(context);
        titleLay.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44)));
        addView(titleLay);

        backImage = new ImageView(context);
        // The icon spans the full title-bar height and gets 15dp of padding on each side, so the
        // view is wider and taller than the icon image itself.
        backImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backImage.setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        titleLay.addView(backImage);

        titleText = new TextView(context);
        RelativeLayout.LayoutParams titleLayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        titleLayParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setLayoutParams(titleLayParams);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleText.setTextSize(16);
        // TextView applies its filters to text passed to setText as well, so any title longer than
        // 10 characters is cut to its first 10.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        titleLay.addView(titleText);
    }
    private void contentView(){
        contentLay = new RelativeLayout(context);
        contentLay.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        addView(contentLay);
        bottomKdHiLay = new LinearLayout(context);
        // Hidden at first. Its id is the anchor for the web view's ABOVE rule below.
        bottomKdHiLay.setVisibility(GONE);
        bottomKdHiLay.setId(R.id.vp_study);
        RelativeLayout.LayoutParams bottomKdHiLayParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomKdHiLayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        contentLay.addView(bottomKdHiLay,bottomKdHiLayParams);
        x5Web = new X5WebView(context);
        x5Web.setId(R.id.x5_web_view);
        RelativeLayout.LayoutParams x5WebParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The web view ends at the top edge of the bottom strip. While that strip is GONE,
        // RelativeLayout ignores the rule and the web view fills the content area.
        x5WebParams.addRule(RelativeLayout.ABOVE,R.id.vp_study);
        x5Web.setLayoutParams(x5WebParams);
        contentLay.addView(x5Web);
        // The style is applied both through the wrapped theme and as the default style argument,
        // so the bar takes its look from that style rather than the default spinner.
        progressBar = new ProgressBar(new ContextThemeWrapper(context,R.style.StyleProgressBarMini),null, R.style.StyleProgressBarMini);
        RelativeLayout.LayoutParams progressBarParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, 2);
        progressBarParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        progressBar.setBackgroundResource(R.color.color_faf6f6);
        // A max of 100 lets callers pass page-load percentages straight to setProgress.
        progressBar.setMax(100);
        progressBar.setVisibility(GONE);
        contentLay.addView(progressBar,progressBarParams);

        // Settings are applied once during construction, so the web view is configured before any
        // caller receives it and loads a page.
        x5Web.initWebViewSettings();
    }
}
