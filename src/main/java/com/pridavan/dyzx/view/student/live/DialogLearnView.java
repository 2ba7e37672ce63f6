/*
 * Builds a fixed 348dp card inside one inner RelativeLayout. It holds a background image, a
 * centred illustration, two centred text lines and two image-backed buttons at the bottom corners.
 * Everything is set up in the constructor. Only the two buttons are public, so click handling is
 * attached from outside.
 */
package com.pridavan.dyzx.view.student.live;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class DialogLearnView extends RelativeLayout {
    public TextView leftText, rightText;
    public DialogLearnView(Context context) {
        super(context);
        // The outer and inner layouts both use 348dp, so changing the card height means changing
        // both values.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 348)));

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 348)));
        relativeLayout.setBackgroundResource(R.mipmap.live_learn_bg);
        addView(relativeLayout);

        ImageView img = new ImageView(context);
        // The illustration has a fixed 105 by 116dp box placed 30dp below the top, so it ends at
        // 146dp, leaving about 41dp above the title at 187dp.
        LayoutParams layoutParams = new LayoutParams(TrackingCodes.dpInPixels.get(105),TrackingCodes.dpInPixels.get(116));
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(30);
        img.setLayoutParams(layoutParams);
        img.setImageResource(R.mipmap.live_learn);
        relativeLayout.addView(img);

        TextView learnTitle = new TextView(context);
        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The title and message are placed by absolute top margins, not by rules against each
        // other. The message starts only 23dp below the title (210 minus 187), so a larger text
        // size or a wrapped second title line would make them overlap.
        params2.topMargin = ScreenUtils2.dp2px(context, 187);
        params2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        learnTitle.setLayoutParams(params2);
        learnTitle.setText(context.getString(R.string.you_are_not_learning_enough));
        learnTitle.setTextSize(15);
        learnTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
        relativeLayout.addView(learnTitle);

        TextView learnContent = new TextView(context);
        LayoutParams params3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params3.topMargin = ScreenUtils2.dp2px(context, 210);
        params3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        learnContent.setLayoutParams(params3);
        learnContent.setText(context.getString(R.string.get_more_points));
        learnContent.setTextSize(15);
        learnContent.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        relativeLayout.addView(learnContent);

        leftText = new TextView(context);
        LayoutParams params4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The left button sits 20dp from the left edge and 35dp above the bottom. Because it wraps
        // content, it is at least as large as its background image.
        params4.setMargins(TrackingCodes.dpInPixels.get(20), 0, 0,TrackingCodes.dpInPixels.get(35));
        params4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        leftText.setLayoutParams(params4);
        leftText.setGravity(Gravity.CENTER);
        leftText.setBackgroundResource(R.mipmap.live_learn_mall);
        leftText.setText(context.getString(R.string.go_to_the_mall));
        leftText.setTextSize(14);
        leftText.setTextColor(ContextCompat.getColor(context, R.color.color_edaf4c));
        relativeLayout.addView(leftText);

        rightText = new TextView(context);
        LayoutParams params5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params5.setMargins(0, 0, TrackingCodes.dpInPixels.get(9),TrackingCodes.dpInPixels.get(15));
        params5.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params5.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rightText.setLayoutParams(params5);
        rightText.setGravity(Gravity.CENTER_HORIZONTAL);
        // Horizontal-only centring plus 16dp top padding puts the label 16dp from the top of the
        // button image rather than in its middle.
        rightText.setPadding(0,TrackingCodes.dpInPixels.get(16),0,0);
        rightText.setBackgroundResource(R.mipmap.live_learn_continue);
        rightText.setText(context.getString(R.string.keep_watching_live));
        rightText.setTextSize(14);
        rightText.setTextColor(ContextCompat.getColor(context, R.color.white));
        relativeLayout.addView(rightText);

    }
}
