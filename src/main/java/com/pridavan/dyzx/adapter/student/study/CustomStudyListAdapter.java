/*
 * Binds study-course rows into views that are built in code, and fills them either with skeleton
 * placeholders or with course data. A null item gets Broccoli placeholders, which are recorded in
 * broccoliList so that clearPlaceholders can remove them later. A real item first gets the shared
 * fields: count, first teacher, title icon, selection and corner badges. The fixed listType then
 * picks one branch for price, learning status and course badge. The shared fields that follow are
 * VIP icon, cover, tags and learned count, and type 3 adds its own styling and tag source to them.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.CourseTitleAddIconUtils;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.study.CustomStudyClassItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

public class CustomStudyListAdapter extends BaseQuickAdapter<StudyClassListBean.ListBean, BaseViewHolder> {

    private int listType; // 列表类型 0-3，决定条目的展示方式
    /**
     * Each placeholder created for a null item is appended here. Entries are never removed, so the
     * list grows with every null bind until the adapter is dropped.
     */
    private ArrayList<Broccoli> broccoliList = new ArrayList<>();

    /**
     * Layout id 0 is passed because createBaseViewHolder builds the item view in code. Nothing in
     * this class changes listType later, and a value outside 0-3 gets only the shared bindings.
     */
    public CustomStudyListAdapter(int listType) {
        super(0);
        this.listType = listType;
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyClassListBean.ListBean data) {
        // Every holder comes from createBaseViewHolder, which always wraps a
        // CustomStudyClassItemView, so this cast holds for this adapter's rows.
        CustomStudyClassItemView itemView = (CustomStudyClassItemView) helper.itemView;
        if (data == null) { // 数据为空时展示占位图
            // Only these views are masked and nothing is bound, so a recycled row keeps an earlier
            // item's data under the placeholders until clearPlaceholders runs.
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView,R.id.tv_study_list_title,R.id.tv_study_list_hot,R.id.tv_study_list_teacher,R.id.tv_study_list_count,
                    R.id.tv_study_list_tag_one, R.id.tv_study_list_buy, R.id.tv_study_list_price,R.id.iv_study_list,R.id.tv_study_list_tag_two,
                    R.id.tv_study_list_tag_three,R.id.tv_study_list_learned);
            broccoli.show();
            broccoliList.add(broccoli);
        } else {
            TextView tvOriginalPrice;
            TextView tvStudyListPrice = helper.getView(R.id.tv_study_list_buy);
            TextView tvImageClass = helper.getView(R.id.tv_image_class);  //课程类型
            // This is the default count text with a separator prefix. Types 1, 2 and 3 overwrite
            // it below, so only type 0 and unknown types keep this form.
            helper.setText(R.id.tv_study_list_count, "  |  " + String.format(getContext().getString(R.string.study_list_a_total_of_about), data.getChapterNums()));
            //只展示第一个老师
            String teacherName = data.getTeacherNames();
            // Null or empty names skip the split and are shown unchanged.
            if (!TextUtils.isEmpty(data.getTeacherNames())) {
                try {
                    // 使用 Apache Commons Lang 3 的 StringUtils 来分割字符串
                    String[] words = StringUtils.split(data.getTeacherNames(), ",");
                    if (words != null && words.length > 0) {
                        teacherName = words[0];
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            helper.setText(R.id.tv_study_list_teacher, teacherName);
            // The helper is a shared instance, so its context is reset before each use. Type 3
            // calls it again below with the course name in place of the schedule number.
            CourseTitleAddIconUtils courseTitleAddIconUtils = CourseTitleAddIconUtils.getInstance();
            courseTitleAddIconUtils.setContext(getContext());
            TextView tvStudyListTitle = helper.getView(R.id.tv_study_list_title);
            courseTitleAddIconUtils.setIconTitle(tvStudyListTitle, data.getIsCourseAiConfig(), data.getScheduleNum());
            //是否精选
            if (TextUtils.equals("1", data.getIsSelected())) {
                itemView.selectedIv.setImageResource(R.mipmap.exclcm_selected);
            } else {
                itemView.selectedIv.setImageResource(R.mipmap.exclcm_not_selected);
            }

            //1热 2精
            if (!TextUtils.isEmpty(data.getCornerMark()) && TextUtils.equals(data.getCornerMark(),"1")) {
                helper.setText(R.id.tv_study_list_hot,"热");
                helper.getView(R.id.tv_study_list_hot).setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(data.getCornerMark()) && TextUtils.equals(data.getCornerMark(),"2")) {
                helper.setText(R.id.tv_study_list_hot,"精");
                helper.getView(R.id.tv_study_list_hot).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.tv_study_list_hot).setVisibility(View.GONE);
            }

            // Type 2 is the only branch that shows a price. The divider is shown, the
            // original-price view is hidden, and the price text is chosen from the membership
            // flag, the free flag and the first training price.
            if (listType == 2) {
                helper.setGone(R.id.view_study_list_line, false);
                helper.getView(R.id.view_study_list_line).setVisibility(View.VISIBLE);

                tvOriginalPrice = helper.getView(R.id.tv_original_price);
                tvOriginalPrice.setVisibility(View.GONE);
                TextView  tvStudyListPricInfo = helper.getView(R.id.tv_study_list_price);
                // A null or non-numeric price makes parseDouble throw and leaves 0.00 here. That
                // value is used only for the member-price check below.
                double studyListPricInfoDouble = 0.00;
                try {
                    studyListPricInfoDouble = Double.parseDouble(data.getFirstTrainingPrice());
                }catch (Exception e){
                    e.printStackTrace();
                }
                String str = "";
                if (TextUtils.equals("1", data.getIsFreeMembership())) {
                    // For member-free courses, noPriceTv shows the price only when it parses above
                    // zero. For example, "99" shows it, while "0" or "abc" hides it, and the main
                    // price view shows the rights label instead.
                    if(studyListPricInfoDouble >0){
                        itemView.noPriceTv.setVisibility(View.VISIBLE);
                        itemView.noPriceTv.setText("¥" + CommonUtils.formatCount(data.getFirstTrainingPrice()));
                    } else {
                        itemView.noPriceTv.setVisibility(View.GONE);
                    }
                    //会员免费课
                    str = getRightsTypeLabel(data.getRightsType());
                    tvStudyListPricInfo.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    itemView.noPriceTv.setVisibility(View.GONE);
                    if (TextUtils.equals("1", data.getIsFree())) {  //是否免费:1是
                        str = this.getContext().getString(R.string.study_list_free);
                        tvStudyListPricInfo.setTypeface(Typeface.DEFAULT_BOLD);
                    } else {
                        tvStudyListPricInfo.setTypeface(FontUtils.getBebasTypeface(this.getContext()));
                        // The raw price string is formatted here, not the parsed double, so a
                        // price that failed to parse above still reaches CommonUtils.formatCount.
                        str = "¥" + CommonUtils.formatCount(data.getFirstTrainingPrice());
                    }
                }
                tvStudyListPricInfo.setVisibility(View.VISIBLE);
                tvStudyListPricInfo.setText(str);
                // Type 2 counts lessons with getChapterCounts instead of getChapterNums. For
                // example, 12 gives "  |  12讲".
                helper.setText(R.id.tv_study_list_count, "  |  " + data.getChapterCounts() + "讲");

                tvStudyListPrice.setVisibility(View.GONE);

                // The course badge is hidden for type 2, but its text is still set from the free
                // flag.
                tvImageClass.setVisibility(View.GONE);
                if (TextUtils.equals(data.getIsFree(),"1")) { //是否免费  1:是
                    tvImageClass.setText(getContext().getString(R.string.home_professional_courses));
                } else {
                    tvImageClass.setText(getContext().getString(R.string.expert_class));
                }

            } else if (listType == 0) {
                // Type 0 hides the price and uses the buy view as a learning-status label. Offline
                // classes ("1") treat status 1 and 2 differently, while other course types treat
                // them alike.
                helper.setGone(R.id.tv_study_list_price, true);

                if (!TextUtils.isEmpty(data.getLearnStatus())) {
                    tvStudyListPrice.setVisibility(View.VISIBLE);
                    if (TextUtils.equals("1", data.getCourseType())) { // 线下班
                        // A status outside 1-4 matches no case and leaves the label visible with
                        // the text and color of an earlier bind.
                        switch (data.getLearnStatus()) {
                            case "1":
                                tvStudyListPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                                tvStudyListPrice.setText(getContext().getString(R.string.for_alternative));
                                break;
                            case "2":
                                tvStudyListPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                                tvStudyListPrice.setText(getContext().getString(R.string.to_join_class));
                                break;
                            case "3":
                            case "4":
                                tvStudyListPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.color_00e69f));
                                tvStudyListPrice.setText(getContext().getString(R.string.has_join_class));
                                break;
                        }
                    } else {
                        switch (data.getLearnStatus()) {
                            case "1":
                            case "2":
                                tvStudyListPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                                tvStudyListPrice.setText(getContext().getString(R.string.did_not_learn));
                                break;
                            case "3":
                            case "4":
                                tvStudyListPrice.setTextColor(ContextCompat.getColor(getContext(), R.color.color_00e69f));
                                tvStudyListPrice.setText(getContext().getString(R.string.in_the_study));
                                break;
                        }
                    }
                } else {
                    tvStudyListPrice.setVisibility(View.GONE);
                }
                //课程类型 1:线下班 4:服务课 5:专业课程
                if (!TextUtils.isEmpty(data.getCourseType())) {
                    tvImageClass.setVisibility(View.VISIBLE);
                    // Offline classes hide the count, while types 4 and 5 show it. Any other
                    // non-empty type shows the badge with the text it already held, and an empty
                    // type leaves the badge's visibility untouched.
                    switch (data.getCourseType()) {
                        case "1": // 线下班
                            tvImageClass.setText(getContext().getString(R.string.study_tab_line_class));
                            helper.setGone(R.id.tv_study_list_count, true);
                            break;
                        case "4": // 服务课
                            tvImageClass.setText(getContext().getString(R.string.service_class));
                            helper.setGone(R.id.tv_study_list_count, false);
                            break;
                        case "5": //专业课程
                            tvImageClass.setText(getContext().getString(R.string.home_professional_courses));
                            helper.setGone(R.id.tv_study_list_count, false);
                            break;
                    }
                }
            } else if (listType == 1) {
                // Type 1 hides the price and the buy label and shows the count without the
                // separator prefix. Its badge rules are the same as type 0's.
                helper.setGone(R.id.view_study_list_line, false);
                helper.setGone(R.id.tv_study_list_price, true);

                // Overwrites the prefixed count set before the branches, e.g. the same chapter
                // total now shows without "  |  ".
                helper.setText(R.id.tv_study_list_count, String.format(getContext().getString(R.string.study_list_a_total_of_about), data.getChapterNums()));

                tvStudyListPrice.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data.getCourseType())) {
                    tvImageClass.setVisibility(View.VISIBLE);
                    switch (data.getCourseType()) {
                        case "1": // 线下班
                            tvImageClass.setText(getContext().getString(R.string.study_tab_line_class));
                            helper.setGone(R.id.tv_study_list_count, true);
                            break;
                        case "4": // 服务课
                            tvImageClass.setText(getContext().getString(R.string.service_class));
                            helper.setGone(R.id.tv_study_list_count, false);
                            break;
                        case "5": //专业课程
                            tvImageClass.setText(getContext().getString(R.string.home_professional_courses));
                            helper.setGone(R.id.tv_study_list_count, false);
                            break;
                    }
                }
            } else if (listType == 3) {
                // Type 3 hides the divider and the teacher row. It sets a price text, which each
                // of the three listed course types then hides again.
                helper.setGone(R.id.view_study_list_line, true);
                helper.setGone(R.id.ll_study_list_teacher, true);
                helper.setText(R.id.tv_study_list_price, "¥" + CommonUtils.formatCount(data.getFirstTrainingPrice()));
                helper.setText(R.id.tv_study_list_count, String.format(getContext().getString(R.string.study_list_a_total_of_about), data.getChapterNums()));
                CourseTitleAddIconUtils courseTitleAddIconUtils2 = CourseTitleAddIconUtils.getInstance();
                courseTitleAddIconUtils2.setContext(getContext());
                TextView tvStudyListTitle2 = helper.getView(R.id.tv_study_list_title);
                // Re-runs the shared title helper with the course name, after the common call
                // above used the schedule number.
                courseTitleAddIconUtils2.setIconTitle(tvStudyListTitle2, data.getIsCourseAiConfig(), data.getCourseName());
                tvStudyListPrice.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data.getCourseType())) {
                    tvImageClass.setVisibility(View.VISIBLE);
                    switch (data.getCourseType()) {
                        case "1": // 线下班
                            tvImageClass.setText(getContext().getString(R.string.study_tab_line_class));
                            helper.setGone(R.id.tv_study_list_count, true);
                            helper.setGone(R.id.tv_study_list_price, true);
                            break;
                        case "4": // 服务课
                            tvImageClass.setText(getContext().getString(R.string.service_class));
                            helper.setGone(R.id.tv_study_list_count, false);
                            helper.setGone(R.id.tv_study_list_price, true);
                            break;
                        case "5": //专业课程
                            tvImageClass.setText(getContext().getString(R.string.home_professional_courses));
                            helper.setGone(R.id.tv_study_list_price, true);
                            helper.setGone(R.id.tv_study_list_count, false);
                            break;
                    }
                }
            }

            //0:否 1:是
            if (TextUtils.equals("1", data.getIsVip())) {
                helper.getView(R.id.iv_image_class_vip).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.iv_image_class_vip).setVisibility(View.GONE);
            }

            ImageView ivStudyList = helper.getView(R.id.iv_image_class);
            // The cover is loaded rounded with radius 4 into the badge's image view, whatever the
            // list type.
            GlideImageUtils.getInstance().loadRoundedImage(getContext(),data.getListCoverImg(), ivStudyList, 4);

            List<String> tags = null;
            if (!TextUtils.isEmpty(data.getLabelName())) {
                // String.split drops trailing empty parts. So "a,b," gives two tags, "a,,b" gives
                // three with an empty middle one, and "," alone gives zero.
                tags = Arrays.asList(data.getLabelName().split(",").clone());
            }
            // More than three tags show the first three. Zero matches no branch and leaves the tag
            // views as previously bound.
            if (tags != null && tags.size() == 1) {
                helper.setText(R.id.tv_study_list_tag_one, tags.get(0));
                helper.setVisible(R.id.tv_study_list_tag_one, true);
                helper.setVisible(R.id.tv_study_list_tag_two, false);
                helper.setVisible(R.id.tv_study_list_tag_three, false);

            } else if (tags != null && tags.size() == 2) {
                helper.setText(R.id.tv_study_list_tag_one, tags.get(0));
                helper.setText(R.id.tv_study_list_tag_two, tags.get(1));
                helper.setVisible(R.id.tv_study_list_tag_one, true);
                helper.setVisible(R.id.tv_study_list_tag_two, true);
                helper.setVisible(R.id.tv_study_list_tag_three, false);
            } else if (tags != null && tags.size() >= 3) {
                helper.setText(R.id.tv_study_list_tag_one, tags.get(0));
                helper.setText(R.id.tv_study_list_tag_two, tags.get(1));
                helper.setText(R.id.tv_study_list_tag_three, tags.get(2));
                helper.setVisible(R.id.tv_study_list_tag_one, true);
                helper.setVisible(R.id.tv_study_list_tag_two, true);
                helper.setVisible(R.id.tv_study_list_tag_three, true);
            } else if (tags == null) {
                helper.setVisible(R.id.tv_study_list_tag_one, false);
                helper.setVisible(R.id.tv_study_list_tag_two, false);
                helper.setVisible(R.id.tv_study_list_tag_three, false);
            }

            TextView tvStudyListLearned = helper.getView(R.id.tv_study_list_learned);
            // 处理学习人数
            String learnedNumber = TextHelper.formatWanNumber(data.getStudentNums());
            String learnedNumberText = learnedNumber + getContext().getString(R.string.study_list_people_learn_a);

            if (listType == 3) {
                // Only the number part is styled: red, 48 px (AbsoluteSizeSpan without the dip
                // flag) and bold. For example, a 3-character number gets spans over indexes 0-2,
                // and the suffix keeps the view's own style.
                SpannableStringBuilder builder = new SpannableStringBuilder(learnedNumberText);
                ForegroundColorSpan redSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_eb4035));
                builder.setSpan(redSpan, 0, learnedNumber.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(48);
                builder.setSpan(sizeSpan, 0, learnedNumber.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
                builder.setSpan(boldSpan, 0, learnedNumber.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvStudyListLearned.setTypeface(Typeface.DEFAULT_BOLD);
                tvStudyListLearned.setText(builder);

                List<String> studyTagsName = null;
                // For type 3, knowledge-graph names replace the label tags bound above. Exactly 1,
                // 2 or 3 names rebind the views. An empty list or more than three names leaves the
                // label-tag result in place, and null hides all three.
                if (data.getKnowledgeGraphNames() != null) {
                    studyTagsName = data.getKnowledgeGraphNames();
                }

                if (studyTagsName != null && studyTagsName.size() == 1) {
                    helper.setText(R.id.tv_study_list_tag_one, studyTagsName.get(0));
                    helper.setVisible(R.id.tv_study_list_tag_one, true);
                    helper.setVisible(R.id.tv_study_list_tag_two, false);
                    helper.setVisible(R.id.tv_study_list_tag_three, false);

                } else if (studyTagsName != null && studyTagsName.size() == 2) {
                    helper.setText(R.id.tv_study_list_tag_one, studyTagsName.get(0));
                    helper.setText(R.id.tv_study_list_tag_two, studyTagsName.get(1));
                    helper.setVisible(R.id.tv_study_list_tag_one, true);
                    helper.setVisible(R.id.tv_study_list_tag_two, true);
                    helper.setVisible(R.id.tv_study_list_tag_three, false);
                } else if (studyTagsName != null && studyTagsName.size() == 3) {
                    helper.setText(R.id.tv_study_list_tag_one, studyTagsName.get(0));
                    helper.setText(R.id.tv_study_list_tag_two, studyTagsName.get(1));
                    helper.setText(R.id.tv_study_list_tag_three, studyTagsName.get(2));
                    helper.setVisible(R.id.tv_study_list_tag_one, true);
                    helper.setVisible(R.id.tv_study_list_tag_two, true);
                    helper.setVisible(R.id.tv_study_list_tag_three, true);
                } else if (studyTagsName == null) {
                    helper.setVisible(R.id.tv_study_list_tag_one, false);
                    helper.setVisible(R.id.tv_study_list_tag_two, false);
                    helper.setVisible(R.id.tv_study_list_tag_three, false);
                }
            } else {
                // Other types use the plain typeface and text without spans.
                tvStudyListLearned.setTypeface(Typeface.DEFAULT);
                tvStudyListLearned.setText(learnedNumberText);
            }
        }
    }

    //权益类型 2:卓越父母课 3:卓培计划 4:卓越家族 5:中关
    private String getRightsTypeLabel(String rightsType) {
        // Null, empty or any code other than 2-5 gives the generic 会员免费 label. For example, "3"
        // gives 卓培计划免费 and "7" gives 会员免费.
        if (TextUtils.isEmpty(rightsType)) {
            return "会员免费";
        }
        String result;
        switch (rightsType) {
            case "2":
                result = "卓越父母课免费";
                break;
            case "3":
                result = "卓培计划免费";
                break;
            case "4":
                result = "卓越家族免费";
                break;
            case "5":
                result = "中关免费";
                break;
            default:
                result = "会员免费";
                break;
        }
        return result;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // The item view is built in code instead of inflated. Type 3 uses the view's variant-2
        // constructor, and every other type uses the default one.
        if (listType == 3) {
            return super.createBaseViewHolder(new CustomStudyClassItemView(getContext(), 2));
        } else {
            return super.createBaseViewHolder(new CustomStudyClassItemView(getContext()));
        }
    }

    /**
     * 关闭占位图
     */
    public void clearPlaceholders() {
        // Clears every placeholder recorded by convert. Entries stay in the list, so later calls
        // clear them again, and new null binds add more.
        for (int i = 0; i < broccoliList.size(); i++) {
            broccoliList.get(i).clearAllPlaceholders();
        }
    }
}
