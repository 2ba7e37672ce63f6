/*
 * Builds, entirely in code, a fixed-size picture tile: a rounded image, a delete strip on its
 * right edge, and a hidden "add" placeholder of the same size stacked over the image. Each
 * constructor runs init once, so every child exists before a caller touches the public fields. A
 * caller fills image, handles taps on layoutDel or ivDel, and switches layoutSelect between GONE
 * and VISIBLE to move the tile between showing a picture and offering to add one.
 */
package com.pridavan.dyzx.view.habithquare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class ImageItemView extends RelativeLayout {

    /**
     * These four fields are public so a holder or adapter can bind content and listeners directly.
     * init assigns all of them, so none is null once a constructor returns.
     */
    public RoundedImagView image;
    public RelativeLayout layoutDel;
    public ImageView ivDel;
    public LinearLayout layoutSelect;

    public ImageItemView(Context context) {
        super(context);
        init(context);
    }

    public ImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ImageItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        // The tile sets its own params here, so a parent that adds it without params still gets
        // the 65-unit width and the 4-unit top and bottom margins looked up in
        // TrackingCodes.dpInPixels. Its height wraps the 56-unit children.
        LayoutParams params = new LayoutParams(TrackingCodes.dpInPixels.get(65), LayoutParams.WRAP_CONTENT);
        params.topMargin = TrackingCodes.dpInPixels.get(4);
        params.bottomMargin = TrackingCodes.dpInPixels.get(4);
        setLayoutParams(params);
        image = new RoundedImagView(context);
        image.setId(R.id.sc_send_circle);
        image.setCornerRadius(8);
        image.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_8);
        LayoutParams params2 = new LayoutParams(TrackingCodes.dpInPixels.get(56), TrackingCodes.dpInPixels.get(56));
        image.setLayoutParams(params2);
        addView(image);
        layoutDel = new RelativeLayout(context);
        layoutDel.setId(R.id.sc_send_circle_del);
        // The strip is 30 wide and 56 tall, pinned to the right of the 65-wide tile. It starts at
        // 65 - 30 = 35, so it covers the right 56 - 35 = 21 units of the 56-wide image.
        LayoutParams params3 = new LayoutParams(TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(56));
        params3.addRule(ALIGN_PARENT_RIGHT);
        layoutDel.setLayoutParams(params3);
        ivDel = new ImageView(context);
        LayoutParams params4 = new LayoutParams(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        params4.addRule(ALIGN_PARENT_RIGHT);
        // A 24-unit top margin puts the 16-unit icon 24 from the top of the 56-unit strip, which
        // leaves 16 below it.
        params4.topMargin = TrackingCodes.dpInPixels.get(24);
        ivDel.setLayoutParams(params4);
        ivDel.setImageResource(R.mipmap.fabu_tupian_shanchu);
        layoutDel.addView(ivDel);
        addView(layoutDel);
        layoutSelect = new LinearLayout(context);
        layoutSelect.setOrientation(LinearLayout.VERTICAL);
        layoutSelect.setId(R.id.layout_select_img);
        // The placeholder starts GONE. It is added after image and layoutDel at the same 56 size
        // and top-left position, so once visible it draws over the image and over the part of
        // layoutDel it overlaps.
        layoutSelect.setVisibility(View.GONE);
        layoutSelect.setGravity(Gravity.CENTER_HORIZONTAL);
        layoutSelect.setBackgroundResource(R.drawable.shape_round_bg_f6f8fa_4);
        LayoutParams params5 = new LayoutParams(TrackingCodes.dpInPixels.get(56), TrackingCodes.dpInPixels.get(56));
        layoutSelect.setLayoutParams(params5);
        addView(layoutSelect);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.icon_add_img);
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        // Inside the 56-unit box, 12 units sit above the 16-unit icon and 6 sit below it, then the
        // caption follows. CENTER_HORIZONTAL gravity centres both across the box's width.
        params6.topMargin = TrackingCodes.dpInPixels.get(12);
        params6.bottomMargin = TrackingCodes.dpInPixels.get(6);
        imageView.setLayoutParams(params6);
        layoutSelect.addView(imageView);
        TextView tvImg = new TextView(context);
        tvImg.setText("图片");
        tvImg.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tvImg.setTextSize(12);
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        tvImg.setLayoutParams(params7);
        layoutSelect.addView(tvImg);
    }
}
