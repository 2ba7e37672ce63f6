/*
 * Binds each course in a series row to one text view showing its name, or an empty string when the
 * item or its name is null.
 */
package com.pridavan.dyzx.adapter.student.member;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.member.MemberSilverBean;

import www.yishanxiang.R;

public class MemberSilverSeriesCourseAdapter extends BaseQuickAdapter<MemberSilverBean.SeriesCourse, BaseViewHolder> {

    public MemberSilverSeriesCourseAdapter() {
        super(R.layout.item_member_silver_series_course);
    }

    @Override
    protected void convert(BaseViewHolder holder, MemberSilverBean.SeriesCourse item) {
        TextView name = holder.getView(R.id.tv_member_silver_series_course);
        // Both a null item and a null name give "", so a recycled view never keeps an earlier
        // course's name.
        name.setText(item == null || item.getName() == null ? "" : item.getName());
    }
}
