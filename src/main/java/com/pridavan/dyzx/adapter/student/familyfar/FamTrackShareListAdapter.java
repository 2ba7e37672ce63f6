/*
 * Lists students with their share counts. A separator line is drawn under each item except every
 * fourth one and the last one.
 */
package com.pridavan.dyzx.adapter.student.familyfar;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.FamGroConsultStatisBean;
import com.pridavan.dyzx.view.student.mine.FamTrackShareListItemView;

public class FamTrackShareListAdapter extends BaseQuickAdapter<FamGroConsultStatisBean.DataBean.FootPrintShareDataBean, BaseViewHolder> {
    /**
     * Used only for the last-item check. At its default of 0 the check never matches, until
     * setItemCount is called.
     */
    private int itemCount = 0;
    public FamTrackShareListAdapter(){
        super(0);
    }
    @Override
    protected void convert(BaseViewHolder helper, FamGroConsultStatisBean.DataBean.FootPrintShareDataBean item) {
        if(item == null){
            return;
        }
        FamTrackShareListItemView itemView = (FamTrackShareListItemView) helper.itemView;
        itemView.tsTv.setText(item.getStudentName());
        itemView.tsCountTv.setText(item.getShareCount()+"");

        int itemPosition = helper.getAdapterPosition();
        // With itemCount 6, positions 3 and 5 hide the line. Position 3 hides it because (3+1)%4
        // is 0, and position 5 because it equals itemCount - 1.
        if((itemPosition+1)%4==0 || itemPosition == itemCount - 1){
            itemView.tsLine.setVisibility(View.GONE);
        }else {
            itemView.tsLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new FamTrackShareListItemView(getContext()));
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }
}
