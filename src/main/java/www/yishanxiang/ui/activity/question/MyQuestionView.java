package www.yishanxiang.ui.activity.question;

import www.yishanxiang.core.base.BaseView;

/**
 * Receives the pages of the user's questions, as CcApiResult.QuestionEntityPager.
 */
public interface MyQuestionView extends BaseView {
}
