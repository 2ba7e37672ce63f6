/*
 * Binds payment methods into PaymentMethodView cells and hands each one the membership's price in
 * money and in points. Unlike PayTypeAdapter it tracks no chosen row, so a tap only reaches the
 * item click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.PayTypeData;
import www.yishanxiang.ui.component.PaymentMethodView;

/**
 * Lists the payment methods of a membership; cash and point methods whose balance is below the price are hidden.
 */
public class PayTypeAdapter2 extends BaseRecycleAdapter<PayTypeData, PaymentMethodView> {

    /**
     * Both prices stay 0 until setPayMoneyAndPoint is called.
     */
    private double payMoney;
    private double pointMoney;

    public PayTypeAdapter2(Context context) {
        super(context);
    }

    @Override
    public PaymentMethodView createViewCell() {
        return new PaymentMethodView(mContext);
    }

    @Override
    public void setData(PayTypeData data, PaymentMethodView cell, int position) {
        // The third argument is always 0, since this adapter keeps no selected index.
        cell.setData(data, position, 0, payMoney, pointMoney);
    }

    @Override
    public void setListener(final PaymentMethodView cell, final PayTypeData data, final int position) {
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
     * The price in money and in points of the chosen membership.
     */
    public void setPayMoneyAndPoint(double payMoney, double pointMoney) {
        this.payMoney = payMoney;
        this.pointMoney = pointMoney;
        // Redraws so the visible rows are bound again with both new prices.
        notifyDataSetChanged();
    }
}
