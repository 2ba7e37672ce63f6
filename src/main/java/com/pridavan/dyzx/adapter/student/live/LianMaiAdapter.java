/*
 * Lists the people in a live voice-connection queue, each with a nickname, an avatar and a status
 * pill. The holder view is a LianMaiItemView built in code. convert picks one of two visual
 * states, depending on whether the person's apply status equals the connection status constant
 * defined on LianMaiFragment.
 */
package com.pridavan.dyzx.adapter.student.live;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.live.LiveRoomData;
import com.pridavan.dyzx.fragment.student.LianMaiFragment;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.live.LianMaiItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class LianMaiAdapter extends BaseQuickAdapter<LiveRoomData.DataBean.PersonsBean, BaseViewHolder> {
    public LianMaiAdapter() {
        // Layout id 0; rows come from the LianMaiItemView created in createBaseViewHolder.
        super(0);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, LiveRoomData.DataBean.PersonsBean item) {
        helper.setText(R.id.live_lianmai_name, item.getNick());
        ImageView imageView = helper.getView(R.id.image_live_lianmai_head);
        String imgUrl = item.getAvatar();
        // An avatar that is a relative path gets a fixed base URL put in front of it. The "http"
        // prefix check matches both http and https addresses, so those are left unchanged.
        if (!imgUrl.startsWith("http")) {
            imgUrl = "https://file-cdn.example/" + item.getAvatar();
        }
        GlideImageUtils.getInstance().loadPeopleImage(getContext(), imgUrl, imageView);
        TextView voiceText = helper.getView(R.id.image_live_lianmai_vocie);
        RelativeLayout voiceLayout = helper.getView(R.id.relative_live_lianmai_vocie);
        // TextUtils.equals is null-safe, so a null or unknown status falls into the waiting
        // branch. Both branches set every property, so recycled rows never mix the two styles.
        if (TextUtils.equals(item.getApplyStatus(), LianMaiFragment.STATUS_CONNECTION)) {
            voiceText.setText("连麦中");
            voiceText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_lianmai_open, 0, 0, 0);
            voiceText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            voiceText.setTextColor(getContext().getResources().getColor(R.color.white));
            voiceLayout.setBackgroundResource(R.drawable.shape_round_box_eb4035_50);
        } else {
            voiceText.setText("等待中");
            voiceText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.live_lianmai_closed, 0, 0, 0);
            voiceText.setBackgroundResource(R.drawable.shape_round_color_c5c5c5_50);
            voiceText.setTextColor(getContext().getResources().getColor(R.color.white));
            voiceLayout.setBackgroundResource(R.drawable.shape_round_box_c5c5c5_50);
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // The parent and layout id are ignored; each holder wraps a newly built LianMaiItemView.
        return super.createBaseViewHolder(new LianMaiItemView(getContext()));
    }
}
