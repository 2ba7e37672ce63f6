/*
 * Builds a sign-in calendar cell entirely in code and restyles it from one sign-in record. The
 * constructor lays out a vertical column: a fixed-size frame whose background is the dot image,
 * holding a large bold number and a small status label pinned to its bottom, with a time text
 * underneath. setData only swaps the dot image, colors and texts on those views, so the
 * constructor must run first, and the cell can be rebound many times as it is recycled.
 */
package com.pridavan.dyzx.adapter.student.signinfo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.bean.student.SignInfo;
import com.pridavan.dyzx.utils.RippleUtils;

import www.yishanxiang.R;

public class SignDateItem extends LinearLayout {

    private Context mContext;
    private FrameLayout  headFl;
    private TextView time, relationshipTv, relationTv;
    private View view;

    public SignDateItem(Context context) {
        super(context);
        mContext = context;
        //绘制纵向排列的布局
        setOrientation(LinearLayout.VERTICAL);

        LinearLayout llay_root = new LinearLayout(context);
        llay_root.setOrientation(LinearLayout.VERTICAL);
        // The inner column wraps its content, so the cell's width comes from the 45-wide dot frame
        // and time column.
        addView(llay_root, LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        //圆点背景
        headFl = new FrameLayout(context);
        llay_root.addView(headFl, LayoutParamsUtils.frameLayoutParamsWithGravity(45, 59, Gravity.CENTER_HORIZONTAL));
        relationshipTv = new TextView(context);
        relationshipTv.setText("5");
        relationshipTv.setGravity(Gravity.CENTER);
        relationshipTv.setTextColor(Color.WHITE);
        relationshipTv.setTextSize(17);
        relationshipTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // Centered vertically with a top margin of 5, which pushes the number a little below the
        // frame's middle; the status label shares the same frame at its bottom edge.
        FrameLayout.LayoutParams params_role = LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER_VERTICAL, 0, 5, 0, 0);
        headFl.addView(relationshipTv, params_role);

        //签到状态
        relationTv = new TextView(context);
        relationTv.setText("签到");
        relationTv.setGravity(Gravity.CENTER);
        relationTv.setTextColor(Color.WHITE);
        relationTv.setTextSize(8);
        FrameLayout.LayoutParams params_relation = LayoutParamsUtils.frameLayoutParamsWithGravityAndMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM, 0, 0, 0, 3);
        headFl.addView(relationTv, params_relation);

        //时间部分
        LinearLayout llay_time = new LinearLayout(context);
        llay_time.setOrientation(LinearLayout.VERTICAL);
        llay_root.addView(llay_time, LayoutParamsUtils.linearLayoutParamsGravity(45, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        //时间
        time = new TextView(context);
        time.setTypeface(RippleUtils.secondaryTypeface);
        time.setTextColor(0xFFC7507B);
        time.setTextSize(10);
        llay_time.addView(time, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER, 0, 9, 0, 0));


    }

    public void setData( SignInfo.ListBean bean, int first, int position) {
        /**
         * 0未签到
         * 1已签到
         */
        if (bean.getIsSignIn()==0) {
            headFl.setBackgroundResource(R.mipmap.dot_unsign);
            // In the unsigned state the time text is emptied and turned white, and the label
            // carries the weekday number instead of a status word.
            time.setTextColor(Color.WHITE);
            relationTv.setTextColor(0xFFC7507B);
            relationTv.setText(bean.getWeekDayNum());
            relationshipTv.setTextColor(0xFFC7507B);
            time.setText("");
        }else if (bean.getIsSignIn()==1){
            // The signed state inverts the palette: white number and label over the signed dot,
            // with the date number moved into the pink time text below.
            headFl.setBackgroundResource(R.mipmap.dot_signer);
            time.setTextColor(0xFFC7507B);
            relationTv.setTextColor(Color.WHITE);
            relationTv.setText("已签到");
            relationshipTv.setTextColor(Color.WHITE);
            time.setText(bean.getDateNum());
        }

    }

}
