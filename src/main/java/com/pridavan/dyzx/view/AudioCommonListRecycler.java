/*
 * Builds a white vertical container whose only child is a RelativeLayout that stacks a
 * RecyclerView and a hidden BaseNoDataView in the same space. Callers attach the adapter to
 * commonRecycler and switch baseNoDataView's visibility for the empty state; neither is done here.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class AudioCommonListRecycler extends LinearLayout {

    public RecyclerView commonRecycler;
    public BaseNoDataView baseNoDataView;

    public AudioCommonListRecycler(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setOverScrollMode(OVER_SCROLL_NEVER);

        RelativeLayout recyclerLayout = new RelativeLayout(context);
        recyclerLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(recyclerLayout);

        commonRecycler = new RecyclerView(context);
        // WRAP_CONTENT height keeps the list only as tall as its items, and the plain ViewGroup
        // params are converted when it is added to the RelativeLayout.
        commonRecycler.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        commonRecycler.setOverScrollMode(OVER_SCROLL_NEVER);
        // With nested scrolling off, the list does not pass nested scroll events to a scrolling
        // ancestor.
        commonRecycler.setNestedScrollingEnabled(false);//禁止嵌套滚动
        commonRecycler.setBackgroundColor(ContextCompat.getColor(context, R.color.expert_said));
        recyclerLayout.addView(commonRecycler);

        baseNoDataView = new BaseNoDataView(context);
        // No position rule is set, so the empty-state view sits at the top of the RelativeLayout
        // over the list; its bottom margin is the dpInPixels entry at index 120.
        RelativeLayout.LayoutParams lLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lLayoutParams.setMargins(0, 0, 0, TrackingCodes.dpInPixels.get(120));
        baseNoDataView.setLayoutParams(lLayoutParams);
        baseNoDataView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Starts GONE so the list shows first; once visible, its white background covers the list
        // beneath it.
        baseNoDataView.setVisibility(GONE);
        recyclerLayout.addView(baseNoDataView);
    }
}
