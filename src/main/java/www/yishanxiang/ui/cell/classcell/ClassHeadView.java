/*
 * Builds a white horizontal bar with a label on the left, a gray button and a red button on the
 * right, and slides that bar in and out of view vertically. setData stores the task that both
 * buttons report back. A tap on either button first calls up() to slide the bar away, then passes
 * the stored task to OnClassHeadListener: onLeft for the gray button, onRight for the red one.
 * down() and up() animate translationY by the view's current height over 300 ms.
 */
package www.yishanxiang.ui.cell.classcell;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.core.base.ViewClickListener;
import www.yishanxiang.model.classes.ClassTask;
import www.yishanxiang.utils.AndroidUtilities;

public class ClassHeadView extends LinearLayout {
    /**
     * Optional. Both click handlers check it for null, so with no listener a tap only hides the
     * bar.
     */
    private OnClassHeadListener onClassHeadListener;
    /**
     * Set only by setData, so it stays null until then, and the listener is handed null if a
     * button is tapped first.
     */
    private ClassTask classTask;
    private Context mContext;

    public void setOnClassHeadListener(OnClassHeadListener onClassHeadListener) {
        this.onClassHeadListener = onClassHeadListener;
    }

    public ClassHeadView(Context context) {
        super(context);
        mContext = context;
        // Centers the label and the two differently padded buttons on one line.
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
        setBackgroundColor(Color.WHITE);
        setPadding(AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15), AndroidUtilities.dp(15));
        TextView textView = new TextView(context);
        textView.setTextSize(17);
        textView.setText("[作业提醒]");
        textView.setTextColor(0xffff7800);
        textView.setLineSpacing(0, 1.2f);
        // Width 0 with weight 1 lets the label take all leftover width, so the buttons stay pushed
        // to the right edge.
        addView(textView, LayoutHelper.createLinear(0, LayoutParams.WRAP_CONTENT, 1f));
        LinearLayout operation = new LinearLayout(context);
        operation.setOrientation(LinearLayout.HORIZONTAL);
        TextView qj = new TextView(context);
        qj.setTextSize(17);
        qj.setText("去请假");
        qj.setTypeface(AppFonts.buttonTypeface);
        qj.setTextColor(0xff4e4e4e);
        qj.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View v) {
                // The slide starts before the listener runs, so the bar is still visible during
                // the callback; it turns INVISIBLE only when the 300 ms animation ends.
                up();
                if (onClassHeadListener != null) {
                    onClassHeadListener.onLeft(classTask);
                }
            }
        });
        qj.setPadding(AndroidUtilities.dp(35), AndroidUtilities.dp(10), AndroidUtilities.dp(35), AndroidUtilities.dp(10));
        qj.setBackground(AppFonts.createSelectorRectFDrawable(3, 3, 3, 3, 0xfff0f0f0));
        operation.addView(qj, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        addView(operation, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        TextView zy = new TextView(context);
        zy.setTextSize(17);
        zy.setTextColor(Color.WHITE);
        zy.setText("做作业");
        zy.setTypeface(AppFonts.buttonTypeface);
        zy.setOnClickListener(new ViewClickListener(context) {
            @Override
            public void click(View v) {
                up();
                if (onClassHeadListener != null) {
                    onClassHeadListener.onRight(classTask);
                }
            }
        });
        zy.setPadding(AndroidUtilities.dp(10), AndroidUtilities.dp(5), AndroidUtilities.dp(10), AndroidUtilities.dp(5));
        zy.setBackground(AppFonts.createSelectorRectFDrawable(3, 3, 3, 3, 0xfff12653));
        // Added straight to the bar rather than into operation; the 16 left margin keeps it clear
        // of the gray button.
        addView(zy, LayoutHelper.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL, 16, 0, 0, 0));
    }

    public void setData(ClassTask classTask) {
        // A null task is ignored, so the previous task is kept and later taps still report it.
        if (classTask == null) return;
        this.classTask = classTask;

    }

    public void down() {
        // Moves from one full height above the resting place back to 0; for a 60 px bar that is
        // -60 to 0. Before the first layout getHeight() is 0, so only the visibility changes.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", -getHeight(), 0).setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible at the start so the slide-in can be seen.
                setVisibility(VISIBLE);
            }
        });
        animator.start();
    }

    public void up() {
        // The reverse of down(). It ends one full height above the resting place, so for a 60 px
        // bar it goes from 0 to -60.
        ObjectAnimator animator = ObjectAnimator.ofFloat(this, "translationY", 0, -getHeight()).setDuration(300);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // INVISIBLE keeps the measured size, unlike GONE, so a later down() still has a
                // real height to slide by.
                setVisibility(INVISIBLE);
            }
        });
        animator.start();
    }


    /**
     * Each callback receives the task from the last non-null setData, or null if none was set.
     */
    public interface OnClassHeadListener {
        void onLeft(ClassTask classTask);

        void onRight(ClassTask classTask);
    }
}
