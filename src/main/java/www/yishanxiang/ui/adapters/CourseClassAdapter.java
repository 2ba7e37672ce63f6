/*
 * Shows ClassesListBean entries in OffineCourseItem cells. createViewCell supplies the cell and
 * setData gives it one class. setListener forwards a tap on the cell, with the class, its position
 * and the cell, to onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.ClassesListBean;
import www.yishanxiang.ui.cell.OffineCourseItem;

/**
 * Lists ClassesListBean items in OffineCourseItem cells; a tap on a cell goes to the item click listener.
 */
public class CourseClassAdapter extends BaseRecycleAdapter<ClassesListBean, OffineCourseItem> {

    public CourseClassAdapter(Context context) {
        super(context);
    }

    @Override
    public OffineCourseItem createViewCell() {
        return new OffineCourseItem(mContext);
    }

    @Override
    public void setData(ClassesListBean data, OffineCourseItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final OffineCourseItem cell, final ClassesListBean data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check makes taps do nothing until a listener is set. The field is read
                // on each tap, so a late listener still works.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
