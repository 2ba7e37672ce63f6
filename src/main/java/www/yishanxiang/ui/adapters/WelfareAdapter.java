/*
 * Binds WelfareListBean entries to WelfareItem cells and turns each cell's three actions
 * (transfer, own use, exchange) into calls on one AttentionListener. Each such call carries the
 * bound entry, the row index and the cell itself, the same arguments the inherited row-click
 * callback receives. The listener is stored through setOnAttentionClickListener and read only when
 * an action fires.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.WelfareLeftListBean;
import www.yishanxiang.ui.cell.WelfareItem;

public class WelfareAdapter extends BaseRecycleAdapter<WelfareLeftListBean.WelfareListBean, WelfareItem> {

    public WelfareAdapter(Context mContext) {
        super(mContext);
    }

    /**
     * Null until setOnAttentionClickListener is called; while it is null, transfer, own-use and
     * exchange actions are dropped, but row clicks still reach the inherited listener.
     */
    private AttentionListener attentionListener;

    public interface AttentionListener{
        void onTransfer(WelfareLeftListBean.WelfareListBean data,int pos,WelfareItem item);
        void onOwnUsed(WelfareLeftListBean.WelfareListBean data,int pos,WelfareItem item);
        void onExchange(WelfareLeftListBean.WelfareListBean data,int pos,WelfareItem item);
    }

    @Override
    public WelfareItem createViewCell() {
        return new WelfareItem(mContext);
    }

    @Override
    public void setData(final WelfareLeftListBean.WelfareListBean data, WelfareItem item, int pos) {
        if(item != null){
            // Only the entry goes to the cell; the row index is used only by the click handlers
            // below.
            item.setData(data);
        }
    }

    @Override
    public void setListener(final WelfareItem item, final WelfareLeftListBean.WelfareListBean data, final int pos) {
        if(item != null){
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(onItemClickListener != null)onItemClickListener.onClick(data,pos,item);
                }
            });
            item.setOnAttentionClickListener(new WelfareItem.AttentionClickListener() {
                @Override
                public void onTransfer() {
                        if(attentionListener != null) attentionListener.onTransfer(data,pos,item);
                }

                @Override
                public void onOwnUse() {
                    // The cell's onOwnUse is forwarded to the differently named onOwnUsed on the
                    // outer listener.
                    if(attentionListener != null) attentionListener.onOwnUsed(data,pos,item);
                }

                @Override
                public void onExchange() {
                    if(attentionListener != null) attentionListener.onExchange(data,pos,item);
                }
            });
        }
    }

    /**
     * Works even after rows are bound, because the handlers read the field at click time.
     */
    public void setOnAttentionClickListener(AttentionListener listener) {
        this.attentionListener = listener;
    }
}
