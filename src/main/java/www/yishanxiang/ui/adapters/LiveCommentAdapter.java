/*
 * Lists the answers nested under a live comment, which are UserAnswerListBean objects inside
 * LiveCommenData.UserCommentListBean, in LiveCommenLevelItem cells. Each cell gets its answer, and
 * row taps are reported.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.LiveCommenData;
import www.yishanxiang.ui.cell.LiveCommenLevelItem;

/**
 * Lists UserAnswerListBean items in LiveCommenLevelItem cells; a tap on a cell goes to the item click listener.
 */
public class LiveCommentAdapter extends BaseRecycleAdapter<LiveCommenData.UserCommentListBean.UserAnswerListBean, LiveCommenLevelItem> {

    public LiveCommentAdapter(Context context) {
        super(context);
    }

    @Override
    public LiveCommenLevelItem createViewCell() {
        return new LiveCommenLevelItem(mContext);
    }

    @Override
    public void setData(LiveCommenData.UserCommentListBean.UserAnswerListBean data, LiveCommenLevelItem cell, int position) {
        // Takes the answer level one step below the UserCommentListBean rows that
        // LiveCommentAdapter2 shows.
        cell.setData(data);
    }

    @Override
    public void setListener(final LiveCommenLevelItem cell, final LiveCommenData.UserCommentListBean.UserAnswerListBean data, final int position) {
        // Taps are dropped while no item click listener is set.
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
