/*
 * Renders the schedule-date cells inside an expert row. Each bind first applies the layout mode
 * fixed at construction. It then turns the bean's yyyy-MM-dd date into a weekday and an MM.dd
 * label. The cell is styled as bookable when subscribeFlag is "1" and greyed otherwise.
 */
package com.pridavan.dyzx.adapter.student.expert;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.wisdom.ExpertsConsultBean;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.expert.ExpertDateTagItemView;

import java.util.List;

import www.yishanxiang.R;

public class ExpertCounDateAdapter extends BaseQuickAdapter<ExpertsConsultBean.DataBean.scheduleDateListBean, BaseViewHolder> {
    /**
     * A value of 1 hides the count and adds a bottom margin to the date; any other value shows the
     * count.
     */
    private int layoutMode;
    /**
     * Used for resources and dp conversion in convert, while views are created from getContext().
     */
    private Context context;

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        View view = new ExpertDateTagItemView(getContext());
        return super.createBaseViewHolder(view);
    }

    public ExpertCounDateAdapter(Context context, @Nullable List<ExpertsConsultBean.DataBean.scheduleDateListBean> data,int mode) {
        // Layout id 0 does not supply the view, which createBaseViewHolder builds in code.
        super(0, data);
        this.context = context;
        this.layoutMode = mode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExpertsConsultBean.DataBean.scheduleDateListBean bean) {

        ExpertDateTagItemView item = (ExpertDateTagItemView) helper.itemView;
        if (layoutMode == 1) {
            item.tvNum.setVisibility(View.GONE);
            // The cast assumes tvDate sits in a LinearLayout. The 6dp margin is only added in mode
            // 1.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.tvDate.getLayoutParams();
            params.bottomMargin = ScreenUtils2.dp2px(context, 6.0F);
            item.tvDate.setLayoutParams(params);
        } else {
            item.tvNum.setVisibility(View.VISIBLE);
        }
        // Both the weekday and the MM.dd label derive from this one millisecond value, parsed with
        // the yyyy-MM-dd pattern.
        long mis = DateUtils2.parseToMillis(bean.getDate(),"yyyy-MM-dd");
        String week = null;
        // If the weekday lookup throws, week stays null and the week text is then set to null.
        try {
            week = DateUtils2.getWeekdayShort(mis);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the exact string "1" counts as bookable; any other flag greys the cell.
        if (bean.getSubscribeFlag().equals("1")) {
            item.linearname.setBackgroundResource(R.drawable.shape_round_box_e4e8ea_4);
            item.tvWeek.setTextColor(context.getResources().getColor(R.color.color_999999));
            item.tvDate.setTextColor(context.getResources().getColor(R.color.text_color_black));
            item.tvNum.setTextColor(context.getResources().getColor(R.color.color_eb4035));
            item.tvNum.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_4_btm);
            item.tvWeek.setText(week);
            item.tvDate.setText(DateUtils2.formatDate(mis,"MM.dd"));


        } else {
            item.linearname.setBackgroundResource(R.drawable.shape_round_box_e4e8ea_4_f7f7f7);
            item.tvWeek.setTextColor(context.getResources().getColor(R.color.color_999999));
            item.tvDate.setTextColor(context.getResources().getColor(R.color.color_999999));
            item.tvNum.setTextColor(context.getResources().getColor(R.color.color_999999));
            item.tvNum.setBackgroundResource(R.drawable.shape_round_color_ececec_4_btm);
            item.tvWeek.setText(week);
            // For greyed cells, a non-empty msg replaces the MM.dd date while the weekday line
            // still shows.
            if (!TextUtils.isEmpty(bean.getMsg())) {
                item.tvDate.setText(bean.getMsg());
            } else {
                item.tvDate.setText(DateUtils2.formatDate(mis,"MM.dd"));
            }
        }
    }
}
