/*
 * Shows ShipHave.HaveAwardItem entries in ScholarShipItem cells. Each cell is built by
 * createViewCell and filled by setData. setListener wires the whole cell so that a tap reports the
 * item, its row position and the cell to onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.ShipHave;
import www.yishanxiang.ui.cell.ScholarShipItem;

/**
 * Lists HaveAwardItem items in ScholarShipItem cells; a tap on a cell goes to the item click listener.
 */
public class AwardHaveAdapter extends BaseRecycleAdapter<ShipHave.HaveAwardItem, ScholarShipItem> {

    public AwardHaveAdapter(Context context) {
        super(context);
    }

    @Override
    public ScholarShipItem createViewCell() {
        return new ScholarShipItem(mContext);
    }

    @Override
    public void setData(ShipHave.HaveAwardItem data, ScholarShipItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final ScholarShipItem cell, final ShipHave.HaveAwardItem data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check keeps a tap harmless when no listener has been set. The listener
                // in the field at tap time is the one called.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
