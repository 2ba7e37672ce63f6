/*
 * Builds a fixed-size square tile for one picture, layered inside a RelativeLayout: a rounded
 * image at the bottom, a delete strip over its right side, and a hidden add-picture layer on top.
 * All three constructors call init, so the tile looks the same whether it is created in code or
 * inflated with attributes. Callers switch the tile between showing a picture and showing the add
 * placeholder by changing layoutSelect's visibility, which this class never changes itself after
 * init.
 */
package com.pridavan.dyzx.view.student.checkin;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class CheckinImageItemView extends RelativeLayout {


    public RoundedImagView image;
    /**
     * Strip 34 wide and the full tile height, pinned to the right edge, so a tap anywhere in it
     * reaches this view, not only a tap on the small icon.
     */
    public RelativeLayout layoutDel;
    public RelativeLayout layoutSelect;//添加图片的布局
    public ImageView ivDel;

    public CheckinImageItemView(Context context) {
        super(context);
        init(context);
    }

    public CheckinImageItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CheckinImageItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }


    private void init(Context context){
        // One size is used for the tile, the image and the add layer, which keeps all three layers
        // the same square.
        int scFamilyCircleImageWidth = TrackingCodes.dpInPixels.get(88);
        LayoutParams lp = new LayoutParams(scFamilyCircleImageWidth, scFamilyCircleImageWidth);
        int margin_4 = TrackingCodes.dpInPixels.get(4);
        // Margins are set on the tile's own params so adjacent tiles are spaced apart while these
        // params are in use.
        lp.setMargins(margin_4,margin_4,margin_4,margin_4);
        this.setLayoutParams(lp);

        image = new RoundedImagView(context);
        image.setId(R.id.sc_send_circle);
        // The radius is passed as the raw value 8, not through TrackingCodes.dpInPixels like the
        // other sizes.
        image.setCornerRadius(8);
        image.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_8);
        LayoutParams imageLayoutParams = new LayoutParams(scFamilyCircleImageWidth, scFamilyCircleImageWidth);
        image.setLayoutParams(imageLayoutParams);
        addView(image);

        layoutDel  = new RelativeLayout(context);
        layoutDel.setId(R.id.sc_send_circle_del);
        LayoutParams layoutDelLayoutParams = new LayoutParams(TrackingCodes.dpInPixels.get(34), scFamilyCircleImageWidth);
        layoutDelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,TRUE);
        layoutDel.setLayoutParams(layoutDelLayoutParams);

        ivDel = new ImageView(context);
        int delWidth = TrackingCodes.dpInPixels.get(18);
        LayoutParams ivDelLayoutParams = new LayoutParams(delWidth, delWidth);
        ivDelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,TRUE);
        ivDelLayoutParams.topMargin = margin_4;
        // Top and right margins inset the delete icon from the strip's top-right corner.
        ivDelLayoutParams.rightMargin = margin_4;
        ivDel.setLayoutParams(ivDelLayoutParams);
        ivDel.setImageResource(R.mipmap.checkin_photo_delete);

        layoutDel.addView(ivDel);

        addView(layoutDel);




        // Starts GONE and is added last, so once made visible it draws over both the image and the
        // delete strip and covers the whole tile.
        layoutSelect = new RelativeLayout(context);
        layoutSelect.setId(R.id.layout_select_img);
        layoutSelect.setVisibility(GONE);
        layoutSelect.setGravity(Gravity.CENTER);
        layoutSelect.setBackgroundResource(R.drawable.shape_family_edit_bg);
        LayoutParams layoutSelectLayoutParams = new LayoutParams(scFamilyCircleImageWidth, scFamilyCircleImageWidth);
        layoutSelect.setLayoutParams(layoutSelectLayoutParams);
        addView(layoutSelect);

        int iconSelecSize = TrackingCodes.dpInPixels.get(28);
        ImageView icoinSelect = new ImageView(context);
        LayoutParams icoinSelectLayoutParams = new LayoutParams(iconSelecSize, iconSelecSize);
        // Centres the add icon within the square layer.
        icoinSelectLayoutParams.addRule(CENTER_IN_PARENT);
        icoinSelect.setLayoutParams(icoinSelectLayoutParams);
        icoinSelect.setScaleType(ImageView.ScaleType.FIT_CENTER);
        icoinSelect.setImageResource(R.mipmap.fr_add_img_icon);
        layoutSelect.addView(icoinSelect);

    }
}
