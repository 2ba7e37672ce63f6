/*
 * Lays out, in code, a bank card screen on a light grey background: a padded vertical column
 * holding a card block with three stacked white texts over a bank image, and below it a rounded
 * row with one centered label. Only the label's text comes from a string resource; the card's
 * title, type and number are left empty and no click handler is set, so the owner fills the public
 * text views and attaches actions to the public layouts after construction.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.graphics.Typeface;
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
import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.R;

public class BankCardListView extends RelativeLayout {

    /**
     * Public so callers can attach taps to the card and to the lower row.
     */
    public LinearLayout backInfoLlay, setBankCardLlay;
    public TextView bankTitleTv, typeTv, bankCardTv, setBcPrTv;
    public ImageView backImage;

    private Context mContext;

    public BankCardListView(Context context) {
        super(context);
        init(context);
    }

    public BankCardListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BankCardListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BankCardListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor ends here, so the public views exist as soon as the object is built.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));

        LinearLayout lay = new LinearLayout(mContext);
        lay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        lay.setOrientation(LinearLayout.VERTICAL);
        // The same inset from TrackingCodes.dpInPixels.get(15) on all four sides frames
        // both the card and the row below it.
        lay.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        addView(lay);

        //头部卡包
        backInfoLlay = new LinearLayout(mContext);
        backInfoLlay.setOrientation(LinearLayout.HORIZONTAL);
        backInfoLlay.setBackgroundResource(R.mipmap.bank_bg);
        backInfoLlay.setGravity(Gravity.CENTER_VERTICAL);
        // Uneven padding: smaller on the left and bottom than on the top and right, and the text
        // column's own left margin of 10 adds to the left inset.
        backInfoLlay.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(5));
        // The card spans the width and takes the
        // height of its texts.
        lay.addView(backInfoLlay, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Vertical column inside the horizontal card; its children stack title, type, then number
        // from top to bottom.
        LinearLayout linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        backInfoLlay.addView(linearLayout, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 10, 0, 0, 0));

        bankTitleTv = new TextView(mContext);
        bankTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        bankTitleTv.setTextSize(16);
        linearLayout.addView(bankTitleTv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        typeTv = new TextView(mContext);
        typeTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        typeTv.setTextSize(14);
        // A small top gap of 5 separates the type from the title, while the number below gets a
        // gap of 33, pushing it toward the card's lower part.
        linearLayout.addView(typeTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 5, 0, 0));

        bankCardTv = new TextView(mContext);
        bankCardTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        bankCardTv.setTextSize(20);
        bankCardTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        bankCardTv.setGravity(Gravity.RIGHT);
        // Width is MATCH_PARENT, so Gravity.RIGHT pushes the number to the card's right edge.
        // With wrap-content, the gravity would have no visible effect.
        linearLayout.addView(bankCardTv, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 33, 0, 0));

        //设置默认卡布局
        setBankCardLlay = new LinearLayout(mContext);
        setBankCardLlay.setOrientation(LinearLayout.HORIZONTAL);
        setBankCardLlay.setGravity(Gravity.CENTER_VERTICAL);
        setBankCardLlay.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(11));
        setBankCardLlay.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        // A top margin of 48 leaves clear space between the card and this row.
        LinearLayout.LayoutParams prParams = LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0, 48, 0, 0);
        lay.addView(setBankCardLlay, prParams);

        setBcPrTv = new TextView(mContext);
        setBcPrTv.setTextSize(14);//字体大小
        // One line of text keeps the row's height set by the label plus the 11 of top and bottom
        // padding.
        setBcPrTv.setSingleLine();
        setBcPrTv.setText(R.string.bank_card_set_card_text);
        setBcPrTv.setLineSpacing(1, 1.1f);
        setBcPrTv.setTextColor(mContext.getResources().getColor(R.color.white));
        setBcPrTv.setGravity(Gravity.CENTER);
        // Weight 1 makes the label fill the row's width, so CENTER gravity centers the text across
        // the whole row, not just within the label's own width.
        LinearLayout.LayoutParams edtParams = LayoutParamsUtils.linearLayoutParamsWithWeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        setBankCardLlay.addView(setBcPrTv, edtParams);
    }
}
