/*
 * Builds one gift cell in code: a vertical, centred column with a fixed width of entry 70, holding
 * a square image above a price text. The image uses FIT_XY, so any picture is stretched to fill
 * the square inside its padding, ignoring its aspect ratio. Neither child gets content here, so
 * giftImage and giftMoney are public for outside code to fill.
 */
package com.pridavan.dyzx.view.student.live;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class GiftListView extends LinearLayout {

    private Context context;

    public ImageView giftImage;

    public TextView giftMoney;

    public GiftListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(70), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each cell carries only a left margin, so a run of cells has a gap before the first one
        // and between each pair, but none after the last.
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(layoutParams);
        setGravity(Gravity.CENTER);

        giftImage = new ImageView(context);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(70), TrackingCodes.dpInPixels.get(70));
        giftImage.setScaleType(ImageView.ScaleType.FIT_XY);
        giftImage.setPadding(TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2));
        giftImage.setLayoutParams(imageParams);
        giftMoney = new TextView(context);
        giftMoney.setTextSize(14);
        giftMoney.setTextColor(getResources().getColor(R.color.color_333333));
        LinearLayout.LayoutParams moneyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        moneyParams.topMargin = TrackingCodes.dpInPixels.get(16);
        giftMoney.setLayoutParams(moneyParams);

        addView(giftImage);
        addView(giftMoney);

    }
}
