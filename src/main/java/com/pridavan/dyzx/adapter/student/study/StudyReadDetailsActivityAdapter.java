/*
 * Binds reading-club activity beans into NewStudyReadDetailsItemView rows for a details page. Each
 * bind sets a corner label from the course second type and builds the title from either the
 * activity subject or the course name. It then fills the time, area, sign-up count and cover.
 * Finally it resets the row to style 1 and restyles the sign-up button from the activity status
 * string. No click handling is wired up in this adapter.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.study.StudyReadClubActivityBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.view.student.study.NewStudyReadDetailsItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

/**
 * 读书会详情(活动)--适配器
 */
public class StudyReadDetailsActivityAdapter extends BaseQuickAdapter<StudyReadClubActivityBean.ReadClubBean.NearActivityBean,
        BaseViewHolder> {

    /**
     * Layout id 0 is never inflated, because createBaseViewHolder builds the row in code.
     */
    public StudyReadDetailsActivityAdapter() {
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, StudyReadClubActivityBean.ReadClubBean.NearActivityBean item) {
        NewStudyReadDetailsItemView view = (NewStudyReadDetailsItemView) helper.itemView;
        // Course second types "2" and "4" each show a fixed label; any other type hides the label,
        // so recycled rows lose an old one.
        TextView  lable_tv = helper.getView(R.id.image_study_left_lable_tv);
        if(item.getCourseSecondType().equals("2")){
            lable_tv.setVisibility(View.VISIBLE);
            lable_tv.setText("嘉年华版");
        }else if(item.getCourseSecondType().equals("4")){
            lable_tv.setVisibility(View.VISIBLE);
            lable_tv.setText("汇报课");
        }else {
            lable_tv.setVisibility(View.GONE);
        }
        String title = "";
        // An isDefinition of "1" takes the activity subject as the base title, otherwise the
        // course name is used. Types "2" and "4" then append a space and TextHelper.toStationName
        // of the activity area, so subject "A" with type "4" gives "A " followed by that result.
        if(item.getIsDefinition().equals("1")) {
            if ("2".equals(item.getCourseSecondType()) || "4".equals(item.getCourseSecondType())){
                title = item.getActivitySubject() + " " + TextHelper.toStationName(item.getActivityArea());
            } else {
                title = item.getActivitySubject();
            }
        } else {
            if ("2".equals(item.getCourseSecondType()) || "4".equals(item.getCourseSecondType())){
                title = item.getCourseName() + " " + TextHelper.toStationName(item.getActivityArea());
            } else {
                title = item.getCourseName();
            }
        }
        helper.setText(R.id.tv_study_read_details_time, item.getClassStartTime())
                .setText(R.id.tv_study_read_details_title, title)
                .setText(R.id.tv_study_read_details_address, item.getActivityArea())
                .setText(R.id.tv_study_read_details_people,getContext().getResources().getString(
                        R.string.study_read_people_signup, item.getTotalMemberNums()));
        GlideImageUtils.getInstance().loadCenterCropWithError(getContext(), item.getActivityListCoverImg(), view.coverImage,
                R.mipmap.study_read_bg);


        TextView signUpTv = helper.getView(R.id.tv_study_read_details_signUp);
        // Style 1 is restored on every bind because status "10" switches the row to style 2 and
        // rows are recycled.
        view.setStyle_1();
        /**
         * 报名中-1
         * 已开课-5
         * 已结课-10
         */
        switch (item.getActivityStatus()) {
            case "1":{

                // For an open activity a joined user ("1") sees a grey cancel label. Otherwise
                // equal total and expected count strings give quota full, and different ones give
                // the red sign-up button.
                if (!TextUtils.isEmpty(item.getIsJoin()) &&
                        item.getIsJoin().equals("1")) {
                    signUpTv.setText("取消报名");
                    signUpTv.setBackgroundResource(R.drawable.shape_round_f7f7f7_50);
                    signUpTv.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                } else {
                    if (TextUtils.equals(item.getTotalMemberNums(), item.getExpectUserNum())) {
                        signUpTv.setText(R.string.study_read_quota_full);
                        signUpTv.setBackgroundResource(R.drawable.shape_round_f7f7f7_50);
                        signUpTv.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                    } else{
                        signUpTv.setText("马上报名");
                        signUpTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
                        signUpTv.setTextColor(getContext().getResources().getColor(R.color.white));
                    }

                }

                break;
            }
            // A started activity gets a light red button that is set not clickable.
            case "5": {
                signUpTv.setText("开课中");
                signUpTv.setBackgroundResource(R.drawable.shape_round_color_ffafa8_50);
                signUpTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                signUpTv.setClickable(false);
                break;
            }
            // A finished activity switches the whole row to style 2 and shows the ended label in
            // grey.
            case "10": {
                view.setStyle_2();
                signUpTv.setBackgroundResource(R.drawable.shape_round_f7f7f7_50);
                signUpTv.setTextColor(getContext().getResources().getColor(R.color.color_999999));
                signUpTv.setText(R.string.study_read_aleardy_end);
                break;
            }
            // Any other status leaves the button's text and colours as the recycled row last had
            // them.
            default: {
                break;
            }

        }

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Builds the row in code instead of inflating a layout.
        NewStudyReadDetailsItemView view = new NewStudyReadDetailsItemView(getContext());

        return super.createBaseViewHolder(view);
    }
}
