/*
 * Bottom-sheet dialog offering four share targets; each tap reports through OnShareListener and
 * then closes the sheet. onCreate, which the base Dialog runs on the first show, sizes the window,
 * builds contentLayout and wires the four targets. show and dismiss are overridden so
 * contentLayout slides up and fades in on open, and slides down and fades out before the base
 * dismissal removes the window. contentLayout is the state these share: it is null until onCreate,
 * and dismiss falls back to the base behaviour in that case.
 */
package www.yishanxiang.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.alibaba.utils.DisplayUtils;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class ShareShowMoreDialog extends Dialog {

    /**
     * Optional callback. When it is null, a tap on a target only closes the dialog.
     */
    private OnShareListener listener;

    /**
     * Can be set before or after the dialog is shown, because the click handlers read the field at
     * tap time.
     */
    public void setOnShareListener(OnShareListener listener) {
        this.listener = listener;
    }

    /**
     * One method per share target. Each is called on tap, before the exit animation starts.
     */
    public interface OnShareListener {
        void onFriend();

        void onCircleFriend();

        void onQQ();

        void onQzone();
    }

    /**
     * The constructor's context, used to create every child view in onCreate.
     */
    private Context context;
    /**
     * Root of the sheet and the view both animations run on. It is assigned in onCreate, so it is
     * null if dismiss runs before the first show.
     */
    private LinearLayout contentLayout;

    public ShareShowMoreDialog(Context context) {
        super(context, R.style.addDownloadDialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clearing the decor view padding keeps the content from being inset inside the window, so
        // the sheet sits flush at the bottom edge.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        //获得window窗口的属性
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        //设置窗口高度为包裹内容
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //窗口显示在底部
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER;

        // The width is the smaller screen dimension, so the sheet keeps its portrait width when
        // rotated. For example, a screen of 1080 by 2340 gives 1080 in either orientation.
        int width = DisplayUtils.getWidth(getContext());
        int height = DisplayUtils.getHeight(getContext());
        lp.width = width >= height ? height : width;

        //将属性设置给窗口
        getWindow().setAttributes(lp);

        this.setCanceledOnTouchOutside(true);

        // Its WRAP_CONTENT height, together with the window's WRAP_CONTENT height set above, lets
        // the sheet take only the height its rows need.
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setLayoutParams(LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // White background from the shared corner helper, called with corner values 15, 15, 0 and
        // 0.
        AndroidUtilities.setCornerBackground(contentLayout, 15, 15, 0, 0, Color.WHITE);
        this.setContentView(contentLayout);
        TextView textView = new TextView(context);
        textView.setText("分享到");
        textView.setTextColor(0xffb3b3b3);
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        textView.setTypeface(AppFonts.textTypeface);
        contentLayout.addView(textView,
                LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0f, 20f, 0f, 0f));
        // Four equal-weight columns. Each is a vertical icon-over-caption stack that is itself the
        // click target. The icon and caption have no click handlers, so taps on them reach the
        // column.
        LinearLayout shareLayout = new LinearLayout(context);
        shareLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.addView(shareLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 20));

        // WeChat-friend target: the onFriend callback, then close.
        LinearLayout friendLayout = new LinearLayout(context);
        friendLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        friendLayout.setOrientation(LinearLayout.VERTICAL);
        shareLayout.addView(friendLayout, LayoutHelper.createLinear(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        ImageView imageView = new ImageView(context);
        // The listener is notified first, so the share action starts at tap time while the exit
        // animation is still running.
        friendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onFriend();
                }
                dismiss();
            }
        });
        imageView.setBackgroundResource(R.mipmap.wx_fridend);
        friendLayout.addView(imageView,
                LayoutHelper.createLinear(50, 50));
        TextView friendTextView = new TextView(context);
        friendTextView.setText("微信好友");
        friendTextView.setTypeface(AppFonts.textTypeface);
        friendTextView.setTextSize(16);
        friendTextView.setTextColor(0xff4e4e4e);
        friendTextView.setGravity(Gravity.CENTER);
        friendLayout.addView(friendTextView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 8, 0, 0));

        // Moments target; wired the same way, calling onCircleFriend.
        LinearLayout circleFriendLayout = new LinearLayout(context);
        circleFriendLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        circleFriendLayout.setOrientation(LinearLayout.VERTICAL);
        shareLayout.addView(circleFriendLayout, LayoutHelper.createLinear(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, 0, 0, 0, 0));
        ImageView circleFriendImageView = new ImageView(context);
        circleFriendLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCircleFriend();
                }
                dismiss();
            }
        });
        circleFriendImageView.setBackgroundResource(R.mipmap.wx_circle);
        circleFriendLayout.addView(circleFriendImageView,
                LayoutHelper.createLinear(50, 50));
        TextView circleFriendTextView = new TextView(context);
        circleFriendTextView.setText("朋友圈");
        circleFriendTextView.setTypeface(AppFonts.textTypeface);
        circleFriendTextView.setTextSize(16);
        circleFriendTextView.setTextColor(0xff4e4e4e);
        circleFriendTextView.setGravity(Gravity.CENTER);
        circleFriendLayout.addView(circleFriendTextView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 8, 0, 0));

        // QQ target; wired the same way, calling onQQ.
        LinearLayout qqLayout = new LinearLayout(context);
        qqLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        qqLayout.setOrientation(LinearLayout.VERTICAL);
        shareLayout.addView(qqLayout, LayoutHelper.createLinear(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, 0, 0, 0, 0));
        ImageView qqImageView = new ImageView(context);
        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onQQ();
                }
                dismiss();
            }
        });
        qqImageView.setBackgroundResource(R.mipmap.qq_circle);
        qqLayout.addView(qqImageView,
                LayoutHelper.createLinear(50, 50));
        TextView qqTextView = new TextView(context);
        qqTextView.setText("QQ");
        qqTextView.setTypeface(AppFonts.textTypeface);
        qqTextView.setTextSize(16);
        qqTextView.setTextColor(0xff4e4e4e);
        qqTextView.setGravity(Gravity.CENTER);
        qqLayout.addView(qqTextView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 8, 0, 0));

        // QQ-space target; wired the same way, calling onQzone.
        LinearLayout qqZoneLayout = new LinearLayout(context);
        qqZoneLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        qqZoneLayout.setOrientation(LinearLayout.VERTICAL);
        shareLayout.addView(qqZoneLayout, LayoutHelper.createLinear(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f, 0, 0, 0, 0));
        ImageView qqZoneImageView = new ImageView(context);
        qqZoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onQzone();
                }
                dismiss();
            }
        });
        qqZoneImageView.setBackgroundResource(R.mipmap.kl_circle);
        qqZoneLayout.addView(qqZoneImageView,
                LayoutHelper.createLinear(50, 50));
        TextView qqZoneTextView = new TextView(context);
        qqZoneTextView.setText("QQ空间");
        qqZoneTextView.setTypeface(AppFonts.textTypeface);
        qqZoneTextView.setTextSize(16);
        qqZoneTextView.setTextColor(0xff4e4e4e);
        qqZoneTextView.setGravity(Gravity.CENTER);
        qqZoneLayout.addView(qqZoneTextView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 8, 0, 0));
    }

    /**
     * Slides contentLayout up from one full height of itself below its resting place, a Y delta of
     * 1 to 0 relative to itself, while fading from 0 to 1. It runs for 200 ms with deceleration,
     * and fill-after holds the final, untransformed state.
     */
    private void animateIn() {
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f, TranslateAnimation.RELATIVE_TO_SELF, 0f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(200);
        set.setFillAfter(true);
        contentLayout.startAnimation(set);
    }

    /**
     * Mirror of animateIn: moves down one height of itself and fades to 0 over 200 ms. Fill-after
     * keeps the content hidden in its end state, so it does not jump back into view before the
     * window closes.
     */
    private void animateOut() {
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 1f);

        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);

        AnimationSet set = new AnimationSet(true);
        set.addAnimation(translateAnimation);
        set.addAnimation(alphaAnimation);
        set.setInterpolator(new DecelerateInterpolator());
        set.setDuration(200);
        set.setFillAfter(true);
        // Only the end callback does work: it is the point at which the real window dismissal is
        // triggered.
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The base dismissal is posted to run after this callback returns instead of
                // inside it. ShareShowMoreDialog.super.dismiss is named explicitly because this
                // class's own dismiss would only start another exit animation.
                contentLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // Any exception from the base dismissal is swallowed, so this step never
                        // raises an error to the caller.
                        try {
                            ShareShowMoreDialog.super.dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        contentLayout.startAnimation(set);
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first display, so contentLayout exists by the time
        // animateIn starts the entry animation on it.
        super.show();
        animateIn();
    }

    @Override
    public void dismiss() {
        // This starts the exit animation; the window closes when it ends. Back presses and
        // outside taps cancel the dialog, which also routes through here. Before onCreate has
        // run there is no view to animate, so the base dismissal runs directly.
        if (contentLayout == null) {
            super.dismiss();
            return;
        }
        // Each call starts a fresh exit animation, and each animation that completes posts its own
        // base dismissal.
        animateOut();
    }
}
