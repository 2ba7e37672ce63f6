/*
 * Two independent requests feed one screen: kinds() fills the list of kinds, and contentsList()
 * loads one page of a kind while remembering the total row count for paging. That count is the
 * only state kept between calls.
 */
package www.yishanxiang.ui.activity.attetioincenter;

import java.util.List;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.AttentionsContentsList;
import www.yishanxiang.model.AttentionsContentsRoot;

/**
 * Loads the attention center: the kinds of well-known accounts and, page by page, the contents
 * of one kind.
 */
public class AttentionCenterPresenter extends BasePresenter {
    private final AttentionCenterView view;
    /**
     * Total reported by the last successful contentsList reply; stays 0 until one arrives and
     * keeps its old value when a request fails.
     */
    private int rows;

    public AttentionCenterPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (AttentionCenterView) baseView;
    }

    public void kinds() {
        ApplicationLoader.apiClient.attentionsContens(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // Unchecked cast: the reply data is taken to be a list of
                    // AttentionsContentsRoot.
                    view.kinds((List<AttentionsContentsRoot>) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void contentsList(int bigVNo, int page) {
        ApplicationLoader.apiClient.attentionsContenList(bigVNo, page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    AttentionsContentsList list = (AttentionsContentsList) result.getData();
                    // Set before setData so the screen can read getRows() while handling the page;
                    // a null page counts as 0 rows.
                    rows = list == null ? 0 : list.getRows();
                    view.setData(list);
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /** Total number of contents of the kind last loaded. */
    public int getRows() {
        return rows;
    }
}
