/*
 * A bottom dialog about the WeChat binding with two buttons. The confirm button opens the
 * "/activity/wxbinding" route with sourceTag "1" and isBindingWx "2" in a Bundle, then closes the
 * dialog; cancel only closes it. The window spans the full width, wraps its height, sits at the
 * bottom edge and can be dismissed by a back press or an outside tap.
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

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.MineWxDelDialogView;

import www.yishanxiang.R;

public class MineWxDelDialog extends DialogFragment {
    private MineWxDelDialogView contentView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.study_answer_dialog_style);
        //服务电话
        CacheStore.getStringValue(CacheStore.serviceTelKey);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view must be created before initListeners, which reads its buttons.
        contentView = new MineWxDelDialogView(getActivity());
        initView();
        initListeners();

        return contentView;
    }

    private void initView() {
    }


    private void initListeners() {
        contentView.delWxBindBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);

                // Ignores rapid repeated taps, so the binding page is not opened twice.
                if (ActivityStack.isRapidClick()) {
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("sourceTag", "1");
                bundle.putString("isBindingWx", "2");
                //跳转到绑定微信页面
                RouteNavigator.navigate(getContext(), "0", "/activity/wxbinding", bundle, "0");
                // Closes right after navigating, so the dialog is gone when the user returns from
                // the binding page.
                dismiss();

            }
        });

        contentView.cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                dismiss();
            }
        });

    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int height = ScreenUtils2.getScreenHeight(getActivity());

            // Spans the full width, with height set by the content, and anchors to the bottom of
            // the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;

            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);


        }
    }
}
