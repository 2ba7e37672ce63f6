/*
 * One paged request: the page number and the card kind, as a string, go to the member detail list,
 * and the untyped reply or the status code goes back to the card list screen.
 */
package www.yishanxiang.ui.activity.cardpack.card;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the cards of one kind page by page (1 member cards, 2 small pass, 3 medium pass).
 */
public class AllCardPresenter extends BasePresenter {
    private final AllCardView view;

    public AllCardPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (AllCardView) baseView;
    }

    /**
     * The presenter keeps no page state, so each call loads only the page given and nothing is
     * merged here.
     */
    public void httpCardLevelTwoList(int page, String type) {
        ApplicationLoader.apiClient.memberDetailList(page, type, new CcApiClient.OnCcListener() {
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
}
