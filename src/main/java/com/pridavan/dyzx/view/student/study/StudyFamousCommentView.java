/*
 * Assembles the rating and comment form for a famous-teacher class in code. It stacks a centred
 * prompt, a clickable rating bar, a tag flow, a divider, a text box, a character counter and a
 * submit button, top to bottom in that order. The rating bar, tag view, text box, counter and
 * button are public fields. The constructor only gives them their starting look and state, so
 * filling tags, updating the counter and enabling the button happen wherever the view is held.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.view.RatingBar;
import com.pridavan.dyzx.view.tag.FlowTagView;

import www.yishanxiang.R;

/**
 * 名师课点评视图
 */
public class StudyFamousCommentView extends LinearLayout {


	public TextView submitBtnView;
	public TextView countText;
	public EditText editText;
	public FlowTagView flowTagView;
	public RatingBar ratingBar;

	public StudyFamousCommentView(Context context) {
		super(context);
		// Filling the parent in both directions gives the weighted edit box below leftover height
		// to absorb.
		setLayoutParams(new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		setBackgroundColor(ContextCompat.getColor(context, R.color.white));
		setOrientation(LinearLayout.VERTICAL);
		setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(16), 0);
		{
			final TextView view = new TextView(context);
			view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			view.setGravity(Gravity.CENTER);
			view.setText(context.getString(R.string.study_famous_class_comment_tip));
			view.setTextColor(ContextCompat.getColor(context, R.color.color000000));
			view.setTextSize(16);
			addView(view);
		}
		{
			ratingBar = new RatingBar(context);
			LayoutParams ratingBarLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			// The gaps come from TrackingCodes.dpInPixels at indices 24 and 32, the same
			// table used for the star size and padding below.
			ratingBarLayoutParams.setMargins(0, TrackingCodes.dpInPixels.get(24), 0, TrackingCodes.dpInPixels.get(32));
			ratingBar.setLayoutParams(ratingBarLayoutParams);
			ratingBar.setStarImageSize(TrackingCodes.dpInPixels.get(28));
			ratingBar.setClickable(true);
			ratingBar.setGravity(Gravity.CENTER);
			ratingBar.setStarEmptyDrawable(R.mipmap.big_rating_off);
			ratingBar.setStarFillDrawable(R.mipmap.big_rating_on);
			ratingBar.setStarPadding(TrackingCodes.dpInPixels.get(8));
			// setView is called only after the star size, drawables and padding are configured,
			// and setStar(5) follows it, giving the bar a starting value of 5.
			ratingBar.setView();
			ratingBar.setStar(5);
			addView(ratingBar);
		}
		{
			flowTagView = new FlowTagView(context);
			// Tag and line spacing are passed as the plain number 8, not through the dpInPixels
			// table used for the other sizes here.
			flowTagView.setmTagSpacing(8);
			flowTagView.setmLineSpacing(8);
			flowTagView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			addView(flowTagView);
		}
		{
			final View view = new View(context);
			view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
			// The divider takes its height from the table at index 1, but its margins come from
			// AndroidUtilities.dpToPxCeil.
			final LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1));
			lp.topMargin = AndroidUtilities.dpToPxCeil(24);
			lp.bottomMargin = AndroidUtilities.dpToPxCeil(16);
			addView(view, lp);
		}
		{
			editText = new EditText(context);
			// Weight 1 lets the edit box take the spare height between the divider and the
			// counter. dpToPxCeil(135) sets its minimum height, and the null background drops the
			// standard EditText background.
			editText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
			editText.setBackground(null);
			editText.setGravity(Gravity.START);
			editText.setMinHeight(AndroidUtilities.dpToPxCeil(135));
			editText.setHint("输入内容...(500字以内)");
			editText.setHintTextColor(ContextCompat.getColor(context, R.color.color_999999));
			editText.setTextColor(ContextCompat.getColor(context, R.color.color000000));
			editText.setTextSize(14);
			addView(editText);
		}
		{
			countText = new TextView(context);
			final LayoutParams layoutParams3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
			countText.setLayoutParams(layoutParams3);
			countText.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc));
			// The constructor sets this text once. It is the counter display paired with the 500
			// in the hint, and other code holding the field updates it.
			countText.setText("0/500");
			countText.setGravity(Gravity.RIGHT);
			countText.setTextSize(14);
			addView(countText);
		}
		{
			submitBtnView = new TextView(context);
			final LayoutParams layoutParams1 = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
			layoutParams1.topMargin = TrackingCodes.dpInPixels.get(16);
			layoutParams1.bottomMargin = TrackingCodes.dpInPixels.get(16);
			submitBtnView.setLayoutParams(layoutParams1);
			submitBtnView.setGravity(Gravity.CENTER);
			submitBtnView.setTextSize(15);
			submitBtnView.setText(context.getString(R.string.study_hand_homework_submit));
			submitBtnView.setTextColor(ContextCompat.getColorStateList(context, R.color.select_study_home_work_btn));
			// The button starts disabled. Its colour state list and selector background show the
			// disabled look until something enables it.
			submitBtnView.setEnabled(false);
			submitBtnView.setBackgroundResource(R.drawable.selector_study_home_work_submit_btn);
			addView(submitBtnView);
		}
	}

}
