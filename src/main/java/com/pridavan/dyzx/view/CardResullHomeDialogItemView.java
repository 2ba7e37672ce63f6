/*
 * Builds one list item: a rounded box with a top gap, holding an icon on the left and, to its
 * right, a column with a bold title above a smaller grey line. Every constructor goes through
 * init, which stores the context and then builds the views, so all three public fields are set
 * once construction returns. The views get fixed resource ids, and the column's RIGHT_OF rule
 * depends on the icon's id. Callers fill in the text and image through the public fields.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.pridavan.dyzx.base.LayoutParamsUtils;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

public class CardResullHomeDialogItemView extends RelativeLayout {

    /**
     * Assigned by init before createView, which builds every child from it, so it must be set
     * first.
     */
    private Context mContext;
    public TextView titleTv;
    public TextView cardTypeTv;
    public ImageView iconIv;


    public CardResullHomeDialogItemView(Context context) {
        super(context);
        init(context);
    }

    public CardResullHomeDialogItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CardResullHomeDialogItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument superclass constructor exists only from API level 21.
     */
    public CardResullHomeDialogItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void createView() {
        RelativeLayout lay = new RelativeLayout(mContext);
        LayoutParams layParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The top margin separates consecutive items when several are stacked.
        layParams.topMargin = dpInPixels.get(10);
        lay.setLayoutParams(layParams);
        lay.setBackgroundResource(R.drawable.shape_round_fffafa_border_1_5);
        // Inner padding keeps the icon and text off the rounded border.
        lay.setPadding(dpInPixels.get(10), dpInPixels.get(12), dpInPixels.get(10), dpInPixels.get(12));
        this.addView(lay);

        iconIv = new ImageView(mContext);
        // infoLay's RIGHT_OF rule points at this id.
        iconIv.setId(R.id.card_resell_home_pop_item_iv);
        LayoutParams ivParams = LayoutParamsUtils.relativeLayoutParamsSize(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Vertical centring lines the icon up with the text column, whichever of the two is
        // taller.
        ivParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        iconIv.setLayoutParams(ivParams);
        lay.addView(iconIv);

        LinearLayout infoLay = new LinearLayout(mContext);
        infoLay.setId(R.id.card_resell_home_pop_item_lay);
        // The margin arguments 5, 0, 0, 0 are passed to LayoutParamsUtils; with MATCH_PARENT
        // width, the column takes the width left to the right of the icon.
        LayoutParams infoLayParams = LayoutParamsUtils.
                relativeLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 5,
                        0, 0, 0);
        infoLayParams.addRule(RIGHT_OF, R.id.card_resell_home_pop_item_iv);
        infoLayParams.addRule(CENTER_VERTICAL, RelativeLayout.TRUE);
        infoLay.setOrientation(LinearLayout.VERTICAL);
        // Added with its params through addView, so the RIGHT_OF and centring rules apply inside
        // lay.
        lay.addView(infoLay, infoLayParams);

        titleTv = new TextView(mContext);
        LinearLayout.LayoutParams titleTvParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTv.setLayoutParams(titleTvParams);
        titleTv.setTextSize(14);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setTextColor(getResources().getColor(R.color.black));
        titleTv.setId(R.id.card_resell_home_pop_item_title_tv);
        infoLay.addView(titleTv);


        cardTypeTv = new TextView(mContext);
        LinearLayout.LayoutParams cardTypeTvParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A small top margin separates the second line from the title.
        cardTypeTvParams.topMargin = dpInPixels.get(3);
        cardTypeTv.setLayoutParams(cardTypeTvParams);
        cardTypeTv.setTextSize(12);
        cardTypeTv.setTextColor(getResources().getColor(R.color.color_8e8e8e));
        // A fixed id so the line can be looked up by resource id.
        cardTypeTv.setId(R.id.card_resell_home_pop_item_cardtype_tv);
        infoLay.addView(cardTypeTv);

    }

    private void init(Context context) {
        mContext = context;
        createView();
    }
}
