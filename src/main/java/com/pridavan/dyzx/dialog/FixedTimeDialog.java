/*
 * Shows a bottom sheet of timer choices, two text choices followed by countdowns from 5:00 to
 * 60:00, with the entry whose label equals the given text flagged as selected. The options and the
 * listener are handed to the view, which builds the rows; the dialog itself only appends and wires
 * the cancel text and sets the window layout.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pridavan.dyzx.interfaces.DialogFixedTimeListener;
import com.pridavan.dyzx.view.student.live.FixedTimeDialogView;

import java.util.ArrayList;

import www.yishanxiang.R;

public class FixedTimeDialog extends DialogFragment {

    /**
     * Label of the current choice; it must be non-null because onCreate calls equals on it, and an
     * empty value flags no option.
     */
    private String selectedText;
    private ArrayList<TimeOption> options;
    public DialogFixedTimeListener listener;


    public FixedTimeDialog(DialogFixedTimeListener dialogFixedTimeListener, String selectedText) {
        Log.e("fixTimeDialog", selectedText);
        listener = dialogFixedTimeListener;
        this.selectedText = selectedText;
    }

    /**
     * No-argument form the system uses when it rebuilds the fragment; it leaves the listener null,
     * which onCreate treats as a reason to close.
     */
    public FixedTimeDialog() {
        this(null, "");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.study_answer_dialog_style);
        // Made again by the system after the phone is turned, the dialog has no listener to take a
        // pick, so it closes.
        if (listener == null) {
            dismissAllowingStateLoss();
        }
        options = new ArrayList<>();
        TimeOption option1 = new TimeOption();
        option1.label = "不开启";
        option1.selected = false;
        TimeOption option2 = new TimeOption();
        option2.label = "播完本章";
        option2.selected = false;
        TimeOption option3 = new TimeOption();
        option3.label = "60:00";
        option3.selected = false;
        TimeOption option4 = new TimeOption();
        option4.label = "30:00";
        option4.selected = false;
        TimeOption option5 = new TimeOption();
        option5.label = "10:00";
        option5.selected = false;
        TimeOption option6 = new TimeOption();
        option6.label = "5:00";
        option6.selected = false;
        // Added in display order: the two text choices, then 5:00, 10:00, 30:00 and 60:00, which
        // differs from the order the options were created.
        options.add(option1);
        options.add(option2);
        options.add(option6);
        options.add(option5);
        options.add(option4);
        options.add(option3);

        // Each option whose label equals selectedText is flagged; with these distinct labels that
        // is at most one.
        for (int i = 0; i < options.size(); i++) {
            if (selectedText.equals(options.get(i).label)) {
                options.get(i).selected = true;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        FixedTimeDialogView view = new FixedTimeDialogView(getActivity());

        // Options and listener are passed on as they are; what a row tap does is decided by the
        // view.
        view.addItem(options, listener);
        // The cancel text is appended after the rows, so it sits last.
        view.addView(view.cancelText);
        view.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * One row: the text shown and whether it starts selected.
     */
    public static class TimeOption {
        public String label;
        public boolean selected;
    }
}
