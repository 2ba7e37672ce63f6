/*
 * Binds habit plan rows, grouped under titles, into HabitPlanItemView cells built in code. convert
 * fills the group header, plan title, day count, clock-in count, joined count and member avatars
 * from a SignInRowsBean. It then sets the join button from isExpired and alternates two colour
 * palettes by adapter position, with a picture background for rows in the 推荐 group.
 */
package com.pridavan.dyzx.adapter.habithquare;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.habitsquare.SignInRowsBean;
import com.pridavan.dyzx.view.habithquare.HabitPlanItemView;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

public class HabitPlanItemAdapter extends BaseQuickAdapter<SignInRowsBean, BaseViewHolder> {

    private boolean showHabitName = false;

    public HabitPlanItemAdapter(@Nullable List<SignInRowsBean> data) {
        super(0, data);
    }


    @Override
    protected void convert(@NonNull BaseViewHolder helper, SignInRowsBean item) {
        HabitPlanItemView itemView = (HabitPlanItemView) helper.itemView;
        // Only the first row of a group shows the header; other rows hide it and clear the title
        // so a recycled cell does not keep an old group name.
        if (item.isFirstInGroup()) {
            itemView.layoutHabitTitle.setVisibility(View.VISIBLE);
            itemView.tvHabitPlanTitle.setText(item.getGroupName());
        } else {
            itemView.layoutHabitTitle.setVisibility(View.GONE);
            itemView.tvHabitPlanTitle.setText("");
        }
        itemView.tvTitle.setText(item.getPlanName());

        if (showHabitName) {
            itemView.tvHabitName.setText(item.getLevel5Name());
        } else {
            itemView.tvHabitName.setText("");
        }

        itemView.tvTotalDays.setText(item.getExecuteCycle() + "天");
        itemView.tvSignedInNum.setText(item.getClockInCount() + "打卡");
        itemView.tvJoInNum.setText(item.getJoinNum() + "人已加入");

        List<String> list = new ArrayList<>();
        // The avatar URLs are copied in order out of the row's UserAvatarDTO list and handed to
        // the three-head view in one call.
        for (SignInRowsBean.UserAvatarDTO userAvatarDTO : item.getUserAvatar()) {
            list.add(userAvatarDTO.getHeadPortrait());
        }
        itemView.threeHeadView.addHomeHead(list);

        // An isExpired of 0 shows the active join button; any other value shows the greyed joined
        // state.
        if (item.getIsExpired() == 0) {
            itemView.btnJoin.setText("加入");
            itemView.btnJoin.setBackgroundResource(R.drawable.bg_habit_plan_join);
            itemView.btnJoin.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ffffff));
        } else {
            itemView.btnJoin.setText("已加入");
            itemView.btnJoin.setBackgroundResource(R.drawable.bg_habit_plan_joined);
            itemView.btnJoin.setTextColor(ContextCompat.getColor(getContext(), R.color.color_969696));
        }

        // True for even positions 0, 2, 4 and false for 1, 3; a position of -1 gives -1 % 2 = -1
        // and takes the second palette.
        boolean isOddNumber = (helper.getAdapterPosition() % 2 == 0);

        if (isOddNumber) {
            // For 推荐 rows the habit name is written here, after the showHabitName branch above, so
            // it shows even when that branch cleared it; equals is called on the group name, which
            // must be non-null.
            if (item.getGroupName().equals("推荐")) {
                itemView.tvHabitName.setText(item.getLevel5Name());
                itemView.layoutContent.setBackgroundResource(R.mipmap.habit_plan_bg_1);
            } else {
                itemView.layoutContent.setBackgroundResource(R.drawable.shape_color_fff1ef_8);
            }

            itemView.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_731210));
            itemView.tvTotalDays.setTextColor(ContextCompat.getColor(getContext(), R.color.color_731210));
        } else {
            if (item.getGroupName().equals("推荐")) {
                itemView.tvHabitName.setText(item.getLevel5Name());
                itemView.layoutContent.setBackgroundResource(R.mipmap.habit_plan_bg_2);
            } else {
                itemView.layoutContent.setBackgroundResource(R.drawable.shape_color_fff4df_8);
            }
            itemView.tvTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.color_65380C));
            itemView.tvTotalDays.setTextColor(ContextCompat.getColor(getContext(), R.color.color_65380C));
        }

        // layoutRight is shown only for rows flagged showMore.
        if (item.isShowMore()) {
            itemView.layoutRight.setVisibility(View.VISIBLE);
        } else {
            itemView.layoutRight.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new HabitPlanItemView(getContext()));
    }
}
