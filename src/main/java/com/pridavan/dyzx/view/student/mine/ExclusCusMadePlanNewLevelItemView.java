/*
 * Produces the same title-over-list block as the plain item view: a bold heading and a vertical
 * RecyclerView on a rounded background. The fields are public so an adapter or holder can set the
 * heading text and plug in a row adapter. The three constructors each assign the context first and
 * then run createView, whose child views depend on that field being set.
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

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class ExclusCusMadePlanNewLevelItemView extends LinearLayout {

    private Context context;

    public TextView stageTitleTv;
    /**
     * Has a vertical LinearLayoutManager but no adapter; the caller supplies one before any rows
     * appear.
     */
    public RecyclerView recyclerView;

    public ExclusCusMadePlanNewLevelItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    private void createView() {
        ScreenUtils2.getScreenWidth(context);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //阶段文本
        stageTitleTv = new TextView(context);
        // The title uses the same id as in ExclusCusMadePlanNewItemView, so code that finds the
        // title by id works with either view.
        stageTitleTv.setId(R.id.excm_plan_list_stage_title_tv);
        LayoutParams tvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Margins come from the TrackingCodes.dpInPixels entry for 10, giving equal space above
        // and below the heading.
        tvLp.topMargin = TrackingCodes.dpInPixels.get(10);
        tvLp.bottomMargin = TrackingCodes.dpInPixels.get(10);
        stageTitleTv.setLayoutParams(tvLp);
        // With no unit given, 16 is read as sp and scales with the user's font-size setting.
        stageTitleTv.setTextSize(16);
        stageTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        stageTitleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        addView(stageTitleTv);
        //内容列表
        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LayoutParams rvLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Matching the parent's width lets the rounded background fill the row, and wrap_content
        // makes the list as tall as its rows.
        recyclerView.setLayoutParams(rvLp);
        //设置列表方向,给列表加布局管理器
        LinearLayoutManager ms = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(ms);
        // OVER_SCROLL_NEVER removes the glow or stretch effect at the list ends.
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        addView(recyclerView);
    }

    public ExclusCusMadePlanNewLevelItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public ExclusCusMadePlanNewLevelItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }
}
