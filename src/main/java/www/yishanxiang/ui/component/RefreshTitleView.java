/*
 * Shows a small orange rounded badge with a date icon and white text as a transient notice.
 * setRefreshTitle and setRefreshTitleColor change the text and its colour. show makes the badge
 * visible, runs an AnimationSet of two translations built by AnimationHelper, and hides the badge
 * again when the set ends.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;
import www.yishanxiang.utils.AnimationHelper;

public class RefreshTitleView extends LinearLayout {

    private TextView titleView;

    public RefreshTitleView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        setPadding(AndroidUtilities.dp(4), AndroidUtilities.dp(8), AndroidUtilities.dp(4),
                AndroidUtilities.dp(8));
        // Applies the orange rounded background to this layout itself, so the padding above
        // becomes part of the badge.
        AndroidUtilities.setCornerBackground(this, 4, 4, 4, 4, 0xFFFF8605);

        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(13);
        // setCompoundDrawablePadding takes pixels, so this 5 is not density-scaled, unlike the dp
        // padding above.
        titleView.setCompoundDrawablePadding(5);
        titleView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.find_update_date_icon, 0, 0, 0);
        addView(titleView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT));
    }

    public void setRefreshTitle(String title) {
        titleView.setText(title);
    }

    public void setRefreshTitleColor(@ColorInt int color) {
        titleView.setTextColor(color);
    }

    /**
     * Visibility is restored first, because the previous run's end listener left the view GONE.
     */
    public void show() {
        this.setVisibility(VISIBLE);
        TranslateAnimation moveH = AnimationHelper.translate(1500, 0, 0, -1, 0);
        TranslateAnimation moveT = AnimationHelper.translate(1500, 0, 0, 0, -1);
        // The second translation starts 2000 ms after the set begins, so it follows the first one
        // in the same set.
        moveT.setStartOffset(2000);
        AnimationSet animationSet = AnimationHelper.animationSet(0);
        animationSet.addAnimation(moveH);
        animationSet.addAnimation(moveT);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Going GONE rather than INVISIBLE frees the badge's layout space until the next
                // show.
                setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        startAnimation(animationSet);
    }

}
