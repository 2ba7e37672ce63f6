/*
 * Binds answer-analysis rows, each a numbered question title plus a text block listing the options
 * the user picked. An adapter-wide flag set by setShowPlaceholder switches every row between
 * shimmer placeholders, with two dummy options, and real content. Placeholders go into a shared
 * list and are all removed on the first real bind. bindOptions walks the option list, appendOption
 * builds the combined text in one buffer, and the row view's selectItemView renders it into the
 * answer container.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.FamEvaluationAnalyseBean;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationAnalyseItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

/**
 * 我的-》测评-》测评-》答案解析
 */
public class FamEvaluationAnalyseAdapter extends BaseQuickAdapter<FamEvaluationAnalyseBean.DataBean.RowsBean, BaseViewHolder> {
    private MyEvaluationAnalyseItemView itemView;
    private List<Broccoli> placeholders = new ArrayList<>();
    private boolean showPlaceholder = false;

    public FamEvaluationAnalyseAdapter() {
        super(0);
    }

    /**
     * 根据选项详情，拼接答案
     */
    private String appendOption(StringBuffer hintBuffer, FamEvaluationAnalyseBean.DataBean.RowsBean.BizEvaluateListQuestionOptionListBean optionItem) {
        // The first picked option has no separator, and each later one is preceded by a blank
        // line. Two picks give "A.  x\n\nB.  y".
        if (hintBuffer.length() == 0) {
            hintBuffer.append(optionItem.getOptionIndex()).append(".  ").append(optionItem.getOptionContent());
        }else {
            hintBuffer.append("\n").append("\n").append(optionItem.getOptionIndex()).append(".  ").append(optionItem.getOptionContent());
        }
        // Returns the whole buffer so far, so the last value the caller receives holds every
        // picked option.
        return hintBuffer.toString();
    }

    /**
     * 绑定选项
     */
    private void bindOptions(BaseViewHolder item, LinearLayout container, FamEvaluationAnalyseBean.DataBean.RowsBean data) {
        // With no options the container stays empty, because bindItem has already cleared it, and
        // selectItemView is not called.
        if (data.getBizEvaluateListQuestionOptionList() == null ||
                data.getBizEvaluateListQuestionOptionList().size() <= 0) {
            return;
        }


        StringBuffer hintBuffer = new StringBuffer(); //答案提示
        boolean isSelectAnswers = false;//是否自己选了答案
        String hint = ""; //答案提示

        for (int i = 0; i < data.getBizEvaluateListQuestionOptionList().size(); i++) {
            //判断是否回答了该选项，回答了，就绑定答案提示
            if ("1".equals(data.getBizEvaluateListQuestionOptionList().get(i).getAnswer())) {//是
                hint = appendOption(hintBuffer, data.getBizEvaluateListQuestionOptionList().get(i));
                isSelectAnswers = true;
                //单选题， 找到就中断， 多选能选多个，看多个都展示
                if (data.getQuestionType() != 2) {//2多选
                    break;
                }
            }
        }

        MyEvaluationAnalyseItemView itemView = (MyEvaluationAnalyseItemView) item.itemView;
        // Called even when nothing was picked, in which case it receives an empty hint and false.
        itemView.selectItemView(container, hint, isSelectAnswers);

    }

    @Override
    protected void convert(BaseViewHolder helper, FamEvaluationAnalyseBean.DataBean.RowsBean item) {
        bindItem(helper, item);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return super.createBaseViewHolder(itemView = new MyEvaluationAnalyseItemView(getContext()));
    }

    /**
     * Applies to rows bound afterwards; rows already bound keep their state until they are
     * rebound.
     */
    public void setShowPlaceholder(boolean showPlaceholder) {
        this.showPlaceholder = showPlaceholder;
    }

    public void bindItem(BaseViewHolder item, FamEvaluationAnalyseBean.DataBean.RowsBean data) {
        if (data == null) {
            return;
        }

        MyEvaluationAnalyseItemView itemView = (MyEvaluationAnalyseItemView) item.itemView;

        if (showPlaceholder) {//占位
            //添加占位
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(itemView, new int[]{R.id.evaluation_analyse_item_topic_tv});
            broccoli.show();
            placeholders.add(broccoli);

            //选项占位
            LinearLayout llay = item.getView(R.id.evaluation_analyse_item_answerlist_llay);
            llay.removeAllViews();
            // Adds two dummy option rows, each carrying the text 占位 and covered by its own
            // placeholder.
            for (int i = 0; i < 2; i++) {
                LinearLayout mllInView = itemView.selectItemView(llay, "占位", false);

                Broccoli broccoliItem = new Broccoli();
                broccoliItem.addPlaceholders(mllInView, new int[]{R.id.evaluation_analyse_select_item_tv,R.id.evaluation_analyse_icon_iv});
                broccoliItem.show();
                placeholders.add(broccoliItem);
            }
        }else {//有数据
            //去掉占位
            if (placeholders != null) {
                for (Broccoli broccoli: placeholders) {
                    broccoli.removeAllPlaceholders();
                }
                placeholders.clear();
            }

            TextView titleTv = item.getView(R.id.evaluation_analyse_item_topic_tv);
            // Uses the raw layout position, so the row at position 0 is titled "0. " followed by
            // the title.
            titleTv.setText(item.getLayoutPosition() + ". "+ data.getEvaluateTitle());

            LinearLayout llay = item.getView(R.id.evaluation_analyse_item_answerlist_llay);
            // Rows are recycled, so old option views must be removed before new ones are added.
            if (llay != null && llay.getChildCount() > 0) {//清除旧的选项视图
                llay.removeAllViews();
            }
            bindOptions(item, llay, data);
        }


    }

}
