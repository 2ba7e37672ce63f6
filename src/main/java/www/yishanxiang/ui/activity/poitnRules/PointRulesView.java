package www.yishanxiang.ui.activity.poitnRules;

import www.yishanxiang.core.base.BaseView;

/**
 * Receives a rules text loaded by PointRulesPresenter, as a PublicArguement.
 */
public interface PointRulesView extends BaseView {
}
