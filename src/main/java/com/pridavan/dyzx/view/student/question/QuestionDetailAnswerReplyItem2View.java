/*
 * Builds, entirely in code, one reply row in three stacked parts. The first is a header with a
 * round avatar, a nickname, a hidden tag group and a delete label. The second is a content view
 * capped at three lines. The third is a footer with the time and a like icon plus count. The
 * constructor stores the context and then calls init, which creates every child and attaches it in
 * a single pass. Callers bind data through the public fields. The tag group and the like-count
 * text live only in locals, so they must be found by their resource ids.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.ScrollListener;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;

import www.yishanxiang.R;

/**
 * The outer vertical LinearLayout orders its three children by the order of the addView calls in
 * init: header, then content, then footer. Every size is the value TrackingCodes.dpInPixels
 * returns for the number passed.
 */
public class QuestionDetailAnswerReplyItem2View extends LinearLayout {

    /**
     * These are public so callers can fill the row directly. Each is assigned in init, which the
     * constructor runs, so none is null once the view exists.
     */
    public CircleImageView imageView;
    public TextView nickText,timeText,deleteText;
    public PackUpUnfoidNewTextView contentText;
    public LinearLayout starLin;
    public ImageView likeImg;
    /**
     * init builds every child from this field, so the constructor must assign it before calling
     * init.
     */
    private Context context;

    public QuestionDetailAnswerReplyItem2View(Context mContext) {
        super(mContext);
        this.context = mContext;
        init();
    }

    private void init() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        // The header is a RelativeLayout, so the avatar, nickname, tag and delete label are placed
        // by rules against each other's ids rather than by insertion order.
        RelativeLayout linearLayout = new RelativeLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(linearLayout);
        imageView = new CircleImageView(context);
        // This id is needed because the nickname's END_OF rule below refers to it.
        imageView.setId(R.id.iv_question_detail_answer_head);
        RelativeLayout.LayoutParams headParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24));
        headParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        imageView.setLayoutParams(headParams);
        linearLayout.addView(imageView);
        nickText = new TextView(context);
        nickText.setId(R.id.tv_question_detail_answer_nick);
        RelativeLayout.LayoutParams layoutParam0 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The nickname follows the avatar with a gap of dpInPixels.get(5), and both are centered
        // vertically in the header.
        layoutParam0.addRule(RelativeLayout.END_OF, R.id.iv_question_detail_answer_head);
        layoutParam0.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParam0.setMargins(TrackingCodes.dpInPixels.get(5), 0, 0, 0);
        nickText.setLayoutParams(layoutParam0);
        nickText.setTextColor(ContextCompat.getColor(context, R.color.color_8b8b8b));
        nickText.setTextSize(12);
        linearLayout.addView(nickText);
        deleteText = new TextView(context);
        deleteText.setId(R.id.tv_circle_detail_comment_delete);
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The delete label is pinned to the header's right edge wherever the nickname ends. It is
        // visible by default, so callers hide it when deleting is not allowed.
        layoutParams8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        deleteText.setLayoutParams(layoutParams8);
        deleteText.setTextSize(12);
        deleteText.setTextColor(ContextCompat.getColor(context, R.color.color_2d5ea6));
        // The delete icon is drawn at the start of the text at its intrinsic size, with
        // dpInPixels.get(3) between icon and text.
        deleteText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.comment_delete_icon, 0, 0, 0);
        deleteText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        deleteText.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(3), 0, TrackingCodes.dpInPixels.get(3));
        deleteText.setText(context.getString(R.string.delete));
        deleteText.setGravity(android.view.Gravity.CENTER_VERTICAL);
        deleteText.setVisibility(View.VISIBLE);
        linearLayout.addView(deleteText);
        RelativeLayout lin_queation_tag = new RelativeLayout(context);
        lin_queation_tag.setId(R.id.lin_queation_tag);
        RelativeLayout.LayoutParams layoutParams8Tag = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The tag group follows the nickname through RIGHT_OF on the nickname's id, so it moves
        // with the nickname's length.
        layoutParams8Tag.addRule(RelativeLayout.RIGHT_OF, R.id.tv_question_detail_answer_nick);
        layoutParams8Tag.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        lin_queation_tag.setLayoutParams(layoutParams8Tag);
        linearLayout.addView(lin_queation_tag);
        TextView tv_queation_tag = new TextView(context);
        tv_queation_tag.setId(R.id.tv_queation_tag);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        tv_queation_tag.setLayoutParams(layoutParams);
        tv_queation_tag.setTextSize(11);
        tv_queation_tag.setBackgroundResource(R.mipmap.education_tutor_bg);
        tv_queation_tag.setTextColor(getResources().getColor(R.color.white));
        // The tag's text, background and icon are fixed here. Only the group's visibility varies,
        // so showing it means finding R.id.lin_queation_tag and making it visible.
        tv_queation_tag.setText("家庭教育指导师");
        tv_queation_tag.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(3), 0);
        tv_queation_tag.setGravity(android.view.Gravity.CENTER);
        lin_queation_tag.addView(tv_queation_tag);
        ImageView image_queation_tag_icon = new ImageView(context);
        image_queation_tag_icon.setId(R.id.image_queation_tag_icon);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin = TrackingCodes.dpInPixels.get(4);
        image_queation_tag_icon.setLayoutParams(layoutParams1);
        image_queation_tag_icon.setImageResource(R.mipmap.education_tutor_icon);
        lin_queation_tag.addView(image_queation_tag_icon);
        // GONE hides the tag group and also frees its space. No sibling rule refers to it, so
        // hiding it moves nothing else.
        lin_queation_tag.setVisibility(View.GONE);
        contentText = new PackUpUnfoidNewTextView(context);
        contentText.setId(R.id.tv_question_detail_answer_content);
        // The content is capped at three lines. The text size goes to the wrapper's inner
        // contentTv, while the color goes through the wrapper's own setTextColor.
        contentText.setMaxLine(3);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A left margin of dpInPixels.get(37) indents the content past the avatar column. The
        // footer below uses the same 37, so both rows start at the same x.
        contentParams.setMargins(TrackingCodes.dpInPixels.get(37), TrackingCodes.dpInPixels.get(8), 0, 0);
        contentText.setLayoutParams(contentParams);
        contentText.contentTv.setTextSize(14);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        addView(contentText);
        RelativeLayout lin_like = new RelativeLayout(context);
        RelativeLayout.LayoutParams lin_like_LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lin_like_LayoutParams.setMargins(TrackingCodes.dpInPixels.get(37), TrackingCodes.dpInPixels.get(8), 0, 0);
        lin_like_LayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        lin_like.setLayoutParams(lin_like_LayoutParams);
        addView(lin_like);
        timeText = new TextView(context);
        timeText.setId(R.id.tv_question_detail_answer_time);
        RelativeLayout.LayoutParams layoutParam3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The time sits at the footer's bottom with a bottom margin of dpInPixels.get(1). The time
        // has an extra left margin of 4, so it starts at 37 + 4 = 41 from the row's left edge.
        layoutParam3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParam3.setMargins(TrackingCodes.dpInPixels.get(4), 0, 0, TrackingCodes.dpInPixels.get(1));
        timeText.setLayoutParams(layoutParam3);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
        timeText.setTextSize(12);
        lin_like.addView(timeText);
        starLin = new LinearLayout(context);
        starLin.setId(R.id.llay_question_detail_answer_like);
        starLin.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The like group is pinned right and centered vertically, so it stays level with the
        // middle of the footer while the time hugs the bottom.
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        starLin.setLayoutParams(layoutParams2);
        starLin.setOrientation(LinearLayout.HORIZONTAL);
        lin_like.addView(starLin);
        likeImg = new ImageView(context);
        likeImg.setId(R.id.iv_question_detail_answer_like);
        likeImg.setLayoutParams(ScrollListener.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The icon starts in the unliked state. Nothing in this class changes it, so callers swap
        // the image on likeImg when the like state changes.
        likeImg.setImageResource(R.mipmap.like_icon_off);
        starLin.addView(likeImg);
        // The count is kept only in a local, so callers find it by
        // R.id.tv_question_detail_answer_like. Padding of dpInPixels.get(3) separates it from the
        // icon.
        TextView tv_question_detail_answer_like = new TextView(context);
        tv_question_detail_answer_like.setId(R.id.tv_question_detail_answer_like);
        tv_question_detail_answer_like.setTextSize(12);
        tv_question_detail_answer_like.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        tv_question_detail_answer_like.setPadding(TrackingCodes.dpInPixels.get(3),0,0,0);
        starLin.addView(tv_question_detail_answer_like);
    }
}
