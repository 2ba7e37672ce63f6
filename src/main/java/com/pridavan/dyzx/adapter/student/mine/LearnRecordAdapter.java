/*
 * Binds learning-record rows into a BaseQuickAdapter list whose item views are LearnRecordItemView
 * instances built in code. Each convert call either masks the row with a Broccoli skeleton while
 * showPlaceholder is set, or removes every skeleton recorded so far and fills the row from a
 * LearnRecordClassV1Bean.ListBean. setShowPlaceholder only flips the flag, so rows change on their
 * next bind. The displayMode given to the constructor decides whether the learner count and
 * progress bar appear.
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
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.NumberUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.mine.LearnRecordItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 学习记录列表 适配器
 */
public class LearnRecordAdapter extends BaseQuickAdapter<LearnRecordClassV1Bean.ListBean, BaseViewHolder> {
    /**
     * Zero shows the learner count and, for unfinished courses, the progress bar; any other value
     * hides both.
     */
    private int displayMode;

    private boolean showPlaceholder = false;
    /**
     * Skeletons created while showPlaceholder is true, kept so the first real bind can remove them
     * all.
     */
    private List<Broccoli> placeholders = new ArrayList<>();

    public LearnRecordAdapter(int displayMode) {
        // Layout id 0 is passed because createBaseViewHolder supplies the row view itself.
        super(0);
        this.displayMode = displayMode;
    }

    @Override
    protected void convert(BaseViewHolder helper, LearnRecordClassV1Bean.ListBean item) {
        TextView textView = helper.getView(R.id.tv_learn_record_title);
        textView.setVisibility(View.GONE);
        LearnRecordItemView view = (LearnRecordItemView) helper.itemView;
        // No item data is written in this branch; each bind adds one Broccoli covering the listed
        // view ids, so the list grows by one per bound row.
        if (showPlaceholder) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(view, R.id.iv_image_class, R.id.tv_study_list_title, R.id.tv_study_list_count,
                    R.id.tv_study_list_teacher, R.id.pb_study_list_learn_count, R.id.tv_image_class_id, R.id.tv_learn_record_title,
                    R.id.tv_collect_item_introduce, R.id.tv_study_list_learned);
            broccoli.show();
            placeholders.add(broccoli);
        } else {
            // The first data bind strips the skeletons from every previously masked row, not just
            // this one, and clears the list so later binds find nothing to remove.
            if (placeholders != null) {
                for (Broccoli broccoli : placeholders) {
                    broccoli.removeAllPlaceholders();
                }
                placeholders.clear();
            }

            //课程列表封面
            ImageView imageView = helper.getView(R.id.iv_image_class);
            GlideImageUtils.getInstance().loadCenterCrop(getContext(),item.getDetailCoverImg(), imageView);

            //教师名字
            if (!TextUtils.isEmpty(item.getTeacherName())) {
                // An empty name writes an empty string so a recycled row drops an earlier teacher.
                helper.setText(R.id.tv_collect_item_introduce, item.getTeacherName()+" | ");
            } else {
                helper.setText(R.id.tv_collect_item_introduce, "");
            }

            helper.setText(R.id.tv_study_list_count, String.format(getContext().getString(R.string.study_list_a_total_of_about), item.getChapterNumber()) + " | ");

            // Type "5" shows the schedule number alone; any other type, null included, prefixes
            // the course name, e.g. "Math" and "01" give "Math01".
            if ("5".equals(item.getCourseType())) {
                helper.setText(R.id.tv_study_list_title, item.getScheduleNum());
            } else {
                helper.setText(R.id.tv_study_list_title, item.getCourseName() + item.getScheduleNum());
            }
            //设置课程进度
            boolean isFinish = !TextHelper.isEmptyOrNull(item.getChapterNumber()) && !TextHelper.isEmptyOrNull(item.getLearnCompleteChapterNumber())
                    && (Integer.parseInt(item.getChapterNumber()) != 0 && NumberUtils.calculateRatio(Integer.parseInt(item.getChapterNumber()), Integer.parseInt(item.getLearnCompleteChapterNumber())) == 0);
            // isFinish needs both chapter strings non-empty, a nonzero total and a zero result
            // from NumberUtils.calculateRatio; parseInt runs only after the emptiness checks and
            // throws on non-numeric text.
            if (isFinish) {
                helper.setText(R.id.tv_study_list_teacher, getContext().getString(R.string.study_list_people_study_complete));
            } else {
                helper.setText(R.id.tv_study_list_teacher, String.format(getContext().getString(R.string.have_to_learn_speak), item.getLearnCompleteChapterNumber()));
            }

            TextView learnedTextView = helper.getView(R.id.tv_study_list_learned);
            // Reset to hidden first so a recycled row does not keep an earlier count.
            learnedTextView.setVisibility(View.GONE);
            if (displayMode == 0) {
                learnedTextView.setVisibility(View.VISIBLE);
                learnedTextView.setText("已有" + item.getLearnCount() + "人学过");
                learnedTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_list_people_learn_a, 0, 0, 0);
            } else {
                learnedTextView.setVisibility(View.GONE);
            }
            if (displayMode == 0 && !isFinish) {
                helper.setGone(R.id.pb_study_list_learn_count_parent, false);
                View countView = helper.getView(R.id.pb_study_list_learn_count);
                // Width is the TrackingCodes.dimensions entry for key 146 times the truncated
                // percentage over 100 in integer math: with 300 and "62.7", (int) gives 62 and the
                // width is 300*62/100 = 186; unparsable text gives 0.
                float rate = CommonUtils.parseFloatOrDefault(item.getScheduleNumber(), 0.0F);
                ViewGroup.LayoutParams layoutParams = countView.getLayoutParams();
                //动态设置进度条长度
                layoutParams.width = TrackingCodes.dimensions.get(146).intValue() * (int) rate / 100;
                countView.setLayoutParams(layoutParams);
            } else {
                helper.setGone(R.id.pb_study_list_learn_count_parent, true);
            }
            TextView tv_image_class_id = helper.getView(R.id.tv_image_class_id);
            // Hidden unless the type is non-empty and one of "1" to "5", each mapped to its own
            // string resource.
            tv_image_class_id.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(item.getCourseType())) {
                tv_image_class_id.setVisibility(View.VISIBLE);

                switch (item.getCourseType()) {
                    case "1":
                        tv_image_class_id.setText(getContext().getString(R.string.study_tab_line_class));
                        break;
                    case "2":
                        tv_image_class_id.setText(getContext().getString(R.string.public_welfare_course));
                        break;
                    case "3":
                        tv_image_class_id.setText(getContext().getString(R.string.the_love_class));
                        break;
                    case "4":
                        tv_image_class_id.setText(getContext().getString(R.string.service_class));
                        break;
                    case "5":
                        tv_image_class_id.setText(getContext().getString(R.string.home_professional_courses));
                        break;
                    default:
                        tv_image_class_id.setVisibility(View.GONE);
                        break;
                }
            }
            List<String> strings = null;
            //切割标签、并显示
            if (!TextUtils.isEmpty(item.getLabelName())) {
                // "a,b" gives two tags; split drops trailing empty strings, so "a," gives one.
                String[] labels = item.getLabelName().split(",");
                strings = Arrays.asList(labels.clone());
            }
            //标签设置
            if (strings == null) {
                helper.setVisible(R.id.tv_study_list_tag_one, false);
                helper.setVisible(R.id.tv_study_list_tag_two, false);
                helper.setVisible(R.id.tv_study_list_tag_three, false);
            } else if (strings.size() == 1) {
                helper.setText(R.id.tv_study_list_tag_one, strings.get(0));
                helper.setVisible(R.id.tv_study_list_tag_one, true);
                helper.setVisible(R.id.tv_study_list_tag_two, false);
                helper.setVisible(R.id.tv_study_list_tag_three, false);
            } else if (strings.size() == 2) {
                helper.setText(R.id.tv_study_list_tag_one, strings.get(0));
                helper.setText(R.id.tv_study_list_tag_two, strings.get(1));
                helper.setVisible(R.id.tv_study_list_tag_one, true);
                helper.setVisible(R.id.tv_study_list_tag_two, true);
                helper.setVisible(R.id.tv_study_list_tag_three, false);
            } else if (strings.size() >= 3) {
                // Three or more labels fill the three tag views in order; labels past the third
                // are not shown.
                helper.setText(R.id.tv_study_list_tag_one, strings.get(0));
                helper.setText(R.id.tv_study_list_tag_two, strings.get(1));
                helper.setText(R.id.tv_study_list_tag_three, strings.get(2));
                helper.setVisible(R.id.tv_study_list_tag_one, true);
                helper.setVisible(R.id.tv_study_list_tag_two, true);
                helper.setVisible(R.id.tv_study_list_tag_three, true);
            }
        }
    }

    /**
     * Only sets the flag; the adapter does not refresh rows here.
     */
    public void setShowPlaceholder(boolean showPlaceholder) {
        this.showPlaceholder = showPlaceholder;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // parent and viewType are ignored: every row is a new LearnRecordItemView on the adapter's
        // context, which convert relies on when casting helper.itemView.
        return super.createBaseViewHolder(new LearnRecordItemView(getContext()));
    }
}
