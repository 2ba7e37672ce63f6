/*
 * Rows come only from their MatchConsultant item, because the adapter holds no extra state. The
 * click handler captures the item, its position and the cell when setListener runs, then forwards
 * them on tap to the item click listener, but only when one has been set.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.MatchConsultant;
import www.yishanxiang.ui.cell.consultant.QuestSearchItem;

/**
 * Lists MatchConsultant items in QuestSearchItem cells; a tap on a cell goes to the item click listener.
 */
public class QuestSearchAdapter extends BaseRecycleAdapter<MatchConsultant, QuestSearchItem> {

    public QuestSearchAdapter(Context context) {
        super(context);
    }

    @Override
    public QuestSearchItem createViewCell() {
        return new QuestSearchItem(mContext);
    }

    @Override
    public void setData(MatchConsultant data, QuestSearchItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final QuestSearchItem cell, final MatchConsultant data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; when it is null, tapping a row does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
