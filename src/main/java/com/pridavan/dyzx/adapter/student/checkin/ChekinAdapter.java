/*
 * Lists trade records with a title, a time and an amount whose sign and colour depend on the type
 * fixed when the adapter is built. Type 0 shows the amount with "-" in the black text colour, and
 * type 1 shows it with "+" in color_eb4035. Rows are CheckinItemView instances built in code, so
 * layout id 0 is never inflated.
 */
package com.pridavan.dyzx.adapter.student.checkin;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.CheckinDateBean;
import com.pridavan.dyzx.view.student.mine.CheckinItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class ChekinAdapter extends BaseQuickAdapter<CheckinDateBean.ListBean, BaseViewHolder> {

    /**
     * The default of 1 is always overwritten by the constructor.
     */
    private int tradeType =  1;

    public ChekinAdapter(int type) {
        super(0);
        tradeType = type;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, CheckinDateBean.ListBean listBean) {
        CheckinItemView itemView = (CheckinItemView) baseViewHolder.itemView;
        baseViewHolder.setText(R.id.tv_family_scholarship_title,listBean.getOrderContent());
        // For example, an amount of 5 shows "-5" for type 0 and "+5" for type 1; any other type
        // sets only the title and leaves the time and amount views as they were.
        if (tradeType == 0){
            //学习币交易记录
            itemView.totalText.setText("-"+listBean.getTradeAmount());
            itemView.totalText.setTextColor(getContext().getResources().getColor(R.color.text_color_black));
            baseViewHolder.setText(R.id.tv_family_scholarship_time,listBean.getCreateTime());
        }else if (tradeType == 1){
            //掌心日记
            baseViewHolder.setText(R.id.tv_family_scholarship_time,listBean.getCreateTime());
            itemView.totalText.setText("+"+listBean.getTradeAmount());
            itemView.totalText.setTextColor(getContext().getResources().getColor(R.color.color_eb4035));
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new CheckinItemView(getContext()));
    }
}
