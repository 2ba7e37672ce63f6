/*
 * Builds, in code, one reply row stacked in three parts. The header RelativeLayout holds a round
 * avatar, a nickname and a hidden tutor badge. Below it is the reply content text. The bottom
 * RelativeLayout holds the time at the start, a like label pinned to the end, and a delete label
 * placed just before the like label. Siblings are positioned by RelativeLayout rules that refer to
 * each other's resource IDs, so an ID must stay on its view for the rules that name it to resolve.
 * The avatar, nickname, content, time and like views are public fields. The badge container and
 * the delete label are locals that can only be reached through findViewById with their IDs.
 */
package com.pridavan.dyzx.view.student.study;

import android.annotation.SuppressLint;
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
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;

import www.yishanxiang.R;

public class StudyAnswerReplyItemView extends LinearLayout {

    /**
     * Kept because init() builds the children outside the constructor and needs the context there.
     */
    private Context context;

    public CircleImageView imageView;
    public TextView nickText;
    public PackUpUnfoidNewTextView contentText;
    public TextView timeText;
    public TextView likeText;

    public StudyAnswerReplyItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    @SuppressLint("WrongConstant")
    private void init (){
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // A 10dp top padding and no bottom padding, so stacked rows are spaced by each row's own
        // top gap.
        setPadding(0,TrackingCodes.dpInPixels.get(10),0,0);
        RelativeLayout layout = new RelativeLayout(context);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(layout);

        imageView = new CircleImageView(context);
        imageView.setId(R.id.iv_question_detail_answer_head);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(24));
        // The 24dp avatar is vertically centered in the header, and the nickname and badge are
        // centered the same way, so all three share one midline.
        params1.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        imageView.setLayoutParams(params1);
        layout.addView(imageView);

        nickText = new TextView(context);
        nickText.setId(R.id.tv_question_detail_answer_nick);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // The nickname is placed after the avatar by the avatar's ID, with a 5dp gap. Together
        // with the 24dp avatar, its text starts 29dp from the row's start edge.
        params2.addRule(RelativeLayout.END_OF,R.id.iv_question_detail_answer_head);
        params2.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        params2.setMargins(TrackingCodes.dpInPixels.get(5),0,0,0);
        nickText.setLayoutParams(params2);
        nickText.setTextColor(ContextCompat.getColor(context,R.color.black_text));
        nickText.setTextSize(14);
        layout.addView(nickText);

        // The badge container sits to the right of the nickname by the nickname's ID. The
        // container holds two overlapping children and is hidden further down.
        RelativeLayout lin_tag = new RelativeLayout(context);
        lin_tag.setId(R.id.lin_queation_tag);
        RelativeLayout.LayoutParams tagParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        tagParams.addRule(RelativeLayout.RIGHT_OF,R.id.tv_question_detail_answer_nick);
        tagParams.addRule(RelativeLayout.CENTER_VERTICAL);
        lin_tag.setLayoutParams(tagParams);
        layout.addView(lin_tag);

        // The badge text is fixed and drawn over a background image. It has 10dp start padding and
        // 3dp end padding, so its text sits off-center toward the end.
        TextView tv_edition_info = new TextView(context);
        tv_edition_info.setId(R.id.tv_queation_tag);
        RelativeLayout.LayoutParams tagTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tagTextParams.leftMargin =  TrackingCodes.dpInPixels.get(8);
        tv_edition_info.setLayoutParams(tagTextParams);
        tv_edition_info.setTextSize(11);
        tv_edition_info.setBackgroundResource(R.mipmap.education_tutor_bg);
        tv_edition_info.setTextColor(getResources().getColor(R.color.white));
        tv_edition_info.setText("家庭教育指导师");
        tv_edition_info.setPadding( TrackingCodes.dpInPixels.get(10),0, TrackingCodes.dpInPixels.get(3),0);
        tv_edition_info.setGravity(Gravity.CENTER);
        lin_tag.addView(tv_edition_info);

        // The icon has no position rules inside the badge RelativeLayout, so it lands at the
        // container's top-left at 4dp. The badge text starts at 8dp, so the icon is drawn over the
        // text's leading part; it is added later, so it is drawn on top.
        ImageView tagIcon = new ImageView(context);
        tagIcon.setId(R.id.image_queation_tag_icon);
        RelativeLayout.LayoutParams tagIconParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tagIconParams.leftMargin =  TrackingCodes.dpInPixels.get(4);
        tagIcon.setLayoutParams(tagIconParams);
        tagIcon.setImageResource(R.mipmap.education_tutor_icon);
        lin_tag.addView(tagIcon);
        // GONE, not INVISIBLE, so the hidden badge takes no width in the header until someone
        // looks it up by ID and shows it.
        lin_tag.setVisibility(View.GONE);

        contentText = new PackUpUnfoidNewTextView(context);
        contentText.setId(R.id.tv_question_detail_answer_content);
        // Passes a limit of three lines to the custom content view; how the limit is applied lives
        // in that view.
        contentText.setMaxLine(3);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Indents the content 33dp from the start edge, with 10dp above and below it to separate
        // it from the header and the bottom row.
        params3.setMargins(TrackingCodes.dpInPixels.get(33),TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));
        contentText.setLayoutParams(params3);
        // Text size is set on the custom view's inner contentTv field, while the color goes
        // through the wrapper's own setTextColor.
        contentText.contentTv.setTextSize(14);
        contentText.setTextColor(ContextCompat.getColor(context,R.color.black_text));
        addView(contentText);

        RelativeLayout bottomLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params4.addRule(RelativeLayout.CENTER_VERTICAL);
        bottomLayout.setLayoutParams(params4);
        addView(bottomLayout);

        timeText = new TextView(context);
        timeText.setId(R.id.tv_question_detail_answer_time);
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params5.addRule(RelativeLayout.CENTER_VERTICAL);
        // The 29dp start margin equals the 24dp avatar plus the nickname's 5dp gap, so the time
        // lines up under the nickname.
        params5.setMargins(TrackingCodes.dpInPixels.get(29),0,0,0);
        timeText.setLayoutParams(params5);
        timeText.setTextColor(ContextCompat.getColor(context,R.color.color_adadad));
        timeText.setTextSize(11);
        bottomLayout.addView(timeText);

        likeText = new TextView(context);
        likeText.setId(R.id.tv_question_detail_answer_like);
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params6.addRule(RelativeLayout.CENTER_VERTICAL);
        // Pins the like label to the parent's right edge. The delete label is positioned against
        // this label's ID.
        params6.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params6.setMargins(TrackingCodes.dpInPixels.get(6),0,0,0);
        likeText.setLayoutParams(params6);
        likeText.setTextColor(ContextCompat.getColor(context,R.color.color_838383));
        likeText.setTextSize(13);
        // The "off" like icon is shown at the start of the text from the beginning. Switching it
        // to another state is left to whoever holds likeText.
        likeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.give_a_like_off,0,0,0);
        likeText.setGravity(Gravity.CENTER_VERTICAL);
        likeText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        likeText.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(3),0,TrackingCodes.dpInPixels.get(3));
        bottomLayout.addView(likeText);

        //删除
        TextView deleteText = new TextView(context);
        deleteText.setId(R.id.tv_circle_detail_comment_delete);
        RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        params7.addRule(RelativeLayout.CENTER_VERTICAL);
        // START_OF the like label's ID keeps the delete label directly before the like label, so
        // it moves along when the like text grows.
        params7.addRule(RelativeLayout.START_OF,R.id.tv_question_detail_answer_like);
        deleteText.setLayoutParams(params7);
        deleteText.setTextSize(13);
        deleteText.setTextColor(ContextCompat.getColor(context,R.color.study_class_homework_full));
        deleteText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_famous_class_delete,0,0,0);
        deleteText.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(3));
        deleteText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        // The delete label is visible by default and has no field. Callers reach it with
        // R.id.tv_circle_detail_comment_delete.
        deleteText.setText(context.getString(R.string.delete));
        deleteText.setGravity(Gravity.CENTER_VERTICAL);
        bottomLayout.addView(deleteText);
    }
}
