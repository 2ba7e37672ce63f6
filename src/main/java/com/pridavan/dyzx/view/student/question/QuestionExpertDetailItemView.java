/*
 * Builds, entirely in code, one answer entry for a question detail list. It stacks a header row,
 * the answer body, a recommendation box and a thin divider. The header row holds a round avatar, a
 * nickname above a time stamp beside the avatar, and a like count at the right. The recommendation
 * box starts hidden and holds an image title and a vertical RecyclerView. The header and body
 * views are public fields that outside code fills after construction. The recommendation box and
 * its list have no fields and carry ids instead.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

public class QuestionExpertDetailItemView extends LinearLayout {

    public CircleImageView headImage;
    public TextView likeText;
    public TextView nickText;
    public TextView timeText;
    public TextView contentText;

    public QuestionExpertDetailItemView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // Sizes come from TrackingCodes.dpInPixels by key; the same key gives the same
        // size everywhere, e.g. key 10 is used for this top padding and for the content margins.
        setPadding(0, TrackingCodes.dpInPixels.get(10), 0, 0);
        //第一部分
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The header row has a fixed height, so the avatar, the vertically centered like count and
        // the two text lines beside the avatar must all fit inside it.
        relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(35)));
        addView(relativeLayout);
        headImage = new CircleImageView(context);
        // This id is what nickText and timeText anchor to with RIGHT_OF, ALIGN_TOP and
        // ALIGN_BOTTOM, so it must stay set and unique inside this RelativeLayout.
        headImage.setId(R.id.iv_question_detail_answer_head);
        headImage.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(32)));
        relativeLayout.addView(headImage);
        likeText = new TextView(context);
        likeText.setId(R.id.tv_question_detail_answer_like);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params3.addRule(RelativeLayout.CENTER_VERTICAL);
        params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        likeText.setLayoutParams(params3);
        likeText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        likeText.setTextSize(13);
        // The study_class_praise_off icon uses the relative start slot, so it sits before the
        // count in both left-to-right and right-to-left layouts.
        likeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_praise_off, 0, 0, 0);
        likeText.setGravity(Gravity.CENTER_VERTICAL);
        likeText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        relativeLayout.addView(likeText);
        nickText = new TextView(context);
        nickText.setId(R.id.tv_question_detail_answer_nick);
        // The nickname's top is flush with the avatar's top, while the time below uses
        // ALIGN_BOTTOM. The two lines bracket the avatar's height without depending on each
        // other's size.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.RIGHT_OF, R.id.iv_question_detail_answer_head);
        params.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_question_detail_answer_head);
        params.setMargins(TrackingCodes.dpInPixels.get(5), 0, 0, 0);
        nickText.setLayoutParams(params);
        nickText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        nickText.setTextSize(13);
        relativeLayout.addView(nickText);
        timeText = new TextView(context);
        timeText.setId(R.id.tv_question_detail_answer_time);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.RIGHT_OF, R.id.iv_question_detail_answer_head);
        params2.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_question_detail_answer_head);
        params2.setMargins(TrackingCodes.dpInPixels.get(5), 0, 0, 0);
        timeText.setLayoutParams(params2);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.color_adadad));
        timeText.setTextSize(11);
        relativeLayout.addView(timeText);
        //第二部分
        contentText = new TextView(context);
        contentText.setId(R.id.tv_question_detail_answer_content);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Equal top and bottom margins separate the body from the header row above and from
        // whatever follows it.
        layoutParams1.setMargins(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        contentText.setLayoutParams(layoutParams1);
        contentText.setTextSize(15);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        addView(contentText);
        //第三部分
        LinearLayout linearLayout = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 0, 0, TrackingCodes.dpInPixels.get(10));
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.shape_round_box_question_recommend_bg);
        linearLayout.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, 0);
        linearLayout.setId(R.id.ll_question_expert_detail_recommend);
        // Starts GONE, so it takes no space. No field holds it, so outside code reaches it through
        // R.id.ll_question_expert_detail_recommend.
        linearLayout.setVisibility(GONE);
        addView(linearLayout);
        ImageView tvTitle = new ImageView(context);
        tvTitle.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tvTitle.setImageResource(R.mipmap.question_recommended_class);
        linearLayout.addView(tvTitle);

        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        recyclerView.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        // The vertical, non-reversed layout manager is set here, so rows stack top to bottom once
        // an adapter supplies them.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setId(R.id.rv_question_expert_detail_recommend);
        linearLayout.addView(recyclerView);

        View view = new View(context);
        // The divider height is dp2px(context, 0.5f) rather than a dpInPixels key. It is added
        // last, so it stays at the bottom of the item even while the recommendation box is gone.
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 0.5f)));
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        addView(view);

    }
}
