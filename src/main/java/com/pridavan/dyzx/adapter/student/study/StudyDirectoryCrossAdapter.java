/*
 * Binds study-directory chapters into StudyDirectoryCrossView cells that are built in code rather
 * than inflated from a layout. Callers set member, limit and buy status strings on the adapter.
 * convert then reads those strings together with each item's flags. From them it picks the lock or
 * play icon, the selected background, the free badge, the duration text and the index, title and
 * play-count labels.
 */
package com.pridavan.dyzx.adapter.student.study;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.StudyDirectoryBean;
import com.pridavan.dyzx.utils.CommonUtils;
import com.pridavan.dyzx.utils.DateUtils2;
import com.pridavan.dyzx.view.student.study.StudyDirectoryCrossView;

import java.util.ArrayList;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class StudyDirectoryCrossAdapter extends BaseQuickAdapter<StudyDirectoryBean.StudyDirectoryListBean, BaseViewHolder> {

    private ArrayList<Broccoli> placeholders = new ArrayList<>();

    /**
     * These are only ever compared against "1". memberStatus and limitStatus start empty, and
     * buyStatus starts null, which TextUtils.equals also treats as not "1".
     */
    private String memberStatus = "";
    private String limitStatus = "";
    private String buyStatus;

    public StudyDirectoryCrossAdapter() {
        // Layout id 0 is passed because createBaseViewHolder below builds each item view in code
        // and never uses the id.
        super(0);
    }

    public void setMemberStatus(String memberStatus) {
        this.memberStatus = memberStatus;
    }

    public void setDiscountStatus(String discountStatus) {
    }

    public void setLimitStatus(String limitStatus) {
        this.limitStatus = limitStatus;
    }

    @Override
    protected void convert(BaseViewHolder holder, StudyDirectoryBean.StudyDirectoryListBean item) {
        StudyDirectoryCrossView crossView = (StudyDirectoryCrossView) holder.itemView;

        // A null item returns before any view is touched, so the recycled cell keeps whatever it
        // last showed.
        if (item == null) return;

        // 设置是否显示左边横线
        if (holder.getLayoutPosition() == 0) {
            // Only position 0 shows the left line: setGone(id, false) makes it visible and true
            // hides it.
            holder.setGone(R.id.view_study_class_directory_cross_left, false);
        } else {
            holder.setGone(R.id.view_study_class_directory_cross_left, true);
        }
        RelativeLayout layout = holder.getView(R.id.view_study_class_directory_content);
        TextView tvPrice = holder.getView(R.id.tv_study_class_directory_cross_price);

        // A showStatus of "0" marks a locked chapter, which gets the lock icon and plain
        // background without the selection check.
        if (TextUtils.equals("0", item.getShowStatus())) {
            holder.setImageResource(R.id.iv_study_class_directory_cross_state, R.mipmap.study_class_directory_list_lock);
            layout.setBackgroundResource(R.drawable.selector_f6f8fa_round_8_bg);
        } else {
            ((ImageView) holder.getView(R.id.iv_study_class_directory_cross_states)).setVisibility(View.GONE);
            // The selected chapter gets the checked background and the play string. The duration
            // block below runs afterwards and rewrites the same text view whenever the length is
            // non-zero.
            if (item.isSelect()) {
                holder.setText(R.id.tv_study_class_directory_cross_duration, getContext().getString(R.string.study_class_directory_play));
                layout.setBackgroundResource(R.drawable.selector_round_checked_bg);
                holder.setImageResource(R.id.iv_study_class_directory_cross_state, R.mipmap.iv_study_class_directory_cross_state_1);
            } else {
                holder.setImageResource(R.id.iv_study_class_directory_cross_state, R.mipmap.study_class_directory_list_play);
                holder.setText(R.id.tv_study_class_directory_cross_duration, item.getTimeLength());
                layout.setBackgroundResource(R.drawable.selector_f6f8fa_round_8_bg);
            }
        }

        //设置价格(免费章节)
        if (TextUtils.equals("1", item.getIsFree()) && !TextUtils.equals("1", buyStatus) && TextUtils.equals("1", memberStatus) && !TextUtils.equals("1", limitStatus)) {
            // All four tests must pass for the badge to show. Example: isFree "1", memberStatus
            // "1", buyStatus null and limitStatus "" shows it. Setting buyStatus or limitStatus to
            // "1", or memberStatus to anything but "1", hides it.
            tvPrice.setVisibility(View.VISIBLE);
            tvPrice.setBackgroundResource(R.mipmap.icon_dialog_free);
        } else {
            tvPrice.setVisibility(View.GONE);
        }
        //设置时间
        int timLong = CommonUtils.parseIntFloor(item.getTimeLength(), 0);
        // A length that parses to 0 hides the duration view. Otherwise the length is shown in
        // DateUtils2's Chinese seconds format followed by a "  |  " separator.
        if (timLong == 0) {
            holder.setGone(R.id.tv_study_class_directory_cross_duration, true);
        } else {
            holder.setGone(R.id.tv_study_class_directory_cross_duration, false);
            holder.setText(R.id.tv_study_class_directory_cross_duration, DateUtils2.formatSecondsCn(timLong) + "  |  ");
        }
        // The chapter index and play count are passed through String.format, so each of those
        // string resources needs a placeholder that matches the getter's type.
        holder.setText(R.id.tv_study_class_directory_cross_num, String.format(getContext().getString(R.string.study_class_directory_num), item.getChapterIndex())).setText(R.id.tv_study_class_directory_cross_title, item.getChapterName()).setText(R.id.tv_study_class_directory_cross_seen, String.format(getContext().getString(R.string.study_class_directory_seen), item.getPlayNum()));

    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        // Each holder wraps a fresh StudyDirectoryCrossView, and parent and layoutResId are not
        // used.
        StudyDirectoryCrossView crossView = new StudyDirectoryCrossView(getContext());

        return super.createBaseViewHolder(crossView);
    }

    public void clearPlaceholders() {
        // Removes the skeleton effect from each Broccoli held in placeholders.
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).clearAllPlaceholders();
        }
    }

    public void setBuyStatus(String status) {
        // Like the other setters, this is only read at the next bind, so the list must be
        // refreshed for the badge to change.
        this.buyStatus = status;
    }
}
