/*
 * Loads the result of one exam record for EvaluationResultView in a single request, passing the
 * data to setData unchanged or the server status to onError.
 */
package www.yishanxiang.ui.activity.evaluationHome.evaluresult;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;

/**
 * Loads the result of one family evaluation.
 */
public class EvaluationResultPresenter extends BasePresenter {
    private final EvaluationResultView view;

    public EvaluationResultPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (EvaluationResultView) baseView;
    }

    public void getTopData(int examRecNo) {
        // Nothing is kept, so each call fetches the record again.
        ApplicationLoader.apiClient.getNewExamResult(examRecNo, new CcApiClient.OnCcListener() {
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
