/*
 * Placeholder tab page: its layout is an empty FrameLayout and its lifecycle hooks do nothing, so
 * the span helper is its only working member.
 */
package com.pridavan.dyzx.fragment.student;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.FrameLayout;

import com.pridavan.dyzx.base.BaseFragment;

/**
 * 专属定制 tab page. StudentMainActivity keeps a reference to it only for hiding and restoring
 * after recreation; ExclusCusMadePlanListAdapter styles its rows through buildHighlightSpan.
 */
public class ExclusiveCustomMadeFragment extends BaseFragment {

    @Override
    public View getLayoutView() {
        // An empty container; no child views are added anywhere in this class.
        return new FrameLayout(mInstance);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
    }

    @Override
    public void refresh() {
    }

    /**
     * Applies the text style from start to end (clamped to the text length), e.g. the "+10" of
     * "家庭值共计+10".
     */
    public Spanned buildHighlightSpan(String text, int start, int end, int style) {
        SpannableString span = new SpannableString(text);
        // Only end is clamped; start must already lie within the text and not past the clamped
        // end, or setSpan throws. For "家庭值共计+10" (8 chars), start 5 and end 99 style characters 5
        // to 8.
        span.setSpan(new TextAppearanceSpan(mInstance, style), start, Math.min(end, text.length()), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
