/*
 * Binds one-on-one coaching run items into OneOnOneRunItemView rows built in code. Each row shows
 * a cover image, an optional corner badge, the title with its schedule number, the start time, the
 * coach names and the remaining seats. The isBuy flag chooses between the purchase button row and
 * the registered row. Inside the registered row, the isSignUp flag sets the left button's text and
 * decides whether the right button is greyed out and disabled.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.OneOnOneRunDataBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.study.OneOnOneRunItemView;

import www.yishanxiang.R;

public class OneOnOneRunListAdapter extends BaseQuickAdapter<OneOnOneRunDataBean.ItemBean, BaseViewHolder> {

    public OneOnOneRunListAdapter() {
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneOnOneRunDataBean.ItemBean item) {
        // Null items return early and leave the row's current content as it is.
        if (item == null) return;

        OneOnOneRunItemView itemView = ((OneOnOneRunItemView) helper.itemView);

        // 设置课程封面
        GlideImageUtils.getInstance().loadCenterCrop(
                getContext(),
                item.getCoverImg(),
                itemView.courseImage
        );

        // Badge visibility is set in both branches so that a recycled row does not keep an old
        // badge.
        if (!TextUtils.isEmpty(item.getCornerMark())) {
            itemView.badgeText.setVisibility(View.VISIBLE);
            itemView.badgeText.setText(item.getCornerMark());
        } else {
            itemView.badgeText.setVisibility(View.GONE);
        }

        // 设置标题
        String titleResource = item.getCourseName();
        // The schedule number is appended after a space only when present, for example "Course"
        // and "3" give "Course 3".
        if (!TextUtils.isEmpty(item.getScheduleNum())) {
            titleResource += " " + item.getScheduleNum();
        }
        itemView.titleText.setText(titleResource);

        // 设置开营时间
        String timeText = "开营时间：" + item.getClassStartTime();
        itemView.timeText.setText(timeText);

        // 设置老师
        String teacherText = "陪跑师：" + item.getTeacherNames();
        itemView.teacherText.setText(teacherText);

        itemView.remainingCountText.setText(item.getRemainingSignedUserNum());

        // Only the exact string "1" counts as bought. Null or any other value shows the purchase
        // button row instead.
        if (TextUtils.equals("1", item.getIsBuy())) {
            itemView.btnLayout.setVisibility(View.GONE);
            itemView.registeredBtnLayout.setVisibility(View.VISIBLE);
            // isSignUp equal to "1" means the user has already signed in.
            boolean setSignInOutlineBell = TextUtils.equals("1", item.getIsSignUp()) ? true : false;

            // 左侧签到按钮
            if (setSignInOutlineBell) {
                // Both branches use the same colour, outline background and enabled state; only
                // the text differs.
                itemView.signInBtn.setText("去学习");
                itemView.signInBtn.setTextColor(0xFFFF673B);
                itemView.signInBtn.setBackgroundResource(R.drawable.shape_one_on_one_btn_outline);
                itemView.signInBtn.setEnabled(true);
            } else {
                itemView.signInBtn.setText("立即签到");
                itemView.signInBtn.setTextColor(0xFFFF673B);
                itemView.signInBtn.setBackgroundResource(R.drawable.shape_one_on_one_btn_outline);
                itemView.signInBtn.setEnabled(true);
            }

            if (setSignInOutlineBell) {
                //当点立即签到后 此处变置灰颜色
                itemView.cancelBtn.setTextColor(0xFF999999);
                itemView.cancelBtn.setBackgroundResource(R.drawable.shape_round_color_d8d9df_50);
                itemView.cancelBtn.setEnabled(false);
            } else {
                itemView.cancelBtn.setTextColor(itemView.getContext().getResources().getColor(R.color.white));
                itemView.cancelBtn.setBackgroundResource(R.drawable.shape_one_on_one_btn_gradient);
                itemView.cancelBtn.setEnabled(true);
            }
        } else {

            itemView.btnLayout.setVisibility(View.VISIBLE);
            itemView.registeredBtnLayout.setVisibility(View.GONE);

        }

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new OneOnOneRunItemView(getContext()));
    }
}
