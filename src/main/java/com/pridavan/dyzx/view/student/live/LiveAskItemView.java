/*
 * Builds one question card in code. A header row holds a 24dp round avatar, a bold name, and a
 * time text pushed to the right edge. Below it sit a content row, with a hidden icon and a
 * collapsible text capped at five lines, and then a hidden delete text aligned right. The name and
 * time start as placeholder texts. The public fields, and the ids set on most children, give other
 * code handles to fill each card or to show the hidden parts.
 */
package com.pridavan.dyzx.view.student.live;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;

import www.yishanxiang.R;

/**
 * Here an unqualified LayoutParams is LinearLayout.LayoutParams, which is why the weight and
 * gravity set on children take effect.
 */
public class LiveAskItemView extends LinearLayout {
    private Context context;
    public TextView nameText, timeText;
    public PackUpUnfoidNewTextView contentText;
    public CircleImageView headImage;
    public TextView deleteText;

    public LiveAskItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // Full width with wrap height, so each card grows with its content. The padding is 12
        // left, 16 top, 8 right and 12 bottom, as looked up in dpInPixels.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundResource(R.drawable.shape_round_color_f6f8fa_8);
        setOrientation(LinearLayout.VERTICAL);
        setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16)
                , TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(12));

        LinearLayout m1Head = new LinearLayout(context);
        m1Head.setOrientation(LinearLayout.HORIZONTAL);
        m1Head.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // CENTER gravity lines up the small avatar, the name and the time vertically on one line.
        m1Head.setGravity(Gravity.CENTER);
        addView(m1Head);
        headImage = new CircleImageView(context);
        headImage.setId(R.id.img_live_question_head);
        headImage.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24)));
        // CENTER_CROP fills the 24 square, so a non-square picture is cropped rather than
        // stretched.
        headImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        m1Head.addView(headImage);
        nameText = new TextView(context);
        nameText.setId(R.id.tv_live_question_name);
        // Placeholder text. It stays on screen if nothing replaces it.
        nameText.setText("路向南");
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = TrackingCodes.dpInPixels.get(6);
        nameText.setLayoutParams(params);
        nameText.setTextSize(14);
        nameText.setTypeface(Typeface.DEFAULT_BOLD);
        nameText.setTextColor(getResources().getColor(R.color.color_333333));
        m1Head.addView(nameText);
        View view = new View(context);
        // A zero width with weight 1 makes this spacer take all leftover width, which pushes
        // timeText to the right edge.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        view.setLayoutParams(layoutParams);
        m1Head.addView(view);
        timeText = new TextView(context);
        timeText.setId(R.id.tv_live_question_time);
        timeText.setText("刚刚");
        timeText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        timeText.setTextSize(12);
        timeText.setTextColor(getResources().getColor(R.color.color_666666));
        m1Head.addView(timeText);

        LinearLayout contentLayout = new LinearLayout(context);
        LayoutParams layoutParam10 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.setLayoutParams(layoutParam10);
        addView(contentLayout);

        ImageView askImage = new ImageView(context);
        askImage.setId(R.id.sc_expert_sub_image);
        // GONE takes no space, so the content text starts at the row's left edge unless this icon
        // is shown.
        askImage.setVisibility(GONE);
        askImage.setImageResource(R.mipmap.home_wenda_icon);
        LayoutParams params5 = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params5.setMargins(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(8), 0);
        contentLayout.addView(askImage, params5);

        contentText = new PackUpUnfoidNewTextView(context);
        contentText.setId(R.id.tv_live_question_content);
        // The five-line cap goes to the wrapper, while the text size below is set on its inner
        // contentTv and the color through the wrapper's own setter.
        contentText.setMaxLine(5);
        LayoutParams layoutParam11 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParam11.topMargin = TrackingCodes.dpInPixels.get(10);
        contentText.setLayoutParams(layoutParam11);
        contentText.contentTv.setTextSize(14);
        contentText.setTextColor(getResources().getColor(R.color.color_333333));
        contentLayout.addView(contentText);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams layoutParam12 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParam12.topMargin = TrackingCodes.dpInPixels.get(5);
        linearLayout.setLayoutParams(layoutParam12);
        View view1 = new View(context);
        LayoutParams layoutParam13 = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParam13.weight = 1;
        view1.setLayoutParams(layoutParam13);
        linearLayout.addView(view1);
        deleteText = new TextView(context);
        deleteText.setVisibility(View.GONE);
        deleteText.setId(R.id.tv_circle_detail_comment_delete);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Layout gravity RIGHT aligns this wrap-width text to the right edge of the vertical card.
        layoutParams2.gravity = Gravity.RIGHT;
        deleteText.setGravity(Gravity.CENTER);
        deleteText.setLayoutParams(layoutParams2);
        deleteText.setTextSize(12);
        deleteText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        deleteText.setPadding(TrackingCodes.dpInPixels.get(5), 0, 0, TrackingCodes.dpInPixels.get(5));
        deleteText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        deleteText.setText(context.getString(R.string.delete));
        // This replaces the CENTER gravity set a few lines above, so the final text gravity is
        // CENTER_VERTICAL only.
        deleteText.setGravity(Gravity.CENTER_VERTICAL);
        // Added directly to the card as its last child, under the content row. While GONE it takes
        // no space.
        addView(deleteText);
    }
}
