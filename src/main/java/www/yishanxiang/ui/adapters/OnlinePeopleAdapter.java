/*
 * Shows the online entries of a live lesson, one LiveQuestListBean per OnlinePeopleItem, and
 * forwards each tap with the entry, its position and the cell to the item click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.LiveLessonOnlineQues;
import www.yishanxiang.ui.cell.OnlinePeopleItem;

/**
 * Lists LiveQuestListBean items in OnlinePeopleItem cells; a tap on a cell goes to the item click listener.
 */
public class OnlinePeopleAdapter extends BaseRecycleAdapter<LiveLessonOnlineQues.LiveQuestListBean, OnlinePeopleItem> {

    public OnlinePeopleAdapter(Context context) {
        super(context);
    }

    @Override
    public OnlinePeopleItem createViewCell() {
        return new OnlinePeopleItem(mContext);
    }

    @Override
    public void setData(LiveLessonOnlineQues.LiveQuestListBean data, OnlinePeopleItem cell, int position) {
        // Only the item is passed; the cell is not told its row index.
        cell.setData(data);
    }

    @Override
    public void setListener(final OnlinePeopleItem cell, final LiveLessonOnlineQues.LiveQuestListBean data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The listener is read at tap time, so it can be set or replaced after the
                    // rows are bound.
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
