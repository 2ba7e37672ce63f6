/*
 * Binds evaluation sub-report rows and shows a title plus the update time with a fixed suffix.
 * While the loading flag is set, convert only adds Broccoli placeholders over five views and
 * records them. The first convert after loading is turned off removes all recorded placeholders
 * and then binds through bindView. Clicks on the parent layout go to the listener with the row.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.MyEvaluationSubReportListBean;
import com.pridavan.dyzx.interfaces.IMyEvaluationSubReportClickListener;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationSubReportItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 类的介绍:测评子报告列表适配器
 */
public class MyEvaluationSubReportAdapter extends BaseQuickAdapter<MyEvaluationSubReportListBean.DataBean, BaseViewHolder> {

    private IMyEvaluationSubReportClickListener clickListener;
    /**
     * Holds the view made by the latest createBaseViewHolder call; convert reads each holder's own
     * view instead.
     */
    private MyEvaluationSubReportItemView itemView;
    private List<Broccoli> placeholders = new ArrayList<>();
    /**
     * setLoading does not refresh the list, so the caller has to notify the adapter before the new
     * state appears.
     */
    private boolean loading = false;

    public void setLoading(boolean loading) {
        this.loading = loading;

    }

    public MyEvaluationSubReportAdapter(IMyEvaluationSubReportClickListener clickListener) {
        super(0);
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder holder, final MyEvaluationSubReportListBean.DataBean bean) {
        // Null rows return before the loading check, so they get no placeholders either.
        if (bean == null) {
            return;
        }
        MyEvaluationSubReportItemView itemView = (MyEvaluationSubReportItemView) holder.itemView;
        if (loading) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, R.id.my_evaluation_parent_icon_iv, R.id.my_evaluation_title_iv, R.id.my_evaluation_parent_type_tv, R.id.my_evaluation_parent_date_tv, R.id.my_evaluation_parent_btn_tv);
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }
        if (placeholders != null) {
            for (Broccoli broccoli : placeholders) {
                broccoli.removeAllPlaceholders();
            }
            placeholders.clear();
        }
        bindView(holder, bean);
    }

    /**
     * Public and null-safe, so it can rebind a holder without going through the placeholder logic.
     */
    public void bindView(BaseViewHolder holder, MyEvaluationSubReportListBean.DataBean bean) {
        if (bean == null) {
            return;
        }
        LinearLayout parentLlay = holder.getView(R.id.my_evaluation_parent_llay);
        // String concatenation turns a null update time into the text "null" followed by the
        // suffix.
        holder.setText(R.id.my_evaluation_title_iv, bean.getEvaluateSystemName())
                .setText(R.id.my_evaluation_parent_date_tv, bean.getUpdateTime()+" 测评报告");
        parentLlay.setOnClickListener(v -> {
            if (clickListener != null) {
                clickListener.btnOnClickListener(v, bean);
            }
        });
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Each new holder's view is also stored in the itemView field, which ends up holding the
        // last view created.
        BaseViewHolder holder = super.createBaseViewHolder(itemView = new MyEvaluationSubReportItemView(getContext()));
        return holder;
    }
}
