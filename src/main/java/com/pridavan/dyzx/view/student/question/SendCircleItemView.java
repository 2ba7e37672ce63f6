/*
 * Builds one picture tile for the post form: a rounded image with a delete icon pinned to the
 * right edge. Callers reach both children through the public fields.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class SendCircleItemView extends RelativeLayout {

    public RoundedImagView image;

    /**
     * Public so callers can attach the click that removes this picture.
     */
    public ImageView dismiss;

    private Context context;

    public SendCircleItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public SendCircleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void init() {
        // The tile is dp2px(106) wide and as tall as its content.
        setLayoutParams(new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 106), LayoutParams.WRAP_CONTENT));
        image = new RoundedImagView(context);
        image.setId(R.id.sc_send_circle);
        image.setCornerRadius(8);
        image.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_8);
        // The image is given 98 by 98 with margins of 8 on two sides, so the dismiss icon, aligned
        // to the parent's right edge, overlaps its corner.
        addView(image, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(98, 98, Gravity.CENTER_VERTICAL, 0, 8, 8, 0));
        dismiss = new ImageView(context);
        dismiss.setId(R.id.sc_send_circle_del);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dismiss.setLayoutParams(params);
        dismiss.setImageResource(R.mipmap.fabu_tupian_shanchu);
        addView(dismiss);
    }
}
