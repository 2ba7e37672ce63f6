/*
 * Builds a confirm dialog body entirely in code: a rounded white card holding a 52-dp circular
 * avatar, a message line, a thin horizontal divider, and a row with cancel and confirm labels
 * split by a vertical divider. The constructor only creates and styles views. The message text,
 * avatar image and click handlers are left to callers, reached through the public fields. Sizes
 * come from TrackingCodes.dpInPixels, looked up by the dp count passed to get.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class WxBindingDialogView extends RelativeLayout {

    public LinearLayout parentLlay;
    public CircleImageView headImage;
    public TextView contentText;
    public TextView cancleText;
    public View view;
    public TextView sureText;

    public WxBindingDialogView(Context context) {
        super(context);
        // The root spans the parent's width and wraps its height, so the dialog is as tall as the
        // card's content.
        ViewGroup.LayoutParams relativeParams = new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(relativeParams);

        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams
                (LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A 10-dp inset on each side keeps the rounded card off the window edges; the 15-dp top
        // padding set below spaces the avatar from the top edge.
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        parentLlay.setLayoutParams(layoutParams);
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_5);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, 0);
        addView(parentLlay);

        headImage = new CircleImageView(context);
        LinearLayout.LayoutParams LayoutParams =
                new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(52), TrackingCodes.dpInPixels.get(52));
        headImage.setLayoutParams(LayoutParams);
        parentLlay.addView(headImage);

        // The message has no text here, so it is empty until a caller sets it through this field.
        contentText = new TextView(context);
        LinearLayout.LayoutParams contentLayoutParams = new LinearLayout.LayoutParams
                (LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayoutParams.setMargins(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));
        contentText.setLayoutParams(contentLayoutParams);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        contentText.setTextSize(16);
        parentLlay.addView(contentText);

        // This local variable shadows the field of the same name, so this horizontal divider is
        // not reachable from outside; the field is assigned further down to the vertical divider
        // between the two labels.
        View view = new View(context);
        view.setLayoutParams(new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1)));
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        parentLlay.addView(view);

        LinearLayout mLLayout = new LinearLayout(context);
        mLLayout.setLayoutParams(new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        mLLayout.setOrientation(LinearLayout.HORIZONTAL);
        parentLlay.addView(mLLayout);

        // Both labels use width 0 with weight 1, so they split the row's width equally whatever
        // their text lengths; the 1-dp divider between them takes its fixed width first.
        cancleText = new TextView(context);
        LinearLayout.LayoutParams contentLayoutParams2 = new LinearLayout.LayoutParams
                (0, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayoutParams2.weight = 1;
        cancleText.setLayoutParams(contentLayoutParams2);
        cancleText.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15));
        cancleText.setText(context.getString(R.string.cancel));
        cancleText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        cancleText.setTextSize(17);
        cancleText.setGravity(Gravity.CENTER);
        mLLayout.addView(cancleText);

        // Matching the parent's height makes the vertical divider as tall as the taller label,
        // including the labels' 15-dp padding.
        this.view = new View(context);
        this.view.setLayoutParams(new LinearLayout.LayoutParams
                (TrackingCodes.dpInPixels.get(1), LinearLayout.LayoutParams.MATCH_PARENT));
        this.view.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        mLLayout.addView(this.view);

        sureText = new TextView(context);
        LinearLayout.LayoutParams contentLayoutParams3 = new LinearLayout.LayoutParams
                (0, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayoutParams3.weight = 1;
        sureText.setLayoutParams(contentLayoutParams3);
        sureText.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15));
        sureText.setText(context.getString(R.string.sure));
        sureText.setTextColor(ContextCompat.getColor(context, R.color.study_class_homework_full));
        sureText.setTextSize(17);
        sureText.setGravity(Gravity.CENTER);
        mLLayout.addView(sureText);
    }
}
