/*
 * Shows live replay entries, one LiveListBean per LiveReplayItem cell, and sends each tap to the
 * item click listener with the entry, its row index and the tapped cell.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.LiveCourseData;
import www.yishanxiang.ui.cell.LiveReplayItem;

/**
 * Lists LiveListBean items in LiveReplayItem cells; a tap on a cell goes to the item click listener.
 */
public class LiveReplayAdapter extends BaseRecycleAdapter<LiveCourseData.LiveListBean, LiveReplayItem> {

    public LiveReplayAdapter(Context context) {
        super(context);
    }

    @Override
    public LiveReplayItem createViewCell() {
        return new LiveReplayItem(mContext);
    }

    @Override
    public void setData(LiveCourseData.LiveListBean data, LiveReplayItem cell, int position) {
        // This cell is given the row index along with the item, so the same entry can be drawn
        // differently at index 0 than further down.
        cell.setData(data, position);
    }

    @Override
    public void setListener(final LiveReplayItem cell, final LiveCourseData.LiveListBean data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The data and position here are the ones captured when the row was bound; binding
                // the row again installs a fresh click listener with the new values.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
