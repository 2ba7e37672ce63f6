/*
 * Extends the base view contract with a callback for submitted feedback.
 */
package www.yishanxiang.ui.activity.commonProDetail;

import www.yishanxiang.core.base.BaseView;

public interface CommonProDetailView extends BaseView {
    void able(int status);
}
