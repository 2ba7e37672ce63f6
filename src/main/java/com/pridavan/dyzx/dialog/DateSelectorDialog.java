/*
 * Shows a bottom-anchored date-range picker whose state lives in three fields: a range code, a
 * start date and an end date, with both dates held as strings. onCreateView builds a
 * DateSelectorView, resets the state to code 5 with empty dates and placeholder labels, then
 * initListeners wires every control. Preset buttons (codes 1 to 3) fill both dates from DateUtils
 * and hide the pickers. Tapping either date field switches to code 4, shows one picker and
 * rewrites that field's date as the picker changes. Reset returns to code 5, and Confirm hands the
 * current code and dates to the registered listener and closes the dialog.
 */
package com.pridavan.dyzx.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.utils.DateUtils;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.utils.Logger2;
import com.pridavan.dyzx.view.DateSelectorView;
import com.pridavan.dyzx.view.pickview.OnDateChangedListener;

import www.yishanxiang.R;

public class DateSelectorDialog extends DialogFragment {

    /**
     * Called when Confirm is tapped. rangeType uses the same codes as the field below, and both
     * dates are empty strings whenever the code is 5.
     */
    public interface OnDateSelectedListener {
        void onDateSelected(int rangeType, String startDate, String endDate);
    }
    /**
     * Built in code in onCreateView rather than inflated. The listeners reach into its public
     * child views directly.
     */
    private DateSelectorView dateSelectorView;
    private OnDateSelectedListener dateSelectedListener;
    /**
     * Preset buttons take their date strings from DateUtils, while the pickers build year-MM-dd
     * strings. The listener receives whichever format produced the current value.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * The initializer value 1 is overwritten with 5 in onCreateView before any listener can read
     * it.
     */
    private int rangeType = 1; //1:最近1个月 2:最近半年 3:最近1年 4：自定义时间 5：重置

    /**
     * Must be set before Confirm is tapped. Without a listener, Confirm neither reports nor closes
     * the dialog.
     */
    public void setDateSelectedListener(OnDateSelectedListener dateSelectedListener) {
        this.dateSelectedListener = dateSelectedListener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Frameless style with the app's dialog theme. Window size, position and animation are
        // applied later, in onStart.
        setStyle(STYLE_NO_FRAME, R.style.study_answer_dialog_style);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A fresh view is built on every onCreateView, so selections do not survive the view being
        // recreated. The state below is reset to match.
        dateSelectorView = new DateSelectorView(getContext());
        startDate = "";
        endDate = "";
        // Starts in the reset state (code 5) with placeholder texts, which are the same values the
        // Reset button restores.
        rangeType = 5;
        dateSelectorView.tvStartDate.setText("开始时间");
        dateSelectorView.tvEndDate.setText("结束时间");

        // The listeners need dateSelectorView to exist, so they are attached only after it is
        // created.
        initListeners();
        return dateSelectorView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.error("shareD", "onStart");

        // The dialog window is configured here, once the dialog has started: full width, content
        // height, pinned to the bottom, with a custom window animation style and dismissal on an
        // outside tap.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.getWindow().getAttributes().windowAnimations = R.style.window_share_anim;
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
        }


    }

    private void initListeners() {

        dateSelectorView.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When ActivityStack.isRapidClick() reports true, the tap is ignored. Every
                // handler in this dialog begins with this guard.
                if(ActivityStack.isRapidClick()){
                    return;
                }
                dismiss();
            }
        });

        dateSelectorView.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ActivityStack.isRapidClick()){
                    return;
                }
                // Reports whatever code and dates the last preset, picker change or reset left in
                // the fields. Code 5 sends two empty strings.
                if(dateSelectedListener != null){
                    dateSelectedListener.onDateSelected(rangeType, startDate, endDate);
                    dismiss();
                }
            }
        });

        dateSelectorView.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ActivityStack.isRapidClick()){
                    return;
                }
                // Restores the initial state: code 5, empty dates, placeholder labels and both
                // pickers hidden. Every option gets the plain background and black text.
                rangeType = 5;
                startDate = "";
                endDate = "";
                dateSelectorView.tvStartDate.setText("开始时间");
                dateSelectorView.tvEndDate.setText("结束时间");
                dateSelectorView.startDatePicker.setVisibility(View.GONE);
                dateSelectorView.endDatePicker.setVisibility(View.GONE);
                dateSelectorView.tvLastMonth.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvLastSixMonth.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvLastYear.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvStartDate.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvEndDate.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                // getContext() is null when the fragment is detached. In that case the text color
                // change is skipped, but the background changes above still apply.
                if(getContext() != null){
                    dateSelectorView.tvStartDate.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));
                    dateSelectorView.tvEndDate.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));
                }
            }
        });

        dateSelectorView.tvLastMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ActivityStack.isRapidClick()){
                    return;
                }
                // Each preset handler follows one pattern. It fills both dates from DateUtils with
                // today as the end, shows them in the fields, hides both pickers, sets the code
                // and highlights only the tapped button. Here the start is one month back and the
                // code is 1.
                startDate = DateUtils.getOneMonthAgo();
                endDate = DateUtils.getTodayString();
                dateSelectorView.tvStartDate.setText(startDate);
                dateSelectorView.tvEndDate.setText(endDate);
                dateSelectorView.startDatePicker.setVisibility(View.GONE);
                dateSelectorView.endDatePicker.setVisibility(View.GONE);
                rangeType = 1;
                // Only the tapped preset gets the highlighted background. Both date fields go
                // plain with black text, because a preset is not a custom range.
                dateSelectorView.tvLastMonth.setBackgroundResource(R.drawable.shape_round_f92c1b_1af92c1b_6);
                dateSelectorView.tvLastSixMonth.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvLastYear.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvStartDate.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvEndDate.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                if(getContext() != null){
                    dateSelectorView.tvStartDate.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));
                    dateSelectorView.tvEndDate.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));
                }
            }
        });

        dateSelectorView.tvLastSixMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ActivityStack.isRapidClick()){
                    return;
                }
                // Same pattern as the one-month preset, with the start six months back and code 2.
                startDate = DateUtils.getSixMonthsAgo();
                endDate = DateUtils.getTodayString();
                dateSelectorView.tvStartDate.setText(startDate);
                dateSelectorView.tvEndDate.setText(endDate);
                dateSelectorView.startDatePicker.setVisibility(View.GONE);
                dateSelectorView.endDatePicker.setVisibility(View.GONE);
                rangeType = 2;
                dateSelectorView.tvLastMonth.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvLastSixMonth.setBackgroundResource(R.drawable.shape_round_f92c1b_1af92c1b_6);
                dateSelectorView.tvLastYear.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvStartDate.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvEndDate.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                if(getContext() != null){
                    dateSelectorView.tvStartDate.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));
                    dateSelectorView.tvEndDate.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));
                }
            }
        });

        dateSelectorView.tvLastYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ActivityStack.isRapidClick()){
                    return;
                }
                // Same pattern as the one-month preset, with the start one year back and code 3.
                startDate = DateUtils.getOneYearAgo();
                endDate = DateUtils.getTodayString();
                dateSelectorView.tvStartDate.setText(startDate);
                dateSelectorView.tvEndDate.setText(endDate);
                dateSelectorView.startDatePicker.setVisibility(View.GONE);
                dateSelectorView.endDatePicker.setVisibility(View.GONE);
                rangeType = 3;
                dateSelectorView.tvLastMonth.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvLastSixMonth.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvLastYear.setBackgroundResource(R.drawable.shape_round_f92c1b_1af92c1b_6);
                dateSelectorView.tvStartDate.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvEndDate.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                if(getContext() != null){
                    dateSelectorView.tvStartDate.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));
                    dateSelectorView.tvEndDate.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));
                }
            }
        });

        dateSelectorView.tvStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ActivityStack.isRapidClick()){
                    return;
                }
                // Only one picker is shown at a time, so opening the start picker hides the end
                // picker.
                dateSelectorView.startDatePicker.setVisibility(View.VISIBLE);
                dateSelectorView.endDatePicker.setVisibility(View.GONE);

                // Leaving the reset state seeds both dates with today, so a custom range never
                // reports empty strings. Coming from a preset (codes 1 to 3) or from code 4 keeps
                // the current dates as the starting values.
                if(rangeType == 5){
                    startDate = DateUtils.getTodayString();
                    dateSelectorView.tvStartDate.setText(startDate);
                    endDate = DateUtils.getTodayString();
                    dateSelectorView.tvEndDate.setText(endDate);
                }

                // Marks the range as custom. Only the start field is highlighted, with the
                // highlighted background and text color, while the end field and the presets are
                // drawn plain.
                rangeType = 4;
                dateSelectorView.tvLastMonth.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvLastSixMonth.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvLastYear.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvStartDate.setBackgroundResource(R.drawable.shape_round_f92c1b_1af92c1b_6);
                dateSelectorView.tvEndDate.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                if(getContext() != null){
                    dateSelectorView.tvStartDate.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
                    dateSelectorView.tvEndDate.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));
                }

                // The listener is set again on every tap, replacing the previous one. It
                // overwrites only startDate, so the end date stays as it was.
                dateSelectorView.startDatePicker.setOnDateChangedListener(new OnDateChangedListener() {
                    @Override
                    public void dateChanged(int year, int month, int dayOfMonth, int hour, int minute, int second) {
                        LogUtils.debug("startDatePicker", "startDatePicker dateChanged: " + year + " " + month + " " + dayOfMonth + " " + hour + " " + minute + " " + second);
                        // Builds year-MM-dd by padding a month or day below 10 with a leading
                        // zero. For example, month 3 with day 12 appends "-03-12", and month 11
                        // with day 5 appends "-11-05".
                        startDate = year + "-";
                        if(month < 10){
                            startDate = startDate + "0" + month + "-";
                        }else{
                            startDate = startDate + month + "-";
                        }

                        if(dayOfMonth < 10){
                            startDate = startDate + "0" + dayOfMonth;
                        }else{
                            startDate = startDate + dayOfMonth;
                        }
                        dateSelectorView.tvStartDate.setText(startDate);
                    }
                });
            }
        });

        dateSelectorView.tvEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(ActivityStack.isRapidClick()){
                    return;
                }
                // Mirror of the start-date handler: it shows only the end picker, seeds both dates
                // when leaving the reset state, sets code 4 and highlights the end field.
                dateSelectorView.startDatePicker.setVisibility(View.GONE);
                dateSelectorView.endDatePicker.setVisibility(View.VISIBLE);

                if(rangeType == 5){
                    startDate = DateUtils.getTodayString();
                    dateSelectorView.tvStartDate.setText(startDate);
                    endDate = DateUtils.getTodayString();
                    dateSelectorView.tvEndDate.setText(endDate);
                }

                rangeType = 4;
                dateSelectorView.tvLastMonth.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvLastSixMonth.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvLastYear.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvStartDate.setBackgroundResource(R.drawable.shape_round_f7f7f7_6);
                dateSelectorView.tvEndDate.setBackgroundResource(R.drawable.shape_round_f92c1b_1af92c1b_6);
                if(getContext() != null){
                    dateSelectorView.tvStartDate.setTextColor(ContextCompat.getColor(getContext(), R.color.black_text));
                    dateSelectorView.tvEndDate.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
                }

                // Also replaced on each tap, and writes only endDate, using the same zero padding
                // as the start picker.
                dateSelectorView.endDatePicker.setOnDateChangedListener(new OnDateChangedListener() {
                    @Override
                    public void dateChanged(int year, int month, int dayOfMonth, int hour, int minute, int second) {
                        LogUtils.debug("startDatePicker", "startDatePicker dateChanged: " + year + " " + month + " " + dayOfMonth + " " + hour + " " + minute + " " + second);
                        endDate = year + "-";
                        if(month < 10){
                            endDate = endDate + "0" + month + "-";
                        }else{
                            endDate = endDate + month + "-";
                        }

                        if(dayOfMonth < 10){
                            endDate = endDate + "0" + dayOfMonth;
                        }else{
                            endDate = endDate + dayOfMonth;
                        }
                        dateSelectorView.tvEndDate.setText(endDate);
                    }
                });
            }
        });


    }
}
