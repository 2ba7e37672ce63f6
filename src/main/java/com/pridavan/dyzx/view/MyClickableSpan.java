/*
 * Styles linked text with a fixed opaque colour and no underline; clicking the span does nothing.
 */
package com.pridavan.dyzx.view;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

public class MyClickableSpan extends ClickableSpan {

    @Override
    public void onClick(@NonNull View widget) {
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Replaces the link colour and underline that ClickableSpan would otherwise apply.
        ds.setColor(Color.parseColor("#FF4E9FFF"));
        ds.setUnderlineText(false); // 是否显示下划线
    }
}
