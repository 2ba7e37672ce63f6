/*
 * Builds, entirely in code, one horizontal strip for an expert list. The strip holds a white card
 * with an avatar, a one-line name, tag text and a follow button. The card is followed by a "more"
 * card and a small spacer, both of which start hidden. The constructor stores the context and
 * calls init(), which builds every view. The strip and both cards take their height from the same
 * dp2px(context, 180), so the cards fill the strip exactly. Public fields expose the card parts,
 * the more card and the spacer so outside code can fill them and toggle visibility.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class QuestionExpertTeamItemView extends LinearLayout {

    private Context context;
    public LinearLayout layout;
    /**
     * The trailing spacer starts hidden; it is public so outside code can show it to add a gap
     * after the cards.
     */
    public View right;

    public CircleImageView headImage;
    public TextView nameText;
    public TextView tagText;
    public TextView followText;
    /**
     * Holds a FrameLayout, which keeps the follow text centered inside the outlined button
     * background.
     */
    public FrameLayout relativeLayout;
    public LinearLayout linearLayout;

    public QuestionExpertTeamItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // The strip's height equals each card's height, so a card neither overflows the strip nor
        // leaves space above or below it. The width wraps whichever children are visible.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(context, 180));
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(15);
        setLayoutParams(layoutParams);
        setOrientation(HORIZONTAL);
        //第一部分
        layout = new LinearLayout(context);
        layout.setId(R.id.ll_question_expert_team);
        layout.setOrientation(VERTICAL);
        // The card width comes from key 120 and its height from dp2px. Changing one of the two 180
        // values without the other would let the cards and the strip differ in height.
        layout.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(120), ScreenUtils2.dp2px(context, 180)));
        layout.setBackgroundResource(R.drawable.shape_round_white_3);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        addView(layout);
        headImage = new CircleImageView(context);
        headImage.setId(R.id.image_questionexpert_head);
        headImage.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(54), TrackingCodes.dpInPixels.get(54)));
        nameText = new TextView(context);
        LinearLayout.LayoutParams nameTextLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameTextLayoutParams.topMargin = TrackingCodes.dpInPixels.get(5);
        nameText.setLayoutParams(nameTextLayoutParams);
        nameText.setTextSize(13);
        // One line with an end ellipsis keeps a long name from pushing the tag text and follow
        // button down.
        nameText.setMaxLines(1);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        nameText.setTextColor(context.getResources().getColor(R.color.black));
        tagText = new TextView(context);
        tagText.setId(R.id.tv_question_expert_tag);
        tagText.setPadding(TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12), 0);
        // Height 0 with weight 1 makes the tag take whatever height the card has left after the
        // avatar, name, follow button, margins and padding. Up to three lines show, and longer
        // text ends in an ellipsis.
        LinearLayout.LayoutParams tagTextLayout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
        tagTextLayout.weight = 1;
        tagTextLayout.topMargin = TrackingCodes.dpInPixels.get(5);
        tagText.setLayoutParams(tagTextLayout);
        tagText.setGravity(Gravity.CENTER_HORIZONTAL);
        tagText.setMaxLines(3);
        tagText.setEllipsize(TextUtils.TruncateAt.END);
        tagText.setTextSize(10);
        tagText.setTextColor(context.getResources().getColor(R.color.color_aaaaaa));
        relativeLayout = new FrameLayout(context);
        relativeLayout.setId(R.id.rl_question_expert_follow);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(60), TrackingCodes.dpInPixels.get(24));
        layoutParams2.topMargin = TrackingCodes.dpInPixels.get(10);
        relativeLayout.setLayoutParams(layoutParams2);
        relativeLayout.setBackgroundResource(R.drawable.shape_round_strock_color_f92c18_5);
        followText = new TextView(context);
        followText.setId(R.id.tv_question_expert_follow);
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.gravity = Gravity.CENTER;
        followText.setLayoutParams(layoutParams3);
        followText.setTextSize(11);
        followText.setTextColor(context.getResources().getColor(R.color.color_f92c1b));
        followText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.question_expert_add), null, null, null);
        followText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        followText.setText(R.string.question_follow);
        followText.setGravity(Gravity.CENTER);
        relativeLayout.addView(followText);
        // The add order here is the top-to-bottom order in the vertical card: avatar, name, tag,
        // then follow button.
        layout.addView(headImage);
        layout.addView(nameText);
        layout.addView(tagText);
        layout.addView(relativeLayout);

        //第二部分
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        linearLayout.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(120), ScreenUtils2.dp2px(context, 180)));
        linearLayout.setBackgroundResource(R.drawable.shape_round_white_3);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        addView(linearLayout);

        TextView textView = new TextView(context);
        textView.setId(R.id.tv_question_expert_more);
        textView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView.setTextSize(13);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(context.getResources().getColor(R.color.color_6f6f6f));
        textView.setText(R.string.question_expert_more_expert);

        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.image_question_expert_more);
        LinearLayout.LayoutParams imageLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imageLayoutParams.topMargin = TrackingCodes.dpInPixels.get(20);
        imageView.setLayoutParams(imageLayoutParams);
        imageView.setImageResource(R.mipmap.question_expert_more);

        linearLayout.addView(textView);
        linearLayout.addView(imageView);
        // GONE removes the more card from layout, so by default the strip shows only the expert
        // card.
        linearLayout.setVisibility(View.GONE);

        right = new View(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        right.setLayoutParams(layoutParams1);
        // The spacer comes last in the strip, so showing it adds a key 15 gap to the right of
        // whichever cards are visible.
        addView(right);
        right.setVisibility(View.GONE);
    }
}
