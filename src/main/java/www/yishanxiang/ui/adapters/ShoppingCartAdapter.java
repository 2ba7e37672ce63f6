/*
 * Shows BookCartList entries as ShoppingCartListtem cells. A whole-cell click goes to the
 * inherited onItemClickListener. The cell's quantity-change and select events go to an
 * OnItemNewNumListener. Both events pass back the entry, the cell and its position, so the host
 * can update the data and that row's view together. setData only fills the cell.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.BookCartList;
import www.yishanxiang.ui.cell.ShoppingCartListtem;

public class ShoppingCartAdapter extends BaseRecycleAdapter<BookCartList,ShoppingCartListtem> {
    /**
     * Public, and also settable through setOnNewClickListener. While it is null, quantity and
     * select events are dropped.
     */
    public OnItemNewNumListener onNewNumListener;

    public void setOnNewClickListener(OnItemNewNumListener listener){
        this.onNewNumListener = listener;
    }

    public ShoppingCartAdapter(Context context) {
        super(context);
    }

    @Override
    public ShoppingCartListtem createViewCell() {
        return new ShoppingCartListtem(mContext);
    }

    @Override
    public void setData(BookCartList cartList, ShoppingCartListtem cell, int position) {
        if(cell != null){
            cell.setData(cartList);
        }
    }

    /**
     * Listeners close over the final cell, cart and pos of this binding, and those are the values
     * later reported.
     */
    @Override
    public void setListener(final ShoppingCartListtem cell, final BookCartList cart, final int pos) {
        if(cell != null){
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null){
                        onItemClickListener.onClick(cart,pos,cell);
                    }
                }
            });

            // newNum passes the quantity reported by the cell straight through, unchanged and
            // unchecked, together with the cart entry, the cell and the position. selectDo carries
            // no value of its own.
            cell.setOnNewNumClickListener(new ShoppingCartListtem.NewNumClickListener() {
                @Override
                public void newNum(int num) {
                    if(onNewNumListener != null){
                        onNewNumListener.newNumBook(num,cart,cell,pos);
                    }
                }

                @Override
                public void selectDo() {
                    if(onNewNumListener != null){
                        onNewNumListener.selectNum(cart,cell,pos);
                    }
                }
            });
        }
    }

    /**
     * Host handlers for a cart row's quantity change and selection. Each gets the row's entry,
     * cell and position, and newNumBook also gets the new quantity.
     */
    public interface OnItemNewNumListener{
        void newNumBook(int num, BookCartList cartList, ShoppingCartListtem cell, int pos);
        void selectNum(BookCartList cartList,ShoppingCartListtem cell, int pos);
    }
}
