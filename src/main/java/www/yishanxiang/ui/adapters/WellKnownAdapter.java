/*
 * Each FollowList entry is drawn in an AttentionAddItem, and the adapter holds no extra state, so
 * what a row shows comes only from its item. The click handler keeps the item, position and cell
 * from setListener and forwards them to the item click listener when one is registered.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.FollowList;
import www.yishanxiang.ui.cell.AttentionAddItem;

/**
 * Lists FollowList items in AttentionAddItem cells; a tap on a cell goes to the item click listener.
 */
public class WellKnownAdapter extends BaseRecycleAdapter<FollowList, AttentionAddItem> {

    public WellKnownAdapter(Context context) {
        super(context);
    }

    @Override
    public AttentionAddItem createViewCell() {
        return new AttentionAddItem(mContext);
    }

    @Override
    public void setData(FollowList data, AttentionAddItem cell, int position) {
        // The cell receives only the item, with no position.
        cell.setData(data);
    }

    @Override
    public void setListener(final AttentionAddItem cell, final FollowList data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // When no listener is set, a tap has no effect.
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
