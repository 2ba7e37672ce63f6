/*
 * Builds a question-detail reply row in code, in three stacked parts. The first is a header with a
 * round avatar, a nickname, a hidden tag group and a delete label. The second is the content text.
 * The third is a footer with the time at the left and a like icon plus count at the right. The
 * constructor saves the context and runs init, which creates and attaches each child once. Callers
 * reach most children through the public fields, and the tag group and like count by resource id.
 * The ids match those of QuestionDetailAnswerReplyItem2View, so an id lookup finds the matching
 * child in either class.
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

public class QuestionDetailAnswerReplyItemView extends LinearLayout {

    /**
     * init builds every child from this field, so the constructor must assign it before calling
     * init.
     */
    private Context context;
    /**
     * These are public so callers can bind data without findViewById. Each is set in init, which
     * the constructor runs.
     */
    public CircleImageView imageView;
    public TextView nickText,timeText,deleteText;
    public PackUpUnfoidNewTextView contentText;
    public LinearLayout starLin;
    public ImageView likeImg;

    public QuestionDetailAnswerReplyItemView(Context mContext) {
        super(mContext);
        this.context = mContext;
        init();
    }

    private void init() {
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // The bottom padding is dpInPixels.get(1) against a top of dpInPixels.get(10), so the
        // footer sits close to the row's lower edge.
        setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(1));
        // A RelativeLayout lets header children be placed by id rules, so their positions do not
        // depend on insertion order.
        RelativeLayout linearLayout = new RelativeLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        addView(linearLayout);
        imageView = new CircleImageView(context);
        imageView.setId(R.id.iv_question_detail_answer_head);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24));
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        imageView.setLayoutParams(layoutParams);
        linearLayout.addView(imageView);
        nickText = new TextView(context);
        nickText.setId(R.id.tv_question_detail_answer_nick);
        RelativeLayout.LayoutParams layoutParam0 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The nickname is bounded on both sides: after the avatar and before the delete label.
        // START_OF names a sibling added later, which works because RelativeLayout resolves id
        // rules among all its children when it measures, not when addView runs.
        layoutParam0.addRule(RelativeLayout.END_OF,R.id.iv_question_detail_answer_head);
        layoutParam0.addRule(RelativeLayout.START_OF,R.id.tv_circle_detail_comment_delete);
        layoutParam0.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        layoutParam0.setMargins(TrackingCodes.dpInPixels.get(5), 0, 0, 0);
        nickText.setLayoutParams(layoutParam0);
        nickText.setTextColor(ContextCompat.getColor(context, R.color.color_8b8b8b));
        nickText.setTextSize(12);
        linearLayout.addView(nickText);
        deleteText = new TextView(context);
        deleteText.setId(R.id.tv_circle_detail_comment_delete);
        RelativeLayout.LayoutParams layoutParams8 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The delete label is pinned to the right edge. It is visible by default, so callers hide
        // it when deleting is not allowed.
        layoutParams8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        deleteText.setLayoutParams(layoutParams8);
        deleteText.setTextSize(12);
        deleteText.setTextColor(ContextCompat.getColor(context, R.color.color_2d5ea6));
        deleteText.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(3),0,TrackingCodes.dpInPixels.get(3));
        // The delete icon is drawn at the start of the text at its intrinsic size, with
        // dpInPixels.get(3) between icon and text.
        deleteText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.comment_delete_icon, 0, 0, 0);
        deleteText.setGravity(Gravity.CENTER_VERTICAL);
        deleteText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        deleteText.setText(context.getString(R.string.delete));
        deleteText.setVisibility(View.VISIBLE);
        linearLayout.addView(deleteText);
        RelativeLayout lin_queation_tag = new RelativeLayout(context);
        lin_queation_tag.setId(R.id.lin_queation_tag);
        RelativeLayout.LayoutParams layoutParams8Tag = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The tag group follows the nickname through RIGHT_OF, so its x moves with the nickname's
        // width.
        layoutParams8Tag.addRule(RelativeLayout.RIGHT_OF,R.id.tv_question_detail_answer_nick);
        layoutParams8Tag.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        lin_queation_tag.setLayoutParams(layoutParams8Tag);
        linearLayout.addView(lin_queation_tag);
        TextView tv_queation_tag = new TextView(context);
        tv_queation_tag.setId(R.id.tv_queation_tag);
        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tagParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        tv_queation_tag.setLayoutParams(tagParams);
        tv_queation_tag.setTextSize(11);
        tv_queation_tag.setBackgroundResource(R.mipmap.education_tutor_bg);
        tv_queation_tag.setTextColor(getResources().getColor(R.color.white));
        // The tag's text, background and icon are fixed. Only the group's visibility changes,
        // through R.id.lin_queation_tag.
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
        // GONE hides the tag group and drops its space. No sibling rule refers to it, so hiding it
        // shifts nothing.
        lin_queation_tag.setVisibility(View.GONE);
        contentText = new PackUpUnfoidNewTextView(context);
        contentText.setId(R.id.tv_question_detail_answer_content);
        // LayoutParams here is LinearLayout.LayoutParams, inherited by this class. A left margin
        // of 29 is the avatar's 24 plus the nickname's 5 gap, so the content starts under the
        // nickname.
        LayoutParams layoutParams1X = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams1X.setMargins(TrackingCodes.dpInPixels.get(29),TrackingCodes.dpInPixels.get(5),0,TrackingCodes.dpInPixels.get(3));
        contentText.setLayoutParams(layoutParams1X);
        // No line limit is set on the content. The text size goes to the inner contentTv, while
        // the color goes through the wrapper.
        contentText.contentTv.setTextSize(14);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.color_3f3f3f));
        addView(contentText);
        RelativeLayout lin_like = new RelativeLayout(context);
        RelativeLayout.LayoutParams lin_like_LayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lin_like_LayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        lin_like.setLayoutParams(lin_like_LayoutParams);
        addView(lin_like);
        timeText = new TextView(context);
        timeText.setId(R.id.tv_question_detail_answer_time);
        RelativeLayout.LayoutParams layoutParam3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParam3.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        // The left margin of 29 matches the content's indent, so the time lines up under the
        // content and the nickname. It is centered vertically in the footer.
        layoutParam3.setMargins(TrackingCodes.dpInPixels.get(29), 0, 0, 0);
        timeText.setLayoutParams(layoutParam3);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
        timeText.setTextSize(12);
        lin_like.addView(timeText);
        starLin = new LinearLayout(context);
        starLin.setId(R.id.llay_question_detail_answer_like);
        starLin.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The like group is pinned right. It has no vertical rule, so it sits at the top of the
        // footer.
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        starLin.setLayoutParams(layoutParams2);
        starLin.setOrientation(HORIZONTAL);
        lin_like.addView(starLin);
        likeImg = new ImageView(context);
        likeImg.setId(R.id.iv_question_detail_answer_like);
        likeImg.setLayoutParams(ScrollListener.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The icon starts unliked. Nothing here toggles it, so callers change the image on
        // likeImg.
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
