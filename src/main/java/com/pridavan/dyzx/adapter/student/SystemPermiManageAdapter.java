/*
 * Binds the system-permission list into item views built in code, setting each row's icon and
 * permission name. The divider is hidden at layout position 0 and shown on all other rows. Rows
 * whose view is not the expected item type are left unbound.
 */
package com.pridavan.dyzx.adapter.student;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.SysPermiListBean;
import com.pridavan.dyzx.view.student.set.SysPermiManageItemView;

/**
 * 说明：系统权限管理列表适配器
 */
public class SystemPermiManageAdapter extends BaseQuickAdapter<SysPermiListBean, BaseViewHolder> {

    public SystemPermiManageAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new SysPermiManageItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder holder, SysPermiListBean item) {
        if (item == null) {
            return;
        }
        View itemView = holder.itemView;
        SysPermiManageItemView view = null;
        if(itemView instanceof  SysPermiManageItemView){
            view = (SysPermiManageItemView) itemView;
        }
        if(view == null){
            return;
        }
        // Both branches set visibility, so a recycled view never keeps a divider state from its
        // previous position.
        if(holder.getLayoutPosition() == 0){
            view.lineV.setVisibility(View.GONE);
        }else{
            view.lineV.setVisibility(View.VISIBLE);
        }
        // getIconRes is passed straight in as a drawable resource id, so it must hold a valid one.
        view.iconIv.setImageResource(item.getIconRes());
        view.sysPerName.setText(item.getPermName());
    }
}
