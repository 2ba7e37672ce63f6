/*
 * Builds the bar's whole view tree in initView, which every constructor calls, so attributes from
 * XML add no children of their own. A tap on the confirm text goes through one fixed click
 * handler. That handler forwards to whichever OnSureViewClickListener is set at that moment, so
 * the listener can be set or replaced at any time after construction. The public fields mViewRoot
 * and mTvSure let callers restyle the bar or make the confirm text clickable once there is
 * something to confirm; until then, taps do nothing.
 */
package com.example.item.weight;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.item.util.DensityUtil;

/**
 * Title bar built in code: a root layout that takes the theme color and a confirm text at the
 * right end. The confirm text reports taps only while it is clickable.
 */
public class TitleView extends FrameLayout {

    public RelativeLayout mViewRoot;
    public TextView mTvSure;

    /**
     * Null until setOnSureViewClickListener runs; the click handler checks it, so taps before
     * registration are dropped.
     */
    private OnSureViewClickListener onSureViewClickListener;

    public TitleView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TitleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        mViewRoot = new RelativeLayout(context);
        // Fixed ARGB color; callers can change it later through mViewRoot.
        mViewRoot.setBackgroundColor(0xFFF92C1B);
        // MATCH_PARENT both ways, so the root fills whatever size the bar itself is given.
        addView(mViewRoot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mTvSure = new TextView(context);
        mTvSure.setText("确定");
        mTvSure.setTextColor(Color.WHITE);
        // Sized in SP, so it follows the user's font scale setting.
        mTvSure.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        mTvSure.setGravity(Gravity.CENTER);
        // Horizontal padding only (15dp, for example 45px at density 3); the height comes from the
        // MATCH_PARENT layout below, which makes the full bar height tappable.
        int padding = DensityUtil.dp2px(context, 15);
        mTvSure.setPadding(padding, 0, padding, 0);
        RelativeLayout.LayoutParams sureLp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Pins the confirm text to the right edge of the root layout.
        sureLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        mViewRoot.addView(mTvSure, sureLp);
        mTvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSureViewClickListener != null) {
                    onSureViewClickListener.onSureViewClick(v);
                }
            }
        });
        // setOnClickListener makes the view clickable; it stays off until something is chosen.
        mTvSure.setClickable(false);
    }

    /**
     * Replaces any earlier listener; passing null stops forwarding taps.
     */
    public void setOnSureViewClickListener(OnSureViewClickListener onSureViewClickListener) {
        this.onSureViewClickListener = onSureViewClickListener;
    }

    public interface OnSureViewClickListener {
        void onSureViewClick(@NonNull View view);
    }
}
