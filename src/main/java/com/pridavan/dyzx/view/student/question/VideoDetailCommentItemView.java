/*
 * Builds one comment row in code. An avatar sits beside a column that holds the nickname with a
 * delete label at its right, the comment text with a like icon and count to its right, and the
 * time with a reply label. Below these come a nested vertical list for replies and an unfold
 * label. Only replyUnfoldTv is kept as a field; the other children carry ids, so code that fills
 * the row must look them up by those ids. The constructor does all the work and sets text only on
 * the delete and unfold labels.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.MyRecyclerView;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;

import www.yishanxiang.R;

public class VideoDetailCommentItemView extends LinearLayout {
    /**
     * 展开更多回复
     */
    public TextView replyUnfoldTv;

    public VideoDetailCommentItemView(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);
        // The row itself carries an id, so a parent can find the whole item through it.
        setId(R.id.iv_video_detail_comment_content);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Padding of 15 on top and both sides, none at the bottom.
        setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15), 0);
        LinearLayout headLayout = new LinearLayout(context);
        headLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(headLayout);
        CircleImageView headImage = new CircleImageView(context);
        headImage.setLayoutParams(new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(36), TrackingCodes.dpInPixels.get(36)));
        headImage.setId(R.id.iv_video_detail_comment_head);
        headLayout.addView(headImage);
        LinearLayout headRightLayout = new LinearLayout(context);
        headRightLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams headRightLlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Gap of 8 after the avatar; MATCH_PARENT gives this column the rest of the row's width.
        headRightLlp.setMargins(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
        headRightLayout.setLayoutParams(headRightLlp);
        headLayout.addView(headRightLayout);
        //昵称
        RelativeLayout nickLayout = new RelativeLayout(context);
        nickLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headRightLayout.addView(nickLayout);
        TextView nick = new TextView(context);
        nick.setId(R.id.tv_video_detail_comment_nick);
        // A minimum width of 30 keeps the nickname area from collapsing when its text is short or
        // empty.
        nick.setMinWidth(TrackingCodes.dpInPixels.get(30));
        nick.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        nick.setTextSize(12);
        nick.setTextColor(ContextCompat.getColor(context, R.color.color_767579));
        nickLayout.addView(nick);
        //内容
        LinearLayout contentLayout = new LinearLayout(context);
        LinearLayout.LayoutParams contentLlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLlp.setMargins(0, TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(5));
        contentLayout.setLayoutParams(contentLlp);
        headRightLayout.addView(contentLayout);
        //显示n行的
        PackUpUnfoidNewTextView contentTv = new PackUpUnfoidNewTextView(context);
        // The 5-line limit is passed to the PackUpUnfoidNewTextView; its text size is set through
        // its inner contentTv field.
        contentTv.setMaxLine(5);
        // Zero width with weight 1 gives the text all the width the like column leaves, so the
        // like column stays at the right edge whatever the text length.
        LinearLayout.LayoutParams linearllp = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        contentTv.setId(R.id.tv_video_detail_comment_content);
        contentTv.setLayoutParams(linearllp);
        contentTv.setTextColor(ContextCompat.getColor(context, R.color.color_1b1a20));
        contentTv.contentTv.setTextSize(16);
        contentLayout.addView(contentTv);
        //点赞布局
        LinearLayout likeLayout = new LinearLayout(context);
        likeLayout.setId(R.id.llay_video_detail_comment_like);
        likeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
        likeLayout.setLayoutParams(lp);
        likeLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.addView(likeLayout);
        //点赞图标
        ImageView likeImage = new ImageView(context);
        likeImage.setId(R.id.iv_video_detail_comment_like);
        // The icon's size comes from LayoutParamsUtils rather than dpInPixels; its gravity centers
        // it above the count.
        LinearLayout.LayoutParams pa = LayoutParamsUtils.linearLayoutParams(15, 15);
        pa.gravity = Gravity.CENTER_HORIZONTAL;
        likeImage.setLayoutParams(pa);
        likeImage.setImageResource(R.mipmap.video_comment_like_off);
        likeLayout.addView(likeImage);
        //点赞数量
        TextView likePerNum = new TextView(context);
        likePerNum.setId(R.id.tv_video_detail_comment_like);
        likePerNum.setTextSize(10);
        LinearLayout.LayoutParams numlp = LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        numlp.gravity = Gravity.CENTER_HORIZONTAL;
        likePerNum.setLayoutParams(numlp);
        likePerNum.setTextColor(getResources().getColor(R.color.color_727274));
        likePerNum.setPadding(0, TrackingCodes.dpInPixels.get(3), 0, 0);
        likeLayout.addView(likePerNum);
        //时间
        RelativeLayout timeLayout = new RelativeLayout(context);
        timeLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        headRightLayout.addView(timeLayout);
        LinearLayout llaytTime = new LinearLayout(context);
        llaytTime.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        llaytTime.setOrientation(LinearLayout.HORIZONTAL);
        timeLayout.addView(llaytTime);
        TextView timeTextView = new TextView(context);
        timeTextView.setId(R.id.tv_video_detail_comment_time);
        timeTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        timeTextView.setTextSize(12);
        timeTextView.setTextColor(ContextCompat.getColor(context, R.color.color_b9b9b9));
        llaytTime.addView(timeTextView);
        //回复按钮
        TextView replyTextView = new TextView(context);
        replyTextView.setId(R.id.tv_video_detail_comment_reply);
        replyTextView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        replyTextView.setTextSize(12);
        replyTextView.setTextColor(ContextCompat.getColor(context, R.color.color_2d5ea6));
        replyTextView.setPadding(TrackingCodes.dpInPixels.get(10), 0, 0, 0);
        llaytTime.addView(replyTextView);

        TextView deleteTv = new TextView(context);
        deleteTv.setId(R.id.tv_circle_detail_comment_delete);
        RelativeLayout.LayoutParams lparams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the right edge of the nickname layout, so it shares the line with the
        // nickname, which sits at the left.
        lparams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        deleteTv.setGravity(Gravity.CENTER);
        deleteTv.setLayoutParams(lparams);
        deleteTv.setTextSize(12);
        deleteTv.setTextColor(ContextCompat.getColor(context, R.color.color_2d5ea6));
        // The icon goes left of the label at its intrinsic size, with a gap of 3 between them.
        Drawable drawable = context.getDrawable(R.mipmap.comment_delete_icon);
        deleteTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);  //设置左图标
        deleteTv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(5));
        deleteTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        deleteTv.setText(context.getString(R.string.delete));
        // Replaces the CENTER gravity set above, leaving the label vertically centered.
        deleteTv.setGravity(Gravity.CENTER_VERTICAL);
        nickLayout.addView(deleteTv);

        //回复列表内容区域
        LinearLayout media_view = new LinearLayout(context);
        media_view.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams plprams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        plprams.topMargin = TrackingCodes.dpInPixels.get(5);
        media_view.setLayoutParams(plprams);
        headRightLayout.addView(media_view);
        MyRecyclerView mMediaRecyclerView = new MyRecyclerView(context);
        mMediaRecyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        mMediaRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // setHasFixedSize tells the list that changes to its adapter's content do not change the
        // list's own size.
        mMediaRecyclerView.setHasFixedSize(true);
        ((SimpleItemAnimator) mMediaRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);//item内部控件不闪烁
        // The cast above requires getItemAnimator() to return a SimpleItemAnimator.
        mMediaRecyclerView.setId(R.id.rv_video_detail_comment_reply);
        // Replies are laid out top to bottom, without reversal.
        mMediaRecyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        media_view.addView(mMediaRecyclerView);

        // Sits below the reply list inside media_view; the 29 left padding indents its text.
        replyUnfoldTv = new TextView(context);
        replyUnfoldTv.setId(R.id.tv_question_expert_reply_unfold);
        RelativeLayout.LayoutParams reUnfoldpa = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        replyUnfoldTv.setLayoutParams(reUnfoldpa);
        replyUnfoldTv.setTextSize(11);
        replyUnfoldTv.setTextColor(getResources().getColor(R.color.color_406dae));
        replyUnfoldTv.setText("展开更多回复");
        replyUnfoldTv.setPadding(TrackingCodes.dpInPixels.get(29), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(0), TrackingCodes.dpInPixels.get(5));
        replyUnfoldTv.setGravity(Gravity.CENTER);
        media_view.addView(replyUnfoldTv);

        View view = new View(context);
        LinearLayout.LayoutParams lineLp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1));
        lineLp.setMargins(0, TrackingCodes.dpInPixels.get(15), 0, 0);
        addView(view);

    }

}
