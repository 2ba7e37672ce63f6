/*
 * Builds, entirely in code, one tile of a list of experts: a vertical column holding a rounded
 * head image, a centred name, a smaller grey line of text and a rounded "focus on" button with
 * white text. The children are not kept in fields. Each one gets a resource id, so the code that
 * fills the tile can reach it with findViewById.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class MoreExpertsItemView extends LinearLayout {
    public MoreExpertsItemView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Orientation must be set before the addView calls. The head image is added without layout
        // params, and a vertical LinearLayout then gives it full width and wrapped height.
        setOrientation(VERTICAL);

        RoundedImagView headImage;
        TextView nameText;
        TextView likeText;

        headImage = new RoundedImagView(context);
        headImage.setCornerRadius(3);
        headImage.setId(R.id.iv_more_experts_head);
        addView(headImage);

        nameText = new TextView(context);
        // The name and like lines span the full width and centre their own text. The button below
        // wraps its content and is centred by layout gravity, so its background fits the label.
        nameText.setGravity(Gravity.CENTER_HORIZONTAL);
        nameText.setId(R.id.tv_more_experts_name);
        nameText.setPadding(0, TrackingCodes.dpInPixels.get(6), 0, 0);
        nameText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        nameText.setTextColor(ContextCompat.getColor(context, R.color.color_565656));
        nameText.setTextSize(15);
        addView(nameText);

        likeText = new TextView(context);
        likeText.setGravity(Gravity.CENTER_HORIZONTAL);
        likeText.setId(R.id.tv_more_experts_like);
        likeText.setPadding(0, TrackingCodes.dpInPixels.get(3), 0, TrackingCodes.dpInPixels.get(3));
        likeText.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        likeText.setTextSize(12);
        likeText.setTextColor(ContextCompat.getColor(context, R.color.color_acadaf));
        addView(likeText);

        TextView focusText = new TextView(context);
        focusText.setId(R.id.tv_mine_attention_focus);
        // focusParams is edited after being passed to setLayoutParams. The view holds this same
        // object, so the gravity and top margin still take effect.
        LayoutParams focusParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        focusText.setLayoutParams(focusParams);
        focusParams.gravity = Gravity.CENTER_HORIZONTAL;
        focusParams.topMargin = TrackingCodes.dpInPixels.get(3);
        focusText.setBackgroundResource(R.drawable.shape_round_study_buy);
        focusText.setPadding(TrackingCodes.dpInPixels.get(17), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(17), TrackingCodes.dpInPixels.get(5));
        focusText.setText(context.getString(R.string.focus_on));
        focusText.setTextColor(ContextCompat.getColor(context, R.color.white));
        focusText.setTextSize(12);
        addView(focusText);
    }
}
