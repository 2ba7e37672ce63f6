/*
 * Fills an inflated row with a Glide-loaded cover, a title and a description from each
 * ModuleItemBean. There is no null-item check, so convert reads the item's fields directly.
 */
package com.pridavan.dyzx.adapter.student.home.module;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;

import www.yishanxiang.R;

public class HotPlanAdapter extends BaseQuickAdapter<ModuleItemBean, BaseViewHolder> {

    public HotPlanAdapter() {
        super(R.layout.module_item_hot_plan);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleItemBean item) {
        ImageView coverView = helper.getView(R.id.iv_module_hot_cover);
        TextView titleView = helper.getView(R.id.tv_module_hot_title);
        TextView descView = helper.getView(R.id.tv_module_hot_desc);

        // The placeholder colour stays visible until the cover image loads.
        Glide.with(coverView.getContext())
                .load(item.getCoverImg())
                .placeholder(R.color.module_cover_placeholder)
                .into(coverView);
        // Null title or description becomes empty text, so a recycled row shows no leftover text.
        titleView.setText(nullToEmpty(item.getTitle()));
        descView.setText(nullToEmpty(item.getDescription()));
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
