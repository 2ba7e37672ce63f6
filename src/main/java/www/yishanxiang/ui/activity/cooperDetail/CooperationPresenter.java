/*
 * Loads the cooperation videos of one kind page by page through the shared API client and keeps
 * the server's row count for paging. It also records that a trailer video was watched. Results go
 * to CooperationView: list failures go to onError, while the watch record calls record only on
 * success. getViewScreenLocation is a small helper for measuring where a view sits on screen.
 */
package www.yishanxiang.ui.activity.cooperDetail;

import android.text.TextUtils;
import android.view.View;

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
import www.yishanxiang.model.CooperationRoot;
import www.yishanxiang.model.User;

/**
 * Loads the cooperation videos of a kind page by page and records the watching of one.
 */
public class CooperationPresenter extends BasePresenter {
    private final CooperationView view;
    /**
     * Row count from the latest successful load, 0 before any load or when the payload was null;
     * it changes only inside the callback, not when getNetWork is called.
     */
    private int rows;

    public CooperationPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (CooperationView) baseView;
    }

    public void getNetWork(int kindType, int page) {
        ApplicationLoader.apiClient.coorperation(kindType, page, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    CooperationRoot root = (CooperationRoot) result.getData();
                    // Set before setData, so a view that calls getRows inside setData sees this
                    // load's count.
                    rows = root == null ? 0 : root.getRows();
                    view.setData(root == null ? null : root.getAboutJoinUsList());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void studyRecord(int trailerVideoNo) {
        ApplicationLoader.apiClient.trailerVideoRecord(trailerVideoNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // Failure is ignored here, so the view hears nothing when recording fails.
                    view.record();
                }
            }
        });
    }

    public int getRows() {
        return rows;
    }

    /** Where view is on the screen: x, y. */
    public int[] getViewScreenLocation(View view) {
        // getLocationOnScreen fills index 0 with x and index 1 with y, in screen pixels.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return location;
    }
}
