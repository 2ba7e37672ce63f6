/*
 * A banner view that announces one gift. show() fills it from a LiveGift: avatar, sender name, a
 * coloured description, a gift picture and a bold "X n" count. in() then slides it in from its own
 * width off the left edge. When the slide-in ends, the count appears and the shared runnable is
 * posted for three seconds later; it hops to the UI thread and calls out(), which slides the
 * banner back off, hides it, detaches it from its parent and notifies the listener. show() should
 * run before in() so the banner arrives already filled.
 */
package www.yishanxiang.ui.live.cell;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.CircleImageView;
import www.yishanxiang.ui.live.entity.LiveGift;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.SpanTextBuilder;

public class ShowGiftItem extends FrameLayout {

	private final TextView userName;
	private final TextView descView;
	private final CircleImageView avatar;
	private OnGiftShowListener onGiftShowListener;
	private final TextView giftCount;
	private final ImageView giftImg;
	private Context mContext;

	/**
	 * Posted by in() once the slide-in ends; it re-posts onto the UI thread before calling out(),
	 * because out() starts an animator and changes this view.
	 */
	private Runnable runnable = new Runnable() {
		@Override
		public void run() {
			AndroidUtilities.runOnUIThread(new Runnable() {
				@Override
				public void run() {
					out();
				}
			});
		}
	};

	public void setOnGiftShowListener(OnGiftShowListener onGiftShowListener) {
		this.onGiftShowListener = onGiftShowListener;
	}

	public ShowGiftItem(Context context) {
		super(context);
		mContext = context;

		FrameLayout background = new FrameLayout(context);
		background.setBackgroundResource(R.mipmap.live_giftitem_bg);

		// The fill fades left to right from an opaque colour to fully transparent, and becomes the
		// strip's background.
		GradientDrawable gradientDrawable = new GradientDrawable();
		gradientDrawable.setColors(new int[]{0xFF5DD6BE, 0x00000000});
		// The eight values are x,y pairs for top-left, top-right, bottom-right and bottom-left, so
		// only the two left corners get the dp(20) rounding.
		gradientDrawable.setCornerRadii(
				new float[]{AndroidUtilities.dp(20), AndroidUtilities.dp(20), 0, 0, 0, 0, AndroidUtilities.dp(20), AndroidUtilities.dp(20)});
		gradientDrawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
		background.setBackground(gradientDrawable);
		addView(background, LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, 40, Gravity.BOTTOM));

		avatar = new CircleImageView(context);
		background.addView(avatar, LayoutHelper.createFrame(40, 40));

		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		background.addView(linearLayout,
				LayoutHelper.createFrame(100, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_VERTICAL,
						50, 0, 0, 0));
		userName = new TextView(context);
		userName.setTextSize(14);
		userName.setTextColor(Color.WHITE);
		userName.setSingleLine(true);
		userName.setEllipsize(TextUtils.TruncateAt.END);
		linearLayout.addView(userName, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));

		descView = new TextView(context);
		descView.setTextSize(12);
		descView.setSingleLine(true);
		descView.setEllipsize(TextUtils.TruncateAt.END);
		linearLayout.addView(descView,
				LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 0, 2, 0, 0));

		giftImg = new ImageView(context);
		giftImg.setScaleType(ImageView.ScaleType.FIT_END);
		addView(giftImg,
				LayoutHelper.createFrame(40, LayoutHelper.WRAP_CONTENT, Gravity.BOTTOM,
						150, 0, 0, 0));

		giftCount = new TextView(context);
		giftCount.setTextSize(24);
		// The count stays hidden until in() finishes, so it pops in only after the banner has
		// stopped moving.
		giftCount.setVisibility(GONE);
		giftCount.setTypeface(Typeface.DEFAULT_BOLD);
		giftCount.setTextColor(0xFFFFD021);
		addView(giftCount,
				LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT, 40, Gravity.BOTTOM,
						200, 0, 0, 0));
	}

	/**
	 * Slides the banner left by its measured width over 200 ms. If the view has not been measured
	 * yet, the width is 0, so nothing moves but the end handling still runs.
	 */
	public void out() {

		ObjectAnimator objectAnimator =
				ObjectAnimator.ofFloat(this, "translationX", 0, -getMeasuredWidth());
		objectAnimator.setDuration(200);
		objectAnimator.setInterpolator(new LinearInterpolator());
		objectAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				setVisibility(View.INVISIBLE);
				// If getParent() returns null, the resulting exception is caught here and onEnd is
				// skipped.
				try {
					ViewGroup parent = (ViewGroup) getParent();
					// The count is at least one whenever this view is still attached, so in that
					// case the banner removes itself.
					if (parent.getChildCount() > 0) {
						parent.removeView(ShowGiftItem.this);
					}
					if (onGiftShowListener != null) {
						onGiftShowListener.onEnd();
					}
				} catch (Exception ignored) {

				}
			}
		});
		objectAnimator.start();
	}

	/**
	 * Mirror of out(): it moves from -width to 0 in 200 ms with linear timing, and it becomes
	 * visible as the animation starts so it is not seen resting off screen.
	 */
	public void in() {
		ObjectAnimator objectAnimator =
				ObjectAnimator.ofFloat(this, "translationX", -getMeasuredWidth(), 0);
		objectAnimator.setDuration(200);
		objectAnimator.setInterpolator(new LinearInterpolator());
		objectAnimator.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationStart(Animator animation) {
				setVisibility(View.VISIBLE);
			}
			@Override
			public void onAnimationEnd(Animator animation) {
				super.onAnimationEnd(animation);
				giftCount.setVisibility(View.VISIBLE);
				// Schedules the automatic exit: three seconds after arrival the runnable calls
				// out(). Each call of in() posts the same runnable again.
				ApplicationLoader.handler.postDelayed(runnable, 3000);
			}
		});
		objectAnimator.start();
	}

	/**
	 * A null gift leaves every field showing what it had before.
	 */
	public void show(LiveGift gift) {
		if (gift != null) {
			ApplicationLoader.glideRequestManager.load(gift.getAvatar()).dontAnimate().into(avatar);
			userName.setText(gift.getUserName());
			descView.setText(SpanTextBuilder.getBuilder(mContext, "送出 ")
					.setForegroundColor(0xFFFFCD1D)
					.append(gift.getGiftName())
					.setForegroundColor(0xFFFFCD1D)
					.create());

			// A flag outside the four known types leaves giftImg with whatever image it already
			// had.
			if(gift.getGiftFlag()==LiveGift.GIFT_TYPE_ARROW){
				giftImg.setImageResource(R.mipmap.live_gift_arrow);
			}else if(gift.getGiftFlag() == LiveGift.GIFT_TYPE_BALL){
				giftImg.setImageResource(R.mipmap.live_gift_ball);
			}else if(gift.getGiftFlag() == LiveGift.GIFT_TYPE_FLOWER){
				giftImg.setImageResource(R.mipmap.live_gift_flower);
			}else if(gift.getGiftFlag() == LiveGift.GIFT_TYPE_SWEET){
				giftImg.setImageResource(R.mipmap.live_gift_sweet);
			}

			// For a count of 5 the text is "X 5", three chars long: the bold span covers all
			// three, and the bold-italic span covers only index 0, the "X".
			String textString = "X " +gift.getGiftCount();
			SpannableString spannableString = new SpannableString(textString);
			StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
			StyleSpan boldItalicSpan = new StyleSpan(Typeface.BOLD_ITALIC);

			spannableString.setSpan(boldSpan, 0, textString.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
			spannableString.setSpan(boldItalicSpan, 0, 1, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

			giftCount.setText(spannableString);
		}
	}

	/**
	 * Called once per out(), after the banner has been removed from its parent.
	 */
	public interface OnGiftShowListener {
		void onEnd();
	}
}
