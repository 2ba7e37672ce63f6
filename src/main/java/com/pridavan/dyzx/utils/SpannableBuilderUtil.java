/*
 * Builds styled text segment by segment. A SpannableBuilder holds the current text plus pending
 * style settings, and applySpans appends that text to one SpannableStringBuilder, then wraps the
 * new range in a span for each pending setting. Setters only record settings. setText flushes the
 * current segment before taking new text, and build flushes the last segment and returns the
 * result. Each setting is reset once applied, so a typical chain is newBuilder, setters, setText,
 * more setters, build.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AlignmentSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.BulletSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.QuoteSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.SubscriptSpan;
import android.text.style.SuperscriptSpan;
import android.text.style.TypefaceSpan;
import android.text.style.URLSpan;
import android.text.style.UnderlineSpan;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

public class SpannableBuilderUtil {
    /**
     * This is the only way to get a builder, since the constructor is private. The given text
     * becomes the first segment.
     */
    public static SpannableBuilder newBuilder(Context context, @NonNull CharSequence text) {
        return new SpannableBuilder(context, text);
    }

    public static class SpannableBuilder {
        private ClickableSpan clickSpan;
        private String url;
        private Context context;
        private CharSequence text;
        /**
         * defaultColor is the unset marker for all three color fields, so a color equal to it is
         * never applied. spanFlags goes back to SPAN_EXCLUSIVE_EXCLUSIVE after every segment.
         */
        private int spanFlags, defaultColor = 0x12000000;
        private @ColorInt
        int foregroundColor, backgroundColor, quoteColor;
        /**
         * -1 marks size and horizontal scale as unset, so those exact values cannot be applied.
         */
        private float relativeSize = -1, scaleX = -1;
        private boolean strikethrough, underlined, underlineFlag, superscript, subscript, bold, italic, boldItalic;
        private String typeface;
        private boolean hasImage, useDrawable, useResource, useUri;
        private Layout.Alignment alignment;
        private Bitmap image;
        private Drawable drawable;
        private @DrawableRes
        int drawableRes;
        private Uri uri;
        /**
         * Accumulates every flushed segment, and build returns this same object.
         */
        private SpannableStringBuilder spannable;

        private boolean blurEnabled;
        private BlurMaskFilter.Blur blurStyle;
        private float blurRadius;

        private boolean hasLeadingMargin;
        private int firstLineIndent, restIndent;

        private boolean hasBullet;
        private int bulletGap, bulletColor;

        /**
         * The text is only stored here. It reaches spannable when setText or build calls
         * applySpans.
         */
        private SpannableBuilder(Context context, @NonNull CharSequence text) {
            this.context = context;
            this.text = text;
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
            foregroundColor = defaultColor;
            backgroundColor = defaultColor;
            quoteColor = defaultColor;
            relativeSize = -1;
            scaleX = -1;
            spannable = new SpannableStringBuilder();
        }

        /**
         * Appends the pending text and spans its range. With "Hi " already built and the text
         * "there", start is 3 and end is 8. Each check applies one span and resets its setting.
         */
        private void applySpans() {
            int start = spannable.length();
            spannable.append(text);
            int end = spannable.length();
            if (foregroundColor != defaultColor) {
                spannable.setSpan(new ForegroundColorSpan(foregroundColor), start, end, spanFlags);
                foregroundColor = defaultColor;
            }
            if (backgroundColor != defaultColor) {
                spannable.setSpan(new BackgroundColorSpan(backgroundColor), start, end, spanFlags);
                backgroundColor = defaultColor;
            }
            if (hasLeadingMargin) {
                spannable.setSpan(new LeadingMarginSpan.Standard(firstLineIndent, restIndent), start, end, spanFlags);
                hasLeadingMargin = false;
            }
            if (quoteColor != defaultColor) {
                // Quote and bullet spans are set with flags 0 rather than spanFlags.
                spannable.setSpan(new QuoteSpan(quoteColor), start, end, 0);
                quoteColor = defaultColor;
            }
            if (hasBullet) {
                spannable.setSpan(new BulletSpan(bulletGap, bulletColor), start, end, 0);
                hasBullet = false;
            }
            if (relativeSize != -1) {
                spannable.setSpan(new RelativeSizeSpan(relativeSize), start, end, spanFlags);
                relativeSize = -1;
            }
            if (scaleX != -1) {
                spannable.setSpan(new ScaleXSpan(scaleX), start, end, spanFlags);
                scaleX = -1;
            }
            if (strikethrough) {
                spannable.setSpan(new StrikethroughSpan(), start, end, spanFlags);
                strikethrough = false;
            }
            if (underlineFlag) {
                spannable.setSpan(new UnderlineSpan(), start, end, spanFlags);
                underlined = false;
            }
            if (underlined) {
                spannable.setSpan(new UnderlineSpan(), start, end, spanFlags);
                underlined = false;
            }
            if (superscript) {
                spannable.setSpan(new SuperscriptSpan(), start, end, spanFlags);
                superscript = false;
            }
            if (subscript) {
                spannable.setSpan(new SubscriptSpan(), start, end, spanFlags);
                subscript = false;
            }
            if (bold) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD), start, end, spanFlags);
                bold = false;
            }
            if (italic) {
                spannable.setSpan(new StyleSpan(Typeface.ITALIC), start, end, spanFlags);
                italic = false;
            }
            if (boldItalic) {
                spannable.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), start, end, spanFlags);
                boldItalic = false;
            }
            if (typeface != null) {
                spannable.setSpan(new TypefaceSpan(typeface), start, end, spanFlags);
                typeface = null;
            }
            if (alignment != null) {
                spannable.setSpan(new AlignmentSpan.Standard(alignment), start, end, spanFlags);
                alignment = null;
            }
            // Applies at most one image span per segment. A bitmap wins over a drawable, a
            // drawable over a uri, and a uri over a resource id.
            if (hasImage || useDrawable || useUri || useResource) {
                if (hasImage) {
                    spannable.setSpan(new ImageSpan(context, image), start, end, spanFlags);
                    image = null;
                    hasImage = false;
                } else if (useDrawable) {
                    spannable.setSpan(new ImageSpan(drawable), start, end, spanFlags);
                    drawable = null;
                    useDrawable = false;
                } else if (useUri) {
                    spannable.setSpan(new ImageSpan(context, uri), start, end, spanFlags);
                    uri = null;
                    useUri = false;
                } else {
                    spannable.setSpan(new ImageSpan(context, drawableRes), start, end, spanFlags);
                    drawableRes = 0;
                    useResource = false;
                }
            }

            // The caller's ClickableSpan object is attached as is. Setting the same instance again
            // on this spannable moves its range instead of adding a second span.
            if (null != clickSpan) {
                spannable.setSpan(clickSpan, start, end, spanFlags);
                clickSpan = null;
            }
            if (url != null) {
                spannable.setSpan(new URLSpan(url), start, end, spanFlags);
                url = null;
            }

            if (blurEnabled) {
                spannable.setSpan(new MaskFilterSpan(new BlurMaskFilter(blurRadius, blurStyle)), start, end, spanFlags);
                blurEnabled = false;
            }

            // Flags return to the default so the next segment starts from
            // SPAN_EXCLUSIVE_EXCLUSIVE.
            spanFlags = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE;
        }

        public SpannableBuilder setText(@NonNull CharSequence text) {
            // Flushes first, so settings made before this call style the previous text, not the
            // new one.
            applySpans();
            this.text = text;
            return this;
        }

        public SpannableStringBuilder build() {
            // Call this once, at the end. Each applySpans appends the text again, so a second
            // build would repeat the last segment.
            applySpans();
            return spannable;
        }

        public SpannableBuilder setBackgroundColor(@ColorInt int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public SpannableBuilder setBold() {
            bold = true;
            return this;
        }

        /**
         * Takes effect on the next segment that setText or build flushes.
         */
        public SpannableBuilder setClickSpan(@NonNull ClickableSpan clickSpan) {
            this.clickSpan = clickSpan;
            return this;
        }

        /**
         * A value equal to defaultColor is treated as no color.
         */
        public SpannableBuilder setForegroundColor(@ColorInt int foregroundColor) {
            this.foregroundColor = foregroundColor;
            return this;
        }

        /**
         * Multiplies the text size for the segment, so 1.5 draws it at one and a half times the
         * size. -1 leaves the size unchanged.
         */
        public SpannableBuilder setRelativeSize(float relativeSize) {
            this.relativeSize = relativeSize;
            return this;
        }
    }
}
