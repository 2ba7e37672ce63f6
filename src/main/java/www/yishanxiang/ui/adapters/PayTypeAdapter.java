/*
 * Keeps a single-choice list of payment methods: the adapter remembers the tapped row's index and
 * the amount to pay, and hands both to every cell when it is bound.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.PayTypeData;
import www.yishanxiang.ui.cell.PayTypeListItem;

/**
 * Lists the payment methods; the tapped one is marked, and methods whose balance is below the amount to pay are shown as not enough.
 */
public class PayTypeAdapter extends BaseRecycleAdapter<PayTypeData, PayTypeListItem> {

    /**
     * -1 means no row is chosen yet. The choice is stored by position, so after the list is
     * replaced, the same index points at whatever item now sits there.
     */
    private int selectedIndex = -1;
    /**
     * Stays 0 until setPayMoney is called.
     */
    private double payMoney;

    public PayTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public PayTypeListItem createViewCell() {
        return new PayTypeListItem(mContext);
    }

    @Override
    public void setData(PayTypeData data, PayTypeListItem cell, int position) {
        cell.setData(data, position, selectedIndex, payMoney);
    }

    @Override
    public void setListener(final PayTypeListItem cell, final PayTypeData data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index is stored and the list redrawn before the listener runs, so every row,
                // including the one chosen before, is bound again with the new choice.
                selectedIndex = position;
                notifyDataSetChanged();
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }

    /**
     * The amount to pay, compared with the balance of each method.
     */
    public void setPayMoney(double payMoney) {
        this.payMoney = payMoney;
        notifyDataSetChanged();
    }
}
