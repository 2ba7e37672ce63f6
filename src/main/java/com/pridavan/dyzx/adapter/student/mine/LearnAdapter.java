/*
 * Binds learning-record rows into LearnItemView rows built in code. While showPlaceholders is set,
 * each bound row gets a Broccoli skeleton that is saved in a list; the first bind after the flag
 * is cleared removes and forgets them all. For real rows, convert fills the cover, teacher,
 * chapter count, title, VIP badge, progress text, an optional progress bar, a course-type badge
 * and up to three tags. displayMode, fixed at construction, decides whether the progress bar may
 * appear.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.mine.LearnRecordClassV1Bean;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.CourseTitleAddIconUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.mine.LearnItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class LearnAdapter extends BaseQuickAdapter<LearnRecordClassV1Bean.ListBean, BaseViewHolder> {

    /**
     * Changes take effect only on rows bound after the flag is set.
     */
    private boolean showPlaceholders = false;
    private List<Broccoli> placeholders = new ArrayList<>();
    /**
     * 0 lets unfinished courses show the progress bar; any other value hides it.
     */
    private int displayMode;

    public LearnAdapter(int mode) {
        super(0);
        displayMode = mode;
    }

    @Override
    protected void convert(BaseViewHolder holder, LearnRecordClassV1Bean.ListBean item) {
        LearnItemView view = (LearnItemView) holder.itemView;
        TextView titleTv = holder.getView(R.id.tv_learn_record_title);
        // The section title is hidden on every bind, skeleton rows included.
        titleTv.setVisibility(View.GONE);
        LearnItemView view1 = (LearnItemView) holder.itemView;
        // Skeleton mode ignores the item entirely and only covers the listed views.
        if (showPlaceholders) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(view1, new int[]{R.id.iv_image_class, R.id.tv_study_list_title, R.id.tv_study_list_count, R.id.tv_study_list_teacher,
                    R.id.pb_study_list_learn_count, R.id.tv_image_class_id, R.id.tv_learn_record_title,
                    R.id.tv_collect_item_introduce, R.id.tv_study_list_learned});
            broccoli.show();
            placeholders.add(broccoli);
        } else {
            if (placeholders != null) {
                // Clearing every stored skeleton on the first real bind assumes all loading rows
                // are replaced together.
                for (Broccoli item2 : placeholders) {
                    item2.removeAllPlaceholders();
                }
                placeholders.clear();
            }
            ImageView ivImage = holder.getView(R.id.iv_image_class);
            GlideImageUtils.getInstance().loadCenterCrop(getContext(),item.getListCoverImg(),ivImage);
            if (!TextUtils.isEmpty(item.getTeacherName())) {
                holder.setText(R.id.tv_collect_item_introduce,item.getTeacherName() + " | ");
            } else {
                holder.setText(R.id.tv_collect_item_introduce, "");
            }
            holder.setText(R.id.tv_study_list_count,item.getChapterNumber() + "讲");
            String str;
            // Type "5" titles use the schedule text alone; other types prefix it with the course
            // name.
            if ("5".equals(item.getCourseType())) {
                str = item.getScheduleNum();
            } else {
                str = item.getCourseName() + item.getScheduleNum();
            }
            CourseTitleAddIconUtils instance = CourseTitleAddIconUtils.getInstance();
            instance.setContext(getContext());
            instance.setIconTitle((TextView) holder.getView(R.id.tv_study_list_title), item.getIsCourseAiConfig(), str);
            if (TextUtils.equals("1", item.getIsVip())) {
                holder.getView(R.id.iv_image_class_vip).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.iv_image_class_vip).setVisibility(View.GONE);
            }
            // 学习进度：完成时显示“学习完成”，否则显示已学讲数
            boolean isCompleted = false;
            // Completion needs both counts present and a non-zero chapter count; the course counts
            // as complete when calculateRatio of total and completed chapters is exactly 0,
            // otherwise the completed count is shown.
            if (!TextHelper.isEmptyOrNull(item.getChapterNumber()) && !TextHelper.isEmptyOrNull(item.getLearnCompleteChapterNumber())) {
                if (Integer.parseInt(item.getChapterNumber()) != 0) {
                    double progress = NumberUtils.calculateRatio(Integer.parseInt(item.getChapterNumber()), Integer.parseInt(item.getLearnCompleteChapterNumber()));
                    isCompleted = (progress == 0);
                }
            }
            if (isCompleted) {
                holder.setText(R.id.tv_study_list_teacher, getContext().getString(R.string.study_list_people_study_complete));
            } else {
                holder.setText(R.id.tv_study_list_teacher,
                        String.format(getContext().getString(R.string.have_to_learn_speak), item.getLearnCompleteChapterNumber()));
            }

            // The bar appears only in mode 0 for unfinished courses; otherwise its parent is
            // hidden.
            if (displayMode == 0 && !isCompleted) {
                holder.setGone(R.id.pb_study_list_learn_count_parent, false);
                View pbView = holder.getView(R.id.pb_study_list_learn_count);
                float learnPercent = CommonUtils.parseFloatOrDefault(item.getScheduleNumber(), 0f);
                ViewGroup.LayoutParams params = pbView.getLayoutParams();
                // The width stored for key 146 in dpInPixels is the full bar width at 100 percent.
                int maxProgress = TrackingCodes.dpInPixels.get(146).intValue();
                // The cast applies to learnPercent alone, so the fraction is dropped before
                // scaling: 45.7 percent with a full width of 400 px gives 45 * 400 / 100 = 180 px.
                params.width = (int) learnPercent * maxProgress / 100;
                pbView.setLayoutParams(params);
            } else {
                holder.setGone(R.id.pb_study_list_learn_count_parent, true);
            }


            // Hidden first so that a recycled row with an empty type shows no badge.
            view.itemView.imgView.textView.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getCourseType())) {
                view.itemView.imgView.textView.setVisibility(View.VISIBLE);
                // Course types "1" to "5" map to indexes 0 to 4; any other value keeps -1, and the
                // second switch hides the badge.
                int i = -1;
                switch (item.getCourseType()) {
                    case "1":
                        i = 0;
                        break;
                    case "2":
                        i = 1;
                        break;
                    case "3":
                        i = 2;
                        break;
                    case "4":
                        i = 3;
                        break;
                    case "5":
                        i = 4;
                        break;
                    default:
                        break;
                }
                // Each index from 0 to 4 sets its own string resource as the badge text.
                switch (i) {
                    case 0:
                        view.itemView.imgView.textView.setText(getContext().getString(R.string.study_tab_line_class));
                        break;
                    case 1:
                        view.itemView.imgView.textView.setText(getContext().getString(R.string.public_welfare_course));
                        break;
                    case 2:
                        view.itemView.imgView.textView.setText(getContext().getString(R.string.the_love_class));
                        break;
                    case 3:
                        view.itemView.imgView.textView.setText(getContext().getString(R.string.service_class));
                        break;
                    case 4:
                        view.itemView.imgView.textView.setText(getContext().getString(R.string.home_professional_courses));
                        break;
                    default:
                        view.itemView.imgView.textView.setVisibility(View.GONE);
                        break;
                }
            }

            List<String> otherString =null ;
            if (!TextUtils.isEmpty(item.getLabelName())) {
                // Arrays.asList gives a fixed-size view of the split array; the list is only read
                // below.
                otherString = Arrays.asList(item.getLabelName().split(",").clone());
            }
            // Shows up to three tags in order and drops the rest: "a,b" fills tags one and two and
            // hides three, while "a,b,c,d" fills all three and ignores d.
            if (otherString == null) {
                holder.setVisible(R.id.tv_study_list_tag_one, false);
                holder.setVisible(R.id.tv_study_list_tag_two, false);
                holder.setVisible(R.id.tv_study_list_tag_three, false);
            } else if (otherString.size() == 1) {
                holder.setText(R.id.tv_study_list_tag_one, otherString.get(0));
                holder.setVisible(R.id.tv_study_list_tag_one, true);
                holder.setVisible(R.id.tv_study_list_tag_two, false);
                holder.setVisible(R.id.tv_study_list_tag_three, false);
            } else if (otherString.size() == 2) {
                holder.setText(R.id.tv_study_list_tag_one, otherString.get(0));
                holder.setText(R.id.tv_study_list_tag_two, otherString.get(1));
                holder.setVisible(R.id.tv_study_list_tag_one, true);
                holder.setVisible(R.id.tv_study_list_tag_two, true);
                holder.setVisible(R.id.tv_study_list_tag_three, false);
            } else if (otherString.size() >= 3) {
                holder.setText(R.id.tv_study_list_tag_one, otherString.get(0));
                holder.setText(R.id.tv_study_list_tag_two, otherString.get(1));
                holder.setText(R.id.tv_study_list_tag_three, otherString.get(2));
                holder.setVisible(R.id.tv_study_list_tag_one, true);
                holder.setVisible(R.id.tv_study_list_tag_two, true);
                holder.setVisible(R.id.tv_study_list_tag_three, true);
            }
        }
    }

    /**
     * Takes effect on rows bound after the change; rows already bound keep what they drew.
     */
    public void setShowPlaceholders(boolean showPlaceholders) {
        this.showPlaceholders = showPlaceholders;
    }

    /**
     * The viewType argument is ignored; every row is a new LearnItemView.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new LearnItemView(getContext()));
    }
}
