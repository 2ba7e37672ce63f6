/*
 * Bottom dialog that lists seven playback-speed labels, marks the one matching the current speed
 * and hands each pick to the listener through RateDialogView. The constructor turns the incoming
 * speed into a label, onCreate builds the options and marks the match, and onCreateView passes the
 * options and the listener to the view. When recreated without a listener it closes itself.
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

import com.pridavan.dyzx.interfaces.DialogRateStringListener;
import com.pridavan.dyzx.view.student.live.RateDialogView;

import java.util.ArrayList;

import www.yishanxiang.R;

public class RateDialog extends DialogFragment {


    public DialogRateStringListener listener;
    private ArrayList<RateOption> rateOptions;
    /**
     * Kept only when the no-argument constructor is used.
     */
    String selectedRate = "正常";//默认，倍速

    /**
     * selectedRate must not be null. Any value other than "正常" gets an "X" appended to match the
     * option labels, e.g. "1.5" becomes "1.5X".
     */
    public RateDialog(DialogRateStringListener listener, String selectedRate) {
        this.listener = listener;
        if(selectedRate.equals("正常")){
            this.selectedRate = selectedRate;
        }else{
            this.selectedRate = selectedRate+"X";
        }

    }

    /**
     * Used when the system recreates the dialog; the listener stays null, which onCreate takes as
     * the signal to close.
     */
    public RateDialog() {
    }


    //可配置 列表
    public static class RateOption {
        /**
         * The label is compared by exact text with selectedRate.
         */
        public String label;
        public boolean selected;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.study_answer_dialog_style);
        // Made again by the system after the phone is turned, the dialog has no listener to take a
        // pick, so it closes.
        if (listener == null) {
            dismissAllowingStateLoss();
        }


        // The order of adding below is the display order.
        rateOptions = new ArrayList<>();
        RateOption rateOption = new RateOption();
        rateOption.label = "0.5X";
        rateOption.selected = false;

        RateOption rateOption1 = new RateOption();
        rateOption1.label = "0.75X";
        rateOption1.selected = false;
        RateOption rateOption2 = new RateOption();
        rateOption2.label = "正常";
        rateOption2.selected = false;
        RateOption rateOption3 = new RateOption();
        rateOption3.label = "1.25X";
        rateOption3.selected = false;
        RateOption rateOption4 = new RateOption();
        rateOption4.label = "1.5X";
        rateOption4.selected = false;
        RateOption rateOption5 = new RateOption();
        rateOption5.label = "2X";
        rateOption5.selected = false;
        RateOption rateOption6 = new RateOption();
        rateOption6.label = "3X";
        rateOption6.selected = false;


        rateOptions.add(rateOption);
        rateOptions.add(rateOption1);
        rateOptions.add(rateOption2);
        rateOptions.add(rateOption3);
        rateOptions.add(rateOption4);
        rateOptions.add(rateOption5);
        rateOptions.add(rateOption6);


        // 从传入的参数选择中初始化
        for (int i = 0; i < rateOptions.size(); i++) {

            //如果是1.0X，将选项强制改为正常
            if("1.0X".equals(selectedRate)){
                // "1.0X", produced from a constructor value of "1.0", has no option of its own, so
                // it maps to "正常": "1.0" becomes "1.0X", then "正常", and the third option is
                // marked.
                selectedRate = "正常";
            }

            // A value with no matching label, such as "1.75X", leaves every option unmarked.
            if (selectedRate.equals(rateOptions.get(i).label)) {
                rateOptions.get(i).selected = true;
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        RateDialogView addAnswerView = new RateDialogView(getActivity());
        // The view gets the listener directly, so picks reach it without passing through this
        // dialog.
        addAnswerView.addItem(rateOptions, listener);

        // The cancel text is added to the view after the option items.
        addAnswerView.addView(addAnswerView.cancelText);
        addAnswerView.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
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
            // Same window setup as the tag dialog: full width, content height, bottom gravity,
            // closable by tapping outside.
            dialog.getWindow().setLayout(width, height);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }
    }


}
