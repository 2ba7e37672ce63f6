/*
 * Binds a course recommendation row into a ProfessionalCourseView built in code. A null row gets
 * Broccoli placeholders over the listed child views, and the provider remembers them. The next
 * non-null bind removes the placeholders from every remembered row, not only from the row being
 * bound. A real row gets the cover, a title built by course type, VIP and corner-mark icons, a
 * type tag, a label list, the first teacher with the chapter count, the student count and the
 * price.
 */
package com.pridavan.dyzx.adapter.student.provider;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.adapter.student.question.QuestionHelpTypeAdapter;
import com.pridavan.dyzx.bean.HomeRecommendBean;
import com.pridavan.dyzx.fragment.student.SCFollowFragment;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.study.ProfessionalCourseView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class ProfessionalCourseProvider extends BaseItemProvider<HomeRecommendBean.DataBean.RowsBean> {

    /**
     * Shared by all rows this provider binds. It grows by one per null bind and is emptied at the
     * next non-null bind.
     */
    ArrayList<Broccoli> placeholders = new ArrayList<>();

    /* 同类型多布局的时候，使用type值区分 */
    @Override
    public int getItemViewType() {
        // The view type comes from an SCFollowFragment constant and must match the type the
        // adapter assigns to these rows.
        return SCFollowFragment.TYPE_THREE;
    }

    /* 条目视图由代码创建，不使用布局id */
    @Override
    public int getLayoutId() {
        return 0;
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull  ViewGroup parent, int viewType) {
        ProfessionalCourseView itemView = new ProfessionalCourseView(context);
        return new BaseViewHolder(itemView);
    }

    /* 绑定视图；数据为空时显示占位 */
    @Override
    public void convert(@NonNull  BaseViewHolder helper, HomeRecommendBean.DataBean.RowsBean data) {

        ProfessionalCourseView itemView = (ProfessionalCourseView) helper.itemView;
        // A null row gets placeholders over the listed child views, which are shown and
        // remembered. It then returns before any data binding.
        if (data == null) {
            Broccoli mBroccoli = new Broccoli();
            mBroccoli.addPlaceholders(itemView, new int[]{R.id.title_tv, R.id.image, R.id.vip_image,
                    R.id.tv_image_class, R.id.id_recycler, R.id.name_tv, R.id.tv_study_list_price,
                    R.id.tv_price, R.id.tv_sc_time});
            mBroccoli.show();
            placeholders.add(mBroccoli);
            return;
        }
        if (placeholders != null) {
            // Clears placeholders on every remembered view. For example, three null rows followed
            // by one real row leave all three without placeholders.
            for (Broccoli b : placeholders) {
                b.removeAllPlaceholders();
            }
            placeholders.clear();
        }
        // The list cover is loaded before the course check, so a row without a course refreshes
        // only its image.
        GlideImageUtils.getInstance().loadCenterCrop(context, data.getListCoverImg(), itemView.image);
        HomeRecommendBean.DataBean.RowsBean.CourseBean courseBean = data.getCourse();
        if (courseBean == null) return;
        // For type "5", the title is the schedule number alone and the cover is replaced by the
        // course's own cover. Other types show the course name followed by the schedule number.
        if (courseBean.getCourseType().equals("5")) {
            helper.setText(R.id.title_tv, courseBean.getScheduleNum());
            GlideImageUtils.getInstance().loadCenterCrop(context, courseBean.getListCoverImg(), itemView.image);
        } else {
            helper.setText(R.id.title_tv, courseBean.getCourseName() + courseBean.getScheduleNum());
        }
        // Each optional view is hidden first and then shown only when its flag matches. This keeps
        // a recycled view from carrying over state from another course.
        itemView.vipImg.setVisibility(View.GONE);
        if (TextUtils.equals("1", courseBean.getIsVipCourse())) {
            itemView.vipImg.setVisibility(View.VISIBLE);
        }
        itemView.tagTxt.setVisibility(View.GONE);
        // Types "1" to "5" each get their own tag label. Any other value leaves the tag hidden.
        switch (courseBean.getCourseType()) {
            case "1":
                itemView.tagTxt.setText("线下课");
                itemView.tagTxt.setVisibility(View.VISIBLE);
                break;
            case "2":
                itemView.tagTxt.setText("公益课");
                itemView.tagTxt.setVisibility(View.VISIBLE);
                break;
            case "3":
                itemView.tagTxt.setText("传爱公益课");
                itemView.tagTxt.setVisibility(View.VISIBLE);
                break;
            case "4":
                itemView.tagTxt.setText("研修课");
                itemView.tagTxt.setVisibility(View.VISIBLE);
                break;
            case "5":
                itemView.tagTxt.setText("专业课");
                itemView.tagTxt.setVisibility(View.VISIBLE);
                break;
        }
        // A fresh adapter is built on every bind when labels exist. A null or empty list detaches
        // the adapter so old labels disappear.
        if (courseBean.getLabelList() != null && courseBean.getLabelList().size() > 0) {
            List<String> labelList = courseBean.getLabelList();
            QuestionHelpTypeAdapter typeAdapter = new QuestionHelpTypeAdapter();
            itemView.recyclerView.setAdapter(typeAdapter);
            typeAdapter.addData(labelList);
        } else {
            itemView.recyclerView.setAdapter(null);
        }
        String teacherName = "";
        // Only the first teacher is shown. For example, teachers [A, B] with 12 chapters gives "A
        // | 12讲".
        if (courseBean.getBaseTeachers() != null && courseBean.getBaseTeachers().size() > 0) {
            teacherName = courseBean.getBaseTeachers().get(0);
        }
        itemView.nameTxt.setText(teacherName + " | " + courseBean.getChapterCounts() + "讲");
        itemView.learnText.setText(courseBean.getTotalStudentNums() + "人学过");
        itemView.priceTxt.setVisibility(View.GONE);
        // The price is shown with a ¥ prefix unless the free flag is "1", which replaces it with
        // the free label. The secondary price view is always hidden.
        itemView.realPriceTxt.setText("¥" + courseBean.getFirstTrainingPrice());
        if (TextUtils.equals("1", courseBean.getCourseIsFree())) {
            itemView.realPriceTxt.setText("免费");
        }
        itemView.reImg.setVisibility(View.GONE);
        // The corner-mark image appears only for the flag "1".
        if (TextUtils.equals("1", courseBean.getCornerMark())) {
            itemView.reImg.setVisibility(View.VISIBLE);
        }
    }
}
