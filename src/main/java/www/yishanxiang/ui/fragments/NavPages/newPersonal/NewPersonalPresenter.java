/*
 * Serves a user's personal homepage through the shared API client. It loads one page of the chosen
 * list type, loads an article's detail for editing, and deletes an article, each answered through
 * a different view callback. List and detail data are passed on uncast, so the view decides their
 * types. parseData makes no request; it turns a live entry's embedded JSON into a LiveModel.
 */
package www.yishanxiang.ui.fragments.NavPages.newPersonal;

import android.text.TextUtils;

import com.google.gson.Gson;
import org.json.JSONException;
import org.json.JSONObject;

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
import www.yishanxiang.model.LiveModel;
import www.yishanxiang.model.PersonPageList;
import www.yishanxiang.model.User;

/**
 * The lists of a personal homepage (type 0 all, 1 columns, 2 articles, 3 videos, 4 questions, 5
 * classes, 6 lives) page by page; opening an article to edit and deleting one.
 */
public class NewPersonalPresenter extends BasePresenter {
    private final NewPersonalView view;

    public NewPersonalPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (NewPersonalView) baseView;
    }

    public void personalList(String userNo, int page, int type) {
        ApplicationLoader.apiClient.personalList(userNo, page, type, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // Passed through uncast; the view must know what shape the client produced for
                    // the requested type.
                    view.setData(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    public void getArticleDetail(int articleNo) {
        ApplicationLoader.apiClient.articleDetail(articleNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // Delivered through onEdit rather than setData, so the view can tell a detail
                    // apart from a list page.
                    view.onEdit(result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * Deletes an article; onStatus gets 508 when done.
     */
    public void deleteAritcle(int articleNo) {
        ApplicationLoader.apiClient.deleteAritcle(articleNo, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // Both outcomes reach onStatus: success as the fixed value and failure as the
                    // server's own status. The view tells them apart by value alone.
                    view.onStatus(508);
                } else {
                    view.onStatus(result.getstatus());
                }
            }
        });
    }

    /**
     * A live entry carries its live as JSON in detailTag; the entry's keyNo is the live number when
     * the JSON has none. Anything but a JSON object there throws JSONException.
     */
    public LiveModel parseData(PersonPageList entry) throws JSONException {
        // A null entry or an empty tag is also raised as JSONException, so callers need only one
        // catch for every unusable entry.
        if (entry == null || TextUtils.isEmpty(entry.getDetailTag())) {
            throw new JSONException("no detailTag");
        }
        // org.json validates the text first, so Gson only ever reads a well-formed object.
        JSONObject detail = new JSONObject(entry.getDetailTag());
        LiveModel model = new Gson().fromJson(detail.toString(), LiveModel.class);
        // Zero counts as missing. For example, a detailTag of {"liveNo":0} or one with no liveNo,
        // together with keyNo 42, yields liveNo 42. A nonzero liveNo in the JSON wins over keyNo.
        if (model.getLiveNo() == 0) {
            model.setLiveNo(entry.getKeyNo());
        }
        return model;
    }
}
