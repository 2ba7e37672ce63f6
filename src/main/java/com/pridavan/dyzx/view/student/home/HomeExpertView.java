/*
 * Builds the home screen's expert section: a grey divider strip, a HomeHeadView title bar and a
 * horizontally scrolling RecyclerView, stacked vertically. Only the one-argument constructor sets
 * padding and orientation and runs init. Callers reach the list through the public field, and the
 * header's whole-list view through the id set on it.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.utils.DensityUtil;

import www.yishanxiang.R;

public class HomeExpertView extends LinearLayout {
    private Context context;

    public RecyclerView recyclerView;

    public HomeExpertView(Context context) {
        super(context);
        this.context = context;
        setPadding(0,0,0, DensityUtil.dp2px(context,20f));
        setOrientation(VERTICAL);
        init();
    }

    public HomeExpertView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void init() {
        //view条
        View view=new View(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,   DensityUtil.dp2px(context,10f)));
        view.setBackgroundColor(context.getResources().getColor(R.color.color_f5f5f5));
        addView(view);
        //标题栏
        HomeHeadView homeHeadView=new HomeHeadView(context);
        addView(homeHeadView);

        // The header's title comes from R.string.study_list_expert_tips and its label from
        // R.string.home_whole; the header is added to this view before its own init call.
        homeHeadView.init(context.getString(R.string.study_list_expert_tips),0,context.getResources().getString(R.string.home_whole));
        // The id makes the header's whole-list view reachable with findViewById.
        homeHeadView.getWholeViews().setId(R.id.tv_home_expert_whole);

        recyclerView=new RecyclerView(context);
        recyclerView.setPadding(DensityUtil.dp2px(context,15f),0,DensityUtil.dp2px(context,15f),0);
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        // Horizontal and not reversed, so items run left to right; the adapter is left for callers
        // to set.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        //关闭越界回弹效果
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        addView(recyclerView);
    }
}
