/*
 * Builds one square image tile for a picker grid. The tile is a box sized so that four fit across
 * the screen; it holds an image layer with a rounded image and a hidden "uploading" overlay, a
 * hidden add-image placeholder, and a delete icon. init creates the box, then imgeShowLay adds the
 * image and overlay, then placeLay adds the placeholder inside the box and the delete icon on the
 * outer view. Children draw in the order they were added, so the placeholder covers the image and
 * the delete icon sits above everything. Callers switch the tile between states by toggling the
 * visibility of the public layouts.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class CustPunchListImgItemView extends RelativeLayout {
    private Context context;
    public RelativeLayout imgLay,imageLay;
    public RoundedImagView image;
    public ImageView dismiss;
    public LinearLayout placeImgLay,loadImgLay;
    public TextView placeText;
    /**
     * Chooses the horizontal space subtracted before sizing the box: 1 subtracts 108dp, and any
     * other value subtracts 119dp.
     */
    private int sourcePager = 0;
    public CustPunchListImgItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }
    public CustPunchListImgItemView(Context context, int sourcePager) {
        super(context);
        this.context = context;
        this.sourcePager = sourcePager;
        init();
    }

    /**
     * This constructor never calls init and leaves context unset, so a tile inflated from XML has
     * no children and all its public fields stay null.
     */
    public CustPunchListImgItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private void init(){
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        imgLay = new RelativeLayout(context);
        imgLay.setId(R.id.yd_send_img_lay);
        // Example: a 1080px-wide screen at density 3 gives (1080 - 357) / 4 = 180px through
        // integer division. With sourcePager 1 it gives (1080 - 324) / 4 = 189px.
        int cirImgSize = (ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(context, 119.0F))/4;
        if (sourcePager == 1){
            cirImgSize = (ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(context, 108.0F))/4;
        }
        LayoutParams lp = new LayoutParams(cirImgSize,cirImgSize);
        lp.topMargin=0;
        imgLay.setLayoutParams(lp);
        addView(imgLay);
        imgeShowLay();
        placeLay();
    }
    private void placeLay(){
        placeImgLay = new LinearLayout(context);
        placeImgLay.setId(R.id.yd_add_place_img_lay);
        placeImgLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams placeImgLayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // The top and right margins inset the placeholder by 4dp, the same inset the image gets,
        // which leaves the top-right corner free for the delete icon.
        placeImgLayParams.setMargins(0, TrackingCodes.dpInPixels.get(4).intValue(), TrackingCodes.dpInPixels.get(4).intValue(),0);
        placeImgLay.setLayoutParams(placeImgLayParams);
        placeImgLay.setGravity(Gravity.CENTER);
        placeImgLay.setBackgroundResource(R.drawable.shape_round_color_f8f8f8_4);
        // The placeholder starts hidden and the image layer starts visible; callers swap the two.
        placeImgLay.setVisibility(View.GONE);
        imgLay.addView(placeImgLay);
        ImageView placeAddImage = new ImageView(context);
        placeAddImage.setBackgroundResource(R.mipmap.yd_sendimg_camera_icon);
        LinearLayout.LayoutParams placeAddImageParams = LayoutParamsUtils.linearLayoutParamsGravity(18,18,Gravity.CENTER_HORIZONTAL);
        placeImgLay.addView(placeAddImage,placeAddImageParams);
        placeText = new TextView(context);
        placeText.setId(R.id.yd_send_place_img_tv);
        placeText.setText("添加课程图片");
        placeText.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        placeText.setTextSize(12);
        LinearLayout.LayoutParams placeTextParams = LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL);
        placeImgLay.addView(placeText,placeTextParams);
        dismiss = new ImageView(context);
        dismiss.setId(R.id.sc_send_circle_del);
        RelativeLayout.LayoutParams dismissLayParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Aligned to the right of this outer layout, not of imgLay. With no vertical rule it sits
        // at the top, covering the box's top-right corner. It is added last, so it draws on top.
        dismissLayParams.addRule(ALIGN_PARENT_RIGHT);
        dismiss.setLayoutParams(dismissLayParams);
        dismiss.setImageResource(R.mipmap.cust_punch_dia_img_clear_icon);
        addView(dismiss);
    }
    private void imgeShowLay(){
        imageLay = new RelativeLayout(context);
        imageLay.setId(R.id.yd_send_img_content_lay);
        imageLay.setVisibility(View.VISIBLE);
        LayoutParams imageLayParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        imageLay.setGravity(Gravity.CENTER);
        imageLay.setLayoutParams(imageLayParams);
        imgLay.addView(imageLay);
        image = new RoundedImagView(context);
        image.setId(R.id.sc_send_circle);
        image.setCornerRadius(4);
        image.setBackgroundResource(R.drawable.shape_round_color_f8f8f8_4);
        // The margins (top 4, right 4) match the placeholder's inset, so the image and the
        // placeholder cover the same area.
        RelativeLayout.LayoutParams cirImageParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT,0,4,4,0);
        imageLay.addView(image,cirImageParams);
        imageLoadLay();
    }
    private void imageLoadLay(){
        loadImgLay = new LinearLayout(context);
        loadImgLay.setId(R.id.yd_add_load_img_lay);
        loadImgLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams loadImgLayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        loadImgLay.setLayoutParams(loadImgLayParams);
        loadImgLay.setGravity(Gravity.CENTER);
        loadImgLay.setBackgroundResource(R.drawable.shape_round_color_80000000_8);
        // Hidden until an upload is in progress.
        loadImgLay.setVisibility(View.GONE);
        // Added after the image in the same layer, so when it is shown the dark overlay covers the
        // image.
        imageLay.addView(loadImgLay);
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        // Tints the spinner to the same light colour as the label below it, so both stand out on
        // the dark background.
        progressBar.setIndeterminateTintList(ContextCompat.getColorStateList(context,R.color.color_f7f7f7));
        LinearLayout.LayoutParams progressBarParams = LayoutParamsUtils.linearLayoutParamsGravity(30,30,Gravity.CENTER_HORIZONTAL);
        loadImgLay.addView(progressBar,progressBarParams);
        TextView loadTextView = new TextView(context);
        loadTextView.setText("上传中...");
        loadTextView.setTextColor(ContextCompat.getColor(context,R.color.color_f7f7f7));
        loadTextView.setTextSize(13);
        LinearLayout.LayoutParams loadTvParams = LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,
                0,5,0,0);
        loadImgLay.addView(loadTextView,loadTvParams);
    }
}
