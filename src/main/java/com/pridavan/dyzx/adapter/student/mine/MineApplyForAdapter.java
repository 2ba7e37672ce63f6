/*
 * Binds each application row onto a MineApplyForItemView built in code: schedule number and course
 * name, class start time, course type, identity name, reason text and a status icon. Layout id 0
 * goes to the base class because createBaseViewHolder supplies the item view itself rather than
 * inflating one.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.MineApplyForBean;
import com.pridavan.dyzx.view.PackUpUnfoidNewOneTextView;
import com.pridavan.dyzx.view.student.mine.MineApplyForItemView;

import www.yishanxiang.R;

public class MineApplyForAdapter extends BaseQuickAdapter<MineApplyForBean.DataBean.RowsBean, BaseViewHolder> {

    public MineApplyForAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        MineApplyForItemView view = new MineApplyForItemView(getContext());
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineApplyForBean.DataBean.RowsBean item) {
        // A null row returns before any binding, so the recycled view keeps whatever it last
        // showed.
        if (item == null) return;

        // The title joins the two fields with a dot; schedule 3 and course name "X" give "3.X".
        helper.setText(R.id.tv_mine_homework_title, item.getScheduleNum() + "." + item.getCourseName())//课程名称
                .setText(R.id.apply_for_start_course_time_tv, item.getClassStartTime())//开课时间
                .setText(R.id.apply_for_course_type_tv, item.getCourseSecondTypeName())//课程类型
                .setText(R.id.apply_for_post_tv, item.getConferenceIdentityName())//身份名称
                ;

        PackUpUnfoidNewOneTextView proportionTv = helper.getView(R.id.apply_for_reason_tv);
        // The line limit is set before contentTextShowDispose receives the reason text.
        proportionTv.setMaxLine(2);
        proportionTv.contentTextShowDispose(item.getApplyReason());
        ImageView iv = helper.getView(R.id.apply_for_status_iv);
        setStatusIcon(iv, item.getApplyStatus());
    }

    /**
     * 状态 1-已通过 2-已拒绝 10-待考试，其他状态不显示图标
     */
    private void setStatusIcon(ImageView iv, String status) {
        // Hiding first matters because rows are recycled. A status other than "1", "2" or "10",
        // including null since TextUtils.equals accepts null, would otherwise keep the icon of the
        // previously bound row.
        iv.setVisibility(View.GONE);
        if(TextUtils.equals("1", status)) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.apply_for_pass_for);
        }else if(TextUtils.equals("2", status)) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.apply_for_reject_icon);
        }else if(TextUtils.equals("10", status)) {
            iv.setVisibility(View.VISIBLE);
            iv.setImageResource(R.mipmap.apply_for_exam_icon);
        }
    }
}
