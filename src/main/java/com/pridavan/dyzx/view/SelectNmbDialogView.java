/*
 * Builds a dialog body in code: a rounded white card holding a bold title, up to three body text
 * lines and a row with two equal-width buttons, plus an image centred above the card's top edge.
 * Every child is created in the constructor. The views a caller reaches to fill in text or attach
 * listeners are public fields; only the title and button labels get text here. contentText2 and
 * contentText3 start GONE, so a caller has to make them visible after setting their text.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class SelectNmbDialogView extends RelativeLayout {

    public LinearLayout parentLlay;
    public TextView contentText, contentText2, contentText3;
    public TextView titleText;
    public TextView cancleText,sureText;
    public View view;

    /**
     * Pixel count for one dp, used as the unit for the button row, whose sizes are multiples of it
     * rather than table lookups.
     */
    private int dp;

    public SelectNmbDialogView(Context context) {
        super(context);

        dp = ScreenUtils2.dp2px(context, 1);

        // Fills the parent's width and takes the height of its content.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams parentLlayParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The top margin leaves a strip above the white card for topImg, which is centred at the
        // top of this layout. Margins and padding here are pixel values read by index from
        // TrackingCodes.dpInPixels.
        parentLlayParams.setMargins(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(29), TrackingCodes.dpInPixels.get(10), 0);
        parentLlay.setLayoutParams(parentLlayParams);
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_20);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.setPadding(0, TrackingCodes.dpInPixels.get(22), 0, TrackingCodes.dpInPixels.get(22));
        addView(parentLlay);

        // Added after the card, so in this RelativeLayout it is drawn over the card where they
        // overlap; it has no vertical rule and therefore sits at the top edge.
        ImageView topImg = new ImageView(context);
        LayoutParams topImgParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        topImgParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        topImg.setLayoutParams(topImgParams);
        topImg.setImageResource(R.mipmap.select_nmb_top_icon);
        addView(topImg);

        titleText = new TextView(context);
        titleText.setText(context.getString(R.string.prompt));
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = TrackingCodes.dpInPixels.get(19);
        titleText.setLayoutParams(titleParams);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        parentLlay.addView(titleText);

        // Main message; no text is set here. Its gravity centres each line when the text wraps,
        // while the card's CENTER_HORIZONTAL gravity centres the view itself.
        contentText = new TextView(context);
        LinearLayout.LayoutParams contentTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentTextParams.setMargins(TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(30), 0);
        contentText.setLayoutParams(contentTextParams);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.color_3f3f3f));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentText.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.addView(contentText);

        // Second message line, hidden until a caller shows it; unlike contentText it sets no
        // gravity, so wrapped lines keep the default start alignment.
        contentText2 = new TextView(context);
        LinearLayout.LayoutParams contentTextParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentTextParams2.setMargins(TrackingCodes.dpInPixels.get(30), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(30), 0);
        contentText2.setLayoutParams(contentTextParams2);
        contentText2.setTextColor(ContextCompat.getColor(context, R.color.color_3f3f3f));
        contentText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parentLlay.addView(contentText2);
        contentText2.setVisibility(View.GONE);

        // Third line, also hidden at first; it has no top margin, so when shown it sits directly
        // under the view before it.
        contentText3 = new TextView(context);
        LinearLayout.LayoutParams contentTextParams3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentTextParams3.setMargins(TrackingCodes.dpInPixels.get(30), 0, TrackingCodes.dpInPixels.get(30), 0);
        contentText3.setLayoutParams(contentTextParams3);
        contentText3.setTextColor(ContextCompat.getColor(context, R.color.color_3f3f3f));
        contentText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parentLlay.addView(contentText3);
        contentText3.setVisibility(View.GONE);

        LinearLayout bottomLlay = new LinearLayout(context);
        LinearLayout.LayoutParams bottomLlayParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        bottomLlayParams.topMargin = TrackingCodes.dpInPixels.get(22);
        bottomLlay.setLayoutParams(bottomLlayParams);
        bottomLlay.setOrientation(LinearLayout.HORIZONTAL);
        parentLlay.addView(bottomLlay);

        // The invisible spacers only contribute width: 22 dp at each end and 20 dp between the
        // buttons. Their 1 dp height does not affect the 40 dp row.
        View view1 = new View(context);
        LinearLayout.LayoutParams view1Params = new LinearLayout.LayoutParams(dp * 22, dp);
        bottomLlay.addView(view1, view1Params);

        cancleText = new TextView(context);
        // Width 0 with weight 1 on both buttons splits what remains after the 64 dp of spacers
        // equally; at 3 px per dp and a 900 px row, each button gets (900 - 192) / 2 = 354 px.
        LinearLayout.LayoutParams cancelTextParams = new LinearLayout.LayoutParams(0, dp * 40, 1f);
        cancleText.setText(context.getString(R.string.cancel));
        cancleText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        cancleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancleText.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_50);
        cancleText.setGravity(Gravity.CENTER);
        bottomLlay.addView(cancleText, cancelTextParams);

        // The middle spacer is the only one kept as a public field, so a caller can reach it.
        view = new View(context);
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(dp * 20, dp);
        bottomLlay.addView(view, viewParams);

        sureText = new TextView(context);
        LinearLayout.LayoutParams sureTextParams = new LinearLayout.LayoutParams(0, dp * 40, 1f);
        sureText.setText(context.getString(R.string.sure));
        sureText.setTextColor(ContextCompat.getColor(context, R.color.white));
        sureText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        sureText.setGravity(Gravity.CENTER);
        bottomLlay.addView(sureText, sureTextParams);

        View view2 = new View(context);
        LinearLayout.LayoutParams view2Params = new LinearLayout.LayoutParams(dp * 22, dp);
        bottomLlay.addView(view2, view2Params);

    }

}
