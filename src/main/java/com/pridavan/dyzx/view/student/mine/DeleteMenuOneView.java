/*
 * Builds a small panel holding one centred delete label with a leading icon, and its look depends
 * on the int passed in: 0 gives a bitmap background and a small top margin on the label, any other
 * value a rounded dark drawable. The label starts GONE, so a caller has to make deleteReportTv
 * visible before the panel shows any text.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class DeleteMenuOneView extends RelativeLayout {
    private Context context;
    public TextView deleteReportTv;
    /**
     * Chooses the look described above; in this class it is only read inside init, so it must be
     * set before init runs, as the two-argument constructor does.
     */
    private int type = 0;

    public DeleteMenuOneView(Context context) {
        super(context);
        this.context = context;
        init();
    }
    public DeleteMenuOneView(Context context, int from) {
        super(context);
        this.context = context;
        type = from;
        init();
    }
    private void init(){
        // Content width with full parent height, so the panel is as tall as its parent and only as
        // wide as its content needs.
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if(type == 0){
            setBackgroundResource(R.mipmap.delete_report_bg);
        }
        else{
            setBackgroundResource(R.drawable.shape_round_color_333333_2);
        }
        deleteReportTv = new TextView(context);
        deleteReportTv.setVisibility(GONE);
        deleteReportTv.setId(R.id.evalua_code_manage_menu_report_tv);
        deleteReportTv.setText("删除");
        deleteReportTv.setTextColor(getResources().getColor(R.color.white));
        deleteReportTv.setTextSize(14);
        deleteReportTv.setGravity(Gravity.CENTER);
        // The icon is drawn to the left of the text, with the gap between them taken from index 2.
        deleteReportTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        deleteReportTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.eval_del, 0, 0, 0);
        LayoutParams xLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        xLp.addRule(CENTER_IN_PARENT, TRUE);
        if(type == 0) {
            xLp.topMargin = TrackingCodes.dpInPixels.get(4);
        }
        addView(deleteReportTv, xLp);
    }
}
