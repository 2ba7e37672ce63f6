/*
 * Shows plain strings in RefundDialogListItem cells and marks one row whose index was fixed when
 * the adapter was built. setData tells each cell whether its position equals that index.
 * setListener forwards a tap, with the string, position and cell, to onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.ui.cell.RefundDialogListItem;

/**
 * A list of text choices, e.g. refund reasons, each in a RefundDialogListItem; the choice at the
 * selected position is marked. A tap goes to the item click listener.
 */
public class ChoiceListAdapter extends BaseRecycleAdapter<String, RefundDialogListItem> {

    /**
     * This is set only in the constructor and nothing here changes it. Tapping another row
     * therefore does not move the mark.
     */
    private final int selectedPosition;

    public ChoiceListAdapter(Context context, int selectedPosition) {
        super(context);
        this.selectedPosition = selectedPosition;
    }

    @Override
    public RefundDialogListItem createViewCell() {
        return new RefundDialogListItem(mContext);
    }

    @Override
    public void setData(String data, RefundDialogListItem cell, int position) {
        // For example, with selectedPosition 2 only the third row is marked. A value of -1, or one
        // past the end of the list, marks no row.
        cell.setData(data, position == selectedPosition);
    }

    @Override
    public void setListener(final RefundDialogListItem cell, final String data, final int position) {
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
