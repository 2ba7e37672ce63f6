/*
 * Renders selectable date cells, choosing one of four looks on each bind: selected, bookable,
 * greyed with a message, or greyed. A day counts as bookable when num is above zero and at least
 * one of liveAnswerId and phoneAnswerId is non-empty. Selection is read from the bean's isSelect,
 * which this adapter does not set. Only the colours and background of tvNum are written here,
 * never its text.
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
import com.pridavan.dyzx.bean.student.DateLabelListBean;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.expert.DateTagItemView;

import java.util.List;

import www.yishanxiang.R;

public class ExpertSelectDate1Adapter extends BaseQuickAdapter<DateLabelListBean.DataBean, BaseViewHolder> {
    /**
     * Mode 1 hides tvNum and adds a 6dp bottom margin under the date; any other value shows tvNum.
     */
    private int layoutMode;
    /**
     * Used for colour lookups and dp conversion in convert.
     */
    private Context context;

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        View view = new DateTagItemView(getContext());
        return super.createBaseViewHolder(view);
    }

    public ExpertSelectDate1Adapter(Context context, @Nullable List<DateLabelListBean.DataBean> data, int mode) {
        // Layout id 0 does not supply the view; createBaseViewHolder builds it in code.
        super(0, data);
        this.context = context;
        this.layoutMode = mode;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DateLabelListBean.DataBean bean) {
        DateTagItemView item = (DateTagItemView) helper.itemView;
        if (layoutMode == 1) {
            item.tvNum.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.tvDate.getLayoutParams();
            params.bottomMargin = ScreenUtils2.dp2px(context, 6.0F);
            item.tvDate.setLayoutParams(params);
        } else {
            item.tvNum.setVisibility(View.VISIBLE);
        }

        // Days with a count of zero or less are greyed and show their weekday and date.
        if (bean.getNum() > 0) {
            // As long as num is positive, the selected look wins whatever the answer ids are.
            if (bean.isSelect()) {
                item.setBackgroundResource(R.drawable.shape_round_box_eb4035_4_fce5e3);
                item.tvWeek.setTextColor(context.getResources().getColor(R.color.color_eb4035));
                item.tvDate.setTextColor(context.getResources().getColor(R.color.color_eb4035));
                item.tvNum.setTextColor(context.getResources().getColor(R.color.white));
                item.tvNum.setBackgroundResource(R.drawable.shape_round_eb4035_4_btm);
                item.tvWeek.setText(bean.getWeek());
                item.tvDate.setText(DateUtils2.formatDate(bean.getDate(),"MM.dd"));
            } else {
                // Both ids must be empty to grey a positive day. For example, num 3 with
                // liveAnswerId "" and phoneAnswerId "" is greyed, while a non-empty phoneAnswerId
                // alone keeps the day bookable.
                if (bean.getLiveAnswerId().equals("") && bean.getPhoneAnswerId().equals("")) {
                    showGreyed(item);
                    item.tvDate.setText(DateUtils2.formatDate(bean.getDate(),"MM.dd"));
                    // Here a non-empty msg replaces the weekday label, and the date stays visible.
                    if (!TextUtils.isEmpty(bean.getMsg())) {
                        item.tvWeek.setText(bean.getMsg());
                    } else {
                        item.tvWeek.setText(bean.getWeek());
                    }
                } else {
                    // The plain bookable look is drawn on the whole item view.
                    item.setBackgroundResource(R.drawable.shape_round_box_e4e8ea_4);
                    item.tvWeek.setTextColor(context.getResources().getColor(R.color.color_999999));
                    item.tvDate.setTextColor(context.getResources().getColor(R.color.text_color_black));
                    item.tvNum.setTextColor(context.getResources().getColor(R.color.color_eb4035));
                    item.tvNum.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_4_btm);
                    item.tvWeek.setText(bean.getWeek());
                    item.tvDate.setText(DateUtils2.formatDate(bean.getDate(),"MM.dd"));
                }
            }
        } else {
            // A num of zero or below greys the cell whatever isSelect says, and msg is ignored.
            showGreyed(item);
            item.tvWeek.setText(bean.getWeek());
            item.tvDate.setText(DateUtils2.formatDate(bean.getDate(),"MM.dd"));
        }
    }

    /** Greys a chip that can't be booked; the caller sets its texts. */
    private void showGreyed(DateTagItemView item) {
        item.setBackgroundResource(R.drawable.shape_round_box_e4e8ea_4_f7f7f7);
        item.tvWeek.setTextColor(context.getResources().getColor(R.color.color_999999));
        item.tvDate.setTextColor(context.getResources().getColor(R.color.color_999999));
        item.tvNum.setTextColor(context.getResources().getColor(R.color.color_999999));
        item.tvNum.setBackgroundResource(R.drawable.shape_round_color_ececec_4_btm);
    }
}
