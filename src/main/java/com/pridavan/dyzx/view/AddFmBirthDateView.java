/*
 * Builds one horizontal form row in code for entering a birth date. The row holds a bold title, a
 * grey required marker, a single-line text for the chosen date, and a right-aligned prompt with a
 * trailing arrow icon. No picker is opened and no date is written here; callers use the public
 * selectDate and birthDateCode fields to attach a click handler and to show the result. Every
 * constructor stores the context and then runs initView, which creates those fields, so they can
 * be read only after construction.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class AddFmBirthDateView extends LinearLayout {


    /**
     * Kept because initView runs inside the constructors and uses this context to create each
     * child view.
     */
    private Context context;
    /**
     * Both are created only in initView; birthDateCode starts empty and selectDate starts with the
     * placeholder prompt text.
     */
    public TextView selectDate,birthDateCode;

    public AddFmBirthDateView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AddFmBirthDateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AddFmBirthDateView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public AddFmBirthDateView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    /**
     * Children are added in a fixed order (title, marker, date text, prompt), and the horizontal
     * LinearLayout places them left to right in that order.
     */
    private void initView() {
        setBackgroundResource(R.drawable.family_add_member_bottom_line_ffffff);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Top and bottom padding come from TrackingCodes.dpInPixels by index, so changing
        // that list shifts every row that uses it.
        setPadding(0, TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8));
        // Set on the row itself so that a parent adding it with plain addView(view) keeps full
        // width and wrapped height instead of generating default params.
        LinearLayout.LayoutParams layoutParams = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        TextView title = new TextView(context);
        title.setTextColor(Color.BLACK);
        title.setTextSize(15);
        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        title.setText("出生日期");
        addView(title, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView must = new TextView(context);
        must.setTextColor(0xffbababa);
        must.setTextSize(15);
        must.setText("(必填) ");
        addView(must, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        birthDateCode = new TextView(context);
        birthDateCode.setSingleLine(true);
        birthDateCode.setBackground(null);
        birthDateCode.setTextColor(ContextCompat.getColor(context, R.color.black));
        birthDateCode.setTextSize(15);
        // The 8 left margin separates the date text from the marker; its unit is decided inside
        // LayoutParamsUtils.
        addView(birthDateCode, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 8, 0, 0, 0));

        selectDate = new TextView(context);
        selectDate.setTextSize(13);
        selectDate.setTextColor(ContextCompat.getColor(context, R.color.color_b8b8b8));
        selectDate.setText("请选择");
        selectDate.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // The relative variant puts the arrow on the end side, so in a right-to-left layout it
        // moves to the visual left.
        selectDate.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.add_fm_sd_arrow_icon, 0);
        selectDate.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
        selectDate.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(3));
        // As the last child, MATCH_PARENT gives the prompt the width left after the first three
        // children, and its right gravity pushes the text and arrow to the row's end.
        addView(selectDate, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

}
