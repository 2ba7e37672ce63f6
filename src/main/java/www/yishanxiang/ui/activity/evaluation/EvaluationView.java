/*
 * Evaluation screens' view contract; adds nothing beyond BaseView.
 */
package www.yishanxiang.ui.activity.evaluation;

import www.yishanxiang.core.base.BaseView;

public interface EvaluationView extends BaseView{
}
