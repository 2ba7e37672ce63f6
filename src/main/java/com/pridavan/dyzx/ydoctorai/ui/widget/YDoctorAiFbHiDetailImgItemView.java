/*
 * Builds a fixed-size square image cell that holds one rounded image. init sizes the cell and then
 * calls imgeShowLay, which nests a centred, full-size holder inside the cell and places the
 * RoundedImagView in that holder. The public imgLay, imageLay and image fields expose the nested
 * views, so outside code can load the picture or change visibility after construction.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class YDoctorAiFbHiDetailImgItemView extends RelativeLayout {

    /**
     * Set before init runs, because init and imgeShowLay create every child view from it.
     */
    private Context context;

    public RelativeLayout imgLay,imageLay;
    public RoundedImagView image;

    public YDoctorAiFbHiDetailImgItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public YDoctorAiFbHiDetailImgItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Must run after init has created imgLay, since the holder is added to it. The holder's params
     * are already applied before ip is reassigned, so reusing the variable for the image does not
     * change the holder.
     */
    private void imgeShowLay(){
        imageLay = new RelativeLayout(context);
        imageLay.setId(R.id.yd_send_img_content_lay);
        imageLay.setVisibility(VISIBLE);
        RelativeLayout.LayoutParams ip = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        imageLay.setGravity(Gravity.CENTER);
        imageLay.setLayoutParams(ip);
        this.imgLay.addView(imageLay);

        image = new RoundedImagView(context);
        image.setId(R.id.sc_send_circle);
        image.setCornerRadius(8);
        image.setBackgroundResource(R.drawable.shape_round_color_ffffff_8);
        ip = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT, 16);
        imageLay.addView(image,ip);
    }

    private void init(){
        // Wraps its own size, so the cell's outer size comes from imgLay.
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(rp);
        imgLay = new RelativeLayout(context);
        imgLay.setId(R.id.yd_send_img_lay);
        // Width and height read the same TrackingCodes.dpInPixels entry, so the cell is
        // always square.
        rp = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(93), TrackingCodes.dpInPixels.get(93));
        imgLay.setLayoutParams(rp);
        this.addView(imgLay);
        imgeShowLay();
    }

}
