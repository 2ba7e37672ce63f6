/*
 * View contract for the card screen that fixes BaseView's data type to User.
 */
package www.yishanxiang.ui.activity.newyearcard;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.User;

public interface NewYearCardView extends BaseView<User> {
}
