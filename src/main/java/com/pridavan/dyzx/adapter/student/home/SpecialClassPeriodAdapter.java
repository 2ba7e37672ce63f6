/*
 * Binds special-class period beans into full-width rows showing name, study time, enrollment
 * deadline, remaining places, a learned badge and a selection check. Null items become Broccoli
 * skeletons, held until the first real bind clears them all. Every real row is reset to full
 * opacity and enabled, so no period here is drawn as unavailable.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.SpecialClassPeriodBean;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 专项班期次列表
 */
public class SpecialClassPeriodAdapter extends BaseQuickAdapter<SpecialClassPeriodBean, BaseViewHolder> {

    /**
     * Skeletons across all rows, cleared together once real data binds.
     */
    private final List<Broccoli> placeholders = new ArrayList<>();

    public SpecialClassPeriodAdapter() {
        super(R.layout.item_special_period);
    }

    @Override
    protected void convert(BaseViewHolder helper, SpecialClassPeriodBean item) {
        // The null branch returns before the width change, so skeleton rows keep the width from
        // the inflated layout.
        if (item == null) {
            // 骨架屏
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders((ViewGroup) helper.itemView, R.id.iv_period, R.id.tv_name, R.id.tv_study_time, R.id.tv_end_time, R.id.tv_remain);
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }

        // Clears every row's skeleton, so one real item ends loading for the whole list.
        clearPlaceholders();

        // 调整宽度，填充满父布局
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Rows with no params get new ones, and existing ones are overwritten, so each row spans
        // the list width.
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        helper.itemView.setLayoutParams(layoutParams);

        // 期次名称
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());

        // 学习时间
        helper.setText(R.id.tv_study_time, "学习时间：" + (TextUtils.isEmpty(item.getStudyTime()) ? "" : item.getStudyTime()));

        // 报名截止时间
        helper.setText(R.id.tv_end_time, "报名截止：" + (TextUtils.isEmpty(item.getEndTime()) ? "" : item.getEndTime()));

        // 已学标签
        boolean participated = item.isLearned();
        // The learned badge is hidden with GONE, so rows without it take no space for the badge.
        helper.getView(R.id.tv_learned).setVisibility(participated ? View.VISIBLE : View.GONE);

        // 设置alpha和enabled
        helper.itemView.setAlpha(1.0f);
        // Alpha and enabled are reset on each bind, so a recycled view always starts opaque and
        // clickable.
        helper.itemView.setEnabled(true);

        // 剩余名额
        String remain = item.getRemainNum();
        // A blank count still shows its label: an empty value displays "剩余名额：" alone.
        helper.setText(R.id.tv_remain, "剩余名额：" + (TextUtils.isEmpty(remain) ? "" : remain));

        // 选中状态
        helper.itemView.setSelected(item.isSelected());
        // The selected state and the check icon both follow isSelected.
        helper.getView(R.id.iv_check).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }

    /**
     * Calls clearAllPlaceholders on each stored skeleton and then empties the list.
     */
    public void clearPlaceholders() {
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).clearAllPlaceholders();
        }
        placeholders.clear();
    }
}
