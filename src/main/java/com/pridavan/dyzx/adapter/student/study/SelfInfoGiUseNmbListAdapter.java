/*
 * Binds each usage-scene entry into a code-built SelfInfoGiUseNmbListItemView row, putting the
 * entry's use scene and its sum into the row's two text views.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.SelfInfoUseNmbBean;
import com.pridavan.dyzx.view.student.study.SelfInfoGiUseNmbListItemView;

public class SelfInfoGiUseNmbListAdapter extends BaseQuickAdapter<SelfInfoUseNmbBean.DataBean, BaseViewHolder> {

    public SelfInfoGiUseNmbListAdapter() {
        // Layout id 0 means no layout is inflated, because createBaseViewHolder builds the row
        // view in code instead.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, SelfInfoUseNmbBean.DataBean p) {
        // A null entry leaves the row as it was last bound.
        if (p == null){
            return;
        }
        SelfInfoGiUseNmbListItemView v = (SelfInfoGiUseNmbListItemView) holder.itemView;
        v.sceneInfoTv.setText(p.getUseScenes());
        v.numTv.setText(p.getSum());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        SelfInfoGiUseNmbListItemView v = new SelfInfoGiUseNmbListItemView(getContext());
        return super.createBaseViewHolder(v);
    }

    @Override
    public long getItemId(int position) {
        // Position doubles as the stable id, so ids shift when items are inserted or removed.
        return position;
    }
}
