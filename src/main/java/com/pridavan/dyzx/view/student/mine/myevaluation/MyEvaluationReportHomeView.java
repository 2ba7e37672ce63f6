/*
 * Builds the evaluation-report home screen in code. Layered from back to front are a fixed-height
 * background image, a spacer the height of the status bar, and a title bar with a back button, a
 * centred title and a right-hand label reading 时间 with a down arrow. Below the title bar is a
 * pull-to-refresh area that holds a vertical list with an empty-state view over it. All four
 * constructors route to init, which adds the children in drawing order. Public fields expose the
 * title-bar views, the refresh layout, the list and the empty view.
 */
package com.pridavan.dyzx.view.student.mine.myevaluation;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

/**
 * Description : 测评报告首页
 */
public class MyEvaluationReportHomeView extends RelativeLayout {

    /**
     * Spacer sized to the status bar, so the title bar placed below it starts under the system bar
     * area.
     */
    public View statuView;//状态栏
    public ImageView homeBgImage;//背景图
    public TextView tvTitle;
    public TextView tvRight;
    public ImageView backImage;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BaseNoDataView baseNoDataView;//空布局
    public LinearLayout rightLayout;

    public MyEvaluationReportHomeView(Context context) {
        super(context);
        init(context);
    }

    public MyEvaluationReportHomeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationReportHomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationReportHomeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Children are added in drawing order: the background image goes first so every later view is
     * drawn over it, and the refresh area goes last.
     */
    private void init(Context context) {
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_faf6f6));

        ImageView bgImage = new ImageView(context);
        bgImage.setImageResource(R.mipmap.bg_myevaluation_report_home);
        // The background has a fixed height of 375 dp and FIT_XY stretches the image to that box,
        // so the image's aspect ratio is not kept.
        RelativeLayout.LayoutParams bgImageParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 375f));
        bgImage.setLayoutParams(bgImageParams);
        bgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        addView(bgImage);

        statuView = new View(context);
        statuView.setId(R.id.statu_view);
        // The height comes from ScreenUtils2.getStatusBarHeight, so the spacer follows the status
        // bar height of the current device.
        RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context));
        statuView.setLayoutParams(statusParams);
        addView(statuView);

        RelativeLayout topLayout = new RelativeLayout(context);
        topLayout.setGravity(Gravity.CENTER_VERTICAL);
        // The id must be set here, because the refresh layout's BELOW rule later reads it through
        // getId(), which returns View.NO_ID for a view that has no id.
        topLayout.setId(R.id.layout_top_title);
        // 设置距离具体的dp
        topLayout.setPadding(ScreenUtils2.dp2px(context, 16f), TrackingCodes.dpInPixels.get(10),
                ScreenUtils2.dp2px(context, 16f), TrackingCodes.dpInPixels.get(10));

        RelativeLayout.LayoutParams topLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        topLayout.setLayoutParams(topLayoutParams);
        ((RelativeLayout.LayoutParams) topLayout.getLayoutParams()).addRule(RelativeLayout.BELOW, R.id.statu_view);
        addView(topLayout);

        // Back button on the left. Its right padding widens the view, and with it the touch area,
        // toward the title without moving the icon.
        backImage = new ImageView(context);
        backImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backImage.setPadding(0, 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        topLayout.addView(backImage);

        tvTitle = new TextView(context);
        tvTitle.setText("测评报告");
        tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        tvTitle.setTextSize(16);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        RelativeLayout.LayoutParams tvTitlelp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Centred in the whole bar rather than between the back button and the right label, so the
        // title's position does not depend on their widths.
        tvTitlelp.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvTitle.setLayoutParams(tvTitlelp);
        topLayout.addView(tvTitle);

        // Right-hand group aligned to the bar's right edge, showing the text label followed by a
        // small arrow spaced 4 dp from it.
        rightLayout = new LinearLayout(context);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams rightLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightLayout.setLayoutParams(rightLayoutParams);
        topLayout.addView(rightLayout);

        tvRight = new TextView(context);
        tvRight.setText("时间");
        tvRight.setTextColor(ContextCompat.getColor(context, R.color.text_color_black));
        tvRight.setTextSize(14);

        ImageView arrowsImage = new ImageView(context);
        arrowsImage.setImageResource(R.mipmap.down_arrows_black_icon);
        LinearLayout.LayoutParams arrowsParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(8));
        arrowsParams.leftMargin = ScreenUtils2.dp2px(context, 4f);
        arrowsImage.setLayoutParams(arrowsParams);

        rightLayout.addView(tvRight);
        rightLayout.addView(arrowsImage);


        // Pull-to-refresh area under the title bar, 6 dp lower, with its own header and footer
        // views.
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        RelativeLayout.LayoutParams rvLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rvLayoutParams.topMargin = ScreenUtils2.dp2px(context, 6f);
        rvLayoutParams.addRule(RelativeLayout.BELOW, topLayout.getId());
        addView(refreshLayout, rvLayoutParams);

        // A wrapper RelativeLayout serves as the refresh layout's single content child, so the
        // list and the empty view share one area.
        RelativeLayout layout = new RelativeLayout(context);
        refreshLayout.addView(layout);

        recyclerView = new RecyclerView(context);

        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        layout.addView(recyclerView, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Empty-state view, hidden at first; it is added after the list, so when shown it is drawn
        // over the list in the same area.
        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(View.GONE);
        baseNoDataView.setBgColor(R.color.translate);
        layout.addView(baseNoDataView);
    }

}
