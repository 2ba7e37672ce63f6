/*
 * Each SignDateEntity is bound with its row position and the list size at bind time, so the cell
 * can tell its place, for example the first or last day shown. A tap forwards the item, position
 * and cell captured by setListener, but only when an item click listener exists.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.SignDateEntity;
import www.yishanxiang.ui.cell.SignDateItem;

/**
 * Lists SignDateEntity items in SignDateItem cells; a tap on a cell goes to the item click listener.
 */
public class SignDateAdapter extends BaseRecycleAdapter<SignDateEntity, SignDateItem> {

    public SignDateAdapter(Context context) {
        super(context);
    }

    @Override
    public SignDateItem createViewCell() {
        return new SignDateItem(mContext);
    }

    @Override
    public void setData(SignDateEntity data, SignDateItem cell, int position) {
        // With 7 entries the rows get (0, 7) through (6, 7).
        cell.setData(data, position, objectList.size());
    }

    @Override
    public void setListener(final SignDateItem cell, final SignDateEntity data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // A tap with no listener set does nothing.
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
