/*
 * Strips every system window inset except the bottom one before normal handling. It does this on
 * both the older fitSystemWindows path and onApplyWindowInsets.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

/**
 * Relative layout for screens with a text input: with fitsSystemWindows it takes only the bottom
 * inset (the keyboard), so the content shrinks above the keyboard but gets no status bar padding.
 */
public class KeyboardListenRelativeLayout extends RelativeLayout {

    public KeyboardListenRelativeLayout(Context context) {
        super(context);
    }

    public KeyboardListenRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        // Changes the passed Rect in place, before the super call applies it as padding.
        insets.left = 0;
        insets.top = 0;
        insets.right = 0;
        return super.fitSystemWindows(insets);
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // Rebuilds the insets with only the bottom value, e.g. (0, 0, 0, keyboard height) while
        // the keyboard is open.
        return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0, 0, 0, insets.getSystemWindowInsetBottom()));
    }
}
