/*
 * Serves a consultation screen with two tabs, all consultations and the user's own, which
 * createPagers builds. It also handles paged lists, one consultation with its answers, and
 * deletion, all through the shared API client. Results land on ConsultantImpView, and list and
 * detail failures go to onError. Deletion reports through consultDetelte in both cases, so the
 * view tells the outcome only from the status code.
 */
package www.yishanxiang.ui.activity.consultant;

import android.content.Context;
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
import www.yishanxiang.model.ConsultantInfo;
import www.yishanxiang.model.User;
import www.yishanxiang.ui.fragments.NavPages.NavBasePage;

/**
 * The consultations: all of them and those of the user page by page, one with its answers, and
 * deleting one.
 */
public class ConsultantPresenter extends BasePresenter {
    private final ConsultantImpView view;
    /**
     * The same instance is cleared and refilled by createPagers and returned by
     * getNavBasePageList.
     */
    private final List<NavBasePage> navBasePageList = new ArrayList<>();

    public ConsultantPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (ConsultantImpView) baseView;
    }

    /**
     * The all consultations page and the user's page, in that order.
     */
    public List<NavBasePage> createPagers(Context context) {
        // Cleared first, so repeated calls always yield exactly two pages, the all page before the
        // mine page.
        navBasePageList.clear();
        navBasePageList.add(new AllConsultantListView(context));
        navBasePageList.add(new MyConsultantListView(context));
        return navBasePageList;
    }

    public List<NavBasePage> getNavBasePageList() {
        return navBasePageList;
    }

    public void getData(int page, boolean isMine) {
        // isMine is sent as 1, otherwise 0; the page is forwarded unchanged.
        ApplicationLoader.apiClient.askAdviserList(page, isMine ? 1 : 0, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    CcApiResult.ConsultantPager pager = (CcApiResult.ConsultantPager) result.getData();
                    // Only the inner list reaches the view; a null payload gives setData null, so
                    // the view must handle null as well as an empty list.
                    view.setData(pager == null ? null : pager.getAskAdviserList());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void getConstultantInfo(int askRedNo, int page) {
        // askRedNo picks the consultation and page pages through its content; the payload is cast
        // to ConsultantInfo.
        ApplicationLoader.apiClient.askAdviserInfo(askRedNo, page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.onConsultantInfo((ConsultantInfo) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * Deletes a consultation; consultDetelte gets the server code (2000 when deleted).
     */
    public void constultantDelete(int askRedNo) {
        ApplicationLoader.apiClient.deleteQuestions(askRedNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    view.consultDetelte(result.getstatus());
                } else {
                    view.consultDetelte(result.getstatus());
                }
            }
        });
    }
}
