/*
 * Binds LiveContentData lessons to LiveContentItem cells through the base adapter hooks and
 * reports row taps with the lesson, its position and the cell.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.LiveContentData;
import www.yishanxiang.ui.cell.LiveContentItem;

/**
 * Lists the lessons of a live course; a tap goes to the item click listener.
 */
public class LiveContentAdapter extends BaseRecycleAdapter<LiveContentData, LiveContentItem> {

    private boolean isShowContent;

    public LiveContentAdapter(Context context) {
        super(context);
    }

    @Override
    public LiveContentItem createViewCell() {
        return new LiveContentItem(mContext);
    }

    @Override
    public void setData(LiveContentData data, LiveContentItem cell, int position) {
        // Each cell gets only its lesson, not its position.
        cell.setData(data);
    }

    @Override
    public void setListener(final LiveContentItem cell, final LiveContentData data, final int position) {
        // onItemClickListener is read at tap time, so it may be set after the rows are bound; if
        // it is null, the tap is dropped.
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }

    /**
     * Whether the course page was opened on its lesson list; the rows look the same either way.
     */
    public void setIsShowContent(boolean isShowContent) {
        this.isShowContent = isShowContent;
    }
}
