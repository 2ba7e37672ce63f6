/*
 * Binds each schedule of a membership-privilege course into a SeminarListItemView that is built in
 * code. convert first resets the views it toggles to default visibility and padding, because
 * recycled rows keep whatever the previous item set. It then hides date lines from the schedule
 * status and the show flags, applies tighter padding for status "2", fills in the text, and styles
 * the right-hand button last. The listType passed at construction chooses the field that drives
 * the button: "4" switches on the string button type, and any other value switches on the integer
 * status.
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
import com.pridavan.dyzx.bean.student.camp.CourseOrSchedulesBean;
import com.pridavan.dyzx.view.student.study.SeminarListItemView;

import java.util.List;

import www.yishanxiang.R;

/**
 * (会员特权) 课程列表 的子课程 适配器
 */
public class MemberListClassListAdapter extends BaseQuickAdapter<CourseOrSchedulesBean.DataBean.RowsBean.CourseListBean.BusinessCourseSchedulesBean, BaseViewHolder> {

    /**
     * Fixed at construction and read on every convert call to choose between the button-type
     * switch ("4") and the status switch (anything else).
     */
    private String listType;

    public MemberListClassListAdapter(@Nullable List<CourseOrSchedulesBean.DataBean.RowsBean.CourseListBean.BusinessCourseSchedulesBean> data, String listType) {
        // Layout id 0 is passed because createBaseViewHolder builds the item view in code instead
        // of inflating a layout.
        super(0, data);
        this.listType = listType;
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Every row gets a new SeminarListItemView, which is why convert can cast helper.itemView
        // to that type.
        return super.createBaseViewHolder(new SeminarListItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseOrSchedulesBean.DataBean.RowsBean.CourseListBean.BusinessCourseSchedulesBean item) {
        SeminarListItemView view = ((SeminarListItemView) helper.itemView);

        // These defaults must come before the conditional branches: without them, a label or date
        // hidden for one schedule would stay hidden when the view is recycled for the next.
        view.ltCmRlay.setVisibility(View.VISIBLE);
        view.preRegistLabelTv.setVisibility(View.GONE);
        view.tvTime.setVisibility(View.VISIBLE);
        view.tvEndTime.setVisibility(View.VISIBLE);

        String classStartTime = item.getClassStartTime();
        String classEndTime = item.getClassEndTime();

//            预约中
        if (TextUtils.equals("2", item.getScheduleStatus())) {
            // Status "2" hides both dates. The show flags below can only hide a date, not re-show
            // it.
            view.tvTime.setVisibility(View.GONE);
            view.tvEndTime.setVisibility(View.GONE);
        }
//            开营时间
        if (TextUtils.equals("0", item.getIsShowClassTime())) {
            view.tvTime.setVisibility(View.GONE);
        }
//            结营时间
        if (TextUtils.equals("0", item.getIsShowClassEndTime())) {
            // Each date line is hidden on its own when its flag is "0". Any other value, including
            // null, leaves it visible, since TextUtils.equals is null-safe.
            view.tvEndTime.setVisibility(View.GONE);
        }

        // Default padding is set every time so that a row previously styled for status "2" drops
        // its extra inner padding. For example, the parent's top inset goes back from the entry
        // for 18 to the entry for 24.
        view.leftLayout.setPadding(0, 0, 0, 0);
        view.parentLayout.setPadding(
                TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(24),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(16));

//            预约中
        if (TextUtils.equals("2", item.getScheduleStatus())) {

            // For status "2" the left column gains the entry for 8 at top and bottom, and the
            // parent's top shrinks from the entry for 24 to the entry for 18.
            view.leftLayout.setPadding(0, TrackingCodes.dpInPixels.get(8), 0, TrackingCodes.dpInPixels.get(8));
            view.parentLayout.setPadding(
                    TrackingCodes.dpInPixels.get(16),
                    TrackingCodes.dpInPixels.get(18),
                    TrackingCodes.dpInPixels.get(10),
                    TrackingCodes.dpInPixels.get(16));

        }

        // The title shows the schedule number, not the course name.
        view.tvTitle.setText(item.getScheduleNum());
        view.tvTime.setText("开课时间：" + classStartTime);
        view.tvEndTime.setText("结课时间：" + classEndTime);

        // An empty value and the literal string "null" both fall back to a dash after the speaker
        // label.
        if (TextUtils.isEmpty(item.getTeacherNames()) || item.getTeacherNames().equals("null")) {
            view.tvPerson.setText("主讲人：-");
        } else {
            view.tvPerson.setText("主讲人：" + item.getTeacherNames());
        }

        //需要查询班级剩余名额（只要不是已报满，都需要设置名额）
        view.cmNmbTv.setText(item.getRemainingSignedUserNum());

        // White text is the default. Cases with light backgrounds, such as "已报名" and "开课中",
        // override it with the red colour.
        view.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));

        //会员特权分类列表
        if (listType.equals("4")) {
            // Every case repeats the status "2" check, which swaps the remaining-seats row for the
            // pre-registration label. Only button types "1" through "5" restyle the button.
            switch (item.getButtonType()) {
                //立即报名
                case "3":
                    //待开营班级显示“预报名”标签
                    if (TextUtils.equals("2", item.getScheduleStatus())) {
                        view.ltCmRlay.setVisibility(View.GONE);
                        view.preRegistLabelTv.setVisibility(View.VISIBLE);
                    }

                    view.rightBtnTv.setText("立即报名");
                    view.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_ff7d45_30);

                    break;
                //已报名
                case "4":
                    //待开营班级显示“预报名”标签
                    if (TextUtils.equals("2", item.getScheduleStatus())) {
                        view.ltCmRlay.setVisibility(View.GONE);
                        view.preRegistLabelTv.setVisibility(View.VISIBLE);
                    }

                    view.rightBtnTv.setText("已报名");
                    view.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_fce5e3_30);
                    view.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e73832));
                    break;
                //已报满
                case "2":
                    //待开营班级显示“预报名”标签
                    if (TextUtils.equals("2", item.getScheduleStatus())) {
                        view.ltCmRlay.setVisibility(View.GONE);
                        view.preRegistLabelTv.setVisibility(View.VISIBLE);
                    }

                    view.rightBtnTv.setText("已满");
                    view.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_d5d5d5_30);
                    view.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    // A full schedule shows 0 remaining seats, overriding the count set above from
                    // the item.
                    view.cmNmbTv.setText("0");
                    break;
                //开课中
                case "1":
                    //待开营班级显示“预报名”标签
                    if (TextUtils.equals("2", item.getScheduleStatus())) {
                        view.ltCmRlay.setVisibility(View.GONE);
                        view.preRegistLabelTv.setVisibility(View.VISIBLE);
                    }

                    view.rightBtnTv.setText("开课中");
                    view.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_fce5e3_30);
                    view.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e73832));
                    break;
                //已结课
                case "5":
                    //待开营班级显示“预报名”标签
                    if (TextUtils.equals("2", item.getScheduleStatus())) {
                        view.ltCmRlay.setVisibility(View.GONE);
                        view.preRegistLabelTv.setVisibility(View.VISIBLE);
                    }

                    view.rightBtnTv.setText("已结课");
                    view.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_ffb147_30);
                    view.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                    break;
            }

            //非会员特权分类列表
        } else {
            // Integer status path. Statuses 0 and 1 apply the pre-registration swap for schedule
            // status "2". Status 2 (full) does not, so it keeps the seats row and forces the count
            // to 0.
            switch (item.getStatus()) {
                //报名中
                case 0:
                    //待开营班级显示“预报名”标签
                    if (TextUtils.equals("2", item.getScheduleStatus())) {
                        view.ltCmRlay.setVisibility(View.GONE);
                        view.preRegistLabelTv.setVisibility(View.VISIBLE);
                    }

                    view.rightBtnTv.setText("立即报名");
                    view.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_ff7d45_30);
                    break;
                //已报满
                case 2:
                    // The text colour stays at the white default set before the switch.
                    view.rightBtnTv.setText("已报满");
                    view.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_d5d5d5_30);
                    view.cmNmbTv.setText("0");
                    break;
                //已报名
                case 1:
                    //待开营班级显示“预报名”标签
                    if (TextUtils.equals("2", item.getScheduleStatus())) {
                        view.ltCmRlay.setVisibility(View.GONE);
                        view.preRegistLabelTv.setVisibility(View.VISIBLE);
                    }

                    view.rightBtnTv.setText("已报名");
                    view.rightBtnTv.setBackgroundResource(R.drawable.shape_round_color_fce5e3_30);
                    view.rightBtnTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_e73832));
                    break;
            }
        }

    }
}
