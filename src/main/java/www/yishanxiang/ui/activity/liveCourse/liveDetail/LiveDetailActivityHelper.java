/*
 * Presenter of the live course detail screen; it holds no state, makes no requests and only passes
 * both views on to BasePresenter.
 */
package www.yishanxiang.ui.activity.liveCourse.liveDetail;

import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Presenter of the live course detail screen. Its pages load their own data, so the screen
 * itself asks nothing of it yet.
 */
public class LiveDetailActivityHelper extends BasePresenter {

    public LiveDetailActivityHelper(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
    }
}
