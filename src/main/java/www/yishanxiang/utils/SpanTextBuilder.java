/*
 * Builds a SpannableStringBuilder through chained calls, each of which returns this same builder;
 * create hands over the text built so far.
 */
package www.yishanxiang.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.UnderlineSpan;

/**
 * Builds styled text piece by piece: each style setter applies to the piece last given to
 * getBuilder or append.
 */
public class SpanTextBuilder {

    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    /**
     * Index where the latest piece begins; span always covers from here to the current end, so
     * several styles can stack on one piece.
     */
    private int start;

    private SpanTextBuilder(CharSequence text) {
        append(text);
    }

    public static SpanTextBuilder getBuilder(Context context, CharSequence text) {
        return new SpanTextBuilder(text);
    }

    public SpanTextBuilder append(CharSequence text) {
        start = builder.length();
        builder.append(text == null ? "" : text);
        return this;
    }

    private SpanTextBuilder span(Object what) {
        // EXCLUSIVE_EXCLUSIVE keeps text appended later from taking on the style: getBuilder(ctx,
        // "¥").append("99").setProportion(1.2f) enlarges only "99".
        builder.setSpan(what, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanTextBuilder setForegroundColor(int color) {
        return span(new ForegroundColorSpan(color));
    }

    /**
     * Text size relative to the view's size, e.g. 1.2f for 20 % larger.
     */
    public SpanTextBuilder setProportion(float proportion) {
        return span(new RelativeSizeSpan(proportion));
    }

    /**
     * Horizontal scale of the glyphs.
     */
    public SpanTextBuilder setXProportion(float proportion) {
        return span(new ScaleXSpan(proportion));
    }

    public SpanTextBuilder setUnderline() {
        return span(new UnderlineSpan());
    }

    public SpannableStringBuilder create() {
        // This is the live builder, not a copy, so later calls on this SpanTextBuilder change text
        // that was already returned.
        return builder;
    }
}
