/*
 * Builds, in code, a 48-unit-tall heading row with a left image, bold text in color_f92c1b and a
 * right image. All three sit in an inner horizontal layout that centres them as one group. Each
 * constructor stores the context and then calls init. The text is reached through its id because
 * it has no field.
 */
package com.pridavan.dyzx.view.student.baike;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import www.yishanxiang.R;

public class AgeGroupTitleView extends LinearLayout {

    private Context context;

    public AgeGroupTitleView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        // Both this row and the inner layout use the translate color resource as their background.
        setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dpInPixels.get(48));
        // The same lp object is set on this row and, further down, on the inner layout. Both views
        // share one instance, so a change to either one's params alters both.
        lp.gravity = Gravity.CENTER;
        setLayoutParams(lp);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Gravity CENTER on the inner layout centres the image, text and image as a block. The
        // text is WRAP_CONTENT, so the group's width follows the text length.
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setLayoutParams(lp);
        linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        addView(linearLayout);

        // 创建左侧指示器
        ImageView indicator = new ImageView(context);
        indicator.setImageResource(R.mipmap.age_indicator_left);
        // The same llp instance is set on the right image later on, so both side images share
        // these params.
        LayoutParams llp = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        llp.gravity = Gravity.CENTER_VERTICAL;
        indicator.setLayoutParams(llp);
        linearLayout.addView(indicator);

        // 创建年龄段文本
        TextView ageGroupText = new TextView(context);
        // With no field for the text, this id is how callers find it.
        ageGroupText.setId(R.id.tv_baike_age_group_item_title);
        ageGroupText.setTextSize(16);
        ageGroupText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ageGroupText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        ageGroupText.setBackgroundColor(0);
        LayoutParams textLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLp.gravity = Gravity.CENTER_VERTICAL;
        // The 12-unit margins on both sides keep a gap between the text and each side image.
        textLp.setMargins(dpInPixels.get(12), 0, dpInPixels.get(12), 0);
        ageGroupText.setLayoutParams(textLp);
        ageGroupText.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        linearLayout.addView(ageGroupText);

        // 创建右侧指示器
        ImageView indicatorRight = new ImageView(context);
        indicatorRight.setImageResource(R.mipmap.age_indicator_right);
        // This reuses the left image's llp instance, so a change to its gravity or size affects
        // both images.
        indicatorRight.setLayoutParams(llp);
        linearLayout.addView(indicatorRight);
    }

    public AgeGroupTitleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AgeGroupTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public AgeGroupTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }
}
