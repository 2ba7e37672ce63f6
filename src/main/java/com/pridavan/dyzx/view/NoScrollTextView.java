package com.pridavan.dyzx.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view that does not scroll its own text, so a selectable text inside a scrolling parent
 * leaves the scrolling to the parent.
 */
public class NoScrollTextView extends AppCompatTextView {

    public NoScrollTextView(Context context) {
        super(context);
    }

    @Override
    public void scrollTo(int x, int y) {
    }
}
