/*
 * Binds live-stream ModuleItemBean items into HomeLiveItemView rows built in code. convert first
 * sets padding, time, teacher, title and head portraits. It then branches on stream status, live,
 * replay or neither, to style the state badge and choose the people-count text, and on stream way
 * to hide or show the counts. Last, it loads the cover through GlideImageUtils. Every branch
 * resets each styling property it touches, because rows are recycled between items of different
 * states.
 */
package com.pridavan.dyzx.adapter.student.home.module;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.module.ModuleItemBean;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.GlideImageUtils;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.view.student.home.HomeLiveItemView;

import www.yishanxiang.R;

public class LiveModuleAdapter extends BaseQuickAdapter<ModuleItemBean, BaseViewHolder> {

    public LiveModuleAdapter() {
        // A layout id of 0 is unused because createBaseViewHolder always builds a HomeLiveItemView
        // instead of inflating.
        super(0);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleItemBean item) {
        // The cast relies on createBaseViewHolder always making a HomeLiveItemView, and it happens
        // before the null check, which only stops binding.
        HomeLiveItemView view = (HomeLiveItemView) helper.itemView;
        if (item == null) {
            return;
        }
        // Sets 16dp of right padding, rounded up to whole pixels, on every bind, with the other
        // sides set to zero.
        view.setPadding(0, 0, AndroidUtilities.dpToPxCeil(16.0F), 0);
        helper.setText(R.id.tv_home_live_time, nullToEmpty(item.getLiveTime()));
        helper.setText(R.id.tv_teacher_name, nullToEmpty(item.getTeacherName()));
        helper.setText(R.id.tv_home_live_title, nullToEmpty(item.getTitle()));

        view.headView.addHomeHead(item.getHeadPortraits());

        // Status "1": live badge with an icon, white text and a red background. The count uses the
        // watch number through the live_list_people_ing string.
        if ("1".equals(nullToEmpty(item.getStreamStatus()))) {
            view.stateText.setText("直播中");
            view.stateText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.home_directory_live, 0, 0, 0);
            view.stateText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            view.stateText.setTypeface(Typeface.DEFAULT);
            view.stateText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            helper.setText(R.id.tv_home_live_people_num, getContext().getString(R.string.live_list_people_ing, nullToEmpty(item.getWatchNum())));
        } else if ("2".equals(nullToEmpty(item.getStreamStatus()))) {
            view.stateText.setText("回放");
            view.stateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            view.stateText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_cb7d47));
            view.stateText.setTypeface(Typeface.DEFAULT_BOLD);
            view.stateText.setBackgroundResource(R.drawable.shape_round_live_fcf3ec_20);
            helper.setText(R.id.tv_home_live_people_num, getContext().getString(R.string.live_list_people, nullToEmpty(item.getWatchNum())));
        } else {
            if ("1".equals(nullToEmpty(item.getSubscribeStatus()))) {
                view.stateText.setText("已预约");
                view.stateText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_fc6700));
                view.stateText.setBackgroundResource(R.drawable.shape_round_color_fcf3ec);
            } else {
                view.stateText.setText("预约");
                view.stateText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                view.stateText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
            }
            // The icon and typeface are reset after either booking branch, so a row that was live
            // or replay earlier does not keep its icon or bold text.
            view.stateText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            view.stateText.setTypeface(Typeface.DEFAULT);
            helper.setText(R.id.tv_home_live_people_num, getContext().getString(R.string.live_list_people_remind, nullToEmpty(item.getSubscribeNum())));
        }

        // Stream way "3" hides the count and heads with INVISIBLE, which keeps their space so the
        // row layout does not shift. Other values show them again.
        if ("3".equals(nullToEmpty(item.getStreamWay()))) {
            view.peopleNumText.setVisibility(View.INVISIBLE);
            view.headView.setVisibility(View.INVISIBLE);
        } else {
            view.peopleNumText.setVisibility(View.VISIBLE);
            view.headView.setVisibility(View.VISIBLE);
        }

        RoundedImagView liveBgImage = helper.getView(R.id.imgage_home_live_bg);
        GlideImageUtils.getInstance().loadDrawable(getContext(), item.getCoverImg(), liveBgImage);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Ignores parent and layoutResId and creates a new HomeLiveItemView for each holder.
        HomeLiveItemView liveItemView = new HomeLiveItemView(getContext());
        return super.createBaseViewHolder(liveItemView);
    }

    private String nullToEmpty(String value) {
        return value == null ? "" : value;
    }
}
