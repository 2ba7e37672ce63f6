/*
 * A clickable span that draws its text in a fixed colour with no underline and no shadow; its
 * click handler does nothing.
 */
package com.pridavan.dyzx.view;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class CustomClickableSpan extends ClickableSpan {
    private int normalTextColor;
    private int pressedTextColor;

    public CustomClickableSpan(int normalTextColor, int pressedTextColor) {
        this.normalTextColor = normalTextColor;
        this.pressedTextColor = pressedTextColor;
    }

    @Override
    public void onClick(@NonNull View widget) {

    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // Replaces the default link styling (link colour and underline) every time the span is
        // drawn.
        ds.setColor(normalTextColor);
        ds.setUnderlineText(false);
        ds.clearShadowLayer();
    }
}
