/*
 * Shows ShipUse.ShipUseOrder entries in ScholarShipUseItem cells. createViewCell builds a cell and
 * setData hands it one order. setListener makes the whole cell forward a tap, with the order, its
 * position and the cell, to onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.ShipUse;
import www.yishanxiang.ui.cell.ScholarShipUseItem;

/**
 * Lists ShipUseOrder items in ScholarShipUseItem cells; a tap on a cell goes to the item click listener.
 */
public class AwardUseAdapter extends BaseRecycleAdapter<ShipUse.ShipUseOrder, ScholarShipUseItem> {

    public AwardUseAdapter(Context context) {
        super(context);
    }

    @Override
    public ScholarShipUseItem createViewCell() {
        return new ScholarShipUseItem(mContext);
    }

    @Override
    public void setData(ShipUse.ShipUseOrder data, ScholarShipUseItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final ScholarShipUseItem cell, final ShipUse.ShipUseOrder data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is checked on every tap, so a listener can be set or replaced after
                // the rows are bound. While it is null, taps are ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
