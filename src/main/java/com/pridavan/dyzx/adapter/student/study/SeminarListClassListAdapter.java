/*
 * Binds course schedule entries into SeminarListItemView rows built in code, showing a title,
 * start and end time lines, presenter names, a remaining-seat count and a status button. Each bind
 * first restores default visibility and padding on the recycled view, then applies changes driven
 * by the item. Schedule status "2" tightens the padding, hides both time lines and hides the count
 * area. Per-item flags can hide either time line. buttonType "1" to "5" picks the button text,
 * background and text colour, and under status "2" each of those cases also swaps the count area
 * for the pre-registration label.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.camp.StudyClassListBean;
import com.pridavan.dyzx.view.student.study.SeminarListItemView;

import java.util.List;

import www.yishanxiang.R;

public class SeminarListClassListAdapter extends BaseQuickAdapter<StudyClassListBean.ListBean.BusinessCourseSchedulesBean, BaseViewHolder> {

    /**
     * Layout id 0 is passed because rows are not inflated from a layout resource;
     * createBaseViewHolder supplies the view instead.
     */
    public SeminarListClassListAdapter(@Nullable List<StudyClassListBean.ListBean.BusinessCourseSchedulesBean> data) {
        super(0,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyClassListBean.ListBean.BusinessCourseSchedulesBean item) {
        SeminarListItemView item_view = (SeminarListItemView) helper.itemView;
        // Views are recycled, so everything the status "2" branch, the show flags and the button
        // cases may hide or show is put back to its default here before this item is applied.
        item_view.ltCmRlay.setVisibility(View.VISIBLE);
        item_view.preRegistLabelTv.setVisibility(View.GONE);
        item_view.tvTime.setVisibility(View.VISIBLE);
        item_view.tvEndTime.setVisibility(View.VISIBLE);
        item_view.leftLayout.setPadding(0,0,0,0);
        // Paddings are values looked up by key in TrackingCodes.dpInPixels. Status "2"
        // swaps the top value (24 for 18) and also pads leftLayout.
        item_view.parentLayout.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(24),
                TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(16));

        if (TextUtils.equals("2",item.getScheduleStatus())){
            item_view.leftLayout.setPadding(0,TrackingCodes.dpInPixels.get(8),0,TrackingCodes.dpInPixels.get(8));
            item_view.parentLayout.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(18),
                    TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(16));
            item_view.ltCmRlay.setVisibility(View.GONE);
        }

        // endTimeStr holds getClassStartTime and ends up on tvTime after the start label;
        // startTimeStr holds getClassEndTime and ends up on tvEndTime.
        String endTimeStr = item.getClassStartTime();
        String startTimeStr = item.getClassEndTime();
        // An end value shorter than 8 characters is taken as a bare time and gets the end date and
        // a space in front: a 5-character "18:30" gets the prefix, while an 8-character "18:30:00"
        // is used unchanged.
        if (startTimeStr.length()<8){
            startTimeStr = item.getClassEndDate()+" "+startTimeStr;
        }
        // Status "2" hides both time lines; the show flags below can only hide more, never bring a
        // line back.
        if (TextUtils.equals("2",item.getScheduleStatus())){
            item_view.tvTime.setVisibility(View.GONE);
            item_view.tvEndTime.setVisibility(View.GONE);
        }


        // Only "0" hides a line; any other value, null included, leaves the visibility set above.
        if (TextUtils.equals("0",item.getIsShowClassTime())){
            item_view.tvTime.setVisibility(View.GONE);
        }
        if (TextUtils.equals("0",item.getIsShowClassEndTime())){
            item_view.tvEndTime.setVisibility(View.GONE);
        }
        item_view.tvTitle.setText(item.getScheduleNum());
        item_view.tvTime.setText("开课时间："+endTimeStr);
        item_view.tvEndTime.setText("结课时间："+startTimeStr);
        // An empty value and the literal text "null" both fall back to "-".
        if (!TextUtils.isEmpty(item.getTeacherNames()) && !item.getTeacherNames().equals("null")){
            item_view.tvPerson.setText("主讲人："+item.getTeacherNames());
        }else {
            item_view.tvPerson.setText("主讲人："+"-");
        }
        // Case "2" below overwrites this count with "0".
        item_view.cmNmbTv.setText(item.getRemainingSignedUserNum());
        // White is set before the switch, so case "3", which sets no colour, shows white text; a
        // buttonType outside "1" to "5" changes nothing else and keeps the text and background the
        // recycled view already had.
        item_view.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
        switch (item.getButtonType()){
            case "1":
                if (TextUtils.equals("2",item.getScheduleStatus())){
                    item_view.ltCmRlay.setVisibility(View.GONE);
                    item_view.preRegistLabelTv.setVisibility(View.VISIBLE);
                }
                item_view.rightBtnTv.setText("开课中");
                item_view.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_fce5e3_30);
                item_view.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_e73832));
                break;
            case "2":
                if (TextUtils.equals("2",item.getScheduleStatus())){
                    item_view.ltCmRlay.setVisibility(View.GONE);
                    item_view.preRegistLabelTv.setVisibility(View.VISIBLE);
                }
                item_view.rightBtnTv.setText("已满");
                item_view.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_d5d5d5_30);
                item_view.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                item_view.cmNmbTv.setText("0");
                break;
            case "3":
                if (TextUtils.equals("2",item.getScheduleStatus())){
                    item_view.ltCmRlay.setVisibility(View.GONE);
                    item_view.preRegistLabelTv.setVisibility(View.VISIBLE);
                }
                item_view.rightBtnTv.setText("立即报名");
                item_view.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_ff7d45_30);
                break;
            case "4":
                if (TextUtils.equals("2",item.getScheduleStatus())){
                    item_view.ltCmRlay.setVisibility(View.GONE);
                    item_view.preRegistLabelTv.setVisibility(View.VISIBLE);
                }
                item_view.rightBtnTv.setText("已报名");
                item_view.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_fce5e3_30);
                item_view.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.color_e73832));
                break;
            case "5":
                if (TextUtils.equals("2",item.getScheduleStatus())){
                    item_view.ltCmRlay.setVisibility(View.GONE);
                    item_view.preRegistLabelTv.setVisibility(View.VISIBLE);
                }
                item_view.rightBtnTv.setText("已结课");
                item_view.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_ffb147_30);
                item_view.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(),R.color.white));
                break;
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Ignores layoutResId and wraps a new SeminarListItemView, which is what lets convert cast
        // helper.itemView to that type.
        return super.createBaseViewHolder(new SeminarListItemView(getContext()));
    }
}
