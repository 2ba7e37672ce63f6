/*
 * Builds one reply line in code: a horizontal row holding a single full-width
 * PackUpUnfoidTextView, found by its id, with 3 units of bottom padding between lines.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.DimenList;
import com.pridavan.dyzx.view.PackUpUnfoidTextView;

import www.yishanxiang.R;

public class CircleDetailCommentReplyItem extends LinearLayout {

    public CircleDetailCommentReplyItem(Context context) {
        super(context);
        this.setOrientation(HORIZONTAL);
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setPadding(0, 0, 0, DimenList.dimens.get(3));

        PackUpUnfoidTextView replyText = new PackUpUnfoidTextView(context);
        replyText.setPoubtnColor(ContextCompat.getColor(context, R.color.color_2d5ea6));
        replyText.setId(R.id.tv_circle_detail_comment_reply_content);
        replyText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        replyText.setTextSize(13);
        // Unlike the main comment body, reply text is not selectable.
        replyText.setTextIsSelectable(false);
        replyText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        addView(replyText);

    }
}
