/*
 * Renders an answered evaluation for review. Each row shows a numbered question title and, beneath
 * it, the one option the user selected, added to an answer container through the item view's
 * selectItemView. In loading mode a row instead gets a placeholder over its title plus two dummy
 * answer rows, each covered by its own Broccoli. All of these are kept in one list that the next
 * real bind clears. Answer rows are built on the fly, so the container is emptied before each fill
 * so that rows do not stack up on a recycled view.
 */
package com.pridavan.dyzx.adapter.student.myevalua;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridavan.dyzx.bean.student.MyEvaluationAnalyseBean;
import com.pridavan.dyzx.utils.lottie.labels.AnswerLabels;
import com.pridavan.dyzx.view.student.myevalua.MyEvaluationAnalyseItemView;

import java.util.ArrayList;
import java.util.List;

import me.samlss.broccoli.Broccoli;

import www.yishanxiang.R;

public class MyEvaluationAnalyseAdapter extends BaseQuickAdapter<MyEvaluationAnalyseBean.DataBean.DetailListParentBean, BaseViewHolder> {
    private MyEvaluationAnalyseItemView itemView;
    private List<Broccoli> placeholders = new ArrayList();
    private boolean loading = false;

    public MyEvaluationAnalyseAdapter() {
        super(0);
    }


    @Override
    protected void convert(BaseViewHolder holder, MyEvaluationAnalyseBean.DataBean.DetailListParentBean item) {
        bindItem(holder, item);
    }


    public void bindItem(BaseViewHolder holder, MyEvaluationAnalyseBean.DataBean.DetailListParentBean item) {
        if (item == null) return;
        MyEvaluationAnalyseItemView tmplate = (MyEvaluationAnalyseItemView) holder.itemView;
        if (loading) {
            Broccoli broccoli = new Broccoli();
            broccoli.addPlaceholders(tmplate,
                            R.id.evaluation_analyse_item_topic_tv)
                    .show();
            placeholders.add(broccoli);

            LinearLayout answerListLlay = holder.getView(R.id.evaluation_analyse_item_answerlist_llay);
            // Emptied first so repeated loading binds on a recycled view still show exactly two
            // dummy rows.
            answerListLlay.removeAllViews();
            int number = 2;
            for (int i = 0; i < number; i++) {
                LinearLayout layout = tmplate.selectItemView(answerListLlay, "占位", false);
                // Each dummy row needs its own Broccoli because it is a new child view that the
                // title placeholder does not cover.
                Broccoli broccoli2 = new Broccoli();
                broccoli2.addPlaceholders(layout,
                                R.id.evaluation_analyse_select_item_tv,
                                R.id.evaluation_analyse_icon_iv)
                        .show();
                placeholders.add(broccoli2);
            }
            return;
        }

        if (placeholders != null) {
            for (Broccoli broccoli : placeholders) {
                broccoli.removeAllPlaceholders();
            }
            placeholders.clear();
        }

        TextView topicTv = holder.getView(R.id.evaluation_analyse_item_topic_tv);
        // Numbering uses the layout position, so without a header the first question reads "0. ",
        // and each header view shifts the numbers up by one.
        topicTv.setText(holder.getLayoutPosition() + ". " + item.getEvaluateTitle());

        LinearLayout answerListLlay = holder.getView(R.id.evaluation_analyse_item_answerlist_llay);
        if (answerListLlay != null && answerListLlay.getChildCount() > 0) {
            answerListLlay.removeAllViews();
        }
        showSelectedAnswer(holder, answerListLlay, item);
    }

    private void showSelectedAnswer(BaseViewHolder holder, LinearLayout answerListLlay, MyEvaluationAnalyseBean.DataBean.DetailListParentBean item) {
        // A question with no detail list leaves the answer area empty.
        if (item.getDetailList() == null || item.getDetailList().size() <= 0) {
            return;
        }
        String optionStr = "";
        // Only the first option with isSelect "1" is shown, because the method returns right after
        // adding it. A question with nothing selected shows no answer.
        for (int i = 0; i < item.getDetailList().size(); i++) {
            if ("1".equals(item.getDetailList().get(i).getIsSelect())) {
                if (AnswerLabels.getOptionLabels().length >= item.getDetailList().size()) {
                    int index = 0;
                    // optionIndex counts from 1: index 3 maps to label slot 2, and zero or
                    // negative values fall back to slot 0. The lookup runs only when there are at
                    // least as many labels as options.
                    if (item.getDetailList().get(i).getOptionIndex() > 0) {
                        index = item.getDetailList().get(i).getOptionIndex() - 1;
                    }
                    optionStr = AnswerLabels.getOptionLabels()[index];
                }
                String answerStr = "答： " + item.getDetailList().get(i).getOptionContent();
                ((MyEvaluationAnalyseItemView) holder.itemView).selectItemView(answerListLlay, answerStr, true);
                return;
            }
        }
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(ViewGroup parent, int viewType) {
        // Keeps only the latest created view. Binding works on holder.itemView instead.
        itemView = new MyEvaluationAnalyseItemView(getContext());
        return super.createBaseViewHolder(itemView);
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
