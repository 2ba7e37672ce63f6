/*
 * Binds learning records into MineClassItemView cards that show a cover image, a progress value, a
 * title, a one-line chapter summary and a course-type tag. The title and tag text both depend on
 * courseType.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.mine.LearnRecordBean;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.study.MineClassItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * 大众学习教学
 */
    public class MassLearnHomeStudyFragAdapter extends BaseQuickAdapter<LearnRecordBean.ListBean, BaseViewHolder> {
    public MassLearnHomeStudyFragAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LearnRecordBean.ListBean item) {
        if (item == null)
            return;

        MineClassItemView itemView = (MineClassItemView) helper.itemView;
        GlideImageUtils.getInstance().loadDrawable(getContext(), item.getDetailCoverImg(), itemView.coverImg);
        // getScheduleNumber() must be a decimal string such as "45" or "45.5"; Double.parseDouble
        // throws on null or non-numeric text.
        itemView.progressBar.setCurrentCount(CommonUtils.toInt(Double.parseDouble(item.getScheduleNumber())));
        // For type "5", the title is the schedule name alone; other types prefix the course name,
        // for example courseName "Art" with scheduleNum "Term 2" gives "ArtTerm 2".
        if ("5".equals(item.getCourseType()))
            itemView.tvTitle.setText(item.getScheduleNum());
        else
            itemView.tvTitle.setText(item.getCourseName() + item.getScheduleNum());
        // A completed count of exactly "0" shows "未开始学习"; otherwise, for example, 12 chapters with
        // 3 done gives "共12讲 | 已学3讲". The count must be non-null because equals is called on it.
        itemView.tvDesc.setText(item.getLearnCompleteChapterNumber().equals("0")?"未开始学习":"共" + item.getChapterNumber() + "讲" + " | " + "已学" +
                item.getLearnCompleteChapterNumber()+"讲");

        // The tag becomes visible for any non-empty type; types "1" to "5" each set their own
        // string, and other values leave the text unchanged.
        if (!TextUtils.isEmpty(item.getCourseType())) {
            itemView.tagTxt.setVisibility(View.VISIBLE);
            switch (item.getCourseType()) {
                case "1":
                    itemView.tagTxt.setText(getContext().getString(R.string.study_tab_line_class));
                    break;
                case "2":
                    itemView.tagTxt.setText(getContext().getString(R.string.public_welfare_course));
                    break;
                case "3":
                    itemView.tagTxt.setText(getContext().getString(R.string.the_love_class));
                    break;
                case "4":
                    itemView.tagTxt.setText(getContext().getString(R.string.service_class));
                    break;
                case "5":
                    itemView.tagTxt.setText(getContext().getString(R.string.home_professional_courses));
                    break;
            }
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Rows are built in code, so the layout id 0 passed to super is never inflated.
        return super.createBaseViewHolder(new MineClassItemView(getContext()));
    }
}
