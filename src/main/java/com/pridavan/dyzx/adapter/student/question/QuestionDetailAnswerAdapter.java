/*
 * Multi-type adapter for answers: each row's view type is the item's own getType value, matched to
 * the item providers added to this adapter. Taps on the like and avatar views are registered as
 * child clicks for every holder. removeItem deletes a single row and refreshes the rows after it.
 */
package com.pridavan.dyzx.adapter.student.question;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.QuestionAnswerBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class QuestionDetailAnswerAdapter extends BaseProviderMultiAdapter<QuestionAnswerBean.ListBean> {

    @Override
    protected void bindClick(@NotNull BaseViewHolder viewHolder) {
        // The ids are added after the base bindClick on each holder, so taps on the like text and
        // the avatar reach the adapter's child-click listener.
        super.bindClick(viewHolder);
        addChildClickViewIds(R.id.tv_question_detail_answer_like);
        addChildClickViewIds(R.id.iv_question_detail_answer_head);
    }

    @Override
    protected int getItemType(@NotNull List<? extends QuestionAnswerBean.ListBean> list, int position) {
        return list.get(position).getType();
    }

    public void removeItem(int position) {
        try {
            List<QuestionAnswerBean.ListBean> data = getData();
            // An out-of-range position or null data leaves the list unchanged and sends no
            // notification.
            if (data != null && position >= 0 && position < data.size()) {
                data.remove(position);
                notifyItemRemoved(position);
                // Rebinds every row from the removed position to the end, so their reply clicks
                // report current positions.
                notifyItemRangeChanged(position, data.size() - position);
            }
        } catch (Exception e) {
            // Any exception during removal is only printed, so callers cannot tell whether the row
            // was removed.
            e.printStackTrace();
        }

    }




    @Override
    public long getItemId(int position) {
        // Ids equal positions, so after removeItem every later row takes a new id.
        return position;
    }
}
