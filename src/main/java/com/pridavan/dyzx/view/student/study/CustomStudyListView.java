/*
 * Lays out, in code, two side-by-side panes with an action bar at the bottom. A narrow type list
 * sits on the left, a pull-to-refresh list on the right, and a hidden empty-state view between
 * them. The bar holds a "加入计划" button and a count badge. Both constructors store the context and
 * call init, which builds the whole tree; callers attach adapters, listeners and data through the
 * public fields.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

/**
 * 我的学习计划页面 列表 自定义页面UI
 */
public class CustomStudyListView extends RelativeLayout {

    public RecyclerView typeView ;
    public SmartRefreshLayout refreshLayout ;
    public RecyclerView recyclerView ;
    public BaseNoDataView baseNoDataView ;
    public RelativeLayout addTaskRlay ;
    public TextView stageMsgNmbTv ;

    public CustomStudyListView(Context context) {
        super(context);
        this.context = context ;
        init();
    }

    public CustomStudyListView(Context context, @Nullable @org.jetbrains.annotations.Nullable AttributeSet attrs, Context context1) {
        super(context, attrs);
        this.context = context ;
        init();
    }

    /**
     * init creates every child with this context, so each constructor sets it before calling init.
     */
    private Context context ;

    private void init(){

        // This full-size vertical wrapper is added first, so the bottom bar added later draws
        // above it.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(linearLayout);
        LinearLayout linearLayout1 = new LinearLayout(context);
        // A bottom padding of dpInPixels.get(60) keeps the panes clear of the strip where
        // addTaskRlay is anchored, so the lists end above the bar instead of under it.
        linearLayout1.setPadding(0,0 , 0 , TrackingCodes.dpInPixels.get(60));
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout1.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.addView(linearLayout1);
        // The type list is a fixed 81 dp column with a vertical LinearLayoutManager. Its start
        // padding of 5 and grey background set it apart from the white list pane.
        typeView = new RecyclerView(context);
        LayoutParams typeViewParams = new LayoutParams(ScreenUtils2.dp2px(context, 81), ViewGroup.LayoutParams.MATCH_PARENT);
        typeView.setLayoutParams(typeViewParams);
        typeView.setLayoutManager(new LinearLayoutManager(context , LinearLayout.VERTICAL , false));
        typeView.setBackgroundColor(ContextCompat.getColor(context , R.color.color_f1f3f5));
        typeView.setPadding(TrackingCodes.dpInPixels.get(5) , 0 , 0 ,0);
        typeView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        linearLayout1.addView(typeView);

        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.VERTICAL);
        linearLayout2.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout2.setBackgroundColor(ContextCompat.getColor(context , R.color.white));
        // The pull-to-refresh container gets custom header and footer views. The recycler view
        // added to it below is the content it refreshes and loads more into.
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        // The empty-state view starts GONE. It sits in the horizontal row between the type column
        // and the list pane, so showing it takes width there.
        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(View.GONE);
        linearLayout1.addView(baseNoDataView);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context , RecyclerView.VERTICAL , false));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        refreshLayout.addView(recyclerView);
        linearLayout2.addView(refreshLayout);
        // The list pane is added after baseNoDataView, so it comes last in the row. Its matching
        // width takes what the 81 dp column, and the empty view when shown, leave.
        linearLayout1.addView(linearLayout2);

        // The bottom bar is full width, wraps its height, and is aligned to the parent bottom over
        // the panes. The button has no field, so click handling is attached through addTaskRlay.
        addTaskRlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams addTaskRlayParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
            addTaskRlayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addTaskRlay.setBackgroundResource(R.color.white);
        addView(addTaskRlay , addTaskRlayParams);
        TextView addTaskTv = new TextView(context);
        addTaskTv.setTextColor(context.getResources().getColor(R.color.white));
        addTaskTv.setTextSize(15);
        addTaskTv.setText("加入计划");
        addTaskTv.setPadding(0 , TrackingCodes.dpInPixels.get(12) , 0 , TrackingCodes.dpInPixels.get(12));
        addTaskTv.setGravity(Gravity.CENTER);
        // The button is a red rounded pill with side margins of 16 and top and bottom margins of
        // 12, centred in the bar.
        addTaskTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        LinearLayout.LayoutParams aTaskTvParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
        aTaskTvParams.gravity = Gravity.CENTER ;
        aTaskTvParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        aTaskTvParams.topMargin = TrackingCodes.dpInPixels.get(12);
        aTaskTvParams.bottomMargin = TrackingCodes.dpInPixels.get(12);
        aTaskTvParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        addTaskRlay.addView(addTaskTv , aTaskTvParams);

        // The badge starts at "0/0" and is aligned to the bar's right, with a right margin of 32
        // and a top margin of 5. The button's top margin is 12, so the badge starts above the
        // button's top edge. Being added last, it draws over the button's upper-right corner.
        stageMsgNmbTv = new TextView(context);
        stageMsgNmbTv.setText("0/0");
        stageMsgNmbTv.setTextSize(12);
        LayoutParams stageMsgNmbTParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        stageMsgNmbTParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        stageMsgNmbTParams.rightMargin = TrackingCodes.dpInPixels.get(32);
        stageMsgNmbTParams.topMargin = TrackingCodes.dpInPixels.get(5);
        stageMsgNmbTv.setLayoutParams(stageMsgNmbTParams);
        stageMsgNmbTv.setGravity(Gravity.CENTER);
        stageMsgNmbTv.setTextColor(getResources().getColor(R.color.black));
        stageMsgNmbTv.setPadding(TrackingCodes.dpInPixels.get(4) , TrackingCodes.dpInPixels.get(1) , TrackingCodes.dpInPixels.get(4) , TrackingCodes.dpInPixels.get(1));
        stageMsgNmbTv.setBackgroundResource(R.drawable.shape_round_fff500_tl_tr_br_10);
        addTaskRlay.addView(stageMsgNmbTv);
    }
}
