/*
 * Backs a course menu screen: it fetches the course kinds, builds one page per kind, and fetches
 * the courses of a kind one page at a time. init must run with the activity before createPagers,
 * because each page is built with it; pages built earlier get a null activity. navBasePages is one
 * list kept for the presenter's life, rebuilt by createPagers and read by getNavBasePages.
 */
package www.yishanxiang.ui.activity.menuList;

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
import www.yishanxiang.model.ClassifyList;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;

/**
 * A course menu: its kinds, one page per kind, and the courses of a kind page by page.
 */
public class MenuListPresenter extends BasePresenter {
    private final MenuListView view;
    private BaseActivity activity;
    /**
     * This is final and reused: createPagers clears and refills it, so a list obtained earlier
     * changes too.
     */
    private final List<NavBasePage> navBasePages = new ArrayList<>();

    public MenuListPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (MenuListView) baseView;
    }

    public void init(BaseActivity activity) {
        this.activity = activity;
    }

    /** One page per kind, in the order of data. */
    public List<NavBasePage> createPagers(List<ClassifyList> data, int courseType) {
        // Clearing first keeps pages from piling up when the kinds are loaded again; a null data
        // leaves the list empty.
        navBasePages.clear();
        if (data != null) {
            for (ClassifyList classify : data) {
                // For example, three kinds give three pages in the same order, all with the same
                // courseType.
                navBasePages.add(new MenuPagerView(activity, classify, courseType));
            }
        }
        return navBasePages;
    }

    public List<NavBasePage> getNavBasePages() {
        return navBasePages;
    }

    public void getCourseType() {
        ApplicationLoader.apiClient.courseType(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The list is cast unchecked, so an element of the wrong type fails only when
                    // it is read.
                    view.onCourseType((List<ClassifyList>) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void getCourseList(int courseType, long tagNo, int page) {
        ApplicationLoader.apiClient.courseList(courseType, tagNo, page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onCourseData((CcApiResult.MSCoursePager) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
