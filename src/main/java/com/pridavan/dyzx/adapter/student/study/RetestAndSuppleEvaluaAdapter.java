/*
 * Lists retest and supplementary evaluations, each with one button that reads "去测评" unless the
 * item's isTest value is "1". convert applies the red default style first and then overrides the
 * text, background and colour for tested items, so a recycled row does not keep the tested look.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.study.RetestAndSuppleEvaluaBean;
import com.pridavan.dyzx.view.student.mine.RetestAndSuppleEvaluaItemView;

import www.yishanxiang.R;

public class RetestAndSuppleEvaluaAdapter extends BaseQuickAdapter<RetestAndSuppleEvaluaBean.DataBean, BaseViewHolder> {

    public RetestAndSuppleEvaluaAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, RetestAndSuppleEvaluaBean.DataBean item) {
        // Null items are not bound.
        if (item == null) return;

        RetestAndSuppleEvaluaItemView itemView = ((RetestAndSuppleEvaluaItemView) helper.itemView);

        itemView.itemTitleTv.setText(item.getEvaluationName());

        String btnName = "去测评";

        // The default style is reapplied on every bind before the tested check.
        itemView.btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        itemView.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        //是否已测评 1：已测评
        if (item.getIsTest().equals("1")) {
            // isTest "1" switches the button to a grey outlined style with grey text.
            btnName = "已测评";
            itemView.btnTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
            itemView.btnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));

        }
        // The text is set once, after the branch has chosen btnName.
        itemView.btnTv.setText(btnName);

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new RetestAndSuppleEvaluaItemView(getContext()));
    }

}
