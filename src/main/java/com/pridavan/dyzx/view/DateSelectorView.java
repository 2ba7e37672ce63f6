/*
 * Builds, entirely in code, a vertical panel for choosing a time range: a title row with a close
 * icon, three quick-range buttons, a start–end date row, two date pickers hidden by default, and a
 * reset/confirm button row. Every constructor calls init, which creates each child and keeps the
 * interactive ones in public fields. The class attaches no listeners and writes no date text
 * itself, so the owning code reads and drives these fields. The order in which init adds children
 * is the on-screen order from top to bottom, so a picker that is made visible appears between the
 * date row and the buttons.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.pickview.DatePickerView;

import www.yishanxiang.R;

public class DateSelectorView extends LinearLayout {
    /**
     * The quick-range buttons are plain TextViews, so any click behaviour or selected styling has
     * to be added by the owner.
     */
    public TextView tvLastMonth;
    public TextView tvLastSixMonth;
    public TextView tvLastYear;
    /**
     * The start and end labels begin with empty text, so they show only their grey background
     * until the owner writes a date into them.
     */
    public TextView tvStartDate;
    public TextView tvEndDate;
    public ImageView ivClose;
    /**
     * Both pickers are created GONE and take no space in the vertical layout until the owner makes
     * one visible.
     */
    public DatePickerView startDatePicker;
    public DatePickerView endDatePicker;
    public TextView tvConfirm;
    public TextView tvReset;

    /**
     * Used when the view is inflated from XML; like every other constructor it ends in init, so
     * the children exist however the view is created.
     */
    public DateSelectorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * 代码中创建视图时调用的构造函数
     * @param context 上下文
     */
    public DateSelectorView(Context context) {
        super(context);
        init(context);
    }

    public DateSelectorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, so this path is
     * unavailable on older platforms.
     */
    public DateSelectorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Builds all children and must run once per instance, because each call appends another full
     * set of rows and pickers.
     */
    private void init(Context context) {
        // Vertical orientation stacks the children in the order they are added. Top padding is 0
        // because the title row's fixed 62-unit height supplies the space above the title. The
        // MATCH_PARENT by WRAP_CONTENT params set below are replaced if a parent adds this view
        // with its own params.
        setOrientation(LinearLayout.VERTICAL);
        // 设置背景
        setBackgroundResource(R.drawable.shape_round_ffffff_top_8);
        // 设置内边距
        setPadding(
                TrackingCodes.dpInPixels.get(16),
                0,
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(20)
        );
        // 设置宽高
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        ));

        // 创建顶部标题行
        RelativeLayout titleRow = new RelativeLayout(context);
        // A RelativeLayout lets the title stay centred across the full row while the close icon
        // sits at the right edge without pushing the title off centre.
        titleRow.setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(62) // 高度
        ));
        titleRow.setGravity(Gravity.CENTER_VERTICAL);

        // 标题文字
        TextView tvTitle = new TextView(context);
        tvTitle.setText("时间筛选");
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        // setTextSize with a bare number is in scaled pixels, so these sizes follow the user's
        // font-size setting.
        tvTitle.setTextSize(16);
        tvTitle.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvTitle.setLayoutParams(titleParams);
        titleRow.addView(tvTitle);

        // 关闭图标
        ivClose = new ImageView(context);
        ivClose.setImageResource(R.mipmap.yb_ai_close_icon);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(20), // 宽度
                TrackingCodes.dpInPixels.get(20) // 高度
        );
        // ALIGN_PARENT_RIGHT uses the physical right side rather than the end side, so in a
        // right-to-left locale the icon still sits on the right.
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        ivClose.setLayoutParams(closeParams);
        titleRow.addView(ivClose);

        addView(titleRow);

        // 创建日期快捷选择行
        LinearLayout dateShortcutRow = new LinearLayout(context);
        dateShortcutRow.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        dateShortcutRow.setOrientation(LinearLayout.HORIZONTAL);
        dateShortcutRow.setGravity(Gravity.CENTER_VERTICAL);
        dateShortcutRow.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(16));

        // 近一个月
        tvLastMonth = new TextView(context);
        tvLastMonth.setText("近一个月");
        tvLastMonth.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        tvLastMonth.setTextSize(13);
        tvLastMonth.setGravity(Gravity.CENTER);
        // Width 0 with weight 1 makes the three shortcut buttons share the row: margins are
        // subtracted first, then the rest is split equally. Example: a 343-unit row minus the
        // middle button's 12+12 margins leaves 319, about 106 per button.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                0,
                TrackingCodes.dpInPixels.get(38) // 高度
        );
        params1.weight = 1;
        tvLastMonth.setLayoutParams(params1);
        tvLastMonth.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
        dateShortcutRow.addView(tvLastMonth);

        // 近半年
        tvLastSixMonth = new TextView(context);
        tvLastSixMonth.setText("近半年");
        tvLastSixMonth.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        tvLastSixMonth.setTextSize(13);
        tvLastSixMonth.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                0,
                TrackingCodes.dpInPixels.get(38) // 高度
        );
        params2.weight = 1;
        // Putting margins only on the middle button gives two 12-unit gaps without adding space at
        // the row edges.
        params2.leftMargin = TrackingCodes.dpInPixels.get(12);
        params2.rightMargin = TrackingCodes.dpInPixels.get(12);
        tvLastSixMonth.setLayoutParams(params2);
        tvLastSixMonth.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
        dateShortcutRow.addView(tvLastSixMonth);

        // 近一年
        tvLastYear = new TextView(context);
        tvLastYear.setText("近一年");
        tvLastYear.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        tvLastYear.setTextSize(13);
        tvLastYear.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                0,
                TrackingCodes.dpInPixels.get(38) // 高度
        );
        params3.weight = 1;
        tvLastYear.setLayoutParams(params3);
        tvLastYear.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
        dateShortcutRow.addView(tvLastYear);

        addView(dateShortcutRow);

        // 创建日期选择行
        LinearLayout dateRow = new LinearLayout(context);
        dateRow.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        dateRow.setOrientation(LinearLayout.HORIZONTAL);
        dateRow.setGravity(Gravity.CENTER_VERTICAL);
        dateRow.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(16));

        // 开始日期
        tvStartDate = new TextView(context);
        tvStartDate.setText("");
        tvStartDate.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        tvStartDate.setTextSize(14);
        tvStartDate.setGravity(Gravity.CENTER);
        // The start and end fields each take weight 1 while the separator has a fixed 30-unit
        // width, so each date field gets half of the width left after the separator.
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                0,
                TrackingCodes.dpInPixels.get(38) // 高度
        );
        params4.weight = 1;
        tvStartDate.setLayoutParams(params4);
        tvStartDate.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
        dateRow.addView(tvStartDate);

        // 分隔符
        TextView tvSeparator = new TextView(context);
        tvSeparator.setText("—");
        tvSeparator.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        tvSeparator.setTextSize(14);
        tvSeparator.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams separatorParams = new LinearLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(30), // 宽度
                TrackingCodes.dpInPixels.get(38) // 高度
        );
        tvSeparator.setLayoutParams(separatorParams);
        dateRow.addView(tvSeparator);

        // 结束日期
        tvEndDate = new TextView(context);
        tvEndDate.setText("");
        tvEndDate.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        tvEndDate.setTextSize(14);
        tvEndDate.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
                0,
                TrackingCodes.dpInPixels.get(38) // 高度
        );
        params5.weight = 1;
        tvEndDate.setLayoutParams(params5);
        tvEndDate.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
        dateRow.addView(tvEndDate);

        addView(dateRow);

        // 创建开始、结束日期选择控件（默认隐藏）
        // 开始日期选择控件
        startDatePicker = new DatePickerView(context);
        // GONE rather than INVISIBLE, so the hidden pickers add no height to this WRAP_CONTENT
        // panel.
        startDatePicker.setVisibility(View.GONE);
        // Each picker gets its own params object, because two views sharing one instance would see
        // each other's later changes to it.
        LinearLayout.LayoutParams datePickerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        startDatePicker.setLayoutParams(datePickerParams);
        addView(startDatePicker);

        endDatePicker = new DatePickerView(context);
        endDatePicker.setVisibility(View.GONE);
        LinearLayout.LayoutParams rightDatePickerParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        endDatePicker.setLayoutParams(rightDatePickerParams);
        addView(endDatePicker);

        // 创建底部按钮
        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Both buttons are weighted and fill the whole row, so this centring only acts on leftover
        // width, and the weights leave none.
        buttonLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        buttonLayout.setPadding(0, TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16));

        // 重置按钮
        tvReset = new TextView(context);
        tvReset.setText("重置");
        tvReset.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tvReset.setTextSize(14);
        tvReset.setGravity(Gravity.CENTER);
        // Reset's right margin of 10 plus Confirm's left margin of 10 make a 20-unit gap, and the
        // remaining width is split equally between the two buttons.
        LinearLayout.LayoutParams resetParams = new LinearLayout.LayoutParams(
                0,
                TrackingCodes.dpInPixels.get(40) // 高度
        );
        resetParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        resetParams.weight = 1;
        tvReset.setLayoutParams(resetParams);
        tvReset.setBackgroundResource(R.drawable.shape_round_1af92c1b_45);
        buttonLayout.addView(tvReset);

        // 确定按钮
        tvConfirm = new TextView(context);
        tvConfirm.setText("确定");
        tvConfirm.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        tvConfirm.setTextSize(14);
        tvConfirm.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
                0,
                TrackingCodes.dpInPixels.get(40) // 高度
        );
        confirmParams.weight = 1;
        confirmParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        tvConfirm.setLayoutParams(confirmParams);
        tvConfirm.setBackgroundResource(R.drawable.shape_round_f92c1b_45);
        buttonLayout.addView(tvConfirm);

        addView(buttonLayout);
    }
}
