/*
 * Lets the user edit the home-page motto in PersonalHomepageAlterView, shown as a full-width card
 * at the bottom of the screen. Input is capped at MAX_LENGTH characters, and a counter under the
 * box is updated after each change. Any initial text is loaded after the watcher is attached, so
 * the counter shows its length at once. Confirm closes the dialog and passes the trimmed text to
 * the listener; the close icon only closes.
 */
package com.pridavan.dyzx.dialog;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.LinearLayout;

import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.view.student.PersonalHomepageAlterView;

/**
 * Editing the motto of a personal home page on PersonalHomepageAlterView: the current text to
 * start from (at most 30 characters, counted under the box); the confirm button hands the new
 * text to the listener, the close icon only closes.
 */
public class PersonalHomepageAlterDilog extends CardDialogFragment {

    /**
     * Serves as both the filter limit and the counter's denominator, so changing it updates both.
     */
    private static final int MAX_LENGTH = 30;

    private String initialText;
    private DialogInputStringListener inputListener;

    public void setInitialText(String initialText) {
        this.initialText = initialText;
    }

    public void setInputListener(DialogInputStringListener inputListener) {
        this.inputListener = inputListener;
    }

    @Override
    protected boolean atBottom() {
        return true;
    }

    @Override
    protected void buildContent(LinearLayout card) {
        // The view draws its own rounded panel.
        card.setPadding(0, 0, 0, 0);
        card.setBackground(null);
        PersonalHomepageAlterView view = new PersonalHomepageAlterView(card.getContext());
        card.addView(view);
        // This replaces any filters the view had; a longer pasted or loaded text is cut to 30
        // characters.
        view.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        view.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the characters after filtering: 12 typed gives 12/30. With no initial
                // text, the counter is not set here until the first edit.
                view.countText.setText(s.length() + "/" + MAX_LENGTH);
            }
        });
        // Set after the watcher is attached, so the counter reflects the starting text. Text over
        // 30 characters is cut by the filter.
        if (initialText != null) {
            view.editText.setText(initialText);
            // Puts the cursor at the end of the loaded text.
            view.editText.setSelection(view.editText.length());
        }
        view.closeImage.setOnClickListener(v -> dismissAllowingStateLoss());
        view.textView.setOnClickListener(v -> {
            dismissAllowingStateLoss();
            if (inputListener != null) {
                // Trimmed, so an all-space motto reaches the listener as an empty string; this
                // dialog does not block empty input.
                inputListener.click(view.editText.getText().toString().trim());
            }
        });
    }
}
