/*
 * Shows BuyUser entries in ChoicePeopleItem cells. createViewCell supplies a cell and setData
 * fills it with one user. setListener makes a tap on the cell report the user, its position and
 * the cell to onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.BuyUser;
import www.yishanxiang.ui.cell.ChoicePeopleItem;

/**
 * Lists BuyUser items in ChoicePeopleItem cells; a tap on a cell goes to the item click listener.
 */
public class BuyUserAdapter extends BaseRecycleAdapter<BuyUser, ChoicePeopleItem> {

    public BuyUserAdapter(Context context) {
        super(context);
    }

    @Override
    public ChoicePeopleItem createViewCell() {
        return new ChoicePeopleItem(mContext);
    }

    @Override
    public void setData(BuyUser data, ChoicePeopleItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final ChoicePeopleItem cell, final BuyUser data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after binding still works.
                // While it is null, a tap is simply ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
