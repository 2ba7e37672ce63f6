/*
 * Lists family-info type labels as MyEvaluaFamilyInfoTypeItemView rows, each showing a DataBean's
 * dictLabel with its divider line made visible. It uses the same loading scheme as the sibling
 * adapters. With loading set, a Broccoli placeholder covers the label and is kept in a shared
 * list, and the first bind after loading is cleared removes all of them.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.EvaluaFamilyInfoTypeSelectBean;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluaFamilyInfoTypeItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class MyEvaluaFamilyInfoTypeListAdapter extends BaseQuickAdapter<EvaluaFamilyInfoTypeSelectBean.DataBean, BaseViewHolder> {
    private boolean loading = false;
    private List<Broccoli> placeholders = new ArrayList();
    public MyEvaluaFamilyInfoTypeListAdapter(int layoutResId) {
        // The row view comes from createBaseViewHolder, not from a layout resource, so the layout
        // id given to super is 0.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder holder, EvaluaFamilyInfoTypeSelectBean.DataBean item) {
        // Null items return before the loading check, so they get neither a placeholder nor data.
        if (item == null) return;
        MyEvaluaFamilyInfoTypeItemView itemView = (MyEvaluaFamilyInfoTypeItemView) holder.itemView;
        RelativeLayout rootLayout =  holder.getView(R.id.evalua_code_type_list_item_rlay);
        if (loading) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView,
                            R.id.evalua_code_type_list_item_tv)
                    .show();
            placeholders.add(broccoli);
            return;
        }

        if (placeholders != null) {
            for (Broccoli broccoli : placeholders) {
                broccoli.removeAllPlaceholders();
            }
            placeholders.clear();
        }


        TextView mTypeTv = holder.getView(R.id.evalua_code_type_list_item_tv);
        View line = holder.getView(R.id.evalua_code_type_list_item_line_v);
        mTypeTv.setText(item.getDictLabel());
        // Set on every bind so that a recycled row shows its line whatever state the view had
        // before.
        line.setVisibility(View.VISIBLE);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }


    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new MyEvaluaFamilyInfoTypeItemView(getContext()));
    }
}
