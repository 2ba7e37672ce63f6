/*
 * Tracking the choice takes two steps. A tap only records the row index and informs the listener,
 * and it changes nothing on screen. The marks are then written onto the SearchTransferBean items
 * through setSelect by setShowSelectStatus, or cleared by changeStatus, and each of these rebinds
 * all rows. Because the index is kept rather than the item, it points at whatever item is at that
 * index when the marks are written.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.SearchTransferBean;
import www.yishanxiang.ui.cell.TransferListItem;

/**
 * Lists the users a card or course can be given to; the tapped user can be marked.
 */
public class TransferUserAdapter extends BaseRecycleAdapter<SearchTransferBean, TransferListItem> {

    /**
     * Index of the last tapped row; -1 means none was tapped, and then setShowSelectStatus marks
     * no one.
     */
    private int clickedPosition = -1;

    public TransferUserAdapter(Context context) {
        super(context);
    }

    @Override
    public TransferListItem createViewCell() {
        return new TransferListItem(mContext);
    }

    @Override
    public void setData(SearchTransferBean data, TransferListItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final TransferListItem cell, final SearchTransferBean data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the index is stored here: there is no rebind, so nothing on screen changes
                // until setShowSelectStatus runs.
                clickedPosition = position;
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }

    /**
     * Marks (true) or unmarks (false) the user tapped last; every other user is unmarked.
     */
    public void setShowSelectStatus(boolean show) {
        for (int i = 0; i < objectList.size(); i++) {
            // With clickedPosition 2 and four items, show true gives [false, false, true, false]
            // and show false gives all false.
            objectList.get(i).setSelect(show && i == clickedPosition);
        }
        notifyDataSetChanged();
    }

    /**
     * Unmarks every user.
     */
    public void changeStatus() {
        // clickedPosition is left as it is, so a later setShowSelectStatus(true) marks that row
        // again.
        for (SearchTransferBean bean : objectList) {
            bean.setSelect(false);
        }
        notifyDataSetChanged();
    }
}
