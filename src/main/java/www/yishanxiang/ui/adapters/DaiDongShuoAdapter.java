/*
 * Shows TodayAnswerInfo entries in DaiDongShuoItem cells. createViewCell builds a cell and setData
 * gives it one answer. setListener sends a tap on the cell, with the answer, its position and the
 * cell, to onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.TodayAnswerInfo;
import www.yishanxiang.ui.cell.daidongshuo.DaiDongShuoItem;

/**
 * Lists TodayAnswerInfo items in DaiDongShuoItem cells; a tap on a cell goes to the item click listener.
 */
public class DaiDongShuoAdapter extends BaseRecycleAdapter<TodayAnswerInfo, DaiDongShuoItem> {

    public DaiDongShuoAdapter(Context context) {
        super(context);
    }

    @Override
    public DaiDongShuoItem createViewCell() {
        return new DaiDongShuoItem(mContext);
    }

    @Override
    public void setData(TodayAnswerInfo data, DaiDongShuoItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final DaiDongShuoItem cell, final TodayAnswerInfo data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at tap time, so a listener set after binding still gets taps.
                // With none set the tap is ignored.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
