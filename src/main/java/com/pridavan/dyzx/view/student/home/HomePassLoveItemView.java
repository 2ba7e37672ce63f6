/*
 * Builds one home-page list row in code: a cover image on the left, with a title, a description
 * and a read-count line to its right inside a padded ConstraintLayout, and a thin divider under
 * the row. The three constructors all call init. Their attrs and defStyleAttr are passed only to
 * the superclass and are never read here. The image and the three texts are public fields whose
 * content can be replaced after construction; the texts start with sample content.
 */
package com.pridavan.dyzx.view.student.home;

import static com.pridavan.dyzx.base.TrackingCodes.dpValues;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class HomePassLoveItemView extends LinearLayout {
    public RoundedImagView image;
    public TextView titleTxt;
    public TextView desTxt;
    public TextView learnTxt;
    /**
     * Wraps rootLayout. It is added before the divider, so in this vertical layout the row appears
     * above the line.
     */
    public RelativeLayout mainRelativeLayout;
    private Context context;


    public HomePassLoveItemView(@NonNull Context context) {
        super(context);
        init(context);
    }

    /**
     * Stores the context, then builds the views. Every constructor calls this after super, so the
     * tree is the same whichever one is used.
     */
    private void init(Context context) {
        this.context = context;
        setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams mainRelativeLayout_lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        mainRelativeLayout = new RelativeLayout(context);
        addView(mainRelativeLayout);

        View view3 = new View(context);
        view3.setBackgroundResource(R.color.color_f6f8fa);
        // The divider gets height 1 from LayoutParamsUtils.linearLayoutParams and a 16dp inset on
        // both sides, so it stops short of the row's edges.
        LinearLayout.LayoutParams view3_lp = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, 1);
        view3_lp.leftMargin = dpValues.get(16);
        view3_lp.rightMargin = dpValues.get(16);
        addView(view3, view3_lp);

        ConstraintLayout rootLayout = new ConstraintLayout(context);
        rootLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mainRelativeLayout.addView(rootLayout);
        // Padding of 16dp on every side surrounds the image and text column inside the row.
        rootLayout.setPadding(dpValues.get(16), dpValues.get(16), dpValues.get(16), dpValues.get(16));

        image = new RoundedImagView(context);
        // The id is set before the title and read-count constraints call image.getId(); without it
        // their rules would not find the image.
        image.setId(R.id.image);
        image.setCornerRadius(4);
        // The image is anchored to the parent's top-left with size values 86 and 124. CENTER_CROP
        // fills those bounds and crops any overflow.
        ConstraintLayout.LayoutParams image_lp = LayoutParamsUtils.constraintLayoutParams(86, 124);
        image_lp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        image_lp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        image.setLayoutParams(image_lp);
        image.setImageResource(R.drawable.shape_round_color_d3d3d5_1);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        rootLayout.addView(image);

        titleTxt = new TextView(context);
        titleTxt.setId(R.id.tv_passlove_title);
        // A width of 0 means MATCH_CONSTRAINT, so the title spans from the image's right edge plus
        // 12dp to the parent's right edge, wrapping to at most two lines.
        ConstraintLayout.LayoutParams mTitleTxt_lp = LayoutParamsUtils.constraintLayoutParams(0, LayoutParams.WRAP_CONTENT);
        mTitleTxt_lp.leftToRight = image.getId();
        mTitleTxt_lp.topToTop = image.getId();
        mTitleTxt_lp.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        mTitleTxt_lp.leftMargin = dpValues.get(12);
        titleTxt.setLayoutParams(mTitleTxt_lp);
        titleTxt.setMaxLines(2);
        titleTxt.setEllipsize(TextUtils.TruncateAt.END);
        titleTxt.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleTxt.setTextSize(16);
        titleTxt.setText("13-18岁青春期孩子的成长指南｜广州站13-18岁青春期孩子的成长指南｜广州站");
        titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        rootLayout.addView(titleTxt);

        desTxt = new TextView(context);
        desTxt.setId(R.id.tv_passlove_des);
        ConstraintLayout.LayoutParams mDesTxt_lp = LayoutParamsUtils.constraintLayoutParams(0, LayoutParams.WRAP_CONTENT);
        // The description copies the title's left and right constraints, so it has the same width;
        // it sits 6dp below and allows up to three lines.
        mDesTxt_lp.leftToLeft = titleTxt.getId();
        mDesTxt_lp.topToBottom = titleTxt.getId();
        mDesTxt_lp.rightToRight = titleTxt.getId();
        mDesTxt_lp.topMargin = dpValues.get(6);
        desTxt.setLayoutParams(mDesTxt_lp);
        desTxt.setMaxLines(3);
        desTxt.setEllipsize(TextUtils.TruncateAt.END);
        desTxt.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        desTxt.setTextSize(13);
        desTxt.setText("13-18岁青春期孩子的成长指南｜广州站13-18岁青春期孩子的成长指南｜广州站");
        rootLayout.addView(desTxt);

        learnTxt = new TextView(context);
        learnTxt.setId(R.id.tv_passlove_learn);
        ConstraintLayout.LayoutParams Layout_lp = LayoutParamsUtils.constraintLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        Layout_lp.leftToLeft = titleTxt.getId();
        // The read count is pinned to the image's bottom edge and the title's left edge, so it
        // lines up with the foot of the image whatever the text heights.
        Layout_lp.bottomToBottom = image.getId();
        learnTxt.setLayoutParams(Layout_lp);
        learnTxt.setEllipsize(TextUtils.TruncateAt.END);
        learnTxt.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        learnTxt.setTextSize(13);
        learnTxt.setText("3932人已读");
        rootLayout.addView(learnTxt);
    }

    public HomePassLoveItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomePassLoveItemView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
