/*
 * Shows AttentionsContentsRoot entries as AttentionContentsItem views in a recycler list.
 * createViewCell makes a fresh cell, setData copies one entry into it, and setListener makes the
 * whole cell clickable. A tap passes the entry, its position and the cell to the shared
 * onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.AttentionsContentsRoot;
import www.yishanxiang.ui.cell.AttentionContentsItem;

/**
 * Lists AttentionsContentsRoot items in AttentionContentsItem cells; a tap on a cell goes to the item click listener.
 */
public class AttentionKindsAdapter extends BaseRecycleAdapter<AttentionsContentsRoot, AttentionContentsItem> {

    public AttentionKindsAdapter(Context context) {
        super(context);
    }

    @Override
    public AttentionContentsItem createViewCell() {
        return new AttentionContentsItem(mContext);
    }

    @Override
    public void setData(AttentionsContentsRoot data, AttentionContentsItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final AttentionContentsItem cell, final AttentionsContentsRoot data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read when the tap happens, not when the row is bound. A
                // listener set after binding still gets taps, and with none set a tap does
                // nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
