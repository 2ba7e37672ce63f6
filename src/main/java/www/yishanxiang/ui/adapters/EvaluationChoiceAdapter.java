/*
 * Feeds EvaluationChoice rows through the BaseRecycleAdapter hooks: a new cell for every
 * createViewCell call, the whole choice passed to the cell on bind, and a row click that reports
 * choice, position and cell.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.EvaluationChoice;
import www.yishanxiang.ui.cell.evaluation.EvaluationAnswerItem;

/**
 * Lists EvaluationChoice items in EvaluationAnswerItem cells; a tap on a cell goes to the item click listener.
 */
public class EvaluationChoiceAdapter extends BaseRecycleAdapter<EvaluationChoice, EvaluationAnswerItem> {

    public EvaluationChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public EvaluationAnswerItem createViewCell() {
        return new EvaluationAnswerItem(mContext);
    }

    @Override
    public void setData(EvaluationChoice data, EvaluationAnswerItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final EvaluationAnswerItem cell, final EvaluationChoice data, final int position) {
        // The anonymous listener reads onItemClickListener when the tap happens, so a listener set
        // after binding still gets the tap. With none set, the tap does nothing.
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
