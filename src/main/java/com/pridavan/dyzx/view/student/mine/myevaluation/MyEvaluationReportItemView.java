/*
 * Builds one report card for the evaluation-report list in code: a vertical white rounded card
 * with three stacked parts. The top row has an indicator bar, a title that takes the spare width
 * and a 记录 link with an arrow. Below it sits a child-name badge, then a time row with an icon, the
 * time text, a hidden waiting-status label and a view-report button. All four constructors run
 * init, which creates the children and adds them in display order. Public fields expose the text
 * views that hold per-item content, and the record link and the button also carry ids.
 */
package com.pridavan.dyzx.view.student.mine.myevaluation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * Description : 测评报告列表样式
 */
public class MyEvaluationReportItemView extends LinearLayout {

    /**
     * Title in the top row; it takes whatever width the indicator bar and the record link leave.
     */
    public TextView tvTitle;

    /**
     * Child-name badge shown between the top row and the time row.
     */
    public TextView tvChild;

    /**
     * Time text; its weight pushes the status views to the right end of the time row.
     */
    public TextView tvTime;

    /**
     * Status text that shares the time row with tvViewReport. It starts hidden, so only the button
     * shows until its visibility is changed.
     */
    public TextView tvReportWaiting;

    public TextView tvViewReport;


    /**
     * Each constructor passes its arguments to the superclass and then runs init, so every
     * instance gets the same children.
     */
    public MyEvaluationReportItemView(Context context) {
        super(context);
        init(context);
    }

    public MyEvaluationReportItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationReportItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationReportItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init(Context context) {
        setOrientation(VERTICAL);

        // Card background for the whole vertical stack; the children below supply the inner
        // spacing through their margins.
        setBackgroundResource(R.drawable.shape_color_ffffff_10);

        // Unqualified LayoutParams means LinearLayout.LayoutParams because this class extends
        // LinearLayout. Margins of key 16 at the sides and key 10 above and below space the cards
        // when the parent keeps these params.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
        setLayoutParams(lp);

        //顶部布局
        LinearLayout layout_top = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams_top = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The top margin of key 16 gives the card's inner top spacing, since the card itself has
        // no padding.
        layoutParams_top.topMargin = TrackingCodes.dpInPixels.get(16);
        layout_top.setLayoutParams(layoutParams_top);
        layout_top.setOrientation(LinearLayout.HORIZONTAL);
        addView(layout_top);

        // Indicator bar of 5 by 16 keys at the left of the top row; its 1-key top margin nudges it
        // slightly down relative to the title.
        View view_indicator = new View(context);
        LayoutParams layoutParams_view = new LayoutParams(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(16));
        layoutParams_view.topMargin = TrackingCodes.dpInPixels.get(1);
        view_indicator.setLayoutParams(layoutParams_view);
        view_indicator.setBackgroundResource(R.drawable.my_evaluation_report_item_indicator);

        tvTitle = new TextView(context);
        //设置 缩放比例
        LayoutParams layoutParams_testTitle = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        // Width 0 with weight 1 gives the title all the width the indicator bar and the record
        // link leave, minus its own left margin of key 11. A long title therefore wraps, up to two
        // lines, instead of pushing the record link off the row.
        layoutParams_testTitle.weight = 1;
        layoutParams_testTitle.leftMargin = TrackingCodes.dpInPixels.get(11);
        tvTitle.setTextColor(context.getResources().getColor(R.color.black));
        tvTitle.setTextSize(16);
        tvTitle.setMaxLines(2);
        tvTitle.setText("《未来学优养成计划》-基础报告");
        tvTitle.setLayoutParams(layoutParams_testTitle);

        LinearLayout layout_record = new LinearLayout(context);
        // The record link has an id so it can be found with findViewById. Its fixed height from
        // key 20 and margins of key 16 on both sides keep it clear of the title and the card's
        // edge.
        layout_record.setId(R.id.layout_myevaluation_record);
        layout_record.setOrientation(LinearLayout.HORIZONTAL);
        layout_record.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams_record = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(20));
        layoutParams_record.rightMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams_record.leftMargin = TrackingCodes.dpInPixels.get(16);
        layout_record.setLayoutParams(layoutParams_record);

        TextView tv_record = new TextView(context);
        tv_record.setTextColor(context.getResources().getColor(R.color.color_666666));
        tv_record.setTextSize(11);
        tv_record.setText("记录");

        ImageView img_arrow = new ImageView(context);
        img_arrow.setImageResource(R.drawable.arrow_right);
        img_arrow.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12)));

        layout_record.addView(tv_record);
        layout_record.addView(img_arrow);


        // Added in this order so the top row reads indicator, title, record link from left to
        // right.
        layout_top.addView(view_indicator);
        layout_top.addView(tvTitle);
        layout_top.addView(layout_record);

        //标签
        tvChild = new TextView(context);
        // The badge has a fixed height from key 20, centred text and a minimum width from key 44,
        // so short names do not shrink it below that width.
        tvChild.setTextColor(context.getResources().getColor(R.color.color_f92c1b));
        tvChild.setTextSize(12);
        tvChild.setText("大宝宝");
        tvChild.setBackgroundResource(R.mipmap.child_item_shape_bg);
        LinearLayout.LayoutParams layoutParams_testChild = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(20));
        layoutParams_testChild.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams_testChild.topMargin = TrackingCodes.dpInPixels.get(8);
        layoutParams_testChild.rightMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams_testChild.bottomMargin = TrackingCodes.dpInPixels.get(8);
        tvChild.setGravity(Gravity.CENTER);
        tvChild.setLayoutParams(layoutParams_testChild);
        tvChild.setMinWidth(TrackingCodes.dpInPixels.get(44));
        addView(tvChild);

        //时间和状态布局
        LinearLayout layout_time_btn = new LinearLayout(context);
        // Time row with its own background and a fixed height from key 28; its bottom margin of
        // key 16 gives the card's inner bottom spacing.
        layout_time_btn.setOrientation(LinearLayout.HORIZONTAL);
        layout_time_btn.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams_time_btn = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(28));
        layoutParams_time_btn.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams_time_btn.rightMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams_time_btn.bottomMargin = TrackingCodes.dpInPixels.get(16);
        layout_time_btn.setLayoutParams(layoutParams_time_btn);
        layout_time_btn.setBackgroundResource(R.drawable.shape_myevaluation_report_item_time_bg);
        addView(layout_time_btn);


        // Time icon, 12 by 12 keys, with key 10 on both sides to set it apart from the row's edge
        // and from the time text.
        ImageView img_time = new ImageView(context);
        img_time.setImageResource(R.mipmap.ic_myevaluation_report_time);
        LinearLayout.LayoutParams layoutParams_img_time = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));
        layoutParams_img_time.leftMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams_img_time.rightMargin = TrackingCodes.dpInPixels.get(10);
        img_time.setLayoutParams(layoutParams_img_time);
        layout_time_btn.addView(img_time);


        tvTime = new TextView(context);
        //设置 缩放比例
        LinearLayout.LayoutParams layoutParams_time = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        // Weight 1 makes the time text take the room between the icon and the status views, which
        // pushes those views to the right end of the row.
        layoutParams_time.weight = 1;
        tvTime.setGravity(Gravity.CENTER_VERTICAL);
        layoutParams_time.rightMargin = TrackingCodes.dpInPixels.get(16);
        tvTime.setLayoutParams(layoutParams_time);
        tvTime.setTextColor(context.getResources().getColor(R.color.color_666666));
        tvTime.setTextSize(12);
        tvTime.setText("2020-05-05 09:09:09");
        layout_time_btn.addView(tvTime);

        tvReportWaiting = new TextView(context);
        tvReportWaiting.setTextColor(context.getResources().getColor(R.color.color_f96b1b));
        tvReportWaiting.setTextSize(12);
        tvReportWaiting.setText("报告待生成");
        LinearLayout.LayoutParams layoutParams_tv_report_waiting = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // If shown, the right margin of key 12 keeps this text apart from the button that follows
        // it.
        layoutParams_tv_report_waiting.rightMargin = TrackingCodes.dpInPixels.get(12);
        tvReportWaiting.setLayoutParams(layoutParams_tv_report_waiting);
        layout_time_btn.addView(tvReportWaiting);
        // Hidden after it is added. GONE takes no space, so the button sits right after the time
        // text until this view is shown.
        tvReportWaiting.setVisibility(View.GONE);


        // View-report button, 80 by 28 keys, the same height as the row; its id lets it be found
        // with findViewById.
        tvViewReport = new TextView(context);
        tvViewReport.setId(R.id.btn_view_myevaluation_report);
        tvViewReport.setTextColor(context.getResources().getColor(R.color.color_ffffff));
        tvViewReport.setTextSize(14);
        tvViewReport.setText("查看报告");
        tvViewReport.setGravity(Gravity.CENTER);
        tvViewReport.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(80), TrackingCodes.dpInPixels.get(28)));
        tvViewReport.setBackgroundResource(R.drawable.bg_btn_view_evaluation_report);
        layout_time_btn.addView(tvViewReport);

    }
}
