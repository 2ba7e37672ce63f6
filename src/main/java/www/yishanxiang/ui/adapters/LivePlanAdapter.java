/*
 * Lists the LiveListBean entries of a LiveCourseData in LivePlanItem cells, binding each with its
 * position, and reports row taps to the item click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.LiveCourseData;
import www.yishanxiang.ui.cell.LivePlanItem;

/**
 * Lists LiveListBean items in LivePlanItem cells; a tap on a cell goes to the item click listener.
 */
public class LivePlanAdapter extends BaseRecycleAdapter<LiveCourseData.LiveListBean, LivePlanItem> {

    public LivePlanAdapter(Context context) {
        super(context);
    }

    @Override
    public LivePlanItem createViewCell() {
        return new LivePlanItem(mContext);
    }

    @Override
    public void setData(LiveCourseData.LiveListBean data, LivePlanItem cell, int position) {
        // The position goes to the cell together with the data, e.g. 0 for the first entry;
        // setListener captures that same position for the click.
        cell.setData(data, position);
    }

    @Override
    public void setListener(final LivePlanItem cell, final LiveCourseData.LiveListBean data, final int position) {
        // A tap with no listener set does nothing; otherwise the listener gets the entry, its
        // position and the cell.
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
