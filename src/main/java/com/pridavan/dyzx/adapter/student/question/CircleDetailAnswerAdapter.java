/*
 * Every position reports item type 1, so all answer rows go to the provider registered for type 1.
 * The like button and the avatar are registered as child-click targets on each holder. Item ids
 * equal positions. removeItem deletes one row and rebinds the rows after it.
 */
package com.pridavan.dyzx.adapter.student.question;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.city.CircleCommentBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class CircleDetailAnswerAdapter extends BaseProviderMultiAdapter<CircleCommentBean.DataBean.RowsBean> {
    @Override
    protected int getItemType(@NotNull List<? extends CircleCommentBean.DataBean.RowsBean> data, int position) {
        return 1;
    }

    @Override
    protected void bindClick(@NotNull BaseViewHolder baseViewHolder) {
        super.bindClick(baseViewHolder);
        // Registering these ids lets the adapter's item-child-click listener fire for the like and
        // avatar views.
        addChildClickViewIds(R.id.tv_question_detail_answer_like, R.id.iv_question_detail_answer_head);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so after removeItem every row below the removed one takes a new
        // id.
        return position;
    }
    // 按位置移除条目
    public void removeItem(int position) {
        try {
            // 获取当前数据列表
            List<CircleCommentBean.DataBean.RowsBean> data = getData();
            // 检查位置是否有效
            if (data != null && position >= 0 && position < data.size()) {
                // 移除指定位置的数据
                data.remove(position);
                // 通知 RecyclerView 该项被移除
                notifyItemRemoved(position);
                // 通知 RecyclerView 范围改变
                notifyItemRangeChanged(position, data.size() - position);
            }
        }catch (Exception e){
            // Any exception during removal is printed and swallowed, so callers get no failure
            // signal.
            e.printStackTrace();
        }
    }

}
