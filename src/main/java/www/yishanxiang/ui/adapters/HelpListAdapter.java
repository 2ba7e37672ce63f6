/*
 * Lists HelpList blocks, each drawn by a CommProBottomtem. Every cell also receives a fixed 0, its
 * position and the host activity, and row taps go to the base item listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.HelpList;
import www.yishanxiang.ui.cell.CommProBottomtem;

/**
 * Lists HelpList items in CommProBottomtem cells; a tap on a cell goes to the item click listener.
 */
public class HelpListAdapter extends BaseRecycleAdapter<HelpList, CommProBottomtem> {

    /**
     * Given once in the constructor and passed to every cell in setData. Because the field is
     * final, it cannot be swapped after construction.
     */
    private final BaseActivity activity;

    /**
     * activity opens the help articles tapped inside a block.
     */
    public HelpListAdapter(Context context, BaseActivity activity) {
        super(context);
        this.activity = activity;
    }

    @Override
    public CommProBottomtem createViewCell() {
        return new CommProBottomtem(mContext);
    }

    @Override
    public void setData(HelpList data, CommProBottomtem cell, int position) {
        // Every cell gets the same 0 as its second argument; only the data and the position differ
        // from row to row.
        cell.setData(data, 0, position, activity);
    }

    @Override
    public void setListener(final CommProBottomtem cell, final HelpList data, final int position) {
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
