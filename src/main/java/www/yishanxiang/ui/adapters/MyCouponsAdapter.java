/*
 * Presents WelfareListBean coupons as MyCouponsItem rows and forwards three actions. A row tap
 * goes to the inherited onItemClickListener, and the cell's transfer and own-use actions go to one
 * AttentionListener. Each forwarded call carries the coupon, its position and the row view, all
 * captured when setListener ran. This adapter uses the same item type as GetClassAdapter but a
 * different cell and callback set.
 */
package www.yishanxiang.ui.adapters;

import android.content.Context;
import android.view.View;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.WelfareLeftListBean;
import www.yishanxiang.ui.cell.MyCouponsItem;

/**
 * 我的优惠券
 */
public class MyCouponsAdapter extends BaseRecycleAdapter<WelfareLeftListBean.WelfareListBean, MyCouponsItem>{
    private AttentionListener attentionListener;

    /**
     * The cell's onOwnUse is mapped to onOwnUsed and its onTransfer to onTransfer. Both go through
     * this one listener, so a single implementation must handle both.
     */
    public interface AttentionListener{
        void onOwnUsed(WelfareLeftListBean.WelfareListBean welfareListBean, int pos, MyCouponsItem myCouponsItem);
        void onTransfer(WelfareLeftListBean.WelfareListBean welfareListBean, int pos, MyCouponsItem myCouponsItem);
    }

    public MyCouponsAdapter(Context context) {
        super(context);
    }

    @Override
    public MyCouponsItem createViewCell() {
        return new MyCouponsItem(mContext);
    }

    @Override
    public void setData(final WelfareLeftListBean.WelfareListBean data, MyCouponsItem cell, int position) {
        if (cell!=null){
            cell.setData(data);
        }
    }

    @Override
    public void setListener(MyCouponsItem cell, final WelfareLeftListBean.WelfareListBean welfareListBean, final int pos) {
        if (cell!=null){
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener!=null){
                        onItemClickListener.onClick(welfareListBean, pos, cell);
                    }
                }
            });
         // With no listener set, both transfer and own-use taps are silently dropped.
         cell.setOnAttentionClickListener(new MyCouponsItem.AttentionClickListener() {
             @Override
             public void onTransfer() {
                 if (attentionListener!=null){
                     attentionListener.onTransfer(welfareListBean, pos, cell);
                 }
             }

             @Override
             public void onOwnUse() {
                 if (attentionListener!=null){
                     attentionListener.onOwnUsed(welfareListBean, pos, cell);
                 }
             }
         });

        }
    }

    public void setOnAttentionClickListener(AttentionListener attentionListener){
        this.attentionListener = attentionListener;
    }

}
