/*
 * Two values are pushed into every cell on each bind: the card-button listener and the isStudy
 * flag. Both setters call notifyDataSetChanged, so a change reaches the cells already on screen.
 * Each setter's full rebind is what updates them, because the cell keeps whatever it was given
 * last. A tap on the card itself goes to the base item click listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.VipCardListLevelTwoBean;
import www.yishanxiang.ui.cell.SmallPassCardListItem;

/**
 * Lists the small pass cards of the card bag.
 */
public class SmallPassCardAdapter extends BaseRecycleAdapter<VipCardListLevelTwoBean.ListBean, SmallPassCardListItem> {

    /**
     * Starts at 0 until setIsStudy is called. All cells get the same value.
     */
    private int isStudy;
    /**
     * Null until setOnCouponItemListener is called; cells bound before then get null.
     */
    private SmallPassCardListItem.OnCouponItemListener onCouponItemListener;

    public SmallPassCardAdapter(Context context) {
        super(context);
    }

    @Override
    public SmallPassCardListItem createViewCell() {
        return new SmallPassCardListItem(mContext);
    }

    @Override
    public void setData(VipCardListLevelTwoBean.ListBean data, SmallPassCardListItem cell, int position) {
        // The listener is set on every bind, so a recycled cell cannot keep a stale listener.
        cell.setOnCouponItemListener(onCouponItemListener);
        cell.setData(data, isStudy);
    }

    @Override
    public void setListener(final SmallPassCardListItem cell, final VipCardListLevelTwoBean.ListBean data, final int position) {
        cell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap is ignored while no item click listener is set.
                if (onItemClickListener != null) {
                    onItemClickListener.onClick(data, position, cell);
                }
            }
        });
    }

    /**
     * Gets the buttons of each card (exchange, own use, resell, agreement).
     */
    public void setOnCouponItemListener(SmallPassCardListItem.OnCouponItemListener listener) {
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
