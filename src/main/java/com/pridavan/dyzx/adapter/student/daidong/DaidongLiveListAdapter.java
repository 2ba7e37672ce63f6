/*
 * Binds live-stream rows of a RecyclerView, each drawn in a DaidongLiveItemView built in code. A
 * null item is shown as a Broccoli skeleton over five text views, and that Broccoli is recorded in
 * broccoliList. The next real item to bind calls clearPlaceholders, which clears every recorded
 * skeleton before the row is filled. Stream status picks one of three looks: live, replay or not
 * started. The not-started look is split again by whether the user has subscribed.
 */
package com.pridavan.dyzx.adapter.student.daidong;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.student.daidong.DaidongListBean;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.student.daidong.DaidongLiveItemView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 直播列表
 */
public class DaidongLiveListAdapter extends BaseQuickAdapter<DaidongListBean.DataBean.LiveListBean, BaseViewHolder> {

    /**
     * Holds every Broccoli made for a null row. It is shared by all rows, so binding one real item
     * clears the skeletons of every row at once.
     */
    private ArrayList<Broccoli> broccoliList = new ArrayList<>();

    public DaidongLiveListAdapter() {
        // Layout id 0 is passed because createBaseViewHolder below builds the row view in code
        // instead of inflating a layout.
        super(0);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DaidongListBean.DataBean.LiveListBean item) {

        // The cast holds because createBaseViewHolder only ever creates DaidongLiveItemView rows.
        DaidongLiveItemView containerLayout = (DaidongLiveItemView) holder.itemView;

        if (item == null) {
            //未获取到具体数据，则显示占位图
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(containerLayout,
                    R.id.dd_live_top_left_lead,
                    R.id.dd_live_bottom_right_lead,
                    R.id.dd_live_title_tv,
                    R.id.dd_live_teacher_tv,
                    R.id.dd_live_learn_state);

            broccoli.show();
            broccoliList.add(broccoli);

            return;
        }

        // This clears the skeletons of all rows, not just this one. The entries stay in
        // broccoliList, so later binds clear them again.
        clearPlaceholders();

        GlideImageUtils.getInstance().loadImageWithPlaceholder(getContext(), item.getListCoverImg(), containerLayout.image, R.color.color_dc6d74);
        holder.setText(R.id.dd_live_title_tv, item.getStreamName());
        // Replay rows (status 2) show the watch count and all other rows show the subscribe count.
        // For example, teacher T with watchNum 120 gives "T｜120人已看过".
        holder.setText(R.id.dd_live_teacher_tv, item.getStreamStatus() == 2 ?
                String.format("%s｜%s人已看过", item.getTeacherName(), item.getWatchNum()) :
                String.format("%s｜%s人已预约", item.getTeacherName(), item.getSubscribeNum()));
        // Types 1, 2 and 3 take the string resources service_class, answering_questions_on_live
        // and open_live. Any other type leaves the tag empty.
        String streamScheduleType =
                1 == item.getStreamType() ? getContext().getResources().getString(R.string.service_class) :
                        2 == item.getStreamType() ? getContext().getResources().getString(R.string.answering_questions_on_live) :
                                3 == item.getStreamType() ? getContext().getResources().getString(R.string.open_live) :
                                        "";
        holder.setText(R.id.dd_live_top_left_lead, streamScheduleType);

        String streamTime;
        String streamBtnName;
        // Each branch sets the visibility of both bottom text views and the button colors, because
        // a recycled row still carries the previous item's state.
        if (item.getStreamStatus() == 1) {
            //直播中
            containerLayout.tagBottomTxt1.setVisibility(View.GONE);
            containerLayout.tagBottomTxt.setVisibility(View.VISIBLE);
            containerLayout.learnStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            containerLayout.learnStatus.setBackgroundResource(R.drawable.shape_round_fc573a_f93929_50);
            streamTime = "直播中";
            streamBtnName = "立即学习";
        } else if (item.getStreamStatus() == 2) {
            //回放
            streamTime = "时长：" + DateUtils2.formatClock(Long.parseLong(item.getTimeLength()));
            containerLayout.tagBottomTxt1.setVisibility(View.VISIBLE);
            containerLayout.tagBottomTxt.setVisibility(View.GONE);
            containerLayout.learnStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
            containerLayout.learnStatus.setBackgroundResource(R.drawable.shape_round_fcf3ec_50);
            streamBtnName = "回放";
        } else {
            //未开始
            streamTime = item.getStreamTime();
            if (item.getSubscribeStatus() == 1) {
                //已预约
                containerLayout.learnStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_79889F));
                containerLayout.learnStatus.setBackgroundResource(R.drawable.shape_round_f6f8fa_50);
                streamBtnName = "已预约";
            } else {
                //未预约
                containerLayout.learnStatus.setTextColor(ContextCompat.getColor(getContext(), R.color.color_f92c1b));
                containerLayout.learnStatus.setBackgroundResource(R.drawable.shape_round_fcf3ec_50);
                streamBtnName = "立即预约";
            }
            containerLayout.tagBottomTxt1.setVisibility(View.VISIBLE);
            containerLayout.tagBottomTxt.setVisibility(View.GONE);
        }

        // Both bottom views get the same time text. The visibility set above decides which one
        // shows: tagBottomTxt for live rows, tagBottomTxt1 for all others.
        containerLayout.tagBottomTxt.setText(streamTime);
        // The icon padding is entry 3 of TrackingCodes.dpInPixels, and it is set again on
        // every bind.
        containerLayout.tagBottomTxt.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        // Puts the play icon at the start edge of tagBottomTxt, drawn at its intrinsic size. It is
        // set again on every bind, like the padding.
        containerLayout.tagBottomTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dd_live_play_icon, 0, 0, 0);

        containerLayout.tagBottomTxt1.setText(streamTime);
        containerLayout.learnStatus.setText(streamBtnName);

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses this same view class, created with the adapter's
        // context.
        DaidongLiveItemView customView = new DaidongLiveItemView(getContext());
        return super.createBaseViewHolder(customView);
    }

    /**
     * 清除占位符
     */
    public void clearPlaceholders() {
        if (broccoliList != null && broccoliList.size() > 0) {
            for (int i = 0; i < broccoliList.size(); i++) {
                broccoliList.get(i).clearAllPlaceholders();
            }
        }
    }

}
