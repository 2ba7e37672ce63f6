/*
 * Builds one reply row in code: a horizontal strip that fills the parent's width and holds a
 * single collapsible text view, which a caller reaches through the public textView field to set
 * the reply content.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.PackUpUnfoidNewTextView;

import www.yishanxiang.R;

/**
 * One horizontal row holding a single reply text view. It fills the parent's width and wraps its
 * height.
 */
public class StudyFamousCommentReplyItemView extends LinearLayout {


	public PackUpUnfoidNewTextView textView;

	public StudyFamousCommentReplyItemView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		// Bottom-only padding, the value at index 3 of TrackingCodes.dpInPixels, keeps stacked
		// reply rows apart.
		setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(3));
		textView = new PackUpUnfoidNewTextView(context);
		// Text is capped at three lines. The size goes to the inner contentTv directly, while the
		// colour is set through the wrapper.
		textView.setMaxLine(3);
		textView.setId(R.id.tv_study_famous_comment_reply_list);
		textView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		textView.contentTv.setTextSize(13);
		textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
		addView(textView);
	}

}
