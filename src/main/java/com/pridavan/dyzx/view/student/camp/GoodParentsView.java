/*
 * Builds, entirely in code, a pull-to-refresh screen that shows a heading above a list. A
 * SmartRefreshLayout wraps a NestedScrollView, which holds one vertical LinearLayout containing
 * the title text and then the RecyclerView. Both children are public fields, and no text, adapter
 * or layout manager is set here.
 */
package com.pridavan.dyzx.view.student.camp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

public class GoodParentsView extends SmartRefreshLayout {

    public RecyclerView recyclerView;
    public TextView titleText;
    public GoodParentsView(Context context) {
        super(context);
        // Horizontal padding comes from the TrackingCodes.dimensionValues entry under key 15. The
        // same entry is reused below as the title's top padding, so changing it moves both.
        setPadding(TrackingCodes.dimensionValues.get(15), 0, TrackingCodes.dimensionValues.get(15), 0);
        setBackgroundColor(ContextCompat.getColor(context, R.color.color_f7f7f7));
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        nestedScrollView.setLayoutParams(new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.MATCH_PARENT));
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The scroll view is the refresh layout's content. The header and footer set below give it
        // pull-to-refresh and load-more.
        addView(nestedScrollView);
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setLayoutParams(new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.MATCH_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        // A NestedScrollView accepts only one direct child, so the title and the list are grouped
        // in this vertical LinearLayout.
        nestedScrollView.addView(mainLayout);
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));
        titleText = new TextView(context);
        titleText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        titleText.setTextSize(16);
        titleText.setPadding(0, TrackingCodes.dimensionValues.get(15), 0, 0);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color_4a5159));
        // The title is added first, so in the vertical layout it sits above the list.
        mainLayout.addView(titleText);
        recyclerView = new RecyclerView(context);
        SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mainLayout.addView(recyclerView);
    }


}
