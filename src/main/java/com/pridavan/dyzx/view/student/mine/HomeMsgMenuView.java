/*
 * Builds, entirely in code, a small menu panel over the msg_menu_bg background with two rows
 * stacked vertically, one showing the all_have_been_read string and one the all_msg_del string,
 * each with its icon to the left of the text. The constructor stores the context and runs init, so
 * both rows exist as soon as the view is created. The two TextViews are public so the code that
 * shows the menu can attach click handlers or change their text; the panel adds no listeners of
 * its own.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;

import www.yishanxiang.R;

/**
 * A RelativeLayout whose only child is a vertical LinearLayout holding the two rows, so the rows
 * are placed by that inner layout rather than by relative rules.
 */
public class HomeMsgMenuView extends RelativeLayout {

    private Context context;

    /**
     * Assigned in init during construction, with ids evalua_code_manage_menu_cs_tv and
     * evalua_code_manage_menu_report_tv, so they can also be found with findViewById.
     */
    public TextView allMessageWatch, allMessageDel;

    public HomeMsgMenuView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // These are LinearLayout params, so CENTER_HORIZONTAL only takes effect when this view
        // sits in a LinearLayout. The height is taken from TrackingCodes.dpInPixels at
        // index 78.
        LinearLayout.LayoutParams rootLullLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(78));
        rootLullLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        setLayoutParams(rootLullLayoutParams);
        setBackgroundResource(R.mipmap.msg_menu_bg);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Wraps its content in both directions, so the panel's width follows the wider of the two
        // rows, text plus icon.
        linearLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        // 批量已读
        LinearLayout.LayoutParams evaluaCodeManageMenuCsTvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        allMessageWatch = new TextView(context);
        allMessageWatch.setGravity(Gravity.CENTER);
        allMessageWatch.setId(R.id.evalua_code_manage_menu_cs_tv);
        allMessageWatch.setLayoutParams(evaluaCodeManageMenuCsTvLp);
        allMessageWatch.setText(R.string.all_have_been_read);
        allMessageWatch.setTextColor(getResources().getColor(R.color.color_333333));
        allMessageWatch.setTextSize(13);
        allMessageWatch.setGravity(Gravity.CENTER);
        // The icon is the left compound drawable at its intrinsic size, with the gap between icon
        // and text taken from index 10 of dpInPixels.
        allMessageWatch.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(10));
        allMessageWatch.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.all_msg_watch_icon, 0, 0, 0);

        // 批量删除
        LinearLayout.LayoutParams evaluaCodeManageMenuReportTvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A top margin of 16 dp, rounded up to whole pixels by dpToPxCeil, separates the delete
        // row from the read row above it.
        evaluaCodeManageMenuReportTvLp.topMargin = AndroidUtilities.dpToPxCeil(16);
        allMessageDel = new TextView(context);
        allMessageDel.setGravity(Gravity.CENTER);
        allMessageDel.setId(R.id.evalua_code_manage_menu_report_tv);
        allMessageDel.setLayoutParams(evaluaCodeManageMenuReportTvLp);
        allMessageDel.setText(R.string.all_msg_del);
        allMessageDel.setTextColor(getResources().getColor(R.color.color_333333));
        allMessageDel.setTextSize(13);
        allMessageDel.setGravity(Gravity.CENTER);
        allMessageDel.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(10));
        allMessageDel.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.all_msg_del_icon, 0, 0, 0);

        // The order of these calls sets the vertical order: the read row first, the delete row
        // below it.
        linearLayout.addView(allMessageWatch);
        linearLayout.addView(allMessageDel);

        addView(linearLayout);
    }
}
