/*
 * Shows ClassUser entries in ClassUserItem cells. createViewCell builds a cell and setData gives
 * it one user. setListener makes a tap on the cell send the user, its position and the cell to
 * onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.ClassUser;
import www.yishanxiang.ui.cell.classcell.ClassUserItem;

/**
 * Lists ClassUser items in ClassUserItem cells; a tap on a cell goes to the item click listener.
 */
public class ClassUserAdapter extends BaseRecycleAdapter<ClassUser, ClassUserItem> {

    public ClassUserAdapter(Context context) {
        super(context);
    }

    @Override
    public ClassUserItem createViewCell() {
        return new ClassUserItem(mContext);
    }

    @Override
    public void setData(ClassUser data, ClassUserItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final ClassUserItem cell, final ClassUser data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read when the tap happens, so a listener set after binding is still
                // called. With none set the tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
