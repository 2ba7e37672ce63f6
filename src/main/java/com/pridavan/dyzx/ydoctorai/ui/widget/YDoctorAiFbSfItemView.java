/*
 * Builds the square image cell for picking images to send. Inside a box sized from
 * dpInPixels.get(93) on both sides, three layers overlap: the rounded image, an upload overlay
 * with a spinner and uploading text, and an add-image placeholder with a camera icon and a count
 * out of 9. init sizes the box, then calls imgeShowLay (image plus upload overlay) and placeLay
 * (placeholder plus a delete icon on top). The overlay and placeholder start GONE; outside code
 * switches them, and handles the delete icon, through the public fields.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class YDoctorAiFbSfItemView extends RelativeLayout {

    private Context context;

    /**
     * imgLay is the square box; imageLay is the full-size holder inside it for the image and its
     * upload overlay.
     */
    public RelativeLayout imgLay,imageLay;
    public ImageView dismiss;
    public RoundedImagView image;
    public LinearLayout loadImgLay ;
    public LinearLayout placeImgLay  ;
    public TextView placeText;

    public YDoctorAiFbSfItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public YDoctorAiFbSfItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    /**
     * Adds the image before calling imageLoadLay. RelativeLayout draws later children on top, so
     * the upload overlay covers the image whenever it is visible.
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

        imageLoadLay();
    }
    /**
     * The overlay fills imageLay and starts GONE; switching it to VISIBLE shows the spinner and
     * text over the image while an upload runs.
     */
    private void imageLoadLay(){
        loadImgLay = new LinearLayout(context);
        loadImgLay.setId(R.id.yd_add_load_img_lay);
        loadImgLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams imgLoadLayp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        loadImgLay.setLayoutParams(imgLoadLayp);
        loadImgLay.setGravity(Gravity.CENTER);
        loadImgLay.setBackgroundResource(R.drawable.shape_round_color_80000000_8);
        loadImgLay.setVisibility(GONE);
        imageLay.addView(loadImgLay);

        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateTintList(ContextCompat.getColorStateList(context,R.color.color_f7f7f7));
        loadImgLay.addView(progressBar, LayoutParamsUtils.linearLayoutParamsGravity(30,30,Gravity.CENTER_HORIZONTAL));
        TextView loadImgText = new TextView(context);
        loadImgText.setText("上传中...");
        loadImgText.setTextColor(ContextCompat.getColor(context,R.color.color_f7f7f7));
        loadImgText.setTextSize(13.0f);
        loadImgLay.addView(loadImgText, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,5,0,0));
    }


    /**
     * imgeShowLay must run before placeLay, so the placeholder joins imgLay after imageLay and
     * draws over the image.
     */
    private void init(){
        RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(rp);
        imgLay = new RelativeLayout(context);
        imgLay.setId(R.id.yd_send_img_lay);
        rp = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(93), TrackingCodes.dpInPixels.get(93));
        // The delete icon gets the same top margin, so its top lines up with the top of the box.
        rp.topMargin = TrackingCodes.dpInPixels.get(8);
        imgLay.setLayoutParams(rp);
        this.addView(imgLay);
        imgeShowLay();
        // placeLay also adds the delete icon to this view after imgLay, so it draws above
        // everything in the box.
        placeLay();
    }

    private void placeLay(){
        placeImgLay  = new LinearLayout(context);
        placeImgLay.setId(R.id.yd_add_place_img_lay);
        placeImgLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams imgPlaceLayp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        placeImgLay.setLayoutParams(imgPlaceLayp);
        placeImgLay.setGravity(Gravity.CENTER);
        placeImgLay.setBackgroundResource(R.drawable.shape_round_color_ffffff_8);
        placeImgLay.setVisibility(GONE);
        imgLay.addView(placeImgLay);

        ImageView uploadImg = new ImageView(context);
        uploadImg.setBackgroundResource(R.mipmap.yd_sendimg_camera_icon);
        placeImgLay.addView(uploadImg, LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));
        placeText = new TextView(context);
        placeText.setId(R.id.yd_send_place_img_tv);
        // Formats the starting count as "0/9"; callers update it through placeText.
        placeText.setText(String.format("%d/9",0));
        placeText.setTextColor(ContextCompat.getColor(context,R.color.color_b4b4b4));
        placeText.setTextSize(14.0f);
        placeImgLay.addView(placeText, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,5,0,0));

        dismiss = new ImageView(context);
        dismiss.setId(R.id.sc_send_circle_del);
        RelativeLayout.LayoutParams dp = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        dp.topMargin = TrackingCodes.dpInPixels.get(8);
        dp.rightMargin = TrackingCodes.dpInPixels.get(6);
        // The cell wraps imgLay, so aligning to the parent's right edge puts the icon against the
        // box's right edge, inset by the right margin.
        dp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dismiss.setLayoutParams(dp);
        dismiss.setImageResource(R.mipmap.del_white_icon);
        dismiss.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(4));
        dismiss.setBackgroundResource(R.drawable.shape_round_tr_50000000_8);
        this.addView(dismiss);

    }


}
