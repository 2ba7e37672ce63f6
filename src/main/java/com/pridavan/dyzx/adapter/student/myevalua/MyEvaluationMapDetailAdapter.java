/*
 * Shows an evaluation's questions grouped under section headers, with each question's answers as
 * up to four radio buttons. Headers show the section title. Question rows show a numbered question
 * and bind their options through bindOptions, which reads the adapter-wide editable flag. A check
 * change stores the chosen option code on the question bean as its temporary selection. Later
 * binds prefer that temporary selection over the server's isSelect flag, so a pick survives row
 * recycling.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapDetailResult;
import com.pridavan.dyzx.bean.student.evalmap.EvalMapDetailSectionEntity;

import java.util.List;

import www.yishanxiang.R;

public class MyEvaluationMapDetailAdapter extends BaseSectionQuickAdapter<EvalMapDetailSectionEntity, BaseViewHolder> {
    /**
     * Read on every bind, so after calling setEditable the rows must be rebound before buttons
     * change their enabled state.
     */
    private boolean editable = false;

    public MyEvaluationMapDetailAdapter(int layoutResId, int sectionHeadResId, @Nullable List<EvalMapDetailSectionEntity> data) {
        super(layoutResId, sectionHeadResId, data);

        // Type 1 maps to the question row layout and type 2 to the section header layout.
        addItemType(1, layoutResId);
        addItemType(2, sectionHeadResId);
    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder helper, @NonNull EvalMapDetailSectionEntity item) {
        helper.setText(R.id.tv_title, item.title);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, EvalMapDetailSectionEntity item) {

        // Headers are dispatched here to convertHeader, so both row kinds pass through this
        // method.
        if (item.isHeader()) {
            convertHeader(helper, item);
        } else {
            // The question index is zero-based, so index 0 is shown as "1." followed by the
            // question text.
            helper.setText(R.id.tv_title, (item.questionBean.getIndex() + 1) + "." + item.questionBean.getQuestion());
            bindOptions(helper, item, item.questionBean.getSelectAnswerList());
        }

    }

    /**
     * 绑定答案列表
     */
    private void bindOptions(@NonNull BaseViewHolder helper, @NonNull EvalMapDetailSectionEntity item, List<EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO> selectAnswerList) {

        RadioGroup radioGroup = helper.getView(R.id.radio_group);
        // The old listener is removed first because the setChecked calls below would otherwise
        // fire it and write a selection into the question this recycled row showed before.
        radioGroup.setOnCheckedChangeListener(null);
        // Rows are recycled, so rb_1, rb_2 and rb_3 are hidden first and only shown again for options
        // that exist; rb_0 is not reset here.
        helper.setGone(R.id.rb_1, true);
        helper.setGone(R.id.rb_2, true);
        helper.setGone(R.id.rb_3, true);

        for (int i = 0; i < selectAnswerList.size(); i++) {
            RadioButton rb = null;
            EvalMapDetailResult.EvalMapDetailData.QuestionDTO.SelectAnswerDTO selectAnswerDTO = selectAnswerList.get(i);
            // Option i goes to button rb_i, so the answer list order decides which button shows
            // which option.
            switch (i) {
                case 0:
                    rb = helper.getView(R.id.rb_0);
                    break;
                case 1:
                    rb = helper.getView(R.id.rb_1);
                    break;
                case 2:
                    rb = helper.getView(R.id.rb_2);
                    break;
                case 3:
                    rb = helper.getView(R.id.rb_3);
                    break;
            }
            // Only indices 0 to 3 have a button; from a fifth option on, rb stays null and the
            // loop stops, so extra options are not shown.
            if (rb == null) {
                break;
            }

            //区分编辑状态，控制单选框是否可选中
            if (!isEditable()) {
                rb.setEnabled(false);
                rb.setButtonDrawable(null);
            } else {
                rb.setEnabled(true);
                rb.setButtonDrawable(R.drawable.css_rb_eval_btn);
            }
            rb.setVisibility(View.VISIBLE);
            // The background follows the server's isSelect flag, not the current check, so the
            // originally saved answer stays marked.
            if (1 == selectAnswerDTO.getIsSelect()) {
                rb.setBackgroundResource(R.drawable.css_rb_select_disable);
            } else {
                rb.setBackgroundResource(R.drawable.css_rb_unselect_disable);
            }
            String questionOption = selectAnswerDTO.getQuestionOption();
            rb.setText(questionOption + " " + selectAnswerDTO.getQuestionDescribe());

            // Example: with options A, B and C, where B has isSelect 1 and the temporary option is
            // "C", C is checked and B is not; with no temporary option, B is checked.
            String tmpSelectOption = item.questionBean.getTmpSelectOption();
            if (null != tmpSelectOption) {
                if (questionOption.equals(tmpSelectOption)) {
                    rb.setChecked(true);
                } else {
                    rb.setChecked(false);
                }
            } else {
                if (1 == selectAnswerDTO.getIsSelect()) {
                    rb.setChecked(true);
                } else {
                    rb.setChecked(false);
                }
            }


        }

        // The listener reads the question back from the tag, so it updates whichever question this
        // group was last bound to.
        radioGroup.setTag(item.questionBean);
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            EvalMapDetailResult.EvalMapDetailData.QuestionDTO tag = (EvalMapDetailResult.EvalMapDetailData.QuestionDTO) group.getTag();
            int childCount = group.getChildCount();
            for (int i = 0; i < childCount; i++) {
                RadioButton rb = (RadioButton) group.getChildAt(i);
                if (rb.getVisibility() == View.VISIBLE) {
                    if (rb.isChecked()) {
                        // The child index i is used as the index into the answer list, so the
                        // group's children must be in the same order as rb_0 to rb_3.
                        tag.setTmpSelectOption(tag.getSelectAnswerList().get(i).getQuestionOption());
                    }
                }
            }
        });

    }


    public boolean isEditable() {
        return editable;
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }
}
