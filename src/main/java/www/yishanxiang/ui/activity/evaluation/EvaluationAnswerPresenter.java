/*
 * Runs one evaluation on EvaluationView: it loads the paper's questions, collects answers into a
 * JSON array and saves the result. The answers array lives as long as the presenter and only
 * grows, so each createEvaluationResult returns every answer given so far. saveExamResult sends
 * whatever string it is given. Both requests report to setData, so the view receives the questions
 * and the saved result through the same callback.
 */
package www.yishanxiang.ui.activity.evaluation;

import android.text.TextUtils;

import org.json.JSONArray;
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
import www.yishanxiang.model.Evaluation;
import www.yishanxiang.model.EvaluationChoice;
import www.yishanxiang.model.User;
import www.yishanxiang.utils.LogUtils;

/**
 * An evaluation: its questions, the answers chosen so far and saving the result.
 */
public class EvaluationAnswerPresenter extends BasePresenter {
    private final EvaluationView view;
    /**
     * Never cleared; answering the same question twice leaves two entries with the same
     * questionNo.
     */
    private final JSONArray answers = new JSONArray();

    public EvaluationAnswerPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (EvaluationView) baseView;
    }

    public void getData(int paperNo) {
        ApplicationLoader.apiClient.paperQuestion(paperNo, new CcApiClient.OnCcListener() {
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

    /**
     * Tells each option which question, by position, it belongs to.
     */
    public void setPosition2subData(List<Evaluation> evaluations) {
        // A null list is ignored, and a question with no options is skipped.
        if (evaluations == null) {
            return;
        }
        for (int i = 0; i < evaluations.size(); i++) {
            List<EvaluationChoice> options = evaluations.get(i).getSelectOptionList();
            if (options != null) {
                for (EvaluationChoice option : options) {
                    // The position is the question's index in the list; e.g. every option of the
                    // third question gets 2.
                    option.setPosition(i);
                }
            }
        }
    }

    /**
     * Adds an answer and returns all answers so far as a JSON array of questionNo and
     * selectOptionNo.
     */
    public String createEvaluationResult(int questionNo, int selectOptionNo) {
        try {
            JSONObject answer = new JSONObject();
            answer.put("questionNo", questionNo);
            answer.put("selectOptionNo", selectOptionNo);
            // Added only after both puts succeed; if one throws, the error is logged and the
            // earlier answers are still returned.
            answers.put(answer);
        } catch (JSONException e) {
            LogUtils.e("EvaluationAnswerPresenter", e);
        }
        // E.g. after answers (1,3) and (2,5) this returns
        // [{"questionNo":1,"selectOptionNo":3},{"questionNo":2,"selectOptionNo":5}].
        return answers.toString();
    }

    public void saveExamResult(int paperNo, String examResult) {
        // examResult is not checked here; an empty array string is sent as it is.
        ApplicationLoader.apiClient.saveExamResult(paperNo, examResult, new CcApiClient.OnCcListener() {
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
