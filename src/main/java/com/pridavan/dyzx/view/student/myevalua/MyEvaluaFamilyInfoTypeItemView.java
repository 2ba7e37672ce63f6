/*
 * Builds one list row: a white container filling this view, a label centered both ways with a
 * fixed default text, and a 1 px light divider under the label. The row, label and divider get
 * ids, which are the only way to reach them because the class keeps no field for them. It uses the
 * same ids and sizes as LearnOptPlanTypeItemView, so code that looks up those ids works with
 * either row.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class MyEvaluaFamilyInfoTypeItemView extends RelativeLayout {

    /**
     * Stored by init before createView, so the children can be built from it.
     */
    private Context mContext;

    public MyEvaluaFamilyInfoTypeItemView(Context context) {
        super(context);
        init(context);
    }

    public MyEvaluaFamilyInfoTypeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluaFamilyInfoTypeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluaFamilyInfoTypeItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setId(R.id.evalua_code_type_list_item_rlay);
        relativeLayout.setBackgroundResource(R.color.white);
        // The container fills this view, so its white background covers the whole row.
        addView(relativeLayout, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        TextView textView = new TextView(mContext);
        textView.setId(R.id.evalua_code_type_list_item_tv);
        textView.setText("照料型");
        textView.setTextSize(15);
        // The 12 dp padding above and below the 15 sp label sets the row height.
        textView.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        // The 15-unit side margins keep a long label away from the row edges.
        RelativeLayout.LayoutParams titleLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 15, 0, 15, 0);
        titleLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        titleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        relativeLayout.addView(textView, titleLayoutParams);

        View view = new View(mContext);
        view.setId(R.id.evalua_code_type_list_item_line_v);
        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));
        RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // The divider hangs from the label's bottom through the label's id, so it moves with the
        // label rather than with the row edge.
        layoutParams.addRule(RelativeLayout.BELOW, R.id.evalua_code_type_list_item_tv);
        relativeLayout.addView(view,layoutParams);
    }

}
