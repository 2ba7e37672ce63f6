/*
 * Adds to BaseView the success and failure callbacks for saving a seat.
 */
package www.yishanxiang.ui.activity.family.seat;

import www.yishanxiang.core.base.BaseView;

public interface FamilySelectSeatView extends BaseView {
    void saveAgreeSeatDocument();

    void saveAgreeSeatDocumentError(int code);
}
