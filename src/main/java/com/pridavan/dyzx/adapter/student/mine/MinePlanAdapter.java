/*
 * Renders a flat list of MinePlanBean rows. A title row shows a group's level-4 name and every
 * other row is a habit plan. Each HabitPlanItemView holds both layouts, and convert toggles which
 * one is visible, so one view type serves both kinds. The constructor is protected, so instances
 * come only from this package or a subclass.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.mine.MinePlanBean;
import com.pridavan.dyzx.bean.student.mine.MinePlanResponseBean;
import com.pridavan.dyzx.view.habithquare.HabitPlanItemView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class MinePlanAdapter extends BaseQuickAdapter<MinePlanBean, BaseViewHolder> {

    protected MinePlanAdapter() {
        super(0);
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        HabitPlanItemView view = new HabitPlanItemView(getContext());
        return super.createBaseViewHolder(view);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MinePlanBean item) {
        // The cast holds because createBaseViewHolder always wraps a HabitPlanItemView.
        HabitPlanItemView view = (HabitPlanItemView) helper.itemView;
        if (item.isTitle()) {
            view.layoutContent.setVisibility(View.GONE);
            view.layoutHabitTitle.setVisibility(View.VISIBLE);
            view.tvHabitPlanTitle.setText(item.getLevel4Name());
        } else {
            view.layoutContent.setVisibility(View.VISIBLE);
            view.layoutHabitTitle.setVisibility(View.GONE);
            view.tvTitle.setText(item.getInfoDTO().getPlanName());
            // The habit-name field is cleared on every plan row.
            view.tvHabitName.setText("");
            view.tvTotalDays.setText(item.getInfoDTO().getExecuteCycle() + "天");
            view.tvSignedInNum.setText(item.getInfoDTO().getClockInCount() + "打卡");
            view.tvJoInNum.setText(item.getInfoDTO().getJoinNum() + "人已加入");
            // Collects the head-portrait URLs of the plan's users in their list order and hands
            // them to the three-head view.
            List<String> stringList = new ArrayList<>();
            for (MinePlanResponseBean.DataDTO.RowsDTO.MapListInfoDTO.UserAvatarDTO str : item.getInfoDTO().getUserAvatar()) {
                stringList.add(str.getHeadPortrait());
            }
            view.threeHeadView.addHomeHead(stringList);

            // An isExpired of 0 shows the 加入 button; any other value shows the greyed 已加入 state.
            if (item.getInfoDTO().getIsExpired() == 0) {
                view.btnJoin.setText("加入");
                view.btnJoin.setBackgroundResource(R.drawable.bg_habit_plan_join);
                view.btnJoin.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
            } else {
                view.btnJoin.setText("已加入");
                view.btnJoin.setBackgroundResource(R.drawable.bg_habit_plan_joined);
                view.btnJoin.setTextColor(ContextCompat.getColor(getContext(), R.color.color_969696));
            }
            // Colours alternate by adapter position, and title rows are counted too. Positions 0,
            // 2 and 4 get the fff1ef background with 731210 text; odd positions get the fff4df
            // background with 65380C text.
            if (helper.getAdapterPosition() % 2 == 0) {
                view.layoutContent.setBackgroundResource(R.drawable.shape_color_fff1ef_8);
                view.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_731210));
                view.tvTotalDays.setTextColor(ContextCompat.getColor(getContext(), R.color.color_731210));
            } else {
                view.layoutContent.setBackgroundResource(R.drawable.shape_color_fff4df_8);
                view.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_65380C));
                view.tvTotalDays.setTextColor(ContextCompat.getColor(getContext(), R.color.color_65380C));
            }

        }

    }
}
