/*
 * Lists courses and practice tasks that can be added to a custom study plan. Each row is built in
 * code as a CustomPlanAddCoursesListItemView. Each bind sets a type tag, a teacher and schedule
 * line or an expected-effect block, a title indented to start after the tag, and a selected or
 * unselected icon. The indent is computed after layout through a posted runnable, so the title
 * text is set shortly after the rest of the row. A click on the row opens a detail route chosen by
 * course type, with the bundle keys that route expects.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.activity.learnoptplan.CustomPlanAddCoursesActivity;
import com.pridavan.dyzx.bean.student.study.CustomizeAddCoursesInforBean;
import com.pridavan.dyzx.utils.RouteNavigator;
import com.pridavan.dyzx.utils.Utils;
import com.pridavan.dyzx.view.student.mine.CustomPlanAddCoursesListItemView;

import www.yishanxiang.R;

public class CustomPlanAddCoursesAdapter extends BaseQuickAdapter<CustomizeAddCoursesInforBean.DataBean.RowsBean, BaseViewHolder> {


    private CustomPlanAddCoursesActivity activity;

    /**
     * The layout id is 0 because createBaseViewHolder builds each row in code.
     */
    public CustomPlanAddCoursesAdapter(CustomPlanAddCoursesActivity activity) {
        super(0);
        this.activity = activity;
    }

    /**
     * 调用此方法设置左对齐
     */
    public void setIndentedText(TextView tvLabel, TextView titleTv,String content) {
        // Posting defers the measurement until the tag view has been laid out; measured
        // immediately during a first bind its width would still be 0 and no spaces would be added.
        tvLabel.post(() -> {
            int width = tvLabel.getWidth();
            Paint p = new Paint();
            //设置字体
            p.setTextSize(tvLabel.getTextSize());
            //计算有多少个空格
            int num = (int) (width / p.measureText(" "));
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < num; i++) {
                sb.append(" ");
            }
            // The two extra spaces add a small gap between the tag and the start of the title.
            titleTv.setText(sb.toString()+"  "+content);
        });
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomizeAddCoursesInforBean.DataBean.RowsBean bean) {
        if (bean == null) {
            return;
        }
        //1:线下课 4:研修课  5:专业课
        CustomPlanAddCoursesListItemView itemView = (CustomPlanAddCoursesListItemView) helper.itemView;
        String courseType = bean.getCourseType();
        // Any type other than "1", "4" or "5" is labelled as practice.
        if("1".equals(courseType)){
            itemView.courseTagsTv.setText("线下课");
        }else if("4".equals(courseType)){
            itemView.courseTagsTv.setText("研修课");
        }else if("5".equals(courseType)){
            itemView.courseTagsTv.setText("专业课");
        }else {
            itemView.courseTagsTv.setText("练习");
        }
        // The " | " separator is used only when both parts are present; if one is an empty string,
        // the other is shown alone.
        if(!TextUtils.isEmpty(bean.getTeacherNameStr())&&!TextUtils.isEmpty(bean.getScheduleNum())){
            itemView.learnedTv.setText(bean.getTeacherNameStr()+" | "+bean.getScheduleNum());
        }else {
            itemView.learnedTv.setText(bean.getTeacherNameStr()+bean.getScheduleNum());
        }
        // Practice rows swap the teacher line for the expected-effect block, hide that block when
        // the effect text is empty, use green tag styling, and take the task name as the title.
        if (bean.getIsPractice().equals("1")){
            itemView.learnedTv.setVisibility(View.GONE);
            itemView.expectLlay.setVisibility(View.VISIBLE);
            itemView.expectTitleTv.setText(bean.getExpectEffect());
            if(bean.getExpectEffect().equals("")){
                itemView.expectLlay.setVisibility(View.GONE);
            }
            itemView.courseTagsTv.setBackgroundResource(R.drawable.shape_round_1aa560_4);
            itemView.courseTagsTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_1aa560));
            setIndentedText(itemView.courseTagsTv,itemView.courseTitleTv,bean.getTaskName());
        }else {
            itemView.learnedTv.setVisibility(View.VISIBLE);
            itemView.expectLlay.setVisibility(View.GONE);
            itemView.courseTagsTv.setBackgroundResource(R.drawable.shape_round_ffebea_8);
            itemView.courseTagsTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
            if("5".equals(courseType)){
                setIndentedText(itemView.courseTagsTv,itemView.courseTitleTv,bean.getCourseName());
            }else {
                setIndentedText(itemView.courseTagsTv,itemView.courseTitleTv,bean.getCourseName()+" "+bean.getScheduleNum());
            }

        }
        if(bean.getIsSelected().equals("1")){
            itemView.selectedIv.setImageResource(R.mipmap.exclcm_selected);
        }else {
            itemView.selectedIv.setImageResource(R.mipmap.exclcm_not_selected);
        }

        // The listener is replaced on every bind so it always captures the bean currently shown in
        // this recycled row.
        itemView.mainRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isRapidClick()) {//防止快速点击
                    return;
                }
                // Type "1" opens the offline detail route with only an id. Types "4" and "5" open
                // the course detail route with the title, type and schedule id. Any other type
                // leaves the path empty and still calls RouteNavigator with an empty bundle.
                String path = "";
                Bundle bundle = new Bundle();
                if(TextUtils.equals("1",bean.getCourseType())){
                    path = "/activity/stuofflinedetails";
                    bundle.putString("id", bean.getId());
                }else if(TextUtils.equals("4",bean.getCourseType())|| TextUtils.equals("5",bean.getCourseType())){
                    path = "/activity/coursedetail";
                    bundle.putString("title", bean.getScheduleNum());
                    bundle.putString("courseType", bean.getCourseType());
                    bundle.putString("scheduleId", bean.getId());
                }
                RouteNavigator.navigate(getContext(), "0", path, bundle, "0");
            }
        });
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Each row is a fresh item view built from the adapter's context; layoutResId is not used.
        return super.createBaseViewHolder(new CustomPlanAddCoursesListItemView(getContext()));
    }
}
