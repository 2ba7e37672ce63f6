/*
 * Marker contract for the evaluation result screen, adding nothing to BaseView.
 */
package www.yishanxiang.ui.activity.evaluationHome.evaluresult;

import www.yishanxiang.core.base.BaseView;

public interface EvaluationResultView extends BaseView {

}
