/*
 * Binds online course rows into StudyClassItemView cells built in code, showing a Broccoli
 * skeleton for each null row and real content otherwise. Skeletons collect in placeholderList, and
 * all of them are cleared as soon as any real row binds. For a real row, convert loads the cover
 * and derives the price text from the membership, free and price fields. It then fills the teacher
 * and count line, the title through CourseTitleAddIconUtils, the comma-split labels, the
 * course-type badge and two VIP marks.
 */
package com.pridavan.dyzx.adapter.student.daidong;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.daidong.DaidongListBean;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.CourseTitleAddIconUtils;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.BaseLabelView;
import com.pridavan.dyzx.view.student.study.StudyClassItemView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 类描述:代动列表课程列表适配器
 */
public class DaidongCourseListAdapter extends BaseQuickAdapter<DaidongListBean.DataBean.BusinessCourseOnLineListBean, BaseViewHolder> {

    /**
     * Layout id 0, because createBaseViewHolder builds every cell in code instead of inflating
     * one.
     */
    public DaidongCourseListAdapter() {
        super(0);
    }

    /**
     * Holds the skeleton of every null row bound so far, so that clearPlaceholders can lift them
     * all together.
     */
    private ArrayList<Broccoli> placeholderList = new ArrayList<>();

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; each cell is a StudyClassItemView constructed with 3.
        return super.createBaseViewHolder( new StudyClassItemView(getContext(), 3));
    }

    @Override
    protected void convert(BaseViewHolder holder, DaidongListBean.DataBean.BusinessCourseOnLineListBean item) {
        // This cast holds because createBaseViewHolder makes every cell a StudyClassItemView.
        StudyClassItemView view = (StudyClassItemView) holder.itemView;
        // A null row is a loading slot. Skeletons cover the title, labels, teacher, learned count,
        // learn state and both prices, and the method returns before reading any field.
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(view,
                    R.id.tv_study_list_title,
                    R.id.ll_study_list_base_leab,
                    R.id.tv_study_list_teacher,
                    R.id.tv_study_list_learned,
                    R.id.learn_state,
                    R.id.tv_original_price,//原价
                    R.id.tv_study_list_price);//现价
            broccoli.show();
            placeholderList.add(broccoli);
            return;
        }

        // Binding any real row clears the skeletons of all earlier null rows, not only this
        // holder's.
        clearPlaceholders();


        ImageView iv_image_class = holder.getView(R.id.iv_image_class);
        GlideImageUtils.getInstance().loadRoundedImage(getContext(), item.getListCoverImg(), iv_image_class, 4);
        TextView tv_learning = holder.getView(R.id.learn_state);
        TextView tv_original_price = holder.getView(R.id.tv_original_price);//原价
        TextView tv_price = holder.getView(R.id.tv_study_list_price);//现价
        // A null or non-numeric price string is caught and leaves price at 0, which hides the
        // struck original price for membership-free rows.
        double price = 0;
        try {
            price = Double.parseDouble(item.getFirstTrainingPrice());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String priceStr = "";
        // Membership-free rows show the rights label in bold, e.g. rightsType "3" gives 卓培计划免费,
        // plus the struck-through original price when price is above 0. Other rows show 免费 when
        // isFree is "1", otherwise ¥ followed by the formatted price.
        if (1 == item.getIsFreeMembership()) {
            if (price > 0) {
                tv_original_price.setVisibility(View.VISIBLE);//原价大于0才显示
                tv_original_price.setText("¥" + CommonUtils.formatCount(item.getFirstTrainingPrice()));
            } else tv_original_price.setVisibility(View.GONE);
            priceStr = getRightsLabel(item.getRightsType());
            tv_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_original_price.setPaintFlags(tv_original_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线
        } else {
            tv_original_price.setVisibility(View.GONE);
            if (TextUtils.equals("1", item.getIsFree())) {//免费课
                priceStr = "免费";
            } else {//付费课
                priceStr = "¥" + CommonUtils.formatCount(item.getFirstTrainingPrice());
            }
        }
        // This badge and leftView.vipImage below both follow isVip, and each is set both ways so a
        // reused cell does not keep a stale badge.
        if (TextUtils.equals("1", item.getIsVip())) {
            holder.getView(R.id.iv_image_class_vip).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.iv_image_class_vip).setVisibility(View.GONE);
        }

        //课程名称
        String courseName = item.getCourseName();

        // Reset to defaults first because holders are reused. Course type "4" then swaps both
        // price views for the learn-state view, even on membership-free rows.
        tv_price.setVisibility(View.VISIBLE);
        tv_learning.setVisibility(View.GONE);
        if (TextUtils.equals("4", item.getCourseType())) {
            tv_learning.setVisibility(View.VISIBLE);
            tv_original_price.setVisibility(View.GONE);
            tv_price.setVisibility(View.GONE);
        }

        //课程数量文案
        String mun = String.format(getContext().getString(R.string.study_list_a_total_of_about), item.getNumber());
        // Types "4" and "1" use the seminar count wording and all others the study wording; both
        // are filled with getNumber().
        if (TextUtils.equals("4", item.getCourseType())  || TextUtils.equals("1", item.getCourseType())){
            mun = String.format(getContext().getString(R.string.seminar_list_a_total_of_about), item.getNumber());
        }

        holder.setText(R.id.tv_study_list_teacher, item.getTeacherName() + " | " + mun)
                .setText(R.id.tv_study_list_learned, item.getTotalLearnNum() + "人学过")
                .setText(R.id.tv_study_list_price, priceStr);

        // The helper is shared, so the context is set on it right before each call that writes the
        // title from the course name, getIsCourseAiConfig and the course type.
        CourseTitleAddIconUtils instance = CourseTitleAddIconUtils.getInstance();
        instance.setContext(getContext());
        instance.setIconTitleChecked((TextView) holder.getView(R.id.tv_study_list_title), item.getIsCourseAiConfig(), courseName, item.getCourseType());

        //显示其他标签字段
        BaseLabelView labelView = (BaseLabelView) holder.getView(R.id.ll_study_list_base_leab);
        List<String> listLabel = null;
        // An empty or null labelName leaves listLabel null and hides the label view. Otherwise the
        // name is split on commas, e.g. "a,b" gives two tags.
        if (!TextUtils.isEmpty(item.getLabelName())) {
            String[] split = item.getLabelName().split(",");
            listLabel = Arrays.asList(split.clone());
        }
        //标签处理
        if (listLabel != null && listLabel.size() > 0) {
            labelView.setVisibility(View.VISIBLE);
            labelView.createTag(listLabel, R.color.color_79889F, 10, R.drawable.shape_round_f6f8fa_2);
        } else {
            labelView.setVisibility(View.GONE);
        }

        TextView tv_image_class = (TextView) holder.getView(R.id.tv_image_class);
        tv_image_class.setVisibility(View.VISIBLE);
        // Only types "1", "4" and "5" set badge text. Any other type leaves the badge visible with
        // whatever text the reused cell already had.
        switch (item.getCourseType()) {
            case "1":
                tv_image_class.setText(getContext().getString(R.string.study_tab_line_class));
                break;
            case "4":
                tv_image_class.setText(getContext().getString(R.string.service_class));
                break;
            case "5":
                tv_image_class.setText(getContext().getString(R.string.home_professional_courses));
                break;
        }

        if (TextUtils.equals("1", item.getIsVip())) {
            view.leftView.vipImage.setVisibility(View.VISIBLE);
        } else {
            view.leftView.vipImage.setVisibility(View.GONE);
        }
    }

    /**
     * Null, empty or any value other than "2" to "5" yields the general 会员免费 label.
     */
    private String getRightsLabel(String rightsType) {
        if (TextUtils.isEmpty(rightsType)) {
            return "会员免费";
        }
        String priceStr = "会员免费";
        switch (rightsType) {
            case "2":
                priceStr = "卓越父母课免费";
                break;
            case "3":
                priceStr = "卓培计划免费";
                break;
            case "4":
                priceStr = "卓越家族免费";
                break;
            case "5":
                priceStr = "中关免费";
                break;
        }
        return priceStr;
    }


    /**
     * Clears every collected skeleton. Entries stay in the list, so each later call clears them
     * again.
     */
    public void clearPlaceholders() {
        for (int i = 0; i < placeholderList.size(); i++) {
            placeholderList.get(i).clearAllPlaceholders();
        }
    }
}
