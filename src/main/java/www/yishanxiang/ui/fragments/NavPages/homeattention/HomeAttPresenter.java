/*
 * Backs the mall page with two independent requests to the shared API client: the banner list and
 * one page of books. A banner failure goes to onBannerError and a book-page failure goes to
 * onError. One section can therefore show its error while the other still fills.
 */
package www.yishanxiang.ui.fragments.NavPages.homeattention;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.Banner;
import www.yishanxiang.model.MallPageRoot;

/**
 * Loads the mall page: its banner and the books page by page.
 */
public class HomeAttPresenter extends BasePresenter {
    private final HomeAttView view;

    public HomeAttPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (HomeAttView) baseView;
    }

    public void getBanner() {
        ApplicationLoader.apiClient.mallBanner(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // Unchecked cast: the list's elements are whatever the client built for the
                    // banner call.
                    view.onBannerList((List<Banner>) result.getData());
                } else {
                    view.onBannerError(result.getstatus());
                }
            }
        });
    }

    public void getMallPage(int page) {
        ApplicationLoader.apiClient.mallPage(page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    MallPageRoot root = (MallPageRoot) result.getData();
                    // No total row count is kept here, unlike the other paged presenters. A
                    // response without data gives the view a null list.
                    view.setData(root == null ? null : root.getBookList());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
