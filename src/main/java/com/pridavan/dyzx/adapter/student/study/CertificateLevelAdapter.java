/*
 * Binds certificate groups, each titled from getYearMonth and holding its own nested list. Each
 * bind builds a fresh CertificateAdapter for the row's inner RecyclerView and loads the group's
 * items into it. Taps on the inner ll_study_class_item views go to the
 * ExclusiveInformationAdapterClickListener with both the outer row position and the inner item
 * position.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.mine.CertificateAdapter;
import com.pridavan.dyzx.bean.student.mine.CertificateClassBean;
import com.pridavan.dyzx.interfaces.ExclusiveInformationAdapterClickListener;
import com.pridavan.dyzx.view.student.mine.CertificateNewItemView;

import www.yishanxiang.R;

public class CertificateLevelAdapter extends BaseQuickAdapter<CertificateClassBean.DataBean, BaseViewHolder> {

    private ExclusiveInformationAdapterClickListener clickListener;
    private int certificateType;
    /**
     * Overwritten on every bind, so it refers to the child adapter of the most recently bound row,
     * not to any particular group.
     */
    public CertificateAdapter childAdapter;

    public CertificateLevelAdapter(int certificateType) {
        super(0);
        this.certificateType = certificateType;
    }
    public void setClickListener(ExclusiveInformationAdapterClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new CertificateNewItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder helper, CertificateClassBean.DataBean item) {
        if (item == null) return;
        CertificateNewItemView itemView = (CertificateNewItemView) helper.itemView;
        itemView.tvTitle.setText(item.getYearMonth());

        // A new child adapter per bind keeps a recycled row from showing the previous group's
        // items and click wiring.
        childAdapter = new CertificateAdapter(certificateType);
        itemView.recyclerView.setAdapter(childAdapter);

        childAdapter.setNewInstance(item.getItemList());
        childAdapter.addChildClickViewIds(R.id.ll_study_class_item);
        childAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The outer position is read when the inner item is tapped; position is the index
            // inside the group.
            if (clickListener != null) {
                clickListener.onAdapterClick(helper.getLayoutPosition(), view, position);
            }
        });

    }



}
