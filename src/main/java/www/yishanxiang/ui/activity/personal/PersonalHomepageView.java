/*
 * Declares what the personal homepage screen receives from PersonalHomepagePresenter. It also
 * makes that screen the refresh and load-more listener of its swipe layout.
 */
package www.yishanxiang.ui.activity.personal;

import java.util.List;

import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.PersonalSubjectTag;
import www.yishanxiang.ui.component.swipetoloadlayout.OnLoadMoreListener;
import www.yishanxiang.ui.component.swipetoloadlayout.OnRefreshListener;

/**
 * The personal homepage: setData gets the head (PersonalHomePageHeaderRoot), Tags the subjects
 * its pages are built from.
 */
public interface PersonalHomepageView extends BaseView, OnRefreshListener, OnLoadMoreListener {

    /**
     * Called only when personalTags succeeds; its failures arrive through onError instead.
     */
    void Tags(List<PersonalSubjectTag> tags);
}
