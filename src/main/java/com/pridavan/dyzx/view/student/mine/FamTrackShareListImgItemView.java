/*
 * Builds a square image cell sized from a third of the screen width. The cell holds a rounded
 * image, an upload overlay with a spinner and text, and, for source types 0 and 4, an add-image
 * placeholder and a delete icon. The constructor stores the context and source type, then init
 * sizes the square and calls imgeShowLay, which calls imageLoadLay, and then optionally placeLay.
 * The overlay and placeholder start GONE, and callers switch them through the public fields. The
 * source type decides both the cell size and whether the placeholder and delete views exist at
 * all.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class FamTrackShareListImgItemView extends RelativeLayout {

    private Context context;

    /**
     * Read by init and placeLay, so it must be set before init runs; the one-argument constructor
     * leaves it at 0.
     */
    private int sourceType = 0;

    public ImageView dismiss;

    public LinearLayout loadImgLay;

    public RelativeLayout imgLay;

    /**
     * Only created for source types 0 and 4; for every other type this field, placeText and
     * dismiss stay null.
     */
    public LinearLayout placeImgLay;

    public RelativeLayout imageLay;

    public RoundedImagView image;

    public TextView placeText;


    /**
     * Must run after imageLay exists, since the overlay is added into it. It is added after image,
     * so when made visible it covers the picture with its rounded background, spinner and the
     * "上传中..." text.
     */
    private void imageLoadLay() {
        loadImgLay = new LinearLayout(context);
        loadImgLay.setId(R.id.yd_add_load_img_lay);
        loadImgLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams loadLayoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        loadImgLay.setLayoutParams(loadLayoutParams);
        loadImgLay.setGravity(Gravity.CENTER);
        loadImgLay.setBackgroundResource(R.drawable.shape_round_color_80000000_8);
        loadImgLay.setVisibility(GONE);
        imageLay.addView(loadImgLay);

        //加载进度
        ProgressBar progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        progressBar.setIndeterminateTintList(ContextCompat.getColorStateList(context,R.color.color_f7f7f7));
        LinearLayout.LayoutParams progressBarParams = LayoutParamsUtils.linearLayoutParamsGravity(30,30,Gravity.CENTER_HORIZONTAL);
        loadImgLay.addView(progressBar,progressBarParams);

        //加载进度说明
        TextView loadText = new TextView(context);
        loadText.setText("上传中...");
        loadText.setTextColor(ContextCompat.getColor(context,R.color.color_f7f7f7));
        loadText.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        LinearLayout.LayoutParams loadTextParams = LayoutParamsUtils.linearLayoutParamsGravityAndMargins(
                LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,0,5,0,0);
        loadImgLay.addView(loadText,loadTextParams);
    }

    /**
     * 图片放入容器层
     */
    private void imgeShowLay() {
        imageLay = new RelativeLayout(context);
        imageLay.setId(R.id.yd_send_img_content_lay);
        imageLay.setVisibility(VISIBLE);
        LayoutParams imageLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        imageLay.setGravity(Gravity.CENTER);
        imageLay.setLayoutParams(imageLayoutParams);
        // Adds into imgLay, so init must create imgLay before calling this method.
        imgLay.addView(imageLay);

        image = new RoundedImagView(context);
        image.setId(R.id.sc_send_circle);
        image.setCornerRadius(4);
        image.setBackgroundResource(R.drawable.shape_round_color_f8f8f8_4);
        LayoutParams imageParams = LayoutParamsUtils.relativeLayoutParamsWithRuleValue(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT,16);
        imageLay.addView(image,imageParams);

        imageLoadLay();
    }

    private void init() {
        //最外层 加号或者图片
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        imgLay = new RelativeLayout(context);
        imgLay.setId(R.id.yd_send_img_lay);
        // One third of the screen width is the budget. The square side sc subtracts the 3.6dp
        // padding and a source-specific outer amount: 16dp by default, or 34, 22 or 26dp for types
        // 1 to 3. If dp2px returned 11 and 48 on a 1080 px-wide screen, sc would be 360 - (11 +
        // 48) = 301 px.
        int screenWidth = ScreenUtils2.getScreenWidth(context)/3;
        int padding = ScreenUtils2.dp2px(context, 3.6f);
        int imgOut = ScreenUtils2.dp2px(context, 16);
        // Only the default case (type 0 or any unlisted value) keeps this top margin; types 1 to 4
        // reset it to 0.
        int top = TrackingCodes.dpInPixels.get(8);
        int sc = screenWidth-(padding+imgOut);
        if(sourceType == 1) {
            int imgOut2 = ScreenUtils2.dp2px(context, 34);
            sc = screenWidth-(padding+imgOut2);
            top = 0;
        } else if (sourceType == 2) {
            int imgOut3 = ScreenUtils2.dp2px(context, 22);
            sc = screenWidth-(padding+imgOut3);
            top = 0;
        } else if (sourceType == 3) {
            int imgOut4 = ScreenUtils2.dp2px(context, 26);
            sc = screenWidth-(padding+imgOut4);
            top = 0;
        } else if (sourceType == 4) {
            int imgOut5 = ScreenUtils2.dp2px(context, 30);
            // Type 4 subtracts only its 30dp outer amount, without the 3.6dp padding that the
            // other types remove.
            sc = screenWidth - imgOut5;
            top = 0;
        }
        LayoutParams disImgLayLayoutParams = new LayoutParams(sc, sc);
        disImgLayLayoutParams.topMargin = top;
        imgLay.setLayoutParams(disImgLayLayoutParams);
        addView(imgLay);

        imgeShowLay();
        // Placeholder and delete icon exist only for types 0 and 4; other types build just the
        // image and the upload overlay.
        if(sourceType == 0 || sourceType ==4) {
            placeLay();
        }
    }

    private void placeLay() {
        // 占位
        placeImgLay = new LinearLayout(context);
        placeImgLay.setId(R.id.yd_add_place_img_lay);
        placeImgLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams placeParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        placeImgLay.setLayoutParams(placeParams);
        placeImgLay.setGravity(Gravity.CENTER);
        placeImgLay.setBackgroundResource(R.drawable.shape_round_color_f8f8f8_4);
        placeImgLay.setVisibility(GONE);
        // Added into imgLay after imageLay, so when shown it covers both the image and the upload
        // overlay.
        imgLay.addView(placeImgLay);

        ImageView cameraLogo  = new ImageView(context);
        cameraLogo.setBackgroundResource(R.mipmap.yd_sendimg_camera_icon);
        LinearLayout.LayoutParams cameraLogoParams = LayoutParamsUtils.linearLayoutParamsGravity(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        placeImgLay.addView(cameraLogo,cameraLogoParams);

        // 说明文字
        placeText = new TextView(context);
        placeText.setId(R.id.yd_send_place_img_tv);
        placeText.setText("添加课程图片");
        placeText.setTextColor(ContextCompat.getColor(context,R.color.color_b4b4b4));
        placeText.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        LinearLayout.LayoutParams placetextParams = LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL,0,5,0,0);
        placeImgLay.addView(placeText,placetextParams);

        // 删除
        dismiss = new ImageView(context);
        dismiss.setId(R.id.sc_send_circle_del);
        LayoutParams dismissParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Type 4 shifts the icon up and right by the 4 and 3 entries; every other type pushes it
        // down and left by the 4 and 5 entries.
        if(sourceType == 4) {
            dismissParams.topMargin = -TrackingCodes.dpInPixels.get(4);
            dismissParams.rightMargin = -TrackingCodes.dpInPixels.get(3);
        } else {
            dismissParams.topMargin = TrackingCodes.dpInPixels.get(4);
            dismissParams.rightMargin = TrackingCodes.dpInPixels.get(5);
        }
        dismissParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        dismiss.setLayoutParams(dismissParams);
        dismiss.setImageResource(R.mipmap.fam_track_img_del_icon);
        dismiss.setPadding(TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(4));
        // Added to the outer view rather than to imgLay, so its right alignment is measured
        // against the outer bounds.
        addView(dismiss);
    }

    public FamTrackShareListImgItemView(Context context, int sourceType) {
        super(context);
        this.context = context;
        // Both fields are set before init, because init and every method it calls read them.
        this.sourceType = sourceType;
        init();
    }

    public FamTrackShareListImgItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * This constructor does not call init, so the context field and every public view field stay
     * null.
     */
    public FamTrackShareListImgItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
