/*
 * Builds one item row in code: a title with a button on its right, plus a hidden tag label and a
 * hidden count label. createView makes this view vertical and adds the single block returned by
 * initTaskItemView. Inside that block, RelativeLayouts place views by id rules, and only the title
 * and button are exposed as public fields for callers to fill.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class RetestAndSuppleEvaluaItemView extends LinearLayout {
    /**
     * Stored before createView runs, since initTaskItemView builds every child from this field.
     */
    private Context context;
    public TextView btnTv;
    public TextView itemTitleTv;
    /**
     * 初始化父布局
     */
    public RetestAndSuppleEvaluaItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    public RetestAndSuppleEvaluaItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    public RetestAndSuppleEvaluaItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }

    private void createView() {
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // initTaskItemView returns the outer block with its margins already attached, and it is
        // this view's only child.
        addView(initTaskItemView());
    }

    private LinearLayout initTaskItemView() {
        //task内容
        LinearLayout taskItemLl = new LinearLayout(context);
        taskItemLl.setId(R.id.excl_cust_card_plan_task_lay);
        taskItemLl.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams taskItemLlLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Equal side margins from index 16; the top and bottom spacing comes from padding at
        // indexes 21 and 20.
        taskItemLlLp.leftMargin = TrackingCodes.dpInPixels.get(16);
        taskItemLlLp.rightMargin = TrackingCodes.dpInPixels.get(16);
        taskItemLl.setLayoutParams(taskItemLlLp);
        taskItemLl.setPadding(0,TrackingCodes.dpInPixels.get(21),0,TrackingCodes.dpInPixels.get(20));


        //task内容
        RelativeLayout taskRl = new RelativeLayout(context);
        // taskRl holds the title block and the count label side by side.
        LinearLayout.LayoutParams taskRlLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        taskRl.setLayoutParams(taskRlLp);
        taskRl.setGravity(Gravity.CENTER_VERTICAL);
        taskItemLl.addView(taskRl);


        //----------------------------------------------------------
        RelativeLayout taskTitleRl = new RelativeLayout(context);
        RelativeLayout.LayoutParams taskTitleRlLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        taskTitleRlLp.rightMargin = TrackingCodes.dpInPixels.get(6);
        // taskNmbTv is a sibling in taskRl; while it is GONE, RelativeLayout finds no visible
        // anchor, so the title block is not limited by it.
        taskTitleRlLp.addRule(RelativeLayout.LEFT_OF,R.id.excl_cust_card_plan_tasknmb_tv);
        taskTitleRl.setLayoutParams(taskTitleRlLp);
        taskTitleRl.setGravity(Gravity.TOP);
        taskRl.addView(taskTitleRl);

        TextView tagTv = new TextView(context);
        tagTv.setId(R.id.excl_cust_card_plan_tasktag_tv);
        RelativeLayout.LayoutParams tagTvLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        tagTvLp.topMargin = TrackingCodes.dpInPixels.get(4);
        // Pinned to the top of taskTitleRl with a small top margin.
        tagTvLp.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
        tagTv.setLayoutParams(tagTvLp);
        tagTv.setTextSize(10);
        tagTv.setText("每日计划");
        tagTv.setTextColor(ContextCompat.getColor(context,R.color.color_fe504f));
        tagTv.setBackgroundResource(R.drawable.shape_round_ffd8d2_3);
        tagTv.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(2));
        tagTv.setGravity(Gravity.CENTER);
        // Hidden by default; it has an id but no field, so a caller can only reach it through
        // findViewById.
        tagTv.setVisibility(View.GONE);
        taskTitleRl.addView(tagTv);

        //标题
        itemTitleTv = new TextView(context);
        itemTitleTv.setId(R.id.excl_cust_card_plan_tasktile_tv);
        RelativeLayout.LayoutParams taskTitleTvLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        taskTitleTvLp.leftMargin = TrackingCodes.dpInPixels.get(8);
        taskTitleTvLp.rightMargin = TrackingCodes.dpInPixels.get(8);
        taskTitleTvLp.topMargin = TrackingCodes.dpInPixels.get(2);
        // Anchored to btnTv, a sibling in taskTitleRl; RelativeLayout resolves the rule at layout
        // time, so it works even though btnTv is added after this view.
        taskTitleTvLp.addRule(RelativeLayout.LEFT_OF,R.id.excl_cust_card_plan_taskbtn_tv);
        itemTitleTv.setGravity(Gravity.LEFT);
        itemTitleTv.setLayoutParams(taskTitleTvLp);
        itemTitleTv.setTextSize(14);
        itemTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        // Wraps to at most two lines, with an ellipsis at the end beyond that.
        itemTitleTv.setMaxLines(2);
        itemTitleTv.setEllipsize(TextUtils.TruncateAt.END);
        itemTitleTv.setText("----");
        itemTitleTv.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        taskTitleRl.addView(itemTitleTv);
        //----------------------------------------------------------

        TextView taskNmbTv = new TextView(context);
        // This id is the anchor for taskTitleRl's LEFT_OF rule.
        taskNmbTv.setId(R.id.excl_cust_card_plan_tasknmb_tv);
        RelativeLayout.LayoutParams taskNmbTvLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        taskNmbTvLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
        taskNmbTv.setLayoutParams(taskNmbTvLp);
        taskNmbTv.setTextSize(13);
        taskNmbTv.setGravity(Gravity.RIGHT);
        taskNmbTv.setText("1/30");
        taskNmbTv.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        // Hidden by default, like tagTv.
        taskNmbTv.setVisibility(View.GONE);
        taskRl.addView(taskNmbTv);

        //按钮
        btnTv = new TextView(context);
        btnTv.setId(R.id.excl_cust_card_plan_taskbtn_tv);
        RelativeLayout.LayoutParams btnTvIvLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Aligned to the right edge of taskTitleRl, not taskRl, because it is added to taskTitleRl
        // below.
        btnTvIvLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
        btnTv.setLayoutParams(btnTvIvLp);
        btnTv.setTextSize(13);
        btnTv.setText("去测评");
        // A rounded background drawable, with padding from index 15 at the sides and index 6 at
        // the top and bottom.
        btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        btnTv.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(6));
        btnTv.setTextColor(ContextCompat.getColor(context,R.color.white));
        btnTv.setGravity(Gravity.CENTER);
        taskTitleRl.addView(btnTv);
        // Returned without being attached; createView adds it to this view.
        return taskItemLl;
    }
}
