/*
 * Renders each recommend entry as either a baike card or a course card in a
 * FullSystemRecommendItemView that is built in code. A recommendType of 1 shows the baike layout
 * with cover, title and label tags. Any other type shows the course layout with a combined chapter
 * and title line, a course-type tag, knowledge-graph tags and a learner count. Missing titles are
 * shown as "--".
 */
package com.pridavan.dyzx.adapter.fullsystem;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.FullSystemDetailsBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.SpannableBuilderUtil;
import com.pridavan.dyzx.view.student.fullsystem.FullSystemRecommendItemView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class FullSystemRecommendAdapter extends BaseQuickAdapter<FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO.IntroductionInfoDTO.RecommendInfoDTO, BaseViewHolder> {

    public FullSystemRecommendAdapter(@Nullable List<FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO.IntroductionInfoDTO.RecommendInfoDTO> data) {
        // Layout id 0 because createBaseViewHolder supplies the view.
        super(0, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO.IntroductionInfoDTO.RecommendInfoDTO config) {
        FullSystemRecommendItemView itemView = (FullSystemRecommendItemView) baseViewHolder.itemView;
        String noDataText = "--";
        // Exactly one of the two layouts is visible per row, so a recycled view switches cleanly
        // between types.
        if (config.getRecommendType() == 1) {
            itemView.layoutBaike.setVisibility(View.VISIBLE);
            itemView.layoutCourse.setVisibility(View.GONE);
            //百科类型
            GlideImageUtils.getInstance().loadFitCenter(this.getContext(), config.getCoverImage(), itemView.baikeImage, R.color.color_f5f5f5);
            String title = noDataText;
            if (!TextUtils.isEmpty(config.getTitleName())) {
                title = config.getTitleName();
            }
            itemView.baikeTitleTxt.setText(title);
            List<String> list = new ArrayList<>();
            // A null or empty label list leaves the list empty, so no tags are created below.
            if (null == config.getBaiKeLabel() || config.getBaiKeLabel().isEmpty()) {
            } else {
                for (FullSystemDetailsBean.DataDTO.RowsDTO.SecondSortInfoDTO.IntroductionInfoDTO.BaikeLable baikeLable : config.getBaiKeLabel()) {
                    list.add(baikeLable.getCategoryName());
                }
            }
            // createTag is called only when at least one label name was collected.
            if (list.size() > 0) {
                itemView.baikeLabelView.createTag(list, R.color.color_eb4035, 12, R.drawable.shape_round_fce5e3_8);
            }
        } else {
            //课程类型
            itemView.layoutBaike.setVisibility(View.GONE);
            itemView.layoutCourse.setVisibility(View.VISIBLE);
            GlideImageUtils.getInstance().loadFitCenter(this.getContext(), config.getCoverImage(), itemView.courseImage, R.color.color_f5f5f5);

            // Title rules: with both chapterId and chapterName set and title "T" under chapter
            // "C", the text is "C | T"; with a chapter but an empty title it is "--"; without a
            // chapter it is the title or "--".
            String title1 = TextUtils.isEmpty(config.getTitleName()) ? "--" : config.getTitleName();
            String title2 = "--";
            if (!TextUtils.isEmpty(config.getChapterId()) && !TextUtils.isEmpty(config.getChapterName())) {
                if (!TextUtils.isEmpty(config.getTitleName())) {
                    title1 = config.getChapterName();
                    title2 = config.getTitleName();
                    title1 = title1 + " | " + title2;
                } else {
                    title1 = "--";
                }
            }
            itemView.courseTitleTxt.setText(title1);
            /**
             * 课程标签：推荐类型为1时为基础认知，否则按课程类型（1：线下课  4：研修课  其他：专业课）
             */
            itemView.courseTagTxt.setText(getCourseTypeLabel(config.getRecommendType(), config.getCourseType()));

            // A null or empty knowledge-graph list leaves this empty list, so no tags are drawn.
            List<String> list = new ArrayList<>();
            if (null == config.getKnowledgeGraphNames() || config.getKnowledgeGraphNames().isEmpty()) {

            } else {
                // The getter's own list is used, not a copy.
                list = config.getKnowledgeGraphNames();
            }
            if (list.size() > 0) {
                itemView.labelView.createTag(config.getKnowledgeGraphNames(), R.color.color_eb4035, 12, R.drawable.shape_round_fce5e3_8);
            }

            TextView textView = itemView.learnedTv;
            // Count and suffix are built as separate segments: the learner count gets color_eb4035
            // and the following "人已学过" text gets color_999999, each color call following its text.
            SpannableBuilderUtil.SpannableBuilder spannableBuilder = SpannableBuilderUtil.newBuilder(getContext(), config.getStudentNums() + "");
            spannableBuilder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
            spannableBuilder.setText("人已学过");
            spannableBuilder.setForegroundColor(ContextCompat.getColor(getContext(), R.color.color_999999));
            textView.setText(spannableBuilder.build());
        }
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is ignored; the item view comes from the context alone.
        return super.createBaseViewHolder(new FullSystemRecommendItemView(getContext()));

    }

    /**
     * Traced: (1, any) gives 基础认知, (2, 1) gives 线下课, (2, 4) gives 研修课, and (2, 3) gives 专业课; the
     * course branch calls it only with recommendType not 1.
     */
    private String getCourseTypeLabel(int recommendType, int courseType) {
        String courseTypeLabel = "基础认知";
        if (recommendType == 1) {
            return courseTypeLabel;
        } else {
            courseTypeLabel = "专业课";
            switch (courseType) {
                case 1:
                    courseTypeLabel = "线下课";
                    break;
                case 4:
                    courseTypeLabel = "研修课";
                    break;
                default:
                    courseTypeLabel = "专业课";

            }
        }
        return courseTypeLabel;
    }


}
