/*
 * Lists GiftMoney entries in BalanceMoneyItem cells from the live package, using the usual create,
 * bind and click hooks of BaseRecycleAdapter.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.ui.live.cell.BalanceMoneyItem;
import www.yishanxiang.ui.live.entity.GiftMoney;

/**
 * Lists GiftMoney items in BalanceMoneyItem cells; a tap on a cell goes to the item click listener.
 */
public class GiftMoneyAdapter extends BaseRecycleAdapter<GiftMoney, BalanceMoneyItem> {

    public GiftMoneyAdapter(Context context) {
        super(context);
    }

    @Override
    public BalanceMoneyItem createViewCell() {
        return new BalanceMoneyItem(mContext);
    }

    @Override
    public void setData(GiftMoney data, BalanceMoneyItem cell, int position) {
        cell.setData(data);
    }

    @Override
    public void setListener(final BalanceMoneyItem cell, final GiftMoney data, final int position) {
        // The tap hands back the GiftMoney object given to this call, so the listener receives the
        // entry itself along with its position and cell.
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
