/*
 * Binds course list rows for one of four list kinds onto StudyClassItemView rows that are built in
 * code rather than inflated from a layout; the kind comes from the listType given at construction.
 * A null item turns its row into a Broccoli placeholder skeleton, which is kept so
 * clearPlaceholders can remove it later. For a real item, convert first fills the shared fields:
 * chapter count, first teacher, title icon and corner badge. It then runs one branch per list kind
 * for price, buy state and class label. Last come the VIP mark, cover image, tags and learner
 * count, and list type 3 also swaps the tags for knowledge graph names and styles the learner
 * number.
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
import com.pridavan.dyzx.view.student.study.StudyClassItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import org.apache.commons.lang3.StringUtils;

import www.yishanxiang.R;

public class StudyListAdapter extends BaseQuickAdapter<StudyClassListBean.ListBean, BaseViewHolder> {


    /**
     * 占位View
     */
    private ArrayList<Broccoli> placeholders = new ArrayList<>();
    /**
     * Selects the row variant: 2 is the not-purchased list, 0 purchased, 1 free purchased and 3
     * books and e-materials purchased. Value 3 also picks the alternate item view in
     * createBaseViewHolder and the styled learner count in convert.
     */
    private int listType;

    /**
     * Layout id 0 is passed because createBaseViewHolder builds the item view itself. listType is
     * only set here, so a different list kind needs a new adapter.
     */
    public StudyListAdapter(int listType) {
        super(0);
        this.listType = listType;
    }

    /**
     * Runs for each bound row. The item view can be cast to StudyClassItemView because
     * createBaseViewHolder only ever creates that type, which gives direct access to noPriceTv.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, StudyClassListBean.ListBean classBean) {
        StudyClassItemView studyListItemView = (StudyClassItemView) baseViewHolder.itemView;
        // A null bean stands for a row without data: the listed child views get Broccoli
        // placeholders, the placeholder is stored for clearPlaceholders, and binding returns
        // before any bean getter is called.
        if (classBean == null){
            Broccoli placeholder = new Broccoli();
            //获取需要添加占位的View
            placeholder.addPlaceholders(studyListItemView,
                    R.id.tv_study_list_title, R.id.tv_study_list_hot, R.id.tv_study_list_teacher, R.id.tv_study_list_count, R.id.tv_study_list_tag_one, R.id.tv_study_list_buy,
                    R.id.tv_study_list_price, R.id.iv_study_list, R.id.tv_study_list_tag_two,  R.id.tv_study_list_tag_three, R.id.tv_study_list_learned);
            placeholder.show();
            placeholders.add(placeholder);
            return;
        }
        TextView tvBuy = baseViewHolder.getView(R.id.tv_study_list_buy);
        TextView tvClass = baseViewHolder.getView(R.id.tv_image_class);

        // Default chapter-count text with a leading separator. List types 2, 1 and 3 overwrite it
        // below, and types 1 and 3 do so without the separator.
        baseViewHolder.setText(R.id.tv_study_list_count, "  |  " + String.format(getContext().getString(R.string.study_list_a_total_of_about), classBean.getChapterNums()));

        //讲师
        String teachers = classBean.getTeacherNames();
        // Only the first name of a comma-separated list is shown, e.g. "A,B" gives "A". If the
        // value yields no tokens or splitting throws, the raw value is kept.
        if (!TextUtils.isEmpty(classBean.getTeacherNames())) {
            try {
                String[] split = StringUtils.split(classBean.getTeacherNames(), ",");
                if (split != null && split.length > 0) {
                    teachers = split[0];
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
        baseViewHolder.setText(R.id.tv_study_list_teacher,  teachers);
        // The icon helper is a shared instance, so its context is set again before each use.
        CourseTitleAddIconUtils titleUtils = CourseTitleAddIconUtils.getInstance();
        titleUtils.setContext(getContext());
        titleUtils.setIconTitle(baseViewHolder.getView(R.id.tv_study_list_title), classBean.getIsCourseAiConfig(), classBean.getScheduleNum());
        // Corner mark "1" and "2" each show their own one-character badge. Any other or empty
        // value hides the badge, which also clears one left on a recycled row.
        if (!TextUtils.isEmpty(classBean.getCornerMark()) && TextUtils.equals(classBean.getCornerMark(),"1")){
            baseViewHolder.setText(R.id.tv_study_list_hot, "热");
            baseViewHolder.getView(R.id.tv_study_list_hot).setVisibility(View.VISIBLE);
        }else if (!TextUtils.isEmpty(classBean.getCornerMark()) && TextUtils.equals(classBean.getCornerMark(),"2")){
            baseViewHolder.setText(R.id.tv_study_list_hot, "精");
            baseViewHolder.getView(R.id.tv_study_list_hot).setVisibility(View.VISIBLE);
        }else{
            baseViewHolder.getView(R.id.tv_study_list_hot).setVisibility(View.GONE);
        }

        if (listType == 2) {
            //未购买列表
            baseViewHolder.setGone(R.id.view_study_list_line, false);
            baseViewHolder.getView(R.id.view_study_list_line).setVisibility(View.VISIBLE);
            TextView tvOldPrice = baseViewHolder.getView(R.id.tv_original_price);
            tvOldPrice.setVisibility(View.GONE);
            TextView tvPrice = baseViewHolder.getView(R.id.tv_study_list_price);

            // A missing or unparseable price leaves 0, which keeps noPriceTv hidden for
            // member-free courses; e.g. "99.5" parses to 99.5 and shows that price line.
            double integer = 0;
            try {
                integer = Double.parseDouble(classBean.getFirstTrainingPrice());
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            String priceText;
            // Member-free courses show the rights label as the main price text and, when the price
            // is above 0, the real price in noPriceTv. For example, rights type "3" with price "0"
            // shows only the label.
            if (TextUtils.equals("1", classBean.getIsFreeMembership())) {
                if (integer > 0) {
                    studyListItemView.noPriceTv.setVisibility(View.VISIBLE);
                    studyListItemView.noPriceTv.setText("¥" + CommonUtils.formatCount(classBean.getFirstTrainingPrice()));
                } else {
                    studyListItemView.noPriceTv.setVisibility(View.GONE);
                }
                priceText = getRightsLabel(classBean.getRightsType());

                Typeface boldTypeface = Typeface.DEFAULT_BOLD;
                tvPrice.setTypeface(boldTypeface);
            } else {
                //收费  免费  会员免费 字重 大一点 比价格
                studyListItemView.noPriceTv.setVisibility(View.GONE);
                // Free courses get bold text, and paid ones get the Bebas typeface with a ¥
                // prefix. The typeface is set in every branch because the same TextView is reused
                // across rows.
                if (TextUtils.equals("1", classBean.getIsFree())) {
                    priceText = getContext().getString(R.string.study_list_free);
                    Typeface boldTypeface = Typeface.DEFAULT_BOLD;
                    tvPrice.setTypeface(boldTypeface);
                } else {
                    tvPrice.setTypeface(FontUtils.getBebasTypeface(getContext()));
                    priceText = "¥" + CommonUtils.formatCount(classBean.getFirstTrainingPrice());
                }
            }
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setText(priceText);

            //课时
            baseViewHolder.setText(R.id.tv_study_list_count, "  |  " + classBean.getChapterCounts() + "讲");
            tvBuy.setVisibility(View.GONE);
            tvClass.setVisibility(View.GONE);
            if (TextUtils.equals(classBean.getIsFree(), "1")) {
                tvClass.setText(getContext().getString(R.string.home_professional_courses));
            } else {
                tvClass.setText(getContext().getString(R.string.expert_class));
            }
        } else if (listType == 0) {
            //已经购买列表
            baseViewHolder.setGone(R.id.tv_study_list_price, true);
            // Purchased list: the price is hidden and a buy state is shown whenever learnStatus is
            // present. For course type "1", statuses 1 and 2 are red with different texts and 3 or
            // 4 are green. Other course types map 1 and 2 to one shared red text and 3 or 4 to a
            // green one.
            if (!TextUtils.isEmpty(classBean.getLearnStatus())) {
                tvBuy.setVisibility(View.VISIBLE);
                if (TextUtils.equals("1", classBean.getCourseType())) {
                    switch (classBean.getLearnStatus()) {
                        case "1":
                            tvBuy.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                            tvBuy.setText(getContext().getString(R.string.for_alternative));
                            break;
                        case "2":
                            tvBuy.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                            tvBuy.setText(getContext().getString(R.string.to_join_class));
                            break;
                        case "3":
                        case "4":
                            tvBuy.setTextColor(ContextCompat.getColor(getContext(), R.color.color_00e69f));
                            tvBuy.setText(getContext().getString(R.string.has_join_class));
                            break;
                    }
                } else {
                    switch (classBean.getLearnStatus()) {
                        case "1":
                        case "2":
                            tvBuy.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
                            tvBuy.setText(getContext().getString(R.string.did_not_learn));
                            break;
                        case "3":
                        case "4":
                            tvBuy.setTextColor(ContextCompat.getColor(getContext(), R.color.color_00e69f));
                            tvBuy.setText(getContext().getString(R.string.in_the_study));
                            break;
                    }
                }
            } else {
                tvBuy.setVisibility(View.GONE);
            }
            // Course type picks the class label. Type "1" also hides the chapter count, while "4"
            // and "5" show it.
            if (!TextUtils.isEmpty(classBean.getCourseType())) {
                tvClass.setVisibility(View.VISIBLE);
                switch (classBean.getCourseType()) {
                    case "1":
                        tvClass.setText(getContext().getString(R.string.study_tab_line_class));
                        baseViewHolder.setGone(R.id.tv_study_list_count, true);
                        break;
                    case "4":
                        tvClass.setText(getContext().getString(R.string.service_class));
                        baseViewHolder.setGone(R.id.tv_study_list_count, false);
                        break;
                    case "5":
                        tvClass.setText(getContext().getString(R.string.home_professional_courses));
                        baseViewHolder.setGone(R.id.tv_study_list_count, false);
                        break;
                }
            }
        }  else if (listType == 1) {
            //免费已购买列表
            baseViewHolder.setGone(R.id.view_study_list_line, false);
            // Free purchased list: no price, no buy state, and the count has no separator. The
            // class label follows the same course type mapping as the purchased list.
            baseViewHolder.setGone(R.id.tv_study_list_price, true);
            baseViewHolder.setText(R.id.tv_study_list_count, String.format(getContext().getString(R.string.study_list_a_total_of_about), classBean.getChapterNums()));
            tvBuy.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(classBean.getCourseType())) {
                tvClass.setVisibility(View.VISIBLE);
                switch (classBean.getCourseType()) {
                    case "1":
                        tvClass.setText(getContext().getString(R.string.study_tab_line_class));
                        baseViewHolder.setGone(R.id.tv_study_list_count, true);
                        break;
                    case "4":
                        tvClass.setText(getContext().getString(R.string.service_class));
                        baseViewHolder.setGone(R.id.tv_study_list_count, false);
                        break;
                    case "5":
                        tvClass.setText(getContext().getString(R.string.home_professional_courses));
                        baseViewHolder.setGone(R.id.tv_study_list_count, false);
                        break;
                }
            }
        } else if (listType == 3) {
            //图书电子资料已购买列表
            baseViewHolder.setGone(R.id.view_study_list_line, true);
            // The books list hides the teacher row and the separator line. It also re-titles the
            // row with the course name instead of the schedule number passed above.
            baseViewHolder.setGone(R.id.ll_study_list_teacher, true);
            // The price is set here, but each course type handled below hides it again.
            baseViewHolder.setText(R.id.tv_study_list_price, "¥" + CommonUtils.formatCount(classBean.getFirstTrainingPrice()))
                    .setText(R.id.tv_study_list_count, String.format(getContext().getString(R.string.study_list_a_total_of_about), classBean.getChapterNums()));
            CourseTitleAddIconUtils bookTitleUtils = CourseTitleAddIconUtils.getInstance();
            bookTitleUtils.setContext(getContext());
            bookTitleUtils.setIconTitle(baseViewHolder.getView(R.id.tv_study_list_title), classBean.getIsCourseAiConfig(), classBean.getCourseName());
            tvBuy.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(classBean.getCourseType())) {
                tvClass.setVisibility(View.VISIBLE);
                switch (classBean.getCourseType()) {
                    case "1":
                        tvClass.setText(getContext().getString(R.string.study_tab_line_class));
                        baseViewHolder.setGone(R.id.tv_study_list_count, true);
                        baseViewHolder.setGone(R.id.tv_study_list_price, true);
                        break;
                    case "4":
                        tvClass.setText(getContext().getString(R.string.service_class));
                        baseViewHolder.setGone(R.id.tv_study_list_count, false);
                        baseViewHolder.setGone(R.id.tv_study_list_price, true);
                        break;
                    case "5":
                        tvClass.setText(getContext().getString(R.string.home_professional_courses));
                        baseViewHolder.setGone(R.id.tv_study_list_price, true);
                        baseViewHolder.setGone(R.id.tv_study_list_count, false);
                        break;
                }
            }
        }

        // The VIP mark follows isVip for every list kind.
        if (TextUtils.equals("1", classBean.getIsVip())){
            baseViewHolder.getView(R.id.iv_image_class_vip).setVisibility(View.VISIBLE);
        }else {
            baseViewHolder.getView(R.id.iv_image_class_vip).setVisibility(View.GONE);
        }

        // The cover is loaded through GlideImageUtils with a corner value of 4.
        ImageView classImage = baseViewHolder.getView(R.id.iv_image_class);
        //加载圆角图片
        GlideImageUtils.getInstance().loadRoundedImage(getContext(), classBean.getListCoverImg(), classImage, 4);

        //标签
        List<String> labels = null;
        // Labels come from a comma-separated string; e.g. "a,b" fills tags one and two and hides
        // tag three. An empty string leaves labels null, which hides all three tags.
        if (!TextUtils.isEmpty(classBean.getLabelName())) {
            labels = Arrays.asList(classBean.getLabelName().split(",").clone());
        }
        if (labels == null) {
            baseViewHolder.setVisible(R.id.tv_study_list_tag_one, false);
            baseViewHolder.setVisible(R.id.tv_study_list_tag_two, false);
            baseViewHolder.setVisible(R.id.tv_study_list_tag_three, false);
        } else if (labels.size() == 1) {
            baseViewHolder.setText(R.id.tv_study_list_tag_one, labels.get(0));
            baseViewHolder.setVisible(R.id.tv_study_list_tag_one, true);
            baseViewHolder.setVisible(R.id.tv_study_list_tag_two, false);
            baseViewHolder.setVisible(R.id.tv_study_list_tag_three, false);
        } else if (labels.size() == 2) {
            baseViewHolder.setText(R.id.tv_study_list_tag_one, labels.get(0));
            baseViewHolder.setText(R.id.tv_study_list_tag_two, labels.get(1));
            baseViewHolder.setVisible(R.id.tv_study_list_tag_one, true);
            baseViewHolder.setVisible(R.id.tv_study_list_tag_two, true);
            baseViewHolder.setVisible(R.id.tv_study_list_tag_three, false);
        } else if (labels.size() == 3) {
            baseViewHolder.setText(R.id.tv_study_list_tag_one, labels.get(0));
            baseViewHolder.setText(R.id.tv_study_list_tag_two, labels.get(1));
            baseViewHolder.setText(R.id.tv_study_list_tag_three, labels.get(2));
            baseViewHolder.setVisible(R.id.tv_study_list_tag_one, true);
            baseViewHolder.setVisible(R.id.tv_study_list_tag_two, true);
            baseViewHolder.setVisible(R.id.tv_study_list_tag_three, true);
        }

        // The learner text is the formatted number followed by a suffix string. For list type 3,
        // the number part from index 0 to align.length() is made red, 48 px and bold; e.g. a
        // 3-character number gets spans over 0..3. The single-argument AbsoluteSizeSpan takes
        // pixels.
        TextView tvLearned = baseViewHolder.getView(R.id.tv_study_list_learned);
        String align = TextHelper.formatWanNumber(classBean.getStudentNums());
        String wan = align + getContext().getString(R.string.study_list_people_learn_a);
        if (listType == 3) {
            SpannableStringBuilder builder = new SpannableStringBuilder(wan);
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_eb4035)), 0, align.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new AbsoluteSizeSpan(48), 0, align.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.setSpan(new StyleSpan(Typeface.BOLD), 0, align.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvLearned.setTypeface(Typeface.DEFAULT_BOLD);
            tvLearned.setText(builder);
            // Type 3 then overwrites the comma labels with knowledge graph names, so the tags set
            // above only survive for the other list kinds. A null list hides all three tags.
            List<String> knowledgeLabels = null;
            if (classBean.getKnowledgeGraphNames() != null) {
                knowledgeLabels = classBean.getKnowledgeGraphNames();
            }
            if (knowledgeLabels == null) {
                baseViewHolder.setVisible(R.id.tv_study_list_tag_one, false);
                baseViewHolder.setVisible(R.id.tv_study_list_tag_two, false);
                baseViewHolder.setVisible(R.id.tv_study_list_tag_three, false);
            } else if (knowledgeLabels.size() == 1) {
                baseViewHolder.setText(R.id.tv_study_list_tag_one, knowledgeLabels.get(0));
                baseViewHolder.setVisible(R.id.tv_study_list_tag_one, true);
                baseViewHolder.setVisible(R.id.tv_study_list_tag_two, false);
                baseViewHolder.setVisible(R.id.tv_study_list_tag_three, false);
            } else if (knowledgeLabels.size() == 2) {
                baseViewHolder.setText(R.id.tv_study_list_tag_one, knowledgeLabels.get(0));
                baseViewHolder.setText(R.id.tv_study_list_tag_two, knowledgeLabels.get(1));
                baseViewHolder.setVisible(R.id.tv_study_list_tag_one, true);
                baseViewHolder.setVisible(R.id.tv_study_list_tag_two, true);
                baseViewHolder.setVisible(R.id.tv_study_list_tag_three, false);
            } else if (knowledgeLabels.size() == 3) {
                baseViewHolder.setText(R.id.tv_study_list_tag_one, knowledgeLabels.get(0));
                baseViewHolder.setText(R.id.tv_study_list_tag_two, knowledgeLabels.get(1));
                baseViewHolder.setText(R.id.tv_study_list_tag_three, knowledgeLabels.get(2));
                baseViewHolder.setVisible(R.id.tv_study_list_tag_one, true);
                baseViewHolder.setVisible(R.id.tv_study_list_tag_two, true);
                baseViewHolder.setVisible(R.id.tv_study_list_tag_three, true);
            }
        } else {
            // Other list kinds show the learner text plain with the default typeface.
            tvLearned.setTypeface(Typeface.DEFAULT);
            tvLearned.setText(wan);
        }

    }

    /**
     * Maps a rights type to a member-free label. Values "2" to "5" each have their own text, and
     * an empty, null or any other value falls back to the generic label.
     */
    private String getRightsLabel(String rightsType) {
        if (TextUtils.isEmpty(rightsType)) {
            return "会员免费";
        }
        switch (rightsType) {
            case "2":
                return "卓越父母课免费";
            case "3":
                return "卓培计划免费";
            case "4":
                return "卓越家族免费";
            case "5":
                return "中关免费";
        }
        return "会员免费";
    }

    /**
     * Builds the row view in code instead of inflating layoutResId. List type 3 uses the
     * StudyClassItemView variant created with argument 2.
     */
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
          if(listType == 3){
              return super.createBaseViewHolder(new StudyClassItemView(getContext(),2));
          }else{
              return super.createBaseViewHolder(new StudyClassItemView(getContext()));
          }
    }

    /**
     * 清除所有占位View
     */
    public void clearPlaceholders() {
        // Clears every placeholder created for null items. The list itself keeps them, so repeated
        // calls clear them again.
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).clearAllPlaceholders();
        }
    }
}
