/*
 * Builds a vertical container with one inset horizontal strip holding an icon and, after it, a
 * text view that starts empty. Callers set the message through textTv or find the view by its id.
 * Every constructor calls init, which runs createView once to set the strip's margins, padding and
 * background. The strip's layout params live only in a local, so later margin changes must go
 * through parentLlay.getLayoutParams().
 */
package com.pridavan.dyzx.view.student.course;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class MCSelectNmbHeadView extends LinearLayout {

    public MCSelectNmbHeadView(Context context) {
        super(context);
        init(context);
    }

    public MCSelectNmbHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MCSelectNmbHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MCSelectNmbHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private Context mContext;

    public LinearLayout parentLlay;
    public TextView textTv;

    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        setOrientation(LinearLayout.VERTICAL);
        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams prlLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins use dpInPixels values for 15, 5, 15, 10 as left, top, right, bottom.
        // The outer vertical LinearLayout applies them around the strip.
        prlLp.setMargins(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10));
        parentLlay.setLayoutParams(prlLp);
        // Padding of dpInPixels values for 13, 20, 13, 10 as left, top, right, bottom keeps the
        // icon and text inside the background image, with the larger top inset pushing them down.
        parentLlay.setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10));
        parentLlay.setBackgroundResource(R.mipmap.my_course_top_pr_bg);
        addView(parentLlay);

        // The icon is a local, shown as a background drawable, and is not exposed through a field.
        ImageView ivIv = new ImageView(mContext);
        LinearLayout.LayoutParams textLp = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ivIv.setLayoutParams(textLp);
        ivIv.setBackgroundResource(R.mipmap.my_course_top_pr_icon);
        parentLlay.addView(ivIv);

        textTv = new TextView(mContext);
        textTv.setId(R.id.mine_course_head_pr_tv);
        LinearLayout.LayoutParams textLp2 = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A left margin of dpInPixels.get(8) separates the text from the icon.
        textLp2.leftMargin = TrackingCodes.dpInPixels.get(8);
        textTv.setLayoutParams(textLp2);
        textTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_cb7d47));
        // No text is set here, so the strip shows only the icon until a caller fills textTv.
        textTv.setTextSize(14);

        parentLlay.addView(textTv);
    }

}
