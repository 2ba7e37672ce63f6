/*
 * Stacks a full-size white list and a hidden no-data view in one page container. Callers reach
 * both through the public fields and switch the no-data view's visibility themselves.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.view.SlideRecycleView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class ScholarShipFragmentView extends RelativeLayout {

    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;

    public ScholarShipFragmentView(Context context) {
        super(context);
        // The container asks to fill its parent in both directions.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);

        recyclerView = new SlideRecycleView(context);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        // Turns off the over-scroll glow at the list's ends.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(recyclerView);

        // This view is added after the list, so when it is made visible it draws on top of the
        // list rather than beside it.
        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        addView(baseNoDataView);
    }

}
