/*
 * Picks the cell kind from the list contents. createViewCell looks only at the first item of
 * objectList, and setData fills a cell only when the item and cell types agree, so a mismatched
 * pair stays blank instead of failing a cast.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.OrderDetail;
import www.yishanxiang.model.OrderDetailList;
import www.yishanxiang.ui.cell.OrderCompleteItem;
import www.yishanxiang.ui.cell.OrderCompleteViewItem;

/**
 * Lists completed orders, or the course rows of one order: an OrderDetail gets an
 * OrderCompleteItem, an OrderDetailList an OrderCompleteViewItem. Cells are made for the type of
 * the first item, so one adapter holds one of the two kinds. A tap goes to the item click
 * listener.
 */
public class OrderCompleteAdapter<T> extends BaseRecycleAdapter<T, View> {

    public OrderCompleteAdapter(Context context) {
        super(context);
    }

    @Override
    public View createViewCell() {
        // An empty list, or a first item that is not an OrderDetailList, falls back to
        // OrderCompleteItem. A list starting with an OrderDetailList gives OrderCompleteViewItem
        // for every cell.
        if (!objectList.isEmpty() && objectList.get(0) instanceof OrderDetailList) {
            return new OrderCompleteViewItem(mContext);
        }
        return new OrderCompleteItem(mContext);
    }

    @Override
    public void setData(T data, View cell, int position) {
        // An order cell takes only the item. A row cell also takes its index and the list size,
        // for example 0 and 3 for the first of three rows.
        if (data instanceof OrderDetail && cell instanceof OrderCompleteItem) {
            ((OrderCompleteItem) cell).setData((OrderDetail) data);
        } else if (data instanceof OrderDetailList && cell instanceof OrderCompleteViewItem) {
            ((OrderCompleteViewItem) cell).setData((OrderDetailList) data, position, objectList.size());
        }
    }

    @Override
    public void setListener(final View cell, final T data, final int position) {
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
