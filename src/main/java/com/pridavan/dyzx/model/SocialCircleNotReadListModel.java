/*
 * Wraps two encrypted POST calls for the social-circle unread list: one fetches unread items and
 * the other updates their read status. Each takes a parameter map built by the caller and
 * dismisses the loading indicator on both outcomes. The reply is parsed with Gson directly inside
 * onSuccess, with no repost to a handler.
 */
package com.pridavan.dyzx.model;

import android.content.Context;

import com.google.gson.Gson;
import com.pridavan.dyzx.base.ApiUrls;
import com.pridavan.dyzx.bean.BaseBean;
import com.pridavan.dyzx.bean.student.SocialCircleNotReadListBean;
import com.pridavan.dyzx.interfaces.HttpStringCallBack;
import com.pridavan.dyzx.interfaces.coursecheckstand.ISocialCircleNotReadListView;
import com.pridavan.dyzx.interfaces.coursecheckstand.ISocialCircleReadMsgView;
import com.pridavan.dyzx.utils.ApiRequest;
import com.pridavan.dyzx.utils.LoadingUtils;

import java.util.HashMap;

public class SocialCircleNotReadListModel {
    private Context context;

    public SocialCircleNotReadListModel(Context context) {
        this.context = context;
    }

    /**
     * The map is sent unchanged, so the caller supplies every key. The view must be non-null,
     * since both callbacks call it without a check.
     */
    public void getSocialCircleNotRead(HashMap<String, Object> map, final ISocialCircleNotReadListView view) {
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.getSocialCircleNotReadUrl);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                LoadingUtils.dismiss();
                view.rspSocialCircleNrListError(errCode, msg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                // An exception while parsing or inside the view is caught and dropped silently,
                // and the view then receives no callback at all.
                try {
                    SocialCircleNotReadListBean bean = new Gson().fromJson(json, SocialCircleNotReadListBean.class);
                    view.rspSocialCircleNrListData(bean);
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Posts to the read-status URL. Which items are affected is decided entirely by the keys in
     * the caller's map.
     */
    public void socialCircleReadMsg(HashMap<String, Object> map, final ISocialCircleReadMsgView view) {
        ApiRequest api = ApiRequest.newInstance(context);
        api.setUrl(ApiUrls.updateSocialCircleReadStatusUrl);
        api.postEncrypted(map, new HttpStringCallBack() {
            @Override
            public void onFailure(int errCode, String msg) {
                LoadingUtils.dismiss();
                view.rspSocialCircleNrReadMsgError(errCode, msg);
            }

            @Override
            public void onSuccess(String json) {
                LoadingUtils.dismiss();
                try {
                    // Only the generic BaseBean is parsed here, and a failure is swallowed without
                    // any logging.
                    BaseBean bean = new Gson().fromJson(json, BaseBean.class);
                    view.rspSocialCircleNrReadMsgData(bean);
                } catch (Exception e) {

                }
            }
        });
    }
}
