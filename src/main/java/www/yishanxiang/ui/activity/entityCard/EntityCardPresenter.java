/*
 * Drives the VIP card batch screen on EntityCardView: paging batch records, producing cards or
 * packs, and handing a batch to a user. A user must first be found with getUser, which keeps the
 * result; batchVipCardToAgentUser then sends that user's id, or an empty id when none was found.
 * Production and handover report through onStatus for both outcomes: fixed codes on success and
 * the server status on failure.
 */
package www.yishanxiang.ui.activity.entityCard;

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
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.Comment;
import www.yishanxiang.model.EntityCard;
import www.yishanxiang.model.User;
import www.yishanxiang.model.VipEntityCardInfo;

/**
 * The physical VIP cards: the batches page by page, producing cards or card packs, and
 * giving a batch to a user found by account. onStatus gets 501 card produced, 503 pack produced,
 * 506 batch given.
 */
public class EntityCardPresenter extends BasePresenter {
    private final EntityCardView view;
    /**
     * Rebuilt on each successful page and never merged, so it holds one page only.
     */
    private List<EntityCard> entityCardList;
    /**
     * The last user found; set to null when a search fails.
     */
    private User user;

    public EntityCardPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (EntityCardView) baseView;
    }

    public void cardBetchRecord(int page, String key) {
        ApplicationLoader.apiClient.cardBetchRecord(page, key, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    VipEntityCardInfo info = (VipEntityCardInfo) result.getData();
                    // A new list is made even for an empty page, so after any success
                    // getEntityCardList never returns null; before the first success it does.
                    entityCardList = new ArrayList<>();
                    if (info != null && info.getCardBetchToUserList() != null) {
                        entityCardList.addAll(info.getCardBetchToUserList());
                    }
                    // The whole info object goes to the view, not only the list.
                    view.setData(info);
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /** The batches of the page last loaded. */
    public List<EntityCard> getEntityCardList() {
        return entityCardList;
    }

    public void getUser(String account) {
        // onUser is called for both outcomes, with null on failure, and the kept user follows the
        // same value.
        ApplicationLoader.apiClient.searchUser(account, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    user = (User) result.getData();
                    view.onUser(user);
                } else {
                    user = null;
                    view.onUser(null);
                }
            }
        });
    }

    public void produceVipCard() {
        ApplicationLoader.apiClient.produceVipCard(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // On failure the server status reaches onStatus instead of 501.
                    view.onStatus(501);
                } else {
                    view.onStatus(result.getstatus());
                }
            }
        });
    }

    public void produceVipCardPack() {
        ApplicationLoader.apiClient.produceVipCardPack(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onStatus(503);
                } else {
                    view.onStatus(result.getstatus());
                }
            }
        });
    }

    public void batchVipCardToAgentUser(int batchRecordNo) {
        // The id is read when the call is made, so a getUser reply arriving later does not change
        // this request; with no user found, an empty string is sent.
        final String userNo = user == null ? "" : user.getUserId();
        ApplicationLoader.apiClient.batchVipCardToAgentUser(batchRecordNo, userNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onStatus(506);
                } else {
                    view.onStatus(result.getstatus());
                }
            }
        });
    }
}
