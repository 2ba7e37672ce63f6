/*
 * Holds one SlideRecycleView filling a full-size RelativeLayout, exposed as a public field for the
 * owning screen to configure.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.pridavan.dyzx.view.SlideRecycleView;

public class QuestionCommListFrgView extends RelativeLayout {
    public SlideRecycleView recyclerView;

    public QuestionCommListFrgView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView = new SlideRecycleView(context);

        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Over-scroll effects are off, so the list shows no glow at its ends.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView);
    }
}
