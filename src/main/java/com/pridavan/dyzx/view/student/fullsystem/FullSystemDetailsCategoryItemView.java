/*
 * Builds one vertical category tile: a 52-square icon above a single-line label, both centred. No
 * fields keep the children, so outside code reaches the label through its id R.id.tv_category, and
 * can reach the icon only by walking the children.
 */
package com.pridavan.dyzx.view.student.fullsystem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class FullSystemDetailsCategoryItemView extends LinearLayout {
    private Context context;

    public FullSystemDetailsCategoryItemView(Context context) {
        super(context);
        init(context);
    }

    public FullSystemDetailsCategoryItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FullSystemDetailsCategoryItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FullSystemDetailsCategoryItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        ImageView icon_category = new ImageView(context);
        LayoutParams layoutParams = new LayoutParams(ScreenUtils2.dp2px(context, 52), ScreenUtils2.dp2px(context, 52));
        // These margins are raw values, not passed through dp2px like the icon size. LinearLayout
        // margins do not collapse, so this bottom margin of 15 plus the label's top margin of 15
        // leaves 30 between icon and text.
        layoutParams.setMargins(0, 0, 0, 15);
        layoutParams.gravity = Gravity.CENTER;
        icon_category.setLayoutParams(layoutParams);
        icon_category.setImageResource(R.mipmap.ic_full_sysytem_category);
        addView(icon_category);


        TextView tv_category = new TextView(context);
        LayoutParams textLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        textLayoutParams.gravity = Gravity.CENTER;
        textLayoutParams.setMargins(0, 15, 0, 20);
        tv_category.setTextSize(14);
        // Shares R.id.tv_category with FullSystemDetailsCategoryItem2View, so the same lookup code
        // finds the label in either item view.
        tv_category.setId(R.id.tv_category);
        tv_category.setLayoutParams(textLayoutParams);
        tv_category.setMaxLines(1);
        tv_category.setSingleLine();
        // One line only. A longer name is cut at the end with an ellipsis instead of wrapping.
        tv_category.setEllipsize(TextUtils.TruncateAt.END);
        tv_category.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        addView(tv_category);


    }
}
