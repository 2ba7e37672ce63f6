/*
 * Binds member cards into MemberCardListItem cells. Each bind hands the cell the adapter's current
 * button listener, and a tap on the whole cell goes to the item click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.VipCardListLevelTwoBean;
import www.yishanxiang.ui.cell.MemberCardListItem;

/**
 * Lists the member cards of the card bag.
 */
public class MemberCardAdapter extends BaseRecycleAdapter<VipCardListLevelTwoBean.ListBean, MemberCardListItem> {

    private MemberCardListItem.OnCouponItemListener onCouponItemListener;

    public MemberCardAdapter(Context context) {
        super(context);
    }

    @Override
    public MemberCardListItem createViewCell() {
        return new MemberCardListItem(mContext);
    }

    @Override
    public void setData(VipCardListLevelTwoBean.ListBean data, MemberCardListItem cell, int position) {
        // Set on every bind, so a reused cell never keeps the listener of an earlier row; it is
        // null until setOnCouponItemListener runs.
        cell.setOnCouponItemListener(onCouponItemListener);
        cell.setData(data);
    }

    @Override
    public void setListener(final MemberCardListItem cell, final VipCardListLevelTwoBean.ListBean data, final int position) {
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
     * Gets the buttons of each card (exchange, own use, resell, agreement).
     */
    public void setOnCouponItemListener(MemberCardListItem.OnCouponItemListener listener) {
        onCouponItemListener = listener;
        // Redraws the list so that the cells already on screen are bound again and receive the new
        // listener.
        notifyDataSetChanged();
    }
}
