/*
 * Fills a recycler list of EvaluationRecommend rows, each in a new IdentityItem. Binding hands the
 * row its data, and a tap passes the data, position and row to the adapter's item click listener.
 */
package www.yishanxiang.ui.activity.evaluationHome.identity;

import android.content.Context;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.EvaluationRecommend;

/**
 * Adapter for the identities to choose before an evaluation, one IdentityItem per row; a tap goes
 * to the item click listener.
 */
public class IdentityAdapter extends BaseRecycleAdapter<EvaluationRecommend, IdentityItem> {

    public IdentityAdapter(Context context) {
        super(context);
    }

    @Override
    public IdentityItem createViewCell() {
        return new IdentityItem(mContext);
    }

    @Override
    public void setListener(final IdentityItem view, final EvaluationRecommend data, final int position) {
        view.setOnClickListener(v -> {
            // Read when the tap happens, so the listener may be set after binding; with none set,
            // a tap does nothing.
            if (onItemClickListener != null) {
                onItemClickListener.onClick(data, position, view);
            }
        });
    }

    @Override
    public void setData(EvaluationRecommend data, IdentityItem view, int position) {
        view.setData(data);
    }
}
