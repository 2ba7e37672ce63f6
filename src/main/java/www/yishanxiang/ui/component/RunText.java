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
            return;
        }
        final long from = shown;
        shown = target;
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
                long value = from + Math.round((target - from) * (Float) animation.getAnimatedValue());
                RunText.super.setText(String.valueOf(value), bufferType);
            }
        });
        animator.start();
    }
}
