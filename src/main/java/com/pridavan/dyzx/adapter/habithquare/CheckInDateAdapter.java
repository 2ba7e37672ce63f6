/*
 * Shows a row of check-in days, one cell per clock-in record, as CheckInDayItemView cells that
 * createBaseViewHolder builds in code. convert parses each record's date and compares it with the
 * current date from DateUtils. That comparison and the record's clock-in status pick one of four
 * looks: checked in, today not yet checked in, a past day missed, or a future day.
 */
package com.pridavan.dyzx.adapter.habithquare;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.habitsquare.CheckInDateBean;
import com.pridavan.dyzx.utils.DateUtils;
import com.pridavan.dyzx.utils.LogUtils;
import com.pridavan.dyzx.view.habithquare.CheckInDayItemView;

import java.util.Date;
import java.util.List;

import www.yishanxiang.R;

public class CheckInDateAdapter extends BaseQuickAdapter<CheckInDateBean.DataDTO.HabitDevelopJoinClockInListDTO, BaseViewHolder> {


    /**
     * The layout id is 0 because createBaseViewHolder is overridden and supplies the cell view
     * itself.
     */
    public CheckInDateAdapter(@Nullable List<CheckInDateBean.DataDTO.HabitDevelopJoinClockInListDTO> data) {
        super(0, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, CheckInDateBean.DataDTO.HabitDevelopJoinClockInListDTO item) {
        CheckInDayItemView itemView = (CheckInDayItemView) helper.itemView;
        try {
            LogUtils.logMessage("TAG", "打卡日期：" + item.getClockInDate());

            // The clock-in date must be in yyyy-MM-dd form; a value DateUtils cannot parse throws
            // and lands in the catch below.
            Date date = DateUtils.parseDate(item.getClockInDate(), "yyyy-MM-dd");
            itemView.tvDate.setText(DateUtils.getDayOfMonth(date) + "");

            Date now = DateUtils.getNow();
            DateUtils.getTodayString();

            if (DateUtils.isSameDay(date, now)) {
                //如果是今天
                if (item.getClockInStatus() == 1) {
                    // A status of 1 counts as checked in, for today and for past days alike, and
                    // shows only the checked-in layout.
                    itemView.layoutUnCheckIn.setVisibility(View.GONE);
                    itemView.layoutAlreadyCheckedIn.setVisibility(View.VISIBLE);
                } else {
                    // Today without a check-in replaces the day number with 今 in white over the
                    // today background.
                    itemView.tvDate.setText("今");
                    itemView.tvDate.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    itemView.layoutUnCheckIn.setVisibility(View.VISIBLE);
                    itemView.img.setImageResource(R.drawable.bg_habit_plan_today_uncheck_in);
                    itemView.layoutAlreadyCheckedIn.setVisibility(View.GONE);
                }
            } else {
                //如果不是今天
                if (DateUtils.isBeforeToday(date)) {
                    //如果在今天以前
                    if (item.getClockInStatus() == 1) {
                        itemView.layoutUnCheckIn.setVisibility(View.GONE);
                        itemView.layoutAlreadyCheckedIn.setVisibility(View.VISIBLE);
                    } else {
                        itemView.layoutUnCheckIn.setVisibility(View.VISIBLE);
                        // A past day whose status is not 1 is drawn as missed, with the greyed
                        // date colour.
                        itemView.img.setImageResource(R.drawable.bg_habit_plan_not_check_in);
                        itemView.tvDate.setTextColor(ContextCompat.getColor(getContext(), R.color.color_969696));
                        itemView.layoutAlreadyCheckedIn.setVisibility(View.GONE);
                    }
                } else if (DateUtils.isAfterToday(date)) {
                    //如果是在今天以后
                    itemView.layoutUnCheckIn.setVisibility(View.VISIBLE);
                    // Future days get the plain not-yet layout whatever their status; the status
                    // is not read on this branch.
                    itemView.img.setImageResource(R.drawable.bg_habit_plan_uncheck_in);
                    itemView.tvDate.setTextColor(ContextCompat.getColor(getContext(), R.color.color000000));
                    itemView.layoutAlreadyCheckedIn.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            // Any exception, such as an unparseable date, is only printed, and the view updates
            // after the failing step are skipped for this cell.
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new CheckInDayItemView(getContext()));
    }
}
