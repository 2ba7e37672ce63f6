/*
 * Binds feedback history rows into the hi item layout of YDoctorFbHiItemView, showing the
 * suggestion text with its creation time under an envelope icon and a time icon. The evaluation
 * prompt appears only for entries whose review status is "1" and whose evaluation score is still
 * empty.
 */
package com.pridavan.dyzx.ydoctorai.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiFbHiListResponse;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorFbHiItemView;

import www.yishanxiang.R;

public class YiDoctorFbHiSubListAdapter extends BaseQuickAdapter<YDoctorAiFbHiListResponse.RowsBean, BaseViewHolder> {

    public YiDoctorFbHiSubListAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new YDoctorFbHiItemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder holder, YDoctorAiFbHiListResponse.RowsBean item) {
        if (item == null) return;
        YDoctorFbHiItemView itemView = (YDoctorFbHiItemView) holder.itemView;

        // The icons are set on every bind because the hi item layout is shared and its row views
        // are recycled.
        itemView.hiItemView.iconIv.setImageResource(R.mipmap.yb_hi_envel_icon);
        itemView.hiItemView.subIconIv.setImageResource(R.mipmap.yb_hi_time_icon);
        itemView.hiItemView.titleText.setText(item.getSuggestContent());
        itemView.hiItemView.timeTv.setText(item.getCreateTime());

        // A reviewStatus of "1" with a null or empty evaluationCore shows the prompt; any other
        // combination, including an unreviewed entry, hides it.
        if (TextUtils.equals("1", item.getReviewStatus()) && TextUtils.isEmpty(item.getEvaluationCore())) {
            itemView.hiItemView.evaluTv.setVisibility(View.VISIBLE);
        } else {
            itemView.hiItemView.evaluTv.setVisibility(View.GONE);
        }
    }
}
