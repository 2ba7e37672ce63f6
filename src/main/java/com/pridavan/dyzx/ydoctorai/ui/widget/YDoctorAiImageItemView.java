/*
 * Builds one row in code for an image entry: a selection icon on the left and a rounded image to
 * its right. The image is aligned to the row's end. The row pads both sides, positions the image
 * by referring to the icon's id, and exposes the icon and image views as public fields for whoever
 * binds the row.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class YDoctorAiImageItemView extends RelativeLayout {
    public RoundedImagView imgIv;
    public ImageView chackBoxIv;
    private Context mContext;

    public YDoctorAiImageItemView(Context context) {
        super(context);
        init(context);
    }

    public YDoctorAiImageItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YDoctorAiImageItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public YDoctorAiImageItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    private void createView() {

        // The row has horizontal padding equal to the entry at index 16 of dpInPixels on both
        // sides, and no vertical padding.
        setPadding(TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16),0);

        //选择 checkbox
        chackBoxIv = new ImageView(mContext);
        // The icon needs this id before the RIGHT_OF rule below can refer to it. Without the id,
        // the image column would overlap the icon at the left edge.
        chackBoxIv.setId(R.id.yd_yb_chat_checkbox_iv);
        RelativeLayout.LayoutParams lpcb = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lpcb.topMargin = TrackingCodes.dpInPixels.get(18);
        chackBoxIv.setPadding(TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3));
        chackBoxIv.setImageResource(R.mipmap.yb_chat_save_chat_def_icon);
        addView(chackBoxIv, lpcb);

        LinearLayout linearLayout=new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams lpll = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The image column starts at the icon's right edge and, being MATCH_PARENT, runs to the
        // row's right padding.
        lpll.addRule(RelativeLayout.RIGHT_OF,R.id.yd_yb_chat_checkbox_iv);
        linearLayout.setPadding(0,TrackingCodes.dpInPixels.get(8),0,TrackingCodes.dpInPixels.get(8));
        addView(linearLayout,lpll);
        //内容 图片
        imgIv = new RoundedImagView(mContext);
        LinearLayout.LayoutParams imgLpiv = new LinearLayout.LayoutParams(ScreenUtils2.dp2px(mContext, 200), ScreenUtils2.dp2px(mContext, 285));
        // In a vertical LinearLayout, END gravity moves the fixed 200 by 285 dp image to the far
        // side of the column, away from the icon.
        imgLpiv.gravity = Gravity.END;
        imgIv.setLayoutParams(imgLpiv);
        imgIv.setId(R.id.mine_course_img_iv);
        // FIT_END scales the picture to fit inside the view and places it against the bottom-right
        // corner.
        imgIv.setScaleType(ImageView.ScaleType.FIT_END);
        imgIv.setCornerRadius(8);
        linearLayout.addView(imgIv);
    }
}
