/*
 * Builds an empty-state header in code: a full-width vertical layout holding a centred column with
 * an image and, below it, a grey message. The views are created once through init and exposed as
 * public fields, so callers set the picture and the text. The ids set here let the same views also
 * be found with findViewById.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class NoDataHeadView extends LinearLayout {

    public LinearLayout dataLlay;

    public TextView textTv;

    public ImageView imgIv;

    /**
     * Stored before createView runs, since every child view is built from it.
     */
    private Context mContext;

    private void createView() {
        this.setOrientation(VERTICAL);
        this.setLayoutParams(LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        dataLlay = new LinearLayout(mContext);
        LayoutParams llayParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        dataLlay.setLayoutParams(llayParams);
        dataLlay.setId(R.id.no_data_head_llay);
        dataLlay.setOrientation(LinearLayout.VERTICAL);
        dataLlay.setGravity(Gravity.CENTER);
        // The same padding from entry 50 above and below keeps the image and text away from
        // neighbouring content.
        int headPadding = TrackingCodes.dimens.get(50).intValue();
        dataLlay.setPadding(0,headPadding,0,headPadding);
        this.addView(dataLlay);

        imgIv = new ImageView(mContext);
        imgIv.setId(R.id.no_data_head_iv);
        LayoutParams imgiParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imgIv.setLayoutParams(imgiParams);
        // No drawable is set here; the image takes no space until a caller supplies one.
        dataLlay.addView(imgIv);

        textTv = new TextView(mContext);
        LayoutParams textParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // The top margin from entry 20 separates the message from the image.
        textParams.topMargin = TrackingCodes.dimens.get(20).intValue();
        textTv.setLayoutParams(textParams);
        textTv.setId(R.id.no_data_head_tv);
        textTv.setGravity(Gravity.CENTER);
        textTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_666666));
        textTv.setTextSize(14);
        dataLlay.addView(textTv);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    public NoDataHeadView(Context context) {
        super(context);
        init(context);
    }

    public NoDataHeadView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoDataHeadView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * This four-argument base constructor exists only from API level 21.
     */
    public NoDataHeadView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
