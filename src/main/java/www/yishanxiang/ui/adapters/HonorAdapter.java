/*
 * Lists Badge items with one new BadgeItem per created row. Each cell fills itself from its badge,
 * and row taps pass on the badge, its position and the cell.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.Badge;
import www.yishanxiang.ui.cell.badge.BadgeItem;

/**
 * Lists Badge items in BadgeItem cells; a tap on a cell goes to the item click listener.
 */
public class HonorAdapter extends BaseRecycleAdapter<Badge, BadgeItem> {

    public HonorAdapter(Context context) {
        super(context);
    }

    @Override
    public BadgeItem createViewCell() {
        return new BadgeItem(mContext);
    }

    @Override
    public void setData(Badge data, BadgeItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final BadgeItem cell, final Badge data, final int position) {
        // onItemClickListener is read at tap time; null means the tap does nothing.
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
