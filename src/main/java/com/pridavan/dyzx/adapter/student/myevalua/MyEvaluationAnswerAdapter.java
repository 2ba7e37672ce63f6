/*
 * Draws the answer options of one question as MyEvaluationAnswerView rows, each with a tick icon,
 * a background and text. An option's look comes from its saved isSelect value and a temporary
 * tmpSelectOption. Once a temporary choice exists, only the option whose questionOption equals it
 * is drawn as selected, whatever was saved. Text answer types hide the tick and keep a plain
 * background, and canSelect decides whether the text is black or grey.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapDetailResult;
import com.pridavan.dyzx.view.myevaluation.MyEvaluationAnswerView;

import java.util.List;

import www.yishanxiang.R;

public class MyEvaluationAnswerAdapter extends BaseQuickAdapter<EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO, BaseViewHolder> {

    private String answerType = "";

    public MyEvaluationAnswerAdapter(@Nullable List<EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO> data, String answerType) {
        super(0, data);
        // A null type is stored as empty, which counts as a choice type rather than a text type.
        this.answerType = answerType == null ? "" : answerType;
    }

    public static boolean isTextAnswerType(String answerType) {
        // Types "3" and "4" are text answers. Every other value, including empty, is treated as a
        // choice question.
        return "3".equals(answerType) || "4".equals(answerType);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO item) {
        MyEvaluationAnswerView views = (MyEvaluationAnswerView) holder.itemView;
        boolean isTextAnswer = isTextAnswerType(answerType);
        // Text answers show the option alone. Choice answers join option and description, e.g. "A"
        // and "Never" give "A. Never".
        if (isTextAnswer) {
            views.tvAnswer.setText(item.getQuestionOption());
        } else {
            views.tvAnswer.setText(item.getQuestionOption() + ". " + item.getQuestionDescribe());
        }
        // isSelect 0 means not saved as chosen. Any other value is treated as saved.
        if (item.getIsSelect() == 0) {
            views.ivSelect.setImageResource(R.mipmap.ic_answer_unselected);
            views.layoutContent.setBackgroundResource(R.drawable.shape_round_f5f5f5_8);

            // 选中答案时，根据临时选中的答案进行刷新下选中临时答案
            if (!TextUtils.isEmpty(item.getTmpSelectOption()) && item.getQuestionOption().equals(item.getTmpSelectOption())) {
                views.ivSelect.setImageResource(R.mipmap.ic_answer_selected);
                views.layoutContent.setBackgroundResource(R.drawable.shape_round_color_ffede5_8);
            }

        } else {
            views.ivSelect.setImageResource(R.mipmap.ic_answer_selected);
            views.layoutContent.setBackgroundResource(R.drawable.shape_round_color_ffede5_8);

            // 保存的答案为选中项，在进行修改时，选中临时答案，则view显示未选中状态
            if (!TextUtils.isEmpty(item.getTmpSelectOption())) {
                views.ivSelect.setImageResource(R.mipmap.ic_answer_unselected);
                views.layoutContent.setBackgroundResource(R.drawable.shape_round_f5f5f5_8);

                // The saved option is drawn as selected again only when it is also the temporary
                // choice.
                if (item.getQuestionOption().equals(item.getTmpSelectOption())) {
                    views.ivSelect.setImageResource(R.mipmap.ic_answer_selected);
                    views.layoutContent.setBackgroundResource(R.drawable.shape_round_color_ffede5_8);
                }
            }
        }
        // Runs after the selection styling and overrides its background, so text answers never
        // look selected.
        if (isTextAnswer) { // 文本题不标识选中状态
            views.ivSelect.setVisibility(View.GONE);
            views.layoutContent.setBackgroundResource(R.drawable.shape_round_f5f5f5_8);
        } else {
            views.ivSelect.setVisibility(View.VISIBLE);
        }
        // Non-selectable options and all text answers get grey text, except the option equal to
        // the temporary choice, which stays black.
        if (item.isCanSelect() && !isTextAnswer) {
            views.tvAnswer.setTextColor(ContextCompat.getColor(getContext(), R.color.color000000));
        } else {
            views.tvAnswer.setTextColor(ContextCompat.getColor(getContext(), R.color.color_969696));
            if (!TextUtils.isEmpty(item.getTmpSelectOption()) &&
                    item.getQuestionOption().equals(item.getTmpSelectOption())) {
                views.tvAnswer.setTextColor(ContextCompat.getColor(getContext(), R.color.color000000));
            }
        }
    }

    @NonNull
    @Override
    protected BaseViewHolder createBaseViewHolder(@NonNull ViewGroup parent, int viewType) {
        MyEvaluationAnswerView answerView = new MyEvaluationAnswerView(getContext());
        return super.createBaseViewHolder(answerView);
    }

    public void setAnswerType(String answerType) {
    }
}
