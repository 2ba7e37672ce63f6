/*
 * Binds history rows into the shared hi item layout of YDoctorHiItemView. Each row gets a fixed
 * line icon and time icon, shows the remark as its title and the creation time, and hides both the
 * evaluation label and the menu.
 */
package com.pridavan.dyzx.ydoctorai.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiHiListResponse;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorHiItemView;

import www.yishanxiang.R;

public class YiDoctorAiHiListAdapter extends BaseQuickAdapter<YDoctorAiHiListResponse.RowsBean, BaseViewHolder> {

    public YiDoctorAiHiListAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new YDoctorHiItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder holder, YDoctorAiHiListResponse.RowsBean item) {
        if (item == null) return;

        YDoctorHiItemView itemView = (YDoctorHiItemView) holder.itemView;
        // The icons are set on every bind, rather than once, because the row views are recycled
        // between items.
        itemView.hiItemView.iconIv.setImageResource(R.drawable.shape_line_f92d1c);
        itemView.hiItemView.subIconIv.setImageResource(R.mipmap.yb_hi_time_icon);
        itemView.hiItemView.titleText.setText(item.getRemark());
        itemView.hiItemView.timeTv.setText(item.getCreateTime());
        // Both views are hidden explicitly each time, so nothing from another use of the shared
        // layout shows in this list.
        itemView.hiItemView.evaluTv.setVisibility(View.GONE);
        itemView.hiItemView.menuLay.setVisibility(View.GONE);
    }
}
