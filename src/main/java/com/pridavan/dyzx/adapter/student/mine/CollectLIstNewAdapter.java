/*
 * Binds collected-course entries into CollectListNewItemView rows in the same way as
 * CollectLIstAdapter. Null items get a tracked Broccoli placeholder, while real items clear every
 * tracked placeholder and fill in the cover image, title, teacher line, tags and a course-type
 * badge. Unlike that adapter it shows no collect state or sold-out view. Its learned line combines
 * teacher, chapter total and learner count in one string. clearPlaceholders removes placeholders
 * while leaving the list for the next real bind to empty.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.study.CollectListBean;
import com.pridavan.dyzx.utils.CourseTitleAddIconUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.mine.CollectListNewItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class CollectLIstNewAdapter extends BaseQuickAdapter<CollectListBean.ListBean, BaseViewHolder> {

    /**
     * Broccoli instances for rows bound with a null item, shared by all rows.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<>();

    public CollectLIstNewAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CollectListBean.ListBean item) {

        CollectListNewItemView itemView = (CollectListNewItemView) helper.itemView;

        // A null item marks a row without data; the listed child views stay covered until a real
        // item binds.
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, R.id.tv_collect_item_title, R.id.iv_collect_item_img,
                    R.id.tv_study_list_tag_one, R.id.tv_study_list_tag_two, R.id.tv_study_list_tag_three, R.id.tv_collect_item_introduce,
                    R.id.tv_collect_item_learned, R.id.tv_collect_item_iscollect);
            broccoli.show();
            placeholders.add(broccoli);
        } else {
            // The placeholders of all rows are removed on the first real bind, and the list is
            // emptied so they are not tracked again.
            if (placeholders != null) {
                for (Broccoli broccoli : placeholders) {
                    broccoli.removeAllPlaceholders();
                }
                placeholders.clear();
            }

            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getListCoverImg(), itemView.imgView.imageView, R.color.color_f5f5f5);

            //课程标题
            String courseTitle = item.getCourseName() + " " + item.getScheduleNum();
            // Course type "5" uses only the schedule number; otherwise the name and number are
            // joined by one space, e.g. "Art" and "2" give "Art 2".
            if (TextUtils.equals("5", item.getCourseType())) {
                courseTitle = item.getScheduleNum();
            }

            CourseTitleAddIconUtils instance = CourseTitleAddIconUtils.getInstance();
            // The context is set on the shared helper on each bind before the title and AI-config
            // flag are applied.
            instance.setContext(getContext());
            instance.setIconTitle(itemView.titleTv, item.getIsCourseAiConfig(), courseTitle);

            //老师和节数
            String teacherLabel = item.getTeacherNames();
            // The split skips empty tokens, so "A,,B" and ",A" both give "A" as teacherLabel; if
            // the split throws, the whole names string is kept.
            if (!TextUtils.isEmpty(item.getTeacherNames())) {
                try {
                    String[] teachers = StringUtils.split(item.getTeacherNames(), ",");
                    if (teachers != null && teachers.length > 0) {
                        teacherLabel = teachers[0];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With teacher "A", 8 chapters and a type other than "1" this reads "A | 8讲"; type
                // "1" shows the teacher alone. An empty names value skips this block and leaves
                // teacherTv unchanged.
                String teacherInfo = teacherLabel + " | " + item.getChapterCounts() + "讲";

                if (TextUtils.equals("1", item.getCourseType())) {
                    teacherInfo = teacherLabel;
                }

                itemView.teacherTv.setText(teacherInfo);
            }

            // For example, teacher "A", 8 chapters and 30 learners give "A | 共8讲 | 30人学过".
            itemView.learnedTv.setText(teacherLabel + " | 共" + item.getChapterCounts() + "讲 | " + item.getStudentNums() + "人学过");

            //设置标签
            List<String> mLabel = null;
            if (!TextUtils.isEmpty(item.getLabelName())) {
                // String.split drops trailing empty entries, so "a,b," yields two tags, while
                // "a,,b" yields three with an empty middle one.
                mLabel = Arrays.asList(item.getLabelName().split(",").clone());
            }
            // Only the first three labels are shown; each matched branch sets the visibility of
            // all three slots so that recycled rows reflect the current item.
            if (mLabel == null) {
                helper.setVisible(R.id.tv_study_list_tag_one, false);
                helper.setVisible(R.id.tv_study_list_tag_two, false);
                helper.setVisible(R.id.tv_study_list_tag_three, false);
            } else if (mLabel.size() == 1) {
                helper.setText(R.id.tv_study_list_tag_one, mLabel.get(0));
                helper.setVisible(R.id.tv_study_list_tag_one, true);
                helper.setVisible(R.id.tv_study_list_tag_two, false);
                helper.setVisible(R.id.tv_study_list_tag_three, false);
            } else if (mLabel.size() == 2) {
                helper.setText(R.id.tv_study_list_tag_one, mLabel.get(0));
                helper.setText(R.id.tv_study_list_tag_two, mLabel.get(1));
                helper.setVisible(R.id.tv_study_list_tag_one, true);
                helper.setVisible(R.id.tv_study_list_tag_two, true);
                helper.setVisible(R.id.tv_study_list_tag_three, false);
            } else if (mLabel.size() >= 3) {
                helper.setText(R.id.tv_study_list_tag_one, mLabel.get(0));
                helper.setText(R.id.tv_study_list_tag_two, mLabel.get(1));
                helper.setText(R.id.tv_study_list_tag_three, mLabel.get(2));
                helper.setVisible(R.id.tv_study_list_tag_one, true);
                helper.setVisible(R.id.tv_study_list_tag_two, true);
                helper.setVisible(R.id.tv_study_list_tag_three, true);
            }


            //隐藏VIP课程图标
            helper.setGone(R.id.iv_image_class_vip, true);


            //课程类型标签
            itemView.imgView.textView.setVisibility(View.GONE);
            // The badge is hidden first and shown only for types "1", "4" and "5"; any other
            // non-empty type hits default and is hidden again.
            if (!TextUtils.isEmpty(item.getCourseType())) {
                itemView.imgView.textView.setVisibility(View.VISIBLE);
                switch (item.getCourseType()) {
                    case "1":
                        itemView.imgView.textView.setText(getContext().getString(R.string.study_tab_line_class));
                        break;
                    case "4"://服务
                        itemView.imgView.textView.setText(getContext().getString(R.string.service_class));
                        break;
                    case "5"://专业课
                        itemView.imgView.textView.setText(getContext().getString(R.string.home_professional_courses));
                        break;
                    default:
                        itemView.imgView.textView.setVisibility(View.GONE);
                        break;
                }
            }
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Creates the row view in code, which is why the constructor passes layout id 0.
        CollectListNewItemView itemView = new CollectListNewItemView(getContext());
        return super.createBaseViewHolder(itemView);
    }

    /**
     * Removes each tracked placeholder without clearing the list; convert clears the list on the
     * next non-null bind.
     */
    public void clearPlaceholders() {
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).removeAllPlaceholders();
        }
    }
}
