/*
 * Builds, in one constructor, a centred card with a top background image, a middle section that
 * holds a vertical RecyclerView, a bottom background image, and a close icon below the card. The
 * card is 83% of the screen width, and the RecyclerView and close icon are public so a caller can
 * set the adapter and the close handler. The middle section overlaps the top image by 40 dp to
 * join the background pieces.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class RightsAndInterestsView extends RelativeLayout {

    public LinearLayout parentLlay, topLlay, interiorLlay;

    public RecyclerView dataRv;
    public ImageView closeIv;

    public RightsAndInterestsView(Context context) {
        super(context);
        // The card width is 83% of the screen width, truncated: a 1080 px screen gives
        // (int)(896.4) = 896 px.
        int width = (int) (ScreenUtils2.getScreenWidth(context) * 0.83f);
        // Zero, used as the card's top and bottom margin.
        int padding = 0;
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER);

        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(width, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Uneven side margins, taken from the spacing entries at positions 16 and 13.
        parentParams.setMargins(TrackingCodes.dpInPixels.get(16), padding, TrackingCodes.dpInPixels.get(13), padding);
        parentParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        parentLlay.setLayoutParams(parentParams);
        // Background color R.color.translate behind the card column.
        parentLlay.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        parentLlay.setGravity(Gravity.CENTER);
        addView(parentLlay);

        topLlay = new LinearLayout(context);
        topLlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams topParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        topParams.addRule(CENTER_IN_PARENT);
        parentLlay.addView(topLlay, topParams);
        ImageView topImage = new ImageView(context);
        topImage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // FIT_XY scales the image to the full card width.
        topImage.setScaleType(ImageView.ScaleType.FIT_XY);
        topImage.setBackgroundResource(R.mipmap.rai_external_top_bg);
        topLlay.addView(topImage);

        interiorLlay = new LinearLayout(context);
        interiorLlay.setOrientation(LinearLayout.VERTICAL);
        interiorLlay.setBackgroundResource(R.mipmap.rai_external_centre_bg);
        LinearLayout.LayoutParams interiorParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A -40 dp top margin pulls the middle section up 40 dp so it overlaps the bottom of the
        // top image.
        interiorParams.topMargin = ScreenUtils2.dp2px(context, -40);
        interiorLlay.setLayoutParams(interiorParams);
        topLlay.addView(interiorLlay);

        dataRv = new RecyclerView(context);
        // A vertical list with no adapter yet; the caller attaches one through dataRv.
        dataRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // 20 dp side insets taken from position 20 keep list rows inside the middle background.
        dataRv.setPadding(TrackingCodes.dpInPixels.get(20), 0, TrackingCodes.dpInPixels.get(20), 0);
        dataRv.setLayoutParams(layoutParams);
        // Turns off the edge glow when the list is scrolled past its ends.
        dataRv.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        interiorLlay.addView(dataRv);

        ImageView bottomImage = new ImageView(context);
        bottomImage.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        bottomImage.setScaleType(ImageView.ScaleType.FIT_XY);
        bottomImage.setBackgroundResource(R.mipmap.rai_external_bottom_bg);
        // Added to topLlay after interiorLlay, so the order inside the card is top image, list
        // section, bottom image.
        topLlay.addView(bottomImage);

        closeIv = new ImageView(context);
        closeIv.setImageResource(R.mipmap.dialog_close_icon);
        // A 40 dp square close icon, sized from position 40, with 5 dp padding and placed 15 dp
        // below the card in parentLlay.
        LinearLayout.LayoutParams closeIvParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(40),TrackingCodes.dpInPixels.get(40));
        closeIvParams.topMargin = ScreenUtils2.dp2px(context, 15);
        closeIv.setLayoutParams(closeIvParams);
        closeIv.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(5));
        parentLlay.addView(closeIv);
    }
}
