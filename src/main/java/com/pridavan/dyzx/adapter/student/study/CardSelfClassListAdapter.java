/*
 * Binds selectable course schedules into code-built SureOrderClassItemView rows of an order
 * confirmation list. A row without a schedule shows only a "no schedule" text. Otherwise the row
 * shows its selection state, schedule number, address, remaining seats and times, with parts
 * hidden according to the offline type passed to the constructor and to the schedule status.
 * Tapping the content block forwards the row's position, view and item to
 * ISureOrderClAdapterClickListener; the adapter itself never changes isChecked, it only displays
 * it.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.CourseListBean;
import com.pridavan.dyzx.interfaces.ISureOrderClAdapterClickListener;
import com.pridavan.dyzx.view.student.study.SureOrderClassItemView;

import www.yishanxiang.R;

/**
 * 选择课程Adapter
 */
public class CardSelfClassListAdapter extends BaseQuickAdapter<CourseListBean.DataBean.DataListBean, BaseViewHolder> {


    private ISureOrderClAdapterClickListener listener;

    /**
     * Compared with "4" in convert; that value shows only the start time and hides the course time
     * block.
     */
    private String offlineType;

    public CardSelfClassListAdapter(ISureOrderClAdapterClickListener listener, String offlineType) {
        super(0);
        this.listener = listener;
        this.offlineType = offlineType;
    }

    /**
     * The position is read at tap time, so it matches the row's current place in the list.
     */
    private void onCardClick(BaseViewHolder helper, View v, CourseListBean.DataBean.DataListBean item) {
        if (listener != null) {
            listener.onCardselfAdapterClick(helper.getLayoutPosition(), v, item);
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the check icon's space, so the row content does not shift
     * when the selection toggles.
     */
    private void setCheckedIconVisible(ImageView imageView, boolean visible) {
        if (visible) imageView.setVisibility(View.VISIBLE);
        else imageView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new SureOrderClassItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListBean.DataBean.DataListBean item) {
        LinearLayout linearLayout = helper.getView(R.id.ll_study_offline_sure_order_item);
        //不可选择
        TextView view = helper.getView(R.id.ll_study_offline_sure_order_item_no_data_tv);
        // Rows without a schedule show only the notice text; the content block, and with it the
        // click target, is hidden.
        if (!item.isHaveScheedule()) {
            view.setText("暂无排期");
            view.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.GONE);
        } else {//可选择
            view.setVisibility(View.GONE);
            linearLayout.setVisibility(View.VISIBLE);

            linearLayout.setSelected(item.isChecked());
            ImageView imgSelect = helper.getView(R.id.img_study_offline_sure_order_item_course_select);
            setCheckedIconVisible(imgSelect, item.isChecked());

            // The remainder is shown with the seat unit appended, so 3 gives "3名".
            helper.setText(R.id.tv_study_offline_sure_order_item_title, item.getScheduleNum())
                    .setText(R.id.tv_study_offline_sure_order_item_course_site, item.getClassAddress())
                    .setText(R.id.tv_study_offline_sure_order_item_remaining_seats, item.getRemainder() + "名");
            String timeRange = item.getClassStartTime()+"-"+item.getClassEndTime();
            //类型4只显示开始时间，其他显示开始-结束时间
            helper.setText(R.id.tv_study_offline_sure_order_item_start_time, TextUtils.equals("4", offlineType) ? item.getClassStartTime() : timeRange);
            // These blocks are reset to visible on every bind because rows are recycled; the type
            // and status checks then hide only what this item needs hidden.
            helper.getView(R.id.tv_study_offline_sure_order_item_course_llay).setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(offlineType) && TextUtils.equals("4", offlineType)) {
                helper.getView(R.id.tv_study_offline_sure_order_item_course_llay).setVisibility(View.GONE);
            }
            helper.getView(R.id.llay_study_offline_sure_order_item_remaining_seats).setVisibility(View.VISIBLE);
            helper.getView(R.id.tv_study_offline_sure_order_item_time_llay).setVisibility(View.VISIBLE);
            helper.getView(R.id.course_issue_course_list_item_iv).setVisibility(View.GONE);
            //排期状态不为1时显示状态图片
            if (!TextUtils.isEmpty(item.getScheduleStatus()) && !TextUtils.equals("1", item.getScheduleStatus())) {
                helper.getView(R.id.course_issue_course_list_item_iv).setVisibility(View.VISIBLE);//显示状态图片
                helper.getView(R.id.tv_study_offline_sure_order_item_course_llay).setVisibility(View.GONE);//星期 开始时间 结束时间
                helper.getView(R.id.llay_study_offline_sure_order_item_remaining_seats).setVisibility(View.GONE);//剩余名额
                helper.getView(R.id.tv_study_offline_sure_order_item_time_llay).setVisibility(View.GONE);//时间区间
            }

            // Set on each bind so the callback receives this row's current item.
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewClickInjector.viewOnClick(this, v);
                    CardSelfClassListAdapter.this.onCardClick(helper, v, item);
                }
            });
        }

    }
}
