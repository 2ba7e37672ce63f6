/*
 * Shows each string in the list as a small, centered text tag. The item view is a TextView built
 * in code rather than inflated from a layout, so the super constructor gets layout id 0. Binding
 * only sets the tag's text.
 */
package com.pridavan.dyzx.adapter.student.question;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.utils.ScreenUtils2;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class ExpertTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Zero means unset. createBaseViewHolder then falls back to the default background drawable.
     */
    private int backgroundRes;
    private int textColor;

    public ExpertTypeAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(getContext());
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        marginLayoutParams.rightMargin = ScreenUtils2.dp2px(getContext(), 6f);
        textView.setLayoutParams(marginLayoutParams);
        // Color and background are applied once, when the holder is created. Changing textColor or
        // backgroundRes after views exist does not restyle views that are recycled.
        if (textColor != 0) {
            textView.setTextColor(textColor);
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_666666));
        }
        if (backgroundRes != 0) {
            textView.setBackgroundResource(backgroundRes);
        } else {
            textView.setBackgroundResource(R.drawable.shape_f1f3f5_bg_2);
        }
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        // Padding is 6dp left and right and 2dp top and bottom, each converted to pixels for the
        // current screen.
        textView.setPadding(ScreenUtils2.dp2px(getContext(), 6f), ScreenUtils2.dp2px(getContext(), 2f), ScreenUtils2.dp2px(getContext(), 6f), ScreenUtils2.dp2px(getContext(), 2f));
        return super.createBaseViewHolder(textView);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, String s) {
        // The cast depends on the item view being the bare TextView built in createBaseViewHolder.
        TextView textView = (TextView) baseViewHolder.itemView;
        textView.setText(s);
    }
}
