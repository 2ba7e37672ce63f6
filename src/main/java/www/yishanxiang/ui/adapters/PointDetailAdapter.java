/*
 * The type parameter lets one adapter take any subtype of PointDetailData, and the cell always
 * receives it as that subtype. There is no adapter state. Each tap passes the item, position and
 * cell that setListener captured, and it passes them only when an item click listener is present.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.PointDetailData;
import www.yishanxiang.ui.cell.PointDetailItem;

/**
 * Lists PointDetailData items in PointDetailItem cells; a tap on a cell goes to the item click listener.
 */
public class PointDetailAdapter<T extends PointDetailData> extends BaseRecycleAdapter<T, PointDetailItem> {

    public PointDetailAdapter(Context context) {
        super(context);
    }

    @Override
    public PointDetailItem createViewCell() {
        return new PointDetailItem(mContext);
    }

    @Override
    public void setData(T data, PointDetailItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final PointDetailItem cell, final T data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener registered, a tap on a row has no effect.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
