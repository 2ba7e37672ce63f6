/*
 * Builds the content of a homework-list panel as a vertical LinearLayout. It has the same shape as
 * ClassScheduleDialogView: a title row with a bold fixed title, a stretching count text and a
 * close icon, then a RelativeLayout where a vertical RecyclerView and a hidden no-data view
 * overlap. The differences are in spacing: wider right and bottom title margins, a larger count
 * offset, no gravity on the count and no list background color. The constructor stores the context
 * before init builds everything. The public fields let the list, count, close action and empty
 * state be driven from outside.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class CourseTaskDialogView extends LinearLayout{
    private Context context;
    public RecyclerView classScheduleRv;//作业列表
    public BaseNoDataView baseNoDataView;//无数据
    public TextView courseCount;//课程数量
    public ImageView closeIv;//关闭

    public CourseTaskDialogView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        this.setBackgroundColor(getResources().getColor(R.color.white));
        this.setBackgroundResource(R.drawable.shape_round_ffffff_top_8);
        LinearLayout titleLay = new LinearLayout(context);
        LinearLayout.LayoutParams titleParmas = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Right margin is entry 24 and bottom margin entry 17, against entries 15 and 10 in the
        // play-list panel.
        titleParmas.rightMargin= TrackingCodes.dpSizes.get(24);
        titleParmas.leftMargin= TrackingCodes.dpSizes.get(15);
        titleParmas.topMargin= TrackingCodes.dpSizes.get(15);
        titleParmas.bottomMargin= TrackingCodes.dpSizes.get(17);
        titleLay.setLayoutParams(titleParmas);
        this.addView(titleLay);
        TextView title = new TextView(context);
        LinearLayout.LayoutParams titleParmas1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParmas1.gravity = Gravity.CENTER_VERTICAL;
        title.setLayoutParams(titleParmas1);
        title.setTextSize(17);
        title.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        title.setText("作业列表");
        // Typeface.defaultFromStyle(BOLD) gives the default bold face, the same look as
        // DEFAULT_BOLD.
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleLay.addView(title);

        courseCount = new TextView(context);
        // Width 0 with weight 1 fills the spare width, keeping closeIv at the right end.
        LinearLayout.LayoutParams titleParmas2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParmas2.leftMargin= TrackingCodes.dpSizes.get(8);
        // No gravity is set here, so the count's vertical place comes from this top margin of
        // entry 6 alone.
        titleParmas2.topMargin= TrackingCodes.dpSizes.get(6);
        titleParmas2.weight = 1;
        courseCount.setLayoutParams(titleParmas2);
        courseCount.setTextSize(13);
        courseCount.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        titleLay.addView(courseCount);

        closeIv = new ImageView(context);
        LinearLayout.LayoutParams titleParmas3 = new LinearLayout.LayoutParams(TrackingCodes.dpSizes.get(22), TrackingCodes.dpSizes.get(22));
        titleParmas3.gravity = Gravity.CENTER_VERTICAL;
        closeIv.setLayoutParams(titleParmas3);
        closeIv.setImageResource(R.mipmap.audio_course_list_close);
        titleLay.addView(closeIv);

        // Without params this gets LinearLayout's vertical default of full width and wrap-content
        // height.
        RelativeLayout contentLay = new RelativeLayout(context);
        this.addView(contentLay);
        classScheduleRv = new RecyclerView(context);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        classScheduleRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        classScheduleRv.setLayoutParams(params);
        // Vertical, not reversed: items are laid out top to bottom in adapter order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        classScheduleRv.setLayoutManager(layoutManager);
        contentLay.addView(classScheduleRv);

        // Added after the list, so it is drawn over the list when made visible.
        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        contentLay.addView(baseNoDataView);
    }
}
