/*
 * Binds AskList items to FansItem rows and forwards two kinds of taps from each row. A tap on the
 * whole row goes to the inherited onItemClickListener, and the follow control goes to an
 * AttentionListener set through setOnAttentionClickListener. Both callbacks get the item and the
 * position captured when setListener ran, plus the row itself.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.AskList;
import www.yishanxiang.ui.cell.FansItem;

public class FansAdapter extends BaseRecycleAdapter<AskList, FansItem> {

    /**
     * This field is read at tap time, not at bind time, so a listener set after rows are bound
     * still receives their taps. While it is null, follow taps are dropped.
     */
    private AttentionListener attentionListener;

    public interface AttentionListener{
        void attention(AskList askList, int position, FansItem fansItem);
    }

    @Override
    public FansItem createViewCell() {
        return new FansItem(mContext);
    }

    public FansAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(final AskList data, FansItem cell, int position) {
        if (cell!=null){
            cell.setData(data);
        }
    }

    @Override
    public void setListener(FansItem cell, final AskList askList, final int pos) {
        if (cell!=null){
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onClick(askList,pos,cell);
                    }
                }
            });

            /**
             * 关注事件
             */
            cell.setOnAttentionClickListener(new FansItem.AttentionClickListener() {
                @Override
                public void attention() {
                    if (attentionListener!=null){
                        attentionListener.attention(askList, pos, cell);
                    }
                }
            });
        }
    }

    public void setOnAttentionClickListener(AttentionListener attentionListener){
        this.attentionListener = attentionListener;
    }
}
