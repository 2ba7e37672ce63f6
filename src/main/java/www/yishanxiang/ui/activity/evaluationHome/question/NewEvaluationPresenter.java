/*
 * Loads a family evaluation paper for NewEvaluationView and gathers the answers into a JSON array
 * that lives as long as the presenter. getData reports the questions to setData or the server
 * status to onError. createEvaluationResult appends one answer and returns the whole array as
 * text, so each call's result includes every earlier answer.
 */
package www.yishanxiang.ui.activity.evaluationHome.question;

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
import www.yishanxiang.model.User;
import www.yishanxiang.utils.LogUtils;

/**
 * A family evaluation: its questions and the answers chosen so far.
 */
public class NewEvaluationPresenter extends BasePresenter {
    private final NewEvaluationView view;
    /**
     * Only grows; a repeated questionNo is added again, not replaced.
     */
    private final JSONArray answers = new JSONArray();

    public NewEvaluationPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
        view = (NewEvaluationView) baseView;
    }

    public void getData(int paperNo) {
        ApplicationLoader.apiClient.homeQuestion(paperNo, new CcApiClient.OnCcListener() {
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
     * Adds an answer and returns all answers so far as a JSON array of questionNo, selectOption,
     * exNo and score.
     */
    public String createEvaluationResult(int questionNo, String selectOption, int exNo, String score) {
        try {
            JSONObject answer = new JSONObject();
            answer.put("questionNo", questionNo);
            answer.put("selectOption", selectOption);
            answer.put("exNo", exNo);
            // score is stored as a string, so a value such as 5 appears quoted in the JSON.
            answer.put("score", score);
            // Added only after all four puts succeed; if one throws, the error is logged and the
            // earlier answers are still returned.
            answers.put(answer);
        } catch (JSONException e) {
            LogUtils.e("NewEvaluationPresenter", e);
        }
        // E.g. one answer gives [{"questionNo":1,"selectOption":"A","exNo":2,"score":"5"}].
        return answers.toString();
    }
}
