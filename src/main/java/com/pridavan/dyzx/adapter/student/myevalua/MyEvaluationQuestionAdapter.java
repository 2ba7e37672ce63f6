/*
 * Binds a list of questions, and each row gets its own nested MyEvaluationAnswerAdapter built from
 * that question's answer list and type. The title appears only above the first row, and questions
 * are numbered from one by adapter position. A tap on an answer is ignored during rapid clicks,
 * while selectable is false, or for text-type questions. Otherwise a selectable option is stored
 * on the question and on each of its answers, the nested list is redrawn, and the listener
 * receives the question and answer positions.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapDetailResult;
import com.pridavan.dyzx.utils.ActivityStack;
import com.pridavan.dyzx.view.myevaluation.MyEvaluationQuestionView;

import java.util.List;

public class MyEvaluationQuestionAdapter extends BaseQuickAdapter<EvalMapDetailResult.EvalMapDetailData.QuestionDTO, BaseViewHolder> {
    private String title = "";
    private boolean selectable = false;

    public MyEvaluationQuestionAdapter(@Nullable List<EvalMapDetailResult.EvalMapDetailData.QuestionDTO> data) {
        super(0, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, EvalMapDetailResult.EvalMapDetailData.QuestionDTO item) {
        MyEvaluationQuestionView view = (MyEvaluationQuestionView) holder.itemView;

        int adapterPosition = holder.getAdapterPosition();
        if (adapterPosition == 0) {
            view.tvTitle.setText(title);
            view.tvTitle.setVisibility(View.VISIBLE);
        } else {
            view.tvTitle.setVisibility(View.GONE);
        }

        view.tvQuestion.setText((adapterPosition + 1) + ". " + item.getQuestion());

        String questionType = item.getQuestionType();

        // A new answer adapter is made on every bind, so the selection state lives in the beans
        // and not in the adapter.
        MyEvaluationAnswerAdapter answerAdapter = new MyEvaluationAnswerAdapter(item.getSelectAnswerList(), questionType);
        view.recyclerView.setAdapter(answerAdapter);
        answerAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int i) {
                if (ActivityStack.isRapidClick()){
                    return;
                }
                // selectable is read at tap time, so setSelectable applies to rows already on
                // screen without a rebind.
                if (!selectable) {
                    return;
                }
                if (MyEvaluationAnswerAdapter.isTextAnswerType(questionType)) {

                    return;
                }
                if (answerAdapter.getData().get(i).isCanSelect()) {
                    item.setTmpSelectOption(answerAdapter.getData().get(i).getQuestionOption());
                    // Every answer of the question is given the same chosen option, so they all
                    // share one selection.
                    for (EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO i2 : answerAdapter.getData()) {
                        i2.setTmpSelectOption(answerAdapter.getData().get(i).getQuestionOption());
                    }
                    answerAdapter.setAnswerType(item.getTmpSelectOption());
                    answerAdapter.notifyDataSetChanged();

                    // 通知activity 选项点击事件
                    if (answerClickListener != null) {
                        // adapterPosition is the value that was captured when this row was bound.
                        answerClickListener.onAnswerItemClick(adapterPosition, i);
                    }
                }
            }
        });

    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        return super.createBaseViewHolder(new MyEvaluationQuestionView(getContext()));
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setAnswerItemClickListener(OnAnswerItemClickListener listener) {
        answerClickListener = listener;
    }

    private OnAnswerItemClickListener answerClickListener;


    public interface OnAnswerItemClickListener {
        void onAnswerItemClick(int position, int answerPosition);

    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Rebinds only index 24, and only when the list has at least 25 items. With 25 items row 24 is
     * refreshed; with 24 items nothing happens.
     */
    public void refreshItemAt24() {
        if (getData().size() > 24) {
            notifyItemChanged(24);
        }
    }
}
