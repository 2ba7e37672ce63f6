/*
 * Binds question-help items into ExpertQuestiItemView rows. Each row shows a title with an icon,
 * the item's content, and a nested RecyclerView listing the item's question types through a new
 * QuestionHelpTypeAdapter.
 */
package com.pridavan.dyzx.adapter.student.question;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.QuestionHelpBean;
import com.pridavan.dyzx.view.student.question.ExpertQuestiItemView;

import org.jetbrains.annotations.NotNull;

import www.yishanxiang.R;

public class ExpertQuestAdapter extends BaseQuickAdapter<QuestionHelpBean.QuestionBean, BaseViewHolder> {

    public ExpertQuestAdapter() {
        super(0);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new ExpertQuestiItemView(getContext()));
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, QuestionHelpBean.QuestionBean o) {
        ExpertQuestiItemView view = (ExpertQuestiItemView) baseViewHolder.itemView;
        view.titleView.setText(o.getTitle());
        Drawable mRightDrawable = getContext().getDrawable(R.mipmap.expert_quest_icon);
        // The first argument is the left drawable, so the icon sits before the title text. It is
        // drawn at its intrinsic size.
        view.titleView.setCompoundDrawablesWithIntrinsicBounds(mRightDrawable, null, null, null);
        view.contentView.setText(o.getContent());
        // A new adapter is created on every bind, so a recycled row never keeps the previous
        // item's type list. addData appends to that empty adapter.
        QuestionHelpTypeAdapter adapter = new QuestionHelpTypeAdapter();
        view.recyclerView.setAdapter(adapter);
        adapter.addData(o.getQuestType());
    }
}
