/*
 * Fills a recycler list of evaluation papers by overriding the base adapter's hooks:
 * createViewCell builds a HomeQsItem, setData gives the row its paper together with the isParent
 * flag, and setListener wires a tap to the item click listener. The flag is fixed at construction
 * and applies to every row.
 */
package www.yishanxiang.ui.activity.evaluationHome.homeQs;

import android.content.Context;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.HomeQsPaperList;

/**
 * Adapter for the evaluation papers of the parent or the child, one HomeQsItem per paper; a tap
 * goes to the item click listener.
 */
public class QuestionAdapter extends BaseRecycleAdapter<HomeQsPaperList.PaperListBean, HomeQsItem> {

    /**
     * Fixed for the adapter's lifetime; a list of the other kind needs a new adapter.
     */
    private final boolean isParent;

    public QuestionAdapter(Context context, boolean isParent) {
        super(context);
        this.isParent = isParent;
    }

    @Override
    public HomeQsItem createViewCell() {
        return new HomeQsItem(mContext);
    }

    @Override
    public void setListener(final HomeQsItem view, final HomeQsPaperList.PaperListBean data, final int position) {
        view.setOnClickListener(v -> {
            // Read when the tap happens, so a listener set after binding still works; while none
            // is set, taps do nothing.
            if (onItemClickListener != null) {
                onItemClickListener.onClick(data, position, view);
            }
        });
    }

    @Override
    public void setData(HomeQsPaperList.PaperListBean data, HomeQsItem view, int position) {
        view.setData(data, isParent);
    }
}
