/*
 * Binds the teachers of a live detail, LiveDetailData.TeacherListBean entries, to
 * LiveDetailTeacherItem cells, and keeps no state. The click handler holds the item, position and
 * cell from setListener, and forwards them only when an item click listener exists. So with none
 * set, the list only displays.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.LiveDetailData;
import www.yishanxiang.ui.cell.LiveDetailTeacherItem;

/**
 * Lists TeacherListBean items in LiveDetailTeacherItem cells; a tap on a cell goes to the item click listener.
 */
public class TeacherAdapter extends BaseRecycleAdapter<LiveDetailData.TeacherListBean, LiveDetailTeacherItem> {

    public TeacherAdapter(Context context) {
        super(context);
    }

    @Override
    public LiveDetailTeacherItem createViewCell() {
        return new LiveDetailTeacherItem(mContext);
    }

    @Override
    public void setData(LiveDetailData.TeacherListBean data, LiveDetailTeacherItem cell, int position) {
        // The cell gets only the teacher entry, not its position or the list size.
        cell.setData(data);
    }

    @Override
    public void setListener(final LiveDetailTeacherItem cell, final LiveDetailData.TeacherListBean data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is registered.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
