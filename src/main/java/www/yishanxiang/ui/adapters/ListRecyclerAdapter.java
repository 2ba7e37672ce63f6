/*
 * Lists WelfareListBean packs from BoonPackModel in BoonPackItem cells, one cell per created row,
 * each filled from its pack. Row taps are reported to the item click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.BoonPackModel;
import www.yishanxiang.ui.cell.BoonPackItem;

/**
 * Lists WelfareListBean items in BoonPackItem cells; a tap on a cell goes to the item click listener.
 */
public class ListRecyclerAdapter extends BaseRecycleAdapter<BoonPackModel.WelfareListBean, BoonPackItem> {

    public ListRecyclerAdapter(Context context) {
        super(context);
    }

    @Override
    public BoonPackItem createViewCell() {
        return new BoonPackItem(mContext);
    }

    @Override
    public void setData(BoonPackModel.WelfareListBean data, BoonPackItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final BoonPackItem cell, final BoonPackModel.WelfareListBean data, final int position) {
        // The listener is looked up when the tap happens, so it may be set after the list is first
        // shown.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
