/*
 * Shows the same HelpTitleList data as HelpTitleAdapter, but in CommonProblemListItem cells, each
 * of which is told its position and the length of the list.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.HelpTitleList;
import www.yishanxiang.ui.cell.CommonProblemListItem;

/**
 * Lists HelpTitleList items in CommonProblemListItem cells; a tap on a cell goes to the item click listener.
 */
public class HelpTitleAdapter2 extends BaseRecycleAdapter<HelpTitleList, CommonProblemListItem> {

    public HelpTitleAdapter2(Context context) {
        super(context);
    }

    @Override
    public CommonProblemListItem createViewCell() {
        return new CommonProblemListItem(mContext);
    }

    @Override
    public void setData(HelpTitleList data, CommonProblemListItem cell, int position) {
        // objectList.size() is read at bind time. For a list of 4, the last row gets position 3
        // and size 4, and cells bound before the list grows keep the old size until they are
        // rebound.
        cell.setData(data, position, objectList.size());
    }

    @Override
    public void setListener(final CommonProblemListItem cell, final HelpTitleList data, final int position) {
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
