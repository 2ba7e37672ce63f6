/*
 * Shows evaluation records in EvaluationRecordItemView rows built in code, each with the package
 * name, the evaluation name and a line giving the evaluate time.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.evalmap.MyEvaluationRecordBean;
import com.pridavan.dyzx.view.myevaluation.EvaluationRecordItemView;

import java.util.List;

public class MyEvaluationMapRecordNewAdapter extends BaseQuickAdapter<MyEvaluationRecordBean.DataDTO, BaseViewHolder> {

    public MyEvaluationMapRecordNewAdapter(@Nullable List<MyEvaluationRecordBean.DataDTO> data) {
        super(0, data);
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The constructor passes layout id 0 because each row view is created here instead of
        // inflated.
        return super.createBaseViewHolder(new EvaluationRecordItemView(getContext()));
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyEvaluationRecordBean.DataDTO item) {
        EvaluationRecordItemView itemView = (EvaluationRecordItemView) helper.itemView;

        itemView.textTitle.setText(item.getPackageName());
        itemView.textTitle2.setText(item.getEvaluationName());

        // Identities 5 and 6 each put their own parent prefix before the time; any other value,
        // for example 0, gives only the time followed by " 测评".
        if (item.getFamilyIdentity() == 5) {
            itemView.tvDateTime.setText("爸爸在" + item.getEvaluateTime() + " 测评");
        } else if (item.getFamilyIdentity() == 6) {
            itemView.tvDateTime.setText("妈妈在" + item.getEvaluateTime() + " 测评");
        } else {
            itemView.tvDateTime.setText(item.getEvaluateTime() + " 测评");
        }
    }
}
