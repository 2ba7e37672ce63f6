/*
 * Lists OfflineHistoryCourse entries in OfflineCoursePastreviewItem cells. The adapter keeps no
 * state, leaving the layout to the cell and the response to a tap to the item click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.OfflineHistoryCourse;
import www.yishanxiang.ui.cell.offlineCourseInfo.OfflineCoursePastreviewItem;

/**
 * Lists OfflineHistoryCourse items in OfflineCoursePastreviewItem cells; a tap on a cell goes to the item click listener.
 */
public class HistoryCourseAdapter extends BaseRecycleAdapter<OfflineHistoryCourse, OfflineCoursePastreviewItem> {

    public HistoryCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public OfflineCoursePastreviewItem createViewCell() {
        return new OfflineCoursePastreviewItem(mContext);
    }

    @Override
    public void setData(OfflineHistoryCourse data, OfflineCoursePastreviewItem cell, int position) {
        // The cell receives only the course; position plays no part in how a row looks.
        cell.setData(data);
    }

    @Override
    public void setListener(final OfflineCoursePastreviewItem cell, final OfflineHistoryCourse data, final int position) {
        // Setting the click listener replaces any listener the cell had before, so a single tap
        // never reports two items.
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
