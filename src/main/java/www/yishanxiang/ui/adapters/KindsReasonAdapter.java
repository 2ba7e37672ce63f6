/*
 * Lists KindsReason entries in KindsReasonItem cells, binding each with its position as well as
 * its data, and sends row taps to the item click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.KindsReason;
import www.yishanxiang.ui.cell.KindsReasonItem;

/**
 * Lists KindsReason items in KindsReasonItem cells; a tap on a cell goes to the item click listener.
 */
public class KindsReasonAdapter extends BaseRecycleAdapter<KindsReason, KindsReasonItem> {

    public KindsReasonAdapter(Context context) {
        super(context);
    }

    @Override
    public KindsReasonItem createViewCell() {
        return new KindsReasonItem(mContext);
    }

    @Override
    public void setData(KindsReason data, KindsReasonItem cell, int position) {
        // The cell also gets its position, e.g. 0 for the first reason, so what it shows may
        // depend on its place in the list as well as on the reason.
        cell.setData(data, position);
    }

    @Override
    public void setListener(final KindsReasonItem cell, final KindsReason data, final int position) {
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
