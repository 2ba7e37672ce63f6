/*
 * Marker view interface for the common problem screen.
 */
package www.yishanxiang.ui.activity.commonProblem;

import www.yishanxiang.core.base.BaseView;

public interface CommonProblemView extends BaseView {

}
