/*
 * Names the order callbacks of OrderView for the course payment page.
 */
package www.yishanxiang.ui.activity.family.small;

import www.yishanxiang.ui.activity.order.OrderView;

public interface CourseIntroduceView extends OrderView {
}
