/*
 * Lists configured home questions, putting each question's text into a
 * YDoctorAiChatIssueListtemView row that is built in code.
 */
package com.pridavan.dyzx.ydoctorai.ui.adapter;

import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.ydoctorai.bean.response.YDoctorAiAppidResponse;
import com.pridavan.dyzx.ydoctorai.ui.widget.YDoctorAiChatIssueListtemView;

public class YiDoctorAiChatIssueListAdapter extends BaseQuickAdapter<YDoctorAiAppidResponse.DataBean.YbDoctorHomeConfigQuestionsBean,
        BaseViewHolder> {
    public YiDoctorAiChatIssueListAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new YDoctorAiChatIssueListtemView(getContext()));
    }

    @Override
    protected void convert(BaseViewHolder holder, YDoctorAiAppidResponse.DataBean.YbDoctorHomeConfigQuestionsBean item) {
        // A null item returns early, leaving the recycled row's previous text in place.
        if (item == null) return;

        YDoctorAiChatIssueListtemView itemView = (YDoctorAiChatIssueListtemView) holder.itemView;
        itemView.issueItemTv.setText(item.getQuestionContent());
    }
}
