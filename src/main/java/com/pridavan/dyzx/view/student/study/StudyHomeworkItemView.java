/*
 * Builds one entry of a class homework list in code, stacked vertically. The header holds an
 * avatar, a bold nickname and a hidden correcting badge. Below it come the submission text, a row
 * with the time on the left and a like count on the right, and a rounded panel for the teacher's
 * comment with a hidden delete label beneath. Every view that carries data gets a resource id. The
 * header, text, time, like and comment views are also public fields, while the badge and delete
 * label can be reached only by id. Both of those start GONE and take no space until shown.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.CircleImageView;

import www.yishanxiang.R;

/**
 * 班课课后作业列表 - 单个item
 */
public class StudyHomeworkItemView extends LinearLayout {
	

	public LinearLayout teacherLayout;
	public TextView commentText;
	public TextView likeText;
	public TextView timeText;
	public TextView contentText;
	public TextView nickText;
	public CircleImageView headImage;

	public StudyHomeworkItemView(Context context) {
		super(context);
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setOrientation(LinearLayout.VERTICAL);
		setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(14));
		
		// A RelativeLayout holds the header so the badge can be pinned to the right edge
		// independently of the avatar and nickname row.
		RelativeLayout layout = new RelativeLayout(context);
		layout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		this.addView(layout);
		{
			final LinearLayout linearLayout = new LinearLayout(context);
			linearLayout.setGravity(Gravity.CENTER_VERTICAL);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			// Added without layout params, so the RelativeLayout's default wrap-content params
			// apply and the row sits at the top-left.
			layout.addView(linearLayout);
			{
				headImage = new CircleImageView(context);
				headImage.setId(R.id.iv_study_class_homework_list_head);
				final LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(32));
				headImage.setLayoutParams(layoutParams);
				linearLayout.addView(headImage);
			}
			{
				nickText = new TextView(context);
				nickText.setId(R.id.tv_study_class_homework_list_nick);
				final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.setMargins(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
				nickText.setLayoutParams(layoutParams);
				nickText.setTextSize(14);
				nickText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
				nickText.setTypeface(Typeface.DEFAULT_BOLD);
				linearLayout.addView(nickText);
			}
			{
				TextView correctingView = new TextView(context);
				correctingView.setId(R.id.tv_study_class_homework_list_correcting);
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				// The badge is centred vertically and aligned to the header's right edge, inset by
				// index 15 of the table. It is a sibling of the avatar row, so its place does not
				// depend on the nickname's width.
				layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				layoutParams.rightMargin = TrackingCodes.dpInPixels.get(15);
				correctingView.setLayoutParams(layoutParams);
				correctingView.setBackgroundResource(R.drawable.shape_round_white_3);
				correctingView.setText(context.getString(R.string.correcting));
				correctingView.setTextColor(ContextCompat.getColor(context, R.color.black_text));
				correctingView.setTextSize(13);
				correctingView.setPadding( TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(4),  TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(4));
				// GONE means the header height comes from the avatar row alone until the badge is
				// shown.
				correctingView.setVisibility(View.GONE);
				layout.addView(correctingView);
			}
		}
		{
			contentText = new TextView(context);
			contentText.setId(R.id.tv_study_class_homework_list_content);
			final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, TrackingCodes.dpInPixels.get(8), 0, 0);
			contentText.setLayoutParams(layoutParams);
			contentText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
			contentText.setTextSize(14);
			addView(contentText);
		}
		{
			final LinearLayout linearLayout = new LinearLayout(context);
			linearLayout.setGravity(Gravity.CENTER_VERTICAL);
			final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, TrackingCodes.dpInPixels.get(8), 0, 0);
			linearLayout.setLayoutParams(layoutParams);
			linearLayout.setOrientation(LinearLayout.HORIZONTAL);
			{
				timeText = new TextView(context);
				timeText.setId(R.id.tv_study_class_homework_list_time);
				final LinearLayout.LayoutParams layoutParams0 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Weight 1 gives the time text all spare width in the row, pushing the like text
				// to the far right. The minimum width keeps the time slot from collapsing when it
				// is empty.
				layoutParams0.weight = 1;
				timeText.setTextSize(12);
				timeText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
				timeText.setMinWidth(TrackingCodes.dpInPixels.get(30));
				timeText.setLayoutParams(layoutParams0);
				linearLayout.addView(timeText);

			}
			// The row joins the item before likeText is added to it. This order is harmless,
			// because children are laid out only when the row is measured.
			addView(linearLayout);
			{
				likeText = new TextView(context);
				likeText.setId(R.id.tv_study_class_homework_list_like);
				likeText.setPadding(0, 0, TrackingCodes.dpInPixels.get(5), 0);
				likeText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
				// The praise-off icon sits on the start side, with index 3 of the table as the gap
				// before the count. The right padding keeps the count off the row's edge.
				likeText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_class_praise_off, 0, 0, 0);
				likeText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
				likeText.setTextSize(13);
				likeText.setGravity(Gravity.CENTER);
				linearLayout.addView(likeText);
			}
		}
		{
			teacherLayout = new LinearLayout(context);
			teacherLayout.setId(R.id.ll_study_class_homework_list_comment);
			final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0, TrackingCodes.dpInPixels.get(16), 0, 0);
			teacherLayout.setLayoutParams(layoutParams);
			teacherLayout.setOrientation(LinearLayout.VERTICAL);
			// The panel is vertical: first the padded comment row, then the delete label, both
			// added in the block that follows.
			teacherLayout.setBackgroundResource(R.drawable.shape_round_f6f8fa_4);
			addView(teacherLayout);
		}
		{
			{
				LinearLayout linearLayout = new LinearLayout(context);
				linearLayout.setOrientation(LinearLayout.HORIZONTAL);
				linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				linearLayout.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(12));
				teacherLayout.addView(linearLayout);
				{
					commentText = new TextView(context);
					commentText.setId(R.id.tv_study_class_homework_list_comment);
					final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					// The comment's indent is the row padding at index 12 plus this margin at
					// index 10.
					layoutParams.setMargins(TrackingCodes.dpInPixels.get(10), 0, 0, 0);
					commentText.setLayoutParams(layoutParams);
					// Making the text selectable lets the teacher's comment be long-pressed and
					// copied.
					commentText.setTextIsSelectable(true);
					commentText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
					commentText.setTextSize(14);
					linearLayout.addView(commentText);
				}
			}
			{
				TextView deleteView = new TextView(context);
				deleteView.setId(R.id.tv_study_class_homework_list_delete);
				deleteView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
				deleteView.setText(context.getString(R.string.delete));
				// The label starts GONE, so the panel shows only the comment until the label is
				// revealed; its id is the only way to reach it.
				deleteView.setVisibility(View.GONE);
				// With no top padding, the label sits directly under the comment row's bottom
				// padding.
				deleteView.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(10));
				deleteView.setTextSize(13);
				deleteView.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
				teacherLayout.addView(deleteView);
			}
		}
	}

}
