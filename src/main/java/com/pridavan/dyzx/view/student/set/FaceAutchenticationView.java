/*
 * Builds a full-screen form in code: a grey page with a top icon, a centred prompt, two white
 * label/value rows with empty values, and a confirm button fixed to the bottom edge. init stores
 * the context before createView runs, because createView and the row helpers read it. The rows'
 * value views are reachable only by their resource ids, while the prompt, button and column are
 * public fields. Every constructor runs the same build.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.R;

public class FaceAutchenticationView extends RelativeLayout {
    public TextView topPrTv, submitBtn;
    private Context mContext;
    public LinearLayout parentLlay;

    private void createView() {
        // This grey background shows through the gap between the rows, since the divider has no
        // colour of its own.
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f6f9));
        parentLlay = new LinearLayout(mContext);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        // Column at the top of the view, wrapping its content's height; the submit button sits
        // outside it.
        RelativeLayout.LayoutParams lps = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(parentLlay, lps);

        ImageView rightIcon = new ImageView(mContext);
        rightIcon.setImageResource(R.mipmap.face_auth_top_icon);
        // Icon centred horizontally, with a top margin of 40 above it.
        parentLlay.addView(rightIcon, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 40, 0, 0));

        topPrTv = new TextView(mContext);
        topPrTv.setTextColor(mContext.getResources().getColor(R.color.color_8f8f8f));
        topPrTv.setTextSize(16);
        topPrTv.setText(R.string.face_autch_top_pr_text);
        topPrTv.setGravity(Gravity.CENTER);
        // Margins of 15 above and 30 below separate the prompt from the icon and from the first
        // row.
        parentLlay.addView(topPrTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 15f, 0f, 30f));

        // Each row's value starts empty; the id passed in is the only handle a caller has to set
        // it later.
        parentLlay.addView(itemLay(mContext.getResources().getString(R.string.face_autch_name_text), "", R.id.face_autch_name_content_tv));
        // The only divider, placed between the two rows.
        parentLlay.addView(itemLineV());
        parentLlay.addView(itemLay(mContext.getResources().getString(R.string.face_autch_idcard_text), "", R.id.face_autch_idcard_content_tv));


        submitBtn = new TextView(mContext);
        submitBtn.setId(R.id.face_autch_submit_tv);
        // The id lets the button be found by id as well as through the field.
        submitBtn.setBackgroundResource(R.drawable.shape_round_color_f92c1b_30);
        submitBtn.setTextColor(mContext.getResources().getColor(R.color.white));
        submitBtn.setTextSize(16);
        submitBtn.setText(R.string.sure);
        submitBtn.setGravity(Gravity.CENTER);
        submitBtn.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        // Side margins of 15 and a bottom margin of 20 keep the button off the screen edges.
        RelativeLayout.LayoutParams lps99 = LayoutParamsUtils.relativeLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(20));
        // This pins the button to the bottom of this view. The
        // button is added to the root, not to parentLlay, so its position does not depend on how
        // tall the column grows.
        lps99.addRule(ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        addView(submitBtn, lps99);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    /**
     * Builds a padded white row with the title on the left and the value on the end edge, both
     * centred vertically. It returns the row with linear layout params already set, so the caller
     * can add it without passing params.
     */
    private RelativeLayout itemLay(String titleStr, String contentStr, int contentId) {
        RelativeLayout itemLay = new RelativeLayout(mContext);
        itemLay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        itemLay.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        itemLay.setLayoutParams(LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView titleTv = new TextView(mContext);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTv.setTextSize(15);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setText(titleStr);
        LayoutParams tvLp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLp.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        itemLay.addView(titleTv, tvLp);

        TextView contentTv = new TextView(mContext);
        // Caller-chosen id used to find this TextView later, since the row keeps no reference to
        // it.
        contentTv.setId(contentId);
        contentTv.setTextColor(mContext.getResources().getColor(R.color.color_767676));
        contentTv.setTextSize(15);
        contentTv.setText(contentStr);
        LayoutParams tvLp2 = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvLp2.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        // ALIGN_PARENT_END puts the value on the right in left-to-right layouts and on the left in
        // right-to-left ones.
        tvLp2.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        itemLay.addView(contentTv, tvLp2);
        return itemLay;
    }

    /**
     * Full-width view with a height of 1 and no background, leaving a thin strip through which the
     * grey page colour shows between the white rows.
     */
    private View itemLineV() {
        View lineV = new View(mContext);
        lineV.setLayoutParams(LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        return lineV;
    }

    /**
     * Attributes, when given, go only to the superclass; every constructor builds the same view
     * tree.
     */
    public FaceAutchenticationView(Context context) {
        super(context);
        init(context);
    }

    public FaceAutchenticationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FaceAutchenticationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FaceAutchenticationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
