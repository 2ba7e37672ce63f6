/*
 * Builds one reply row entirely in code: a small round avatar on the left and, to its right, a
 * vertical column with the nickname, the reply text with a like button beside it, and the posting
 * time. No data is bound here. Each view that later receives data carries a resource id, so it can
 * be found with findViewById once the row exists. The row fills the parent width, wraps its
 * height, and its top and bottom padding separate it from neighbouring rows.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;

import www.yishanxiang.R;

public class NewCircleDetailCommentReplyItem extends LinearLayout {

    public NewCircleDetailCommentReplyItem(Context context) {
        super(context);

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // The TrackingCodes.dpInPixels values for 6 and 10 are used as top and bottom
        // padding, which spaces consecutive reply rows apart.
        setPadding(0, TrackingCodes.dpInPixels.get(6), 0, TrackingCodes.dpInPixels.get(10));

        // Horizontal row that sets the avatar and the right-hand column side by side; as the only
        // direct child, it is the one thing the outer vertical layout stacks inside its padding.
        LinearLayout commentLay = new LinearLayout(context);
        commentLay.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        commentLay.setOrientation(LinearLayout.HORIZONTAL);
        addView(commentLay);

        // Square avatar whose two sides both come from the dpInPixels entry for 20; it keeps that
        // fixed size while the column beside it takes the rest of the row.
        CircleImageView headIV = new CircleImageView(context);
        headIV.setLayoutParams(
                new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20)));
        // 头像
        headIV.setId(R.id.tv_circle_detail_comment_reply_head);

        commentLay.addView(headIV);

        // Right-hand column that stacks the name, content and time lines; MATCH_PARENT width fills
        // what the avatar leaves, and the left margin from the entry for 8 keeps a gap after the
        // avatar.
        LinearLayout rightLay = new LinearLayout(context);
        rightLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        rightParams.setMargins(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
        rightLay.setLayoutParams(rightParams);
        commentLay.addView(rightLay);

        // Wrapper that puts the nickname on its own line above the content.
        RelativeLayout rl = new RelativeLayout(context);
        rl.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        rightLay.addView(rl);

        TextView nameTV = new TextView(context);
        nameTV.setId(R.id.tv_circle_detail_comment_reply_nick);
        // The minimum width keeps the name slot from collapsing when the nickname is short or
        // empty.
        nameTV.setMinWidth(TrackingCodes.dpInPixels.get(30));
        nameTV.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT));
        nameTV.setTextSize(12);
        nameTV.setTextColor(ContextCompat.getColor(context, R.color.color_767579));
        rl.addView(nameTV);

        //内容
        LinearLayout contentLay = new LinearLayout(context);
        // Horizontal row for the reply text and the like column; margins from the entry for 5
        // above and below separate it from the name and time lines.
        LinearLayout.LayoutParams contentLayParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        contentLayParams.setMargins(0, TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(5));
        contentLay.setLayoutParams(contentLayParams);
        rightLay.addView(contentLay);

        PackUpUnfoidNewTextView contentTV = new PackUpUnfoidNewTextView(context);
        contentTV.setMaxLine(5);
        // Width 0 with weight 1 gives the text every pixel of the row left after the like column,
        // so the like column stays at the right edge however long the reply is.
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                0,
                LayoutParams.WRAP_CONTENT, 1f);
        contentTV.setId(R.id.tv_circle_detail_comment_reply_content);

        contentTV.setLayoutParams(contentParams);
        contentTV.setTextColor(ContextCompat.getColor(context, R.color.color_1b1a20));
        // Text size goes to the wrapper's inner contentTv field, while the color above goes
        // through the wrapper's own setTextColor.
        contentTV.contentTv.setTextSize(14);
        contentLay.addView(contentTV);

        // 点赞
        LinearLayout llLikeVideoComment = new LinearLayout(context);
        // Like column placed after the text in contentLay: icon stacked over count, centred
        // horizontally and held off the text by the left margin from the entry for 8.
        llLikeVideoComment.setId(R.id.llay_circle_detail_comment_reply_like);
        llLikeVideoComment.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams likeLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        likeLayoutParams.setMargins(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
        llLikeVideoComment.setLayoutParams(likeLayoutParams);
        llLikeVideoComment.setOrientation(LinearLayout.VERTICAL);
        contentLay.addView(llLikeVideoComment);

        ImageView ivLikeVideoComment = new ImageView(context);
        ivLikeVideoComment.setId(R.id.iv_circle_detail_comment_reply_like);
        LinearLayout.LayoutParams llpLike = LayoutParamsUtils.linearLayoutParams(15, 15);
        llpLike.gravity = Gravity.CENTER_HORIZONTAL;
        ivLikeVideoComment.setLayoutParams(llpLike);
        // The row always starts with the "off" like icon; a liked state has to be applied through
        // this id after construction.
        ivLikeVideoComment.setImageResource(R.mipmap.video_comment_like_off);
        llLikeVideoComment.addView(ivLikeVideoComment);

        TextView tvLikeVideoComment = new TextView(context);
        tvLikeVideoComment.setId(R.id.tv_circle_detail_comment_reply_like);
        tvLikeVideoComment.setTextSize(10);
        LinearLayout.LayoutParams llpTvLike = LayoutParamsUtils.linearLayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llpTvLike.gravity = Gravity.CENTER_HORIZONTAL;
        tvLikeVideoComment.setLayoutParams(llpTvLike);
        tvLikeVideoComment.setTextColor(getResources().getColor(R.color.color_727274));
        // A top padding from the entry for 3 separates the count from the icon above it.
        tvLikeVideoComment.setPadding(0, TrackingCodes.dpInPixels.get(3), 0, 0);
        llLikeVideoComment.addView(tvLikeVideoComment);


        // Last line of the column: a RelativeLayout holding a horizontal LinearLayout whose only
        // child is the time text.
        RelativeLayout rl1 = new RelativeLayout(context);
        rl1.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        rightLay.addView(rl1);

        LinearLayout ll2 = new LinearLayout(context);
        ll2.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        ll2.setOrientation(LinearLayout.HORIZONTAL);
        rl1.addView(ll2);

        TextView timeTV = new TextView(context);
        timeTV.setId(R.id.tv_circle_detail_comment_reply_time);
        timeTV.setLayoutParams(
                new LinearLayout.LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT));
        timeTV.setTextSize(12);
        timeTV.setTextColor(ContextCompat.getColor(context, R.color.color_b9b9b9));
        ll2.addView(timeTV);

    }

}
