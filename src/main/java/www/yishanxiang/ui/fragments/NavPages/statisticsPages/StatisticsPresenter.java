/*
 * Makes two requests for one class task, both keyed by class and task number. The first fetches
 * the header summary, passed to the view uncast through setData. The second fetches one page of
 * submissions of the chosen type; that list goes to taskList, and the server's total row count is
 * kept for getRows. The header and the list arrive through different callbacks, so they can be
 * requested in either order.
 */
package www.yishanxiang.ui.fragments.NavPages.statisticsPages;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.StaticsListTask;

/**
 * Loads the statistics of a class task: its header and, page by page, the submissions of all
 * (type 1) or of the user (type 2).
 */
public class StatisticsPresenter extends BasePresenter {
    private final StatisticsHomeView view;
    /**
     * Set only by staticsList; header responses never change it.
     */
    private int rows;

    public StatisticsPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (StatisticsHomeView) baseView;
    }

    public void staticsHeader(int studyClassNo, int studyTaskNo) {
        ApplicationLoader.apiClient.staticsHeader(studyClassNo, studyTaskNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setData(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void staticsList(int studyClassNo, int studyTaskNo, int type, int page) {
        ApplicationLoader.apiClient.staticsList(studyClassNo, studyTaskNo, type, page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    StaticsListTask task = (StaticsListTask) result.getData();
                    // A successful response without data counts as zero rows and gives taskList a
                    // null list.
                    rows = task == null ? 0 : task.getRows();
                    view.taskList(task == null ? null : task.getTaskList());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /** Total number of rows the server reported for the list last loaded. */
    public int getRows() {
        return rows;
    }
}
