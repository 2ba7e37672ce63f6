/*
 * Binding is a single pass from BookList to RecommendBookItem, and the adapter keeps no state. The
 * click handler holds the item, position and cell as they were when setListener ran, and it
 * forwards them only if an item click listener exists.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.BookList;
import www.yishanxiang.ui.cell.RecommendBookItem;

/**
 * Lists BookList items in RecommendBookItem cells; a tap on a cell goes to the item click listener.
 */
public class RecommendBookAdapter extends BaseRecycleAdapter<BookList, RecommendBookItem> {

    public RecommendBookAdapter(Context context) {
        super(context);
    }

    @Override
    public RecommendBookItem createViewCell() {
        return new RecommendBookItem(mContext);
    }

    @Override
    public void setData(BookList data, RecommendBookItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final RecommendBookItem cell, final BookList data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With a null listener, a row tap does nothing.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
