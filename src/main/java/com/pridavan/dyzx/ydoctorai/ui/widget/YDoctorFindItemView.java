/*
 * Wraps one AgentView in a LinearLayout with a white background and exposes it through the public
 * agentView field, so the list adapter fills it directly; the true flag passed to AgentView's
 * constructor is its only setting.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import www.yishanxiang.R;

/**
 * Row of the agent list on the find page: an AgentView with its add icon, on white, filling the
 * row's width.
 */
public class YDoctorFindItemView extends LinearLayout {
    public AgentView agentView;

    public YDoctorFindItemView(Context context) {
        super(context);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        agentView = new AgentView(context, true);
        agentView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(agentView);
    }
}
