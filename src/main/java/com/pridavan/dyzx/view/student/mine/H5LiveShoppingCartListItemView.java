/*
 * Builds one card for a goods list in code. The card is a rounded white panel holding a fixed-size
 * image cell on the left and a weighted text column on the right. Each constructor calls init,
 * which stores the context before createView builds the panel. createView then calls the
 * image-cell builder before the content-column builder, and that call order fixes their
 * left-to-right order in the horizontal row. The views a caller fills or toggles per item are kept
 * in public fields; price labels and wrapper layouts stay local.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 @Description: H5直播商品购物车列表Item
 */
public class H5LiveShoppingCartListItemView extends LinearLayout {
    /**
     * Assigned in init before createView, because every child view is constructed with it.
     */
    private Context mContext;

    public RoundedImagView imgIv;
    /**
     * completePlacImg is a TextView: a translucent cover with fixed text, GONE until a caller
     * shows it. cornerMarkTv and courseTypeTv get no text here, so the caller supplies it.
     */
    public TextView courseTypeTv,titleTv, priceTv,buyBtnTv,completePlacImg,cornerMarkTv;

    public H5LiveShoppingCartListItemView(Context context) {
        super(context);
        init(context);
    }

    public H5LiveShoppingCartListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public H5LiveShoppingCartListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Each constructor hands its arguments to LinearLayout and then calls init. attrs and the
     * style values are not read again.
     */
    public H5LiveShoppingCartListItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context mContext) {
        this.mContext = mContext;
        createView();
    }

    private void createView() {
        setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        LinearLayout goodsInfoLay = new LinearLayout(mContext);
        goodsInfoLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams goodsInfoLayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins on the left, right and bottom but none on top, so stacked cards are separated by
        // a single gap of entry 13 rather than two.
        goodsInfoLayParams.leftMargin = TrackingCodes.dpInPixels.get(13);
        goodsInfoLayParams.rightMargin = TrackingCodes.dpInPixels.get(13);
        goodsInfoLayParams.bottomMargin = TrackingCodes.dpInPixels.get(13);
        goodsInfoLay.setLayoutParams(goodsInfoLayParams);
        goodsInfoLay.setBackgroundResource(R.drawable.shape_round_white_9);
        goodsInfoLay.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(15));
        addView(goodsInfoLay);

        // Call order matters. The image cell must be added to goodsInfoLay before the content
        // column for the image to sit on the left.
        initGoodsImgLay(goodsInfoLay);
        initGoodsContentLay(goodsInfoLay);
    }



    //商品图片布局
    private void initGoodsImgLay(LinearLayout mCourseLay) {
        // A fixed 80 by 80 cell. Its three children overlap and are drawn in the order added:
        // image, cover, corner tag.
        RelativeLayout imgLay = new RelativeLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(80), TrackingCodes.dpInPixels.get(80));
        imgLay.setLayoutParams(layoutParams);
        mCourseLay.addView(imgLay);

        imgIv = new RoundedImagView(mContext);
        imgIv.setId(R.id.iv_image_class);
        imgIv.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f4f4f4));
        imgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imgIv.setCornerRadius(8);
        imgIv.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imgLay.addView(imgIv);
        // Added after the image so it draws on top of it. Its plain MATCH_PARENT params carry no
        // RelativeLayout rules, so it fills the whole cell.
        completePlacImg = new TextView(mContext);
        completePlacImg.setBackgroundResource(R.drawable.shape_round_58000000_8);
        completePlacImg.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        completePlacImg.setText("-已抢光-");
        completePlacImg.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        // setTextSize without a unit uses sp, the same as the explicit COMPLEX_UNIT_SP calls
        // elsewhere.
        completePlacImg.setTextSize(12);
        completePlacImg.setGravity(Gravity.CENTER);
        completePlacImg.setVisibility(GONE);

        imgLay.addView(completePlacImg);

        // Added last, so the tag draws above both the image and the sold-out cover. The two
        // ALIGN_PARENT rules pin it to the cell's top-left corner.
        cornerMarkTv = new TextView(mContext);
        RelativeLayout.LayoutParams cornerMarkLayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        cornerMarkLayParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        cornerMarkLayParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        cornerMarkTv.setLayoutParams(cornerMarkLayParams);
        cornerMarkTv.setBackgroundResource(R.drawable.shape_round_tl_br_80000000_8);
        cornerMarkTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        cornerMarkTv.setTextSize(14);
        cornerMarkTv.setPadding(TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(2));
        imgLay.addView(cornerMarkTv);

    }


    private void initGoodsContentLay(LinearLayout mCourseLay) {
        LinearLayout courseContentLay = new LinearLayout(mContext);
        courseContentLay.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 lets the column take all the width left after the 80-wide image
        // cell and the 11 margin. MATCH_PARENT height stretches it to the row's height, which
        // gives priceLay's vertical weight space to fill.
        LinearLayout.LayoutParams courseContentLayParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        courseContentLayParams.weight=1.f;
        courseContentLayParams.leftMargin = TrackingCodes.dpInPixels.get(11);
        courseContentLay.setLayoutParams(courseContentLayParams);
        mCourseLay.addView(courseContentLay);

        //标题
        titleTv = new TextView(mContext);
        LinearLayout.LayoutParams titleTvLayParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTv.setLayoutParams(titleTvLayParams);
        // The title is held to one line and cut with an ellipsis at the end, so long titles never
        // change the card's height.
        titleTv.setMaxLines(1);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setTextColor(mContext.getResources().getColor(R.color.black));
        titleTv.setTextSize(15);

        courseContentLay.addView(titleTv);
        //类型
        courseTypeTv = new TextView(mContext);
        LinearLayout.LayoutParams courseTypeTvLayParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        courseTypeTvLayParams.topMargin = TrackingCodes.dpInPixels.get(8);
        courseTypeTv.setLayoutParams(courseTypeTvLayParams);
        courseTypeTv.setTextColor(mContext.getResources().getColor(R.color.white));
        courseTypeTv.setTextSize(12);
        courseTypeTv.setBackgroundResource(R.drawable.shape_round_c72323_2);
        courseTypeTv.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2));
        courseContentLay.addView(courseTypeTv);

        LinearLayout priceLay = new LinearLayout(mContext);
        priceLay.setOrientation(LinearLayout.HORIZONTAL);
        // Height 0 with weight 1 makes this row absorb the vertical space left under the title and
        // the type tag. Gravity.BOTTOM then puts the price and the button at the column's bottom.
        // When the 80-tall image is taller than the text, this lines them up with the image's
        // lower edge.
        LinearLayout.LayoutParams priceLayParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        priceLayParams.weight=1.f;
        priceLay.setLayoutParams(priceLayParams);
        priceLay.setGravity(Gravity.BOTTOM);
        courseContentLay.addView(priceLay);
        //人民币符
        TextView rmbTv = new TextView(mContext);
        LinearLayout.LayoutParams rmbTvLayParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rmbTv.setLayoutParams(rmbTvLayParams);
        rmbTv.setTextColor(mContext.getResources().getColor(R.color.color_fb1111));
        rmbTv.setTextSize(12);
        rmbTv.setText("¥");
        priceLay.addView(rmbTv);
        //价格
        priceTv = new TextView(mContext);
        // Width 0 with weight 1 lets the price take the space between the currency sign and the
        // button, which pushes the button to the row's right end.
        LinearLayout.LayoutParams priceTvLayParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        priceTvLayParams.weight=1.f;
        priceTv.setLayoutParams(priceTvLayParams);
        priceTv.setTextColor(mContext.getResources().getColor(R.color.color_fb1111));
        priceTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        priceTv.setTextSize(14);
        priceTv.setText("0");
        priceLay.addView(priceTv);

        //下单抢购
        buyBtnTv = new TextView(mContext);
        // The button's width is fixed at entry 77. It has only vertical padding, and its text is
        // centred inside that width.
        LinearLayout.LayoutParams buyBtnTvLayParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(77), LayoutParams.WRAP_CONTENT);
        buyBtnTv.setLayoutParams(buyBtnTvLayParams);
        buyBtnTv.setTextColor(mContext.getResources().getColor(R.color.white));
        buyBtnTv.setTextSize(12);
        buyBtnTv.setText("下单抢购");
        buyBtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        buyBtnTv.setPadding(0, TrackingCodes.dpInPixels.get(6), 0, TrackingCodes.dpInPixels.get(6));
        buyBtnTv.setGravity(Gravity.CENTER);
        priceLay.addView(buyBtnTv);


    }

}
