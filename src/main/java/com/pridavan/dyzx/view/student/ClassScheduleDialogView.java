/*
 * Builds the content of a play-list panel as a vertical LinearLayout. A title row comes first: a
 * bold fixed title, then a count text stretched to fill the row, then a close icon at the right
 * end. Below it a RelativeLayout stacks a vertical RecyclerView and a hidden no-data view. The
 * constructor stores the context and then runs init, which builds everything. The list, count,
 * close icon and empty view are public, so items, the count text and click handling come from
 * outside.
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

public class ClassScheduleDialogView extends LinearLayout{
    /**
     * Must be set before init is called, since every child is built with it.
     */
    private Context context;
    public RecyclerView classScheduleRv;//播放列表
    public BaseNoDataView baseNoDataView;//无数据
    public TextView courseCount;//课程数量
    public ImageView closeIv;//关闭

    public ClassScheduleDialogView(Context context) {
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
        // The title row gets side and top margins of entry 15 and a bottom margin of entry 10.
        titleParmas.rightMargin= TrackingCodes.dpSizes.get(15);
        titleParmas.leftMargin= TrackingCodes.dpSizes.get(15);
        titleParmas.topMargin= TrackingCodes.dpSizes.get(15);
        titleParmas.bottomMargin= TrackingCodes.dpSizes.get(10);
        titleLay.setLayoutParams(titleParmas);
        this.addView(titleLay);
        TextView title = new TextView(context);
        LinearLayout.LayoutParams titleParmas1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParmas1.gravity = Gravity.CENTER_VERTICAL;
        title.setLayoutParams(titleParmas1);
        title.setTextSize(17);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        title.setText("播放列表");
        titleLay.addView(title);

        courseCount = new TextView(context);
        // Width 0 with weight 1 lets the count take all spare width, which pushes closeIv to the
        // right end of the row.
        LinearLayout.LayoutParams titleParmas2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleParmas2.gravity = Gravity.CENTER_VERTICAL;
        titleParmas2.leftMargin= TrackingCodes.dpSizes.get(8);
        // Top margin of entry 2 nudges the smaller count text down next to the larger title.
        titleParmas2.topMargin= TrackingCodes.dpSizes.get(2);
        titleParmas2.weight = 1;
        courseCount.setLayoutParams(titleParmas2);
        courseCount.setTextSize(13);
        courseCount.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        titleLay.addView(courseCount);

        closeIv = new ImageView(context);
        // Close icon is a square of entry 22, vertically centered in the row.
        LinearLayout.LayoutParams titleParmas3 = new LinearLayout.LayoutParams(TrackingCodes.dpSizes.get(22), TrackingCodes.dpSizes.get(22));
        titleParmas3.gravity = Gravity.CENTER_VERTICAL;
        closeIv.setLayoutParams(titleParmas3);
        closeIv.setImageResource(R.mipmap.audio_course_list_close);
        titleLay.addView(closeIv);

        // Given no params, the RelativeLayout gets LinearLayout's vertical default: full width,
        // height wrapping its children.
        RelativeLayout contentLay = new RelativeLayout(context);
        this.addView(contentLay);
        classScheduleRv = new RecyclerView(context);
        LinearLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        classScheduleRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        classScheduleRv.setBackgroundColor(getResources().getColor(R.color.color_f7f7f7));
        classScheduleRv.setLayoutParams(params);
        // Vertical and not reversed, so items run top to bottom in adapter order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, RecyclerView.VERTICAL, false);
        classScheduleRv.setLayoutManager(layoutManager);
        contentLay.addView(classScheduleRv);

        // Added after the list in the same RelativeLayout, so when shown it is drawn over the list
        // area.
        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        contentLay.addView(baseNoDataView);
    }
}
