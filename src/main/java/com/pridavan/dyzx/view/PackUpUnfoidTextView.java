/*
 * Shows text that, when it wraps past maxLine lines, is cut to a short form ending in "..." and an
 * expand label. Tapping that label swaps in the full text followed by a collapse label.
 * contentTextShowDispose measures the text with a StaticLayout, and setElipseData builds both
 * versions with one ClickableSpan on their last two characters. The short version is shown first.
 * The span's onClick and contentTextShowDispose share isUnfold, elipseString and notElipseString,
 * so each new call replaces the pair and resets the state. The two-argument overload also keeps a
 * leading prefix black and in TextViewTextStyle28 through every toggle.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.utils.ClickUtils;
import com.pridavan.dyzx.utils.DensityUtil;
import com.pridavan.dyzx.utils.LogUtil;

import res.styleable.attrs.StyleableRes;

import www.yishanxiang.R;

/**
 * 收起 展开 文字控件
 */
public class PackUpUnfoidTextView extends AppCompatTextView {
    //收起
    private String collapse = "收起";
    //展开
    private String expand = "展开";
    //超出该行数折叠展开
    private int maxLine = 2;
    //是否展开
    private boolean isUnfold = true;
    //开闭按钮颜色
    private int poubtnColor;
    //折叠状态文字
    private SpannableStringBuilder elipseString;
    //展开状态文字
    private SpannableStringBuilder notElipseString;
    /**
     * Each constructor sets this before calling initView, because initView reads attributes
     * through it.
     */
    private Context context;

    public PackUpUnfoidTextView(Context context) {
        super(context);
        this.context = context;
        initView(null, 0);
    }

    public PackUpUnfoidTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0);
    }

    public PackUpUnfoidTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView(attrs, defStyle);
    }

    /**
     * Attributes are read by index from StyleableRes.PackUpUnfoidTextView. Index 0 is maxLine
     * (default 2), 1 and 3 are the labels, and 2 is the button color (default 0xFF666666).
     */
    private void initView(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray styledAttributes = context.obtainStyledAttributes(
                attrs, StyleableRes.PackUpUnfoidTextView);
        poubtnColor = styledAttributes.getColor(
                2,
                0xFF666666
        );
        // The values read here are replaced just below, so the labels start as 收起 and 展开 whatever
        // the layout sets; setCollapse and setExpand can still change them afterwards.
        collapse = styledAttributes.getString(1);
        expand = styledAttributes.getString(3);
        maxLine = styledAttributes.getInteger(0, 2);
        // 按钮文字固定使用默认值
        collapse = "收起";
        expand = "展开";
        // Selection is enabled for every instance. When text is folded, contentTextShowDispose
        // switches to LinkMovementMethod, which is what delivers taps to the ClickableSpan.
        setTextIsSelectable(true);
    }

    /**
     * Builds both display strings from one measured layout and one shared span, and stores them
     * for the span's onClick to swap between.
     */
    private void setElipseData(final StaticLayout staticLayout, final String contentText) {
        //全文之后+收起
        String newString = contentText + collapse;

        notElipseString = new SpannableStringBuilder(newString);
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Clicks that ClickUtils.isFastClick reports are dropped without toggling, so
                // isUnfold stays in step with the text on screen.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // isUnfold is true while the short text is shown, so a click shows the full text,
                // and the next click goes back.
                if (isUnfold) {
                    setText(notElipseString);
                    isUnfold = false;
                } else {
                    setText(elipseString);
                    isUnfold = true;
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(poubtnColor);
                ds.setUnderlineText(false);
            }
        };
        // The span covers only the last two characters, which are the whole collapse label when it
        // is two characters long; for example, 100 characters plus 收起 gives a span from 100 to
        // 102.
        notElipseString.setSpan(clickableSpan, newString.length() - 2, newString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //所占行开始位置
        int elipseLineStart = staticLayout.getLineStart(maxLine);
        //超出行处截断+展开
        String elipse = contentText.substring(0, elipseLineStart - 2) + "..." + expand;
        elipseString = new SpannableStringBuilder(elipse);
        elipseString.setSpan(clickableSpan, elipse.length() - 2, elipse.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * 显示内容，超出行数时折叠并可点击展开/收起
     *
     * @param contentText 文字内容
     */
    public void contentTextShowDispose(String contentText) {
        // Null or empty text is ignored and leaves the current text in place.
        if (contentText != null && !TextUtils.isEmpty(contentText)) {
            LogUtil.log("devuser", "contentTextShowDispose");
            TextPaint textPaint = getPaint();
            // Lines are counted against the display width in pixels minus DensityUtil.dp2px of 0
            // dp, not against the view's measured width.
            int mViewWidth = getContext().getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(getContext(), 0f);
            StaticLayout staticLayout = new StaticLayout(contentText, textPaint, mViewWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0.0f, false);
            // For example, text that wraps to 4 lines with maxLine 2 is folded, while text of
            // exactly 2 lines is shown as is.
            if (staticLayout.getLineCount() > maxLine) {
                //折叠+点击效果
                setMovementMethod(LinkMovementMethod.getInstance());
                setElipseData(staticLayout, contentText);
                LogUtil.log("devuser", elipseString + "");
                if (elipseString != null) {
                    setText(elipseString);
                }
                isUnfold = true;
            } else {
                //不加展开收起文字
                if (!TextUtils.isEmpty(contentText)) {
                    setText(contentText);
                }
            }
        }
    }

    /**
     * 显示内容，开头 toContent 长度的文字使用黑色及 TextViewTextStyle28 样式
     *
     * @param contentText 文字内容
     * @param toContent   开头需加样式的文字
     */
    public void contentTextShowDispose(String contentText, String toContent) {
        if (contentText != null && !TextUtils.isEmpty(contentText)) {
            LogUtil.log("devuser", "contentTextShowDispose");
            TextPaint textPaint = getPaint();
            int mViewWidth = getContext().getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(getContext(), 0f);
            StaticLayout staticLayout = new StaticLayout(contentText, textPaint, mViewWidth, Layout.Alignment.ALIGN_NORMAL, 1f, 0.0f, false);
            if (staticLayout.getLineCount() > maxLine) {
                //折叠+点击效果
                setMovementMethod(LinkMovementMethod.getInstance());
                setElipseData(staticLayout, contentText, toContent);
                LogUtil.log("devuser", elipseString + "");
                if (elipseString != null) {
                    setText(elipseString);
                    // The prefix styling goes on a copy, so elipseString itself stays plain and
                    // the span's onClick can copy and style it again.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(elipseString);
                    // toContent must be non-null and no longer than the shown text, since the
                    // spans run from 0 to toContent.length() and setSpan rejects ranges past the
                    // end.
                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black_text)), 0, toContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle28), 0, toContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setText(ssb);
                }
                isUnfold = true;
            } else {
                //不加展开收起文字
                if (!TextUtils.isEmpty(contentText)) {
                    setText(contentText);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(contentText);
                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black_text)), 0, toContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle28), 0, toContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setText(ssb);
                }
            }
        }
    }

    /**
     * 生成折叠/展开文字，切换时开头 toContent 长度的文字保持黑色样式
     *
     * @param contentText 文字内容
     * @param toContent   开头需加样式的文字
     */
    private void setElipseData(final StaticLayout staticLayout, final String contentText, String toContent) {
        //全文之后+收起
        String newString = contentText + collapse;

        notElipseString = new SpannableStringBuilder(newString);
        final ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (ClickUtils.isFastClick()) {
                    return;
                }
                if (isUnfold) {
                    setText(notElipseString);

                    // Each toggle styles a fresh copy of the stored string, so the prefix keeps
                    // its color and style after switching.
                    SpannableStringBuilder ssb = new SpannableStringBuilder(notElipseString);
                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black_text)), 0, toContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle28), 0, toContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setText(ssb);

                    isUnfold = false;
                } else {
                    setText(elipseString);
                    SpannableStringBuilder ssb = new SpannableStringBuilder(elipseString);
                    ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black_text)), 0, toContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ssb.setSpan(new TextAppearanceSpan(getContext(), R.style.TextViewTextStyle28), 0, toContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    setText(ssb);
                    isUnfold = true;
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(poubtnColor);
                ds.setUnderlineText(false);
            }
        };
        notElipseString.setSpan(clickableSpan, newString.length() - 2, newString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        //所占行开始位置
        int elipseLineStart = staticLayout.getLineStart(maxLine);
        //超出行处截断+展开
        String elipse = contentText.substring(0, elipseLineStart - 2) + "..." + expand;
        elipseString = new SpannableStringBuilder(elipse);
        elipseString.setSpan(clickableSpan, elipse.length() - 2, elipse.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    /**
     * The labels and maxLine are used when contentTextShowDispose next builds the strings; text
     * already shown keeps its old labels.
     */
    public void setCollapse(String collapse) {
        this.collapse = collapse;
    }


    public void setExpand(String expand) {
        this.expand = expand;
    }


    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }


    /**
     * The spans read poubtnColor in updateDrawState instead of copying it, so a new color applies
     * when they next draw.
     */
    public void setPoubtnColor(int poubtnColor) {
        this.poubtnColor = poubtnColor;
    }

    /**
     * Holds one layout and text, rebuilds both strings on each click, and toggles between them by
     * selected state instead of isUnfold. Its own label color is study_class_homework_full.
     */
    class MClickableSpan extends ClickableSpan {
        private StaticLayout staticLayout;
        private String contentText;

        public MClickableSpan(StaticLayout staticLayout, String contentText) {
            this.staticLayout = staticLayout;
            this.contentText = contentText;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(ContextCompat.getColor(getContext(), R.color.study_class_homework_full));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            // Each click creates new strings, whose label spans are the anonymous span from
            // setElipseData, not this one.
            setElipseData(staticLayout, contentText);
            // A selected widget gets the full text and the view becomes unselected; otherwise the
            // view shows the short text and becomes selected.
            if (widget.isSelected()) {
                if (notElipseString != null) {
                    setText(notElipseString);
                }
                setSelected(false);
            } else {
                if (elipseString != null) {
                    setText(elipseString);
                }
                setSelected(true);
            }
        }
    }
}
