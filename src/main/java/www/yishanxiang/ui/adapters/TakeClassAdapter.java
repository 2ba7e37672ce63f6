/*
 * Shows the same FamilyMemberListBean type as PersonListAdapter, but with no selection tracking: a
 * row comes only from its item. The click handler captures the item, position and cell when
 * setListener runs, and forwards them on tap only if an item click listener is registered.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.FamilyMemberListBean;
import www.yishanxiang.ui.cell.TakeClassItem;

/**
 * Lists FamilyMemberListBean items in TakeClassItem cells; a tap on a cell goes to the item click listener.
 */
public class TakeClassAdapter extends BaseRecycleAdapter<FamilyMemberListBean, TakeClassItem> {

    public TakeClassAdapter(Context context) {
        super(context);
    }

    @Override
    public TakeClassItem createViewCell() {
        return new TakeClassItem(mContext);
    }

    @Override
    public void setData(FamilyMemberListBean data, TakeClassItem cell, int position) {
        // Only the item is passed; the cell gets no position and no selection state.
        cell.setData(data);
    }

    @Override
    public void setListener(final TakeClassItem cell, final FamilyMemberListBean data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null listener means the tap is ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
