/*
 * Requests one page of account records of the given kind and page size from the shared API client
 * and passes the record list to the view. It keeps the server's total row count for getRows. A
 * failure goes to onError with the response status.
 */
package www.yishanxiang.ui.fragments.NavPages.expensesRecord;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.AccountKindsListRoot;

/**
 * Loads the account records of a kind page by page (1 expenses, 2 withdrawals, 3 income, 4
 * refunds).
 */
public class ExpensesRecordPresenter extends BasePresenter {
    private final ExpensesRecordView view;
    /**
     * Changed only by a successful getData response; a failed page leaves the last total in place.
     */
    private int rows;

    public ExpensesRecordPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (ExpensesRecordView) baseView;
    }

    public void getData(int page, int pageSize, int type) {
        ApplicationLoader.apiClient.accountsKinds(page, pageSize, type, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    AccountKindsListRoot root = (AccountKindsListRoot) result.getData();
                    // For a response with no data, the total becomes zero and the view receives
                    // null rather than an empty list.
                    rows = root == null ? 0 : root.getRows();
                    view.setData(root == null ? null : root.getUserAccountList());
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
