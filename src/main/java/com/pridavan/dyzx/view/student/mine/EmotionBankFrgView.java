/*
 * Builds a full-size content layer in code: a white list that fills the view and, over it, an
 * empty-state view that starts hidden. Both are public fields, so callers can give the list its
 * adapter and show the empty-state view when there is nothing to list.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.view.SlideRecycleView;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataScrollView;

import www.yishanxiang.R;

public class EmotionBankFrgView extends RelativeLayout {
    public RecyclerView recyclerView;
    public BaseNoDataScrollView baseNoDataView;

    public EmotionBankFrgView(Context context) {
        super(context);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The field is typed RecyclerView, so callers reach this SlideRecycleView only through
        // RecyclerView methods unless they cast it.
        recyclerView = new SlideRecycleView(context);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView);

        baseNoDataView = new BaseNoDataScrollView(context);
        baseNoDataView.setVisibility(GONE);
        // Added after the list, so when it is made visible it is drawn on top of the list.
        addView(baseNoDataView);
    }
}
