// Stand-in for IndicatorSeekBar (com.warkiz.widget, not served by Maven Central): only the members
// this app calls, under the library's own names. Shows progress; it does not take touches.
package com.warkiz.widget;

import android.content.Context;
import android.view.View;

public class Builder {
    final Context context;
    float max = 100;
    float min = 0;
    float progress = 0;
    /** In dp. */
    int trackBackgroundSize = 2;
    int trackProgressSize = 2;
    int trackBackgroundColor = 0xFFD7D7D7;
    int trackProgressColor = 0xFFFF4081;
    int indicatorColor = 0xFFFF4081;
    /** 0 shows no indicator; any other type shows the content view, or a plain bubble without one. */
    int indicatorType = 1;
    View indicatorContentView;

    Builder(Context context) {
        this.context = context;
    }

    /** Builds the seek bar. */
    public IndicatorSeekBar build() {
        return new IndicatorSeekBar(this);
    }

    /** The view shown above the thumb as its indicator. */
    public Builder indicatorContentView(View indicatorContentView) {
        this.indicatorContentView = indicatorContentView;
        return this;
    }

    /** Height of the background track, in dp. */
    public Builder trackBackgroundSize(int size) {
        trackBackgroundSize = size;
        return this;
    }

    /** Maximum. */
    public Builder max(float max) {
        this.max = max;
        return this;
    }

    /** Minimum. */
    public Builder min(float min) {
        this.min = min;
        return this;
    }

    /** Starting progress. */
    public Builder progress(float progress) {
        this.progress = progress;
        return this;
    }

    /** Indicator type (0 none, 4 custom content view). */
    public Builder showIndicatorType(int type) {
        // Only 0 is told apart here: any other type shows the content view if one is set, or else
        // one rounded bubble, while the library draws a shape per type.
        indicatorType = type;
        return this;
    }

    /** Indicator colour. */
    public Builder indicatorColor(int color) {
        indicatorColor = color;
        return this;
    }

    /** Height of the progress track, in dp. */
    public Builder trackProgressSize(int size) {
        trackProgressSize = size;
        return this;
    }

    /** Background track colour. */
    public Builder trackBackgroundColor(int color) {
        trackBackgroundColor = color;
        return this;
    }

    /** Progress track colour. */
    public Builder trackProgressColor(int color) {
        trackProgressColor = color;
        return this;
    }
}
