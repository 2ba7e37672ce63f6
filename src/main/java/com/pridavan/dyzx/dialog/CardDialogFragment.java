/*
 * Gives the small dialogs a shared frame. onCreateView builds a vertical card with 20dp padding
 * and a white background with 8dp rounded corners, passes it to the subclass's buildContent, and
 * returns it as the view. onStart then clears the window background so only the rounded card
 * shows. It sizes the window 300dp wide and centred, or full width at the bottom when atBottom
 * returns true. The add helpers append in call order and put each child 14dp below the one before,
 * so the order of calls in buildContent is the order on screen.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pridavan.dyzx.utils.AndroidUtilities;

/**
 * The common frame of the small dialogs of this package: a rounded white card, centred (or at the
 * bottom for input), that subclasses fill in buildContent with the helpers below.
 */
abstract class CardDialogFragment extends DialogFragment {

    /**
     * Colour for body text and for the left button's label; ACCENT fills the right button.
     */
    protected static final int TEXT_DARK = 0xFF313131;
    protected static final int ACCENT = 0xFFEB4035;

    /**
     * Fills the card.
     */
    protected abstract void buildContent(LinearLayout card);

    /**
     * True to sit at the bottom of the screen, full width (input dialogs).
     */
    protected boolean atBottom() {
        return false;
    }

    /**
     * Every size in these dialogs goes through AndroidUtilities.dpToPxCeil, so all padding,
     * margins and radii scale with screen density.
     */
    protected static int dp(float value) {
        return AndroidUtilities.dpToPxCeil(value);
    }

    /**
     * Builds a new drawable on each call, so views never share one background instance or its
     * state.
     */
    protected static GradientDrawable rounded(int color, float radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(dp(radiusDp));
        return drawable;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout card = new LinearLayout(requireContext());
        card.setOrientation(LinearLayout.VERTICAL);
        card.setPadding(dp(20), dp(20), dp(20), dp(20));
        card.setBackground(rounded(Color.WHITE, 8));
        // buildContent runs during view creation, so any field it reads must be set before the
        // dialog is shown.
        buildContent(card);
        return card;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Without a transparent window background, the default window frame would show around
            // the card's rounded corners.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (atBottom()) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                // Centred dialogs have a fixed 300dp width; the height follows the content.
                dialog.getWindow().setLayout(dp(300), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    protected TextView addText(LinearLayout card, CharSequence text, int sizeSp, boolean bold) {
        TextView textView = new TextView(card.getContext());
        textView.setText(text);
        textView.setTextSize(sizeSp);
        textView.setTextColor(TEXT_DARK);
        textView.setGravity(Gravity.CENTER);
        // Adds 3dp between lines and leaves the multiplier at 1.
        textView.setLineSpacing(dp(3), 1f);
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        card.addView(textView, params(card));
        return textView;
    }

    protected EditText addInput(LinearLayout card, String hint, int maxLength) {
        EditText editText = new EditText(card.getContext());
        editText.setHint(hint);
        editText.setTextSize(15);
        editText.setMinLines(3);
        editText.setGravity(Gravity.TOP | Gravity.START);
        editText.setBackground(rounded(0xFFF6F8FA, 4));
        editText.setPadding(dp(12), dp(10), dp(12), dp(10));
        // A maxLength of 0 or less means no limit. setFilters replaces any filters the view
        // already had.
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        card.addView(editText, params(card));
        return editText;
    }

    /**
     * A row of buttons; a null text leaves that button out.
     */
    protected void addButtons(LinearLayout card, String left, View.OnClickListener onLeft, String right, View.OnClickListener onRight) {
        LinearLayout row = new LinearLayout(card.getContext());
        // The row is added before its buttons, so its 14dp top margin depends on the card's child
        // count at that moment.
        card.addView(row, params(card));
        if (left != null) {
            addButton(row, left, false, onLeft);
        }
        if (right != null) {
            addButton(row, right, true, onRight);
        }
    }

    private void addButton(LinearLayout row, String text, boolean accent, View.OnClickListener onClick) {
        TextView button = new TextView(row.getContext());
        button.setText(text);
        button.setTextSize(15);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(accent ? Color.WHITE : TEXT_DARK);
        button.setBackground(rounded(accent ? ACCENT : 0xFFF2F2F2, 20));
        // A width of 0 with weight 1 splits the row evenly: two buttons get half each, and a
        // single button fills the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(40), 1);
        // Only the second button gets the 12dp gap, because the row already holds one child by
        // then.
        if (row.getChildCount() > 0) {
            params.leftMargin = dp(12);
        }
        button.setOnClickListener(onClick);
        row.addView(button, params);
    }

    private LinearLayout.LayoutParams params(LinearLayout card) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The child count is read before addView, so the first child gets no margin and each later
        // child gets 14dp. The params must therefore be built right before the child is added.
        params.topMargin = card.getChildCount() == 0 ? 0 : dp(14);
        return params;
    }
}
