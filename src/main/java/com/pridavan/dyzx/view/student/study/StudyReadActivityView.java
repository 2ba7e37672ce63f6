/*
 * Builds a white refreshable list by adding a vertically scrolling RecyclerView to the
 * BaseRefreshRecycler parent. Also offers a factory for a rounded header row that holds one
 * icon-and-text label. The RecyclerView is public so its adapter can be set from outside.
 * getHeadView returns a new, unattached row on each call, and the label's text is left empty.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseRefreshRecycler;

import www.yishanxiang.R;

public class StudyReadActivityView extends BaseRefreshRecycler {
    public RecyclerView recyclerView;
    private Context context;

    public StudyReadActivityView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setBackgroundColor(getResources().getColor(R.color.white));
        recyclerView = new RecyclerView(context);
        // The list takes SmartRefreshLayout params with wrap-content height; OVER_SCROLL_NEVER
        // stops the edge glow at either end of the list.
        SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        addView(recyclerView);
    }

    public View getHeadView() {
        LinearLayout layout = new LinearLayout(context);
        // A 31dp row whose top margin and left padding both use dpInPixels entry 16.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 31));
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(16);
        layout.setLayoutParams(layoutParams);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(TrackingCodes.dpInPixels.get(16), 0, 0, 0);
        layout.setBackgroundResource(R.drawable.shape_round_f92c1b_10_4);

        TextView tv = new TextView(context);
        // The label gets an id but no field, so its text must be set through findViewById on the
        // returned row.
        tv.setId(R.id.tv_study_read_details_member_num);
        tv.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv.setTextColor(getResources().getColor(R.color.color_f92c1b));
        tv.setTextSize(12);
        tv.setGravity(Gravity.CENTER_VERTICAL);
        // The member icon is placed at the start of the label at its intrinsic size and is spaced
        // from the text by dpInPixels entry 8.
        tv.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.study_read_details_mem), null, null, null);
        tv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(8));
        layout.addView(tv);
        return layout;
    }
}
