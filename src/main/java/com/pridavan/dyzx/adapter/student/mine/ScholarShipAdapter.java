/*
 * Shows scholarship transactions in ScholarShipItemView rows built in code, where one adapter
 * instance renders either spending or income as chosen by its constructor argument. convert picks
 * the title from the trade type, fills the order content, then sets the amount sign, colour and
 * time label from direction.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.mine.ScholarshipBean;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.mine.ScholarShipItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class ScholarShipAdapter extends BaseQuickAdapter<ScholarshipBean.ListBean, BaseViewHolder> {
    /**
     * 0 renders rows as spending and 1 as income; the constructor overwrites this default.
     */
    private int direction=1;

    public ScholarShipAdapter(int pos) {
        // Layout id 0 is passed because the row view comes from createBaseViewHolder.
        super(0);
        direction=pos;
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, ScholarshipBean.ListBean item) {
        // The cast holds because createBaseViewHolder always builds a ScholarShipItemView.
        ScholarShipItemView adapterItem = (ScholarShipItemView) holder.itemView;
        // Only these trade types set a title. Other types clear the title view.
        switch (item.getTradeType()) {
            case "5"://5、系统扣除
                holder.setText(R.id.tv_family_scholarship_title, getContext().getString(R.string.system_deduction));
                break;
            case "4"://4、系统退回
                holder.setText(R.id.tv_family_scholarship_title, getContext().getString(R.string.system_return));
                break;
            case "3"://3、祝福点扣除
                holder.setText(R.id.tv_family_scholarship_title, getContext().getString(R.string.blessing_point_deduction));
                break;
            case "1"://1、系统赠送
                holder.setText(R.id.tv_family_scholarship_title, getContext().getString(R.string.system_gift));
                break;
            case "8"://8、推荐获得
                holder.setText(R.id.tv_family_scholarship_title, getContext().getString(R.string.recommended_obtain));
                break;
            default:
                // Clearing the title keeps a recycled row from showing the previous item's label.
                holder.setText(R.id.tv_family_scholarship_title, "");
                break;
        }
        //流水详情
        adapterItem.userText.setText(item.getOrderContent());
        //按方向区分支出和收入的展示
        if (direction==0){//支出
            // Spending amounts get a "-" prefix in front of TextHelper.trimDecimalZeros of the
            // amount and are drawn in dark grey (color_333333).
            adapterItem.totalText.setText("-"+TextHelper.trimDecimalZeros(item.getTradeAmount()));
            adapterItem.totalText.setTextColor(getContext().getResources().getColor(R.color.color_333333));
            //交易时间
            holder.setText(R.id.tv_family_scholarship_time, getContext().getResources().getString(R.string.family_scholarship_time,
                    item.getCreateTime()));
        }else if (direction==1){//收入
            //获取时间
            holder.setText(R.id.tv_family_scholarship_time, getContext().getResources().getString(R.string.family_scholarship_get_time,
                    item.getCreateTime()));
            //金额
            adapterItem.totalText.setText("+"+TextHelper.trimDecimalZeros(item.getTradeAmount()));
            // Income gets a "+" prefix in red (color_f92c1b); a direction other than 0 or 1
            // updates neither the amount nor the time.
            adapterItem.totalText.setTextColor(getContext().getResources().getColor(R.color.color_f92c1b));
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Builds the row in code; convert relies on this to cast itemView to ScholarShipItemView.
        return super.createBaseViewHolder(new ScholarShipItemView(getContext()));
    }

}
