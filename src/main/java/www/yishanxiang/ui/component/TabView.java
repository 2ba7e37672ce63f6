/*
 * Builds a bottom tab bar: a thin divider above a horizontal row of four equally weighted tabs,
 * each an icon over a label. Tapping a tab calls curSelected with its index, which resets any
 * other selected tab and runs the select animation on the tapped one, and only then reports the
 * index to the listener. The shared isClicking flag blocks further taps from the moment one is
 * accepted until that tab's 200 ms shrink animation ends. curSelected can also be called directly,
 * for example to mark the starting tab.
 */
package www.yishanxiang.ui.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.LogUtils;

public class TabView extends LinearLayout {
    /**
     * Has five slots, but only indices 0 to 3 are filled. The last slot stays null, and
     * curSelected skips null entries.
     */
    private final TabItemView[] itemViews = new TabItemView[5];
    private OnTabItemClickListener onItemClickListener;
    /**
     * Set by a tab's click handler and cleared only in TabItemView.anim when the shrink phase
     * ends. Taps arriving in between are dropped.
     */
    private boolean isClicking;

    public TabView(Context context) {
        super(context);
        setOrientation(VERTICAL);

        View v = new View(context);
        v.setBackgroundColor(-1842203);
        // Plain LayoutParams take pixels, so this divider above the tabs is always 1 pixel high.
        addView(v, new LayoutParams(LayoutParams.MATCH_PARENT,1));
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(HORIZONTAL);
        // The row takes all the space left under the divider.
        addView(layout,LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,LayoutHelper.MATCH_PARENT));
        TabItemView itemView;
        itemView = new TabItemView(context, "首页", R.mipmap.tab_home, R.mipmap.tab_home_select);
        itemView.setBackgroundDrawable(AppFonts.createSelectorNoLimitDrawable());
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap while an earlier accepted tap is still shrinking. A directly
                // called curSelected doesn't set this flag, but its animation still clears it.
                if (isClicking){
                    return;
                }
                isClicking = true;
                // The selection changes before the listener runs, so a listener that reads tab
                // state already sees the new index.
                curSelected(0);
                if (onItemClickListener != null){
                    onItemClickListener.onClick(0);
                }
            }
        });
        itemViews[0] =itemView;
        // Width 0 with weight 1 makes the row split evenly, so each of the four tabs gets a
        // quarter of the width.
        layout.addView(itemView,LayoutHelper.createLinear(0,LayoutHelper.MATCH_PARENT,1.0f));

        itemView = new TabItemView(context, "学习", R.mipmap.tab_learn, R.mipmap.tab_learn_select);
        itemView.setBackgroundDrawable(AppFonts.createSelectorNoLimitDrawable());
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClicking){
                    return;
                }
                isClicking = true;
                curSelected(1);
                if (onItemClickListener !=null){
                    onItemClickListener.onClick(1);
                }
            }
        });
        itemViews[1] =itemView;
        layout.addView(itemView,LayoutHelper.createLinear(0,LayoutHelper.MATCH_PARENT,1.0f));

        itemView = new TabItemView(context, "发现", R.mipmap.tab_find, R.mipmap.tab_find_select);
        itemView.setBackgroundDrawable(AppFonts.createSelectorNoLimitDrawable());
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClicking){
                    return;
                }
                isClicking = true;
                curSelected(2);
                if (onItemClickListener !=null){
                    onItemClickListener.onClick(2);
                }
            }
        });
        itemViews[2] =itemView;
        layout.addView(itemView,LayoutHelper.createLinear(0,LayoutHelper.MATCH_PARENT,1.0f));

        itemView = new TabItemView(context, "我的", R.mipmap.tab_me, R.mipmap.tab_me_select);
        itemView.setBackgroundDrawable(AppFonts.createSelectorNoLimitDrawable());
        itemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClicking){
                    return;
                }
                isClicking = true;
                curSelected(3);
                if (onItemClickListener !=null){
                    onItemClickListener.onClick(3);
                }
            }
        });
        itemViews[3] =itemView;
        layout.addView(itemView,LayoutHelper.createLinear(0,LayoutHelper.MATCH_PARENT,1.0f));

    }
    public void setOnItemClickListener(OnTabItemClickListener listener) {
        this.onItemClickListener = listener;
    }
    /**
     * Marks the tab at index as selected and resets the rest. The tapped tab is animated even if
     * it was already selected, so tapping the current tab replays the animation. An index outside
     * 0..3 only resets the selected tabs and highlights none. Any exception is logged and not
     * rethrown.
     */
    public void curSelected(int index) {
        try {
            for (int i = 0; i < itemViews.length; i++) {
                if (itemViews[i] != null) {
                    if (i != index) {
                        // Only tabs flagged as selected get setDefaultStatus. A tab that was never
                        // selected keeps its normal icon and the TextView's default text color.
                        if (itemViews[i].isSelected()) {
                            itemViews[i].setDefaultStatus();
                        }
                    } else {
                        itemViews[i].setSelected();
                    }
                }
            }
        }catch (Exception e){
            LogUtils.e("tabView",e);
        }
    }

    private class TabItemView extends FrameLayout {
        private final TextView textView;
        private final ImageView icon;
        private int normalIconRes;
        private int selectedIconRes;
        private final LinearLayout container;
        private boolean isSelected;
        /**
         * Reports this tab's own flag, which setSelected and setDefaultStatus keep. The View's
         * built-in selected state is never set here.
         */
        @Override
        public boolean isSelected() {
            return isSelected;
        }

        public TabItemView(Context context, String text, int normalIcon, int selectedIcon) {
            super(context);
            container = new LinearLayout(context);
            container.setOrientation(LinearLayout.VERTICAL);
            // The container wraps its content and is centered in the tab. The scale animations use
            // the default pivot, the view's center, so the icon and label shrink and grow in
            // place.
            addView(container,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER));

            icon = new ImageView(context);
            icon.setImageResource(normalIcon);
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(icon,LayoutHelper.createLinear(22,22, Gravity.CENTER_HORIZONTAL));
            normalIconRes = normalIcon;
            selectedIconRes = selectedIcon;

            textView = new TextView(context);
            textView.setText(text);
            textView.setTextSize(12);
            textView.setTypeface(AppFonts.typeface);
            container.addView(textView,LayoutHelper.createFrame(LayoutHelper.WRAP_CONTENT,LayoutHelper.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));


        }
        /**
         * Runs in two stages. First the container shrinks from 1 to 0 over 200 ms at a linear
         * rate. When that ends, the selected icon and text color are applied while the container
         * is invisible. Then it grows from 0 to 1.1 and settles back to 1.0, each step taking 200
         * ms with accelerate-decelerate easing, for about 600 ms in all.
         */
        public void anim(){
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(container, "scaleX", 1f, 0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(container, "scaleY", 1f, 0f);
            AnimatorSet animSet = new AnimatorSet();
            animSet.setDuration(200);
            animSet.setInterpolator(new LinearInterpolator());
            animSet.play(scaleX).with(scaleY);

            animSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // The flag is cleared as soon as the shrink ends, so new taps are accepted
                    // while the grow phase is still running.
                    isClicking = false;
                    icon.setImageResource(selectedIconRes);
                    textView.setTextColor(-36305);

                    ObjectAnimator scaleX1 = ObjectAnimator.ofFloat(container, "scaleX", 0f, 1.1f);
                    ObjectAnimator scaleY1 = ObjectAnimator.ofFloat(container, "scaleY", 0f, 1.1f);
                    ObjectAnimator scaleX2 = ObjectAnimator.ofFloat(container, "scaleX", 1.1f, 1.0f);
                    ObjectAnimator scaleY2 = ObjectAnimator.ofFloat(container, "scaleY", 1.1f, 1.0f);

                    AnimatorSet animSet = new AnimatorSet();
                    animSet.setDuration(200);
                    animSet.setInterpolator(new AccelerateDecelerateInterpolator());
                    animSet.play(scaleX1).with(scaleY1);
                    // after(scaleY1) chains the settle pair behind the overshoot pair. The set's
                    // 200 ms duration applies to each animator, not to the whole sequence.
                    animSet.play(scaleX2).with(scaleY2).after(scaleY1);
                    animSet.start();

                }
            });
            animSet.start();
        }
        /**
         * The flag changes at once, but the icon and color change only after the 200 ms shrink.
         */
        public void setSelected() {
            isSelected =true;
            anim();
        }
        /**
         * Resets the icon and text color at once, with no animation.
         */
        public void setDefaultStatus() {
            isSelected =false;
            icon.setImageResource(normalIconRes);
            textView.setTextColor(-12828083);
        }
    }

    /**
     * Receives the tab index, 0 to 3, in left-to-right order.
     */
    public interface OnTabItemClickListener {
        void onClick(int index);
    }
}
