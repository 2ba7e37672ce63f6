/*
 * Binds system-permission detail entries into item views built in code and shows each entry's use
 * name. The divider line is hidden on the row at layout position 0 and shown on every other row.
 * Rows whose view is not the expected item type are skipped.
 */
package com.pridavan.dyzx.adapter.student;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.SysPermiDetailListBean;
import com.pridavan.dyzx.view.student.set.SysPermiManageDetailItemView;

/**
 * 说明：系统权限管理明细adapter
 */
public class SysPermiManaDetailAdapter extends BaseQuickAdapter<SysPermiDetailListBean, BaseViewHolder> {

    public SysPermiManaDetailAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new SysPermiManageDetailItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder holder, SysPermiDetailListBean item) {
        if (item == null) {
            return;
        }
        View itemView = holder.itemView;
        SysPermiManageDetailItemView view = null;
        // The type check keeps convert from casting a view it did not create; such a row is left
        // unbound.
        if (itemView instanceof SysPermiManageDetailItemView) {
            view = (SysPermiManageDetailItemView) itemView;
        }
        if (view == null) {
            return;
        }
        // Visibility is set in both branches so that a recycled view moved to or from the top row
        // gets the right divider state.
        if (holder.getLayoutPosition() == 0) {
            view.lineV.setVisibility(View.GONE);
        } else {
            view.lineV.setVisibility(View.VISIBLE);
        }
        view.sysPerName.setText(item.getUseName());
    }
}
