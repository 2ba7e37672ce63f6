/*
 * Builds one list row in code. From the top it stacks a header (round avatar, bold nickname and a
 * hidden badge at the right), the content text, a time row with a like counter, a rounded box for
 * a selectable comment with a hidden delete label, and a box for AI feedback. Only the avatar, the
 * texts and the comment box are public fields. The badge, the delete label, the AI text and the
 * loading views have no fields and are reached through the ids set on them. Each view is created
 * in the constructor in the order it stacks, and aiComment adds the last block. That block holds
 * two overlapping states: a generated-text group that starts hidden and a loading row that starts
 * shown.
 */
package com.pridavan.dyzx.view.student.study;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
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

public class StudyAiWriteItemView extends LinearLayout {
    public CircleImageView headImage;
    public TextView nickText;
    public TextView contentText;
    public TextView timeText;
    public TextView likeText;
    public TextView commentText;
    public LinearLayout teacherLayout;


    public StudyAiWriteItemView(Context context) {
        super(context);
        // The root carries an id as well, so it can be found by id like its children.
        setId(R.id.iv_study_class_homework_parent_lay);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        setLayoutParams(params);
        setOrientation(LinearLayout.VERTICAL);
        // Padding of 16 horizontally and 8 vertically, from dpInPixels, surrounds all stacked
        // children.
        setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8));
        RelativeLayout headView = new RelativeLayout(context);
        headView.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        addView(headView);

        LinearLayout head = new LinearLayout(context);
        head.setGravity(Gravity.CENTER_VERTICAL);
        head.setOrientation(LinearLayout.HORIZONTAL);
        // head gets no explicit params, so RelativeLayout gives it default wrap-content params and
        // places it at the top-left of headView.
        headView.addView(head);

        headImage = new CircleImageView(context);
        headImage.setId(R.id.iv_study_class_homework_list_head);
        ViewGroup.LayoutParams headPLayoutParams = new LinearLayoutCompat.LayoutParams(TrackingCodes.dpInPixels.get(32),
                TrackingCodes.dpInPixels.get(32));
        headImage.setLayoutParams(headPLayoutParams);

        head.addView(headImage);

        nickText = new TextView(context);
        nickText.setId(R.id.tv_study_class_homework_list_nick);
        LinearLayout.LayoutParams nickTextLayoutParam = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        nickTextLayoutParam.setMargins(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
        nickText.setLayoutParams(nickTextLayoutParam);
        nickText.setTextSize(14);
        nickText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        nickText.setTypeface(Typeface.DEFAULT_BOLD);
        head.addView(nickText);

        TextView correcting = new TextView(context);
        correcting.setId(R.id.tv_study_class_homework_list_correcting);
        RelativeLayout.LayoutParams correctingParam = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        // Centred vertically in headView and aligned to its right edge with a margin of 15, so the
        // badge sits opposite the avatar and nickname.
        correctingParam.addRule(RelativeLayout.CENTER_VERTICAL);
        correctingParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        correctingParam.rightMargin = TrackingCodes.dpInPixels.get(15);
        correcting.setLayoutParams(correctingParam);
        correcting.setBackgroundResource(R.drawable.shape_round_white_3);
        correcting.setText(context.getString(R.string.correcting));
        correcting.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        correcting.setTextSize(13);
        correcting.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(4)
                , TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(4));
        // Starts GONE; since no field holds it, it can be shown only by looking it up through its
        // id.
        correcting.setVisibility(GONE);
        headView.addView(correcting);

        contentText = new TextView(context);
        contentText.setId(R.id.tv_study_class_homework_list_content);
        LinearLayout.LayoutParams contentTextParam = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        contentTextParam.setMargins(0, TrackingCodes.dpInPixels.get(8), 0, 0);
        contentText.setLayoutParams(contentTextParam);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        contentText.setTextSize(14);
        addView(contentText);

        LinearLayout timeLayout = new LinearLayout(context);
        timeLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        layoutParams.setMargins(0, TrackingCodes.dpInPixels.get(8), 0, 0);
        timeLayout.setLayoutParams(layoutParams);
        timeLayout.setOrientation(LinearLayout.HORIZONTAL);
        timeText = new TextView(context);
        timeText.setId(R.id.tv_study_class_homework_list_time);
        // Weight 1 on a wrap-content width lets the time text take all spare width in the row,
        // which pushes likeText to the far end; minWidth keeps it at least 30 wide when empty.
        LinearLayout.LayoutParams timeTextParam = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, 1);
        timeText.setTextSize(12);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        timeText.setMinWidth(TrackingCodes.dpInPixels.get(30));
        timeText.setLayoutParams(timeTextParam);
        timeLayout.addView(timeText);
        addView(timeLayout);

        likeText = new TextView(context);
        likeText.setId(R.id.tv_study_class_homework_list_like);
        likeText.setPadding(0, 0, TrackingCodes.dpInPixels.get(5), 0);
        likeText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        // The off praise icon is drawn on the start side of the like text, before any count, with
        // a gap of 3 between them.
        likeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_praise_off, 0, 0, 0);
        likeText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        likeText.setTextSize(13);
        likeText.setGravity(Gravity.CENTER);
        timeLayout.addView(likeText);

        // teacherLayout holds the comment row and the delete label on a rounded background, 16
        // below the time row.
        teacherLayout = new LinearLayout(context);
        teacherLayout.setId(R.id.ll_study_class_homework_list_comment);
        LinearLayout.LayoutParams teacherLayoutPar = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        teacherLayoutPar.setMargins(0, TrackingCodes.dpInPixels.get(16), 0, 0);
        teacherLayout.setLayoutParams(teacherLayoutPar);
        teacherLayout.setOrientation(LinearLayout.VERTICAL);
        teacherLayout.setBackgroundResource(R.drawable.shape_round_f6f8fa_4);
        addView(teacherLayout);

        LinearLayout comment = new LinearLayout(context);
        comment.setOrientation(HORIZONTAL);
        comment.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        comment.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));
        teacherLayout.addView(comment);

        commentText = new TextView(context);
        commentText.setId(R.id.tv_study_class_homework_list_comment);
        LinearLayout.LayoutParams commentTextPar = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        commentTextPar.setMargins(TrackingCodes.dpInPixels.get(10), 0, 0, 0);
        commentText.setLayoutParams(commentTextPar);
        // Selectable, so the comment text can be long-pressed and copied.
        commentText.setTextIsSelectable(true);
        commentText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        commentText.setTextSize(14);
        comment.addView(commentText);

        // Sits under the comment row inside teacherLayout and starts hidden; its red colour and
        // padding take effect only once it is shown.
        TextView delete = new TextView(context);
        delete.setId(R.id.tv_study_class_homework_list_delete);
        delete.setLayoutParams(new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
        delete.setText(context.getString(R.string.delete));
        delete.setVisibility(GONE);
        delete.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(10));
        delete.setTextSize(13);
        delete.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        teacherLayout.addView(delete);

        //AI 批改
        aiComment(context);
    }

    /*AI评论*/
    private void aiComment(Context context) {
        RelativeLayout aiLay = new RelativeLayout(context);
        aiLay.setId(R.id.tv_study_class_hwl_ai_comment_lay);
        // Unqualified LayoutParams resolves to LinearLayout.LayoutParams inherited from the
        // superclass, which matches this row's own layout type.
        LayoutParams comLayoutParams = new LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        comLayoutParams.setMargins(0, TrackingCodes.dpInPixels.get(14), 0, 0);
        aiLay.setLayoutParams(comLayoutParams);
        aiLay.setBackgroundResource(R.drawable.shape_round_f6f8fa_2);
        aiLay.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(11),
                TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));
        addView(aiLay);

        //生成
        RelativeLayout aiWriteTextLay = new RelativeLayout(context);
        aiWriteTextLay.setId(R.id.ll_study_class_hwl_ai_content);
        LinearLayout.LayoutParams aiLayoutParams = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        aiWriteTextLay.setLayoutParams(aiLayoutParams);
        // Starts hidden while the loading row starts visible; both are children of aiLay with no
        // position rules, so they take the same top-left spot and would overlap if both were
        // shown.
        aiWriteTextLay.setVisibility(GONE);
        aiLay.addView(aiWriteTextLay);
        TextView aiComment = new TextView(context);
        aiComment.setId(R.id.tv_study_class_hwl_ai_comment);
        RelativeLayout.LayoutParams aiCommentPar = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        // A 0.8dp top margin, converted by DensityUtils, moves the text slightly down.
        aiCommentPar.topMargin = DensityUtils.dp2px(context, 0.8f);
        aiComment.setLayoutParams(aiCommentPar);
        aiComment.setTextSize(14);
        aiComment.setBackground(null);
        aiComment.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        aiWriteTextLay.addView(aiComment);
        ImageView icon = new ImageView(context);
        // No rules are set, so the icon sits at the top-left of aiWriteTextLay and is drawn over
        // the start of aiComment, which was added first.
        RelativeLayout.LayoutParams aiLayoutTextParams = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        icon.setLayoutParams(aiLayoutTextParams);
        icon.setImageResource(R.mipmap.ai_write_text_icon);
        aiWriteTextLay.addView(icon);

        //加载中
        LinearLayout aiWriteTextLoading = new LinearLayout(context);
        aiWriteTextLoading.setId(R.id.ll_study_class_hwl_ai_loading);
        aiWriteTextLoading.setOrientation(HORIZONTAL);
        aiWriteTextLoading.setLayoutParams(
                new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        aiWriteTextLoading.setGravity(Gravity.CENTER_VERTICAL);
        aiLay.addView(aiWriteTextLoading);

        ImageView aiLoadingIcon = new ImageView(context);
        LinearLayout.LayoutParams aiLoadingIconParams = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        aiLoadingIcon.setLayoutParams(aiLoadingIconParams);
        aiLoadingIcon.setImageResource(R.mipmap.ai_write_text_icon);
        aiWriteTextLoading.addView(aiLoadingIcon);

        // Gets a 15x15 box with a left gap of 5 but no image here, so what it shows must be set
        // through its id.
        ImageView aiLoading = new ImageView(context);
        aiLoading.setId(R.id.iv_study_class_hwl_ai_loading);
        LinearLayout.LayoutParams aiLoadingParams = new LinearLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15));
        aiLoadingParams.leftMargin = TrackingCodes.dpInPixels.get(5);
        aiLoading.setLayoutParams(aiLoadingParams);
        aiWriteTextLoading.addView(aiLoading);
    }
}
