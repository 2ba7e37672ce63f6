/*
 * Lists LiveModel entries, the same model LiveCourseAdapter puts in LiveCouserItem cells, here
 * drawn by HomeLiveItem cells.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.LiveModel;
import www.yishanxiang.ui.cell.newHome.HomeLiveItem;

/**
 * Lists LiveModel items in HomeLiveItem cells; a tap on a cell goes to the item click listener.
 */
public class LiveListAdapter extends BaseRecycleAdapter<LiveModel, HomeLiveItem> {

    public LiveListAdapter(Context context) {
        super(context);
    }

    @Override
    public HomeLiveItem createViewCell() {
        return new HomeLiveItem(mContext);
    }

    @Override
    public void setData(LiveModel data, HomeLiveItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final HomeLiveItem cell, final LiveModel data, final int position) {
        // The listener is read when the tap happens, so a listener set after binding still
        // receives it; with none set, the tap is ignored.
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
