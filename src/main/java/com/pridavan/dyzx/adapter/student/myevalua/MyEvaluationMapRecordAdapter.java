/*
 * Shows evaluation records in the item_eval_map_record layout, one row per record with its
 * evaluation name, its evaluate time followed by " 测评", and its package name.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapRecordResult;

import java.util.List;

import www.yishanxiang.R;

public class MyEvaluationMapRecordAdapter extends BaseQuickAdapter<EvalMapRecordResult.EvalMapRecordItem, BaseViewHolder> {

    public MyEvaluationMapRecordAdapter(List<EvalMapRecordResult.EvalMapRecordItem> mListData) {
        super(R.layout.item_eval_map_record, mListData);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EvalMapRecordResult.EvalMapRecordItem item) {
        helper.setText(R.id.tv_title, item.getEvaluationName());
        // Unlike the newer record adapter, the time line here has no family-identity prefix.
        helper.setText(R.id.tv_descript, item.getEvaluateTime() + " 测评");
        helper.setText(R.id.tv_eval_type, item.getPackageName());
    }

}
