/*
 * Builds a compact list row in code: a rounded image on the left, a bold 14sp title of up to two
 * lines to its right level with the image's top, and a BaseLabelView to its right at the bottom.
 * Every size, padding and margin comes from TrackingCodes.dpInPixels lookups. The children use the
 * same ids as BaikeListItemView, so binding code that looks them up by id works with either row.
 * No data is bound here.
 */
package com.pridavan.dyzx.view.student.baike;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.BaseLabelView;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class BaikeListItemView2 extends RelativeLayout {
    private Context context;

    public BaikeListItemView2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BaikeListItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BaikeListItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public BaikeListItemView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    private void init() {
        // The row is get(72) tall, minus get(8) of padding at top and bottom. The get(64) image is
        // centred vertically in what remains.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(72));
        setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(8));
        setLayoutParams(params);
        //图片
        RoundedImagView itemImageView = new RoundedImagView(context);
        itemImageView.setId(R.id.iv_baike_list_item_img);
        itemImageView.setCornerRadius(8);
        itemImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(103), TrackingCodes.dpInPixels.get(64));
        imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // Unlike the raw 40px gap in BaikeListItemView, this gap between image and title comes
        // from get(8), like the other sizes here.
        imageViewParams.setMargins(0,0,TrackingCodes.dpInPixels.get(8),0);
        itemImageView.setLayoutParams(imageViewParams);
        addView(itemImageView);
        //标题
        TextView itemTextView = new TextView(context);
        itemTextView.setId(R.id.iv_baike_list_item_title);
        // With at most two lines and an END ellipsis, a long title is cut at the end of line two
        // rather than growing the fixed-height row.
        itemTextView.setMaxLines(2);
        itemTextView.setTextColor(ContextCompat.getColor(context,R.color.text_color_black));
        itemTextView.setTextSize(14);
        itemTextView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        itemTextView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams itemTextViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT width combined with RIGHT_OF makes the title run from the image's right
        // edge to the row's right padding.
        itemTextViewParams.addRule(RelativeLayout.RIGHT_OF,R.id.iv_baike_list_item_img);
        itemTextViewParams.addRule(RelativeLayout.ALIGN_TOP,R.id.iv_baike_list_item_img);
        itemTextView.setLayoutParams(itemTextViewParams);
        addView(itemTextView);

        //标签
        RelativeLayout labelLayout = new BaseLabelView(context);
        // Uses the same label id as the larger row, so either variant binds through one lookup.
        labelLayout.setId(R.id.iv_baike_list_item_label);
        RelativeLayout.LayoutParams labelLayoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelLayoutParams.addRule(RelativeLayout.RIGHT_OF,R.id.iv_baike_list_item_img);
        labelLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        labelLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.iv_baike_list_item_img);
        labelLayout.setLayoutParams(labelLayoutParams);
        addView(labelLayout);
    }
}
