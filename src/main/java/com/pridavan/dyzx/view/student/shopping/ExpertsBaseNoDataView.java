/*
 * Empty-content panel on a white background: a fixed image with the public prTv text below it.
 * Each of the four constructors calls init, which stores the context and builds both children. No
 * text is set here, so callers supply the message through prTv.
 */
package com.pridavan.dyzx.view.student.shopping;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 内容为空时的提示视图
 */
public class ExpertsBaseNoDataView extends RelativeLayout
{
    private Context mContext;
    public TextView prTv;
    public ExpertsBaseNoDataView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Fills its parent by default. A parent that adds this view with its own layout params
        // replaces these.
        setLayoutParams(LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(mContext);
        // The id gives the text's BELOW rule an anchor on the image.
        imageView.setId(R.id.iv_no_data);
        imageView.setImageResource(R.mipmap.invited_zxpq);
        // Gives the image a top margin of ScreenUtils2.dp2px(mContext, 5).
        RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                0, ScreenUtils2.dp2px(mContext, 5), 0, 0);
        // Both children are centred
        // horizontally.
        layoutParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        addView(imageView, layoutParams);
        prTv = new TextView(mContext);
        prTv.setTextSize(14);
        prTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_8c8c8c));
        RelativeLayout.LayoutParams layoutParams1 = LayoutParamsUtils.relativeLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                0, ScreenUtils2.dp2px(mContext, 5), 0, 0);
        // Places the text under the image with the same dp2px(5) top margin.
        layoutParams1.addRule(BELOW, R.id.iv_no_data);
        layoutParams1.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        addView(prTv, layoutParams1);
    }

    private void init(Context context) {
        // The context must be stored before createView, because every child and colour lookup
        // reads mContext.
        mContext = context;
        createView();
    }

    public ExpertsBaseNoDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExpertsBaseNoDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ExpertsBaseNoDataView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
