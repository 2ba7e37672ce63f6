/*
 * Adds nothing to PaySuccessPresenter. It only passes both views to that constructor, so the view
 * it is built with must meet whatever PaySuccessPresenter expects.
 */
package www.yishanxiang.ui.activity.seat.success;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.ui.activity.pay.PaySuccessPresenter;

/**
 * Loads the order whose class was taken: the paid order's calls of PaySuccessPresenter.
 */
public class SeatSuccessPresenter extends PaySuccessPresenter {

    public SeatSuccessPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
    }
}
