/*
 * Builds a two-entry menu: the constructor stores the context and calls init. init stacks a modify
 * entry above a discontinue entry in a vertical LinearLayout with a bitmap background, then adds
 * that column to this RelativeLayout. Both entries are public, so a caller attaches its click
 * handling to modify and discontinue directly.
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

import www.yishanxiang.R;

public class CustomizeListMenuView extends RelativeLayout {
    /**
     * Stored before init runs, because init creates every child view with it.
     */
    private Context context;
    public LinearLayout linearLayout;

    public TextView modify;
    public TextView discontinue;

    public CustomizeListMenuView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        // These horizontally centered LinearLayout params only mean something under a LinearLayout
        // parent; a parent that calls addView with its own params replaces them.
        setLayoutParams(layoutParams);

        linearLayout = new LinearLayout(context);
        linearLayout.setBackgroundResource(R.mipmap.msg_menu_bg);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // LinearLayoutCompat params on a child of this RelativeLayout are converted when the
        // column is added at the end of init.
        linearLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER);


        // Each entry is index 35 high and MATCH_PARENT wide, so the wider of the two texts sets
        // the menu's width and both rows span it.
        LinearLayout.LayoutParams modifyLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(35));
        modify = new TextView(context);
        modify.setGravity(Gravity.CENTER);
        modify.setLayoutParams(modifyLayoutParams);
        modify.setText("修改计划");
        modify.setTextColor(getResources().getColor(R.color.color_ff503d));
        modify.setTextSize(13);
        modify.setGravity(Gravity.CENTER);


        LinearLayout.LayoutParams discontinueLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(35));
        discontinue = new TextView(context);
        discontinue.setGravity(Gravity.CENTER);
        discontinue.setLayoutParams(discontinueLayoutParams);
        discontinue.setText("终止计划");
        discontinue.setTextColor(getResources().getColor(R.color.color_ff503d));
        discontinue.setTextSize(13);
        discontinue.setGravity(Gravity.CENTER);

        // The order of addition puts modify on top and discontinue below it.
        linearLayout.addView(modify);
        linearLayout.addView(discontinue);

        addView(linearLayout);
    }
}
