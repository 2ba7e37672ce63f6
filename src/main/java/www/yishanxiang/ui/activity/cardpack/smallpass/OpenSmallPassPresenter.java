/*
 * Two requests per card type: the pass offer, delivered through setData, and sharing the pass with
 * userNo, delivered through onShareVip or onShareError. Sharing reports failures as text for the
 * user, not as a status code.
 */
package www.yishanxiang.ui.activity.cardpack.smallpass;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads what opening a pass of a card type offers, and shares a pass with a family member.
 */
public class OpenSmallPassPresenter extends BasePresenter {
    private final OpenSmallPassView view;

    public OpenSmallPassPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (OpenSmallPassView) baseView;
    }

    public void httpCardDetail(String cardType) {
        ApplicationLoader.apiClient.payMemberDetailsByType(cardType, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.setData(result.getData());
                } else {
                    // Offer failures, unlike share failures, pass the status code on.
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void httpShareMemberInfo(String cardType, String userNo) {
        ApplicationLoader.apiClient.shareMemberInfo(cardType, userNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onShareVip(result.getData());
                } else {
                    // If the failed reply carries a String it is shown as the reason; otherwise,
                    // for example with null data, the fixed fallback text is used.
                    view.onShareError(result.getData() instanceof String ? (String) result.getData() : "分享失败");
                }
            }
        });
    }
}
