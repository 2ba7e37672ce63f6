/*
 * Shows Coupon entries in CouponListItem cells. Two adapter-wide settings, the selection-mark flag
 * and the per-coupon button listener, are pushed into every cell on each bind. Changing either
 * setting calls notifyDataSetChanged, so cells already on screen rebind with the new values. A tap
 * on the cell body goes to onItemClickListener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.Coupon;
import www.yishanxiang.ui.cell.CouponListItem;

/**
 * Lists Coupon items in CouponListItem cells; a tap on a cell goes to the item click listener.
 */
public class CouponAdapter extends BaseRecycleAdapter<Coupon, CouponListItem> {

    /**
     * false by default, so the selection mark is hidden until setShowSelectStatus(true) is called.
     */
    private boolean showSelectStatus;
    /**
     * null until set. Each cell is bound with whatever value the field holds at bind time.
     */
    private CouponListItem.OnCouponItemListener onCouponItemListener;

    public CouponAdapter(Context context) {
        super(context);
    }

    @Override
    public CouponListItem createViewCell() {
        return new CouponListItem(mContext);
    }

    @Override
    public void setData(Coupon data, CouponListItem cell, int position) {
        // Both settings are reapplied on every bind, so a recycled cell never keeps a flag or
        // listener from an earlier bind.
        cell.setShowSelecticon(showSelectStatus);
        cell.setOnCouponItemListener(onCouponItemListener);
        cell.setData(data);
    }

    @Override
    public void setListener(final CouponListItem cell, final Coupon data, final int position) {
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
     * Shows the selection mark on each coupon (when choosing one for an order).
     */
    public void setShowSelectStatus(boolean show) {
        showSelectStatus = show;
        notifyDataSetChanged();
    }

    /**
     * Gets the give and exchange buttons of each coupon.
     */
    public void setOnCouponItemListener(CouponListItem.OnCouponItemListener listener) {
        onCouponItemListener = listener;
        notifyDataSetChanged();
    }
}
