/*
 * Binds invited-friend rows in one of two modes chosen by viewMode. Mode 2 shows unbound friends
 * with their unbind time; any other value shows current invitees with registration time, a
 * membership badge, an unbind countdown, and a clickable note and avatar. createBaseViewHolder
 * picks the row view class from the mode, and getItemViewType turns the mode into the view type,
 * so rows built for one mode are not reused for the other. Clicks are forwarded to the
 * InviteAdapterClickListener passed to the constructor.
 */
package com.pridavan.dyzx.adapter.student.mine;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.InvitedFriendsBean;
import com.pridavan.dyzx.interfaces.wisdomcity.InviteAdapterClickListener;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.CircleImageView;
import com.pridavan.dyzx.view.student.mine.InvitedFriendItemView;
import com.pridavan.dyzx.view.student.mine.UnboundFriendItemView;

import www.yishanxiang.R;

public class InvitedFriendsAdapter extends BaseQuickAdapter<InvitedFriendsBean.DataBean.RowsBean, BaseViewHolder> {

    /**
     * 1 is the invited list and 2 the unbound list; the value is read both when views are created
     * and on every bind.
     */
    private int viewMode = 1;
    private InviteAdapterClickListener clickListener;

    public InvitedFriendsAdapter(InviteAdapterClickListener callback) {
        super(0);
        clickListener = callback;
    }

    @Override
    protected void convert(BaseViewHolder helper, InvitedFriendsBean.DataBean.RowsBean item) {
        final CircleImageView head =
                helper.getView(R.id.iv_mine_invited_friend_item_head);
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), item.getHeadPortrait(), head);
        if (viewMode == 2) {
            // Shows the inviter's memo name when one is set, otherwise the student's own name.
            helper.setText(R.id.tv_mine_invited_friend_item_nick,TextUtils.isEmpty(item.getNameMemoInviter()) ? item.getStudentName() : item.getNameMemoInviter());
            helper.setText(R.id.tv_unbound_friend_item_unbind_time, "解绑时间：" + item.getUnbindTime());
            TextView tvPhone = helper.getView(R.id.tv_mine_invited_friend_item_phone);
            tvPhone.setText(item.getStudentPhone());
            // The visible text comes from getStudentPhone while the tag keeps
            // getStudentPhoneComplete, so handlers can read the full number from the view.
            tvPhone.setTag(item.getStudentPhoneComplete());

        } else {
            helper.setText(R.id.tv_mine_invited_friend_item_nick,TextUtils.isEmpty(item.getNameMemoInviter()) ? item.getStudentName() : item.getNameMemoInviter())
                    .setText(R.id.tv_mine_invited_friend_item_time, "注册时间：" + item.getCreateTime());
            TextView tvPhone = helper.getView(R.id.tv_mine_invited_friend_item_phone);
            tvPhone.setText(item.getStudentPhone());
            tvPhone.setTag(item.getStudentPhoneComplete());
            TextView tvVIP = helper.getView(R.id.tv_mine_invited_friend_item_vip);
            // Only "0" marks a non-member; any other value, null included, shows the member badge.
            if (TextUtils.equals("0", item.getIsHavingExcellentParents())) {
                tvVIP.setBackgroundResource(R.drawable.shape_round_color_f7f7f7_2);
                tvVIP.setTextColor(ContextCompat.getColor(getContext(),R.color.color_999999));
                tvVIP.setText(getContext().getString(R.string.invite_friends_unregistered_member));
            } else {
                tvVIP.setBackgroundResource(R.drawable.shape_round_color_fce5e3_2);
                tvVIP.setTextColor(ContextCompat.getColor(getContext(),R.color.color_eb4035));
                tvVIP.setText(getContext().getString(R.string.invite_friends_registered_member));
            }
            final TextView note = helper.getView(R.id.tv_mine_invited_friend_item_note);
            note.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The position is read at click time, so it stays correct if rows move
                        // after binding; the note click passes the memo name when one is present.
                        clickListener.onAdapterClick(item.getId(), note,TextUtils.isEmpty(item.getNameMemoInviter()) ? item.getStudentName() : item.getNameMemoInviter(), helper.getLayoutPosition());
                    }
                }
            });
            TextView tvTime = helper.getView(R.id.evalua_code_manage_info_time_tv);

            // A countdown of "-1" or "0" hides the line; any other value shows text such as
            // 未消费解绑倒计时7天.
            if (TextUtils.equals("-1", item.getActivationCountdownDays()) || TextUtils.equals("0", item.getActivationCountdownDays())){
                tvTime.setVisibility(View.GONE);
            }else{
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText( "未消费解绑倒计时"+ item.getActivationCountdownDays()+"天");
            }
            head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // Unlike the note click, the avatar click always passes the student name
                        // and ignores any memo.
                        clickListener.onAdapterClick(item.getId(), head, item.getStudentName(), helper.getLayoutPosition());
                    }
                }
            });
        }
    }
    /**
     * Only stores the mode; rows already bound keep their old view and text until the list is
     * refreshed.
     */
    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }
    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        if (viewMode == 2 ) {
            return super.createBaseViewHolder(new UnboundFriendItemView(getContext()));
        } else  {
            return super.createBaseViewHolder(new InvitedFriendItemView(getContext()));
        }
    }


    /**
     * The base adapter returns 0 for ordinary data rows, and swapping in viewMode gives each mode
     * its own type; any non-zero type from the base class passes through unchanged.
     */
    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        if (type == 0) {
            return viewMode;
        }

        return type;
    }

}
