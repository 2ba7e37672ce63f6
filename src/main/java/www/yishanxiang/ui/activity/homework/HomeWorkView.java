/*
 * View contract for the homework screens, adding no members beyond BaseView.
 */
package www.yishanxiang.ui.activity.homework;

import www.yishanxiang.core.base.BaseView;

public interface HomeWorkView extends BaseView{
}
