/*
 * Shows a block of text in a content TextView owned by this vertical layout, either collapsed to
 * maxLine lines or fully expanded. The toggle is a TextView the caller passes in, and this class
 * never adds it to its own children. The toggle's tag holds the Boolean fold state, with true
 * meaning collapsed. Both the click listener and each contentTextShowDispose overload read that
 * tag, apply it through setElipseData and write it back. After new text is set, setDefaultShowBtn
 * waits for layout and shows the toggle only when the text runs past maxLine lines.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.Logger2;

import www.yishanxiang.R;

public class PackUpUnfoidNewTwoTextView extends LinearLayout {
    private Context context;
    /**
     * Label shown on the toggle while the text is collapsed; collapse below is shown while it is
     * expanded.
     */
    private String expand = "展开";
    private String collapse = "收起";
    public TextView contentTv;
    public TextView btnTv;
    private int maxLine = 2;
    /**
     * Fold state, true when collapsed; the value that counts is the Boolean tag on btnTv, which is
     * copied into this field before each use.
     */
    private boolean isUnfold = true;
    /**
     * Plain and spanned text slots: setElipseData shows showText whenever it is non-empty and uses
     * showSp only when showText is empty.
     */
    private String showText = "";
    private SpannableString showSp;
    private int textColor;
    /**
     * Line count read after layout in setDefaultShowBtn; it decides whether the toggle is visible.
     */
    private int lineCount = 0;

    /**
     * Every constructor needs the toggle TextView, because createView sets its text and tag right
     * away; a null one fails during construction.
     */
    public PackUpUnfoidNewTwoTextView(@NonNull Context context, TextView textView) {
        super(context);
        this.context = context;
        initView(null, 0,textView);
    }

    public PackUpUnfoidNewTwoTextView(@NonNull Context context, @Nullable AttributeSet attrs, TextView textView) {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0,textView);
    }

    public PackUpUnfoidNewTwoTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, TextView textView) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs, defStyleAttr,textView);
    }

    private void initView(@Nullable AttributeSet attrs, int defStyleAttr,TextView textView) {
        // Takes index 2 of the PackUpUnfoidTextView styleable as the text colour (default opaque
        // 0xFF333333) and index 0 as the maximum line count (default 2).
        TypedArray typedArray = context.obtainStyledAttributes(attrs, com.pridavan.dyzx.R.styleable.PackUpUnfoidTextView);
        textColor = typedArray.getColor(2, 0xFF333333);
        maxLine = typedArray.getInteger(0, 2);
        createView(textView);
    }

    private void createView(TextView textView) {
        setOrientation(VERTICAL);
        contentTv = new TextView(context);
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentTv.setLayoutParams(layoutParams);
        contentTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        contentTv.setTextSize(12);
        // Text is selectable by default; setNoSelectable turns this off.
        contentTv.setTextIsSelectable(true);
        addView(contentTv);
        btnTv=textView;
        btnTv.setText(expand);
        // Seeds the tag with true (collapsed); the click listener and contentTextShowDispose cast
        // it back to boolean, so any tag that is not a Boolean makes those casts throw.
        btnTv.setTag(isUnfold);
        mOnClick();
    }

    /**
     * These setters only store values, which take effect the next time setElipseData runs, on a
     * click or a contentTextShowDispose call.
     */
    public void setExpand(String expand) {
        this.expand = expand;
    }

    public void setCollapse(String collapse) {
        this.collapse = collapse;
    }

    /**
     * 显示的 最大行数
     *
     * @param maxLine
     */
    public void setMaxLine(int maxLine) {
        this.maxLine = maxLine;
    }

    public void setNoSelectable(){
        contentTv.setTextIsSelectable(false);
    }

    /**
     * Stored only; applied to contentTv at the next contentTextShowDispose call.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    private void mOnClick() {
        if (btnTv ==null)return;
        btnTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * 快速点击，不处理后面的点击事件
                 */

                if (ActivityStack.isRapidClick())return;

                // Flips the stored state and re-renders: a collapsed view (true) becomes expanded
                // with the collapse label, and an expanded one collapses again with the expand
                // label.
                isUnfold=(boolean) v.getTag();
                if (isUnfold){
                    isUnfold=false;
                }else
                    isUnfold=true;
                btnTv.setTag(isUnfold);
                setElipseData(isUnfold);
            }
        });
    }

    /**
     * Variant that takes rightText without reading it; for spanned text in the collapsed state it
     * caps the lines at maxLine but sets no end ellipsis.
     */
    private void setElipseData(boolean isUnfold, String rightText) {
        if (btnTv ==null)return;
        if (isUnfold) {
            if (!TextUtils.isEmpty(showText)) {
                contentTv.setText(showText);
                contentTv.setEllipsize(TextUtils.TruncateAt.END);
                contentTv.setMaxLines(maxLine);

            } else if (!TextUtils.isEmpty(showSp)) {
                contentTv.setText(showSp);
                contentTv.setMaxLines(maxLine);
            }
            btnTv.setText(expand);
        } else {
            if (!TextUtils.isEmpty(showText)) {
                contentTv.setText(showText);
                contentTv.setMaxLines(Integer.MAX_VALUE);
                contentTv.setEllipsize(null);
            } else if (!TextUtils.isEmpty(showSp)) {
                contentTv.setText(showSp);
                contentTv.setMaxLines(Integer.MAX_VALUE);
                contentTv.setEllipsize(null);
            }
            btnTv.setText(collapse);
        }
    }

    /**
     * 显示正文字符串
     *
     * @param text
     */
    public void contentTextShowDispose(String text) {
        // Empty text hides the toggle and returns early, leaving whatever content was shown
        // before.
        if (TextUtils.isEmpty(text) || contentTv == null || btnTv ==null) {
            if (btnTv !=null)
                btnTv.setVisibility(GONE);
            return;
        }
        showText = text;
        contentTv.setTextColor(textColor);
        // Re-applies the current fold state to the new text, so a view the user left expanded
        // stays expanded.
        isUnfold=(boolean) btnTv.getTag();
        btnTv.setTag(isUnfold);
        setElipseData(isUnfold);
        setDefaultShowBtn();
    }

    /**
     * 显示非CharSequence数据，为正文字符串
     * rightText 只用于构造着色的富文本，该富文本当前不参与显示
     * @param text
     * @param rightText
     */
    public void contentTextShowDispose(String text, String rightText) {
        if (TextUtils.isEmpty(text) || contentTv == null || btnTv ==null) {
            if (btnTv !=null)
            btnTv.setVisibility(GONE);
            return;
        }
        // A null rightText is appended as the four letters null, because of Java string
        // concatenation.
        String fullText = text + rightText;
        new SpannableString(fullText).setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_999999)),
                text.length(), fullText.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        showText = text;
        contentTv.setTextColor(textColor);
        isUnfold=(boolean) btnTv.getTag();
        btnTv.setTag(isUnfold);
        setElipseData(isUnfold);
        setDefaultShowBtn();
    }

    /**
     * 显示直接用富文本数据
     *
     * @param text
     */
    public void contentTextShowDispose(SpannableString text) {
        if (TextUtils.isEmpty(text) || contentTv == null  || btnTv ==null) {
            if (btnTv !=null)
                btnTv.setVisibility(GONE);
            return;
        }
        if (TextUtils.isEmpty(text) || contentTv == null  || btnTv ==null) {
            if (btnTv !=null)
            btnTv.setVisibility(GONE);
            return;
        }
        showSp = text;
        contentTv.setTextColor(textColor);
        isUnfold=(boolean) btnTv.getTag();
        btnTv.setTag(isUnfold);
        setElipseData(isUnfold);
        setDefaultShowBtn();
    }

    /**
     * Collapsed caps the view at maxLine lines with an ellipsis at the end and labels the toggle
     * expand. Expanded allows Integer.MAX_VALUE lines with no ellipsis and labels it collapse. If
     * both text slots are empty, only the label changes.
     */
    private void setElipseData(boolean isUnfold) {
        if (btnTv == null)return;
        if (isUnfold) {
            if (!TextUtils.isEmpty(showText)) {
                contentTv.setText(showText);
                contentTv.setMaxLines(maxLine);
                contentTv.setEllipsize(TextUtils.TruncateAt.END);
            } else if (!TextUtils.isEmpty(showSp)) {
                contentTv.setText(showSp);
                contentTv.setMaxLines(maxLine);
                contentTv.setEllipsize(TextUtils.TruncateAt.END);
            }
            btnTv.setText(expand);
        } else {
            if (!TextUtils.isEmpty(showText)) {
                contentTv.setText(showText);
                contentTv.setMaxLines(Integer.MAX_VALUE);
                contentTv.setEllipsize(null);
            } else if (!TextUtils.isEmpty(showSp)) {
                contentTv.setText(showSp);
                contentTv.setMaxLines(Integer.MAX_VALUE);
                contentTv.setEllipsize(null);
            }
            btnTv.setText(collapse);
        }
    }

    private void setDefaultShowBtn() {
        // Posting defers the count until after the pending layout pass, when getLineCount reflects
        // the new text; before layout it can return 0 or the old count. Example: with maxLine 2, a
        // text laid out in 5 lines gives 5 > 2, so the toggle is VISIBLE, while a text laid out in
        // 2 lines makes it GONE.
        contentTv.post(new Runnable() {
            @Override
            public void run() {
                lineCount = contentTv.getLineCount();
                if (lineCount > maxLine) {
                    btnTv.setVisibility(VISIBLE);
                } else {
                    btnTv.setVisibility(GONE);
                }
                Logger2.error("textfold", " ------lineCount--------"+ lineCount + "----");
            }
        });
    }
}
