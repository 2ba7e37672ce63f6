/*
 * Builds, in code, one settings row on a light grey background: a white padded panel with a bold
 * title and a grey description on the left and an arrow icon at the end. Both texts come from
 * string resources, so the row always shows the same content. The panel is exposed as parentRlay,
 * and no click handling is set here, so a host has to attach any action to it.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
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

public class AccAndSafetyView extends RelativeLayout {

    private Context mContext;

    /**
     * White panel with the id acc_and_safety_parent_rlay. It wraps its content height instead of
     * filling the screen, so the grey background of this view shows below it.
     */
    public RelativeLayout parentRlay;

    public AccAndSafetyView(Context context) {
        super(context);
        init(context);
    }

    public AccAndSafetyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AccAndSafetyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public AccAndSafetyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));

        parentRlay = new RelativeLayout(mContext);
        parentRlay.setId(R.id.acc_and_safety_parent_rlay);
        parentRlay.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Left, top and bottom padding use get(15) while the right side uses get(8), since the
        // arrow already keeps its own 15 margin from the text.
        parentRlay.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15));
        LayoutParams params = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(parentRlay, params);

        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setId(R.id.acc_and_safety_text_llay);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams lParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // START_OF names the arrow's id before the arrow has been added. RelativeLayout resolves
        // rules among siblings at layout time, so the text column still ends at the arrow's start
        // edge, and long text wraps there instead of running under the icon.
        lParams.addRule(RelativeLayout.START_OF,R.id.acc_and_safety_arrows_iv);
        lParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        parentRlay.addView(linearLayout, lParams);

        TextView titleTv = new TextView(mContext);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTv.setTextSize(15);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setText(R.string.acc_and_safety_content_title);
        linearLayout.addView(titleTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView contentTv = new TextView(mContext);
        contentTv.setTextColor(mContext.getResources().getColor(R.color.color_767676));
        contentTv.setTextSize(14);
        contentTv.setText(R.string.acc_and_safety_content_text);
        // The description sits below the title, spaced by the 8 passed in its margin arguments.
        linearLayout.addView(contentTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 8, 0, 0));

        // Arrow icon pinned to the end of the panel and centred vertically. Its id is the target
        // of the text column's START_OF rule, so changing or removing that id breaks the
        // constraint.
        ImageView iv = new ImageView(mContext);
        iv.setId(R.id.acc_and_safety_arrows_iv);
        iv.setBackgroundResource(R.mipmap.right_arrows_icon);
        LayoutParams ivParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(18, 18, 15, 0, 0, 0);
        ivParams.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        ivParams.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        parentRlay.addView(iv, ivParams);
    }

}
