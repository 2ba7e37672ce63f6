/*
 * Fills an inflated offline-course row from each ModuleItemBean: a Glide-loaded cover, the main
 * title, and three lines built by wrapping teacher, opened periods and participant count in fixed
 * text. Null items return before any view is touched.
 */
package com.pridavan.dyzx.adapter.student.home.module;

import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;

import www.yishanxiang.R;

public class OfflineCourseModuleAdapter extends BaseQuickAdapter<ModuleItemBean, BaseViewHolder> {

    public OfflineCourseModuleAdapter() {
        super(R.layout.module_item_offline_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleItemBean item) {
        if (item == null) {
            return;
        }
        ImageView coverView = helper.getView(R.id.iv_module_offline_cover);
        TextView titleView = helper.getView(R.id.tv_module_offline_title);
        TextView teacherView = helper.getView(R.id.tv_module_offline_teacher);
        TextView periodsView = helper.getView(R.id.tv_module_offline_periods);
        TextView participantsView = helper.getView(R.id.tv_module_offline_participants);

        // The placeholder colour is shown until the cover finishes loading.
        Glide.with(coverView.getContext())
                .load(item.getCoverImg())
                .placeholder(R.color.module_cover_placeholder)
                .into(coverView);
        // Uses getMainTitle, not getTitle as the other module rows do.
        titleView.setText(nullToEmpty(item.getMainTitle()));
        // Each value is wrapped in a fixed prefix and suffix, with null turned into "". Example:
        // openedPeriods "3" gives "已开办3期", while null gives "已开办期" with the number missing.
        teacherView.setText("主讲  " + nullToEmpty(item.getMainTeacher()));
        periodsView.setText("已开办" + nullToEmpty(item.getOpenedPeriods()) + "期");
        participantsView.setText("累计" + nullToEmpty(item.getTotalParticipants()) + "人参加");
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
