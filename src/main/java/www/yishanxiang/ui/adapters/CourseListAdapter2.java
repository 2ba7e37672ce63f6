/*
 * Shows TodayKnowledge entries in NewCourseItem cells; CourseCardAdapter shows the same type in
 * DaidongShuoItem cells. createViewCell builds a cell and setData fills it. setListener routes a
 * tap, with the entry, its position and the cell, to onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.TodayKnowledge;
import www.yishanxiang.ui.cell.home.NewCourseItem;

/**
 * Lists TodayKnowledge items in NewCourseItem cells; a tap on a cell goes to the item click listener.
 */
public class CourseListAdapter2 extends BaseRecycleAdapter<TodayKnowledge, NewCourseItem> {

    public CourseListAdapter2(Context context) {
        super(context);
    }

    @Override
    public NewCourseItem createViewCell() {
        return new NewCourseItem(mContext);
    }

    @Override
    public void setData(TodayKnowledge data, NewCourseItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final NewCourseItem cell, final TodayKnowledge data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up on each tap, so one set after binding is still called.
                // While it is null, nothing happens.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
