// Stand-in for IndicatorSeekBar (com.warkiz.widget, not served by Maven Central): only the members
// this app calls, under the library's own names. Shows progress; it does not take touches.
package com.warkiz.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/** Keeps a seek bar's indicator always shown, above the bar, over the progress end. */
public class IndicatorStayLayout extends LinearLayout {
    private IndicatorSeekBar seekBar;

    public IndicatorStayLayout(Context context) {
        this(context, null);
    }

    public IndicatorStayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void attachTo(IndicatorSeekBar seekBar) {
        this.seekBar = seekBar;
        seekBar.stayLayout = this;
        View indicator = seekBar.getIndicatorView();
        if (indicator != null) {
            addView(indicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        placeIndicator();
    }

    void placeIndicator() {
        View indicator = seekBar == null ? null : seekBar.getIndicatorView();
        if (indicator == null || indicator.getParent() != this) {
            return;
        }
        float x = seekBar.getLeft() + seekBar.progressX() - indicator.getWidth() / 2f;
        float maxX = getWidth() - indicator.getWidth();
        indicator.setTranslationX(Math.max(0, Math.min(maxX, x)) - indicator.getLeft());
    }
}
