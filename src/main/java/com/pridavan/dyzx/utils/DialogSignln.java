package com.pridavan.dyzx.utils;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pridavan.dyzx.bean.student.StudyOfflineClassBean;
import com.pridavan.dyzx.interfaces.DialogClickListener;

/**
 * 签到确认: the class (course and session, start time, address) and the sign-in button, which
 * reports 1 to the listener and closes the dialog.
 */
public class DialogSignln extends DialogFragment {

    private final StudyOfflineClassBean.DataBean data;
    private final DialogClickListener listener;

    public DialogSignln(StudyOfflineClassBean.DataBean data, DialogClickListener listener) {
        this.data = data;
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout card = new LinearLayout(requireContext());
        card.setOrientation(LinearLayout.VERTICAL);
        int padding = AndroidUtilities.dpToPxCeil(20);
        card.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(AndroidUtilities.dpToPxCeil(8));
        card.setBackground(background);

        line(card, "签到确认", 17, true);
        line(card, nonNull(data.getCourseName()) + nonNull(data.getScheduleNum()), 15, false);
        if (!TextUtils.isEmpty(data.getClassStartTime())) {
            line(card, "上课时间：" + data.getClassStartTime(), 14, false);
        }
        if (!TextUtils.isEmpty(data.getClassAddress())) {
            line(card, "上课地点：" + data.getClassAddress(), 14, false);
        }
        TextView button = line(card, "确认签到", 15, true);
        button.setTextColor(Color.WHITE);
        GradientDrawable buttonBackground = new GradientDrawable();
        buttonBackground.setColor(0xFFEB4035);
        buttonBackground.setCornerRadius(AndroidUtilities.dpToPxCeil(20));
        button.setBackground(buttonBackground);
        button.setPadding(0, AndroidUtilities.dpToPxCeil(10), 0, AndroidUtilities.dpToPxCeil(10));
        button.setOnClickListener(v -> {
            Dialog dialog = getDialog();
            dismissAllowingStateLoss();
            if (listener != null) {
                listener.click(1, dialog);
            }
        });
        return card;
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    private TextView line(LinearLayout card, String text, int size, boolean bold) {
        TextView textView = new TextView(card.getContext());
        textView.setText(text);
        textView.setTextSize(size);
        textView.setTextColor(0xFF313131);
        textView.setGravity(Gravity.CENTER);
        if (bold) {
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = card.getChildCount() == 0 ? 0 : AndroidUtilities.dpToPxCeil(12);
        card.addView(textView, params);
        return textView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(AndroidUtilities.dpToPxCeil(300), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
