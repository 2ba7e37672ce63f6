/*
 * Lists a course's chapters as numbered cells and opens the matching course page when one is
 * tapped. The chapter list comes from the constructor. The single courseInfo object, also from the
 * constructor, sets the destination for every chapter. Course type "1" (marked offline) goes to
 * the offline details page with only the schedule id. Any other type goes to the course detail
 * page with the schedule number, type, schedule id and the tapped chapter's id. Navigation goes
 * through RouteNavigator using the adapter's context.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.study.ExclusiveInforBean;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.view.student.mine.LearnMoreCourseChapterItemView;

import java.util.List;

/**
 * @功能: 课程章节
 */
public class LearnDetailsCourseChapterAdapter extends BaseQuickAdapter<ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean.ChapterListBean, BaseViewHolder> {
    /**
     * 课程信息
     */
    private ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean courseInfo;

    public LearnDetailsCourseChapterAdapter(Context context, @Nullable List<ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean.ChapterListBean> data, ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean courseInfo) {
        // Passes no layout id, because createBaseViewHolder supplies the item view.
        super(0, data);
        this.courseInfo = courseInfo;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExclusiveInforBean.DataBean.LevelOneBean.LevelTwoBean.LevelThreeBean.CourseInfoBean.ChapterListBean dataBean) {
        LearnMoreCourseChapterItemView levelInfoItemView = (LearnMoreCourseChapterItemView) helper.itemView;
        // The label is built from the chapter index, so index 3 gives "第3节".
        levelInfoItemView.itemTv.setText("第" + dataBean.getChapterIndex() + "节");
        // The tag is hidden first and shown again only for completeStatus "1", so a recycled cell
        // does not keep another row's tag. TextUtils.equals also accepts a null status.
        levelInfoItemView.tagTv.setVisibility(View.GONE);
        if (TextUtils.equals("1", dataBean.getCompleteStatus())) {
            levelInfoItemView.tagTv.setVisibility(View.VISIBLE);
        }
        levelInfoItemView.itemTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bundle is built when the tap happens, so it uses courseInfo's values at that
                // moment.
                Bundle bun = new Bundle();
                String path = "";
                // TextUtils.equals accepts a null course type, and a null type goes to the else
                // branch.
                if (TextUtils.equals("1", courseInfo.getCourseType())) {//1.线下
                    bun.putString("id", courseInfo.getScheduleId());
                    path = "/activity/stuofflinedetails";
                } else {
                    bun.putString("title", courseInfo.getScheduleNum());
                    bun.putString("courseType", courseInfo.getCourseType());
                    bun.putString("scheduleId", courseInfo.getScheduleId());
                    // The chapter id is the only value taken from the tapped row. All the others
                    // come from courseInfo.
                    bun.putString("chapterId", dataBean.getChapterId());
                    path = "/activity/coursedetail";
                }
                // Both branches share this call and differ only in route path and bundle contents.
                RouteNavigator.navigate(getContext(), "0", path, bun, "0");
            }
        });
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup viewGroup, int i) {
        return super.createBaseViewHolder(new LearnMoreCourseChapterItemView(this.getContext()));
    }

}
