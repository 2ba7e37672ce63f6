/*
 * Lays out a scrollable directory screen in code: a fixed-height horizontal list, a bold section
 * heading, then a vertical list, all stacked in one vertical container inside a nested scroll
 * view. No adapters are set here; callers attach them to crossView and verticalView. The outer
 * scroll view, not the vertical list, does the vertical scrolling.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class StudyDirectoryView extends NestedScrollView {

    public StudyDirectoryView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The scroll view takes focus itself while mainLay blocks focus for all its descendants.
        // This keeps either RecyclerView from taking focus when its items load, which would make
        // the scroll view jump to it.
        setFocusableInTouchMode(true);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        LinearLayout mainLay = new LinearLayout(context);
        mainLay.setOrientation(LinearLayout.VERTICAL);
        mainLay.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        mainLay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // mainLay must stay the only direct child, because a NestedScrollView accepts just one and
        // throws IllegalStateException on a second addView.
        addView(mainLay);

        crossView = new RecyclerView(context);
        // OVER_SCROLL_NEVER, also used on the vertical list, removes the edge glow at both ends.
        crossView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // The height is fixed at 100 units with 15 above and 15 below, so items taller than that
        // are clipped rather than stretching the strip.
        LinearLayout.LayoutParams crossViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(100));
        crossViewParams.setMargins(0,TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15));
        crossView.setLayoutParams(crossViewParams);
        crossView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        mainLay.addView(crossView);

        selectionText = new TextView(context);
        LinearLayout.LayoutParams selectionTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        selectionTextParams.setMargins(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10), 0, 0);
        selectionText.setLayoutParams(selectionTextParams);
        selectionText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        selectionText.setText(context.getString(R.string.study_class_directory_selection));
        selectionText.setTextSize(16);
        selectionText.setTypeface(Typeface.DEFAULT_BOLD);
        mainLay.addView(selectionText);

        verticalView = new RecyclerView(context);
        verticalView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // With WRAP_CONTENT inside a scroll view, the list is measured to the full height of all
        // its items, and the outer view scrolls them.
        LinearLayout.LayoutParams verticalViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        verticalViewParams.bottomMargin = ScreenUtils2.dp2px(context,15);
        verticalView.setLayoutParams(verticalViewParams);
        // The 25 units of bottom padding plus the 15-unit bottom margin leave 40 units below the
        // last item.
        verticalView.setPadding(0,0,0,TrackingCodes.dpInPixels.get(25));
        verticalView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        mainLay.addView(verticalView);
    }

    public RecyclerView crossView;

    public TextView selectionText;

    public RecyclerView verticalView;
}
