/*
 * Shows the packages held in ExchangeListBean, one ExchangeListItem per entry. Each cell fills
 * itself from its package, and each row click is reported to the adapter's listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.ExchangeListBean;
import www.yishanxiang.ui.cell.ExchangeListItem;

/**
 * Lists ExchangePackageListBean items in ExchangeListItem cells; a tap on a cell goes to the item click listener.
 */
public class ExchangePackageAdapter extends BaseRecycleAdapter<ExchangeListBean.ExchangePackageListBean, ExchangeListItem> {

    public ExchangePackageAdapter(Context context) {
        super(context);
    }

    @Override
    public ExchangeListItem createViewCell() {
        return new ExchangeListItem(mContext);
    }

    @Override
    public void setData(ExchangeListBean.ExchangePackageListBean data, ExchangeListItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final ExchangeListItem cell, final ExchangeListBean.ExchangePackageListBean data, final int position) {
        // Taps made while no onItemClickListener is set are dropped by the null check. Otherwise
        // the listener gets the package, its position and the tapped cell, so it has both the data
        // and the view that was touched.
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
