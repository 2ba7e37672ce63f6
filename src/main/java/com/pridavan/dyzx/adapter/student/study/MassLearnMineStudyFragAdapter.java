/*
 * Binds the user's own learning records into MineClassItemView cards: cover image, progress value,
 * title, and a chapter summary line.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.mine.LearnRecordBean;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.study.MineClassItemView;

import org.jetbrains.annotations.NotNull;

/**
 * 大众学习教学—我的学习
 */
public class MassLearnMineStudyFragAdapter extends BaseQuickAdapter<LearnRecordBean.ListBean, BaseViewHolder> {
    public MassLearnMineStudyFragAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LearnRecordBean.ListBean item) {
        if (item == null)
            return;

        MineClassItemView itemView = (MineClassItemView) helper.itemView;
        GlideImageUtils.getInstance().loadDrawable(getContext(), item.getDetailCoverImg(), itemView.coverImg);
        // getScheduleNumber() must parse as a double; null or non-numeric text makes parseDouble
        // throw.
        itemView.progressBar.setCurrentCount(CommonUtils.toInt(Double.parseDouble(item.getScheduleNumber())));
        // Type "5" shows only the schedule name; other types put the course name in front of it.
        if ("5".equals(item.getCourseType()))
            itemView.tvTitle.setText(item.getScheduleNum());
        else
            itemView.tvTitle.setText(item.getCourseName() + item.getScheduleNum());
        // Always uses the counts, even at zero; for example, 8 chapters with 0 done gives "共8讲 |
        // 已学0讲".
        String desc = "共" + item.getChapterNumber() + "讲" + " | " + "已学" + item.getLearnCompleteChapterNumber() + "讲";
        itemView.tvDesc.setText(desc);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new MineClassItemView(getContext()));
    }
}
