/*
 * Shows a block of text with a toggle label below it in a vertical LinearLayout, switching the
 * text between a collapsed state capped at maxLine lines and an expanded state with no cap.
 * Content arrives through one of the contentTextShowDispose overloads. These store it in showText
 * or showSp, call setElipseData to apply the current state, and post a line-count check that shows
 * the toggle only when the text needs more than maxLine lines. The state is kept both in isUnfold
 * and in a Boolean tag on btnTv, and the click listener and each content setter read that tag
 * first. With isSetECbtn, the toggle is right-aligned on a rounded background with an arrow next
 * to its label.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.Logger2;

import www.yishanxiang.R;

public class PackUpUnfoidNewTextView extends LinearLayout {
    private Context context;
    public TextView contentTv;
    /**
     * Public so callers can style the children directly. btnTv's tag must keep holding a Boolean,
     * because the click handler and the content setters unbox it with a cast.
     */
    public TextView btnTv;
    private ITextOnClickListener iTextOnClickListener;

    private String expand = "展开", collapse = "收起";//展开和收起文本。
    private int textColor;//正文颜色。
    private int maxLine = 2;//收起展开的最大值。
    /**
     * Copies the Boolean tag on btnTv, and the tag is the value read back on every click and
     * content set.
     */
    private boolean isUnfold = true;//为true时正文收起，按钮显示展开。
    /**
     * setElipseData shows this text first, so showSp is displayed only while showText is empty.
     */
    private String showText = "";
    private SpannableString showSp;
    /**
     * Written only by the posted check in setDefaultShowBtn, after layout.
     */
    private int lineCount = 0;

    /**
     * When true, the toggle is right-aligned and restyled by setExpandOrCollapseBtnViewStyle with
     * a background and arrow icons.
     */
    private boolean isSetECbtn = false;

    public PackUpUnfoidNewTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs, 0);
    }

    public PackUpUnfoidNewTextView(@NonNull Context context) {
        super(context);
        this.context = context;
        initView(null, 0);
    }

    public PackUpUnfoidNewTextView(@NonNull Context context, boolean isSetECbtn) {
        super(context);
        this.context = context;
        // Set before initView because createView reads it only once, while building the toggle.
        this.isSetECbtn = isSetECbtn;
        initView(null, 0);
    }

    public PackUpUnfoidNewTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs, defStyleAttr);
    }


    /**
     * Reads the PackUpUnfoidTextView styleable: body colour from index 2 (default 0xFF3F3F3F) and
     * collapsed line limit from index 0 (default 2). With null attrs, these defaults hold unless
     * the theme supplies values.
     */
    private void initView(@Nullable AttributeSet attrs, int defStyleAttr) {
        // Load attributes
        final TypedArray a = context.obtainStyledAttributes(
                attrs, com.pridavan.dyzx.R.styleable.PackUpUnfoidTextView);

        // Kept aside. contentTv shows the color_3f3f3f resource colour from createView until
        // contentTextShowDispose applies textColor.
        textColor = a.getColor(2, 0xFF3F3F3F);
        maxLine = a.getInteger(0, 2);

        createView();


    }

    /**
     * contentTv is added first and btnTv second, placing the toggle under the text. The tag is
     * assigned before mOnClick, so a click or content set always has a Boolean to unbox.
     */
    private void createView() {
        setOrientation(LinearLayout.VERTICAL);
        //正文展示
        contentTv = new TextView(context);
        LinearLayout.LayoutParams layoutParamsContentTv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentTv.setLayoutParams(layoutParamsContentTv);
        contentTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        contentTv.setTextSize(14);
        contentTv.setTextColor(ContextCompat.getColor(context, R.color.color_3f3f3f));
        // A selectable TextView also becomes focusable, which is what lets the focus listener in
        // mOnClick fire. setNoSelectable undoes this.
        contentTv.setTextIsSelectable(true);
        addView(contentTv);
        //展开和收起按钮展示
        btnTv = new TextView(context);
        LinearLayout.LayoutParams layoutParamsBtnTv = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        btnTv.setLayoutParams(layoutParamsBtnTv);
        btnTv.setPadding(TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(3));
        btnTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        btnTv.setTextColor(ContextCompat.getColor(context, R.color.color_e73832));
        btnTv.setTextSize(14);
        btnTv.setText(expand);
        // The toggle starts with the body collapsed (true).
        btnTv.setTag(isUnfold);
        addView(btnTv);

        if (isSetECbtn) {
            // The params object is already attached to btnTv, so setting its gravity here still
            // moves the toggle to the right.
            layoutParamsBtnTv.gravity = Gravity.RIGHT;
            // Overwrites the padding, colour and size above and adds the down arrow for the
            // collapsed start state.
            setExpandOrCollapseBtnViewStyle(isUnfold);
        }

        //点击事件。
        mOnClick();
    }

    private void mOnClick() {
        if (contentTv != null) {
            contentTv.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Gaining focus is ignored; only focus loss is handled.
                    if (hasFocus) {
                        return;
                    }

                    try {
                        // Setting the body text again, from its String form, clears any selection
                        // left in the selectable text.
                        String text = ((TextView) v).getText().toString();
                        if (TextUtils.isEmpty(text)) {
                            text = "";
                        }
                        ((TextView) v).setText(text);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Notified after the text reset, and only when focus is lost.
                    if (iTextOnClickListener != null) {
                        iTextOnClickListener.textOnFocus(v);
                    }
                }
            });
        }
        if (btnTv != null) {
            btnTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click for which ActivityStack.isRapidClick() returns true is ignored, so
                    // the state stays unchanged.
                    if (ActivityStack.isRapidClick()) return;
                    // Inverts the stored state: collapsed (true) becomes expanded (false), and
                    // expanded becomes collapsed.
                    isUnfold = (boolean) v.getTag();
                    if (isUnfold) {
                        isUnfold = false;
                    } else {
                        isUnfold = true;
                    }

                    if (isSetECbtn) {
                        setExpandOrCollapseBtnViewStyle(isUnfold);
                    }

                    // The tag is written before setElipseData, so later clicks and content sets
                    // begin from the new state.
                    btnTv.setTag(isUnfold);
                    setElipseData(isUnfold);
                }
            });
        }
    }

    /**
     * 设置默认收起展开效果
     */
    private void setDefaultShowBtn() {

        // Posted so that getLineCount reads the layout of the text just set. For example, with
        // maxLine 3, a body of 5 lines makes the toggle visible, while one of 3 lines sets it to
        // GONE so it takes no room.
        contentTv.post(new Runnable() {
            @Override
            public void run() {
                lineCount = contentTv.getLineCount();
                if (lineCount > maxLine) {
                    btnTv.setVisibility(View.VISIBLE);
                } else btnTv.setVisibility(View.GONE);
                Logger2.error("devuser", " ------lineCount--------" + lineCount + "----");
            }
        });
    }

    /**
     * 设置数据
     */
    private void setElipseData(boolean isunfold) {
        // true caps contentTv at maxLine lines and labels the toggle with expand; false removes
        // the cap with Integer.MAX_VALUE, clears ellipsizing and labels it collapse. With both
        // showText and showSp empty, only the label changes.
        if (btnTv == null) return;
        if (isunfold) {//设置最大行，展开。

            if (!TextUtils.isEmpty(showText)) {
                contentTv.setText(showText);
                contentTv.setMaxLines(maxLine);
            } else if (!TextUtils.isEmpty(showSp)) {
                contentTv.setText(showSp);
                contentTv.setMaxLines(maxLine);
            }

            btnTv.setText(expand);
        } else {//正常展示。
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

    private void setElipseData(boolean isUnfold, String contentTextEnd) {
        if (btnTv == null) return;
        if (isUnfold) {//设置最大行，展开。

            if (!TextUtils.isEmpty(showText)) {
                contentTv.setText(showText);
                contentTv.setMaxLines(maxLine);
            } else if (!TextUtils.isEmpty(showSp)) {
                contentTv.setText(showSp);
                contentTv.setMaxLines(maxLine);
            }

            btnTv.setText(expand);
        } else {//正常展示。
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
     * @param isShow &设置文本
     */
    public void contentTextShowDispose(String isShow) {
        // Empty input hides the toggle and returns, leaving the earlier body and stored content
        // untouched.
        if (TextUtils.isEmpty(isShow) || contentTv == null || btnTv == null) {
            if (btnTv != null) {
                btnTv.setVisibility(View.GONE);
            }
            return;
        }
        // showSp keeps its old value, but a non-empty showText is chosen first in setElipseData.
        showText = isShow;
        contentTv.setTextColor(textColor);
        // Reads the current state from the tag, so new text appears expanded or collapsed as
        // before.
        isUnfold = (boolean) btnTv.getTag();
        btnTv.setTag(isUnfold);
        setElipseData(isUnfold);

        // Comes after setElipseData so that the posted count measures the newly applied text.
        setDefaultShowBtn();
    }

    /**
     * @param unFoidStyleText  ||  @param contentTextEnd 正文尾部特殊标识。
     *                         && 设置文本
     */
    public void contentTextShowDispose(String unFoidStyleText, String contentTextEnd) {
        if (TextUtils.isEmpty(unFoidStyleText) || contentTv == null || btnTv == null) {
            if (btnTv != null) {
                btnTv.setVisibility(View.GONE);
            }
            return;
        }

        // For example, "Hi" plus "..." yields "Hi...", and the span from index 2 to 5 greys only
        // the "...". A null contentTextEnd is appended as the text null.
        String textStr = unFoidStyleText + contentTextEnd;
        SpannableString spannable = new SpannableString(textStr);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_999999));
        // With SPAN_INCLUSIVE_EXCLUSIVE, characters inserted at the start of the suffix take the
        // grey, while those added at its end do not.
        spannable.setSpan(colorSpan, unFoidStyleText.length(), textStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Emptied because a non-empty showText would be shown in place of showSp.
        showText = "";
        showSp = spannable;
        contentTv.setTextColor(textColor);
        isUnfold = (boolean) btnTv.getTag();
        btnTv.setTag(isUnfold);
        setElipseData(isUnfold);

        setDefaultShowBtn();
    }

    /**
     * @param unFoidStyleSp &设置文本
     */
    public void contentTextShowDispose(SpannableString unFoidStyleSp) {
        if (TextUtils.isEmpty(unFoidStyleSp) || contentTv == null || btnTv == null) {
            if (btnTv != null) {
                btnTv.setVisibility(View.GONE);
            }
            return;
        }

        if (TextUtils.isEmpty(unFoidStyleSp) || contentTv == null || btnTv == null) {
            if (btnTv != null) {
                btnTv.setVisibility(View.GONE);
            }
            return;
        }

        // Kept as given; the view adds no span of its own.
        showSp = unFoidStyleSp;

        contentTv.setTextColor(textColor);
        isUnfold = (boolean) btnTv.getTag();
        btnTv.setTag(isUnfold);
        setElipseData(isUnfold);
        setDefaultShowBtn();
    }

    /**
     * @param textColor ||  color_3f3f3f
     */
    public void setTextColor(int textColor) {
        // Only stored. It reaches contentTv on the next contentTextShowDispose call.
        this.textColor = textColor;
    }

    /**
     * @param maxLine ||   2
     *                最大展示的行数
     */
    public void setMaxLine(int maxLine) {
        // Used by the next setElipseData and by the posted line check. The current cap on
        // contentTv is unchanged until then.
        this.maxLine = maxLine;
    }

    public void setNoSelectable() {
        contentTv.setTextIsSelectable(false);
    }

    /**
     * @param collapse 收起的名称
     */
    public void setCollapse(String collapse) {
        // Displayed the next time setElipseData expands the body.
        this.collapse = collapse;
    }

    /**
     * @param expand 展开的名称
     */
    public void setExpand(String expand) {
        // Displayed the next time setElipseData collapses the body.
        this.expand = expand;
    }

    /**
     * 设置正文失去焦点的监听
     *
     * @param iTextOnClickListener
     */
    public void setiTextOnClickListener(ITextOnClickListener iTextOnClickListener) {
        this.iTextOnClickListener = iTextOnClickListener;
    }

    /**
     * 正文失去焦点时的回调接口
     */
    public interface ITextOnClickListener {
        /**
         * Receives contentTv whenever it loses focus, after its text has been reassigned.
         */
        void textOnFocus(View v);
    }


    /**
     * 展开和收起按钮显示效果
     *
     * @param isShow
     */
    private void setExpandOrCollapseBtnViewStyle(boolean isShow) {

        // isShow true means collapsed and gets the down arrow, and false gets the up arrow. The
        // arrow sits in the end slot of the relative compound drawables beside the label, and the
        // background, white 12sp text and padding replace the look set in createView.
        if (btnTv != null) {
            btnTv.setBackgroundResource(R.drawable.shape_round_20000000_30);
            btnTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            btnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
            btnTv.setTextSize(12);

            btnTv.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1));
            btnTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
            if (isShow) {
                btnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.small_while_down_arrows, 0);
            } else {
                btnTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.small_while_up_arrows, 0);
            }
        }
    }
}
