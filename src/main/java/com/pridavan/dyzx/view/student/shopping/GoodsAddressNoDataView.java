/*
 * Empty-address panel showing a fixed image with the string resource no_data_pr_text below it,
 * both centred horizontally. All four constructors go through init, which stores the context and
 * then builds the children. The view exposes no setters, so its image and text cannot be changed
 * after construction.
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

import www.yishanxiang.R;

/**
 * 地址为空时显示的页面
 */
public class GoodsAddressNoDataView extends RelativeLayout
{
    private Context mContext;
    public GoodsAddressNoDataView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        // Fills its parent unless the parent supplies its own layout params when adding it.
        setLayoutParams(LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        ImageView imageView = new ImageView(mContext);
        // The id is the anchor for the text's BELOW rule.
        imageView.setId(R.id.iv_no_data);
        imageView.setImageResource(R.mipmap.no_data);
        // A top margin of 120 pushes the image down. The raw value is passed to LayoutParamsUtils,
        // whereas ExpertsBaseNoDataView converts its margin with dp2px first.
        RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                0, 120, 0, 0);
        layoutParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        addView(imageView, layoutParams);
        TextView textView = new TextView(mContext);
        textView.setTextSize(16);
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.color_b1c4ce));
        textView.setText(R.string.no_data_pr_text);
        RelativeLayout.LayoutParams layoutParams1 = LayoutParamsUtils.relativeLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                0, 20, 0, 0);
        // Sits under the image with a top margin of 20.
        layoutParams1.addRule(BELOW, R.id.iv_no_data);
        layoutParams1.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        addView(textView, layoutParams1);
    }

    private void init(Context context) {
        // mContext is assigned before createView, which builds every child from it.
        mContext = context;
        createView();
    }

    public GoodsAddressNoDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsAddressNoDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public GoodsAddressNoDataView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
