/*
 * Builds and binds small tag chips for label names. Each row is a TextView created in code with
 * 12sp centred text, a 6dp right margin and 6dp/2dp padding, and convert only sets the label text.
 * Text colour and background come from the setters when they are non-zero and otherwise fall back
 * to defaults. Both values are read when a view is created, so the setters must run before rows
 * are created, as QuestionHelpAdapter1 does before addData.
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

public class QuestionHelpTypeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private int textColor;
    private int backgroundRes;

    public QuestionHelpTypeAdapter() {
        // Layout id 0 is passed because createBaseViewHolder supplies the TextView directly.
        super(0);
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(getContext());
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        marginLayoutParams.rightMargin = ScreenUtils2.dp2px(getContext(), 6);
        textView.setLayoutParams(marginLayoutParams);
        // Zero means unset for both fields, so a colour int of exactly 0 falls back to
        // color_79889f instead of being applied.
        if (textColor != 0) {
            textView.setTextColor(textColor);
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.color_79889f));
        }
        if (backgroundRes != 0) {
            textView.setBackgroundResource(backgroundRes);
        } else {
            textView.setBackgroundResource(R.drawable.shape_round_79889f_2);
        }
        textView.setTextSize(12);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(ScreenUtils2.dp2px(getContext(), 6), ScreenUtils2.dp2px(getContext(), 2), ScreenUtils2.dp2px(getContext(), 6), ScreenUtils2.dp2px(getContext(), 2));
        return super.createBaseViewHolder(textView);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, String item) {
        TextView itemView = (TextView) holder.itemView;
        itemView.setText(item);
    }
}
