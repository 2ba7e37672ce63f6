/*
 * Asks the user to confirm deleting a family member. The dialog shows the name passed in the
 * arguments under "memberName", or a generic phrase when that name is missing or empty. Callers
 * configure it with withArguments and withConfirmListener, which both return the dialog so they
 * can be chained before showing it. Confirm requires a non-blank reason typed into the remark
 * field, then passes the trimmed text to the listener and closes the dialog. Cancel and the close
 * icon only dismiss it.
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
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.ToastHelper;

import www.yishanxiang.R;

/**
 * 删除家属弹窗
 */
public class DeleteFamilyMemberDialog extends DialogFragment {
    private Activity activity;
    private OnConfirmListener confirmListener;
    private String memberName = "";

    /**
     * 删除确认监听器
     */
    public interface OnConfirmListener {
        /**
         * Receives the trimmed, non-empty reason. It is called only from the confirm button, after
         * validation.
         */
        void onConfirm(String deleteReason);
    }

    /**
     * 设置删除确认监听器
     */
    public DeleteFamilyMemberDialog withConfirmListener(OnConfirmListener listener) {
        // Returns this so it can be chained with withArguments before the dialog is shown.
        this.confirmListener = listener;
        return this;
    }

    /**
     * 设置参数
     */
    public DeleteFamilyMemberDialog withArguments(Bundle args) {
        setArguments(args);
        return this;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast assumes the host context is an Activity; any other context throws
        // ClassCastException here.
        this.activity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.study_answer_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_delete_family_member, container, false);
        
        // 获取参数
        Bundle args = getArguments();
        if (args != null) {
            // Read each time the view is created. The default "" makes the text below fall back to
            // the generic wording.
            memberName = args.getString("memberName", "");
        }

        TextView tvContent = mView.findViewById(R.id.tv_content);
        EditText etRemark = mView.findViewById(R.id.et_remark);
        TextView tvCancel = mView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = mView.findViewById(R.id.tv_confirm);
        ImageView ivClose = mView.findViewById(R.id.iv_close);

        // 设置内容文本
        String contentText = "确定要删除" + (TextUtils.isEmpty(memberName) ? "该成员" : memberName) + "？";
        tvContent.setText(contentText);

        // 取消按钮
        tvCancel.setOnClickListener(v -> onCancelClick(v));

        // 关闭按钮
        ivClose.setOnClickListener(v -> onCloseClick(v));

        // 确认删除按钮
        tvConfirm.setOnClickListener(v -> onConfirmClick(etRemark, v));

        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 宽度为屏幕宽度，高度自适应
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Centered rather than bottom-aligned. ADJUST_PAN below shifts the window when the
            // keyboard opens.
            dialog.getWindow().setGravity(Gravity.CENTER);
            // 设置键盘不遮挡输入框
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }

    /**
     * 点击取消按钮
     */
    private void onCancelClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        dismiss();
    }

    /**
     * 点击关闭按钮
     */
    private void onCloseClick(View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }
        dismiss();
    }

    /**
     * 点击确认删除按钮
     */
    private void onConfirmClick(EditText etRemark, View view) {
        if (ActivityStack.isRapidClick()) {
            return;
        }

        // Leading and trailing whitespace is removed, so a reason made only of spaces counts as
        // empty and is rejected.
        String remark = etRemark.getText() == null ? "" : etRemark.getText().toString().trim();
        
        // 删除原因为必填项
        if (TextUtils.isEmpty(remark)) {
            // The dialog stays open after the toast so the user can enter a reason.
            ToastHelper.showTipToast("请输入删除理由");
            return;
        }

        if (confirmListener != null) {
            confirmListener.onConfirm(remark);
        }
        // The dialog closes even when no listener is set, and the reason is then dropped.
        dismiss();
    }
}
