/*
 * Binds the schedule options of an order confirmation screen into rows built in code as
 * SureOrderClassItemView. A row without a schedule only shows a 暂无排期 notice. A row with one shows
 * its status view, selection state, remaining seats, title, address and start time. Taps on a
 * scheduled row go to the ISureOrderClAdapterClickListener given to the constructor, along with
 * the row position and the item.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.SureOrderBean;
import com.pridavan.dyzx.interfaces.ISureOrderClAdapterClickListener;
import com.pridavan.dyzx.view.student.study.SureOrderClassItemView;

import www.yishanxiang.R;

public class SureOrderClassListAdapter extends BaseQuickAdapter<SureOrderBean.DataBean.ScheduleListBean, BaseViewHolder> {
    private ISureOrderClAdapterClickListener adapterClickListener;

    public SureOrderClassListAdapter(ISureOrderClAdapterClickListener adapterClickListener) {
        super(0);
        this.adapterClickListener = adapterClickListener;
    }

    private void notifyAdapterClick(BaseViewHolder helper, View v, SureOrderBean.DataBean.ScheduleListBean scheduleListBean) {
        if (adapterClickListener != null) {
            // getLayoutPosition is read at tap time, so the reported position stays current after
            // the list changes. If the listener is null, the tap is dropped.
            adapterClickListener.onAdapterClick(helper.getLayoutPosition(), v, scheduleListBean);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, SureOrderBean.DataBean.ScheduleListBean item) {

        LinearLayout ll_sure_order_item = helper.getView(R.id.ll_study_offline_sure_order_item);
        TextView ll_sure_order_item_no_data_tv = helper.getView(R.id.ll_study_offline_sure_order_item_no_data_tv);
        TextView course_issue_course_list_item_iv = helper.getView(R.id.course_issue_course_list_item_iv);
        // With no schedule the detail layout is hidden and no click listener is bound, so the row
        // cannot be selected.
        if (!item.isHaveScheedule()){
            ll_sure_order_item_no_data_tv.setText("暂无排期");
            ll_sure_order_item_no_data_tv.setVisibility(View.VISIBLE );
            ll_sure_order_item.setVisibility( View.GONE );
        }else {
            // getScheduleStatus must not be null here. Status "1" hides
            // course_issue_course_list_item_iv and shows the schedule block; any other status does
            // the reverse.
            if (item.getScheduleStatus().equals("1")) {
                course_issue_course_list_item_iv.setVisibility( View.GONE);

            }else {
                course_issue_course_list_item_iv.setVisibility( View.VISIBLE);
            }
            ll_sure_order_item.setVisibility( View.VISIBLE );
            // isChecked drives both the row's selected state and the check image. The image turns
            // INVISIBLE rather than GONE, so the layout keeps its size.
            ll_sure_order_item.setSelected(item.isChecked());
            if (TextUtils.equals("1", item.getScheduleStatus())) {
                helper.setGone(R.id.ll_study_offline_sure_order_schedule, false);
            } else {
                helper.setGone(R.id.ll_study_offline_sure_order_schedule, true);
            }
            String remainder = "";
            if (!TextUtils.isEmpty(item.getRemainder())) {
                // getRemainder must be integer text, or parseInt throws. Counts at or below zero
                // show as 0, so "-2" gives "0" and "5" stays "5". An empty value leaves remainder
                // empty, which hides the seats block below.
                int resiNum = Integer.parseInt(item.getRemainder());
                if (resiNum <= 0) {
                    remainder = "0";
                } else {
                    remainder = item.getRemainder();
                }
            }

            helper.getView( R.id.img_study_offline_sure_order_item_course_select).setVisibility(item.isChecked() ? View.VISIBLE : View.INVISIBLE);
            if (TextUtils.isEmpty(remainder)){
                helper.getView( R.id.llay_study_offline_sure_order_item_remaining_seats).setVisibility(View.GONE);
            }else {
                helper.getView( R.id.llay_study_offline_sure_order_item_remaining_seats).setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.tv_study_offline_sure_order_item_title, item.getScheduleNum())
                    .setText(R.id.tv_study_offline_sure_order_item_course_site, item.getClassAddress())
                    .setText(R.id.tv_study_offline_sure_order_item_remaining_seats, remainder + "")
                    .setText(R.id.tv_study_offline_sure_order_item_start_time, item.getClassStartTime());
            ll_sure_order_item.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    notifyAdapterClick(helper, v, item);
                }
            } );
        }
    }

    @Override
    protected BaseViewHolder  createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return  super.createBaseViewHolder(new SureOrderClassItemView(getContext()));
    }


}
