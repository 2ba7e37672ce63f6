/*
 * Builds one list row in code: a round avatar on the left, a middle column, and a fixed-size
 * button on the right. The middle column holds a nickname with a small tinted badge beside it and
 * a two-line introduction below. Everything is created in the constructor and no field is kept.
 * Each view that shows data gets a resource id, so binding code locates it by id and sets its
 * content.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class MineAttentionItemView extends LinearLayout {

    public MineAttentionItemView(Context context) {
        super(context);

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        setPadding(
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(20),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(20)
        );
        setOrientation(HORIZONTAL);

        ImageView circleImageView = new CircleImageView(context);
        circleImageView.setId(R.id.iv_mine_attention_head);
        // Using TrackingCodes.dpInPixels for 42 on both sides keeps the avatar's box square.
        circleImageView.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(42),TrackingCodes.dpInPixels.get(42)));
        addView(circleImageView);

        LinearLayout linearLayout = new LinearLayout(context);
        // Width 0 with weight 1 gives the middle column all the width left between the avatar and
        // the button. The 15-unit margins on both sides keep gaps to those two views.
        LayoutParams layoutParams = new LayoutParams(0,LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;
        layoutParams.setMargins(
                TrackingCodes.dpInPixels.get(15),
                0,
                TrackingCodes.dpInPixels.get(15),
                0
        );
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(VERTICAL);
        addView(linearLayout);

        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        linearLayout1.setOrientation(HORIZONTAL);
        linearLayout.addView(linearLayout1);

        TextView nickTextView = new TextView(context);
        nickTextView.setId(R.id.tv_mine_attention_nick);
        // Keeps a long nickname on a single line instead of wrapping it under the badge.
        nickTextView.setSingleLine();
        nickTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        nickTextView.setTextColor(ContextCompat.getColor(context,R.color.black));
        nickTextView.setTextSize(15);
        linearLayout1.addView(nickTextView);

        TextView instructionTextView = new TextView(context);
        instructionTextView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        instructionTextView.setId(R.id.tv_mine_attention_introduce);
        instructionTextView.setTextSize(12);
        instructionTextView.setMaxLines(2);
        // Top padding rather than a margin creates the gap under the nickname row; it counts
        // toward this view's own height.
        instructionTextView.setPadding(0,TrackingCodes.dpInPixels.get(10),0,0);
        instructionTextView.setEllipsize(TextUtils.TruncateAt.END);
        instructionTextView.setTextColor(ContextCompat.getColor(context,R.color.color_aaaaaa));
        linearLayout.addView(instructionTextView);

        TextView fansTextView = new TextView(context);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Only a left margin is set, separating the badge from the nickname it follows.
        layoutParams1.setMargins(TrackingCodes.dpInPixels.get(8),0,0,0);
        fansTextView.setLayoutParams(layoutParams1);
        fansTextView.setId(R.id.tv_mine_attention_fans);
        fansTextView.setTextSize(11);
        fansTextView.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        // Small padding around the text lets the rounded tinted background show as a pill around
        // it.
        fansTextView.setPadding(
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(1),
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(1)
        );
        fansTextView.setTextColor((ContextCompat.getColor(context,R.color.color_eb4035)));
        linearLayout1.addView(fansTextView);

        TextView textView = new TextView(context);
        textView.setId(R.id.tv_mine_attention_focus);
        // A fixed 67 by 26 box from dpInPixels keeps the button the same size whatever the
        // focus_on string holds. Longer text has to fit inside that box.
        textView.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(67),TrackingCodes.dpInPixels.get(26)));
        textView.setBackgroundResource(R.drawable.shape_round_study_buy);
        textView.setGravity(Gravity.CENTER);
        textView.setText(context.getString(R.string.focus_on));
        textView.setTextColor(ContextCompat.getColor(context,R.color.white));
        textView.setTextSize(13);
        addView(textView);
    }

}
