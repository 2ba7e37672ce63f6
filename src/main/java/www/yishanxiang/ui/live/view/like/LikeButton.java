/*
 * Vertical layout with the like icon above a single-line white 12 dp count. setLiked remembers the
 * state and plays a scale bounce only when it turns from off to on. The icon image and the count
 * text are set from outside and do not follow the liked state.
 */
package www.yishanxiang.ui.live.view.like;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;

/**
 * Like icon with a count below it; turning liked on plays a short bounce.
 */
public class LikeButton extends LinearLayout {

    private final ImageView icon;
    private final TextView bottomText;
    private boolean isLiked;

    public LikeButton(Context context) {
        super(context);
        setOrientation(VERTICAL);
        icon = new ImageView(context);
        icon.setImageResource(R.mipmap.live_like);
        // Starts with the default like image; only setLikeDrawableRes changes it.
        addView(icon, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
        bottomText = new TextView(context);
        bottomText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        bottomText.setTextColor(0xFFFFFFFF);
        bottomText.setSingleLine(true);
        addView(bottomText, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
    }

    public void setLikeDrawableRes(int resId) {
        icon.setImageResource(resId);
    }

    public boolean isLiked() {
        return isLiked;
    }

    public void setLiked(boolean liked) {
        // The bounce plays only on the off-to-on change; setting true again, or setting false,
        // plays nothing.
        if (liked && !isLiked) {
            AnimatorSet set = new AnimatorSet();
            // Both axes grow to 1.3 and back to 1 together, over the 300 ms set below.
            set.playTogether(ObjectAnimator.ofFloat(icon, "scaleX", 1f, 1.3f, 1f),
                    ObjectAnimator.ofFloat(icon, "scaleY", 1f, 1.3f, 1f));
            set.setDuration(300);
            set.start();
        }
        // The flag changes after the check, so the check above sees the old state.
        isLiked = liked;
    }

    public void setBottomTextNum(String text) {
        // Takes preformatted text; nothing here counts likes.
        bottomText.setText(text);
    }

    public void setBottomTextColor(int color) {
        bottomText.setTextColor(color);
    }
}
