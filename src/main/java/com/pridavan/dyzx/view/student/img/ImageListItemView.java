/*
 * Builds one tile of an image grid: a square image, with a strip laid over its top that holds an
 * index label at the start and a selection icon at the end. Every constructor goes through init,
 * which stores the context before createView builds the children, because createView reads
 * mContext. The image, label and icon are public fields with fixed resource ids, so a list adapter
 * can update or find them directly.
 */
package com.pridavan.dyzx.view.student.img;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 图片列表中一项的Item
 */

public class ImageListItemView extends RelativeLayout {


    private Context mContext;

    public ImageView imgIv, selectIv;
    public TextView nmbTv;

    public ImageListItemView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        // The screen width is scaled by 4.0 and then passed through px2dp. The result is used as
        // both the width and the height below, so the image is always square.
        int imgWeith = (int) NumberUtils.scale(ScreenUtils2.getScreenWidth(mContext), 4.0);
        int imgSize = (int) ScreenUtils2.px2dp(mContext,imgWeith);

        imgIv = new ImageView(mContext);
        imgIv.setId(R.id.set_upload_img_show_img_iv);
        // FIT_XY stretches the picture to the square and does not preserve its aspect ratio.
        imgIv.setScaleType(ImageView.ScaleType.FIT_XY);
        LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(imgSize, imgSize, 1, 1, 1, 1);
        addView(imgIv, layoutParams);

        // The strip is added after the image and has no position rule, so it sits at the tile's
        // top-left and is drawn over the image. Its padding uses entries 4, 2, 5 and 4 for left,
        // top, right and bottom.
        RelativeLayout layout = new RelativeLayout(mContext);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(4));
        addView(layout, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        //第n张
        nmbTv = new TextView(mContext);
        nmbTv.setId(R.id.set_upload_img_nmb_tv);
        nmbTv.setTextColor(mContext.getResources().getColor(R.color.white));
        nmbTv.setTextSize(12);
        // The label holds a placeholder "1" and starts GONE. A caller must set the real index and
        // make it visible.
        nmbTv.setText("1");
        nmbTv.setVisibility(GONE);
        LayoutParams nmbLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nmbLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
        layout.addView(nmbTv, nmbLayoutParams);
        //选中按钮
        selectIv = new ImageView(mContext);
        selectIv.setId(R.id.set_upload_img_select_iv);
        selectIv.setImageResource(R.mipmap.select_icon);
        selectIv.setPadding(TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(1));

        LayoutParams selectLayoutParams = LayoutParamsUtils.relativeLayoutParamsSize(21, 21);
        selectLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, TRUE);
        // ALIGN_PARENT_END puts the icon at the strip's trailing edge, which is the right in
        // left-to-right layouts. Because the label is GONE, it takes no space and does not affect
        // this position.
        selectLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, TRUE);
        layout.addView(selectIv, selectLayoutParams);

    }


    private void init(Context mContext) {
        this.mContext = mContext;
        createView();
    }

    public ImageListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ImageListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ImageListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
