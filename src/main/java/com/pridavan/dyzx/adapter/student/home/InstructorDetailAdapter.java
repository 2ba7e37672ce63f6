/*
 * Gives each instructor-detail list entry an InstructorDetailListView built in code. convert binds
 * no fields, so every row shows the view as constructed.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.InstructorDetailBean;
import com.pridavan.dyzx.view.student.home.InstructorDetailListView;

public class InstructorDetailAdapter extends BaseQuickAdapter<InstructorDetailBean.ListBean, BaseViewHolder> {

    protected InstructorDetailAdapter() {
        // Layout id 0 is unused, because createBaseViewHolder supplies the view.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, InstructorDetailBean.ListBean item) {

    }


    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        InstructorDetailListView listView = new InstructorDetailListView(getContext());

        return super.createBaseViewHolder(listView);
    }
}
