/*
 * Wires EvaluationRecommend rows through the base adapter hooks; each cell fills itself from its
 * item, and the adapter keeps no state of its own.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.EvaluationRecommend;
import www.yishanxiang.ui.cell.evaluation.EvaluationListItem;

/**
 * Lists EvaluationRecommend items in EvaluationListItem cells; a tap on a cell goes to the item click listener.
 */
public class EvaluationListAdapter extends BaseRecycleAdapter<EvaluationRecommend, EvaluationListItem> {

    public EvaluationListAdapter(Context context) {
        super(context);
    }

    @Override
    public EvaluationListItem createViewCell() {
        return new EvaluationListItem(mContext);
    }

    @Override
    public void setData(EvaluationRecommend data, EvaluationListItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final EvaluationListItem cell, final EvaluationRecommend data, final int position) {
        // data and position are final so the click listener can capture them. A tap reports the
        // item and position given to this setListener call, e.g. the entry at position 3 if that
        // is what this call received.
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
