/*
 * Fills a recycler list of EvaluationRecommend rows, each in a new IdentityStuItem. setData gives
 * the row its data, and setListener makes a tap report the data, position and row to the item
 * click listener.
 */
package www.yishanxiang.ui.activity.evaluationHome.identityChild;

import android.content.Context;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.EvaluationRecommend;

/**
 * Adapter for the children to choose before a child evaluation, one IdentityStuItem per row; a
 * tap goes to the item click listener.
 */
public class IdentityStuAdapter extends BaseRecycleAdapter<EvaluationRecommend, IdentityStuItem> {

    public IdentityStuAdapter(Context context) {
        super(context);
    }

    @Override
    public IdentityStuItem createViewCell() {
        return new IdentityStuItem(mContext);
    }

    @Override
    public void setListener(final IdentityStuItem view, final EvaluationRecommend data, final int position) {
        view.setOnClickListener(v -> {
            // Read at tap time rather than bind time, so a listener set later still receives taps;
            // while it is null, taps are ignored.
            if (onItemClickListener != null) {
                onItemClickListener.onClick(data, position, view);
            }
        });
    }

    @Override
    public void setData(EvaluationRecommend data, IdentityStuItem view, int position) {
        view.setData(data);
    }
}
