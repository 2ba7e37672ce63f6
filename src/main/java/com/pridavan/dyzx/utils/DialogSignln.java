/*
 * A bottom-sheet DialogFragment that fills DialogSignInView from the class bean given to the
 * constructor and from the cached user, stamps the current time, and wires the single sign-in
 * button. The bean and listener live only in final fields, not in fragment arguments, so an
 * instance the system recreates through the no-argument constructor has no data and closes itself
 * in onCreateView. onStart restyles the window once the dialog exists: transparent, full width, at
 * the bottom.
 */
package com.pridavan.dyzx.utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;
import com.pridavan.dyzx.view.student.DialogSignInView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 签到确认, on DialogSignInView at the bottom: the class (course and session), its address and
 * start time, who signs in and when, and the sign-in button, which closes the dialog and reports 1
 * to the listener.
 */
public class DialogSignln extends DialogFragment {

    private final StudyOfflineClassBean.DataBean data;
    private final DialogClickListener listener;

    /**
     * Needed by the fragment framework to recreate the fragment; it yields an instance with null
     * data, which onCreateView handles.
     */
    public DialogSignln() {
        this(null, null);
    }

    public DialogSignln(StudyOfflineClassBean.DataBean data, DialogClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no data the fragment is dismissed at once, allowing state loss because this can run
        // after state is saved, and no view is built.
        if (data == null) {
            dismissAllowingStateLoss();
            return null;
        }
        DialogSignInView view = new DialogSignInView(requireContext());
        // The course name and session number are joined with no separator; a null half becomes
        // empty rather than the text "null".
        view.titleTv.setText(nonNull(data.getCourseName()) + nonNull(data.getScheduleNum()));
        view.addressTv.setText(data.getClassAddress());
        view.timeTv.setText(data.getClassStartTime());
        UserInfoBean user = CacheStore.getUserInfo();
        if (user != null) {
            // The real name when one is set, otherwise the nickname; with no cached user the field
            // keeps the view's default.
            view.signInPersonTv.setText(TextUtils.isEmpty(user.getRealName()) ? user.getNickName() : user.getRealName());
        }
        // The sign-in time is the phone's clock when the view is built, not when the button is
        // tapped.
        view.signInTimeTv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        view.sureSignInBtn.setOnClickListener(v -> {
            // The Dialog is read before dismissal so the listener gets the instance that was
            // shown.
            Dialog dialog = getDialog();
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.click(1, dialog);
            }
        });
        return view;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window exists only once the dialog has been created, which is why the styling sits
        // in onStart rather than onCreateView.
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
    }
}
