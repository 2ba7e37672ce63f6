/*
 * Builds, in code only, a vertical dialog body: a close icon at the top right, then a card with a
 * title and a QR image below it. The constructor nests the root, a column, the card and a relative
 * layout for the image, in that order. isRemoteImg decides what content means. If true, content
 * goes to GlideImageUtils with qrImg as the target. If false, QrBitmapEncoder encodes content into
 * a bitmap, which is kept in qrCodeBitmap and shown in qrImg.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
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

/**
 * 二维码视图
 */
public class JoinClassQrCodeDialogView extends LinearLayout {
    public LinearLayout topLlay;
    public ImageView closeIv;
    public TextView titleText;
    public ImageView qrImg;
    /**
     * Set only in the local branch, so it stays null when isRemoteImg is true.
     */
    public Bitmap qrCodeBitmap;

    public JoinClassQrCodeDialogView(Context context, String title, String content, boolean isRemoteImg) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout bottomLinerLay = new LinearLayout(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomLinerLay.setOrientation(VERTICAL);
        bottomLinerLay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomLinerLay.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        bottomLinerLay.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        addView(bottomLinerLay);
        closeIv = new ImageView(context);
        closeIv.setImageResource(R.mipmap.dialog_close_icon);
        // The icon is a square of dpInPixels.get(27) on each side with dpInPixels.get(5) padding
        // on every edge. The right gravity on its own params pulls just this child out of the
        // column's horizontal centring.
        LinearLayout.LayoutParams closeIvParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(27), TrackingCodes.dpInPixels.get(27));
        closeIvParams.gravity = Gravity.RIGHT;
        closeIv.setLayoutParams(closeIvParams);
        closeIv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5));
        bottomLinerLay.addView(closeIv);
        topLlay = new LinearLayout(context);
        topLlay.setOrientation(VERTICAL);
        topLlay.setBackgroundResource(R.drawable.shape_ffffff_bg_15);
        topLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams topLlayParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        topLlayParams.setMargins(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), 0);
        bottomLinerLay.addView(topLlay, topLlayParams);

        titleText = new TextView(context);
        titleText.setText(title);
        // Bare LayoutParams resolves to LinearLayout.LayoutParams, which this class inherits; that
        // matches topLlay, a LinearLayout, as the parent.
        LayoutParams titleTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTextParams.setMargins(0, TrackingCodes.dpInPixels.get(32), 0, 0);
        titleText.setLayoutParams(titleTextParams);
        // Adds no fixed extra spacing and uses a 1.2 line multiplier. The setTextSize(13) below is
        // in sp, the unit TextView.setTextSize(float) uses.
        titleText.setLineSpacing(0, 1.2f);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setTextSize(13);
        topLlay.addView(titleText);

        RelativeLayout qrCodeRll = new RelativeLayout(context);
        LinearLayout.LayoutParams qrCodeRllayParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        qrCodeRllayParams.setMargins(TrackingCodes.dpInPixels.get(30), 0, TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(4));
        qrCodeRll.setLayoutParams(qrCodeRllayParams);
        qrCodeRll.setGravity(Gravity.CENTER);
        topLlay.addView(qrCodeRll);

        ImageView qeCodeIu = new ImageView(context);
        RelativeLayout.LayoutParams qeCodeIuParams = new RelativeLayout.LayoutParams(AndroidUtilities.dp(28F), AndroidUtilities.dp(28F));
        qeCodeIuParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        qeCodeIuParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        qeCodeIu.setImageResource(R.mipmap.logo);
        qeCodeIu.setVisibility(GONE);
        qeCodeIu.setLayoutParams(qeCodeIuParams);

        qrImg = new ImageView(context);
        RelativeLayout.LayoutParams qrCodeImgParams;
        // Remote case: the image view is fixed at 150 by 150, with a top margin of
        // dpInPixels.get(20) and a bottom margin of dpInPixels.get(30).
        if (isRemoteImg) {
            qrCodeImgParams = new RelativeLayout.LayoutParams(AndroidUtilities.dp(150F), AndroidUtilities.dp(150F));
            qrCodeImgParams.topMargin = TrackingCodes.dpInPixels.get(20);
            qrCodeImgParams.bottomMargin = TrackingCodes.dpInPixels.get(30);
            GlideImageUtils.getInstance().loadImage(context, content, qrImg);
        } else {
            // Local case: WRAP_CONTENT lets the view take the bitmap's own size, which is
            // requested at 170 by 170. The decoded logo resource is passed to the encoder along
            // with content.
            qrCodeImgParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            qrCodeBitmap = QrBitmapEncoder.createQrCodeBitmap(content, AndroidUtilities.dp(170F), AndroidUtilities.dp(170F), BitmapFactory.decodeResource(getResources(), R.mipmap.logo));
            qrImg.setImageBitmap(qrCodeBitmap);
        }
        qrImg.setLayoutParams(qrCodeImgParams);
        qrCodeRll.addView(qrImg);
        // The logo view is attached only in the remote case, centred over the image. It is added
        // after qrImg, so it draws on top, but it was set GONE and stays hidden until its
        // visibility changes.
        if (isRemoteImg) {
            qrCodeRll.addView(qeCodeIu);
        } else {
            qrCodeRll.removeView(qeCodeIu);
        }
    }
}
