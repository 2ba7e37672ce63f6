/*
 * Each row is a new AreaItem from createViewCell, filled with its SelectProvinceList item and
 * wired to forward taps to onItemClickListener when one is set.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.SelectProvinceList;
import www.yishanxiang.ui.cell.AreaItem;

/**
 * Lists SelectProvinceList items in AreaItem cells; a tap on a cell goes to the item click listener.
 */
public class AreaAdapter extends BaseRecycleAdapter<SelectProvinceList, AreaItem> {

    public AreaAdapter(Context context) {
        super(context);
    }

    @Override
    public AreaItem createViewCell() {
        return new AreaItem(mContext);
    }

    @Override
    public void setData(SelectProvinceList data, AreaItem cell, int position) {
        // Here the position goes second and the fixed 0 goes last, the other way round from
        // AccountRecordAdapter's call.
        cell.setData(data, position, 0);
    }

    @Override
    public void setListener(final AreaItem cell, final SelectProvinceList data, final int position) {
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
