/*
 * Binds ExchangeCardItem entries to ExchangeCardListItem cells. Whole-cell taps go to the base
 * onItemClickListener, and the cell's exchange action goes to an optional ItemExchangeListener.
 * Both callbacks receive the item, its position as of the last bind and the cell, so the receiver
 * can update that row directly.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.ExchangeCardListBean;
import www.yishanxiang.ui.cell.ExchangeCardListItem;

public class ExchangeCardAdapter extends BaseRecycleAdapter<ExchangeCardListBean.ExchangeCardItem,ExchangeCardListItem> {

    public ExchangeCardAdapter(Context context) {
        super(context);
    }

    /**
     * Optional; while it is null, exchange taps are ignored.
     */
    private ItemExchangeListener itemExchangeListener;
    @Override
    public ExchangeCardListItem createViewCell() {
        return new ExchangeCardListItem(mContext);
    }

    @Override
    public void setData(ExchangeCardListBean.ExchangeCardItem exchangeCardItem, ExchangeCardListItem cell, int position) {
        if(cell!=null){
            cell.setData(exchangeCardItem);
        }

    }

    @Override
    public void setListener(final ExchangeCardListItem cell, final ExchangeCardListBean.ExchangeCardItem exchangeCardItem, final int position) {
        if (cell!=null){
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onClick(exchangeCardItem,position,cell);
                    }
                }
            });
            // The item the cell passes in is not forwarded; the listener always gets the item
            // captured at bind time, along with its position and cell.
            cell.setExchangeListener(new ExchangeCardListItem.ExchangeListener() {
                @Override
                public void onExchange(ExchangeCardListBean.ExchangeCardItem  exchangedItem) {
                    if (itemExchangeListener!=null){
                        itemExchangeListener.onItemExchange(exchangeCardItem,position,cell);
                    }
                }
            });
        }
    }


    public void setItemExchangeListener(ItemExchangeListener itemExchangeListener) {
        this.itemExchangeListener = itemExchangeListener;
    }

    /**
     * Receives the bound item, its position and the cell, so the caller can refresh that cell
     * after the exchange.
     */
    public interface ItemExchangeListener {
        void onItemExchange(ExchangeCardListBean.ExchangeCardItem exchangeCardItem, int position, ExchangeCardListItem cell);
    }
}
