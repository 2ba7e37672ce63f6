/*
 * Binds retraining-course period beans into full-width rows of item_retrain_period, showing name,
 * study time, enrollment deadline, remaining places, a learned badge and a selection check. A null
 * entry in the data is drawn as a Broccoli skeleton, and each such Broccoli is kept in
 * placeholders. The first non-null bind then clears every skeleton at once. Selection is read from
 * each bean's isSelected on every bind, so to move the check the caller changes the beans and
 * notifies the adapter.
 */
package com.pridavan.dyzx.adapter.student.home;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.home.RetrainPeriodBean;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 研修课报名-期次选择列表
 */
public class RetrainPeriodAdapter extends BaseQuickAdapter<RetrainPeriodBean, BaseViewHolder> {

    /**
     * Skeletons currently on screen, across all rows; they are cleared as a group, not per row.
     */
    private final List<Broccoli> placeholders = new ArrayList<>();

    public RetrainPeriodAdapter() {
        super(R.layout.item_retrain_period);
    }

    @Override
    protected void convert(BaseViewHolder helper, RetrainPeriodBean item) {
        // Null items stand for loading rows: only the listed child views get placeholders, and the
        // method returns before any text or layout work.
        if (item == null) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders((ViewGroup) helper.itemView,
                    R.id.iv_period, R.id.tv_name, R.id.tv_study_time, R.id.tv_end_time, R.id.tv_remain);
            broccoli.show();
            placeholders.add(broccoli);
            return;
        }

        // Clears skeletons in every row, so one real item ends the loading look for the whole
        // list.
        clearPlaceholders();

        // 调整宽度，填充满父布局
        ViewGroup.LayoutParams layoutParams = helper.itemView.getLayoutParams();
        // Rows with no params get new RecyclerView params, and existing ones are overwritten, so
        // the row spans the list width whatever the inflated layout declared.
        if (layoutParams == null) {
            layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        // Below, blank fields still keep their labels; for example, an empty remaining count shows
        // just "剩余名额：".
        helper.itemView.setLayoutParams(layoutParams);

        // 期次名称
        helper.setText(R.id.tv_name, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
        // 学习时间
        helper.setText(R.id.tv_study_time, "学习时间：" + (TextUtils.isEmpty(item.getStudyTime()) ? "" : item.getStudyTime()));
        // 报名截止
        helper.setText(R.id.tv_end_time, "报名截止：" + (TextUtils.isEmpty(item.getEndTime()) ? "" : item.getEndTime()));
        // 剩余名额
        helper.setText(R.id.tv_remain, "剩余名额：" + (TextUtils.isEmpty(item.getRemainNum()) ? "" : item.getRemainNum()));

        // 已学状态
        helper.getView(R.id.tv_learned).setVisibility(item.isLearned() ? View.VISIBLE : View.GONE);

        // 选中状态
        helper.itemView.setSelected(item.isSelected());
        // The row's selected state and the check icon both follow isSelected, so they never
        // disagree after a bind.
        helper.getView(R.id.iv_check).setVisibility(item.isSelected() ? View.VISIBLE : View.GONE);
    }

    /**
     * Calls clearAllPlaceholders on each stored Broccoli and then empties the list; with an empty
     * list the loop does nothing.
     */
    public void clearPlaceholders() {
        for (int i = 0; i < placeholders.size(); i++) {
            placeholders.get(i).clearAllPlaceholders();
        }
        placeholders.clear();
    }
}
