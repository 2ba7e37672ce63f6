/*
 * Binds member beans into StudyReadDetailsMemberItemView rows, showing each member's name, a
 * join-days line and an avatar; the rows are built in code, so the layout id 0 passed to the super
 * constructor is never inflated.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.StudyReadDetailsMemberBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.study.StudyReadDetailsMemberItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class StudyReadDetailsMemberAdapter extends BaseQuickAdapter<StudyReadDetailsMemberBean.DetailsMember.DetailsMemberBean.MemberBean,
        BaseViewHolder> {
    public StudyReadDetailsMemberAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, StudyReadDetailsMemberBean.DetailsMember.DetailsMemberBean.MemberBean item) {
        StudyReadDetailsMemberItemView view = (StudyReadDetailsMemberItemView) helper.itemView;
        helper.setText(R.id.tv_study_read_details_name, item.getMemberName())
                .setText(R.id.tv_study_read_details_day, getContext().getResources().getString(R.string.study_read_details_member_day,
                        item.getJoinDays()));
        // The avatar is loaded through GlideImageUtils.loadPeopleImage into the row's avatar view.
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getHeadPortrait(), view.avatarImage);

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Creates the row view in code instead of inflating a layout.
        StudyReadDetailsMemberItemView item = new StudyReadDetailsMemberItemView(getContext());
        return super.createBaseViewHolder(item);
    }
}
