/*
 * Shows WelfareListBean entries as GetClassItem rows and forwards two actions out of each row. A
 * row tap goes to the inherited onItemClickListener, and the cell's apply action goes to an
 * AttentionListener whose onApplyCourse receives the item, its position and the row view. Binding
 * only copies data into the cell through setData, and no state is kept beyond the listener.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.WelfareLeftListBean;
import www.yishanxiang.ui.cell.GetClassItem;

public class GetClassAdapter extends BaseRecycleAdapter<WelfareLeftListBean.WelfareListBean, GetClassItem> {

    /**
     * Checked for null on every apply tap, so apply taps do nothing until
     * setOnAttentionClickListener has been called. Replacing it also affects rows that are already
     * bound.
     */
    private AttentionListener attentionListener;

    public interface AttentionListener{
        void onApplyCourse(WelfareLeftListBean.WelfareListBean welfareListBean, int pos, GetClassItem getClassItem);
    }

    public GetClassAdapter(Context context) {
        super(context);
    }

    @Override
    public GetClassItem createViewCell() {
        return new GetClassItem(mContext);
    }
    @Override
    public void setData(final WelfareLeftListBean.WelfareListBean data, GetClassItem cell, int position) {
        if (cell!=null){
            cell.setData(data);
        }
    }

    @Override
    public void setListener(GetClassItem cell, final WelfareLeftListBean.WelfareListBean welfareListBean, final int pos) {
        if (cell!=null){
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onClick(welfareListBean, pos, cell);
                    }
                }
            });
            //申请事件
            cell.setOnAttentionClickListener(new GetClassItem.AttentionClickListener() {
                @Override
                public void onApply() {
                    if (attentionListener!=null){
                        attentionListener.onApplyCourse(welfareListBean, pos, cell);
                    }
                }
            });

        }
    }

    public void setOnAttentionClickListener(AttentionListener attentionListener){
        this.attentionListener = attentionListener;
    }


}
