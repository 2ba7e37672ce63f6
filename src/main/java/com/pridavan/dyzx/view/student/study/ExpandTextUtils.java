/*
 * Lays out a TextView's text off screen with StaticLayout at the screen width minus a margin. When
 * the text needs more than maxLine lines, it shows a shortened copy ending in "..." and an expand
 * label, and each tap swaps between that copy and the full text plus a fold label. The three show
 * overloads differ only in how the tap is wired: a view click listener, that same listener plus a
 * callback, or a clickable span combined with a touch listener that reports other taps. The view's
 * selected state records which copy is shown, with selected meaning shortened. The setters must
 * run before show, because show reads the fields when it is called.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CustomClickableSpan;

public class ExpandTextUtils {

    /**
     * Used only for display metrics and dp conversion in show.
     */
    private Context context;

    public ExpandTextUtils(Context context) {
        this.context = context;
    }

    /**
     * Line count above which text is shortened. It is also the index of the line whose start ends
     * the kept prefix, so with 6 the prefix stops just before the seventh line.
     */
    private int maxLine = 6;        // 显示几行

    /**
     * Read as dp and subtracted once from the screen width, so it stands for both side gaps
     * together.
     */
    private int margin = 0;        // 文本到屏幕的间距

    /**
     * Passed to Color.parseColor, which runs outside every try block, so a value it cannot parse
     * makes show throw IllegalArgumentException.
     */
    private String colorStr = "#0079e2"; // 字体的颜色

    /**
     * Appended after "..."; the colored or clickable range covers only the last two characters,
     * which is the whole label for this default.
     */
    private String expandStr = "展开";       // 默认的展开字体

    /**
     * Appended to the full text after two spaces; the same two-character range rule applies.
     */
    private String foldStr = "收起";        // 默认的收起字体

    private boolean isLongClick = false;

    /**
     * Range of the fold label inside the full text. These are fields rather than locals, so every
     * show call, in any overload, overwrites them.
     */
    private int start = 0;
    private int end = 0;
    private int textLength = 0;

    /**
     * Same as above, for the expand label inside the shortened text.
     */
    private int start2 = 0;
    private int end2 = 0;
    private int textLength2 = 0;

    /**
     * Each setter returns this so calls can be chained before show.
     */
    public ExpandTextUtils setColorStr(String colorStr) {
        this.colorStr = colorStr;
        return this;
    }

    public ExpandTextUtils setExpandStr(String expandStr) {
        this.expandStr = expandStr;
        return this;
    }

    public ExpandTextUtils setFoldStr(String foldStr) {
        this.foldStr = foldStr;
        return this;
    }

    public ExpandTextUtils setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    public ExpandTextUtils setMaxLine(int maxLine) {
        this.maxLine = maxLine;
        return this;
    }

    /**
     * Basic toggle: short text is set as is and any click listener is removed; long text starts
     * shortened, and each click on the view swaps the two copies.
     */
    public void show(final TextView expandTextView, final String text) {
        // Null input sets an empty text and returns, leaving listeners and selected state as they
        // were.
        if (text == null) {
            expandTextView.setText(text);
            return;
        }
        // This trimmed text stays visible if building fails later; measuring still uses the
        // untrimmed text.
        expandTextView.setText(text.trim());
        TextPaint tp = expandTextView.getPaint();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        // Measures against the screen width, not the view width, so the line count only matches
        // what is drawn when the view spans the screen less margin. For example, if dp2px gives 90
        // on a 1080-pixel screen, lines wrap at 990.
        int textWidth = dm.widthPixels;
        textWidth -= ScreenUtils2.dp2px(context, margin);  // 版心的宽度


        final int mColorValue = Color.parseColor(colorStr);
        //设置第一段text的颜色
        final ForegroundColorSpan mColorSpan = new ForegroundColorSpan(mColorValue);
        StaticLayout staticLayout = new StaticLayout(text, tp, textWidth, Layout.Alignment.ALIGN_NORMAL, 1.2F, 0.0F, false);

        if (staticLayout.getLineCount() > maxLine) {  // 如果当前行，大于指定行
            // Full copy: the text, two spaces, then the fold label. The two spaces mean it is
            // never shorter than two characters, so the range check below always passes.
            String text1 = text + "  " + foldStr;
            if (!TextUtils.isEmpty(text1)) {
                // For a 200-character text and the default label, text1 has 204 characters and the
                // color covers 202..204.
                start = text1.length() - 2;
                end = text1.length();
                textLength = text1.length();
            }
            try {
                final SpannableString ss1 = new SpannableString(text1);
                if (start >= 0 && start < textLength && end >= 0 && end <= textLength && start < end) {
                    ss1.setSpan(mColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // getLineStart(maxLine) is where the first hidden line begins; dropping three more
                // characters makes room for "...". If it returns 120, the kept prefix is
                // text[0,117), and with nothing trimmed text2 has 122 characters with the label at
                // 120..122.
                String text2 = text.substring(0, staticLayout.getLineStart(maxLine) - 1 - 2).trim() + "..." + expandStr;
                if (!TextUtils.isEmpty(text2)) {
                    start2 = text2.length() - 2;
                    end2 = text2.length();
                    textLength2 = text2.length();
                }
                final SpannableString ss2 = new SpannableString(text2);
                if (start2 >= 0 && start2 < textLength2 && end2 >= 0 && end2 <= textLength2 && start2 < end2) {
                    ss2.setSpan(mColorSpan, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // The shortened copy is shown first, which matches the selected state set after
                // the listener.
                expandTextView.setText(ss2);
                expandTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the click to the GrowingIO autotrack SDK before the toggle runs.
                        ViewClickInjector.viewOnClick(this, v);
                        // Selected means the shortened copy is showing, so a click expands the
                        // text and clears selected; otherwise it collapses the text again.
                        if (expandTextView.isSelected()) {
                            expandTextView.setText(ss1);
                            expandTextView.setSelected(false);
                        } else {
                            expandTextView.setText(ss2);
                            expandTextView.setSelected(true);
                        }
                    }
                });

                expandTextView.setSelected(true);

            } catch (Exception e) {
                // Any exception here is printed and swallowed; the view keeps the trimmed text and
                // whatever click listener it had before.
                e.printStackTrace();
            }

        } else {
            // The untrimmed text is shown, and the listener is removed so that a toggle from an
            // earlier long text cannot swap old strings back in.
            expandTextView.setText(text);
            expandTextView.setOnClickListener(null);
        }
    }

    /**
     * Same as the basic toggle, plus a callback after each swap. The line spacing is 1, which does
     * not change where lines break.
     */
    public void show(final TextView expandTextView, final String text, final OnClickListener onClickListener) {
        if (text == null) {
            expandTextView.setText(text);
            return;
        }
        expandTextView.setText(text.trim());
        TextPaint tp = expandTextView.getPaint();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        int textWidth = dm.widthPixels;
        textWidth -= ScreenUtils2.dp2px(context, margin);  // 版心的宽度


        final int mColorValue = Color.parseColor(colorStr);
        //设置第一段text的颜色
        final ForegroundColorSpan mColorSpan = new ForegroundColorSpan(mColorValue);

        StaticLayout staticLayout = new StaticLayout(text, tp, textWidth, Layout.Alignment.ALIGN_NORMAL, 1F, 0.0F, false);
        if (staticLayout.getLineCount() > maxLine) {

            String text1 = text + "  " + foldStr;
            if (!TextUtils.isEmpty(text1)) {
                start = text1.length() - 2;
                end = text1.length();
                textLength = text1.length();
            }
            try {
                final SpannableString ss1 = new SpannableString(text1);
                if (start >= 0 && start < textLength && end >= 0 && end <= textLength && start < end) {
                    ss1.setSpan(mColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Unlike the basic overload, the prefix is not trimmed, so trailing whitespace
                // before "..." is kept.
                String text2 = text.substring(0, staticLayout.getLineStart(maxLine) - 1 - 2) + "..." + expandStr;
                if (!TextUtils.isEmpty(text2)) {
                    start2 = text2.length() - 2;
                    end2 = text2.length();
                    textLength2 = text2.length();
                }
                final SpannableString ss2 = new SpannableString(text2);
                if (start2 >= 0 && start2 < textLength2 && end2 >= 0 && end2 <= textLength2 && start2 < end2) {
                    ss2.setSpan(mColorSpan, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                expandTextView.setText(ss2);
                expandTextView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewClickInjector.viewOnClick(this, v);
                        if (expandTextView.isSelected()) {
                            expandTextView.setText(ss1);
                            expandTextView.setSelected(false);
                        } else {
                            expandTextView.setText(ss2);
                            expandTextView.setSelected(true);
                        }
                        // Runs after the swap, so isSelected inside the callback already shows the
                        // new state: true means the text is collapsed.
                        if (onClickListener != null) {
                            onClickListener.onClick(v);
                        }
                    }
                });
                expandTextView.setSelected(true);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            expandTextView.setText(text);
            expandTextView.setOnClickListener(null);
        }

    }


    /**
     * Makes only the label toggle the text. It builds plain copies of both strings, puts one
     * CustomClickableSpan over the last two characters of each, and shows the shortened copy.
     */
    private void setupClickableSpan(TextView callingTv, String textStr1, String textStr2,
                                    SpannableString ss1, SpannableString ss2) {

        final SpannableStringBuilder s1 = new SpannableStringBuilder(textStr1);
        final SpannableStringBuilder s2 = new SpannableStringBuilder(textStr2);
        // Both colors given to the span come from colorStr.
        CustomClickableSpan mCustomClick = new CustomClickableSpan(Color.parseColor(colorStr), Color.parseColor(colorStr)) {
            @Override
            public void onClick(View widget) {
                // Each branch sets ss and then s; the last setText wins, so the text left on
                // screen is always the builder carrying the clickable span.
                if ((callingTv).isSelected()) {
                    (callingTv).setText(ss1);
                    (callingTv).setSelected(false);
                    (callingTv).setText(s1);
                } else {
                    (callingTv).setText(ss2);
                    (callingTv).setSelected(true);
                    (callingTv).setText(s2);
                }
            }
        };

        // Recomputes the ranges from the plain strings; for the strings passed by show they equal
        // the values just computed there.
        if (!TextUtils.isEmpty(textStr1)) {
            start = textStr1.length() - 2;
            end = textStr1.length();
            textLength = textStr1.length();
        }

        if (!TextUtils.isEmpty(textStr2)) {
            start2 = textStr2.length() - 2;
            end2 = textStr2.length();
            textLength2 = textStr2.length();
        }
        Logger2.error("jdoe", "----start-------" + start + "-----ene----" + end + "--start2---" + start2 + "---end2---" + end2);
        if (start >= 0 && start < textLength && end >= 0 && end <= textLength && start < end) {
            s1.setSpan(mCustomClick, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (start2 >= 0 && start2 < textLength2 && end2 >= 0 && end2 <= textLength2 && start2 < end2) {
            s2.setSpan(mCustomClick, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        (callingTv).setText(s2);
        // LinkMovementMethod routes taps on the text to the span's onClick; without it the label
        // would not respond.
        callingTv.setMovementMethod(LinkMovementMethod.getInstance());
    }


    /**
     * Span-based toggle. Taps on the label swap the copies, and taps anywhere else in the text
     * call onClickListener with obj, letting a list item report which entry was tapped.
     */
    public void show(final TextView expandTextView, final String text, final Object obj, final OnClickPosListener onClickListener) {
        if (text == null) {
            expandTextView.setText(text);
            return;
        }
        expandTextView.setText(text.trim());
        TextPaint tp = expandTextView.getPaint();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        int textWidth = dm.widthPixels;
        textWidth -= ScreenUtils2.dp2px(context, margin);  // 版心的宽度


        final int mColorValue = Color.parseColor(colorStr);
        //设置第一段text的颜色
        final ForegroundColorSpan mColorSpan = new ForegroundColorSpan(mColorValue);
        StaticLayout staticLayout = new StaticLayout(text, tp, textWidth, Layout.Alignment.ALIGN_NORMAL, 1F, 0.0F, false);

        if (staticLayout.getLineCount() > maxLine) {
            String text1 = text + "  " + foldStr;
            if (!TextUtils.isEmpty(text1)) {
                start = text1.length() - 2;
                end = text1.length();
                textLength = text1.length();
            }
            try {
                final SpannableString ss1 = new SpannableString(text1);
                if (start >= 0 && start < textLength && end >= 0 && end <= textLength && start < end) {
                    ss1.setSpan(mColorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                String text2 = text.substring(0, staticLayout.getLineStart(maxLine) - 1 - 2) + "..." + expandStr;
                if (!TextUtils.isEmpty(text2)) {
                    start2 = text2.length() - 2;
                    end2 = text2.length();
                    textLength2 = text2.length();
                }
                final SpannableString ss2 = new SpannableString(text2);
                if (start2 >= 0 && start2 < textLength2 && end2 >= 0 && end2 <= textLength2 && start2 < end2) {
                    ss2.setSpan(mColorSpan, start2, end2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                expandTextView.setText(ss2);
                // Replaces ss2 straight away with the span-carrying builder and sets the movement
                // method.
                setupClickableSpan(expandTextView, text1, text2, ss1, ss2);

                expandTextView.setSelected(true);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // The SPANNABLE buffer makes getText return a Spannable, so the touch listener still
            // passes short text taps on to onClickListener.
            expandTextView.setText(text, TextView.BufferType.SPANNABLE);
        }
        // Attached in both branches, so item taps are reported whether or not the text was
        // shortened.
        expandTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                try {
                    // Only the finger-up event counts, so a single tap reports at most one item
                    // click.
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        int x = (int) event.getX();
                        int y = (int) event.getY();
                        TextView widget = ((TextView) v);
                        Layout layout = widget.getLayout();
                        if (null != layout) {
                            // Converts the touch point into a line and then a character offset,
                            // which is the offset checked for a span.
                            int line = layout.getLineForVertical(y);
                            int off = layout.getOffsetForHorizontal(line, x);

                            CharSequence text = widget.getText();
                            if (text instanceof Spannable) {
                                Spannable buffer = (Spannable) text;
                                // a touch outside the expand/fold span counts as a click on the item
                                CustomClickableSpan[] spans = buffer.getSpans(off, off, CustomClickableSpan.class);
                                if (spans.length <= 0) {
                                    if (null != onClickListener)
                                        onClickListener.onClick(v, obj);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Returning false lets the TextView and LinkMovementMethod still handle the event,
                // so a tap on the label still reaches the span's onClick.
                return false;
            }
        });

    }


    /**
     * Callback of the second show overload, called after each swap.
     */
    public interface OnClickListener {
        void onClick(View v);
    }

    /**
     * Callback of the span-based overload; obj is passed back unchanged from the show call.
     */
    public interface OnClickPosListener {
        void onClick(View v, Object obj);
    }
}
