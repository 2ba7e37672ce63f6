/*
 * Lays out a vertical LinearLayout on the background colour holding one vertical, non-reversed
 * RecyclerView. The recycler is a public field, and the caller sets its adapter.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class SearchResultView extends LinearLayout {
    private Context context;
    public RecyclerView recyclerView;


    public SearchResultView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {

        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        recyclerView = new RecyclerView(context);
        // Height wraps the content, with side margins from TrackingCodes.dpInPixels.get(10) and no
        // top or bottom margin. The overscroll effect is turned off a few lines below.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setLayoutParams(params);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        addView(recyclerView);
    }

    private void initTab() {

    }



}
