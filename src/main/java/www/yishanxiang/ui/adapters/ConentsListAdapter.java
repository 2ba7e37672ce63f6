/*
 * Binds AskList items to ContentsListItem cells and forwards their taps. A whole-cell tap goes to
 * the base class's onItemClickListener. The cell's attention and avatar callbacks go to an
 * optional AttentionListener, checked for null at the moment of each tap.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.AskList;
import www.yishanxiang.ui.cell.ContentsListItem;

public class ConentsListAdapter extends BaseRecycleAdapter<AskList,ContentsListItem> {

    public ConentsListAdapter(Context context) {
        super(context);
    }

    /**
     * Optional; set through setOnAttentionClickListener, and either callback is skipped while it
     * is null.
     */
    private AttentionListener attentionListener;
    @Override
    public ContentsListItem createViewCell() {
        return new ContentsListItem(mContext);
    }

    @Override
    public void setData(AskList askList, ContentsListItem cell, int position) {
        if(cell!=null){
            cell.setData(askList);
        }
    }

    @Override
    public void setListener(final ContentsListItem cell, final AskList askList, final int position) {
        if (cell!=null){
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onClick(askList,position,cell);
                    }

                }
            });
            cell.setOnAttentionClickListener(new ContentsListItem.AttentionClickListener() {
                @Override
                public void attention() {
                    if (attentionListener!=null){
                        attentionListener.attention(askList,position,cell);
                    }
                }

                @Override
                public void onAvatar() {
                    if (attentionListener!=null){
                        attentionListener.onAvatar(askList);
                    }
                }
            });
        }
    }

    public void setOnAttentionClickListener(AttentionListener attentionListener) {
        this.attentionListener = attentionListener;
    }

    public interface AttentionListener{
        void attention(AskList askList, int pos, ContentsListItem cell);
        void onAvatar(AskList askList);
    }
}
