/*
 * Lists live comments as UserCommentListBean objects in LiveCommenItem cells, one level above the
 * answers that LiveCommentAdapter shows. Row taps go to the item click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.LiveCommenData;
import www.yishanxiang.ui.cell.LiveCommenItem;

/**
 * Lists UserCommentListBean items in LiveCommenItem cells; a tap on a cell goes to the item click listener.
 */
public class LiveCommentAdapter2 extends BaseRecycleAdapter<LiveCommenData.UserCommentListBean, LiveCommenItem> {

    public LiveCommentAdapter2(Context context) {
        super(context);
    }

    @Override
    public LiveCommenItem createViewCell() {
        return new LiveCommenItem(mContext);
    }

    @Override
    public void setData(LiveCommenData.UserCommentListBean data, LiveCommenItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final LiveCommenItem cell, final LiveCommenData.UserCommentListBean data, final int position) {
        // The tap reports the comment given to this call with its position and cell; nothing
        // happens if no listener is set.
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
