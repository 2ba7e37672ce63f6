/*
 * Builds one comment entry for a detail screen, entirely in code. The entry is a vertical
 * LinearLayout holding a padded content block and, below it, a BaseErrorView that starts out GONE.
 * The content block stacks the following parts in order: a fixed-height header, a comment body
 * that can be expanded and collapsed, an action line with count, reply and delete, a RecyclerView
 * for the replies, and a 1-unit divider. Only the reply label is kept in a public field; every
 * other child can be reached only through its resource id.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.DimenList;
import com.pridavan.dyzx.view.BaseErrorView;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.PackUpUnfoidTextView;

import www.yishanxiang.R;

public class CircleDetailCommentItem extends LinearLayout {

    /**
     * This is the only child kept in a field. Its text is already set to the reply string resource
     * when the constructor returns.
     */
    public TextView replyText;

    public CircleDetailCommentItem(Context context) {
        super(context);
        this.setOrientation(VERTICAL);
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout layout = new LinearLayout(context);
        // This id belongs to the whole padded content block. The block has no bottom padding,
        // because the divider's top margin supplies the gap below it.
        layout.setId(R.id.ll_circle_detail_comment);
        layout.setPadding(DimenList.dimens.get(15), DimenList.dimens.get(10), DimenList.dimens.get(15), 0);
        layout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.setOrientation(VERTICAL);
        addView(layout);
        RelativeLayout headLayout = new RelativeLayout(context);
        // The header's height equals the avatar's height (key 39), so the RelativeLayout rules
        // below can pin text to the avatar's top and bottom edges.
        headLayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenList.dimens.get(39)));
        layout.addView(headLayout);
        CircleImageView headImg = new CircleImageView(context);
        headImg.setLayoutParams(new LayoutParams(DimenList.dimens.get(39), DimenList.dimens.get(39)));
        headImg.setId(R.id.iv_circle_detail_comment_head);
        headLayout.addView(headImg);
        TextView nickText = new TextView(context);
        RelativeLayout.LayoutParams nickParams = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The nickname sits to the right of the avatar and lines up with its top edge. The time
        // label, further down, uses ALIGN_BOTTOM instead, so the two labels fill the avatar's
        // height between them.
        nickParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_circle_detail_comment_head);
        nickParams.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_circle_detail_comment_head);
        nickParams.setMargins(DimenList.dimens.get(8), 0, 0, 0);
        nickText.setId(R.id.tv_circle_detail_comment_nick);
        nickText.setLayoutParams(nickParams);
        nickText.setTextSize(15);
        nickText.setTextColor(ContextCompat.getColor(context, R.color.black));
        // The minimum width keeps the nickname from collapsing to nothing while its text is still
        // empty.
        nickText.setMinWidth(DimenList.dimens.get(30));
        headLayout.addView(nickText);
        TextView likeText = new TextView(context);
        likeText.setId(R.id.tv_circle_detail_comment_like);
        RelativeLayout.LayoutParams likeParams = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The like label is pinned to the header's right edge and lines up with the avatar's top.
        // It shows the comment_unstar icon at its left, 3 units away from the text.
        likeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        likeParams.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_circle_detail_comment_head);
        likeText.setLayoutParams(likeParams);
        likeText.setPadding(0, 0, DimenList.dimens.get(5), DimenList.dimens.get(5));
        likeText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        likeText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.comment_unstar), null, null, null);
        likeText.setCompoundDrawablePadding(DimenList.dimens.get(3));
        likeText.setGravity(Gravity.CENTER);
        headLayout.addView(likeText);
        TextView timeText = new TextView(context);
        RelativeLayout.LayoutParams timeParams = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        timeParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_circle_detail_comment_head);
        timeParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_circle_detail_comment_head);
        timeParams.setMargins(DimenList.dimens.get(8), 0, 0, 0);
        timeText.setId(R.id.tv_circle_detail_comment_time);
        timeText.setLayoutParams(timeParams);
        timeText.setTextSize(10);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.color_acadaf));
        timeText.setMinWidth(DimenList.dimens.get(30));
        headLayout.addView(timeText);
        // The body uses PackUpUnfoidTextView and colors its toggle through setPoubtnColor. Its
        // text is selectable, which means the user can copy the comment text.
        PackUpUnfoidTextView contentText = new PackUpUnfoidTextView(context);
        contentText.setPoubtnColor(ContextCompat.getColor(context, R.color.color_2d5ea6));
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins put 15 units of space above the body, under the header, and 10 units below
        // it, above the action line.
        contentParams.setMargins(0, DimenList.dimens.get(15), 0, DimenList.dimens.get(10));
        contentText.setId(R.id.tv_circle_detail_comment_content);
        contentText.setLayoutParams(contentParams);
        contentText.setTextIsSelectable(true);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        contentText.setTextSize(15);
        layout.addView(contentText);

        RelativeLayout countLayout = new RelativeLayout(context);
        countLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(countLayout);
        LinearLayout countLinear = new LinearLayout(context);
        countLinear.setOrientation(HORIZONTAL);
        RelativeLayout.LayoutParams countLinearParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        countLinearParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        TextView countText = new TextView(context);
        // Weight 1 with a width of 0 stretches the count label over all space left in countLinear.
        // This pushes the reply and delete labels, which are added after it, to the right end of
        // the line.
        countText.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        countText.setTextColor(ContextCompat.getColor(context, R.color.color_b3b3b3));
        countText.setTextSize(12);
        countText.setGravity(Gravity.LEFT);
        countText.setId(R.id.tv_circle_detail_comment_count);
        countLinear.addView(countText);
        countLinear.setLayoutParams(countLinearParams);
        countLayout.addView(countLinear);
        replyText = new TextView(context);
        RelativeLayout.LayoutParams replyParams = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        replyParams.addRule(RelativeLayout.LEFT_OF,R.id.tv_circle_detail_comment_delete);
        replyParams.addRule(RelativeLayout.ALIGN_BOTTOM,R.id.tv_circle_detail_comment_delete);
        replyText.setLayoutParams(replyParams);
        replyText.setPadding(DimenList.dimens.get(10),0,DimenList.dimens.get(10),DimenList.dimens.get(5));
        replyText.setTextColor(ContextCompat.getColor(context,R.color.study_class_homework_full));
        replyText.setTextSize(13);
        replyText.setId(R.id.tv_study_famous_comment_list_reply);
        // The reply label's text is set here, when the view is built. The delete label's text is
        // likewise set from R.string.delete.
        replyText.setText(context.getString(R.string.study_famous_class_comment_reply));
        countLinear.addView(replyText);
        TextView delText = new TextView(context);
        delText.setId(R.id.tv_circle_detail_comment_delete);
        RelativeLayout.LayoutParams delParams = new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        delText.setGravity(Gravity.CENTER);
        delText.setLayoutParams( delParams);
        delText.setTextSize(13);
        delText.setTextColor(ContextCompat.getColor(context, R.color.study_class_homework_full));
        // The delete label shows the comment_del icon at its left, 3 units away from the text. The
        // later call to setGravity with CENTER_VERTICAL replaces the earlier CENTER gravity.
        delText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.comment_del), null, null, null);
        delText.setPadding(DimenList.dimens.get(5), DimenList.dimens.get(5), 0, DimenList.dimens.get(5));
        delText.setCompoundDrawablePadding(DimenList.dimens.get(3));
        delText.setText(context.getString(R.string.delete));
        delText.setGravity(Gravity.CENTER_VERTICAL);
        countLinear.addView(delText);
        LinearLayout reviewlayout = new LinearLayout(context);
        reviewlayout.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // FOCUS_BEFORE_DESCENDANTS lets this wrapper take focus before the nested RecyclerView is
        // offered it.
        reviewlayout.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        layout.addView(reviewlayout);
        RecyclerView reviewRecycler = new RecyclerView(context);
        reviewRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);
        reviewRecycler.setId(R.id.rv_circle_detail_comment_reply);
        // The replies are listed vertically in their natural order, top to bottom. The layout
        // manager is set here, so a caller only needs to attach an adapter to this RecyclerView.
        reviewRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        reviewRecycler.setBackgroundResource(R.drawable.shape_round_white_5);
        reviewRecycler.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The padding sits inside the rounded white background, so reply rows are inset from the
        // edges of the shape.
        reviewRecycler.setPadding(DimenList.dimens.get(15), DimenList.dimens.get(10), DimenList.dimens.get(15), DimenList.dimens.get(10));
        reviewlayout.addView(reviewRecycler);
        View view = new View(context);
        // This view is a full-width divider, 1 unit tall, with 10 units of space above it, and it
        // is painted in the background color.
        LinearLayout.LayoutParams viewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimenList.dimens.get(1));
        viewParams.setMargins(0, DimenList.dimens.get(10), 0, 0);
        view.setLayoutParams(viewParams);
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        layout.addView(view);
        BaseErrorView errorView = new BaseErrorView(context);
        errorView.setId(R.id.err_base);
        errorView.errImage.setImageResource(R.mipmap.zan_wu_ping_lun);
        errorView.errText.setText("暂无评论，来抢沙发");
        // While GONE, the error view takes no space at all. It is added to the outer layout rather
        // than the content block, so if it is made visible it appears below the whole comment,
        // with its own image and fixed placeholder text.
        errorView.setVisibility(View.GONE);
        errorView.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        addView(errorView);
    }
}
