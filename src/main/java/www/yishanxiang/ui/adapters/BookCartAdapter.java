/*
 * Shows BookCartList entries in MallOrderConItem cells. createViewCell builds each cell and
 * setData fills it with one entry. setListener sends a tap on the whole cell to
 * onItemClickListener, together with the entry, its position and the cell.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.BookCartList;
import www.yishanxiang.ui.cell.MallOrderConItem;

/**
 * Lists BookCartList items in MallOrderConItem cells; a tap on a cell goes to the item click listener.
 */
public class BookCartAdapter extends BaseRecycleAdapter<BookCartList, MallOrderConItem> {

    public BookCartAdapter(Context context) {
        super(context);
    }

    @Override
    public MallOrderConItem createViewCell() {
        return new MallOrderConItem(mContext);
    }

    @Override
    public void setData(BookCartList data, MallOrderConItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final MallOrderConItem cell, final BookCartList data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up when the tap happens, so one set after binding is
                // used. With none set the tap has no effect.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
