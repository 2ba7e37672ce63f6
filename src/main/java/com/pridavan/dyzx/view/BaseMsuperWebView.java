/*
 * Builds a full-screen white page around an MSuperWebView placed inside a pull-to-refresh layout,
 * with a thin progress bar pinned to the top edge. A spacer the height of the status bar, a back
 * image below it and a bottom-left TextView are also created but hidden; callers can show them
 * through the public fields. Children are added in a fixed order, so each later one draws above
 * the refresh layout. Both constructors run the same init.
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
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.mbwebview.MSuperWebView;

import www.yishanxiang.R;

public class BaseMsuperWebView extends RelativeLayout {

    private Context context;
    public MSuperWebView msWeb;
    public ProgressBar progressBar;
    public TextView bottomRaPerBtn;
    public SmartRefreshLayout refreshLayout;
    public View statuView;
    public ImageView backImage;
    public BaseMsuperWebView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
         setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        addView(refreshLayout);

        msWeb = new MSuperWebView(context);
        // The id is set so the web view can be looked up by R.id.x5_web_view once it is in the
        // hierarchy.
        msWeb.setId(R.id.x5_web_view);
        refreshLayout.addView(msWeb,LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        progressBar = new ProgressBar(new ContextThemeWrapper(context,R.style.StyleProgressBarMini), null, R.style.StyleProgressBarMini);
        RelativeLayout.LayoutParams layoutParams1 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, 2);
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        progressBar.setBackgroundResource(R.color.color_f7f7f7);
        // setMax(100) makes progress values run from 0 to 100.
        progressBar.setMax(100);
        progressBar.setVisibility(View.GONE);
        // The bar is added to this layout, not to the refresh layout, so it overlays the top of
        // the web content instead of being part of the refresh layout's content.
        addView(progressBar, layoutParams1);

        // Settings are applied once the web view exists. The bar configured above is then handed
        // to the web view through its progressBar field.
        msWeb.initWebViewSettings();
        msWeb.progressBar=progressBar;

        statuView = new View(context);
        statuView.setVisibility(GONE);
        // The id has to be set here because the back image's BELOW rule reads statuView.getId().
        statuView.setId(R.id.statu_view);
        // The height equals the status bar height from ScreenUtils2, so when shown the spacer
        // reserves exactly that area.
        statuView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context)));
        addView(statuView);
        backImage = new ImageView(context);
        LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.BELOW,statuView.getId());
        backImage.setLayoutParams(layoutParams);
        // The back image uses entry 16 of TrackingCodes.dpInPixels for both side paddings and
        // entry 13 for the top padding.
        backImage.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(16),0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        backImage.setVisibility(GONE);
        addView(backImage);

        bottomRaPerBtn = new TextView(context);
        bottomRaPerBtn.setVisibility(GONE);
        // dp2px converts 50 by 80 dp to pixels. With only ALIGN_PARENT_BOTTOM set, the view sits
        // in the bottom-left corner.
        LayoutParams params = new LayoutParams(ScreenUtils2.dp2px(context, 50), ScreenUtils2.dp2px(context, 80));
        params.addRule(ALIGN_PARENT_BOTTOM, TRUE);
        bottomRaPerBtn.setLayoutParams(params);
        addView(bottomRaPerBtn);

    }

    public BaseMsuperWebView(Context context, boolean isCreateX5) {
        super(context);
        this.context = context;
        init();
    }
}
