/*
 * Lists past searches as SearchhHistory items in SearchHistoryItem cells, using the base adapter's
 * create, bind and click hooks with no state of its own.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.SearchhHistory;
import www.yishanxiang.ui.cell.SearchHistoryItem;

/**
 * Lists SearchhHistory items in SearchHistoryItem cells; a tap on a cell goes to the item click listener.
 */
public class HistoryAdapter extends BaseRecycleAdapter<SearchhHistory, SearchHistoryItem> {

    public HistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public SearchHistoryItem createViewCell() {
        return new SearchHistoryItem(mContext);
    }

    @Override
    public void setData(SearchhHistory data, SearchHistoryItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final SearchHistoryItem cell, final SearchhHistory data, final int position) {
        // The tapped history entry, its position and the cell go to onItemClickListener; if none
        // is set, the tap is ignored.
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
