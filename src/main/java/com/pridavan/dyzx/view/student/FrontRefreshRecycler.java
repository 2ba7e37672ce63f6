/*
 * Creates a SmartRefreshLayout with custom classic header and footer. Its content is a
 * RelativeLayout holding a RecyclerView and a BaseNoDataView, which starts hidden. The caller
 * attaches the adapter and refresh listeners, and switches the empty view's visibility.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

public class FrontRefreshRecycler extends SmartRefreshLayout {
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;


    public FrontRefreshRecycler(Context context) {
        super(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        // This layout takes focus before its descendants get the chance.
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);



        setRefreshHeader(new MClassicsHeader(context));



        setRefreshFooter(new MClassicsFooter(context));


        // One container wraps both the list and the empty view, so the refresh layout sees a
        // single content view.
        RelativeLayout layout2 = new RelativeLayout(context);
        addView(layout2);

        recyclerView = new RecyclerView(context);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // 4 of bottom padding keeps the last item off the content's bottom edge.
        recyclerView.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(4));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setLayoutParams(param);
        layout2.addView(recyclerView);

        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        // Added after the list and with default wrap-content parameters, so when made visible it
        // draws over the top-left of the list.
        layout2.addView(baseNoDataView);


    }




}
