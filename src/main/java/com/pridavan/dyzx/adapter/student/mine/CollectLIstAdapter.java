/*
 * Binds collected-course entries into CollectListItemView rows built in code. A null item marks a
 * loading row: its title, image, tags, introduction, learned count and collect-state views are
 * covered by a Broccoli placeholder that is tracked in a shared list. A real item first clears
 * every tracked placeholder. It then fills in the cover image, title, first teacher with chapter
 * count, learner count, up to three tags, collect state, the sold-out view and a course-type
 * badge. clearPlaceholders lets the host remove placeholders without waiting for a real bind.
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
import com.pridavan.dyzx.view.student.mine.CollectListItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class CollectLIstAdapter extends BaseQuickAdapter<CollectListBean.ListBean, BaseViewHolder> {

    /**
     * Package-visible list of Broccoli instances for null-item rows; it is emptied only in
     * convert, not in clearPlaceholders.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<>();

    public CollectLIstAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, CollectListBean.ListBean item) {

        CollectListItemView itemView = (CollectListItemView) helper.itemView;

        // A null item takes the placeholder branch instead of data, so the adapter can hold null
        // entries for rows that have no data yet.
        if(item == null){
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, R.id.tv_collect_item_title,R.id.iv_collect_item_img ,
                    R.id.tv_study_list_tag_one , R.id.tv_study_list_tag_two, R.id.tv_study_list_tag_three, R.id.tv_collect_item_introduce,
                    R.id.tv_collect_item_learned, R.id.tv_collect_item_iscollect);
            broccoli.show();
            placeholders.add(broccoli);
        }else {
            // Any real bind removes placeholders from all rows, not just this one, then empties
            // the list.
            if(placeholders != null){
                for(Broccoli broccoli : placeholders){
                    broccoli.removeAllPlaceholders();
                }
                placeholders.clear();
            }

            // If the cover fails to load, the image view falls back to the color_f5f5f5 color
            // resource.
            GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getListCoverImg(), itemView.imgView.imageView, R.color.color_f5f5f5);

            //课程标题
            String courseTitle = item.getCourseName() + " " + item.getScheduleNum();
            // The title is the course name and schedule number joined by a space, e.g. "Math" and
            // "Part 2" give "Math Part 2"; course type "5" shows only the schedule number.
            if(TextUtils.equals("5", item.getCourseType())){
                courseTitle = item.getScheduleNum();
            }

            CourseTitleAddIconUtils instance = CourseTitleAddIconUtils.getInstance();
            // The helper is a shared singleton, so its context is reset on every bind before
            // setIconTitle runs; the item's AI-config flag is passed through unchanged.
            instance.setContext(getContext());
            instance.setIconTitle(itemView.titleTv ,item.getIsCourseAiConfig() ,courseTitle );

            //老师和节数
            String teacherLabel = item.getTeacherNames();
            // Only the first comma-separated teacher is shown, e.g. "A,B" gives "A". If splitting
            // throws, the full names string is kept. With no names, teacherTv is cleared on
            // this bind.
            if(!TextUtils.isEmpty(item.getTeacherNames())){
                try {
                    String[] teachers = StringUtils.split(item.getTeacherNames(), ",");
                    if(teachers != null && teachers.length>0){
                        teacherLabel = teachers[0];
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                // With names "A,B" and 12 chapters this gives "A | 12讲"; course type "1" drops the
                // chapter part and shows just "A".
                String teacherInfo = teacherLabel + " | " + item.getChapterCounts() + "讲";

                if(TextUtils.equals("1", item.getCourseType())){
                    teacherInfo = teacherLabel;
                }

                itemView.teacherTv.setText(teacherInfo);
            }else {
                itemView.teacherTv.setText("");
            }

            // The learner count is appended as-is, so a count of 30 shows "30人学过".
            itemView.learnedTv.setText(item.getStudentNums() + "人学过");

            //设置标签
            List<String> mLabel = null;
            if (!TextUtils.isEmpty(item.getLabelName())) {
                // String.split keeps empty middle entries but drops trailing ones: "x,,y" gives
                // three tags with an empty second one, while "x,y," gives two.
                mLabel = Arrays.asList(item.getLabelName().split(",").clone());
            }
            // Only the first three labels are shown, so "a,b,c,d" fills all three slots and drops
            // "d"; each size branch sets the visibility of all three slots.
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

            // Only the exact string "1" counts as collected; null or any other value shows the
            // not-collected icon and text.
            if(TextUtils.equals("1", item.getIsMcollect())){
                itemView.isCollectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collected_icon, 0, 0, 0);
                itemView.isCollectTv.setText("已收藏");
            }else {
                itemView.isCollectTv.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.collected_off_icon, 0, 0, 0);
                itemView.isCollectTv.setText("未收藏");
            }

            //隐藏VIP课程图标
            helper.setGone(R.id.iv_image_class_vip, true);
            // The VIP icon above is hidden on every bind. The sold-out view is shown only when
            // jumpFlag is exactly "0"; null or any other value hides it.
            if(TextUtils.equals("0", item.getJumpFlag())){
                helper.setGone(R.id.tv_collect_item_issoldout, false);
            }else {
                helper.setGone(R.id.tv_collect_item_issoldout, true);
            }

            //课程类型标签
            itemView.imgView.textView.setVisibility(View.GONE);
            // Only types "1", "4" and "5" get a badge here; "2", "3" or any other non-empty value
            // falls to default and is hidden again.
            if(!TextUtils.isEmpty(item.getCourseType())){
                itemView.imgView.textView.setVisibility(View.VISIBLE);
                switch (item.getCourseType()){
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
        // The row view is built in code; convert reads its imgView, titleTv, teacherTv, learnedTv
        // and isCollectTv fields.
        CollectListItemView itemView = new CollectListItemView(getContext());
        return super.createBaseViewHolder(itemView);
    }

    /**
     * Removes the placeholders from each tracked row but keeps the list; the list is emptied on
     * the next real bind, which calls removeAllPlaceholders on them again.
     */
    public void clearPlaceholders(){
        for (int i = 0; i<placeholders.size(); i++){
            placeholders.get(i).removeAllPlaceholders();
        }
    }
}
