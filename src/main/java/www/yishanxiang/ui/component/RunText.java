/*
 * Parses each new text as a long. If it differs from the last number and the view is attached, a
 * value animator steps the shown text from the old number to the new one over 600 ms.
 */
package www.yishanxiang.ui.component;

import android.animation.ValueAnimator;
import android.content.Context;
import android.widget.TextView;

/**
 * A text view for counts and amounts: when given a whole number it runs up to it from the number
 * it showed before; any other text is shown as it is.
 */
public class RunText extends TextView {

    private static final long DURATION = 600;
    private ValueAnimator animator;
    private long shown;

    public RunText(Context context) {
        super(context);
    }

    /**
     * run false shows the text at once, and a number shown this way is where the next run starts
     * from (a non-number starts the next run from 0).
     */
    public void setText(CharSequence text, boolean run) {
        if (run) {
            // Goes through the overriding setText(CharSequence, BufferType), which animates.
            setText(text);
            return;
        }
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        try {
            shown = Long.parseLong(text == null ? "" : text.toString().trim());
        } catch (NumberFormatException e) {
            shown = 0;
        }
        // Calls TextView's own method, skipping the override and its animation.
        super.setText(text, BufferType.NORMAL);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        final long target;
        try {
            target = Long.parseLong(text == null ? "" : text.toString().trim());
        } catch (NumberFormatException e) {
            super.setText(text, type);
            // A non-number, null or empty text is shown as it is and leaves shown unchanged, so
            // the next number still runs from the earlier one.
            return;
        }
        final long from = shown;
        // Set before the run starts, so a new number arriving mid-run starts from this target, not
        // from the value on screen.
        shown = target;
        // Off screen the number is set at once.
        if (from == target || !isAttachedToWindow()) {
            super.setText(text, type);
            return;
        }
        final BufferType bufferType = type;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // For example, from 10 to 110 at fraction 0.5 shows 60. The last frame prints the
                // target with String.valueOf, so "007" ends as "7".
                long value = from + Math.round((target - from) * (Float) animation.getAnimatedValue());
                // This calls super, not this: the override would cancel this animator and parse
                // the text again.
                RunText.super.setText(String.valueOf(value), bufferType);
            }
        });
        animator.start();
    }
}
