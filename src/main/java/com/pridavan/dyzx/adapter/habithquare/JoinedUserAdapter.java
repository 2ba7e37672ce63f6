/*
 * Lists users who joined a habit plan, binding each RowsDTO into a HabitPlanJoinedUserItem with
 * nickname, consecutive clock-in days, avatar and a follow button. The button's text, colour and
 * background come from isFollowed, and it is hidden on the row whose student id matches the one
 * held in CacheStore.
 */
package com.pridavan.dyzx.adapter.habithquare;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.CacheStore;
import com.pridavan.dyzx.bean.habitsquare.JoinedUserBean;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.habithquare.HabitPlanJoinedUserItem;

import java.util.List;

import www.yishanxiang.R;

public class JoinedUserAdapter extends BaseQuickAdapter<JoinedUserBean.DataDTO.RowsDTO, BaseViewHolder> {

    public JoinedUserAdapter(@Nullable List<JoinedUserBean.DataDTO.RowsDTO> data) {
        // Layout id 0 is never used; createBaseViewHolder builds the cell in code.
        super(0, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, JoinedUserBean.DataDTO.RowsDTO item) {
        HabitPlanJoinedUserItem itemView = (HabitPlanJoinedUserItem) helper.itemView;
        itemView.tvUser.setText(item.getNickName());
        itemView.tvClockInDays.setText("连续打卡" + item.getConsecutiveDays() + "天");
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getHeadPortrait(), itemView.circleImageView);
        // 0 means not followed and shows the active follow button; any other value shows the
        // greyed followed state.
        if (item.getIsFollowed() == 0) {
            itemView.btnFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
            itemView.btnFollow.setText("关注");
            itemView.btnFollow.setBackgroundResource(R.drawable.bg_habit_plan_join);
        } else {
            itemView.btnFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.color_969696));
            itemView.btnFollow.setText("已关注");
            itemView.btnFollow.setBackgroundResource(R.drawable.bg_habit_plan_followed_user);
        }

        // The cached id is the receiver of equals, so it must be non-null, while a null item id
        // simply fails the match and keeps the button visible.
        if (CacheStore.getStudentId().equals(item.getStudentId())) {
            itemView.btnFollow.setVisibility(View.GONE);
        } else {
            itemView.btnFollow.setVisibility(View.VISIBLE);
        }
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new HabitPlanJoinedUserItem(getContext()));
    }
}
