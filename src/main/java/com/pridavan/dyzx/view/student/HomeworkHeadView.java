/*
 * Builds a homework header card: a rounded block with an icon and title row, the content text
 * under it, and a bottom row with a count on the left and a date at the end. Inside the card, rows
 * are stacked only by RelativeLayout BELOW rules that point at the ids set on the title row and
 * the content text. Removing either id makes the later views overlap at the top. The text fields
 * are public for the caller to fill.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.NoScrollTextView;

import www.yishanxiang.R;

public class HomeworkHeadView extends LinearLayout {
	public RelativeLayout topLayout;

	public TextView titleText,contentText,countText, dateText;

	public HomeworkHeadView(Context context) {
		super(context);


		ViewGroup.LayoutParams layoutParams;
		LayoutParams linearLayoutParams;
		RelativeLayout.LayoutParams relativeLayout;


		setOrientation(LinearLayout.VERTICAL);
		setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		// Margin-capable LinearLayout parameters are needed here, so they are cast to set 16 on
		// every side of the card.
		layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		((MarginLayoutParams) layoutParams).setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16),
				TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
		topLayout = new RelativeLayout(context);
		topLayout.setLayoutParams(layoutParams);
		topLayout.setBackgroundResource(R.drawable.home_work_info_bg);
		// Inner padding is 15 on the left, top and right, and 16 on the bottom.
		topLayout.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(15),
				TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(16));
		addView(topLayout);


		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		// contentText positions itself below this id.
		layout.setId(R.id.tv_study_class_homework_title);
		layout.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));


		ImageView imageView = new ImageView(context);
		LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		param.topMargin = 8;
		imageView.setLayoutParams(param);
		imageView.setImageResource(R.mipmap.icon_home_work_right);
		layout.addView(imageView);


		titleText = new NoScrollTextView(context);
		// Zero width with weight 1 gives the title all the row width left after the icon, so long
		// titles wrap instead of pushing the icon out.
		linearLayoutParams = new LayoutParams(0,LayoutParams.WRAP_CONTENT, 1);
		titleText.setLayoutParams(linearLayoutParams);
		titleText.setTextColor(ContextCompat.getColor(context,R.color.color000000));
		titleText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
		// setTextSize(float) is measured in sp, so this is 15sp.
		titleText.setTextSize(15f);
		// The title text can be selected and copied.
		titleText.setTextIsSelectable(true);
		titleText.setTypeface(Typeface.DEFAULT_BOLD);
		layout.addView(titleText);


		topLayout.addView(layout);



		contentText = new TextView(context);
		relativeLayout = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
		relativeLayout.setMargins(0, TrackingCodes.dpInPixels.get(8), 0, 0);
		// Placed 8 below the title row.
		relativeLayout.addRule(RelativeLayout.BELOW, R.id.tv_study_class_homework_title);
		contentText.setLayoutParams(relativeLayout);
		contentText.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
		contentText.setTextSize(13f);
		contentText.setTextIsSelectable(true);
		// countText and dateText anchor below this id.
		contentText.setId(R.id.tv_study_class_homework_content);
		topLayout.addView(contentText);

		countText = new TextView(context);
		relativeLayout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		relativeLayout.setMargins(0, TrackingCodes.dpInPixels.get(10), 0, 0);
		// Count and date share one row below the content: the count at the start, and the date
		// pinned to the end by ALIGN_PARENT_END. Both have a minimum width from the 20 lookup.
		relativeLayout.addRule(RelativeLayout.BELOW, R.id.tv_study_class_homework_content);
		countText.setLayoutParams(relativeLayout);
		countText.setTextColor(ContextCompat.getColor(context,R.color.color_8c312a));
		countText.setTextSize(13f);
		countText.setMinWidth(TrackingCodes.dpInPixels.get(20));
		topLayout.addView(countText);

		dateText = new TextView(context);
		relativeLayout = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		relativeLayout.setMargins(0, TrackingCodes.dpInPixels.get(10), 0, 0);
		relativeLayout.addRule(RelativeLayout.BELOW, R.id.tv_study_class_homework_content);
		relativeLayout.addRule(RelativeLayout.ALIGN_PARENT_END);
		dateText.setLayoutParams(relativeLayout);
		dateText.setMinWidth(TrackingCodes.dpInPixels.get(20));
		dateText.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
		dateText.setTextSize(13f);
		topLayout.addView(dateText);

	}
}
