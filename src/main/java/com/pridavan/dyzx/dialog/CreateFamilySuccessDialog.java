/*
 * Shows a centered confirmation after a family is created, reading the family code and the user's
 * role from its arguments bundle. Callers supply the bundle through withArguments before showing
 * the dialog, and onCreateView turns it into the sub-content text. Close notifies the optional
 * OnCloseListener and dismisses. Confirm routes to the my-family page from the Activity captured
 * in onAttach, then dismisses.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.RouteNavigator;

import www.yishanxiang.R;

/**
 * 家庭创建成功Dialog
 */
public class CreateFamilySuccessDialog extends DialogFragment {

    private Activity activity;
    private OnCloseListener closeListener;
    
    /**
     * Dialog关闭监听器
     */
    public interface OnCloseListener {
        void onClose();
    }
    
    /**
     * 设置创建成功信息
     */
    public CreateFamilySuccessDialog withArguments(Bundle arguments) {
        setArguments(arguments);
        return this;
    }
    
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host context must be an Activity or this cast throws; onViewFamilyClick navigates
        // from the stored activity.
        activity = (Activity) context;
    }
    
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.study_answer_dialog_style);
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_create_family_success, container, false);
        TextView tvSubContent = view.findViewById(R.id.tv_sub_content);
        
        // Without arguments, the sub-content view keeps whatever text the layout gives it.
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys fall back to empty strings, so a bundle holding only familyId still
            // shows the code line.
            String familyCode = args.getString("familyId", "");
            String familyIdentityName = args.getString("familyIdentityName", "");
            
            String subContent = "家庭编号：" + familyCode;
            // The role line is appended only when a name is present. For example, familyId "A1"
            // with name 妈妈 gives two lines, "家庭编号：A1" then "您的身份：妈妈", while an empty name leaves
            // just the first.
            if (!TextUtils.isEmpty(familyIdentityName)) {
                subContent += "\n您的身份：" + familyIdentityName;
            }
            tvSubContent.setText(subContent);
        }
        
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        ImageView ivClose = view.findViewById(R.id.iv_close);
        
        // 设置关闭按钮点击事件
        ivClose.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            onCloseClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$onCreateView$0$GIO0");
        });

        tvConfirm.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            onViewFamilyClick(v);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$onCreateView$1$GIO1");
        });
        
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 设置Dialog宽度铺满屏幕，居中显示
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true); // 允许点击外部关闭
        }
    }

    /**
     * Rapid repeat taps return before anything happens; otherwise the listener runs before
     * dismiss, while the dialog is still shown.
     */
    private void onCloseClick(View v) {    if (ActivityStack.isRapidClick()) return;

        if (closeListener != null) {
            closeListener.onClose();

        }
        dismiss();
    }

    /**
     * This uses the same rapid-click guard, and the route call relies on the activity stored in
     * onAttach before the dialog closes.
     */
    private void onViewFamilyClick(View v) {    if (ActivityStack.isRapidClick()) return;

        // 跳转到我的家庭页面并关闭Dialog
        RouteNavigator.navigateSimple(activity, "0", "/activity/myfamilyac", "0");
        dismiss();
    }
}
