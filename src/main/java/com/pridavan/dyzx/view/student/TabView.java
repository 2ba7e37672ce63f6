/*
 * Builds a bottom tab bar of four equal-width tabs under a one-pixel white line, and keeps track
 * of which tab is selected. Each tab click passes a shared isClicking guard and restyles the tabs
 * through curSelected. It then reports the tab index to an optional OnTabItemClickListener.
 * curSelected sets every stored tab to its default icon and grey text and gives the chosen tab its
 * selected icon and red text; selecting a tab also clears isClicking, which is how the guard
 * reopens. The third tab first checks for a cached access token and routes to the login screen
 * when there is none.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.base.EventTracker;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.lottie.LottieAnimationView;
import com.pridavan.dyzx.utils.RippleUtils;

import www.yishanxiang.R;

public class TabView extends LinearLayout {
    public LinearLayout container;
    private Context context;
    /**
     * Set when a tab click is accepted and cleared only inside ItemView.setSelected; while it is
     * true, clicks on tabs 0, 1 and 3, and logged-in clicks on tab 2, return early.
     */
    private boolean isClicking;
    public TabView(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        View view = new View(context);
        view.setBackgroundColor(Color.WHITE);
        // Plain LinearLayout.LayoutParams take raw pixels, so this divider is one pixel tall.
        this.addView(view, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 1));
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setGravity(Gravity.CENTER);
        this.addView(container, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, 62));
        ItemView itemView = new ItemView(context, context.getString(R.string.home), R.mipmap.main_student_home, R.mipmap.main_student_home_cd, 0);
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the click to GrowingIO auto-tracking before the guard, so clicks that
                // are then ignored are still seen by it.
                ViewClickInjector.viewOnClick(this, v);
                if (isClicking) {
                    return;
                }
                // Trace for a tap on tab 0: isClicking becomes true, curSelected(0) calls
                // itemViews[0].setSelected(), which sets it false again, so the flag is already
                // cleared by the time the listener runs.
                isClicking = true;
                curSelected(0);
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(0);
                }
            }
        });
        // itemViews is already allocated here because field initializers run right after super(),
        // before the rest of this constructor body, even though the field is declared further
        // down.
        itemViews[0] = itemView;
        container.addView(itemView, LayoutParamsUtils.linearLayoutParamsWithWeight(0, LayoutParams.WRAP_CONTENT, 1));
        // Only tab 0 gets an icon now; the other tabs' iconview stays empty until the first
        // curSelected call builds their default ImageView.
        itemView.setSelected();
        itemView = new ItemView(context, context.getString(R.string.exclcust), R.mipmap.main_student_zx, R.mipmap.main_student_zx_cd, 0);
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (isClicking) {
                    return;
                }
                // Tracked before the flag is set and after the guard, so only clicks that pass the
                // guard are counted.
                EventTracker.trackEvent("app_Customized_ClickBottomCustomizedButton");
                isClicking = true;
                curSelected(1);
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(1);
                }
            }
        });
        itemViews[1] = itemView;
        container.addView(itemView, LayoutParamsUtils.linearLayoutParamsWithWeight(0, LayoutParams.WRAP_CONTENT, 1));
        itemView = new ItemView(context, context.getString(R.string.ybdoctorai), R.mipmap.main_student_cust, R.mipmap.main_student_cust_cd, 0);
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Not logged in: open the login screen instead of switching tabs
                if (TextUtils.isEmpty(CacheStore.getAccessToken())) {
                    ARouter.getInstance().build("/activity/login").navigation();
                    // Returning here skips the guard, the tracking and curSelected, so the
                    // selected tab and isClicking stay as they were.
                    return;
                }
                if (isClicking) {
                    return;
                }
                // As with tab 1, the event is recorded only for logged-in clicks that pass the
                // guard.
                EventTracker.trackEvent("enterYiBoShi");
                isClicking = true;
                curSelected(2);
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(2);
                }
            }
        });
        itemViews[2] = itemView;
        container.addView(itemView, LayoutParamsUtils.linearLayoutParamsWithWeight(0, LayoutParams.WRAP_CONTENT, 1));
        itemView = new ItemView(context, context.getString(R.string.mine), R.mipmap.main_student_mine, R.mipmap.main_student_mine_cd, 0);
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                if (isClicking) {
                    return;
                }
                isClicking = true;
                curSelected(3);
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(3);
                }
            }
        });
        itemViews[3] = itemView;
        container.addView(itemView, LayoutParamsUtils.linearLayoutParamsWithWeight(0, LayoutParams.WRAP_CONTENT, 1));

    }

    /**
     * Walks all five slots and skips the null ones; slot 4 is never filled. A position outside 0
     * to 3 therefore sets every tab to default and leaves isClicking as it was. An exception from
     * any item update is swallowed and ends the loop at that item.
     */
    public void curSelected(int position) {
        try {
            for (int i = 0; i < itemViews.length; i++) {
                if (itemViews[i] == null) {
                    continue;
                }
                if (i != position) {
                    itemViews[i].setDefaultStatus();
                } else {
                    itemViews[i].setSelected();
                }
            }
        } catch (Exception e) {

        }

    }


    /**
     * Five slots, of which the constructor fills only 0 to 3.
     */
    private ItemView[] itemViews = new ItemView[5];

    private OnTabItemClickListener onItemClickListener;

    /**
     * Called with the tab index 0 to 3, after that tab has already been restyled as selected.
     */
    public interface OnTabItemClickListener {
        void onClick(int position);
    }

    public void setOnItemClickListener(OnTabItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Non-static inner class, so its uses of context and its writes to isClicking go to the
     * enclosing TabView's fields.
     */
    private class ItemView extends FrameLayout {
        public LinearLayout container;
        public LinearLayout iconview;
        private final TextView textView;
        private boolean isSelected;
        private int defaultRes;
        private int selectRes;
        // Lottie animation resource; 0 means a plain image icon is used
        private int mation;

        /**
         * The icon box is a fixed 24 by 24 slot above 11sp text; no icon is created here, only by
         * the first setSelected or setDefaultStatus call.
         */
        public ItemView(Context context, String text, int defaultRes, int selectRes, int mation) {
            super(context);
            container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);
            addView(container, LayoutParamsUtils.frameLayoutParamsWithGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));
            iconview = new LinearLayout(context);
            iconview.setOrientation(LinearLayout.VERTICAL);
            container.addView(iconview, LayoutParamsUtils.linearLayoutParamsGravity(24, 24, Gravity.CENTER_HORIZONTAL));
            this.defaultRes = defaultRes;
            this.selectRes = selectRes;
            this.mation = mation;
            textView = new TextView(context);
            textView.setText(text);
            textView.setTextSize(11);
            textView.setTypeface(RippleUtils.secondaryTypeface);
            container.addView(textView, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 4, 0, 0));
        }


        /**
         * Returns this item's own flag; the no-argument setSelected below is an overload and does
         * not change the View's built-in selected state.
         */
        @Override
        public boolean isSelected() {
            return isSelected;
        }

        public void setDefaultStatus() {
            isSelected = false;
            // Animated tabs are rebuilt from scratch, replacing the Lottie view with a static
            // default image.
            if (mation > 0) {
                iconview.removeAllViews();
                ImageView iconView = new ImageView(context);
                iconView.setImageResource(defaultRes);
                iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                iconview.addView(iconView, LayoutParamsUtils.linearLayoutParamsGravity(24, 24, Gravity.CENTER_HORIZONTAL));
            } else {
                // For plain icons the first child is reused and only its drawable is swapped; the
                // cast holds because with mation 0 only an ImageView is ever added.
                if (iconview.getChildCount() > 0) {
                    ImageView imageView = (ImageView) iconview.getChildAt(0);
                    imageView.setImageResource(defaultRes);
                } else {
                    iconview.removeAllViews();
                    ImageView iconView = new ImageView(context);
                    iconView.setImageResource(defaultRes);
                    iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iconview.addView(iconView, LayoutParamsUtils.linearLayoutParamsGravity(24, 24, Gravity.CENTER_HORIZONTAL));
                }
            }
            textView.setTypeface(RippleUtils.secondaryTypeface);
            // Opaque grey for unselected labels; the typeface is the same in both states.
            textView.setTextColor(0xFF686868);

        }

        public void setSelected() {
            isSelected = true;
            // Clears the enclosing guard so tabs accept clicks again; during a click this runs
            // inside curSelected, before the listener is called.
            isClicking = false;
            if (mation > 0) {
                iconview.removeAllViews();
                LottieAnimationView lottieAnimationView = new LottieAnimationView(context);
                // Repeat count 0 plays the animation a single time.
                lottieAnimationView.setRepeatCount(0);
                lottieAnimationView.setAnimation(mation);
                lottieAnimationView.playAnimation();
                iconview.addView(lottieAnimationView,LayoutParamsUtils.linearLayoutParamsGravity(24,24, Gravity.CENTER_HORIZONTAL));
            } else {
                if (iconview.getChildCount() > 0) {
                    ImageView imageView = (ImageView) iconview.getChildAt(0);
                    imageView.setImageResource(selectRes);
                } else {
                    iconview.removeAllViews();
                    ImageView iconView = new ImageView(context);
                    iconView.setImageResource(selectRes);
                    iconView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    iconview.addView(iconView, LayoutParamsUtils.linearLayoutParamsGravity(24, 24, Gravity.CENTER_HORIZONTAL));
                }
            }
            textView.setTypeface(RippleUtils.secondaryTypeface);
            // Opaque red marks the selected label, so only the colour changes between the two
            // states.
            textView.setTextColor(0xFFEB4035);
        }
    }
}
