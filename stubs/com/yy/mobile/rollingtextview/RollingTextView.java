// Stand-in for RollingTextView (com.yy.mobile.rollingtextview, not served by Maven Central): only the
// members this app calls. A TextView whose new text rolls in: texts are right-aligned and each
// character steps through the added character order from its old value to its new one.
package com.yy.mobile.rollingtextview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.yy.mobile.rollingtextview.strategy.Strategy;

import java.util.ArrayList;
import java.util.List;

/**
 * Extends TextView and swaps in whole frames of text, whereas the library's RollingTextView is a
 * plain View that draws each character scrolling vertically.
 */
public class RollingTextView extends TextView {
    private long animationDuration = 750;
    private Interpolator animationInterpolator = new LinearInterpolator();
    private Strategy charStrategy = Strategy.NormalAnimation();
    private List<String> charOrders;
    private ValueAnimator animator;
    private boolean settingFrame;

    public RollingTextView(Context context) {
        this(context, null);
    }

    public RollingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        charOrders = new ArrayList<>();
    }

    public void setAnimationDuration(long duration) {
        animationDuration = duration;
    }

    public void setCharStrategy(Strategy strategy) {
        charStrategy = strategy;
    }

    /** Adds a sequence that characters roll through, e.g. "0123456789". */
    public void addCharOrder(CharSequence order) {
        charOrders.add(order.toString());
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        animationInterpolator = interpolator;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's constructor sets text before this class's fields exist.
        if (settingFrame || charOrders == null || charOrders.isEmpty() || charStrategy == null) {
            super.setText(text, type);
            return;
        }
        if (animator != null) {
            animator.cancel();
        }
        final String to = text == null ? "" : text.toString();
        final String from = getText().toString();
        if (from.equals(to)) {
            super.setText(text, type);
            return;
        }
        final int length = Math.max(from.length(), to.length());
        final String paddedFrom = pad(from, length);
        final String paddedTo = pad(to, length);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(animationDuration);
        animator.setInterpolator(animationInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                showFrame(fraction >= 1f ? to : frame(paddedFrom, paddedTo, fraction));
            }
        });
        animator.start();
    }

    private void showFrame(String text) {
        settingFrame = true;
        try {
            super.setText(text, BufferType.NORMAL);
        } finally {
            settingFrame = false;
        }
    }

    private static String pad(String s, int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = s.length(); i < length; i++) {
            sb.append(' ');
        }
        return sb.append(s).toString();
    }

    /**
     * Each frame shows one whole character per slot, picked by stepping through the char order.
     * The library instead draws the old and new characters sliding past each other.
     */
    private String frame(String from, String to, float fraction) {
        StringBuilder sb = new StringBuilder(to.length());
        for (int i = 0; i < to.length(); i++) {
            char a = from.charAt(i);
            char b = to.charAt(i);
            char shown = fraction < 0.5f ? a : b;
            for (String order : charOrders) {
                int ia = order.indexOf(a);
                int ib = order.indexOf(b);
                if (ia >= 0 && ib >= 0) {
                    shown = order.charAt(ia + Math.round((ib - ia) * fraction));
                    break;
                }
            }
            sb.append(shown);
        }
        return sb.toString().trim();
    }
}
