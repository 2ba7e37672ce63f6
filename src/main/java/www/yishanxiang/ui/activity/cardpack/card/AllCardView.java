/*
 * Declares no methods of its own and only extends BaseView.
 */
package www.yishanxiang.ui.activity.cardpack.card;

import www.yishanxiang.core.base.BaseView;

public interface AllCardView extends BaseView {
}
