/*
 * Shows a bottom sheet with three texts; two of them report a choice to an optional
 * AdapterClickListener and the third only closes it. Every tap first drops rapid repeats, then
 * dismisses, and only then calls the listener, passing 0 for shareText and 1 for cancleText, each
 * time with a null object and 0 as the last value.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pridavan.dyzx.interfaces.AdapterClickListener;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.student.question.FollowDialogView;

import www.yishanxiang.R;

public class FollowDialog extends DialogFragment {

    private FollowDialogView dialogView;

    private AdapterClickListener clickListener;

    /**
     * The listener is read at tap time; with none set, the two reporting texts only close the
     * dialog.
     */
    public void setClickListener(AdapterClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialogView = new FollowDialogView(getContext());
        dialogView.shareText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismiss comes before the callback, so the listener runs while the dialog is
                // already closing.
                if (ActivityStack.isRapidClick())
                    return;
                dismiss();
                if (clickListener != null)
                    clickListener.onAdapterClick(0, null, 0);
            }
        });
        dialogView.cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick())
                    return;
                dismiss();
                if (clickListener != null)
                    clickListener.onAdapterClick(1, null, 0);
            }
        });
        // disText closes the dialog without telling the listener.
        dialogView.disText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ActivityStack.isRapidClick())
                    return;
                dismiss();
            }
        });

        return dialogView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width, height fitted to the content, pinned to the bottom and closable by back
            // or outside touch.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }
}
