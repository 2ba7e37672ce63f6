/*
 * Binds each evaluation-report row to a MyEvaluationReportItemView built in code and fills in the
 * title, completion time and child name. It then shows either the view-report label or the waiting
 * label. versionType decides which status field is read: 1 reads getAppReportStatus, 2 reads
 * getAppBasicReportStatus and 3 reads getDetailAdvanceReportStatus. A status of 1 shows the
 * view-report label, and any other value shows the waiting one.
 */
package com.pridavan.dyzx.adapter.student;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.MyEvaluationReportData;
import com.pridavan.dyzx.view.student.mine.myevaluation.MyEvaluationReportItemView;

public class MyEvaluationReportAdapter extends BaseQuickAdapter<MyEvaluationReportData.DataDTO.RowsDTO, BaseViewHolder> {

    public MyEvaluationReportAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyEvaluationReportItemView itemView = new MyEvaluationReportItemView(parent.getContext());
        return super.createBaseViewHolder(itemView);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MyEvaluationReportData.DataDTO.RowsDTO rowsDTO) {
        // The holder's itemView is always the MyEvaluationReportItemView made in
        // createBaseViewHolder, so the cast holds and its fields can be set directly.
        MyEvaluationReportItemView itemView = (MyEvaluationReportItemView) holder.itemView;
        itemView.tvTitle.setText(rowsDTO.getPackageName());
        itemView.tvTime.setText(rowsDTO.getEvaluationCompletionTime());
        itemView.tvChild.setText(rowsDTO.getChildName());


        // Any versionType other than 1, 2 or 3 sets neither label, so a recycled row keeps the
        // visibility left by the item it showed before.
        if(rowsDTO.getVersionType()==1){
            if(rowsDTO.getAppReportStatus()==1){
                itemView.tvViewReport.setVisibility(View.VISIBLE);
                itemView.tvReportWaiting.setVisibility(View.GONE);

            }else{
                itemView.tvViewReport.setVisibility(View.GONE);
                itemView.tvReportWaiting.setVisibility(View.VISIBLE);
            }

        }else  if(rowsDTO.getVersionType()==2){
            if(rowsDTO.getAppBasicReportStatus()==1){
                itemView.tvViewReport.setVisibility(View.VISIBLE);
                itemView.tvReportWaiting.setVisibility(View.GONE);
            }else{
                itemView.tvViewReport.setVisibility(View.GONE);
                itemView.tvReportWaiting.setVisibility(View.VISIBLE);
            }

        }else if(rowsDTO.getVersionType()==3){
            if(rowsDTO.getDetailAdvanceReportStatus()==1){
                itemView.tvViewReport.setVisibility(View.VISIBLE);
                itemView.tvReportWaiting.setVisibility(View.GONE);
            }else{
                itemView.tvViewReport.setVisibility(View.GONE);
                itemView.tvReportWaiting.setVisibility(View.VISIBLE);
            }
        }


    }
}
