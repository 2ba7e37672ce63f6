/*
 * Keeps no state of its own: a row's look comes only from its InviterPerBackRoot item. The click
 * handler keeps the item and position given to setListener, so the listener gets the values the
 * row last had when that method ran. With no item click listener set, a tap does nothing.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.InviterPerBackRoot;
import www.yishanxiang.ui.cell.InviterPeopleItem;

/**
 * Lists InviterPerBackRoot items in InviterPeopleItem cells; a tap on a cell goes to the item click listener.
 */
public class PictureChoiceAdapter extends BaseRecycleAdapter<InviterPerBackRoot, InviterPeopleItem> {

    public PictureChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public InviterPeopleItem createViewCell() {
        return new InviterPeopleItem(mContext);
    }

    @Override
    public void setData(InviterPerBackRoot data, InviterPeopleItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final InviterPeopleItem cell, final InviterPerBackRoot data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null check is needed because the listener may never be set; in that case the
                // tap is ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
