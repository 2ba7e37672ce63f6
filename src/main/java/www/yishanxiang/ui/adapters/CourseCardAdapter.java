/*
 * Shows TodayKnowledge entries in DaidongShuoItem cells. createViewCell builds a cell and setData
 * fills it with one entry. setListener makes a tap on the cell report the entry, its position and
 * the cell to onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.TodayKnowledge;
import www.yishanxiang.ui.cell.home.DaidongShuoItem;

/**
 * Lists TodayKnowledge items in DaidongShuoItem cells; a tap on a cell goes to the item click listener.
 */
public class CourseCardAdapter extends BaseRecycleAdapter<TodayKnowledge, DaidongShuoItem> {

    public CourseCardAdapter(Context context) {
        super(context);
    }

    @Override
    public DaidongShuoItem createViewCell() {
        return new DaidongShuoItem(mContext);
    }

    @Override
    public void setData(TodayKnowledge data, DaidongShuoItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final DaidongShuoItem cell, final TodayKnowledge data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so it can be set after binding. With none set,
                // taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
