/*
 * Bottom-sheet reply box that shows an input field with a "回复：" hint plus an optional target, and
 * opens the keyboard shortly after creation. Tapping send passes the trimmed text to the listener.
 * Closing with unsent text asks for confirmation unless inputMode is 1. Both send and close hide
 * the keyboard first and dismiss 100 ms later. hint and maxLength are read only in onCreateView,
 * so they must be set before the dialog is shown.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.interfaces.DialogInputStringListener;
import com.pridavan.dyzx.utils.DialogUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.utils.ToastHelper;
import com.pridavan.dyzx.view.student.study.StudyAnswerInputView;

import java.util.Timer;
import java.util.TimerTask;

import www.yishanxiang.R;

public class StudyAnswerInputDialog extends DialogFragment {
    /**
     * Only the value 1 is treated specially: it skips the discard confirmation on close.
     */
    public int inputMode = 0;   // 控制对话框类型
    /**
     * A value of 0 or below leaves the length unlimited. A positive value installs a LengthFilter,
     * e.g. 200 caps input at 200 characters.
     */
    public int maxLength = -1;
    public StudyAnswerInputView inputView;
    private DialogInputStringListener inputListener;
    private String hint;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
    }

    private static void hideKeyboard(Context context, IBinder windowToken) {
        // A null token means the view has no window, so there is no keyboard to hide.
        if (windowToken != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(windowToken, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    // 延迟100ms关闭对话框
    private void dismissDelayed() {
        // Every close path calls hideKeyboard first and then this. new Handler() binds to the
        // calling thread's looper, which is the main thread for click callbacks.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 100);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        inputView = new StudyAnswerInputView(getActivity());
        // A null or empty hint shows "回复：" alone; otherwise the hint text follows it.
        if (TextUtils.isEmpty(hint)) {
            inputView.editText.setHint("回复：");
        } else {
            inputView.editText.setHint("回复：" + hint);
        }

        // 设置关闭按钮点击事件
        inputView.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // 非模式1且输入框有内容时，显示确认弹窗
                if (inputMode != 1 && !TextUtils.isEmpty(inputView.editText.getText())) {
                    DialogUtils.showDialog(
                            getActivity(),
                            "提示",
                            "关闭后您编辑的内容将不再保留，确认关闭？",
                            "取消",
                            "确认",
                            new DialogClickListener() {
                                @Override
                                public void click(int position, Dialog dialog) {
                                    if (position == 1) {
                                        hideKeyboard(getContext(), inputView.getWindowToken());
                                        dismissDelayed();
                                    }
                                }
                            }
                    );
                } else {
                    hideKeyboard(getContext(), inputView.getWindowToken());
                    dismissDelayed();
                }
            }
        });

        // 监听输入框内容变化，更新发送按钮状态
        inputView.editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The background reflects only whether the raw text is empty. Whitespace-only
                // input therefore looks sendable but is rejected by the click handler after
                // trimming.
                if (TextUtils.isEmpty(s.toString())) {
                    inputView.textView.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
                } else {
                    inputView.textView.setBackgroundResource(R.drawable.shape_round_study_buy);
                }
            }
        });

        // 设置发送按钮点击事件
        inputView.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Trimming happens before the empty check, so "   " is treated as empty and shows
                // the comment_tip toast.
                String input = TextHelper.trimWhitespace(inputView.editText.getText().toString());
                if (TextUtils.isEmpty(input)) {
                    ToastHelper.showTipToast(getResources().getString(R.string.comment_tip));
                    return;
                }
                if (TextUtils.isEmpty(input)) {
                    ToastHelper.showTipToast(getResources().getString(R.string.input_error));
                    return;
                }
                // If no listener is set, the tap does nothing and the dialog stays open.
                if (inputListener != null) {
                    hideKeyboard(getContext(), v.getWindowToken());
                    inputListener.click(input);
                    dismissDelayed();
                }
            }
        });

        // Focus is requested before the keyboard timer fires, so showSoftInput has a focused
        // target.
        inputView.editText.setFocusable(true);
        inputView.editText.setFocusableInTouchMode(true);
        inputView.editText.requestFocus();

        // 设置输入框最大长度限制
        if (maxLength > 0) {
            inputView.editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }

        // 延迟300ms弹出软键盘
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) inputView.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.showSoftInput(inputView.editText, 0);
            }
        }, 300);

        return inputView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            // Back and outside taps never close the sheet. Only the close and send buttons dismiss
            // it, so the discard confirmation cannot be bypassed.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // 不处理取消事件
                }
            });
        }
    }

    /**
     * Read when the close button is tapped, so it can also be changed after the view exists.
     */
    public void setInputMode(int inputMode) {
        this.inputMode = inputMode;
    }

    /**
     * Read only in onCreateView, so later calls do not change the shown hint.
     */
    public void setHint(String hint) {
        this.hint = hint;
    }

    /**
     * Must be set before send is tapped, or the input is not delivered and the dialog stays open.
     */
    public void setInputListener(DialogInputStringListener inputListener) {
        this.inputListener = inputListener;
    }


}
