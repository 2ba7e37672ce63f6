/*
 * Lists the gifts of a live lesson from LiveLessonGiftList, creating one InteractiveGiftListItem
 * per gift. Each cell fills itself from its gift, and row taps report the gift, its position and
 * the cell.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.LiveLessonGiftList;
import www.yishanxiang.ui.cell.InteractiveGiftListItem;

/**
 * Lists LiveGiftListBean items in InteractiveGiftListItem cells; a tap on a cell goes to the item click listener.
 */
public class GiftAdapter extends BaseRecycleAdapter<LiveLessonGiftList.LiveGiftListBean, InteractiveGiftListItem> {

    public GiftAdapter(Context context) {
        super(context);
    }

    @Override
    public InteractiveGiftListItem createViewCell() {
        return new InteractiveGiftListItem(mContext);
    }

    @Override
    public void setData(LiveLessonGiftList.LiveGiftListBean data, InteractiveGiftListItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final InteractiveGiftListItem cell, final LiveLessonGiftList.LiveGiftListBean data, final int position) {
        // View.setOnClickListener replaces the cell's earlier listener, so the cell never holds
        // two. If no onItemClickListener is set at tap time, the tap is ignored rather than
        // throwing.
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
