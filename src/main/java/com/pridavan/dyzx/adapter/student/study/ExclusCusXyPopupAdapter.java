/*
 * Lists children by student name in a popup menu. It inflates one row layout per item and fixes
 * each row's width to the value given at construction.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.ExclCusFamChildListBean;

import www.yishanxiang.R;

public class ExclusCusXyPopupAdapter extends BaseQuickAdapter<ExclCusFamChildListBean.DataBean, BaseViewHolder> {

    private int itemWidth;
    public ExclusCusXyPopupAdapter(int width) {
        super(0);
        this.itemWidth = width;
    }

    @Override
    protected void convert(BaseViewHolder holder, ExclCusFamChildListBean.DataBean item) {
        if (item == null) return;
        holder.setText(R.id.menu_item_tv, item.getStudentName());
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated without a parent, so the inner row layout receives explicit params
        // below: the stored width and a wrap-content height.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_xy_popup_menu, null);
        try {
            LinearLayout itemLay = view.findViewById(R.id.xy_menu_item_lay);
            // A width of 0 is stored back as MATCH_PARENT, so later rows reuse it.
            if (itemWidth == 0) itemWidth = LinearLayout.LayoutParams.MATCH_PARENT;
            itemLay.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // If the row layout is not found or the params fail, the error is printed and the
            // holder is still built from the inflated view as it is.
            e.printStackTrace();
        }
        return super.createBaseViewHolder(view);
    }
}
