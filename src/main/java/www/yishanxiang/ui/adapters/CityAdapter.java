/*
 * Shows SelectProvinceList entries in CityItem cells. createViewCell builds a cell and setData
 * fills it. setListener makes a tap on the cell report the entry, its position and the cell to
 * onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.SelectProvinceList;
import www.yishanxiang.ui.cell.CityItem;

/**
 * Lists SelectProvinceList items in CityItem cells; a tap on a cell goes to the item click listener.
 */
public class CityAdapter extends BaseRecycleAdapter<SelectProvinceList, CityItem> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public CityItem createViewCell() {
        return new CityItem(mContext);
    }

    @Override
    public void setData(SelectProvinceList data, CityItem cell, int position) {
        // The second argument is always 0 from this adapter; the row position is passed through as
        // the third.
        cell.setData(data, 0, position);
    }

    @Override
    public void setListener(final CityItem cell, final SelectProvinceList data, final int position) {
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
