/*
 * Builds one stage section in code: a bold black stage title followed by a vertical RecyclerView
 * for that stage's entries. Each constructor saves the context and calls createView; both children
 * are public so an adapter can set the title text and give the list its own adapter and data after
 * construction.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class CustomizeMadePlanItemView extends LinearLayout {
    private Context context;
    public TextView stageTitleTv;
    public RecyclerView futurePlanRv;

    public CustomizeMadePlanItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public CustomizeMadePlanItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public CustomizeMadePlanItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }

    /**
     * Vertical orientation is set before the children are added, so the title and list stack in
     * add order; the title keeps its natural size while the list spans the full width.
     */
    private void createView() {
        ScreenUtils2.getScreenWidth(context);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        stageTitleTv = new TextView(context);
        // The same id, excm_plan_list_stage_title_tv, is also set on the title in
        // CustomizePlanMadePlanItemView.
        stageTitleTv.setId(R.id.excm_plan_list_stage_title_tv);
        LinearLayout.LayoutParams tLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        stageTitleTv.setLayoutParams(tLp);
        stageTitleTv.setTextSize(16);
        stageTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        stageTitleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        this.addView(stageTitleTv);

        futurePlanRv = new RecyclerView(context);
        LinearLayout.LayoutParams rLp1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        futurePlanRv.setLayoutParams(rLp1);
        // Vertical, non-reversed layout manager, so entries run top to bottom in adapter order;
        // OVER_SCROLL_NEVER turns off the edge effect when the list is pulled past its ends.
        futurePlanRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        futurePlanRv.setOverScrollMode(OVER_SCROLL_NEVER);
        this.addView(futurePlanRv);
    }
}
