/*
 * Lists BookList entries in MallHotBookItem cells, passing the whole entry to the cell and
 * reporting row taps through the base adapter's item click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.BookList;
import www.yishanxiang.ui.cell.MallHotBookItem;

/**
 * Lists BookList items in MallHotBookItem cells; a tap on a cell goes to the item click listener.
 */
public class HotBookAdapter extends BaseRecycleAdapter<BookList, MallHotBookItem> {

    public HotBookAdapter(Context context) {
        super(context);
    }

    @Override
    public MallHotBookItem createViewCell() {
        return new MallHotBookItem(mContext);
    }

    @Override
    public void setData(BookList data, MallHotBookItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final MallHotBookItem cell, final BookList data, final int position) {
        // The captured data and position are those passed to this call, so the listener learns
        // which book was tapped without reading the cell.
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
