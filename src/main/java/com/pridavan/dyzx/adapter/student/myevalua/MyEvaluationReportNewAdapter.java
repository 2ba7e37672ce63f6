/*
 * Binds evaluation report rows into item views that are built in code rather than inflated from a
 * layout. A null row stands for a row still loading: it gets Broccoli placeholders over four text
 * views, and each Broccoli is kept in a shared list. The first non-null row to bind removes every
 * recorded placeholder and empties that list. Clicking a row's parent layout passes the clicked
 * view and the row to the listener.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.MyEvaluationReportListNewBean;
import com.pridavan.dyzx.interfaces.IMyEvaluationReportNewClickListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationRecordNewItemNewView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class MyEvaluationReportNewAdapter extends BaseQuickAdapter<MyEvaluationReportListNewBean.DataBean.RowsBean, BaseViewHolder> {

    private IMyEvaluationReportNewClickListener clickListener;
    private List<Broccoli> placeholders = new ArrayList<>();

    public MyEvaluationReportNewAdapter(IMyEvaluationReportNewClickListener clickListener) {
        // Layout id 0 is never inflated because createBaseViewHolder supplies the item view
        // directly.
        super(0);
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, MyEvaluationReportListNewBean.DataBean.RowsBean bean) {
        // The cast holds because createBaseViewHolder only ever creates
        // MyEvaluationRecordNewItemNewView items.
        MyEvaluationRecordNewItemNewView itemView = (MyEvaluationRecordNewItemNewView) holder.itemView;
        if (bean == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, R.id.my_evaluation_title_iv, R.id.my_evaluation_issue_iv, R.id.my_evaluation_start_btn_tv, R.id.my_evaluation_content_tv);
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }
        if (placeholders != null) {
            // Placeholders are removed for all recorded rows, not just this one, because recycled
            // views may now show real data; clearing the list afterwards stops the same Broccoli
            // being removed twice.
            for (Broccoli broccoli : placeholders) {
                broccoli.removeAllPlaceholders();
            }
            placeholders.clear();
        }
        //加载左侧图片logo标识
        GlideImageUtils.getInstance().loadDrawable(getContext(), bean.getListCoverImg(), itemView.leftImage);
        //量表名称+模板类型
        TextView titleTv = holder.getView(R.id.my_evaluation_title_iv);
        //更新时间
        TextView updateTimeTv = holder.getView(R.id.my_evaluation_content_tv);
        //量表简介
        TextView issueTv = holder.getView(R.id.my_evaluation_issue_iv);
        //按钮名称
        TextView startTv = holder.getView(R.id.my_evaluation_start_btn_tv);
        titleTv.setText(bean.getEvaluateName());
        issueTv.setText(bean.getEvaluateBriefIntroduction());
        //更新时间
        updateTimeTv.setText(bean.getCreateTime());
        // The padding value is entry 3 of TrackingCodes.dpInPixels.
        updateTimeTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        // A relative start drawable follows layout direction; the three zeros leave the top, end
        // and bottom sides without a drawable.
        updateTimeTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.evalua_report_uptime_icon,0,0,0);
        startTv.setText("查看报告");
        //开始测试还是历史报告
        holder.getView(R.id.my_evaluation_parent_llay).setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.btnOnClickListener(v, bean);
            }
        });
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.createBaseViewHolder(new MyEvaluationRecordNewItemNewView(getContext()));
        return holder;
    }
}
