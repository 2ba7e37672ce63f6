/*
 * Binds evaluation system report rows. It reuses the code-built row view of the record list, but
 * fills in the system name, introduction and update time, and hides the icon. Loading works the
 * same way as in the record list: placeholders cover five views, including the list button, and
 * all of them are removed on the first normal bind. Two targets, the row's parent layout and the
 * list button, send the clicked view and the bean to one callback, so the receiver tells them
 * apart by the view.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.bean.student.MyEvaluationReportListBean;
import com.pridavan.dyzx.interfaces.IMyEvaluationReportClickListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationRecordNewItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * Description : 测评系统 适配器
 */
public class MyEvaluationReportAdapter extends BaseQuickAdapter<MyEvaluationReportListBean.DataBean, BaseViewHolder> {

    private boolean loading = false;
    private List<Broccoli> placeholders = new ArrayList<>();
    private IMyEvaluationReportClickListener clickListener;

    public MyEvaluationReportAdapter(IMyEvaluationReportClickListener clickListener) {
        super(0);
        this.clickListener = clickListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyEvaluationReportListBean.DataBean item) {
        if (item == null) {
            return;
        }
        MyEvaluationRecordNewItemView itemView = (MyEvaluationRecordNewItemView) helper.itemView;


        // Placeholder rows return before their data and click handlers are set.
        if (loading) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView,
                    R.id.my_evaluation_title_iv,
                    R.id.my_evaluation_issue_iv,
                    R.id.my_evaluation_start_btn_tv,
                    R.id.my_evaluation_content_tv,
                    R.id.my_evaluation_evaluation_list_btn);
            broccoli.show();
            placeholders.add(broccoli);
            return;
        } else {
            // Clearing runs on every normal bind, but only the first bind after loading finds
            // placeholders to remove.
            if (placeholders != null) {
                for (Broccoli broccoli : placeholders) {
                    broccoli.removeAllPlaceholders();
                }
                placeholders.clear();
            }
            GlideImageUtils.getInstance().loadDrawable(getContext(), item.getListCoverImg(), itemView.leftImage);

            TextView myEvaluationTitleTv = helper.getView(R.id.my_evaluation_title_iv);
            TextView myEvaluationStartBtnTv = helper.getView(R.id.my_evaluation_start_btn_tv);
            TextView myEvaluationIssueTv = helper.getView(R.id.my_evaluation_issue_iv);
            TextView myEvaluationContentTv = helper.getView(R.id.my_evaluation_content_tv);
            myEvaluationTitleTv.setText(item.getEvaluateSystemName());
            myEvaluationIssueTv.setText(item.getSystemBriefIntroduction());
            myEvaluationStartBtnTv.setText(item.getUpdateTime());
            // The shared row view's icon is hidden on every bound row of this list.
            itemView.iconIv.setVisibility(View.GONE);
            myEvaluationContentTv.setText(item.getUpdateTime()+"测评结果");

            // Listeners are set on every bind, replacing the ones a recycled row kept from its
            // earlier bean.
            helper.getView(R.id.my_evaluation_parent_llay).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewClickInjector.viewOnClick(this, view);
                    if (clickListener != null) {
                        clickListener.btnOnClickListener(view, item);
                    }
                }
            });

            // This calls the same callback as the parent layout, and the view argument is the only
            // thing that differs between the two.
            helper.getView(R.id.my_evaluation_evaluation_list_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewClickInjector.viewOnClick(this, view);
                    if (clickListener != null) {
                        clickListener.btnOnClickListener(view, item);
                    }
                }
            });


        }
    }


    /**
     * The flag is read only in convert, so the change applies to rows bound after it.
     */
    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        MyEvaluationRecordNewItemView superView = new MyEvaluationRecordNewItemView(getContext());
        return super.createBaseViewHolder(superView);
    }

}
