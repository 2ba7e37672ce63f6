package www.yishanxiang.ui.fragments.find;

import android.text.TextUtils;

import com.google.gson.Gson;

import www.yishanxiang.ApplicationLoader;
import www.yishanxiang.core.apis.CcApiClient;
import www.yishanxiang.core.apis.CcApiResult;
import www.yishanxiang.core.base.BasePresenter;
import www.yishanxiang.core.base.BaseView;
import www.yishanxiang.model.FindEntity;
import www.yishanxiang.model.LiveModel;
import www.yishanxiang.ui.activity.family.selfuse.MediumSelfuseView;
import www.yishanxiang.utils.LogUtils;

/**
 * Helpers of the Find tab lists.
 */
public class FindPresenter extends BasePresenter {

    public FindPresenter(BaseView baseView, MediumSelfuseView mediumSelfuseView) {
        super(baseView, mediumSelfuseView);
    }

    /**
     * A live entry (type 6) carries its live as JSON in detailTag; the entry's keyNo is the live
     * number when the JSON has none. Returns null when detailTag is not such JSON.
     */
    public LiveModel parseData(FindEntity entity) {
        if (entity == null || TextUtils.isEmpty(entity.getDetailTag())) {
            return null;
        }
        try {
            LiveModel model = new Gson().fromJson(entity.getDetailTag(), LiveModel.class);
            if (model != null && model.getLiveNo() == 0) {
                model.setLiveNo(entity.getKeyNo());
            }
            return model;
        } catch (Exception e) {
            LogUtils.e("FindPresenter", e);
            return null;
        }
    }
}
