/*
 * Adds no members; an implementer only has to satisfy BaseView.
 */
package www.yishanxiang.ui.activity.evaluationHome.question;

import www.yishanxiang.core.base.BaseView;

public interface NewEvaluationView extends BaseView {

}
