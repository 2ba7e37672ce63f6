/*
 * Binds each province to a ProvinceItem and keeps no selection or other state here. A tap hands
 * the item, its position and the cell captured by setListener to the item click listener, if one
 * is set.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.SelectProvinceList;
import www.yishanxiang.ui.cell.ProvinceItem;

/**
 * Lists SelectProvinceList items in ProvinceItem cells; a tap on a cell goes to the item click listener.
 */
public class ProvinceAdapter extends BaseRecycleAdapter<SelectProvinceList, ProvinceItem> {

    public ProvinceAdapter(Context context) {
        super(context);
    }

    @Override
    public ProvinceItem createViewCell() {
        return new ProvinceItem(mContext);
    }

    @Override
    public void setData(SelectProvinceList data, ProvinceItem cell, int position) {
        // Both int arguments are always 0, so every row gets the same values whatever its position
        // in the list.
        cell.setData(data, 0, 0);
    }

    @Override
    public void setListener(final ProvinceItem cell, final SelectProvinceList data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no listener set is silently ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
