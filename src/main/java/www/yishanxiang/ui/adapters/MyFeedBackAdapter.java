/*
 * Shows feedback history entries, each AdviceAnswerHistoryList filled into its own
 * MyFeedBackHisFather cell. Taps report the entry, its position and the cell to the item click
 * listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.AdviceAnswerHistoryList;
import www.yishanxiang.ui.cell.MyFeedBackHisFather;

/**
 * Lists AdviceAnswerHistoryList items in MyFeedBackHisFather cells; a tap on a cell goes to the item click listener.
 */
public class MyFeedBackAdapter extends BaseRecycleAdapter<AdviceAnswerHistoryList, MyFeedBackHisFather> {

    public MyFeedBackAdapter(Context context) {
        super(context);
    }

    @Override
    public MyFeedBackHisFather createViewCell() {
        return new MyFeedBackHisFather(mContext);
    }

    @Override
    public void setData(AdviceAnswerHistoryList data, MyFeedBackHisFather cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final MyFeedBackHisFather cell, final AdviceAnswerHistoryList data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The cell itself is passed as the view, so the receiver gets the exact row
                    // that was tapped along with its data.
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
