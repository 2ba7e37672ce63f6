/*
 * One request for the bound bank cards; the untyped reply reaches setData of the card chooser, a
 * failure onError with its status code.
 */
package www.yishanxiang.ui.activity.chooseCard;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the bound bank cards.
 */
public class ChooseBankCardPresenter extends BasePresenter {
    private final ChooseBankCardView view;

    public ChooseBankCardPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        // The screen must implement ChooseBankCardView, or this cast throws ClassCastException.
        view = (ChooseBankCardView) baseView;
    }

    public void getCardList() {
        ApplicationLoader.apiClient.bindCardList(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // Data is passed on as Object; no type check is made here.
                    view.setData(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
