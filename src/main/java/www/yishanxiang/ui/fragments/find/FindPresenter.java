/*
 * Turns a Find tab entry into a LiveModel. The entry's detailTag text is parsed as a JSON object
 * and mapped onto LiveModel by Gson, and the entry's keyNo fills the live number when the parsed
 * value is zero.
 */
package www.yishanxiang.ui.fragments.find;

import android.text.TextUtils;

import com.google.gson.Gson;
import org.json.JSONException;
import org.json.JSONObject;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.core.base.MediumSelfuseView;
import www.yishanxiang.model.FindEntity;
import www.yishanxiang.model.LiveModel;

/**
 * Helpers of the Find tab lists.
 */
public class FindPresenter extends BasePresenter {

    public FindPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
    }

    /**
     * A live entry (type 6) carries its live as JSON in detailTag; the entry's keyNo is the live
     * number when the JSON has none. Anything but a JSON object there throws JSONException.
     */
    public LiveModel parseData(FindEntity entity) throws JSONException {
        // A null entry or an empty detailTag fails with the same JSONException as malformed JSON,
        // so callers need only one catch.
        if (entity == null || TextUtils.isEmpty(entity.getDetailTag())) {
            throw new JSONException("no detailTag");
        }
        // Building a JSONObject first rejects a JSON array or plain text before Gson runs; the
        // object is then turned back into text for Gson.
        JSONObject detail = new JSONObject(entity.getDetailTag());
        LiveModel model = new Gson().fromJson(detail.toString(), LiveModel.class);
        // Example: detailTag {"liveNo":0} on an entry with keyNo 12 returns a model with liveNo
        // 12, while {"liveNo":5} keeps 5.
        if (model.getLiveNo() == 0) {
            model.setLiveNo(entity.getKeyNo());
        }
        return model;
    }
}
