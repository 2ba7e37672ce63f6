/*
 * Builds one horizontal row item for the expert team strip, entirely in code: a white rounded card
 * holding a portrait, a one-line name, a tag text and a follow button, then a second "more
 * experts" card and a square spacer. The constructor creates everything once through init(). The
 * public fields are the handles outside code uses to fill the card and to show the pieces that
 * start hidden. The follow frame, the more card and the spacer all begin GONE, so a freshly built
 * item shows only the expert card.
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
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

public class HomeQuestionExpertTeamItemView extends LinearLayout {
    private Context context;
    public LinearLayout layout;
    public ImageClassVipView headImage;
    public TextView nameText;
    public TextView tagText;
    public FrameLayout relativeLayout;
    public TextView followText;
    public LinearLayout linearLayout;
    public View right;

    public HomeQuestionExpertTeamItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // Top and right margins space this item from its neighbours in the row, and the item's
        // size wraps the card, the more card and the spacer.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(15), 0);
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.HORIZONTAL);

        layout = new LinearLayout(context);
        layout.setId(R.id.ll_question_expert_team);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Card width comes from the dpInPixels lookup for 90 and its height from
        // ScreenUtils2.dp2px for 160. The portrait below uses the same lookup for 90 as its width,
        // so it spans the whole card width.
        LinearLayout.LayoutParams layoutParams1 = new LayoutParams(TrackingCodes.dpInPixels.get(90), ScreenUtils2.dp2px(context, 160));
        layout.setLayoutParams(layoutParams1);
        layout.setBackgroundResource(R.drawable.shape_round_white_3);
        layout.setGravity(Gravity.CENTER);

        addView(layout);

        headImage = new ImageClassVipView(context);
        // The portrait is 90 by 112 by the lookup, which leaves the rest of the card height for
        // the name, the tag and, when it is visible, the follow frame.
        LayoutParams layoutParams2 = new LayoutParams(TrackingCodes.dpInPixels.get(90), TrackingCodes.dpInPixels.get(112));
        headImage.setLayoutParams(layoutParams2);
        nameText = new TextView(context);
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.topMargin = TrackingCodes.dpInPixels.get(5);
        nameText.setLayoutParams(layoutParams3);
        nameText.setTextSize(14);
        nameText.setMaxLines(1);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        nameText.setTextColor(context.getResources().getColor(R.color.black));

        tagText = new TextView(context);
        tagText.setId(R.id.tv_question_expert_tag);
        tagText.setPadding(TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12), 0);
        // Zero height with weight 1 makes the tag fill whatever vertical space is left in the card
        // after the portrait, the name and the follow frame are measured. The three-line cap with
        // an end ellipsis keeps long tags inside that space.
        LayoutParams layoutParams4 = new LayoutParams(LayoutParams.MATCH_PARENT, 0);
        layoutParams4.weight = 1;
        layoutParams4.topMargin = TrackingCodes.dpInPixels.get(5);
        tagText.setLayoutParams(layoutParams4);
        tagText.setGravity(Gravity.CENTER_HORIZONTAL);
        tagText.setMaxLines(3);
        tagText.setEllipsize(TextUtils.TruncateAt.END);
        tagText.setTextSize(12);
        tagText.setTextColor(context.getResources().getColor(R.color.color_aaaaaa));

        relativeLayout = new FrameLayout(context);
        // The frame starts GONE and takes no space, so the tag also gets the height the frame
        // would use until outside code shows it.
        relativeLayout.setVisibility(GONE);
        relativeLayout.setId(R.id.rl_question_expert_follow);
        LayoutParams layoutParams5 = new LayoutParams(TrackingCodes.dpInPixels.get(60), TrackingCodes.dpInPixels.get(24));
        layoutParams5.topMargin = TrackingCodes.dpInPixels.get(10);
        relativeLayout.setLayoutParams(layoutParams5);
        relativeLayout.setBackgroundResource(R.drawable.shape_round_strock_color_f92c18_5);
        followText = new TextView(context);
        followText.setId(R.id.tv_question_expert_follow);
        // followText sits inside a FrameLayout, so it needs FrameLayout.LayoutParams for CENTER
        // gravity to centre it within the 60 by 24 outlined frame.
        FrameLayout.LayoutParams layoutParams6 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams6.gravity = Gravity.CENTER;
        followText.setLayoutParams(layoutParams6);
        followText.setTextSize(11);
        followText.setTextColor(context.getResources().getColor(R.color.color_f92c1b));
        followText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.question_expert_add), null, null, null);
        followText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        followText.setText(R.string.question_follow);
        followText.setGravity(Gravity.CENTER);
        relativeLayout.addView(followText);


        // The order of adding fixes the vertical stacking in the card: portrait, name, tag, then
        // follow frame.
        layout.addView(headImage);
        layout.addView(nameText);
        layout.addView(tagText);
        layout.addView(relativeLayout);


        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // The second card is wider and taller than the expert card (120 by dp2px 180). It holds
        // the more-experts label above an arrow image and is hidden further down.
        LinearLayout.LayoutParams layoutParams7 = new LayoutParams(TrackingCodes.dpInPixels.get(120), ScreenUtils2.dp2px(context, 180));
        linearLayout.setLayoutParams(layoutParams7);
        linearLayout.setBackgroundResource(R.drawable.shape_round_white_3);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        addView(linearLayout);


        final TextView textView = new TextView(context);
        textView.setId(R.id.tv_question_expert_more);
        LinearLayout.LayoutParams layoutParams8 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams8);
        textView.setTextSize(13);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(context.getResources().getColor(R.color.color_6f6f6f));
        textView.setText(R.string.question_expert_more_expert);

        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.image_question_expert_more);
        LinearLayout.LayoutParams layoutParams9 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A 20 top margin separates the arrow image from the label above it inside the more card.
        layoutParams9.topMargin = TrackingCodes.dpInPixels.get(20);
        imageView.setLayoutParams(layoutParams9);
        imageView.setImageResource(R.mipmap.question_expert_more);

        linearLayout.addView(textView);
        linearLayout.addView(imageView);
        linearLayout.setVisibility(GONE);

        // An empty 15 by 15 spacer that starts GONE. Because it is the last child of the
        // horizontal row, showing it adds width after the cards.
        right = new View(context);
        LinearLayout.LayoutParams layoutParams10 = new LayoutParams(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        right.setLayoutParams(layoutParams10);
        addView(right);
        right.setVisibility(GONE);
    }
}
