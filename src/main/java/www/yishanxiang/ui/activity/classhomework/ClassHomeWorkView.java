/*
 * Declares a BaseView-based view contract with one callback receiving an integer status.
 */
package www.yishanxiang.ui.activity.classhomework;

import www.yishanxiang.core.base.BaseView;

public interface ClassHomeWorkView extends BaseView {
    void onStatus(int status);

}
