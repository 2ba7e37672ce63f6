/*
 * Writes a course title into a TextView and puts a styled tag in front of it when the AI flag is
 * exactly "1". All the styling comes from spans on the text itself; the lazily created singleton
 * holds the shared instance.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Course titles in lists: a course with AI practice ("1") gets a small red "AI" tag before its
 * name.
 */
public class CourseTitleAddIconUtils {
    private static CourseTitleAddIconUtils instance;
    private Context context;

    public static synchronized CourseTitleAddIconUtils getInstance() {
        if (instance == null) {
            instance = new CourseTitleAddIconUtils();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setIconTitle(View view, String isCourseAiConfig, String title) {
        // Any other view, null included, is left untouched.
        if (!(view instanceof TextView)) {
            return;
        }
        // A null title becomes empty, so the tag alone can appear.
        String text = title == null ? "" : title;
        // Only the exact string "1" adds the tag; null, "0" or " 1" all give the plain title.
        if (!"1".equals(isCourseAiConfig)) {
            ((TextView) view).setText(text);
            return;
        }
        // The tag text is space, A, I, space: 4 chars, so spans over [0, 4) cover exactly it,
        // padding the coloured background on both sides; EXCLUSIVE_EXCLUSIVE keeps the text
        // appended after it unstyled.
        SpannableStringBuilder builder = new SpannableStringBuilder(" AI ");
        builder.setSpan(new BackgroundColorSpan(0xFFEB4035), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The tag is drawn at 0.8 of the view's text size.
        builder.setSpan(new RelativeSizeSpan(0.8f), 0, 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // One more unstyled space separates the tag from the title, e.g. " AI " + " " + "Math".
        builder.append(' ').append(text);
        ((TextView) view).setText(builder);
    }

    /**
     * As setIconTitle; the course type does not change the title.
     */
    public void setIconTitleChecked(TextView view, String isCourseAiConfig, String title, String courseType) {
        setIconTitle(view, isCourseAiConfig, title);
    }
}
