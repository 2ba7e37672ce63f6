/*
 * Builds, entirely in code, a vertical block with a bold title line above a vertically laid-out
 * list whose rows come from whatever adapter a caller attaches to the public recyclerView. Every
 * constructor stores the context before calling createView, which reads that field for each child
 * view, so the two steps must keep this order.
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

public class ExclusCusMadePlanNewItemView extends LinearLayout {

    private Context context;

    public TextView stageTitleTv;
    /**
     * Left without an adapter here, so callers must set one, and must also fill stageTitleTv's
     * text themselves.
     */
    public RecyclerView recyclerView;

    public ExclusCusMadePlanNewItemView(Context context) {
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
        stageTitleTv.setId(R.id.excm_plan_list_stage_title_tv);
        // Inside this LinearLayout subclass, LayoutParams resolves to LinearLayout.LayoutParams,
        // which matches the view's own children.
        LayoutParams tvLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Top and bottom margins use the value TrackingCodes.dpInPixels returns for 10.
        tvLp.topMargin = TrackingCodes.dpInPixels.get(10);
        tvLp.bottomMargin = TrackingCodes.dpInPixels.get(10);
        stageTitleTv.setLayoutParams(tvLp);
        // The single-argument setTextSize treats 16 as scaled pixels, so the title follows the
        // system font-size setting.
        stageTitleTv.setTextSize(16);
        stageTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        stageTitleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        addView(stageTitleTv);
        //内容列表
        recyclerView = new RecyclerView(context);
        recyclerView.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        // Full width with wrap_content height, so the rounded background spans the row and the
        // list's height follows its items instead of a fixed box.
        LayoutParams rvLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(rvLp);
        //设置列表方向,给列表加布局管理器
        LinearLayoutManager ms = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(ms);
        // Turns off the overscroll edge effect when the list reaches either end.
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        addView(recyclerView);
    }

    public ExclusCusMadePlanNewItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public ExclusCusMadePlanNewItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }
}
