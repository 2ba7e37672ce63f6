/*
 * Mixes two cell kinds in one list by keying the view type on each item's own getType value. Row
 * creation is handled here instead of being left to createViewCell alone. Both cell classes extend
 * CommentDetailGuessLikeBaseView, so setData and setListener work the same way whichever kind a
 * row has. A tap forwards the item, position and cell to the item click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.RecommendList;
import www.yishanxiang.ui.cell.commdetail.CommentDetailGuessLikeBaseView;
import www.yishanxiang.ui.cell.commdetail.CommetDetailCourseAndTodayKnow;
import www.yishanxiang.ui.cell.commdetail.CommetDetailDaiDongTalk;

/**
 * "Guess you like" list under a comment: courses (type 0) and albums (type 1) each in their own
 * card; a tap goes to the item click listener.
 */
public class RecommendListAdapter extends BaseRecycleAdapter<RecommendList, CommentDetailGuessLikeBaseView> {

    public RecommendListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is whatever the item reports. For items with types [0, 1, 0], the view
        // types are 0, 1 and 0.
        return objectList.get(position).getType();
    }

    @NonNull
    @Override
    public CellViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only view type 1 builds a CommetDetailDaiDongTalk. Type 0 and any other value fall
        // through to createViewCell, so the types [0, 1, 0] give course card, talk card, course
        // card.
        return new CellViewHolder(viewType == 1 ? new CommetDetailDaiDongTalk(mContext) : createViewCell());
    }

    @Override
    public CommentDetailGuessLikeBaseView createViewCell() {
        // This is the cell used for every view type except 1.
        return new CommetDetailCourseAndTodayKnow(mContext);
    }

    @Override
    public void setData(RecommendList data, CommentDetailGuessLikeBaseView cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final CommentDetailGuessLikeBaseView cell, final RecommendList data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no listener is registered, the tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
