/*
 * Shows the chapters of one level task item as numbered cells coloured by status, and routes a tap
 * to a course page chosen by the item's task type. The item bean given at construction supplies
 * the task type, send type, schedule id and config id for every chapter. Only the chapter id comes
 * from the tapped row. Task type "6" opens the offline details page. Types "7" and "8" open course
 * detail with course type "4" and "5", adding a config id when the send type is "3".
 */
package com.pridavan.dyzx.adapter.student.study;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.study.LearnTaskLevelBean;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.mine.LearnLevelCourseChapterItemView;

import java.util.List;

import www.yishanxiang.R;

/**
 * @功能: 课程章节
 */
public class LearnLevelIssuesCourseChapterAdapter extends BaseQuickAdapter<LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean.ChapterListBean, BaseViewHolder> {
    /**
     * 课程信息
     */
    private LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean itemBean;

    public LearnLevelIssuesCourseChapterAdapter(Context context, @Nullable List<LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean.ChapterListBean> data, LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean itemBean) {
        // Passes no layout id, because createBaseViewHolder builds the item view.
        super(0, data);
        this.itemBean = itemBean;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LearnTaskLevelBean.DataBean.LevelListBean.TaskGroupListBean.ItemListBean.ChapterListBean dataBean) {
        LearnLevelCourseChapterItemView levelCourseChapterItemView = (LearnLevelCourseChapterItemView) helper.itemView;
        // The cell label comes from the chapter index, so index 2 shows "第2节".
        levelCourseChapterItemView.itemTv.setText("第" + dataBean.getChapterIndex() + "节");
        // The default colour is set first and replaced only when isStatus is "1". A recycled cell
        // therefore always ends up with one of the two colours.
        levelCourseChapterItemView.itemTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
        if (TextUtils.equals("1", dataBean.getIsStatus())) {
            levelCourseChapterItemView.itemTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_999999));
        }
        levelCourseChapterItemView.itemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bundle is filled at tap time from the item bean held by this adapter.
                Bundle bun = new Bundle();
                String path = "";
                // TextUtils.equals accepts a null task type, so a null type matches neither
                // branch.
                if (TextUtils.equals("6", itemBean.getTaskType())) {
                    bun.putString("id", itemBean.getCourseScheduleId());
                    path = "/activity/stuofflinedetails";
                } else if (TextUtils.equals("7", itemBean.getTaskType())
                        || TextUtils.equals("8", itemBean.getTaskType())) {
                    // "5" is the default and stays for type "8". Type "7" replaces it with "4".
                    bun.putString("courseType", "5");
                    // getTaskType is not null here, because one of the checks above has just
                    // matched "7" or "8".
                    if (itemBean.getTaskType().equals("7")) {
                        bun.putString("courseType", "4");
                    }
                    // The config id is added only when sendType is "3". Otherwise the key is left
                    // out.
                    if (TextUtils.equals("3", itemBean.getSendType())) {
                        bun.putString("configId", itemBean.getConfigId());
                    }
                    bun.putString("scheduleId", itemBean.getCourseScheduleId());
                    // The chapter id comes from the tapped row. The schedule id is shared by every
                    // chapter of the item.
                    bun.putString("chapterId", dataBean.getChapterId());
                    path = "/activity/coursedetail";
                }
                // Every branch ends in this one navigation call, with the path and bundle chosen
                // above.
                RouteNavigator.navigate(getContext(), "0", path, bun, "0");
            }
        });
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup viewGroup, int i) {
        // The viewType is ignored, so all rows share this programmatic item view.
        return super.createBaseViewHolder(new LearnLevelCourseChapterItemView(this.getContext()));
    }

}
