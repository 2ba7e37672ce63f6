/*
 * Binds each Evaluation to an EvaluationItem and hands the cell the adapter's item click listener
 * through setOnChocieListener. No click listener is put on the row view itself.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.Evaluation;
import www.yishanxiang.ui.cell.evaluation.EvaluationItem;

/**
 * Shows evaluation questions, each with its answer choices; a tap on a choice goes to the item
 * click listener with that EvaluationChoice.
 */
public class EvaluationAnswerAdapter extends BaseRecycleAdapter<Evaluation, EvaluationItem> {

    public EvaluationAnswerAdapter(Context context) {
        super(context);
    }

    @Override
    public EvaluationItem createViewCell() {
        return new EvaluationItem(mContext);
    }

    @Override
    public void setData(Evaluation data, EvaluationItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(EvaluationItem cell, Evaluation data, int position) {
        // Passes the listener value current at this call. Replacing onItemClickListener later
        // reaches a cell only when setListener runs for it again.
        cell.setOnChocieListener(onItemClickListener);
    }
}
