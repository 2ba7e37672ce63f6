/*
 * Builds, entirely in code, a compact horizontal expert entry. init() sets the strip's left margin
 * and orientation, then calls expertItemView() and moreExpertItem(). expertItemView() adds an
 * avatar with a follow icon over its corner and a one-line name below it. moreExpertItem() adds a
 * round "more" icon with a label. Because each builder appends to the strip, this call order puts
 * the expert block to the left of the more block. Nothing here is hidden, and every container
 * wraps its content.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class QuestionExpertTeamNewItemView extends LinearLayout {

    private Context context;
    public LinearLayout layout;
    public CircleImageView headImage;
    public TextView nameText;
    public ImageView followIv;
    public LinearLayout linearLayout;

    public QuestionExpertTeamNewItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Must run before moreExpertItem(). Each addView appends to this horizontal strip, so the
     * block built first ends up on the left.
     */
    private void expertItemView() {
        //第一部分
        layout = new LinearLayout(context);
        layout.setId(R.id.ll_question_expert_team);
        layout.setOrientation(VERTICAL);
        layout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        addView(layout);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        layout.addView(relativeLayout);
        headImage = new CircleImageView(context);
        headImage.setId(R.id.image_questionexpert_head);
        // The avatar uses the same key 46 as the more icon, so both round images match in size.
        headImage.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(46), TrackingCodes.dpInPixels.get(46)));
        relativeLayout.addView(headImage);
        followIv = new ImageView(context);
        // This view shares its id with the follow TextView in QuestionExpertTeamItemView. Here it
        // is an ImageView, so a lookup by this id must cast to ImageView.
        followIv.setId(R.id.tv_question_expert_follow);
        RelativeLayout.LayoutParams followParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        followParams.topMargin = TrackingCodes.dpInPixels.get(10);
        followParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.image_questionexpert_head);
        // ALIGN_BOTTOM and ALIGN_END pin the icon's bottom and end edges to the avatar's. Because
        // the icon is added after the avatar, it draws on top of it.
        followParams.addRule(RelativeLayout.ALIGN_END, R.id.image_questionexpert_head);
        followIv.setLayoutParams(followParams);
        followIv.setImageResource(R.mipmap.icon_head_follow);
        // Key 10 padding on the left and top grows the icon's bounds up and left over the avatar.
        // Key 3 on the right moves the image slightly in from the corner.
        followIv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(3), 0);
        relativeLayout.addView(followIv);
        nameText = new TextView(context);
        nameText.setId(R.id.tv_question_expert_name);
        LinearLayout.LayoutParams nameTextLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameTextLayoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        nameText.setLayoutParams(nameTextLayoutParams);
        nameText.setTextSize(15);
        nameText.setMaxLines(1);
        nameText.setEllipsize(TextUtils.TruncateAt.END);
        nameText.setTextColor(context.getResources().getColor(R.color.color_333333));
        layout.addView(nameText);
    }

    private void init() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The left margin (key 18) spaces the whole strip from whatever comes before it in its
        // parent.
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(18);
        setLayoutParams(layoutParams);
        setOrientation(HORIZONTAL);
        expertItemView();
        moreExpertItem();
    }

    /**
     * Uses the same padding, icon size and label margin as the expert block, so the two blocks
     * line up. The icon has no field and is reached through R.id.image_question_expert_more.
     */
    private void moreExpertItem() {
        //第二部分
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        addView(linearLayout);
        CircleImageView imageView = new CircleImageView(context);
        imageView.setId(R.id.image_question_expert_more);
        imageView.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(46), TrackingCodes.dpInPixels.get(46)));
        imageView.setImageResource(R.mipmap.more_expert_icon);
        linearLayout.addView(imageView);
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams nameTextLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nameTextLayoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        textView.setLayoutParams(nameTextLayoutParams);
        textView.setTextSize(15);
        textView.setTextColor(context.getResources().getColor(R.color.black));
        textView.setText(R.string.question_expert_more_expert1);
        linearLayout.addView(textView);
    }
}
