/*
 * Builds in code a card for one class. It shows a rounded cover image with a thin progress bar
 * along its bottom, a one-line title and description beneath, and a tag label laid over the
 * cover's top-left corner. The constructor stores the context and calls init, which creates the
 * public views that callers fill. Nothing here sets their content except the preset progress.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class MineClassItemView extends RelativeLayout {
	public ImageView coverImg;
	public TextView tvTitle;
	public TextView tvDesc;
	public MassLearningProgressBar progressBar;
	public TextView tagTxt;
	private Context context;

	public MineClassItemView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	private void init() {
		// Right padding, from the value under key 16, keeps a gap after each card.
		this.setPadding(0, 0, TrackingCodes.dpInPixels.get(16), 0);
		LinearLayout rootLinear = new LinearLayout(context);
		rootLinear.setOrientation(LinearLayout.VERTICAL);
		rootLinear.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		addView(rootLinear);


		CardView cardView = new CardView(getContext());
		cardView.setRadius(TrackingCodes.dpInPixels.get(8));
		// Zero elevation keeps the rounded corners from the radius without drawing a shadow.
		cardView.setCardElevation(0);
		cardView.setLayoutParams(new LinearLayoutCompat.LayoutParams(ScreenUtils2.dp2px(context,180), ScreenUtils2.dp2px(context,101)));
		coverImg = new ImageView(getContext());
		coverImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
		coverImg.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		cardView.addView(coverImg);
		progressBar = new MassLearningProgressBar(context);
		FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(3));
		// CardView is a FrameLayout, so this gravity pins the bar (height key 3) to the cover's
		// bottom edge, on top of the image added before it.
		flp.gravity = Gravity.BOTTOM;
		progressBar.setLayoutParams(flp);
		progressBar.setCurrentCount(50);
		progressBar.setMaxCount(100);

		cardView.addView(progressBar);
		rootLinear.addView(cardView);

		tvTitle = new TextView(context);
		// The fixed id lets other code find the title by R.id.tv_title.
		tvTitle.setId(R.id.tv_title);
		tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color000000));
		tvTitle.setTextSize(14);
		tvTitle.setMaxLines(1);
		tvTitle.setPadding(0,TrackingCodes.dpInPixels.get(8),0,TrackingCodes.dpInPixels.get(2));
		tvTitle.setEllipsize(TextUtils.TruncateAt.END);

		rootLinear.addView(tvTitle);

		tvDesc = new TextView(context);
		tvDesc.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
		tvDesc.setTextSize(12);
		tvDesc.setMaxLines(1);
		tvDesc.setEllipsize(TextUtils.TruncateAt.END);
		tvDesc.setPadding(0,TrackingCodes.dpInPixels.get(4),0,TrackingCodes.dpInPixels.get(4));
		rootLinear.addView(tvDesc);

		// The tag is added straight to this RelativeLayout, after rootLinear and with no position
		// rules. It therefore sits at the top-left over the cover, inset by the key 4 margins, and
		// draws above it.
		tagTxt = new TextView(context);
		LayoutParams lp = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.topMargin = TrackingCodes.dpInPixels.get(4);
		lp.leftMargin = TrackingCodes.dpInPixels.get(4);
		tagTxt.setLayoutParams(lp);
		tagTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
		tagTxt.setTextSize(11);
		tagTxt.setPadding(TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2));
		tagTxt.setBackgroundResource(R.drawable.shape_round_color_99ff7a08_2);
		addView(tagTxt);


	}


}
