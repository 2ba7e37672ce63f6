/*
 * Builds one list item in code as a vertical LinearLayout with five parts: a header row (circular
 * avatar, bold nickname, and a hidden badge pinned right), the content text, a row with the time
 * and a like count, a teacher comment card, and an AI comment card. The constructor builds these
 * in order and ends by calling aiComment, so the AI card is the root's last child. Views a binder
 * uses often are public fields, and the rest are reached only by their R.id values. Except for the
 * two fixed labels, the texts are left empty for the caller.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.example.media.utils.DensityUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class StudyAiWriteOffLineClasItemView extends LinearLayout {

    /**
     * These are public so they can be bound directly. correctingText, deleteText and the AI-card
     * views are locals, so they can be found only through their ids.
     */
    public CircleImageView headImage;
    public TextView nickText, contentText, timeText, likeText,commentText;
    public LinearLayout teacherLayout;


    public StudyAiWriteOffLineClasItemView(Context context) {
        super(context);
        setId(R.id.iv_study_class_homework_parent_lay);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8));

        // The header is a RelativeLayout so that headLayout can sit at the left while
        // correctingText is pinned to the right edge on the same line. headLayout has default
        // params and no rules, so it takes the top-left corner.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(relativeLayout);

        LinearLayout headLayout = new LinearLayout(context);
        headLayout.setGravity(Gravity.CENTER_VERTICAL);
        headLayout.setOrientation(HORIZONTAL);
        relativeLayout.addView(headLayout);

        headImage = new CircleImageView(context);
        headImage.setId(R.id.iv_study_class_homework_list_head);
        headImage.setLayoutParams(new LinearLayoutCompat.LayoutParams(TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(32)));
        headLayout.addView(headImage);

        nickText = new TextView(context);
        nickText.setId(R.id.tv_study_class_homework_list_nick);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
        nickText.setLayoutParams(layoutParams1);
        nickText.setTextSize(14);
        nickText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        nickText.setTypeface(Typeface.DEFAULT_BOLD);
        headLayout.addView(nickText);

        // It is kept only as a local. It starts GONE with its label already set, so to show it,
        // code must look it up by R.id.tv_study_class_homework_list_correcting.
        TextView correctingText = new TextView(context);
        correctingText.setId(R.id.tv_study_class_homework_list_correcting);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // CENTER_VERTICAL and ALIGN_PARENT_RIGHT centre the badge within the header's height and
        // leave a dpInPixels.get(15) gap from the right edge.
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(15);
        correctingText.setLayoutParams(layoutParams);
        correctingText.setBackgroundResource(R.drawable.shape_round_white_3);
        correctingText.setText(context.getString(R.string.correcting));
        correctingText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        correctingText.setTextSize(13);
        correctingText.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(4));
        correctingText.setVisibility(GONE);
        relativeLayout.addView(correctingText);

        contentText = new TextView(context);
        contentText.setId(R.id.tv_study_class_homework_list_content);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(0, TrackingCodes.dpInPixels.get(8), 0, 0);
        contentText.setLayoutParams(layoutParams2);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        contentText.setTextSize(14);
        addView(contentText);

        LinearLayout timeLayout = new LinearLayout(context);
        timeLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.setMargins(0, TrackingCodes.dpInPixels.get(8), 0, 0);
        timeLayout.setLayoutParams(layoutParams3);
        timeLayout.setOrientation(HORIZONTAL);

        timeText = new TextView(context);
        timeText.setId(R.id.tv_study_class_homework_list_time);
        // Weight 1 gives timeText all the spare width in the row, which pushes likeText, added
        // after it, to the far end.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        timeText.setTextSize(12);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        // Keeps the time column at least dpInPixels.get(30) wide, even when the text is
        // empty.
        timeText.setMinWidth(TrackingCodes.dpInPixels.get(30));
        timeText.setLayoutParams(lp);
        timeLayout.addView(timeText);
        // timeLayout is attached before likeText is added to it. The row order comes only from the
        // addView calls inside timeLayout: time first, like second.
        addView(timeLayout);

        likeText = new TextView(context);
        likeText.setId(R.id.tv_study_class_homework_list_like);
        likeText.setPadding(0, 0, TrackingCodes.dpInPixels.get(5), 0);
        likeText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        // It starts with the study_class_praise_off drawable on the start side, dpInPixels.get(3)
        // from the count. Because this is the relative variant, the icon moves to the right in
        // right-to-left layouts.
        likeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_praise_off, 0, 0, 0);
        likeText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        likeText.setTextSize(13);
        likeText.setGravity(Gravity.CENTER);
        timeLayout.addView(likeText);

        // teacherLayout holds the comment row above deleteText on the f6f8fa rounded background.
        // Hiding this one field hides both.
        teacherLayout = new LinearLayout(context);
        teacherLayout.setId(R.id.ll_study_class_homework_list_comment);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams4.setMargins(0, TrackingCodes.dpInPixels.get(16), 0, 0);
        teacherLayout.setLayoutParams(layoutParams4);
        teacherLayout.setOrientation(VERTICAL);
        teacherLayout.setBackgroundResource(R.drawable.shape_round_f6f8fa_4);
        addView(teacherLayout);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(HORIZONTAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));
        teacherLayout.addView(linearLayout);

        commentText = new TextView(context);
        commentText.setId(R.id.tv_study_class_homework_list_comment);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams5.setMargins(TrackingCodes.dpInPixels.get(10), 0, 0, 0);
        commentText.setLayoutParams(layoutParams5);
        // Selectable text lets the user long-press to select and copy the teacher's comment.
        commentText.setTextIsSelectable(true);
        commentText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        commentText.setTextSize(14);
        linearLayout.addView(commentText);

        // It is hidden and not kept in a field, so it is found by
        // R.id.tv_study_class_homework_list_delete. Its padding is dpInPixels.get(15) on each side
        // and dpInPixels.get(10) at the bottom but none on top, so when shown it sits directly
        // under the comment row.
        TextView deleteText = new TextView(context);
        deleteText.setId(R.id.tv_study_class_homework_list_delete);
        deleteText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        deleteText.setText(context.getString(R.string.delete));
        deleteText.setVisibility(GONE);
        deleteText.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10));
        deleteText.setTextSize(13);
        deleteText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        teacherLayout.addView(deleteText);
        // Called last, so the AI card is added after teacherLayout and is placed at the bottom of
        // the item.
        aiComment(context);
    }

    /**
     * Builds the AI comment card and appends it to the root. Inside one RelativeLayout it adds
     * lley (the hidden comment area) and loadingLay (a lead icon plus a blank loading image),
     * neither with positioning rules, so both sit at the card's top-left and overlap. As built,
     * only loadingLay shows. To show the comment instead, make lley visible and hide loadingLay,
     * using R.id.ll_study_class_hwl_ai_content and R.id.ll_study_class_hwl_ai_loading.
     */
    private void aiComment(Context context) {

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setId(R.id.tv_study_class_hwl_ai_comment_lay);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams5.setMargins(0, TrackingCodes.dpInPixels.get(14), 0, 0);
        relativeLayout.setLayoutParams(layoutParams5);
        relativeLayout.setBackgroundResource(R.drawable.shape_round_f6f8fa_2);
        relativeLayout.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(11), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));
        addView(relativeLayout);

        RelativeLayout lley = new RelativeLayout(context);
        lley.setId(R.id.ll_study_class_hwl_ai_content);
        lley.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Starts GONE, so a new item shows only the loading row until lley is made visible.
        lley.setVisibility(GONE);
        relativeLayout.addView(lley);

        // This local shadows the commentText field. The field still refers to the teacher comment,
        // and this AI text is reachable only by R.id.tv_study_class_hwl_ai_comment.
        TextView commentText = new TextView(context);
        commentText.setId(R.id.tv_study_class_hwl_ai_comment);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = DensityUtils.dp2px(context, 0.8f);
        commentText.setLayoutParams(layoutParams1);
        commentText.setTextSize(14);
        commentText.setBackground(null);
        commentText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        lley.addView(commentText);

        // copyImage has no id and no rules, and it is added after commentText, which also has no
        // rules. So it is drawn at lley's top-left, over the start of commentText. It uses the
        // same ai_write_text_icon as loadingLeadIcon.
        ImageView copyImage = new ImageView(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        copyImage.setLayoutParams(layoutParams2);
        copyImage.setImageResource(R.mipmap.ai_write_text_icon);
        lley.addView(copyImage);

        LinearLayout loadingLay=new LinearLayout(context);
        loadingLay.setId(R.id.ll_study_class_hwl_ai_loading);
        loadingLay.setOrientation(LinearLayout.HORIZONTAL);
        loadingLay.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        loadingLay.setGravity(Gravity.CENTER_VERTICAL);
        relativeLayout.addView(loadingLay);

        ImageView loadingLeadIcon=new ImageView(context);
        loadingLeadIcon.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        loadingLeadIcon.setImageResource(R.mipmap.ai_write_text_icon);
        loadingLay.addView(loadingLeadIcon);

        ImageView loadingIcon = new ImageView(context);
        loadingIcon.setId(R.id.iv_study_class_hwl_ai_loading);
        // A square of dpInPixels.get(15) on each side. No image is set here, so it stays
        // blank until a drawable is assigned.
        LinearLayout.LayoutParams layoutParams10 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15));
        // A start gap of dpInPixels.get(5) separates the loading image from the lead icon.
        layoutParams10.leftMargin=TrackingCodes.dpInPixels.get(5);
        loadingIcon.setLayoutParams(layoutParams10);
        loadingLay.addView(loadingIcon);
    }
}
