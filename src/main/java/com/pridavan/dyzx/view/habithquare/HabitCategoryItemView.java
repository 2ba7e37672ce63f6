/*
 * Creates a fixed-height cell whose content row is centred within it, so a short label sits in the
 * middle and a long one is cut off with an ellipsis. Everything is built in init, which all four
 * constructors call in the same way. Afterwards callers fill the cell through the public icon and
 * tvCategory fields.
 */
package com.pridavan.dyzx.view.habithquare;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 习惯广场类目View
 * <p>
 * 该控件用于在习惯广场界面中展示类目信息，
 * 包含类目图标和类目名称。
 * <p>
 * 控件在初始化时会创建一个横向布局，将图标和文字按顺序添加进去，
 * 并设置外边距、字体大小、颜色等属性。
 */
public class HabitCategoryItemView extends RelativeLayout {

    public TextView tvCategory;

    public ImageView icon;

    private Context context;

    public HabitCategoryItemView(Context context) {
        super(context);
        init(context);
    }

    public HabitCategoryItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HabitCategoryItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public HabitCategoryItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void init(Context context) {
        // Gravity centres the wrap-content row inside the 40dp cell, since the row carries no
        // RelativeLayout rules of its own.
        this.setGravity(Gravity.CENTER);
        // The cell is 40dp tall with 5dp on every side, so each one takes 50dp of height in its
        // container; these params serve as a default when a parent adds the cell without its own.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 40));
        layoutParams.setMargins(ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 5));
        this.setLayoutParams(layoutParams);

        LinearLayout contentLinearLayout = new LinearLayout(context);
        contentLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The RelativeLayout parent converts these LinearLayout params into its own type when the
        // row is added, keeping the wrap-content sizes.
        contentLinearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        ));

        this.addView(contentLinearLayout);

        icon = new ImageView(context);
        int width = ScreenUtils2.dp2px(context, 21);
        int height = ScreenUtils2.dp2px(context, 30);
        // The 30dp-tall icon fits inside the 40dp cell, vertically centred beside the text, with
        // an 8dp gap on its right.
        LinearLayout.LayoutParams clp = new LinearLayout.LayoutParams(width, height);
        clp.setMargins(0, 0, ScreenUtils2.dp2px(context, 8), 0);
        clp.gravity = Gravity.CENTER_VERTICAL;
        icon.setLayoutParams(clp);
        // Default image shown until a caller sets another through the icon field.
        icon.setImageResource(R.mipmap.ic_habit_category_3);
        icon.setPadding(0, 0, 0, 0);
        contentLinearLayout.addView(icon);

        tvCategory = new TextView(context);
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        llp.gravity = Gravity.CENTER;
        llp.setMargins(0, 0, 0, 0);
        tvCategory.setTextSize(14);
        // The id lets code find the label with findViewById on this cell.
        tvCategory.setId(R.id.tv_category);
        tvCategory.setLayoutParams(llp);
        tvCategory.setMaxLines(1);
        // Single line with end ellipsis: a name wider than the space left beside the icon is cut
        // and ends with an ellipsis rather than wrapping.
        tvCategory.setSingleLine();
        tvCategory.setGravity(Gravity.CENTER);
        tvCategory.setEllipsize(TextUtils.TruncateAt.END);
        tvCategory.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        contentLinearLayout.addView(tvCategory);
    }
}
