/*
 * Binds evaluation map entries into a list with several row types: the entity's item type picks
 * one of three row layouts (types 1, 2 and 3), and every row shows the package name of its wrapped
 * map item as the title.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapMultiEntity;

import java.util.List;

import www.yishanxiang.R;

public class MyEvaluationMapAdapter extends BaseMultiItemQuickAdapter<EvalMapMultiEntity, BaseViewHolder> {
    public MyEvaluationMapAdapter(List<EvalMapMultiEntity> data) {
        super(data);
        addItemType(1, R.layout.item_eval_map_testing);
        addItemType(2, R.layout.item_eval_map_need_test);
        addItemType(3, R.layout.item_eval_map_check_report);
        // Taps on these two ids are delivered through the adapter's child-click listener, which
        // the caller sets.
        addChildClickViewIds(R.id.tv_test_now, R.id.img_test_now);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EvalMapMultiEntity item) {
        helper.setText(R.id.tv_title, item.getEvalMapItem().getPackageName());

        helper.getItemViewType();

    }

}
