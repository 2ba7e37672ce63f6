/*
 * Lists HelpTopTitle headings in CommProTopItem cells, binding each with its position and the list
 * length, and reports row taps to the base listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.HelpTopTitle;
import www.yishanxiang.ui.cell.CommProTopItem;

/**
 * Lists HelpTopTitle items in CommProTopItem cells; a tap on a cell goes to the item click listener.
 */
public class HelpTopAdapter extends BaseRecycleAdapter<HelpTopTitle, CommProTopItem> {

    public HelpTopAdapter(Context context) {
        super(context);
    }

    @Override
    public CommProTopItem createViewCell() {
        return new CommProTopItem(mContext);
    }

    @Override
    public void setData(HelpTopTitle data, CommProTopItem cell, int position) {
        // The cell gets both values; for three headings, the last one is bound with position 2 and
        // size 3. The size is taken from objectList when this row is bound.
        cell.setData(data, position, objectList.size());
    }

    @Override
    public void setListener(final CommProTopItem cell, final HelpTopTitle data, final int position) {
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
