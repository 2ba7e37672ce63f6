/*
 * Each row is a new MyFeedBackHisSon from createViewCell, filled with its AnswerList item and
 * given a click handler. The handler forwards the item, its position and the cell to
 * onItemClickListener when one is set.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.AnswerList;
import www.yishanxiang.ui.cell.MyFeedBackHisSon;

/**
 * Lists AnswerList items in MyFeedBackHisSon cells; a tap on a cell goes to the item click listener.
 */
public class AnswerListAdapter2 extends BaseRecycleAdapter<AnswerList, MyFeedBackHisSon> {

    public AnswerListAdapter2(Context context) {
        super(context);
    }

    @Override
    public MyFeedBackHisSon createViewCell() {
        return new MyFeedBackHisSon(mContext);
    }

    @Override
    public void setData(AnswerList data, MyFeedBackHisSon cell, int position) {
        // Only the item is passed, so the cell gets no position.
        cell.setData(data);
    }

    @Override
    public void setListener(final MyFeedBackHisSon cell, final AnswerList data, final int position) {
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
