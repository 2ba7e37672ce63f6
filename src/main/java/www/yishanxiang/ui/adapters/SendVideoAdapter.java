/*
 * Two listeners are involved: a row tap goes to the base item click listener, while the send
 * action inside each cell goes to the single sendListener held here. Every bind hands that
 * sendListener to the cell. setSendListener rebinds all rows, so cells that are already on screen
 * pick up a listener set later.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.SendVideo;
import www.yishanxiang.ui.cell.SendVideoItem;

/**
 * Lists the practice videos to send; a tap goes to the item click listener, the send button to the send listener.
 */
public class SendVideoAdapter extends BaseRecycleAdapter<SendVideo.ShotVideoExamListBean, SendVideoItem> {

    /**
     * Shared by all cells and null until setSendListener is called, so a cell bound before then
     * holds null.
     */
    private SendVideoItem.OnSendListener sendListener;

    public SendVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public SendVideoItem createViewCell() {
        return new SendVideoItem(mContext);
    }

    @Override
    public void setData(SendVideo.ShotVideoExamListBean data, SendVideoItem cell, int position) {
        // Set on every bind, because a recycled cell would otherwise keep whatever listener it got
        // when it was first bound.
        cell.setSendListener(sendListener);
        cell.setData(data, position, position);
    }

    @Override
    public void setListener(final SendVideoItem cell, final SendVideo.ShotVideoExamListBean data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }

    public void setSendListener(SendVideoItem.OnSendListener listener) {
        sendListener = listener;
        // The full rebind is what pushes the new listener into the visible cells.
        notifyDataSetChanged();
    }
}
