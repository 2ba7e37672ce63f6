/*
 * VIP membership options from OpenVIPDetailBean go into VipOptionsItem cells, and the adapter
 * keeps no choice state. Any marking of a chosen option has to come from the item or from the
 * listener's side. A tap forwards the item, position and cell captured by setListener, but only
 * when an item click listener exists.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.OpenVIPDetailBean;
import www.yishanxiang.ui.cell.VipOptionsItem;

/**
 * Lists MemberDetailsBean items in VipOptionsItem cells; a tap on a cell goes to the item click listener.
 */
public class VipOptionsAdapter extends BaseRecycleAdapter<OpenVIPDetailBean.MemberDetailsBean, VipOptionsItem> {

    public VipOptionsAdapter(Context context) {
        super(context);
    }

    @Override
    public VipOptionsItem createViewCell() {
        return new VipOptionsItem(mContext);
    }

    @Override
    public void setData(OpenVIPDetailBean.MemberDetailsBean data, VipOptionsItem cell, int position) {
        // Only the item reaches the cell; no position and no selection flag are passed.
        cell.setData(data);
    }

    @Override
    public void setListener(final VipOptionsItem cell, final OpenVIPDetailBean.MemberDetailsBean data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap is ignored when no listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }
}
