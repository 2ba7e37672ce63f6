/*
 * Builds the hand-in-homework screen in code as one scrolling column. The column holds a
 * decorative icon, a quoted title banner that overlaps the icon, a description, a divider, a
 * multi-line answer box, a character counter and a submit button. The outer LinearLayout holds
 * only the NestedScrollView, and every visible piece sits in the vertical layout inside it, so the
 * whole form scrolls together once it is taller than the screen. titleTitle, descText, editText,
 * countText and submitBtnView are public; they start empty or disabled and are filled from
 * outside.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class StudyHandHomeworkView extends LinearLayout {
	
	
	public TextView submitBtnView;
	public TextView countText;
	public EditText editText;
	public TextView descText;
	public TextView titleTitle;

	public StudyHandHomeworkView(Context context) {
		super(context);

		// The divider thickness comes from ScreenUtils2.dp2px, not from the dpInPixels table used
		// for the other sizes.
		int dp1 = ScreenUtils2.dp2px(context, 1);
		setBackgroundColor(ContextCompat.getColor(context, R.color.white));
		setLayoutParams(new LayoutParams( LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		{
			NestedScrollView scrollView = new NestedScrollView(context);
			scrollView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			// Turns off the overscroll edge effect, so the form shows nothing extra when dragged
			// past its ends.
			scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
			addView(scrollView);

			LinearLayout	linearLayout = new LinearLayout(context);
			// Uses FrameLayout params because NestedScrollView is a FrameLayout and holds this
			// column as its single child.
			linearLayout.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			linearLayout.setOrientation(VERTICAL);
			linearLayout.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
			scrollView.addView(linearLayout);

			{
				final ImageView imageView = new ImageView(context);
				imageView.setImageResource(R.mipmap.study_work_up_icon);
				LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(80), TrackingCodes.dpInPixels.get(91));
				// The icon is right-aligned and inset by index 10 of the table, so the banner
				// below can slide up beneath it.
				layoutParams2.gravity = Gravity.RIGHT;
				layoutParams2.rightMargin = TrackingCodes.dpInPixels.get(10);
				imageView.setLayoutParams(layoutParams2);
				linearLayout.addView(imageView);
			}
			{
				final LinearLayout layout2 = new LinearLayout(context);
				LinearLayout.LayoutParams layoutParams00 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				// The negative top margin (index 57 of the table) pulls the banner up over the
				// lower part of the icon, whose height is index 91. The banner is added after the
				// icon, so it is drawn on top.
				layoutParams00.setMargins(0, -TrackingCodes.dpInPixels.get(57), 0, 0);
				layout2.setPadding(TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(6));
				layout2.setOrientation(HORIZONTAL);
				layout2.setMinimumHeight(TrackingCodes.dpInPixels.get(65));
				{
					final ImageView iv = new ImageView(context);
					iv.setImageResource(R.mipmap.study_work_up_yinhao);
					layout2.setLayoutParams(layoutParams00);
					layout2.addView(iv);
				}
				layout2.setBackgroundResource(R.drawable.shape_round_fce5e3_8);
				{
					titleTitle = new TextView(context);
					// Weight 1 gives the title all the width between the opening quote and the
					// closing quote, which pushes the closing quote to the right end.
					titleTitle.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
					titleTitle.setTextColor(ContextCompat.getColor(context, R.color.color_8c312a));
					titleTitle.setTextSize(18);
					layout2.addView(titleTitle);
				}
				{
					final LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					// Bottom gravity drops the closing quote to the foot of the banner; the
					// opening quote has no gravity set.
					layoutParams3.gravity = Gravity.BOTTOM;
					final ImageView iv = new ImageView(context);
					iv.setLayoutParams(layoutParams3);
					iv.setImageResource(R.mipmap.study_work_down_yinhao);
					layout2.addView(iv);
				}
				linearLayout.addView(layout2);
			}
			{
				descText = new TextView(context);
				LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				layoutParams1.setMargins(0, TrackingCodes.dpInPixels.get(24), 0, TrackingCodes.dpInPixels.get(24));
				descText.setLayoutParams(layoutParams1);
				descText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
				descText.setTextSize(14);
				linearLayout.addView(descText);
			}
			{
				final View view = new View(context);
				view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, dp1));
				view.setBackgroundColor(ContextCompat.getColor(context, R.color.color_eeeeee));
				linearLayout.addView(view);
			}
			{
				editText = new EditText(context);
				LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				editText.setLayoutParams(layoutParams2);
				editText.setBackground(null);
				editText.setGravity(Gravity.START);
				// At least 15 lines keeps the answer area large even when empty. Longer text makes
				// it grow, and the scroll view takes over.
				editText.setMinLines(15);
				editText.setHintTextColor(ContextCompat.getColor(context, R.color.color_999999));
				editText.setHint(context.getString(R.string.study_hand_homework_hint));
				editText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
				editText.setTextSize(14);
				linearLayout.addView(editText);
			}
			{
				countText = new TextView(context);
				final LayoutParams layoutParams3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				countText.setLayoutParams(layoutParams3);
				countText.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc));
				// Initial counter text showing a 2000-character limit; this constructor never
				// changes it.
				countText.setText("0/2000");
				countText.setGravity(Gravity.RIGHT);
				countText.setTextSize(14);
				linearLayout.addView(countText);
			}
			{
				// getContext() returns the same context that was passed to super, so this matches
				// the other views built from context.
				submitBtnView = new TextView(getContext());
				LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
				layoutParams2.bottomMargin = TrackingCodes.dpInPixels.get(20);
				layoutParams2.topMargin = TrackingCodes.dpInPixels.get(32);
				submitBtnView.setLayoutParams(layoutParams2);
				submitBtnView.setGravity(Gravity.CENTER);
				submitBtnView.setTextSize(15);
				submitBtnView.setText(context.getString(R.string.study_hand_homework_submit));
				submitBtnView.setTextColor(ContextCompat.getColorStateList(context, R.color.select_study_home_work_btn));
				// The button is disabled at construction. The selector background and colour state
				// list render that state until it is enabled from outside.
				submitBtnView.setEnabled(false);
				submitBtnView.setBackgroundResource(R.drawable.selector_study_home_work_submit_btn);
				linearLayout.addView(submitBtnView);
			}

		}
	}



}
