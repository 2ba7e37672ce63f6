/*
 * Builds a vertical container holding one horizontal strip with a background image, an icon, and a
 * text view to the icon's right. Every constructor calls init, which runs createView once. The
 * text starts empty and is reached through textTv or its id. The strip sets no margins or padding
 * of its own, and its layout params stay reachable through prlLp.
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

public class MCSelectNmbHeadNewView extends LinearLayout {

    public MCSelectNmbHeadNewView(Context context) {
        super(context);
        init(context);
    }

    public MCSelectNmbHeadNewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MCSelectNmbHeadNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MCSelectNmbHeadNewView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private Context mContext;

    public LinearLayout parentLlay;
    public ImageView imgIv;
    public TextView textTv;
    /**
     * The strip's live layout params, kept so a caller can change its margins or size after
     * construction and then request layout.
     */
    public LinearLayout.LayoutParams prlLp;

    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        setOrientation(LinearLayout.VERTICAL);
        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.HORIZONTAL);
        prlLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        parentLlay.setLayoutParams(prlLp);
        parentLlay.setBackgroundResource(R.mipmap.my_course_top_pr_newbg);
        addView(parentLlay);

        imgIv = new ImageView(mContext);
        LinearLayout.LayoutParams textLp = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        imgIv.setLayoutParams(textLp);
        imgIv.setBackgroundResource(R.mipmap.my_course_top_pr_icon);
        parentLlay.addView(imgIv);

        textTv = new TextView(mContext);
        textTv.setId(R.id.mine_course_head_pr_tv);
        LinearLayout.LayoutParams textLp2 = LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A left margin of dpInPixels.get(8) is the only gap between the icon and the text.
        textLp2.leftMargin = TrackingCodes.dpInPixels.get(8);
        textTv.setLayoutParams(textLp2);
        textTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_cb7d47));
        textTv.setTextSize(14);

        parentLlay.addView(textTv);
    }

}
