/*
 * Builds one list row in code. A rounded image sits on the left, a bold title of up to two lines
 * sits to its right level with the image's top, and a BaseLabelView sits to its right at the
 * bottom. The row height, padding and image size come from TrackingCodes.dpInPixels lookups. The
 * children carry fixed ids, so code holding a row finds the image, title and label with
 * findViewById. The row has no public fields and binds no data itself.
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

public class BaikeListItemView extends RelativeLayout {
    private Context context;

    public BaikeListItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BaikeListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BaikeListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public BaikeListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }

    private void init() {
        // The row is get(110) tall, minus get(10) of padding at top and bottom. The image, get(90)
        // tall, is centred in what remains.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(110));
        setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        setLayoutParams(params);
        //图片
        RoundedImagView itemImageView = new RoundedImagView(context);
        itemImageView.setId(R.id.iv_baike_list_item_img);
        itemImageView.setCornerRadius(8);
        itemImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(160), TrackingCodes.dpInPixels.get(90));
        imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The 40 right margin, the gap between image and title, is in raw pixels and does not
        // scale with screen density.
        imageViewParams.setMargins(0,0,40,0);
        itemImageView.setLayoutParams(imageViewParams);
        addView(itemImageView);
        //标题
        TextView itemTextView = new TextView(context);
        itemTextView.setId(R.id.iv_baike_list_item_title);
        // With at most two lines and an END ellipsis, a long title is cut with an ellipsis at the
        // end of line two instead of stretching the fixed-height row.
        itemTextView.setMaxLines(2);
        itemTextView.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        itemTextView.setTextSize(16);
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
        // Code that binds the row looks up the label container by this id.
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
