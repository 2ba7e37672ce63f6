/*
 * Binds offline courses into OnlineCourseItem cells and hands each cell the adapter's menu
 * listener on every bind. The whole-cell tap goes to the item click listener, while the course
 * menu goes to the menu listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.OfflineCousrList;
import www.yishanxiang.ui.cell.OnlineCourseItem;

/**
 * Lists the offline courses; a tap goes to the item click listener, the course menu to the offline menu listener.
 */
public class OfflineCourseAdapter extends BaseRecycleAdapter<OfflineCousrList, OnlineCourseItem> {

    private OnlineCourseItem.OnOfflineMenuClickListener onOfflineMenuClickListener;

    public OfflineCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public OnlineCourseItem createViewCell() {
        return new OnlineCourseItem(mContext);
    }

    @Override
    public void setData(OfflineCousrList data, OnlineCourseItem cell, int position) {
        // Set on every bind, so a reused cell always carries the current menu listener, or null
        // before setOnOfflineMenuClickListener runs.
        cell.setOnOfflineMenuListener(onOfflineMenuClickListener);
        cell.setData(data);
    }

    @Override
    public void setListener(final OnlineCourseItem cell, final OfflineCousrList data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }

    public void setOnOfflineMenuClickListener(OnlineCourseItem.OnOfflineMenuClickListener listener) {
        // Redraws so that rows already bound take the new menu listener at once.
        onOfflineMenuClickListener = listener;
        notifyDataSetChanged();
    }
}
