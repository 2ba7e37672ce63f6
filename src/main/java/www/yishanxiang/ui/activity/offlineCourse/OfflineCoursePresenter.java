/*
 * Holds the four tab pages of an offline course screen and loads the course detail. The screen
 * must call init with its activity before createPages, because every page is built from that
 * activity; until then a null activity would reach the page constructors. createPages refills the
 * same list that getPages returns, so both callers share one list. offlineCourseInfo sends the
 * OfflineCourse to setData, or the status code to onError.
 */
package www.yishanxiang.ui.activity.offlineCourse;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.AccountController;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BaseActivity;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.OfflineCourse;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.cell.offlineCourseInfo.OfflineCourseIntroductionPage;
import www.yishanxiang.ui.cell.offlineCourseInfo.OfflineCoursePastreviewPage;
import www.yishanxiang.ui.cell.offlineCourseInfo.OfflineCourseStudentPage;
import www.yishanxiang.ui.cell.offlineCourseInfo.OfflineWonderfulmomentPage;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;

/**
 * An offline course: its detail and its introduction, past review, best moments and student
 * pages.
 */
public class OfflineCoursePresenter extends BasePresenter {
    private final OfflineCourseView view;
    /**
     * Not final because init sets it after construction; it is null until then.
     */
    private BaseActivity activity;
    /**
     * One list instance for the presenter's whole life; createPages clears and refills it rather
     * than replacing it.
     */
    private final List<NavBasePage> pages = new ArrayList<>();

    public OfflineCoursePresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (OfflineCourseView) baseView;
    }

    public void init(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The introduction, past review, best moments and student pages, in that order.
     */
    public List<NavBasePage> createPages() {
        // Clearing first keeps a second call from appending another four pages; the earlier page
        // objects drop out of a list the caller may still hold.
        pages.clear();
        pages.add(new OfflineCourseIntroductionPage(activity));
        pages.add(new OfflineCoursePastreviewPage(activity));
        pages.add(new OfflineWonderfulmomentPage(activity));
        pages.add(new OfflineCourseStudentPage(activity));
        return pages;
    }

    /**
     * Returns the live shared list, which is empty until createPages has run.
     */
    public List<NavBasePage> getPages() {
        return pages;
    }

    /**
     * Both numbers are forwarded unchanged to the request.
     */
    public void offlineCourseInfo(int courseNo, int classesNo) {
        ApplicationLoader.apiClient.offlineCourseInfo(courseNo, classesNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setData((OfflineCourse) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
