/*
 * Builds a full-screen page entirely in code and exposes its parts as public fields, so owning
 * code can fill in text, set an adapter, toggle visibility and attach listeners. The page stacks
 * three layers in a RelativeLayout. At the bottom is a header image sized from the screen width.
 * Above it sits a pull-to-refresh container holding a fixed title bar and a scrolling column,
 * which contains a hidden subtitle row, the list and a hidden empty-state view. On top is a hidden
 * dimmed overlay with a centered image. The order of the addView calls sets this z-order, so the
 * overlay must be added last to cover everything when shown.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class LearnTaskPersonallyRecycler extends RelativeLayout {

    public TextView titleText;
    public TextView rightText;
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout centreContentLay;
    public LinearLayout ccTitleLay;
    public ImageView backImage;
    public TextView ccTitleTv;
    public LinearLayout topIssuesItemLay;
    public TextView viewReport;
    public TextView subtitleTv;
    public CustomProgressBar progressBar;
    public RelativeLayout progressBarLlay;
    public RelativeLayout animViewLay;
    public ImageView animIv;

    public LearnTaskPersonallyRecycler(Context context) {
        super(context);
        int width = ScreenUtils2.getScreenWidth(context);
        int topBarHeight = ScreenUtils2.getStatusBarHeight(context);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_faf6f6));
        // Keeps a 375:400 width-to-height ratio. Multiplying before dividing avoids early integer
        // truncation, so a width of 1080 gives 432000 / 375 = 1152 px.
        int ivHeight = width * 400 / 375;

        ImageView imageView = new ImageView(context);
        imageView.setLayoutParams(new LayoutParams(width, ivHeight));
        // FIT_XY stretches the image to fill exactly the width × ivHeight box, ignoring the
        // bitmap's own aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.ic_level_baike_bg);
        // Added first, so it draws beneath every later child and shows through wherever the layers
        // above are transparent.
        addView(imageView);

        refreshLayout = new SmartRefreshLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(layoutParams);
        // The refresh layout is offered focus before any of its descendants when focus is
        // requested.
        refreshLayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        addView(refreshLayout);



        // Single wrapper that becomes the refresh layout's content; everything that moves with the
        // pull gesture lives inside it.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        refreshLayout.addView(relativeLayout);

        LinearLayout centreContentLay = new LinearLayout(context);
        centreContentLay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        centreContentLay.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.addView(centreContentLay);


        // The title bar is added to the vertical column before the scroll view, so it stays fixed
        // above the scrolling area.
        tietalLay(context,centreContentLay);

        NestedScrollView nestedScrollView = new NestedScrollView(context);
        // OVER_SCROLL_NEVER suppresses the overscroll edge effect, leaving pull feedback to the
        // refresh layout.
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        centreContentLay.addView(nestedScrollView);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // FrameLayout params are used because NestedScrollView lays out its one child as a
        // FrameLayout does.
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        nestedScrollView.addView(linearLayout);

        // The subtitle row is placed inside the scrolled column above the list, so it scrolls away
        // together with the items.
        initTopIssuesItemLay(context,linearLayout);

        // The list uses WRAP_CONTENT height inside the NestedScrollView, so the outer scroll view
        // does the scrolling. The bottom padding leaves space after the last item.
        recyclerView = new SlideRecycleView(context);
        recyclerView.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(10));
        LinearLayout.LayoutParams recyclerLay = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerLay.leftMargin = TrackingCodes.dpInPixels.get(16);
        recyclerLay.rightMargin = TrackingCodes.dpInPixels.get(16);
        recyclerView.setLayoutParams(recyclerLay);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        linearLayout.addView(recyclerView);

        baseNoDataView = new BaseNoDataView(context);
        // Starts hidden and is a sibling below the list in the same column; owning code switches
        // it on when there is nothing to show.
        baseNoDataView.setVisibility(GONE);
        linearLayout.addView(baseNoDataView);

        // Must stay the last addView in the constructor so the overlay sits above the image and
        // the refresh layout.
        initAnimView(context);

    }

    /**
     * Creates the full-screen overlay with the black_50 background, starting as GONE, and a
     * wrap-content ImageView centered in it. Showing animViewLay and setting an image or drawable
     * on animIv is left to the owning code.
     */
    private void initAnimView(Context context) {
        animViewLay = new RelativeLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        animViewLay.setLayoutParams(layoutParams);
        animViewLay.setBackgroundColor(ContextCompat.getColor(context, R.color.black_50));
        addView(animViewLay);
        animViewLay.setVisibility(GONE);

        animIv = new ImageView(context);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT,RelativeLayout.TRUE);
        animIv.setLayoutParams(layoutParams1);
        animViewLay.addView(animIv);
    }

    /**
     * Builds a horizontal row with a 16 margin on each side and a 10 margin above and below. The
     * row carries a resource id, so it can be looked up or used as a layout anchor. The row and
     * subtitleTv both start GONE, so both must be made VISIBLE before a subtitle appears.
     */
    private void initTopIssuesItemLay(Context context,LinearLayout linearLayout){
        topIssuesItemLay = new LinearLayout(context);
        topIssuesItemLay.setVisibility(GONE);
        topIssuesItemLay.setId(R.id.excl_cust_goto_apply_lay);
        topIssuesItemLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams.bottomMargin = TrackingCodes.dpInPixels.get(10);

        topIssuesItemLay.setLayoutParams(layoutParams);
        linearLayout.addView(topIssuesItemLay);

        subtitleTv = new TextView(context);
        subtitleTv.setVisibility(GONE);
        // The text is capped at two lines, with an ellipsis at the end of anything longer.
        subtitleTv.setMaxLines(2);
        subtitleTv.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.LayoutParams linearLayoutItemView = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subtitleTv.setLayoutParams(linearLayoutItemView);
        subtitleTv.setTextSize(17);
        subtitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        subtitleTv.setTextColor(ContextCompat.getColor(context,R.color.black_text));
        topIssuesItemLay.addView(subtitleTv);


    }

    /**
     * Builds the title block at the top of the given column. A spacer as tall as the status bar
     * comes first, then a 44-high bar with the back image on the left, the title in the center and
     * the right-hand text.
     */
    private void tietalLay(Context context, LinearLayout layout) {
        LinearLayout centreLay = new LinearLayout(context);
        centreLay.setId(R.id.mine_family_create_title_lay);
        centreLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams c = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        centreLay.setLayoutParams(c);
        layout.addView(centreLay);

        // The empty spacer pushes the bar down by the status bar height, so the bar is not drawn
        // under the status bar area.
        View view1 = new View(context);
        LinearLayout.LayoutParams view1Lay = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                ScreenUtils2.getStatusBarHeight(context));
        view1.setLayoutParams(view1Lay);
        centreLay.addView(view1);



        RelativeLayout barLlay = new RelativeLayout(context);
        barLlay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44)));
        centreLay.addView(barLlay);

        backImage = new ImageView(context);
        // Full bar height plus 15 of horizontal padding gives the back icon a larger tap area than
        // the icon itself; its id allows lookup by R.id.iv_base_back.
        backImage.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        barLlay.addView(backImage);


        titleText = new TextView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setLayoutParams(layoutParams);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(16);
        // TextView applies input filters in setText too, so any title longer than 15 characters is
        // cut to its first 15; a 20-character title shows only 15.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});
        barLlay.addView(titleText);


        rightText = new TextView(context);
        rightText.setId(R.id.tv_base_right);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the right edge and vertically centered in the bar, with a 10 gap from the edge
        // and 11/5 padding around the text.
        layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams1.setMargins(0, 0, TrackingCodes.dpInPixels.get(10), 0);
        rightText.setLayoutParams(layoutParams1);
        rightText.setPadding(TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(5));
        rightText.setTextColor(ContextCompat.getColor(context, R.color.black));
        rightText.setTextSize(14);
        barLlay.addView(rightText);
    }

}
