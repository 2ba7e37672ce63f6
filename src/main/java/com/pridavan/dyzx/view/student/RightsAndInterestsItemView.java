/*
 * Builds one rights-and-interests entry in code: a padded horizontal row with an image background.
 * The row holds an icon and, beside it, a column with a bold title of up to two lines and a
 * single-line grey description. Every constructor passes its arguments to RelativeLayout and calls
 * init. init stores the context and then runs createView to create and attach the children. The
 * title and description carry resource ids, so code holding the entry can look them up by id.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

/**
 * 权益信息条目
 */
public class RightsAndInterestsItemView extends RelativeLayout {
    private CircleImageView headImgIv;
    /**
     * createView reads this context, so init must set it before calling createView.
     */
    private Context mContext;

    public RightsAndInterestsItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * 权益信息
     */
    private void createView() {
        // The row's CENTER_VERTICAL gravity centres the icon and text column within its height. A
        // padding of 15 on each side keeps them inside the background image.
        LinearLayout itemSVipCardHomeRightsLin = new LinearLayout(mContext);
        itemSVipCardHomeRightsLin.setOrientation(LinearLayout.HORIZONTAL);
        itemSVipCardHomeRightsLin.setGravity(Gravity.CENTER_VERTICAL);
        itemSVipCardHomeRightsLin.setBackgroundResource(R.mipmap.rai_item_bg);
        RelativeLayout.LayoutParams itemSCardSVipCardHomeRightsLoParams = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        itemSVipCardHomeRightsLin.setPadding(
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(15)
        );
        // The params are passed with addView, so the row is attached already sized to fill the
        // entry's width with content height.
        addView(itemSVipCardHomeRightsLin, itemSCardSVipCardHomeRightsLoParams);

        ImageView itemSVipCardHomeRightsIv = new ImageView(mContext);
        itemSVipCardHomeRightsIv.setId(R.id.card_resell_home_pop_item_iv);
        RelativeLayout.LayoutParams itemSVipCardHomeRightsIvLoParams = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        itemSVipCardHomeRightsIvLoParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        itemSVipCardHomeRightsIv.setLayoutParams(itemSVipCardHomeRightsIvLoParams);
        itemSVipCardHomeRightsIv.setImageResource(R.mipmap.crh_rights_icon);
        itemSVipCardHomeRightsLin.addView(itemSVipCardHomeRightsIv);

        LinearLayout itemSVipCardHomeRightsTextLin = new LinearLayout(mContext);
        itemSVipCardHomeRightsTextLin.setOrientation(LinearLayout.VERTICAL);
        itemSVipCardHomeRightsTextLin.setGravity(Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 makes the column take whatever width the icon leaves. If the
        // row's inner width is 300 and the icon 40, the column gets 260, less the margin passed as
        // 10.
        itemSVipCardHomeRightsTextLin.setLayoutParams(LayoutParamsUtils.linearLayoutParamsWithWeightAndMargins(0, RelativeLayout.LayoutParams.WRAP_CONTENT, 1, 10, 0, 0, 0));
        itemSVipCardHomeRightsLin.addView(itemSVipCardHomeRightsTextLin);

        TextView itemSVipCardHomeRightsIntroductionTv = new TextView(mContext);
        itemSVipCardHomeRightsIntroductionTv.setId(R.id.dialog_rai_item_title_tv);
        itemSVipCardHomeRightsIntroductionTv.setTextSize(14.0f);
        itemSVipCardHomeRightsIntroductionTv.setMaxLines(2);
        itemSVipCardHomeRightsIntroductionTv.setEllipsize(TextUtils.TruncateAt.END);
        itemSVipCardHomeRightsIntroductionTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        itemSVipCardHomeRightsIntroductionTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        // The title is bold at size 14, kept to at most two lines with an ending ellipsis, and
        // added with all margins zero.
        itemSVipCardHomeRightsTextLin.addView(itemSVipCardHomeRightsIntroductionTv, LayoutParamsUtils.linearLayoutParamsWithMargins(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                0.0f,
                0.0f,
                0.0f,
                0.0f));

        TextView itemSVipCardHomeRightsDescribeTv = new TextView(mContext);
        itemSVipCardHomeRightsDescribeTv.setId(R.id.dialog_rai_item_time_tv);
        itemSVipCardHomeRightsDescribeTv.setTextSize(10.0f);
        itemSVipCardHomeRightsDescribeTv.setSingleLine();
        itemSVipCardHomeRightsDescribeTv.setEllipsize(TextUtils.TruncateAt.END);
        itemSVipCardHomeRightsDescribeTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_8e8e8e));
        // The description goes under the title with 3.0 in the second margin argument. It stays on
        // one line at size 10 and is cut with an ellipsis.
        itemSVipCardHomeRightsTextLin.addView(itemSVipCardHomeRightsDescribeTv, LayoutParamsUtils.linearLayoutParamsWithMargins(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                0.0f,
                3.0f,
                0.0f,
                0.0f));

    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * This is the inflation path. The style-taking constructors below also end in init, so each
     * builds the same children.
     */
    public RightsAndInterestsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RightsAndInterestsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RightsAndInterestsItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
