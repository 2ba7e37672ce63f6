/*
 * Lists text rows taken from maps, reading each row's text from the "contentStr" key into a
 * SelfInfoGiContentListItemView built in code.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.view.student.study.SelfInfoGiContentListItemView;

import java.util.Map;

public class SelfInfoGiLoginDevListAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    public SelfInfoGiLoginDevListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        if (item == null) return;

        SelfInfoGiContentListItemView itemView = ((SelfInfoGiContentListItemView) helper.itemView);

        // The "contentStr" key must hold a non-null value, because toString is called on it.
        itemView.contentTv.setText(item.get("contentStr").toString());
    }


    @Override
    public long getItemId(int position) {
        // The position serves as the item id, so ids follow the position rather than the map in
        // that slot.
        return position;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new SelfInfoGiContentListItemView(getContext()));
    }

}
