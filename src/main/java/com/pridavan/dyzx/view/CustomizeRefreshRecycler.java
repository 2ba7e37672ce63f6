/*
 * Extends the SmartRefreshLayout refresh container with a content tree built in the constructor.
 * It is a vertical column holding a hidden summary card (a bold title, an invisible report label
 * and a progress bar with an end icon) above a rounded list, plus a hidden empty-state view
 * layered over that column. Header and footer come from MClassicsHeader and MClassicsFooter. Every
 * part is a public field, and nothing here makes the card or the empty view visible. setNoScroll
 * discards the whole tree and installs a plain RecyclerView inside a NestedScrollView, replacing
 * the recyclerView field.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class CustomizeRefreshRecycler extends SmartRefreshLayout {

    public RecyclerView recyclerView;
    public LinearLayout centreContentLay;
    public LinearLayout ccTitleLay;
    public CustomProgressBar progressBar;
    public RelativeLayout progressBarLlay;
    public TextView ccTitleTv,viewReport;
    public BaseNoDataView baseNoDataView;

    /**
     * Builds everything at construction. Inflation from XML needs a two-argument constructor,
     * which this class does not declare, so the view can only be created in code.
     */
    public CustomizeRefreshRecycler(Context context) {
        super(context);
        setBackgroundResource(R.color.color_e7f0fe);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FOCUS_BEFORE_DESCENDANTS offers focus to this layout before any of its children when
        // focus is requested.
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));
        // This RelativeLayout is the refresh layout's content view and hosts both the column and
        // the empty-state overlay.
        RelativeLayout layout = new RelativeLayout(context);
        addView(layout);

        LinearLayout centerLay = new LinearLayout(context);
        centerLay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        centerLay.setOrientation(LinearLayout.VERTICAL);
        layout.addView(centerLay);

        initCentreContribItemMsgLay(context,centerLay);

        // The list is a SlideRecycleView held in the RecyclerView-typed field. It sits below the
        // summary card in the column, and with WRAP_CONTENT height it is only as tall as its rows.
        recyclerView = new SlideRecycleView(context);
        recyclerView.setBackgroundResource(R.drawable.shape_round_white_8);
        recyclerView.setPadding(0,0,0,TrackingCodes.dpInPixels.get(10));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        centerLay.addView(recyclerView);

        // Added to the RelativeLayout after the column, so when made visible it is drawn over the
        // list; GONE keeps it out of layout until then.
        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        layout.addView(baseNoDataView);

    }

    /**
     * Builds the summary card at the top of the column. It is GONE by default, so it takes no
     * space until shown, and its two children are the title row and the progress row.
     */
    private void initCentreContribItemMsgLay(Context context,LinearLayout centerLay) {
        centreContentLay = new LinearLayout(context);
        centreContentLay.setVisibility(GONE);
        centreContentLay.setOrientation(LinearLayout.VERTICAL);
        centreContentLay.setBackgroundResource(R.drawable.shape_round_white_8);
        RelativeLayout.LayoutParams centreContentLayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        centreContentLayParams.topMargin = TrackingCodes.dpInPixels.get(16);
        centreContentLayParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        centreContentLayParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        centreContentLay.setPadding(TrackingCodes.dpInPixels.get(14),TrackingCodes.dpInPixels.get(14),TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(16));
        centreContentLay.setLayoutParams(centreContentLayParams);
        centerLay.addView(centreContentLay);

        ccTitleLay = new LinearLayout(context);
        ccTitleLay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams ccTitleLayParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        ccTitleLay.setLayoutParams(ccTitleLayParams);
        ccTitleLay.setGravity(Gravity.CENTER_VERTICAL);
        centreContentLay.addView(ccTitleLay);

        ccTitleTv = new TextView(context);
        // Zero width with weight 1 gives the title all the row width the report label leaves,
        // which pins the label to the row's right end.
        LinearLayout.LayoutParams ccTitleTvParams = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);
        ccTitleTvParams.weight = 1;
        ccTitleTv.setLayoutParams(ccTitleTvParams);
        ccTitleTv.setTextSize(16);
        ccTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        ccTitleTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        ccTitleLay.addView(ccTitleTv);

        viewReport = new TextView(context);
        // INVISIBLE rather than GONE keeps the label's space reserved, so the title's width does
        // not change when the label is shown.
        viewReport.setVisibility(INVISIBLE);
        LinearLayout.LayoutParams viewReportParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        viewReport.setLayoutParams(viewReportParams);
        viewReport.setTextSize(10);
        viewReport.setText("查看报告");
        viewReport.setBackgroundResource(R.drawable.shape_round_f92c1b_bg_ffffff_50);
        viewReport.setPadding(TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(3));
        viewReport.setTextColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        viewReport.setGravity(Gravity.CENTER);
        ccTitleLay.addView(viewReport);

        progressBarLlay = new RelativeLayout(context);
        progressBarLlay.setId(R.id.seek_bar_lay);
        LinearLayout.LayoutParams progressBarLayParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        progressBarLayParams.topMargin = TrackingCodes.dpInPixels.get(14);
        progressBarLlay.setLayoutParams(progressBarLayParams);
        progressBarLlay.setGravity(Gravity.CENTER_VERTICAL);
        centreContentLay.addView(progressBarLlay);

        progressBar = new CustomProgressBar(context);
        RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(18));
        progressBar.setLayoutParams(progressBarParams);
        progressBarLlay.addView(progressBar);

        // The bar spans the row at the height from entry 18. This icon is added after it, aligned
        // right and centred vertically, so it is drawn over the bar's right end.
        ImageView progressBarIcon = new ImageView(context);
        RelativeLayout.LayoutParams progressBarIconParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        progressBarIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
        progressBarIconParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        progressBarIcon.setLayoutParams(progressBarIconParams);
        progressBarIcon.setImageResource(R.mipmap.excl_cus_pb_right_icon);
        progressBarLlay.addView(progressBarIcon);
    }

    /*
     * recyclerView禁止滚动
     * */
    public void setNoScroll(Context context) {
        // removeAllViews drops every child of this layout, including the column, the summary card
        // and the empty-state view. centreContentLay, baseNoDataView and the other fields then
        // refer to views that are no longer shown.
        removeAllViews();
        // Header and footer are set again from new instances, because clearing the children also
        // removed the ones set in the constructor.
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        nestedScrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The recyclerView field is replaced, so it must be read again after this call. The new
        // list has none of the constructor's layout manager, background or margins, and it lays
        // out no rows until a layout manager and adapter are set.
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The list becomes the NestedScrollView's single child, and the scroll view is then added
        // as this layout's only content.
        nestedScrollView.addView(recyclerView);
        addView(nestedScrollView);
    }
}
