/*
 * Builds a full-size view holding one SlideRecycleView, exposed as recyclerView. The caller must
 * give it a layout manager and an adapter before it shows any rows.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.view.SlideRecycleView;

public class CircleCommListFrgView extends RelativeLayout {
    public RecyclerView recyclerView;

    public CircleCommListFrgView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The field is typed as RecyclerView, so callers must cast it to reach any
        // SlideRecycleView-only members.
        recyclerView = new SlideRecycleView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(recyclerView);
    }
}
