/*
 * Bottom-sheet dialog for entering a tag. The confirm button checks that the trimmed text is 2 to
 * 8 characters, passes it to the listener set through setInputListener, then closes; cancel just
 * closes.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.question.QuestionAskTagView;

import www.yishanxiang.R;

/**
 * 新问题优化问题 标签
 *
 */
public class QuestionAskTagDialog extends DialogFragment {

    /**
     * Must be set before confirm is tapped; when null, a valid entry is accepted but nothing is
     * sent and the dialog stays open.
     */
    private DialogInputStringListener inputListener; //输入字符


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.question_ask_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        QuestionAskTagView addAnswerView = new QuestionAskTagView(getActivity());

        addAnswerView.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        addAnswerView.sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This check uses untrimmed text, so whitespace-only input passes it and is caught
                // next, e.g. "  " trims to length 0, which is below 2.
                if (TextUtils.isEmpty(addAnswerView.editText.getText().toString())) {
                    ToastHelper.show(getString(R.string.question_ask_input_tag_hint));
                    return;
                }

                //标签最少2字
                if(addAnswerView.editText.getText().toString().trim().length() < 2){
                    ToastHelper.show(getString(R.string.question_ask_input_tag_2_hint));
                    return;
                }

                // Upper bound on the trimmed text, e.g. a nine-character tag is rejected and an
                // eight-character one accepted.
                if(addAnswerView.editText.getText().toString().trim().length() > 8){
                    ToastHelper.show(getString(R.string.question_ask_input_tag_10_hint));
                    return;
                }

                if (inputListener != null) {
                    // The listener receives the trimmed text, the same value the length checks
                    // measured.
                    inputListener.click(addAnswerView.editText.getText().toString().trim());
                    dismiss();
                }
            }
        });


        return addAnswerView;
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Full width, content height, pinned to the bottom; done in onStart because the dialog
            // window exists by then.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    public void setInputListener(DialogInputStringListener inputListener) {
        this.inputListener = inputListener;
    }


}
