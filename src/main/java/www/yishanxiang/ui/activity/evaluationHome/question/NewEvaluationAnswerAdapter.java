/*
 * Fills a recycler list of questions, one NewEvaluationItem each. No click handler is set on the
 * row; setData instead hands the item click listener to the item, so the item reports the choices
 * made inside it.
 */
package www.yishanxiang.ui.activity.evaluationHome.question;

import android.content.Context;

import www.yishanxiang.core.base.BaseRecycleAdapter;
import www.yishanxiang.model.HomeQsTopic;

/**
 * Adapter for the questions of a family evaluation, one NewEvaluationItem per question. The item
 * click listener gets the option chosen in a question, not the question.
 */
public class NewEvaluationAnswerAdapter extends BaseRecycleAdapter<HomeQsTopic.PaperQuestionOptionListBean, NewEvaluationItem> {

    public NewEvaluationAnswerAdapter(Context context) {
        super(context);
    }

    @Override
    public NewEvaluationItem createViewCell() {
        return new NewEvaluationItem(mContext);
    }

    @Override
    public void setListener(NewEvaluationItem view, HomeQsTopic.PaperQuestionOptionListBean data, int position) {
    }

    @Override
    public void setData(HomeQsTopic.PaperQuestionOptionListBean data, NewEvaluationItem view, int position) {
        // The listener is passed by value at bind time, so one set after a row is bound reaches
        // that row only when it is bound again.
        view.setData(data, onItemClickListener);
    }
}
