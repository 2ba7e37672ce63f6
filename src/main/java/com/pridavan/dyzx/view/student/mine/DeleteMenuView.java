/*
 * Builds a white menu panel with two centred text actions, one labelled for copying and one for
 * deleting, stacked vertically with a DivLinView between them. init creates an arrow ImageView,
 * the action column and the two public TextViews; callers use copySystemTv and deleteReportTv to
 * attach click handlers and to show the delete action, which starts hidden. The two actions share
 * a single LayoutParams object, so they receive the same weight in the column.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.DivLinView;

import www.yishanxiang.R;

public class DeleteMenuView extends RelativeLayout {
    private Context context;
    public TextView copySystemTv;
    public TextView deleteReportTv;

    public DeleteMenuView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init(){
        // Wrap content in both directions, so the panel takes its size from the action column.
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(getResources().getColor(R.color.white));

        final ImageView typeIv = new ImageView(context);
        typeIv.setId(R.id.evalua_code_manage_menu_iv);
        LayoutParams iLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iLp.addRule(RelativeLayout.ALIGN_PARENT_END, TRUE);
        iLp.setMargins(0, 0, TrackingCodes.dpInPixels.get(20), 0);
        typeIv.setImageResource(R.mipmap.menu_top_arrows_icon);
        typeIv.setLayoutParams(iLp);

        LinearLayout viewLinearLayout = new LinearLayout(context);
        LayoutParams vlLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        vlLp.setMargins(0, 0, TrackingCodes.dpInPixels.get(6), 0);
        vlLp.addRule(RelativeLayout.BELOW, R.id.evalua_code_manage_menu_iv);
        vlLp.addRule(RelativeLayout.ALIGN_PARENT_END, TRUE);
        viewLinearLayout.setLayoutParams(vlLp);
        viewLinearLayout.setOrientation(LinearLayout.VERTICAL);
        viewLinearLayout.setGravity(Gravity.CENTER);
        // Zero height with weight 1 asks for an equal share of the column's height for each
        // action. The one instance is set on both text views, so changing it changes both.
        LinearLayout.LayoutParams ilp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        ilp.weight = 1;

        copySystemTv = new TextView(context);
        copySystemTv.setId(R.id.evalua_code_manage_menu_cs_tv);
        copySystemTv.setLayoutParams(ilp);
        copySystemTv.setText("复制");
        copySystemTv.setTextColor(getResources().getColor(R.color.color_2d5ea6));
        copySystemTv.setTextSize(15);
        copySystemTv.setGravity(Gravity.CENTER);
        copySystemTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.copy_menu, 0, 0, 0);
        // Padding is index 10 on the left, top and bottom but only index 5 on the right; the
        // delete action below uses the same values so both rows line up.
        copySystemTv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(10));

        DivLinView dlv = new DivLinView(context);
        RelativeLayout.LayoutParams divLp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dlv.setLayoutParams(divLp);

        deleteReportTv = new TextView(context);
        // Starts GONE; LinearLayout skips gone children when it shares out weight, so until a
        // caller shows it, the copy action and divider are the only visible rows.
        deleteReportTv.setVisibility(GONE);
        // Uses the same id as the delete label in DeleteMenuOneView.
        deleteReportTv.setId(R.id.evalua_code_manage_menu_report_tv);
        deleteReportTv.setLayoutParams(ilp);
        deleteReportTv.setText("删除");
        deleteReportTv.setTextColor(getResources().getColor(R.color.color_2d5ea6));
        deleteReportTv.setTextSize(15);
        deleteReportTv.setGravity(Gravity.CENTER);
        deleteReportTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.menu_del, 0, 0, 0);
        deleteReportTv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(10));


        // The add order sets the on-screen order: copy, then the divider, then delete.
        viewLinearLayout.addView(copySystemTv);
        viewLinearLayout.addView(dlv);
        viewLinearLayout.addView(deleteReportTv);
        addView(viewLinearLayout);
    }
}
