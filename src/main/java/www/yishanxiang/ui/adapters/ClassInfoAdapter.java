/*
 * Shows ClassInfo entries in ClassListItem cells. createViewCell makes a cell and setData gives it
 * one class. setListener makes the cell report a tap, with the class, its position and the cell,
 * to onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.ClassInfo;
import www.yishanxiang.ui.cell.learn.ClassListItem;

/**
 * Lists ClassInfo items in ClassListItem cells; a tap on a cell goes to the item click listener.
 */
public class ClassInfoAdapter extends BaseRecycleAdapter<ClassInfo, ClassListItem> {

    public ClassInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public ClassListItem createViewCell() {
        return new ClassListItem(mContext);
    }

    @Override
    public void setData(ClassInfo data, ClassListItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final ClassListItem cell, final ClassInfo data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is looked up at tap time, so it may be set after the rows are
                // bound. Without one, taps do nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
