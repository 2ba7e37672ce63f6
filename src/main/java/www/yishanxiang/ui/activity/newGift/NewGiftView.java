/*
 * Marker view contract for the gift screen, adding nothing to BaseView.
 */
package www.yishanxiang.ui.activity.newGift;

import www.yishanxiang.core.base.BaseView;

public interface NewGiftView extends BaseView {
}
