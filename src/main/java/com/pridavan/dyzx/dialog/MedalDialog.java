/*
 * A centered dialog that shows MedalDialogView. Its window wraps its content in width and is fixed
 * at 382 dp in height, converted to pixels. It uses the share animation and closes on a back press
 * or an outside tap.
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

import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.mine.MedalDialogView;

import www.yishanxiang.R;

public class MedalDialog extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return new MedalDialogView(getActivity());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The fixed dp value is turned into pixels for the current screen density, so the
            // dialog keeps the same physical height on every device.
            int height = ScreenUtils2.dp2px(getContext(), 382.0F);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, height);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

        }
    }


}
