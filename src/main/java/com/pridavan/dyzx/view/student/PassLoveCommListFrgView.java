/*
 * Full-size RelativeLayout wrapping an inner RelativeLayout that holds a SlideRecycleView, exposed
 * as recyclerView so callers can set its adapter. The list has 10-lookup bottom padding and no
 * overscroll effect.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.SlideRecycleView;

public class PassLoveCommListFrgView extends RelativeLayout {

    public RecyclerView recyclerView;
    public RelativeLayout parentLlay;
    public PassLoveCommListFrgView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        RelativeLayout imageParent = new RelativeLayout(context);
        // No layout params are given here, so RelativeLayout's default wrap-content params apply
        // to this wrapper.
        addView(imageParent);
        recyclerView = new SlideRecycleView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        recyclerView.setPadding(0,0,0, TrackingCodes.dpInPixels.get(10));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        imageParent.addView(recyclerView);
    }
}
