/*
 * Binds pass cards into MediumPassCardListItem cells and gives each cell the adapter's button
 * listener and study flag on every bind. Both setters store their value and call
 * notifyDataSetChanged, so the rows already shown are bound again and pick up the new value. A tap
 * on the whole cell goes to the item click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.VipCardListLevelTwoBean;
import www.yishanxiang.ui.cell.MediumPassCardListItem;

/**
 * Lists the medium pass cards of the card bag.
 */
public class MediumPassCardAdapter extends BaseRecycleAdapter<VipCardListLevelTwoBean.ListBean, MediumPassCardListItem> {

    /**
     * Passed unchanged to every cell; it stays 0 until setIsStudy is called.
     */
    private int isStudy;
    private MediumPassCardListItem.OnCouponItemListener onCouponItemListener;

    public MediumPassCardAdapter(Context context) {
        super(context);
    }

    @Override
    public MediumPassCardListItem createViewCell() {
        return new MediumPassCardListItem(mContext);
    }

    @Override
    public void setData(VipCardListLevelTwoBean.ListBean data, MediumPassCardListItem cell, int position) {
        // Set on each bind, so a reused cell always carries the current button listener, or null
        // if none has been given yet.
        cell.setOnCouponItemListener(onCouponItemListener);
        cell.setData(data, isStudy);
    }

    @Override
    public void setListener(final MediumPassCardListItem cell, final VipCardListLevelTwoBean.ListBean data, final int position) {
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
    public void setOnCouponItemListener(MediumPassCardListItem.OnCouponItemListener listener) {
        onCouponItemListener = listener;
        notifyDataSetChanged();
    }

    /**
     * The card list's study flag; 1 hides the own-use button of each card.
     */
    public void setIsStudy(int isStudy) {
        this.isStudy = isStudy;
        notifyDataSetChanged();
    }
}
