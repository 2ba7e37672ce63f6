/*
 * Fills a fragment's area with a full-size list on a white background. An empty-state view is
 * added after the list and starts hidden. Because it is added later it draws above the list, so a
 * caller can show it over the list without hiding the list.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.view.SlideRecycleView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataScrollView;

import www.yishanxiang.R;

/**
 @Description: 健康银行fragment视图
 */
public class HealthBankFrgView extends RelativeLayout {

    public RecyclerView recyclerView;
    public BaseNoDataScrollView baseNoDataView;

    public HealthBankFrgView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView = new SlideRecycleView(context);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // OVER_SCROLL_NEVER turns off the over-scroll effect at both ends of the list.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(recyclerView);


        baseNoDataView=new BaseNoDataScrollView(context);
        baseNoDataView.setVisibility(GONE);
        addView(baseNoDataView);
    }
}
