/*
 * Builds the empty state for the family growth list in code: a white vertical column holding a
 * centred grey message string above a centred illustration. The tree is built once by every
 * constructor through init and noDataLay, and the view exposes no methods or data to update
 * afterwards.
 */
package com.pridavan.dyzx.view.student.familyfar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.R;

/**
 * @Description: 家庭成长无数据界面
 */
public class FamilyGrowUpNoDataView extends RelativeLayout {

    /**
     * Context stored by init so that noDataLay can build its children from it.
     */
    private Context mContext;

    /**
     * All four constructors call init, so the empty-state content appears whether the view is
     * created in code or inflated from XML.
     */
    public FamilyGrowUpNoDataView(Context context) {
        super(context);
        init(context);
    }

    public FamilyGrowUpNoDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyGrowUpNoDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyGrowUpNoDataView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;

        noDataLay();
    }

    private void noDataLay() {
        // White vertical root, full width with WRAP_CONTENT height, so the view is only as tall as
        // the message, the icon and their top margins.
        LinearLayout llay_no_data_root = new LinearLayout(mContext);
        llay_no_data_root.setId(R.id.mine_family_rocord_no_data_llay);
        llay_no_data_root.setOrientation(LinearLayout.VERTICAL);
        llay_no_data_root.setBackgroundResource(R.color.white);
        this.addView(llay_no_data_root, LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        //文字
        TextView tv_no_data_msg = new TextView(mContext);
        tv_no_data_msg.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
        tv_no_data_msg.setTextSize(14f);
        tv_no_data_msg.setGravity(Gravity.CENTER_HORIZONTAL);
        tv_no_data_msg.setText(R.string.family_growup_no_data_msg);
        // The message is centred horizontally, with a top margin of 100 pushing it down from the
        // top edge.
        llay_no_data_root.addView(tv_no_data_msg, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 100, 0, 0));
        //图标
        ImageView iv_no_data_icon = new ImageView(mContext);
        iv_no_data_icon.setImageResource(R.mipmap.no_data_pr_icon);
        // Added after the message, so the illustration sits below the text, separated by a top
        // margin of 40.
        llay_no_data_root.addView(iv_no_data_icon, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 40, 0, 0));
    }


}
