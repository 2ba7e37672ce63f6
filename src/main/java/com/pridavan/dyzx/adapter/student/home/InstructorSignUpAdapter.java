/*
 * Shows sign-up entries as InstructorSignUpItmeView rows, writing each entry's title and content
 * text into two child views found by id.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.study.InstructorSignUpBean;
import com.pridavan.dyzx.view.student.home.InstructorSignUpItmeView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class InstructorSignUpAdapter extends BaseQuickAdapter<InstructorSignUpBean.SignUpBean, BaseViewHolder> {

    public InstructorSignUpAdapter() {
        // Layout id 0 is not inflated, because the view is built in createBaseViewHolder.
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, InstructorSignUpBean.SignUpBean itemData) {
        // The chained setText calls look up the ids inside the custom view. A null entry throws
        // NullPointerException before either text is set.
        holder.setText(R.id.sign_up_title,itemData.getTitle()).setText(R.id.sign_up_content,itemData.getContet());
    }

    @NotNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NotNull ViewGroup parent, int viewType) {
        InstructorSignUpItmeView signUpItmeView = new InstructorSignUpItmeView(getContext());
        return super.createBaseViewHolder(signUpItmeView);
    }
}
