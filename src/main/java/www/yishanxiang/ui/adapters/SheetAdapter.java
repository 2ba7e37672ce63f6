/*
 * The selected state is not kept in the adapter; it is read from each Sheet item through isSelect
 * on every bind. So changing a Sheet's flag shows on screen only after that row is rebound. A tap
 * forwards the item, position and cell captured by setListener to the item click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.Sheet;
import www.yishanxiang.ui.cell.BottomSheetItem;

/**
 * Lists Sheet items in BottomSheetItem cells; a tap on a cell goes to the item click listener.
 */
public class SheetAdapter extends BaseRecycleAdapter<Sheet, BottomSheetItem> {

    public SheetAdapter(Context context) {
        super(context);
    }

    @Override
    public BottomSheetItem createViewCell() {
        return new BottomSheetItem(mContext);
    }

    @Override
    public void setData(Sheet data, BottomSheetItem cell, int position) {
        // The cell gets the row position and the item's select flag, both read fresh on each bind.
        cell.setData(data, position, data.isSelect());
    }

    @Override
    public void setListener(final BottomSheetItem cell, final Sheet data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored when no listener is registered.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
