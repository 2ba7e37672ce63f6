/*
 * Builds one comment entry in code as four stacked blocks. The header holds a round avatar, a
 * nickname with a rating, a follow control and a delete label that share the right edge, and up to
 * three tags. Below it come a foldable body, then a footer with the time on the left and the reply
 * icon and like count on the right, and last a reply list followed by a link with fixed text. Most
 * header and footer pieces are placed by RelativeLayout rules that point at sibling ids, so those
 * ids must stay set and unique within their block. Nothing is bound here: the public fields give
 * the binding code the views it fills, and some views, such as the like count, are reachable only
 * by id.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.CommentReplyLayListView;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;
import com.pridavan.dyzx.view.RatingBar;

import www.yishanxiang.R;

/**
 * The order of the addView calls (header, body, footer, replies) is the order on screen, because
 * the root is a vertical LinearLayout.
 */
public class StudyFamousCommentItemView extends LinearLayout {
    public StudyFamousCommentItemView(Context context) {
        super(context);
        int line = ScreenUtils2.dp2px(context, 1);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The 10 units of padding above and below the whole entry separate it from neighbouring
        // comments.
        setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10));
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        RelativeLayout topLay = new RelativeLayout(context);
        topLay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(topLay);

        headImage = new CircleImageView(context);
        headImage.setLayoutParams(new LayoutParams(TrackingCodes.dpInPixels.get(28), TrackingCodes.dpInPixels.get(28)));
        // This id is load-bearing: nickLay and tagOneText position themselves against it through
        // their END_OF, ALIGN_TOP and RIGHT_OF rules.
        headImage.setId(R.id.iv_study_famous_comment_list_head);
        topLay.addView(headImage);

        LinearLayout nickLay = new LinearLayout(context);
        RelativeLayout.LayoutParams nickLayParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        nickLayParams.addRule(RelativeLayout.END_OF, R.id.iv_study_famous_comment_list_head);
        nickLayParams.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_study_famous_comment_list_head);
        // END_OF and ALIGN_TOP put the nick row beside the 28-unit avatar, starting at its top
        // edge; the 5-unit left margin is the gap from the image, and the 3-unit top margin drops
        // the row slightly.
        nickLayParams.setMargins(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(3), 0, 0);
        nickLay.setLayoutParams(nickLayParams);
        nickLay.setGravity(Gravity.CENTER_VERTICAL);
        // tagOneText uses this id in its BELOW rule, so the tags sit under the nickname row.
        nickLay.setId(R.id.ll_study_famous_comment_list_nick);
        topLay.addView(nickLay);

        nickText = new TextView(context);
        nickText.setId(R.id.tv_study_famous_comment_list_nick);
        nickText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        nickText.setTextSize(12);
        nickText.setTextColor(ContextCompat.getColor(context, R.color.color_8b8b8b));
        // The 30-unit minimum width keeps the rating bar from hugging a very short or empty
        // nickname.
        nickText.setMinWidth(TrackingCodes.dpInPixels.get(30));
        nickLay.addView(nickText);

        ratingBar = new RatingBar(context);
        LayoutParams ratingBarParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ratingBarParams.setMargins(TrackingCodes.dpInPixels.get(5), 0, 0, 0);
        ratingBar.setLayoutParams(ratingBarParams);
        ratingBar.setId(R.id.rb_study_famous_comment_list);
        ratingBar.setView();
        nickLay.addView(ratingBar);

        FrameLayout layout = new FrameLayout(context);
        layout.setId(R.id.rl_sc_follow);
        // The fixed 25-unit height and ALIGN_PARENT_RIGHT pin the follow frame to the top-right
        // corner, and its children fill that height.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(25));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.setLayoutParams(layoutParams);
        topLay.addView(layout);

        TextView followText = new TextView(context);
        followText.setId(R.id.tv_sc_follow);
        FrameLayout.LayoutParams followTextParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        followTextParams.gravity = Gravity.CENTER;

        followText.setLayoutParams(followTextParams);
        followText.setTextSize(11);
        followText.setTextColor(context.getResources().getColor(R.color.color_f92c1b));
        followText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.question_expert_add, 0, 0, 0);
        followText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        followText.setPadding(TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(1), 0);
        followText.setText(R.string.question_follow);
        followText.setGravity(Gravity.CENTER);


        layout.addView(followText);

        ImageView moreImage = new ImageView(context);
        moreImage.setId(R.id.image_sc_more);
        RelativeLayout.LayoutParams moreImageParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        moreImageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        moreImage.setLayoutParams(moreImageParams);
        moreImage.setPadding(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(1), 0);
        moreImage.setImageResource(R.mipmap.attention_icon);
        // This image starts GONE and shares the frame with followText, so the frame shows the
        // follow label unless a caller swaps the two; neither view has a field, so callers reach
        // them by id.
        moreImage.setVisibility(GONE);
        layout.addView(moreImage);

        deleteText = new TextView(context);
        deleteText.setId(R.id.tv_study_famous_comment_list_delete);
        RelativeLayout.LayoutParams deleteTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // deleteText also aligns to the parent's right edge, which places it in the same corner as
        // the follow frame; its visibility is left to callers.
        deleteTextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        deleteText.setLayoutParams(deleteTextParams);
        deleteText.setTextSize(12);
        deleteText.setTextColor(ContextCompat.getColor(context,R.color.color_2d5ea6));
        deleteText.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(3),0, TrackingCodes.dpInPixels.get(3));
        deleteText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        deleteText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.comment_delete_icon, 0, 0, 0);
        deleteText.setText(context.getString(R.string.delete));
        deleteText.setGravity(Gravity.CENTER_VERTICAL);
        topLay.addView(deleteText);

        tagOneText = new TextView(context);
        RelativeLayout.LayoutParams tagOneTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Tag chain: tagOne sits to the right of the avatar and below the nick row, and tagTwo and
        // tagThree each sit to the right of the previous tag, looked up by id.
        tagOneTextParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_study_famous_comment_list_head);
        tagOneTextParams.addRule(RelativeLayout.BELOW, R.id.ll_study_famous_comment_list_nick);
        tagOneTextParams.setMargins(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(5), 0, 0);
        tagOneText.setLayoutParams(tagOneTextParams);
        tagOneText.setBackgroundResource(R.drawable.shape_round_color_fce5e3_2);
        tagOneText.setId(R.id.tv_study_famous_comment_list_tag_one);
        tagOneText.setTextSize(10);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(2));
        topLay.addView(tagOneText);

        tagTwoText = new TextView(context);
        RelativeLayout.LayoutParams tagTwoTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // tagTwo aligns to the bottom of topLay instead of to the nick row like tagOne; tagThree
        // does the same.
        tagTwoTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // When an anchor is GONE, RelativeLayout follows that view's own RIGHT_OF rule, so hiding
        // tagOne moves tagTwo next to the avatar and keeps the chain packed.
        tagTwoTextParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_study_famous_comment_list_tag_one);
        tagTwoTextParams.setMargins(TrackingCodes.dpInPixels.get(3), 0, 0, 0);
        tagTwoText.setId(R.id.tv_study_famous_comment_list_tag_two);
        tagTwoText.setLayoutParams(tagTwoTextParams);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_color_fce5e3_2);
        tagTwoText.setTextSize(10);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(2));
        topLay.addView(tagTwoText);

        tagThreeText = new TextView(context);
        RelativeLayout.LayoutParams tagThreeTextParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagThreeTextParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tagThreeTextParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_study_famous_comment_list_tag_two);
        tagThreeTextParams.setMargins(TrackingCodes.dpInPixels.get(3), 0, 0, 0);
        tagThreeText.setId(R.id.tv_study_famous_comment_list_tag_three);
        tagThreeText.setLayoutParams(tagThreeTextParams);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_color_fce5e3_2);
        tagThreeText.setTextSize(10);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(2));
        topLay.addView(tagThreeText);

        contentText = new PackUpUnfoidNewTextView(context);
        contentText.setMaxLine(5);
        LayoutParams contentTextParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The left margin of 33 equals the 28-unit avatar plus the 5-unit gap before the nickname,
        // so the body lines up under the nickname rather than under the avatar; the time, the
        // reply list and the link reuse the same 33.
        contentTextParams.setMargins(TrackingCodes.dpInPixels.get(33), TrackingCodes.dpInPixels.get(3), 0, TrackingCodes.dpInPixels.get(0));
        contentText.setId(R.id.tv_study_famous_comment_list_content);
        contentText.setLayoutParams(contentTextParams);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.color_3f3f3f));
        contentText.contentTv.setTextSize(15);
        addView(contentText);

        RelativeLayout bottomLay = new RelativeLayout(context);
        bottomLay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(bottomLay);

        timeText = new TextView(context);
        timeText.setId(R.id.tv_question_detail_answer_time);
        RelativeLayout.LayoutParams ivParams1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivParams1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // CENTER_VERTICAL within bottomLay lines the time up with the reply and like icons, while
        // the 10-unit top margin keeps it clear of the body above.
        ivParams1.setMargins(TrackingCodes.dpInPixels.get(33), TrackingCodes.dpInPixels.get(10), 0, 0);
        timeText.setLayoutParams(ivParams1);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.color_a7a7a7));
        timeText.setTextSize(11);
        bottomLay.addView(timeText);
        starLin = new LinearLayout(context);
        // replayIv's START_OF rule needs this id, and uses it to place the reply icon directly to
        // the left of the like group.
        starLin.setId(R.id.llay_question_detail_answer_like);
        starLin.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams ivParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        ivParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ivParams2.setMargins(TrackingCodes.dpInPixels.get(8),0, 0, 0);
        starLin.setLayoutParams(ivParams2);
        starLin.setOrientation(LinearLayout.HORIZONTAL);
        bottomLay.addView(starLin);
        likeImg = new ImageView(context);
        likeImg.setId(R.id.iv_question_detail_answer_like);
        LayoutParams likeParam = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        likeImg.setLayoutParams(likeParam);
        // The like image starts with the off icon, so binding code must swap it for comments the
        // user has liked.
        likeImg.setImageResource(R.mipmap.like_icon_off);
        starLin.addView(likeImg);
        // The like count has no field and no explicit layout params, so the horizontal
        // LinearLayout gives it wrap-content defaults; callers reach it through its id.
        TextView tv = new TextView(context);
        tv.setId(R.id.tv_question_detail_answer_like);
        tv.setTextSize(12);
        tv.setTextColor(getResources().getColor(R.color.color_a7a7a7));
        tv.setPadding(TrackingCodes.dpInPixels.get(3), 0, 0, 0);
        starLin.addView(tv);

        replayIv = new ImageView(context);
        replayIv.setId(R.id.tv_study_famous_comment_list_reply);
        RelativeLayout.LayoutParams ivParams3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        ivParams3.addRule(RelativeLayout.CENTER_VERTICAL);
        ivParams3.addRule(RelativeLayout.START_OF, R.id.llay_question_detail_answer_like);
        replayIv.setLayoutParams(ivParams3);
        replayIv.setImageResource(R.mipmap.anwser_icon);
        // The 5 units of padding on the left and right widen the touch area around the reply icon
        // without moving the icon itself.
        replayIv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(0), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(0));

        bottomLay.addView(replayIv);

        LinearLayout replyLay = new LinearLayout(context);
        replyLay.setOrientation(LinearLayout.VERTICAL);
        replyLay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        addView(replyLay);

        // The field is typed as LinearLayout, so it exposes only LinearLayout members; calling
        // CommentReplyLayListView's own methods takes a cast.
        recyclerView = new CommentReplyLayListView(context);
        recyclerView.setId(R.id.rv_study_famous_comment_reply_list);
        LinearLayout.LayoutParams answerParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 33-unit left margin indents the replies under the body text, and the 5-unit top
        // margin separates them from the footer.
        answerParams.leftMargin = TrackingCodes.dpInPixels.get(33);
        answerParams.topMargin = TrackingCodes.dpInPixels.get(5);
        recyclerView.setLayoutParams(answerParams);
        replyLay.addView(recyclerView);

        replyUnfoldTv = new TextView(context);
        replyUnfoldTv.setId(R.id.tv_question_expert_reply_unfold);
        RelativeLayout.LayoutParams replyUnfoldParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The negative top margin of 8 draws the link up against the bottom of the reply list
        // above it.
        replyUnfoldParams.topMargin = -TrackingCodes.dpInPixels.get(8);
        replyUnfoldParams.leftMargin = TrackingCodes.dpInPixels.get(33);
        replyUnfoldTv.setLayoutParams(replyUnfoldParams);
        replyUnfoldTv.setTextSize(11);
        replyUnfoldTv.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_5);
        replyUnfoldTv.setTextColor(getResources().getColor(R.color.color_406dae));
        replyUnfoldTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        // The text is fixed here rather than taken from a string resource, so it does not follow
        // the app's locale.
        replyUnfoldTv.setText("查看全部回复>");
        // The left padding of 12 + 29 = 41 units pushes the label in past the edge of the rounded
        // background, while the other three sides keep 12.
        replyUnfoldTv.setPadding(TrackingCodes.dpInPixels.get(12) + TrackingCodes.dpInPixels.get(29), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));
        replyLay.addView(replyUnfoldTv);
    }

    public TextView nickText;

    public RatingBar ratingBar;

    public TextView deleteText;

    public TextView tagOneText;

    public TextView tagTwoText;

    public TextView tagThreeText;

    public PackUpUnfoidNewTextView contentText;

    public CircleImageView headImage;

    public TextView replyUnfoldTv;

    public TextView timeText;

    public ImageView likeImg;

    public ImageView replayIv;

    public LinearLayout starLin;

    public LinearLayout recyclerView;
}
