/*
 * Builds a card-style panel in code, in one of two modes chosen by isProgress. In one mode a
 * waiting image is loaded through Glide; in the other a generated QR bitmap is drawn, with the
 * logo resource passed to the encoder. Both modes show the content text below the image.
 * Everything sits on a white rounded card inside a transparent column, and that column's close
 * icon starts hidden. qrImg, closeIv and, in QR mode, qrCodeBitmap are public so the owner can use
 * them.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.galnovo.zxing.encoding.QrBitmapEncoder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;

import www.yishanxiang.R;

public class ProgressCodeDialogView extends LinearLayout {

    /**
     * Set only in QR mode; it stays null when isProgress is true.
     */
    public Bitmap qrCodeBitmap;

    /**
     * 二维码
     */
    public ImageView qrImg;
    /**
     * 关闭
     */
    public ImageView closeIv;

    public ProgressCodeDialogView(Context context,String content,boolean isProgress) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout linearLayout=new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // These params belong to this view itself; a parent that adds it can supply its own
        // instead.
        setLayoutParams(layoutParams);
        linearLayout.setOrientation(VERTICAL);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.TOP);
        addView(linearLayout);

        closeIv=new ImageView(context);
        // Starts GONE, so the icon neither shows nor takes clicks until the owner makes it visible
        // and attaches a listener.
        closeIv.setVisibility(View.GONE);
        closeIv.setImageResource(R.mipmap.dialog_close_icon);
        LayoutParams closeLayoutParms=new LayoutParams((int) TrackingCodes.dpInPixels.get(27), (int) TrackingCodes.dpInPixels.get(27));
        // Right gravity in the vertical column pins the icon to the right edge, above the card.
        closeLayoutParms.gravity=Gravity.RIGHT;
        closeIv.setLayoutParams(closeLayoutParms);
        closeIv.setPadding((int) TrackingCodes.dpInPixels.get(5),(int) TrackingCodes.dpInPixels.get(5),(int) TrackingCodes.dpInPixels.get(5),(int) TrackingCodes.dpInPixels.get(5));
        linearLayout.addView(closeIv);

        LinearLayout linearLayout1=new LinearLayout(context);
        linearLayout1.setOrientation(VERTICAL);
        linearLayout1.setBackgroundResource(R.drawable.shape_ffffff_bg_15);
        linearLayout1.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams layoutParams1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins((int) TrackingCodes.dpInPixels.get(16), 0, (int) TrackingCodes.dpInPixels.get(16), 0);
        linearLayout.addView(linearLayout1,layoutParams1);

        RelativeLayout relativeLayout=new RelativeLayout(context);
        LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Wide side margins keep the image area inset within the card, with a small gap below it
        // before the text.
        layoutParams2.setMargins((int) TrackingCodes.dpInPixels.get(50),0, (int) TrackingCodes.dpInPixels.get(50), (int) TrackingCodes.dpInPixels.get(4));
        relativeLayout.setLayoutParams(layoutParams2);
        relativeLayout.setGravity(Gravity.CENTER);
        linearLayout1.addView(relativeLayout);

        ImageView logoImg=new ImageView(context);
        RelativeLayout.LayoutParams logoLayoutParams = new RelativeLayout.LayoutParams(AndroidUtilities.dpToPxCeil(28),
                AndroidUtilities.dpToPxCeil(28));
        logoLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        logoLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        logoImg.setImageResource(R.mipmap.logo);
        // The logo view is created hidden and is attached to the layout only in progress mode.
        logoImg.setVisibility(GONE);
        logoImg.setLayoutParams(logoLayoutParams);

        qrImg=new ImageView(context);
        RelativeLayout.LayoutParams relativeLayoutParams;
        // Progress mode uses a fixed 110 x 95 dp box, rounded up to whole pixels, with top and
        // bottom margins from dpInPixels; Glide fills it asynchronously from payment_waiting. QR
        // mode wraps the image around a 170 x 170 dp bitmap, so the bitmap sets the size.
        if(isProgress){
            relativeLayoutParams=new RelativeLayout.LayoutParams(AndroidUtilities.dpToPxCeil(110),
                    AndroidUtilities.dpToPxCeil(95));
            relativeLayoutParams.topMargin=(int) TrackingCodes.dpInPixels.get(20);
            relativeLayoutParams.bottomMargin=(int) TrackingCodes.dpInPixels.get(10);
            GlideImageUtils.getInstance().loadResourceImage(context,R.mipmap.payment_waiting,qrImg);
        } else {
            relativeLayoutParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            qrCodeBitmap= QrBitmapEncoder.createQrBitmap("", AndroidUtilities.dpToPxCeil(170),AndroidUtilities.dpToPxCeil(170), BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
            qrImg.setImageBitmap(qrCodeBitmap);
        }
        qrImg.setLayoutParams(relativeLayoutParams);
        relativeLayout.addView(qrImg);
        if(isProgress){
            relativeLayout.addView(logoImg);
        } else {
            // logoImg was never added in this branch, so removing it leaves the layout unchanged.
            relativeLayout.removeView(logoImg);
        }

        TextView contentTv=new TextView(context);
        contentTv.setText(content);
        LayoutParams contentLayoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentLayoutParams.setMargins(0,(int)TrackingCodes.dpInPixels.get(10),0, (int) TrackingCodes.dpInPixels.get(20));
        contentTv.setLayoutParams(contentLayoutParams);
        // Extra spacing 0 with multiplier 1.2 spaces the lines at 120 percent of the font's normal
        // line height.
        contentTv.setLineSpacing(0,1.2f);
        contentTv.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        // Gravity centres each line inside the text view, which wraps its content and is centred
        // in the card by the card's own gravity.
        contentTv.setGravity(Gravity.CENTER_HORIZONTAL);
        contentTv.setTextSize(14);
        linearLayout1.addView(contentTv);
    }
}
