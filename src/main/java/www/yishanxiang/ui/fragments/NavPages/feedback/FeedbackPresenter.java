/*
 * Makes two independent calls through the shared API client. One fetches the kinds of problem for
 * the view to offer. The other submits a feedback entry made of the chosen kind's number, the text
 * and the pictures JSON. Each success goes to its own view callback and each failure's status goes
 * to onError, so a submit ends in either onSubmit or onError, never both.
 */
package www.yishanxiang.ui.fragments.NavPages.feedback;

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
import www.yishanxiang.model.KindsReason;
import www.yishanxiang.model.User;

/**
 * Loads the kinds of problems and sends a feedback with its pictures.
 */
public class FeedbackPresenter extends BasePresenter {
    private final FeedBackView view;

    public FeedbackPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (FeedBackView) baseView;
    }

    public void getKindsReason() {
        ApplicationLoader.apiClient.kindsReason(new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // The cast is unchecked, so the element type is whatever the client produced
                    // for this call. A mismatch would only surface when the view reads the
                    // elements.
                    view.kindReason((List<KindsReason>) result.getData());
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }

    /**
     * images is the JSON of the uploaded pictures, or null.
     */
    public void feedBack(int helpNo, String content, String images) {
        ApplicationLoader.apiClient.feedBack(helpNo, content, images, new CcApiClient.OnCcListener() {
            @Override
            public void onResponse(CcApiResult result) {
                if (result.isOk()) {
                    // Always called with true; a failed submit is reported only through onError.
                    view.onSubmit(true);
                } else {
                    view.onError(result.getstatus());
                }
            }
        });
    }
}
