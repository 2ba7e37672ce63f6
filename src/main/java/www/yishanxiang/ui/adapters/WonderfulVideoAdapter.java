/*
 * WonderfulVideo entries go into OfflineWonderfulmomentItem cells, and the adapter keeps no state,
 * so each row depends only on its own item. The click handler captures the item, position and cell
 * at setListener time, and forwards them on tap only when an item click listener has been
 * registered.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.WonderfulVideo;
import www.yishanxiang.ui.cell.offlineCourseInfo.OfflineWonderfulmomentItem;

/**
 * Lists WonderfulVideo items in OfflineWonderfulmomentItem cells; a tap on a cell goes to the item click listener.
 */
public class WonderfulVideoAdapter extends BaseRecycleAdapter<WonderfulVideo, OfflineWonderfulmomentItem> {

    public WonderfulVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public OfflineWonderfulmomentItem createViewCell() {
        return new OfflineWonderfulmomentItem(mContext);
    }

    @Override
    public void setData(WonderfulVideo data, OfflineWonderfulmomentItem cell, int position) {
        // Only the video entry is passed; the cell gets no position or list size.
        cell.setData(data);
    }

    @Override
    public void setListener(final OfflineWonderfulmomentItem cell, final WonderfulVideo data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // A null listener makes the tap a no-op.
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
