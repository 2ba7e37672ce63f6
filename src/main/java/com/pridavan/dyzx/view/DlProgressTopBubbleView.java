/*
 * Builds a small horizontal bubble holding one white text label, used as the custom content view
 * of the download progress seek bar's indicator. Each constructor stores the context and then
 * calls initView. initView sets the background, padding and gravity, adds the TextView, and
 * exposes it through isbProgress so the owner can update the progress text.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 自定义内容视图：应用于 下载时间进度
 */
public class DlProgressTopBubbleView extends LinearLayout {
    /**
     * 进度提示
     */
    public TextView isbProgress;

    public DlProgressTopBubbleView(Context context) {
        super(context);
        mContext = context;
        initView();
    }


    public DlProgressTopBubbleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    public DlProgressTopBubbleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initView();
    }

    /**
     * Assigned in each constructor before initView runs, because initView uses it to build the
     * TextView and resolve its colour.
     */
    private Context mContext;

    private void initView() {
        //主体
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundResource(R.mipmap.down_load_progress_bubble_icon);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER);
        setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3));

        //进度文本
        TextView rocketUpT = new TextView(mContext);
        // The id lets the view be found by lookup as well as through the isbProgress field.
        rocketUpT.setId(R.id.isb_progress);
        LayoutParams rocketUpTParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rocketUpTParams.bottomMargin = TrackingCodes.dpInPixels.get(1);
        rocketUpT.setLayoutParams(rocketUpTParams);
        rocketUpT.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // With no unit given, setTextSize treats the value as scaled pixels.
        rocketUpT.setTextSize(10f);
        this.addView(rocketUpT);
        // Keeps a reference to the label so callers can set text without a view lookup.
        this.isbProgress = rocketUpT;
    }
}
