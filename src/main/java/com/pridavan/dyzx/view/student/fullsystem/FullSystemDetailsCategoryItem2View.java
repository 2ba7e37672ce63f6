/*
 * Builds one horizontal category row: a 30-square icon followed by a single-line label that takes
 * the rest of the width. init gives the row a fixed height of 40 and its own margins. It exposes
 * icon and tvCategory publicly so an adapter can swap the picture and set the text.
 */
package com.pridavan.dyzx.view.student.fullsystem;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class FullSystemDetailsCategoryItem2View extends LinearLayout {
    private Context context;
    public TextView tvCategory;
    public ImageView icon;

    public FullSystemDetailsCategoryItem2View(Context context) {
        super(context);
        init(context);
    }

    public FullSystemDetailsCategoryItem2View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FullSystemDetailsCategoryItem2View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FullSystemDetailsCategoryItem2View(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Height 40, with setMargins values 11, 5, 5, 5 for left, top, right and bottom. They take
        // effect only if the parent keeps the params set here.
        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 40));
        layoutParams.setMargins(ScreenUtils2.dp2px(context, 11), ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 5));
        // This replaces the CENTER gravity set two lines above, so only CENTER_VERTICAL is in
        // effect: children start at the left and are centred vertically.
        setGravity(Gravity.CENTER_VERTICAL);
        setLayoutParams(layoutParams);

        icon = new ImageView(context);
        LayoutParams iconLayoutParams = new LayoutParams(ScreenUtils2.dp2px(context, 30), ScreenUtils2.dp2px(context, 30));
        iconLayoutParams.setMargins(0, 0, 0, 0);
        iconLayoutParams.gravity = Gravity.CENTER;
        icon.setLayoutParams(iconLayoutParams);
        icon.setImageResource(R.mipmap.ic_full_system_category_2);
        addView(icon);


        tvCategory = new TextView(context);
        // A MATCH_PARENT width after the icon in a horizontal LinearLayout gives the label the
        // leftover space. Gravity CENTER centres the text within that space, and single-line with
        // END ellipsize cuts long names with a trailing ellipsis.
        LayoutParams textLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        textLayoutParams.gravity = Gravity.CENTER;
        textLayoutParams.setMargins(0, 0, 0, 0);
        tvCategory.setTextSize(14);
        // The id lets holders find the label through findViewById as well as through the field.
        // FullSystemDetailsCategoryItemView uses the same id for its label.
        tvCategory.setId(R.id.tv_category);
        tvCategory.setLayoutParams(textLayoutParams);
        tvCategory.setMaxLines(1);
        tvCategory.setSingleLine();
        tvCategory.setGravity(Gravity.CENTER);
        tvCategory.setEllipsize(TextUtils.TruncateAt.END);
        tvCategory.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        addView(tvCategory);
    }
}
