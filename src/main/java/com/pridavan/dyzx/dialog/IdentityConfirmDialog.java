/*
 * Shows a centred confirm dialog whose title and text lines come from the argument bundle, with
 * cancel, close and confirm actions. Callers chain withArguments and withConfirmListener before
 * showing it, and onCreateView reads the keys title, line1, line2 and hideClose. Confirm runs the
 * listener and then dismisses, cancel and close only dismiss, and all three ignore rapid repeat
 * taps.
 */
package com.pridavan.dyzx.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pridavan.dyzx.utils.ActivityStack;

import www.yishanxiang.R;

public class IdentityConfirmDialog extends DialogFragment {

    /**
     * Empty until onCreateView reads the bundle; with no arguments they stay empty.
     */
    private String title = "";
    private String message = "";

    public interface OnConfirmListener {
        void onConfirm();
    }

    private Activity activity;
    private OnConfirmListener confirmListener;

    private void onCancelClick(View view) {
        if (ActivityStack.isRapidClick())
            return;

        dismiss();
    }

    private void onCloseClick(View view) {
        if (ActivityStack.isRapidClick())
            return;

        dismiss();
    }

    /**
     * The listener runs before dismiss; with no listener set, confirm just closes the dialog.
     */
    private void onConfirmClick(View view) {
        if (ActivityStack.isRapidClick())
            return;

        if (confirmListener != null)
            confirmListener.onConfirm();

        dismiss();
    }

    /**
     * Stores the bundle as the fragment's arguments and returns this for chaining; the keys are
     * only read when the view is built.
     */
    public IdentityConfirmDialog withArguments(Bundle bundle) {
        setArguments(bundle);
        return this;
    }

    public IdentityConfirmDialog withConfirmListener(OnConfirmListener onConfirmListener) {
        this.confirmListener = onConfirmListener;
        return this;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The cast needs the host context to be an Activity; any other context throws
        // ClassCastException here.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_identity_confirm, container, false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            title = bundle.getString("title", "");
            message = bundle.getString("line1", "");
        }

        TextView tvTitle = root.findViewById(R.id.tv_title);
        TextView tvLine1 = root.findViewById(R.id.tv_line1);
        TextView tvLine2 = root.findViewById(R.id.tv_line2);
        TextView tvCancel = root.findViewById(R.id.tv_cancel);
        TextView tvConfirm = root.findViewById(R.id.tv_confirm);
        ImageView ivClose = root.findViewById(R.id.iv_close);

        // An empty or missing title falls back to a fixed heading, while line1 is shown as given,
        // even when empty.
        tvTitle.setText(TextUtils.isEmpty(title) ? "【身份选择】" : title);
        tvLine1.setText(message);

        // line2 is touched only when the key is present: empty text hides the line, other text
        // fills it, and a missing key leaves the layout's own content.
        if (bundle != null && bundle.containsKey("line2")) {
            String line2 = bundle.getString("line2", "");

            if (TextUtils.isEmpty(line2))
                tvLine2.setVisibility(View.GONE);
            else
                tvLine2.setText(line2);
        }

        // hideClose set to true hides the close icon; when the key is missing or false, the icon
        // stays.
        if (bundle != null) {
            if (bundle.getBoolean("hideClose", false))
                ivClose.setVisibility(View.GONE);
        }

        tvCancel.setOnClickListener(view -> {
            onCancelClick(view);
        });

        ivClose.setOnClickListener(view -> {
            onCloseClick(view);
        });

        tvConfirm.setOnClickListener(view -> {
            onConfirmClick(view);
        });

        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Full width with height fitted to the content, centred instead of pinned to the
            // bottom, and closable by back or outside touch.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }
}
