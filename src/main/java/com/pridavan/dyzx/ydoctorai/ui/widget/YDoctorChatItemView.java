/*
 * Provides a white list row that is a LinearLayout around a single AgentView. Every constructor
 * stores the context and calls initView, which creates the AgentView with a false flag. It gives
 * the AgentView full width and wrapped height and exposes it through the public agentView field
 * and the id yd_agent_chat_item_view.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import www.yishanxiang.R;

/**
 * 内容item
 */
public class YDoctorChatItemView extends LinearLayout {
    public AgentView agentView;
    /**
     * Read by initView; each constructor stores it before making that call.
     */
    private Context context;

    public YDoctorChatItemView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public YDoctorChatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public YDoctorChatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public YDoctorChatItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initView();
    }

    private void initView(){
        this.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        agentView = new AgentView(context,false);
        agentView.setId(R.id.yd_agent_chat_item_view);
        LinearLayout.LayoutParams agentViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        agentView.setLayoutParams(agentViewParams);
        addView(agentView);
    }
}
