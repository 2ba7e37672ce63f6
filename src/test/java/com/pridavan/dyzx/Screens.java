package com.pridavan.dyzx;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/** What a screen shows, for the tests to read. */
public final class Screens {

    private Screens() {
    }

    /** Adds the texts of the shown TextViews under view, in drawing order. */
    public static void shownTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                shownTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
