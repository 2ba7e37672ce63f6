/*
 * Lists Learn records in NewLearnItem cells through the base adapter hooks, adding no state or
 * filtering of its own.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.Learn;
import www.yishanxiang.ui.cell.learn.NewLearnItem;

/**
 * Lists Learn items in NewLearnItem cells; a tap on a cell goes to the item click listener.
 */
public class LearnAdapter extends BaseRecycleAdapter<Learn, NewLearnItem> {

    public LearnAdapter(Context context) {
        super(context);
    }

    @Override
    public NewLearnItem createViewCell() {
        return new NewLearnItem(mContext);
    }

    @Override
    public void setData(Learn data, NewLearnItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final NewLearnItem cell, final Learn data, final int position) {
        // A tap reports the Learn record, its position and the cell; with no listener set, it is
        // ignored.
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
